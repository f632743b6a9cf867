/*
 * Builds a modal offer dialog that shows one or two recharge options from a RetainDialogData and
 * turns taps into recharge requests or navigation. The constructor sizes the dialog from the host
 * activity's type, initViews looks up the views, and bindData fills the option cards and wires the
 * click handlers; show then displays it. A deposit button tap calls requestRecharge, which posts
 * the chosen option to the recharge endpoint and then either opens the payment web page or sends
 * the error code to a follow-up screen or dialog. The secondary text link instead passes the
 * option's package id to a recharge screen through EventBus events, intent extras or a newly
 * launched CashInNewAct, depending on the host. Closing the dialog can chain into a
 * RechargeRetainDialog when the data carries a retain model.
 */
package com.brilaria.fastxtrend.module.funds.util;

import android.app.Dialog;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.brilaria.fastxtrend.app.AppConfig;
import com.brilaria.fastxtrend.base.BaseActivity;
import com.brilaria.fastxtrend.config.ApiRequestHelper;
import com.brilaria.fastxtrend.dao.UserDao;
import com.brilaria.fastxtrend.module.funds.activity.CashInGiftPackAct;
import com.brilaria.fastxtrend.module.funds.activity.CashInGiftPackVerticalAct;
import com.brilaria.fastxtrend.module.funds.activity.CashInInfoWriteAct;
import com.brilaria.fastxtrend.module.funds.activity.CashInNewAct;
import com.brilaria.fastxtrend.module.funds.activity.CashInNewActV2;
import com.brilaria.fastxtrend.module.funds.activity.CashInNewActV3;
import com.brilaria.fastxtrend.module.funds.activity.CashInVerticalAct;
import com.brilaria.fastxtrend.module.funds.activity.RechargeWebAct;
import com.brilaria.fastxtrend.module.funds.entity.CashoutResponse;
import com.brilaria.fastxtrend.module.funds.entity.RechargeOption;
import com.brilaria.fastxtrend.module.funds.entity.RetainDialogData;
import com.brilaria.fastxtrend.module.funds.event.PackageSourceEvent;
import com.brilaria.fastxtrend.module.me.activity.AboutYouAct;
import com.brilaria.fastxtrend.module.me.activity.BindMobileAct;
import com.brilaria.fastxtrend.module.me.activity.CreatePwdAct;
import com.brilaria.fastxtrend.module.me.entity.UserInfo;
import com.brilaria.fastxtrend.module.optiontrade.activity.OptionTradeMainAct;
import com.brilaria.fastxtrend.module.optiontrade.event.OptionTradeEvent2;
import com.brilaria.fastxtrend.module.timer.CountDownHelper;
import com.brilaria.fastxtrend.net.http.HttpHelper;
import com.brilaria.fastxtrend.net.http.HttpResponse;
import com.brilaria.fastxtrend.net.http.JsonCallback;
import com.brilaria.fastxtrend.tools.EventTracker;
import com.brilaria.fastxtrend.tools.StringUtils;
import com.brilaria.fastxtrend.tools.WindowUtils;
import com.brilaria.fastxtrend.view.RotateTextView;
import com.brilaria.trade211.R;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import listener.ViewClickListener;

public class RechargeGuideDialog {

    /**
     * Host activity. It supplies resources, loading and toast UI, and the instanceof checks that
     * choose layout size, success flags and navigation routes.
     */
    private BaseActivity activity;
    private Dialog dialog;
    /**
     * Source of every text, option and retain model shown here. A null value leaves the cards
     * unfilled and disables show.
     */
    private RetainDialogData dollarLeadTipInfo;
    private ImageView closeButton;
    private NestedScrollView scrollView;
    private TextView titleText;
    private View giftInfoLayout1;
    private View giftInfoRightLayout1;
    private TextView giftName1;
    private TextView giftPercentage1;
    private TextView creditText1;
    private RotateTextView cashInMark1;
    private TextView giftTop1;
    private TextView deposit1;
    private TextView depositSendRewards1;
    private TextView giftBottom1;
    private View giftLayout2;
    private View giftInfoLayout2;
    private View giftInfoRightLayout2;
    private TextView giftName2;
    private TextView giftPercentage2;
    private TextView creditText2;
    private TextView giftTop2;
    private TextView deposit2;
    private TextView depositSendRewards2;
    private TextView giftBottom2;
    private View bottomView;

