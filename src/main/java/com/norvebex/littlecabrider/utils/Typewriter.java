/*
 * Reveals text on the main thread: a Runnable posted to a main-looper Handler shows a longer
 * prefix and reposts itself until the whole text shows.
 */
package com.norvebex.littlecabrider.utils;

import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

/**
 * Shows a text in a TextView one character at a time, one character every characterDelay ms.
 */
public class Typewriter {
    private CharSequence mText;
    private int mIndex;
    private long mDelay = 150;
    private TextView mTextView;
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    private final Runnable characterAdder = new Runnable() {
        @Override
        public void run() {
            // Shows the first mIndex characters, then advances. For "abc" the runs show "", "a",
            // "ab" and "abc", then stop once mIndex is 4, so the first letter appears after two
            // delays.
            mTextView.setText(mText.subSequence(0, mIndex++));
            if (mIndex <= mText.length()) {
                mHandler.postDelayed(characterAdder, mDelay);
            }
        }
    };

    public void animateText(TextView textView, CharSequence text) {
        mTextView = textView;
        mText = text == null ? "" : text;
        mIndex = 0;
        mTextView.setText("");
        // Removing the pending run stops a restart from leaving two chains that update the view.
        mHandler.removeCallbacks(characterAdder);
        mHandler.postDelayed(characterAdder, mDelay);
    }

    public void setCharacterDelay(long millis) {
        mDelay = millis;
    }
}
