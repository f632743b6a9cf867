/*
 * Shows a non-cancelable dialog for one pending recharge record, with its payment methods, a
 * countdown to expiry and a deposit button that requests a hosted payment page for the record's
 * amount. The constructor builds the dialog and binds it at once. Binding preselects the first
 * payment method, and row clicks replace that choice. requestPayment reads the record, the chosen
 * method and source, then dismisses the dialog. It then opens the web payment screen or sends the
 * server error code to a follow-up screen, a support-chat dialog, a verification prompt or a
 * toast. unpaidRecharge, paymentMethod and source feed both the request parameters and every
 * follow-up screen.
 */
package com.brilaria.fastxtrend.module.funds.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import verification.ProfileReviewType;

import com.brilaria.fastxtrend.app.AppConfig;
import com.brilaria.fastxtrend.base.BaseActivity;
import com.brilaria.fastxtrend.config.ApiRequestHelper;
import com.brilaria.fastxtrend.dao.UserDao;
import com.brilaria.fastxtrend.module.funds.activity.CashInGiftPackAct;
import com.brilaria.fastxtrend.module.funds.activity.CashInInfoWriteAct;
import com.brilaria.fastxtrend.module.funds.activity.CashInNewActV2;
import com.brilaria.fastxtrend.module.funds.activity.RechargeWebAct;
import com.brilaria.fastxtrend.module.funds.adapter.RechargeTypeToBePaidAdapter;
import com.brilaria.fastxtrend.module.funds.entity.RechargeBonus;
import com.brilaria.fastxtrend.module.funds.entity.RechargePayMethod;
import com.brilaria.fastxtrend.module.funds.entity.CashoutResponse;
import com.brilaria.fastxtrend.module.im.EChatOnlineHelper;
import com.brilaria.fastxtrend.module.me.activity.AboutYouAct;
import com.brilaria.fastxtrend.module.me.activity.AddEmailAct;
import com.brilaria.fastxtrend.module.me.activity.AddEmailLandscapeAct;
import com.brilaria.fastxtrend.module.me.activity.BindMobileAct;
import com.brilaria.fastxtrend.module.me.activity.CreatePwdAct;
import com.brilaria.fastxtrend.module.me.entity.UserInfo;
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
import com.brilaria.fastxtrend.tools.OpenActivityUtil;
import com.brilaria.fastxtrend.tools.StringUtils;
import com.brilaria.fastxtrend.tools.TextCountDownTimer;
import com.brilaria.fastxtrend.tools.TimeUtils;
import com.brilaria.fastxtrend.view.ListViewForScrollView;
import com.brilaria.trade211.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import listener.ViewClickListener;
import tracking.DepositEmailSource;

public class UnpaidDepositDialog {

    /**
     * Created once in the constructor and never replaced. It is dismissed by the close icon and by
     * every response to the first payment request.
     */
    private final Dialog dialog;
    /**
     * The pending record behind every label, tracking event and request parameter. When it is
     * null, bindViews returns before any deposit or row listener exists.
     */
    private RechargeBonus unpaidRecharge;
    /**
     * Null until bindViews finds a non-empty method list. From then on it holds the first method
     * or the last enabled row the user tapped.
     */
    private RechargePayMethod paymentMethod;
    /**
     * Sent as "<source>_unpaid" in the first request and to the follow-up screens. The continue
     * request in the 72019–72024 dialog sends it without the suffix.
     */
    private String source;
    /**
     * Hosts the loading indicator, toasts, tracking and every screen launch. requestPayment also
     * sets its pendingReturn flag before opening the web payment screen.
     */
    BaseActivity activity;


    /**
     * Binding runs inside the constructor, so the list, labels, listeners and countdown are all
     * set up before showDialog is called. The countdown starts even if the dialog is never shown.
     */
    public UnpaidDepositDialog(BaseActivity context, RechargeBonus rechargeUnpaidObj, String source)
    {
        this.activity = context;
        this.unpaidRecharge = rechargeUnpaidObj;
        this.source = source;

        dialog = new Dialog(context, R.style.dialog_trade);
        dialog.setContentView(R.layout.dialog_cashin_to_be_paid);
        DialogToastUtils.applyDialogWidth(context, dialog.getWindow(), R.dimen.margin_327dp, true);
        // Back presses and outside taps do not close it. Only the close icon or a payment response
        // dismisses it.
        dialog.setCancelable(false);
        bindViews(dialog);
    }

