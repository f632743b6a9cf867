/*
 * Builds a dialog where the user picks how to pay for a VIP card, then carries out that payment.
 * Construction lays out the dialog, shows a loading indicator and requests the recharge types; the
 * dialog appears only after that response fills the list, preselects its first entry and finds the
 * context still alive. When the config allows margin payment, a synthetic entry with pay type -1
 * is appended. Continue sends pay type -1 to buyCard, which buys directly and posts card events,
 * and any other type to payByRecharge, which opens a web recharge page or routes to a binding or
 * info screen by error code. Every path casts the context to BaseActivity.
 */
package com.brilaria.fastxtrend.module.vipcard.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.brilaria.fastxtrend.base.BaseActivity;
import com.brilaria.fastxtrend.config.ApiRequestHelper;
import com.brilaria.fastxtrend.dao.UserDao;
import com.brilaria.fastxtrend.module.funds.activity.CashInInfoWriteAct;
import com.brilaria.fastxtrend.module.funds.activity.CashInNewAct;
import com.brilaria.fastxtrend.module.funds.activity.RechargeWebAct;
import com.brilaria.fastxtrend.module.funds.entity.CashoutResponse;
import com.brilaria.fastxtrend.module.funds.entity.RechargeConfig2;
import com.brilaria.fastxtrend.module.funds.entity.RechargePayMethod;
import com.brilaria.fastxtrend.module.me.activity.AboutYouAct;
import com.brilaria.fastxtrend.module.me.activity.AddEmailAct;
import com.brilaria.fastxtrend.module.me.activity.AddEmailLandscapeAct;
import com.brilaria.fastxtrend.module.me.activity.AddEmailVerticalAct;
import com.brilaria.fastxtrend.module.me.activity.BindMobileAct;
import com.brilaria.fastxtrend.module.me.activity.CreatePwdAct;
import com.brilaria.fastxtrend.module.me.entity.UserInfo;
import com.brilaria.fastxtrend.module.optiontrade.event.CardSelectEvent;
import com.brilaria.fastxtrend.module.vipcard.activity.VipCardActivity;
import com.brilaria.fastxtrend.module.vipcard.adapter.ChooseBuyTypeAdapter;
import com.brilaria.fastxtrend.module.vipcard.entity.CurrencyConfig;
import com.brilaria.fastxtrend.net.http.HttpHelper;
import com.brilaria.fastxtrend.net.http.HttpResponse;
import com.brilaria.fastxtrend.net.http.JsonCallback;
import com.brilaria.fastxtrend.tools.ActivityUtils;
import com.brilaria.fastxtrend.tools.EventTracker;
import com.brilaria.fastxtrend.tools.ListUtils;
import com.brilaria.fastxtrend.tools.NumberUtils;
import com.brilaria.fastxtrend.tools.StringUtils;
import com.brilaria.fastxtrend.tools.WindowUtils;
import com.brilaria.trade211.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import de.greenrobot.event.EventBus;
import tracking.DepositEmailSource;
import events.VipCardRefreshEvent;
import events.CardBoughtEvent;

public class ChoosePayMethodDialog {

    Context context;
    Dialog dialog;
    Button closeButton;
    TextView titleView;
    TextView tipsView;
    ListView listView;
    Button continueButton;
    ChooseBuyTypeAdapter adapter;

    /**
     * Comes from the server response, or an empty ArrayList when that list is null, so setupList
     * can append the margin entry.
     */
    List<RechargePayMethod> rechargeMethods;
    private CurrencyConfig rechargeTypes;

    String currency;
    String cardName;
    String callback;

    /**
     * Null until setupList or a row click sets it; Continue does nothing while it is null.
     */
    RechargePayMethod selectedMethod = null;
    List<String> extraParams;

    String rechargeSource;
    String buySource;

    String title;
    String amount;
    String margin;
    int cardType;

    Dialog cashInDialog;

    /**
     * Only the eight-argument constructor changes this; the other constructor leaves it true.
     */
    private boolean showBuyToast = true;



    @SuppressLint("InflateParams")
    public ChoosePayMethodDialog(Context context, String title, String rechargeSource, String amount, String margin, int cardType, String buySource, boolean isShowBuyCardToast) {
        this.context = context;
        this.title = title;
        this.amount = amount;
        this.margin = margin;
        this.cardType = cardType;
        this.rechargeSource = rechargeSource;
        this.buySource = buySource;
        this.showBuyToast = isShowBuyCardToast;


        initDialog();

        ((BaseActivity) context).showDefaultLoading();
        loadRechargeTypes();
    }

