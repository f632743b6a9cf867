/*
 * Shows a fixed-width, non-cancelable dialog that offers to deposit a suggested amount when the
 * balance falls short, optionally with a bonus line and a countdown, and sends the user into a
 * deposit flow. The constructor builds the window, finds the views, asks the server for deposit
 * channels in the background, and fills the views. The channel reply sets methodId and
 * hasSingleMethod, which the deposit button reads later. A deposit goes straight to a payment page
 * when exactly one channel is known, and otherwise to a channel picker. Server error codes send
 * the user to account or verification screens instead.
 */
package com.brilaria.fastxtrend.module.funds.util;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ImageSpan;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.jjshome.mobile.datastatistics.ClickTracker;
import com.brilaria.fastxtrend.app.AppConfig;
import com.brilaria.fastxtrend.base.BaseActivity;
import com.brilaria.fastxtrend.config.ApiRequestHelper;
import com.brilaria.fastxtrend.dao.UserDao;
import com.brilaria.fastxtrend.module.funds.activity.CashInInfoWriteAct;
import com.brilaria.fastxtrend.module.funds.activity.CashInNewAct;
import com.brilaria.fastxtrend.module.funds.activity.CashInNewActV2;
import com.brilaria.fastxtrend.module.funds.activity.CashInVerticalAct;
import com.brilaria.fastxtrend.module.funds.activity.RechargeWebAct;
import com.brilaria.fastxtrend.module.funds.entity.CashoutResponse;
import com.brilaria.fastxtrend.module.funds.entity.RechargeGift;
import com.brilaria.fastxtrend.module.funds.entity.RechargeOrder;
import com.brilaria.fastxtrend.module.me.activity.AboutYouAct;
import com.brilaria.fastxtrend.module.me.activity.BindMobileAct;
import com.brilaria.fastxtrend.module.me.activity.CreatePwdAct;
import com.brilaria.fastxtrend.module.me.entity.UserInfo;
import com.brilaria.fastxtrend.module.optiontrade.activity.OptionTradeMainAct;
import com.brilaria.fastxtrend.module.optiontrade.activity.OptionTradeMainEChatAct;
import com.brilaria.fastxtrend.module.optiontrade.entity.RechargeChannelInfo;
import com.brilaria.fastxtrend.module.optiontrade.event.OptionTradeEvent2;
import com.brilaria.fastxtrend.module.profile.activity.FVPoiFirstAct;
import com.brilaria.fastxtrend.module.profile.activity.FVPorFirstAct;
import com.brilaria.fastxtrend.module.profile.activity.FvProfileReviewAct;
import com.brilaria.fastxtrend.module.timer.CountDownHelper;
import com.brilaria.fastxtrend.module.timer.ViewCountDownManager;
import com.brilaria.fastxtrend.net.http.HttpHelper;
import com.brilaria.fastxtrend.net.http.HttpResponse;
import com.brilaria.fastxtrend.net.http.JsonCallback;
import com.brilaria.fastxtrend.tools.DialogToastUtils;
import com.brilaria.fastxtrend.tools.EventTracker;
import com.brilaria.fastxtrend.tools.NumberUtils;
import com.brilaria.fastxtrend.tools.OpenActivityUtil;
import com.brilaria.fastxtrend.tools.StringUtils;
import com.brilaria.fastxtrend.tools.TimeUtils;
import com.brilaria.fastxtrend.tools.WindowUtils;
import com.brilaria.trade211.R;

import de.greenrobot.event.EventBus;
import app.funds.CardVerifyInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import listener.ViewClickListener;
import tracking.DepositEmailSource;

/**
 * 余额不足 弹框 逻辑
 * Dialog逻辑封装
 */
