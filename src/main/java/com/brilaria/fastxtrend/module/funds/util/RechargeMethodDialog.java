/*
 * Shows a deposit payment-method picker and starts the payment request for the chosen method. Its
 * configuration is either passed in or fetched from /app/recharge/amount/list/v3; only the first
 * currency's method list is used. When that list has exactly one method, the continue button is
 * clicked in code, so the dialog never appears. requestPayment posts to /app/recharge/pay/h5/v2.
 * On success it opens RechargeWebAct; on failure it routes by error code to mobile binding,
 * password creation, info forms, or identity-check guide dialogs. The context is cast to
 * BaseActivity and Activity throughout, so it must be a BaseActivity.
 */
package com.brilaria.fastxtrend.module.funds.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.view.Gravity;
import android.view.View;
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
import com.brilaria.fastxtrend.module.funds.activity.CashInNewActV2;
import com.brilaria.fastxtrend.module.funds.activity.CashInVerticalAct;
import com.brilaria.fastxtrend.module.funds.activity.RechargeWebAct;
import com.brilaria.fastxtrend.module.funds.adapter.RechargeTypeAdapter;
import com.brilaria.fastxtrend.module.funds.entity.CashoutResponse;
import com.brilaria.fastxtrend.module.funds.entity.RechargeConfig2;
import com.brilaria.fastxtrend.module.funds.entity.RechargeOrder;
import com.brilaria.fastxtrend.module.funds.entity.RechargePayMethod;
import com.brilaria.fastxtrend.module.me.activity.AboutYouAct;
import com.brilaria.fastxtrend.module.me.activity.BindMobileAct;
import com.brilaria.fastxtrend.module.me.activity.CreatePwdAct;
import com.brilaria.fastxtrend.module.me.entity.UserInfo;
import com.brilaria.fastxtrend.module.profile.activity.FVPoiFirstAct;
import com.brilaria.fastxtrend.module.profile.activity.FVPorFirstAct;
import com.brilaria.fastxtrend.module.profile.activity.FvProfileReviewAct;
import com.brilaria.fastxtrend.net.http.HttpHelper;
import com.brilaria.fastxtrend.net.http.HttpResponse;
import com.brilaria.fastxtrend.net.http.JsonCallback;
import com.brilaria.fastxtrend.tools.DialogToastUtils;
import com.brilaria.fastxtrend.tools.EventTracker;
import com.brilaria.fastxtrend.tools.ListUtils;
import com.brilaria.fastxtrend.tools.NumberUtils;
import com.brilaria.fastxtrend.tools.OpenActivityUtil;
import com.brilaria.fastxtrend.tools.StringUtils;
import com.brilaria.fastxtrend.tools.WindowUtils;
import app.funds.CardVerifyInfo;
import com.brilaria.trade211.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import tracking.DepositEmailSource;


public class RechargeMethodDialog {

    Context context;

    Dialog dialog;

    Button closeButton;

    Button continueButton;

    ListView methodList;



    /**
     * Supplies the amount, packageId, parentId, imCardId and source used in the pay request and in
     * the follow-up screens opened on errors.
     */
    RechargeOrder rechargeGift;

    /**
     * When null, the constructor fetches the configuration from the server instead of reading it
     * here.
     */
    RechargeConfig2 amountData;

    /**
     * setupMethodList sets this to the first method and row taps replace it; requestPayment calls
     * getPayType on it, so the list must be set up before continue is pressed.
     */
    private RechargePayMethod selectedMethod = null;

    private int layoutId;

    RechargeTypeAdapter methodAdapter;
    List<RechargePayMethod> payMethods;

    String callback;

    /**
     * The config's result URLs, passed unchanged to RechargeWebAct on a successful request.
     */
    List<String> promptList;
    /**
     * An outside dialog that is closed once a payment URL arrives, so it does not stay behind the
     * web page.
     */
    Dialog cashInDialog;

