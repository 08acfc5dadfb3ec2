/*
 * Builds a fixed eleven-row service list for a RecyclerView. Row 0 shows the user's first bound
 * car or an add-car prompt, row 1 is a grid of service entries, row 2 is a header bar, and rows 3
 * to 10 are news rows. getItemViewType maps each position to one of four type codes,
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder picks the binding by
 * holder class. Car data lives in the bean list, which setData replaces before redrawing only row
 * 0. Taps on the car row go out through BindCarListener; the other rows start activities or show a
 * toast themselves.
 */
package com.cyvatix.xygoodcar.mine.user.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyvatix.common.image.ImageLoaderPresenter;
import com.cyvatix.common.util.ToastUtils;
import com.cyvatix.xygoodcar.R;
import com.cyvatix.xygoodcar.mine.user.activity.BuyInsuRanceActivity;
import com.cyvatix.xygoodcar.mine.user.activity.CarKnowledgeActivity;
import com.cyvatix.xygoodcar.mine.user.activity.KnowledgeDetailActivity;
import com.cyvatix.xygoodcar.mine.user.activity.ScheduledMaintenanceActivity;
import com.cyvatix.xygoodcar.mine.user.activity.ScheduledRushActivity;
import com.cyvatix.xygoodcar.mine.user.activity.SearchViolationActivity;
import com.cyvatix.xygoodcar.mine.user.model.MineCarBean;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class CarServiceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * These four codes are returned by getItemViewType and switched on in onCreateViewHolder, so
     * the two methods must use the same values and the values must stay distinct.
     */
    private static final int TYPE1 = 0x01;
    private static final int TYPE2 = 0x02;
    private static final int TYPE3 = 0x03;
    private static final int TYPE4 = 0x04;
    /**
     * Optional. It stays null until setBindCarListener is called, and while it is null, taps on
     * the car row do nothing.
     */
    private BindCarListener listener;
    private Context mContext;
    private LayoutInflater mInflater;
    /**
     * Only the first element is read, in setAddCarData. A null or empty list means no car is
     * bound.
     */
    private List<MineCarBean> bean;

    public CarServiceAdapter(Context context, List<MineCarBean> bean) {
        this.mContext = context;
        this.mInflater = LayoutInflater.from(mContext);
        this.bean = bean;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // A viewType outside the four codes leaves holder null, so getItemViewType must only
        // return those codes.
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            case TYPE1:
                View view = mInflater.inflate(R.layout.item_car, parent, false);
                // AutoUtils.auto rescales the inflated view's dimensions for the screen before the
                // holder looks up its children.
                AutoUtils.auto(view);
                holder = new AddCarHolder(view);
                break;
            case TYPE2:
                View view2 = mInflater.inflate(R.layout.item_car_label, parent, false);
                AutoUtils.auto(view2);
                holder = new CarLabelHolder(view2);
                break;
            case TYPE3:
                View view3 = mInflater.inflate(R.layout.item_car_top_bar, parent, false);
                AutoUtils.auto(view3);
                holder = new CarTopBarHolder(view3);
                break;
            case TYPE4:
                View view4 = mInflater.inflate(R.layout.item_car_news, parent, false);
                AutoUtils.auto(view4);
                holder = new CarNewsHolder(view4);
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Binding is chosen by holder class rather than by position. This works only because
        // onCreateViewHolder builds the class that matches getItemViewType for each position.
        if (holder instanceof AddCarHolder) {
            setAddCarData((AddCarHolder) holder);

        } else if (holder instanceof CarTopBarHolder) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mContext.startActivity(new Intent(mContext, CarKnowledgeActivity.class));
                }
            });
        } else if (holder instanceof CarNewsHolder) {
            // Every news row, positions 3 to 10, opens the same detail screen with no extras,
            // since the position is not put into the intent.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    mContext.startActivity(new Intent(mContext, KnowledgeDetailActivity.class));
                }
            });
        } else if (holder instanceof CarLabelHolder) { // tab 标签页
            // Four of the six entries start an activity. mLl_pell_oil and mLl_road_save only show
            // a coming-soon toast. The listeners are set again on each bind.
            CarLabelHolder mHolder = (CarLabelHolder) holder;
            mHolder.mLl_insurance.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mContext.startActivity(new Intent(mContext, BuyInsuRanceActivity.class));
                }
            });
            mHolder.mLl_maintain.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mContext.startActivity(new Intent(mContext, ScheduledMaintenanceActivity.class));
                }
            });
            mHolder.mLl_pell_oil.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    ToastUtils.showToastForText(mContext, "即将开放，敬请期待！");
                }
            });
            mHolder.mLl_road_save.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ToastUtils.showToastForText(mContext, "即将开放，敬请期待！");
                }
            });
            mHolder.mLl_rule.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mContext.startActivity(new Intent(mContext, SearchViolationActivity.class));
                }
            });
            mHolder.mLl_rush_car.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mContext.startActivity(new Intent(mContext, ScheduledRushActivity.class));
                }
            });

        }

    }

    /**
     * Switches row 0 between its two states. With at least one car, the add prompt is hidden and
     * the car panel shows the first car's picture, brand name and engine info. With a null or
     * empty list it is the reverse. Both click listeners are set either way, and the hidden view
     * simply gets no taps.
     */
    private void setAddCarData(AddCarHolder holder) {
        if (bean != null && bean.size() > 0) {
            holder.ll_add_car.setVisibility(View.GONE);
            holder.cl_bind_car.setVisibility(View.VISIBLE);
            ImageLoaderPresenter.getInstance().displayImage(mContext, bean.get(0).getPic(), holder.iv_car_icon);
            holder.tv_car_name.setText(bean.get(0).getBrand_name());
            holder.tv_dispose.setText(bean.get(0).getEngine_info());

        } else {
            holder.ll_add_car.setVisibility(View.VISIBLE);
            holder.cl_bind_car.setVisibility(View.GONE);

        }
        // A tap on the add prompt reports 1 and a tap on the bound-car panel reports 2; the
        // listener tells the two apart only by this number.
        holder.ll_add_car.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {

                    listener.bind(1);
                }

            }
        });

        holder.cl_bind_car.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {

                    listener.bind(2);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // The count is fixed at 11 whatever bean holds, so positions 3 to 10 always give eight
        // news rows. Changing this number changes how many CarNewsHolder rows exist.
        return 11;
    }

    @Override
    public int getItemViewType(int position) {
        int itemViewType;
        // Position 0 is the car row, 1 the service grid and 2 the header bar; every later position
        // is a news row. For example, position 7 yields TYPE4.
        if (position == 0) {
            itemViewType = TYPE1;
        } else if (position == 1) {
            itemViewType = TYPE2;
        } else if (position == 2) {
            itemViewType = TYPE3;

        } else {
            itemViewType = TYPE4;
        }
        return itemViewType;
    }

    /**
     * Holds both states of the car row: ll_add_car for the prompt and cl_bind_car for the car
     * panel. setAddCarData leaves only one of them visible.
     */
    private class AddCarHolder extends RecyclerView.ViewHolder {

        LinearLayout ll_add_car;
        RelativeLayout cl_bind_car;
        ImageView iv_car_icon;
        TextView tv_car_name;
        TextView tv_dispose;

        public AddCarHolder(View itemView) {
            super(itemView);
            ll_add_car = itemView.findViewById(R.id.ll_add_car);
            cl_bind_car = itemView.findViewById(R.id.cl_bind_car);
            iv_car_icon = itemView.findViewById(R.id.iv_car_icon);
            tv_car_name = itemView.findViewById(R.id.tv_car_name);
            tv_dispose = itemView.findViewById(R.id.tv_dispose);

        }
    }


    /**
     * 汽车新闻holder
     */

    private class CarNewsHolder extends RecyclerView.ViewHolder {

        public CarNewsHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * 顶部栏holder，点击进入汽车知识
     */

    private class CarTopBarHolder extends RecyclerView.ViewHolder {

        public CarTopBarHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * 汽车服务标签页holder
     */

    private class CarLabelHolder extends RecyclerView.ViewHolder {


        private LinearLayout mLl_pell_oil;

        private LinearLayout mLl_maintain;

        private LinearLayout mLl_rush_car;

        private LinearLayout mLl_insurance;

        private LinearLayout mLl_road_save;

        private LinearLayout mLl_rule;

        public CarLabelHolder(View itemView) {
            super(itemView);
            mLl_pell_oil = itemView.findViewById(R.id.ll_pell_oil);
            mLl_maintain = itemView.findViewById(R.id.ll_maintain);
            mLl_rush_car = itemView.findViewById(R.id.ll_rush_car);
            mLl_insurance = itemView.findViewById(R.id.ll_insurance);
            mLl_road_save = itemView.findViewById(R.id.ll_road_save);
            mLl_rule = itemView.findViewById(R.id.ll_rule);
        }
    }


    /**
     * Keeps the given list reference rather than a copy. Only row 0 is redrawn, because no other
     * row reads bean.
     */
    public void setData(List<MineCarBean> bean) {
        this.bean = bean;
        notifyItemChanged(0);
    }

    /**
     * Callback for the car row. type is 1 for the add prompt and 2 for the bound car, as sent by
     * setAddCarData.
     */
    public interface BindCarListener {

        void bind(int type);
    }

    public void setBindCarListener(BindCarListener listener) {
        this.listener = listener;
    }
}
