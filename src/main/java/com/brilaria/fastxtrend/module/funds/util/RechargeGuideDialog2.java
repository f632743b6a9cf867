/*
 * Shows a non-cancelable popup offering two recharge packages from a RechargeGroup and starts a
 * recharge request when either deposit button is tapped. The constructor picks the width and
 * window mode from the host activity type, inflates the layout, then runs bindViews, init and
 * bindData in that order. Each button calls requestRecharge with its package, logs an event and
 * dismisses the popup. The request posts to "/app/recharge/pay/h5/v2"; on success it opens
 * RechargeWebAct and sets return flags on the host activity. On failure it may show a new instance
 * of this popup, or open another screen chosen by the error code.
 */
package com.brilaria.fastxtrend.module.funds.util;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.brilaria.fastxtrend.app.AppConfig;
import com.brilaria.fastxtrend.base.BaseActivity;
import com.brilaria.fastxtrend.config.ApiRequestHelper;
import com.brilaria.fastxtrend.dao.UserDao;
import com.brilaria.fastxtrend.module.funds.activity.CashInGiftPackVerticalAct;
import com.brilaria.fastxtrend.module.funds.activity.CashInInfoWriteAct;
import com.brilaria.fastxtrend.module.funds.activity.CashInNewAct;
import com.brilaria.fastxtrend.module.funds.activity.CashInNewActV2;
import com.brilaria.fastxtrend.module.funds.activity.CashInVerticalAct;
import com.brilaria.fastxtrend.module.funds.activity.RechargeWebAct;
import com.brilaria.fastxtrend.module.me.activity.AboutYouAct;
import com.brilaria.fastxtrend.module.me.activity.BindMobileAct;
import com.brilaria.fastxtrend.module.me.activity.CreatePwdAct;
import com.brilaria.fastxtrend.module.me.entity.UserInfo;
import com.brilaria.fastxtrend.module.timer.CountDownHelper;
import com.brilaria.fastxtrend.net.http.HttpHelper;
import com.brilaria.fastxtrend.net.http.HttpResponse;
import com.brilaria.fastxtrend.net.http.JsonCallback;
import com.brilaria.fastxtrend.tools.EventTracker;
import com.brilaria.fastxtrend.tools.StringUtils;
import com.brilaria.fastxtrend.tools.WindowUtils;
import com.brilaria.trade211.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import listener.ViewClickListener;

public class RechargeGuideDialog2 {

    private BaseActivity activity;
    private Dialog dialog;
    boolean pending = false;
    private CountDownHelper timer;
    public Boolean confirmed = false;
    private com.brilaria.fastxtrend.module.funds.entity.RechargeGroup tipObj;

    private TextView titleView;
    private TextView amountView1;
    private TextView bonusView1;
    private TextView depositView1;
    private TextView amountView2;
    private TextView bonusView2;
    private TextView depositView2;
    private TextView tipsView1;
    private TextView tipsView2;
    private NestedScrollView scrollView;
    /**
     * False only for CashInVerticalAct and CashInGiftPackVerticalAct. It then selects the 320dp
     * width, the 116dp deposit buttons in bindViews and the plain dialog.show() in show.
     */
    boolean useCustomWindow = true;
    int counter = 0;

    public RechargeGuideDialog2(BaseActivity activity, com.brilaria.fastxtrend.module.funds.entity.RechargeGroup dollarMoreTipObj) {
        this.activity = activity;
        this.tipObj = dollarMoreTipObj;
        dialog = new Dialog(activity, R.style.dialog_Translucent_NoTitle);

        EventTracker.track(activity, "buy_1_big_popup_show");

        // The default width is 400dp; the vertical cash-in activities below shrink it to 320dp.
        int width = (int) activity.getResources().getDimension(R.dimen.margin_400dp);

        if (activity instanceof CashInVerticalAct || activity instanceof CashInGiftPackVerticalAct) {
            useCustomWindow = false;
            width = (int) activity.getResources().getDimension(R.dimen.margin_320dp);
        } else {
            useCustomWindow = true;
        }

        // The width is passed with the content view and the height wraps the content, so the popup
        // is sized by the layout rather than the screen.
        dialog.setContentView(LayoutInflater.from(activity).inflate(R.layout.dialog_recharge_one_money_use_guide_two, null),
                new ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Back press and outside taps do not close the popup; in this class only the two deposit
        // buttons dismiss it.
        dialog.setCancelable(false);
        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);

        // The order matters: bindViews reads useCustomWindow, set above, and bindData needs the
        // views that bindViews looks up.
        bindViews();
        init();
        bindData();
    }

