/*
 * Base RecyclerView adapter: subclasses give a layout for each view type and fill each row in
 * showItemContent. Every bind sets a row click listener that reports to the OnItemClickLinster, if
 * one is set. The list may be null, which counts as empty until setDatas creates one.
 */
package com.cyvatix.common.adapter.recycler;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cyvatix.common.view.OnItemClickLinster;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView通用适配器，数据列表按引用持有
 */
public abstract class CommonAdapter<T> extends RecyclerView.Adapter<ViewHolder> {

    protected Context context;

    private List<T> datas;

    private OnItemClickLinster linster;

    public CommonAdapter(List<T> datas, Context context) {
        this.datas = datas;
        this.context = context;
    }

    protected abstract int getLayoutId(int viewType);

    protected abstract void showItemContent(ViewHolder holder, int position, T item);

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(getLayoutId(viewType), parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        showItemContent(holder, position, getItem(position));
        holder.getView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (linster != null) {
                    // The position is read at click time rather than captured at bind, so a click
                    // after earlier rows were removed reports the row's present index.
                    linster.onItemClick(holder.getAdapterPosition(), v);
                }
            }
        });
    }

    public T getItem(int position) {
        return datas.get(position);
    }

    @Override
    public int getItemCount() {
        return datas == null ? 0 : datas.size();
    }

    /**
     * 追加数据
     */
    public CommonAdapter<T> setDatas(List<T> datas) {
        // Appends rather than replaces, into the same list object the constructor received. No
        // change is notified here, so the caller must notify the adapter.
        if (this.datas == null) {
            this.datas = new ArrayList<>();
        }
        if (datas != null) {
            this.datas.addAll(datas);
        }
        return this;
    }

    public void clearData() {
        if (datas != null) {
            datas.clear();
        }
        notifyDataSetChanged();
    }

    public void removeItem(int position) {
        datas.remove(position);
        notifyItemRemoved(position);
        // Rows after the removed one shift up, so their positions are rebound too: removing
        // position 1 of 5 leaves 4 items and refreshes range (1, 3).
        notifyItemRangeChanged(position, getItemCount() - position);
    }

    public void setLinster(OnItemClickLinster linster) {
        this.linster = linster;
    }
}
