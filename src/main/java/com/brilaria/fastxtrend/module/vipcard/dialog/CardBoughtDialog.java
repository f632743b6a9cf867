/*
 * Shows a non-cancelable notice after a point card purchase, with title, button text and content
 * taken from a DialogInfo. Both the close and confirm buttons dismiss it first. If the info's
 * protocol is the trade wallet link, confirm returns to the main trade screen and switches its
 * account. Otherwise it asks VipCardViewModel to claim the card, with a loading indicator shown
 * until the result returns. The result opens RewardSuccessDialog or a toast with the error. The
 * claim path uses baseActivity and viewModel, which are set only when the host activity is a
 * BaseActivity.
 */
package com.brilaria.fastxtrend.module.vipcard.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProviders;

import com.brilaria.fastxtrend.app.AppConfig;
import com.brilaria.fastxtrend.app.MyApplication;
import com.brilaria.fastxtrend.base.BaseActivity;
import com.brilaria.fastxtrend.module.optiontrade.activity.OptionTradeMainAct;
import com.brilaria.fastxtrend.module.optiontrade.entity.DialogInfo;
import com.brilaria.fastxtrend.module.vipcard.entity.ClaimReceive;
import com.brilaria.fastxtrend.module.vipcard.vm.VipCardViewModel;
import com.brilaria.fastxtrend.net.http.HttpResponse;
import com.brilaria.fastxtrend.tools.ActivityUtils;
import com.brilaria.fastxtrend.tools.DialogToastUtils;
import com.brilaria.fastxtrend.tools.EventTracker;
import com.brilaria.fastxtrend.tools.StringUtils;
import com.brilaria.fastxtrend.tools.ThreadUtils;
import com.brilaria.trade211.R;
import listener.ViewClickListener;

/**
 * 购点卡后领取的弹窗
 */
public class CardBoughtDialog {
    private Dialog dialog;
    private Activity activity;
    private BaseActivity baseActivity;
    private VipCardViewModel viewModel;
    private String currencySymbol;
    private DialogInfo notifyInfo;
    /**
     * Compared with the info's protocol to choose the wallet jump over the claim request; calling
     * equals on the constant works when the protocol is null.
     */
    public static final String TRADE_WALLET_URL = "bkfxgo://tradeEWallet";
    public CardBoughtDialog(Activity activity,  DialogInfo cardBuyAfterNotifyObj) {
        this.activity = activity;
        this.notifyInfo = cardBuyAfterNotifyObj;
        currencySymbol = AppConfig.getInstance().getCurrencySymbol();
        dialog = new Dialog(activity, R.style.dialog_trade);
        View layout = View.inflate(activity, R.layout.dialog_buy_success_remind, null);
        dialog.setContentView(layout);
        DialogToastUtils.setWindowWidth(dialog.getWindow(), R.dimen.margin_400dp);
        // Back presses and outside taps do not close it; only the close and confirm buttons do.
        dialog.setCancelable(false);
        bindViews(layout);
        // The click listener reads viewModel and baseActivity when it runs, not when it is
        // created, so binding the view model after the views is enough.
        bindViewModel();
        EventTracker.track(MyApplication.appContext,"card_bought_dialog");
    }

    private void bindViewModel() {
        // For any other activity both fields stay null.
        if (activity instanceof BaseActivity) {
            baseActivity = (BaseActivity) activity;
            viewModel = ViewModelProviders.of(baseActivity).get(VipCardViewModel.class);
        }
    }

    private void bindViews(View layout) {
        TextView titleText = layout.findViewById(R.id.tv_title_text);
        TextView tvTrade = layout.findViewById(R.id.tv_trade);
        ImageView ivClose = layout.findViewById(R.id.iv_close);
        TextView ivConfirm = layout.findViewById(R.id.tv_confirm);
        TextView contentText = layout.findViewById(R.id.tv_content_text);
        // With no info, the layout's own texts stay, and confirm only dismisses and tracks. Null
        // fields show as empty text.
        if(notifyInfo != null){
            titleText.setText(StringUtils.nullToEmpty(notifyInfo.getTitle()));
            ivConfirm.setText(StringUtils.nullToEmpty(notifyInfo.getButton()));
            contentText.setText(StringUtils.nullToEmpty(notifyInfo.getContent()));
        }
        ViewClickListener clickListener = new ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                if (v.getId() == R.id.tv_confirm || v.getId() == R.id.iv_close) {
                    dismiss();
                    if(v.getId() == R.id.iv_close){
                        //关闭按钮点击
                        EventTracker.track(MyApplication.appContext,"card_bought_dialog_x");
                    }
                    if(R.id.tv_confirm == v.getId()){
                        //按钮点击
                        EventTracker.track(MyApplication.appContext,"card_bought_dialog_click");
                        // Without info there is no protocol or id to act on, so nothing follows
                        // the dismiss.
                        if (notifyInfo == null) {
                            return;
                        }
                        //是否跳到交易钱包
                        if(TRADE_WALLET_URL.equals(notifyInfo.getProtocol())){
                            // The main trade activity is fetched after returning to it and may be
                            // gone, so it is checked before use.
                            BaseActivity.backToMainTrade();
                            OptionTradeMainAct act = BaseActivity.getOptionTradeMainAct();
                            if (ActivityUtils.isAlive(act)) {
                                act.checkHomeAccount(true);
                                act.switchAccountType(9);
                            }
                        }else {
                            if (ActivityUtils.isAlive(baseActivity)) {
                                // The loading indicator is shown before the request and removed in
                                // its callback.
                                baseActivity.showDefaultLoading();
                                //点卡领取
                                viewModel.receiveEwallet(notifyInfo.getId(), "1", new Handler.Callback() {
                                    @Override
                                    public boolean handleMessage(@NonNull Message msg) {
                                        // The callback may arrive off the main thread, so the view
                                        // work moves to the UI thread and checks again that the
                                        // activity is still alive.
                                        ThreadUtils.runOnUiThread(() -> {
                                            if (ActivityUtils.isAlive(baseActivity)) {
                                                baseActivity.dismissLoading();
                                                // If the message holds no HttpResponse, only the
                                                // loading indicator is removed.
                                                if(msg.obj instanceof HttpResponse){
                                                    @SuppressWarnings({"unchecked","rawtypes"})
                                                    HttpResponse<ClaimReceive> rdata =(HttpResponse) msg.obj;
                                                    // A reward dialog is shown only for a success that
                                                    // has data; a success with no data falls into the
                                                    // toast branch.
                                                    if (rdata.isSuccess() && rdata.getData() != null) {
                                                        new RewardSuccessDialog(baseActivity, (ClaimReceive) rdata.getData()).show();
                                                    }else {
                                                        baseActivity.showToast(rdata.getErrorInfo());
                                                    }
                                                }
                                            }
                                        });
                                        return false;
                                    }
                                });
                            }
                        }
                    }
                }
            }
        };

        ivConfirm.setOnClickListener(clickListener);
        ivClose.setOnClickListener(clickListener);
    }



    /**
     * Null-guarded like show.
     */
    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public void show(){
        if (dialog != null) {
            dialog.show();
        }
    }
}
