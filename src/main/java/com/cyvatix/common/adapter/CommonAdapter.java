/*
 * Base for ListView and GridView adapters over a list held by reference, with getCount treating a
 * null list as empty. The layout id is read once, in the constructor, before subclass fields are
 * initialised, so getLayoutId must not depend on them.
 */
package com.cyvatix.common.adapter;

import android.content.Context;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * ListView/GridView通用适配器，子类实现getView
 */
public abstract class CommonAdapter<T> extends BaseAdapter {

    protected Context context;

    private List<T> datas;

    protected int layoutId;

    protected ViewHolder viewHolder;

    public CommonAdapter(List<T> datas, Context context) {
        this.datas = datas;
        this.context = context;
        this.layoutId = getLayoutId();
    }

    protected abstract int getLayoutId();

    @Override
    public int getCount() {
        return datas == null ? 0 : datas.size();
    }

    @Override
    public T getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
