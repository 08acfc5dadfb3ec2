/*
 * Shows a list of strings as item_tag rows. At most one row, the one whose position equals
 * selectCurrentPosition, gets the shape_corner background, and every other row gets shape_default.
 */
package com.cyvatix.xygoodcar.mine.user.adapter;

import android.content.Context;
import android.widget.TextView;

import com.cyvatix.common.adapter.recycler.CommonAdapter;
import com.cyvatix.common.adapter.recycler.ViewHolder;
import com.cyvatix.xygoodcar.R;

import java.util.List;

public class TagAdapter extends CommonAdapter<String> {

    /**
     * 被选择的位置的索引
     */
    private int selectCurrentPosition=-1;

    public TagAdapter(List<String> datas, Context context) {
        super(datas, context);
    }

    /**
     * Starts with a chosen row. Passing -1, or any value outside 0..size-1, leaves every row
     * unselected.
     */
    public TagAdapter(List<String> datas, Context context, int selectPosition) {
        super(datas, context);
        this.selectCurrentPosition=selectPosition;
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.item_tag;
    }

    @Override
    protected void showItemContent(ViewHolder holder, int position, String s) {
        TextView tv_name = (TextView) holder.findViewById(R.id.tv_name);
        tv_name.setText(s);

        if(selectCurrentPosition==position){
            //选中的条目使用选中背景，其他的使用默认背景
            holder.getView().setBackgroundResource(R.drawable.shape_corner);
        }else{
            // The default background must be set explicitly because row views are reused, and a
            // view that once showed the selected background would otherwise keep it.
            holder.getView().setBackgroundResource(R.drawable.shape_default);
        }
    }

    public int getSelectCurrentPosition() {
        return selectCurrentPosition;
    }

    /**
     * Only stores the index and triggers no redraw, so rows change background only when they are
     * bound again.
     */
    public void setSelectCurrentPosition(int selectCurrentPosition) {
        this.selectCurrentPosition = selectCurrentPosition;
    }
}
