/*
 * Shows a progress bar that paints a driver icon over its track, stretched from the left edge to
 * the point that matches the current progress.
 */
package com.norvebex.littlecabrider.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import com.norvebex.littlecabrider.R;

public class ProximityProgressBar extends ProgressBar {

    /**
     * Loaded once at construction; its bounds are reset on every draw, so the size set in init
     * does not limit what is painted.
     */
    private Drawable progressImage;

    public ProximityProgressBar(Context context) {
        super(context);
        init(null);
    }

    public ProximityProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public ProximityProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    private void init(AttributeSet attrs)
    {
        progressImage = getResources().getDrawable(R.drawable.driver_icon);
        progressImage.setBounds(0, 0, getWidth(), getHeight());

    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // The image is stretched from the left edge to the position that corresponds to the progress
        int moveX = getWidth() * getProgress() / getMax();
        // Multiplying before dividing keeps integer precision: width 300, progress 1 and max 3
        // give 300 / 3 = 100, whereas dividing 1 by 3 first would give 0.
        progressImage.setBounds(0, 0, moveX, getHeight());
        progressImage.draw(canvas);
    }
}
