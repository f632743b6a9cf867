/*
 * Builds a centered, cancelable dialog that shows the details of one card purchase order: its
 * name, payment, total profit, a list of per-record rows and, for status 3, a refund breakdown.
 * The constructor inflates and binds everything, so callers only construct it and then call
 * show(). Row taps with status 4 dismiss the dialog and post an OptionTradeEvent on the default
 * EventBus after setting a static AnimConfig. The adapter's detail callback dismisses the dialog,
 * posts a claim to "/user/ewallet/receive" through receiveReward, and hands the response back
 * through a Handler.Callback that updates the top BaseActivity on its UI thread. The dialog field
 * is the shared state that show(), the close button and both adapter listeners act on.
 */
package com.brilaria.fastxtrend.module.vipcard.utils;

import android.annotation.SuppressLint;
import com.brilaria.fastxtrend.tools.NumberUtils;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jjshome.mobile.datastatistics.ClickTracker;
import com.brilaria.fastxtrend.app.AppConfig;
import com.brilaria.fastxtrend.app.MyApplication;
import com.brilaria.fastxtrend.base.BaseActivity;
import com.brilaria.fastxtrend.dao.UserDao;
import com.brilaria.fastxtrend.module.optiontrade.activity.OptionTradeBuyPanel;
import com.brilaria.fastxtrend.module.optiontrade.entity.AnimConfig;
import com.brilaria.fastxtrend.module.optiontrade.event.OptionTradeEvent;
import com.brilaria.fastxtrend.module.vipcard.adapter.PurchaseRecordDetailAdapter;
import com.brilaria.fastxtrend.module.vipcard.dialog.RewardSuccessDialog;
import com.brilaria.fastxtrend.module.vipcard.entity.CardProfitSummary;
import com.brilaria.fastxtrend.module.vipcard.entity.CardOrder;
import com.brilaria.fastxtrend.module.vipcard.entity.ClaimReceive;
import com.brilaria.fastxtrend.module.vipcard.entity.UserCardRecord;
import com.brilaria.fastxtrend.net.http.JsonCallback;
import com.brilaria.fastxtrend.net.http.HttpHelper;
import com.brilaria.fastxtrend.net.http.HttpResponse;
import com.brilaria.fastxtrend.tools.ActivityUtils;
import com.brilaria.fastxtrend.tools.EventTracker;
import com.brilaria.fastxtrend.tools.StringUtils;
import com.brilaria.fastxtrend.tools.TimeUtils;
import com.brilaria.fastxtrend.tools.WindowUtils;
import com.brilaria.trade211.R;

import de.greenrobot.event.EventBus;

import java.util.HashMap;

/**
 * 购买记录详情dialog
 */
public class RecordDetailDialog {
    /**
     * Set in bindData from AppConfig and used as the prefix of the card name and of every amount
     * shown.
     */
    private String currencyUnit; //货币单位
    /**
     * Created once in the constructor; every dismiss and show in this class acts on this same
     * instance.
     */
    Dialog dialog;
    /**
     * Assigned first in the constructor because bindData needs it for string resources, the
     * adapter and the layout manager.
     */
    Context context;

    /**
     * Both models must be non-null, because bindData reads getCardType, getAmount and
     * getTotalProfit from them without checks.
     */
    public RecordDetailDialog(Context context, CardProfitSummary currencyModel, CardOrder recordModel) {
        this.context = context;
        dialog = new Dialog(context, R.style.dialog_trade);
        View view = View.inflate(context, R.layout.dialog_record_detail, null);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        // Width comes from the margin_400dp dimension through WindowUtils, and the gravity keeps
        // the window centered.
        WindowUtils.setWidth(window, R.dimen.margin_400dp);
        WindowManager.LayoutParams lp = window.getAttributes();
        window.setGravity(Gravity.CENTER);
        window.setAttributes(lp);
        // Binding runs right after setContentView, so every findViewById in bindData resolves
        // against the layout inflated above.
        bindData(dialog, currencyModel, recordModel);
        dialog.setCancelable(true);
    }