    /**
     * The first currency's code; it is sent as the currency parameter only when non-empty.
     */
    String currency;

    int unusedCount;

    /**
     * Sent twice in the request, as both rechargeSource and buySource, when non-empty.
     */
    String rechargeSource;

    /**
     * Builds the dialog first so its views exist before setupMethodList fills them. Either branch
     * ends in showDialog: after the network call, or at once with the provided config.
     */
    public RechargeMethodDialog(Context context, String rechargeSource,RechargeOrder rechargeGift,  RechargeConfig2 amountData) {
        this.context = context;
        this.rechargeGift = rechargeGift;
        this.rechargeSource = rechargeSource;
        this.amountData = amountData;
        layoutId = R.layout.dialog_cashin_choosepay_method;
        setupDialog();

        if (amountData == null) {
            ((BaseActivity) context).showDefaultLoading();
            loadAmountList();
        } else {
            // Unlike loadAmountList, this branch does no emptiness checks, so a provided config
            // must hold at least one currency with a non-empty method list.
            payMethods = amountData.getCurrencys().get(0).getList();
            callback =amountData.getCallback();
            promptList =amountData.getResultUrls();
            currency = amountData.getCurrencys().get(0).getCurrency();
            setupMethodList();
            showDialog();
        }
    }

    /**
     * Shows the loading spinner, then builds the form. For example, with amount "100", pay type 3,
     * currency "USD" and source "home", it sends amount=100, methodId=3, currency=USD,
     * rechargeSource=home, buySource=home, dollarContinue=1, plus packageId and parentId when they
     * are set.
     */
    private void requestPayment() {
        ((BaseActivity)context).showDefaultLoading();
        Map<String, String> params = new HashMap<String, String>();
        params.put("amount", rechargeGift.getRechargeAmount());
        params.put("methodId", String.valueOf(selectedMethod.getPayType()));
        if (!StringUtils.isEmpty(currency)) {
            params.put("currency", currency);
        }
        if (StringUtils.isNotEmpty(rechargeSource)) {
            params.put("rechargeSource", rechargeSource);
            params.put("buySource", rechargeSource);
        }

        if (StringUtils.isNotEmpty(rechargeGift.getPackageId()))
        {
            params.put("packageId", rechargeGift.getPackageId());
        }
        if (StringUtils.isNotEmpty(rechargeGift.getParentId()))
            params.put("parentId", rechargeGift.getParentId());
        params.put("dollarContinue", "1");
        HttpHelper.enqueueWithParams("/app/recharge/pay/h5/v2", params, new JsonCallback<CashoutResponse>() {


            @Override
            protected boolean runOnMainThread() {
                return true;
            }


            @Override
            public void onResult(HttpResponse<CashoutResponse> response) {
                ((BaseActivity)(context)).dismissLoading();
                // The picker closes for every outcome, error or success, before the result is
                // examined.
                if (dialog != null) {
                    dialog.dismiss();
                }

                if (response == null) {
                    ((BaseActivity)(context)).showToastResource(R.string.s1_25);
                } else if (response.isSuccess() && response.getData() != null) {
                    // 跳转WebView
                    if (cashInDialog != null && cashInDialog.isShowing()) {
                        cashInDialog.dismiss();
                    }
                    CashoutResponse data = response.getData();
                    ((BaseActivity)(context)).pendingReturn  = true;
                    if (context instanceof CashInNewActV2){
                        ((CashInNewActV2)(context)).pendingRefresh2 = true;
                        ((BaseActivity)(context)).pendingReturn = false;
                    }
                    else if (context instanceof  CashInVerticalAct)
                    {
                        ((CashInVerticalAct)(context)).pendingReturn2  =true;
                        ((BaseActivity)(context)).pendingReturn = false;
                    }

                    RechargeWebAct.openRechargeFromActivity(((BaseActivity)(context)),
                            data.getUrl(), data.getCallback(),data.getTipModel(),promptList);
                } else {

                    // Shared error handling runs first; if it reports the code as handled, none of
                    // the code-specific routes below run.
                    if (ApiRequestHelper.handleErrorResult(((BaseActivity)context), response.getErrorCode(), response.getErrorInfo())) {
                        return;
                    }
                    // These single codes each open one screen and stop: 10107 opens mobile
                    // binding; 10108 opens password creation only when a user is stored; 10052
                    // opens the info form; 72000 opens AboutYouAct with the full order.
                    if ("10107".equals(response.getErrorCode()))
                    {
                        BindMobileAct.launchWithSwitch(context, true);
                        return;
                    }

                    if ("10108".equals(response.getErrorCode()))
                    {
                        UserInfo userInfo = UserDao.getInstance().getCurrentUser();
                        if (userInfo!=null)
                        {
                            CreatePwdAct.startFromBind(context,userInfo.getTelCode(),userInfo.getMobileNum(),true);
                        }

                        return;
                    }
                    if ("10052".equals(response.getErrorCode())) {
                        CashInInfoWriteAct.start(((BaseActivity)context), rechargeGift.getRechargeAmount(), selectedMethod.getPayName(),String.valueOf(selectedMethod.getPayType()), currency, rechargeGift.getPackageId(), rechargeSource,rechargeGift,true,null);
                        return;
                    }

                    if ("72000".equals(response.getErrorCode())) {
                        AboutYouAct.startWithRecharge(((BaseActivity)context), rechargeGift.getRechargeAmount(),selectedMethod.getPayType()+"", currency, rechargeGift.getPackageId(), rechargeGift.getParentId(), rechargeGift.getImCardId(),rechargeSource,null,true,null,"ay_deposit");
                        return;
                    }


                    // Codes 72019 to 72024 share one guide dialog whose message quotes an amount
                    // from the error's data. Without that amount, only the error text is shown as
                    // a toast.
                    if ("72019".equals(response.getErrorCode())||
                            "72020".equals(response.getErrorCode())||
                            "72021".equals(response.getErrorCode())||
                            "72022".equals(response.getErrorCode())

                            ||"72023".equals(response.getErrorCode())
                            ||"72024".equals(response.getErrorCode())
                    ) {





                        if (response.getData()==null||StringUtils.isEmpty(response.getData().getAmount()))
                        {
                            ((BaseActivity)context).showToast(response.getErrorInfo());
                            return;
                        }
                        // Confirm sends a second pay request using the amount from the error data
                        // rather than the order's amount. Cancel opens the check screen that
                        // matches the code.
                        EventTracker.track(context,"deposit_no_kyc_popups_show");

                        String title = context.getString(R.string.s5_73);
                        if ("72021".equals(response.getErrorCode()))
                        {
                            title=context.getString(R.string.s5_73);
                        }

                        DialogToastUtils.showAuthGuideDialog((Activity) context,
                                response.getErrorInfo(),

                                 ((Activity) context).getString(R.string.s5_36,  NumberUtils.formatLocalized(response.getData().getAmount()),  AppConfig.getInstance().getCurrencyUnit()),

                                title,

                                new DialogToastUtils.DialogResultCallback(){

                                    @Override
                                    public void onConfirm(Object obj) {

                                        EventTracker.track(context,"deposit_no_kyc_popups_deposit");
                                        Map<String, String> params = new HashMap<String, String>();
                                        params.put("amount", response.getData().getAmount());
                                        params.put("methodId", String.valueOf(selectedMethod.getPayType()));
                                        if (!StringUtils.isEmpty(currency))
                                        {
                                            params.put("currency", currency);
                                        }
                                        if (StringUtils.isNotEmpty(rechargeSource))
                                        {
                                            params.put("rechargeSource", rechargeSource);
                                            params.put("buySource", rechargeSource);
                                        }
                                        params.put("dollarContinue", "1");
                                        if (StringUtils.isNotEmpty(rechargeGift.getPackageId()))
                                        {
                                            params.put("packageId",rechargeGift.getPackageId());
                                        }
                                        // On success this repeats the first request's
                                        // dismiss-and-open-web path, but it always sets the base
                                        // pendingReturn flag. Any failure is only toasted.
                                        HttpHelper.enqueueWithParams("/app/recharge/pay/h5/v2", params, new JsonCallback<CashoutResponse>() {


                                            @Override
                                            public void onResult(HttpResponse<CashoutResponse> result) {
                                                if (result == null) {
                                                    ((BaseActivity)context).showToastResource(R.string.s1_25);
                                                } else if (result.isSuccess() && result.getData() != null) {
                                                    // 跳转WebView
                                                    if (cashInDialog != null && cashInDialog.isShowing()) {
                                                        cashInDialog.dismiss();
                                                    }
                                                    CashoutResponse data = result.getData();
                                                    ((BaseActivity)context).pendingReturn = true;
                                                    RechargeWebAct.openRechargeFromActivity((BaseActivity) context, result.getData().getUrl(), result.getData().getCallback(),result.getData().getTipModel(),promptList);

                                                } else {
                                                    ((BaseActivity)context).showToast(result.getErrorInfo());
                                                }
                                            }
                                        });
                                    }

                                    @Override
                                    public void onCancel() {
                                        EventTracker.track(context,"deposit_no_kyc_popups_go");

                                        // Each code maps to one screen; the poi, por and about-you
                                        // routes first set a DepositEmailSource field so that
                                        // screen knows it was opened from a deposit.
                                        if ("72019".equals(response.getErrorCode())) {
                                            DepositEmailSource.poiSource = "poi_deposit";
                                            FVPoiFirstAct.startWithSource(context,"poi_deposit");
                                        } else if ("72020".equals(response.getErrorCode())) {
                                            DepositEmailSource.porSource = "por_deposit";
                                            FVPorFirstAct.start(context,"por_deposit");
                                        } else if ("72021".equals(response.getErrorCode())) {
                                            OpenActivityUtil.openPath(context, "sourceOfFinance");
                                        } else if ("72022".equals(response.getErrorCode())) {

                                            DepositEmailSource.aboutYouSource = "ay_deposit";
                                            // With no order, the about-you screen opens in its
                                            // general entry mode instead of carrying the deposit
                                            // details.
                                            if (rechargeGift != null) {
                                                AboutYouAct.startWithRecharge((Activity)context, rechargeGift.getRechargeAmount(),selectedMethod.getPayType()+"", currency, rechargeGift.getPackageId(), rechargeGift.getParentId(), rechargeGift.getImCardId(), rechargeGift.getRechargeSource(), rechargeGift.getRechargeSource(), true, null, "ay_deposit");
                                            } else {
                                                AboutYouAct.startWithCompleteEntry(context, false, "ay_deposit");
                                            }
                                        }
                                        else if ("72023".equals(response.getErrorCode())) {
                                            DepositEmailSource.poiSource = "poi_deposit";
                                            FvProfileReviewAct.startWithSource(context, CardVerifyInfo.STATUS_1,"poi_deposit");
                                        } else if ("72024".equals(response.getErrorCode())) {
                                            DepositEmailSource.porSource = "por_deposit";
                                            FvProfileReviewAct.startWithSource(context, CardVerifyInfo.STATUS_2,"por_deposit");
                                        }
                                    }
                                }

                        ).show();
                        return;
                    }

                    // Codes 72001 to 72004 and 72007 share a second guide dialog. Show and button
                    // events are tracked only for 72001, 72003 and 72007, and cancel does nothing
                    // beyond that tracking.
                    if ("72001".equals(response.getErrorCode())||
                            "72002".equals(response.getErrorCode())                      ||
                            "72003".equals(response.getErrorCode())||
                            "72004".equals(response.getErrorCode())||


                            "72007".equals(response.getErrorCode()))
                    {

                        String title = context.getString(R.string.s5_73);
                        if ("72007".equals(response.getErrorCode()))
                        {
                            title=context.getString(R.string.s5_73);
                        }

                        if ("72001".equals(response.getErrorCode())) {
                            EventTracker.track(context, "deposit_no_poi_popups_show");

                        } else if ("72002".equals(response.getErrorCode())) {

                        } else if ("72003".equals(response.getErrorCode())) {
                            EventTracker.track(context, "deposit_no_por_popups_show");

                        } else if ("72004".equals(response.getErrorCode())) {

                        } else if ("72007".equals(response.getErrorCode())) {
                            EventTracker.track(context, "deposit_no_sof_popups_show");
                        }

                        DialogToastUtils.showAuthGuideDialog((Activity) context,
                                response.getErrorInfo(),

                                title,

                                context.getString(R.string.s4_41),

                                new DialogToastUtils.DialogResultCallback(){

                                    @Override
                                    public void onConfirm(Object obj) {
                                        // 72001 and 72003 open the first check screens, 72002 and
                                        // 72004 open the review screen with status 1 or 2, and
                                        // 72007 opens the source-of-finance path.
                                        if ("72001".equals(response.getErrorCode())) {
                                            FVPoiFirstAct.startWithEmail(context,"poi_deposit","email_deposit_poi_email");
                                            EventTracker.track(context, "deposit_no_poi_popups_go");

                                        } else if ("72002".equals(response.getErrorCode())) {
                                            FvProfileReviewAct.start(context, CardVerifyInfo.STATUS_1);
                                        } else if ("72003".equals(response.getErrorCode())) {
                                            FVPorFirstAct.start(context,"por_deposit");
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
                                        } else if ("72002".equals(response.getErrorCode())) {

                                        } else if ("72003".equals(response.getErrorCode())) {
                                            EventTracker.track(context, "deposit_no_por_popups_later");
                                        } else if ("72004".equals(response.getErrorCode())) {

                                        } else if ("72007".equals(response.getErrorCode())) {
                                            EventTracker.track(context, "deposit_no_sof_popups_later");
                                        }

                                    }
                                }

                        ).show();

                        return;
                    }


                    ((BaseActivity)(context)).showToast(response.getErrorInfo());
                }
            }
        });
    }

