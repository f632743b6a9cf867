/*
 * Shows a recharge order's amount, status, creation time, notes and order number in a fixed-size
 * dialog that cannot be cancelled, with an original/translated toggle for the notes. bindViews
 * fills the views first, and setupTranslate then derives the remark from the note view, so the
 * constructor must keep that order. Showing waits for the activity's attach callback. The
 * translation state is kept only as the tag on translateLabel, which setTranslateStatus writes and
 * the click and result handlers read.
 */
package com.brilaria.fastxtrend.module.me.utils;

import android.app.Dialog;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;


import com.brilaria.fastxtrend.base.BaseActivity;
import com.brilaria.fastxtrend.entity.translate.TranslateObj;
import com.brilaria.fastxtrend.module.me.entity.RechargeOrder;
import com.brilaria.fastxtrend.tools.DialogToastUtils;
import com.brilaria.fastxtrend.tools.EventTracker;
import com.brilaria.fastxtrend.tools.InputViewUtils;
import com.brilaria.fastxtrend.tools.NumberUtils;
import com.brilaria.fastxtrend.tools.NumberUtils2;
import com.brilaria.fastxtrend.tools.StringUtils;
import com.brilaria.fastxtrend.tools.TimeUtils;
import com.brilaria.fastxtrend.tools.TranslateHelper;
import com.brilaria.fastxtrend.tools.WindowUtils;
import com.brilaria.trade211.R;
import logging.Logger;
import listener.ViewClickListener;

/**
 * 充值详情
 */
public class FundReverseDetailDialog {
    private static final String TAG = "l";
    // 正在翻译
    public static final int STATUS_LOADING = 1;
    // 已翻译
    public static final int STATUS_TRANSLATED = 2;
    // 原文
    public static final int STATUS_ORIGINAL = 3;
    // 什么都没有
    public static final String EMPTY_PLACEHOLDER = "--";

    private BaseActivity activity;
    private RechargeOrder order;
    private Dialog dialog;

    // 上半部分数据
    private TextView amountView;
    private TextView statusDescView;
    private TextView depositTimeView;
    private TextView detailsIdView;

    // 备注、翻译等控件
    private TextView notesView;
    private TextView translateLabel;
    private ImageView translateStatusIcon;
    private LinearLayout translateLayout;

    public FundReverseDetailDialog(BaseActivity baseActivity,
                                   RechargeOrder obj) {
        this.activity = baseActivity;
        this.order = obj;
        this.dialog = new Dialog(baseActivity, R.style.dialog_trade);
        this.dialog.setContentView(View.inflate(baseActivity, R.layout.dialog_fund_reverse_detail, null));
        DialogToastUtils.setWindowWidth(dialog.getWindow(), R.dimen.margin_400dp);
        bindViews(dialog);
        setupTranslate();
        // Back presses and outside touches do not close it; the close icon is the way out.
        this.dialog.setCancelable(false);
        EventTracker.track(baseActivity, "detail_deposit_record");

        BaseActivity.OnAttachedToWindowListener attachListener = new BaseActivity.OnAttachedToWindowListener() {
            @Override
            public void onAttachedToWindow() {
                // Runs once the activity reports its window is attached, wrapping show() with the
                // window helper calls before and after.
                WindowUtils.beforeShow(dialog.getWindow());
                dialog.show();
                WindowUtils.afterShow(dialog.getWindow());
                WindowUtils.afterShow(dialog.getWindow());
            }
        };

        // With a BaseActivity the show is handed to the activity's attach listeners; the else
        // branch would show at once.
        if (baseActivity instanceof BaseActivity) {
            InputViewUtils.getBaseActivity(baseActivity).addAttachListener(attachListener);
        } else {
            attachListener.onAttachedToWindow();
        }
    }

