/*
 * Applies the Montserrat regular font from assets to each Txt, whether it is created in code or
 * from XML; every constructor calls setCustomFont after the superclass is built.
 */
package com.norvebex.littlecabrider.utils;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * TextView that draws its text in the bundled regular font.
 */
public class Txt extends AppCompatTextView {
    private Typeface typeface;

    public Txt(Context context) {
        super(context);
        setCustomFont(context);
    }

    public Txt(Context context, AttributeSet attrs) {
        super(context, attrs);
        setCustomFont(context);
    }

    public Txt(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setCustomFont(context);
    }

    /**
     * The typeface is cached only per view, so each new Txt reads the asset again. If loading
     * throws, the error is printed, false is returned and the default font stays; the constructors
     * ignore the result.
     */
    private boolean setCustomFont(Context ctx) {
        try {
            if (this.typeface == null) {
                this.typeface = Typeface.createFromAsset(ctx.getAssets(), "fonts/montserrat_regular.ttf");
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        setTypeface(typeface);
        return true;
    }
}
