/*
 * Builds a detail dialog for one cash-out record, sizes it from the screen width, fills its labels
 * from the record, and offers cancellation and translation of the remark. The cancel button, shown
 * only when cancelStatus is 1 and reviewStatus is not 1, opens CancelWithdrawDialog for a record
 * without a positive parent id. For a positive parent id it first fetches the group's split
 * requests and then opens MergedCancelWithdrawDialog; both dialogs receive this dialog as their
 * parent. Translation state lives in translateButton's tag as one of the three STATUS constants,
 * which setTranslateStatus writes and onTranslateClicked reads to switch the notes between
 * original and translated text.
 */
package com.brilaria.fastxtrend.module.me.utils;

import android.app.Dialog;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brilaria.fastxtrend.base.BaseActivity;
import com.brilaria.fastxtrend.entity.translate.TranslateObj;
import com.brilaria.fastxtrend.module.me.entity.CashOutRecord;
import com.brilaria.fastxtrend.module.optiontrade.entity.WithdrawRequest;
import com.brilaria.fastxtrend.net.http.HttpHelper;
import com.brilaria.fastxtrend.net.http.HttpResponse;
import com.brilaria.fastxtrend.net.http.JsonCallback;
import com.brilaria.fastxtrend.tools.EventTracker;
import com.brilaria.fastxtrend.tools.InputViewUtils;
import com.brilaria.fastxtrend.tools.NumberUtils;
import com.brilaria.fastxtrend.tools.NumberUtils2;
import com.brilaria.fastxtrend.tools.StringUtils;
import com.brilaria.fastxtrend.tools.TimeUtils;
import com.brilaria.fastxtrend.tools.TranslateHelper;
import com.brilaria.fastxtrend.tools.WindowUtils;
import com.brilaria.trade211.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import logging.Logger;
import listener.ViewClickListener;

/**
 * 提现详情弹窗
 */
public class WithdrawDetailDialog {
    private static final String TAG = "t";

    /**
     * Translation states, stored as translateButton's tag by setTranslateStatus and read back in
     * onTranslateClicked.
     */
    public final static int STATUS_TRANSLATING = 1;
    public final static int STATUS_TRANSLATED = 2;
    public final static int STATUS_ORIGINAL = 3;
    /**
     * Shown for empty fields; every occurrence is removed from the notes before they are
     * translated.
     */
    public static final String PLACEHOLDER = "--";
    private TextView nameText;
    private TextView moneyLabel;
    private TextView moneyText;
    private TextView statusLabel;
    private TextView statusText;
    private TextView notesText;
    private TextView arriveAccountText;
    private View orderIdLayout;
    private TextView orderIdText;
    private TextView depositAccountText;
    private TextView depositTimeText;
    private TextView cancelWithdrawalButton;

    private LinearLayout translateLayout;
    private ImageView translateStatusIcon;
    private TextView translateButton;

    private TextView examineDateText;
    private LinearLayout examineDateLayout;
    private Dialog dialog;
    private BaseActivity activity;
    private CashOutRecord withdrawObj;

