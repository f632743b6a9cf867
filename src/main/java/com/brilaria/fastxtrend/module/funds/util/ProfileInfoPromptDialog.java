/*
 * Bottom dialog listing a group of profile documents the user still has to supply, built and shown
 * as soon as it is constructed. SplitDocAdapter renders the group's documents with the given
 * poiStatus and reports upload and view taps through DocActionListener, which routes each tap by
 * picture type 1, 2 or 3 to a profile activity. For an existing picture of type 1 or 2, the upload
 * path first asks the server for a commit count and then opens the matching upload screen with it.
 * The dialog is dismissed after each route, and in that upload case only once the response
 * arrives.
 */
package com.brilaria.fastxtrend.module.funds.util;

import android.app.Dialog;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brilaria.fastxtrend.base.BaseActivity;
import com.brilaria.fastxtrend.module.funds.adapter.SplitDocAdapter;
import com.brilaria.fastxtrend.module.me.entity.DocumentGroup;
import com.brilaria.fastxtrend.module.profile.activity.FVPoiFirstAct;
import com.brilaria.fastxtrend.module.profile.activity.FVPorFirstAct;
import com.brilaria.fastxtrend.module.profile.activity.FVProfileUploadIdAct;
import com.brilaria.fastxtrend.module.profile.activity.FVProfileUploadOneAct;
import com.brilaria.fastxtrend.module.profile.activity.FVProfileUploadPorAct;
import com.brilaria.fastxtrend.module.profile.activity.FVSofFirstAct;
import com.brilaria.fastxtrend.module.profile.activity.FvProfileReviewAct;
import com.brilaria.fastxtrend.net.http.HttpHelper;
import com.brilaria.fastxtrend.net.http.HttpResponse;
import com.brilaria.fastxtrend.net.http.JsonCallback;
import com.brilaria.fastxtrend.tools.EventTracker;
import com.brilaria.trade211.R;

import app.funds.CardVerifyInfo;
import app.funds.SupportPic;


import java.util.HashMap;
import listener.ViewClickListener;

public class ProfileInfoPromptDialog {

    BaseActivity activity;
    Dialog dialog;
    /**
     * Supplies the title and the document rows; it has to be non-null at construction, since
     * bindViews reads it at once.
     */
    DocumentGroup profile;
    String nationalityId;
    int poiStatus;

    public ProfileInfoPromptDialog(BaseActivity activity, DocumentGroup profile, String nationalityId, int poiStatus) {
        this.activity = activity;
        this.profile = profile;
        this.nationalityId = nationalityId;
        this.poiStatus = poiStatus;

        dialog = new Dialog(activity, R.style.dialog_Translucent_NoTitle);
        View view = View.inflate(activity, R.layout.dialog_need_wirte_informtion, null);
        dialog.setContentView(view);
        Window window = dialog.getWindow();

        DisplayMetrics display = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(display);

        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;

        window.setGravity(Gravity.BOTTOM);
        bindViews(dialog);
        // Back press can close it; showing and the tracking event happen in the constructor, so
        // each new instance appears right away and there is no separate show method.
        dialog.setCancelable(true);
        dialog.show();
        EventTracker.track(activity, "wd_other_doc_show");
    }

    private void bindViews(Dialog dialog) {
        /* 设置内容 */
        ImageView close = dialog.findViewById(R.id.iv_close);
        TextView tvTitle = dialog.findViewById(R.id.tv_title);
        View top = dialog.findViewById(R.id.view_top);
        RecyclerView recyclerView = dialog.findViewById(R.id.recyclerview);

        tvTitle.setText(profile.getTitle());
        SplitDocAdapter splitDocAdapter = new SplitDocAdapter(activity, profile.getDocumentListModels(), poiStatus);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(splitDocAdapter);
        splitDocAdapter.setDocListener(new SplitDocAdapter.DocActionListener() {

            @Override
            public void onUpload(int picType, int cardType, SupportPic obj) {
                // Type 1 or 2 with no stored picture starts the first-step screen and closes at
                // once; with a picture, the dialog stays open until openUploadPage's response
                // closes it.
                if (picType == 1) {
                    if (obj == null) {
                        // 未上传
                        FVPoiFirstAct.start(activity);
                        dialog.dismiss();
                    } else {
                        // 已上传 拼装信息跳转
                        openUploadPage(CardVerifyInfo.STATUS_1, cardType, obj);
                    }

                } else if (picType == 2) {
                    if (obj == null) {
                        // 未上传
                        FVPorFirstAct.start(activity);
                        dialog.dismiss();
                    } else {
                        // 已上传 拼装信息跳转
                        openUploadPage(CardVerifyInfo.STATUS_2, cardType, obj);
                    }

                } else if (picType == 3) {
                    // Type 3 opens the same screen whether or not a picture exists; any other type
                    // does nothing and leaves the dialog open.
                    FVSofFirstAct.start(activity);
                    dialog.dismiss();
                }
            }

            @Override
            public void onView(int picType, int cardType, SupportPic obj) {
                if (picType == 1) {
                    FvProfileReviewAct.startWithUpload(activity, CardVerifyInfo.STATUS_1, cardType, obj);
                } else if (picType == 2) {
                    FvProfileReviewAct.startWithUpload(activity, CardVerifyInfo.STATUS_2, cardType, obj);
                } else if (picType == 3) {
                    FVSofFirstAct.start(activity);
                }
                // Unlike upload, viewing dismisses for every type, including unknown ones that
                // open nothing.
                dialog.dismiss();
            }
        });

        // The top area dismisses without the tracking event that the close icon sends.
        top.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                dialog.dismiss();
            }
        });
        close.setOnClickListener(v -> onCloseClick(dialog, v));
    }

    private void onCloseClick(Dialog dialog, View v) {
        dialog.dismiss();
        EventTracker.track(activity, "wd_other_doc_x");
    }

    /**
     * 打开上传页面
     */
    public void openUploadPage(int type, int cardType, SupportPic supportPic) {

        HashMap<String, String> hashMap = new HashMap<>();
        // The type is sent as a string under picType, e.g. 2 becomes "2".
        hashMap.put("picType", String.valueOf(type));
        HttpHelper.enqueueWithParams("/user/profile/check/commit/num", hashMap
                , new JsonCallback<Integer>() {
                    @Override
                    public void onResult(HttpResponse<Integer> resp) {
                        // A failed call or null data leaves the count at 0, and the upload screen
                        // still opens with that 0.
                        int uploadNum = 0;

                        if (resp.isSuccess() && resp.getData() != null) {
                            uploadNum = resp.getData();
                        }
                        // type is compared with the literals 1 and 2; any other value opens
                        // nothing but still dismisses the dialog.
                        if (type == 1) {
                            // getBack() is read here, so supportPic has to be non-null for type 1;
                            // 1 picks the ID upload screen and any other value the single upload
                            // screen, and only type 1 screens receive nationalityId.
                            if (supportPic.getBack() == 1) {
                                FVProfileUploadIdAct.startWithCardType(activity, supportPic, cardType, nationalityId, "", uploadNum);
                            } else {
                                FVProfileUploadOneAct.launchWithCardType(activity, supportPic, cardType, nationalityId, "", uploadNum);
                            }

                        } else if (type == 2) {
                            FVProfileUploadPorAct.launchWithCardType(activity, supportPic, cardType, "", uploadNum);
                        }

                        dialog.dismiss();

                    }
                });
    }
}
