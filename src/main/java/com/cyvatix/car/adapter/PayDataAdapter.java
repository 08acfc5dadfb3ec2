/*
 * Lists payment-plan codes for the one CarDetails given at construction. Each row shows the plan
 * name, the down payment and the monthly payment from that car, plus a fixed 36-period term. A
 * code equal to "1" selects the first plan's figures, and any other code selects the second
 * plan's.
 */
package com.cyvatix.car.adapter;

import android.content.Context;
import android.widget.TextView;

import com.cyvatix.car.R;
import com.cyvatix.car.model.CarDetails;
import com.cyvatix.common.adapter.recycler.CommonAdapter;
import com.cyvatix.common.adapter.recycler.ViewHolder;

import java.util.List;

public class PayDataAdapter extends CommonAdapter<String> {


    /**
     * Every row shares this car; a list item only decides which of its figures appear.
     */
    private CarDetails car;


    public PayDataAdapter(List<String> datas, Context context, CarDetails car) {
        super(datas, context);

        this.car = car;
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.item_shop;
    }

    @Override
    protected void showItemContent(ViewHolder holder, int position, String payType) {

        TextView tv_type = (TextView) holder.findViewById(R.id.tv_type);
        TextView tv_first_pay = (TextView) holder.findViewById(R.id.tv_first_pay);
        TextView tv_month_pay = (TextView) holder.findViewById(R.id.tv_month_pay);
        TextView tv_qishu = (TextView) holder.findViewById(R.id.tv_qishu);

        // payType must not be null, since equals is called on it.
        if (payType.equals("1"))
        {
            tv_type.setText("一成购");
            tv_first_pay.setText(car.getDownpayments() + "万");
            tv_month_pay.setText(car.getMonthlyrepayment() + "元");

        }
        else
        {
            tv_type.setText("轻松购");
            tv_first_pay.setText(car.getDownpayments2() + "万");
            tv_month_pay.setText(car.getMonthlyrepayment2() + "元");

        }
        // The term text is the same for both plans.
        tv_qishu.setText("36期");
    }
}
