/*
 * Builds and shows a dialog with the details of a purchased card: a name line, the payment amount
 * and time, and the card's records in a list drawn by PurchaseRecordDetailAdapter. The constructor
 * inflates the layout and binds every view and listener, and show() only attaches an optional
 * dismiss listener and displays the window. Tapping a record with status 4 closes the dialog, sets
 * the static OptionTradeBuyPanel.sTradeTip for card types 1 and 2, and posts an OptionTradeEvent2.
 * The adapter's detail callback closes the dialog, shows loading on the top BaseActivity and calls
 * receiveEwallet. That method posts the claim request and hands the HttpResponse back inside a
 * Message; the callback then switches to the UI thread and shows either a RewardSuccessDialog or
 * an error toast.
 */
package com.brilaria.fastxtrend.module.optiontrade.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;
import android.view.View;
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
import com.brilaria.fastxtrend.module.optiontrade.entity.UserCardInfo;
import com.brilaria.fastxtrend.module.optiontrade.event.OptionTradeEvent2;
import com.brilaria.fastxtrend.module.vipcard.adapter.PurchaseRecordDetailAdapter;
import com.brilaria.fastxtrend.module.vipcard.dialog.RewardSuccessDialog;
import com.brilaria.fastxtrend.module.vipcard.entity.ClaimReceive;
import com.brilaria.fastxtrend.module.vipcard.entity.UserCardRecord;
import com.brilaria.fastxtrend.net.http.HttpHelper;
import com.brilaria.fastxtrend.net.http.HttpResponse;
import com.brilaria.fastxtrend.net.http.JsonCallback;
import com.brilaria.fastxtrend.tools.ActivityUtils;
import com.brilaria.fastxtrend.tools.DialogToastUtils;
import com.brilaria.fastxtrend.tools.EventTracker;
import com.brilaria.fastxtrend.tools.StringUtils;
import com.brilaria.fastxtrend.tools.TimeUtils;
import com.brilaria.fastxtrend.tools.WindowUtils;
import com.brilaria.trade211.R;

import de.greenrobot.event.EventBus;

import java.util.HashMap;

public class ClaimDetailDialog {
    /**
     * Used for string lookups, time formatting and the adapter. The record-click listener also
     * passes it to the event tracker.
     */
    Context context;
    Dialog dialog;
    /**
     * Filled in bindViews from AppConfig and reused for every amount label and by the adapter.
     */
    private String currencySymbol;

    /**
     * cashOutDetailsObj must be non-null, because bindViews reads its card type before any null
     * check.
     */
    public ClaimDetailDialog(Context context, UserCardInfo cashOutDetailsObj) {
        this.context = context;

        dialog = new Dialog(context, R.style.dialog_trade);
        View view = View.inflate(context, R.layout.dialog_record_detail, null);
        dialog.setContentView(view);

        // The dialog width comes from the margin_400dp dimension, not from the layout.
        DialogToastUtils.setWindowWidth(dialog.getWindow(), R.dimen.margin_400dp);

        bindViews(dialog, cashOutDetailsObj);

        dialog.setCancelable(true);
    }

