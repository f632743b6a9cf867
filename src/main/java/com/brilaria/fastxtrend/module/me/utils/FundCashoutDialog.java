/*
 * Shows one withdrawal record in a non-cancelable dialog: amount, status, time, order number and
 * remark, plus a button that translates the remark and switches back. The constructor binds the
 * views, prepares translation, then shows the dialog through BaseActivity's attach listener. The
 * translation state lives only in the tag of translateText. onTranslateClick reads that tag to
 * decide what to do, and setTranslateStatus writes it and updates the label and icon. The remark
 * as first shown is captured once in setupTranslate and restored on switching back or when
 * translation fails.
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
import com.brilaria.fastxtrend.module.me.entity.CashOutRecord;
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
 * 金额交易记录详情弹框（提现）
 */
public class FundCashoutDialog {
    /**
     * Log tag passed to Logger in onTranslateClick.
     */
    private static final String TAG = "f";
    private BaseActivity activity;
    private CashOutRecord detailObj;
    private Dialog dialog;
    private TextView statusView;
    private TextView amountView;
    private TextView timeView;
    private TextView notesView;
    private LinearLayout translateLayout;
    private TextView translateText;
    private ImageView translateIcon;
    /**
     * These values are stored as the tag on translateText and read back with
     * NumberUtils2.parseInt.
     */
    public static final int STATUS_TRANSLATING = 1;
    public static final int STATUS_TRANSLATED = 2;
    public static final int STATUS_ORIGINAL = 3;
    /**
     * Shown when there is no remark, and stripped again before translating.
     */
    public static final String EMPTY_PLACEHOLDER = "--";
    private TextView idView;

    /**
     * 弹框初始化 构造函数
     *
     * @param activity 传入activity
     * @param bean     弹框数据对象
     */
    public FundCashoutDialog(BaseActivity activity, CashOutRecord bean) {
        // bindViews must run before setupTranslate, which reads the remark text that bindViews
        // puts into notesView.
        this.activity = activity;
        this.detailObj = bean;
        dialog = new Dialog(this.activity, R.style.dialog_trade);
        dialog.setContentView(View.inflate(activity, R.layout.dialog_fund_cashout_reverse_detail, null));
        DialogToastUtils.setWindowWidth(dialog.getWindow(), R.dimen.margin_400dp);
        bindViews(dialog);
        setupTranslate();
        // Not cancelable, so back press does not close it; only the close image does.
        dialog.setCancelable(false);
        EventTracker.track(activity, "");
        // Showing is deferred to BaseActivity's attach listener, and WindowUtils calls wrap
        // dialog.show.
        BaseActivity.OnAttachedToWindowListener listener = new BaseActivity.OnAttachedToWindowListener() {
            @Override
            public void onAttachedToWindow() {
                WindowUtils.beforeShow(dialog.getWindow());
                dialog.show();
                WindowUtils.afterShow(dialog.getWindow());
                WindowUtils.afterShow(dialog.getWindow());
            }
        };
        if (activity instanceof BaseActivity) {
            InputViewUtils.getBaseActivity(activity).addAttachListener(listener);
        } else {
            listener.onAttachedToWindow();
        }
    }

