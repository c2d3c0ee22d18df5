/*
 * Debouncing TextWatcher: each text change cancels the pending check and schedules a new one 500
 * ms later on the main thread, so ParentInterface gets one call after typing pauses. Fewer than
 * two characters after trimming clears the filters and shows all items. "all" in any case shows
 * all items, and any other text is passed to filter.
 */
package com.norvebex.littlecabrider.utils;

import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;

// A reusable debounce-based TextWatcher
public class OptimizedTextWatcher implements TextWatcher {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private Runnable filterRunnable;
    private static final long DEBOUNCE_DELAY_MS = 500;
    private final ParentInterface parent;

    public OptimizedTextWatcher(ParentInterface parent) {
        this.parent = parent;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // not used
    }

    @Override
    public void onTextChanged(final CharSequence s, int start, int before, int count) {
        // Remove any previously posted runnable
        if (filterRunnable != null) {
            handler.removeCallbacks(filterRunnable);
        }

        // Build the new runnable
        filterRunnable = () -> {
            String text = s.toString().trim();
            if (text == null || text.length() < 2) {
                parent.clearFilters();
                parent.all(); // show all items
            } else if (text.equalsIgnoreCase("all")) {
                parent.all();
            } else {
                parent.filter(text); // filter by the entered text
            }
        };

        // Delay execution
        handler.postDelayed(filterRunnable, DEBOUNCE_DELAY_MS);
    }

    @Override
    public void afterTextChanged(Editable s) {
        // not used
    }

    /**
     * Implemented by the screen that owns the list; all three methods are called on the main
     * thread.
     */
    public interface ParentInterface {
        void filter(String text);
        void all();
        void clearFilters();
    }
}