    private RotateTextView cashInMark2;

    private CountDownHelper countdownTimer;
    boolean processing = false;
    /**
     * Chooses between the "buy_guide_..." and "buy_success_..." source strings sent with requests,
     * events and intent extras.
     */
    private boolean isOpenedFromApp;

    /**
     * Cleared only for CashInVerticalAct and CashInGiftPackVerticalAct hosts. It then selects the
     * 320dp width, the fixed 132dp button widths and the plain show path.
     */
    boolean isHorizontal = true;
    /**
     * Set by bindData to the number of option cards filled: 1 or 2, or left at 0 when the list is
     * null or empty.
     */
    int displayedCount = 0;

    /**
     * The order matters: the dialog and its content view must exist before initViews looks up
     * views, and initViews must finish before bindData writes into those views.
     */
    public RechargeGuideDialog(BaseActivity activity, RetainDialogData dollarLeadTipGiftObj,boolean isOpenedFromApp){
        this.activity = activity;
        this.dollarLeadTipInfo = dollarLeadTipGiftObj;
        this.isOpenedFromApp = isOpenedFromApp;
        this.dialog = new Dialog(activity,R.style.dialog_Translucent_NoTitle);
        // The show event is tracked at construction, so it is recorded even if show is never
        // called.
        EventTracker.track(activity, "buy_1_use_popup_show");
        // Default width is 400dp, for example in a landscape cash-in screen; vertical hosts switch
        // to 320dp just below.
        int dialogWidth = (int)activity.getResources().getDimension(R.dimen.margin_400dp);
        if (activity instanceof CashInVerticalAct || activity instanceof CashInGiftPackVerticalAct) {
            isHorizontal = false;
            dialogWidth = (int) activity.getResources().getDimension(R.dimen.margin_320dp);
        }
        dialog.setContentView(LayoutInflater.from(activity).inflate(R.layout.dialog_recharge_one_money_use_guide_one, null),
                new ViewGroup.LayoutParams(dialogWidth, ViewGroup.LayoutParams.WRAP_CONTENT));
        // With cancelable set to false, the back key and outside touches do not close the dialog,
        // so the close button and the card actions are the only ways out.
        dialog.setCancelable(false);
        // FLAG_LAYOUT_NO_LIMITS lets the dialog window extend past the screen's decor bounds.
        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        initViews();
        reserved();
        bindData();
    }