    /**
     * Needs paymentMethod to be non-null, and the deposit button is the only caller, so bindViews
     * must have found methods. Example: source "banner", currency "USD", record id 57 and pay type
     * 3 send methodId "3", currency "USD", rechargeSource "banner_unpaid", parentId "57" and
     * dollarContinue "1".
     */
    private void requestPayment()
    {

        // Every result, including a null response, dismisses this indicator as the first step of
        // the callback.
        activity.showDefaultLoading();
        // 调用API获取支付链接
        Map<String, String> params = new HashMap<>();
        params.put("amount", unpaidRecharge.getAmountStr());
        params.put("methodId", String.valueOf(paymentMethod.getPayType()));
        // An empty or missing currency leaves the parameter out, so the server receives no
        // currency key.
        if (!StringUtils.isEmpty(unpaidRecharge.getCurrency())) {
            params.put("currency", unpaidRecharge.getCurrency());
        }
        if (StringUtils.isNotEmpty(source)) {
            params.put("rechargeSource", source + "_unpaid");
        }

        // An id of 0 counts as no parent record, so parentId is omitted rather than sent as "0".
        if(unpaidRecharge.getId()!=0)
        {
            params.put("parentId",""+unpaidRecharge.getId());
        }

        params.put("dollarContinue", "1");
        // handlesErrors returns true, so failed responses reach onResult here and are routed
        // through the error-code chain below.
        HttpHelper.enqueueWithParams("/app/recharge/pay/h5/v2", params, new JsonCallback<CashoutResponse>() {
            @Override
            public void onResult(HttpResponse<CashoutResponse> response) {
                activity.dismissLoading();
                // The dialog closes before any branch runs, so follow-up screens and guide dialogs
                // open without it behind them. It stays closed even when the request fails.
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
                // A null response only dismisses the loading indicator and the dialog.
                if (response != null) {
                    if (response.isSuccess() && response.getData() != null) {
                        CashoutResponse cashoutResponse = response.getData();
                        // Set before the web screen opens so the host activity can tell, once it
                        // resumes, that a payment page was opened.
                        activity.pendingReturn = true;

                        // The order number goes into a static field on the host's own class. Hosts
                        // that are neither of these two classes keep no order number.
                        if(cashoutResponse.getTipModel()!=null)
                        {
                            if(activity instanceof CashInNewActV2){
                                CashInNewActV2.lastOrderNum = cashoutResponse.getTipModel().getOrderNum();
                            }else if(activity instanceof CashInGiftPackAct){
                                CashInGiftPackAct.lastOrderNum = cashoutResponse.getTipModel().getOrderNum();
                            }
                        }
                        // The last argument is a new empty list on every call.
                        RechargeWebAct.openRechargeFromActivity(activity, cashoutResponse.getUrl(), cashoutResponse.getCallback(), cashoutResponse.getTipModel(),new ArrayList<>());
                    } else {
                        // The shared helper gets the code first. When it returns true, no branch
                        // below runs. After that, codes are matched in order: 10052 opens the
                        // personal-information page with the same amount, method, currency, parent
                        // id and suffixed source.
                        if (ApiRequestHelper.handleErrorResult(activity, response.getErrorCode(), response.getErrorInfo())) {


                        }else if ("10052".equals(response.getErrorCode())) {
                            // 调用个人信息保存页
                            CashInInfoWriteAct.start(activity, unpaidRecharge.getAmountStr(), paymentMethod.getPayName(), String.valueOf(paymentMethod.getPayType()), unpaidRecharge.getCurrency(), ""+unpaidRecharge.getId(),StringUtils.isNotEmpty(source) ? source+"_unpaid" : "",null,true, null);
                        }else if ("72000".equals(response.getErrorCode())) {
                            // Opens the profile page carrying the full recharge context: amount,
                            // pay type, currency, record id and suffixed source, with entry tag
                            // "ay_deposit".
                            AboutYouAct.startWithRecharge(activity,unpaidRecharge.getAmountStr(),paymentMethod.getPayType()+"",unpaidRecharge.getCurrency(),"",""+unpaidRecharge.getId(),"",StringUtils.isNotEmpty(source) ? source +"_unpaid" : "",null,true, null, "ay_deposit");
                        }else if ("10107".equals(response.getErrorCode())) {
                            //绑定手机号
                            BindMobileAct.launchWithSwitch(activity, true);
                        }else if ("10108".equals(response.getErrorCode())) {
                            //设置登录密码
                            UserInfo userInfo = UserDao.getInstance().getCurrentUser();
                            // With no current user stored, nothing opens and the error gives no
                            // visible result.
                            if(userInfo != null) {
                                CreatePwdAct.startFromBind(activity, userInfo.getTelCode(), userInfo.getMobileNum(), true);
                            }
                        }else if ("10071".equals(response.getErrorCode())) {
                            // Shows the server's own message, and confirming opens support chat.
                            // Cancelling does nothing.
                            DialogToastUtils.showAuthGuideDialogSimple(activity,
                                    response.getErrorInfo(),
                                    activity.getString(R.string.s2_158), new DialogToastUtils.DialogResultCallback() {

                                        @Override
                                        public void onConfirm(Object data) {
                                            EChatOnlineHelper.getInstance().openChatFromLogin(activity);
                                        }

                                        @Override
                                        public void onCancel() {
                                        }
                                    }).show();
                        }else if ("10070".equals(response.getErrorCode())) {
                            // Uses fixed string resources instead of the server message.
                            // Confirming opens support chat.
                            DialogToastUtils.showAuthGuideDialog(activity,
                                    activity.getString(R.string.s4_129),
                                    activity.getString(R.string.s2_158),
                                    activity.getString(R.string.s4_41), new DialogToastUtils.DialogResultCallback() {

                                        @Override
                                        public void onConfirm(Object data) {
                                            EChatOnlineHelper.getInstance().openChatFromLogin(activity);
                                        }

                                        @Override
                                        public void onCancel() {
                                        }
                                    }).show();
                        }else if ("72010".equals(response.getErrorCode())) {
                            // The static email source is set before launch so the email screen can
                            // read it. The Intent is built from the top activity but started from
                            // the host with request code 4097, so the result returns to the host.
                            DepositEmailSource.emailSource = "deposit_email_email";
                            Intent addEmail = new Intent(BaseActivity.getTopActivity(),AddEmailLandscapeAct.class);
                            addEmail.putExtra("source",AddEmailAct.sourceDeposit);
                            addEmail.putExtra("sourceOfEntry","deposit_email_email");
                            activity.startActivityForResult(addEmail, 4097);
                        }else if ("60003".equals(response.getErrorCode())) {
                            // The cancel label is empty and both callbacks do nothing, so this
                            // dialog only shows the server message.
                            DialogToastUtils.showAuthGuideDialog(activity,
                                    response.getErrorInfo(),
                                    activity.getString(R.string.s8_76),
                                    "", new DialogToastUtils.DialogResultCallback() {

                                        @Override
                                        public void onCancel() {
                                        }

                                        @Override
                                        public void onConfirm(Object data) {
                                        }
                                    }).show();
                        }else if ("50054".equals(response.getErrorCode())) {
                            // Attached to whatever activity is on top. On confirm the top activity
                            // is read again, and chat opens only if that activity is alive and is
                            // a BaseActivity.
                            DialogToastUtils.showAuthGuideDialog(BaseActivity.getTopActivity(),
                                    response.getErrorInfo(),
                                    activity.getString(R.string.s2_158),
                                    activity.getString(R.string.s4_41), new DialogToastUtils.DialogResultCallback() {

                                        @Override
                                        public void onCancel() {
                                        }

                                        @Override
                                        public void onConfirm(Object data) {
                                            Activity topActivity = BaseActivity.getTopActivity();
                                            if(ActivityUtils.isAlive(topActivity)) {
                                                if(topActivity instanceof BaseActivity) {
                                                    EChatOnlineHelper.getInstance().openChatFromLogin((BaseActivity) topActivity);
                                                }
                                            }
                                            
                                        }
                                    }).show();
                        }else if("72019".equals(response.getErrorCode()) ||
                                "72020".equals(response.getErrorCode()) ||
                                "72021".equals(response.getErrorCode()) ||
                                "72022".equals(response.getErrorCode()) ||
                                "72023".equals(response.getErrorCode()) ||
                                "72024".equals(response.getErrorCode())) {

                            // Each of these six codes needs an amount in the response data to
                            // build the prompt. Without one, the message falls back to a toast.
                            if(response.getData()!=null && !StringUtils.isEmpty(response.getData().getAmount()) ) {

                                EventTracker.track(activity,"deposit_no_kyc_popups_show");
                                String confirmStr =  activity.getString(R.string.s5_73);
                                if("72021".equals(response.getErrorCode())){
                                    confirmStr =  activity.getString(R.string.s5_73);
                                }

                                // The prompt shows the server message and the returned amount,
                                // formatted with the app-wide currency. Confirming pays that
                                // amount anyway, and cancelling goes to the verification step that
                                // matches the code.
                                DialogToastUtils.showAuthGuideDialog(activity,
                                        response.getErrorInfo(),
                                        activity.getString(R.string.s5_36,
                                                NumberUtils.formatLocalized(response.getData().getAmount()),
                                                AppConfig.getInstance().getCurrency()),
                                        confirmStr,
                                        new DialogToastUtils.DialogResultCallback() {

                                            @Override
                                            public void onConfirm(Object data) {//继续充值

                                                EventTracker.track(activity,"deposit_no_kyc_popups_deposit");
                                                // 调用API获取支付链接
                                                Map<String, String> params = new HashMap<>();
                                                // The continue request differs from the first one:
                                                // it sends the server-returned amount, omits
                                                // parentId, and sends source unsuffixed as both
                                                // rechargeSource and buySource. Example: source
                                                // "banner" sends "banner" in both.
                                                params.put("amount", response.getData().getAmount());
                                                params.put("methodId", String.valueOf(paymentMethod.getPayType()));
                                                if (!StringUtils.isEmpty(unpaidRecharge.getCurrency())) {
                                                    params.put("currency", unpaidRecharge.getCurrency());
                                                }
                                                if (StringUtils.isNotEmpty(source)) {
                                                    params.put("rechargeSource", source);
                                                    params.put("buySource", source);
                                                }

                                                params.put("dollarContinue", "1");
                                                // No loading indicator is shown for this request,
                                                // and its errors are not routed through the code
                                                // chain.
                                                HttpHelper.enqueueWithParams("/app/recharge/pay/h5/v2", params, new JsonCallback<CashoutResponse>() {

                                                    @Override
                                                    public void onResult(HttpResponse<CashoutResponse> response) {
                                                        // A null response is ignored without feedback. Any
                                                        // other failure shows the server's error text as a
                                                        // toast.
                                                        if (response == null) {
                                                            return;
                                                        }
                                                        if (response.isSuccess() && response.getData() != null) {
                                                            CashoutResponse responseData = response.getData();
                                                            activity.pendingReturn = true;
                                                            RechargeWebAct.openRechargeFromActivity(activity, responseData.getUrl(), responseData.getCallback(), responseData.getTipModel(),new ArrayList<>());
                                                        }else{
                                                            activity.showToast(response.getErrorInfo());
                                                        }
                                                    }
                                                });
                                            }

                                            @Override
                                            public void onCancel() {//去認證

                                                EventTracker.track(activity,"deposit_no_kyc_popups_go");
                                                // Each branch sets the matching static source on
                                                // DepositEmailSource before opening its screen, so
                                                // that screen can read where it was entered from.
                                                if ("72019".equals(response.getErrorCode())){
                                                    DepositEmailSource.poiSource = "poi_deposit";
                                                    FVPoiFirstAct.startWithSource(activity,"poi_deposit");
                                                }else if ("72020".equals(response.getErrorCode())) {
                                                    DepositEmailSource.porSource = "por_deposit";
                                                    FVPorFirstAct.start(activity,"por_deposit");
                                                }else if ("72021".equals(response.getErrorCode())) {
                                                    OpenActivityUtil.openPath(activity, "sourceOfFinance");
                                                }else if ("72022".equals(response.getErrorCode())) {
                                                    DepositEmailSource.aboutYouSource="ay_deposit";
                                                    // With a record, opens the profile page with the
                                                    // same recharge context as the 72000 branch.
                                                    // Otherwise it opens the profile completion entry.
                                                    if(unpaidRecharge!=null) {
                                                        AboutYouAct.startWithRecharge(activity,unpaidRecharge.getAmountStr(),paymentMethod.getPayType()+"",unpaidRecharge.getCurrency(),"",""+unpaidRecharge.getId(),"",StringUtils.isNotEmpty(source) ? source +"_unpaid" : "",null,true, null, "ay_deposit");
                                                    }else{
                                                        AboutYouAct.startWithCompleteEntry(activity,false,"ay_deposit");
                                                    }
                                                }
                                                else if("72023".equals(response.getErrorCode())) {
                                                    DepositEmailSource.poiSource = "poi_deposit";
                                                    // 72023 opens the review screen with STATUS_1 and
                                                    // 72024 with STATUS_2, each with its own source tag.
                                                    FvProfileReviewAct.startWithSource(activity, ProfileReviewType.STATUS_1,"poi_deposit");
                                                }
                                                else if("72024".equals(response.getErrorCode())) {
                                                    DepositEmailSource.porSource = "por_deposit";
                                                    FvProfileReviewAct.startWithSource(activity, ProfileReviewType.STATUS_2, "por_deposit");
                                                }
                                            }
                                        }).show();
                            }else{
                                activity.showToast(response.getErrorInfo());
                            }


                        } else if ("72026".equals(response.getErrorCode())) {
                            // Shown as a toast only, with no dialog or navigation.
                            activity.showToast(response.getErrorInfo());

                        } else {
                            // 显示错误信息
                            if ("72001".equals(response.getErrorCode())
                                    || "72002".equals(response.getErrorCode())
                                    || "72003".equals(response.getErrorCode())
                                    || "72004".equals(response.getErrorCode())
                                    || "72007".equals(response.getErrorCode())
                            ) {
                                // Codes 72001, 72002, 72003, 72004 and 72007 share one guide
                                // dialog. Only the tracking events and the confirm destination
                                // depend on the code.
                                String confirmStr =  activity.getString(R.string.s5_73);

                                if("72007".equals(response.getErrorCode())){
                                    confirmStr =  activity.getString(R.string.s5_73);
                                }

                                // Show events are tracked only for 72001, 72003 and 72007. 72002
                                // and 72004 track nothing.
                                if("72001".equals(response.getErrorCode())){
                                    EventTracker.track(activity,"deposit_no_poi_popups_show");
                                }else if("72002".equals(response.getErrorCode())){

                                }else if("72003".equals(response.getErrorCode())){
                                    EventTracker.track(activity,"deposit_no_por_popups_show");
                                }else if("72004".equals(response.getErrorCode())){

                                }else if("72007".equals(response.getErrorCode())){
                                    EventTracker.track(activity,"deposit_no_sof_popups_show");
                                }

                                // The server message is the body text. Confirm navigates, and
                                // cancel only records tracking.
                                DialogToastUtils.showAuthGuideDialog(activity,
                                        response.getErrorInfo(),
                                        confirmStr,
                                        activity.getString(R.string.s4_41), new DialogToastUtils.DialogResultCallback() {

                                            @Override
                                            public void onConfirm(Object data) {
                                                // 72001 opens the POI page with an email source,
                                                // 72002 the review screen with STATUS_1, 72003 the
                                                // POR page, 72004 the review screen with STATUS_2
                                                // and 72007 the sourceOfFinance path. Go events are
                                                // tracked only for 72001, 72003 and 72007.
                                                if ("72001".equals(response.getErrorCode())) {
                                                    // 跳转 POI 页
                                                    FVPoiFirstAct.startWithEmail(activity,"poi_deposit","email_deposit_poi_email");
                                                    EventTracker.track(activity,"deposit_no_poi_popups_go");

                                                } else if ("72002".equals(response.getErrorCode())) {
                                                    // 跳转 POI 审核页
                                                    FvProfileReviewAct.start(activity, ProfileReviewType.STATUS_1);

                                                } else if ("72003".equals(response.getErrorCode())) {
                                                    // 跳转 POR 页
                                                    FVPorFirstAct.start(activity,"por_deposit");
                                                    EventTracker.track(activity,"deposit_no_por_popups_go");

                                                } else if ("72004".equals(response.getErrorCode())) {
                                                    // 跳转 POR 审核页
                                                    FvProfileReviewAct.start(activity, ProfileReviewType.STATUS_2);
                                                }else if ("72007".equals(response.getErrorCode())) {
                                                    //sof
                                                    OpenActivityUtil.openPath(activity, "sourceOfFinance");
                                                    EventTracker.track(activity,"deposit_no_sof_popups_go");
                                                }
                                            }

                                            @Override
                                            public void onCancel() {//暂不执行

                                                // Later events are tracked for 72001, 72003 and
                                                // 72007. Dismissing for 72002 or 72004 records
                                                // nothing.
                                                if ("72001".equals(response.getErrorCode())) {
                                                    EventTracker.track(activity,"deposit_no_poi_popups_later");
                                                } else if ("72002".equals(response.getErrorCode())) {

                                                } else if ("72003".equals(response.getErrorCode())) {

                                                    EventTracker.track(activity,"deposit_no_por_popups_later");
                                                } else if ("72004".equals(response.getErrorCode())) {

                                                } else if ("72007".equals(response.getErrorCode())) {
                                                    EventTracker.track(activity,"deposit_no_sof_popups_later");
                                                }
                                            }
                                        }).show();
                            } else {
                                // Any code not matched above shows the server error text as a
                                // toast.
                                activity.showToast(response.getErrorInfo());
                            }
                        }
                    }
                }
            }

            @Override
            protected boolean handlesErrors() {
                // Returning true hands failed responses to onResult instead of leaving them to the
                // default error handling.
                return true;
            }
        });
    }

