/*
 * Lists the user's bound cars, one row each, with picture, brand, type info and a marker on the
 * default car. Each row has three tap targets: delete, set default, and the row itself. All three
 * report the car's id, parsed from its string form, through OnclickListeners. The adapter never
 * changes mList itself; the callbacks only report which car was tapped.
 */
package com.cyvatix.xygoodcar.mine.user.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyvatix.common.image.ImageLoaderPresenter;
import com.cyvatix.xygoodcar.R;
import com.cyvatix.xygoodcar.mine.user.model.MineCarBean;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class MineCarAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private LayoutInflater mInflater;
    /**
     * The constructor's list is kept without copying and the row count follows its size, so a
     * caller that changes its contents has to notify the adapter.
     */
    private final List<MineCarBean> mList;
    private OnclickListeners mListener;

    public MineCarAdapter(Context context, List<MineCarBean> bean) {
        this.mContext = context;
        this.mInflater = LayoutInflater.from(mContext);
        this.mList = bean;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // There is only one row layout, so viewType is ignored and every holder is a
        // CarLabelHolder, which the cast in onBindViewHolder relies on.
        View view = mInflater.inflate(R.layout.item_mine_car, parent, false);
        AutoUtils.auto(view);
        return new CarLabelHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        setAddCarData((CarLabelHolder) holder, position);
    }

    private void setAddCarData(final CarLabelHolder holder, int position) {
        final MineCarBean bean = mList.get(position);
        ImageLoaderPresenter.getInstance().displayImage(mContext, bean.getPic(), holder.mIv_car_icon);
        holder.mTv_car_name.setText(bean.getBrand_name());
        holder.mTv_dispose.setText(bean.getType_info());
        // Only the exact string "1" marks the default car. Any other value, including null, which
        // TextUtils.equals accepts, hides the marker.
        if (TextUtils.equals("1", bean.getIs_default())) {
            holder.mIv_is_normal.setVisibility(View.VISIBLE);
        } else {
            holder.mIv_is_normal.setVisibility(View.GONE);
        }


        holder.mTv_delected.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The id is stored as a string and parsed with Integer.valueOf, so it must be a
                // decimal integer such as "42". Empty ids are skipped, and taps do nothing until a
                // listener is set.
                if (mListener != null && !TextUtils.isEmpty(bean.getId())) {
                    mListener.delected(Integer.valueOf(bean.getId()));
                }
            }
        });
        holder.mTv_set.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mListener != null && !TextUtils.isEmpty(bean.getId())) {
                    mListener.setNormal(Integer.valueOf(bean.getId()));
                }
            }
        });
        // A tap on the row passes the id together with the same car's picture, brand name and type
        // info.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mListener != null && !TextUtils.isEmpty(bean.getId())) {
                    mListener.setSelected(Integer.valueOf(bean.getId()), bean.getPic(), bean.getBrand_name(), bean.getType_info());
                }
            }
        });

    }


    @Override
    public int getItemCount() {
        return mList.size();
    }


    /**
     * Caches the row's child views once, so binding needs no view lookups.
     */
    private class CarLabelHolder extends RecyclerView.ViewHolder {


        private RelativeLayout mCl_bind_car;

        private ImageView mIv_car_icon;

        private TextView mTv_car_name;

        private TextView mTv_dispose;

        private TextView mTv_delected;

        private ImageView mIv_is_normal;

        private TextView mTv_set;

        public CarLabelHolder(View itemView) {
            super(itemView);

            mCl_bind_car = itemView.findViewById(R.id.cl_bind_car);
            mIv_car_icon = itemView.findViewById(R.id.iv_car_icon);
            mTv_car_name = itemView.findViewById(R.id.tv_car_name);
            mIv_is_normal = itemView.findViewById(R.id.iv_is_normal);
            mTv_dispose = itemView.findViewById(R.id.tv_dispose);
            mTv_delected = itemView.findViewById(R.id.tv_delected);
            mTv_set = itemView.findViewById(R.id.tv_set);
        }
    }

    public void setOnclickListeners(OnclickListeners onclickListeners) {
        this.mListener = onclickListeners;
    }

    /**
     * Callback for row actions. delected and setNormal get the car id; setSelected also gets the
     * display fields, in the order icon, name, type info.
     */
    public interface OnclickListeners {
        void delected(int id);

        void setNormal(int id);

        void setSelected(int id, String icon, String car_name, String dispose);


    }
}
