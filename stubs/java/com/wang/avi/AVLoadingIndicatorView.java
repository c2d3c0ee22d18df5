// Stand-in for AVLoadingIndicatorView (com.wang.avi, served by no registry here): a busy indicator, a ring of
// fading lines that turns while the view is shown. setIndicator names the look; this stand-in draws every look as
// the line spinner.
package com.wang.avi;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AlphaAnimation;

public class AVLoadingIndicatorView extends View {
    private static final int LINES = 8;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String indicator = "BallPulseIndicator";
    private int step;

    public AVLoadingIndicatorView(Context context) {
        super(context);
        init();
    }

    public AVLoadingIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        paint.setColor(Color.WHITE);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    public void setIndicator(String indicatorName) {
        indicator = indicatorName;
        invalidate();
    }

    /** Shows the indicator, fading it in. */
    public void smoothToShow() {
        AlphaAnimation fadeIn = new AlphaAnimation(0f, 1f);
        fadeIn.setDuration(200);
        startAnimation(fadeIn);
        setVisibility(VISIBLE);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f, cy = getHeight() / 2f, r = Math.min(cx, cy);
        if (r <= 0) {
            return;
        }
        paint.setStrokeWidth(r / 6f);
        for (int i = 0; i < LINES; i++) {
            double a = 2 * Math.PI * i / LINES;
            paint.setAlpha(255 * (1 + (i + step) % LINES) / LINES);
            float sin = (float) Math.sin(a), cos = (float) Math.cos(a);
            canvas.drawLine(cx + cos * r / 2, cy + sin * r / 2, cx + cos * r * 0.9f, cy + sin * r * 0.9f, paint);
        }
        if (isShown()) {
            step = (step + 1) % LINES;
            postInvalidateDelayed(100);
        }
    }
}
