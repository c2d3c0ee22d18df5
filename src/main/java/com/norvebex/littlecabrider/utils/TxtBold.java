/*
 * Applies the Montserrat bold font from assets to each TxtBold; all three constructors call
 * setCustomFont once the superclass constructor has run.
 */
package com.norvebex.littlecabrider.utils;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * TextView that draws its text in the bundled bold font.
 */
public class TxtBold extends AppCompatTextView {
    private Typeface typeface;

    public TxtBold(Context context) {
        super(context);
        setCustomFont(context);
    }

    public TxtBold(Context context, AttributeSet attrs) {
        super(context, attrs);
        setCustomFont(context);
    }

    public TxtBold(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setCustomFont(context);
    }

    /**
     * The cache lives on the instance, so every new view loads the asset file again. On an
     * exception the stack trace is printed, the default font is kept and false is returned, a
     * result no constructor checks.
     */
    private boolean setCustomFont(Context ctx) {
        try {
            if (this.typeface == null) {
                this.typeface = Typeface.createFromAsset(ctx.getAssets(), "fonts/montserrat_bold.ttf");
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        setTypeface(typeface);
        return true;
    }
}
