/*
 * Shows the user's car orders through CommonAdapter. Each row has a cover, model name, guide
 * price, a payment plan and a two-step status. The plan is chosen by the same rule as in the
 * liked-car list, and tapping the cover routes to the car details screen. The status only decides
 * which of the two status labels is red.
 */
package com.cyvatix.xygoodcar.mine.user.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyvatix.common.adapter.recycler.CommonAdapter;
import com.cyvatix.common.adapter.recycler.ViewHolder;
import com.cyvatix.common.image.ImageLoaderPresenter;
import com.cyvatix.router_core.GTJHRouter;
import com.cyvatix.xygoodcar.R;
import com.cyvatix.xygoodcar.mine.user.model.CarOrder;

import java.util.Arrays;
import java.util.List;

/**
 * 订单适配器
 */
public class OrderAdapter extends CommonAdapter<CarOrder> {

    public OrderAdapter(List<CarOrder> datas, Context context) {
        super(datas, context);
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.item_order;
    }

    @Override
    protected void showItemContent(ViewHolder holder, int position, CarOrder newCar) {
        // A tap on the cover passes the order's getId() value to the details route as the integer
        // extra "id".
        final ImageView iv_img = (ImageView) holder.findViewById(R.id.iv_img);
        iv_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GTJHRouter.getInstance().build("/car/CarDetailsActivity").withInt("id",newCar.getId()).navigation(context);
            }
        });
        TextView tv_name=holder.findViewById(R.id.tv_name);
        TextView tv_type=holder.findViewById(R.id.tv_type);
        TextView tv_first_pay=holder.findViewById(R.id.tv_first_pay);
        TextView tv_month_pay=holder.findViewById(R.id.tv_month_pay);
        TextView tv_status1=holder.findViewById(R.id.tv_status1);
        TextView tv_status2=holder.findViewById(R.id.tv_status2);
        TextView tv_price=holder.findViewById(R.id.tv_price);

        ImageLoaderPresenter.getInstance().displayImage(context, newCar.getCover(), iv_img);

        //车型名称
        tv_name.setText(newCar.getAllname());
        //厂商指导价
        tv_price.setText("厂商指导价：  "+newCar.getPrice()+"万");
        //1为一成购车，不为一成购车则为轻松购车
        String[] types = newCar.getDownpaytype().split(",");
        // contains("1") matches whole elements only, so "1,3" picks the first plan and "11" the
        // second. The first plan's figures come from getDownpayments and getMonthlyrepayment, the
        // other from the getters ending in 2.
        if (Arrays.asList(types).contains("1")) {
            tv_type.setText("一成购");
            tv_first_pay.setText("首付"+newCar.getDownpayments()+"万");
            tv_month_pay.setText("月供"+newCar.getMonthlyrepayment()+"元");
        } else {
            tv_type.setText("轻松购");
            tv_first_pay.setText("首付"+newCar.getDownpayments2()+"万");
            tv_month_pay.setText("月供"+newCar.getMonthlyrepayment2()+"元");
        }
        //状态为1时高亮第一个状态，否则高亮第二个状态
        if (newCar.getStatus() == 1) {
            // Status 1 makes tv_status1 red and tv_status2 gray, and any other value, such as 0 or
            // 2, swaps them. Both colours are set in each branch, so a recycled row never keeps
            // the previous order's highlight.
            tv_status1.setTextColor(context.getResources().getColor(R.color.red2));
            tv_status2.setTextColor(context.getResources().getColor(R.color.gray));
        } else {
            tv_status2.setTextColor(context.getResources().getColor(R.color.red2));
            tv_status1.setTextColor(context.getResources().getColor(R.color.gray));

        }

    }
}
