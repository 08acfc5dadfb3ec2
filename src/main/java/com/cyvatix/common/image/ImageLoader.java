/*
 * Declares ways to put an image into an ImageView, from a URL or path string or from a drawable
 * resource id, as a circle, a rounded shape or a plain display, with a Context or Fragment as
 * host.
 */
package com.cyvatix.common.image;

import android.content.Context;
import android.support.annotation.DrawableRes;
import android.support.v4.app.Fragment;
import android.widget.ImageView;

public interface ImageLoader {

    void loadCircle(Context context, String url, ImageView imageView);

    void loadCircle(Context context, @DrawableRes int id, ImageView imageView);

    void loadRound(Context context,String url, ImageView imageView);

    void loadRound(Context context, @DrawableRes int id, ImageView imageView);

    void displayImage(Context context, String path, ImageView imageView);

    void displayImage(Fragment fragment, String path, ImageView imageView);


}
