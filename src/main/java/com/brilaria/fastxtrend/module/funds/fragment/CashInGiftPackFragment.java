/*
 * Runs the deposit entry screen that is tied to a gift pack: the user types an amount on an in-app
 * numeric keypad, picks a payment method and submits a recharge request. onCreateView reads the
 * arguments, subscribes to RechargeViewModel and wires the views, and each onResume reloads the
 * recharge configuration and the unpaid-order guide. Every change to the amount runs
 * checkAmountTips, which checks it against the method, currency and single-deposit limits and then
 * calls refreshGiftHint to label the buttons with the bonus. A deposit goes from the button,
 * through the agreement check and the profile-tip query, to submitRecharge; handleDepositResult
 * then opens the payment page or sends each error code to its own dialog or screen. payInfo,
 * rechargeInfo, selectedPayType, sourceTab and pendingRequest are shared by all these steps, and
 * typed amounts are kept per gift pack in the parent fragment's extraParams and in preferences.
 */
package com.brilaria.fastxtrend.module.funds.fragment;

import androidx.core.content.ContextCompat;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.util.TypedValue;
import android.view.ActionMode;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;


import com.common.lib.language.AppTextView;
import com.common.lib.language.LanguageUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jjshome.mobile.datastatistics.ClickTracker;
import com.brilaria.fastxtrend.app.AppConfig;
import com.brilaria.fastxtrend.app.MyApplication;
import com.brilaria.fastxtrend.base.BaseActivity;
import com.brilaria.fastxtrend.config.ApiRequestHelper;
import com.brilaria.fastxtrend.config.ApiUrlConfig;
import com.brilaria.fastxtrend.config.LanguageConfig;
import com.brilaria.fastxtrend.dao.UserDao;
import com.brilaria.fastxtrend.module.bluntshut.adapter.GridSpacingDecoration;
import com.brilaria.fastxtrend.module.funds.activity.CashInGiftPackPresenter;
import com.brilaria.fastxtrend.module.funds.activity.CashInInfoWriteAct;
import com.brilaria.fastxtrend.module.funds.activity.CashInNewAct;
import com.brilaria.fastxtrend.module.funds.activity.CashInNewActV3;
import com.brilaria.fastxtrend.module.funds.activity.RechargeWebAct;
import com.brilaria.fastxtrend.module.funds.adapter.AmountChooseAdapter;
import com.brilaria.fastxtrend.module.funds.adapter.QaListAdapter;
import com.brilaria.fastxtrend.module.funds.adapter.RechargeContentAdapter;
import com.brilaria.fastxtrend.module.funds.entity.CashoutResponse;
import com.brilaria.fastxtrend.module.funds.entity.RechargeBonus;
import com.brilaria.fastxtrend.module.funds.entity.RechargeConfig;
import com.brilaria.fastxtrend.module.funds.entity.RechargeConfig2;
import com.brilaria.fastxtrend.module.funds.entity.RechargeGiveDetail;
import com.brilaria.fastxtrend.module.funds.entity.RechargeOrder;
import com.brilaria.fastxtrend.module.funds.entity.RechargePackage3;
import com.brilaria.fastxtrend.module.funds.entity.RechargePayMethod;
import com.brilaria.fastxtrend.module.funds.entity.RechargeStatusInfo;
import com.brilaria.fastxtrend.module.funds.entity.RechargeTier;
import com.brilaria.fastxtrend.module.funds.entity.RecommendAmount;
import com.brilaria.fastxtrend.module.funds.util.DepositRecommendDialog;
import com.brilaria.fastxtrend.module.funds.util.HighRewardDetainDialog;
import com.brilaria.fastxtrend.module.funds.util.HighRewardGuideDialog;
import com.brilaria.fastxtrend.module.funds.util.RechargeGuideDialog2;
import com.brilaria.fastxtrend.module.funds.util.RechargeRetainDialog;
import com.brilaria.fastxtrend.module.funds.util.RechargeGiftDialog;
import com.brilaria.fastxtrend.module.funds.view.CustomGiftPackLinearLayout;
import com.brilaria.fastxtrend.module.funds.vm.RechargeViewModel;
import com.brilaria.fastxtrend.module.im.EChatOnlineHelper;
import com.brilaria.fastxtrend.module.lossback.vm.LossBackViewModel;
import com.brilaria.fastxtrend.module.me.activity.AboutYouAct;
import com.brilaria.fastxtrend.module.me.activity.AddEmailAct;
import com.brilaria.fastxtrend.module.me.activity.AddEmailLandscapeAct;
import com.brilaria.fastxtrend.module.me.activity.BindMobileAct;
import com.brilaria.fastxtrend.module.me.activity.CreatePwdAct;
import com.brilaria.fastxtrend.module.me.entity.PopupInfo;
import com.brilaria.fastxtrend.module.me.entity.RechargeGiftTip;
import com.brilaria.fastxtrend.module.me.entity.RechargeGuide;
import com.brilaria.fastxtrend.module.me.entity.UserInfo;
import com.brilaria.fastxtrend.module.optiontrade.activity.OptionTradeMainAct;
import com.brilaria.fastxtrend.module.optiontrade.activity.OptionTradeMainEChatAct;
import com.brilaria.fastxtrend.module.optiontrade.dialog.BugCardGuideDialog;
import com.brilaria.fastxtrend.module.optiontrade.event.OptionTradeEvent2;
import com.brilaria.fastxtrend.module.optiontrade.fragment.WebViewFragment;
import com.brilaria.fastxtrend.module.profile.activity.FVPoiFirstAct;
import com.brilaria.fastxtrend.module.profile.activity.FVPorFirstAct;
import com.brilaria.fastxtrend.module.profile.activity.FvProfileReviewAct;
import com.brilaria.fastxtrend.module.usermobclick.BuriedPointReporter;
import com.brilaria.fastxtrend.module.web.EventsWebActivity;
import com.brilaria.fastxtrend.net.http.HttpHelper;
import com.brilaria.fastxtrend.net.http.HttpResponse;
import com.brilaria.fastxtrend.net.http.JsonCallback;
import com.brilaria.fastxtrend.tools.DialogToastUtils;
import com.brilaria.fastxtrend.tools.EventTracker;
import com.brilaria.fastxtrend.tools.ListUtils;
import com.brilaria.fastxtrend.tools.NumberUtils;
import com.brilaria.fastxtrend.tools.NumberUtils2;
import com.brilaria.fastxtrend.tools.OpenActivityUtil;
import com.brilaria.fastxtrend.tools.StringUtils;
import com.brilaria.fastxtrend.tools.TextStyleUtil;
import com.brilaria.fastxtrend.view.DeleteIconEditText;
import com.brilaria.fastxtrend.view.cashinkeyboard.AmountKeyboardViewV3;
import com.brilaria.fastxtrend.view.rclayout.RCRelativeLayout;
import com.brilaria.trade211.R;
import com.blankj.utilcode.util.ActivityUtils;


import de.greenrobot.event.EventBus;

import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import app.funds.CardVerifyInfo;

import prefs.SpUtils;
import logging.Logger;
import listener.ViewClickListener;
import tracking.DepositEmailSource;

/**
 * desc   : 充值输入金额fragment
 */
