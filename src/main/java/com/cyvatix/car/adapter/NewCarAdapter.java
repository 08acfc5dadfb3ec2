/*
 * Binds NewCarInfo items to car rows showing a cover image, the full name, a guide price in 万, and
 * one payment plan. The plan is chosen from the comma-separated downpaytype field. If any token
 * equals "1", the row shows the first plan's down and monthly payments. Otherwise it shows the
 * figures from the getters ending in 2.
 */
package com.cyvatix.car.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyvatix.car.R;
import com.cyvatix.common.adapter.recycler.CommonAdapter;
import com.cyvatix.common.adapter.recycler.ViewHolder;
import com.cyvatix.common.entity.NewCar;
import com.cyvatix.common.image.ImageLoaderPresenter;

import java.util.Arrays;
import java.util.List;

public class NewCarAdapter extends CommonAdapter<NewCar.NewCarInfo> {

    public NewCarAdapter(List<NewCar.NewCarInfo> datas, Context context) {
        super(datas, context);
    }


    @Override
    protected int getLayoutId(int viewType) {

        return R.layout.item_new_car;
    }

    @Override
    protected void showItemContent(ViewHolder holder, int position, NewCar.NewCarInfo newCar) {

         ImageView iv_img = (ImageView) holder.findViewById(R.id.iv_img) ;
         TextView tv_name =(TextView) holder.findViewById(R.id.tv_name);
         TextView tv_type =(TextView) holder.findViewById(R.id.tv_type);
         TextView tv_first_pay = (TextView) holder.findViewById(R.id.tv_first_pay);
         TextView tv_month_pay = (TextView) holder.findViewById(R.id.tv_month_pay);

        TextView tv_price =(TextView) holder.findViewById(R.id.tv_price);


        ImageLoaderPresenter.getInstance().displayImage(context,newCar.getCover(),iv_img);

         tv_name.setText(newCar.getAllname());
        // The price is joined into the text exactly as the getter returns it, with no formatting.
        tv_price.setText("厂商指导价：  "+newCar.getPrice()+"万");

        // For example, "2,1" splits into ["2","1"], which contains "1", so the first plan is
        // shown, while "2" alone shows the second plan. Tokens are matched exactly, so " 1" with a
        // leading space would not match.
        String[] types = newCar.getDownpaytype().split(",");

        if(Arrays.asList(types).contains("1")){

            tv_type.setText("一成购");
            tv_first_pay.setText("首付"+newCar.getDownpayments()+"万");
            tv_month_pay.setText("月供"+newCar.getMonthlyrepayment()+"元");

        }else {
            tv_type.setText("轻松购");
            tv_first_pay.setText("首付"+newCar.getDownpayments2()+"万");
            tv_month_pay.setText("月供"+newCar.getMonthlyrepayment2()+"元");
        }


    }
}
