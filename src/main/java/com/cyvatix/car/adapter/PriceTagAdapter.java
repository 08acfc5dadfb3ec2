/*
 * Binds Price items as text-only tags. The tag at selectCurrentPosition gets the corner shape and
 * every other tag gets the default shape. The setter changes the selection but does not redraw, so
 * the caller must notify.
 */
package com.cyvatix.car.adapter;

import android.content.Context;
import android.widget.TextView;

import com.cyvatix.car.R;
import com.cyvatix.car.model.Price;
import com.cyvatix.common.adapter.recycler.CommonAdapter;
import com.cyvatix.common.adapter.recycler.ViewHolder;

import java.util.List;

public class PriceTagAdapter extends CommonAdapter<Price> {

    /**
     * -1 means no tag is highlighted.
     */
    private int selectCurrentPosition = -1;


    public PriceTagAdapter(List<Price> datas, Context context) {
        super(datas, context);
    }

    public PriceTagAdapter(List<Price> datas, Context context,int selectPosition) {
        super(datas, context);
        selectCurrentPosition = selectPosition;
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.item_tag_price;
    }

    @Override
    protected void showItemContent(ViewHolder holder, int position, Price price) {
        TextView tv_name =(TextView) holder.findViewById(R.id.tv_name);
        tv_name.setText(price.getName());

        // Both branches set a background, so a recycled view never keeps an old highlight.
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
