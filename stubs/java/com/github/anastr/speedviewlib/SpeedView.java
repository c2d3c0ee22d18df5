// Stand-in for SpeedView (com.github.anastr.speedviewlib, served by no registry here): a half-circle gauge of
// coloured sections with marks and a needle pointing at the speed, between a minimum and maximum speed. It starts
// with three equal sections (green, yellow, red), as the library's gauge does.
package com.github.anastr.speedviewlib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import com.github.anastr.speedviewlib.components.Section;

import java.util.ArrayList;
import java.util.List;

public class SpeedView extends View {
    private static final float DEFAULT_SECTION_WIDTH = 30f;
    private final List<Section> sections = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private float minSpeed = 0f;
    private float maxSpeed = 100f;
    private float speed = 0f;
    private float markWidth = 3f;
    private float markHeight = 9f;
    private float marksPadding = 0f;
    private Typeface textTypeface = Typeface.DEFAULT;

    public SpeedView(Context context) {
        super(context);
        init();
    }

    public SpeedView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        sections.add(new Section(0f, 1f / 3, Color.GREEN, DEFAULT_SECTION_WIDTH));
        sections.add(new Section(1f / 3, 2f / 3, Color.YELLOW, DEFAULT_SECTION_WIDTH));
        sections.add(new Section(2f / 3, 1f, Color.RED, DEFAULT_SECTION_WIDTH));
    }

    public List<Section> getSections() {
        return sections;
    }

    public void addSections(Section... added) {
        for (Section s : added) {
            sections.add(s);
        }
        invalidate();
    }

    public float getMarkWidth() {
        return markWidth;
    }

    public void setMarkWidth(float markWidth) {
        this.markWidth = markWidth;
        invalidate();
    }

    public float getMarkHeight() {
        return markHeight;
    }

    public void setMarkHeight(float markHeight) {
        this.markHeight = markHeight;
        invalidate();
    }

    public float getMarksPadding() {
        return marksPadding;
    }

    public void setMarksPadding(float marksPadding) {
        this.marksPadding = marksPadding;
        invalidate();
    }

    /**
     * This stub accepts a minimum not below the maximum, where the library throws an
     * IllegalArgumentException.
     */
    public void setMinMaxSpeed(float minSpeed, float maxSpeed) {
        this.minSpeed = minSpeed;
        this.maxSpeed = maxSpeed;
        speed = Math.max(minSpeed, Math.min(maxSpeed, speed));
        invalidate();
    }

    /** Moves the needle to the given speed, held within the gauge's span. */
    public void speedTo(float speed) {
        // The needle jumps to the speed at the next draw in this stub, while the library's speedTo
        // animates it there over about two seconds.
        this.speed = Math.max(minSpeed, Math.min(maxSpeed, speed));
        invalidate();
    }

    public Typeface getTextTypeface() {
        return textTypeface;
    }

    public void setTextTypeface(Typeface textTypeface) {
        this.textTypeface = textTypeface;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f, cy = getHeight() * 0.75f;
        float r = Math.min(getWidth() / 2f, cy) - DEFAULT_SECTION_WIDTH;
        if (r <= 0) {
            return;
        }
        oval.set(cx - r, cy - r, cx + r, cy + r);
        paint.setStyle(Paint.Style.STROKE);
        for (Section s : sections) {
            paint.setColor(s.getColor());
            paint.setStrokeWidth(s.getWidth());
            canvas.drawArc(oval, 180f + 180f * s.getStartOffset(), 180f * (s.getEndOffset() - s.getStartOffset()), false, paint);
        }
        paint.setColor(Color.DKGRAY);
        if (markWidth > 0 && markHeight > 0) {
            paint.setStrokeWidth(markWidth);
            for (int i = 0; i <= 10; i++) {
                double a = Math.PI + Math.PI * i / 10;
                float outer = r - marksPadding, inner = outer - markHeight;
                canvas.drawLine(cx + (float) Math.cos(a) * inner, cy + (float) Math.sin(a) * inner,
                        cx + (float) Math.cos(a) * outer, cy + (float) Math.sin(a) * outer, paint);
            }
        }
        double needle = Math.PI + Math.PI * (speed - minSpeed) / (maxSpeed - minSpeed);
        paint.setStrokeWidth(6f);
        canvas.drawLine(cx, cy, cx + (float) Math.cos(needle) * r * 0.8f, cy + (float) Math.sin(needle) * r * 0.8f, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setTypeface(textTypeface);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(r / 4f);
        canvas.drawText(String.valueOf(Math.round(speed)), cx, cy + r / 4f, paint);
    }
}
