/*
 * Glide-backed ImageLoader. URL strings pass through toImageUrl before loading, while drawable ids
 * load directly. Circle loads use CircleTransform. Round loads apply CenterCrop and then
 * RoundTransform, so the corners are rounded on the cropped bitmap. Both transforms draw the
 * source through a BitmapShader onto a bitmap taken from Glide's pool, or a new bitmap when the
 * pool has none.
 */
package com.cyvatix.common.image.glide;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.support.annotation.DrawableRes;
import android.support.v4.app.Fragment;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.cyvatix.common.net.okhttp.OkHttpRequest;
import com.cyvatix.common.image.ImageLoader;

import okhttp3.HttpUrl;

/**
 * Glide实现：普通显示、圆形、圆角
 */
public class GlideImageLoader implements ImageLoader {

    /**
     * Image URLs follow the api.base setting as requests do (OkHttpRequest.toUrl).
     */
    private static String toImageUrl(String path) {
        // String.valueOf keeps null out of HttpUrl.parse. parse returns null for "null" and any
        // other string that is not an absolute http or https URL, so such paths are returned
        // unchanged. Absolute URLs are rebuilt by OkHttpRequest.toUrl.
        return HttpUrl.parse(String.valueOf(path)) == null ? path : OkHttpRequest.toUrl(path).toString();
    }

    @Override
    public void loadCircle(Context context, String url, ImageView imageView) {
        Glide.with(context).load(toImageUrl(url)).transform(new CircleTransform(context)).into(imageView);
    }

    @Override
    public void loadCircle(Context context, @DrawableRes int id, ImageView imageView) {
        Glide.with(context).load(id).transform(new CircleTransform(context)).into(imageView);
    }

    @Override
    public void loadRound(Context context, String url, ImageView imageView) {
        Glide.with(context).load(toImageUrl(url)).transform(new CenterCrop(context), new RoundTransform(context)).into(imageView);
    }

    @Override
    public void loadRound(Context context, @DrawableRes int id, ImageView imageView) {
        Glide.with(context).load(id).transform(new CenterCrop(context), new RoundTransform(context)).into(imageView);
    }

    @Override
    public void displayImage(Context context, String path, ImageView imageView) {
        Glide.with(context).load(toImageUrl(path)).into(imageView);
    }

    @Override
    public void displayImage(Fragment fragment, String path, ImageView imageView) {
        // Tying the request to the fragment lets Glide follow the fragment's lifecycle instead of
        // a Context's.
        Glide.with(fragment).load(toImageUrl(path)).into(imageView);
    }

    /**
     * 居中裁成圆形
     */
    private static class CircleTransform extends BitmapTransformation {

        CircleTransform(Context context) {
            super(context);
        }

        @Override
        protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
            // Takes a centred square with the shorter side: a 300 x 200 bitmap gives size 200, x =
            // 50, y = 0.
            int size = Math.min(toTransform.getWidth(), toTransform.getHeight());
            int x = (toTransform.getWidth() - size) / 2;
            int y = (toTransform.getHeight() - size) / 2;
            Bitmap squared = Bitmap.createBitmap(toTransform, x, y, size, size);

            // outWidth and outHeight are not used; the result is always size x size.
            Bitmap result = pool.get(size, size, Bitmap.Config.ARGB_8888);
            if (result == null) {
                result = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
            }
            Canvas canvas = new Canvas(result);
            Paint paint = new Paint();
            paint.setShader(new BitmapShader(squared, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
            paint.setAntiAlias(true);
            float r = size / 2f;
            // Only the inscribed circle is painted; the square's corners are left undrawn.
            canvas.drawCircle(r, r, r, paint);
            return result;
        }

        @Override
        public String getId() {
            // Glide uses this id in cache keys; it is the same for every instance, which carries
            // no settings.
            return getClass().getName();
        }
    }

    /**
     * 圆角，半径5dp
     */
    private static class RoundTransform extends BitmapTransformation {

        private float radius;

        RoundTransform(Context context) {
            super(context);
            // 5 dp converted with the system density, e.g. density 3 gives 15 px.
            radius = Resources.getSystem().getDisplayMetrics().density * 5;
        }

        @Override
        protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
            // The output matches the input size; only the corners are cut, using the same radius
            // in both directions.
            Bitmap result = pool.get(toTransform.getWidth(), toTransform.getHeight(), Bitmap.Config.ARGB_8888);
            if (result == null) {
                result = Bitmap.createBitmap(toTransform.getWidth(), toTransform.getHeight(), Bitmap.Config.ARGB_8888);
            }
            Canvas canvas = new Canvas(result);
            Paint paint = new Paint();
            paint.setShader(new BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
            paint.setAntiAlias(true);
            RectF rectF = new RectF(0f, 0f, toTransform.getWidth(), toTransform.getHeight());
            canvas.drawRoundRect(rectF, radius, radius, paint);
            return result;
        }

        @Override
        public String getId() {
            // Including the radius in the id caches bitmaps rounded at different radii separately.
            return getClass().getName() + radius;
        }
    }
}
