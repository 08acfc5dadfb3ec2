/*
 * Recycles ListView rows. When convertView is null, getViewHolder inflates a new row and stores
 * the holder in the row's tag; otherwise it returns the holder kept in that tag. get caches each
 * child by id, so later binds of a recycled row skip findViewById.
 */
package com.cyvatix.common.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * ListView/GridView通用ViewHolder，存放在convertView的tag里
 */
public class ViewHolder {

    private SparseArray<View> views = new SparseArray<>();

    private View convertView;

    private ViewHolder(Context context, ViewGroup parent, int layoutId) {
        convertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        convertView.setTag(this);
    }

    public static ViewHolder getViewHolder(Context context, View convertView, ViewGroup parent, int layoutId, int position) {
        if (convertView == null) {
            return new ViewHolder(context, parent, layoutId);
        }
        return (ViewHolder) convertView.getTag();
    }

    public View get(int id) {
        View view = views.get(id);
        if (view == null) {
            view = convertView.findViewById(id);
            views.put(id, view);
        }
        return view;
    }

    public View getView() {
        return convertView;
    }
}
