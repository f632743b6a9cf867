/*
 * Handles the reply to a recharge status request made for a deposit fragment inside
 * OptionTradeMainAct. When the request succeeds with data and the status is not 1, it tries to
 * keep the user on the page. With guide type 1 it shows a RechargeRetainDialog built from the
 * fragment's dollar retain model. Otherwise it shows a text retention dialog whose buttons run
 * StayConfirmClickHandler and StayCancelClickHandler. Every other outcome clears
 * awaitingFundsResult and sends the user back to the stored tab, or to homeTab when the stored id
 * is 0.
 */
package com.brilaria.fastxtrend.module.optiontrade.activity;

import android.os.Handler;

import androidx.fragment.app.Fragment;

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

class FragmentCheckResponseCallback extends JsonCallback<RechargeStatusInfo> {
    final OptionTradeMainAct activity;
    /**
     * This must be a DepositCardFragment, since it is cast to that type before any instanceof
     * check. The four subtypes below decide where the retain data comes from.
     */
    final Fragment fragment;

    @Override
    public void onResult(HttpResponse<RechargeStatusInfo> response) {
        if (response.isSuccess()) {
            if (response.getData() != null) {
                // A status of 1 skips every dialog and leaves at once, the same as a failed or
                // empty reply.
                if (response.getData().getRechargeStatus() != 1) {
                    // Guide type 1 picks the dialog built on the dollar retain model. Any other
                    // value picks the text dialog built from getRetainDialogStr.
                    if (((DepositCardFragment) fragment).rechargeInfo.getShowGuideType() == 1) {
                        final RechargeConfig2 info;
                        // This stays empty only when the fragment matches none of the four types.
                        // In that case info is null, so the value is never used.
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
                            // An unknown fragment type falls through to the leave path below
                            // rather than showing a dialog.
                            info = null;
                        }
                        // The false argument and sourceTab are passed on unchanged. sourceTab
                        // carries the "_page_stay" suffix if StayConfirmClickHandler set it
                        // earlier.
                        if (info != null && info.getDollarRetainDialogModel() != null) {
                            new RechargeRetainDialog(
                                    activity,
                                    info.getDollarRetainDialogModel(),
                                    false,
                                    sourceTab
                            ).show();
                        } else {
                            // With no dollar retain model there is nothing to show, so the user
                            // leaves the deposit page just as on failure.
                            activity.awaitingFundsResult = false;
                            if (activity.currentTabId != 0) {
                                activity.rgOptiontrade.check(activity.currentTabId);
                            } else {
                                activity.homeTab.performClick();
                            }
                        }

                    } else {
                        // Both handlers keep this callback so they can reach activity and fragment
                        // when a button is pressed.
                        Handler.Callback confirmCallback = new StayConfirmClickHandler(this);
                        // 定义取消按钮回调
                        Handler.Callback cancelCallback = new StayCancelClickHandler(this);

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
            // A failed request leaves the page too, so the user is never stuck waiting on it.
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
        // onResult touches views and shows dialogs, so it asks for delivery on the main thread.
        return true;
    }

    FragmentCheckResponseCallback(final OptionTradeMainAct activity, final Fragment fragment) {
        super();
        this.activity = activity;
        this.fragment = fragment;
    }
}
