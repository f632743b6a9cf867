/*
 * Handles the reply to a recharge status request for a deposit fragment shown in
 * OptionTradeMainAct. On success with data and a status other than 1, it first reapplies the
 * locale. Then, with guide type 1, it shows a RechargeRetainDialog from the fragment's dollar
 * retain model. With any other guide type, it shows a text retention dialog wired to
 * ConfirmClickHandler and CancelClickHandler. All remaining cases reset awaitingFundsResult and
 * restore the stored tab, falling back to homeTab when the id is 0. The button handlers read
 * activity and fragment from this object.
 */
package com.brilaria.fastxtrend.module.optiontrade.activity;

import android.os.Handler;

import androidx.fragment.app.Fragment;

import com.brilaria.fastxtrend.config.LanguageConfig;
import com.brilaria.fastxtrend.module.funds.entity.RechargeConfig2;
import com.brilaria.fastxtrend.module.funds.entity.RechargeStatusInfo;
import com.brilaria.fastxtrend.module.funds.fragment.CashInFragment;
import com.brilaria.fastxtrend.module.funds.fragment.DepositCardFragment;
import com.brilaria.fastxtrend.module.funds.fragment.DepositFragment2;
import com.brilaria.fastxtrend.module.funds.fragment.DepositGiftPackFragment;
import com.brilaria.fastxtrend.module.funds.fragment.RechargeGiftPackFragment;
import com.brilaria.fastxtrend.module.funds.util.RechargeRetainDialog;
import com.brilaria.fastxtrend.net.http.JsonCallback;
import com.brilaria.fastxtrend.net.http.HttpResponse;
import com.brilaria.fastxtrend.tools.DialogToastUtils;
import com.brilaria.trade211.R;

class FragmentResponseCallback extends JsonCallback<RechargeStatusInfo> {
    final OptionTradeMainAct activity;
    /**
     * It is cast to DepositCardFragment before its subtype is checked, so only that type or its
     * subtypes may be passed in.
     */
    final Fragment fragment;

    @Override
    public void onResult(HttpResponse<RechargeStatusInfo> response) {
        if (response.isSuccess()) {
            if (response.getData() != null) {
                // Status 1 takes the same exit as a failed or empty reply, with no dialog at all.
                if (response.getData().getRechargeStatus() != 1) {
                    // This runs before any dialog reads its strings. Together with its choice of
                    // button handlers, it is the only difference from
                    // FragmentCheckResponseCallback.
                    LanguageConfig.updateLocale(activity);
                    // A guide type of 1 leads to the dollar retain dialog. Every other value leads
                    // to the text dialog whose body comes from getRetainDialogStr.
                    if (((DepositCardFragment) fragment).rechargeInfo.getShowGuideType() == 1) {
                        final RechargeConfig2 info;
                        // This keeps its empty value only for an unmatched fragment type, and then
                        // info is null and the value goes unused.
                        String sourceTab = "";
                        if (fragment instanceof DepositGiftPackFragment) {
                            // Fragment 是 DepositGiftPackFragment
                            info = ((DepositGiftPackFragment) fragment).rechargeInfo;
                            sourceTab = ((DepositGiftPackFragment) fragment).sourceTab;
                        } else if (fragment instanceof DepositFragment2) {
                            info = ((DepositFragment2) fragment).rechargeInfo;
                            sourceTab = ((DepositFragment2) fragment).sourceTab;
                        } else if (fragment instanceof RechargeGiftPackFragment) {
                            // Fragment 既不是 DepositGiftPackFragment 也不是 DepositFragment2
                            info = ((RechargeGiftPackFragment) fragment).rechargeInfo;
                            sourceTab = ((RechargeGiftPackFragment) fragment).sourceTab;
                        } else if (fragment instanceof CashInFragment) {
                            // Fragment 是 CashInFragment
                            info = ((CashInFragment) fragment).rechargeInfo;
                            sourceTab = ((CashInFragment) fragment).sourceTab;

                        } else {
                            // A fragment of another type shows no dialog and takes the leave path
                            // below.
                            info = null;
                        }
                        // sourceTab goes to the dialog as it stands. It ends in "_page_stay" when
                        // ConfirmClickHandler has already run for this fragment.
                        if (info != null && info.getDollarRetainDialogModel() != null) {
                            new RechargeRetainDialog(
                                    activity,
                                    info.getDollarRetainDialogModel(),
                                    false,
                                    sourceTab
                            ).show();
                        } else {
                            // Without a dollar retain model, no dialog is shown and the user is
                            // sent off the deposit page.
                            activity.awaitingFundsResult = false;
                            if (activity.currentTabId != 0) {
                                activity.rgOptiontrade.check(activity.currentTabId);
                            } else {
                                activity.homeTab.performClick();
                            }
                        }

                    } else {
                        // Each handler holds this callback to reach the activity and fragment once
                        // a button is pressed.
                        Handler.Callback confirmCallback = new ConfirmClickHandler(this);
                        // 定义取消按钮回调
                        Handler.Callback cancelCallback = new CancelClickHandler(this);

// 调用弹框工具类，显示带文本内容的弹窗
                        DialogToastUtils.showRechargeRetentionDialog(
                                activity,
                                activity.getString(R.string.s5_45),
                                ((DepositCardFragment) fragment).rechargeInfo.getRetainDialogStr(),
                                activity.getString(R.string.s5_47),
                                confirmCallback,
                                cancelCallback
                        );
                    }
                } else {
                    activity.awaitingFundsResult = false;
                    if (activity.currentTabId != 0) {
                        activity.rgOptiontrade.check(activity.currentTabId);
                    } else {
                        activity.homeTab.performClick();
                    }
                }
            } else {
                activity.awaitingFundsResult = false;
                if (activity.currentTabId != 0) {
                    activity.rgOptiontrade.check(activity.currentTabId);
                } else {
                    activity.homeTab.performClick();
                }
            }

        } else {
            // A failed request also returns the user to the stored tab or to home.
            activity.awaitingFundsResult = false;
            if (activity.currentTabId != 0) {
                activity.rgOptiontrade.check(activity.currentTabId);
            } else {
                activity.homeTab.performClick();
            }
        }
    }

    @Override
    protected boolean runOnMainThread() {
        // The work in onResult changes views and opens dialogs, so it asks for main-thread
        // delivery.
        return true;
    }

    FragmentResponseCallback(final OptionTradeMainAct activity, final Fragment fragment) {
        super();
        this.activity = activity;
        this.fragment = fragment;
    }
}