    /**
     * Sends the option's amount, method id, package id and the app currency as an async request.
     * The loading indicator stays up until onResult runs, even though the click handler has
     * already dismissed the dialog.
     */
    private void requestRecharge(RechargeOption rechargeMethod) {
        activity.showDefaultLoading();
        Map<String, String> map = new HashMap<>();
        map.put("amount", rechargeMethod.getAmount());
        map.put("methodId", String.valueOf(rechargeMethod.getMethodId()));
        map.put("currency", AppConfig.getInstance().getCurrency());
        map.put("packageId", rechargeMethod.getPackageId());
        // The request source follows isOpenedFromApp: true gives "buy_guide_deposit_button", false
        // gives "buy_success_deposit_button".
        String source = "";
        if(isOpenedFromApp) {
            source = "buy_guide_deposit_button";
        } else {
            source = "buy_success_deposit_button";
        }
        map.put("rechargeSource",source);
        map.put("dollarContinue", "1");
        map.put("buySource","");
        HttpHelper.enqueueWithParams("/app/recharge/pay/h5/v2", map, new JsonCallback<CashoutResponse>() {

            @Override
            public void onResult(HttpResponse<CashoutResponse> result) {
                activity.dismissLoading();
                if (result != null) {
                    if (result.isSuccess() && result.getData() != null) {
                        CashoutResponse item = result.getData();
                        // On success the payment page opens with the returned URL, callback and
                        // tip model, plus an empty list.
                        RechargeWebAct.openRechargeFromActivity(activity, item.getUrl(),item.getCallback(), item.getTipModel(),new ArrayList<>());
                        // The base pendingReturn flag is set for generic hosts. CashInNewActV2 and
                        // CashInVerticalAct set their own flag instead and clear the base one, so
                        // only one return handler is armed.
                        activity.pendingReturn = true;
                        if (activity instanceof CashInNewActV2) {
                            ((CashInNewActV2)activity).pendingRefresh2 = true;
                            activity.pendingReturn = false;
                        } else if (activity instanceof CashInVerticalAct) {
                            ((CashInVerticalAct)activity).pendingReturn2 = true;
                            activity.pendingReturn = false;
                        }
                    } else {
                        // The shared error handler gets the first chance; when it reports the
                        // error as handled, nothing else happens.
                        if (ApiRequestHelper.handleErrorResult(activity, result.getErrorCode(), result.getErrorInfo()))
                            return;

                        // When the failure response carries a guide model with two or more
                        // options, a RechargeGuideDialog2 is shown in place of any error-code
                        // routing.
                        if (result.getData() != null && result.getData().getDollarGuideModel() != null && result.getData().getDollarGuideModel().getList() != null &&
                                result.getData().getDollarGuideModel().getList().size() > 1) {
                            RechargeGuideDialog2 rechargeGuideDialog2 = new RechargeGuideDialog2(activity, result.getData().getDollarGuideModel());
                            rechargeGuideDialog2.show();
                            return;
                        }

                        // Each remaining known error code opens its own follow-up screen: 10107
                        // opens mobile binding, 10108 opens password creation for the current
                        // user, and only when one is logged in, 10052 opens the info form, and
                        // 72000 or 72022 open AboutYouAct. Any other code shows the server's error
                        // text as a toast.
                        if ("10107".equals(result.getErrorCode())) {
                            BindMobileAct.launch(activity);
                        } else if ("10108".equals(result.getErrorCode())) {
                            UserInfo user = UserDao.getInstance().getCurrentUser();
                            if (user != null)
                                CreatePwdAct.startFromBind(activity, user.getTelCode(), user.getMobileNum(), true);
                        } else if ("10052".equals(result.getErrorCode())){
                            CashInInfoWriteAct.startWithBuySource(activity,rechargeMethod.getAmount(),"",
                                    String.valueOf(rechargeMethod.getMethodId()),AppConfig.getInstance().getCurrency(),rechargeMethod.getPackageId(),
                                    "buy_guide_deposit_button","",null,true,null,"");
                        } else if ("72000".equals(result.getErrorCode()) || "72022".equals(result.getErrorCode())) {
                            // The static gift-pack state is set to 1 before AboutYouAct starts, so
                            // code that reads CashInNewAct.giftPackState later sees this value.
                            CashInNewAct.giftPackState = 1;
                            AboutYouAct.startForBuy(activity, rechargeMethod.getAmount(),
                                    String.valueOf(rechargeMethod.getMethodId()),
                                    AppConfig.getInstance().getCurrency(),
                                    rechargeMethod.getPackageId(),
                                    "buy_guide_deposit_button",
                                    "",
                                    true,
                                    null,
                                    "ay_deposit"
                            );
                        }
                        else
                            activity.showToast(result.getErrorInfo());
                    }
                } else {
                    // A null response falls back to a fixed string resource, since there is no
                    // error info to show.
                    activity.showToastResource(R.string.s1_25);
                }
            }

            // Returns true, which matches onResult's own handling of failed responses above.
            @Override
            protected boolean handlesErrors() {
                return true;
            }
        });
    }