    /**
     * Finds the views, fills the labels from the card info and wires the list and close listeners.
     * The lambdas capture both the dialog and cashOutDetailsObj, so later clicks act on this
     * instance.
     */
    @SuppressLint("StringFormatInvalid")
    private void bindViews(Dialog dialog, UserCardInfo cashOutDetailsObj) {
        ImageView ivClose = (ImageView) dialog.findViewById(R.id.iv_close);
        TextView textDetails = (TextView)dialog.findViewById(R.id.text_details);
        TextView tvName = (TextView) dialog.findViewById(R.id.tv_name);
        TextView tvPaymentAmount = (TextView) dialog.findViewById(R.id.tv_payment_amount);
        TextView tvTimeOfPayment = (TextView) dialog.findViewById(R.id.tv_time_of_payment);
        TextView tvTotalProfit = (TextView) dialog.findViewById(R.id.tv_total_profit);
        dialog.findViewById(R.id.ll_reason);
        TextView tvAmountToBeClaimed = (TextView) dialog.findViewById(R.id.tv_amount_to_be_claimed);
        TextView tvConvertedCash = (TextView) dialog.findViewById(R.id.tv_converted_cash);
        TextView tvFormula = (TextView) dialog.findViewById(R.id.tv_formula);
        TextView tvReason = (TextView)dialog.findViewById(R.id.tv_reason);
        RecyclerView recyclerView = (RecyclerView) dialog.findViewById(R.id.recycler_view);

        // nameText stays empty for any card type other than 1, 2 or 11, so tvName is cleared and
        // no show event is tracked.
        String nameText = "";
        currencySymbol = AppConfig.getInstance().getCurrency();
        if (cashOutDetailsObj.getCardType() == 1) {
            // Each name string receives four arguments: the currency symbol, the eqPrice, and the
            // formatted start and end times. Only the string resource differs between the card
            // types.
            nameText = context.getString(R.string.s6_147,currencySymbol, cashOutDetailsObj.getEqPrice(), TimeUtils.formatTime(context,cashOutDetailsObj.getStarTime()),TimeUtils.formatTime(context,cashOutDetailsObj.getEndTime()));
            EventTracker.track(MyApplication.context,"card_detail_claim_show");
        } else if (cashOutDetailsObj.getCardType() == 2) {
            nameText = context.getString(R.string.s6_189,currencySymbol, cashOutDetailsObj.getEqPrice(), TimeUtils.formatTime(context,cashOutDetailsObj.getStarTime()),TimeUtils.formatTime(context,cashOutDetailsObj.getEndTime()));
            EventTracker.track(MyApplication.context,"card_detail_claim_show");
        } else if (cashOutDetailsObj.getCardType() == 11) {
            nameText = context.getString(R.string.s6_290, currencySymbol, cashOutDetailsObj.getEqPrice(), TimeUtils.formatTime(context,cashOutDetailsObj.getStarTime()),TimeUtils.formatTime(context,cashOutDetailsObj.getEndTime()));
            EventTracker.track(MyApplication.context,"card_detail_claim_show");
        }
        tvName.setText(nameText);
        // The symbol is joined directly to the amount, so "$" and 10 give "$10".
        tvPaymentAmount.setText(currencySymbol + cashOutDetailsObj.getAmount());
        tvTimeOfPayment.setText(TimeUtils.formatTime(context,cashOutDetailsObj.getCreateTime()));
        PurchaseRecordDetailAdapter adapter = new PurchaseRecordDetailAdapter(context, cashOutDetailsObj.getUserCardRecordModels(),currencySymbol);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
        // Record taps are handled here; the detail action inside a row comes through setCallBack
        // below.
        adapter.setItemClickListener(new PurchaseRecordDetailAdapter.PurchaseRecordDetailItemClickListener() {
            @Override
            public void onItemClick(int position, UserCardRecord userCardRecord) {
                // Records with any other status ignore the tap and the dialog stays open.
                if (userCardRecord.getStatus() == 4) {
                    dialog.dismiss();
                    // sTradeTip is static state set before the event is posted. Card type 11 and
                    // any other type leave it unchanged, but the event is still posted.
                    if (cashOutDetailsObj.getCardType() == 1) {
                        OptionTradeBuyPanel.sTradeTip = new AnimConfig().setAnim(true).setWeekAnim(true);
                    } else if (cashOutDetailsObj.getCardType() == 2){
                        OptionTradeBuyPanel.sTradeTip = new AnimConfig().setAnim(true).setMonthAnim(true);
                    }
                    EventBus.getDefault().post(new OptionTradeEvent2(12));
                    EventTracker.track(context,"buy_record_detail_trade_click");
                    EventTracker.track(MyApplication.context,"card_detail_claim_click");
                }
            }
        });

        adapter.setCallBack(new PurchaseRecordDetailAdapter.PurchaseRecordDetailCallback() {
            @Override
            public void onDetailClick(UserCardRecord userCardRecord) {
                // This guard means a detail tap after the dialog has closed does nothing.
                if (dialog.isShowing()) {
                    dialog.dismiss();
                    // The loading and result UI go to the current top activity, not to the
                    // dialog's context. Nothing is requested unless that activity is a
                    // BaseActivity and the user is logged in.
                    Activity currentActivity = BaseActivity.getTopActivity();
                    if (cashOutDetailsObj != null && currentActivity instanceof BaseActivity && UserDao.isLoggedIn()) {
                        BaseActivity activity = (BaseActivity) currentActivity;
                        activity.showDefaultLoading();
                        // The string "1" is sent as the claim type.
                        receiveEwallet(userCardRecord.getId(), "1", new Handler.Callback() {
                            @Override
                            public boolean handleMessage(@NonNull Message msg) {
                                // If the activity has died by the time the response arrives, the
                                // result is dropped and no UI is touched.
                                if (ActivityUtils.isAlive(activity)) {
                                    activity.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            activity.dismissLoading();
                                            Object resultObj = msg.obj;
                                            // If msg.obj is not an HttpResponse, only the loading
                                            // indicator is cleared.
                                            if (resultObj instanceof HttpResponse) {
                                                HttpResponse httpResponse = (HttpResponse) resultObj;
                                                if (httpResponse.isSuccess()) {
                                                    // On success the response data is cast to
                                                    // ClaimReceive and shown in a new reward dialog.
                                                    new RewardSuccessDialog(activity, (ClaimReceive) httpResponse.getData()).show();
                                                } else {
                                                    activity.showToast(httpResponse.getErrorInfo());
                                                }
                                            }
                                        }
                                    });
                                }
                                // receiveEwallet ignores this return value.
                                return false;
                            }
                        });
                    }
                }
            }
        });

        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click is recorded before the dialog closes.
                ClickTracker.trackClick(v);
                dialog.dismiss();
            }
        });
    }

    /**
     * Requests the e-wallet claim; requires a logged-in user.
     *
     * @param recordId record id
     * @param type     claim type
     */
    public void receiveEwallet(String recordId, String type, final Handler.Callback callback) {
        // When the user is logged out nothing is sent and the callback never fires.
        if (!UserDao.isLoggedIn()) {
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        // A null record id is sent as an empty string.
        params.put("id", StringUtils.nullToEmpty(recordId));
        params.put("type", String.valueOf(type));
        // onResult passes on failed responses too, so the caller must check isSuccess.
        HttpHelper.enqueueWithParams("/user/ewallet/receive", params, new JsonCallback<ClaimReceive>() {
            @Override
            public void onResult(HttpResponse<ClaimReceive> response) {
                // A null callback makes the request fire-and-forget.
                if (callback != null) {
                    // The Message comes from the shared pool and carries only the response in obj.
                    Message msg = Message.obtain();
                    msg.obj = response;
                    callback.handleMessage(msg);
                }
            }
        });
    }

    /**
     * A null listener leaves any listener already set on the dialog in place.
     */
    public void show(DialogInterface.OnDismissListener onDismissListener) {
        if (onDismissListener != null) {
            dialog.setOnDismissListener(onDismissListener);
        }
        // WindowUtils calls wrap dialog.show() on the same window.
        WindowUtils.beforeShow(dialog.getWindow());
        dialog.show();
        WindowUtils.afterShow(dialog.getWindow());
        WindowUtils.afterShow(dialog.getWindow());
    }

}
