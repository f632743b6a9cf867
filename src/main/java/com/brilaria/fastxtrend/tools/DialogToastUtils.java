/*
 * Builds, sizes and shows the app's dialogs and toasts through static helpers. Most sizing methods
 * set a dialog window's width from a dimension resource, and use 75% of the screen instead when
 * that dimension reaches 90% of the screen width. The builders inflate a layout and fill optional
 * texts; an empty string usually keeps the layout's own text or hides the view. They wire the
 * buttons to a Handler.Callback or a DialogResultCallback, and most of them then show the dialog.
 * Showing takes one of three forms: a plain show(), show() wrapped by WindowUtils.beforeShow and
 * afterShow, or a listener registered on a BaseActivity, so a returned dialog may not be visible
 * yet. The toast methods share the static currentToast and cancel it before making the next one,
 * while showLoginExpireDialog and showErrorCodeDialog only navigate and show no dialog.
 */
package com.brilaria.fastxtrend.tools;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.common.lib.language.AppButton;
import com.jjshome.mobile.datastatistics.ClickTracker;
import com.netease.nim.uikit.common.util.sys.ScreenUtil;
import com.brilaria.fastxtrend.app.MyApplication;
import com.brilaria.fastxtrend.base.BaseActivity;
import com.brilaria.fastxtrend.config.ConfigManager;
import com.brilaria.fastxtrend.dao.UserDao;
import com.brilaria.fastxtrend.module.funds.activity.CashInGiftPackVerticalAct;
import com.brilaria.fastxtrend.module.funds.activity.CashInNewActV3;
import com.brilaria.fastxtrend.module.funds.activity.CashInVerticalAct;
import com.brilaria.fastxtrend.module.funds.fragment.CashInGiftPackFragment;
import com.brilaria.fastxtrend.module.funds.fragment.DepositFragment;
import com.brilaria.fastxtrend.module.me.activity.LoginActivity;
import com.brilaria.fastxtrend.module.netty.SocketManager;
import com.brilaria.fastxtrend.module.optiontrade.activity.OptionTradeMainAct;
import com.brilaria.fastxtrend.module.optiontrade.activity.OptionTradeMainEChatAct;
import com.brilaria.fastxtrend.module.optiontrade.utils.OptionTradeGuide;
import com.brilaria.fastxtrend.module.vipcard.activity.VipCardActivity;
import com.brilaria.fastxtrend.module.web.EventsWebActivity;
import com.brilaria.fastxtrend.kchart.util.DensityUtils;
import com.brilaria.fastxtrend.view.dialog.BaseDialog;
import com.brilaria.trade211.R;
import com.blankj.utilcode.util.ToastUtils;

import java.lang.reflect.Field;
import logging.Logger;

/**
 * Every method of this class is static, and the only shared state is the three static fields.
 * Methods that create a Handler, a SafeHandler or a Toast bind to the calling thread's Looper, so
 * they are meant to run on the main thread. The dialog builders need a live Activity to attach
 * their window to.
 */
public class DialogToastUtils {


    /**
     * Holds the last toast made by any toast method here, so that the next call can cancel it
     * before building a new one. Every assignment builds it on the application context, so keeping
     * it in a static field does not hold on to an Activity.
     */
    private static Toast currentToast;
    /**
     * Set by showProfileToast, showCustomToastTop, showCustomToastLeft and showToast to the
     * tv_title view of the layout each one inflates, so it always points at the most recent of
     * those toasts.
     */
    private static TextView toastTextView;
    private static Dialog currentDialog;


    /**
     * Gives the dialog window a fixed width taken from dimension res, with wrap-content height.
     * The width is measured against the display of the top activity, not the dialog's own context.
     * If the dimension is at least 90% of the screen width it is replaced by 75% of the screen: a
     * 1100px dimension on a 1080px screen meets 972px and becomes 810px, while 880px stays 880px.
     * The method does nothing when the window or the top activity is null.
     */
    public static void setWindowWidth(Window dialogWindow, int res) {
        if (dialogWindow == null) return;
        Activity activity = BaseActivity.getTopActivity();
        if (activity == null) return;
        // The attributes object is edited in place without calling setAttributes. Every sizing
        // call in this class comes before the dialog's show().
        WindowManager.LayoutParams p = dialogWindow.getAttributes();
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        int width = (int) activity.getResources().getDimension(res) >= 0.9 * dm.widthPixels ?
                (int) (dm.widthPixels * 0.75) : (int) activity.getResources().getDimension(res);
        p.width = width;
        p.height = WindowManager.LayoutParams.WRAP_CONTENT;
    }

    //width 400,控制间距
    public static void setDialogWidth400(Window dialogWindow) {
        // Shorthand for setWindowWidth with margin_400dp, so the same 90%/75% clamp applies.
        setWindowWidth(dialogWindow, R.dimen.margin_400dp);
    }

    public static void setDialogWidthStandard(Window dialogWindow) {
        // Same clamp using margin_327dp. The sample, no-network, login-confirm, password-input and
        // notice dialogs use this standard width.
        setWindowWidth(dialogWindow, R.dimen.margin_327dp);
    }


    /**
     * Makes the window span the screen width minus the margin on both sides, with wrap-content
     * height. If ListUtils.getDimensionPixel yields 48px on a 1080px screen, the width is 1080 −
     * 96 = 984px. No 90%/75% clamp is applied, and the null guards match setWindowWidth.
     */
    public static void setWindowMargin(Window dialogWindow, int res) {
        if (dialogWindow == null) return;
        Activity activity = BaseActivity.getTopActivity();
        if (activity == null) return;
        WindowManager.LayoutParams p = dialogWindow.getAttributes();
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels - ListUtils.getDimensionPixel(activity, res) * 2;
        p.width = width;
        p.height = WindowManager.LayoutParams.WRAP_CONTENT;
    }

    /**
     * The width follows the same clamp as setWindowWidth. isVertical then chooses a full-height
     * window instead of wrap-content height.
     */
    public static void setWindowSizeMatch(Window dialogWindow, int res, boolean isVertical) {
        if (dialogWindow == null) return;
        Activity activity = BaseActivity.getTopActivity();
        if (activity == null) return;
        WindowManager.LayoutParams p = dialogWindow.getAttributes();
        android.util.DisplayMetrics dm = new android.util.DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        int width = (int) activity.getResources().getDimension(res) >= 0.9 * dm.widthPixels ?
                (int) (dm.widthPixels * 0.75) : (int) activity.getResources().getDimension(res);
        p.width = width;
        if (isVertical) {
            p.height = WindowManager.LayoutParams.MATCH_PARENT;
        } else {
            p.height = WindowManager.LayoutParams.WRAP_CONTENT;
        }
    }

    /**
     * Gives the same result as setWindowSizeMatch, but measures against the activity passed in
     * instead of BaseActivity.getTopActivity(). For example, a 1200px dimension on a 1080px screen
     * reaches 972px, so the width becomes 810px.
     */
    public static void applyDialogWidth(Activity activity, Window window, int res, boolean isMachParent) {

        if (window == null) {
            return;
        }

        if (activity == null) {
            return;
        }

        WindowManager.LayoutParams layoutParams = window.getAttributes();
        DisplayMetrics dpMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dpMetrics);
        int screenWidth = dpMetrics.widthPixels;

        // getDimension returns a float in pixels, and the cast truncates it before the 90%
        // comparison.
        int dialogWidth = (int) (activity.getResources().getDimension(res));

        if (dialogWidth >= 0.9 * screenWidth) {
            dialogWidth = (int) (screenWidth * 0.75);
        }

