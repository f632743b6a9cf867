/*
 * Drives card purchase for VipCardActivity. On construction it takes TradeAccountViewModel and
 * VipCardViewModel from the activity, observes the balance and buy results, and requests the
 * balance. Balance responses keep the free margin as availableAmount and copy the account figures
 * into hold data from OptionTradeDataManager. showPayDialog compares that amount with the card
 * price and shows either a password dialog, whose callback buys or sends the user to deposit, or a
 * pay-method chooser. Buy results close that dialog and post refresh events, or route by error
 * code.
 */
package com.brilaria.fastxtrend.module.vipcard.activity;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;

import com.brilaria.fastxtrend.base.BaseActivity;
import com.brilaria.fastxtrend.config.ApiRequestHelper;
import com.brilaria.fastxtrend.dao.UserDao;
import com.brilaria.fastxtrend.module.funds.activity.BaseCashInAct;
import com.brilaria.fastxtrend.module.funds.activity.CashInNewAct;
import com.brilaria.fastxtrend.module.funds.activity.CashInNewActV2;
import com.brilaria.fastxtrend.module.me.activity.AddEmailAct;
import com.brilaria.fastxtrend.module.me.activity.AddEmailLandscapeAct;
import com.brilaria.fastxtrend.module.me.activity.AddEmailVerticalAct;
import com.brilaria.fastxtrend.module.me.activity.BindMobileAct;
import com.brilaria.fastxtrend.module.me.activity.CreatePwdAct;
import com.brilaria.fastxtrend.module.me.entity.MarginAccountInfo;
import com.brilaria.fastxtrend.module.me.entity.UserInfo;
import com.brilaria.fastxtrend.module.optiontrade.OptionTradeDataManager;
import com.brilaria.fastxtrend.module.optiontrade.activity.OptionTradeMainEChatAct;
import com.brilaria.fastxtrend.module.optiontrade.entity.AccountInfo;
import com.brilaria.fastxtrend.module.optiontrade.event.OptionTradeEvent2;
import com.brilaria.fastxtrend.module.optiontrade.viewmodel.TradeAccountViewModel;
import com.brilaria.fastxtrend.module.vipcard.utils.ChoosePayMethodDialog;
import com.brilaria.fastxtrend.module.vipcard.vm.VipCardViewModel;
import com.brilaria.fastxtrend.net.http.HttpResponse;
import com.brilaria.fastxtrend.tools.DialogToastUtils;
import com.brilaria.fastxtrend.tools.NumberUtils;
import com.brilaria.trade211.R;

import de.greenrobot.event.EventBus;

import java.util.HashMap;

import events.CardBuyEvent;
import tracking.DepositEmailSource;
import events.VipCardRefreshEvent;
import events.CardBoughtEvent;

public class VipCardHelper {

    private VipCardActivity activity;
    private TradeAccountViewModel optionTradeViewModel;
    private VipCardViewModel vipCardViewModel;
    /**
     * Free margin from the last successful balance response; null until one arrives.
     */
    private String availableAmount;
    /**
     * The password dialog from showPayDialog, kept so handleBuyResult can mark a wrong password or
     * dismiss it.
     */
    private Dialog dialog;

    public VipCardHelper(VipCardActivity activity) {
        this.activity = activity;
        observeViewModels();
    }

    private void observeViewModels() {
        // ViewModelProviders.of(activity) scopes both ViewModels to the activity, so these are the
        // instances the activity itself gets.
        optionTradeViewModel = ViewModelProviders.of(activity).get(TradeAccountViewModel.class);
        vipCardViewModel = ViewModelProviders.of(activity).get(VipCardViewModel.class);

        // Observed with the activity as owner. Results are delivered only while it is started, and
        // the observers are removed when it is destroyed.
        optionTradeViewModel.getBalanceData().observe(activity, this::handleUserInfo);
        vipCardViewModel.getBuyResult().observe(activity, this::handleBuyResult);

        // Called after the observers are set, so the requested balance reaches handleUserInfo.
        refreshTradeMode();
    }