    /**
     *  购买记录详情弹框
     */
    @SuppressLint("StringFormatInvalid")
    private void bindData(Dialog dialog, CardProfitSummary currencyModel, CardOrder recordModel) {
        // Views are looked up on the dialog, which owns the layout inflated in the constructor.
        ImageView iv_close = dialog.findViewById(R.id.iv_close);
        TextView textDetails = dialog.findViewById(R.id.text_details);
        TextView tvName = dialog.findViewById(R.id.tv_name);
        TextView tvPaymentAmount = dialog.findViewById(R.id.tv_payment_amount);
        TextView tvTimeOfPayment = dialog.findViewById(R.id.tv_time_of_payment);
        TextView tvTotalProfit = dialog.findViewById(R.id.tv_total_profit);
        View llReason = dialog.findViewById(R.id.ll_reason);
        TextView tvAmountClaimed = dialog.findViewById(R.id.tv_amount_to_be_claimed);
        TextView tvConvertedCash = dialog.findViewById(R.id.tv_converted_cash);
        TextView tvFormula = dialog.findViewById(R.id.tv_formula);
        TextView tvReason = dialog.findViewById(R.id.tv_reason);
        RecyclerView rv = dialog.findViewById(R.id.recycler_view);


        currencyUnit = AppConfig.getInstance().getCurrencyUnit();
        String name = "";
        // Card types 1, 2 and 11 each pick their own format string with the same four arguments:
        // unit, equivalent price, formatted start date and formatted end date. Any other type
        // leaves the name empty and records no show event.
        if (recordModel.getCardType() == 1) {
            name = context.getString(R.string.s6_147, currencyUnit, recordModel.getEqPrice(), TimeUtils.formatDate(context, recordModel.getStarTime()), TimeUtils.formatDate(context, recordModel.getEndTime()));
            EventTracker.track(MyApplication.instance, "card_detail_claim_show");
        } else if (recordModel.getCardType() == 2) {
            name = context.getString(R.string.s6_189, currencyUnit, recordModel.getEqPrice(), TimeUtils.formatDate(context, recordModel.getStarTime()), TimeUtils.formatDate(context, recordModel.getEndTime()));
            EventTracker.track(MyApplication.instance, "card_detail_claim_show");
        } else if (recordModel.getCardType() == 11) {
            name = context.getString(R.string.s6_290, currencyUnit, recordModel.getEqPrice(), TimeUtils.formatDate(context, recordModel.getStarTime()), TimeUtils.formatDate(context, recordModel.getEndTime()));
            EventTracker.track(MyApplication.instance, "card_detail_claim_show");
        }

        tvName.setText(name);
        // Payment and total profit are plain concatenations: a unit "$" and an amount of 100
        // display as "$100", with no localized number formatting.
        tvPaymentAmount.setText(currencyUnit + recordModel.getAmount());
        tvTimeOfPayment.setText(TimeUtils.formatTime(context, recordModel.getCreateTime()));
        tvTotalProfit.setText(currencyUnit + currencyModel.getTotalProfit());
        // The rows come from the summary's record list, not from the order, and the adapter gets
        // the same unit prefix.
        PurchaseRecordDetailAdapter adapter = new PurchaseRecordDetailAdapter(context, currencyModel.getUserCardRecordModels(), currencyUnit);
        rv.setLayoutManager(new LinearLayoutManager(context));
        rv.setAdapter(adapter);
        // Only status 3 shows the reason block with the claimable amount, the converted cash and
        // the formula; every other status hides it with GONE.
        if (recordModel.getStatus() == 3) {
            llReason.setVisibility(View.VISIBLE);
            tvAmountClaimed.setText(context.getString(R.string.s6_155, currencyUnit, currencyModel.getUnclaimedAmt()));
            tvConvertedCash.setText(context.getString(R.string.s6_156, currencyUnit, NumberUtils.formatLocalized(recordModel.getReturnAmt())));
            // Shows returnAmt = amount * (unclaimed / eqPrice), with the unit before each term.
            // For amount 100, unclaimed 30 and eqPrice 200 the stated relation is 100 * (30 / 200)
            // = 15. The unclaimed amount is concatenated as is, while the other three values go
            // through NumberUtils.formatLocalized.
            tvFormula.setText(currencyUnit + NumberUtils.formatLocalized(recordModel.getReturnAmt()) + " = " + currencyUnit + NumberUtils.formatLocalized(recordModel.getAmount()) + "*(" + currencyUnit + currencyModel.getUnclaimedAmt() + "/" + currencyUnit + NumberUtils.formatLocalized(recordModel.getEqPrice()) + ")");
            tvReason.setText(StringUtils.nullToEmpty(currencyModel.getReturnDesc()));
            EventTracker.track(context, "buy_record_detail_refund");
        } else {
            llReason.setVisibility(View.GONE);
        }
        // A row tap acts only when the row's status is 4. Type 1 sets the week flag and type 2 the
        // month flag on a new AnimConfig. Type 11 still dismisses the dialog and posts the event,
        // but leaves sTradeTip unchanged.
        adapter.setItemClickListener(new PurchaseRecordDetailAdapter.PurchaseRecordDetailItemClickListener() {
            @Override
            public void onItemClick(int position, UserCardRecord entity) {
                if (entity.getStatus() == 4) {//去交易
                    dialog.dismiss();
                    if (recordModel.getCardType() == 1) {
                        // sTradeTip is static state on OptionTradeBuyPanel, and it is assigned
                        // before event 12 is posted.
                        OptionTradeBuyPanel.sTradeTip = new AnimConfig().setAnim(true).setWeekAnim(true);
                    } else if (recordModel.getCardType() == 2) {
                        OptionTradeBuyPanel.sTradeTip = new AnimConfig().setAnim(true).setMonthAnim(true);
                    }
                    EventBus.getDefault().post(new OptionTradeEvent(12));
                    EventTracker.track(context, "buy_record_detail_trade_click");
                    EventTracker.track(MyApplication.instance, "card_detail_claim_click");
                }
            }
        });

        //领取回调
        adapter.setCallBack(new PurchaseRecordDetailAdapter.PurchaseRecordDetailCallback() {
            @Override
            public void onDetailClick(UserCardRecord itemRecordModel) {
                // The isShowing check limits this to one claim request per showing, because the
                // dialog is dismissed at once.
                if (dialog.isShowing()) {
                    dialog.dismiss();
                    // Loading and result UI go to the top activity because this dialog is already
                    // gone. If the summary is null, no BaseActivity is on top or the user is
                    // logged out, the method returns before any loading indicator appears.
                    Activity ac = BaseActivity.getTopActivity();
                    if (null == currencyModel || !(ac instanceof BaseActivity) || !UserDao.isLoggedIn()) return;
                    final BaseActivity baseActivity = (BaseActivity) ac;
                    baseActivity.showDefaultLoading();
                    // Claims the tapped record's id with type "1".
                    receiveReward(itemRecordModel.getId(), "1", new Handler.Callback() {
                        @Override
                        public boolean handleMessage(@NonNull Message msg) {
                            // The result is dropped if the activity is no longer alive.
                            // runOnUiThread moves the loading dismissal and the result UI onto the
                            // main thread, whatever thread onResult ran on.
                            if (ActivityUtils.isAlive(baseActivity)) {
                                baseActivity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        baseActivity.dismissLoading();
                                        // A successful response opens RewardSuccessDialog with its
                                        // data, and a failed one shows its error info as a toast.
                                        // The loading indicator is dismissed in both cases, and
                                        // also when msg.obj is not an HttpResponse.
                                        if (msg.obj instanceof HttpResponse) {
                                            final HttpResponse<ClaimReceive> httpResponse = (HttpResponse<ClaimReceive>) msg.obj;
                                            if (httpResponse.isSuccess()) {
                                                new RewardSuccessDialog(baseActivity, httpResponse.getData()).show();
                                            } else {
                                                baseActivity.showToast(httpResponse.getErrorInfo());
                                            }
                                        }
                                    }
                                });
                            }
                            // receiveReward calls handleMessage directly and ignores this return
                            // value.
                            return false;
                        }
                    });

                }
            }
        });

        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.track(v);
                dialog.dismiss();
            }
        });


    }


    /**
     * Does nothing when the user is logged out, so the callback never runs and nothing is posted.
     * A null detailID is sent as an empty string.
     */
    public void receiveReward(String detailID, String pageType, final Handler.Callback callback) {
        if (!UserDao.isLoggedIn()) return;
        HashMap<String, String> map = new HashMap<>();
        map.put("id", StringUtils.nullToEmpty(detailID));
        // pageType is already a String, so String.valueOf returns it unchanged, and a null
        // pageType is sent as the text "null".
        map.put("type", String.valueOf(pageType));

        HttpHelper.enqueueWithParams("/user/ewallet/receive", map, new JsonCallback<ClaimReceive>() {
            @Override
            public void onResult(HttpResponse<ClaimReceive> result) {
                if (null != callback) {
                    // The Message only carries the response in obj and is passed straight to the
                    // callback, not sent through a Handler, so the callback runs on the same
                    // thread as onResult. A null callback discards the result.
                    Message msg = Message.obtain();
                    msg.obj = result;
                    callback.handleMessage(msg);
                }
            }
        });
    }


    /**
     * A null listener keeps any dismiss listener already set. WindowUtils.beforeShow and afterShow
     * wrap the actual dialog.show() call.
     */
    public void show(final DialogInterface.OnDismissListener onDismissListener) {
        if (onDismissListener != null) {
            dialog.setOnDismissListener(onDismissListener);
        }
        WindowUtils.beforeShow(dialog.getWindow());
        dialog.show();
        WindowUtils.afterShow(dialog.getWindow());
        WindowUtils.afterShow(dialog.getWindow());
    }
}