    /**
     * normalSource false appends "_bigger_stay" to the group's rechargeSource; for example, "buy"
     * becomes "buy_bigger_stay". The first package's button passes false and the second passes
     * true.
     */
    private void requestRecharge(com.brilaria.fastxtrend.module.funds.entity.RechargePackage selectedPackage, boolean normalSource) {
        // The loading indicator is removed only at the start of onResult, so every response path,
        // including a null response, clears it.
        activity.showDefaultLoading();
        Map<String, String> params = new HashMap<>();
        params.put("amount", selectedPackage.getAmount());
        params.put("methodId", String.valueOf(selectedPackage.getMethodId()));
        params.put("currency", AppConfig.getInstance().getCurrency());
        params.put("packageId", selectedPackage.getPackageId());
        if (normalSource) {
            params.put("rechargeSource", tipObj.getRechargeSource());
        } else {
            params.put("rechargeSource", tipObj.getRechargeSource() + "_bigger_stay");
        }
        // These two values are fixed for every request sent from this popup.
        params.put("dollarContinue", "1");
        params.put("buySource", "");

        HttpHelper.enqueueWithParams("/app/recharge/pay/h5/v2", params, new JsonCallback<com.brilaria.fastxtrend.module.funds.entity.CashoutResponse>() {
            @Override
            protected boolean runOnMainThread() {
                return true;
            }

            @Override
            public void onResult(HttpResponse<com.brilaria.fastxtrend.module.funds.entity.CashoutResponse> response) {
                activity.dismissLoading();
                if (response != null) {
                    if (response.isSuccess() && response.getData() != null) {
                        com.brilaria.fastxtrend.module.funds.entity.CashoutResponse cashoutResponse = response.getData();
                        RechargeWebAct.openRechargeFromActivity(activity, cashoutResponse.getUrl(), cashoutResponse.getCallback(), cashoutResponse.getTipModel(), new ArrayList<>());
                        // The generic pendingReturn is set first. For CashInNewActV2 and
                        // CashInVerticalAct it is cleared again, and the flag specific to that
                        // activity is set instead.
                        activity.pendingReturn = true;
                        if (activity instanceof CashInNewActV2) {
                            ((CashInNewActV2) activity).pendingRefresh2 = true;
                            activity.pendingReturn = false;
                        } else if (activity instanceof CashInVerticalAct) {
                            ((CashInVerticalAct) activity).pendingReturn2 = true;
                            activity.pendingReturn = false;
                        }
                    } else {
                        // If the shared handler takes the error, nothing else runs. Otherwise a
                        // returned guide group with more than one package opens a new popup, since
                        // bindData reads packages 0 and 1.
                        if (ApiRequestHelper.handleErrorResult(activity, response.getErrorCode(), response.getErrorInfo())) {
                            // already handled by the common error handling
                        } else if (response.getData() != null
                                && response.getData().getDollarGuideModel() != null
                                && response.getData().getDollarGuideModel().getList() != null
                                && response.getData().getDollarGuideModel().getList().size() > 1) {
                            new RechargeGuideDialog2(activity, response.getData().getDollarGuideModel()).show();
                        } else {
                            // The remaining errors are routed by code. 10107 opens mobile binding,
                            // 10108 opens password creation when a current user exists, 10052
                            // opens the info form, and 72000 or 72022 opens the profile screen.
                            // Any other code shows the server's error text.
                            if ("10107".equals(response.getErrorCode())) {
                                BindMobileAct.launch(activity);
                            } else if ("10108".equals(response.getErrorCode())) {
                                UserInfo userInfo = UserDao.getInstance().getCurrentUser();
                                if (userInfo != null) {
                                    CreatePwdAct.startFromBind(activity, userInfo.getTelCode(), userInfo.getMobileNum(), true);
                                }
                            } else if ("10052".equals(response.getErrorCode())) {
                                // Here the source comes from selectedPackage, not tipObj, but the
                                // same "_bigger_stay" rule applies.
                                String rechargeSource2 = "";
                                if (normalSource) {
                                    rechargeSource2 = selectedPackage.getRechargeSource();
                                } else {
                                    rechargeSource2 = selectedPackage.getRechargeSource() + "_bigger_stay";
                                }
                                CashInInfoWriteAct.startWithBuySource(activity, selectedPackage.getAmount(), "",
                                        String.valueOf(selectedPackage.getMethodId()), AppConfig.getInstance().getCurrency(), selectedPackage.getPackageId(),
                                        rechargeSource2, "", null, true, null, "");
                            } else if ("72000".equals(response.getErrorCode())
                                    || "72022".equals(response.getErrorCode())) {
                                // This static value is set before AboutYouAct is launched, so it
                                // stays in effect for later readers of CashInNewAct.jumpType.
                                CashInNewAct.jumpType = 1;
                                String rechargeSource2 = "";
                                if (normalSource) {
                                    rechargeSource2 = selectedPackage.getRechargeSource();
                                } else {
                                    rechargeSource2 = selectedPackage.getRechargeSource() + "_bigger_stay";
                                }
                                AboutYouAct.startForBuy(activity, selectedPackage.getAmount(), String.valueOf(selectedPackage.getMethodId()),
                                        AppConfig.getInstance().getCurrency(), selectedPackage.getPackageId(), rechargeSource2, "", true, null, "ay_deposit");
                            } else {
                                activity.showToast(response.getErrorInfo());
                            }
                        }
                    }
                } else {
                    // A null response has no error info, so a fixed string resource is shown
                    // instead.
                    activity.showToastResource(R.string.s1_25);
                }
            }
        });
    }