    private void handleUserInfo(HttpResponse r) {
        if (r.isSuccess() && r.getData() != null) {
            // The cast requires the balance LiveData to carry MarginAccountInfo.
            MarginAccountInfo assets = (MarginAccountInfo) r.getData();
            availableAmount = assets.getFreeMargin();
            // 更新持仓数据
            AccountInfo data;
            // Simulation 9 selects e-wallet data, 2 selects test data, and 0 or any other value
            // selects real data; 5, for example, updates the real hold data.
            if (assets.getSimulation() == 0) {
                data = OptionTradeDataManager.getInstance().getRealHoldData();
            } else if (assets.getSimulation() == 9) {
                data = OptionTradeDataManager.getInstance().getEwalletHoldData();
            } else if (assets.getSimulation() == 2) {
                data = OptionTradeDataManager.getInstance().getTestHoldData();
            } else {
                data = OptionTradeDataManager.getInstance().getRealHoldData();
            }
            // Writes in place into the object held by OptionTradeDataManager, so any other reader
            // of that hold data sees these figures.
            data.setPlAmount(assets.getPlAmount());
            data.setChangePlAmount(assets.getChangePlAmount());
            data.setEquity(assets.getEquity());
            data.setBalance(assets.getBalance());
            data.setQuickHoldAmount(assets.getQuickHoldAmount());
            data.setFreeMargin(assets.getFreeMargin());
            data.setMarginRatio(assets.getMarginRatio());
            data.setMarginRatioWarn(assets.getMarginRatioWarn());
            data.setUseMargin(assets.getUseMargin());
        } else {
            // handleErrorResult runs first for its own handling, and the error info is shown as a
            // toast in both outcomes.
            if (!ApiRequestHelper.handleErrorResult(activity, r.getErrorCode(), r.getErrorInfo())) {
                activity.showToast(r.getErrorInfo());
            } else {
                activity.showToast(r.getErrorInfo());
            }
        }
    }

    private void handleBuyResult(HttpResponse r) {
        // Runs before any branch, so loading ends on success and on every error code.
        activity.dismissLoading();//请求终止,请求完成 
        if (r.isSuccess()) {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
            EventBus.getDefault().post(new VipCardRefreshEvent());
            EventBus.getDefault().post(new CardBoughtEvent());
        } else if ("10107".equals(r.getErrorCode())) {// 跳转绑定手机号
            BindMobileAct.launch(activity);
        } else if ("10108".equals(r.getErrorCode())) {// 跳转创建支付密码
            UserInfo userInfo = UserDao.getInstance().getCurrentUser();
            // Without a current user this branch does nothing, not even a toast.
            if (userInfo != null) {
                CreatePwdAct.startFromBind(activity, userInfo.getTelCode(), userInfo.getMobileNum(), true);
            }
        } else if ("20002".equals(r.getErrorCode())) {//支付密码错误
            // The dialog stays open with confirm disabled. Its layout must contain these four ids.
            if (dialog != null && dialog.isShowing()) {
                ImageView ivDelete = (ImageView) dialog.findViewById(R.id.iv_del);
                View llEditText = dialog.findViewById(R.id.ll_edittext);
                Button btnConfirm = (Button) dialog.findViewById(R.id.btn_confirm);
                TextView tvErrorInfo = (TextView) dialog.findViewById(R.id.tv_error_info);
                ivDelete.setImageResource(R.mipmap.icon_login_edit_error);
                llEditText.setBackgroundResource(R.drawable.input_login_stork_round_error);
                tvErrorInfo.setVisibility(View.VISIBLE);
                tvErrorInfo.setText(activity.getString(R.string.s1_38));
                btnConfirm.setEnabled(false);
            }

        } else if ("72010".equals(r.getErrorCode())) {//未绑定邮箱
            DepositEmailSource.emailSource = "deposit_email_email";
            Intent intent;
            // Only an explicit portrait request opens the vertical screen. Any other requested
            // orientation, unspecified included, opens the landscape one.
            if (activity.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                intent = new Intent(activity, AddEmailVerticalAct.class);
            } else {
                intent = new Intent(activity, AddEmailLandscapeAct.class);
            }
            intent.putExtra("source", AddEmailAct.sourceDeposit);
            intent.putExtra("sourceOfEntry", "deposit_email_email");
            activity.startActivity(intent);

        } else {
            // Any other failure shows the error and closes the dialog.
            activity.showToast(r.getErrorInfo());
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        }
    }

