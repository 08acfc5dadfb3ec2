/*
 * Binds News items to RecyclerView rows: a rounded cover image, the title, the content text and a
 * view count. The recycler CommonAdapter supplies the holder and the item, and this class gives
 * the layout and fills the views.
 */
package com.cyvatix.xygoodcar.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyvatix.common.adapter.recycler.CommonAdapter;
import com.cyvatix.common.adapter.recycler.ViewHolder;
import com.cyvatix.common.image.ImageLoaderPresenter;
import com.cyvatix.xygoodcar.R;
import com.cyvatix.xygoodcar.model.News;

import java.util.List;

public class NewsAdapter extends CommonAdapter<News> {

    public NewsAdapter(List<News> datas, Context context) {
        super(datas, context);
    }

    /**
     * Every view type gets the same item_news layout.
     */
    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.item_news;
    }

    @Override
    protected void showItemContent(ViewHolder holder, int position, News news) {
        ImageView iv_img = (ImageView) holder.findViewById(R.id.iv_img);
        TextView tv_top = (TextView) holder.findViewById(R.id.tv_top);
        TextView tv_bottom = (TextView) holder.findViewById(R.id.tv_bottom);
        TextView tv_look_num = (TextView) holder.findViewById(R.id.tv_look_num);

        ImageLoaderPresenter.getInstance().loadRound(context, news.getCover(), iv_img);
        tv_top.setText(news.getTitle());
        tv_bottom.setText(news.getContent());
        // The count is placed directly before the fixed suffix, so a count of 12 shows as "12人看过".
        tv_look_num.setText(news.getClicks() + "人看过");
    }
}
