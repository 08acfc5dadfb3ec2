/*
 * Shows PlaceListBean.ListBean entries as rows with name, address, distance and a cover image
 * loaded through ImageLoaderPresenter. Tapping a row passes the place's id, its name and the same
 * distance text shown in the row to the OnclickListeners callback. Only one row type exists, so
 * every holder is a CarNewsHolder.
 */
package com.cyvatix.xygoodcar.mine.user.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyvatix.common.image.ImageLoaderPresenter;
import com.cyvatix.xygoodcar.R;
import com.cyvatix.xygoodcar.mine.user.model.PlaceListBean;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class CarPlaceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    /**
     * Held by reference; the adapter reads it on each bind and on each item count.
     */
    private final List<PlaceListBean.ListBean> list;
    private LayoutInflater mInflater;
    private OnclickListeners mListener;

    public interface OnclickListeners {
        /**
         * distance arrives already suffixed with km, matching the text shown in the row.
         */
        void setSpace(String placeId, String name, String distance);
    }

    public void setOnclickListeners(OnclickListeners onclickListeners) {
        mListener = onclickListeners;
    }

    public CarPlaceAdapter(Context context, List<PlaceListBean.ListBean> mList) {
        mContext = context;
        list = mList;
        mInflater = LayoutInflater.from(mContext);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = mInflater.inflate(R.layout.item_car_place, viewGroup, false);
        //AutoUtils会把子View的宽/高都自适应处理
        AutoUtils.auto(view);
        // Every row is a CarNewsHolder, which is what makes the cast in onBindViewHolder hold.
        return new CarNewsHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int i) {
        final PlaceListBean.ListBean bean = list.get(i);
        CarNewsHolder holders = (CarNewsHolder) holder;
        holders.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mListener != null) {
                    // getDistance is concatenated with km, so a distance of 2.5 is passed as
                    // 2.5km.
                    mListener.setSpace(bean.getId(), bean.getName(), bean.getDistance() + "km");
                }
            }
        });
        holders.m_tv_news_title.setText(bean.getName());
        // INVISIBLE keeps the second title's space in the layout, unlike GONE.
        holders.m_tv_news_title2.setVisibility(View.INVISIBLE);
        holders.mTv_news_dis.setText(bean.getAddress());
        holders.mTv_news_juli.setText(bean.getDistance() + "km");

        // The cover is requested on every bind, so a recycled row is pointed at the current bean's
        // image.
        ImageLoaderPresenter.getInstance().displayImage(mContext, bean.getCover(), holders.mIv_news_icon);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Private holder that caches the row's views; its fields are declared after the constructor
     * but assigned in it.
     */
    private class CarNewsHolder extends RecyclerView.ViewHolder {
        public CarNewsHolder(View itemView) {
            super(itemView);
            mIv_news_icon = (ImageView) itemView.findViewById(R.id.iv_news_icon);
            m_tv_news_title = (TextView) itemView.findViewById(R.id._tv_news_title);
            m_tv_news_title2 = (TextView) itemView.findViewById(R.id._tv_news_title2);
            mTv_news_dis = (TextView) itemView.findViewById(R.id.tv_news_dis);
            mTv_news_juli = (TextView) itemView.findViewById(R.id.tv_news_juli);
        }

        private ImageView mIv_news_icon;
        private TextView m_tv_news_title;
        private TextView m_tv_news_title2;
        private TextView mTv_news_dis;
        private TextView mTv_news_juli;
    }
}
