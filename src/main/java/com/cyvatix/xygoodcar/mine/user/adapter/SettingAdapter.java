/*
 * Renders each setting as an item_setting row with a left icon, a right icon and a text, all read
 * from that row's Map<String,Object>.
 */
package com.cyvatix.xygoodcar.mine.user.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyvatix.common.adapter.recycler.CommonAdapter;
import com.cyvatix.common.adapter.recycler.ViewHolder;
import com.cyvatix.xygoodcar.R;

import java.util.List;
import java.util.Map;

public class SettingAdapter extends CommonAdapter<Map<String,Object>> {

    public SettingAdapter(List<Map<String,Object>> datas, Context context) {
        super(datas, context);
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.item_setting;
    }

    @Override
    protected void showItemContent(ViewHolder holder, int position, Map<String,Object> maps) {
        ImageView iv_left=(ImageView)holder.findViewById(R.id.iv_img_left);
        ImageView iv_right=(ImageView)holder.findViewById(R.id.iv_img_right);
        TextView tv_content=(TextView) holder.findViewById(R.id.tv_content);

        // The image values pass through String.valueOf and then Integer.valueOf, so they must be
        // integer resource ids. A missing image key becomes "null" and throws
        // NumberFormatException, while a missing content key shows the text "null".
        iv_left.setImageResource(Integer.valueOf(String.valueOf(maps.get("image_left"))));
        iv_right.setImageResource(Integer.valueOf(String.valueOf(maps.get("image_right"))));
        tv_content.setText(String.valueOf(maps.get("content")));
    }
}
