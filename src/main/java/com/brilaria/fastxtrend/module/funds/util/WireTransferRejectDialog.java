/*
 * Builds a bottom-anchored dialog that shows why a cash-out record was rejected, offers an
 * on-demand translation of that reason, and may send the user back to re-submit an e-wallet or
 * wire-transfer entry. The constructor sizes the window, then calls bindViews, which fills in the
 * remark and wires the close and confirm buttons, and then setupTranslate, which reads the remark
 * back from its text view, so that order must hold. The translation state lives in the translate
 * button's tag and is changed only through updateTranslateStatus. The dialog is shown from an
 * activity attach listener, not directly.
 */
package com.brilaria.fastxtrend.module.funds.util;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.echat.cameralibrary.util.ScreenUtils;
import com.brilaria.fastxtrend.base.BaseActivity;
import com.brilaria.fastxtrend.entity.translate.TranslateObj;
import com.brilaria.fastxtrend.module.funds.activity.CashOutAddWireTransferAct;
import com.brilaria.fastxtrend.module.funds.entity.CashoutChannel;
import com.brilaria.fastxtrend.module.funds.entity.RechargeRecord;
import com.brilaria.fastxtrend.module.funds.fragment.CashOutFragment3;
import com.brilaria.fastxtrend.tools.EventTracker;
import com.brilaria.fastxtrend.tools.InputViewUtils;
import com.brilaria.fastxtrend.tools.NumberUtils;
import com.brilaria.fastxtrend.tools.NumberUtils2;
import com.brilaria.fastxtrend.tools.StringUtils;
import com.brilaria.fastxtrend.tools.TranslateHelper;
import com.brilaria.fastxtrend.tools.WindowUtils;
import com.brilaria.trade211.R;

import logging.Logger;
import listener.ViewClickListener;


public class WireTransferRejectDialog {
    private static final String TAG = "h0";
    // Translation states, stored as the tag of the translate button
    public static final int STATUS_ORIGINAL = 1;
    public static final int STATUS_TRANSLATED = 2;
    public static final int STATUS_UNTRANSLATED = 3;
    /**
     * Shown in place of an absent remark, and stripped with replaceAll before the remark is
     * checked for emptiness or sent for translation, so a bare placeholder hides the translate
     * row.
     */
    public static final String PLACEHOLDER = "--";
    
    private TextView titleView;
    private ImageView closeButton;
    private TextView detailNotes;
    private LinearLayout translateLayout;
    private TextView translateButton;
    private ImageView translateStatusIcon;
    private TextView confirmButton;
    private Dialog dialog;
    private BaseActivity activity;
    private String remark;
    private int orderId;
    /**
     * bankInfo decides which confirm path applies; fragment supplies the cashOutInfo button flags,
     * beneficiary details and eWalletTypes used on confirm.
     */
    RechargeRecord bankInfo;
    CashOutFragment3 fragment;

    public WireTransferRejectDialog(BaseActivity baseActivity, String remark, int orderId, RechargeRecord bankInfo, CashOutFragment3 fragment) {
        this.activity = baseActivity;
        this.remark = remark;
        this.orderId = orderId;
        this.bankInfo = bankInfo;
        this.fragment = fragment;
        dialog = new Dialog(baseActivity, R.style.dialog_trade);
        dialog.setContentView(View.inflate(baseActivity, R.layout.dialog_cashout_wire_transfer_refuse, null));
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // Full screen width, with a fixed height taken from the margin_340dp dimension and the
        // window pinned to the bottom edge.
        params.width = ScreenUtils.getScreenWidth(baseActivity);
        params.height = (int) baseActivity.getResources().getDimension(R.dimen.margin_340dp);
        window.setAttributes(params);
        window.setWindowAnimations(R.style.dialog_trade_ani);
        window.setGravity(Gravity.BOTTOM);
        
        // bindViews must run first because setupTranslate reads detailNotes' text to decide
        // whether the translate row is shown.
        bindViews(dialog);
        setupTranslate();
        // The back key cannot dismiss it, so only the close and confirm buttons close it.
        dialog.setCancelable(false);
        EventTracker.track(baseActivity, "card_reject_float_show");

        BaseActivity.OnAttachedToWindowListener attachListener = new BaseActivity.OnAttachedToWindowListener() {
            @Override
            public void onAttachedToWindow() {
                WindowUtils.beforeShow(dialog.getWindow());
                dialog.show();
                WindowUtils.afterShow(dialog.getWindow());
                WindowUtils.afterShow(dialog.getWindow());
            }
        };
        // The dialog is shown once the activity window attaches, at once if it already has.
        InputViewUtils.getBaseActivity(baseActivity).addAttachListener(attachListener);
    }

