/*
 * Gives the banner library one centre-cropped ImageView per page. When a page is bound, it loads
 * the image URL of that page's Banner into the view.
 */
package com.cyvatix.xygoodcar.view.banner;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.cyvatix.common.image.ImageLoaderPresenter;
import com.cyvatix.xygoodcar.model.Banner;

import java.util.List;

/**
 * One page of the home banner: shows the image of the Banner at that position.
 */
public class ImageViewHolder<T> implements Holder<T> {

    private ImageView imageView;

    private List<T> banners;

    public ImageViewHolder(List<T> banners) {
        this.banners = banners;
    }

    @Override
    public View createView(Context context) {
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }

    @Override
    public void UpdateUI(Context context, int position, T data) {
        // data is cast to Banner whatever T is, so every list item must be a Banner or this throws
        // ClassCastException.
        ImageLoaderPresenter.getInstance().displayImage(context, ((Banner) data).getImage(), imageView);
    }
}
