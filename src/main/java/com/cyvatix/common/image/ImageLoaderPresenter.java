/*
 * Static access point that forwards image requests to one ImageLoader. init must run before
 * getInstance, which returns null until then, and each init call replaces the instance. Every
 * method passes its arguments on unchanged, so URL handling and transforms belong to the loader.
 */
package com.cyvatix.common.image;

import android.content.Context;
import android.support.annotation.DrawableRes;
import android.widget.ImageView;

/**
 * 图片加载入口，实际加载交给初始化时传入的ImageLoader
 */
public class ImageLoaderPresenter {

    private static ImageLoaderPresenter instance;

    private ImageLoader imageLoader;

    private ImageLoaderPresenter(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
    }

    public static void init(ImageLoader imageLoader) {
        instance = new ImageLoaderPresenter(imageLoader);
    }

    public static ImageLoaderPresenter getInstance() {
        return instance;
    }

    public void displayImage(Context context, String path, ImageView imageView) {
        // A null loader given to init fails here with NullPointerException on first use.
        imageLoader.displayImage(context, path, imageView);
    }

    public void loadCircle(Context context, String url, ImageView imageView) {
        imageLoader.loadCircle(context, url, imageView);
    }

    public void loadRound(Context context, String url, ImageView imageView) {
        imageLoader.loadRound(context, url, imageView);
    }

    public void loadRound(Context context, @DrawableRes int id, ImageView imageView) {
        imageLoader.loadRound(context, id, imageView);
    }
}