    @SuppressLint("InflateParams")
    public ChoosePayMethodDialog(Context context, String title, String rechargeSource, String amount, String margin, int cardType, String buySource) {
        this.context = context;
        this.title = title;
        this.amount = amount;
        this.margin = margin;
        this.cardType = cardType;
        this.rechargeSource = rechargeSource;
        this.buySource = buySource;

        initDialog();

        ((BaseActivity) context).showDefaultLoading();
        loadRechargeTypes();
    }


    /**
     * Sends cardType as a string, and buySource only when the dialog sits in VipCardActivity.
     */
    private void buyCard() {

        Map<String, String> params = new HashMap<>();
        params.put("cardType", cardType + "");
        if (context instanceof VipCardActivity) {
            params.put("buySource", buySource);
        }
        HttpHelper.enqueueWithParams("/user/card/buy/v2", params, new JsonCallback<RechargeConfig2>() {
            @Override
            public void onResult(HttpResponse<RechargeConfig2> response) {
                ((BaseActivity) context).dismissLoading();
                // On success the dialog closes and CardBoughtEvent plus an enabled CardSelectEvent
                // are posted; inside VipCardActivity the mall radio is checked and a refresh event
                // posted, otherwise VipCardActivity opens on the to-be-used tab. On failure the
                // dialog stays open.
                if (response.isSuccess()) {
                    if (dialog != null && dialog.isShowing())
                        dialog.dismiss();
                    if (showBuyToast)
                        ((BaseActivity) context).showToast(context.getString(R.string.s6_162));
                    EventBus.getDefault().post(new CardBoughtEvent());
                    EventBus.getDefault().post(new CardSelectEvent().setEnable(true));
                    if (context instanceof VipCardActivity) {
                        ((VipCardActivity) context).shoppingMallRadio.setChecked(true);
                        EventBus.getDefault().post(new VipCardRefreshEvent());
                    } else {
                        // 点击后跳到卡令的待使用页面
                        VipCardActivity.startVipCardByTab(context, "TAB_TAG_TO_BE_USED");
                    }
                } else {
                    // Error 10107 opens BindMobileAct, error 10108 opens CreatePwdAct with the
                    // current user's tel code and mobile number (nothing happens when there is no
                    // current user), and any other error shows the server's error text.
                    if ("10107".equals(response.getErrorCode())) {
                        BindMobileAct.launch(context);
                    } else if ("10108".equals(response.getErrorCode())) {
                        UserInfo userInfo = UserDao.getInstance().getCurrentUser();
                        if (userInfo != null) {
                            CreatePwdAct.startFromBind(context, userInfo.getTelCode(), userInfo.getMobileNum(), true);
                        }
                    } else {
                        ((BaseActivity) context).showToast(response.getErrorInfo());
                    }
                }
            }

            @Override
            protected boolean runOnMainThread() {
                // Delivering on the main thread lets onResult touch views, dialogs and activities
                // directly.
                return true;
            }
        });
    }

