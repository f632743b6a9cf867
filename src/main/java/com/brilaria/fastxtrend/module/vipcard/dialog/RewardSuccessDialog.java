package com.brilaria.fastxtrend.module.vipcard.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brilaria.fastxtrend.app.AppConfig;
import com.brilaria.fastxtrend.app.MyApplication;
import com.brilaria.fastxtrend.base.BaseActivity;
import com.brilaria.fastxtrend.module.funds.activity.RechargeWebAct;
import com.brilaria.fastxtrend.module.vipcard.activity.VipCardActivity;
import com.brilaria.fastxtrend.module.vipcard.adapter.ReceiveRewardAdapter;
import com.brilaria.fastxtrend.module.vipcard.entity.CardBuyNotify;
import com.brilaria.fastxtrend.module.vipcard.entity.ClaimReceive;
import com.brilaria.fastxtrend.tools.DialogToastUtils;
import com.brilaria.fastxtrend.tools.EventTracker;
import com.brilaria.fastxtrend.tools.ListUtils;
import com.brilaria.fastxtrend.tools.NumberUtils;
import com.brilaria.trade211.R;

import de.greenrobot.event.EventBus;
import listener.ViewClickListener;

/**
 * 领取奖励成功弹窗
 */
public class RewardSuccessDialog {
    private Dialog dialog;
    private Activity activity;
    private ClaimReceive rewardInfo;
    private String currencySymbol;

    /**
     * The refresh event is posted when the dialog is built, not when it is shown, so listeners
     * refresh even if show is never called.
     */
    public RewardSuccessDialog(Activity activity, ClaimReceive cardRewardObj) {
        this.activity = activity;
        this.rewardInfo = cardRewardObj;
        currencySymbol = AppConfig.getInstance().getCurrencySymbol();
        dialog = new Dialog(activity, R.style.dialog_trade);
        View layout = View.inflate(activity, R.layout.dialog_receive_reward_success, null);
        dialog.setContentView(layout);
        DialogToastUtils.setWindowWidth(dialog.getWindow(), R.dimen.margin_400dp);
        dialog.setCancelable(false);
        bindViews(layout);
        //通知刷新
        EventBus.e().n(new CardBuyNotify().setType(1));
        //领取成功弹窗埋点
        EventTracker.track(MyApplication.appContext,"claim_success_show");
    }


    private void bindViews(View layout) {
        TextView titleText = layout.findViewById(R.id.tv_title_text);
        TextView tvTrade = layout.findViewById(R.id.tv_trade);
        RecyclerView recyclerView = layout.findViewById(R.id.recycler);
        ImageView ivClose = layout.findViewById(R.id.iv_close);

        // With no reward info, the title keeps its layout text and neither button gets a click
        // listener.
        if (rewardInfo == null) {
            return;
        }
        // With an empty reward list, the recycler gets no adapter and shows nothing.
        if (ListUtils.isNotEmpty(rewardInfo.getReceiveListModels())) {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            ReceiveRewardAdapter rewardAdapter = new ReceiveRewardAdapter(activity, rewardInfo.getReceiveListModels());
            recyclerView.setLayoutManager(linearLayoutManager);
            recyclerView.setAdapter(rewardAdapter);
        }
        titleText.setText(activity.getString(R.string.s6_263, currencySymbol + NumberUtils.stripTrailingZeros(rewardInfo.getClaimAmount())));
        ViewClickListener clickListener = new ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                if (v.getId() == R.id.tv_trade || v.getId() == R.id.iv_close) {
                    // The isShowing check keeps a second tap from dismissing the dialog twice.
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                    if(v.getId() == R.id.iv_close){
                        //关闭按钮点击
                        EventTracker.track(MyApplication.appContext,"claim_success_x");
                    }
                    //只有跳交易才跳
                    if(v.getId() == R.id.tv_trade){
                        BaseActivity baseActivity = BaseActivity.getOptionTradeMainAct() ;
                        // pendingReturn is set only when the dialog was opened from the recharge
                        // page and the main trade activity exists. It is set before the jump so
                        // the flag is already there on arrival.
                        if (activity instanceof RechargeWebAct  && baseActivity != null) {
                            baseActivity.pendingReturn = true;
                        }
                        VipCardActivity.jumpToOptionTradeMain();
                        EventTracker.track(MyApplication.appContext,"claim_success_trade");
                    }
                }
            }
        };
        ivClose.setOnClickListener(clickListener);
        tvTrade.setOnClickListener(clickListener);

    }


    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public void show() {
        if (dialog != null) {
            dialog.show();
        }
    }

}
