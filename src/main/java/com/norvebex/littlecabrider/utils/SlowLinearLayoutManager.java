/*
 * Vertical LinearLayoutManager, from the one-argument super constructor, whose smooth scrolls run
 * at a custom per-pixel speed, built fresh for each requested target position.
 */
package com.norvebex.littlecabrider.utils;

import android.content.Context;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

public class SlowLinearLayoutManager extends LinearLayoutManager {

    /**
     * Milliseconds per inch of travel: at 480 dpi this is 150/480, 0.3125 ms per pixel, so 1000 px
     * takes about 313 ms.
     */
    private static final float MILLISECONDS_PER_INCH = 150f;

    public SlowLinearLayoutManager(Context context){
        super(context);
    }
    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        LinearSmoothScroller smoothScroller = new LinearSmoothScroller(recyclerView.getContext()) {

            @Override
            protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                return MILLISECONDS_PER_INCH / displayMetrics.densityDpi;
            }
        };
        smoothScroller.setTargetPosition(position);
        startSmoothScroll(smoothScroller);
    }
}
