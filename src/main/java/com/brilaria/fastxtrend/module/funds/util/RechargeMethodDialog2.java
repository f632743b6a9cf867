/*
 * Shows a payment-method picker for one recharge order and carries the chosen method through to a
 * payment request. The constructor builds the dialog and then fetches the method list. When the
 * list arrives, the code fills the adapter, preselects the first method and either shows the
 * dialog or, with exactly one method, continues at once. Continue first asks the profile-tip
 * endpoint whether to block. If nothing blocks, submitPayment posts the order and opens the
 * returned URL in RechargeWebAct, or sends the user to a screen picked by error code. The context
 * must be a BaseActivity, because every callback casts it to one.
 */
package com.brilaria.fastxtrend.module.funds.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;

import com.brilaria.fastxtrend.app.AppConfig;
import com.brilaria.fastxtrend.base.BaseActivity;
import com.brilaria.fastxtrend.config.ApiRequestHelper;
import com.brilaria.fastxtrend.dao.UserDao;
import com.brilaria.fastxtrend.module.funds.activity.CashInInfoWriteAct;
import com.brilaria.fastxtrend.module.funds.activity.CashInNewAct;
import com.brilaria.fastxtrend.module.funds.activity.RechargeWebAct;
import com.brilaria.fastxtrend.module.funds.adapter.RechargeTypeAdapter;
import com.brilaria.fastxtrend.module.funds.entity.CashoutResponse;
import com.brilaria.fastxtrend.module.funds.entity.RechargeOrder;
import com.brilaria.fastxtrend.module.funds.entity.RechargePayMethod;
import com.brilaria.fastxtrend.module.im.EChatOnlineHelper;
import com.brilaria.fastxtrend.module.me.activity.AboutYouAct;
import com.brilaria.fastxtrend.module.me.activity.BindMobileAct;
import com.brilaria.fastxtrend.module.me.activity.CreatePwdAct;
import com.brilaria.fastxtrend.module.me.entity.PopupInfo;
import com.brilaria.fastxtrend.module.me.entity.UserInfo;
import com.brilaria.fastxtrend.module.openim.OpenImChatMessageAct;
import com.brilaria.fastxtrend.module.optiontrade.activity.LossGiftPackController;
import com.brilaria.fastxtrend.module.optiontrade.event.GiftEvent;
import com.brilaria.fastxtrend.module.profile.activity.FVPoiFirstAct;
import com.brilaria.fastxtrend.module.profile.activity.FVPorFirstAct;
import com.brilaria.fastxtrend.module.profile.activity.FvProfileReviewAct;
import com.brilaria.fastxtrend.module.vipcard.entity.CurrencyConfig;
import com.brilaria.fastxtrend.net.http.HttpHelper;
import com.brilaria.fastxtrend.net.http.HttpResponse;
import com.brilaria.fastxtrend.net.http.JsonCallback;
import com.brilaria.fastxtrend.tools.ActivityUtils;
import com.brilaria.fastxtrend.tools.DialogToastUtils;
import com.brilaria.fastxtrend.tools.EventTracker;
import com.brilaria.fastxtrend.tools.ListUtils;
import com.brilaria.fastxtrend.tools.NumberUtils;
import com.brilaria.fastxtrend.tools.OpenActivityUtil;
import com.brilaria.fastxtrend.tools.StringUtils;
import com.brilaria.fastxtrend.tools.WindowUtils;
import com.brilaria.trade211.R;

import de.greenrobot.event.EventBus;
import app.funds.CardVerifyInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import tracking.DepositEmailSource;

/**
 * 充值支付方式选择弹窗
 */
public class RechargeMethodDialog2 {

    /**
     * Cast to BaseActivity or Activity in every method and callback, so any other Context type
     * fails with a ClassCastException.
     */
    Context   context;
    ListView           methodList;
    Button closeButton, continueButton;
    RechargeTypeAdapter adapter;


