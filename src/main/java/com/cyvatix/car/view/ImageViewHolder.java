/*
 * Supplies ConvenientBanner pages, each showing one URL from a fixed list, center-cropped. The
 * data item passed to UpdateUI is ignored. Instead it loads urls.get(position) through the shared
 * ImageLoaderPresenter into the ImageView made by the most recent createView call.
 */
package com.cyvatix.car.view;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.cyvatix.common.image.ImageLoaderPresenter;

import java.util.List;

/**
 * Banner page showing the picture URL at its position in the given list.
 */
public class ImageViewHolder<T> implements Holder<T> {

    private List<String> urls;
    private ImageView imageView;

    public ImageViewHolder(List<String> urls) {
        this.urls = urls;
    }

    @Override
    public View createView(Context context) {
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }

    @Override
    public void UpdateUI(Context context, int position, T data) {
        ImageLoaderPresenter.getInstance().displayImage(context, urls.get(position), imageView);
    }
}
