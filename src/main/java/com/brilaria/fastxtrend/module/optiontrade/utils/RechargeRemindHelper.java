package com.brilaria.fastxtrend.module.optiontrade.utils;

import androidx.lifecycle.ViewModelProviders;

import com.brilaria.fastxtrend.base.BaseActivity;
import com.brilaria.fastxtrend.module.funds.util.RechargeGuideDialog;
import com.brilaria.fastxtrend.module.optiontrade.dialog.RechargeLeadDialog;
import com.brilaria.fastxtrend.module.optiontrade.entity.RechargeMethodInfo;
import com.brilaria.fastxtrend.module.optiontrade.viewmodel.OptionTradeViewModel5;
import com.brilaria.fastxtrend.net.http.HttpResponse;

/**
 * Description:存款提醒. Asks /app/recharge/remind/tip whether a deposit remind is due (openApp 1 when
 * the user came back to the app, openPage 1 on the payment page) and shows what it answers: the
 * lead after a recharge (RechargeLeadDialog) or the dollar lead (RechargeGuideDialog).
 */
public final class RechargeRemindHelper {
    /**
     * Set when a re-sign task sends the user to deposit from the sign-in view; the cash-in page
     * clears it when it closes.
     */
    public static boolean showFirstSignature = false;

    private final BaseActivity activity;
    private OptionTradeViewModel5 viewModel;
    private int openApp;

    public RechargeRemindHelper(BaseActivity activity) {
        this.activity = activity;
        viewModel = ViewModelProviders.of(activity).get(OptionTradeViewModel5.class);
        viewModel.rechargeMethodLiveData().observe(activity, this::handleResult);
    }

    /**
     * @param openApp 1 when the user has just come back to the app, else 0
     */
    public void showRemind(int openApp) {
        showRemindForSource(openApp, 0);
    }

    public void showRemindForSource(int openApp, int openPage) {
        this.openApp = openApp;
        viewModel.queryRechargeRemind(openApp, openPage);
    }

    private void handleResult(HttpResponse<RechargeMethodInfo> response) {
        // Only the helper of the activity on top shows the answer; the others share the live data.
        if (response == null || !response.isSuccess() || response.getData() == null
                || activity.isFinishing() || BaseActivity.getTopActivity() != activity) {
            return;
        }
        RechargeMethodInfo info = response.getData();
        if (info.getLeadTipModel() != null) {
            new RechargeLeadDialog(activity, info.getLeadTipModel()).showDialog();
        } else if (info.getDollarLeadTipModel() != null) {
            new RechargeGuideDialog(activity, info.getDollarLeadTipModel(), openApp == 1).show();
        }
    }
}
