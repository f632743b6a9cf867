/*
 * Wraps Glide in a lazily created shared loader whose fields hold placeholder and error resource
 * ids and a time-based signature. Most load methods build RequestOptions from those fields and add
 * a shape, size or cache setting. They then pass through loadWithOptions, which starts the request
 * and attaches a fallback request keyed by the signature plus one. withPlaceholderImage,
 * withErrorImage and reset change the shared fields. A setting made for one call therefore stays
 * in force for every later call on the same instance until it is changed again.
 */
package com.brilaria.fastxtrend.tools.glideutil;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.signature.ObjectKey;
import com.brilaria.fastxtrend.kchart.util.DensityUtils;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import java.io.File;

/**
 * 图片加载工具
 */
public class ImageLoader {

    /**
     * volatile, together with the second null check inside the lock in getInstance, lets threads
     * see a fully built instance without locking on every call.
     */
    private static volatile ImageLoader instance;
    private long signature = 0;//签名作用于缓存图片的区分

    /**
     * Read by each load method at call time, and kept until reset or changed. 0 is the starting
     * value.
     */
    public int placeholderRes = 0;
    public int errorRes = 0;

    /**
     * Seeds the signature with the creation time, so each loader, the shared one or any built with
     * new, starts with its own value.
     */
    public ImageLoader() {
        this.signature = System.currentTimeMillis();
    }

    public static ImageLoader getInstance() {
        if (instance == null) {
            synchronized (ImageLoader.class) {
                if (instance == null) {
                    instance = new ImageLoader();
                }
            }
        }
        return instance;
    }

    private static final String TAG = "d";

    /**
     * The type parameter named Drawable hides android.graphics.drawable.Drawable inside this
     * class. Both callbacks only forward to the optional inner listener and return false.
     * Returning false lets Glide still apply the error drawable or the image to the target itself.
     */
    static class ImageLoadListener<Drawable> implements RequestListener<Drawable> {
        private Context context;
        private String url;
        private ImageView imageView;
        private RequestOptions options;
        private long signature = 0;
        private RequestListener<Drawable> listener;

        public ImageLoadListener(Context context, String url, ImageView imageView, RequestOptions options) {
            this.context = context;
            this.url = url;
            this.imageView = imageView;
            this.options = options;
        }

        public ImageLoadListener(Context context, String url, ImageView imageView, RequestOptions options, long signature) {
            this.context = context;
            this.url = url;
            this.imageView = imageView;
            this.options = options;
            this.signature = signature;
        }

        public ImageLoadListener(Context context, String url, ImageView imageView, RequestOptions options, RequestListener<Drawable> lis) {
            this.context = context;
            this.url = url;
            this.imageView = imageView;
            this.options = options;
            listener = lis;
        }

        @Override
        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
            if (listener != null) {
                listener.onLoadFailed(e, model, target, isFirstResource);
            }
            return false;
        }