    /**
     * Binds every card view from the inflated layout. Any id missing from the layout leaves its
     * field null and fails later in bindData.
     */
    private void initViews() {
        closeButton = dialog.findViewById(R.id.iv_close);
        scrollView = dialog.findViewById(R.id.sv);
        titleText = dialog.findViewById(R.id.tv_title);
        giftInfoLayout1 = dialog.findViewById(R.id.ll_gift_info_1);
        giftInfoRightLayout1 = dialog.findViewById(R.id.ll_gift_info_right_1);
        giftName1 = dialog.findViewById(R.id.tv_gift_name_1);
        giftPercentage1 = dialog.findViewById(R.id.tv_gift_percentage_1);
        creditText1 = dialog.findViewById(R.id.tv_credit_text_1);
        cashInMark1 = dialog.findViewById(R.id.rtv_cash_in_mark_1);
        giftTop1 = dialog.findViewById(R.id.tv_gift_top_1);
        deposit1 = dialog.findViewById(R.id.tv_deposit_1);
        depositSendRewards1 = dialog.findViewById(R.id.tv_deposit_send_rewards_1);
        giftBottom1 = dialog.findViewById(R.id.tv_gift_bottom_1);
        giftLayout2 = dialog.findViewById(R.id.ll_gift_2);
        giftInfoLayout2 = dialog.findViewById(R.id.ll_gift_info_2);
        giftInfoRightLayout2 = dialog.findViewById(R.id.ll_gift_info_right_2);
        giftName2 = dialog.findViewById(R.id.tv_gift_name_2);
        giftPercentage2 = dialog.findViewById(R.id.tv_gift_percentage_2);
        creditText2 = dialog.findViewById(R.id.tv_credit_text_2);
        cashInMark2 = dialog.findViewById(R.id.rtv_cash_in_mark_2);
        giftTop2 = dialog.findViewById(R.id.tv_gift_top_2);
        deposit2 = dialog.findViewById(R.id.tv_deposit_2);
        depositSendRewards2 = dialog.findViewById(R.id.tv_deposit_send_rewards_2);
        giftBottom2 = dialog.findViewById(R.id.tv_gift_bottom_2);
        bottomView = dialog.findViewById(R.id.view_bottom);
        // In vertical mode the four button text views get a fixed 132dp width. Their layout params
        // are changed in place and take effect at the next layout pass.
        if(!isHorizontal){
            ViewGroup.LayoutParams params = deposit1.getLayoutParams();
            ViewGroup.LayoutParams params1 = deposit2.getLayoutParams();
            ViewGroup.LayoutParams params2 = depositSendRewards1.getLayoutParams();
            ViewGroup.LayoutParams params3 = depositSendRewards2.getLayoutParams();
            params.width = (int)activity.getResources().getDimension(R.dimen.margin_132dp);
            params1.width = (int)activity.getResources().getDimension(R.dimen.margin_132dp);
            params2.width = (int)activity.getResources().getDimension(R.dimen.margin_132dp);
            params3.width = (int)activity.getResources().getDimension(R.dimen.margin_132dp);
        }
    }

    /**
     * Reports false when no dialog exists, instead of throwing.
     */
    public boolean isShowing(){
        return dialog != null ? dialog.isShowing() : false;
    }

    private void reserved() {

    }


