/*
 * Shows a non-cancelable prompt after a successful first deposit that offers a further deposit
 * package. The prompt has a gift line, an optional countdown and a recharge button, and that
 * button drives the deposit flow. The constructor builds the dialog and binds the package, and
 * showDialog must then be called to display it. Pressing recharge runs onRechargeClick, which may
 * first query a profile-verification tip; checkRechargeTypes then settles a payment channel, and
 * requestPayment asks the server for a web payment page or sends each error code to a
 * verification, binding or support screen. The RechargePackage in leadTip is shared state: its pay
 * type may be filled in from a single available channel, and the countdown sets its expire time to
 * zero when it ends, which onRechargeClick reads to refuse an expired offer.
 */
package com.brilaria.fastxtrend.module.optiontrade.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.graphics.BitmapFactory;
import android.os.CountDownTimer;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.common.lib.language.AppButton;
import com.brilaria.fastxtrend.app.AppConfig;
import com.brilaria.fastxtrend.app.MyApplication;
import com.brilaria.fastxtrend.base.BaseActivity;
import com.brilaria.fastxtrend.config.ApiRequestHelper;
import com.brilaria.fastxtrend.dao.UserDao;
import com.brilaria.fastxtrend.module.funds.activity.CashInInfoWriteAct;
import com.brilaria.fastxtrend.module.funds.activity.CashInNewAct;
import com.brilaria.fastxtrend.module.funds.activity.RechargeWebAct;
import com.brilaria.fastxtrend.module.funds.entity.CashoutResponse;
import com.brilaria.fastxtrend.module.funds.entity.RechargeOrder;
import com.brilaria.fastxtrend.module.funds.util.RechargeMethodDialog2;
import com.brilaria.fastxtrend.module.im.EChatOnlineHelper;
import com.brilaria.fastxtrend.module.me.activity.AboutYouAct;
import com.brilaria.fastxtrend.module.me.activity.BindMobileAct;
import com.brilaria.fastxtrend.module.me.activity.CreatePwdAct;
import com.brilaria.fastxtrend.module.me.entity.PopupInfo;
import com.brilaria.fastxtrend.module.me.entity.UserInfo;
import com.brilaria.fastxtrend.module.optiontrade.entity.RechargeChannelInfo;
import com.brilaria.fastxtrend.module.optiontrade.entity.RechargePackage;
import com.brilaria.fastxtrend.module.profile.activity.FVPoiFirstAct;
import com.brilaria.fastxtrend.module.profile.activity.FVPorFirstAct;
import com.brilaria.fastxtrend.module.profile.activity.FvProfileReviewAct;
import com.brilaria.fastxtrend.net.http.HttpHelper;
import com.brilaria.fastxtrend.net.http.HttpResponse;
import com.brilaria.fastxtrend.net.http.JsonCallback;
import com.brilaria.fastxtrend.tools.ActivityUtils;
import com.brilaria.fastxtrend.tools.DialogToastUtils;
import com.brilaria.fastxtrend.tools.EventTracker;
import com.brilaria.fastxtrend.tools.ListUtils;
import com.brilaria.fastxtrend.tools.NumberUtils;
import com.brilaria.fastxtrend.tools.NumberUtils2;
import com.brilaria.fastxtrend.tools.OpenActivityUtil;
import com.brilaria.fastxtrend.tools.StringUtils;
import com.brilaria.fastxtrend.tools.TimeUtils;
import com.brilaria.fastxtrend.tools.WindowUtils;
import com.brilaria.trade211.R;
import app.funds.CardVerifyInfo;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import listener.ViewClickListener;
import tracking.DepositEmailSource;

public class RechargeLeadDialog {

