/*
 * Wraps a single DatesGridLayout child and sizes itself around it: the width comes from the
 * parent's spec, and the height is whatever the grid measures to. Laying out then stretches the
 * grid over the container's own bounds.
 */
package com.norvebex.littlecabrider.events.calendar.views

import android.content.Context
import android.content.res.Configuration
import android.view.ViewGroup

class MonthGridContainer : ViewGroup {
    private lateinit var mContext: Context
    private lateinit var mDatesGridLayout: DatesGridLayout

    /**
     * onMeasure and onLayout read the lateinit fields, so only the two-argument constructor
     * prepares an instance for them.
     */
    constructor(context: Context) : super(context) {}
    constructor(context: Context, datesGridLayout: DatesGridLayout) : super(context) {
        mContext = context
        mDatesGridLayout = datesGridLayout
        addView(datesGridLayout)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var heightMeasureSpec = heightMeasureSpec
        // In portrait, the height spec becomes AT_MOST with the same size, so the grid may take
        // less height than offered and the container shrinks to it.
        if (mContext.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(
                MeasureSpec.getSize(heightMeasureSpec),
                MeasureSpec.AT_MOST
            )
        }
        mDatesGridLayout.measure(widthMeasureSpec, heightMeasureSpec)
        val desiredHeight: Int = mDatesGridLayout.getMeasuredHeight()
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), desiredHeight)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // Child coordinates are relative to this view, hence the origin and the width and height
        // taken from the bounds.
        mDatesGridLayout.layout(0, 0, r - l, b - t)
    }
}