    /**
     * Requires selectedMethod to be non-null, which onContinueClicked checks before calling.
     */
    private void payByRecharge() {
        ((BaseActivity) context).showDefaultLoading();
        Map<String, String> params = new HashMap<>();
        // methodId is the selected pay type; currency and both sources are sent only when
        // non-empty, and dollarContinue is always "1".
        params.put("amount", amount);
        params.put("methodId", String.valueOf(selectedMethod.getPayType()));
        if (!StringUtils.isEmpty(currency)) params.put("currency", currency);
        if (StringUtils.isNotEmpty(rechargeSource)) params.put("rechargeSource", rechargeSource);
        if (StringUtils.isNotEmpty(buySource)) params.put("buySource", buySource);
        params.put("dollarContinue", "1");


        HttpHelper.enqueueWithParams("/app/recharge/pay/h5/v2", params, new JsonCallback<CashoutResponse>() {
            @Override
            public void onResult(HttpResponse<CashoutResponse> httpResponse) {
                ((BaseActivity) context).dismissLoading();
                // The choose dialog closes on any response, so every error branch below leaves it
                // closed.
                if (dialog != null) dialog.dismiss();
                if (httpResponse != null) {
                    if (httpResponse.isSuccess() && httpResponse.getData() != null) {
                        if (cashInDialog != null && cashInDialog.isShowing()) {
                            cashInDialog.dismiss();
                        }
                        CashoutResponse data = httpResponse.getData();
                        BaseActivity baseActivity = (BaseActivity) context;
                        // Marks the activity as waiting for a return from the recharge page before
                        // RechargeWebAct opens, passing the server's URL, callback and tip model
                        // with extraParams.
                        baseActivity.pendingReturn = true;
                        RechargeWebAct.openRechargeFromActivity(baseActivity, httpResponse.getData().getUrl(), httpResponse.getData().getCallback(), httpResponse.getData().getTipModel(), extraParams);
                    } else {
                        // Codes are checked in order: 10107, 10108 and 72010 first, then
                        // ApiRequestHelper.handleErrorResult, and only if it returns false are
                        // 10052 and 72000/72022 tested, so a code the helper handles never reaches
                        // those later branches.
                        if ("10107".equals(httpResponse.getErrorCode())) {
                            BindMobileAct.launch(context);
                        } else if ("10108".equals(httpResponse.getErrorCode())) {
                            UserInfo userInfo = UserDao.getInstance().getCurrentUser();
                            if (userInfo != null) {
                                CreatePwdAct.startFromBind(context, userInfo.getTelCode(), userInfo.getMobileNum(), true);
                            }
                        } else if ("72010".equals(httpResponse.getErrorCode())) {
                            // 需要绑邮箱
                            DepositEmailSource.emailSource = "deposit_email_email";
                            Intent intent = null;
                            // A portrait activity opens AddEmailVerticalAct and any other
                            // orientation opens AddEmailLandscapeAct, both started from the top
                            // activity with the deposit source extras.
                            if (((BaseActivity) context).getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                                intent = new Intent(BaseActivity.getTopActivity(), AddEmailVerticalAct.class);
                            } else {
                                intent = new Intent(BaseActivity.getTopActivity(), AddEmailLandscapeAct.class);
                            }
                            intent.putExtra("source", AddEmailAct.sourceDeposit);
                            intent.putExtra("sourceOfEntry", "deposit_email_email");
                            intent.putExtra("isShowSwitch", true);
                            BaseActivity.getTopActivity().startActivity(intent);

                        } else if (ApiRequestHelper.handleErrorResult((BaseActivity) context, httpResponse.getErrorCode(), httpResponse.getErrorInfo())) {
                            return;
                        } else if ("10052".equals(httpResponse.getErrorCode())) {
                            // 跳转到填写个人信息界面
                            CashInInfoWriteAct.startWithGeneralMessages((BaseActivity) context, amount, selectedMethod.getPayName(), String.valueOf(selectedMethod.getPayType()), currency, null, rechargeSource, buySource, null, null, true, null);
                        } else if ("72000".equals(httpResponse.getErrorCode()) || "72022".equals(httpResponse.getErrorCode())) {
                            // 详细填写信息流程
                            AboutYouAct.startForBuy((BaseActivity) context, amount, selectedMethod.getPayType() + "", currency, null, rechargeSource, buySource, true, null, "ay_deposit");
                        } else {
                            ((BaseActivity) context).showToast(httpResponse.getErrorInfo());
                        }
                    }
                } else {
                    ((BaseActivity) context).showToastResource(R.string.s1_25);
                }
            }

            @Override
            protected boolean runOnMainThread() {
                return true;
            }
        });
    }

    @SuppressLint("InflateParams")
    private void initDialog() {
        // Not cancelable, so only the close button or a finished payment request closes it; the
        // width is a fixed 400dp dimension with wrapped height.
        dialog = new Dialog(context, R.style.dialog_trade);
        dialog.setContentView(R.layout.dialog_choosepay_method);
        dialog.setCancelable(false);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = (int) context.getResources().getDimension(R.dimen.margin_400dp);
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setGravity(Gravity.CENTER);
        window.setAttributes(params);

        closeButton = dialog.findViewById(R.id.btn_close);
        titleView = dialog.findViewById(R.id.tv_title);
        tipsView = dialog.findViewById(R.id.tv_tips);
        listView = dialog.findViewById(R.id.listView);
        continueButton = dialog.findViewById(R.id.btn_continue);

        titleView.setText(title);

        // Tracked when the dialog is built, before the recharge types arrive and before it is
        // shown.
        EventTracker.track(context, "buy_dialog_show");

        closeButton.setOnClickListener(this::onCloseClicked);
        continueButton.setOnClickListener(this::onContinueClicked);
    }

    private void onCloseClicked(View v) {
        dialog.dismiss();
        // The cancel event depends on the current selection: pay type -1 gives the margin event,
        // and any other type, or no selection, gives the general one.
        if (selectedMethod != null && selectedMethod.getPayType() == -1)
            EventTracker.track(context, "buy_dialog_available_cancel");
        else
            EventTracker.track(context, "buy_dialog_3_cancel");

    }

