/*
 * RecyclerView holder that caches child views by id, so repeated binds reuse the first lookup.
 * findViewById casts to the type the caller assigns, so a wrong type fails at that assignment.
 */
package com.cyvatix.common.adapter.recycler;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;

/**
 * 通用ViewHolder，缓存查找过的子View
 */
public class ViewHolder extends RecyclerView.ViewHolder {

    private SparseArray<View> views = new SparseArray<>();

    public ViewHolder(View itemView) {
        super(itemView);
    }

    public <V extends View> V findViewById(int id) {
        View view = views.get(id);
        if (view == null) {
            view = itemView.findViewById(id);
            views.put(id, view);
        }
        return (V) view;
    }

    public View getView() {
        return itemView;
    }
}
