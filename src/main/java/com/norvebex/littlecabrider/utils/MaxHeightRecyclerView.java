/*
 * RecyclerView whose height can be capped by a layout attribute. initialize reads the cap from
 * XML, and onMeasure replaces the parent's height spec with an AT_MOST spec of that size.
 */
package com.norvebex.littlecabrider.utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.norvebex.littlecabrider.R;

public class MaxHeightRecyclerView extends RecyclerView {
    private int mMaxHeight;

    /**
     * This constructor skips initialize, so mMaxHeight stays 0 and onMeasure passes the height
     * spec through unchanged.
     */
    public MaxHeightRecyclerView(@NonNull Context context) {
        super(context);
    }

    public MaxHeightRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initialize(context,attrs);
    }

    public MaxHeightRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize(context,attrs);
    }

    private void initialize(Context context, AttributeSet attrs){
        //get the values from the xml. Dont forget to add the styleable to value/attrs.xml
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MaxHeightScrollView);
        // Reads the first attribute of the MaxHeightScrollView styleable. When the attribute is
        // absent, the current value 0 is kept, and that turns the cap off.
        mMaxHeight = a.getLayoutDimension(0, mMaxHeight);
        a.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Example: with a 300px cap and 500px of items, the list measures 300px and scrolls. The
        // parent's own height spec is replaced, not combined with the cap.
        int mHeightMeasureSpec = mMaxHeight>0?
                View.MeasureSpec.makeMeasureSpec(mMaxHeight, View.MeasureSpec.AT_MOST):
                heightMeasureSpec;
        super.onMeasure(widthMeasureSpec, mHeightMeasureSpec);
    }
}
