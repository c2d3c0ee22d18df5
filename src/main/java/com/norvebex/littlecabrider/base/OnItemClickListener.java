/*
 * Generic click callback for list items, covering plain taps and taps on an item's action button
 * tagged with one ACTION value.
 */
package com.norvebex.littlecabrider.base;

import android.view.View;

import androidx.annotation.NonNull;

@SuppressWarnings("PointlessBooleanExpression")
public interface OnItemClickListener<T> {

    enum ACTION {
        ADD, UPDATE, DELETE, DETAILS, CANCEL,CALL
    }

    void onItemClick(int position, @NonNull T item);

    void onItemActionClick(int position, @NonNull T item, @NonNull View actionButton, @NonNull ACTION action);
}
