/*
 * Lists appointment records as RecyclerView rows. The constructor fixes the list and type.
 * onBindViewHolder picks a title and icon from type, takes a status label and colour from each
 * RushListBean, and fills in the arrival time. A tap on a row passes the bean's id to the
 * OnclickListeners callback, and the caller decides what to do with it.
 */
package com.cyvatix.xygoodcar.mine.user.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyvatix.xygoodcar.R;
import com.cyvatix.xygoodcar.mine.user.activity.YuYueDetailActivity;
import com.cyvatix.xygoodcar.mine.user.model.RushListBean;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class BaoYangAdapter extends RecyclerView.Adapter<BaoYangAdapter.CarNewsHolder> {
    private Context mContext;
    /**
     * Held by reference, not copied; changes the caller makes appear after the usual RecyclerView
     * notify calls.
     */
    private final List<RushListBean> list;
    private final int type;// 1: 保养，其他：洗车
    private LayoutInflater mInflater;
    /**
     * Optional; while it is null, taps on rows do nothing.
     */
    private OnclickListeners mListener;

    /**
     * Receives the tapped row's id exactly as returned by RushListBean.getId.
     */
    public interface OnclickListeners {
        void toDetail(String id);
    }

    public void setOnclickListeners(OnclickListeners onclickListeners) {
        mListener = onclickListeners;
    }

    public BaoYangAdapter(Context context, List<RushListBean> mList, int type) {
        mContext = context;
        list = mList;
        this.type = type;
        mInflater = LayoutInflater.from(mContext);
    }

    @NonNull
    @Override
    public CarNewsHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        View view = mInflater.inflate(R.layout.item_bao_yang, viewGroup, false);
        //AutoUtils会把子View的宽/高都自适应处理
        AutoUtils.auto(view);
        return new CarNewsHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CarNewsHolder holder, int i) {
        final RushListBean bean = list.get(i);
        holder.itemView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                mContext.startActivity(new Intent(mContext, YuYueDetailActivity.class));
            }
        });
        // type is the same for every row, so all rows share one title and one icon.
        if (type == 1) {
            holder.m_tv_news_title.setText("汽车保养");
            holder.mIv_news_icon.setImageResource(R.mipmap.baoyang_normal);
        } else {
            holder.m_tv_news_title.setText("预约洗车");
            holder.mIv_news_icon.setImageResource(R.mipmap.rush_normal);
        }

        // Status "1" gives a red label and "2" a gray one. Anything else, including null, falls
        // through to the completion label in the same red as "1". TextUtils.equals tolerates null.
        if (TextUtils.equals("1", bean.getStatus())) {
            holder.mTv_juli.setText("预约中");
            holder.mTv_juli.setTextColor(Color.parseColor("#f13955"));
        } else if (TextUtils.equals("2", bean.getStatus())) {
            holder.mTv_juli.setText("取消预约");
            holder.mTv_juli.setTextColor(Color.GRAY);
        } else {
            holder.mTv_juli.setText("服务完成");
            holder.mTv_juli.setTextColor(Color.parseColor("#f13955"));
        }
        holder.mTv_news_date.setText(bean.getArrival_time());
        // Each bind replaces the row's listener, so a recycled row always reports the id of the
        // bean currently bound to it.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mListener != null) {
                    mListener.toDetail(bean.getId());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Caches the four row views once per inflated row, so binding does not repeat findViewById.
     */
    class CarNewsHolder extends RecyclerView.ViewHolder {
        private ImageView mIv_news_icon;
        private TextView m_tv_news_title;
        private TextView mTv_news_date;
        private TextView mTv_juli;

        public CarNewsHolder(View itemView) {
            super(itemView);
            mIv_news_icon = (ImageView) itemView.findViewById(R.id.iv_news_icon);
            m_tv_news_title = (TextView) itemView.findViewById(R.id._tv_news_title);
            mTv_news_date = (TextView) itemView.findViewById(R.id.tv_news_date);
            mTv_juli = (TextView) itemView.findViewById(R.id.tv_juli);
        }
    }
}
