/*
 * Shows a fixed list of eight rows, each the item_car_news layout as inflated with no data bound,
 * and opens KnowledgeDetailActivity when any row is tapped. The adapter holds no list, so the row
 * count never changes with data.
 */
package com.cyvatix.xygoodcar.mine.user.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cyvatix.xygoodcar.R;
import com.cyvatix.xygoodcar.mine.user.activity.KnowledgeDetailActivity;
import com.zhy.autolayout.utils.AutoUtils;

/**
 * 养车知识列表：与车主服务页的知识条目相同，点击进入知识详情
 */
public class CarKnowledgeAdapter extends RecyclerView.Adapter<CarKnowledgeAdapter.CarNewsHolder> {
    private Context mContext;
    private LayoutInflater mInflater;

    public CarKnowledgeAdapter(Context context) {
        this.mContext = context;
        this.mInflater = LayoutInflater.from(mContext);
    }

    @NonNull
    @Override
    public CarNewsHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated against parent so it gets the parent's layout params but is not attached,
        // because the RecyclerView adds the row itself.
        View view = mInflater.inflate(R.layout.item_car_news, parent, false);
        AutoUtils.auto(view);
        return new CarNewsHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CarNewsHolder holder, int position) {
        // position is not used: every row starts the same activity with an Intent that carries no
        // extras, so the detail screen cannot tell which row was tapped.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mContext.startActivity(new Intent(mContext, KnowledgeDetailActivity.class));
            }
        });
    }

    @Override
    public int getItemCount() {
        // 与 CarServiceAdapter 中的知识条目数相同
        return 8;
    }

    class CarNewsHolder extends RecyclerView.ViewHolder {

        public CarNewsHolder(View itemView) {
            super(itemView);
        }
    }
}
