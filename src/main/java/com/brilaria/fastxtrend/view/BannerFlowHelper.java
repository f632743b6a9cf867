package com.brilaria.fastxtrend.view;

import android.app.Activity;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;

import com.bumptech.glide.Glide;

import s2.HeadTextModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps, per item id of a SignInFlowBannerView, the views that show that item, and fills them.
 */
public class BannerFlowHelper {
    public static class FlowInfo {
        public ImageView imageView;
        public AppCompatTextView textView;
        public HeadTextModel model;
    }

    private final Activity activity;
    public final Map<String, FlowInfo> infos = new HashMap<>();

    public BannerFlowHelper(Activity activity, List<HeadTextModel> items) {
        this.activity = activity;
        setItems(items);
    }

    /** One FlowInfo per id; entries of ids no longer listed are dropped. */
    public void setItems(List<HeadTextModel> items) {
        Map<String, FlowInfo> kept = new HashMap<>();
        if (items != null) {
            for (HeadTextModel item : items) {
                FlowInfo info = infos.get(item.getId());
                kept.put(item.getId(), info != null ? info : new FlowInfo());
            }
        }
        infos.clear();
        infos.putAll(kept);
    }

    /** Shows the item's text and loads its head picture into the item's views. */
    public void bindItem(HeadTextModel item) {
        FlowInfo info = infos.get(item.getId());
        if (info == null) {
            return;
        }
        if (info.textView != null) {
            info.textView.setText(item.getText());
        }
        if (info.imageView != null && item.getHeadUrl() != null && activity != null && !activity.isDestroyed()) {
            Glide.with(activity).load(item.getHeadUrl()).circleCrop().into(info.imageView);
        }
    }
}