    public WithdrawDetailDialog(BaseActivity activity, CashOutRecord drawalObj) {
        this.activity = activity;
        this.withdrawObj = drawalObj;

        dialog = new Dialog(activity, R.style.dialog_trade);
        View view = View.inflate(activity, R.layout.dialog_fund_withdrawal_detail, null);
        dialog.setContentView(view);

        Window window = dialog.getWindow();
        // Without a window the constructor stops here: no views are bound, no listener is set and
        // the dialog is never shown.
        if (window == null) {
            return;
        }
        // 宽高样式等可以在这里设置
        WindowManager.LayoutParams attr = window.getAttributes();
        //设置屏幕同比
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        int screenWidth = dm.widthPixels;
        int dialogWidth = (int) activity.getResources().getDimension(R.dimen.margin_400dp);
        // If margin_400dp is 90% of the screen width or more, the width drops to 75% of the
        // screen; e.g. on a 1080px screen a 1000px dimension gives 1000 ≥ 972, so 810px, while an
        // 800px dimension is kept as is.
        if (dialogWidth >= (0.9 * screenWidth)) {
            attr.width = (int) (0.75 * screenWidth);
        } else {
            attr.width = dialogWidth;
        }
        // Height is the fixed margin_300dp dimension, whatever the screen size.
        attr.height = (int) activity.getResources().getDimension(R.dimen.margin_300dp);

        // bindViews must come before setupTranslate, which reads the notes text that bindViews
        // sets.
        bindViews(dialog);

        setupTranslate();
        dialog.setCancelable(false);


        EventTracker.track(activity, "detail_withdraw_record");

        BaseActivity.OnAttachedToWindowListener listener = new BaseActivity.OnAttachedToWindowListener() {

            @Override
            public void onAttachedToWindow() {
                WindowUtils.beforeShow(dialog.getWindow());
                dialog.show();
                WindowUtils.afterShow(dialog.getWindow());
                WindowUtils.afterShow(dialog.getWindow());
            }
        };
        // Showing waits for the activity to invoke this listener; this constructor has no
        // direct-show fallback.
        InputViewUtils.getBaseActivity(activity).addAttachListener(listener);
    }