    /**
     * Starts at the 400dp dimension. If that is at least 90% of the screen width, it shrinks to
     * 75% and stays centered; otherwise it keeps its size, moves to the top and gets an 8%
     * vertical margin. For example, on a 1080px screen, 1200px becomes 810px, while 800px stays
     * 800px at the top.
     */
    private void setupDialog() {
        dialog = new Dialog(context, R.style.dialog_trade);
        dialog.setContentView(layoutId);
        // Back presses and outside taps do not close it; only the close button or a pay result
        // does.
        dialog.setCancelable(false);

        Window window = dialog.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();

        int dialogWidth = (int) context.getResources().getDimension(R.dimen.margin_400dp);
        layoutParams.width = dialogWidth;
        window.setGravity(Gravity.CENTER_HORIZONTAL|Gravity.CENTER_VERTICAL);
        if (dialogWidth >= ListUtils.getScreenWidth(((BaseActivity)context)) * 0.9) {
            layoutParams.width = (int) (ListUtils.getScreenWidth(((BaseActivity)context)) * 0.75);
        } else {
            layoutParams.verticalMargin = 0.08f;
            window.setGravity(Gravity.TOP);
        }
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);


        // The layout must contain these three ids, or the listener setup below fails.
        closeButton = dialog.findViewById(R.id.btn_close);
        methodList = dialog.findViewById(R.id.listView);
        continueButton = dialog.findViewById(R.id.btn_continue);