    private void onContinueClicked(View v) {
        if (selectedMethod == null) return;
        // Pay type -1 is the margin entry that setupList appends, so it buys directly instead of
        // recharging.
        if (selectedMethod.getPayType() == -1) {
            buyCard();
            EventTracker.track(context, "buy_dialog_available_ok");
        } else {
            payByRecharge();
            EventTracker.track(context, "buy_dialog_3_ok");
        }

        // Tracked on every Continue click that has a selection, in addition to the branch-specific
        // event.
        EventTracker.track(context, "buy_dialog_ok");
    }

    private void onMethodSelected(AdapterView parent, View view, int position, long id) {
        // Rows whose view is disabled are ignored and keep the previous selection.
        if (view.isEnabled()) {
            adapter.setSelectedPosition(position);
            // The selection is read back from the adapter after setting its position, keeping the
            // adapter and this field in step.
            selectedMethod = adapter.getSelectedItem();
            adapter.notifyDataSetChanged();
            if (selectedMethod.getPayType() == -1) {
                tipsView.setText(context.getString(R.string.s6_171));
            } else {
                tipsView.setText(context.getString(R.string.s6_194));
            }
        }
    }


    private void loadRechargeTypes() {
        Map<String, String> params = new HashMap<>();
        // versionNo comes from CashInNewAct.VERSION_NO and is sent as a string.
        params.put("versionNo", String.valueOf(CashInNewAct.VERSION_NO));
        HttpHelper.enqueueWithParams("/app/recharge/types", params, new JsonCallback<CurrencyConfig>() {
            @Override
            public void onResult(HttpResponse<CurrencyConfig> response) {
                ((BaseActivity) context).dismissLoading();
                if (response.isSuccess() && response.getData() != null) {
                    rechargeTypes = response.getData();
                    rechargeMethods = rechargeTypes.getList() == null ? new ArrayList<>() : rechargeTypes.getList();
                    currency = rechargeTypes.getCurrency();
                    // cardName holds the config's symbol and feeds the margin entry's label in
                    // setupList.
                    cardName = rechargeTypes.getSymbol();
                    setupList();
                    // 只有当Activity展示时才自动弹出dialog
                    if (ActivityUtils.isAlive(context))
                        showDialog();
                } else {
                    ((BaseActivity) context).showToast(response.getErrorInfo());
                }
            }

            @Override
            protected boolean runOnMainThread() {
                return true;
            }
        });
    }

    public void setupList() {
        // 判断是否支持持仓抵用，增加 -1 选项
        if (rechargeTypes != null && rechargeTypes.getMarginPay()) {
            RechargePayMethod methodSkn = new RechargePayMethod();
            methodSkn.setPayType(-1);
            methodSkn.setPayName(context.getString(R.string.s6_146, cardName, margin));
            rechargeMethods.add(methodSkn);
        }

        // True when amount does not exceed margin: amount "50" with margin "80" gives true, amount
        // "100" with margin "80" gives false.
        boolean isHaveMoney = NumberUtils.parseDoubleSafe(amount) > NumberUtils.parseDoubleSafe(margin) ? false : true;
        adapter = new ChooseBuyTypeAdapter(context, 0, rechargeMethods, isHaveMoney);
        listView.setAdapter(adapter);
        // 横屏列表显示3行
        if (((Activity) context).getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            ListUtils.setListHeight(context, listView, 3);
        }
        // The first entry is preselected, so the margin entry starts selected only when it is the
        // only entry. With no entry at all nothing is selected, and Continue does nothing.
        if (ListUtils.isNotEmpty(rechargeMethods)) {
            selectedMethod = rechargeMethods.get(0);
            tipsView.setText(context.getString(selectedMethod.getPayType() == -1 ? R.string.s6_171 : R.string.s6_194));
        }
        listView.setOnItemClickListener(this::onMethodSelected);
    }


    public void showDialog() {
        // beforeShow runs before show, and hideSystemUi and afterShow after it.
        WindowUtils.beforeShow(dialog.getWindow());
        dialog.show();
        WindowUtils.hideSystemUi(dialog.getWindow());
        WindowUtils.afterShow(dialog.getWindow());
    }

    public void setCallback(String callback) {
        this.callback = callback;
    }

    /**
     * This dialog is dismissed when a recharge request succeeds.
     */
    public void setCashInDialog(Dialog cashInDialog) {
        this.cashInDialog = cashInDialog;
    }
}
