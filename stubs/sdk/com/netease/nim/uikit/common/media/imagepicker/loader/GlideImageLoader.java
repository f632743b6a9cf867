// Stand-in for the NetEase NIM UIKit's GlideImageLoader: loads through Glide keeping the image's
// transparency (no placeholder background, ARGB_8888 decoding).
package com.netease.nim.uikit.common.media.imagepicker.loader;

import android.app.Activity;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.request.RequestOptions;

public class GlideImageLoader {
    /** model: a drawable resource id or an image URL or path. */
    public static void loadWithTransparency(Activity activity, Object model, ImageView imageView) {
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) return;
        Glide.with(activity).load(model).apply(new RequestOptions().format(DecodeFormat.PREFER_ARGB_8888)).into(imageView);
    }
}
