/*
 * Gets a color or drawable by resource id through ContextCompat.
 */
package com.norvebex.littlecabrider.utils

import android.content.Context
import android.graphics.drawable.Drawable

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat

object ResourceUtils {
    fun getColor(context: Context, @ColorRes color: Int): Int {
        return ContextCompat.getColor(context, color)
    }
    /**
     * Nullable, as ContextCompat.getDrawable may return null.
     */
    fun getDrawable(context: Context, @DrawableRes drawable: Int):Drawable? {
        return ContextCompat.getDrawable(context, drawable)
    }
}
