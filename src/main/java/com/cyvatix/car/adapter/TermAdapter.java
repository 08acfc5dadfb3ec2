/*
 * Shows the active filter terms as removable chips, each with its "name" value and a delete icon.
 * When at least one term exists, a reset chip follows them. The reset row has no data: getItem
 * returns null for the last position, and showItemContent renders that null as the reset chip.
 * Implementing IAdapter lets callers hold this adapter by that interface to request a refresh.
 */
package com.cyvatix.car.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyvatix.car.R;
import com.cyvatix.common.adapter.recycler.CommonAdapter;
import com.cyvatix.common.adapter.recycler.ViewHolder;

import java.util.List;
import java.util.Map;

public class TermAdapter extends CommonAdapter<Map<String,Object>> implements IAdapter {


    public TermAdapter(List<Map<String,Object>> datas, Context context) {
        super(datas, context);
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.item_term;
    }

    @Override
    protected void showItemContent(ViewHolder holder, int position, Map<String,Object> term) {

        ImageView iv_tag = (ImageView) holder.findViewById(R.id.iv_tag);
        TextView tv_tag_name =(TextView) holder.findViewById(R.id.tv_tag_name);

        if(term != null){
            // Every term map must hold a non-null "name" entry.
            String name = term.get("name").toString();
            tv_tag_name.setText(name);
            iv_tag.setImageResource(R.drawable.del);
        }else {
            tv_tag_name.setText("重置");
            iv_tag.setImageResource(R.drawable.restart);

        }

    }

    @Override
    public int getItemCount() {
        // For example, 3 terms give 4 rows, while an empty list gives 0 rows and no reset chip.
        return super.getItemCount() == 0?super.getItemCount():super.getItemCount()+1;
    }

    @Override
    public Map<String,Object> getItem(int position) {
        // With 3 terms, position 3 returns null and positions 0 to 2 map straight to the data.
        return position == getItemCount()-1?null:super.getItem(position);
    }


}