    /**
     * Fills the first card, and the second card when the list has two or more entries; extra
     * entries beyond the second are ignored. It also installs layout listeners that split long
     * button text and match card heights, and it wires the four action views and the close button.
     * The close button is wired even when the data is null.
     */
    public void bindData() {
        if (dollarLeadTipInfo != null) {
            titleText.setText(dollarLeadTipInfo.getRow1());
            List<RechargeOption> options = dollarLeadTipInfo.getList();

            // With exactly one option, the second card is hidden and bottomView is shown.
            if (options != null && options.size() == 1) {
                giftName1.setText(options.get(0).getRow1());
                giftPercentage1.setText(options.get(0).getRow2());
                creditText1.setText(options.get(0).getRow3());
                giftTop1.setText(options.get(0).getRow4());
                giftBottom1.setText(options.get(0).getRow5());
                // A blank secondary button text leaves just the main text. Otherwise both are
                // joined and the secondary part is drawn smaller.
                if (StringUtils.isBlank(options.get(0).getButton2())) {

                    deposit1.setText(options.get(0).getButton1());
                } else {
                    SpannableString spannableString = new SpannableString(options.get(0).getButton1() + options.get(0).getButton2());
                    // The span covers only the secondary part, at 10dp because the size is given
                    // in dip. For example, "Deposit " plus "$1" spans characters 8 to 10.
                    spannableString.setSpan(new AbsoluteSizeSpan(10, true), options.get(0).getButton1().length(), (options.get(0).getButton1() + options.get(0).getButton2()).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    deposit1.setText(spannableString);

                }
                giftLayout2.setVisibility(View.GONE);

                if(options.get(0).getHot()){
                    cashInMark1.setVisibility(View.VISIBLE);
                }else{
                    cashInMark1.setVisibility(View.GONE);
                }

                bottomView.setVisibility(View.VISIBLE);

                displayedCount = 1;
            } else if (options != null && options.size() > 1) {
                giftName1.setText(options.get(0).getRow1());
                giftPercentage1.setText(options.get(0).getRow2());
                creditText1.setText(options.get(0).getRow3());
                giftTop1.setText(options.get(0).getRow4());
                giftBottom1.setText(options.get(0).getRow5());
                if(options.get(0).getHot()){
                    cashInMark1.setVisibility(View.VISIBLE);
                }else{
                    cashInMark1.setVisibility(View.GONE);
                }
                if (StringUtils.isBlank(options.get(0).getButton2())) {
                    deposit1.setText(options.get(0).getButton1());
                } else {
                    SpannableString spannableString = new SpannableString(options.get(0).getButton1() + options.get(0).getButton2());
                    spannableString.setSpan(new AbsoluteSizeSpan(10, true), options.get(0).getButton1().length(), (options.get(0).getButton1() + options.get(0).getButton2()).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    deposit1.setText(spannableString);

                }
                giftName2.setText(options.get(1).getRow1());
                giftPercentage2.setText(options.get(1).getRow2());
                creditText2.setText(options.get(1).getRow3());
                giftTop2.setText(options.get(1).getRow4());
                giftBottom2.setText(options.get(1).getRow5());
                if(options.get(1).getHot()){
                    cashInMark2.setVisibility(View.VISIBLE);
                }else{
                    cashInMark2.setVisibility(View.GONE);
                }
                if (StringUtils.isBlank(options.get(1).getButton2())) {
                    deposit2.setText(options.get(1).getButton1());
                } else {
                    SpannableString spannableString = new SpannableString(options.get(1).getButton1() + options.get(1).getButton2());
                    spannableString.setSpan(new AbsoluteSizeSpan(10, true), options.get(1).getButton1().length(), (options.get(1).getButton1() + options.get(1).getButton2()).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    deposit2.setText(spannableString);
                }
                // Runs once, after the second button is first laid out. If the joined text wraps
                // to more than one line, the button keeps only the main text and the secondary
                // text moves to its own view below; otherwise that view stays hidden. It then sets
                // the left info block's height to the right block's measured height, but skips
                // this while that height is still 0.
                deposit2.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        if (deposit2.getLineCount() > 1) {
                            deposit2.setText(options.get(1).getButton1());
                            depositSendRewards2.setText(options.get(1).getButton2());
                            depositSendRewards2.setVisibility(View.VISIBLE);
                        }else{
                            depositSendRewards2.setVisibility(View.GONE);
                        }

                        if(giftInfoRightLayout2.getMeasuredHeight() != 0) {
                            ViewGroup.LayoutParams params = giftInfoLayout2.getLayoutParams();
                            params.height = giftInfoRightLayout2.getMeasuredHeight();
                            giftInfoLayout2.setLayoutParams(params);
                        }
                        // Remove the listener to prevent being called multiple times
                        deposit2.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    }
                });

                displayedCount = 2;
            }

            // Performs the same one-time split and height matching for the first card. It is
            // installed whatever the option count, so with a single option the first card is still
            // adjusted.
            deposit1.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    if (deposit1.getLineCount() > 1) {
                        deposit1.setText(options.get(0).getButton1());
                        depositSendRewards1.setText(options.get(0).getButton2());
                        depositSendRewards1.setVisibility(View.VISIBLE);
                    }else{
                        depositSendRewards1.setVisibility(View.GONE);
                    }

                    if(giftInfoRightLayout1.getMeasuredHeight() != 0) {
                        ViewGroup.LayoutParams params = giftInfoLayout1.getLayoutParams();
                        params.height = giftInfoRightLayout1.getMeasuredHeight();
                        giftInfoLayout1.setLayoutParams(params);
                    }
                    // Remove the listener to prevent being called multiple times
                    deposit1.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            });