    /**
     * 绑定元素
     */
    private void bindViews(Dialog dialog) {
        // All fields are bound from detailObj once, when the dialog is built; later changes to the
        // record are not reflected.
        amountView = dialog.findViewById(R.id.tv_money_amount);
        statusView = dialog.findViewById(R.id.tv_status_desc);
        timeView = dialog.findViewById(R.id.tv_deposit_time);
        notesView = dialog.findViewById(R.id.tv_detail_notes);
        translateLayout = dialog.findViewById(R.id.ll_translate);
        translateText = dialog.findViewById(R.id.tv_more_translate);
        translateIcon = dialog.findViewById(R.id.iv_translate_status);
        idView = dialog.findViewById(R.id.tv_details_id_text);

        // Amount text is the record's symbol followed by the localized amount.
        amountView.setText(detailObj.getSymbol() + NumberUtils.formatLocalized(detailObj.getAmount()));
        // Only status "3" gets the color_FF4164 color; every other status is white.
        if ("3".equals(detailObj.getStatus())) {
            statusView.setTextColor(dialog.getContext().getResources().getColor(R.color.color_FF4164));
        } else {
            statusView.setTextColor(dialog.getContext().getResources().getColor(R.color.white));
        }
        if (!StringUtils.isEmpty(detailObj.getRemark())) {
            // valueOrDefault is given EMPTY_PLACEHOLDER as the default; setupTranslate strips that
            // placeholder out again.
            notesView.setText(NumberUtils2.valueOrDefault(detailObj.getRemark(), EMPTY_PLACEHOLDER));
        } else {
            notesView.setText(NumberUtils2.valueOrDefault(detailObj.getRemark(), EMPTY_PLACEHOLDER));
        }
        statusView.setText(detailObj.getStatusDesc());
        timeView.setText(TimeUtils.formatTime(activity, detailObj.getWithdrawTime()));
        // If there is no order number, the id view keeps whatever text the layout gives it.
        if (StringUtils.isNotEmpty(detailObj.getOrderNum()))
            idView.setText(detailObj.getOrderNum());


        ImageView img = dialog.findViewById(R.id.img_fund_detail_close);
        img.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Hides the translate button when the remark is empty. For example, an empty remark shows
     * "--", which strips to "", so the layout becomes GONE. The stripped text is captured as the
     * original, to be restored later.
     */
    private void setupTranslate() {
        String s2TranslateText = StringUtils.nullToEmpty(notesView.getText()).replaceAll(EMPTY_PLACEHOLDER, "");
        if (!TextUtils.isEmpty(s2TranslateText)) {
            EventTracker.track(activity, "transfer_translate_show");
        }
        translateLayout.setVisibility(TextUtils.isEmpty(s2TranslateText) ? View.GONE : View.VISIBLE);
        // One helper is shared by every click in this dialog.
        TranslateHelper translateHelper = new TranslateHelper();
        View.OnClickListener translateClickListener = v -> onTranslateClick(s2TranslateText, translateHelper, v);
        // Starts in ORIGINAL, so the first tap reads 3 from the tag and begins a translation.
        setTranslateStatus(STATUS_ORIGINAL);
        translateLayout.setOnClickListener(translateClickListener);
    }

    /**
     * A TranslateObj in msg.obj means success. Any other value is treated as failure, which shows
     * a toast, restores the original remark and resets the button. The method always returns
     * false.
     */
    private boolean onTranslateResult(String originalText, Message msg) {
        if (msg.obj instanceof TranslateObj) {
            TranslateObj translateObj = (TranslateObj) msg.obj;
            notesView.setText(StringUtils.nullToEmpty(translateObj.getTranslatedText()));
            setTranslateStatus(STATUS_TRANSLATED);
        } else {
            EventTracker.track(activity, "transfer_translate_fail_toast");
            activity.showToast(activity.getResources().getString(R.string.s11_16));
            notesView.setText(StringUtils.nullToEmpty(originalText));
            setTranslateStatus(STATUS_ORIGINAL);
        }
        return false;
    }

    /**
     * A tag that cannot be parsed counts as TRANSLATING. Tag 2 switches back to the original text.
     * Tag 3 re-applies ORIGINAL, sets TRANSLATING and starts a request. Tag 1 returns 1, so taps
     * during a pending request start nothing.
     */
    private void onTranslateClick(String originalText, TranslateHelper translateHelper, View v) {
        if (v.getId() == R.id.ll_translate) {
            EventTracker.track(activity, "transfer_translate_click");
            Logger.log(TAG, "点击翻译");
            int translateStatus = NumberUtils2.parseInt(translateText.getTag(), STATUS_TRANSLATING);
            if (translateStatus == STATUS_TRANSLATED) {
                setTranslateStatus(STATUS_ORIGINAL);
                notesView.setText(StringUtils.nullToEmpty(originalText));
            } else {
                translateStatus = setTranslateStatus(translateStatus);
                if (translateStatus != STATUS_TRANSLATING) {
                    setTranslateStatus(STATUS_TRANSLATING);
                    translateHelper.translate(dialog,
                            StringUtils.nullToEmpty(notesView.getText()).replaceAll(EMPTY_PLACEHOLDER, ""), msg -> onTranslateResult(originalText, msg));
                }
            }
        }
    }

    /**
     * 更新翻译按钮的文字和图标状态：翻译中、已翻译、原文
     *
     * @param translateStatus 翻译状态
     * @return 传入的翻译状态
     */
    public int setTranslateStatus(int translateStatus) {
        // Values other than the three constants leave the label and icon unchanged, but are still
        // stored in the tag and returned.
        if (STATUS_TRANSLATING == translateStatus) {
            translateText.setText(activity.getResources().getString(R.string.s11_14));
            translateIcon.setBackgroundResource(R.mipmap.icon_translate_original_16_16);
        } else if (STATUS_TRANSLATED == translateStatus) {
            translateText.setText(activity.getResources().getString(R.string.s11_15));
            translateIcon.setBackgroundResource(R.mipmap.icon_translate_after_16_16);
            EventTracker.track(activity, "transfer_original_show");
        } else if (STATUS_ORIGINAL == translateStatus) {
            translateText.setText(activity.getResources().getString(R.string.s11_13));
            translateIcon.setBackgroundResource(R.mipmap.icon_translate_original_16_16);
            EventTracker.track(activity, "transfer_original_click");
        }
        translateText.setTag(translateStatus);
        return translateStatus;
    }
}