    /**
     * 绑定控件
     */
    private void bindViews(Dialog dialog) {
        amountView = dialog.findViewById(R.id.tv_money_amount);
        statusDescView = dialog.findViewById(R.id.tv_status_desc);
        depositTimeView = dialog.findViewById(R.id.tv_deposit_time);
        notesView = dialog.findViewById(R.id.tv_detail_notes);
        // 翻译
        translateLayout = dialog.findViewById(R.id.ll_translate);
        translateLabel = dialog.findViewById(R.id.tv_more_translate);
        translateStatusIcon = dialog.findViewById(R.id.iv_translate_status);
        // 订单id
        detailsIdView = dialog.findViewById(R.id.tv_details_id_text);


        // The currency symbol is prefixed to the locale-formatted amount.
        amountView.setText(order.getSymbol() + NumberUtils.formatLocalized(order.getAmount()));

        // String comparison: "3" and "11" get color_FF4164, and any other status, null included,
        // is white.
        if ("3".equals(order.getStatus()) || "11".equals(order.getStatus())) {
            statusDescView.setTextColor(dialog.getContext().getResources().getColor(R.color.color_FF4164));
        } else {
            statusDescView.setTextColor(dialog.getContext().getResources().getColor(R.color.white));
        }


        // The amount remark takes priority over the fail reason. EMPTY_PLACEHOLDER is the default
        // given to valueOrDefault, and it is the value setupTranslate strips to decide whether
        // translation is offered.
        if (!StringUtils.isEmpty(order.getAmountRemark())) {
            notesView.setText(NumberUtils2.valueOrDefault(order.getAmountRemark(), EMPTY_PLACEHOLDER));
        } else {
            notesView.setText(NumberUtils2.valueOrDefault(order.getFailReason(), EMPTY_PLACEHOLDER));
        }
        statusDescView.setText(order.getStatusDesc());
        depositTimeView.setText(TimeUtils.formatTime(activity, order.getCreateTime()));

        // 订单id
        if (StringUtils.isNotEmpty(order.getOrderNum())) {
            // No visibility is changed here; an empty order number leaves the view's text as
            // inflated.
            detailsIdView.setText(order.getOrderNum());
        }

        ImageView closeView = dialog.findViewById(R.id.img_fund_detail_close);
        closeView.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View arg0) {
                dialog.dismiss();
            }
        });
    }

    /**
     * 处理翻译
     */
    private void setupTranslate() {
        // Removes every "--" occurrence, so a note holding only the placeholder becomes empty and
        // hides the translate row. The result is the original text restored later.
        String remark = StringUtils.nullToEmpty(notesView.getText()).replaceAll(EMPTY_PLACEHOLDER, "");
        if (!TextUtils.isEmpty(remark)) {
            EventTracker.track(activity, "transfer_translate_show");
        }
        translateLayout.setVisibility(TextUtils.isEmpty(remark) ? View.GONE : View.VISIBLE);
        TranslateHelper helper = new TranslateHelper();
        // One helper and the original remark are captured for every click. The STATUS_ORIGINAL
        // call after this seeds the label tag before any click reads it.
        View.OnClickListener translate = theView -> onTranslateClick(remark, helper, theView);
        // 设置为原文
        setTranslateStatus(STATUS_ORIGINAL);
        translateLayout.setOnClickListener(translate);
    }

    /**
     * 翻译结束
     */
    private boolean onTranslateResult(String remark, Message msg) {
        // Success shows the translated text; anything else in msg.obj is a failure that shows a
        // toast and reverts to the remark. Returns false either way.
        if (msg.obj instanceof TranslateObj) {
            TranslateObj translateObj = (TranslateObj) msg.obj;
            notesView.setText(StringUtils.nullToEmpty(translateObj.getTranslatedText()));
            setTranslateStatus(STATUS_TRANSLATED);
        } else {
            EventTracker.track(activity, "transfer_translate_fail_toast");
            activity.showToast(activity.getResources().getString(R.string.s11_16));
            notesView.setText(StringUtils.nullToEmpty(remark));
            setTranslateStatus(STATUS_ORIGINAL);
        }
        return false;
    }

    /**
     * 点击翻译
     */
    private void onTranslateClick(String remark, TranslateHelper helper, View view) {
        int id = view.getId();
        if (id == R.id.ll_translate) {
            EventTracker.track(activity, "transfer_translate_click");
            Logger.debug(TAG, "点击翻译");
            // A missing or non-numeric tag defaults to STATUS_LOADING, which blocks a new request.
            int status = NumberUtils2.parseInt(translateLabel.getTag(), STATUS_LOADING);
            if (status == STATUS_TRANSLATED) {
                setTranslateStatus(STATUS_ORIGINAL);
                notesView.setText(StringUtils.nullToEmpty(remark));
            } else {
                // setTranslateStatus returns its argument, so only STATUS_ORIGINAL continues.
                // While STATUS_LOADING is stored, further taps send nothing.
                status = setTranslateStatus(status);
                if (status != STATUS_LOADING) {
                    setTranslateStatus(STATUS_LOADING);
                    // Sends the note as displayed with "--" removed; in the original state this
                    // matches the captured remark.
                    helper.translate(dialog,
                            StringUtils.nullToEmpty(notesView.getText()).replaceAll(EMPTY_PLACEHOLDER, ""),
                            msg -> onTranslateResult(remark, msg));
                }
            }
        }
    }

    /**
     * 设置翻译的状态
     */
    public int setTranslateStatus(int status) {
        // Unknown values skip the label and icon updates but are still stored in the tag and
        // returned unchanged.
        if (STATUS_LOADING == status) {
            translateLabel.setText(activity.getResources().getString(R.string.s11_14));
            translateStatusIcon.setBackgroundResource(R.mipmap.icon_translate_original_16_16);
        } else if (STATUS_TRANSLATED == status) {
            translateLabel.setText(activity.getResources().getString(R.string.s11_15));
            translateStatusIcon.setBackgroundResource(R.mipmap.icon_translate_after_16_16);
            EventTracker.track(activity, "transfer_original_show");
        } else if (STATUS_ORIGINAL == status) {
            translateLabel.setText(activity.getResources().getString(R.string.s11_13));
            translateStatusIcon.setBackgroundResource(R.mipmap.icon_translate_original_16_16);
            EventTracker.track(activity, "transfer_original_click");
        }
        translateLabel.setTag(status);
        return status;
    }
}
