/*
 * Binds a list of Brand items to list rows, each showing the brand's picture and name. The base
 * CommonAdapter holds the data, context and layout id, and this class supplies the layout and
 * fills each row.
 */
package com.cyvatix.xygoodcar.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyvatix.common.adapter.CommonAdapter;
import com.cyvatix.common.adapter.ViewHolder;
import com.cyvatix.common.image.ImageLoaderPresenter;
import com.cyvatix.xygoodcar.R;
import com.cyvatix.xygoodcar.model.Brand;

import java.util.List;

public class BrandAdapter extends CommonAdapter<Brand> {

    public BrandAdapter(List<Brand> mDatas, Context context) {
        super(mDatas, context);
    }

    /**
     * Gets the row holder from ViewHolder.getViewHolder, passing convertView (the earlier row
     * Android may offer for reuse) and the inherited layoutId. The holder's view is what gets
     * returned for this position.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        viewHolder = ViewHolder.getViewHolder(context, convertView, parent, layoutId, position);
        ImageView iv_brand = (ImageView) viewHolder.get(R.id.iv_brand);
        TextView tv_brand = (TextView) viewHolder.get(R.id.tv_brand);

        // The shared ImageLoaderPresenter loads the picture into iv_brand. getItem(position) is
        // read once for the picture and again for the name.
        ImageLoaderPresenter.getInstance().displayImage(context, getItem(position).getPic(), iv_brand);
        tv_brand.setText(getItem(position).getName());
        return viewHolder.getView();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_brand;
    }


}