    private void bindViews(Dialog dialog) {
        titleView = dialog.findViewById(R.id.tv_title);
        closeButton = dialog.findViewById(R.id.iv_close);
        detailNotes = dialog.findViewById(R.id.tv_detail_notes);
        translateLayout = dialog.findViewById(R.id.ll_translate);
        translateButton = dialog.findViewById(R.id.tv_more_translate);
        translateStatusIcon = dialog.findViewById(R.id.iv_translate_status);
        confirmButton = dialog.findViewById(R.id.tv_confirm);
        // The remark goes through valueOrDefault with PLACEHOLDER as the fallback.
        detailNotes.setText(NumberUtils2.valueOrDefault(remark, PLACEHOLDER));
        closeButton.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View view) {
                dialog.dismiss();
                EventTracker.track(activity, "card_reject_float_x");
            }
        });

        // An e-wallet record shows the confirm button only when the re-e-wallet flag is nonzero. A
        // wire record, meaning balance parsed as -1, no picture and type 0, shows it only when the
        // re-wire flag is nonzero. Every other record hides it, and INVISIBLE keeps its layout
        // space.
        if (bankInfo.getIsEwallet()){
            if (fragment.cashOutInfo.getReEWalletBut() == 0) {
                confirmButton.setVisibility(View.INVISIBLE);
            } else {
                confirmButton.setVisibility(View.VISIBLE);
            }
        } else if (NumberUtils.parseDoubleOrZero(bankInfo.getBalance()) == -1 && StringUtils.isEmpty(bankInfo.getPic()) && bankInfo.getType() == 0) {
            if (fragment.cashOutInfo.getReWireBut() == 0) {
                confirmButton.setVisibility(View.INVISIBLE);
            } else {
                confirmButton.setVisibility(View.VISIBLE);
            }
        }else {
            confirmButton.setVisibility(View.INVISIBLE);
        }
        confirmButton.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View view) {
                dialog.dismiss();
                EventTracker.track(activity, "card_reject_float_add");
                // The click also checks audit status, which the visibility rules do not. An
                // e-wallet record with status 3 opens the add screen for the first eWalletTypes
                // entry whose type equals the record's type, or shows a toast if none matches. A
                // wire record with status 2 opens the wire-transfer edit screen for this orderId.
                // For any other record, the click only dismisses and tracks.
                if (bankInfo.getIsEwallet()  && bankInfo.getAuditStatus() == 3) {
                    CashoutChannel.FileTypeModel fileTypeModel = null;
                    // When eWalletTypes is null, nothing opens and no toast is shown.
                    if (fragment.eWalletTypes != null) {
                        for (int i = 0; i < fragment.eWalletTypes.size(); i++) {
                            CashoutChannel.FileTypeModel type = fragment.eWalletTypes.get(i);
                            if (type.getType() == bankInfo.getType()) {
                                fileTypeModel = type;
                                break;
                            }
                        }
                        if (fileTypeModel != null) {
                            fragment.openAddEWallet(fileTypeModel);
                        } else {
                            activity.showToast(activity.getString(R.string.s4_175));
                        }
                    }
                }else if (NumberUtils.parseDoubleOrZero(bankInfo.getBalance()) == -1 && StringUtils.isEmpty(bankInfo.getPic()) && bankInfo.getAuditStatus() == 2 && bankInfo.getType() == 0) {
                    CashOutAddWireTransferAct.startForEdit(activity, fragment.cashOutInfo.getBeneficiaryName(), fragment.cashOutInfo.getBeneficiaryAddress(), orderId);
                }
            }
        });
    }
    
    private void setupTranslate() {
        // Example: a null remark displays "--", which strips to "" and hides the translate row.
        // replaceAll removes every "--", so a remark "a--b" becomes "ab", and that stripped form
        // is what gets restored later.
        String bottomNotes = StringUtils.nullToEmpty(detailNotes.getText()).replaceAll(PLACEHOLDER, "");
        if (!TextUtils.isEmpty(bottomNotes)) {
            EventTracker.track(activity, "card_reject_float_tl_show");
        }
        translateLayout.setVisibility(TextUtils.isEmpty(bottomNotes) ? View.GONE : View.VISIBLE);
        TranslateHelper translateHelper = new TranslateHelper();
        View.OnClickListener listener = view -> {
            if (view.getId() == R.id.ll_translate) {
                Logger.debug(TAG, "点击翻译");
                // An unparseable tag counts as STATUS_ORIGINAL.
                int status = NumberUtils2.parseInt(translateButton.getTag(), 1);
                // From the translated state, a tap reverts to the stripped original text and shows
                // the translate label again.
                if (status == 2) {
                    updateTranslateStatus(3);
                    detailNotes.setText(StringUtils.nullToEmpty(bottomNotes));
                } else {
                    // Any other state is re-applied unchanged. State 1 marks a request in flight,
                    // so a tap in that state starts nothing new. From state 3 the row moves to
                    // state 1 while waiting, then to 2 with the translated text, or back to 3 with
                    // the original text and a failure toast.
                    status = updateTranslateStatus(status);
                    if (status != STATUS_ORIGINAL) {
                        updateTranslateStatus(STATUS_ORIGINAL);
                        // Because state 3 always displays the original, the text sent here is the
                        // stripped original remark.
                        translateHelper.translate(dialog, StringUtils.nullToEmpty(detailNotes.getText()).replaceAll(PLACEHOLDER,""), msg -> {
                            Object obj = msg.obj;
                            if (obj instanceof TranslateObj) {
                                TranslateObj translateObj = (TranslateObj) obj;
                                detailNotes.setText(StringUtils.nullToEmpty(translateObj.getTranslatedText()));
                                updateTranslateStatus(STATUS_TRANSLATED);
                            } else {
                                EventTracker.track(activity, "transfer_translate_fail_toast");
								activity.showToast(activity.getResources().getString(R.string.s11_16));
								detailNotes.setText(StringUtils.nullToEmpty(bottomNotes));
								updateTranslateStatus(STATUS_UNTRANSLATED);
                            }
                            return false;
                        });
                    }
                }
            }
        };
        // Setting state 3 before the listener is attached means the first tap starts a
        // translation. This call also fires the tl_click and tl_show events once on open.
        updateTranslateStatus(STATUS_UNTRANSLATED);
        translateLayout.setOnClickListener(listener);
    }

    /**
     * Sets the label and icon for one state and fires its tracking events, with none for state 1.
     * It stores the state in the tag and returns it unchanged, so any other value is only stored.
     */
    public int updateTranslateStatus(int status) {
        if (STATUS_ORIGINAL == status) {
            translateButton.setText(activity.getResources().getString(R.string.s11_14));
            translateStatusIcon.setBackgroundResource(R.mipmap.icon_translate_original_16_16);
        } else if (STATUS_TRANSLATED == status) {
            translateButton.setText(activity.getResources().getString(R.string.s11_15));
            translateStatusIcon.setBackgroundResource(R.mipmap.icon_translate_after_16_16);
            EventTracker.track(activity, "card_reject_float_ori_click");
            EventTracker.track(activity, "card_reject_float_ori_show");
        } else if (STATUS_UNTRANSLATED == status) {
            translateButton.setText(activity.getResources().getString(R.string.s11_13));
            translateStatusIcon.setBackgroundResource(R.mipmap.icon_translate_original_16_16);
            EventTracker.track(activity, "card_reject_float_tl_click");
            EventTracker.track(activity, "card_reject_float_tl_show");
        }
        // The tag is the only record of the state, and the click listener reads it back to choose
        // the next step.
        translateButton.setTag(status);
        return status;
    }
}
