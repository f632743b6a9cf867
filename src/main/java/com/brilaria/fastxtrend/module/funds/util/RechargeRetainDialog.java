/*
 * Shows a non-cancelable retention popup for a RechargeOffer, with its text rows, an optional
 * countdown and a deposit button that starts a recharge request. The constructor records the show
 * event and picks the width and animation by host activity. bindViews must run before setupData,
 * because setupData writes into the bound views. Deposit calls requestRecharge, whose callback
 * opens the payment web page or sends an error on to a follow-up screen. Close records the exit
 * and, depending on fromDialog and the host activity type, either turns off automatic behaviours
 * or unwinds the cash-in screen; any dismissal stops the countdown.
 */
package com.brilaria.fastxtrend.module.funds.util;

import android.app.Dialog;
import android.content.DialogInterface;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.brilaria.fastxtrend.app.AppConfig;
import com.brilaria.fastxtrend.base.BaseActivity;
import com.brilaria.fastxtrend.config.ApiRequestHelper;
import com.brilaria.fastxtrend.dao.UserDao;
import com.brilaria.fastxtrend.module.funds.activity.CashInGiftPackVerticalAct;
import com.brilaria.fastxtrend.module.funds.activity.CashInInfoWriteAct;
import com.brilaria.fastxtrend.module.funds.activity.CashInNewAct;
import com.brilaria.fastxtrend.module.funds.activity.CashInNewActV2;
import com.brilaria.fastxtrend.module.funds.activity.CashInNewActV3;
import com.brilaria.fastxtrend.module.funds.activity.CashInVerticalAct;
import com.brilaria.fastxtrend.module.funds.activity.RechargeWebAct;
import com.brilaria.fastxtrend.module.funds.entity.CashoutResponse;
import com.brilaria.fastxtrend.module.funds.entity.RechargeOffer;
import com.brilaria.fastxtrend.module.funds.fragment.CashInGiftPackFragment;
import com.brilaria.fastxtrend.module.funds.fragment.DepositCardFragment;
import com.brilaria.fastxtrend.module.funds.fragment.DepositFragment;
import com.brilaria.fastxtrend.module.funds.fragment.GiftPackFragment;
import com.brilaria.fastxtrend.module.me.activity.AboutYouAct;
import com.brilaria.fastxtrend.module.me.activity.BindMobileAct;
import com.brilaria.fastxtrend.module.me.activity.CreatePwdAct;
import com.brilaria.fastxtrend.module.me.entity.UserInfo;
import com.brilaria.fastxtrend.module.optiontrade.activity.OptionTradeMainAct;
import com.brilaria.fastxtrend.module.timer.CountDownHelper;
import com.brilaria.fastxtrend.module.timer.ViewCountDownManager;
import com.brilaria.fastxtrend.module.web.EventsWebActivity;
import com.brilaria.fastxtrend.net.http.HttpHelper;
import com.brilaria.fastxtrend.net.http.HttpResponse;
import com.brilaria.fastxtrend.net.http.JsonCallback;
import com.brilaria.fastxtrend.tools.DialogToastUtils;
import com.brilaria.fastxtrend.tools.EventTracker;
import com.brilaria.fastxtrend.tools.TimeUtils;
import com.brilaria.fastxtrend.tools.WindowUtils;
import com.brilaria.trade211.R;


import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import listener.ViewClickListener;

public class RechargeRetainDialog {
    private final Dialog dialog;
    private BaseActivity activity;
    private ImageView closeButton;
    private TextView titleView;
    private TextView content1View;
    private TextView content2View;
    private TextView depositButton;
    private TextView descView;
    private TextView countDownView;
    /**
     * Set only when the offer has time left, and cancelled and nulled on dismiss. A non-null value
     * therefore means a countdown is running for this dialog.
     */
    private CountDownHelper countDownTimer;
    private RechargeOffer dialogData;
    /**
     * Decides both the rechargeSource suffix ("_coupons_stay1" or "_coupons_stay") and which
     * branch of the close handler runs.
     */
    private boolean fromDialog;
    private String source;
    /**
     * False for the two vertical cash-in activities, which skip the WindowUtils calls in show().
     */
    boolean animated;

