/*
 * Shows one image full screen on a black background, scaled to fit, and finishes on a tap; start
 * packs the url, local path and source flag into the intent.
 */
package com.brilaria.fastxtrend.module.openim.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Shows a chat picture full screen; a tap closes it. The picture is the remote url, or the local
 * file when fromLocal is set.
 */
public class ImageViewAttachActivity extends Activity {
    private static final String EXTRA_URL = "url";
    private static final String EXTRA_LOCAL_PATH = "localPath";
    private static final String EXTRA_FROM_LOCAL = "fromLocal";

    public static void start(Context context, String url, String localPath, boolean fromLocal) {
        Intent intent = new Intent(context, ImageViewAttachActivity.class);
        intent.putExtra(EXTRA_URL, url);
        intent.putExtra(EXTRA_LOCAL_PATH, localPath);
        intent.putExtra(EXTRA_FROM_LOCAL, fromLocal);
        // Starting an activity from a context that is not an activity needs a new task.
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImageView imageView = new ImageView(this);
        imageView.setBackgroundColor(Color.BLACK);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setOnClickListener(v -> finish());
        setContentView(imageView);
        Intent intent = getIntent();
        // Only one of the two strings is used: the local path when fromLocal is true, otherwise
        // the url; Glide loads either from the string.
        String source = intent.getBooleanExtra(EXTRA_FROM_LOCAL, false)
                ? intent.getStringExtra(EXTRA_LOCAL_PATH) : intent.getStringExtra(EXTRA_URL);
        Glide.with(this).load(source).into(imageView);
    }
}
