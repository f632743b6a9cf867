/*
 * Shows a modal offer dialog for a deposit gift pack. It fills either a one-gift or a two-gift
 * layout from an ExchangeInfo and can run a countdown from its times value. The constructor
 * inflates the layout and binds the views, then starts an asynchronous request for payment
 * channels before binding the data, so what the deposit button does depends on what that request
 * has stored by the time it is tapped. With exactly one channel, a tap submits the recharge
 * directly and routes the server reply to a web payment page or to a follow-up screen chosen by
 * error code; otherwise it opens a method-picking dialog for the same amount. Dismissing the
 * dialog cancels the countdown, and once the countdown has finished a tap only shows a toast and
 * dismisses.
 */
package com.brilaria.fastxtrend.module.funds.util;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.brilaria.fastxtrend.app.AppConfig;
import com.brilaria.fastxtrend.base.BaseActivity;
import com.brilaria.fastxtrend.config.ApiRequestHelper;
import com.brilaria.fastxtrend.dao.UserDao;
import com.brilaria.fastxtrend.module.funds.activity.CashInGiftPackVerticalAct;
import com.brilaria.fastxtrend.module.funds.activity.CashInInfoWriteAct;
import com.brilaria.fastxtrend.module.funds.activity.CashInNewAct;
import com.brilaria.fastxtrend.module.funds.activity.CashInNewActV2;
import com.brilaria.fastxtrend.module.funds.activity.CashInVerticalAct;
import com.brilaria.fastxtrend.module.funds.activity.RechargeWebAct;
import com.brilaria.fastxtrend.module.funds.entity.CashoutResponse;
import com.brilaria.fastxtrend.module.funds.entity.RechargeOrder;
import com.brilaria.fastxtrend.module.me.activity.AboutYouAct;
import com.brilaria.fastxtrend.module.me.activity.BindMobileAct;
import com.brilaria.fastxtrend.module.me.activity.CreatePwdAct;
import com.brilaria.fastxtrend.module.me.entity.UserInfo;
import com.brilaria.fastxtrend.module.optiontrade.entity.ExchangeInfo;
import com.brilaria.fastxtrend.module.optiontrade.entity.RatioInfo;
import com.brilaria.fastxtrend.module.optiontrade.entity.RechargeChannelInfo;
import com.brilaria.fastxtrend.module.timer.CountDownHelper;
import com.brilaria.fastxtrend.module.timer.ViewCountDownManager;
import com.brilaria.fastxtrend.net.http.HttpHelper;
import com.brilaria.fastxtrend.net.http.HttpResponse;
import com.brilaria.fastxtrend.net.http.JsonCallback;
import com.brilaria.fastxtrend.tools.DialogToastUtils;
import com.brilaria.fastxtrend.tools.EventTracker;
import com.brilaria.fastxtrend.tools.NumberUtils;
import com.brilaria.fastxtrend.tools.StringUtils;
import com.brilaria.fastxtrend.tools.TimeUtils;
import com.brilaria.fastxtrend.tools.WindowUtils;
import com.brilaria.trade211.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import listener.ViewClickListener;

/**
 * @description: 一元礼包弹窗
 */
public class OneMoneyGiftDialog {

    /**
     * Host screen, used for the loading indicator, toasts and screen launches, and whose
     * pendingReturn flags are set after a successful submit.
     */
    private BaseActivity activity;
    private Dialog dialog;
    private ImageView closeIcon;
    private NestedScrollView scrollView;
    private TextView titleText;
    private TextView countDownText;

    private View oneGiftLayout;
    private TextView giftNameText;
    private TextView giftPercentageText;
    private TextView giftIntroduce1Text;
    private TextView giftIntroduce2Text;

    private View twoGiftsLayout;
    private View gift1Layout, gift2Layout;
    private TextView gift1NameText, gift1PercentageText, gift1DescText;
    private TextView gift2NameText, gift2PercentageText, gift2DescText;

    private TextView descText;

    private TextView depositText;

    /**
     * Offer data behind the dialog; when it is null, bindData only wires the close icon and the
     * dismiss listener, and show does nothing.
     */
    private ExchangeInfo dialogData;
    /**
     * Assigned only in bindData when times is above zero and cleared on dismiss; startCountDown
     * does nothing while this is null.
     */
    private CountDownHelper countDownHelper;