    /**
     * View references are looked up once by findViews and must be set before bindLeadTip or any
     * click handling uses them.
     */
    private ImageView closeButton;
    private AppButton rechargeButton;
    private TextView titleText;
    private TextView contentText;
    private TextView amountText;
    private View countDownLayout;
    /**
     * The offered package; later steps change it in place, filling its pay type when only one
     * channel exists and zeroing its expire time when the countdown finishes.
     */
    private RechargePackage leadTip;
    private final Dialog dialog;
    /**
     * The timer that is currently updating the countdown text, or null when none runs;
     * dismissDialog cancels it so no ticks reach a closed dialog.
     */
    private CountDownTimer countDownTimer;
    /**
     * Last channel list fetched from the recharge types endpoint; it is kept only while choosing
     * between auto-selecting a single channel and opening the method picker.
     */
    private List<RechargeChannelInfo.PayChannel> rechargeTypes;
    private BaseActivity activity;
    /**
     * Close dismisses the prompt and recharge starts the deposit flow; in both cases the analytics
     * event is sent after the action has been started.
     */
    private final View.OnClickListener clickListener = new ViewClickListener() {
        @Override
        public void onViewClick(View v) {
            if (v.getId() == R.id.iv_close) {
                dismissDialog();
                EventTracker.track(MyApplication.appContext, "first_deposit_success_x");
            } else if (v.getId() == R.id.btn_recharge) {
                onRechargeClick();
                EventTracker.track(MyApplication.appContext, "first_deposit_success_button");
            }
        }
    };


    /**
     * The dialog is made non-cancelable, so back presses and outside taps do not close it; only
     * the close button or the deposit flow dismisses it. The show event is tracked here at
     * construction, not in showDialog.
     */
    public RechargeLeadDialog(BaseActivity activity, RechargePackage rechargeLeadTipObj) {
        this.activity = activity;
        this.leadTip = rechargeLeadTipObj;
        dialog = new Dialog(activity, R.style.dialog_Translucent_NoTitle);
        dialog.setContentView(R.layout.dialog_guidance_after_successful_initial_recharge);
        dialog.setCancelable(false);
        Window window = dialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams attributes = window.getAttributes();
            int width = (int) activity.getResources().getDimension(R.dimen.margin_400dp);
            // Uses 400dp unless that is at least 90% of the screen width, then falls back to
            // 320dp; for example, on a 1080px-wide screen at density 3, 400dp is 1200px, which is
            // at least 972px, so the width becomes 320dp (960px).
            width = width >= (ListUtils.getScreenWidth(activity) * 0.9) ? (int) activity.getResources().getDimension(R.dimen.margin_320dp) : width;
            attributes.width = width;
            attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        }

