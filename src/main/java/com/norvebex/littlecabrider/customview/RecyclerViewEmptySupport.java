/*
 * Swaps a list for a placeholder view whenever the adapter has no items. An observer registered on
 * each adapter that is set re-runs the item-count check on data changes. Both setters also run the
 * check, so the adapter and the placeholder can be set in either order.
 */
package com.norvebex.littlecabrider.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class RecyclerViewEmptySupport extends RecyclerView {
    /**
     * Null until setEmptyView is called; until then the check leaves both visibilities unchanged.
     */
    private View emptyView;

    /**
     * The empty check runs on notifyDataSetChanged and on item-range insertions and removals.
     */
    final private AdapterDataObserver emptyObserver = new AdapterDataObserver() {

        @Override
        public void onChanged() {
            checkIsEmpty();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            checkIsEmpty();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            checkIsEmpty();
        }
    };

    public RecyclerViewEmptySupport(Context context) {
        super(context);
    }

    public RecyclerViewEmptySupport(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RecyclerViewEmptySupport(Context context, AttributeSet attrs,
                                    int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void setAdapter(Adapter adapter) {
        super.setAdapter(adapter);
        if (adapter != null) {
            adapter.registerAdapterDataObserver(emptyObserver);
        }
        // Runs the check right away, so visibility matches the new adapter's current count without
        // waiting for a data change.
        emptyObserver.onChanged();
    }

    public void setEmptyView(View emptyView) {
        this.emptyView = emptyView;
        checkIsEmpty();
    }

    private void checkIsEmpty() {
        Adapter<?> adapter = getAdapter();
        if (adapter != null && emptyView != null) {
            // Zero items shows the placeholder and hides the list; three items hides the
            // placeholder and shows the list.
            boolean isEmpty = adapter.getItemCount() == 0;
            emptyView.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
            setVisibility(isEmpty ? View.GONE : View.VISIBLE);
        }
    }
}