        @Override
        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
            if (listener != null) {
                listener.onResourceReady(resource, model, target, dataSource, isFirstResource);
            }
            return false;
        }
    }

    /**
     * A null context ends the call quietly. The caller's listener is attached as given. If the
     * main request fails, Glide runs the error request, which reloads the same url and options
     * under the key getSignature() + 1. That key differs from the main request's, so the retry
     * uses a separate cache entry.
     */
    public void loadWithOptions(Context context, String url, ImageView imageView, RequestOptions options, @Nullable RequestListener<Drawable> listener) {
        if (context == null) {
            return;
        }

        Glide.with(context)
                .load(url)
                .apply(options)
                .addListener(listener)
                .error(Glide.with(context)
                        .load(url)
                        .apply(options)
                        .signature(new ObjectKey(getSignature() + 1)))
                .into(imageView);
    }


    /**
     * 加载网络图片
     */
    private void loadWithDefaults(Context context, String url, ImageView imageView) {
        if (context == null) {
            return;
        }

        RequestOptions options = new RequestOptions()
                .placeholder(placeholderRes)
                .error(errorRes);

        loadWithOptions(context, url, imageView, options, new ImageLoadListener<>(context, url, imageView, options));
    }


    /**
     * Clears both resource ids and returns this, so a chained call starts from no placeholder and
     * no error image.
     */
    public ImageLoader reset() {
        placeholderRes = 0;
        errorRes = 0;
        return this;
    }


    /**
     * 使用默认的占位图和错误图加载网络图片
     */
    public void loadWithDefaultOptions(Context context, String url, ImageView imageView) {
        if (context == null) {
            return;
        }

        // The options are built when this method is called, so they capture the current
        // placeholderRes and errorRes values.
        RequestOptions options = new RequestOptions()
                .placeholder(placeholderRes)
                .error(errorRes);
        loadWithOptions(context, url, imageView, options, new ImageLoadListener<>(context, url, imageView, options));
    }

    /**
     * 使用指定的占位图和错误图加载网络图片
     */
    public void loadWithDrawables(Context context, String url, ImageView imageView, Drawable placeholder, Drawable error) {
        if (context == null) {
            return;
        }

        // The given drawables are used instead of the shared resource ids, and those ids are left
        // unchanged.
        RequestOptions options = new RequestOptions()
                .placeholder(placeholder)
                .error(error);
        loadWithOptions(context, url, imageView, options, new ImageLoadListener<>(context, url, imageView, options));
    }

    /**
     * downloadOnly fetches the source file into Glide's disk cache and reports the File to the
     * listener. preload starts the fetch without any view.
     */
    public void download(final Context context, final String url, final RequestListener<File> listener) {
        if (context == null) {
            return;
        }

        Glide.with(context)
                .downloadOnly()
                .load(url)
                .addListener(listener)
                .preload();
    }


    /**
     * 给图片加上圖圈
     */
    public void loadCenterCropCircle(Context context, String url, ImageView imageView) {
        if (context == null) {
            return;
        }

        // Priority.HIGH lets this request run ahead of normal-priority requests queued at the same
        // time.
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .circleCrop()
                .placeholder(placeholderRes)
                .error(errorRes)
                .priority(Priority.HIGH);
        loadWithOptions(context, url, imageView, options, new ImageLoadListener<>(context, url, imageView, options));
    }


    /**
     * 加上邊框和圓圈
     */
    public void loadWithBorder(Context context, String url, ImageView imageView, float borderWidth, @ColorInt int bordColor) {
        if (context == null) {
            return;
        }

        // CenterCrop runs first. CropCircleWithBorderTransformation then crops that result to a
        // circle and strokes the ring. borderWidth arrives in dp and is converted to pixels here.
        RequestOptions options = RequestOptions.bitmapTransform(new MultiTransformation<>(new CenterCrop(),
                new CropCircleWithBorderTransformation(DensityUtils.dpToPx(context, borderWidth), bordColor)))
                .placeholder(placeholderRes)
                .error(errorRes);
        loadWithOptions(context, url, imageView, options, new ImageLoadListener<>(context, url, imageView, options));
    }

    /**
     * 加载网络图片，并重设大小
     */
    public void loadResized(Context context, String url, ImageView imageView, int width, int height) {
        if (context == null) {
            return;
        }

        // override fixes the decoded size at width × height pixels instead of the ImageView's
        // measured size.
        RequestOptions options = new RequestOptions()
                .placeholder(placeholderRes)
                .error(errorRes)
                .override(width, height)
                .priority(Priority.HIGH);
        loadWithOptions(context, url, imageView, options, new ImageLoadListener<>(context, url, imageView, options));
    }



    /**
     * 不缓存
     */
    public void loadNoCache(Context context, String url, ImageView imageView) {
        if (context == null) {
            return;
        }

        // With both the memory and disk caches skipped, every call fetches the url again.
        RequestOptions options = new RequestOptions()
                .placeholder(placeholderRes)
                .error(errorRes)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE);
        loadWithOptions(context, url, imageView, options, new ImageLoadListener<>(context, url, imageView, options));
    }

    /**
     * 圆角图
     */
    public void loadRounded(Context context, String url, ImageView imageView, float radius) {
        if (context == null) {
            return;
        }

        // The radius is converted from dp to pixels, with margin 0 and all four corners rounded.
        RequestOptions options = RequestOptions.bitmapTransform(new MultiTransformation<>(new CenterCrop(),
                new RoundedCornersTransformation(DensityUtils.dpToPx(context, radius), 0, RoundedCornersTransformation.CornerType.ALL)))
                .placeholder(placeholderRes)
                .error(errorRes);
        loadWithOptions(context, url, imageView, options, new ImageLoadListener<>(context, url, imageView, options));
    }

    /**
     * 圆角图
     */
    public void loadRoundedWithType(Context context,  String url, ImageView imageView, float radius, RoundedCornersTransformation.CornerType type) {
        if (context == null) {
            return;
        }

        // Same as loadRounded except that type chooses which corners get rounded.
        RequestOptions options = RequestOptions.bitmapTransform(new MultiTransformation<>(new CenterCrop(),
                new RoundedCornersTransformation(DensityUtils.dpToPx(context, radius), 0, type)))
                .placeholder(placeholderRes)
                .error(errorRes);
        loadWithOptions(context, url, imageView, options, new ImageLoadListener<>(context, url, imageView, options));
    }

    /**
     * 圆角图
     */
    public void loadRoundedCorners(Context context, String url, ImageView imageView, float radius) {
        if (context == null) {
            return;
        }

        // Uses Glide's own RoundedCorners, which rounds all four corners with one pixel radius.
        RequestOptions options = RequestOptions.bitmapTransform(new MultiTransformation<>(new CenterCrop(),
                new RoundedCorners(DensityUtils.dpToPx(context, radius))))
                .placeholder(placeholderRes)
                .error(errorRes);
        loadWithOptions(context, url, imageView, options, new ImageLoadListener<>(context, url, imageView, options));
    }

    /**
     * 剪切为方形
     */
    public void loadSquare(Context context, String url, ImageView imageView) {
        if (context == null) {
            return;
        }

        // CenterCrop fills the target size first, then CropSquareTransformation crops to a square
        // whose side is the larger dimension.
        RequestOptions options = RequestOptions.bitmapTransform(new MultiTransformation<>(new CenterCrop(),
                new CropSquareTransformation()))
                .placeholder(placeholderRes)
                .error(errorRes);
        loadWithOptions(context, url, imageView, options, new ImageLoadListener<>(context, url, imageView, options));
    }


    /**
     * 预加载图片
     */
    public void preload(Context context, String url) {
        if (context == null) {
            return;
        }

        // preload loads the image at its original size into Glide's caches without a target view.
        Glide.with(context).load(url).preload();
    }

    /**
     * 获取时间戳
     */
    public long getSignature() {
        return signature;
    }

    /**
     * 用当前时间刷新签名，使同一张图片重新加载
     */
    public void refreshSignature() {
        // Later loadWithCurrentSignature calls use a new cache key and so miss copies cached under
        // the old one. loadWithOptions reads the signature only for its fallback key.
        this.signature = System.currentTimeMillis();
    }


    /**
     * 使用当前签名加载
     */
    public void loadWithCurrentSignature(Context context, String url, ImageView imageView) {
        // Passes the field's value as it is at call time.
        loadWithSignature(context, url, imageView, signature);
    }

    /**
     * 加载更新图片,签名不同缓存的图片就不同
     */
    public void loadWithSignature(Context context, String url, ImageView imageView, long signa) {
        if (context == null) {
            return;
        }

        RequestOptions options = new RequestOptions().placeholder(placeholderRes).error(errorRes);
        // The main request is keyed by signa, but the fallback uses the instance signature plus
        // one, not signa plus one. For example, with a signature of 1000 passed as signa, the main
        // request uses 1000 and the fallback uses 1001.
        Glide.with(context)
                .load(url)
                .apply(options)
                .signature(new ObjectKey(signa))
                .addListener(new ImageLoadListener<Drawable>(context, url, imageView, options, signa))
                .error(Glide.with(context)
                        .load(url)
                        .apply(options)
                        .signature(new ObjectKey(getSignature() + 1)))
                .into(imageView);
    }

    /**
     * 设置加载失败的图片
     */
    public ImageLoader withErrorImage(int errorImage) {
        // Returns this for chaining, as in
        // getInstance().withErrorImage(id).loadWithDefaultOptions(...). The value also stays set
        // for every later call.
        this.errorRes = errorImage;
        return this;
    }

    /**
     * 设置网络加载的占位图
     */
    public ImageLoader withPlaceholderImage(int placeholderImage) {
        // Like withErrorImage, the placeholder stays in effect for every later load on this
        // instance until reset is called.
        this.placeholderRes = placeholderImage;
        return this;
    }
}