    /**
     * Runs once from the constructor. It fills the dialog from unpaidRecharge, picks the starting
     * payment method, wires the deposit, row and close actions, and starts the expiry countdown.
     */
    private void bindViews(Dialog dialog)
    {
        ImageView ivClose = dialog.findViewById(R.id.iv_close);
        View llRight = dialog.findViewById(R.id.ll_right);
        TextView tvTitle = dialog.findViewById(R.id.tv_title);
        TextView tvTime = dialog.findViewById(R.id.tv_time);
        TextView tv_hour = dialog.findViewById(R.id.tv_hour);
        TextView tv_minute = dialog.findViewById(R.id.tv_minute);
        TextView tv_second = dialog.findViewById(R.id.tv_second);
        TextView tvAmount = dialog.findViewById(R.id.tv_amount);
        TextView tvGiveAmount = dialog.findViewById(R.id.tv_give_amount);
        // A list view made to sit inside a scroll view. Its height is set right after the adapter
        // is attached.
        ListViewForScrollView rvMethod = dialog.findViewById(R.id.rv_payment_method);
        View llDeposit = dialog.findViewById(R.id.ll_deposit);
        TextView tvDeposit = dialog.findViewById(R.id.tv_deposit);
        TextView tvDepositGiveAmount = dialog.findViewById(R.id.tv_deposit_give_amount);
        // With no record or no payment methods, binding stops before the deposit and tracked close
        // listeners are set, and the close icon only dismisses. requestPayment therefore cannot run
        // while paymentMethod is still null.
        ivClose.setOnClickListener(v -> dialog.dismiss());
        if(unpaidRecharge==null){ return;}

        if(unpaidRecharge!=null)
        {
            if(unpaidRecharge.getMethodIdList()==null || unpaidRecharge.getMethodIdList().size()==0){ return; }
        }

        List<RechargePayMethod> list = unpaidRecharge.getMethodIdList();

        RechargeTypeToBePaidAdapter adapter= new RechargeTypeToBePaidAdapter(activity, 0,list);
        rvMethod.setAdapter(adapter);
        ListUtils.setListHeight(activity,rvMethod, 3);
        // Preselecting the first method lets the deposit button work even if the user never taps a
        // row.
        paymentMethod = list.get(0);

        // 设置 ListView 的条目点击事件
        rvMethod.setOnItemClickListener((parent, view, position, id) -> {
            // Row taps are passed to onPaymentMethodSelected, which ignores disabled rows.
            onPaymentMethodSelected(adapter, parent, view, position, id);
        });
        // The symbol is put in front of the localized amount. Example: symbol "$" and amount
        // "1000" give "$" followed by the localized form of "1000".
        tvAmount.setText(unpaidRecharge.getSymbol()+NumberUtils.formatLocalized(unpaidRecharge.getAmountStr()));
        tvGiveAmount.setText(unpaidRecharge.getGiveEwalletDesc());
        // Whether the bonus description is empty decides the "_non" or "_credit" suffix. The show,
        // pay and close events all repeat this same split.
        if(StringUtils.isEmpty(unpaidRecharge.getGiveEwalletDesc()))
        {
            EventTracker.track(activity,"deposit_page_unpaid_show_non");
        }else{
            EventTracker.track(activity,"deposit_page_unpaid_show_credit");
        }

        tvDeposit.setText(unpaidRecharge.getButtonDesc());

        // With no suffix text the view is removed from the layout rather than left blank.
        if(StringUtils.isEmpty(unpaidRecharge.getButtonSuffixDesc())) {
            tvDepositGiveAmount.setVisibility(View.GONE);
        }else{
            tvDepositGiveAmount.setVisibility(View.VISIBLE);
            tvDepositGiveAmount.setText(unpaidRecharge.getButtonSuffixDesc());
        }
        llDeposit.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View v) {

                if(StringUtils.isEmpty(unpaidRecharge.getGiveEwalletDesc()))
                {
                    EventTracker.track(activity,"deposit_page_unpaid_pay_non");
                }else{
                    EventTracker.track(activity,"deposit_page_unpaid_pay_credit");
                }

                // 开始
                requestPayment();
            }
        });
        // Expire times of 1000 or less start no countdown, so the hour, minute and second views
        // keep their layout defaults.
        if(unpaidRecharge.getExpireTime()>1000) {
            TextCountDownTimer timerText = new TextCountDownTimer(activity, tvTime, unpaidRecharge.getExpireTime(), 1000) {
                @Override
                public String formatTick(int time) {
                    // Each tick's remaining time is split into parts written to three separate
                    // views. An empty string is returned because tvTime itself shows no digits.
                    String[] stringTimes = TimeUtils.splitDuration(time);
                    // With fewer than three parts, the views keep the previous tick's values.
                    if (stringTimes.length >= 3) {
                        tv_hour.setText(stringTimes[0]);
                        tv_minute.setText(stringTimes[1]);
                        tv_second.setText(stringTimes[2]);
                    }
                    return "";
                }

                @Override
                public void onFinish() {
                    super.onFinish();
                    // On finish all three fields show "00", whatever the last tick displayed.
                    tv_hour.setText("00");
                    tv_minute.setText("00");
                    tv_second.setText("00");
                }
            };
            // Ticking and finished states use the same color, so expiry changes only the digits.
            timerText.setTickColor(R.color.color_6D778B).setFinishColor(R.color.color_6D778B);
            timerText.start();
        }

        // Replaces the plain dismiss listener set before the early returns. Once the record is
        // bound, closing also records the non or credit close event.
        ivClose.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View v) {

                if(StringUtils.isEmpty(unpaidRecharge.getGiveEwalletDesc()))
                {
                    EventTracker.track(activity,"deposit_page_unpaid_x_non");
                }else{
                    EventTracker.track(activity,"deposit_page_unpaid_x_credit");
                }
                dialog.dismiss();
            }
        });

        llRight.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View v) {

            }
        });
    }

    // Selects the clicked payment method if its row is enabled
    private void onPaymentMethodSelected(RechargeTypeToBePaidAdapter adapter, AdapterView<?> parent, View view, int position, long id) {
        // A tap on a disabled row leaves the earlier choice in place.
        if(view.isEnabled()) {
            // The new position is stored before the item is read. notifyDataSetChanged then
            // redraws the rows so the selection indicator moves.
            adapter.setSelectedPosition(position);
            paymentMethod = adapter.getSelectedItem();
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * dialog is assigned in the constructor, and a dialog that is already showing is left as is,
     * so repeated calls show it only once.
     */
    public void showDialog()
    {
        if(dialog!=null && !dialog.isShowing())
        dialog.show();
    }

}
