/*
 * Shows a repurchase gift offer on a layout passed to LossGiftDialog: the gift amount, the
 * recharge amount, their sum, a percentage, an optional countdown and a recharge button. The
 * constructor order matters: the ViewModel is observed and asked for the gift popup status first,
 * then the views are looked up, and listeners and data are bound last because they use those view
 * fields. dismiss() cancels the countdown and removes the observer before delegating to the base
 * class. A recharge tap closes the dialog and passes the popup to the inherited callback.
 * isConfirmEnabled reads the countdown layout's tag to decide whether confirming is allowed.
 */
package com.brilaria.fastxtrend.module.optiontrade.dialog;

import android.app.Dialog;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.common.lib.language.AppButton;
import com.brilaria.fastxtrend.base.BaseActivity;
import com.brilaria.fastxtrend.module.optiontrade.entity.OptionGiftPopup;
import com.brilaria.fastxtrend.module.optiontrade.entity.PlaceholderEntity;
import com.brilaria.fastxtrend.module.optiontrade.viewmodel.RechargeViewModel;
import com.brilaria.fastxtrend.net.http.HttpResponse;
import com.brilaria.fastxtrend.tools.NumberUtils;
import com.brilaria.fastxtrend.tools.NumberUtils2;
import com.brilaria.fastxtrend.tools.StringUtils;
import com.brilaria.trade211.R;
import listener.ViewClickListener;

/**
 * 重新购买礼包弹窗
 */
public class RepurchaseGiftDialog extends LossGiftDialog{

    // 发放金额
    private TextView tvGiveAmount;
    // 倒计时
    private View countDownLayout;
    // 购买的金额
    private TextView tvGiveRechargeAmount;
    // 共获得多少钱
    private TextView tvGetAmount;
    // 赠送%多少
    private TextView tvAmountPercent;

    /**
     * Created only when the popup has a positive expire time; dismiss() cancels it and sets it
     * back to null.
     */
    private CountDownTimer countDownTimer;

    private AppButton btnRecharge;

    private RechargeViewModel rechargeViewModel;

    /**
     * Kept in a field so dismiss() can remove this exact observer from the activity-scoped
     * LiveData.
     */
    private Observer<HttpResponse<PlaceholderEntity>> giftPopStatusObserver;

    /**
     * The base class creates the dialog from R.layout.dialog_repurchase_gift_pack before the steps
     * below run, so they can look up views in it.
     */
    public RepurchaseGiftDialog(BaseActivity activity, OptionGiftPopup lossGift) {
        super(activity, lossGift, R.layout.dialog_repurchase_gift_pack);
        initViewModel();
        initViews();
        bindListeners();
        bindData(lossGift);
    }

    private void initViews() {
        // The base dialog is fetched here, and if none exists no views are looked up.
        Dialog dialog = getDialog();
        if (dialog == null) {
            return;
        }
        //发放金额
        tvGiveAmount = dialog.findViewById(R.id.tv_give_amount);
        //倒计时
        countDownLayout = dialog.findViewById(R.id.rlt_count_down);
        //购买的金额
        tvGiveRechargeAmount = dialog.findViewById(R.id.tv_give_recharge_amount);
        //共获得多少钱
        tvGetAmount = dialog.findViewById(R.id.tv_get_amount);
        //赠送%多少
        tvAmountPercent = dialog.findViewById(R.id.tv_amount_percent);
        // The button gets its listener in bindListeners and its text in bindData.
        btnRecharge = dialog.findViewById(R.id.btn_recharge);
    }

    private void initViewModel() {
        // Scoped to the activity, so this ViewModel is shared with other users in that activity.
        // The observer is added with the activity lifecycle and removed when this dialog is dismissed.
        rechargeViewModel = ViewModelProviders.of(getActivity()).get(RechargeViewModel.class);
        giftPopStatusObserver = new Observer<HttpResponse<PlaceholderEntity>>() {
            @Override
            public void onChanged(HttpResponse<PlaceholderEntity> result) {
                result.isSuccess();
            }
        };
        rechargeViewModel.getGiftPopStatus().observe(getActivity(), giftPopStatusObserver);
        // The observer is registered before the request is sent.
        rechargeViewModel.requestGiftPopStatus();
    }