            EventTracker.track(activity, "");
            // Requests a recharge for the first option, then tracks the tap and dismisses the
            // dialog. The request's result arrives after the dialog is gone.
            deposit1.setOnClickListener(new ViewClickListener() {
                @Override
                public void onViewClick(View v) {
                    if (options != null && options.size() > 0) {
                        requestRecharge(dollarLeadTipInfo.getList().get(0));
                    }
                    EventTracker.track(activity, "buy_1_use_popup_deposit");
                    dialog.dismiss();
                }
            });

            // The secondary link on the first card dismisses the dialog first, then routes the
            // first option's package id by host type. A null first entry stops the routing, but
            // the tap is still tracked.
            giftBottom1.setOnClickListener(new ViewClickListener() {
                @Override
                public void onViewClick(View v) {
                    dialog.dismiss();
                    EventTracker.track(activity, "buy_1_use_popup_deposit_other");
                    if (options != null && options.size() > 0) {
                        if (dollarLeadTipInfo.getList().get(0) == null)
                            return;

                        // May be null. In that case each rechargeTab check below fails and the
                        // fallback launches CashInNewAct.
                        OptionTradeMainAct mainAct = BaseActivity.getOptionTradeMainAct();

                        // Gift-pack and V3 cash-in hosts receive a PackageSourceEvent with the
                        // package id and source instead of being navigated.
                        if(activity instanceof CashInGiftPackVerticalAct || activity instanceof CashInGiftPackAct || activity instanceof CashInNewActV3) {
                            String source = "";
                            if(isOpenedFromApp){
                                source = "buy_guide_deposit_word";
                            }else {
                                source = "buy_success_deposit_word";
                            }
                            EventBus.getDefault().post(new PackageSourceEvent(dollarLeadTipInfo.getList().get(0).getPackageId(), source));
                        } else if(activity instanceof OptionTradeMainAct){
                            if(((OptionTradeMainAct) activity).checkBox.isChecked()){
                                String source = "";
                                if(isOpenedFromApp){
                                    source = "buy_guide_deposit_word";
                                }else {
                                    source = "buy_success_deposit_word";
                                }
                                EventBus.getDefault().post(new PackageSourceEvent(dollarLeadTipInfo.getList().get(0).getPackageId(), source));
                            }else {
                                // When the recharge entry protocol contains "rechargeTab", the
                                // deposit source is stored on the main screen and the package id
                                // is put on its intent. OptionTradeEvent2(21) is then posted, and
                                // the host's own code decides what to do with it.
                                if(mainAct != null && mainAct.rechargeEntry != null
                                        && mainAct.rechargeEntry.getRechargeEntryProtocol27().contains("rechargeTab")){
                                    if(isOpenedFromApp){
                                        mainAct.depositSource = "buy_guide_deposit_word";
                                    }else{
                                        mainAct.depositSource = "buy_success_deposit_word";
                                    }
                                    // Here the host is the trade main screen itself, so the extra
                                    // lands on that activity's intent.
                                    activity.getIntent().putExtra("defaultPackageId",dollarLeadTipInfo.getList().get(0).getPackageId());
                                    OptionTradeEvent2 event2 = new OptionTradeEvent2(21);
                                    EventBus.getDefault().post(event2);
                                }else{
                                    Intent intent = new Intent(activity,CashInNewAct.class);
                                    if(isOpenedFromApp){
                                        intent.putExtra("source","buy_guide_deposit_word");
                                    }else {
                                        intent.putExtra("source","buy_success_deposit_word");
                                    }
                                    intent.putExtra("defaultPackageId", dollarLeadTipInfo.getList().get(0).getPackageId());
                                    CashInNewAct.openFromIntent(activity,intent);
                                }

                            }
                        }else {
                            // For all other hosts the same rechargeTab rule applies, but the
                            // package id is written to the main screen's intent, since the host is
                            // a different activity.
                            if(mainAct != null && mainAct.rechargeEntry != null
                                    && mainAct.rechargeEntry.getRechargeEntryProtocol27().contains("rechargeTab")){

                                if(isOpenedFromApp){
                                    mainAct.depositSource = "buy_guide_deposit_word";
                                }else{
                                    mainAct.depositSource = "buy_success_deposit_word";
                                }
                                mainAct.getIntent().putExtra("defaultPackageId",dollarLeadTipInfo.getList().get(0).getPackageId());
                                OptionTradeEvent2 event2 = new OptionTradeEvent2(21);
                                EventBus.getDefault().post(event2);

                            }else{
                                Intent intent = new Intent(activity,CashInNewAct.class);
                                if(isOpenedFromApp){
                                    intent.putExtra("source","buy_guide_deposit_word");
                                }else {
                                    intent.putExtra("source","buy_success_deposit_word");
                                }
                                intent.putExtra("defaultPackageId", dollarLeadTipInfo.getList().get(0).getPackageId());
                                CashInNewAct.openFromIntent(activity,intent);
                            }
                        }
                    }
                }
            });