    public void showPayDialog(CardBuyEvent event) {

        // Parsed from availableAmount, which is still null if no balance has arrived yet.
        double available = NumberUtils.parseDoubleOrZero(availableAmount);
        final double price = NumberUtils.parseDoubleOrZero(event.getBuyAmount());

        // Raw map captured by the callback; buySource is added only on the balance path.
        final HashMap params = new HashMap();
        params.put("cardType", "" + event.getCardType());

        // Only card types 1, 2 and 11 get a title. Any other type leaves it empty.
        String title = "";
        if (event.getCardType() == 1) {
            title = activity.getString(R.string.s6_285,
                    event.getCurrencySymbol() + NumberUtils.formatPlain(price),
                    activity.getString(R.string.s6_124));
        } else if (event.getCardType() == 2) {
            title = activity.getString(R.string.s6_285,
                    event.getCurrencySymbol() + NumberUtils.formatPlain(price),
                    activity.getString(R.string.s6_125));
        } else if (event.getCardType() == 11) {
            title = activity.getString(R.string.s6_285,
                    event.getCurrencySymbol() + NumberUtils.formatPlain(price),
                    activity.getString(R.string.s6_237));
        }

        final String content = activity.getString(R.string.s6_146, event.getCurrencySymbol(),
                NumberUtils.stripTrailingZeros(availableAmount));

        Handler.Callback callback = new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                try {
                    // 使用账户余额
                    if (available >= price) {
                        params.put("buySource", activity.source);
                        vipCardViewModel.buyCard(params);
                    } else {// 余额不足--跳到充值页面
                        OptionTradeMainEChatAct optionTradeAct = BaseActivity.getOptionTradeMainAct();
                        // When the main trading screen exists and is in the foreground, deposit
                        // goes through it by an event after its cashInSource is set. Otherwise a
                        // CashInNewAct is started, and card types other than 1, 2 and 11 open
                        // nothing.
                        if (optionTradeAct != null && optionTradeAct.inForeground) {
                            //周卡还是月卡
                            if (event.getCardType() == 1) {
                                optionTradeAct.cashInSource = CashInNewAct.SOURCE_WEEKLY_CARD;
                            } else if (event.getCardType() == 2) {
                                optionTradeAct.cashInSource = CashInNewAct.SOURCE_MONTHLY_CARD;
                            } else if (event.getCardType() == 11) {
                                optionTradeAct.cashInSource = CashInNewAct.SOURCE_SWEEKLY_CARD;
                            }
                            //去充值
                            OptionTradeEvent2 tradeEvent = new OptionTradeEvent2(21);
                            EventBus.getDefault().post(tradeEvent);
                        } else {
                            if (event.getCardType() == 1) {
                                CashInNewAct.start(activity, BaseCashInAct.WEEKLY_CARD);
                            } else if (event.getCardType() == 2) {
                                CashInNewAct.start(activity, BaseCashInAct.MONTHLY_CARD);
                            } else if (event.getCardType() == 11) {
                                CashInNewAct.start(activity, BaseCashInAct.SWEEKLY_CARD);
                            }
                        }
                    }
                } catch (Exception e) {
                    // Any exception in the buy or deposit step is printed, and the callback still
                    // returns.
                    e.printStackTrace();
                }
                return false;
            }
        };

        if (event.getPayMode() == 0) {//如果是0 提示密码弹框，支付
            // Pay mode 0 shows the password dialog and stores it in dialog. The fourth argument
            // tells it whether the balance covers the price.
            dialog = DialogToastUtils.showTradePasswordDialog(activity, title, content, available >= price, callback);
        } else {//选择渠道支付
            String source = "";
            if (event.getCardType() == 1) {
                source = CashInNewActV2.SOURCE_DEPOSIT_WEEKLY_CARD;
            } else if (event.getCardType() == 2) {
                source = CashInNewActV2.SOURCE_DEPOSIT_MONTHLY_CARD;
            } else if (event.getCardType() == 11) {
                source = CashInNewActV2.SOURCE_DEPOSIT_SWEEKLY_CARD;
            }
            // The chooser is not stored in dialog, so handleBuyResult cannot dismiss or mark it.
            new ChoosePayMethodDialog(activity, title, source, event.getBuyAmount(),
                    availableAmount, event.getCardType(), activity.source, false);
        }
    }

    /**
     * Requests the balance only when the ViewModel exists and the main trading screen is found;
     * that screen's testMode selects 2 rather than 0 as the second argument. Without that screen
     * no request is made, and availableAmount keeps its old value.
     */
    public void refreshTradeMode() {
        if (optionTradeViewModel != null) {
            OptionTradeMainEChatAct eChatAct = BaseActivity.getOptionTradeMainAct();
            if (eChatAct != null) {
                if (eChatAct.testMode) {
                    optionTradeViewModel.requestBalance(0, 2);
                } else {
                    optionTradeViewModel.requestBalance(0, 0);
                }
            }
        }
    }
}
