/*
 * Shows an optional empty view while there is no adapter or no items, and hides it otherwise. The
 * observer follows whichever adapter is current and calls checkEmpty on every change it handles.
 */
package com.cyvatix.common.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

/**
 * 没有数据时显示提示View的RecyclerView
 */
public class HintRecyclerview extends RecyclerView {

    private View emptyView;

    /**
     * Handles only the changes that can alter the item count; range changes and moves leave the
     * count as it was.
     */
    private AdapterDataObserver observer = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            checkEmpty();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            checkEmpty();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            checkEmpty();
        }
    };

    public HintRecyclerview(Context context) {
        super(context);
    }

    public HintRecyclerview(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public HintRecyclerview(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void setAdapter(Adapter adapter) {
        Adapter old = getAdapter();
        if (old != null) {
            // Detached from the old adapter so its later changes no longer toggle the empty view.
            old.unregisterAdapterDataObserver(observer);
        }
        super.setAdapter(adapter);
        if (adapter != null) {
            adapter.registerAdapterDataObserver(observer);
        }
        // Called directly because setting an adapter fires no observer callback.
        checkEmpty();
    }

    public void setEmptyView(View emptyView) {
        this.emptyView = emptyView;
        checkEmpty();
    }

    private void checkEmpty() {
        if (emptyView != null) {
            boolean empty = getAdapter() == null || getAdapter().getItemCount() == 0;
            emptyView.setVisibility(empty ? VISIBLE : GONE);
        }
    }
}