public class InsufficientBalanceDialog {
    //弹框
    private Dialog dialog;
    //上下文
    private BaseActivity activity;
    //数据
    private RechargeGift balanceInfo;
    //title
    private TextView titleView;
    // 内容
    private TextView contentView;
    //关闭按钮
    private ImageView closeButton;
    //countDown
    private TextView countDownView;
    //继续存
    private TextView depositView;
    //说明
    private TextView descView;
    //countDownHelper
    private CountDownHelper countDownTimer;
    /**
     * Chooses between the lv_ and quick_ families of rechargeSource tags used in every request and
     * screen this dialog opens.
     */
    private boolean fromMarket;
    /**
     * Channel sent as methodId in deposit requests. It is set only when the channel list has
     * exactly one entry, and is otherwise left as it was.
     */
    String methodId;
    /**
     * True only after the channel reply lists exactly one channel. Until that reply arrives, the
     * deposit button takes the picker path.
     */
    boolean hasSingleMethod = false;
    //支持的充值方式
    private List<RechargeChannelInfo.PayChannel> rechargeTypes;
    private String source;
    //时间过期
    public Boolean timeExpired = false;
    /**
     * Starts true, so show() wraps the display in the WindowUtils calls. When false, the dialog is
     * shown plainly.
     */
    boolean animate = true;
    /**
     * Order matters: bindViews must run before loadRechargeTypes and bindData, since both use the
     * fields it fills. The channel request only returns later, so bindData runs before
     * hasSingleMethod and methodId are known.
     */
    public InsufficientBalanceDialog(BaseActivity activity, RechargeGift balanceInfo, boolean fromMarket, String source) {
        this.activity = activity;
        this.balanceInfo = balanceInfo;
        this.fromMarket = fromMarket;
        this.source = source;
        EventTracker.track(activity, "");
        dialog = new Dialog(activity, R.style.dialog_Translucent_NoTitle);
        int widthPixels = (int) activity.getResources().getDimension(R.dimen.margin_400dp);
        // Width comes from the margin_400dp dimension converted to pixels. Height wraps the
        // inflated layout.
        dialog.setContentView(LayoutInflater.from(activity).inflate(R.layout.dialog_create_order_balance_insufficient, null), new ViewGroup.LayoutParams(widthPixels, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Not cancelable, so the back key and outside taps do not close it. Only the close button,
        // the deposit button and the description link dismiss it.
        dialog.setCancelable(false);
        // Lets the dialog window extend past the normal screen layout limits.
        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        bindViews();
        loadRechargeTypes();
        bindData();
    }

    /**
     * 直接充值
     */
    private void startRecharge(RechargeGift balanceInfo) {
        // Loading is shown here and cleared first thing in the callback, whatever the result.
        activity.showDefaultLoading();
        Map<String, String> params = new HashMap<>();
        // Builds the deposit request from the suggested package: amount and packageId from
        // balanceInfo, methodId from the single channel found by loadRechargeTypes, and currency
        // from AppConfig.
        params.put("amount", balanceInfo.getAmount()); //充值金额
        params.put("methodId", methodId); //充值方式
        params.put("currency", AppConfig.getInstance().getCurrency()); //币种
        params.put("packageId", balanceInfo.getPackageId()); //id
        // There are four source tags. fromMarket picks lv_ or quick_, and a non-empty bonus amount
        // adds _gift; for example, fromMarket false with giveAmount 5 gives
        // quick_fund_lack_deposit_gift. The same choice is repeated in the error branches and on
        // the picker path.
        if (fromMarket) {
            if (StringUtils.isEmpty(balanceInfo.getGiveAmount())) {
                params.put("rechargeSource", "lv_fund_lack_deposit");
            } else {
                params.put("rechargeSource", "lv_fund_lack_deposit_gift");
            }
        } else {
            if (StringUtils.isEmpty(balanceInfo.getGiveAmount())) {
                params.put("rechargeSource", "quick_fund_lack_deposit");
            } else {
                params.put("rechargeSource", "quick_fund_lack_deposit_gift");
            }
        }
        params.put("buySource", "");
        params.put("dollarContinue", "1");
        // The reply carries either a payment page URL or an error code that decides which screen
        // opens next.
        HttpHelper.enqueueWithParams("/app/recharge/pay/h5/v2", params, new JsonCallback<CashoutResponse>() {
            @Override
            protected boolean runOnMainThread() {
                return true;
            }

            @Override
            public void onResult(HttpResponse<CashoutResponse> response) {
                activity.dismissLoading();
                // A null response skips all branches below and shows the generic s1_25 message.
                if (response != null) {
                    if (response.isSuccess() && response.getData() != null) {
                        CashoutResponse result = response.getData();
                        // Opens the payment page with the returned URL, callback and tip model.
                        RechargeWebAct.openRechargeFromActivity(activity, result.getUrl(), result.getCallback(), result.getTipModel(),
                                new ArrayList<>());
                        // Flags the activity to react when the user comes back. CashInNewActV2 and
                        // CashInVerticalAct use their own flags instead, so the shared flag is
                        // cleared again for them.
                        activity.pendingReturn = true;
                        if (activity instanceof CashInNewActV2) {
                            ((CashInNewActV2) activity).pendingRefresh2 = true;
                            activity.pendingReturn = false;
                        } else if (activity instanceof CashInVerticalAct) {
                            ((CashInVerticalAct) activity).pendingReturn2 = true;
                            activity.pendingReturn = false;
                        }
                    } else {
                        // Shared error handling gets the first say. If it consumes the code,
                        // nothing else here runs.
                        if (ApiRequestHelper.handleErrorResult(activity, response.getErrorCode(), response.getErrorInfo())) {
                            return;
                        }
                        // A dollar guide list with more than one entry takes priority over every
                        // error code below and opens RechargeGuideDialog2.
                        if (response.getData() != null && response.getData().getDollarGuideModel() != null && response.getData().getDollarGuideModel().getList() != null && response.getData().getDollarGuideModel().getList().size() > 1) {
                            new RechargeGuideDialog2(activity, response.getData().getDollarGuideModel()).show();
                        } else if ("10107".equals(response.getErrorCode())) {
                            // Code 10107 sends the user to bind a mobile number.
                            BindMobileAct.launch(activity);
                        } else if ("10108".equals(response.getErrorCode())) {
                            // Code 10108 opens password creation prefilled with the stored user's
                            // dial code and number. With no stored user, nothing happens.
                            UserInfo userInfo = UserDao.getInstance().getCurrentUser();
                            if (userInfo != null) {
                                CreatePwdAct.startFromBind(activity, userInfo.getTelCode(), userInfo.getMobileNum(), true);
                            }
                        } else if ("10052".equals(response.getErrorCode())) {
                            // Code 10052 opens the deposit information form with the same amount,
                            // channel, currency, package and source tag as the failed request.
                            String souceString = "";
                            if (fromMarket) {
                                if (StringUtils.isEmpty(balanceInfo.getGiveAmount())) {
                                    souceString = "lv_fund_lack_deposit";
                                } else {
                                    souceString = "lv_fund_lack_deposit_gift";
                                }
                            } else {
                                if (StringUtils.isEmpty(balanceInfo.getGiveAmount())) {
                                    souceString = "quick_fund_lack_deposit";
                                } else {
                                    souceString = "quick_fund_lack_deposit_gift";
                                }
                            }
                            CashInInfoWriteAct.startWithBuySource(activity, balanceInfo.getAmount(), "", methodId, AppConfig.getInstance().getCurrency(), balanceInfo.getPackageId(), souceString, "", null, true, null, "");
                        } else if ("72000".equals(response.getErrorCode()) || "72022".equals(response.getErrorCode())) {
                            // Codes 72000 and 72022 open the about-you form for the same deposit,
                            // tagged ay_deposit.
                            String souceString = "";
                            if (fromMarket) {
                                if (StringUtils.isEmpty(balanceInfo.getGiveAmount())) {
                                    souceString = "lv_fund_lack_deposit";
                                } else {
                                    souceString = "lv_fund_lack_deposit_gift";
                                }
                            } else {
                                if (StringUtils.isEmpty(balanceInfo.getGiveAmount())) {
                                    souceString = "quick_fund_lack_deposit";
                                } else {
                                    souceString = "quick_fund_lack_deposit_gift";
                                }
                            }
                            AboutYouAct.startForBuy(activity, balanceInfo.getAmount(), methodId, AppConfig.getInstance().getCurrency(), balanceInfo.getPackageId(), souceString, "", true, null, "ay_deposit");
                        } else if ("72019".equals(response.getErrorCode()) || "72020".equals(response.getErrorCode())
                                || "72021".equals(response.getErrorCode()) || "72022".equals(response.getErrorCode())
                                || "72023".equals(response.getErrorCode()) || "72024".equals(response.getErrorCode())) {
                            // The verification prompt needs a server amount. Without one, the
                            // error text is only shown as a toast.
                            if (response.getData() != null && !StringUtils.isEmpty(response.getData().getAmount())) {
                                EventTracker.track(activity, "deposit_no_kyc_popups_show");
                                String btnStr = activity.getString(R.string.s5_73);
                                if ("72021".equals(response.getErrorCode())) {
                                    btnStr = activity.getString(R.string.s5_73);
                                }
                                // The message formats the server amount with the currency symbol.
                                // Confirm retries the deposit for that amount, and cancel opens
                                // the step named by the code.
                                DialogToastUtils.showMsgDialogTitle(activity, response.getErrorInfo(), activity.getString(R.string.s5_36, NumberUtils.formatAmount(response.getData().getAmount()), AppConfig.getInstance().getCurrencySymbol()),
                                        "", btnStr, new DialogToastUtils.DialogResultCallback() {
                                            @Override
                                            public void onConfirm(Object object) {
                                                EventTracker.track(activity, "deposit_no_kyc_popups_deposit");
                                                // The retry uses the server's amount rather than the
                                                // suggested one and keeps methodId and the source
                                                // tag. It sends packageId only when one exists, and
                                                // buySource is not sent.
                                                HashMap<String, String> params = new HashMap<>();
                                                params.put("amount", response.getData().getAmount()); //充值金额
                                                params.put("methodId", methodId); //充值方式
                                                params.put("currency", AppConfig.getInstance().getCurrency()); //币种
                                                if (fromMarket) {
                                                    if (StringUtils.isEmpty(balanceInfo.getGiveAmount())) {
                                                        params.put("rechargeSource", "lv_fund_lack_deposit");
                                                    } else {
                                                        params.put("rechargeSource", "lv_fund_lack_deposit_gift");
                                                    }
                                                } else {
                                                    if (StringUtils.isEmpty(balanceInfo.getGiveAmount())) {
                                                        params.put("rechargeSource", "quick_fund_lack_deposit");
                                                    } else {
                                                        params.put("rechargeSource", "quick_fund_lack_deposit_gift");
                                                    }
                                                }

                                                params.put("dollarContinue", "1");
                                                if (StringUtils.isNotEmpty(balanceInfo.getPackageId())) {
                                                    params.put("packageId", balanceInfo.getPackageId());
                                                }
                                                HttpHelper.enqueueWithParams("/app/recharge/pay/h5/v2", params, new JsonCallback<CashoutResponse>() {
                                                    @Override
                                                    public void onResult(HttpResponse<CashoutResponse> response) {
                                                        // On success, this dialog is dismissed if still
                                                        // showing, then the payment page opens. Any failure
                                                        // is only shown as a toast.
                                                        if (response.isSuccess() && response.getData() != null) {
                                                            if (dialog != null && dialog.isShowing()) {
                                                                dialog.dismiss();
                                                            }
                                                            CashoutResponse result = response.getData();
                                                            // Unlike the first request, the shared pendingReturn
                                                            // flag is set here for every activity type.
                                                            activity.pendingReturn = true;
                                                            RechargeWebAct.openRechargeFromActivity(activity, response.getData().getUrl(), response.getData().getCallback(), response.getData().getTipModel(), new ArrayList<>());
                                                        } else {
                                                            activity.showToast(response.getErrorInfo());
                                                        }
                                                    }
                                                });
                                            }

                                            @Override
                                            public void onCancel() {
                                                EventTracker.track(activity, "deposit_no_kyc_popups_go");
                                                // Each code opens a different verification step. The
                                                // poi and por codes also store their source in
                                                // DepositEmailSource before starting the screen.
                                                if ("72019".equals(response.getErrorCode())) {
                                                    DepositEmailSource.poiSource = "poi_deposit";
                                                    FVPoiFirstAct.startWithSource(activity, "poi_deposit");
                                                } else if ("72020".equals(response.getErrorCode())) {
                                                    DepositEmailSource.porSource = "por_deposit";
                                                    FVPorFirstAct.start(activity, "por_deposit");
                                                } else if ("72021".equals(response.getErrorCode())) {
                                                    OpenActivityUtil.openPath(activity, "sourceOfFinance");
                                                } else if ("72022".equals(response.getErrorCode())) {
                                                    DepositEmailSource.aboutYouSource = "ay_deposit";
                                                    String souceString = "";
                                                    if (fromMarket) {
                                                        if (StringUtils.isEmpty(balanceInfo.getGiveAmount())) {
                                                            souceString = "lv_fund_lack_deposit";
                                                        } else {
                                                            souceString = "lv_fund_lack_deposit_gift";
                                                        }
                                                    } else {
                                                        if (StringUtils.isEmpty(balanceInfo.getGiveAmount())) {
                                                            souceString = "quick_fund_lack_deposit";
                                                        } else {
                                                            souceString = "quick_fund_lack_deposit_gift";
                                                        }
                                                    }
                                                    AboutYouAct.startForBuy(activity, balanceInfo.getAmount(), methodId, AppConfig.getInstance().getCurrency(), balanceInfo.getPackageId(), souceString, "", true, null, "ay_deposit");
                                                } else if ("72023".equals(response.getErrorCode())) {
                                                    DepositEmailSource.poiSource = "poi_deposit";
                                                    // 72023 and 72024 both open the profile review
                                                    // screen, with STATUS_1 for the poi case and
                                                    // STATUS_2 for the por case.
                                                    FvProfileReviewAct.startWithSource(activity, CardVerifyInfo.STATUS_1, "poi_deposit");
                                                } else if ("72024".equals(response.getErrorCode())) {
                                                    DepositEmailSource.porSource = "por_deposit";
                                                    FvProfileReviewAct.startWithSource(activity, CardVerifyInfo.STATUS_2, "por_deposit");
                                                }
                                            }
                                        });
                            } else {
                                activity.showToast(response.getErrorInfo());
                            }
                        } else {
                            activity.showToast(response.getErrorInfo());
                        }
                    }
                } else {
                    // Reached only when the response object itself is null.
                    activity.showToastResource(R.string.s1_25);
                }
            }
        });
    }

    /**
     * Must run before anything else touches the views. An id absent from the inflated layout
     * leaves its field null.
     */
    private void bindViews() {
        closeButton = dialog.findViewById(R.id.iv_close);
        titleView = dialog.findViewById(R.id.tv_title);
        contentView = dialog.findViewById(R.id.tv_content);
        countDownView = dialog.findViewById(R.id.tv_count_down);
        depositView = dialog.findViewById(R.id.tv_deposit);
        descView = dialog.findViewById(R.id.tv_desc);
    }

    /**
     * Does nothing unless countDownTimer was set first, as bindData does. The end moment is the
     * helper's current time plus balanceInfo.getTime(), with one tick every 1000 ms.
     */
    private void startCountDown(final TextView textView) {
        if (countDownTimer != null) {
            countDownTimer.start(textView, CountDownHelper.currentTime() + balanceInfo.getTime(), 1000L, new ViewCountDownManager.CountDownListener() {
                @Override
                public void onFinish(View timer) {
                    // On finish, the label is forced to zeros and timeExpired blocks further
                    // deposits.
                    textView.setText("00:00:00");
                    timeExpired = true;
                }

                @Override
                public void onTick(View timer, long time) {
                    // The remaining time is divided by 1000 before splitting, so ticks are read as
                    // milliseconds. The first three parts are joined with colons, matching the
                    // 00:00:00 shown at finish.
                    String[] times = TimeUtils.splitDuration(time / 1000);
                    String count = times[0] + ":" + times[1] + ":" + times[2];
                    textView.setText(count);
                }
            });
        }
    }

    /**
     * Returns false when no dialog exists as well as when it is hidden.
     */
    public boolean isShowing() {
        if (dialog != null) {
            return dialog.isShowing();
        }
        return false;
    }

    /**
     * Public, and also called from the constructor. With null balanceInfo, the texts, countdown
     * and deposit listener are skipped, but the description, close and dismiss listeners are still
     * attached.
     */
    public void bindData() {
        if (balanceInfo != null) {
            titleView.setText(balanceInfo.getTitle());
            // An empty bonus amount gives plain text and a single-amount button; otherwise the
            // gift layout below is used.
            if (StringUtils.isEmpty(balanceInfo.getGiveAmount())) {
                EventTracker.track(activity, "fund_lack_deposit_show");
                contentView.setText(balanceInfo.getText());
                // Button text is s6_350 filled with one argument: the currency symbol joined to
                // the formatted amount.
                depositView.setText(activity.getString(R.string.s6_350, AppConfig.getInstance().getCurrencySymbol() + NumberUtils.formatAmount(balanceInfo.getAmount())));
            } else {
                EventTracker.track(activity, "fund_lack_deposit_show_gift");
                // Two leading spaces are added, and the first is replaced by the gift icon through
                // an ImageSpan on range 0 to 1. This puts the icon before the text with one space
                // after it.
                SpannableString ss = new SpannableString("  " + balanceInfo.getText());
                Drawable d = activity.getResources().getDrawable(R.mipmap.icon_gift_balance_insufficient_dialog);
                // Bounds must be set or the ImageSpan draws nothing. The icon's own intrinsic size
                // is used.
                d.setBounds(0, 0, d.getIntrinsicWidth()
                        , d.getIntrinsicHeight());
                ImageSpan span = new ImageSpan(d, ImageSpan.ALIGN_BASELINE);
                ss.setSpan(span, 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                contentView.setText(ss);
                // 设置按钮文本
                depositView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                String deposit = activity.getString(R.string.s6_350, AppConfig.getInstance().getCurrencySymbol() + NumberUtils.formatAmount(balanceInfo.getAmount()));
                String give = activity.getString(R.string.s3_108, AppConfig.getInstance().getCurrencySymbol() + NumberUtils.formatAmount(balanceInfo.getGiveAmount()));
                SpannableString ss2 = new SpannableString(deposit + give);
                // Only the bonus part, from the end of deposit to the end of the joined text, is
                // drawn at 12dp. For example, if deposit is 12 characters and give is 9, the span
                // covers 12 to 21.
                ss2.setSpan(new AbsoluteSizeSpan(12, true), deposit.length(), (deposit + give).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                depositView.setText(ss2);
            }
            // The countdown runs only for a positive time. The helper is fetched before
            // startCountDown because that method returns early without it.
            if (balanceInfo.getTime() > 0) {
                countDownView.setVisibility(View.VISIBLE);
                countDownTimer = CountDownHelper.getInstance();
                startCountDown(countDownView);
            } else {
                countDownView.setVisibility(View.GONE);
            }
            EventTracker.track(activity, "");
            depositView.setOnClickListener(new ViewClickListener() {
                @Override
                public void onViewClick(View view) {
                    // Expiry is checked first and returns before the dismiss at the end, so the
                    // dialog stays open.
                    if (timeExpired) {
                        DialogToastUtils.showToast(activity, activity.getString(R.string.s5_58), false);
                        return;
                    }
                    // With one known channel, the deposit request is sent at once. Otherwise a
                    // RechargeOrder is built for RechargeMethodDialog so the user picks the
                    // channel.
                    if (hasSingleMethod) {
                        startRecharge(balanceInfo);
                    } else {
                        // The amount goes through a double parse and back to text, so 50 is passed
                        // on as the string form of a double rather than the original text.
                        RechargeOrder order = new RechargeOrder("", "", String.valueOf(NumberUtils.parseDoubleSafe(balanceInfo.getAmount())), "", "");
                        if (fromMarket) {
                            if (StringUtils.isEmpty(balanceInfo.getGiveAmount())) {
                                order.setRechargeSource("lv_fund_lack_deposit");
                            } else {
                                order.setRechargeSource("lv_fund_lack_deposit_gift");
                            }
                        } else {
                            if (StringUtils.isEmpty(balanceInfo.getGiveAmount())) {
                                order.setRechargeSource("quick_fund_lack_deposit");
                            } else {
                                order.setRechargeSource("quick_fund_lack_deposit_gift");
                            }
                        }
                        order.setPackageId(balanceInfo.getPackageId());
                        new RechargeMethodDialog(activity, order.getRechargeSource(), order, null).setCashInDialog(null);
                    }
                    if (StringUtils.isEmpty(balanceInfo.getGiveAmount())) {
                        EventTracker.track(activity, "fund_lack_deposit_deposit");
                    } else {
                        EventTracker.track(activity, "fund_lack_deposit_deposit_gift");
                    }
                    // The dialog closes after either path starts, so the dismiss listener cancels
                    // the countdown.
                    dialog.dismiss();
                }
            });
        }
        // Dismisses first, then acts only when the host is OptionTradeMainAct and data is present.
        // Anywhere else, the tap just closes the dialog.
        descView.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View view) {
                dialog.dismiss();
                if (activity instanceof OptionTradeMainAct) {
                    if (null != balanceInfo) {
                        OptionTradeMainEChatAct lastAct = (OptionTradeMainAct) activity;
                        // When the activity's loss-back entry protocol mentions rechargeTab, the
                        // matching _other source tag is stored on the activity. This happens
                        // before the event is posted, so the tag is already in place.
                        if (null != lastAct && null != lastAct.lossBackFlowObj
                                && lastAct.lossBackFlowObj.getRechargeEntryProtocol6().contains("rechargeTab")) {
                            if (fromMarket) {
                                if (StringUtils.isEmpty(balanceInfo.getGiveAmount())) {
                                    lastAct.rechargeSource = "lv_fund_lack_deposit_other";
                                } else {
                                    lastAct.rechargeSource = "lv_fund_lack_deposit_gift_other";
                                }
                            } else {

                                if (StringUtils.isEmpty(balanceInfo.getGiveAmount())) {
                                    lastAct.rechargeSource = "quick_fund_lack_deposit_other";
                                } else {
                                    lastAct.rechargeSource = "quick_fund_lack_deposit_gift_other";
                                }
                            }
                            //Event事件
                            OptionTradeEvent2 event2 = new OptionTradeEvent2(21);
                            EventBus.getDefault().post(event2);
                        } else {
                            // Otherwise, the deposit screen opens directly with the matching
                            // _other source tag.
                            if (fromMarket) {
                                if (StringUtils.isEmpty(balanceInfo.getGiveAmount())) {
                                    CashInNewAct.start(activity, "lv_fund_lack_deposit_other");
                                } else {
                                    CashInNewAct.start(activity, "lv_fund_lack_deposit_gift_other");
                                }
                            } else {
                                if (StringUtils.isEmpty(balanceInfo.getGiveAmount())) {
                                    CashInNewAct.start(activity, "quick_fund_lack_deposit_other");
                                } else {
                                    CashInNewAct.start(activity, "quick_fund_lack_deposit_gift_other");
                                }
                            }
                        }
                        // The tracking event name again depends only on whether a bonus is
                        // offered.
                        if (StringUtils.isEmpty(balanceInfo.getGiveAmount())) {
                            EventTracker.track(activity, "fund_lack_deposit_other");
                        } else {
                            EventTracker.track(activity, "fund_lack_deposit_other_gift");
                        }
                    }
                }
            }
        });
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Records the raw click for the statistics library before the named event.
                ClickTracker.trackClick(view);
                // The event name gets a _gift suffix when a bonus is offered.
                if (StringUtils.isEmpty(balanceInfo.getGiveAmount())) {
                    EventTracker.track(activity, "fund_lack_deposit_x");
                } else {
                    EventTracker.track(activity, "fund_lack_deposit_x_gift");
                }
                dialog.dismiss();
            }
        });
        // Every dismissal path ends here. The countdown is cancelled and the reference dropped, so
        // no more ticks reach the hidden view.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                    countDownTimer = null;
                }
            }
        });
    }

    public void show() {
        // Nothing is shown without data, matching bindData, which leaves the views empty in that
        // case.
        if (dialog != null && balanceInfo != null) {
            if (animate) {
                // The WindowUtils calls wrap show(): beforeShow runs before it, then hideSystemUi
                // and afterShow run after it.
                WindowUtils.beforeShow(dialog.getWindow());
                // Focus goes to the close button before the dialog is shown, on both paths.
                closeButton.requestFocus();
                dialog.show();
                WindowUtils.hideSystemUi(dialog.getWindow());
                WindowUtils.afterShow(dialog.getWindow());
            } else {
                closeButton.requestFocus();
                dialog.show();
            }
        }
    }

    /**
     * Runs asynchronously from the constructor, so the fields it sets may change after the dialog
     * is already visible.
     */
    private void loadRechargeTypes() {
        HttpHelper.enqueue("/app/recharge/types", new JsonCallback<RechargeChannelInfo>() {
            @Override
            public void onResult(HttpResponse<RechargeChannelInfo> response) {
                if (response != null && response.getData() != null) {
                    RechargeChannelInfo result = response.getData();
                    rechargeTypes = result.getList();
                    // An empty or missing list leaves hasSingleMethod and methodId unchanged. One
                    // entry supplies its pay type, and more entries force the picker.
                    if (rechargeTypes != null && rechargeTypes.size() > 0) {
                        if (rechargeTypes.size() == 1) {
                            hasSingleMethod = true;
                            methodId = rechargeTypes.get(0).getPayType();
                        } else {
                            hasSingleMethod = false;
                        }
                    }
                }
                // The deposit button is enabled once the request returns, whether or not a list
                // came back.
                depositView.setEnabled(true);
            }
        });
    }
}
