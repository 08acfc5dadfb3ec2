/*
 * Binds NewCarInfo entries to RecyclerView rows showing the name, the cover image and one of two
 * pairs of down-payment and monthly-payment amounts. The recycler CommonAdapter calls getLayoutId
 * and showItemContent. showItemContent picks the pair from the car's downpaytype list.
 */
package com.cyvatix.xygoodcar.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyvatix.common.adapter.recycler.CommonAdapter;
import com.cyvatix.common.adapter.recycler.ViewHolder;
import com.cyvatix.common.entity.NewCar;
import com.cyvatix.common.image.ImageLoaderPresenter;
import com.cyvatix.xygoodcar.R;

import java.util.Arrays;
import java.util.List;

public class MainCarAdapter extends CommonAdapter<NewCar.NewCarInfo> {

    public MainCarAdapter(List<NewCar.NewCarInfo> datas, Context context) {
        super(datas, context);
    }

    /**
     * viewType is ignored, so every row uses the same layout.
     */
    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.item_main_car1;
    }

    @Override
    protected void showItemContent(ViewHolder holder, int position, NewCar.NewCarInfo newCarInfo) {
        TextView tv_car_name = (TextView) holder.findViewById(R.id.tv_car_name);
        TextView tv_first_pay = (TextView) holder.findViewById(R.id.tv_first_pay);
        TextView tv_month_pay = (TextView) holder.findViewById(R.id.tv_month_pay);
        ImageView iv_img = (ImageView) holder.findViewById(R.id.iv_img);

        tv_car_name.setText(newCarInfo.getName());
        // downpaytype is read as a comma-separated list. The first pair of amounts is shown only
        // when one piece equals exactly "1". For "2,1" the pieces are "2" and "1", so the first
        // pair is used. For "11", " 1" or an empty string no piece matches, and the second pair is
        // shown.
        String[] types = newCarInfo.getDownpaytype().split(",");

        if (Arrays.asList(types).contains("1")){
            tv_first_pay.setText("首付" + newCarInfo.getDownpayments() +"万");
            tv_month_pay.setText("月供" + newCarInfo.getMonthlyrepayment()+"元");
        }else {
            tv_first_pay.setText("首付" + newCarInfo.getDownpayments2() +"万");
            tv_month_pay.setText("月供" + newCarInfo.getMonthlyrepayment2()+"元");
        }

        ImageLoaderPresenter.getInstance().displayImage(context,newCarInfo.getCover(),iv_img);
    }
}
