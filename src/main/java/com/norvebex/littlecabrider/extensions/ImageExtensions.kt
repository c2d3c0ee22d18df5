/*
 * Loads images into ImageViews with Glide: plain, circle-cropped, or circle-cropped with an
 * optional white ring drawn by a private canvas helper.
 */
package com.norvebex.littlecabrider.extensions

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.widget.ImageView
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.BitmapImageViewTarget
import kotlin.math.min

/**
 * errorDrawable is the resource shown when the load fails.
 */
fun <T> ImageView.loadImage(resource: T, errorDrawable: Int){
    Glide.with(this)
        .load(resource)
        .error(errorDrawable)
        .into(this)
}

fun <T> ImageView.loadCircularImage(resource: T, errorDrawable: Int){
    Glide.with(this)
        .load(resource)
        .error(errorDrawable)
        .circleCrop()
        .into(this)
}

/**
 * A call with only two arguments resolves to the overload above, because Kotlin prefers the
 * candidate needing no default; this path runs only when borderSize is passed.
 */
fun<T> ImageView.loadCircularImage(resource: T, errorDrawable: Int, borderSize: Float = 0f) {
    Glide.with(context)
        .asBitmap()
        .load(resource)
        .error(errorDrawable)
        .apply(RequestOptions.circleCropTransform())
        .into(object : BitmapImageViewTarget(this){
            // A null bitmap clears the view's drawable.
            override fun setResource(bitmap: Bitmap?) {
                this@loadCircularImage.setImageDrawable(bitmap?.let {
                    // A border above zero redraws the bitmap with a white ring; isCircular then
                    // clips the result to a circle again.
                    RoundedBitmapDrawableFactory.create(resources, if (borderSize > 0) bitmap.createBitmapWithBorder(borderSize, Color.WHITE) else bitmap).apply {
                        isCircular = true
                    }
                })
            }
        })
}

// Draw a border around circular bitmap and return it
private fun Bitmap.createBitmapWithBorder(borderSize: Float, borderColor: Int): Bitmap {
    // create a new bitmap enlarged by the border on each side
    val widthExtra = (2 * borderSize).toInt()
    val centerWidth = this.width/2
    val centerHeight = this.height/2
    val radius = min(centerWidth, centerHeight).toFloat()
    // The output grows by twice the border, truncated to an int. For example, 100x80 with border 4
    // gives 108x88, radius 40 and centre (54,44).
    val resizedSrcBmp = Bitmap.createBitmap(this.width + widthExtra, this.height + widthExtra, Bitmap.Config.ARGB_8888)
    val newCenterWidth = centerWidth + borderSize
    val newCenterHeight = centerHeight + borderSize

    //draw onto the new bitmap
    val paint = Paint()
    val canvas = Canvas(resizedSrcBmp)

    //draw cut bitmap on canvas into a circle
    canvas.drawARGB(0, 0, 0, 0)
    paint.isAntiAlias = true
    paint.style = Paint.Style.FILL
    // This filled circle is the mask; SRC_IN below keeps bitmap pixels only inside it.
    canvas.drawCircle(newCenterWidth, newCenterHeight, radius, paint)

    paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)

    //draw bitmap
    canvas.drawBitmap(this, borderSize, borderSize, paint)

    //draw border
    paint.xfermode = null
    paint.style = Paint.Style.STROKE
    paint.color = borderColor
    paint.strokeWidth = borderSize
    // A stroke is centred on the path, so the ring extends half its width inside the radius and
    // half outside.
    canvas.drawCircle(newCenterWidth, newCenterHeight, radius, paint)

    return resizedSrcBmp
}