        closeButton.setOnClickListener(view -> onCloseClick(view));
        continueButton.setOnClickListener(view -> onContinueClick(view));
    }

    private void onCloseClick(View view) {
        dialog.dismiss();
        EventTracker.track(context,"close_dialog_payment_method_deposit");
    }

    /**
     * Does not check for a selection; it relies on setupMethodList having set selectedMethod.
     */
    private void onContinueClick(View view) {
        requestPayment();
        EventTracker.track(context,"continue_dialog_payment_method_deposit");
    }

    /**
     * Taps on disabled rows are ignored. Otherwise the adapter records the position, the selection
     * is read back from it, and the list is redrawn to move the highlight.
     */
    private void onMethodSelected(AdapterView<?> adapterView, View view, int index, long l) {
        if (view.isEnabled()) {
            methodAdapter.setSelectedPosition(index);
            selectedMethod = methodAdapter.getSelectedItem();
            methodAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Sends the client's VERSION_NO. A success with no currencies or no methods returns without a
     * message, so the user sees only the loading spinner close.
     */
    private void loadAmountList() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("versionNo", String.valueOf(CashInNewAct.VERSION_NO));
        HttpHelper.enqueueWithParams("/app/recharge/amount/list/v3", params, new JsonCallback<RechargeConfig2>() {

            @Override
            protected boolean runOnMainThread() {
                return true;
            }

            @Override
            public void onResult(HttpResponse<RechargeConfig2> response) {
                ((BaseActivity)context).dismissLoading();

                if (response == null) {
                    ((BaseActivity)context).showToastResource(R.string.s1_25);
                } else if (response.isSuccess()) {

                    RechargeConfig2 list = response.getData();
                    if (list == null || list.getCurrencys() == null || list.getCurrencys().isEmpty() ||  list.getCurrencys().get(0).getList() == null || list.getCurrencys().get(0).getList().isEmpty()) {
                        return;
                    }
                    payMethods = list.getCurrencys().get(0).getList();
                    callback =list.getCallback();
                    promptList =list.getResultUrls();
                    currency = list.getCurrencys().get(0).getCurrency();
                    setupMethodList();
                    showDialog();

                } else {
                    ((BaseActivity)context).showToast(response.getErrorInfo());
                }

            }
        });

    }

    /**
     * Replaces the adapter on each call and preselects the first method, so payMethods must be
     * non-empty. Outside portrait, ListUtils.setListHeight is called with 3 to limit the list's
     * height.
     */
    public void setupMethodList() {
        methodAdapter = new RechargeTypeAdapter(context, 0, payMethods);
        methodList.setAdapter(methodAdapter);
        if (((Activity)context).getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            ListUtils.setListHeight(context, methodList, 3);
        }

        selectedMethod = payMethods.get(0);
        methodList.setOnItemClickListener((parent, view, position, id) ->
                onMethodSelected(parent, view, position, id));
    }

    /**
     * With exactly one method, clicking continue sends requestPayment at once and the dialog is
     * never shown. With zero or several methods, the dialog is shown with the WindowUtils calls
     * before and after show.
     */
    public void showDialog() {

        // with only one method, skip the dialog and pay directly
        if (payMethods != null && payMethods.size() == 1) {
            continueButton.performClick();
        } else {
            WindowUtils.beforeShow(dialog.getWindow());
            dialog.show();
            WindowUtils.hideSystemUi(dialog.getWindow());
            WindowUtils.afterShow(dialog.getWindow());
        }
    }

    public void setCallback(String callback) {
        this.callback = callback;
    }

    /**
     * Kept only so a successful payment can close this outer dialog if it is still showing.
     */
    public void setCashInDialog(Dialog dialog) {
        this.cashInDialog = dialog;
    }

    /**
     * Returns this so the call can be chained; it only stores the id that setupDialog reads.
     */
    public RechargeMethodDialog setLayoutId(int layoutId) {
        this.layoutId = layoutId;
        return this;
    }
}