    /**
     * Stays null until loadPayMethods succeeds with data; after that it is never null, and an
     * empty server list becomes an empty ArrayList.
     */
    List<RechargePayMethod> payMethods;
    /**
     * Built once by initDialog and owned here; the network result handlers dismiss it on every
     * outcome.
     */
    Dialog              paymentDialog;
    /**
     * Supplied by the caller through setSecondaryDialog and only ever dismissed here; it must be
     * set before a result arrives to be closed by it.
     */
    Dialog secondaryDialog;
    Dialog lotteryHistoryDialog;
    /**
     * Mirrors the adapter's selected row; setupAdapter defaults it to the first method, and it
     * stays null when the list is empty, which makes Continue do nothing.
     */
    private RechargePayMethod selectedMethod = null;
    String rechargeSource;
    RechargeOrder rechargeGift;
    /**
     * Taken from the server config in loadPayMethods and added to pay requests only when
     * non-empty.
     */
    String currency;
    int pendingCode;
    /**
     * Read only by initDialog, which the constructor runs, so the dialog content is inflated from
     * the default layout before setLayoutId can be called on the new instance.
     */
    private int layoutId;
    List<String> extraUrls;

    /**
     * Order matters: initDialog must create the views before loadPayMethods, whose callback calls
     * setupAdapter and showDialog on them. The loading indicator shown here is dismissed in that
     * callback. rechargeGift is dereferenced unconditionally in submitPayment.
     */
    public RechargeMethodDialog2(Context context, String rechargeSource, RechargeOrder rechargeGift) {
        this.context = context;
        this.rechargeGift = rechargeGift;
        this.rechargeSource = rechargeSource;
        this.layoutId = R.layout.dialog_cashin_choosepay_method;
        initDialog();
        ((BaseActivity) context).showDefaultLoading();
        loadPayMethods();
    }