        layoutParams.width = dialogWidth;
        if (isMachParent) {
            layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        } else {
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        }
    }


    /**
     * Returns the loading dialog without showing it and leaves it cancelable, so the caller
     * decides when it appears and the back key can close it. ValueUtils.orDefault chooses between
     * msg and the s10_92 string for the message view.
     */
    public static Dialog createLoadingDialog(Context context, String msg) {
        Dialog dialog = new Dialog(context, R.style.dialog_Translucent_NoTitle);
        dialog.setContentView(R.layout.app_loading_layout);
        TextView tvMsg = dialog.findViewById(R.id.apptextview);
        if (tvMsg != null) {
            tvMsg.setText(ValueUtils.orDefault(msg, context.getResources().getString(R.string.s10_92)));
        }
        dialog.setCancelable(true);
        return dialog;
    }


    /**
     * The dialog is built but not shown; the caller must call show(). Each button dismisses first
     * and then hands a new empty Message to its callback, whose boolean result is ignored; with a
     * null callback the button only dismisses. Empty button texts keep the layout's labels.
     * setCancelable is never called, so the Dialog default of cancelable stays in force.
     */
    public static Dialog createTitleContentTwoButtonDialog(Activity context, String title, String content, String btnNavMsg, String btnPosMsg,
                                                           final Handler.Callback navCallback, final Handler.Callback posCallback) {
        final Dialog dialog = new Dialog(context, R.style.dialog_Translucent_NoTitle);
        dialog.setContentView(R.layout.app_dialog_show_titlecontent_2btn);
        DialogToastUtils.setDialogWidth400(dialog.getWindow());
        TextView tvTitle = dialog.findViewById(R.id.tv_title);
        if (tvTitle != null) {
            tvTitle.setText(title);
        }

        TextView tvContent = dialog.findViewById(R.id.tv_content);
        if (tvContent != null) {
            tvContent.setText(content);
        }

        final Button btnPos = dialog.findViewById(R.id.btn_commit);
        if (btnPos != null) {
            if (!StringUtils.isEmpty(btnPosMsg))
                btnPos.setText(btnPosMsg);
            btnPos.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ClickTracker.trackClick(v);
                    dialog.dismiss();
                    if (posCallback != null) {
                        Message msg = new Message();
                        posCallback.handleMessage(msg);
                    }
                }
            });
        }

        final Button btnNav = dialog.findViewById(R.id.btn_cancel);
        if (btnNav != null) {
            if (!StringUtils.isEmpty(btnNavMsg))
                btnNav.setText(btnNavMsg);
            btnNav.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ClickTracker.trackClick(v);
                    dialog.dismiss();
                    if (navCallback != null) {
                        Message msg = new Message();
                        navCallback.handleMessage(msg);
                    }
                }
            });
        }
        return dialog;
    }


    /**
     * Form with no close callback. The close icon then only runs the navigation that
     * showCardRechargeRetentionDialog picks by activity type.
     */
    public static Dialog showCardRechargeRetentionSimple(BaseActivity activity, String content, String posBtn, final Handler.Callback callbackPost) {
        return showCardRechargeRetentionDialog(activity, content, posBtn, callbackPost, null);
    }

    /**
     * Returns null for a missing or finishing activity. The confirm button dismisses and then
     * calls callbackPost. The close icon first runs callbackLeft when one is given, and then
     * always runs a navigation step chosen by the activity's type. In showRechargeRetentionDialog,
     * by contrast, the close callback replaces that step.
     */
    public static Dialog showCardRechargeRetentionDialog(BaseActivity activity, String title, String posBtnMsg, final Handler.Callback callbackPost, final Handler.Callback callbackLeft) {

        if (activity == null || activity.isFinishing()) {
            return null;
        }

        final Dialog dialog = new Dialog(activity, R.style.dialog_Translucent_NoTitle);
        dialog.setContentView(R.layout.dialog_card_recharge_retention);
        final TextView btnPos = dialog.findViewById(R.id.tv_confirm);
        ImageView iv_close = dialog.findViewById(R.id.iv_close);
        TextView tv_title = dialog.findViewById(R.id.tv_title);
        // The two vertical cash-in activities get the 320 width and a confirm button stretched to
        // full width. tv_confirm must be present in the layout for them, because its layout params
        // are read directly.
        if (activity instanceof CashInVerticalAct || activity instanceof CashInGiftPackVerticalAct) {
            DialogToastUtils.setWindowWidth(dialog.getWindow(), R.dimen.margin_320dp);
            ViewGroup.LayoutParams layoutParams = btnPos.getLayoutParams();
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            btnPos.setLayoutParams(layoutParams);
        } else {
            DialogToastUtils.setDialogWidth400(dialog.getWindow());
        }
        dialog.setCancelable(false);

        if (tv_title != null) {
            tv_title.setText(title);
        }

        if (iv_close != null) {
            iv_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ClickTracker.trackClick(v);

                    if (callbackLeft != null) {
                        callbackLeft.handleMessage(new Message());
                    }
                    // Only this branch dismisses the dialog; the other branches remove a fragment
                    // or call goBack without calling dismiss(). Each activity type looks up its
                    // fragment in a different container. Removal uses commitAllowingStateLoss, so
                    // it does not throw when the activity has already saved its state.
                    if (activity instanceof OptionTradeMainAct) {
                        Fragment isFragment;
                        isFragment = activity.getSupportFragmentManager().findFragmentById(R.id.fl_leverage_right_content_3);
                        if (isFragment instanceof CashInGiftPackFragment) {
                            activity.getSupportFragmentManager().beginTransaction().remove(isFragment).commitAllowingStateLoss();
                        }
                        dialog.dismiss();
                    } else if (activity instanceof CashInNewActV3) {
                        Fragment isFragment;
                        isFragment = activity.getSupportFragmentManager().findFragmentById(R.id.framelayout_unpaid);

                        // In CashInNewActV3 an open gift-pack fragment is removed in place; if
                        // none is open, the activity goes back instead.
                        if (isFragment instanceof CashInGiftPackFragment) {
                            activity.getSupportFragmentManager().beginTransaction().remove(isFragment).commitAllowingStateLoss();
                        } else {
                            activity.goBack();
                        }

                    } else if (activity instanceof CashInGiftPackVerticalAct) {
                        Fragment isFragment;
                        isFragment = activity.getSupportFragmentManager().findFragmentById(R.id.frameLayout);
                        // For the vertical gift-pack activity the fragment checked is a
                        // DepositFragment in frameLayout, not the gift-pack fragment.
                        if (isFragment instanceof DepositFragment) {
                            activity.getSupportFragmentManager().beginTransaction().remove(isFragment).commitAllowingStateLoss();
                        } else {
                            activity.goBack();
                        }
                    } else if (activity instanceof EventsWebActivity) {
                        Fragment isFragment;
                        isFragment = activity.getSupportFragmentManager().findFragmentById(R.id.ll_cashin);

                        if (isFragment instanceof CashInGiftPackFragment) {
                            activity.getSupportFragmentManager().beginTransaction().remove(isFragment).commitAllowingStateLoss();
                        } else {
                            activity.goBack();
                        }
                    } else {
                        activity.goBack();
                    }
                }
            });
        }
        if (btnPos != null) {
            if (!StringUtils.isEmpty(posBtnMsg))
                btnPos.setText(posBtnMsg);
            btnPos.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ClickTracker.trackClick(v);
                    dialog.dismiss();
                    if (callbackPost != null) {
                        Message msg = new Message();
                        callbackPost.handleMessage(msg);
                    }
                }
            });
        }

        dialog.setCancelable(false);
        WindowUtils.beforeShow(dialog.getWindow());
        dialog.show();
        WindowUtils.afterShow(dialog.getWindow());
        WindowUtils.afterShow(dialog.getWindow());
        return dialog;
    }

    /**
     * Shows a one-button sample dialog at the standard width and logs its show event as soon as
     * the dialog is built. The button dismisses and then logs the confirm event. Returns null for
     * a missing or finishing activity.
     */
    public static Dialog showCertificateSampleDialog(Activity activity) {

        if (activity == null || activity.isFinishing()) {
            return null;
        }

        final Dialog dialog = new Dialog(activity, R.style.dialog_Translucent_NoTitle);
        dialog.setContentView(R.layout.dialog_certificate_sample);
        DialogToastUtils.setDialogWidthStandard(dialog.getWindow());
        EventTracker.track(activity, "poi_fill_sample_page_show");
        final Button btnPos = dialog.findViewById(R.id.btn_commit);
        if (btnPos != null) {
            btnPos.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ClickTracker.trackClick(v);
                    dialog.dismiss();
                    EventTracker.track(activity, "poi_fill_sample_page_ok");
                }
            });
        }

        dialog.setCancelable(false);
        dialog.show();
        return dialog;
    }

    /**
     * Unlike the certificate sample, the first event is logged before the dialog is built, and the
     * confirm event is logged before dismiss().
     */
    public static Dialog showPorSampleDialog(Activity activity) {

        if (activity == null || activity.isFinishing()) {
            return null;
        }

        EventTracker.track(activity, "por_fill_sample_click");
        final Dialog dialog = new Dialog(activity, R.style.dialog_Translucent_NoTitle);
        dialog.setContentView(R.layout.dialog_por_sample);
        DialogToastUtils.setDialogWidthStandard(dialog.getWindow());
        final Button btnPos = dialog.findViewById(R.id.btn_commit);
        if (btnPos != null) {
            btnPos.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ClickTracker.trackClick(v);
                    EventTracker.track(activity, "por_fill_sample_page_ok");
                    dialog.dismiss();
                }
            });
        }

        dialog.setCancelable(false);
        dialog.show();
        return dialog;
    }


    /**
     * No finishing check runs before building. The dialog is shown only if ActivityUtils.isAlive
     * passes, but it is returned either way, so it may never be shown. The title is plain text and
     * the content is parsed as HTML, and an empty one hides its view. An empty cancelBtn hides the
     * cancel button, leaving only submit. Cancel and submit dismiss and then call onCancel or
     * onConfirm, while the optional close icon only dismisses, with no callback.
     */
    public static Dialog showTitleContentCloseLrDialog(Activity activity, boolean isClose, String title, String content, String confirmBtn, String cancelBtn, final DialogResultCallback callback) {
        final BaseDialog dialog = new BaseDialog(activity, R.style.dialog_trade, 2);
        View layout = View.inflate(activity, R.layout.dlg_title_content_close_btn_lr, null);
        dialog.setContentView(layout);
        Window dialogWindow = dialog.getWindow();
        TextView tvTitle = dialog.findViewById(R.id.tv_title);
        ImageView ivClose = dialog.findViewById(R.id.iv_close);
        TextView tvContent = dialog.findViewById(R.id.tv_content);
        AppButton btnCancel = dialog.findViewById(R.id.btn_cancel);
        AppButton btnSubmit = dialog.findViewById(R.id.btn_submit);

        ivClose.setVisibility(isClose ? View.VISIBLE : View.GONE);
        ivClose.setOnClickListener(v -> closeDialog(dialog, v));
        if (!StringUtils.isEmpty(title)) {
            tvTitle.setText(title);
            tvTitle.setVisibility(View.VISIBLE);
        } else {
            tvTitle.setVisibility(View.GONE);
        }

        if (!StringUtils.isEmpty(content)) {
            tvContent.setText(Html.fromHtml(content));
            tvContent.setVisibility(View.VISIBLE);
        } else {
            tvContent.setVisibility(View.GONE);
        }


        if (!StringUtils.isEmpty(confirmBtn)) {
            btnSubmit.setText(confirmBtn);
        }

        if (!StringUtils.isEmpty(cancelBtn)) {
            btnCancel.setVisibility(View.VISIBLE);
            btnCancel.setText(cancelBtn);
        } else {
            btnCancel.setVisibility(View.GONE); // 没有取消按钮
        }


        // The width is the raw margin_400dp pixel size, with none of the screen clamp that
        // setWindowWidth applies.
        WindowManager.LayoutParams p = dialogWindow.getAttributes();
        p.width = (int) (activity.getResources().getDimension(R.dimen.margin_400dp));
        p.height = ViewGroup.LayoutParams.WRAP_CONTENT;

        btnCancel.setOnClickListener(v -> dismissThenCancelLr(dialog, callback, v));
        btnSubmit.setOnClickListener(v -> dismissThenConfirm(dialog, callback, v));

        dialog.setCancelable(false);

        if (ActivityUtils.isAlive(activity)) {
            WindowUtils.beforeShow(dialog.getWindow());
            dialog.show();
            WindowUtils.afterShow(dialog.getWindow());
            WindowUtils.afterShow(dialog.getWindow());
        }

        return dialog;
    }


    /**
     * Both title and content are parsed as HTML here. Unlike the Lr variant, cancel and confirm
     * call the callback first and dismiss afterwards. Showing is handed to a BaseActivity as an
     * attach listener, and other activities show at once, so the returned dialog may not be
     * visible yet.
     */
    public static Dialog showTitleContentCloseDialog(Activity activity, boolean isClose, String title, String content, String confirm, String cancel, final DialogResultCallback callback) {
        final BaseDialog dialog = new BaseDialog(activity, R.style.dialog_trade, 2);
        View layout = View.inflate(activity, R.layout.dlg_title_content_close_btn, null);
        dialog.setContentView(layout);
        Window dialogWindow = dialog.getWindow();
        TextView tvTitle = dialog.findViewById(R.id.tv_title);
        ImageView ivClose = dialog.findViewById(R.id.iv_close);
        TextView tvContent = dialog.findViewById(R.id.tv_content);
        TextView cancelView = dialog.findViewById(R.id.text_cancel);
        TextView confirmView = dialog.findViewById(R.id.text_confirm);

        ivClose.setVisibility(isClose ? View.VISIBLE : View.GONE);
        ivClose.setOnClickListener(v -> dismissOnly(dialog, v));
        if (!StringUtils.isEmpty(title)) {
            tvTitle.setText(Html.fromHtml(title));
            tvTitle.setVisibility(View.VISIBLE);
        } else {
            tvTitle.setVisibility(View.GONE);
        }

        if (!StringUtils.isEmpty(content)) {
            tvContent.setText(Html.fromHtml(content));
            tvContent.setVisibility(View.VISIBLE);
        } else {
            tvContent.setVisibility(View.GONE);
        }


        if (!StringUtils.isEmpty(confirm)) {
            confirmView.setText(confirm);
        }

        // With a cancel text the bottom padding is margin_8dp, and without one it is margin_32dp,
        // so the bottom gap changes with the presence of the cancel view.
        if (!StringUtils.isEmpty(cancel)) {
            cancelView.setText(cancel);
            cancelView.setVisibility(View.VISIBLE);
            layout.setPadding(0, 0, 0, (int) activity.getResources().getDimension(R.dimen.margin_8dp));
        } else {
            cancelView.setVisibility(View.GONE);
            layout.setPadding(0, 0, 0, (int) activity.getResources().getDimension(R.dimen.margin_32dp));
        }


        WindowManager.LayoutParams p = dialogWindow.getAttributes();
        // Raw margin_320dp width, not clamped to the screen.
        p.width = (int) (activity.getResources().getDimension(R.dimen.margin_320dp));
        p.height = ViewGroup.LayoutParams.WRAP_CONTENT;

        cancelView.setOnClickListener(v -> cancelThenDismiss(callback, dialog, v));
        confirmView.setOnClickListener(v -> confirmThenDismiss(callback, dialog, v));

        dialog.setCancelable(false);

        BaseActivity.OnAttachedToWindowListener listener = () -> showDialog(dialog);
        if (activity instanceof BaseActivity) {
            InputViewUtils.getBaseActivity(activity).addAttachListener(listener);
        } else {
            listener.onAttachedToWindow();
        }

        return dialog;
    }

    /**
     * Maps two Handler.Callbacks onto createMsgConfigDialog, with an empty, hidden title. When
     * isVisible is false, negHit is replaced by an empty string, which makes createMsgConfigDialog
     * hide the cancel button and its divider. Each button dismisses and then hands a pooled
     * Message.obtain() to its callback.
     */
    public static Dialog showConfirmWithCallbacksDialog(Activity context, String msg, String negHit, final String posHit, boolean isVisible, final Handler.Callback callbackLeft,
                                                        final Handler.Callback callbackPost) {
        if (context == null || context.isFinishing()) {
            return null;
        }

        BaseDialog dialog = DialogToastUtils.createMsgConfigDialog(context, "", false, null, msg, !isVisible ? "" : negHit, posHit,
                new DialogToastUtils.DialogResultCallback() {
                    @Override
                    public void onConfirm(Object result) {
                        if (callbackPost != null)
                            callbackPost.handleMessage(Message.obtain());
                    }

                    @Override
                    public void onCancel() {
                        if (callbackLeft != null)
                            callbackLeft.handleMessage(Message.obtain());
                    }
                });


        return dialog;
    }

    /**
     * Does nothing if isActivityAlive fails. Width is 85% of the screen, e.g. 0.85 × 1080 = 918px.
     * If the reported width is 0 or less, 320dp is used instead. Texts and the button listener are
     * set after show(), on the visible layout. All three texts pass through StringUtils.nullToEmpty.
     * Confirm calls back, logs, then dismisses.
     */
    public static void showConfirmDialog(final Activity activity, String title, String msg, String content, final Handler.Callback callbackPost) {
        if (!ActivityUtils.isAlive(activity)) {
            return;
        }

        final BaseDialog dialog = new BaseDialog(activity, R.style.dialog_trade, 2);
        View layout = View.inflate(activity, R.layout.dialog_common_view_confirm, null);
        dialog.setContentView(layout);
        Window dialogWindow = dialog.getWindow();

        if (dialogWindow != null) {
            WindowManager.LayoutParams p = dialogWindow.getAttributes();
            DisplayMetrics dm = new DisplayMetrics();
            activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
            int width = dm.widthPixels;
            if (width > 0) {
                p.width = (int) (width * 0.85);
            } else {
                p.width = activity.getResources().getDimensionPixelSize(R.dimen.margin_320dp);
            }
        }

        dialog.setCancelable(false);
        dialog.show();

        EventTracker.track(activity, "ay_pep_confirm_show");

        TextView tv_title = layout.findViewById(R.id.tv_title);
        TextView tv_content = layout.findViewById(R.id.tv_content);
        Button btn_confirm = layout.findViewById(R.id.btn_confirm);
        tv_title.setText(StringUtils.nullToEmpty(title));
        tv_content.setText(StringUtils.nullToEmpty(msg));
        btn_confirm.setText(StringUtils.nullToEmpty(content));

        btn_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClickTracker.trackClick(view);
                if (callbackPost != null) {
                    callbackPost.handleMessage(Message.obtain());
                }
                EventTracker.track(activity, "ay_pep_confirm_ok");
                dialog.dismiss();
            }
        });

    }

    /**
     * When isVisible is false, the cancel button is hidden and the confirm button gets the
     * btn_bottom_round_14 background as the only button left. Both buttons dismiss before calling
     * their callback. isPep chooses the WindowUtils-wrapped show over a plain show(), and for a
     * BaseActivity either one runs through the attach listener.
     */
    public static Dialog showLoginConfirmDialog(Activity context, boolean isPep, String msg, String negHit, String posHit,
                                                boolean isVisible, final Handler.Callback callbackLeft,
                                                final Handler.Callback callbackPost) {
        if (context == null || context.isFinishing()) {
            return null;
        }

        final Dialog dialog = new Dialog(context, R.style.dialog_Translucent_NoTitle);
        dialog.setContentView(R.layout.dialog_login_confirm);

        DialogToastUtils.setDialogWidthStandard(dialog.getWindow());


        TextView tvMsg = dialog.findViewById(R.id.titleHit);
        // An empty msg keeps the layout's default text. titleHit is used without a null check, so
        // the layout must contain it.
        if (!StringUtils.isEmpty(msg)) {
            tvMsg.setText(msg);
        }

        final Button btnNav = dialog.findViewById(R.id.btn_cancel);
        if (btnNav != null) {
            if (!StringUtils.isEmpty(negHit)) {
                btnNav.setText(negHit);
            }

            if (!isVisible) {
                btnNav.setVisibility(View.GONE);
            }

            btnNav.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ClickTracker.trackClick(v);
                    dialog.dismiss();
                    if (callbackLeft != null) {
                        Message msg = new Message();
                        callbackLeft.handleMessage(msg);
                    }
                }
            });
        }

        final Button btnPost = dialog.findViewById(R.id.btn_commit);
        if (btnPost != null) {
            if (!StringUtils.isEmpty(posHit))
                btnPost.setText(posHit);
            if (!isVisible) {
                btnPost.setBackgroundResource(R.drawable.btn_bottom_round_14);
            }
            btnPost.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ClickTracker.trackClick(v);
                    dialog.dismiss();
                    if (callbackPost != null) {
                        Message msg = new Message();
                        callbackPost.handleMessage(msg);
                    }
                }
            });
        }


        dialog.setCancelable(false);
        BaseActivity.OnAttachedToWindowListener listener = new BaseActivity.OnAttachedToWindowListener() {
            @Override
            public void onAttachedToWindow() {
                if (isPep) {
                    WindowUtils.beforeShow(dialog.getWindow());
                    dialog.show();
                    WindowUtils.afterShow(dialog.getWindow());
                    WindowUtils.afterShow(dialog.getWindow());
                } else {
                    dialog.show();
                }
            }
        };
        if (context instanceof BaseActivity) {
            InputViewUtils.getBaseActivity(context).addAttachListener(listener);
        } else {
            listener.onAttachedToWindow();
        }
        return dialog;
    }


    /**
     * The close icon and the top spacer take turns: isCloseVisible shows the icon and removes
     * v_top_space, and otherwise the spacer takes its place. Close and confirm both dismiss, then
     * call closeCallback or callbackPost. Empty content hides the content view, and isOption
     * chooses the WindowUtils-wrapped show.
     */
    public static Dialog showTitleContentV2Dialog(Activity context, boolean isOption, String title, String content, String btnMsg, boolean isCloseVisible, final Handler.Callback closeCallback, final Handler.Callback callbackPost) {
        if (context == null || context.isFinishing()) {
            return null;
        }

        final Dialog dialog = new Dialog(context, R.style.dialog_Translucent_NoTitle);
        dialog.setContentView(R.layout.app_dialog_new_show_titlecontent_v2);
        ImageView ivClose = dialog.findViewById(R.id.iv_close);
        TextView tvTitle = dialog.findViewById(R.id.tv_title);
        View spaceView = dialog.findViewById(R.id.v_top_space);
        if (tvTitle != null) {
            tvTitle.setText(title);
        }

        TextView tvContent = dialog.findViewById(R.id.tv_content);
        if (tvContent != null) {
            tvContent.setText(content);
        }

        if (StringUtils.isEmpty(content)) {
            tvContent.setVisibility(View.GONE);
        }

        final TextView btnPost = dialog.findViewById(R.id.text_confirm);
        if (btnPost != null) {
            if (!StringUtils.isEmpty(btnMsg))
                btnPost.setText(btnMsg);

            btnPost.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ClickTracker.trackClick(v);
                    dialog.dismiss();
                    if (callbackPost != null) {
                        Message msg = new Message();
                        callbackPost.handleMessage(msg);
                    }
                }
            });
        }

        if (isCloseVisible) {
            ivClose.setVisibility(View.VISIBLE);
            spaceView.setVisibility(View.GONE);
        } else {
            ivClose.setVisibility(View.GONE);
            spaceView.setVisibility(View.VISIBLE);
        }
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.trackClick(v);
                dialog.dismiss();

                if (closeCallback != null) {
                    Message msg = new Message();
                    closeCallback.handleMessage(msg);
                }


            }
        });

        dialog.setCancelable(false);

        DialogToastUtils.setWindowWidth(dialog.getWindow(), R.dimen.margin_400dp);

        if (isOption) {
            WindowUtils.beforeShow(dialog.getWindow());
            dialog.show();
            WindowUtils.afterShow(dialog.getWindow());
            WindowUtils.afterShow(dialog.getWindow());
        } else {
            dialog.show();
        }

        return dialog;
    }

    /**
     * Single-button title and content dialog at the standard width; the button dismisses before
     * the callback runs. isOptionTrade chooses the WindowUtils-wrapped show, and otherwise show()
     * is called directly.
     */
    public static Dialog showTitleContentDialog(Activity context, boolean isOptionTrade, String title, String content, String btnMsg, final Handler.Callback callback) {
        if (context == null || context.isFinishing()) {
            return null;
        }

        final Dialog dialog = new Dialog(context, R.style.dialog_Translucent_NoTitle);
        dialog.setContentView(R.layout.app_dialog_show_titlecontent);
        DialogToastUtils.setDialogWidthStandard(dialog.getWindow());
        TextView tvTitle = dialog.findViewById(R.id.tv_title);
        if (tvTitle != null) {
            tvTitle.setText(title);
        }


        TextView tvContent = dialog.findViewById(R.id.tv_content);
        if (tvContent != null) {
            tvContent.setText(content);
        }

        final Button btnPos = dialog.findViewById(R.id.btnPos);

        if (btnPos != null) {
            if (!StringUtils.isEmpty(btnMsg))
                btnPos.setText(btnMsg);
            btnPos.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ClickTracker.trackClick(v);
                    dialog.dismiss();
                    if (callback != null) {
                        Message msg = new Message();
                        callback.handleMessage(msg);
                    }
                }
            });
        }

        dialog.setCancelable(false);
        if (isOptionTrade) {

            WindowUtils.beforeShow(dialog.getWindow());
            dialog.show();
            WindowUtils.afterShow(dialog.getWindow());
            WindowUtils.afterShow(dialog.getWindow());
        } else {
            dialog.show();
        }

        return dialog;
    }

    /**
     * Horizontal-button form of showConfirmWithCallbacksDialog, with the same adapter and the same
     * isVisible rule. It is built by createMsgConfigHorizontalDialog, where an empty negHit also
     * hides the rlt_cancel container.
     */
    public static Dialog showMsgDialogWithCallbacks(Activity context, String msg, String negHit, final String posHit, boolean isVisible, final Handler.Callback callbackLeft,
                                                    final Handler.Callback callbackPost) {
        if (context == null || context.isFinishing()) {
            return null;
        }

        BaseDialog dialog = DialogToastUtils.createMsgConfigHorizontalDialog(context, "", false, null, msg, !isVisible ? "" : negHit, posHit,
                new DialogToastUtils.DialogResultCallback() {
                    @Override
                    public void onConfirm(Object result) {
                        if (callbackPost != null)
                            callbackPost.handleMessage(Message.obtain());
                    }

                    @Override
                    public void onCancel() {
                        if (callbackLeft != null)
                            callbackLeft.handleMessage(Message.obtain());
                    }
                });
        return dialog;
    }


    /**
     * Content-only dialog with one confirm text at the clamped 400 width. Confirm dismisses and
     * then runs the callback; returns null for a missing or finishing activity.
     */
    public static Dialog showContentButtonDialog(Activity context, boolean isOptionTrade, String content, String btnMsg, final Handler.Callback callback) {
        if (context == null || context.isFinishing()) {
            return null;
        }
        final Dialog dialog = new Dialog(context, R.style.dialog_Translucent_NoTitle);
        dialog.setContentView(R.layout.app_dlg_content_btn);
        DialogToastUtils.setWindowWidth(dialog.getWindow(), R.dimen.margin_400dp);
        TextView tvContent = dialog.findViewById(R.id.tv_content);
        if (tvContent != null) {
            tvContent.setText(content);
        }

        TextView btnPos = dialog.findViewById(R.id.text_confirm);

        if (btnPos != null) {
            if (!StringUtils.isEmpty(btnMsg))
                btnPos.setText(btnMsg);
            btnPos.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ClickTracker.trackClick(v);
                    dialog.dismiss();
                    if (callback != null) {
                        Message msg = new Message();
                        callback.handleMessage(msg);
                    }
                }
            });
        }


        dialog.setCancelable(false);
        if (isOptionTrade) {
            WindowUtils.beforeShow(dialog.getWindow());
            dialog.show();
            WindowUtils.afterShow(dialog.getWindow());
            WindowUtils.afterShow(dialog.getWindow());
        } else {
            dialog.show();
        }
        return dialog;
    }


    /**
     * Shows a notice that dismisses itself 6000 ms later. No button listeners are set, and it
     * keeps the Dialog default of being cancelable.
     */
    public static Dialog showNoNetworkDialog(Activity activity) {
        if (activity == null || activity.isFinishing()) {
            return null;
        }

        final Dialog noNetworkDialog = new Dialog(activity, R.style.dialog_Translucent_NoTitle);
        noNetworkDialog.setContentView(R.layout.dialog_nonetwork);
        DialogToastUtils.setDialogWidthStandard(noNetworkDialog.getWindow());

        // The anonymous Handler binds to the calling thread's Looper, so this method must run on a
        // thread that has one. When the message fires, it dismisses only if the activity is not
        // finishing and the dialog is still showing, so an earlier dismiss does no harm. Any
        // exception from dismiss() is printed, not thrown.
        new Handler() {

            @Override
            public void handleMessage(Message msg) {
                if (!activity.isFinishing()) {
                    if (noNetworkDialog != null && noNetworkDialog.isShowing()) {
                        try {
                            noNetworkDialog.dismiss();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

            }
        }.sendEmptyMessageDelayed(0, 6000);
        noNetworkDialog.show();

        return noNetworkDialog;
    }

    /**
     * Same behaviour as showMsgDialogWithCallbacks, with the horizontal layout and the isVisible
     * rule; only the declared local type differs.
     */
    public static Dialog showMsgDialogWithCallbacksB(Activity context, String msg, String negHit, final String posHit, boolean isVisible, final Handler.Callback callbackLeft,
                                                     final Handler.Callback callbackPost) {
        if (context == null || context.isFinishing()) {
            return null;
        }

        Dialog dialog = DialogToastUtils.createMsgConfigHorizontalDialog(context, "", false, null, msg, !isVisible ? "" : negHit, posHit, new DialogToastUtils.DialogResultCallback() {
            @Override
            public void onConfirm(Object result) {
                if (callbackPost != null)
                    callbackPost.handleMessage(Message.obtain());
            }

            @Override
            public void onCancel() {
                if (callbackLeft != null)
                    callbackLeft.handleMessage(Message.obtain());
            }
        });
        return dialog;
    }

    /**
     * Replaces any toast held in currentToast with one built from app_toast_profile on the
     * application context, with its title colored color_f5a623 as resolved from the caller's
     * context. A null context returns without touching the current toast.
     */
    public static void showProfileToast(Context context, String addressStr) {
        if (context == null) return;
        if (currentToast != null) {
            currentToast.cancel();
        }
        currentToast = new Toast(context.getApplicationContext());
        View layout = View.inflate(context.getApplicationContext(), R.layout.app_toast_profile, null);
        toastTextView = layout.findViewById(R.id.tv_title);
        toastTextView.setText(addressStr);
        toastTextView.setTextColor(ContextCompat.getColor(context, R.color.color_f5a623));
        currentToast.setView(layout);
        currentToast.setGravity(23, 0, 0);
        currentToast.setDuration(1);
        currentToast.show();
    }

    /**
     * Centered toast whose icon sits in the top compound-drawable slot, above the text, with a 9px
     * gap. The callback is attached only on API 30 (R) and later, where Toast.addCallback exists,
     * and is silently left out on older versions. Returns the new toast so the caller can cancel
     * it, or null for a null context.
     */
    public static Toast showCustomToastTop(Context context, String addressStr, Drawable endIcon, Toast.Callback callback) {
        if (context == null) return null;
        if (currentToast != null) {
            currentToast.cancel();
        }
        currentToast = new Toast(context.getApplicationContext());
        View layout = View.inflate(context.getApplicationContext(), R.layout.app_custom_toast, null);
        toastTextView = layout.findViewById(R.id.tv_title);
        toastTextView.setText(addressStr);
        toastTextView.setTextColor(ContextCompat.getColor(context, R.color.white));

        toastTextView.setCompoundDrawablesWithIntrinsicBounds(null, endIcon, null, null);

        toastTextView.setCompoundDrawablePadding(9);

        currentToast.setView(layout);
        currentToast.setGravity(Gravity.CENTER, 0, 0);
        currentToast.setDuration(1);

        if (callback != null && (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R)) {
            currentToast.addCallback(callback);
        }

        currentToast.show();

        return currentToast;
    }

    /**
     * Form of showCustomToastTop with no callback; the returned toast is discarded.
     */
    public static void showCustomToast(Context context, String addressStr, Drawable endIcon) {
        showCustomToastTop(context, addressStr, endIcon, null);
    }

    /**
     * Same as showCustomToastTop, except that the drawable goes in the left slot, before the text.
     */
    public static Toast showCustomToastLeft(Context context, String addressStr, Drawable drawable, Toast.Callback callback) {
        if (context == null) return null;
        if (currentToast != null) {
            currentToast.cancel();
        }
        currentToast = new Toast(context.getApplicationContext());
        View layout = View.inflate(context.getApplicationContext(), R.layout.app_custom_toast, null);
        toastTextView = layout.findViewById(R.id.tv_title);
        toastTextView.setText(addressStr);
        toastTextView.setTextColor(ContextCompat.getColor(context, R.color.white));

        toastTextView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);

        toastTextView.setCompoundDrawablePadding(9);

        currentToast.setView(layout);
        currentToast.setGravity(Gravity.CENTER, 0, 0);
        currentToast.setDuration(1);

        if (callback != null && (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R)) {
            currentToast.addCallback(callback);
        }

        currentToast.show();

        return currentToast;
    }


    /**
     * With isShowLong a centered LENGTH_LONG Toast is shown. Otherwise the same layout is handed
     * to ToastUtils with center gravity. On that path the Toast built above is never
     * shown, but it is still stored in currentToast.
     */
    public static void showToast(Context context, String addressStr, boolean isShowLong) {
        if (context == null) return;
        if (currentToast != null) {
            currentToast.cancel();
        }
        currentToast = new Toast(context.getApplicationContext());
        View layout = View.inflate(context.getApplicationContext(), R.layout.app_toast, null);
        toastTextView = layout.findViewById(R.id.tv_title);
        toastTextView.setText(addressStr);
        currentToast.setView(layout);
        currentToast.setGravity(Gravity.CENTER, 0, 0);

        if (isShowLong) {
            currentToast.setDuration(Toast.LENGTH_LONG);
            currentToast.show();
        } else {
            ToastUtils utils = ToastUtils.make();
            utils.setGravity(Gravity.CENTER, 0, 0);
            utils.show(layout);

        }
    }


    /**
     * Long-duration form of showToastWithLayout, for any layout res that has a tv_title TextView.
     */
    public static void showToastWithResource(Context context, String addressStr, @LayoutRes int res) {
        showToastWithLayout(context, addressStr, res, Toast.LENGTH_LONG);
    }


    /**
     * Does nothing for blank text or for a context that ActivityUtils.isAlive rejects. context
     * must not be null, because its class name is read and logged before those checks. The layout
     * res must contain a tv_title TextView. Of the toast paths here, only this one passes the new
     * Toast through fixToastHandler.
     */
    public static void showToastWithLayout(Context context, String addressStr, @LayoutRes int res, int duration) {
        String simpleName = context.getClass().getSimpleName();
        Logger.log("Log", "Exception :" + simpleName);
        if (StringUtils.isBlank(addressStr)) return;
        if (!ActivityUtils.isAlive(context)) return;
        if (currentToast != null) {
            currentToast.cancel();
        }
        currentToast = new Toast(context.getApplicationContext());
        // Runs before setView and show(), so that the API 25 handler wrapper is in place before
        // the toast is first shown.
        fixToastHandler(currentToast);
        View layout = View.inflate(context.getApplicationContext(), res, null);
        TextView tv_title = layout.findViewById(R.id.tv_title);
        tv_title.setText(addressStr);
        currentToast.setView(layout);
        currentToast.setGravity(Gravity.CENTER, 0, 0);
        currentToast.setDuration(duration);
        currentToast.show();

    }

    /**
     * Long toast using the app_toast_open_im layout, through showToastWithLayout's blank and alive
     * checks.
     */
    public static void showOpenImToast(Context context, String addressStr) {
        showToastWithResource(context, addressStr, R.layout.app_toast_open_im);
    }

    /**
     * Shorthand for showToast with isShowLong set to true: a centered LENGTH_LONG toast built from
     * app_toast.
     */
    public static void showToastLong(Context context, String addressStr) {

        showToast(context, addressStr, true);

    }

    // Wraps the toast's internal handler so a BadTokenException on API 25 does not crash the app
    public static void fixToastHandler(Toast toast) {
        // Only API 25 is changed. The reflection reads Toast's private mTN object and that
        // object's mHandler, then stores a SafeHandler that wraps the old handler back into
        // mHandler. A missing field or denied access is printed, and the toast keeps its own
        // handler.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1) {
            try {
                Field field = Toast.class.getDeclaredField("mTN");
                field.setAccessible(true);
                Object obj = field.get(toast);
                Field tnField = obj.getClass().getDeclaredField("mHandler");
                tnField.setAccessible(true);
                Object tnObj = tnField.get(obj);
                tnField.set(obj, new SafeHandler((Handler) tnObj));
            } catch (NoSuchFieldException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Single-method callback that receives a Dialog; it is a parameter type of
     * showLoginExpireDialog.
     */
    public interface DialogShowCallback {
        void onShow(Dialog dialog);
    }

    /**
     * Confirm-only form: the empty negHit hides both cancel views in showAuthGuideDialog.
     */
    public static Dialog showAuthGuideDialogSimple(Activity context, String msg, String posHit, DialogResultCallback callback) {
        return showAuthGuideDialog(context, msg, posHit, "", callback);
    }

    /**
     * The layout has two button rows, ll_single_view and ll_multiple_view, each with its own
     * confirm and cancel view. Both confirm views share one listener that calls onConfirm and then
     * dismisses, while either cancel dismisses and then calls onCancel. The code below decides the
     * width, which cancel view is visible and which row is shown. context must be a BaseActivity,
     * because it is cast for ListUtils.getScreenWidth.
     */
    public static Dialog showAuthGuideDialog(Activity context, String msg, String posHit, String negHit, DialogResultCallback callback) {
        final BaseDialog dialog = new BaseDialog(context, R.style.dialog_trade, 2);
        View layout = View.inflate(context, R.layout.dialog_authentication_guide, null);
        dialog.setContentView(layout);
        Window dialogWindow = dialog.getWindow();
        TextView tvMsg = dialog.findViewById(R.id.tv_title);
        TextView tvNegSingle = dialog.findViewById(R.id.text_cancel);
        TextView tvNegDouble = dialog.findViewById(R.id.text_cancel_another);
        TextView tvPosSingle = dialog.findViewById(R.id.text_confirm);
        LinearLayout ll_spacing_layout = dialog.findViewById(R.id.ll_single_view);
        LinearLayout ll_double_layout = dialog.findViewById(R.id.ll_multiple_view);
        TextView tvPosDouble = dialog.findViewById(R.id.tv_confirm);

        tvMsg.setText(msg);
        if (StringUtils.isEmpty(msg)) {
            tvMsg.setVisibility(View.GONE);
        } else {
            tvMsg.setVisibility(View.VISIBLE);
        }

        // posHit goes to both confirm views, and negHit to both cancel views, so whichever row
        // ends up visible carries the same labels.
        if (!StringUtils.isEmpty(posHit)) {
            tvPosSingle.setText(posHit);
            tvPosDouble.setText(posHit);
        }

        if (!StringUtils.isEmpty(negHit)) {
            tvNegSingle.setText(negHit);
            tvNegDouble.setText(negHit);
            tvNegSingle.setVisibility(View.VISIBLE);
            tvNegDouble.setVisibility(View.VISIBLE);
        } else {
            tvNegSingle.setVisibility(View.GONE);
            tvNegDouble.setVisibility(View.GONE);
        }


        dialogWindow.getAttributes();
        int width = (int) context.getResources().getDimension(R.dimen.margin_400dp);

        // If margin_400dp is at least 90% of the screen width, for example 1100px against 0.9 ×
        // 1080 = 972px, the window drops to the clamped 320 width and only the double-row cancel
        // may show. Otherwise the window is 400 wide and only the single-row cancel may show. In
        // both cases cancel stays hidden when negHit is empty.
        if (width >= ListUtils.getScreenWidth((BaseActivity) context) * 0.9) {
            DialogToastUtils.setWindowWidth(dialogWindow, R.dimen.margin_320dp);
            tvNegSingle.setVisibility(View.GONE);

            if (!StringUtils.isEmpty(negHit)) {
                tvNegDouble.setVisibility(View.VISIBLE);
            } else {
                tvNegDouble.setVisibility(View.GONE);
            }

        } else {
            DialogToastUtils.setWindowWidth(dialogWindow, R.dimen.margin_400dp);
            tvNegDouble.setVisibility(View.GONE);
            if (!StringUtils.isEmpty(negHit)) {
                tvNegSingle.setVisibility(View.VISIBLE);
            } else {
                tvNegSingle.setVisibility(View.GONE);
            }
        }


        tvNegSingle.setOnClickListener(v -> dismissThenCancel(dialog, callback, v));

        tvNegDouble.setOnClickListener(v -> dismissThenCancelAlt(dialog, callback, v));

        View.OnClickListener posListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.trackClick(v);
                if (callback != null) {
                    callback.onConfirm(new Object());
                }
                dialog.dismiss();
            }
        };
        tvPosSingle.setOnClickListener(posListener);

        tvPosDouble.setOnClickListener(posListener);

        dialog.setCancelable(false);
        // For a context that is not a BaseActivity, the dialog is shown at once, so the row choice
        // below is applied after show().
        BaseActivity.OnAttachedToWindowListener listener = new BaseActivity.OnAttachedToWindowListener() {
            @Override
            public void onAttachedToWindow() {
                dialog.show();

            }
        };
        if (context instanceof BaseActivity) {
            InputViewUtils.getBaseActivity(context).addAttachListener(listener);
        } else {
            listener.onAttachedToWindow();
        }


        // 单行横屏
        if (tvPosSingle.getVisibility() == View.VISIBLE && tvNegSingle.getVisibility() != View.VISIBLE &&
                MyApplication.getInstance().getAppResources().getConfiguration() != null && MyApplication.getInstance().getAppResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // The single row is used only in landscape, as read from MyApplication's resources
            // rather than the activity's, and only when the single-row cancel is hidden. Its lone
            // confirm then gets a fixed 240dp width with zero weight; every other case uses the
            // double row.
            ll_spacing_layout.setVisibility(View.VISIBLE);
            ll_double_layout.setVisibility(View.GONE);
            LinearLayout.LayoutParams layoutParamsBordered = new LinearLayout.LayoutParams(ScreenUtil.dip2px(240.0F), ViewGroup.LayoutParams.WRAP_CONTENT, 0.0f);
            tvPosSingle.setLayoutParams(layoutParamsBordered);
        } else { // 两行
            ll_spacing_layout.setVisibility(View.GONE);
            ll_double_layout.setVisibility(View.VISIBLE);
        }
        return dialog;
    }

    /**
     * The title row is shown exactly when title is non-empty, and there is no subtitle. Returns
     * whatever createMsgConfigDialog returns, including null for a finishing activity.
     */
    public static Dialog showMsgDialogTitle(final Activity context, String title, String msg, String negHit, String posHit, final DialogResultCallback callback) {
        return createMsgConfigDialog(context, title, !StringUtils.isEmpty(title), null, msg, negHit, posHit, callback);
    }


    /**
     * Success dialog whose dismissListener fires when the dialog closes, including the automatic
     * dismiss after 1500 ms.
     */
    public static void showSuccessDialogDismiss(Activity context, String content, final DialogInterface.OnDismissListener dismissListener) {
        showSuccessDialog(context, true, content, dismissListener);
    }


    /**
     * The same success dialog with no dismiss listener.
     */
    public static void showSuccessResult(final Activity context, boolean isSucces, String content) {
        showSuccessDialog(context, isSucces, content, null);
    }

    /**
     * Full-width, 100dp-high, centered dialog in the ToastDialog style, showing the
     * ic_submit_success image and content, or the layout default when content is empty. It is not
     * cancelable and dismisses itself 1500 ms after the handler message is sent. The dismiss
     * listener, when given, is set before show(), so it also covers that automatic dismiss. Does
     * nothing for a missing or finishing activity.
     */
    public static void showSuccessDialog(final Activity context, boolean isSucces, String content, final DialogInterface.OnDismissListener dismissListener) {
        if (context == null || context.isFinishing()) {
            return;
        }
        final Dialog dialog = new Dialog(context, R.style.ToastDialog);
        dialog.setContentView(R.layout.dialog_is_success);
        dialog.findViewById(R.id.ll_root);
        TextView tv_tips = dialog.findViewById(R.id.tv_tips);
        ImageView iv_tips = dialog.findViewById(R.id.iv_tips);

        iv_tips.setImageResource(R.mipmap.ic_submit_success);

        if (!StringUtils.isEmpty(content)) {
            tv_tips.setText(content);
        }
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = DensityUtils.dpToPx(context, 100f);
        lp.gravity = Gravity.CENTER;


        // The handler binds to the calling thread's Looper. The delayed message dismisses only if
        // the activity is not finishing and the dialog is still showing, and an exception from
        // dismiss() is printed, not thrown.
        Handler handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (!context.isFinishing()) {
                    if (dialog != null && dialog.isShowing()) {
                        try {
                            dialog.dismiss();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        };
        handler.sendEmptyMessageDelayed(0, 1500);
        dialog.setCancelable(false);

        if (dismissListener != null) {
            dialog.setOnDismissListener(dismissListener);
        }

        dialog.show();


    }


    /**
     * Wrapper installed by fixToastHandler. It forwards handleMessage to the toast's original
     * handler and catches only WindowManager.BadTokenException, printing it; any other exception
     * still propagates. Handler's default constructor ties it to the Looper of the thread that
     * creates it.
     */
    private static class SafeHandler extends Handler {

        private Handler handler;

        public SafeHandler(Handler handler) {

            this.handler = handler;
        }

        @Override
        public void handleMessage(Message msg) {

            try {
                handler.handleMessage(msg);
            } catch (WindowManager.BadTokenException e) {

                e.printStackTrace();
            }
        }
    }


    /**
     * used to show simple msg
     */

    public static void showMsgWithBtn(Activity context, String msg, String btnText) {
        // One-button message with no callback, so the button only dismisses.
        showSimpleMsgDialog(context, msg, btnText, null);
    }


    /**
     * @param msg     dialog msg
     * @param btnText button txt
     */
    public static void showSimpleMsgDialog(Activity context, String msg, String btnText, Handler.Callback callback) {
        if (context == null || context.isFinishing()) {
            return;
        }

        // isVisible false together with an empty negHit leaves only the confirm button in
        // createMsgConfigDialog. The callback, if any, runs after the dismiss.
        showConfirmWithCallbacksDialog(context, msg, "", btnText, false, null, callback);
    }


    /**
     * Result listener for the BaseDialog-based builders. Every onConfirm call in this class passes
     * a fresh plain Object, so the argument carries no data here.
     */
    public interface DialogResultCallback {
        void onConfirm(Object result);

        /** Cancel or close; callers that only act on confirm leave it empty. */
        default void onCancel() {
        }
    }


    /**
     * Cancel handler for showNewStyleConfirmDialog. It notifies the callback before dismissing, so
     * the dialog is still showing while the callback runs.
     */
    private static void onDialogCancel(DialogResultCallback callback, Dialog dialog, View v) {
        if (callback != null) {
            callback.onCancel();
        }
        dialog.dismiss();
    }

    /**
     * Shows a result message rather than taking input: the ll_edittext row and its tip are hidden
     * from the start. isSuccess false shows the s6_172 line and relabels submit with s2_23, while
     * true shows the s6_171 line. Submit dismisses, then runs the callback and logs the matching
     * event only when a callback exists. The btn_cancel button only dismisses. Shown through
     * WindowUtils.
     */
    public static Dialog showTradePasswordDialog(final Activity context, String title, final String content, boolean isSuccess, final Handler.Callback callback) {

        if (context == null || context.isFinishing()) {
            return null;
        }

        final Dialog dialog = new Dialog(context, R.style.dialog_input);
        dialog.setContentView(R.layout.dialog_bug_card);
        dialog.setCancelable(false);
        DialogToastUtils.setWindowWidth(dialog.getWindow(), R.dimen.margin_400dp);

        final EditText ed_confirm_tradepassword = dialog.findViewById(R.id.ed_input_tradepassword);
        TextView titleHits = dialog.findViewById(R.id.titleHit);
        TextView titleSub = dialog.findViewById(R.id.titleSub);
        ImageView ivDel = dialog.findViewById(R.id.iv_del);
        TextView tvEdittextTip = dialog.findViewById(R.id.tv_edittext_tip);
        View ll_edittext = dialog.findViewById(R.id.ll_edittext);
        TextView tv_error_info = dialog.findViewById(R.id.tv_error_info);

        Button btnPost = dialog.findViewById(R.id.btn_cancel);

        Button btnSubmit = dialog.findViewById(R.id.btn_confirm);

        if (title != null) {
            titleHits.setText(title);
        }
        if (content != null) {
            titleSub.setText(content);
        }

        ll_edittext.setVisibility(View.GONE);
        tvEdittextTip.setVisibility(View.GONE);

        if (!isSuccess) {
            tv_error_info.setVisibility(View.VISIBLE);
            tv_error_info.setText(context.getString(R.string.s6_172));

            btnSubmit.setText(context.getString(R.string.s2_23));
            btnSubmit.setEnabled(true);
            EventTracker.track(context, "buy_popup_no_show");
        } else {
            EventTracker.track(context, "buy_popup_ok_show");
            tv_error_info.setVisibility(View.VISIBLE);
            tv_error_info.setText(context.getString(R.string.s6_171));
        }


        if (btnSubmit != null) {
            btnSubmit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ClickTracker.trackClick(v);
                    dialog.dismiss();
                    if (isSuccess) {
                        if (callback != null) {
                            Message msg = new Message();
                            callback.handleMessage(msg);
                            EventTracker.track(context, "buy_popup_ok_comfirm");
                        }

                    } else {
                        if (callback != null) {
                            Message msg = new Message();
                            callback.handleMessage(msg);
                            EventTracker.track(context, "buy_popup_no_deposit");
                        }
                    }
                }
            });
        }

        if (btnPost != null) {
            btnPost.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ClickTracker.trackClick(v);
                    dialog.dismiss();
                }
            });
        }

        ivDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClickTracker.trackClick(view);
                ed_confirm_tradepassword.setText("");
            }
        });
        WindowUtils.beforeShow(dialog.getWindow());
        dialog.show();
        WindowUtils.afterShow(dialog.getWindow());
        WindowUtils.afterShow(dialog.getWindow());
        return dialog;
    }


    /**
     * Core builder for showConfirmWithCallbacksDialog, showMsgDialogTitle and createConfirmDialog,
     * and through the first of these for showSimpleMsgDialog. Returns null for a missing or
     * finishing activity. Otherwise it returns the dialog, which for a BaseActivity is shown only
     * once the attach listener runs.
     */
    public static BaseDialog createMsgConfigDialog(final Activity context, String title, boolean titleVisible, String subTitle, String msg, String negHit, String posHit, final DialogResultCallback callback) {
        if (context == null || context.isFinishing()) {
            return null;
        }

        final BaseDialog dialog = new BaseDialog(context, 0, 1);
        dialog.setContentView(R.layout.dialog_msg_config);

        DialogToastUtils.setDialogWidth400(dialog.getWindow());

        final Button btnNav = dialog.findViewById(R.id.btn_cancel);
        final Button btnPost = dialog.findViewById(R.id.btn_commit);
        TextView tvTitle = dialog.findViewById(R.id.titleHit);
        TextView tvSubTitle = dialog.findViewById(R.id.titleSub);
        View view = dialog.findViewById(R.id.view_line);

        // The title text is replaced only when it is non-empty, but its visibility depends on
        // titleVisible alone. A visible title with empty text therefore keeps the layout's
        // default.
        if (!StringUtils.isEmpty(title)) {
            tvTitle.setText(title);
        }

        if (!StringUtils.isEmpty(subTitle)) {
            tvSubTitle.setText(subTitle);
            tvSubTitle.setVisibility(View.VISIBLE);
        } else {
            tvSubTitle.setVisibility(View.GONE);
        }


        if (titleVisible) {
            tvTitle.setVisibility(View.VISIBLE);
        } else {
            tvTitle.setVisibility(View.GONE);
        }

        TextView tvMsg = dialog.findViewById(R.id.titleMsg);
        // msg is parsed as HTML, and an empty msg keeps the layout's text.
        if (!StringUtils.isEmpty(msg)) {
            tvMsg.setText(Html.fromHtml(msg));
        }

        if (!StringUtils.isEmpty(posHit))
            btnPost.setText(posHit);

        if (!StringUtils.isEmpty(negHit))
            btnNav.setText(negHit);

        // An empty negHit hides both the cancel button and the view_line divider, leaving a single
        // confirm. Both buttons dismiss before notifying the callback.
        if (btnNav != null) {
            if (StringUtils.isEmpty(negHit)) {
                btnNav.setVisibility(View.GONE);
                view.setVisibility(View.GONE);
            }
            btnNav.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ClickTracker.trackClick(v);
                    dialog.dismiss();
                    if (callback != null) {
                        callback.onCancel();
                    }
                }
            });
        }

        if (btnPost != null) {

            btnPost.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ClickTracker.trackClick(v);
                    dialog.dismiss();
                    if (callback != null) {
                        callback.onConfirm(new Object());
                    }
                }
            });
        }

        dialog.setCancelable(false);

        BaseActivity.OnAttachedToWindowListener listener = new BaseActivity.OnAttachedToWindowListener() {
            @Override
            public void onAttachedToWindow() {
                dialog.show();
            }
        };
        if (context instanceof BaseActivity) {
            InputViewUtils.getBaseActivity(context).addAttachListener(listener);
        } else {
            listener.onAttachedToWindow();
        }


        return dialog;
    }

    /**
     * With isHaveHyperlink, the content is left-aligned and rendered by TextStyleUtil.setLinkText.
     * Tapping the link opens VipCardActivity with an empty tab, logs the buy event and dismisses,
     * without calling callbackPost. Otherwise the content is set as plain text. When hidden, the
     * close icon becomes INVISIBLE rather than GONE, so its space stays in the layout.
     * isOptionTrade chooses the WindowUtils-wrapped show.
     */
    public static Dialog showHyperlinkDialog(Activity context, boolean isOptionTrade, boolean isHaveHyperlink, String title, String content, String btnMsg, boolean isCloseVisible, final Handler.Callback closeCallback, final Handler.Callback callbackPost) {
        if (context == null || context.isFinishing()) {
            return null;
        }
        final Dialog dialog = new Dialog(context, R.style.dialog_Translucent_NoTitle);
        dialog.setContentView(R.layout.app_dialog_new_show_titlecontent);

        DialogToastUtils.setWindowWidth(dialog.getWindow(), R.dimen.margin_400dp);

        ImageView ivClose = dialog.findViewById(R.id.iv_close);
        TextView tvTitle = dialog.findViewById(R.id.tv_title);
        if (tvTitle != null) {
            tvTitle.setText(title);
        }

        TextView tvContent = dialog.findViewById(R.id.tv_content);
        if (tvContent != null) {
            if (isHaveHyperlink) { // hyperlink 分开判断
                EventTracker.track(context, "ewallet_introduce_show");
                tvContent.setGravity(Gravity.LEFT);
                TextStyleUtil.setLinkText(tvContent, content, R.color.app_btn_bgcolor_v3, "", new Handler.Callback() {
                    @Override
                    public boolean handleMessage(@NonNull Message msg) {

                        VipCardActivity.startVipCardByTab(context, "");
                        EventTracker.track(context, "ewallet_introduce_buy");
                        dialog.dismiss();
                        return false;
                    }
                });

            } else {
                tvContent.setText(content);
            }

        }

        if (StringUtils.isEmpty(content)) {
            tvContent.setVisibility(View.GONE);
        }

        final TextView btnPost = dialog.findViewById(R.id.text_confirm);
        if (btnPost != null) {
            if (!StringUtils.isEmpty(btnMsg))
                btnPost.setText(btnMsg);
            btnPost.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ClickTracker.trackClick(v);
                    dialog.dismiss();
                    if (callbackPost != null) {
                        Message msg = new Message();
                        callbackPost.handleMessage(msg);
                    }
                }
            });
        }

        if (isCloseVisible) {
            ivClose.setVisibility(View.VISIBLE);
        } else {
            ivClose.setVisibility(View.INVISIBLE);
        }

        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.trackClick(v);
                dialog.dismiss();

                if (closeCallback != null) {
                    Message msg = new Message();
                    closeCallback.handleMessage(msg);
                }

            }
        });

        dialog.setCancelable(false);

        if (isOptionTrade) {

            WindowUtils.beforeShow(dialog.getWindow());
            dialog.show();
            WindowUtils.afterShow(dialog.getWindow());
            WindowUtils.afterShow(dialog.getWindow());
        } else {
            dialog.show();
        }
        return dialog;
    }

    /**
     * Shows no dialog. It returns at once when UserDao has no current user. Otherwise it logs out,
     * opens the login screen through LoginActivity.startWithLastLogin and then calls
     * SocketManager's subscribe, in that order.
     */
    public static void showLoginExpireDialog(final BaseActivity activity, final String content, DialogShowCallback dlgShow, final DialogResultCallback callback) {
        UserDao userDao = new UserDao(activity);
        if (userDao.getCurrentUser() == null) return;
        userDao.logout();
        LoginActivity.startWithLastLogin(activity);
        SocketManager.getInstance(activity).subscribe();
    }


    /**
     * One-button notice at the standard width. The show event is logged after show(), and the
     * button dismisses, logs the ok event and then runs the callback. btnPos must exist in the
     * layout, as it is used without a null check.
     */
    public static Dialog showPoliticallyInsDialog(Activity context, final Handler.Callback callback) {
        if (context == null || context.isFinishing()) {
            return null;
        }

        final Dialog dialog = new Dialog(context, R.style.dialog_Translucent_NoTitle);
        dialog.setContentView(R.layout.app_dialog_show_politically_ins);
        DialogToastUtils.setDialogWidthStandard(dialog.getWindow());

        final Button btnPos = dialog.findViewById(R.id.btnPos);

        btnPos.setOnClickListener(v -> dismissTrackPoliticallyOk(dialog, context, callback, v));

        dialog.setCancelable(false);
        dialog.show();

        EventTracker.track(context, "ay_pep_popup_show");


        return dialog;
    }

    /**
     * Cancel for the single-row auth-guide button: dismiss first, then onCancel.
     */
    private static void dismissThenCancel(Dialog dialog, DialogResultCallback callback, View view) {
        dialog.dismiss();
        if (callback != null) {
            callback.onCancel();
        }
    }

    /**
     * The same sequence for the double-row auth-guide cancel.
     */
    private static void dismissThenCancelAlt(Dialog dialog, DialogResultCallback callback, View view) {
        dialog.dismiss();
        if (callback != null) {
            callback.onCancel();
        }
    }

    /**
     * Cancel for showTitleContentCloseLrDialog: dismiss, then onCancel.
     */
    private static void dismissThenCancelLr(Dialog dialog, DialogResultCallback callback, View view) {
        dialog.dismiss();
        if (callback != null) {
            callback.onCancel();
        }
    }

    /**
     * Submit for showTitleContentCloseLrDialog: dismiss, then onConfirm with a fresh Object.
     */
    private static void dismissThenConfirm(Dialog dialog, DialogResultCallback callback, View view) {
        dialog.dismiss();
        if (callback != null) {
            callback.onConfirm(new Object());
        }

    }

    /**
     * Cancel for showTitleContentCloseDialog: onCancel runs while the dialog is still showing,
     * then it is dismissed.
     */
    private static void cancelThenDismiss(DialogResultCallback callback, Dialog dialog, View view) {
        if (callback != null) {
            callback.onCancel();
        }
        dialog.dismiss();
    }

    /**
     * Confirm for showTitleContentCloseDialog, with the callback before the dismiss.
     */
    private static void confirmThenDismiss(DialogResultCallback callback, Dialog dialog, View view) {
        if (callback != null) {
            callback.onConfirm(new Object());
        }
        dialog.dismiss();

    }

    /**
     * Close icon of the Lr dialog; it dismisses with no callback.
     */
    private static void closeDialog(Dialog dialog, View view) {
        dialog.dismiss();
    }

    /**
     * Close icon of showTitleContentCloseDialog; it dismisses with no callback.
     */
    private static void dismissOnly(Dialog dialog, View view) {
        dialog.dismiss();
    }

    /**
     * Body of the attach listener in showTitleContentCloseDialog.
     */
    private static void showDialog(Dialog dialog) {
        dialog.show();
    }

    /**
     * Lets rl_button_pop in showMarketGuideDialog hide itself when tapped.
     */
    private static void hideView(View target, View clicked) {
        target.setVisibility(View.GONE);
    }

    /**
     * Cancel of the market guide: dismisses and logs the later-guidance event without starting the
     * guide.
     */
    private static void dismissLaterGuide(BaseDialog dialog, Activity activity, View view) {
        dialog.dismiss();
        EventTracker.track(activity, "later_guidance_leveage_trade");
    }

    /**
     * Confirm of showUsaInsDialog: dismiss, log the ok event, then run the callback with a new
     * empty Message.
     */
    private static void dismissTrackUsOk(Dialog dialog, Activity context, Handler.Callback callback, View view) {
        dialog.dismiss();
        EventTracker.track(context, "ay_us_popup_ok_click");
        if (callback != null) {
            Message msg = new Message();
            callback.handleMessage(msg);
        }
    }

    /**
     * Confirm of showPoliticallyInsDialog, in the same order but with its own event name.
     */
    private static void dismissTrackPoliticallyOk(Dialog dialog, Activity context, Handler.Callback callback, View view) {
        dialog.dismiss();
        EventTracker.track(context, "ay_pep_popup_ok_click");
        if (callback != null) {
            Message msg = new Message();
            callback.handleMessage(msg);
        }
    }


    /**
     * Cancel of the stop-leverage guide. onCancel runs first, and the dialog is dismissed only if
     * it is showing, so one that is not showing is left alone.
     */
    private static void onStopLeverageDialogCancel(DialogResultCallback callback, Dialog dialog, View v) {
        if (callback != null) {
            callback.onCancel();
        }
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }


    /**
     * No title or subtitle override, so the layout's texts stay and an empty entry brings up the
     * s4_36 default tip.
     */
    public static void showTradePasswordInputSimple(final Activity context, final Handler.Callback callback) {
        showTradePasswordInputDialog(context, null, null, callback);
    }

    /**
     * Password entry dialog at the standard width, not cancelable and shown directly. Confirm
     * trims the entry. If it is empty, the dialog stays open and content is toasted through the
     * BaseActivity from InputViewUtils, or s4_36 when content is null. A non-empty entry dismisses
     * and delivers the trimmed string as msg.obj. Cancel only dismisses, and logs the withdraw
     * cancel event when title equals the s4_35 string.
     */
    public static void showTradePasswordInputDialog(final Activity context, String title, final String content, final Handler.Callback callback) {
        if (context == null || context.isFinishing()) {
            return;
        }

        final Dialog dialog = new Dialog(context, R.style.dialog_input);
        dialog.setContentView(R.layout.dialog_input_tradepassword);
        dialog.setCancelable(false);
        DialogToastUtils.setDialogWidthStandard(dialog.getWindow());

        final EditText ed_confirm_tradepassword = dialog.findViewById(R.id.ed_input_tradepassword);
        TextView titleHits = dialog.findViewById(R.id.titleHit);
        TextView titleSub = dialog.findViewById(R.id.titleSub);
        if (title != null) {
            titleHits.setText(title);
        }
        if (content != null) {
            titleSub.setText(content);
        }

        TextView textCancel = dialog.findViewById(R.id.text_cancel);

        TextView textConfirm = dialog.findViewById(R.id.text_confirm);

        if (textConfirm != null) {
            textConfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ClickTracker.trackClick(v);
                    String ed_confirm = ed_confirm_tradepassword.getText().toString().trim();
                    if (TextUtils.isEmpty(ed_confirm)) {
                        String defaultTip = context.getString(R.string.s4_36);
                        String tip = content != null ? content : defaultTip;
                        InputViewUtils.getBaseActivity(context).showToast(tip);
                        return;
                    }
                    dialog.dismiss();
                    if (callback != null) {
                        Message msg = new Message();
                        // The callback receives the trimmed text: an entry of "  abc123 " arrives
                        // as "abc123".
                        msg.obj = ed_confirm;
                        callback.handleMessage(msg);
                    }
                }
            });
        }

        if (textCancel != null) {
            textCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ClickTracker.trackClick(v);
                    dialog.dismiss();
                    if (context.getString(R.string.s4_35).equals(title)) {
                        EventTracker.track(context, "cancel_confirm_password_withdraw");
                    }
                }
            });
        }

        dialog.show();
    }

    /**
     * Same contract as createMsgConfigDialog, but with the dialog_msg_config_horizontal layout. An
     * empty negHit hides the cancel button and its rlt_cancel container instead of a divider. Used
     * by showMsgDialogWithCallbacks and showMsgDialogWithCallbacksB.
     */
    public static BaseDialog createMsgConfigHorizontalDialog(final Activity context, String title, boolean titleVisible, String subTitle, String msg, String negHit, String posHit, final DialogResultCallback callback) {
        if (context == null || context.isFinishing()) {
            return null;
        }

        final BaseDialog dialog = new BaseDialog(context, 0, 1);
        dialog.setContentView(R.layout.dialog_msg_config_horizontal);

        DialogToastUtils.setDialogWidth400(dialog.getWindow());

        final Button btnNav = dialog.findViewById(R.id.btn_cancel);
        final Button btnPost = dialog.findViewById(R.id.btn_commit);
        RelativeLayout rltCancel = dialog.findViewById(R.id.rlt_cancel);
        TextView tvTitle = dialog.findViewById(R.id.titleHit);
        TextView tvSubTitle = dialog.findViewById(R.id.titleSub);


        if (!StringUtils.isEmpty(title)) {
            tvTitle.setText(title);
        }

        if (!StringUtils.isEmpty(subTitle)) {
            tvSubTitle.setText(subTitle);
            tvSubTitle.setVisibility(View.VISIBLE);
        } else {
            tvSubTitle.setVisibility(View.GONE);
        }

        if (titleVisible) {
            tvTitle.setVisibility(View.VISIBLE);
        } else {
            tvTitle.setVisibility(View.GONE);
        }

        TextView tvMsg = dialog.findViewById(R.id.titleMsg);
        if (!StringUtils.isEmpty(msg)) {
            tvMsg.setText(Html.fromHtml(msg));
        }

        if (!StringUtils.isEmpty(posHit))
            btnPost.setText(posHit);

        if (!StringUtils.isEmpty(negHit))
            btnNav.setText(negHit);

        if (btnNav != null) {
            if (StringUtils.isEmpty(negHit)) {
                btnNav.setVisibility(View.GONE);
                rltCancel.setVisibility(View.GONE);
            }
            btnNav.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ClickTracker.trackClick(v);
                    dialog.dismiss();
                    if (callback != null) {
                        callback.onCancel();
                    }
                }
            });
        }

        if (btnPost != null) {
            btnPost.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ClickTracker.trackClick(v);
                    dialog.dismiss();
                    if (callback != null) {
                        callback.onConfirm(new Object());
                    }
                }
            });
        }

        dialog.setCancelable(false);

        BaseActivity.OnAttachedToWindowListener listener = new BaseActivity.OnAttachedToWindowListener() {
            @Override
            public void onAttachedToWindow() {
                dialog.show();
            }
        };
        if (context instanceof BaseActivity) {
            InputViewUtils.getBaseActivity(context).addAttachListener(listener);
        } else {
            listener.onAttachedToWindow();
        }


        return dialog;
    }

    /**
     * No finishing check runs before building. Confirm calls onConfirm first and dismisses only if
     * the dialog is showing, and cancel goes through onStopLeverageDialogCancel. For a
     * BaseActivity the dialog is shown through the attach listener.
     */
    public static Dialog showStopLeverageGuideDialog(Activity context, String msg, String posHit, String negHit, DialogResultCallback callback) {
        final BaseDialog dialog = new BaseDialog(context, R.style.dialog_trade, 2);
        View layout = View.inflate(context, R.layout.dialog_stop_leverage_guide, null);
        dialog.setContentView(layout);
        Window dialogWindow = dialog.getWindow();
        TextView tvMsg = dialog.findViewById(R.id.tv_title);
        TextView tvNeg = dialog.findViewById(R.id.text_cancel);
        TextView tvPos = dialog.findViewById(R.id.text_confirm);


        tvMsg.setText(msg);
        if (StringUtils.isEmpty(msg)) {
            tvMsg.setVisibility(View.GONE);
        } else {
            tvMsg.setVisibility(View.VISIBLE);
        }

        if (!StringUtils.isEmpty(posHit)) {
            tvPos.setText(posHit);
        }

        if (!StringUtils.isEmpty(negHit)) {
            tvNeg.setText(negHit);
            tvNeg.setVisibility(View.VISIBLE);
        } else {
            tvNeg.setVisibility(View.GONE);
        }


        // The orientation comes from the activity's own resources. Landscape uses the clamped 400
        // width and shows cancel when negHit is non-empty. Portrait uses 320 and always hides
        // cancel, so in portrait only the confirm is offered.
        if (Configuration.ORIENTATION_LANDSCAPE == context.getResources().getConfiguration().orientation) { // 横屏
            DialogToastUtils.setWindowWidth(dialogWindow, R.dimen.margin_400dp);
            if (!StringUtils.isEmpty(negHit)) {
                tvNeg.setVisibility(View.VISIBLE);
            } else {
                tvNeg.setVisibility(View.GONE);
            }

        } else {
            DialogToastUtils.setWindowWidth(dialogWindow, R.dimen.margin_320dp);
            tvNeg.setVisibility(View.GONE);
        }


        tvNeg.setOnClickListener(v -> onStopLeverageDialogCancel(callback, dialog, v));

        tvPos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.trackClick(v);
                if (callback != null) {
                    callback.onConfirm(new Object());
                }
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });

        dialog.setCancelable(false);
        BaseActivity.OnAttachedToWindowListener listener = new BaseActivity.OnAttachedToWindowListener() {
            @Override
            public void onAttachedToWindow() {
                dialog.show();
            }
        };
        if (context instanceof BaseActivity) {
            InputViewUtils.getBaseActivity(context).addAttachListener(listener);
        } else {
            listener.onAttachedToWindow();
        }

        return dialog;
    }

    /**
     * Passing icon 0 means no icon in showMarketClosedIconDialog.
     */
    public static Dialog showMarketClosedDialog(Activity context, String title, String msg, String posHit, final Handler.Callback callback) {
        return showMarketClosedIconDialog(context, 0, title, msg, posHit, callback);
    }

    /**
     * A non-zero icon resource is placed at the start of the title. The button dismisses and then
     * runs the callback, and the dialog is shown through WindowUtils. Returns null for a missing
     * or finishing activity.
     */
    public static Dialog showMarketClosedIconDialog(Activity context, int icon, String title, String msg, String posHit, final Handler.Callback callback) {
        if (context == null || context.isFinishing()) {
            return null;
        }

        final Dialog dialog = new Dialog(context, R.style.dialog_Translucent_NoTitle);
        dialog.setContentView(R.layout.dialog_market_closed);
        DialogToastUtils.setDialogWidth400(dialog.getWindow());
        TextView tvTitle = dialog.findViewById(R.id.tv_title);
        if (tvTitle != null) {
            tvTitle.setText(title);
        }

        if (icon != 0) {
            tvTitle.setCompoundDrawablesRelativeWithIntrinsicBounds(context.getResources().getDrawable(icon), null, null, null);
        }

        TextView tvCotent = dialog.findViewById(R.id.tv_content);
        if (tvCotent != null) {
            tvCotent.setText(msg);
        }

        final Button btnPos = dialog.findViewById(R.id.btnPos);

        if (btnPos != null) {
            if (!StringUtils.isEmpty(posHit))
                btnPos.setText(posHit);
            btnPos.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ClickTracker.trackClick(v);
                    dialog.dismiss();
                    if (callback != null) {
                        Message msg = new Message();
                        callback.handleMessage(msg);
                    }
                }
            });
        }

        dialog.setCancelable(false);
        WindowUtils.beforeShow(dialog.getWindow());
        dialog.show();
        WindowUtils.afterShow(dialog.getWindow());
        WindowUtils.afterShow(dialog.getWindow());
        return dialog;
    }

    /**
     * Before building, an OptionTradeMainAct hides its tipView and calls tabBar.updateTab for
     * three tab ids. Building also sets the startup config's leverage pop-up switch to 1 when the
     * config and its module switch exist. That change to shared config happens even if the guide
     * is never started. Returns null only for a null activity; there is no finishing check.
     */
    public static Dialog showMarketGuideDialog(final Activity activity, final boolean isForced) {
        if (activity == null) {
            return null;
        }
        if (activity instanceof OptionTradeMainAct) {
            OptionTradeMainEChatAct tradeAct = (OptionTradeMainAct) activity;
            tradeAct.tipView.setVisibility(View.GONE);
            tradeAct.tabBar.updateTab(R.id.optiontrade_tab_leverage);
            tradeAct.tabBar.updateTab(R.id.rb_tab_activity);
            tradeAct.tabBar.updateTab(R.id.rb_tab_task);
        }
        final BaseDialog dialog = new BaseDialog(activity, 0, 2);
        dialog.setContentView(View.inflate(activity, R.layout.dialog_market_guide, null));
        // Uses margin_440dp through setWindowWidth, so this width is clamped too.
        DialogToastUtils.setWindowWidth(dialog.getWindow(), R.dimen.margin_440dp);
        TextView tvCancel = dialog.findViewById(R.id.text_cancle);
        TextView tvSubmit = dialog.findViewById(R.id.text_submit);
        View buttonPop = dialog.findViewById(R.id.rl_button_pop);
        buttonPop.setOnClickListener(v -> hideView(buttonPop, v));
        tvCancel.setOnClickListener(v -> dismissLaterGuide(dialog, activity, v));
        // isForced makes the later button INVISIBLE, keeping its space. Submit is then the only
        // control that dismisses this non-cancelable dialog.
        if (isForced) {
            tvCancel.setVisibility(View.INVISIBLE);
        }
        if (ConfigManager.getInstance().getStartupConfig() != null
                && ConfigManager.getInstance().getStartupConfig().getModuleSwitch() != null) {
            ConfigManager.getInstance().getStartupConfig().getModuleSwitch().setLeveragePopUpSwitch(1);
        }
        // Submit stores isForced in OptionTradeGuide.guideEnabled and starts step 0 inside
        // rel_optiontrade_guide. Because of the casts, activity must be both an OptionTradeMainAct
        // and a BaseActivity here.
        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.trackClick(v);
                OptionTradeGuide.guideEnabled = isForced;
                OptionTradeGuide.showStep0((BaseActivity) activity,
                        (ViewGroup) ((OptionTradeMainAct) activity).findViewById(R.id.rel_optiontrade_guide));
                dialog.dismiss();
                EventTracker.track(activity, "next_guidance_leveage_trade");
            }
        });
        dialog.setCancelable(false);
        BaseActivity.OnAttachedToWindowListener listener = new BaseActivity.OnAttachedToWindowListener() {
            @Override
            public void onAttachedToWindow() {
                // currentStep is reset to 0 just before the dialog appears, not when it is built.
                OptionTradeGuide.currentStep = 0;
                dialog.show();
            }
        };
        if (activity instanceof BaseActivity) {
            InputViewUtils.getBaseActivity(activity).addAttachListener(listener);
        } else {
            listener.onAttachedToWindow();
        }
        return dialog;
    }

    /**
     * An empty title is GONE, while empty content is INVISIBLE and keeps its height. Cancel and
     * confirm both notify the callback before dismissing. There is no finishing check, and the
     * dialog is shown through WindowUtils inside the attach listener.
     */
    public static Dialog showNewStyleConfirmDialog(Activity activity, String title, String content, String cancle, String confirm, DialogResultCallback callback) {
        final Dialog dialog = new Dialog(activity, R.style.dialog_trade);
        dialog.setContentView(View.inflate(activity, R.layout.dialog_new_style_confirm, null));
        DialogToastUtils.setWindowWidth(dialog.getWindow(), R.dimen.margin_400dp);
        TextView tvTitle = dialog.findViewById(R.id.tv_title);
        TextView tvContent = dialog.findViewById(R.id.tv_content);
        TextView tvCancel = dialog.findViewById(R.id.text_cancle);
        TextView tvConfirm = dialog.findViewById(R.id.text_confirm);
        tvTitle.setText(title);
        tvContent.setText(content);
        if (StringUtils.isEmpty(title)) {
            tvTitle.setVisibility(View.GONE);
        }
        if (StringUtils.isEmpty(content)) {
            tvContent.setVisibility(View.INVISIBLE);
        }
        if (!StringUtils.isEmpty(confirm)) {
            tvConfirm.setText(confirm);
        }
        if (!StringUtils.isEmpty(cancle)) {
            tvCancel.setText(cancle);
        }
        if (!StringUtils.isEmpty(confirm)) {
            tvConfirm.setText(confirm);
        }
        tvCancel.setOnClickListener(v -> onDialogCancel(callback, dialog, v));
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.trackClick(v);
                if (callback != null) {
                    callback.onConfirm(new Object());
                }
                dialog.dismiss();
            }
        });
        dialog.setCancelable(false);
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
        return dialog;
    }

    /**
     * Title and note come from the HTML string resources s8_114 and s8_122, and the confirm button
     * goes through dismissTrackUsOk. The show event is logged after show().
     */
    public static Dialog showUsaInsDialog(Activity context, final Handler.Callback callback) {
        if (context == null || context.isFinishing()) {
            return null;
        }

        final Dialog dialog = new Dialog(context, R.style.dialog_Translucent_NoTitle);
        dialog.setContentView(R.layout.app_dialog_show_usa_ins);

        DialogToastUtils.setDialogWidthStandard(dialog.getWindow());

        TextView tvTitle = dialog.findViewById(R.id.tv_title);
        tvTitle.setText(Html.fromHtml(context.getString(R.string.s8_114)));

        TextView tvContentNote = dialog.findViewById(R.id.tv_content8);
        tvContentNote.setText(Html.fromHtml(context.getString(R.string.s8_122)));


        final Button btnPos = dialog.findViewById(R.id.btnPos);

        btnPos.setOnClickListener(view -> dismissTrackUsOk(dialog, context, callback, view));

        dialog.setCancelable(false);
        dialog.show();

        EventTracker.track(context, "ay_us_popup_show");

        return dialog;
    }


    /**
     * canceled shows the title and sets the message to 14sp; otherwise the title is hidden and the
     * message is 16sp. The width follows the orientation: 400 in landscape and 320 in portrait,
     * both clamped. Confirm calls onConfirm, then dismisses if the dialog is showing.
     */
    public static Dialog showProductClosedDialog(Activity context, boolean canceled, String msg, DialogResultCallback callback) {
        final BaseDialog dialog = new BaseDialog(context, R.style.dialog_trade, 2);
        View layout = View.inflate(context, R.layout.dialog_product_closed_guide, null);
        dialog.setContentView(layout);
        Window dialogWindow = dialog.getWindow();

        TextView tvTitle = dialog.findViewById(R.id.tv_title);
        TextView tvMsg = dialog.findViewById(R.id.tv_content);
        TextView tvPos = dialog.findViewById(R.id.text_confirm);

        if (canceled) {
            tvTitle.setVisibility(View.VISIBLE);
            tvMsg.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14.0F);
        } else {
            tvTitle.setVisibility(View.GONE);
            tvMsg.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16.0F);
        }
        tvMsg.setText(msg);

        if (Configuration.ORIENTATION_LANDSCAPE == context.getResources().getConfiguration().orientation) { // 横屏
            DialogToastUtils.setWindowWidth(dialogWindow, R.dimen.margin_400dp);
        } else {
            DialogToastUtils.setWindowWidth(dialogWindow, R.dimen.margin_320dp);
        }

        tvPos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.trackClick(v);
                if (callback != null) {
                    callback.onConfirm(new Object());
                }
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });

        dialog.setCancelable(false);
        BaseActivity.OnAttachedToWindowListener listener = new BaseActivity.OnAttachedToWindowListener() {
            @Override
            public void onAttachedToWindow() {
                dialog.show();
            }
        };
        if (context instanceof BaseActivity) {
            InputViewUtils.getBaseActivity(context).addAttachListener(listener);
        } else {
            listener.onAttachedToWindow();
        }

        return dialog;
    }


    /**
     * No close callback, so closing falls through to the navigation chosen by activity type.
     */
    public static Dialog showRechargeRetentionSimple(BaseActivity activity, String title, String content, String btnMsg, Handler.Callback callbackPost) {
        return showRechargeRetentionDialog(activity, title, content, btnMsg, callbackPost, null);
    }

    /**
     * Title and content are parsed as HTML. Confirm logs its event, dismisses and runs
     * callbackPost. The close icon logs, dismisses and then either runs callbackClose or, without
     * one, picks the navigation by activity type: it removes an open gift-pack or deposit
     * fragment, or calls goBack.
     */
    public static Dialog showRechargeRetentionDialog(final BaseActivity activity, String title, String content, String btnMsg,
                                                     final Handler.Callback callbackPost, final Handler.Callback callbackClose) {
        if (activity == null || activity.isFinishing()) {
            return null;
        }

        final Dialog dialog = new Dialog(activity, R.style.dialog_Translucent_NoTitle);
        dialog.setContentView(R.layout.app_dialog_recharge_retention);
        ImageView ivClose = dialog.findViewById(R.id.iv_close);
        TextView tvTitle = dialog.findViewById(R.id.tv_title);
        TextView tvContent = dialog.findViewById(R.id.tv_content);
        final Button btnPos = dialog.findViewById(R.id.btnPos);
        // The vertical cash-in activities get the 320 width and a full-width confirm button.
        // btnPos must be present for them, since its layout params are read directly.
        if (activity instanceof CashInVerticalAct || activity instanceof CashInGiftPackVerticalAct) {
            DialogToastUtils.setWindowWidth(dialog.getWindow(), R.dimen.margin_320dp);
            ViewGroup.LayoutParams layoutParams = btnPos.getLayoutParams();
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            btnPos.setLayoutParams(layoutParams);
        } else {
            DialogToastUtils.setWindowWidth(dialog.getWindow(), R.dimen.margin_400dp);
        }

        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.trackClick(v);
                EventTracker.track(activity, "exit_dialog_exit_deposit");
                dialog.dismiss();
                // callbackClose replaces the navigation below instead of running before it, unlike
                // the close icon in showCardRechargeRetentionDialog.
                if (callbackClose != null) {
                    callbackClose.handleMessage(new Message());
                } else if (activity instanceof OptionTradeMainAct) {
                    Fragment isFragment;
                    isFragment = activity.getSupportFragmentManager().findFragmentById(R.id.fl_leverage_right_content_3);
                    if (isFragment instanceof CashInGiftPackFragment) {
                        activity.getSupportFragmentManager().beginTransaction().remove(isFragment).commitAllowingStateLoss();
                    }
                } else if (activity instanceof CashInNewActV3) {
                    Fragment isFragment;
                    isFragment = activity.getSupportFragmentManager().findFragmentById(R.id.framelayout_unpaid);
                    if (isFragment instanceof CashInGiftPackFragment) {
                        activity.getSupportFragmentManager().beginTransaction().remove(isFragment).commitAllowingStateLoss();
                    } else {
                        activity.goBack();
                    }
                } else if (activity instanceof CashInGiftPackVerticalAct) {
                    Fragment isFragment;
                    isFragment = activity.getSupportFragmentManager().findFragmentById(R.id.frameLayout);
                    if (isFragment instanceof DepositFragment) {
                        activity.getSupportFragmentManager().beginTransaction().remove(isFragment).commitAllowingStateLoss();
                    } else {
                        activity.goBack();
                    }
                } else if (activity instanceof EventsWebActivity) {
                    Fragment isFragment;
                    isFragment = activity.getSupportFragmentManager().findFragmentById(R.id.ll_cashin);
                    if (isFragment instanceof CashInGiftPackFragment) {
                        activity.getSupportFragmentManager().beginTransaction().remove(isFragment).commitAllowingStateLoss();
                    } else {
                        activity.goBack();
                    }
                } else {
                    activity.goBack();
                }
            }
        });

        if (tvTitle != null) {
            tvTitle.setText(Html.fromHtml(title));
        }
        if (tvContent != null) {
            tvContent.setText(Html.fromHtml(content));
        }

        if (btnPos != null) {
            if (!StringUtils.isEmpty(btnMsg))
                btnPos.setText(btnMsg);
            btnPos.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ClickTracker.trackClick(v);
                    EventTracker.track(activity, "deposit_dialog_exit_deposit");
                    dialog.dismiss();
                    if (callbackPost != null) {
                        callbackPost.handleMessage(new Message());
                    }
                }
            });
        }

        dialog.setCancelable(false);
        WindowUtils.beforeShow(dialog.getWindow());
        dialog.show();
        WindowUtils.afterShow(dialog.getWindow());
        WindowUtils.afterShow(dialog.getWindow());
        return dialog;
    }


    /** Title, message and two buttons, each calling back through a Handler.Callback; the titled form of showConfirmWithCallbacksDialog. */
    public static Dialog createConfirmDialog(Activity context, String title, String msg, String negHit, String posHit,
                                             final Handler.Callback callbackLeft, final Handler.Callback callbackPost) {
        return createMsgConfigDialog(context, title, true, null, msg, negHit, posHit, new DialogResultCallback() {
            @Override
            public void onConfirm(Object result) {
                if (callbackPost != null)
                    callbackPost.handleMessage(Message.obtain());
            }

            @Override
            public void onCancel() {
                if (callbackLeft != null)
                    callbackLeft.handleMessage(Message.obtain());
            }
        });
    }

    /**
     * An error code that ApiRequestHelper handles itself (its SILENT_ERROR_CODES: the session needs
     * the password again) opens the password re-login page with that code; nothing opens for a
     * missing activity. No dialog is returned.
     */
    public static Dialog showErrorCodeDialog(Activity activity, String errorCode, String msg, DialogResultCallback callback) {
        if (activity != null) {
            com.brilaria.fastxtrend.module.me.activity.NormalPwdLoginAct.launch(activity, errorCode);
        }
        return null;
    }

}