            // Works like the first deposit button but sends the second option. The size check
            // keeps a single-option dialog from requesting entry 1.
            deposit2.setOnClickListener(new ViewClickListener() {
                @Override
                public void onViewClick(View v) {
                    if (options != null && options.size() > 1) {
                        requestRecharge(dollarLeadTipInfo.getList().get(1));

                    }
                    EventTracker.track(activity, "buy_1_use_popup_deposit");
                    dialog.dismiss();

                }
            });

            // Mirrors the first card's secondary link for the second option at index 1, and acts
            // only when the list has at least two entries.
            giftBottom2.setOnClickListener(new ViewClickListener() {
                @Override
                public void onViewClick(View v) {
                    dialog.dismiss();
                    EventTracker.track(activity, "buy_1_use_popup_deposit_other");
                    if (options != null &&
                            options.size() > 1) {
                        if (dollarLeadTipInfo.getList().get(1) == null)
                            return;
                        OptionTradeMainAct mainAct = BaseActivity.getOptionTradeMainAct();

                        if(activity instanceof CashInGiftPackVerticalAct || activity instanceof CashInGiftPackAct || activity instanceof CashInNewActV3) {
                            String source = "";
                            if(isOpenedFromApp){
                                source = "buy_guide_deposit_word";
                            }else {
                                source = "buy_success_deposit_word";
                            }
                            EventBus.getDefault().post(new PackageSourceEvent(dollarLeadTipInfo.getList().get(1).getPackageId(), source));
                        } else if(activity instanceof OptionTradeMainAct){
                            if(((OptionTradeMainAct) activity).checkBox.isChecked()){
                                String source = "";
                                if(isOpenedFromApp){
                                    source = "buy_guide_deposit_word";
                                }else {
                                    source = "buy_success_deposit_word";
                                }
                                EventBus.getDefault().post(new PackageSourceEvent(dollarLeadTipInfo.getList().get(1).getPackageId(), source));
                            }else {
                                if(mainAct != null && mainAct.rechargeEntry != null
                                        && mainAct.rechargeEntry.getRechargeEntryProtocol27().contains("rechargeTab")){
                                    if(isOpenedFromApp){
                                        mainAct.depositSource = "buy_guide_deposit_word";
                                    }else{
                                        mainAct.depositSource = "buy_success_deposit_word";
                                    }
                                    activity.getIntent().putExtra("defaultPackageId",dollarLeadTipInfo.getList().get(1).getPackageId());
                                    OptionTradeEvent2 event2 = new OptionTradeEvent2(21);
                                    EventBus.getDefault().post(event2);
                                }else{
                                    Intent intent = new Intent(activity,CashInNewAct.class);
                                    if(isOpenedFromApp){
                                        intent.putExtra("source","buy_guide_deposit_word");
                                    }else {
                                        intent.putExtra("source","buy_success_deposit_word");
                                    }
                                    intent.putExtra("defaultPackageId", dollarLeadTipInfo.getList().get(1).getPackageId());
                                    CashInNewAct.openFromIntent(activity,intent);
                                }

                            }
                        }else {
                            if(mainAct != null && mainAct.rechargeEntry != null
                                    && mainAct.rechargeEntry.getRechargeEntryProtocol27().contains("rechargeTab")){

                                if(isOpenedFromApp){
                                    mainAct.depositSource = "buy_guide_deposit_word";
                                }else{
                                    mainAct.depositSource = "buy_success_deposit_word";
                                }
                                mainAct.getIntent().putExtra("defaultPackageId",dollarLeadTipInfo.getList().get(1).getPackageId());
                                OptionTradeEvent2 event2 = new OptionTradeEvent2(21);
                                EventBus.getDefault().post(event2);

                            }else{
                                Intent intent = new Intent(activity,CashInNewAct.class);
                                if(isOpenedFromApp){
                                    intent.putExtra("source","buy_guide_deposit_word");
                                }else {
                                    intent.putExtra("source","buy_success_deposit_word");
                                }
                                intent.putExtra("defaultPackageId", dollarLeadTipInfo.getList().get(1).getPackageId());
                                CashInNewAct.openFromIntent(activity,intent);
                            }
                        }
                    }
                }
            });


        }

        // Closing always dismisses. When the data has a retain model, a RechargeRetainDialog
        // follows, carrying the host's current source string; hosts not listed below get no
        // follow-up dialog.
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                com.jjshome.mobile.datastatistics.ClickTracker.trackView(view);
                EventTracker.track(activity, "buy_1_use_popup_x");
                dialog.dismiss();
                // The source comes from the field each cash-in activity stores it in.
                // CashInGiftPackVerticalAct and CashInNewActV3 use source; the others use
                // rechargeSource.
                if (dollarLeadTipInfo != null && dollarLeadTipInfo.getDollarRetainDialogModel() != null) {
                    if (activity instanceof CashInGiftPackVerticalAct || activity instanceof CashInVerticalAct ||
                            activity instanceof CashInGiftPackAct || activity instanceof CashInNewActV2 || activity instanceof CashInNewActV3) {
                        String source = "";
                        if (activity instanceof CashInGiftPackVerticalAct) {
                            source = ((CashInGiftPackVerticalAct) activity).source;
                        } else if (activity instanceof CashInVerticalAct) {
                            source = ((CashInVerticalAct) activity).rechargeSource;
                        } else if (activity instanceof CashInGiftPackAct) {
                            source = ((CashInGiftPackAct) activity).rechargeSource;
                        } else if (activity instanceof CashInNewActV3) {
                            source = ((CashInNewActV3) activity).source;
                        } else if (activity instanceof CashInNewActV2) {
                            source = ((CashInNewActV2) activity).rechargeSource;
                        }
                        RechargeRetainDialog rechargeRetainDialog = new RechargeRetainDialog(activity, dollarLeadTipInfo.getDollarRetainDialogModel(), true, source);
                        rechargeRetainDialog.show();
                    } else if (activity instanceof OptionTradeMainAct) {
                        RechargeRetainDialog rechargeRetainDialog = new RechargeRetainDialog(activity, dollarLeadTipInfo.getDollarRetainDialogModel(), true, ((OptionTradeMainAct)activity).depositSource);
                        rechargeRetainDialog.show();

                    }
                }


            }
        });
    }

    /**
     * Does nothing when the data is null, even though the dialog itself exists.
     */
    public void show() {
        if (dialog != null && dollarLeadTipInfo != null) {
            // Horizontal dialogs are shown between WindowUtils.beforeShow and afterShow calls on
            // the dialog window. Focus is put on the close button before showing.
            if(isHorizontal) {
                WindowUtils.beforeShow(dialog.getWindow());
                closeButton.requestFocus();
                dialog.show();
                WindowUtils.afterShow(dialog.getWindow());
                WindowUtils.afterShow(dialog.getWindow());
            }else{
                // Vertical dialogs skip the window helper calls and only set focus before showing.
                closeButton.requestFocus();
                dialog.show();
            }
        }
    }


}