    private void bindViews(final Dialog dialog) {
        nameText = dialog.findViewById(R.id.tv_detail_name);
        moneyLabel = dialog.findViewById(R.id.tv_label_money);
        moneyText = dialog.findViewById(R.id.tv_money_amount);
        statusLabel = dialog.findViewById(R.id.tv_label_status);
        statusText = dialog.findViewById(R.id.tv_status_desc);
        notesText = dialog.findViewById(R.id.tv_detail_notes);
        arriveAccountText = dialog.findViewById(R.id.tv_arrive_account);
        orderIdLayout = dialog.findViewById(R.id.ll_order_id);
        orderIdText = dialog.findViewById(R.id.tv_order_id);
        depositAccountText = dialog.findViewById(R.id.tv_deposit_account);
        depositTimeText = dialog.findViewById(R.id.tv_deposit_time);
        cancelWithdrawalButton = dialog.findViewById(R.id.text_cancle_withdrawal);
        translateLayout = dialog.findViewById(R.id.ll_translate);
        translateStatusIcon = dialog.findViewById(R.id.iv_translate_status);
        translateButton = dialog.findViewById(R.id.tv_more_translate);
        // 显示审核日期
        examineDateText = dialog.findViewById(R.id.tv_examine_date_text);
        examineDateLayout = dialog.findViewById(R.id.ll_examine_date);
        // getParentId() > 0 表示合并的提现，需要使用新的汇总撤销接口
        if (withdrawObj.getCancelStatus() == 1 && withdrawObj.getReviewStatus() != 1) {
            // Shown when cancelStatus is 1 and reviewStatus is anything but 1, e.g. 1/0 shows and
            // 1/1 hides; each showing is tracked.
            cancelWithdrawalButton.setVisibility(View.VISIBLE);
            EventTracker.track(activity, "withdrawal_detail_cancel_show");

        } else {
            cancelWithdrawalButton.setVisibility(View.GONE);
        }

        cancelWithdrawalButton.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View v) {

                EventTracker.track(activity, "revoke_withdraw");
                // A record with a parent id of 0 or less goes straight to the single cancel
                // dialog; a positive id first fetches the group's split requests.
                if (withdrawObj == null || withdrawObj.getParentId() <= 0) {
                    new CancelWithdrawDialog(activity, withdrawObj, dialog);
                } else {
                    Map<String, String> parms = new HashMap<String, String>();
                    // The parent id is sent as its decimal string, e.g. 57 becomes "57".
                    parms.put("parentId", withdrawObj.getParentId() + "");
                    HttpHelper.enqueueWithParams("/app/cashOut/aggregation/record", parms, new JsonCallback<List<WithdrawRequest>>() {
                        @Override
                        public void onResult(HttpResponse<List<WithdrawRequest>> response) {
                            // The merged dialog opens only with non-null data; otherwise the error
                            // text is toasted and nothing else opens. This dialog is passed as the
                            // parent, so a later successful cancel closes it too.
                            if (response.isSuccess() && response.getData() != null) {
                                new MergedCancelWithdrawDialog(activity, withdrawObj, response.getData(), dialog);
                            } else {
                                activity.showToast(response.getErrorInfo());
                            }
                        }

                        @Override
                        protected boolean runOnMainThread() {
                            return true;
                        }
                    });
                }
            }
        });
        moneyText.setText(withdrawObj.getSymbol() + NumberUtils.formatAmount(withdrawObj.getAmount()));
        // Statuses 3, 5, 8 and 9 get color_FF4164 and all others get white; the status is compared
        // in its string form.
        if ("3".equals(String.valueOf(withdrawObj.getStatus())) || "5".equals(String.valueOf(withdrawObj.getStatus()))
                || "8".equals(String.valueOf(withdrawObj.getStatus())) || "9".equals(String.valueOf(withdrawObj.getStatus()))) {
            statusText.setTextColor(dialog.getContext().getResources().getColor(R.color.color_FF4164));
        } else {
            statusText.setTextColor(dialog.getContext().getResources().getColor(R.color.white));
        }
        statusText.setText(withdrawObj.getStatusDesc());
        // Mode "9" shows the charge text as given; any other mode shows the symbol plus the
        // formatted charge amount.
        if ("9".equals(withdrawObj.getMode())) {
            depositAccountText.setText(withdrawObj.getChargeText());
        } else {
            depositAccountText.setText(withdrawObj.getSymbol() + NumberUtils.formatAmount(withdrawObj.getCharge()));
        }
        depositTimeText.setText(TimeUtils.formatTime(activity, withdrawObj.getWithdrawTime()));
        StringBuilder sb = new StringBuilder();
        // Method and card combine as follows: both empty gives "--", one empty gives the other
        // alone, and both present give "method(card)".
        if (TextUtils.isEmpty(withdrawObj.getMethodName()) && TextUtils.isEmpty(withdrawObj.getCardNo())) {
            sb.append(PLACEHOLDER);
        } else if (TextUtils.isEmpty(withdrawObj.getCardNo())) {
            sb.append(StringUtils.nullToEmpty(withdrawObj.getMethodName()));
        } else if (TextUtils.isEmpty(withdrawObj.getMethodName())) {
            sb.append(StringUtils.nullToEmpty(withdrawObj.getCardNo()));
        } else {
            sb.append(StringUtils.nullToEmpty(withdrawObj.getMethodName()));
            sb.append("(");
            sb.append(StringUtils.nullToEmpty(withdrawObj.getCardNo()));
            sb.append(")");
        }
        arriveAccountText.setText(sb.toString());
        orderIdText.setText(withdrawObj.getOrderNum());
        // Falls back to "--" through valueOrDefault; setupTranslate strips it, which hides the
        // translate row.
        notesText.setText(NumberUtils2.valueOrDefault(withdrawObj.getRemark(), PLACEHOLDER));

        // Handle time arrives as a string; only a value that parses above 0 is formatted, and 0 or
        // less shows "--".
        long handleTimeMillis = NumberUtils2.parseLong(withdrawObj.getHandleTime(), 0L);
        if (handleTimeMillis > 0) {
            examineDateText.setText(TimeUtils.formatTime(activity, Long.parseLong(withdrawObj.getHandleTime())));
        } else {
            examineDateText.setText(PLACEHOLDER);
        }


        // The close icon is looked up here rather than kept in a field, since only its click
        // handler needs it.
        ImageView closeView = dialog.findViewById(R.id.img_fund_detail_close);
        closeView.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                dialog.dismiss();
            }
        });
    }

    private void setupTranslate() {
        // Content is captured once: the notes with every "--" removed, e.g. "--" gives "" and
        // hides the row, and "a--b" gives "ab". It is shown again when reverting from a
        // translation.
        String content = StringUtils.nullToEmpty(notesText.getText()).replaceAll(PLACEHOLDER, "");
        translateLayout.setVisibility(TextUtils.isEmpty(content) ? View.GONE : View.VISIBLE);
        // One TranslateHelper serves every click on this dialog.
        final TranslateHelper translator = new TranslateHelper();
        final View.OnClickListener onClickListener = view -> onTranslateClicked(content, translator, view);
        // Sets the tag to STATUS_ORIGINAL before any click, so the first click starts a
        // translation.
        setTranslateStatus(WithdrawDetailDialog.STATUS_ORIGINAL);
        translateLayout.setOnClickListener(onClickListener);
    }

    /**
     * A TranslateObj in msg.obj shows the translated text and marks TRANSLATED; anything else
     * toasts s11_16, restores the captured content and marks ORIGINAL. It always returns false.
     */
    private boolean handleTranslateResult(String content, Message msg) {
        Object obj = msg.obj;
        if (obj instanceof TranslateObj) {
            TranslateObj transObj = (TranslateObj) obj;
            notesText.setText(StringUtils.nullToEmpty(transObj.getTranslatedText()));
            setTranslateStatus(WithdrawDetailDialog.STATUS_TRANSLATED);
        } else {
            activity.showToast(activity.getResources().getString(R.string.s11_16));
            notesText.setText(StringUtils.nullToEmpty(content));
            setTranslateStatus(WithdrawDetailDialog.STATUS_ORIGINAL);
        }
        return false;
    }

    private void onTranslateClicked(String content, TranslateHelper translator, View v) {
        // 翻译按钮
        if (v.getId() == R.id.ll_translate) {
            Logger.debug(TAG, "点击翻译");
            // The tag is parsed back to an int with 1 as the default. Tag 2 reverts to the
            // original. Tag 3 re-applies status 3, which is not TRANSLATING, so a request starts.
            // Tag 1 returns 1, so clicks during a translation are ignored.
            int state = NumberUtils2.parseInt(translateButton.getTag(), 1);
            if (state == WithdrawDetailDialog.STATUS_TRANSLATED) {
                setTranslateStatus(WithdrawDetailDialog.STATUS_ORIGINAL);
                notesText.setText(StringUtils.nullToEmpty(content));
            } else if (WithdrawDetailDialog.STATUS_TRANSLATING != setTranslateStatus(state)) {
                setTranslateStatus(WithdrawDetailDialog.STATUS_TRANSLATING);
                // The current notes text, with "--" removed, is sent; the callback keeps the
                // captured content for the failure fallback.
                translator.translate(dialog, StringUtils.nullToEmpty(notesText.getText()).replaceAll(PLACEHOLDER, ""), msg -> handleTranslateResult(content, msg));
            }
        }
    }

    /**
     * Updates the label and icon for the three known statuses, writes the tag for any value, and
     * returns its argument unchanged, which lets onTranslateClicked compare it inline.
     */
    public int setTranslateStatus(int newStatus) {
        if (WithdrawDetailDialog.STATUS_ORIGINAL == newStatus) {
            translateButton.setText(activity.getResources().getString(R.string.s11_13));
            translateStatusIcon.setBackgroundResource(R.mipmap.icon_translate_original_16_16);
        } else if (WithdrawDetailDialog.STATUS_TRANSLATED == newStatus) {
            translateButton.setText(activity.getResources().getString(R.string.s11_15));
            translateStatusIcon.setBackgroundResource(R.mipmap.icon_translate_after_16_16);
        } else if (WithdrawDetailDialog.STATUS_TRANSLATING == newStatus) {
            translateButton.setText(activity.getResources().getString(R.string.s11_14));
            translateStatusIcon.setBackgroundResource(R.mipmap.icon_translate_original_16_16);
        }
        translateButton.setTag(newStatus);
        return newStatus;
    }
}