    /**
     * Written by the channel-loading callback; it stays false until that response arrives with
     * exactly one channel, so a tap before then goes to the method dialog.
     */
    boolean singleRechargeType = false;

    /**
     * Set to true by the countdown's onFinish; once it is true, a deposit tap only shows a toast
     * and dismisses.
     */
    public Boolean countDownFinished = false;

    /**
     * Prefix for the recharge source: "x" gives "x_buy_deposit_coupons_popup", and an empty source
     * gives "buy_deposit_coupons_popup" alone.
     */
    private String source;
    /**
     * False for the two vertical cash-in screens, which makes show skip the WindowUtils calls.
     */
    boolean useWindowStyle = true;

    /**
     * Set to 0, 1 or 2 by bindData and embedded in event names, e.g. 2 gives
     * "buy_2gift_popup_show"; a null or empty gift list leaves it at 0.
     */
    int giftCount = 0;
    /**
     * Filled by loadRechargeTypes; submitRecharge reads the pay type and name of its first entry.
     */
    private List<RechargeChannelInfo.PayChannel> rechargeTypes;

    /**
     * bindViews must run after setContentView and before bindData, which writes into the looked-up
     * views; the channel request is sent before binding, but its answer arrives later on the
     * callback.
     */
    public OneMoneyGiftDialog(BaseActivity activity, ExchangeInfo oneMoneyDialogObj, String source) {
        this.activity = activity;
        this.dialogData = oneMoneyDialogObj;
        this.source = source;

        this.dialog = new Dialog(activity, R.style.dialog_Translucent_NoTitle);

        // The width defaults to 400dp and shrinks to 320dp on the vertical cash-in screens; the
        // height wraps the content.
        int width = (int) activity.getResources().getDimension(R.dimen.margin_400dp);
        if (activity instanceof CashInVerticalAct || activity instanceof CashInGiftPackVerticalAct) {
            useWindowStyle = false;
            width = (int) activity.getResources().getDimension(R.dimen.margin_320dp);
        }

        this.dialog.setContentView(LayoutInflater.from(activity).inflate(R.layout.dialog_recharge_one_money, null),
                new ViewGroup.LayoutParams(width,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
        // Back presses and outside touches do not close the dialog, so it closes only through the
        // close icon, the deposit button or a caller.
        this.dialog.setCancelable(false);
        // Lets the dialog window extend beyond the screen bounds.
        this.dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);

        bindViews();
        loadRechargeTypes();
        bindData();
    }


    /**
     * Posts the offer amount, the first channel's pay type and the app currency to the H5 pay
     * endpoint; the reply is handled on the main thread.
     */
    private void submitRecharge(ExchangeInfo exchangeInfo) {

        activity.showDefaultLoading();

        Map params = new HashMap<>();
        params.put("amount", exchangeInfo.getAmount());
        // Reached only when singleRechargeType is true, that is, when the channel list held
        // exactly one entry.
        params.put("methodId", String.valueOf(rechargeTypes.get(0).getPayType()));
        params.put("currency", AppConfig.getInstance().getCurrency());

        if (!StringUtils.isEmpty(source)) {
            params.put("rechargeSource", source + "_" + "buy_deposit_coupons_popup");
        } else {
            params.put("rechargeSource", "buy_deposit_coupons_popup");
        }
        params.put("buySource", "");

        HttpHelper.enqueueWithParams("/app/recharge/pay/h5/v2", params, new JsonCallback<CashoutResponse>() {
            @Override
            public void onResult(HttpResponse<CashoutResponse> httpResponse) {
                // Loading is dismissed before any branching, so every outcome clears it, including
                // the early return after handleErrorResult.
                activity.dismissLoading();
                if (httpResponse == null) {
                    activity.showToastResource(R.string.s1_25);
                } else {
                    if (httpResponse.isSuccess() && httpResponse.getData() != null) {
                        CashoutResponse response = httpResponse.getData();
                        // On success, opens the payment web page with the URL, callback and tip
                        // model taken from the response.
                        RechargeWebAct.openRechargeFromActivity(activity, response.getUrl(), response.getCallback(), response.getTipModel(), new ArrayList<>());
                        // pendingReturn is set first; for the two named activity types it is then
                        // swapped for their own flag, while any other host keeps pendingReturn
                        // true.
                        activity.pendingReturn = true;
                        if (activity instanceof CashInNewActV2) {
                            ((CashInNewActV2) activity).pendingRefresh2 = true;
                            activity.pendingReturn = false;
                        } else if (activity instanceof CashInVerticalAct) {
                            ((CashInVerticalAct) activity).pendingReturn2 = true;
                            activity.pendingReturn = false;
                        }
                    } else {
                        // A true result means the shared handler has already dealt with this error
                        // code, so nothing else runs.
                        if (ApiRequestHelper.handleErrorResult(activity, httpResponse.getErrorCode(), httpResponse.getErrorInfo())) {
                            return;
                        }
                        // The guide dialog needs a list of more than one entry; a list of size 1
                        // falls through to the error-code checks.
                        if (httpResponse.getData() != null && httpResponse.getData().getDollarGuideModel() != null && httpResponse.getData().getDollarGuideModel().getList() != null && httpResponse.getData().getDollarGuideModel().getList().size() > 1) {
                            new RechargeGuideDialog2(activity, httpResponse.getData().getDollarGuideModel()).show();
                        } else if ("10107".equals(httpResponse.getErrorCode())) {
                            BindMobileAct.launch(activity);
                        } else if ("10108".equals(httpResponse.getErrorCode())) {
                            UserInfo userInfo = UserDao.getInstance().getCurrentUser();
                            if (userInfo != null) {
                                CreatePwdAct.startFromBind(activity, userInfo.getTelCode(), userInfo.getMobileNum(), true);
                            }
                        } else {
                            // Code 10052 opens the info form with the same amount, channel name,
                            // pay type and currency, passing the recharge source twice.
                            if ("10052".equals(httpResponse.getErrorCode())) {
                                String rechargeSource;
                                if (!StringUtils.isEmpty(source)) {
                                    rechargeSource = source + "_" + "buy_deposit_coupons_popup";
                                } else {
                                    rechargeSource = "buy_deposit_coupons_popup";
                                }
                                CashInInfoWriteAct.startWithBuySource(activity, exchangeInfo.getAmount(), rechargeTypes.get(0).getPayName(), String.valueOf(rechargeTypes.get(0).getPayType()), AppConfig.getInstance().getCurrency(), "", rechargeSource, rechargeSource, null, true, null, "");
                            } else if ("72000".equals(httpResponse.getErrorCode()) || "72022".equals(httpResponse.getErrorCode())) {
                                // Codes 72000 and 72022 set the static giftPackState on
                                // CashInNewAct to 1 before opening the AboutYou buy flow.
                                CashInNewAct.giftPackState = 1;
                                String rechargeSource;
                                if (!StringUtils.isEmpty(source)) {
                                    rechargeSource = source + "_" + "buy_deposit_coupons_popup";
                                } else {
                                    rechargeSource = "buy_deposit_coupons_popup";
                                }
                                AboutYouAct.startForBuy(activity, exchangeInfo.getAmount(), String.valueOf(rechargeTypes.get(0).getPayType()), AppConfig.getInstance().getCurrency(), "", rechargeSource, rechargeSource, true, null, "ay_deposit");
                            } else {
                                // Any other code shows the server's error text unchanged.
                                activity.showToast(httpResponse.getErrorInfo());
                            }
                        }
                    }
                }

            }

            @Override
            protected boolean runOnMainThread() {
                return true;
            }

        });
    }

    /**
     * Looks up every view once from the dialog's content view.
     */
    private void bindViews() {
        closeIcon = dialog.findViewById(R.id.iv_close);
        scrollView = dialog.findViewById(R.id.sv);
        titleText = dialog.findViewById(R.id.tv_title);
        countDownText = dialog.findViewById(R.id.tv_count_down);

        oneGiftLayout = dialog.findViewById(R.id.ll_one_gift);
        giftNameText = dialog.findViewById(R.id.tv_gift_name);
        giftPercentageText = dialog.findViewById(R.id.tv_gift_percentage);
        giftIntroduce1Text = dialog.findViewById(R.id.tv_gift_introduce_1);
        giftIntroduce2Text = dialog.findViewById(R.id.tv_gift_introduce_2);

        twoGiftsLayout = dialog.findViewById(R.id.ll_two_gifts);

        gift1Layout = dialog.findViewById(R.id.ll_gifts_1);
        gift2Layout = dialog.findViewById(R.id.ll_gifts_2);
        gift1NameText = dialog.findViewById(R.id.tv_gift_name_1);
        gift1PercentageText = dialog.findViewById(R.id.tv_gift_percentage_1);
        gift1DescText = dialog.findViewById(R.id.tv_gift_desc_1);

        gift2NameText = dialog.findViewById(R.id.tv_gift_name_2);
        gift2PercentageText = dialog.findViewById(R.id.tv_gift_percentage_2);
        gift2DescText = dialog.findViewById(R.id.tv_gift_desc_2);

        descText = dialog.findViewById(R.id.tv_desc);

        depositText = dialog.findViewById(R.id.tv_deposit);
    }


    /**
     * Relies on measured heights, so it only works after a layout pass, which is why bindData
     * posts it; heights of 120 and 150 become 150 for both.
     */
    private void equalizeGiftHeights() {
        // 获取两个布局的目标高度
        int height1 = gift1Layout.getMeasuredHeight();
        int height2 = gift2Layout.getMeasuredHeight();

        // 如果高度不一致
        if (height1 != height2) {
            // 获取两个布局中的最大高度
            int maxHeight = Math.max(height1, height2);

            // 设置两个布局的目标高度
            ViewGroup.LayoutParams layoutParams1 = gift1Layout.getLayoutParams();
            ViewGroup.LayoutParams layoutParams2 = gift2Layout.getLayoutParams();

            // 设置两个布局的高度为最大高度
            layoutParams1.height = maxHeight;
            layoutParams2.height = maxHeight;

            // 更新布局参数，确保两个布局的高度相同
            gift1Layout.setLayoutParams(layoutParams1);
            gift2Layout.setLayoutParams(layoutParams2);
        }
    }

    /**
     * Targets currentTime() plus getTimes() and ticks at a 1000L interval.
     */
    private void startCountDown(TextView textView) {

        if (countDownHelper != null) {
            countDownHelper.start(textView, CountDownHelper.currentTime() + dialogData.getTimes(), 1000L, new ViewCountDownManager.CountDownListener() {
                @Override
                public void onTick(View view, long millisLeft) {
                    // Integer division drops the partial second, so 1999 ms left shows as 1
                    // second. The text reads 00:00:00 only once onFinish fires.
                    long left = millisLeft / 1000;
                    // The three parts are joined with colons, matching the "00:00:00" form written
                    // on finish.
                    String[] times = TimeUtils.splitDuration(left);
                    String leftTimes = times[0] + ":" + times[1] + ":" + times[2];
                    textView.setText(activity.getString(R.string.s6_182, leftTimes));
                }

                @Override
                public void onFinish(View view) {
                    textView.setText(activity.getString(R.string.s6_182, "00:00:00"));
                    // Never reset for this instance, so the offer stays expired even if the
                    // countdown is started again.
                    countDownFinished = true;
                }
            });
        }
    }

    /**
     * False before show is called and after dismiss.
     */
    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    /**
     * One gift entry selects the single layout, and two or more select the two-gift layout; a null
     * or empty list leaves both layouts as inflated.
     */
    public void bindData() {
        if (dialogData != null) {
            titleText.setText(dialogData.getRow1());
            depositText.setText(dialogData.getButton());

            List<RatioInfo> giftInfos = dialogData.getList();
            if (giftInfos != null && giftInfos.size() == 1) {
                oneGiftLayout.setVisibility(View.VISIBLE);
                twoGiftsLayout.setVisibility(View.GONE);

                giftPercentageText.setText(giftInfos.get(0).getShowRatio());
                giftIntroduce1Text.setText(giftInfos.get(0).getRow1());
                giftIntroduce2Text.setText(giftInfos.get(0).getRow2());

                descText.setText(dialogData.getRow2());
                if (StringUtils.isEmpty(dialogData.getRow2())) {
                    descText.setVisibility(View.GONE);
                } else {
                    descText.setVisibility(View.VISIBLE);
                }

                giftCount = 1;
            } else if (giftInfos != null && giftInfos.size() > 1) {
                oneGiftLayout.setVisibility(View.GONE);
                twoGiftsLayout.setVisibility(View.VISIBLE);

                gift1PercentageText.setText(giftInfos.get(0).getShowRatio());
                gift1DescText.setText(giftInfos.get(0).getRow2());

                gift2PercentageText.setText(giftInfos.get(1).getShowRatio());
                gift2DescText.setText(giftInfos.get(1).getRow2());

                descText.setText(dialogData.getRow2());

                giftCount = 2;

                // Posted so that it runs after the two cards have been measured.
                twoGiftsLayout.post(() -> equalizeGiftHeights());

                // This branch only hides the description; otherwise it keeps its inflated
                // visibility.
                if (StringUtils.isEmpty(dialogData.getRow2())) {
                    descText.setVisibility(View.GONE);
                }


            }

            // A times value of zero or below hides the countdown text, so countDownFinished stays
            // false and the offer never expires.
            if (dialogData.getTimes() > 0) {
                countDownText.setVisibility(View.VISIBLE);
                countDownHelper = CountDownHelper.getInstance();
                startCountDown(countDownText);
            } else {
                countDownText.setVisibility(View.GONE);
            }


            EventTracker.track(activity, "buy_" + giftCount + "gift_popup_show");

            depositText.setOnClickListener(new ViewClickListener() {
                @Override
                public void onViewClick(View view) {

                    // An expired offer is not submitted; the user sees a toast and the dialog
                    // closes.
                    if (countDownFinished) {
                        DialogToastUtils.showToast(activity, activity.getString(R.string.s6_203), false);
                        dialog.dismiss();
                        return;

                    }

                    if (singleRechargeType) {
                        submitRecharge(dialogData);
                    } else {
                        String rechargeSource;
                        if (StringUtils.isEmpty(source)) {
                            rechargeSource = "buy_deposit_coupons_popup";
                        } else {
                            rechargeSource = source + "_" + "buy_deposit_coupons_popup";
                        }
                        // The amount goes through parseDoubleSafe and back to a string, so "1"
                        // becomes "1.0".
                        RechargeOrder rechargeOrder = new RechargeOrder("", "", String.valueOf(NumberUtils.parseDoubleSafe(dialogData.getAmount())),
                                "", rechargeSource);
                        // This local variable shadows the dialog field, so setCashInDialog acts on
                        // the method dialog, while the dismiss after this block closes this offer
                        // dialog.
                        RechargeMethodDialog dialog = new RechargeMethodDialog(activity,
                                rechargeOrder.getRechargeSource(),
                                rechargeOrder, null);

                        dialog.setCashInDialog(null);
                    }

                    // Tracked after either path; it is skipped when the offer has expired.
                    EventTracker.track(activity, "buy_" + giftCount + "gift_popup_buy");

                    dialog.dismiss();
                }
            });
        }

        closeIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                com.jjshome.mobile.datastatistics.d_2.i(view);

                EventTracker.track(activity, "buy_" + giftCount + "gift_popup_x");
                dialog.dismiss();
            }
        });

        // Cancelling and clearing the helper stops further ticks from writing into a closed
        // dialog's text view.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                if (countDownHelper != null) {
                    countDownHelper.cancel();
                    countDownHelper = null;
                }
            }
        });
    }


    /**
     * Does nothing without offer data; in window style, the system UI is hidden and afterShow is
     * applied only once the window is showing.
     */
    public void show() {
        if (dialog != null && dialogData != null) {
            if (useWindowStyle) {
                WindowUtils.beforeShow(dialog.getWindow());
                closeIcon.requestFocus();
                dialog.show();
                WindowUtils.hideSystemUi(dialog.getWindow());
                WindowUtils.afterShow(dialog.getWindow());
            } else {
                closeIcon.requestFocus();
                dialog.show();
            }
        }
    }

    /**
     * Fetches the payment channels asynchronously; a null or empty list replaces rechargeTypes but
     * leaves singleRechargeType as it was.
     */
    private void loadRechargeTypes() {

        HttpHelper.enqueue("/app/recharge/types", new JsonCallback<RechargeChannelInfo>() {
            @Override
            public void onResult(HttpResponse<RechargeChannelInfo> response) {
                if (response != null && response.getData() != null) {

                    RechargeChannelInfo channelInfo = response.getData();
                    rechargeTypes = channelInfo.getList();
                    if (rechargeTypes != null && rechargeTypes.size() > 0) {
                        if (rechargeTypes.size() == 1) {
                            singleRechargeType = true;
                        } else {
                            singleRechargeType = false;
                        }
                    }
                }
                // Runs for every response, including a null one, so the deposit button is enabled
                // whatever the outcome.
                depositText.setEnabled(true);
            }
        });
    }
}
