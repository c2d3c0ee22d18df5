/*
 * Button that applies a typeface loaded from the app's assets when it is built from XML. The two
 * constructors that take attributes read the styleable attributes and then apply the font, while
 * the plain constructor keeps the default face.
 */
package com.norvebex.littlecabrider.utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

import com.norvebex.littlecabrider.R;

public class Btn extends AppCompatButton {
    private Typeface typeface;

    public Btn(Context context) {
        super(context);
    }

    public Btn(Context context, AttributeSet attrs) {
        super(context, attrs);
        setCustomFont(context, attrs);
    }

    public Btn(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setCustomFont(context, attrs);
    }

    private void setCustomFont(Context ctx, AttributeSet attrs) {
        // The TypedArray is recycled only after the font has been applied, so the attribute is
        // read while the array is still valid.
        TypedArray array = ctx.obtainStyledAttributes(attrs, R.styleable.app);
        String customFont = array.getString(0);
        setCustomFont(ctx, customFont);
        array.recycle();
    }

    /**
     * Loads the bundled font only once per button and caches it in typeface. A load failure is
     * printed and returns false, which leaves the button's current face untouched.
     */
    private boolean setCustomFont(Context ctx, String asset) {
        try {
            if (this.typeface == null) {
                this.typeface = Typeface.createFromAsset(ctx.getAssets(), "fonts/SourceSansPro-Regular.ttf");
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        setTypeface(typeface);
        return true;
    }
}