    public RechargeRetainDialog(BaseActivity activity, RechargeOffer dialogData, boolean fromDialog, String source) {
        this.activity = activity;
        this.dialogData = dialogData;
        this.fromDialog = fromDialog;
        this.source = source;
        EventTracker.track(activity, "buy_1_stay_popup_show");
        dialog = new Dialog(activity, R.style.dialog_Translucent_NoTitle);

        // The default width is margin_400dp. CashInVerticalAct and CashInGiftPackVerticalAct get
        // the narrower margin_320dp and no animation.
        int width = (int) activity.getResources().getDimension(R.dimen.margin_400dp);
        if (activity instanceof CashInVerticalAct || activity instanceof CashInGiftPackVerticalAct) {
            animated = false;
            width = (int) activity.getResources().getDimension(R.dimen.margin_320dp);
        } else {
            animated = true;
        }
        dialog.setContentView(LayoutInflater.from(activity).inflate(R.layout.dialog_recharge_one_money_use_retention, null),
                new ViewGroup.LayoutParams(
                        width,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                ));
        // Because the dialog is not cancelable, the back key and outside taps leave it open; only
        // the close and deposit buttons dismiss it.
        dialog.setCancelable(false);
        // FLAG_LAYOUT_NO_LIMITS lets the window extend past the screen bounds.
        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);

