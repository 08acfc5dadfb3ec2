/*
 * Shows a list of WeiZhangBean.DataBean records in a RecyclerView, one row per record, and every
 * row uses the layout item_search_result. onCreateViewHolder inflates a row, scales it with
 * AutoUtils and wraps it in CarLabelHolder, which looks up its seven TextViews once.
 * onBindViewHolder then passes that holder and the position to setAddCarData, which copies the
 * record's fields into those views. The row count and every bind read the same list the caller
 * passed in.
 */
package com.cyvatix.xygoodcar.mine.user.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyvatix.xygoodcar.R;
import com.cyvatix.xygoodcar.mine.user.model.WeiZhangBean;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class SearchResultAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private LayoutInflater mInflater;
    /**
     * The list is kept by reference, not copied, so it must be non-null, and the caller's later
     * edits show up the next time a row is bound.
     */
    private List<WeiZhangBean.DataBean> list;



    public SearchResultAdapter(Context context, List<WeiZhangBean.DataBean> lists){
        this.mContext = context;
        this.list = lists;
        mInflater=LayoutInflater.from(mContext);
    }


    /**
     * 创建布局
     *
     * @param parent
     * @param viewType
     * @return
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View convertView = mInflater.inflate(R.layout.item_search_result, parent, false);
        //autoLayout 设置
        AutoUtils.auto(convertView);
        return new CarLabelHolder(convertView);
    }

    /**
     * 为控件赋值
     *
     * @param holder
     * @param position
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates CarLabelHolder.
        setAddCarData((CarLabelHolder) holder,position);
    }

    /**
     * Fills one row from list.get(pos). fen gets the suffix 分 and money gets 元. The place text
     * joins getWzcity() and getArea() with no separator, so "A" and "B" show as "AB".
     */
    private void setAddCarData(CarLabelHolder holder,int pos) {
        WeiZhangBean.DataBean bean=list.get(pos);
        holder.mTv_fen.setText(bean.getFen()+"分");
        holder.mTv_money.setText(bean.getMoney()+"元");
        holder.mTv_code.setText(bean.getCode());
        holder.mTv_num.setText(bean.getArchiveno());
        holder.mTv_place.setText(bean.getWzcity()+bean.getArea());
        holder.mTv_tiaoli.setText(bean.getAct());
        holder.mTv_time.setText(bean.getDate());

    }


    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * 违章查询结果条目
     */
    private class CarLabelHolder extends RecyclerView.ViewHolder {
        private TextView mTv_money;
        private TextView mTv_fen;
        private TextView mTv_tiaoli;
        private TextView mTv_time;
        private TextView mTv_place;
        private TextView mTv_code;
        private TextView mTv_num;



        public CarLabelHolder(View itemView) {
            super(itemView);
            mTv_money = (TextView) itemView.findViewById(R.id.tv_money);
            mTv_fen = (TextView) itemView.findViewById(R.id.tv_fen);
            mTv_tiaoli = (TextView) itemView.findViewById(R.id.tv_tiaoli);
            mTv_time = (TextView) itemView.findViewById(R.id.tv_time);
            mTv_place = (TextView) itemView.findViewById(R.id.tv_place);
            mTv_code = (TextView) itemView.findViewById(R.id.tv_code);
            mTv_num = (TextView) itemView.findViewById(R.id.tv_num);
        }

    }

}