public class CashInGiftPackFragment extends DepositCardFragment implements View.OnClickListener, CustomGiftPackLinearLayout.VisibilityListener {
    /**
     * Argument key for the entry source; a non-empty value overrides sourceTab in initArguments.
     */
    public static final String SOURCE_KEY = "source";
    private View rootLayout;
    private View closeIcon;
    private TextView leftTitleText;
    public DeleteIconEditText amountEditText;
    private ViewGroup.LayoutParams amountLayoutParams;
    private TextView symbolText;
    private TextView tipText;
    private GridView keyboardGrid;
    private AmountKeyboardViewV3 keyboardView;
    private View lineView;
    /**
     * Keypad entries indexed by grid position; the "name" entry of each map is the text a key
     * inserts and the suffix of its tracking event.
     */
    private ArrayList<Map<String, String>> keyboardItems;
    public AppTextView depositButton;
    private TextView agreementText;
    private RecyclerView moneyChooseRecycler;
    private AmountChooseAdapter moneyChooseAdapter;
    private TextView paymentMethodText;
    private NestedScrollView scrollView;
    private View scrollContentLayout;
    private View leftLayout;
    private FrameLayout frameLayout;
    //收起键盘按钮
    private CustomGiftPackLinearLayout keyboardLayout;
    private ImageView keyboardCloseIcon;
    private ImageView keyboardArrowIcon;
    private ImageView arrowIcon;
    private TextView agreementTextView;
    View qaLayout;
    private View paymentMethodLayout;
    RecyclerView qaRecyclerView;
    TextView moreQaText;
    private QaListAdapter qaAdapter;
    private View agreementLayout;
    //赠送金额
    public TextView giveAmountText;
    /**
     * helpUpIcon is shown and hidden together with the reward layout by setRewardVisibility;
     * helpIcon toggles that pair in onClick.
     */
    ImageView helpIcon, helpUpIcon;
    RelativeLayout rechargeGiveRewardLayout;
    TextView rechargeGiveRewardTextView, rechargeBannerText;
    RelativeLayout rechargeGiveRewardTextLayout;
    //充值赢取奖励布局
    RCRelativeLayout rechargeGiveRewardBanner;
    ImageView rechargeGiveRewardCloseIcon;
    /**
     * Bonus tiers for refreshGiftHint; when non-empty, the first tier whose start and end amounts
     * both include the input sets the bonus text.
     */
    List<RechargeTier> giftRuleList;
    private AppTextView depositAnotherButton;
    /**
     * Sent as packageId by submitRecharge only when non-empty; the recommend dialog clears it or
     * replaces it with the chosen package.
     */
    public String packageId;
    /**
     * Sent as buySource on each submit and used as the type argument for the amount load when the
     * gift pack gives no recharge source of its own.
     */
    public String buySource;
    String rechargeGiftId;
    String requestType;
    /**
     * When non-null, a transfer submit adds haveFirstEnterGift=1, and onResume passes true as the
     * third argument of the amount load.
     */
    public RechargeGuide.Gift highRewardGuide;
    /**
     * Gift-pack terms from the arguments; type 1 gives a percentage capped by giveMaxAmt, and
     * other types are keyed on whether a percentage is present.
     */
    private RechargeGuide.Gift giftPackOption;
    private BaseActivity activity;
    public LossBackViewModel lossbackViewModel;
    private RechargeViewModel viewModel;
    /**
     * Adapter for the payment-method list; its selected position picks the method that
     * handleStatusResult and the guide dialog submit with.
     */
    private RechargeContentAdapter paymentAdapter;
    /**
     * Method whose minimum and limit checkAmountTips uses; it is set from the adapter after each
     * config load and each method tap, and stays null until then.
     */
    private RechargePayMethod selectedPayType;
    /**
     * First currency entry of the loaded config; it supplies the currency-wide minimum, maximum,
     * symbol and method list, and submits return early while it is null.
     */
    private RechargeConfig payInfo;
    private RechargeGiveDetail rechargeConfig;
    /**
     * Parent gift-pack fragment found in the host's container; it owns the extraParams map of
     * giftPackId to typed amount, and amounts are neither restored nor saved while it is null.
     */
    private GiftPackFragment parentFragment;
    /**
     * Order built by submitGiftAmount or the gift dialog; while set, the 10052, 72022 and 72000
     * flows take their amount and package from it instead of the input field.
     */
    private RechargeOrder pendingRequest;
    private int payType = 0;//选择的充值方式
    private boolean payChannelFlag = true;// 是否指定了支付渠道
    /**
     * When true, a valid amount turns both buttons blue and puts the amount into their label;
     * otherwise the label falls back to the plain deposit text.
     */
    private boolean showButtonStyle = true;
    /**
     * When true, typed amounts are restored per gift pack on start and saved in onDestroy;
     * handlePaymentInfoResult turns it off when the currency has no default amount.
     */
    private boolean restoreAmount = true;
    /**
     * Set to false when the fragment is opened from the register source.
     */
    boolean keepSource = true;
    /**
     * Gates the unpaid-order query that onResume makes.
     */
    public boolean autoLoad = true;
    /**
     * Key into the parent's extraParams; it is "0" when there is no gift pack or its package id is
     * empty, so all such screens share one cached amount.
     */
    public String giftPackId = "0";
    /**
     * Request key for the version number that submitRecharge sends.
     */
    public static String VERSION_NO_KEY = "versionNo";
    private ListView paymentMethodList;
    // 数字键盘点击：11 以下为输入键，11 为删除键
    private AdapterView.OnItemClickListener keyboardListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Key positions 0 to 10 insert the text of keyboardItems at that position and position
            // 11 deletes; any higher position does nothing.
            ClickTracker.trackItemClick(parent, view, position);
            if (position < 11) {
                String input = amountEditText.getText().toString().trim();
                // 9、10 号键不能输入在开头
                if (position == 9 || position == 10) {
                    // Positions 9 and 10 are refused on an empty field or with the caret at the
                    // start, so neither can become the first character.
                    if (StringUtils.isEmpty(input)) {
                        return;
                    }
                    if (amountEditText.getSelectionStart() == 0) {
                        return;
                    }
                }
                int selectionStart = amountEditText.getSelectionStart();
                int selectionEnd = amountEditText.getSelectionEnd();
                Editable editable = amountEditText.getEditableText();
                // With no selection, the key text goes in at the caret, or is appended when the
                // caret is at the end or negative; for example "12" with the caret at 1 and a "5"
                // key becomes "152". A selection is replaced instead.
                if (selectionEnd - selectionStart == 0) {
                    if (selectionStart >= 0 && selectionStart < editable.length()) {
                        editable.insert(selectionStart, keyboardItems.get(position).get("name"));
                    } else {
                        editable.append(keyboardItems.get(position).get("name"));
                    }
                } else {
                    editable.replace(selectionStart, selectionEnd, keyboardItems.get(position).get("name"));
                }
                // Each edit fires the text watchers, which run checkAmountTips on the new value.
                EventTracker.track(activity, "keyboard_" + keyboardItems.get(position).get("name") + "_drawers_deposit_new");
            } else if (position == 11) {
                int selectionStart = amountEditText.getSelectionStart();
                int selectionEnd = amountEditText.getSelectionEnd();
                Editable editable = amountEditText.getEditableText();
                // Delete removes the character before a collapsed caret or the whole selection;
                // with the caret at 0 and no selection the text is left as it is.
                if (selectionStart >= 1 && selectionEnd - selectionStart == 0) {
                    editable.delete(selectionStart - 1, selectionStart);
                } else if (selectionEnd - selectionStart > 0) {
                    editable.delete(selectionStart, selectionEnd);
                }
                EventTracker.track(activity, "del_keyboard_drawers_deposit_new");
            }
        }
    };

    /**
     * 处理认证提示查询结果
     */
    private void handleStatusResult(HttpResponse<PopupInfo> response) {
        // Handles the profile-tip query that checkAgreementAndDeposit starts, and acts as the gate
        // before a deposit is actually submitted. If the response fails or has no data, nothing
        // further happens and no deposit is sent.
        if (response.isSuccess() && response.getData() != null) {
            PopupInfo popup = response.getData();
            if (popup != null && popup.isTip()) {
                // Tip types one, two and three show a guide dialog whose confirm opens the tip's
                // protocol link; on this path the deposit is not submitted.
                if (PopupInfo.VALUE_ONE.equals(popup.getTipType()) || PopupInfo.VALUE_TWO.equals(popup.getTipType())
                        || PopupInfo.VALUE_THREE.equals(popup.getTipType())) {
                    // Default first-button text, replaced by the server's button1 when one is
                    // given; the second button stays empty unless button2 is set.
                    String btn1 = getString(R.string.s5_73);
                    if (!StringUtils.isEmpty(popup.getButton1())) {
                        btn1 = popup.getButton1();
                    }
                    String button2 = "";
                    if (!StringUtils.isEmpty(popup.getButton2())) {
                        button2 = popup.getButton2();
                    }
                    DialogToastUtils.showAuthGuideDialog(activity, popup.getMessage(), btn1, button2, new DialogToastUtils.DialogResultCallback() {
                        @Override
                        public void onConfirm(Object result) {
                            OpenActivityUtil.openUrl(activity, popup.getProtocol(), null);
                        }

                        @Override
                        public void onCancel() {

                        }
                    }).show();
                } else {
                    // Any other tip type continues the deposit as a transfer with the currently
                    // selected method; payChannelFlag is set so the request names the channel.
                    if (paymentAdapter != null) {
                        payChannelFlag = true;
                        selectPayType(paymentAdapter.getSelectedItem());
                    }
                }
            } else {
                // With no tip to show, the deposit also goes on: selectPayType leads to
                // submitTransfer and then submitRecharge(payType, true).
                if (paymentAdapter != null) {
                    payChannelFlag = true;
                    selectPayType(paymentAdapter.getSelectedItem());
                }
            }

        }

    }

    /**
     * Called when a preset amount chip is tapped. Setting the text fires the watchers, and so the
     * limit check, before the caret moves to the end and the keypad closes.
     */
    private void fillAmountText(String money) {
        amountEditText.setText(money);
        amountEditText.setSelection(amountEditText.getText().length());
        keyboardLayout.setVisibility(View.GONE);
    }

    /**
     * Handles taps on payment-method rows. Rows whose view is disabled are ignored.
     */
    private void onPayTypeItemClick(AdapterView<?> parent, View view, int pos, long id) {
        if (view.isEnabled()) {//选择有效的充值渠道
            paymentAdapter.setSelectedPosition(pos);
            selectedPayType = paymentAdapter.getSelectedItem();
            paymentAdapter.notifyDataSetChanged();//刷新选中状态
            // Remembers the chosen method per user in preferences; handlePaymentInfoResult reads
            // this key back to preselect the same method on the next load.
            SpUtils.putString(MyApplication.appContext, "key_user_cash_in_select_payment" + UserDao.getCurrentUserId(), "" + selectedPayType.getPayType());
            EventTracker.track(activity, "deposit_paytype_click_" + selectedPayType.getPayType());
            keyboardLayout.setVisibility(View.GONE);
            // Limits depend on the method, so an amount already typed is checked again against the
            // newly selected method.
            if (!StringUtils.isEmpty(amountEditText.getText().toString())) {
                checkAmountTips(amountEditText.getText().toString());
            }
        }
    }


    /**
     * Creates the fragment with the given argument bundle, which initArguments reads when the view
     * is created.
     */
    public static CashInGiftPackFragment newInstance(Bundle args) {
        CashInGiftPackFragment fragment = new CashInGiftPackFragment();
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * 根据输入金额更新赠送文案和按钮文案
     *
     * @param money 当前输入的金额
     */
    private void refreshGiftHint(String money) {
        // Called only from the passing branch of checkAmountTips, with the cleaned amount. The
        // tier list is applied first and the gift-pack terms second, so when both match, the
        // pack's text on giveAmountText and the buttons wins.
        String currencySymbol = AppConfig.getInstance().getCurrencySymbol();
        if (giftRuleList != null && giftRuleList.size() > 0) {
            for (int i = 0; i < giftRuleList.size(); i++) {
                RechargeTier giftRule = giftRuleList.get(i);
                //输入金额在赠送活动范围内
                double valueOfInputMoney = NumberUtils2.parseDouble(money, 0);
                // Both tier bounds are inclusive: a tier from 100 to 500 matches inputs of 100 and
                // 500. A non-numeric input parses as 0.
                if (NumberUtils.parseDoubleSafe(giftRule.getStartAmount()) <= valueOfInputMoney
                        && NumberUtils.parseDoubleSafe(giftRule.getEndAmount()) >= valueOfInputMoney) {
                    // The bonus is shown with a leading plus and the currency symbol, and the same
                    // amount is appended to both button labels.
                    String giveAmountStr = "+" + currencySymbol + NumberUtils.formatDisplay(giftRule.getGiveAmount());
                    giveAmountText.setVisibility(View.VISIBLE);
                    giveAmountText.setText(Html.fromHtml(getString(R.string.s3_103, giveAmountStr)));
                    String depositText1 = getString(R.string.s3_67, currencySymbol, NumberUtils.formatDisplay(money));
                    String depositText2 = getString(R.string.s3_108, currencySymbol + NumberUtils.formatDisplay(NumberUtils.formatAmount(giftRule.getGiveAmount())));
                    SpannableString span2 = new SpannableString(depositText1 + depositText2);
                    // The bonus part of the button label is drawn at 12dp while the amount part
                    // keeps the button's own size.
                    span2.setSpan(new AbsoluteSizeSpan(12, true), depositText1.length(), (depositText1 + depositText2).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    depositButton.setText(span2);
                    depositAnotherButton.setText(span2);
                    break;//只取第一个匹配的规则
                }
            }
        } else {
            giveAmountText.setVisibility(View.GONE);
        }
        // A null gift pack leaves whatever the tier loop set.
        if (giftPackOption != null) {
            double inputAmount = NumberUtils2.parseDouble(money, 0);
            if (giftPackOption.getType() == 1) {//按比例赠送
                double percentage = NumberUtils2.parseDouble(giftPackOption.getPercentage(), 0);
                // Type 1 bonus is input × percentage, rounded half-up to two decimals; for example
                // 250 × 0.2 gives 50.00.
                double calculateAmount = BigDecimal.valueOf(inputAmount).multiply(BigDecimal.valueOf(percentage)).setScale(2, RoundingMode.HALF_UP).doubleValue();
                giveAmountText.setVisibility(View.VISIBLE);
                // The cap is tested before the minimum, so once the computed bonus passes
                // giveMaxAmt the cap is shown, even for an amount below the pack minimum; for 250
                // at 0.2 with a cap of 30, the label shows 30.
                if (calculateAmount > NumberUtils2.parseDouble(giftPackOption.getGiveMaxAmt(), 0)) {
                    String giveAmountStr = "+" + currencySymbol + NumberUtils.formatDisplay(NumberUtils.formatAmount(giftPackOption.getGiveMaxAmt()));
                    giveAmountText.setText(Html.fromHtml(getString(R.string.s3_103, giveAmountStr)));
                    String depositText1 = getString(R.string.s3_67, currencySymbol, NumberUtils.formatDisplay(money));
                    String depositText2 = getString(R.string.s3_108, currencySymbol + NumberUtils.formatDisplay(NumberUtils.formatAmount(giftPackOption.getGiveMaxAmt())));
                    SpannableString span2 = new SpannableString(depositText1 + depositText2);
                    span2.setSpan(new AbsoluteSizeSpan(12, true), depositText1.length(), (depositText1 + depositText2).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    depositButton.setText(span2);
                    depositAnotherButton.setText(span2);
                } else if (inputAmount >= NumberUtils2.parseDouble(giftPackOption.getMinAmount(), 0)) {
                    // Below the cap and at or above the minimum, the computed bonus itself is
                    // shown; below the minimum the bonus line is hidden.
                    String giveAmountStr = "+" + currencySymbol + NumberUtils.formatDisplay(NumberUtils.formatAmount(calculateAmount));
                    giveAmountText.setText(Html.fromHtml(getString(R.string.s3_103, giveAmountStr)));
                    String depositText1 = getString(R.string.s3_67, currencySymbol, NumberUtils.formatDisplay(money));
                    String depositText2 = getString(R.string.s3_108, currencySymbol + NumberUtils.formatDisplay(NumberUtils.formatAmount(calculateAmount)));
                    SpannableString span2 = new SpannableString(depositText1 + depositText2);
                    span2.setSpan(new AbsoluteSizeSpan(12, true), depositText1.length(), (depositText1 + depositText2).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    depositButton.setText(span2);
                    depositAnotherButton.setText(span2);
                } else {
                    giveAmountText.setVisibility(View.GONE);
                }
            } else {
                // Other types compare the input against the minimum parsed as a number.
                double minAmount = NumberUtils2.parseDouble(giftPackOption.getMinAmount(), 0);
                // For other types, once the minimum is met, a pack without a percentage only puts
                // the amount in the labels, and a pack with one shows giveMaxAmt as a fixed bonus.
                if (inputAmount >= minAmount) {
                    if (StringUtils.isEmpty(giftPackOption.getPercentage())) {
                        depositButton.setText(getString(R.string.s3_67, currencySymbol, NumberUtils.formatDisplay(money)));
                        depositAnotherButton.setText(getString(R.string.s3_67, currencySymbol, NumberUtils.formatDisplay(money)));
                    } else {
                        String giveAmountStr = "+" + currencySymbol + NumberUtils.formatDisplay(NumberUtils.formatAmount(giftPackOption.getGiveMaxAmt()));
                        giveAmountText.setVisibility(View.VISIBLE);
                        giveAmountText.setText(Html.fromHtml(getString(R.string.s3_103, giveAmountStr)));
                        String depositText1 = getString(R.string.s3_67, currencySymbol, NumberUtils.formatDisplay(money));
                        String depositText2 = getString(R.string.s3_108, currencySymbol + NumberUtils.formatDisplay(NumberUtils.formatAmount(giftPackOption.getGiveMaxAmt())));
                        SpannableString span2 = new SpannableString(depositText1 + depositText2);
                        span2.setSpan(new AbsoluteSizeSpan(12, true), depositText1.length(), (depositText1 + depositText2).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        depositButton.setText(span2);
                        depositAnotherButton.setText(span2);
                    }
                } else {
                    giveAmountText.setVisibility(View.GONE);
                }
            }
        }
        // A passing amount clears any earlier tip; the underline is blue while the keypad is open
        // and dark while it is closed.
        tipText.setVisibility(View.GONE);
        if (showButtonStyle) {
            if (keyboardLayout.getVisibility() == View.VISIBLE) {
                lineView.setBackgroundColor(getResources().getColor(R.color.color_527dff));
            } else {
                lineView.setBackgroundColor(getResources().getColor(R.color.color_33426C));
            }
            depositButton.setEnabled(true);
            depositAnotherButton.setEnabled(true);
            depositButton.setBackgroundTintList(ContextCompat.getColorStateList(depositButton.getContext(), R.color.color_527dff));
            depositAnotherButton.setBackgroundTintList(ContextCompat.getColorStateList(depositAnotherButton.getContext(), R.color.color_527dff));
        }
    }

    /**
     * Reads the arguments and finds the parent fragment. It runs from onCreateView before
     * observeViewModel and initViews, so the gift-pack fields are set before any config arrives.
     */
    private void initArguments() {
        activity = (BaseActivity) getActivity();
        Bundle args = getArguments();
        // Under CashInNewActV3, any inherited source is dropped, so only the source argument can
        // set sourceTab there.
        if (activity instanceof CashInNewActV3) {
            sourceTab = "";
        }
        if (!StringUtils.isEmpty(args.getString(SOURCE_KEY))) {
            sourceTab = args.getString(SOURCE_KEY);
        }
        // Both gift objects come in as Serializable extras and may be null.
        giftPackOption = (RechargeGuide.Gift) args.getSerializable("giftPackOptionObj");
        packageId = args.getString("packageId");
        buySource = args.getString("buySource");
        rechargeGiftId = args.getString("rechargeGiftId");
        requestType = args.getString("requestType");
        highRewardGuide = (RechargeGuide.Gift) args.getSerializable("rechargeHighRewardGuideObj");
        // source keeps the starting value of sourceTab; later flows put sourceTab back to it after
        // suffixes such as "_page_stay" have been added.
        source = sourceTab;
        // With no gift pack, or one without a package id, the key is "0".
        giftPackId = giftPackOption == null || TextUtils.isEmpty(giftPackOption.getPackageId()) ? "0" : giftPackOption.getPackageId();
        if (CashInNewAct.SOURCE_REGISTER_AY.equals(source)) {
            keepSource = false;
        }
        // The parent is looked up in the host's content container: line_child_content in the trade
        // screen and fl_root in CashInNewActV3. Under any other host it stays null.
        if (activity instanceof OptionTradeMainAct) {
            Fragment giftPackFragment = activity.getSupportFragmentManager().findFragmentById(R.id.line_child_content);
            if (giftPackFragment instanceof GiftPackFragment) {
                parentFragment = (GiftPackFragment) giftPackFragment;
            }
        } else if (activity instanceof CashInNewActV3) {
            Fragment giftPackFragment = getActivity().getSupportFragmentManager().findFragmentById(R.id.fl_root);
            if (giftPackFragment instanceof GiftPackFragment) {
                parentFragment = (GiftPackFragment) giftPackFragment;
            }
        }
        // 恢复上次保存的各礼包输入金额
        if (restoreAmount) {
            // The saved JSON map of package id to amount, written in onDestroy, is merged into the
            // parent's map; handlePaymentInfoResult later picks this pack's entry as the starting
            // amount.
            String saveInputAmount = SpUtils.getString(this.activity, "key_user_cash_in_input_amount" + UserDao.getCurrentUserId());
            if (StringUtils.isNotEmpty(saveInputAmount)) {
                Map<String, String> cacheData = new Gson().fromJson(saveInputAmount, new TypeToken<Map<String, String>>() {
                }.getType());
                if (cacheData != null && !cacheData.isEmpty() && parentFragment != null) {
                    parentFragment.extraParams.putAll(cacheData);
                }
            }
        }
        // Show event by pack kind: type 1 carries the percentage × 100 from getGiftPackPercent,
        // type 2 a fixed name, other packs with a percentage the normal name, and the rest the cap
        // amount.
        if (giftPackOption != null) {
            if (giftPackOption.getType() == 1) {
                EventTracker.track(MyApplication.appContext, "ui3_float_show_" + getGiftPackPercent());
            } else if (giftPackOption.getType() == 2) {
                EventTracker.track(activity, "ui3_float_show_first");
            } else if (!StringUtils.isEmpty(giftPackOption.getPercentage())) {
                EventTracker.track(MyApplication.appContext, "ui3_float_show_normal");
            } else {
                EventTracker.track(MyApplication.appContext, "ui3_float_show_amt" + giftPackOption.getGiveMaxAmt());
            }
        } else {
            EventTracker.track(MyApplication.appContext, "ui3_float_show_normal");

        }
    }

    /**
     * 设置viewModel引用和相关的LiveData监听
     */
    private void observeViewModel() {
        // The ViewModel is scoped to this fragment and the observers to the view lifecycle, so
        // they stop when the view is destroyed. This must run before onResume starts the loads.
        viewModel = ViewModelProviders.of(this).get(RechargeViewModel.class);
        // Each LiveData has one handler: recharge amounts fill the config, payment responses go to
        // handleDepositResult, gift info opens the gift dialog, the unpaid guide may open the
        // unpaid-order screen, and the profile tip gates the deposit.
        viewModel.getRechargeAmounts().observe(getViewLifecycleOwner(), response -> handlePaymentInfoResult(response));
        viewModel.getPayH5().observe(getViewLifecycleOwner(), response -> handleDepositResult(response));
        viewModel.getGiftInfo().observe(getViewLifecycleOwner(), response -> handleRiskCheckResult(response));
        viewModel.getUnpaidGuide().observe(getViewLifecycleOwner(), response -> handleUnpaidOrderResult(response));
        viewModel.getProfileTip().observe(getViewLifecycleOwner(), response -> handleStatusResult(response));

    }

    /**
     * 设置各个View的点击事件
     */
    private void setListeners() {
        // Runs after initViews. For views that both methods set up, the listener set here replaces
        // the earlier one, and each text watcher added here runs after the one added there.
        arrowIcon.setOnClickListener(this);
        agreementTextView.setOnClickListener(this);
        // Toggling the agreement box only closes the keypad; the deposit path reads the box state
        // on its own.
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                ClickTracker.trackClick(buttonView);
                keyboardLayout.setVisibility(View.GONE);
            }
        });
        // Replaces the fragment-wide click handler on the tip. What a tap does depends on the
        // selectedIndex that checkAmountTips last set: 1 means another method can take the amount,
        // and 2 means the amount should be lowered.
        tipText.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                if (selectedIndex == 1) {//点击切换到其他支付方式
                    EventTracker.track(activity, "deposit_other_way_word_click");
                    // Picks the first method whose maximum covers the amount while the currency
                    // maximum still covers it. If none fits, the current selection stays.
                    for (int i = 0; i < payInfo.getList().size(); i++) {
                        RechargePayMethod otherMethod = (RechargePayMethod) payInfo.getList().get(i);
                        // The comparison uses the raw field text, not the cleaned amount that
                        // checkAmountTips checked.
                        if (NumberUtils.parseDoubleSafe(otherMethod.getRechargeLimit()) >= NumberUtils2.parseDouble(amountEditText.getText().toString(), 0) && NumberUtils.parseDoubleSafe(payInfo.getMaxAmount()) >= NumberUtils2.parseDouble(amountEditText.getText().toString(), 0)) {
                            paymentAdapter.setSelectedPosition(i);
                            selectedPayType = paymentAdapter.getSelectedItem();
                            paymentAdapter.notifyDataSetChanged();//刷新选中状态
                            keyboardLayout.setVisibility(View.GONE);
                            SpUtils.putString(MyApplication.appContext, "key_user_cash_in_select_payment" + UserDao.getCurrentUserId(), "" + selectedPayType.getPayType());
                            break;
                        }
                    }
                    // Goes on through the agreement check, as the deposit button does.
                    checkAgreementAndDeposit();
                } else if (selectedIndex == 2) {//点击修改金额
                    EventTracker.track(activity, "deposit_amount_fix_word_click");
                    String money;
                    // Sets the amount to the lower of the currency maximum and the current method
                    // limit; with a limit of 2000 and a currency maximum of 5000 it becomes 2000.
                    // The new text goes through the watchers and is checked again.
                    if (NumberUtils.parseDoubleSafe(payInfo.getMaxAmount()) > NumberUtils.parseDoubleSafe(selectedPayType.getRechargeLimit())) {
                        money = selectedPayType.getRechargeLimit();
                    } else {
                        money = payInfo.getMaxAmount();
                    }
                    amountEditText.setText(money);
                    amountEditText.setSelection(amountEditText.getText().toString().length());
                }
            }
        });
        // Because this watcher runs after the one from initViews, on an empty field the dark
        // underline it sets is the one that remains, whether or not the keypad is open.
        amountEditText.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
                if (!StringUtils.isEmpty(s.toString())) {
                    depositButton.setEnabled(true);
                    depositAnotherButton.setEnabled(true);
                    depositButton.setBackgroundTintList(ContextCompat.getColorStateList(depositButton.getContext(), R.color.color_527dff));
                    depositAnotherButton.setBackgroundTintList(ContextCompat.getColorStateList(depositAnotherButton.getContext(), R.color.color_527dff));
                    checkAmountTips(s.toString());
                    EventTracker.track(activity, "deposit_enter_x_show_tab");
                } else {
                    giveAmountText.setVisibility(View.GONE);
                    depositButton.setText(getString(R.string.s3_2));
                    depositAnotherButton.setText(getString(R.string.s3_2));
                    lineView.setBackgroundColor(getResources().getColor(R.color.color_33426C));
                    tipText.setVisibility(View.GONE);
                }

            }

            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
            }
        });
        keyboardCloseIcon.setOnClickListener(this);
        amountEditText.setOnClickListener(this);
        keyboardLayout.setListener(this);
        // The system keyboard is turned off for this field, so a tap toggles the in-app keypad
        // instead.
        amountEditText.setClickListener(new DeleteIconEditText.EditTextClickListener() {
            @Override
            public void onEditTextClick() {
                if (keyboardLayout.getVisibility() == View.VISIBLE) {
                    keyboardLayout.setVisibility(View.GONE);
                } else {
                    keyboardLayout.setVisibility(View.VISIBLE);
                    EventTracker.track(activity, "deposit_keyboard_show_tab");
                }
            }

            @Override
            public void onDeleteIconClick() {

            }
        });
        // Shared by both deposit buttons. Checks run in order: config loaded, amount present, no
        // tip showing, then an optional recommend dialog, and finally the agreement step.
        ViewClickListener depositListener = new ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                if (v.getId() == R.id.tv_deposit || v.getId() == R.id.tv_deposit_another) {
                    // Before the first config arrives, a tap is ignored.
                    if (rechargeInfo == null) {
                        return;
                    }
                    // An empty field shows the required-amount tip with a red underline and stops.
                    if (StringUtils.isEmpty(amountEditText.getText().toString())) {
                        tipText.setText(getString(R.string.s3_148));
                        tipText.setVisibility(View.VISIBLE);
                        lineView.setBackgroundColor(getResources().getColor(R.color.color_ff4164));
                        return;
                    }
                    // Any visible tip, such as a limit message, blocks the deposit until the
                    // amount changes.
                    if (tipText.getVisibility() == View.VISIBLE) {
                        return;
                    }
                    EventTracker.track(activity, "ui3_float_deposit_first");
                    double inputAmount = NumberUtils2.parseDouble(StringUtils.nullToEmpty(amountEditText.getText()).trim(), 0);
                    //有匹配当前金额的推荐礼包时先弹出推荐
                    if (ListUtils.isNotEmpty(rechargeInfo.filterRechargeGuideByAmount(inputAmount))) {
                        // The recommend dialog is offered only when there are guides for this
                        // amount and the trade chat activity is alive with recommendations
                        // enabled; otherwise the normal path continues.
                        OptionTradeMainEChatAct mainEChatAct = BaseActivity.getOptionTradeMainAct();
                        if (ActivityUtils.isActivityAlive(mainEChatAct) && mainEChatAct.recommendEnabled) {
                            new DepositRecommendDialog(activity, rechargeInfo.filterRechargeGuideByAmount(inputAmount), StringUtils.nullToEmpty(amountEditText.getText()), new Handler.Callback() {
                                // Declining a recommendation drops any package id and deposits the
                                // typed amount.
                                @Override
                                public boolean handleMessage(@NonNull Message msg) {
                                    packageId = null;
                                    checkAgreementAndDeposit();
                                    return false;
                                }
                            }, new Handler.Callback() {
                                // Accepting a package replaces the amount (which runs the
                                // watchers), takes the source from the dialog's tracking key and
                                // the package id, marks TYPE_ONE packs with their own buy source,
                                // and then deposits.
                                @Override
                                public boolean handleMessage(@NonNull Message msg) {
                                    Object obj = msg.obj;
                                    if (obj instanceof RechargePackage3) {
                                        RechargePackage3 rechargePackage3 = (RechargePackage3) obj;
                                        amountEditText.setText(rechargePackage3.getAmount());
                                        if (RechargePackage3.TYPE_ONE.equals(rechargePackage3.getType())) {
                                            buySource = "buy_card_deposit_dialog";
                                        }
                                        sourceTab = DepositRecommendDialog.getTrackingKey(rechargePackage3);
                                        packageId = rechargePackage3.getPackageId();
                                        checkAgreementAndDeposit();
                                    }
                                    return false;
                                }
                            }).show();
                            // While the dialog is open the tap goes no further; only its callbacks
                            // can continue the deposit.
                            return;
                        }
                    }
                    // Click event by pack kind, in the same order as the show event in
                    // initArguments, except that type 1 carries the raw percentage text.
                    if (giftPackOption != null) {
                        if (giftPackOption.getType() == 1) {
                            EventTracker.track(MyApplication.appContext, "ui3_float_deposit_" + giftPackOption.getPercentage());
                        } else if (giftPackOption.getType() == 2) {
                            EventTracker.track(activity, "ui3_float_deposit_first");
                        } else if (!StringUtils.isEmpty(giftPackOption.getPercentage())) {
                            EventTracker.track(MyApplication.appContext, "ui3_float_deposit_normal");
                        } else {
                            EventTracker.track(MyApplication.appContext, "ui3_float_deposit_amt" + giftPackOption.getGiveMaxAmt());
                        }
                    } else {
                        EventTracker.track(MyApplication.appContext, "ui3_float_deposit_normal");
                    }
                    checkAgreementAndDeposit();
                }
            }
        };
        depositButton.setOnClickListener(depositListener);
        depositAnotherButton.setOnClickListener(depositListener);
    }


    private void initViews(View rootView) {
        // Binds the views, sets up the keypad, lists and agreement links, and points most
        // container views at onClick so that a tap outside the field closes the keypad.
        closeIcon = rootView.findViewById(R.id.iv_close);
        rootLayout = rootView.findViewById(R.id.ll_root);
        paymentMethodLayout = rootView.findViewById(R.id.ll_payment_method);
        agreementLayout = rootView.findViewById(R.id.rl_agreement);
        leftTitleText = rootView.findViewById(R.id.tv_left_title);
        amountEditText = rootView.findViewById(R.id.et_amount);
        amountLayoutParams = amountEditText.getLayoutParams();
        giveAmountText = rootView.findViewById(R.id.tv_give_amount);
        symbolText = rootView.findViewById(R.id.tv_symbol);
        tipText = rootView.findViewById(R.id.tv_tip);
        agreementTextView = rootView.findViewById(R.id.tv_agreement_text);
        depositButton = rootView.findViewById(R.id.tv_deposit);
        agreementText = rootView.findViewById(R.id.tv_agreement);
        checkBox = rootView.findViewById(R.id.cb_agreement);
        lineView = rootView.findViewById(R.id.view_line);
        keyboardView = rootView.findViewById(R.id.keyboard_view);
        moneyChooseRecycler = rootView.findViewById(R.id.rv_money_choose);
        paymentMethodText = rootView.findViewById(R.id.tv_payment_method_text);
        paymentMethodList = rootView.findViewById(R.id.rv_payment_method);
        scrollView = rootView.findViewById(R.id.nsv);
        scrollContentLayout = rootView.findViewById(R.id.ll_nsv);
        leftLayout = rootView.findViewById(R.id.ll_left);
        frameLayout = rootView.findViewById(R.id.frameLayout);
        depositAnotherButton = rootView.findViewById(R.id.tv_deposit_another);
        keyboardLayout = rootView.findViewById(R.id.ll_keyboard);
        keyboardCloseIcon = rootView.findViewById(R.id.iv_keyboard_close);
        keyboardArrowIcon = rootView.findViewById(R.id.iv_keyboard_arrow);
        arrowIcon = rootView.findViewById(R.id.iv_arrow);
        qaLayout = rootView.findViewById(R.id.ll_qa);
        qaRecyclerView = rootView.findViewById(R.id.rv_qa);
        moreQaText = rootView.findViewById(R.id.tv_more_qa);
        //充值赢取奖励
        rechargeGiveRewardLayout = rootView.findViewById(R.id.rlt_recharge_give_reward);
        rechargeGiveRewardBanner = rootView.findViewById(R.id.rlt_recharge_give_reward_banner);
        rechargeGiveRewardTextLayout = rootView.findViewById(R.id.rlt_recharge_give_reward_text);
        rechargeGiveRewardCloseIcon = rootView.findViewById(R.id.iv_close_recharge_give_reward);
        rechargeGiveRewardTextView = rootView.findViewById(R.id.tv_recharge_give_reward);
        helpIcon = rootView.findViewById(R.id.iv_icon_help);
        helpUpIcon = rootView.findViewById(R.id.iv_help_up);
        rechargeBannerText = rootView.findViewById(R.id.tv_recharge_give_reward_banner_text);
        // Sets the field's custom hint text, size and colour.
        amountEditText.setCustomHint(getString(R.string.s2_249), 14, R.color.color_6D778B);
        keyboardGrid = keyboardView.getGridView();
        // Keypad taps go to keyboardListener, which edits the field directly.
        keyboardGrid.setOnItemClickListener(keyboardListener);
        // 设置点击监听
        closeIcon.setOnClickListener(this);
        // onClick closes the keypad for every one of these views except the amount field.
        rootLayout.setOnClickListener(this);
        paymentMethodLayout.setOnClickListener(this);
        agreementLayout.setOnClickListener(this);
        scrollView.setOnClickListener(this);
        scrollContentLayout.setOnClickListener(this);
        leftTitleText.setOnClickListener(this);
        symbolText.setOnClickListener(this);
        amountEditText.setOnClickListener(this);
        tipText.setOnClickListener(this);
        paymentMethodText.setOnClickListener(this);
        keyboardCloseIcon.setOnClickListener(this);
        keyboardLayout.setOnClickListener(this);
        leftLayout.setOnClickListener(this);
        rechargeGiveRewardTextView.setOnClickListener(this);
        helpIcon.setOnClickListener(this);
        rechargeGiveRewardCloseIcon.setOnClickListener(this);
        // Copy and paste are blocked and the soft keyboard is turned off below, so only the keypad
        // and the preset chips can change the amount.
        disableCopyPaste(amountEditText);
        // Replaced by the identical listener set in setListeners.
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                ClickTracker.trackClick(buttonView);
                keyboardLayout.setVisibility(View.GONE);
            }
        });
        // With focus no longer raising the system keyboard, the amount field's click listener
        // opens the in-app keypad instead.
        disableSoftInput(amountEditText);
        //获取键盘按键列表
        keyboardItems = keyboardView.getKeyItems();
        // The agreement text links three agreement documents, using the link-colour resource.
        TextStyleUtil.setLinkText(agreementText, R.string.s3_5, R.color.app_btn_bgcolor_v3, "pdf_pdf_pdf",
                ApiUrlConfig.clientAgreementUrl, ApiUrlConfig.orderExecutionPolicyUrl, ApiUrlConfig.riskDisclosureUrl);
        rechargeBannerText.setText(getString(R.string.s2_427, AppConfig.getInstance().getCurrencySymbol()));
        agreementText.setOnClickListener(this);
        // Preset amounts are shown in a three-column grid, with a margin-based spacing between
        // items.
        moneyChooseAdapter = new AmountChooseAdapter(activity, new ArrayList<>());
        moneyChooseRecycler.setLayoutManager(new GridLayoutManager(activity, 3));
        moneyChooseRecycler.setAdapter(moneyChooseAdapter);
        moneyChooseRecycler.addItemDecoration(new GridSpacingDecoration(activity, getResources().getDimensionPixelSize(R.dimen.margin_8dp)));
        moneyChooseAdapter.setOnAmountClickListener(amount -> fillAmountText(amount));
        // The payment list starts empty; handlePaymentInfoResult fills it.
        paymentAdapter = new RechargeContentAdapter(activity, 0, new ArrayList<>());
        paymentMethodList.setAdapter(paymentAdapter);
        paymentMethodList.setOnItemClickListener((parent, view, position, id) -> onPayTypeItemClick(parent, view, position, id));
        // First of the two amount watchers; a non-empty value re-enables the buttons and runs the
        // limit check.
        amountEditText.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
                if (!StringUtils.isEmpty(s.toString())) {
                    depositButton.setEnabled(true);
                    depositAnotherButton.setEnabled(true);
                    depositButton.setBackgroundTintList(ContextCompat.getColorStateList(depositButton.getContext(), R.color.color_527dff));
                    depositAnotherButton.setBackgroundTintList(ContextCompat.getColorStateList(depositAnotherButton.getContext(), R.color.color_527dff));
                    checkAmountTips(s.toString());
                    EventTracker.track(activity, "deposit_enter_x_show_tab");
                } else {
                    giveAmountText.setVisibility(View.GONE);
                    depositButton.setText(getString(R.string.s3_2));
                    depositAnotherButton.setText(getString(R.string.s3_2));
                    // On an empty field the underline follows the keypad state, though the watcher
                    // added later in setListeners then sets it to dark.
                    if (keyboardLayout.getVisibility() == View.VISIBLE) {
                        lineView.setBackgroundColor(getResources().getColor(R.color.color_527dff));
                    } else {
                        lineView.setBackgroundColor(getResources().getColor(R.color.color_33426C));
                    }
                    tipText.setVisibility(View.GONE);
                }

            }

            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
            }
        });
        qaAdapter = new QaListAdapter(activity, new ArrayList<>());
        qaRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        qaRecyclerView.setAdapter(qaAdapter);
        // Opens the Q&A page from the loaded config in the right-hand content pane; nothing
        // happens before the config is loaded.
        moreQaText.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                if (rechargeInfo != null) {
                    EventTracker.track(activity, "qa_more_click_deposit_tab");
                    String commonProblemUrl = rechargeInfo.getQaUrl();
                    Bundle bundle = new Bundle();
                    bundle.putString("url", commonProblemUrl);
                    WebViewFragment fragment = WebViewFragment.newInstance(bundle);
                    activity.getSupportFragmentManager().beginTransaction().replace(R.id.fl_leverage_right_content_2, fragment).commit();
                }
            }
        });
        // For language codes starting with "ar", the keypad arrows are swapped for right-pointing
        // icons.
        if (LanguageUtils.getLanguage(getContext()).startsWith("ar")) {
            keyboardArrowIcon.setImageResource(R.mipmap.icon_triangle_right);
            keyboardCloseIcon.setImageResource(R.mipmap.icon_triangle_right2);
        }
    }

    /**
     * 处理充值信息查询结果，更新相关UI元素
     */
    private void handlePaymentInfoResult(HttpResponse<RechargeConfig2> response) {
        // Receives the recharge configuration. It sets rechargeInfo, the payment methods and
        // presets, the starting amount and the reward banner. payInfo and selectedPayType are set
        // before the amount text, so the watchers fired by setText already see them.
        activity.dismissLoading();
        if (response.isSuccess() && response.getData() != null) {
            rechargeInfo = response.getData();
            // rechargeInfo is stored even when the currency list turns out empty and the method
            // returns early.
            List<RechargeConfig> currencyList = rechargeInfo.getCurrencys();
            if (ListUtils.isEmpty(currencyList)) {
                return;
            }
            // Each host keeps its own copy: CashInNewActV3 the whole config, and the trade screen
            // the rule URL with the system language appended.
            if (activity instanceof CashInNewActV3) {
                CashInNewActV3 cashInNewActV3 = (CashInNewActV3) activity;
                cashInNewActV3.depositInfo = rechargeInfo;
            }
            if (activity instanceof OptionTradeMainAct) {
                OptionTradeMainAct tradeMainAct = (OptionTradeMainAct) this.activity;
                tradeMainAct.depositUrl = appendSystemLanguage(rechargeInfo.getRuleUrl());
            }
            payInfo = currencyList.get(0);//取第一个币种
            List<RechargePayMethod> payMethods = payInfo.getList();
            paymentAdapter.replaceItems(payMethods);
            // The saved method is matched by pay type; without a match the adapter's current
            // selection is kept.
            String paymentData = SpUtils.getString(MyApplication.appContext, "key_user_cash_in_select_payment" + UserDao.getCurrentUserId());
            if (StringUtils.isNotEmpty(paymentData)) {
                for (int i = 0; i < payMethods.size(); i++) {
                    if (paymentData.equals("" + payMethods.get(i).getPayType())) {
                        paymentAdapter.setSelectedPosition(i);
                        break;
                    }
                }
            }
            // The size check keeps a stale selected position from indexing past a shorter method
            // list.
            if (ListUtils.isNotEmpty(payMethods) && payMethods.size() > paymentAdapter.getSelectedPosition()) {
                selectedPayType = payMethods.get(paymentAdapter.getSelectedPosition());
            }
            List<RecommendAmount> recommendAmounts = payInfo.getRechargeAmount();
            // A null preset list becomes empty, and an empty one hides the grid.
            moneyChooseAdapter.replaceData(recommendAmounts == null ? new ArrayList<>() : recommendAmounts);
            if (moneyChooseAdapter.getData().size() == 0) {
                moneyChooseRecycler.setVisibility(View.GONE);
            } else {
                moneyChooseRecycler.setVisibility(View.VISIBLE);
            }
            // Without a default amount, restoring and saving per-pack amounts is switched off for
            // the life of this fragment.
            if (StringUtils.isEmpty(payInfo.getDefaultAmount())) {
                restoreAmount = false;
            }
            // The starting amount is filled in only for a logged-in user.
            if (UserDao.getInstance().isLoggedIn()) {
                // A cached amount for this gift pack wins over the server default.
                if (restoreAmount && parentFragment != null && parentFragment.extraParams.containsKey(giftPackId)) {
                    amountEditText.setText(parentFragment.extraParams.get(giftPackId));
                } else {
                    amountEditText.setText(payInfo.getDefaultAmount());
                }
            }
            symbolText.setText(StringUtils.nullToEmpty(payInfo.getSymbol()));
            amountEditText.setSelection(StringUtils.nullToEmpty(amountEditText.getText()).length());//光标移到最后
            // The buttons are re-enabled here as well because setText above may have left the text
            // unchanged, in which case no watcher fired.
            if (!StringUtils.isEmpty(amountEditText.getText().toString())) {
                depositButton.setEnabled(true);
                depositAnotherButton.setEnabled(true);
                depositButton.setBackgroundTintList(ContextCompat.getColorStateList(depositButton.getContext(), R.color.color_527dff));
                depositAnotherButton.setBackgroundTintList(ContextCompat.getColorStateList(depositAnotherButton.getContext(), R.color.color_527dff));
            } else {
                giveAmountText.setVisibility(View.GONE);
                depositButton.setText(getString(R.string.s3_2));
                depositAnotherButton.setText(getString(R.string.s3_2));
            }
            // With recommendation guides present, a non-empty amount is checked again now that all
            // the config fields are set.
            if (rechargeInfo != null && ListUtils.isNotEmpty(rechargeInfo.getRechargeGuideModelList())) {
                NumberUtils2.parseDouble(StringUtils.nullToEmpty(amountEditText.getText()).trim(), 0);
                if (!StringUtils.isEmpty(StringUtils.nullToEmpty(amountEditText.getText()))) {
                    checkAmountTips(StringUtils.nullToEmpty(amountEditText.getText()));
                }
            }
            // Type 1 shows the reward banner with the pack minimum and percentage × 100, so "0.2"
            // appears as 20 followed by a percent sign.
            if (giftPackOption != null && giftPackOption.getType() == 1) {
                //显示充值赢取奖励
                rechargeGiveRewardTextLayout.setVisibility(View.VISIBLE);
                // A percentage that does not parse counts as 0.
                String percent = NumberUtils.formatAmount(NumberUtils2.parseDouble(giftPackOption.getPercentage(), 0) * 100);
                rechargeGiveRewardTextView.setText(Html.fromHtml(getString(R.string.s2_435, AppConfig.getInstance().getCurrencySymbol() + NumberUtils.formatDisplay(giftPackOption.getMinAmount()), NumberUtils.formatDisplay(percent) + "%")));
                // Keeps the banner's current expanded or collapsed state across reloads.
                if (rechargeGiveRewardLayout.getVisibility() == View.VISIBLE) {
                    setRewardVisibility(View.VISIBLE);
                } else {
                    setRewardVisibility(View.INVISIBLE);
                }
                EventTracker.track(MyApplication.appContext, "deposit_gift_gift_show_tab_" + getGiftPackPercent());
            } else if (giftPackOption != null && !StringUtils.isEmpty(giftPackOption.getPercentage())) {
                // Packs with a percentage that are not type 1 show the cap amount in the banner in
                // place of a percentage.
                EventTracker.track(MyApplication.appContext, "deposit_gift_gift_show_amtab_" + giftPackOption.getGiveMaxAmt());
                rechargeGiveRewardTextLayout.setVisibility(View.VISIBLE);
                rechargeGiveRewardTextView.setText(Html.fromHtml(getString(R.string.s2_435, AppConfig.getInstance().getCurrencySymbol() + NumberUtils.formatDisplay(giftPackOption.getMinAmount()), AppConfig.getInstance().getCurrencySymbol() + NumberUtils.formatDisplay(giftPackOption.getGiveMaxAmt()))));
                if (rechargeGiveRewardLayout.getVisibility() == View.VISIBLE) {
                    setRewardVisibility(View.VISIBLE);
                } else {
                    setRewardVisibility(View.INVISIBLE);
                }
            } else {
                // Packs without a percentage show neither the bonus line nor the banner.
                giveAmountText.setVisibility(View.GONE);
                rechargeGiveRewardTextLayout.setVisibility(View.GONE);
                setRewardVisibility(View.INVISIBLE);
            }
            // Re-applies the app language to the activity after the update.
            LanguageUtils.applyLanguage(activity.getBaseContext());
            LanguageConfig.updateLocale(activity);
        } else {
            // Errors the shared helper does not handle are shown as a toast.
            if (!ApiRequestHelper.handleErrorResult(activity, response.getErrorCode(), response.getErrorInfo())) {
                showToast(response.getErrorInfo());
            }
        }
    }


    private void handleDepositResult(HttpResponse<CashoutResponse> response) {
        // Receives the payment response for submitRecharge and the 72019–72024 resubmit. isChecked
        // is cleared so a later submit drops dollarContinue unless it is set again.
        hideLoading();
        isChecked = false;
        if (response.isSuccess() && response.getData() != null) {
            CashoutResponse dataRe = (CashoutResponse) response.getData();
            // A result code of "0" opens nothing; any other code opens the payment web page with
            // the callback, the tip model and the config.
            if (!"0".equals(dataRe.getCode())) {
                RechargeWebAct.openRechargeFromFragment(this, ((CashoutResponse) response.getData()).getUrl(), ((CashoutResponse) response.getData()).getCallback(), ((CashoutResponse) response.getData()).getTipModel(), rechargeInfo);
                // Puts back the source saved in initArguments, undoing suffixes added for this
                // attempt.
                sourceTab = source;
                if (dataRe.getTipModel() != null) {
                    // The order number is kept so the close button can later ask whether this
                    // order went through.
                    selectedCardKey = dataRe.getTipModel().getOrderNum();
                }
                activity.pendingReturn = true;
                BuriedPointReporter.reportFirstEnterGift(5);
            }
        } else {
            // Error codes the shared helper handles end here, and pendingRequest is left as it is.
            if (ApiRequestHelper.handleErrorResult(activity, response.getErrorCode(), response.getErrorInfo())) {
                return;
            }
            // A dollar guide with more than one entry is shown as a choice dialog in place of
            // other error handling.
            if (response.getData() != null && response.getData().getDollarGuideModel() != null && response.getData().getDollarGuideModel().getList() != null && response.getData().getDollarGuideModel().getList().size() > 1) {
                new RechargeGuideDialog2(activity, response.getData().getDollarGuideModel()).show();
                return;
            }
            // A guide model offers a gift: confirming submits that gift's amount, and cancelling
            // resubmits with the selected method as a plain, non-transfer request.
            if (response.getData() != null && response.getData().getGuideModel() != null) {
                RechargeGiftTip commonGiftObj = response.getData().getGuideModel();
                new HighRewardGuideDialog(activity, commonGiftObj, new DialogToastUtils.DialogResultCallback() {
                    @Override
                    public void onConfirm(Object result) {
                        if (result instanceof RechargeGiftTip) {
                            submitGiftAmount((RechargeGiftTip) result);
                        }
                    }

                    @Override
                    public void onCancel() {
                        // The cancel path resubmits with the adapter's selected method, naming it
                        // as the pay channel.
                        if (paymentAdapter != null) {
                            payChannelFlag = true;
                            submitWithPayType(paymentAdapter.getSelectedItem(), false);
                        }
                    }
                }).show();
                return;
            }
            // From here each error code routes to its own screen or dialog, and the host is marked
            // to expect a return.
            activity.pendingReturn = true;
            if ("10107".equals(response.getErrorCode())) {//提示绑定手机号码
                BuriedPointReporter.reportFirstEnterGift(9);
                BindMobileAct.launchWithSwitch(activity, true);
            } else if ("10108".equals(response.getErrorCode())) {//提示设置交易密码
                UserInfo userInfo = UserDao.getInstance().getCurrentUser();
                if (userInfo != null) {
                    CreatePwdAct.startFromBind(activity, userInfo.getTelCode(), userInfo.getMobileNum(), true);
                }
            } else if ("10052".equals(response.getErrorCode())) {
                // The info-form screen receives the pending order's amount and package if one
                // exists, otherwise the typed amount and the current package; both paths read
                // selectedPayType and payInfo.
                if (pendingRequest != null) {
                    DepositEmailSource.aboutYouSource = "deposit_part_ay";
                    CashInInfoWriteAct.startWithBuySource(activity, pendingRequest.getRechargeAmount(), selectedPayType.getPayName(), "" + selectedPayType.getPayType(), payInfo.getCurrency(), pendingRequest.getPackageId(), sourceTab, pendingRequest.getRechargeSource(), pendingRequest, payChannelFlag, rechargeInfo, "deposit_part_ay");
                } else {
                    CashInInfoWriteAct.startWithGeneralMessagesAndSource(activity, StringUtils.nullToEmpty(amountEditText.getText()).trim(), selectedPayType.getPayName(), "" + selectedPayType.getPayType(), payInfo.getCurrency(), packageId, sourceTab, buySource, rechargeInfo.getGeneralMsgOne(), rechargeInfo.getGeneralMsgTwo(), payChannelFlag, rechargeInfo, "deposit_part_ay");
                }
            } else if ("72019".equals(response.getErrorCode()) || "72020".equals(response.getErrorCode()) || "72021".equals(response.getErrorCode()) || "72022".equals(response.getErrorCode()) || "72023".equals(response.getErrorCode()) || "72024".equals(response.getErrorCode())) {
                // Without an amount in the data, the message is only shown as a toast.
                if (response.getData() == null || StringUtils.isEmpty(response.getData().getAmount())) {
                    showToast(response.getErrorInfo());
                } else {
                    String first = getString(R.string.s5_73);
                    if ("72021".equals(response.getErrorCode())) {
                        first = getString(R.string.s5_73);
                    }
                    // The dialog offers to continue at the server's amount or, on cancel, to open
                    // the verification screen that matches the code.
                    DialogToastUtils.showAuthGuideDialog(activity, response.getErrorInfo(), getString(R.string.s5_36, NumberUtils.formatDisplay(response.getData().getAmount()), payInfo.getSymbol()), first, new DialogToastUtils.DialogResultCallback() {
                        @Override
                        public void onConfirm(Object result) {
                            activity.showLoading(null);
                            HashMap<String, String> map = new HashMap<>();
                            map.put("amount", response.getData().getAmount());
                            // The resubmit reuses the payType from the last submit and adds
                            // dollarContinue=1.
                            map.put("methodId", String.valueOf(payType));
                            if (payChannelFlag) {
                                map.put("payChannel", String.valueOf(payType));
                            }
                            if (payInfo != null) {
                                map.put("currency", payInfo.getCurrency());
                            }
                            map.put(CashInGiftPackPresenter.versionKey, String.valueOf(CashInGiftPackPresenter.versionCode));
                            map.put("packageId", packageId);
                            map.put("rechargeSource", sourceTab);
                            map.put("buySource", buySource);
                            map.put("dollarContinue", "1");
                            // The field shows the larger of the typed and the server amount; typed
                            // 50 with a server amount of 100 becomes 100. The request itself still
                            // sends the server amount.
                            double amount1 = NumberUtils2.parseDouble(amountEditText.getText(), 0);
                            double amount2 = NumberUtils2.parseDouble(response.getData().getAmount(), 0);
                            amountEditText.setText(NumberUtils.formatAmount(Math.max(amount1, amount2)));
                            amountEditText.setSelection(StringUtils.nullToEmpty(amountEditText.getText()).length());
                            viewModel.startH5Payment(map);
                            cardType = response.getData().getAmount();
                        }

                        @Override
                        public void onCancel() {
                            // Each code opens a different follow-up screen, and all but 72023 and
                            // 72024 report step 4 first.
                            if ("72019".equals(response.getErrorCode())) {
                                DepositEmailSource.poiSource = "poi_deposit";
                                BuriedPointReporter.reportFirstEnterGift(4);
                                FVPoiFirstAct.startWithSource(activity, "poi_deposit");
                            } else if ("72020".equals(response.getErrorCode())) {
                                DepositEmailSource.porSource = "por_deposit";
                                BuriedPointReporter.reportFirstEnterGift(4);
                                FVPorFirstAct.start(activity, "por_deposit");
                            } else if ("72021".equals(response.getErrorCode())) {
                                BuriedPointReporter.reportFirstEnterGift(4);
                                OpenActivityUtil.openPath(activity, "sourceOfFinance");
                            } else if ("72022".equals(response.getErrorCode())) {
                                BuriedPointReporter.reportFirstEnterGift(4);
                                DepositEmailSource.aboutYouSource = "ay_deposit";
                                // sourceTab is captured before the launch so this screen gets the
                                // current source; it is reset to source afterwards.
                                String mSourceTab = sourceTab;
                                if (pendingRequest != null) {
                                    AboutYouAct.startForBuy(activity, pendingRequest.getRechargeAmount(), "" + selectedPayType.getPayType(), payInfo.getCurrency(), pendingRequest.getPackageId(), sourceTab, pendingRequest.getRechargeSource(), payChannelFlag, rechargeInfo, "ay_deposit");
                                } else {
                                    if (rechargeInfo != null) {
                                        AboutYouAct.startForBuy(activity, StringUtils.nullToEmpty(cardType), "" + selectedPayType.getPayType(), payInfo.getCurrency(), packageId, mSourceTab, buySource, payChannelFlag, rechargeInfo, "ay_deposit");
                                    } else {
                                        AboutYouAct.startWithCompleteEntry(activity, false, "ay_deposit");
                                    }
                                }
                                sourceTab = source;
                            } else if ("72023".equals(response.getErrorCode())) {
                                DepositEmailSource.poiSource = "poi_deposit";
                                FvProfileReviewAct.startWithSource(activity, CardVerifyInfo.STATUS_1, "poi_deposit");
                            } else if ("72024".equals(response.getErrorCode())) {
                                DepositEmailSource.porSource = "por_deposit";
                                FvProfileReviewAct.startWithSource(activity, CardVerifyInfo.STATUS_2, "por_deposit");
                            }
                        }
                    });
                }
            } else if ("72000".equals(response.getErrorCode())) {
                // Same routing as 72022's cancel path; a pending order supplies its own amount,
                // package, recharge source and buy source.
                BuriedPointReporter.reportFirstEnterGift(4);
                String mSourceTab = sourceTab;
                if (pendingRequest != null) {
                    AboutYouAct.startForBuy(activity, pendingRequest.getRechargeAmount(), "" + selectedPayType.getPayType(), payInfo.getCurrency(), pendingRequest.getPackageId(), pendingRequest.getRechargeSource(), pendingRequest.getBuySource(), payChannelFlag, rechargeInfo, "ay_deposit");
                } else {
                    if (rechargeInfo != null) {
                        AboutYouAct.startForBuy(activity, StringUtils.nullToEmpty(cardType), "" + selectedPayType.getPayType(), payInfo.getCurrency(), packageId, mSourceTab, buySource, payChannelFlag, rechargeInfo, "ay_deposit");
                    } else {
                        AboutYouAct.startWithCompleteEntry(activity, false, "ay_deposit");
                    }
                }
                sourceTab = source;
            } else if ("10071".equals(response.getErrorCode())) {
                // The confirm button opens online support chat.
                DialogToastUtils.showAuthGuideDialogSimple(activity, response.getErrorInfo(), getString(R.string.s2_158), new DialogToastUtils.DialogResultCallback() {
                    @Override
                    public void onConfirm(Object result) {
                        EChatOnlineHelper.getInstance().openChatFromLogin(activity);
                    }

                    @Override
                    public void onCancel() {

                    }
                }).show();
            } else if ("72001".equals(response.getErrorCode()) || "72002".equals(response.getErrorCode())
                    || "72003".equals(response.getErrorCode()) || "72004".equals(response.getErrorCode())
                    || "72007".equals(response.getErrorCode())) {
                // On confirm, each code opens its own verification or source-of-funds screen.
                String btn1 = getString(R.string.s5_73);
                if ("72007".equals(response.getErrorCode())) {
                    btn1 = getString(R.string.s5_73);
                }
                DialogToastUtils.showAuthGuideDialog(activity, response.getErrorInfo(), btn1, getString(R.string.s4_41), new DialogToastUtils.DialogResultCallback() {
                    @Override
                    public void onConfirm(Object result) {
                        BuriedPointReporter.reportFirstEnterGift(4);
                        if ("72001".equals(response.getErrorCode())) {
                            FVPoiFirstAct.startWithEmail(activity, "poi_deposit", "email_deposit_poi_email");
                        } else if ("72002".equals(response.getErrorCode())) {
                            FvProfileReviewAct.start(activity, CardVerifyInfo.STATUS_1);
                        } else if ("72003".equals(response.getErrorCode())) {
                            FVPorFirstAct.start(activity, "por_deposit");
                        } else if ("72004".equals(response.getErrorCode())) {
                            FvProfileReviewAct.start(activity, CardVerifyInfo.STATUS_2);
                        } else if ("72007".equals(response.getErrorCode())) {
                            OpenActivityUtil.openPath(activity, "sourceOfFinance");
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                }).show();
            } else if ("10070".equals(response.getErrorCode())) {
                // Same support-chat route as 10071, with fixed dialog text.
                DialogToastUtils.showAuthGuideDialog(activity, getString(R.string.s4_129), getString(R.string.s2_158), getString(R.string.s4_41), new DialogToastUtils.DialogResultCallback() {
                    @Override
                    public void onConfirm(Object result) {
                        EChatOnlineHelper.getInstance().openChatFromLogin(activity);
                    }

                    @Override
                    public void onCancel() {

                    }
                }).show();
            } else if ("72010".equals(response.getErrorCode())) {
                // Opens the email screen for a result with request code 4097, tagging the deposit
                // source and entry.
                DepositEmailSource.emailSource = "deposit_email_email";
                Intent emailIntent = new Intent(activity, AddEmailLandscapeAct.class);
                emailIntent.putExtra("source", AddEmailAct.sourceDeposit);
                emailIntent.putExtra("isShowSwitch", true);
                emailIntent.putExtra("sourceOfEntry", "deposit_email_email");
                startActivityForResult(emailIntent, 4097);
            } else if ("60003".equals(response.getErrorCode())) {
                // Shows the server message in a dialog whose buttons take no action.
                DialogToastUtils.showAuthGuideDialog(activity, response.getErrorInfo(), getString(R.string.s8_76), "", new DialogToastUtils.DialogResultCallback() {
                    @Override
                    public void onConfirm(Object result) {
                    }

                    @Override
                    public void onCancel() {

                    }
                }).show();
            } else {
                showToast(response.getErrorInfo());
            }
        }
        // Every path that reaches here clears the pending order; the early returns above keep it
        // for the dialog that is still open.
        pendingRequest = null;
    }

    /**
     * Confirm callback of the gift dialog: keeps the order as pendingRequest and opens its button
     * protocol with the order's recharge source.
     */
    private boolean handleRiskPassed(HttpResponse<RechargeOrder> response, Message msg) {
        pendingRequest = response.getData();

        OpenActivityUtil.openRechargeUrl(activity, pendingRequest.getButtonProtocol(), "", pendingRequest.getRechargeSource(), pendingRequest, null);
        return false;
    }

    /**
     * Cancel callback of the gift dialog: drops the pending order.
     */
    private boolean clearPendingRequest(Message msg) {
        pendingRequest = null;
        return false;
    }

    /**
     * Shows the gift dialog for a successful gift-info response; failures are ignored.
     */
    private void handleRiskCheckResult(HttpResponse<RechargeOrder> response) {

        if (response.isSuccess() && response.getData() != null) {
            new RechargeGiftDialog(activity, response.getData(),
                    msg -> handleRiskPassed(response, msg),
                    msg -> clearPendingRequest(msg)).show();
        }
    }

    /**
     * Opens the unpaid-order screen only when the response lists payment method ids.
     */
    private void handleUnpaidOrderResult(HttpResponse<RechargeBonus> response) {
        if (response.isSuccess() && response.getData() != null) {
            RechargeBonus unpaidOrder = response.getData();
            if (unpaidOrder.getMethodIdList() != null && unpaidOrder.getMethodIdList().size() > 0) {
                Fragment fragment = RechargeUnpaidFragment.newInstance(unpaidOrder, sourceTab);
                // The screen replaces the right-hand pane of the trade screen or of
                // CashInNewActV3; under other hosts nothing is shown.
                if (activity instanceof OptionTradeMainAct) {
                    activity.getSupportFragmentManager().beginTransaction().replace(R.id.fl_leverage_right_content_2, fragment).commit();
                } else if (activity instanceof CashInNewActV3) {
                    activity.getSupportFragmentManager().beginTransaction().replace(R.id.framelayout_right, fragment).commit();
                }
            }
        }
    }

    /**
     * 已勾选协议则发起查询，否则先弹窗确认协议
     */
    public void checkAgreementAndDeposit() {
        // With the agreement ticked, the profile-tip query is started and handleStatusResult
        // decides whether to submit.
        if (checkBox.isChecked()) {
            viewModel.loadProfileTip(PopupInfo.DEFAULT_CODE);
        } else {
            // Without it, a dialog asks for consent first; cancelling only records an event.
            Dialog dialog = DialogToastUtils.showMsgDialogWithCallbacks(activity, null, getString(R.string.s4_38), getString(R.string.s4_37), true, new Handler.Callback() {
                @Override
                public boolean handleMessage(@NonNull Message msg) {
                    //取消
                    EventTracker.track(activity, "cancel_checkbox_deposit");
                    return false;
                }
            }, new Handler.Callback() {
                @Override
                public boolean handleMessage(@NonNull Message msg) {
                    //同意
                    EventTracker.track(activity, "confirm_checkbox_deposit");
                    // Agreeing ticks the box and clicks the deposit button again, so the whole
                    // click path, recommend dialog included, runs once more.
                    checkBox.setChecked(true);
                    depositButton.performClick();
                    return false;
                }
            });
            // The dialog's title line shows the agreement links and its second line is hidden.
            TextView titleMsg = dialog.findViewById(R.id.titleMsg);
            TextView titleHit = dialog.findViewById(R.id.titleHit);
            titleMsg.setVisibility(View.VISIBLE);
            titleHit.setVisibility(View.GONE);
            TextStyleUtil.setLinkText(titleMsg, R.string.s3_5, R.color.color_527dff, "pdf_pdf_pdf",
                    ApiUrlConfig.clientAgreementUrl, ApiUrlConfig.orderExecutionPolicyUrl, ApiUrlConfig.riskDisclosureUrl);
        }
    }

    /**
     * 查找与输入金额匹配的礼包
     */
    public RechargePackage3 findMatchingRule(double amount, List<RechargePackage3> packages) {
        // Returns the first package in list order that fits the amount, or null for an empty list
        // or no match; packages of other types are skipped.
        if (ListUtils.isEmpty(packages)) {
            return null;
        }
        for (int i = 0; i < packages.size(); i++) {
            RechargePackage3 rechargePackage = packages.get(i);
            if (RechargePackage3.TYPE_ONE.equals(rechargePackage.getType())) {
                // For TYPE_ONE the lower bound is exclusive and the upper inclusive: with start
                // 100 and amount 500, 100 does not match while 100.01 and 500 do.
                if (amount > NumberUtils2.parseDouble(rechargePackage.getStartAmount(), 0) && amount <= NumberUtils2.parseDouble(rechargePackage.getAmount(), 0)) {
                    return rechargePackage;
                }
            } else if (2 == rechargePackage.getType()) {
                // A type-2 package matches any amount, so one placed before a fitting TYPE_ONE
                // package is the one returned.
                return rechargePackage;
            }

        }

        return null;
    }

    /**
     * Only VISIBLE shows the reward layout; any other value hides it with GONE while the help
     * arrow turns INVISIBLE and keeps its space.
     */
    public void setRewardVisibility(int visibility) {
        if (visibility == View.VISIBLE) {
            helpUpIcon.setVisibility(View.VISIBLE);
            rechargeGiveRewardLayout.setVisibility(View.VISIBLE);
        } else {
            helpUpIcon.setVisibility(View.INVISIBLE);
            rechargeGiveRewardLayout.setVisibility(View.GONE);
        }
    }

    /**
     * 提交充值请求，methodId 为支付方式ID
     */
    @SuppressLint("StaticFieldLeak")
    public void submitRecharge(int payType, boolean isTransfer) {
        // Builds and sends the deposit request with the given method id. Without config or with an
        // empty amount it returns silently; otherwise it shows loading, which handleDepositResult
        // dismisses.
        if (payInfo == null) {
            return;
        }
        if (StringUtils.isEmpty(amountEditText.getText().toString())) {
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        String amount = amountEditText.getText().toString();
        // The amount is cached for this gift pack before the request, so it is kept even when the
        // deposit fails.
        if (parentFragment != null) {
            parentFragment.extraParams.put("" + giftPackId, StringUtils.nullToEmpty(amountEditText.getText()));
        }
        map.put("amount", amount);
        map.put("methodId", String.valueOf(payType));
        if (StringUtils.isNotEmpty(packageId)) {
            map.put("packageId", packageId);
        }
        // payChannel repeats the method id only when a channel was chosen explicitly.
        if (payChannelFlag) {
            map.put("payChannel", String.valueOf(payType));
        }
        if (payInfo != null) {
            map.put("currency", payInfo.getCurrency());
        }
        // Sends this screen's version under VERSION_NO_KEY.
        map.put(VERSION_NO_KEY, String.valueOf(CashInNewAct.VERSION_NO));
        map.put("rechargeSource", sourceTab);
        map.put("buySource", buySource);
        // The first-entry gift flag is sent only for transfer submits with a guide present.
        if (isTransfer && highRewardGuide != null) {
            map.put("haveFirstEnterGift", "1");
        }
        // isChecked is set by the retention dialog's stay action; it asks the server to continue.
        if (isChecked) {
            map.put("dollarContinue", "1");
        }
        activity.showLoading(null);
        viewModel.startH5Payment(map);
        // cardType keeps the submitted amount, which the 72022 and 72000 routes use when no order
        // is pending.
        cardType = amount;
    }

    /**
     * Keypad visibility callback: a visible tip keeps the underline red either way; otherwise it
     * is blue with the keypad open and dark with it closed.
     */
    @Override
    public void onVisibilityChanged(int visibility) {
        if (visibility == View.VISIBLE) {
            if (tipText.getVisibility() == View.VISIBLE) {
                lineView.setBackgroundColor(getResources().getColor(R.color.color_ff4164));
            } else {
                lineView.setBackgroundColor(getResources().getColor(R.color.color_527dff));
            }
        } else {
            if (tipText.getVisibility() == View.VISIBLE) {
                lineView.setBackgroundColor(getResources().getColor(R.color.color_ff4164));
            } else {
                lineView.setBackgroundColor(getResources().getColor(R.color.color_33426C));
            }
        }
    }

    /**
     * 输入金额变化时检查最低、最高充值等限制并显示提示
     *
     * @param money
     */
    public void checkAmountTips(String money) {
        // Checks the amount against the limits and shows the first failing message, or, when none
        // fails, labels the buttons and calls refreshGiftHint. selectedIndex is reset first so a
        // stale tip action cannot run.
        selectedIndex = 0;
        if (StringUtils.isEmpty(money)) {
            return;
        }
        // Later checks use the cleaned amount; a value that cannot be parsed counts as 0.
        String amountFormatted = NumberUtils.cleanAmount(money);
        // The bonus line is hidden up front and only refreshGiftHint shows it again.
        giveAmountText.setVisibility(View.GONE);
        // Nothing is checked until the config and a method are available.
        if (payInfo == null || rechargeInfo == null) {
            return;
        }
        if (selectedPayType == null) {
            return;
        }
        // Single-deposit maximum; 0 or less means no such limit.
        double single = NumberUtils.parseDoubleSafe(rechargeInfo.getSingleMaxValue());
        String content = selectedPayType.getRechargeMin();
        String high = selectedPayType.getRechargeLimit();
        if (payInfo != null) {
            // The minimum is the higher of the method and currency minimums; a method minimum of
            // 10 with a currency minimum of 20 gives 20.
            content = NumberUtils.formatPlain(Math.max(NumberUtils2.parseDouble(selectedPayType.getRechargeMin(), 0), NumberUtils2.parseDouble(payInfo.getMinAmount(), 0)));
            // The upper limit is the lower of the method limit and the currency maximum.
            if (NumberUtils.parseDoubleSafe(selectedPayType.getRechargeLimit()) > NumberUtils.parseDoubleSafe(payInfo.getMaxAmount())) {
                high = payInfo.getMaxAmount();
            } else {
                high = selectedPayType.getRechargeLimit();
            }
            // A positive single maximum that is not above that limit replaces it.
            if (NumberUtils.parseDoubleSafe(rechargeInfo.getSingleMaxValue()) > 0) {
                if (!(NumberUtils.parseDoubleSafe(rechargeInfo.getSingleMaxValue()) > NumberUtils.parseDoubleSafe(high))) {//单笔上限不大于渠道上限
                    high = rechargeInfo.getSingleMaxValue();
                }
            } else {
                // With no single maximum, the limit is only formatted.
                high = NumberUtils.formatAmount(high);
            }
        }
        tipText.setVisibility(View.GONE);
        // Labels go back to the plain text until the amount passes every check.
        depositButton.setText(getString(R.string.s3_2));
        depositAnotherButton.setText(getString(R.string.s3_2));
        // For a gift pack with an id, the amount must reach the higher of the pack minimum and the
        // method minimum.
        if (giftPackOption != null && !StringUtils.isEmpty(giftPackOption.getPackageId())) {
            if (NumberUtils2.parseDouble(amountFormatted, 0) < Math.max(NumberUtils.parseDoubleSafe(giftPackOption.getMinAmount()), NumberUtils.parseDoubleSafe(content))) {
                // The message names whichever minimum is higher; with a pack minimum of 100 and a
                // method minimum of 20, an input of 50 gets the pack message.
                if (NumberUtils.parseDoubleSafe(giftPackOption.getMinAmount()) >= NumberUtils.parseDoubleSafe(content)) {
                    tipText.setText(getString(R.string.s2_428, payInfo.getSymbol() + NumberUtils.formatDisplay(giftPackOption.getMinAmount())));
                } else {
                    tipText.setText(getString(R.string.s10_54, NumberUtils.formatDisplay(content), payInfo.getSymbol(), selectedPayType.getPayName()));
                }
                tipText.setVisibility(View.VISIBLE);
                lineView.setBackgroundColor(getResources().getColor(R.color.color_ff4164));
                return;
            }
        }
        // Amounts below the method minimum show that minimum, the symbol and the method name.
        if (!StringUtils.isEmpty(content) && NumberUtils2.parseDouble(amountFormatted, 0) < NumberUtils.parseDoubleSafe(content)) {
            tipText.setText(getString(R.string.s10_54, NumberUtils.formatDisplay(content), payInfo.getSymbol(), selectedPayType.getPayName()));
            tipText.setVisibility(View.VISIBLE);
            lineView.setBackgroundColor(getResources().getColor(R.color.color_ff4164));
        } else if (single > 0 && NumberUtils2.parseDouble(amountFormatted, 0) >= single) {
            // The single limit is exclusive: with a single maximum of 10000 an input of exactly
            // 10000 fails and the tip shows 9999 as the largest allowed.
            EventTracker.track(activity, "deposit_limit_toast_show");
            DecimalFormat df = new DecimalFormat("0.##");
            tipText.setText(getString(R.string.s3_45, payInfo.getSymbol(), String.valueOf(df.format(single - 1))));
            tipText.setVisibility(View.VISIBLE);
            lineView.setBackgroundColor(getResources().getColor(R.color.color_ff4164));
        } else if (!StringUtils.isEmpty(high) && NumberUtils.parseDoubleSafe(high) > 0 && NumberUtils2.parseDouble(amountFormatted, 0) > NumberUtils.parseDoubleSafe(high)) {
            //超过当前渠道上限：有可用的其他渠道则提示切换，否则提示修改金额
            if (single > 0 && single - 1 < NumberUtils.parseDoubleSafe(high)) {
                // When the single limit is the tighter bound, its message is shown in place of the
                // switch-method advice.
                DecimalFormat df = new DecimalFormat("0.##");
                tipText.setText(getString(R.string.s3_45, payInfo.getSymbol(), String.valueOf(df.format(single - 1))));
            } else {
                // With more than one method, the first method (the current one included) whose
                // limit and the currency maximum both cover the amount leads to a switch
                // suggestion.
                if (payInfo.getList().size() > 1) {
                    boolean isGetMethod = false;
                    RechargePayMethod otherMethod = null;
                    for (int i = 0; i < payInfo.getList().size(); i++) {
                        otherMethod = (RechargePayMethod) payInfo.getList().get(i);
                        if (NumberUtils.parseDoubleSafe(otherMethod.getRechargeLimit()) >= NumberUtils2.parseDouble(amountFormatted, 0) && NumberUtils.parseDoubleSafe(payInfo.getMaxAmount()) >= NumberUtils2.parseDouble(amountFormatted, 0)) {
                            isGetMethod = true;
                            break;
                        }
                    }
                    //是否切换渠道
                    if (isGetMethod) {
                        // selectedIndex 1 makes a tap on the tip switch to that method and
                        // continue the deposit.
                        selectedIndex = 1;
                        EventTracker.track(activity, "deposit_other_way_word_show");
                        tipText.setText(getString(R.string.s3_156, selectedPayType.getPayName(), payInfo.getSymbol() + NumberUtils.formatDisplay(high), otherMethod.getPayName()));
                    } else {
                        selectedIndex = 2;
                        EventTracker.track(activity, "deposit_amount_fix_word_show");
                        tipText.setText(getString(R.string.s3_155, selectedPayType.getPayName(), payInfo.getSymbol() + NumberUtils.formatDisplay(high)));
                    }
                } else {
                    // A single method can only suggest a lower amount, which a tap on the tip
                    // fills in.
                    selectedIndex = 2;
                    tipText.setText(getString(R.string.s3_155, selectedPayType.getPayName(), payInfo.getSymbol() + NumberUtils.formatDisplay(high)));
                }
            }
            tipText.setVisibility(View.VISIBLE);
            lineView.setBackgroundColor(getResources().getColor(R.color.color_ff4164));
        } else {
            // A passing amount clears the tip and restores the normal underline and button tint.
            tipText.setVisibility(View.GONE);
            if (showButtonStyle) {
                if (keyboardLayout.getVisibility() == View.VISIBLE) {
                    lineView.setBackgroundColor(getResources().getColor(R.color.color_527dff));
                } else {
                    lineView.setBackgroundColor(getResources().getColor(R.color.color_33426C));
                }
                depositButton.setEnabled(true);
                depositAnotherButton.setEnabled(true);
                depositButton.setBackgroundTintList(ContextCompat.getColorStateList(depositButton.getContext(), R.color.color_527dff));
                depositAnotherButton.setBackgroundTintList(ContextCompat.getColorStateList(depositAnotherButton.getContext(), R.color.color_527dff));
                // The labels show the raw text formatted for display with the currency symbol.
                depositButton.setText(getString(R.string.s3_67, payInfo.getSymbol(), NumberUtils.formatDisplay(money)));
                depositAnotherButton.setText(getString(R.string.s3_67, payInfo.getSymbol(), NumberUtils.formatDisplay(money)));
            } else {
                depositButton.setText(getString(R.string.s3_2));
                depositAnotherButton.setText(getString(R.string.s3_2));
            }
            // Bonus text is computed from the cleaned amount.
            refreshGiftHint(amountFormatted);
        }

    }

    /**
     * 禁用长按、文本选择和复制粘贴菜单
     *
     * @param editText
     */
    public void disableCopyPaste(final EditText editText) {
        // Stops copy and paste on the field: long clicks are consumed, the editor's handles are
        // turned off on every touch, and the selection menu is never created. A null field is
        // ignored and any error is printed and swallowed.
        if (editText == null) {
            return;
        }
        try {
            editText.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    return true;
                }
            });
            editText.setLongClickable(false);
            // Returning false lets the touch still place the caret and raise the click after the
            // handles are turned off.
            editText.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        disableEditorControllers(editText);
                    }
                    return false;
                }
            });
            // Returning false from onCreateActionMode means no copy or paste menu appears.
            editText.setCustomSelectionActionModeCallback(new ActionMode.Callback() {
                @Override
                public boolean onCreateActionMode(ActionMode actionMode, Menu menu) {
                    return false;
                }

                @Override
                public boolean onPrepareActionMode(ActionMode actionMode, Menu menu) {
                    return false;
                }

                @Override
                public boolean onActionItemClicked(ActionMode actionMode, MenuItem menuItem) {
                    return false;
                }

                @Override
                public void onDestroyActionMode(ActionMode actionMode) {

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 通过反射关闭 Editor 的插入和选择控制器
    private void disableEditorControllers(EditText editText) {
        // Sets both the insertion and selection flags to false on the TextView's private Editor.
        // If the framework has no such fields, the exception is printed and the field keeps its
        // usual handles.
        try {
            Field editorField = TextView.class.getDeclaredField("mEditor");
            editorField.setAccessible(true);
            Object editor = editorField.get(editText);
            Class<?> editorClass = Class.forName("android.widget.Editor");
            Field insertionField = editorClass.getDeclaredField("mInsertionControllerEnabled");
            insertionField.setAccessible(true);
            Boolean disabled = Boolean.FALSE;
            insertionField.set(editor, disabled);
            Field selectionField = editorClass.getDeclaredField("mSelectionControllerEnabled");
            selectionField.setAccessible(true);
            selectionField.set(editor, disabled);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 根据可用宽度调整输入框字号
    private void autoFitTextSize(EditText editText) {
        // Fits the amount within 156dp: empty text resets to 30sp, narrow text grows 1sp at a time
        // up to 30sp, and wide text shrinks 1sp at a time down to 4sp.
        String text = editText.getText().toString();
        if (text.isEmpty()) {
            editText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 30.0F);
            return;
        }
        // Converts the current pixel size back to sp so each step works in the same unit
        // setTextSize takes.
        float textSize = editText.getTextSize() / activity.getResources().getDisplayMetrics().scaledDensity;
        int maxWidth = (int) (activity.getResources().getDisplayMetrics().density * 156.0F);
        float measureText = editText.getPaint().measureText(text);
        float maxWidthF = maxWidth;
        if (!(measureText > maxWidthF)) {
            boolean overflow = false;
            while (editText.getPaint().measureText(text) < maxWidthF && textSize < 30.0F) {
                textSize += 1.0F;
                editText.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
                if (editText.getPaint().measureText(text) > maxWidthF) {
                    overflow = true;
                    break;
                }
            }
            // Growing stops on the first step that overflows, and that step is undone.
            if (overflow) {
                editText.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize - 1.0F);
            }
        } else {
            while (editText.getPaint().measureText(text) > maxWidthF && textSize > 4.0F) {
                textSize -= 1.0F;
                editText.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
            }
        }
        // With the keypad closed, the size goes back to 30sp whatever was measured.
        if (keyboardLayout.getVisibility() == View.GONE) {
            editText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 30.0F);
        }
    }


    /**
     * Appends the systemLanguage query parameter, with "&" when the URL already has "?" and with
     * "?" otherwise; null or empty input is returned unchanged.
     */
    public String appendSystemLanguage(String url) {
        if (TextUtils.isEmpty(url)) {
            return url;
        }
        if (url.contains("?")) {
            return url + "&systemLanguage=" + MyApplication.systemLanguage;
        } else {
            return url + "?systemLanguage=" + MyApplication.systemLanguage;
        }
    }

    /**
     * Gift percentage × 100 formatted by formatAmount, so a percentage of 0.15 gives 15 before
     * formatting; it returns "0" without a gift pack and treats unparsable text as 0.
     */
    public String getGiftPackPercent() {
        if (giftPackOption != null) {
            String percent = NumberUtils.formatAmount(NumberUtils2.parseDouble(giftPackOption.getPercentage(), 0) * 100);
            Logger.d(logTag, "" + percent);
            return percent;
        }
        return "0";
    }

    /**
     * Records the method id and submits as a transfer; a null method is ignored.
     */
    public void selectPayType(RechargePayMethod payChannel) {
        if (payChannel == null) {
            return;
        }
        payType = payChannel.getPayType();
        submitTransfer(payType);
    }

    /**
     * Records the method id and submits with the given transfer flag; a null method is ignored.
     */
    public void submitWithPayType(RechargePayMethod payChannel, boolean isTransfer) {
        if (payChannel == null) {
            return;
        }
        payType = payChannel.getPayType();
        submitRecharge(payType, isTransfer);
    }

    /**
     * Submits the amount of a gift chosen in a dialog with the currently selected method. If the
     * gift amount is below the method minimum, or there is no config or selection, nothing is
     * sent.
     */
    public void submitGiftAmount(RechargeGiftTip selectedGift) {
        if (payInfo == null) {
            return;
        }
        String money = selectedGift.getRechargeAmount();
        if (paymentAdapter != null && paymentAdapter.getSelectedItem() != null) {
            RechargePayMethod payMethod = paymentAdapter.getSelectedItem();
            int methodId = payMethod.getPayType();
            if (NumberUtils.parseDoubleSafe(money) >= NumberUtils.parseDoubleSafe(payMethod.getRechargeMin())) {
                HashMap<String, String> map = new HashMap<>();
                if (StringUtils.isEmpty(money)) {
                    return;
                }
                map.put("amount", money);
                map.put("methodId", String.valueOf(methodId));
                if (StringUtils.isNotEmpty(selectedGift.getPackageId())) {
                    map.put("packageId", selectedGift.getPackageId());
                }
                if (StringUtils.isNotEmpty(selectedGift.getPackageId())) {
                    map.put("rechargeGiftId", selectedGift.getPackageId());
                }
                if (payChannelFlag) {
                    map.put("payChannel", String.valueOf(methodId));
                }
                if (payInfo != null) {
                    map.put("currency", payInfo.getCurrency());
                }
                map.put(CashInGiftPackPresenter.versionKey, String.valueOf(DepositAmountHelper.versionNumber));
                // The gift's buy source is appended to a non-empty sourceTab and stays in the
                // field; handleDepositResult sets it back to source only when a payment page
                // opens.
                if (!StringUtils.isEmpty(sourceTab)) {
                    sourceTab = sourceTab + selectedGift.getBuySource();
                }
                map.put("rechargeSource", sourceTab);
                map.put("buySource", selectedGift.getBuySource());
                map.put("dollarContinue", "1");
                activity.showLoading(null);
                // The pending order lets later error flows reuse the gift's amount and package
                // instead of the typed amount.
                pendingRequest = new RechargeOrder(selectedGift.getPackageId(), "", money, selectedGift.getGiveAmount(), sourceTab);
                pendingRequest.setBuySource(selectedGift.getBuySource());
                // Uses the ViewModel's alternate payment call, with the version taken from the
                // deposit helper.
                viewModel.startH5PaymentAlt(map);
                cardType = money;
            }
        }
    }

    /**
     * 处理页面内的点击事件
     */
    @Override
    public void onClick(View v) {
        // Handles taps on the fragment's views. The close button may show a retention dialog
        // before the fragment is removed; the other ids toggle the agreement text, the keypad or
        // the reward banner.
        ClickTracker.trackClick(v);
        // Every view except the amount field closes the keypad and brings back the second deposit
        // button.
        if (v.getId() != R.id.et_amount) {
            EventTracker.track(activity, "deposit_page_enter_tab");
            keyboardLayout.setVisibility(View.GONE);
            depositAnotherButton.setVisibility(View.VISIBLE);
        }
        // Close reads autoSelect from the parent; while it is set, at most one retention step runs
        // in this order: card guide, high-reward retention, then the retain message; otherwise the
        // fragment is removed at once.
        if (v.getId() == R.id.iv_close) {
            EventTracker.track(activity, "page_deposit_back_new");
            Fragment fragment = null;
            if (activity instanceof OptionTradeMainAct) {
                fragment = getActivity().getSupportFragmentManager().findFragmentById(R.id.line_child_content);
            } else if (activity instanceof CashInNewActV3) {
                fragment = getActivity().getSupportFragmentManager().findFragmentById(R.id.fl_root);
            }
            if (fragment instanceof GiftPackFragment) {
                autoSelect = ((GiftPackFragment) fragment).autoSelect;
            }
            //关闭前按配置依次尝试展示挽留弹窗
            if (autoSelect) {
                // A card guide marked to show takes priority over the other retention dialogs.
                if (rechargeInfo != null && rechargeInfo.getUserCardGuideModel() != null && rechargeInfo.getUserCardGuideModel().getShowStatus()) {
                    new BugCardGuideDialog(activity, rechargeInfo.getUserCardGuideModel(), "0").show();
                    EventTracker.track(activity, "deposit_retain_dialog_show");
                } else if (rechargeInfo != null && rechargeInfo.getRetentionModel() != null) {
                    // Confirming the retention offer submits its gift once the agreement is
                    // accepted, and cancelling removes this fragment.
                    new HighRewardDetainDialog(activity, rechargeInfo.getRetentionModel(), new DialogToastUtils.DialogResultCallback() {
                        @Override
                        public void onConfirm(Object result) {
                            // With the agreement unticked, consent is asked first, and agreeing
                            // ticks it and submits the gift.
                            if (checkBox != null && checkBox.isChecked()) {
                                submitGiftAmount((RechargeGiftTip) result);
                            } else {
                                Dialog dialog = DialogToastUtils.showMsgDialogWithCallbacks(activity, null, getString(R.string.s4_38), getString(R.string.s4_37), true, new Handler.Callback() {
                                    @Override
                                    public boolean handleMessage(@NonNull Message msg) {
                                        //取消
                                        EventTracker.track(activity, "");
                                        return false;
                                    }
                                }, new Handler.Callback() {
                                    @Override
                                    public boolean handleMessage(@NonNull Message msg) {
                                        //同意
                                        EventTracker.track(activity, "");
                                        checkBox.setChecked(true);
                                        submitGiftAmount((RechargeGiftTip) result);
                                        return false;
                                    }
                                });
                                TextView titleMsg = dialog.findViewById(R.id.titleMsg);
                                TextView titleHit = dialog.findViewById(R.id.titleHit);
                                titleMsg.setVisibility(View.VISIBLE);
                                titleHit.setVisibility(View.GONE);
                                TextStyleUtil.setLinkText(titleMsg, R.string.s3_5, R.color.color_527dff, "pdf_pdf_pdf",
                                        ApiUrlConfig.clientAgreementUrl, ApiUrlConfig.orderExecutionPolicyUrl, ApiUrlConfig.riskDisclosureUrl);
                            }
                        }

                        @Override
                        public void onCancel() {
                            activity.getSupportFragmentManager().beginTransaction().remove(CashInGiftPackFragment.this).commit();
                        }
                    }).show();
                } else if (rechargeInfo != null && !StringUtils.isEmpty(rechargeInfo.getRetainDialogStr())) {
                    // When the last payment page left an order number and the user is logged in,
                    // its status decides whether to retain; status 1 closes the screen.
                    if (!StringUtils.isEmpty(selectedCardKey) && UserDao.isLoggedIn()) {
                        //先查询上一笔充值订单状态
                        HashMap<String, String> map = new HashMap<>();
                        map.put("orderNum", selectedCardKey);
                        Fragment finalFragment = fragment;
                        // runOnMainThread makes the callback run on the main thread, since it
                        // shows dialogs and commits a fragment transaction.
                        HttpHelper.enqueueWithParams("/app/recharge/last/recharge/status", map, new JsonCallback<RechargeStatusInfo>() {
                            @Override
                            public void onResult(HttpResponse<RechargeStatusInfo> response) {
                                if (response.isSuccess() && response.getData() != null) {
                                    RechargeStatusInfo info = response.getData();
                                    if (info.getRechargeStatus() != 1) {
                                        // Sources listed in cardKeys get the card retention
                                        // message; staying deposits again with "_page_stay" added
                                        // to the source, but only while the deposit button is
                                        // enabled.
                                        if (ListUtils.isNotEmpty(cardKeys) && cardKeys.contains(sourceTab)) {
                                            DialogToastUtils.showCardRechargeRetentionSimple(activity, rechargeInfo.getRetainDialogStr(), getString(R.string.s5_47), new Handler.Callback() {
                                                @Override
                                                public boolean handleMessage(@NonNull Message msg) {
                                                    if (depositButton.isEnabled()) {
                                                        sourceTab = source + "_page_stay";
                                                        depositButton.performClick();
                                                    }
                                                    return false;
                                                }
                                            });
                                        } else if (rechargeInfo.getShowGuideType() == 1) {
                                            // Guide type 1 shows the dollar retention dialog for
                                            // the current source.
                                            new RechargeRetainDialog(activity, rechargeInfo.getDollarRetainDialogModel(), false, sourceTab).show();
                                        } else {
                                            DialogToastUtils.showRechargeRetentionSimple(activity, getString(R.string.s5_45), rechargeInfo.getRetainDialogStr(), getString(R.string.s5_47), new Handler.Callback() {
                                                @Override
                                                public boolean handleMessage(@NonNull Message msg) {
                                                    if (depositButton.isEnabled()) {
                                                        sourceTab = source + "_page_stay";
                                                        // The plain retention dialog also sets isChecked, so
                                                        // the resubmit carries dollarContinue=1.
                                                        isChecked = true;
                                                        depositButton.performClick();
                                                    }
                                                    return false;
                                                }
                                            });
                                        }
                                    } else {
                                        if (finalFragment instanceof GiftPackFragment) {
                                            autoSelect = ((GiftPackFragment) finalFragment).autoSelect;
                                        }
                                        activity.getSupportFragmentManager().beginTransaction().remove(CashInGiftPackFragment.this).commit();
                                    }
                                } else {
                                    // A failed status query closes the screen as though the order
                                    // had gone through.
                                    if (finalFragment instanceof GiftPackFragment) {
                                        autoSelect = ((GiftPackFragment) finalFragment).autoSelect;
                                    }
                                    activity.getSupportFragmentManager().beginTransaction().remove(CashInGiftPackFragment.this).commit();
                                }
                            }

                            @Override
                            protected boolean runOnMainThread() {
                                return true;
                            }
                        });
                    } else if (ListUtils.isNotEmpty(cardKeys) && cardKeys.contains(sourceTab)) {
                        // Without an order to query, the same three retention choices are offered
                        // directly.
                        DialogToastUtils.showCardRechargeRetentionSimple(activity, rechargeInfo.getRetainDialogStr(), getString(R.string.s5_47), new Handler.Callback() {
                            @Override
                            public boolean handleMessage(@NonNull Message msg) {
                                if (depositButton.isEnabled()) {
                                    sourceTab = source + "_page_stay";
                                    depositButton.performClick();
                                }
                                return false;
                            }
                        });
                    } else if (rechargeInfo.getShowGuideType() == 1) {
                        new RechargeRetainDialog(activity, rechargeInfo.getDollarRetainDialogModel(), false, sourceTab).show();
                    } else {
                        DialogToastUtils.showRechargeRetentionSimple(activity, getString(R.string.s5_45), rechargeInfo.getRetainDialogStr(), getString(R.string.s5_47), new Handler.Callback() {
                            @Override
                            public boolean handleMessage(@NonNull Message msg) {
                                if (depositButton.isEnabled()) {
                                    sourceTab = source + "_page_stay";
                                    isChecked = true;
                                    depositButton.performClick();
                                }
                                return false;
                            }
                        });
                    }
                } else {
                    if (fragment instanceof GiftPackFragment) {
                        autoSelect = ((GiftPackFragment) fragment).autoSelect;
                    }
                    activity.getSupportFragmentManager().beginTransaction().remove(this).commit();

                }
            } else {
                // While autoSelect is off, close removes the fragment without any retention step.
                activity.getSupportFragmentManager().beginTransaction().remove(this).commit();
            }
        } else if (v.getId() == R.id.btn_help) {
            EventTracker.track(activity, "customer_service_deposit_new");
            EChatOnlineHelper.getInstance().openWebHelp(activity);
        } else if (v.getId() == R.id.tv_agreement_text || v.getId() == R.id.iv_arrow) {
            // The arrow's selected state toggles the visibility of the agreement text.
            arrowIcon.setSelected(!arrowIcon.isSelected());
            if (arrowIcon.isSelected()) {
                agreementText.setVisibility(View.VISIBLE);
            } else {
                agreementText.setVisibility(View.GONE);
            }
        } else if (v.getId() == R.id.et_amount) {
            // 输入框点击由 EditTextClickListener 处理
        } else if (v.getId() == R.id.iv_keyboard_close) {
            keyboardLayout.setVisibility(View.GONE);
            depositAnotherButton.setVisibility(View.VISIBLE);
            //充值赢取奖励问号
        } else if (v.getId() == R.id.iv_icon_help || v.getId() == R.id.tv_recharge_give_reward) {
            // The help icon and the reward text open and close the reward layout together with its
            // arrow.
            keyboardLayout.setVisibility(View.GONE);
            if (helpUpIcon.getVisibility() == View.VISIBLE && rechargeGiveRewardLayout.getVisibility() == View.VISIBLE) {
                setRewardVisibility(View.INVISIBLE);
            } else {
                setRewardVisibility(View.VISIBLE);
            }
            //关闭
        } else if (v.getId() == R.id.iv_close_recharge_give_reward) {
            // The banner's close icon hides the layout and the arrow.
            keyboardLayout.setVisibility(View.GONE);
            setRewardVisibility(View.INVISIBLE);
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates with the container's context, so the container must not be null; the guard
        // below keeps a recreated view from registering twice with EventBus.
        View rootView = LayoutInflater.from(container.getContext()).inflate(R.layout.frag_cashin_gift_pack_2, container, false);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        activity = (BaseActivity) getActivity();
        // Order matters: arguments before the ViewModel, and initViews before setListeners so the
        // later listeners win.
        initArguments();
        observeViewModel();
        initViews(rootView);
        setListeners();
        // Sets the email screen's isOptimalFlow flag to true.
        AddEmailAct.isOptimalFlow = true;
        return rootView;
    }

    @Override
    public void onDestroy() {
        // Unregisters from EventBus and clears the order key, which the close button's status
        // query reads.
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        selectedCardKey = "";
        if (restoreAmount) {
            //保存当前礼包的输入金额
            if (StringUtils.isNotEmpty(giftPackId) && tipText.getVisibility() != View.VISIBLE && !StringUtils.isEmpty(amountEditText.getText().toString())) {
                // Only an amount that passed every check is cached, under this pack's key.
                if (parentFragment != null) {
                    parentFragment.extraParams.put(giftPackId, StringUtils.nullToEmpty(amountEditText.getText()));
                }
            }
            // The parent's whole map is written as JSON under a per-user key, which initArguments
            // reads back.
            if (parentFragment != null && !parentFragment.extraParams.isEmpty()) {
                SpUtils.putString(activity, "key_user_cash_in_input_amount" + UserDao.getCurrentUserId(), new JSONObject(parentFragment.extraParams).toString());
            }
        }
        // Inside EventsWebActivity, the host's deposit container is hidden once this fragment goes
        // away.
        if (activity instanceof EventsWebActivity) {
            View cashInView = ((EventsWebActivity) activity).findViewById(R.id.ll_cashin);
            if (cashInView != null) {
                cashInView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Called on the main thread by the EventBus registration in onCreateView; type 21 copies the
     * trade screen's recharge source into both source and sourceTab, and other types are ignored.
     */
    public void onEventMainThread(OptionTradeEvent2 event) {
        switch (event.getType()) {
            case 21:
                if (activity instanceof OptionTradeMainAct) {
                    OptionTradeMainAct tradeMainAct = (OptionTradeMainAct) activity;
                    source = sourceTab = tradeMainAct.rechargeSource;
                }
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The config is reloaded on each resume, so returning from a payment or verification
        // screen refreshes the limits and the starting amount; a gift pack's own recharge source
        // takes the place of buySource.
        LanguageUtils.applyLanguage(activity.getBaseContext());
        if (giftPackOption != null && !StringUtils.isEmpty(giftPackOption.getRechargeSource())) {
            viewModel.loadRechargeAmountsWithType(giftPackOption.getRechargeSource(), packageId, highRewardGuide != null, requestType);
        } else {
            viewModel.loadRechargeAmountsWithType(buySource, packageId, highRewardGuide != null, requestType);
        }
        // Unpaid orders are rechecked on every resume too, unless the retain dialog turned it off.
        if (autoLoad) {
            viewModel.loadUnpaidGuide();
        }
    }

    /**
     * Submits as a transfer, the path that can add the first-entry gift flag.
     */
    public void submitTransfer(int payType) {
        submitRecharge(payType, true);
    }

    // 禁止获得焦点时弹出系统软键盘
    public void disableSoftInput(EditText editText) {
        editText.setShowSoftInputOnFocus(false);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
    }

    /**
     * Only position 1 counts as a transfer type.
     */
    public boolean isTransferType(int position) {
        return position == 1;
    }

}
