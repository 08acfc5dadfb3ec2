/*
 * Displays one YuYueDetailBean as exactly two RecyclerView rows. Position 0 is built from
 * item_detail_type1 and shows the store name, address, cover and car details; every later position
 * is built from item_detail_type2 and shows the service name and time. getItemViewType maps each
 * position to TYPE1 or TYPE2, and onCreateViewHolder uses that type to pick the layout and holder
 * class. onBindViewHolder dispatches on the holder's class to setAddCarData or setCarLabelData,
 * and both read the shared bean. The type passed to the constructor only chooses the service row
 * icon. The listener set through setOnclickListeners runs when tv_tag in the first row is clicked.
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
import com.cyvatix.common.util.ClickChecker;
import com.cyvatix.xygoodcar.R;
import com.cyvatix.xygoodcar.mine.user.model.YuYueDetailBean;
import com.zhy.autolayout.utils.AutoUtils;

public class YuYueDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private LayoutInflater mInflater;
    /**
     * This single record backs both rows and is read at bind time, so it must be non-null before
     * the list is laid out.
     */
    private YuYueDetailBean bean;
    private int type;//1为保养，其他为洗车


    // item类型
    private static final int TYPE1 = 1;// 门店与车辆信息
    private static final int TYPE2 = 2;// 服务信息

    public YuYueDetailAdapter(Context context, YuYueDetailBean bean,int types) {
        this.mContext = context;
        mInflater = LayoutInflater.from(mContext);
        this.bean = bean;
        this.type = types;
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

        View convertView = null;
        RecyclerView.ViewHolder holder = null;
        // Only TYPE1 and TYPE2 are handled, and getItemViewType returns nothing else, so holder is
        // not left null.
        switch (viewType) {
            // 条目一
            case TYPE1:
                convertView = mInflater.inflate(
                        R.layout.item_detail_type1, parent,
                        false);
                //autoLayout 设置
                AutoUtils.auto(convertView);
                holder = new AddCarHolder(convertView);
                break;
            // 条目二
            case TYPE2:
                convertView = mInflater.inflate(
                        R.layout.item_detail_type2, parent,
                        false);
                //autoLayout 设置
                AutoUtils.auto(convertView);
                holder = new CarLabelHolder(convertView);
                break;

        }
        return holder;
    }

    /**
     * 为控件赋值
     *
     * @param holder
     * @param position
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Dispatch uses the holder's class rather than the position; this matches because each
        // view type always gets its own holder class.
        if (holder instanceof AddCarHolder) {
            setAddCarData((AddCarHolder) holder);
        } else if (holder instanceof CarLabelHolder) {
            setCarLabelData((CarLabelHolder) holder);
        }
    }

    private void setCarLabelData(CarLabelHolder holder) {
        holder._tv_news_title.setText(bean.getService_name());
        holder.tv_news_date.setText(bean.getCreatetime());
        // Any type other than 1, including 0 or unknown values, gets the car-wash icon.
        if (type == 1) {
            holder.iv_news_icon.setImageResource(R.mipmap.baoyang_normal);
        } else {
            holder.iv_news_icon.setImageResource(R.mipmap.rush_normal);
        }
    }

    /**
     * 点击接口
     */
    private OnclickListeners mListener;

    /**
     * Loads the cover through ImageLoaderPresenter and fills in the store name, address, type_info
     * and engine_info. A new click listener is attached on each bind and replaces the previous
     * one.
     */
    private void setAddCarData(AddCarHolder holder) {
        ImageLoaderPresenter.getInstance().displayImage(this.mContext, bean.getCover(), holder.mIv_news_icon);
        holder.m_tv_news_title.setText(this.bean.getStore_name());
        holder.mTv_news_date.setText(this.bean.getAddress());
        holder.mTv_car_name.setText(this.bean.getType_info());
        holder.mTv_car_peizhi.setText(this.bean.getEngine_info());
        holder.mTv_tag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clicks that ClickChecker reports as double clicks are dropped. mListener is read
                // at click time, so a listener set after binding still receives the longitude,
                // latitude and address. If no listener is set, the click does nothing.
                if (!ClickChecker.isDoubleClick(view)) {
                    if (mListener != null) {
                        mListener.daohang(bean.getS_longitude(), bean.getS_latitude(), bean.getAddress());
                    }
                }
            }
        });


    }


    @Override
    public int getItemCount() {
        // Always two, whatever the bean contains: one row from each layout.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // Example: positions 0 and 1 give TYPE1 and TYPE2, and any higher position would also give
        // TYPE2.
        if (position == 0) {
            return TYPE1;
        }
        return TYPE2;
    }

    //设置点击
    public void setOnclickListeners(OnclickListeners onclickListeners) {
        mListener = onclickListeners;
    }

    /**
     * 门店与车辆信息
     */
    private class AddCarHolder extends RecyclerView.ViewHolder {
        private TextView mTv_tag;
        private ImageView mIv_news_icon;
        private TextView m_tv_news_title;
        private TextView mTv_news_date;
        private TextView mTv_love_car;
        private TextView mTv_car_name;
        private TextView mTv_car_peizhi;

        public AddCarHolder(View itemView) {
            super(itemView);
            mTv_tag = (TextView) itemView.findViewById(R.id.tv_tag);
            mIv_news_icon = (ImageView) itemView.findViewById(R.id.iv_news_icon);
            m_tv_news_title = (TextView) itemView.findViewById(R.id._tv_news_title);
            mTv_news_date = (TextView) itemView.findViewById(R.id.tv_news_date);
            mTv_love_car = (TextView) itemView.findViewById(R.id.tv_love_car);
            mTv_car_name = (TextView) itemView.findViewById(R.id.tv_car_name);
            mTv_car_peizhi = (TextView) itemView.findViewById(R.id.tv_car_peizhi);

        }

    }

    /**
     * Holds the service row's icon and two texts. The ids iv_news_icon, _tv_news_title and
     * tv_news_date also appear in AddCarHolder, but here they are looked up inside this row's own
     * view.
     */
    private class CarLabelHolder extends RecyclerView.ViewHolder {
        private ImageView iv_news_icon;
        private TextView _tv_news_title;
        private TextView tv_news_date;

        public CarLabelHolder(View itemView) {
            super(itemView);
            iv_news_icon = (ImageView) itemView.findViewById(R.id.iv_news_icon);
            _tv_news_title = (TextView) itemView.findViewById(R.id._tv_news_title);
            tv_news_date = (TextView) itemView.findViewById(R.id.tv_news_date);
        }
    }


    /**
     * Callback for the tv_tag click in the first row. It receives the bean's s_longitude,
     * s_latitude and address strings unchanged.
     */
    public interface OnclickListeners {
        //导航
        void  daohang(String s_longitude,String s_latitude,String add);
    }
}