        bindViews();
        setupData();
    }


    /**
     * Posts the offer's amount, methodId and packageId, plus the app currency, to the h5 pay
     * endpoint. The loading indicator shown here is hidden first thing in the callback, whatever
     * the outcome.
     */
    private void requestRecharge(RechargeOffer dollarRetainDialogObj) {
        activity.showDefaultLoading();
        Map<String, String> params = new HashMap<>();
        params.put("amount", dollarRetainDialogObj.getAmount());
        params.put("methodId", String.valueOf(dollarRetainDialogObj.getMethodId()));
        params.put("currency", AppConfig.getInstance().getCurrency());
        params.put("packageId", dollarRetainDialogObj.getPackageId());
        // For example, source "home" with fromDialog true gives rechargeSource
        // "home_coupons_stay1". The same suffix rule builds the tag in the 10052 and 72000/72022
        // branches below.
        if (fromDialog) {
            params.put("rechargeSource", source + "_coupons_stay1");
        } else {
            params.put("rechargeSource", source + "_coupons_stay");
        }
        params.put("buySource", "");
        params.put("dollarContinue", "1");
        HttpHelper.enqueueWithParams("/app/recharge/pay/h5/v2", params, new JsonCallback<CashoutResponse>() {
            @Override
            public void onResult(HttpResponse<CashoutResponse> httpResponse) {
                activity.dismissLoading();
                if (httpResponse != null) {
                    if (httpResponse.isSuccess() && httpResponse.getData() != null) {
                        CashoutResponse cashoutResponse = httpResponse.getData();
                        // On success, the returned url, callback and tip model open
                        // RechargeWebAct, and pendingReturn is raised on the host. CashInNewActV2
                        // and CashInVerticalAct instead get their own flag (pendingRefresh2 or
                        // pendingReturn2), and pendingReturn is cleared again for them.
                        RechargeWebAct.openRechargeFromActivity(activity, cashoutResponse.getUrl(), cashoutResponse.getCallback(), cashoutResponse.getTipModel(), new ArrayList<>());
                        activity.pendingReturn = true;
                        if (activity instanceof CashInNewActV2) {
                            ((CashInNewActV2) activity).pendingRefresh2 = true;
                            activity.pendingReturn = false;
                        } else if (activity instanceof CashInVerticalAct) {
                            ((CashInVerticalAct) activity).pendingReturn2 = true;
                            activity.pendingReturn = false;
                        }
                    } else {
                        // Errors that ApiRequestHelper handles end here, so none of the routing
                        // below runs for them.
                        if (ApiRequestHelper.handleErrorResult(activity, httpResponse.getErrorCode(), httpResponse.getErrorInfo())) {
                            return;
                        }
                        // Check for guide items in the response
                        if (httpResponse.getData() != null &&
                                httpResponse.getData().getDollarGuideModel() != null &&
                                httpResponse.getData().getDollarGuideModel().getList() != null &&
                                httpResponse.getData().getDollarGuideModel().getList().size() > 1) {
                            RechargeGuideDialog2 dialog = new RechargeGuideDialog2(activity, httpResponse.getData().getDollarGuideModel());
                            dialog.show();
                        } else {
                            // Each listed code opens a different screen, carrying the same offer
                            // data where one is passed. Any other code just shows the server's
                            // error text in a toast.
                            if ("10107".equals(httpResponse.getErrorCode())) {
                                BindMobileAct.launch(activity);
                            } else if ("10108".equals(httpResponse.getErrorCode())) {
                                // When no current user is stored, this code leads to nothing
                                // visible.
                                UserInfo userInfo = UserDao.getInstance().getCurrentUser();
                                if (userInfo != null)
                                    CreatePwdAct.startFromBind(activity, userInfo.getTelCode(), userInfo.getMobileNum(), true);
                            } else if ("10052".equals(httpResponse.getErrorCode())) {
                                String tag = source;
                                if (fromDialog) {
                                    tag += "_coupons_stay1";
                                } else {
                                    tag += "_coupons_stay";
                                }
                                CashInInfoWriteAct.startWithBuySource(activity, dollarRetainDialogObj.getAmount(), "", String.valueOf(dollarRetainDialogObj.getMethodId()),
                                        AppConfig.getInstance().getCurrency(),
                                        dollarRetainDialogObj.getPackageId(),
                                        tag, "", null, true, null, "");
                            } else if ("72000".equals(httpResponse.getErrorCode()) || "72022".equals(httpResponse.getErrorCode())) {
                                // The value is set through the class rather than an instance, so
                                // it is shared by all of CashInNewAct, and it is set before
                                // AboutYouAct opens with the offer.
                                CashInNewAct.giftPackState = 1;
                                String tag = source;
                                if (fromDialog) {
                                    tag += "_coupons_stay1";
                                } else {
                                    tag += "_coupons_stay";
                                }
                                AboutYouAct.startForBuy(activity, dollarRetainDialogObj.getAmount(), String.valueOf(dollarRetainDialogObj.getMethodId()),
                                        AppConfig.getInstance().getCurrency(),
                                        dollarRetainDialogObj.getPackageId(),
                                        tag, "", true, null, "ay_deposit"
                                );
                            } else {
                                activity.showToast(httpResponse.getErrorInfo());
                            }
                        }
                    }
                } else {
                    // A null response means nothing came back, so a generic string resource is
                    // shown instead.
                    activity.showToastResource(R.string.s1_25);
                }
            }

            @Override
            protected boolean runOnMainThread() {
                return true;
            }
        });
    }

    private void bindViews() {
        closeButton = dialog.findViewById(R.id.iv_close);
        titleView = dialog.findViewById(R.id.tv_title);
        content1View = dialog.findViewById(R.id.tv_content1);
        content2View = dialog.findViewById(R.id.tv_content2);
        countDownView = dialog.findViewById(R.id.tv_count_down);
        depositButton = dialog.findViewById(R.id.tv_deposit);
        descView = dialog.findViewById(R.id.tv_desc);
    }

    /**
     * Counts getTimes() ms down from now, ticking every 1000 ms. This does nothing unless
     * countDownTimer was set first.
     */
    private void startCountDown(final TextView textView) {
        if (countDownTimer != null) {
            // The end time is absolute: now plus getTimes() ms. For example, 90000 sets the end 90
            // s ahead, with a tick every 1000 ms.
            countDownTimer.start(textView,
                    CountDownHelper.currentTime() + dialogData.getTimes(),
                    1000,
                    new ViewCountDownManager.CountDownListener() {
                        /**
                         * 结束
                         */
                        @Override
                        public void onFinish(View view) {
                            // On finish, the text is forced to zeros and countDownFinished is set.
                            // From then on the deposit button only shows a toast.
                            textView.setText("00:00:00");
                            countDownFinished = true;
                        }

                        /**
                         * 计时中
                         */
                        @Override
                        public void onTick(View view, long millisUntilFinished) {
                            // The remaining ms are cut to whole seconds before splitting, so 59999
                            // ms is passed as 59 seconds. The first three parts are joined with
                            // colons.
                            String[] dt = TimeUtils.splitDuration(millisUntilFinished / 1000);
                            String result = dt[0] + ":" + dt[1] + ":" + dt[2];
                            textView.setText(result);
                        }
                    });
        }
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    public void setupData() {
        // With null dialogData, only the close button and the dismiss listener are wired, and
        // show() then never displays the dialog.
        if (dialogData != null) {
            titleView.setText(dialogData.getRow1());
            content1View.setText(dialogData.getRow2());
            // Row 3 is parsed as HTML, so markup in the offer is rendered; rows 1, 2 and 4 are set
            // as plain text.
            content2View.setText(Html.fromHtml(dialogData.getRow3()));
            depositButton.setText(dialogData.getButton());
            descView.setText(dialogData.getRow4());
            // The countdown is shown only while time is left (getTimes() ms). Otherwise it is
            // hidden and countDownFinished stays false, so deposit stays enabled.
            if (dialogData.getTimes() > 0) {
                countDownView.setVisibility(View.VISIBLE);
                countDownTimer = CountDownHelper.getInstance();
                startCountDown(countDownView);
            } else {
                countDownView.setVisibility(View.GONE);
            }
            EventTracker.track(activity, "");
            depositButton.setOnClickListener(new ViewClickListener() {
                @Override
                public void onViewClick(View v) {
                    // Once the countdown has finished, the offer is no longer requested. The user
                    // gets the s6_203 toast and the dialog stays open.
                    if (countDownFinished) {
                        DialogToastUtils.showToastLong(activity, activity.getString(R.string.s6_203));
                    } else {
                        // The request starts before the dismiss. Its callback works through the
                        // activity rather than this dialog, so dismissing here does not stop it.
                        // The dismiss also cancels the countdown through the dismiss listener.
                        requestRecharge(dialogData);
                        EventTracker.track(activity, "buy_1_stay_popup_deposit");
                        dialog.dismiss();
                    }
                }
            });
        }
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                com.jjshome.mobile.datastatistics.d_2.i(v);
                EventTracker.track(activity, "buy_1_stay_popup_x");
                dialog.dismiss();
                // When opened from another dialog, closing only turns off auto-selection or
                // auto-loading in the host's fragments, so the offer flow does not start again on
                // its own; the host screen stays where it is.
                if (fromDialog) {
                    if (activity instanceof OptionTradeMainAct) {
                        Fragment fragment = activity.getSupportFragmentManager().findFragmentById(R.id.line_child_content);
                        if (fragment instanceof DepositCardFragment) {
                            ((DepositCardFragment) fragment).autoSelect = false;
                        }
                    } else if (activity instanceof CashInNewActV3) {
                        ((CashInNewActV3) activity).backConfirmEnabled = false;
                        // On CashInNewActV3, back confirmation is turned off first. Then
                        // GiftPackFragment stops auto-loading unpaid orders, and a
                        // CashInGiftPackFragment in the unpaid container stops auto-loading as
                        // well.
                        Fragment fragment = activity.getSupportFragmentManager().findFragmentById(R.id.fl_root);
                        if (fragment instanceof GiftPackFragment) {
                            ((GiftPackFragment) fragment).autoLoadUnpaid = false;
                            Fragment fragment2 = activity.getSupportFragmentManager().findFragmentById(R.id.framelayout_unpaid);
                            if (fragment2 instanceof CashInGiftPackFragment) {
                                ((CashInGiftPackFragment) fragment2).autoLoad = false;
                            }
                        }
                    } else if (activity instanceof CashInGiftPackVerticalAct) {
                        // retainEnabled is cleared even when the container does not hold a
                        // DepositFragment.
                        Fragment fragment = activity.getSupportFragmentManager().findFragmentById(R.id.frameLayout);
                        ((CashInGiftPackVerticalAct) activity).retainEnabled = false;
                        if (fragment instanceof DepositFragment) {
                            ((DepositFragment) fragment).autoSelect = false;
                        }
                    }
                } else {
                    // Otherwise, closing unwinds the deposit screen. A cash-in fragment overlaid
                    // in the host's container is removed; if there is none, the activity goes
                    // back, or OptionTradeMainAct restores its trade tab.
                    if (activity instanceof OptionTradeMainAct) {
                        Fragment fragment = activity.getSupportFragmentManager().findFragmentById(R.id.fl_leverage_right_content_3);
                        if (fragment instanceof CashInGiftPackFragment) {
                            activity.getSupportFragmentManager().beginTransaction().remove(fragment).commit();
                        } else {
                            ((OptionTradeMainAct) activity).awaitingFundsResult = false;
                            // A stored tab id other than 0 is checked again in rgOptiontrade. With
                            // 0, the default tab view is clicked instead.
                            if (((OptionTradeMainAct) activity).currentTabId != 0) {
                                ((OptionTradeMainAct) activity).rgOptiontrade.check(((OptionTradeMainAct) activity).currentTabId);
                            } else {
                                ((OptionTradeMainAct) activity).defaultTabView.performClick();
                            }
                        }
                    } else if (activity instanceof CashInNewActV3) {
                        Fragment fragment = activity.getSupportFragmentManager().findFragmentById(R.id.framelayout_unpaid);
                        if (fragment instanceof CashInGiftPackFragment) {
                            activity.getSupportFragmentManager().beginTransaction().remove(fragment).commit();
                        } else {
                            activity.goBack();
                        }
                    } else if (activity instanceof CashInGiftPackVerticalAct) {
                        Fragment fragment = activity.getSupportFragmentManager().findFragmentById(R.id.frameLayout);
                        if (fragment instanceof DepositFragment) {
                            activity.getSupportFragmentManager().beginTransaction().remove(fragment).commit();
                        } else {
                            activity.goBack();
                        }
                    } else if (activity instanceof EventsWebActivity) {
                        Fragment fragment = activity.getSupportFragmentManager().findFragmentById(R.id.ll_cashin);
                        if (fragment instanceof CashInGiftPackFragment) {
                            activity.getSupportFragmentManager().beginTransaction().remove(fragment).commit();
                        } else {
                            activity.goBack();
                        }
                    } else {
                        activity.goBack();
                    }
                }
            }
        });

        // Stops the countdown on every dismissal, whatever closes the dialog, and drops the
        // reference so no timer outlives the dialog.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                    countDownTimer = null;
                }
            }
        });
    }

    /**
     * Written only by the countdown's onFinish. It stays false when the offer has no time limit,
     * so deposit remains enabled.
     */
    public Boolean countDownFinished = false;

    /**
     * Nothing is shown while dialogData is null. The close button takes focus before the dialog
     * appears, and the animated path wraps dialog.show() with WindowUtils.beforeShow and
     * afterShow.
     */
    public void show() {
        if (dialog != null && dialogData != null) {
            if (animated) {
                WindowUtils.beforeShow(dialog.getWindow());

                closeButton.requestFocus();
                dialog.show();

                WindowUtils.afterShow(dialog.getWindow());

                WindowUtils.afterShow(dialog.getWindow());
            } else {
                closeButton.requestFocus();
                dialog.show();
            }
        }
    }

    boolean hasPendingDeposit = false;
}
