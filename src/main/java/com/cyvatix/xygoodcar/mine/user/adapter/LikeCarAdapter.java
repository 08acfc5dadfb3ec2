/*
 * Shows the cars the user likes, each with its cover, name, guide price and one down-payment plan.
 * The CommonAdapter base asks getLayoutId for the row layout and calls showItemContent for each
 * row. Tapping the cover routes to the car details screen with the car id. When the adapter is
 * built with type 1, each row also shows a like button; tapping it sends a cancel request through
 * the given ILikeService and removes the row.
 */
package com.cyvatix.xygoodcar.mine.user.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyvatix.common.adapter.recycler.CommonAdapter;
import com.cyvatix.common.adapter.recycler.ViewHolder;
import com.cyvatix.common.app.MyApplication;
import com.cyvatix.common.entity.NewCar;
import com.cyvatix.common.image.ImageLoaderPresenter;
import com.cyvatix.common.service.ILikeService;
import com.cyvatix.common.util.AppUtil;
import com.cyvatix.router_core.GTJHRouter;
import com.cyvatix.xygoodcar.R;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 想要购买（喜欢）的车辆适配器
 */
public class LikeCarAdapter extends CommonAdapter<NewCar.NewCarInfo> {
    private ILikeService service;
    private int type;// 1显示取消喜欢按钮

    public LikeCarAdapter(List<NewCar.NewCarInfo> datas, Context context,int type,ILikeService service) {
        super(datas, context);
        this.type=type;
        this.service=service;
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.item_appointment_like;
    }

    @Override
    protected void showItemContent(ViewHolder holder, int position, NewCar.NewCarInfo newCar) {
        final ImageView img_car = (ImageView) holder.findViewById(R.id.img_car);
        img_car.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GTJHRouter.getInstance().build("/car/CarDetailsActivity").withInt("id",newCar.getId()).navigation(context);
            }
        });
        ImageView iv_like = (ImageView) holder.findViewById(R.id.iv_like);
        TextView tv_name=holder.findViewById(R.id.tv_name);
        TextView tv_type=holder.findViewById(R.id.tv_type);
        TextView tv_car_price=holder.findViewById(R.id.tv_car_price);
        TextView tv_first_pay=holder.findViewById(R.id.tv_first_pay);
        TextView tv_month_pay=holder.findViewById(R.id.tv_month_pay);

        //车型名称
        tv_name.setText(newCar.getAllname());
        //厂商指导价
        tv_car_price.setText("厂商指导价：  "+newCar.getPrice()+"万");
        //1为一成购车，不为一成购车则为轻松购车
        String[] types = newCar.getDownpaytype().split(",");
        // Downpaytype is a comma-separated list. If any element equals "1" exactly, the first
        // plan's figures are shown; otherwise the figures ending in 2 are used. For example, "2,1"
        // picks the first plan and "12" does not.
        if (Arrays.asList(types).contains("1")) {
            tv_type.setText("一成购");
            tv_first_pay.setText("首付"+newCar.getDownpayments()+"万");
            tv_month_pay.setText("月供"+newCar.getMonthlyrepayment()+"元");
        } else {
            tv_type.setText("轻松购");
            tv_first_pay.setText("首付"+newCar.getDownpayments2()+"万");
            tv_month_pay.setText("月供"+newCar.getMonthlyrepayment2()+"元");
        }
        // Visibility is only ever set to VISIBLE here and never hidden for other types, so for any
        // type other than 1 the layout's default decides whether the button shows.
        if (this.type==1){
            iv_like.setVisibility(View.VISIBLE);
            iv_like.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The request carries the car id, type -1, the logged-in user's loantoken and
                    // a device id from AppUtil. The second argument, 0, is passed to cancelLike as
                    // is.
                    Map<String,Object> param=new HashMap<>();
                    param.put("id",newCar.getId());
                    param.put("type",-1);
                    param.put("loantoken", MyApplication.getApplication().user.getLoantoken());
                    param.put("imei", AppUtil.getPesudoUniqueID());
                    service.cancelLike(param,0);
                    // removeItem is called right after the request is sent, without waiting for
                    // its result, using the position captured when the row was bound.
                    removeItem(position);
                }
            });
        }
        ImageLoaderPresenter.getInstance().displayImage(context, newCar.getCover(), img_car);
    }
}