    /**
     * 提交充值支付请求
     */
    private void submitPayment() {
        ((BaseActivity) context).showDefaultLoading();
        // amount and methodId are always sent; each optional field is added only when non-empty,
        // so the server sees the key absent rather than empty.
        Map<String, String> params = new HashMap<>();
        params.put("amount", rechargeGift.getRechargeAmount());
        params.put("methodId", String.valueOf(selectedMethod.getPayType()));
        if (!StringUtils.isEmpty(currency)) {
            params.put("currency", currency);
        }
        if (StringUtils.isNotEmpty(rechargeSource)) {
            params.put("rechargeSource", rechargeSource);
        }
        if (StringUtils.isNotEmpty(rechargeGift.getBuySource())) {
            params.put("buySource", rechargeGift.getBuySource());
        }
        if (StringUtils.isNotEmpty(rechargeGift.getPackageId())) {
            params.put("packageId", rechargeGift.getPackageId());
        }
        if (StringUtils.isNotEmpty(rechargeGift.getParentId())) {
            params.put("parentId", rechargeGift.getParentId());
        }
        if (StringUtils.isNotEmpty(rechargeGift.getImCardId())) {
            params.put("imCardId", rechargeGift.getImCardId());
        }
        // Sent as "1" on every pay request, including the retry in the guide dialog below.
        params.put("dollarContinue", "1");
        // runOnMainThread returns true below, so this handler may touch views and start activities
        // directly.
        HttpHelper.enqueueWithParams("/app/recharge/pay/h5/v2", params, new JsonCallback<CashoutResponse>() {
            @Override
            public void onResult(HttpResponse<CashoutResponse> response) {
                ((BaseActivity) context).dismissLoading();
                // Every open dialog is closed before the response is inspected, so the picker is
                // gone whatever the outcome, even for a null response.
                if (paymentDialog != null) {
                    paymentDialog.dismiss();
                }
                if (secondaryDialog != null && secondaryDialog.isShowing()) {
                    secondaryDialog.dismiss();
                }
                if (lotteryHistoryDialog != null && lotteryHistoryDialog.isShowing()) {
                    lotteryHistoryDialog.dismiss();
                }
                // A null response ends here silently, with no toast, after the dialogs have been
                // closed.
                if (response == null) return;
                if (response.isSuccess() && response.getData() != null) {
                    CashoutResponse cashoutResponse = response.getData();
                    // The host activity is flagged pendingReturn unless it is already
                    // RechargeWebAct, which is the screen opened next.
                    if (!(context instanceof RechargeWebAct)) {
                        ((BaseActivity) context).pendingReturn = true;
                    }
                    RechargeWebAct.openRechargeFromActivity(((BaseActivity) context), cashoutResponse.getUrl(), cashoutResponse.getCallback(), cashoutResponse.getTipModel(), extraUrls);
                } else {
                    // The shared error handler goes first; when it reports the code as handled,
                    // none of the code-specific branches below run.
                    if (ApiRequestHelper.handleErrorResult(context, response.getErrorCode(), response.getErrorInfo())) {
                        return;
                    }
                    // The remaining branches match error codes as exact strings and each opens a
                    // different follow-up screen, reusing the same amount, method and currency.
                    if ("10052".equals(response.getErrorCode())) {
                        CashInInfoWriteAct.start(((BaseActivity) context),
                                rechargeGift.getRechargeAmount(), selectedMethod.getPayName(), String.valueOf(selectedMethod.getPayType()),
                                currency, rechargeGift.getPackageId(), rechargeSource, rechargeGift, true, null);
                    } else if ("72000".equals(response.getErrorCode())) {
                        // The AboutYou screen opens only with an order object, but pendingReturn
                        // is set either way.
                        if (rechargeGift != null) {
                            AboutYouAct.startForRecharge(((BaseActivity) context), rechargeGift.getRechargeAmount(), selectedMethod.getPayType()+"", currency,
                                    rechargeGift.getPackageId(), rechargeGift.getImCardId(), rechargeSource, rechargeGift.getBuySource(), true, null, "ay_deposit");
                        }
                        ((BaseActivity) context).pendingReturn = true;
                    } else if ("10107".equals(response.getErrorCode())) {
                        BindMobileAct.launchWithSwitch(context, true);
                    } else if ("10108".equals(response.getErrorCode())) {
                        // Nothing opens when no current user is stored.
                        UserInfo userInfo = UserDao.getInstance().getCurrentUser();
                        if (userInfo != null) {
                            CreatePwdAct.startFromBind(context, userInfo.getTelCode(), userInfo.getMobileNum(), true);
                        }
                    } else if ("72019".equals(response.getErrorCode()) ||
                            "72020".equals(response.getErrorCode()) ||
                            "72021".equals(response.getErrorCode()) ||
                            "72022".equals(response.getErrorCode()) ||
                            "72023".equals(response.getErrorCode()) ||
                            "72024".equals(response.getErrorCode())) {
                        // The guide dialog for this group needs an amount in the error payload;
                        // without one the group falls back to a plain toast.
                        if (response.getData() != null && !StringUtils.isEmpty(response.getData().getAmount())) {
                            EventTracker.track(context, "deposit_no_kyc_popups_show");
                            int res = R.string.s5_73;
                            if ("72021".equals(response.getErrorCode())) {
                                res = R.string.s5_73;
                            }
                            // The body formats the payload amount with NumberUtils.formatLocalized
                            // and inserts it together with the app name into string s5_36.
                            DialogToastUtils.showAuthGuideDialog(((Activity) context), response.getErrorInfo(),
                                    context.getString(R.string.s5_36, NumberUtils.formatLocalized(response.getData().getAmount()), AppConfig.getInstance().getAppName()),
                                    context.getString(res),
                                    new DialogToastUtils.DialogResultCallback() {
                                        @Override
                                        public void onConfirm(Object data) {
                                            EventTracker.track(context, "deposit_no_kyc_popups_deposit");
                                            // The retry uses the amount from the error payload,
                                            // not the original order amount. For example, an order
                                            // of 500 answered with an amount of 200 is resubmitted
                                            // as 200. With an order present, rechargeSource comes
                                            // from rechargeGift rather than from the constructor
                                            // argument.
                                            HashMap<String, String> params = new HashMap<>();
                                            params.put("amount", response.getData().getAmount());
                                            params.put("methodId", String.valueOf(selectedMethod.getPayType()));
                                            if (!StringUtils.isEmpty(currency)) {
                                                params.put("currency", currency);
                                            }
                                            if (rechargeGift != null) {
                                                params.put("rechargeSource", rechargeGift.getRechargeSource());
                                                params.put("buySource", rechargeGift.getBuySource());
                                            } else if (StringUtils.isNotEmpty(rechargeSource)) {
                                                params.put("rechargeSource", rechargeSource);
                                            }
                                            if (StringUtils.isNotEmpty(rechargeGift.getPackageId())) {
                                                params.put("packageId", rechargeGift.getPackageId());
                                            }
                                            params.put("dollarContinue", "1");
                                            // The retry shows no loading indicator and dismisses
                                            // no dialogs, since those were closed by the first
                                            // response; on success it opens RechargeWebAct like
                                            // the main path.
                                            HttpHelper.enqueueWithParams("/app/recharge/pay/h5/v2", params, new JsonCallback<CashoutResponse>()  {
                                                @Override
                                                public void onResult(HttpResponse<CashoutResponse> response) {
                                                    if (response.isSuccess() && response.getData() != null) {
                                                        CashoutResponse cashoutResponse = response.getData();
                                                        if (!(context instanceof RechargeWebAct)) {
                                                            ((BaseActivity) context).pendingReturn = true;
                                                        }
                                                        RechargeWebAct.openRechargeFromActivity(((BaseActivity) context), cashoutResponse.getUrl(), cashoutResponse.getCallback(), cashoutResponse.getTipModel(), extraUrls);
                                                    } else {
                                                        ((BaseActivity) context).showToast(response.getErrorInfo());
                                                    }
                                                }
                                            });

                                        }

                                        @Override
                                        public void onCancel() {
                                            EventTracker.track(context, "deposit_no_kyc_popups_go");
                                            if ("72019".equals(response.getErrorCode())) {
                                                DepositEmailSource.poiSource = "poi_deposit";
                                                FVPoiFirstAct.startWithSource(context, "poi_deposit");

                                            } else if ("72020".equals(response.getErrorCode())) {
                                                DepositEmailSource.porSource = "por_deposit";
                                                FVPorFirstAct.start(context, "por_deposit");
                                            } else if ("72022".equals(response.getErrorCode())) {
                                                DepositEmailSource.aboutYouSource = "ay_deposit";
                                                if (rechargeGift != null) {
                                                    AboutYouAct.startForRecharge((Activity) context, rechargeGift.getRechargeAmount(), selectedMethod.getPayType()+"", currency,
                                                            rechargeGift.getPackageId(), rechargeGift.getImCardId(), rechargeGift.getRechargeSource(), rechargeGift.getBuySource(), true, null, "ay_deposit");
                                                } else {
                                                    // Without an order, the general AboutYou entry opens
                                                    // in place of the recharge-specific one.
                                                    AboutYouAct.startWithCompleteEntry(context, false, "ay_deposit");
                                                }
                                                ((BaseActivity) context).pendingReturn = true;
                                            } else if ("72021".equals(response.getErrorCode())) {
                                                OpenActivityUtil.openPath(context, "sourceOfFinance");
                                            } else if ("72023".equals(response.getErrorCode())) {
                                                DepositEmailSource.poiSource = "poi_deposit";
                                                FvProfileReviewAct.startWithSource(context, CardVerifyInfo.STATUS_1, "poi_deposit");
                                            } else if ("72024".equals(response.getErrorCode())) {
                                                DepositEmailSource.porSource = "por_deposit";
                                                FvProfileReviewAct.startWithSource(context, CardVerifyInfo.STATUS_2, "por_deposit");
                                            }
                                        }
                                    });

                        } else {
                            ((BaseActivity) context).showToast(response.getErrorInfo());
                        }
                    } else if ("72001".equals(response.getErrorCode()) || "72002".equals(response.getErrorCode())
                            || "72003".equals(response.getErrorCode()) || "72004".equals(response.getErrorCode())
                            || "72007".equals(response.getErrorCode())) {
                        // This group shares one message and the s4_41 button label. Only 72001,
                        // 72003 and 72007 are tracked, while 72002 and 72004 just route on
                        // confirm.
                        String msg = context.getString(R.string.s5_73);
                        if ("72007".equals(response.getErrorCode())) {
                            msg = context.getString(R.string.s5_73);
                        }
                        if ("72001".equals(response.getErrorCode())) {
                            EventTracker.track(context, "deposit_no_poi_popups_show");
                        } else if ("72003".equals(response.getErrorCode())) {
                            EventTracker.track(context, "deposit_no_por_popups_show");
                        } else if ("72007".equals(response.getErrorCode())) {
                            EventTracker.track(context, "deposit_no_sof_popups_show");
                        }
                        DialogToastUtils.showAuthGuideDialog((Activity) context, response.getErrorInfo(),
                                msg, context.getString(R.string.s4_41), new DialogToastUtils.DialogResultCallback() {
                                    @Override
                                    public void onConfirm(Object data) {
                                        if ("72001".equals(response.getErrorCode())) {
                                            FVPoiFirstAct.startWithEmail(context, "poi_deposit", "email_deposit_poi_email");
                                            EventTracker.track(context, "deposit_no_poi_popups_go");
                                        } else if ("72002".equals(response.getErrorCode())) {
                                            FvProfileReviewAct.start(context, CardVerifyInfo.STATUS_1);
                                        } else if ("72003".equals(response.getErrorCode())) {
                                            FVPorFirstAct.start(context, "por_deposit");
                                            EventTracker.track(context, "deposit_no_por_popups_go");
                                        } else if ("72004".equals(response.getErrorCode())) {
                                            FvProfileReviewAct.start(context, CardVerifyInfo.STATUS_2);
                                        } else if ("72007".equals(response.getErrorCode())) {
                                            OpenActivityUtil.openPath(context, "sourceOfFinance");
                                            EventTracker.track(context, "deposit_no_sof_popups_go");
                                        }
                                    }

                                    @Override
                                    public void onCancel() {
                                        if ("72001".equals(response.getErrorCode())) {
                                            EventTracker.track(context, "deposit_no_poi_popups_later");
                                        } else if ("72003".equals(response.getErrorCode())) {
                                            EventTracker.track(context, "deposit_no_por_popups_later");
                                        } else if ("72007".equals(response.getErrorCode())) {
                                            EventTracker.track(context, "deposit_no_sof_popups_later");
                                        }
                                    }

                                }).show();
                    } else if ("50054".equals(response.getErrorCode())) {
                        // The dialog is anchored to the current top activity instead of context,
                        // which may no longer be in front.
                        DialogToastUtils.showAuthGuideDialog(BaseActivity.getTopActivity(), response.getErrorInfo(),
                                context.getString(R.string.s2_158), context.getString(R.string.s4_41),
                                new DialogToastUtils.DialogResultCallback() {
                                    @Override
                                    public void onConfirm(Object data) {
                                        // 打开在线客服
                                        Activity activity = BaseActivity.getTopActivity();
                                        // Chat opens only when the top activity at click time is
                                        // still alive and is a BaseActivity.
                                        if (ActivityUtils.isAlive(activity) && activity instanceof BaseActivity) {
                                            EChatOnlineHelper.getInstance().openChatFromLogin((BaseActivity) activity);
                                        }
                                    }

                                    @Override
                                    public void onCancel() {
                                    }
                                }).show();
                    } else {
                        ((BaseActivity) context).showToast(response.getErrorInfo());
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
     * The dialog is not cancelable, so it closes only through the close button or the result
     * handlers.
     */
    private void initDialog() {
        paymentDialog = new Dialog(context, R.style.dialog_trade);
        paymentDialog.setContentView(layoutId);
        paymentDialog.setCancelable(false);
        Window window = paymentDialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // The width starts at the 400dp dimension. If that reaches 90% of the screen width, it is
        // cut to 75% and the dialog stays centered. Otherwise the dialog keeps its width and moves
        // to the top with an 8% vertical margin. Example: on a 1000px screen a 1050px width
        // becomes 750px centered; on a 2000px screen 1050 is below 1800, so it stays 1050px at the
        // top.
        params.width = (int) context.getResources().getDimension(R.dimen.margin_400dp);
        window.setGravity(Gravity.CENTER);
        if (params.width >= ListUtils.getScreenWidth(((BaseActivity) context)) * 0.9) {
            params.width = (int) (ListUtils.getScreenWidth(((BaseActivity) context)) * 0.75);
        } else {
            params.verticalMargin = 0.08f;
            window.setGravity(Gravity.TOP);
        }
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        closeButton = paymentDialog.findViewById(R.id.btn_close);
        methodList = paymentDialog.findViewById(R.id.listView);
        continueButton = paymentDialog.findViewById(R.id.btn_continue);
        closeButton.setOnClickListener(view -> onCloseClick(view));
        // In the chat message screen the Continue button is stretched to the full dialog width.
        if (context instanceof OpenImChatMessageAct) {
            ViewGroup.LayoutParams lps = continueButton.getLayoutParams();
            lps.width = ViewGroup.LayoutParams.MATCH_PARENT;
            continueButton.setLayoutParams(lps);
        }
        continueButton.setOnClickListener(view -> onContinueClick(view));
    }

    /**
     * Gate run before each payment. submitPayment is called only when the server returns no tip,
     * or a tip whose type is not one of the three blocking values; a failed request shows a toast
     * and submits nothing.
     */
    private void checkProfileLimit() {
        HashMap<String, String> params = new HashMap<>();
        // The source parameter is PopupInfo.DEFAULT_CODE turned into a string by concatenation
        // with an empty string.
        params.put("source", "" + PopupInfo.DEFAULT_CODE);
        HttpHelper.enqueueWithParams("/user/info/profileNoVerifyTip", params, new JsonCallback<PopupInfo>() {
            @Override
            public void onResult(HttpResponse<PopupInfo> response) {
                if (response.isSuccess()) {
                    PopupInfo popupInfo = response.getData();
                    if (popupInfo == null || !popupInfo.isTip()) {
                        submitPayment();
                    } else {
                        if (PopupInfo.VALUE_ONE.equals(popupInfo.getTipType()) ||
                                PopupInfo.VALUE_TWO.equals(popupInfo.getTipType()) ||
                                PopupInfo.VALUE_THREE.equals(popupInfo.getTipType())) {
                            if (PopupInfo.VALUE_TWO.equals(popupInfo.getTipType())) {
                                EventTracker.track(context, "deposit_id_limit_popup_show");
                            } else if (PopupInfo.VALUE_THREE.equals(popupInfo.getTipType())) {
                                EventTracker.track(context, "deposit_limit_popup_show");
                            }
                            // The message falls back to s5_73 when the server sends none. The
                            // negative label is the protocol string, or empty when that is absent.
                            String msg = context.getString(R.string.s5_73);
                            if (!StringUtils.isEmpty(popupInfo.getMessage())) {
                                msg = popupInfo.getMessage();
                            }
                            String cancel = "";
                            if (!StringUtils.isEmpty(popupInfo.getProtocol())) {
                                cancel = popupInfo.getProtocol();
                            }
                            DialogToastUtils.showAuthGuideDialog(((Activity) context), popupInfo.getShowPoint(),
                                    msg, cancel, new DialogToastUtils.DialogResultCallback() {
                                        @Override
                                        public void onConfirm(Object data) {
                                            // Confirming opens the protocol path and closes the
                                            // dialogs without paying; cancelling below also closes
                                            // them without paying. In both cases the user must
                                            // start over to submit.
                                            OpenActivityUtil.openPath(context, popupInfo.getProtocol());
                                            if (paymentDialog != null) {
                                                paymentDialog.dismiss();
                                            }
                                            if (secondaryDialog != null && secondaryDialog.isShowing()) {
                                                secondaryDialog.dismiss();
                                            }
                                            if (PopupInfo.VALUE_TWO.equals(popupInfo.getTipType())) {
                                                EventTracker.track(context, "deposit_id_limit_popup_spt");
                                            } else if (PopupInfo.VALUE_THREE.equals(popupInfo.getTipType())) {
                                                EventTracker.track(context, "deposit__limit_popup_support");
                                            }
                                        }

                                        @Override
                                        public void onCancel() {
                                            if (paymentDialog != null) {
                                                paymentDialog.dismiss();
                                            }
                                            if (secondaryDialog != null && secondaryDialog.isShowing()) {
                                                secondaryDialog.dismiss();
                                            }
                                            if (PopupInfo.VALUE_TWO.equals(popupInfo.getTipType())) {
                                                EventTracker.track(context, "deposit_id_limit_popup_later");
                                            } else if (PopupInfo.VALUE_THREE.equals(popupInfo.getTipType())) {
                                                EventTracker.track(context, "deposit__limit_popup_later");
                                            }
                                        }
                                    }).show();
                        } else {
                            submitPayment();
                        }
                    }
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

    /**
     * Closing re-enables the loss-gift dialog flag and posts a type-2 GiftEvent on the default
     * EventBus, so listeners learn that the picker was dismissed without paying.
     */
    private void onCloseClick(View v) {
        paymentDialog.dismiss();
        if (secondaryDialog != null && secondaryDialog.isShowing()) {
            secondaryDialog.dismiss();
        }
        EventTracker.track(context, "close_dialog_payment_method_deposit");
        LossGiftPackController.dialogEnabled = true;
        EventBus.getDefault().post(new GiftEvent().setType(2));
    }

    /**
     * A null selection, as with an empty list, is ignored. The tracking call can follow
     * checkProfileLimit because that call only queues a request.
     */
    private void onContinueClick(View v) {
        if (selectedMethod == null) {
            return;
        }
        checkProfileLimit();
        EventTracker.track(context, "continue_dialog_payment_method_deposit");
    }

    /**
     * Taps on disabled rows are ignored. The adapter keeps the selected position, and
     * selectedMethod is read back from it so both stay in step before the list redraws.
     */
    private void onMethodSelected(AdapterView parent, View view, int position, long id) {
        if (view.isEnabled()) {
            adapter.setSelectedPosition(position);
            selectedMethod = adapter.getSelectedItem();
            adapter.notifyDataSetChanged(); // 刷新列表以更新选中状态
        }
    }

    /**
     * The callback dismisses the loading indicator shown by the constructor. If the request
     * succeeds with no data, nothing is shown and no toast appears.
     */
    private void loadPayMethods() {
        Map<String, String> params = new HashMap<>();
        params.put("versionNo", String.valueOf(CashInNewAct.VERSION_NO));
        HttpHelper.enqueueWithParams("/app/recharge/types", params, new JsonCallback<CurrencyConfig>() {
            @Override
            public void onResult(HttpResponse<CurrencyConfig> response) {
                ((BaseActivity) context).dismissLoading();
                if (response.isSuccess()) {
                    CurrencyConfig currencyConfig = response.getData();
                    if (currencyConfig != null) {
                        // A null or empty list becomes an empty ArrayList, so setupAdapter and
                        // showDialog never see null.
                        payMethods = ListUtils.isEmpty(currencyConfig.getList()) ? new ArrayList<>() : currencyConfig.getList();
                        currency = currencyConfig.getCurrency();
                        setupAdapter();
                        showDialog();
                    }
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

    /**
     * Requires payMethods to be non-null and initDialog to have run. In any orientation other than
     * fixed portrait, the list height is set through ListUtils.setListHeight with a value of 3.
     */
    public void setupAdapter() {
        // 绑定数据并默认选中第一项
        adapter = new RechargeTypeAdapter(context, 0, payMethods);
        methodList.setAdapter(adapter);
        if(((Activity)context).getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT){
            ListUtils.setListHeight(context, methodList, 3);
        }
        // 设置item点击事件
        selectedMethod = payMethods.isEmpty() ? null : payMethods.get(0);
        methodList.setOnItemClickListener((parent, view, position, id) -> onMethodSelected(parent, view, position, id));
    }

    /**
     * With exactly one method, the dialog is never shown. The click on Continue goes straight to
     * checkProfileLimit with that method. With zero methods, the dialog shows an empty list whose
     * Continue does nothing.
     */
    public void showDialog() {
        if (payMethods != null && payMethods.size() == 1) {
            continueButton.performClick();
        } else {
            // beforeShow is called on both sides of show(), followed by afterShow, and this
            // sequence is kept as is.
            WindowUtils.beforeShow(paymentDialog.getWindow());
            paymentDialog.show();
            WindowUtils.beforeShow(paymentDialog.getWindow());
            WindowUtils.afterShow(paymentDialog.getWindow());
        }
    }

    public void setSecondaryDialog(Dialog secondaryDialog) {
        this.secondaryDialog = secondaryDialog;
    }

    /**
     * Returns this so the call can be chained. The dialog content was already inflated by the
     * constructor.
     */
    public RechargeMethodDialog2 setLayoutId(int layoutId) {
        this.layoutId = layoutId;
        return this;
    }

    /**
     * Only dismissed, and only when showing, by submitPayment's result handler; the profile-tip
     * dialog callbacks leave it open.
     */
    public void setLotteryHistoryDialog(Dialog dialog) {
        this.lotteryHistoryDialog = dialog;
    }

}