    private void bindViews() {
        scrollView = dialog.findViewById(R.id.sv);
        titleView = dialog.findViewById(R.id.tv_title);
        amountView1 = dialog.findViewById(R.id.tv_amount_1);
        bonusView1 = dialog.findViewById(R.id.tv_bonus_1);
        depositView1 = dialog.findViewById(R.id.tv_deposit_1);
        tipsView1 = dialog.findViewById(R.id.tv_text_tips_1);
        amountView2 = dialog.findViewById(R.id.tv_amount_2);
        bonusView2 = dialog.findViewById(R.id.tv_bonus_2);
        depositView2 = dialog.findViewById(R.id.tv_deposit_2);
        tipsView2 = dialog.findViewById(R.id.tv_text_tips_2);

        // The two deposit buttons are narrowed to 116dp by editing their existing layout params
        // before the popup is first laid out.
        if (!useCustomWindow) {
            ViewGroup.LayoutParams param1 = depositView1.getLayoutParams();
            ViewGroup.LayoutParams param2 = depositView2.getLayoutParams();
            param1.width = (int) activity.getResources().getDimension(R.dimen.margin_116dp);
            param2.width = (int) activity.getResources().getDimension(R.dimen.margin_116dp);
        }
    }

    /**
     * Needs tipObj.getList() to hold at least two packages, or get(1) throws
     * IndexOutOfBoundsException. Only package 0 has a hot-value tag; an empty tag is hidden with
     * INVISIBLE, which keeps its space in the layout.
     */
    public void bindData() {
        if (tipObj != null) {
            titleView.setText(tipObj.getRow1());
            List<com.brilaria.fastxtrend.module.funds.entity.RechargePackage> packages = tipObj.getList();
            amountView1.setText(packages.get(0).getRow1());
            bonusView1.setText(packages.get(0).getRow2());
            depositView1.setText(packages.get(0).getButton());
            if (StringUtils.isEmpty(packages.get(0).getHotValue())) {
                tipsView1.setVisibility(View.INVISIBLE);
            } else {
                tipsView1.setText(packages.get(0).getHotValue());
            }
            amountView2.setText(packages.get(1).getRow1());
            bonusView2.setText(packages.get(1).getRow2());
            depositView2.setText(packages.get(1).getButton());
            depositView1.setOnClickListener(new ViewClickListener() {
                @Override
                public void onViewClick(View v) {
                    // The request is started before dismiss; its callback still works on the
                    // activity after the popup is gone.
                    requestRecharge(packages.get(0), false);
                    EventTracker.track(activity, "buy_1_big_popup_deposit");
                    dialog.dismiss();
                }
            });
            depositView2.setOnClickListener(new ViewClickListener() {
                @Override
                public void onViewClick(View v) {
                    requestRecharge(packages.get(1), true);
                    EventTracker.track(activity, "buy_1_big_popup_word");
                    dialog.dismiss();
                }
            });

        }
        // Attached even when tipObj is null, so the timer is always released on dismiss.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Cancels the timer and sets it to null, so a later dismiss does not cancel it
                // twice.
                if (timer != null) {
                    timer.cancel();
                    timer = null;
                }
            }
        });
    }

    public boolean isShowing() {
        if (dialog != null) {
            return dialog.isShowing();
        }
        return false;
    }

    private void init() {

    }

    public void show() {
        // A null group shows nothing, which matches bindData skipping all bindings in that case.
        if (dialog == null || tipObj == null) {
            return;
        }
        // With the custom window, beforeShow runs before dialog.show, while hideSystemUi and
        // afterShow run after it; keep this order when changing the show logic.
        if (useCustomWindow) {
            WindowUtils.beforeShow(dialog.getWindow());
            dialog.show();
            WindowUtils.hideSystemUi(dialog.getWindow());
            WindowUtils.afterShow(dialog.getWindow());
        } else {
            dialog.show();
        }
    }

}
