/*
 * Provides the same upload slot as FvUploadImageView with another layout. Each constructor defers
 * to the parent, which calls this class's inflateLayout before initViews, so
 * fv_profile_upload_image_view_sof must contain the same view ids.
 */
package com.brilaria.fastxtrend.module.profile.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brilaria.trade211.R;

/**
 * 文件上传 SOF 样式
 */
public class FvUploadImageViewSof extends FvUploadImageView {
    public FvUploadImageViewSof(@NonNull Context context) {
        super(context);
    }

    public FvUploadImageViewSof(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public FvUploadImageViewSof(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void inflateLayout() {
        LayoutInflater.from(getContext()).inflate(R.layout.fv_profile_upload_image_view_sof, this);
    }
}
