/*
 * Binds a list of Price items to tag cells, each showing a name and an image loaded through
 * ImageLoaderPresenter. Only the cell whose position equals selectCurrentPosition gets the
 * highlighted shape. Callers move the highlight with setSelectCurrentPosition, but the adapter
 * does not redraw itself, so a notify call is needed before the change shows.
 */
package com.cyvatix.car.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyvatix.car.R;
import com.cyvatix.car.model.Price;
import com.cyvatix.common.adapter.recycler.CommonAdapter;
import com.cyvatix.common.adapter.recycler.ViewHolder;
import com.cyvatix.common.image.ImageLoaderPresenter;

import java.util.List;

public class CarTypeTagAdapter extends CommonAdapter<Price> {
    /**
     * -1 means nothing is selected, because no adapter position is negative.
     */
    private int selectCurrentPosition = -1;


    public CarTypeTagAdapter(List<Price> datas, Context context) {
        super(datas, context);
    }

    public CarTypeTagAdapter(List<Price> datas, Context context,int selectPosition) {
        super(datas, context);
        selectCurrentPosition = selectPosition;
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.item_tag_car_type;
    }

    @Override
    protected void showItemContent(ViewHolder holder, int position, Price price) {
        TextView tv_name =(TextView) holder.findViewById(R.id.tv_name);
        tv_name.setText(price.getName());

        ImageView iv_img = (ImageView) holder.findViewById(R.id.iv_img);
        ImageLoaderPresenter.getInstance().displayImage(context,price.getPic(),iv_img);


        // Both branches set a background on every bind, so a recycled view that was highlighted
        // before is reset to the default shape.
        if(selectCurrentPosition==position){
            holder.getView().setBackgroundResource(R.drawable.shape_corner);
        }else {
            holder.getView().setBackgroundResource(R.drawable.shape_default);

        }

    }


    public int getSelectCurrentPosition() {
        return selectCurrentPosition;
    }

    public void setSelectCurrentPosition(int selectCurrentPosition) {
        this.selectCurrentPosition = selectCurrentPosition;
    }
}
