/*
 * Horizontal, non-reversed LinearLayoutManager whose smooth scrolls run at a custom per-pixel
 * speed, built fresh for each requested target position.
 */
package com.norvebex.littlecabrider.utils;

import android.content.Context;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

public class SlowHorizontalLayoutManager extends LinearLayoutManager {

    /**
     * Milliseconds per inch of travel: at 480 dpi this is 5/480, about 0.0104 ms per pixel, so
     * 1000 px takes about 10 ms.
     */
    private static final float MILLISECONDS_PER_INCH = 5f;

    public SlowHorizontalLayoutManager(Context context){
        super(context, LinearLayoutManager.HORIZONTAL, false);
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        LinearSmoothScroller smoothScroller = new LinearSmoothScroller(recyclerView.getContext()) {

            @Override
            protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                return MILLISECONDS_PER_INCH / displayMetrics.densityDpi;
            }
        };
        // The target is set before starting because the scroller looks for that position's view
        // while it runs.
        smoothScroller.setTargetPosition(position);
        startSmoothScroll(smoothScroller);
    }
}