    /**
     * A null popup leaves every view as the layout defines it.
     */
    private void bindData(OptionGiftPopup praetorian) {
        if (praetorian == null) {
            return;
        }

        String currencySymbol = StringUtils.nullToEmpty(praetorian.getSymbol());  //就是$币种符号
        String payAmt = StringUtils.nullToEmpty(praetorian.getPayAmt());  //购买的金额
        String giveAmount = StringUtils.nullToEmpty(praetorian.getSubtitle());   //赠送的金额
        String percent = StringUtils.nullToEmpty(praetorian.getPercent());     //赠送百分比

        tvGiveAmount.setText(giveAmount);                                   //设置赠送的金额
        // The countdown starts out hidden; INVISIBLE keeps its space in the layout.
        countDownLayout.setVisibility(View.INVISIBLE);
        // A missing or unparseable expire time falls back to 0, so no countdown is created.
        long countDownMillis = NumberUtils2.parseLong(praetorian.getExpireTime(), 0L);
        if (countDownMillis > 0) {
            countDownLayout.setVisibility(View.VISIBLE);
            // The inherited createCountDownTimer gets the remaining millis and a one-second
            // interval.
            countDownTimer = createCountDownTimer(countDownMillis, 1000L);
        }
        // The pay amount label uses the popup symbol, which is an empty string when missing.
        tvGiveRechargeAmount.setText(currencySymbol + payAmt);                          //设置充值的金额
        double give = NumberUtils2.parseDouble(praetorian.getGiveAmount(), 0.0);        //赠送的金额
        double post = NumberUtils2.parseDouble(praetorian.getPayAmt(), 0.0);            //充值的金额
        // The total is the gift plus the payment; for example a giveAmount of "20" and a payAmt of
        // "100" give 120, shown after the symbol. The headline uses getSubtitle, while this sum
        // uses getGiveAmount.
        double total = NumberUtils.add(give, post);                                    //一共多少钱
        tvGetAmount.setText(currencySymbol + NumberUtils.formatPlain(total));                               //设置共获得多少钱
        // The button text is s3_43, formatted with the symbol and the raw pay amount string.
        btnRecharge.setText(getActivity().getString(R.string.s3_43, currencySymbol, payAmt));        //设置充值按钮文字
        tvAmountPercent.setText(percent);                                                 //设置百分比
    }

    /**
     * The timer is cancelled first so it stops ticking after close. The observer is removed
     * because it was registered on the activity's lifecycle, which outlives the dialog.
     */
    @Override
    public void dismiss() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        rechargeViewModel.getGiftPopStatus().removeObserver(giftPopStatusObserver);
        super.dismiss();
    }

    /**
     * Only btn_recharge is handled. With no callback set, a tap does nothing and the dialog stays
     * open.
     */
    private final View.OnClickListener rechargeClickListener = new ViewClickListener() {
        @Override
        public void onViewClick(View v) {
            if (v.getId() == R.id.btn_recharge) {
                if (callback != null) {
                    // The dialog is dismissed, which also stops the timer, before onConfirm runs.
                    dismiss();
                    callback.onConfirm(lossGift);
                }
            }
        }
    };

    private void bindListeners() {
        btnRecharge.setOnClickListener(rechargeClickListener);
    }


    /**
     * Returns true when the countdown layout has no tag, or when the tag parses to 1000 ms or
     * less. For example, a tag of 5000 gives false and a tag of 800 gives true.
     */
    @Override
    public boolean isConfirmEnabled() {
        boolean enabled = countDownLayout.getTag() == null;
        if (enabled) {
            return true;
        }
        long millisInFuture = NumberUtils2.parseLong(countDownLayout.getTag(), 0L);
        if (millisInFuture <= 1000) {
            return true;
        }
        return false;
    }
}