        // The views must be found before bindLeadTip writes into them and before the listeners are
        // attached.
        findViews(dialog);
        bindLeadTip(rechargeLeadTipObj);
        bindClickListeners();
        EventTracker.track(MyApplication.appContext, "first_deposit_success_show");
    }

    /**
     * Fills the title, percentage text, gift line and button label from the package, starts the
     * countdown when enough time remains, and notifies the server that the tip was shown; a null
     * package leaves the layout untouched and starts nothing.
     */
    @SuppressLint("StringFormatInvalid")
    private void bindLeadTip(RechargePackage rechargeLeadTipObj) {
        if (rechargeLeadTipObj == null) {
            return;
        }
        titleText.setText(activity.getString(R.string.s3_118));
        // The ratio is multiplied by 100 before formatting, so a ratio of 0.25 becomes 25 and is
        // shown with a percent sign.
        contentText.setText(activity.getString(R.string.s3_119, NumberUtils.formatAmount(NumberUtils.multiplyStrings(rechargeLeadTipObj.getRatio(), "100")) + "%"));
        // The leading marker text is only a placeholder that the image span below draws over, so
        // its length, not its content, decides how many characters the gift icon replaces.
        String gift = "*A*Gift*A* " + activity.getString(R.string.s3_120,
                rechargeLeadTipObj.getSymbol() + NumberUtils.formatAmount(rechargeLeadTipObj.getAmount()),
                rechargeLeadTipObj.getSymbol() + NumberUtils.formatAmount(rechargeLeadTipObj.getCredit()));
        SpannableString giftSpan = new SpannableString(gift);
        Object span = new ImageSpan(activity, BitmapFactory.decodeResource(activity.getResources(), R.mipmap.icon_gift_guidance_after_successful));
        // INCLUSIVE_EXCLUSIVE covers exactly the marker characters from index 0, leaving the space
        // and the formatted text after it unstyled.
        giftSpan.setSpan(span, 0, "*A*Gift*A*".length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        // The last occurrence of the credit text is coloured, so when the amount and credit format
        // to the same string, the later of the two is the one highlighted; if the credit text is
        // not found, start is -1 and no colour is applied.
        int start = gift.lastIndexOf(rechargeLeadTipObj.getSymbol() + NumberUtils.formatAmount(rechargeLeadTipObj.getCredit()));
        int end = start + (rechargeLeadTipObj.getSymbol() + NumberUtils.formatAmount(rechargeLeadTipObj.getCredit())).length();
        if (start >= 0 && end >= start) {
            giftSpan.setSpan(new ForegroundColorSpan(activity.getResources().getColor(R.color.color_00BE7C)),
                    start,
                    end,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        amountText.setText(giftSpan);

        rechargeButton.setText(activity.getString(R.string.s6_350, rechargeLeadTipObj.getSymbol() + NumberUtils.formatAmount(rechargeLeadTipObj.getAmount())));
        // Any previous timer is cancelled first so that two timers never write to the same
        // countdown fields.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        countDownLayout.setVisibility(View.GONE);
        // The expire time is treated as milliseconds remaining; with 1000 or less the countdown
        // stays hidden and no timer is created, while 5000 shows it and counts down five seconds.
        long countDownMills = rechargeLeadTipObj.getExpireTime();
        if (countDownMills > 1000) {
            countDownLayout.setVisibility(View.VISIBLE);
            countDownTimer = createCountDownTimer(countDownMills, 1000);
        }
        // The server is told the tip was bound whether or not the countdown is shown; the result
        // is not read.
        HttpHelper.sendAndForget("/app/recharge/lead/again/recharge/tip/callback", new HashMap<>());
    }


    /**
     * Both buttons share one listener, which tells them apart by view id.
     */
    private void bindClickListeners() {
        closeButton.setOnClickListener(clickListener);
        rechargeButton.setOnClickListener(clickListener);
    }

    /**
     * Lookups go through the dialog because its content view was set from the layout in the
     * constructor; a missing id gives null.
     */
    private void findViews(Dialog dialog) {
        closeButton = dialog.findViewById(R.id.iv_close);
        titleText = dialog.findViewById(R.id.tv_recharge_title);
        contentText = dialog.findViewById(R.id.tv_recharge_content);
        countDownLayout = dialog.findViewById(R.id.rlt_count_down);
        amountText = dialog.findViewById(R.id.tv_recharge_amount);
        rechargeButton = dialog.findViewById(R.id.btn_recharge);
    }

    /**
     * Settles which payment channel to use: a pay type already on the package goes straight to
     * requestPayment, otherwise the channel list is fetched. On a failed request or an empty list
     * nothing happens and the prompt stays open.
     */
    private void checkRechargeTypes() {
        if (!StringUtils.isEmpty(leadTip.getPayType())) {
            requestPayment(leadTip);
            return;
        }
        HttpHelper.enqueue("/app/recharge/types", new JsonCallback<RechargeChannelInfo>() {
            @Override
            protected boolean runOnMainThread() {
                return true;
            }

            @Override
            public void onResult(HttpResponse<RechargeChannelInfo> response) {
                if (response.isSuccess() && response.getData() != null) {
                    RechargeChannelInfo rechargeChannels = response.getData();
                    rechargeTypes = rechargeChannels.getList();
                    if (rechargeTypes != null && rechargeTypes.size() > 0) {
                        // With exactly one channel it is written into leadTip and the payment
                        // request is sent without asking the user; with two or more the method
                        // picker is opened instead.
                        if (rechargeTypes.size() == 1) {
                            leadTip.setPayType(rechargeTypes.get(0).getPayType());
                            requestPayment(RechargeLeadDialog.this.leadTip);
                        } else {
                            // The package id is passed as the first argument of RechargeOrder,
                            // with "" substituted when it is null.
                            String currencyCode = leadTip.getPackageId();
                            // An amount that cannot be parsed becomes 0 and is then reformatted as
                            // the order amount.
                            double amount = NumberUtils2.parseDouble(leadTip.getAmount(), 0);
                            RechargeOrder pendingRecharge = new RechargeOrder(NumberUtils2.valueOrDefault(currencyCode, ""),
                                    "",
                                    NumberUtils.formatAmount(amount),
                                    "0",
                                    "first_deposit_success_dialog");
                            pendingRecharge.setParentId("");
                            new RechargeMethodDialog2(activity,
                                    "first_deposit_success_dialog", pendingRecharge);
                            // This prompt closes once the method picker has been created, so the
                            // user continues only in the picker.
                            dismissDialog();
                        }
                    }
                }
            }
        });
    }

    /**
     * Requests a web payment page for the package and opens it. The loading indicator and this
     * prompt are both closed on every reply; failures are sent first to the shared error handler
     * and then to a screen or message chosen by error code.
     */
    private void requestPayment(RechargePackage rechargePackage) {
        activity.showDefaultLoading();
        Map<String, String> params = new HashMap<>();
        // Amount, channel, currency and package id come from the package and app config, and
        // rechargeSource tags the request as coming from this prompt.
        params.put("amount", rechargePackage.getAmount());
        params.put("methodId", String.valueOf(rechargePackage.getPayType()));
        params.put("currency", AppConfig.getInstance().getCurrency());
        params.put("packageId", rechargePackage.getPackageId());
        params.put("rechargeSource", "first_deposit_success_dialog");
        params.put("dollarContinue", "1");
        HttpHelper.enqueueWithParams("/app/recharge/pay/h5/v2", params, new JsonCallback<CashoutResponse>() {
            @Override
            protected boolean runOnMainThread() {
                return true;
            }

            @Override
            public void onResult(HttpResponse<CashoutResponse> response) {
                activity.dismissLoading();
                dismissDialog();
                if (response != null) {
                    if (response.isSuccess() && response.getData() != null) {
                        dismissDialog();
                        CashoutResponse cashoutResponse = response.getData();
                        // pendingReturn is marked on the host activity unless the host is already
                        // the recharge web page itself.
                        if (!(activity instanceof RechargeWebAct)) {
                            activity.pendingReturn = true;
                        }
                        RechargeWebAct.openRechargeFromActivity(activity, cashoutResponse.getUrl(),
                                cashoutResponse.getCallback(),
                                cashoutResponse.getTipModel(),
                                new ArrayList<>());
                    } else {
                        // When the shared handler reports that it dealt with the error code, none
                        // of the specific codes below are checked.
                        if (ApiRequestHelper.handleErrorResult(activity, response.getErrorCode(), response.getErrorInfo())) return;
                        if ("10107".equals(response.getErrorCode())) {
                            BindMobileAct.launch(activity);
                        } else if ("10108".equals(response.getErrorCode())) {
                            UserInfo userInfo = UserDao.getInstance().getCurrentUser();
                            if (userInfo != null) {
                                CreatePwdAct.startFromBind(activity, userInfo.getTelCode(), userInfo.getMobileNum(), true);
                            }
                        } else if ("10052".equals(response.getErrorCode())) {
                            // Code 10052 opens the cash-in info form pre-filled with the package
                            // amount, pay type as text and the configured currency.
                            CashInInfoWriteAct.start(activity, rechargePackage.getAmount(), "", String.valueOf(rechargePackage.getPayType()), AppConfig.getInstance().getCurrency(), "",
                                    "deposit_gift_page_deposit", null, true,
                                    null);
                        } else if ("72000".equals(response.getErrorCode())) {
                            // The static gift-pack state is set to 1 before the AboutYouAct screen
                            // opens for code 72000.
                            CashInNewAct.giftPackState = 1;
                            AboutYouAct.startForBuy(activity, rechargePackage.getAmount(), "" + rechargePackage.getPayType(), AppConfig.getInstance().getCurrency(), "",
                                    "deposit_gift_page_deposit",
                                    null, true,
                                    null, "ay_deposit");
                        } else if ("72019".equals(response.getErrorCode()) ||
                                "72020".equals(response.getErrorCode()) ||
                                "72021".equals(response.getErrorCode()) ||
                                "72022".equals(response.getErrorCode()) ||
                                "72023".equals(response.getErrorCode()) ||
                                "72024".equals(response.getErrorCode())) {
                            // For codes 72019 to 72024 the guide dialog appears only when the
                            // failed reply still carries an amount; without one, the server
                            // message is shown as a toast.
                            if (response.getData() != null && !StringUtils.isEmpty(response.getData().getAmount())) {
                                EventTracker.track(activity, "deposit_no_kyc_popups_show");
                                String limitCancel = activity.getString(R.string.s5_73);
                                if ("72021".equals(response.getErrorCode())) {
                                    limitCancel = activity.getString(R.string.s5_73);
                                }
                                // The body text combines the returned amount, formatted, with the
                                // currency unit from app config.
                                DialogToastUtils.showAuthGuideDialog(activity, response.getErrorInfo(),
                                        activity.getString(R.string.s5_36, NumberUtils.formatAmount(response.getData().getAmount()), AppConfig.getInstance().getCurrencyUnit()),
                                        limitCancel,
                                        new DialogToastUtils.DialogResultCallback() {
                                            @Override
                                            public void onConfirm(Object data) {
                                                EventTracker.track(activity, "deposit_no_kyc_popups_deposit");
                                                HashMap<String, String> map = new HashMap<>();
                                                // The retry uses the amount from the error reply
                                                // rather than the package amount, and sends no
                                                // package id, so it is a plain deposit of that
                                                // amount through the same channel.
                                                map.put("amount", response.getData().getAmount());
                                                map.put("methodId", String.valueOf(rechargePackage.getPayType()));
                                                map.put("currency", AppConfig.getInstance().getCurrency());
                                                map.put("rechargeSource", "first_deposit_success_dialog");
                                                map.put("dollarContinue", "1");
                                                HttpHelper.enqueueWithParams("/app/recharge/pay/h5/v2", map, new JsonCallback<CashoutResponse>() {
                                                    @Override
                                                    public void onResult(HttpResponse<CashoutResponse> httpResponse) {
                                                        if (httpResponse.isSuccess() && httpResponse.getData() != null) {
                                                            CashoutResponse cashoutResponse = httpResponse.getData();
                                                            if (!(activity instanceof RechargeWebAct)) {
                                                                activity.pendingReturn = true;
                                                            }
                                                            RechargeWebAct.openRechargeFromActivity(activity, cashoutResponse.getUrl(),
                                                                    cashoutResponse.getCallback(),
                                                                    cashoutResponse.getTipModel(),
                                                                    new ArrayList<>());
                                                        } else {
                                                            // A failed retry only shows the server message; no
                                                            // code-specific routing is done for it.
                                                            activity.showToast(httpResponse.getErrorInfo());
                                                        }
                                                    }
                                                });
                                            }

                                            @Override
                                            public void onCancel() {
                                                EventTracker.track(activity, "deposit_no_kyc_popups_go");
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
                                                    // Unlike the 72000 branch, this launch passes the
                                                    // package id and this prompt's source tag.
                                                    AboutYouAct.startForBuy(activity, rechargePackage.getAmount(), "" + rechargePackage.getPayType(),
                                                            AppConfig.getInstance().getCurrency(), rechargePackage.getPackageId(),
                                                            "first_deposit_success_dialog", "first_deposit_success_dialog",
                                                            true, null, "ay_deposit");
                                                } else if ("72023".equals(response.getErrorCode())) {
                                                    DepositEmailSource.poiSource = "poi_deposit";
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
                        } else if (("72001".equals(response.getErrorCode())
                                || "72002".equals(response.getErrorCode())
                                || "72003".equals(response.getErrorCode())
                                || "72004".equals(response.getErrorCode())
                                || "72007".equals(response.getErrorCode()))) {
                            // Codes 72001 to 72004 and 72007 use a fixed cancel label and a
                            // confirm button that opens a verification screen; show, go and later
                            // events are recorded only for 72001, 72003 and 72007.
                            String limitCancel = activity.getString(R.string.s5_73);
                            if ("72007".equals(response.getErrorCode())) {
                                limitCancel = activity.getString(R.string.s5_73);
                            }
                            if ("72001".equals(response.getErrorCode())) {
                                EventTracker.track(activity, "deposit_no_poi_popups_show");
                            } else if ("72003".equals(response.getErrorCode())) {
                                EventTracker.track(activity, "deposit_no_por_popups_show");
                            } else if ("72007".equals(response.getErrorCode())) {
                                EventTracker.track(activity, "deposit_no_sof_popups_show");
                            }
                            DialogToastUtils.showAuthGuideDialog(activity, response.getErrorInfo(),
                                    limitCancel,
                                    activity.getString(R.string.s4_41),
                                    new DialogToastUtils.DialogResultCallback() {
                                        @Override
                                        public void onConfirm(Object data) {
                                            // 72001 and 72003 open the first step of each
                                            // verification flow, 72002 and 72004 open the profile
                                            // review screen with status 1 or 2, and 72007 opens
                                            // the source-of-finance path.
                                            if ("72001".equals(response.getErrorCode())) {
                                                FVPoiFirstAct.startWithEmail(activity, "poi_deposit", "email_deposit_poi_email");
                                                EventTracker.track(activity, "deposit_no_poi_popups_go");
                                            } else if ("72002".equals(response.getErrorCode())) {
                                                FvProfileReviewAct.start(activity, CardVerifyInfo.STATUS_1);
                                            } else if ("72003".equals(response.getErrorCode())) {
                                                FVPorFirstAct.start(activity, "por_deposit");
                                                EventTracker.track(activity, "deposit_no_por_popups_go");
                                            } else if ("72004".equals(response.getErrorCode())) {
                                                FvProfileReviewAct.start(activity, CardVerifyInfo.STATUS_2);
                                            } else if ("72007".equals(response.getErrorCode())) {
                                                OpenActivityUtil.openPath(activity, "sourceOfFinance");
                                                EventTracker.track(activity, "deposit_no_sof_popups_go");
                                            }
                                        }

                                        @Override
                                        public void onCancel() {
                                            if ("72001".equals(response.getErrorCode())) {
                                                EventTracker.track(activity, "deposit_no_poi_popups_later");
                                            } else if ("72003".equals(response.getErrorCode())) {
                                                EventTracker.track(activity, "deposit_no_por_popups_later");
                                            } else if ("72007".equals(response.getErrorCode())) {
                                                EventTracker.track(activity, "deposit_no_sof_popups_later");
                                            }
                                        }
                                    }).show();
                        } else if ("50054".equals(response.getErrorCode())) {
                            // For 50054 the dialog is attached to the current top activity rather
                            // than the host, since this prompt has already been dismissed at this
                            // point.
                            DialogToastUtils.showAuthGuideDialog(BaseActivity.getTopActivity(), response.getErrorInfo(),
                                    activity.getString(R.string.s2_158),
                                    activity.getString(R.string.s4_41),
                                    new DialogToastUtils.DialogResultCallback() {
                                        @Override
                                        public void onConfirm(Object data) {
                                            // The top activity is read again at confirm time, and
                                            // chat opens only if it is still alive and is a
                                            // BaseActivity.
                                            Activity topActivity = BaseActivity.getTopActivity();
                                            if (ActivityUtils.isAlive(topActivity)
                                                    && topActivity instanceof BaseActivity) {
                                                EChatOnlineHelper.getInstance().openChatFromLogin((BaseActivity) topActivity);
                                            }
                                        }

                                        @Override
                                        public void onCancel() {
                                        }
                                    }).show();
                        } else {
                            activity.showToast(response.getErrorInfo());
                        }
                    }
                } else {
                    // A null reply shows a generic message resource instead of a server message.
                    activity.showToastResource(R.string.s1_25);
                }
            }
        });
    }

    /**
     * Starts the deposit flow from the recharge button. A package with a pay type first goes
     * through a profile-verification tip check; a package without one goes straight to channel
     * selection.
     */
    public void onRechargeClick() {
        if (leadTip == null) {
            return;
        }
        // The offer counts as expired only when the countdown was shown and its onFinish has set
        // the expire time to 0; a package that never had a countdown is not refused here.
        if (leadTip.getExpireTime() <= 0 && countDownLayout.getVisibility() == View.VISIBLE) {
            activity.showToast(activity.getString(R.string.s6_351));
            dismissDialog();
            return;
        }
        if (StringUtils.isEmpty(leadTip.getPayType())) {
            checkRechargeTypes();
        } else {
            Map<String, String> param = new HashMap<>();
            // The source value is the default popup code turned into a string, and it asks which
            // verification tip applies before depositing.
            param.put("source", PopupInfo.DEFAULT_CODE + "");
            HttpHelper.enqueueWithParams("/user/info/profileNoVerifyTip", param, new JsonCallback<PopupInfo>() {
                @Override
                public void onResult(HttpResponse<PopupInfo> response) {
                    if (response.isSuccess()) {

                        PopupInfo popupInfo = response.getData();
                        // Tip types one, two and three stop the deposit and show a guide dialog;
                        // any other type, no tip, or an empty reply goes on to channel selection.
                        if (popupInfo != null && popupInfo.isTip()) {
                            if (PopupInfo.VALUE_ONE.equals(popupInfo.getTipType()) ||
                                    PopupInfo.VALUE_TWO.equals(popupInfo.getTipType()) ||
                                    PopupInfo.VALUE_THREE.equals(popupInfo.getTipType())) {
                                dismissDialog();
                                if (PopupInfo.VALUE_TWO.equals(popupInfo.getTipType())) {
                                    EventTracker.track(activity, "deposit_id_limit_popup_show");
                                } else if (PopupInfo.VALUE_THREE.equals(popupInfo.getTipType())) {
                                    EventTracker.track(activity, "deposit_limit_popup_show");
                                }
                                String cancelText = activity.getString(R.string.s5_73);
                                // Button texts sent by the server replace the defaults; a missing
                                // second button text leaves the confirm label empty.
                                if (!StringUtils.isEmpty(popupInfo.getButton1())) {
                                    cancelText = popupInfo.getButton1();
                                }
                                String transTitle = "";
                                if (!StringUtils.isEmpty(popupInfo.getButton2())) {
                                    transTitle = popupInfo.getButton2();
                                }
                                DialogToastUtils.showAuthGuideDialog(activity, (popupInfo.getMessage()), cancelText, transTitle, new DialogToastUtils.DialogResultCallback() {
                                    @Override
                                    public void onConfirm(Object data) {
                                        // Confirm opens whatever path the server put in the
                                        // popup's protocol field.
                                        OpenActivityUtil.openPath(activity, popupInfo.getProtocol());
                                        if (PopupInfo.VALUE_TWO.equals(popupInfo.getTipType())) {
                                            EventTracker.track(activity, "deposit_id_limit_popup_spt");
                                        } else if (PopupInfo.VALUE_THREE.equals(popupInfo.getTipType())) {
                                            EventTracker.track(activity, "deposit__limit_popup_support");
                                        }
                                    }

                                    @Override
                                    public void onCancel() {
                                        if (PopupInfo.VALUE_TWO.equals(popupInfo.getTipType())) {
                                            EventTracker.track(activity, "deposit_id_limit_popup_later");
                                        } else if (PopupInfo.VALUE_THREE.equals(popupInfo.getTipType())) {
                                            EventTracker.track(activity, "deposit__limit_popup_later");
                                        }
                                    }
                                }).show();
                            } else {
                                checkRechargeTypes();
                            }
                        } else {
                            checkRechargeTypes();
                        }
                    } else {
                        // On failure only the server message is shown, and the prompt stays open
                        // so the user can try again.
                        activity.showToast(response.getErrorInfo());
                    }
                }
            });
        }
    }

    /**
     * Cancelling the timer first stops ticks from writing to a closed dialog; it is nulled, so
     * later calls only repeat the dismiss, as happens more than once in requestPayment.
     */
    public void dismissDialog() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * The window helpers run around show(), and system UI is hidden after the window exists, so
     * the prompt appears full screen over the host.
     */
    public void showDialog() {
        if (dialog != null) {
            WindowUtils.beforeShow(dialog.getWindow());
            dialog.show();
            Window window = dialog.getWindow();
            WindowUtils.hideSystemUi(window);
            WindowUtils.afterShow(window);
        }
    }

    /**
     * 创建倒计时
     *
     * @param millisInFuture    倒计时时间
     * @param countDownInterval 倒计时间隔时间
     */
    protected CountDownTimer createCountDownTimer(long millisInFuture, long countDownInterval) {
        // The layout is looked up again in the dialog; if it is missing, no timer is made and null
        // is returned, which leaves the field in bindLeadTip null.
        View countDownLayout = dialog.findViewById(R.id.rlt_count_down);
        if (countDownLayout == null) return null;
        TextView hoursText = dialog.findViewById(R.id.tv_count_down_hour);
        TextView minutesText = dialog.findViewById(R.id.tv_count_down_minute);
        TextView secondsText = dialog.findViewById(R.id.tv_count_down_second);
        countDownLayout.setVisibility(View.VISIBLE);
        // Only a positive duration starts a timer, and the timer is started here, so callers
        // receive one that is already running.
        if (millisInFuture > 0) {
            CountDownTimer countDownTimer = new CountDownTimer(millisInFuture, countDownInterval) {
                @Override
                public void onFinish() {
                    // On finish the fields are set to zero and the package's expire time is set to
                    // 0; onRechargeClick reads that value to treat the offer as expired. This is
                    // skipped when the hour field is missing from the layout.
                    if (hoursText != null) {
                        hoursText.setText("00:");
                        minutesText.setText("00:");
                        secondsText.setText("00");
                        countDownLayout.setTag("0");
                        //倒计时结束
                        leadTip.setExpireTime(0);
                    }
                }

                @Override
                public void onTick(long millisUntilFinished) {
                    // millisUntilFinished 是毫秒
                    BigDecimal bigCountDown = new BigDecimal(millisUntilFinished).divide(new BigDecimal(1000), RoundingMode.UP);
                    if (bigCountDown == null) {
                        return;
                    }
                    int timeInSeconds = bigCountDown.intValue();//倒计时秒数
                    // The first three entries of the split fill the hour, minute and second
                    // fields; a shorter result leaves the previous text in place.
                    String[] hoursMinutesSeconds = TimeUtils.splitDuration(timeInSeconds);
                    if (hoursMinutesSeconds.length >= 3) {
                        if (hoursText != null) {
                            hoursText.setText(hoursMinutesSeconds[0]);
                            minutesText.setText(hoursMinutesSeconds[1]);
                            secondsText.setText(hoursMinutesSeconds[2]);
                            // The view tag holds the last tick's remaining milliseconds, and it is
                            // replaced by "0" when the countdown finishes.
                            countDownLayout.setTag(millisUntilFinished);
                        }
                    }
                }
            };
            countDownTimer.start();
            return countDownTimer;
        }
        return null;
    }

}
