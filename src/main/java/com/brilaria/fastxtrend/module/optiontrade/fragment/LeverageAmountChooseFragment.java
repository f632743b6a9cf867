package com.brilaria.fastxtrend.module.optiontrade.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.ActionMode;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.core.app.NotificationManagerCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import com.common.lib.language.LanguageUtils;
import com.google.gson.Gson;
import com.jjshome.mobile.datastatistics.ClickTracker;
import com.brilaria.fastxtrend.app.AppConfig;
import com.brilaria.fastxtrend.base.BaseActivity;
import com.brilaria.fastxtrend.base.BaseFragment;
import com.brilaria.fastxtrend.config.ApiRequestHelper;
import com.brilaria.fastxtrend.config.ApiUrlConfig;
import com.brilaria.fastxtrend.dao.UserDao;
import com.brilaria.fastxtrend.entity.trade.LeverageTradeProduct;
import com.brilaria.fastxtrend.entity.trade.TradeCommonObj;
import com.brilaria.fastxtrend.module.funds.activity.AddSimulationAmountAct;
import com.brilaria.fastxtrend.module.funds.activity.CashInNewAct;
import com.brilaria.fastxtrend.module.funds.entity.RechargeGift;
import com.brilaria.fastxtrend.module.funds.event.ResultEvent;
import com.brilaria.fastxtrend.module.funds.util.InsufficientBalanceDialog;
import com.brilaria.fastxtrend.module.im.EChatOnlineHelper;
import com.brilaria.fastxtrend.module.me.entity.FreeMarginInfo;
import com.brilaria.fastxtrend.module.me.entity.RechargeEntryProtocols;
import com.brilaria.fastxtrend.module.me.entity.UserAccountInfo;
import com.brilaria.fastxtrend.module.optiontrade.OptionTradeDataManager;
import com.brilaria.fastxtrend.module.optiontrade.activity.OptionTradeMainAct;
import com.brilaria.fastxtrend.module.optiontrade.dialog.CreditDisclaimerDialog;
import com.brilaria.fastxtrend.module.optiontrade.entity.AmountInfo;
import com.brilaria.fastxtrend.module.optiontrade.entity.ContentGroup;
import com.brilaria.fastxtrend.module.optiontrade.entity.CurrencyRate;
import com.brilaria.fastxtrend.module.optiontrade.entity.EwalletJumpInfo;
import com.brilaria.fastxtrend.module.optiontrade.entity.OptionOrder2;
import com.brilaria.fastxtrend.module.optiontrade.entity.SubTitleContent;
import com.brilaria.fastxtrend.module.optiontrade.entity.TradeQuota;
import com.brilaria.fastxtrend.module.optiontrade.event.CurrencyEvent;
import com.brilaria.fastxtrend.module.optiontrade.event.LeverageHoldEvent;
import com.brilaria.fastxtrend.module.optiontrade.event.OptionTradeEvent2;
import com.brilaria.fastxtrend.module.optiontrade.event.ResumeEvent;
import com.brilaria.fastxtrend.module.optiontrade.event.TaskClickEvent;
import com.brilaria.fastxtrend.module.optiontrade.utils.OptionTradeGuide;
import com.brilaria.fastxtrend.module.optiontrade.view.LeverageYKSelectView;
import com.brilaria.fastxtrend.module.optiontrade.view.SeekBarUtilV4;
import com.brilaria.fastxtrend.module.optiontrade.viewmodel.OptionTradeViewModel;
import com.brilaria.fastxtrend.module.optiontrade.viewmodel.TradeAccountViewModel;
import com.brilaria.fastxtrend.module.profile.activity.FVPoiFirstAct;
import com.brilaria.fastxtrend.module.profile.activity.FVPorFirstAct;
import com.brilaria.fastxtrend.module.profile.activity.FvProfileReviewAct;
import com.brilaria.fastxtrend.net.UrlUtils;
import com.brilaria.fastxtrend.net.http.HttpResponse;
import com.brilaria.fastxtrend.tools.DialogHelper;
import com.brilaria.fastxtrend.tools.DialogToastUtils;
import com.brilaria.fastxtrend.tools.EventTracker;
import com.brilaria.fastxtrend.tools.ListUtils;
import com.brilaria.fastxtrend.tools.NumberUtils;
import com.brilaria.fastxtrend.tools.NumberUtils2;
import com.brilaria.fastxtrend.tools.OpenActivityUtil;
import com.brilaria.fastxtrend.tools.StringUtils;
import com.brilaria.fastxtrend.tools.TimeUtils;
import com.brilaria.fastxtrend.view.leverageKeyBoard.LeverageKeyboardView;
import com.brilaria.trade211.R;

import de.greenrobot.event.EventBus;
import app.funds.CardVerifyInfo;

import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import prefs.SpUtils;
import logging.Logger;
import listener.ViewClickListener;

/**
 * The host must be OptionTradeMainAct, because onCreateView casts the activity to it; the panel
 * also works with the fragment tagged "leverage", reading its sessionToken and toggling its right
 * panel and success view.
 */
@SuppressLint("StringFormatInvalid")
public class LeverageAmountChooseFragment extends BaseFragment {

    /**
     * Product-currency rate delivered by onExchangeRateResult. Volume code prefers the leverage
     * fragment's sessionToken and falls back to this value, while fee code fills this value from
     * sessionToken when it is still empty and then keeps it.
     */
    private String exchangeRate;
    private GridView keyboardGrid;
    String leverageType;
    private LeverageYKSelectView ykSelectView;
    private EditText etAmount;
    /**
     * Product suffix from getZeroNum, shown after the amount box and appended to the typed digits,
     * so the box holds only the leading part: with zeroNum "00", typing 5 means an amount of 500.
     * Stays empty until refreshProduct finds a product.
     */
    String zeroNum = "";
    private TextView tvPriceSell,tvPriceBuy;
    TradeAccountViewModel assetViewModel;
    OptionTradeViewModel leverageViewModel;
    SeekBarUtilV4.StopProfitLossSeekBar stopProfitLossSeekBar;
    private TextView tvCouponText;
    private LeverageTradeProduct product;
    public View optionTradeBuy;
    private View optionTradeSell;
    private View llSetStopLoss;
    private TextView tvStopProfitAmount;
    private SeekBarUtilV4 stopSeekBar;
    private Switch switchOpenOrder;
    /**
     * Spendable margin for account type 0, seeded from the activity in initViews and replaced by
     * onAccountInfoResult; updateOrderState compares the amount with it to decide whether buy and
     * sell give way to the deposit button.
     */
    private double freeMargin = 0 ;
    private TextView tvTip;
    private TextView tvTitleAndFee;
    private CheckBox cbUseCoupon;
    private TextView tvCannotCheckCouponText;
    private TextView tvBalanceCoupon;
    /**
     * Usable credit as a string, "0" until onCreditInfoResult fills it; the coupon listener,
     * checkCreditAmount, updateOrderState and placeOrder all compare the amount with it.
     */
    private String creditLimit = "0";
    private View llDeposit;
    private View viewLine;
    private View llBtnArea;
    private View llSelectLever;
    private TextView tvFreeMargin;
    private TextView tvStopProfit;
    private TextView tvAmountEnd;
    private TextView tvVolumePointValue;
    private View llStopLossOrProfit;
    private TextView tvAmountEndAnother;
    private TextView tvStopLoss;
    private TextView tvStopLossAmount;
    private TextView tvProductName;
    private TextView tvTopDeposit;
    private TextView tvProfitPipText;
    /**
     * Margin shown for account types other than 0 and 9; here it is read only for display in
     * tvFreeMargin.
     */
    private double demoBalance = 0;
    private TextView tvAccountType;
    private ImageView ivStopEdit;
    private View lineBalanceCoupon;
    private TextView tvProfitPip;
    private ImageView ivCouponQa;
    private ImageView ivDialogClose;
    private View llEdit;
    private OptionTradeMainAct tradeActivity;
    private View lineOptionCoupon;

    private ImageView ivAccountTypeTips;
    private TextView tvBuyPrice;
    private TextView tvSellPrice;
    /**
     * Leverage choices of the current mode, split from the product's comma-separated leverages or
     * credit leverages; rebuilt by refreshProduct, the leverage row and the coupon box, and
     * indexed by the picker's row positions.
     */
    private List<String> leverageList = new ArrayList<>();
    /**
     * Chosen leverage as text; each rebuild of leverageList snaps it to the first entry when it is
     * empty or not listed, and it is the multiplier in volume and fee math and the leverage sent
     * with the order.
     */
    private String selectedLeverage = "";

    /**
     * Formats stop points for the confirm screen with up to ten decimals and no trailing zeros, so
     * 12.50 becomes "12.5".
     */
    DecimalFormat decimalFormat = new DecimalFormat("#.##########");
    /**
     * Last amount and leverage, written as Gson JSON into SharedPreferences under a key built from
     * the user id and product name, and read back by refreshProduct.
     */
    TradeQuota tradeQuota = new TradeQuota();

    private String currencySymbol;

    /**
     * Singleton holding the product list and selected product; null until refreshProduct runs, and
     * placeOrder's confirm path returns early while it is null.
     */
    private OptionTradeDataManager productManager;
    /**
     * Written by updateOrderState: reset to 0 on each check, 1 when the over-limit credit tip
     * offers the reward link, 2 when it offers none; a tap on tvTip acts only for 1 or 2.
     */
    int creditTipType = 0;
    /**
     * Keypad entries, each map holding the key's text under "name"; keyboardItemClickListener
     * inserts that text by grid position.
     */
    private ArrayList<Map<String,String>> keyboardItems;

    /**
     * Binds the views, sets the account header from the host activity, loads the product through
     * refreshProduct and wires every listener. tradeActivity must already be set, since the
     * language lookup and the account-type block read it; this runs before initViewModels, so the
     * first figures come from the activity and are replaced once the margin request answers.
     */
    private void initViews(View view) {
        View rightLayout = view.findViewById(R.id.ll_right);
        viewLine = view.findViewById(R.id.view_line);
        tvTitleAndFee = (TextView) view.findViewById(R.id.tv_title_and_fee);
        llDeposit = view.findViewById(R.id.optiontrade_deposit);
        llBtnArea = view.findViewById(R.id.ll_btn_area);
        optionTradeBuy = view.findViewById(R.id.optiontrade_buy);
        optionTradeSell = view.findViewById(R.id.optiontrade_sell);
        TextView tvTitle = (TextView) view.findViewById(R.id.tv_title);
        tvAccountType = (TextView) view.findViewById(R.id.tv_account_type);
        ivAccountTypeTips = (ImageView) view.findViewById(R.id.iv_account_type_tips);
        tvFreeMargin = (TextView) view.findViewById(R.id.tv_free_margin);
        TextView tvSymbol = (TextView) view.findViewById(R.id.tv_symbol);
        tvTopDeposit = (TextView) view.findViewById(R.id.tv_top_deposit);
        tvAmountEndAnother = (TextView) view.findViewById(R.id.tv_amount_end_anther);
        tvAmountEnd = (TextView) view.findViewById(R.id.tv_amount_end);
        llEdit = view.findViewById(R.id.ll_edit);
        lineOptionCoupon = view.findViewById(R.id.line_option_coupon);
        lineBalanceCoupon = view.findViewById(R.id.line_option_balance_coupon);
        tvCouponText = view.findViewById(R.id.tv_coupon_text);
        ivCouponQa = view.findViewById(R.id.iv_coupon_qa);
        tvBalanceCoupon = view.findViewById(R.id.tv_balance_coupon);
        tvCannotCheckCouponText = view.findViewById(R.id.tv_can_not_check_coupon_text);
        cbUseCoupon = view.findViewById(R.id.cb_use_coupon);
        tvTip = view.findViewById(R.id.tv_tip);
        llSetStopLoss = view.findViewById(R.id.ll_set_stop_loss_or_profit);
        tvStopProfit = view.findViewById(R.id.tv_stop_profit);
        tvStopProfitAmount = view.findViewById(R.id.tv_stop_profit_amount);
        tvStopLoss = view.findViewById(R.id.tv_stop_loss);
        tvStopLossAmount = view.findViewById(R.id.tv_stop_loss_amount);
        ivStopEdit = view.findViewById(R.id.iv_stop_loss_or_profit_edit);
        tvProfitPipText = view.findViewById(R.id.tv_profit_pip_text);
        llSelectLever = view.findViewById(R.id.ll_select_lever);
        tvProfitPip = view.findViewById(R.id.tv_profit_pip);
        tvVolumePointValue = view.findViewById(R.id.tv_volume_and_point_value);
        tvPriceBuy = view.findViewById(R.id.tv_price_buy);
        tvPriceSell = view.findViewById(R.id.tv_price_sell);
        switchOpenOrder = view.findViewById(R.id.switch_open_order);
        llStopLossOrProfit = view.findViewById(R.id.ll_stop_loss_or_profit);
        ivDialogClose =  view.findViewById(R.id.iv_dialog_close);
        tvProductName = view.findViewById(R.id.tv_product_name);
        tvBuyPrice = view.findViewById(R.id.tv_buy_price);
        tvSellPrice = view.findViewById(R.id.tv_sell_price);
        ykSelectView = view.findViewById(R.id.AmoutSelectView);
        stopProfitLossSeekBar = view.findViewById(R.id.stopProfitLossSeekBar);

        LeverageKeyboardView keyboardView = view.findViewById(R.id.keyboard_view);
        ImageView ivClose = view.findViewById(R.id.iv_close);
        etAmount = view.findViewById(R.id.et_amount);

        // An Arabic locale shows zeroNum in the alternate suffix view instead of the normal one;
        // both views always get the same text in refreshProduct.
        String localLanguage = LanguageUtils.getLanguage(tradeActivity);
        boolean isAr = localLanguage.startsWith("ar");
        if(isAr){
            tvAmountEndAnother.setVisibility(View.VISIBLE);
            tvAmountEnd.setVisibility(View.GONE);
        }else {
            tvAmountEndAnother.setVisibility(View.GONE);
            tvAmountEnd.setVisibility(View.VISIBLE);
        }
        // The in-panel keypad is the only input path: the system keyboard stays closed and keypad
        // taps reach the box through keyboardItemClickListener.
        disableSoftInput(etAmount);
        keyboardGrid = keyboardView.getGridView();
        keyboardGrid.setOnItemClickListener(keyboardItemClickListener);
        keyboardItems = keyboardView.getKeyList();
        // Also caches the symbol in currencySymbol, which every label, tip and fee string built
        // later uses.
        tvSymbol.setText(currencySymbol = AppConfig.getInstance().getCurrencySymbol());

        // Only for an OptionTradeMainAct host: type 0 shows the realFreeMargin figure and the top
        // deposit link, type 9 leaves the figure for onCreditInfoResult and hides the link, and
        // any other type shows demoFreeMargin.
        if (getActivity() instanceof OptionTradeMainAct) {
            if (tradeActivity.accountType == 0) {
                tvFreeMargin.setText(NumberUtils.formatLocalized(NumberUtils.formatAmount(tradeActivity.realFreeMargin)));
                tvAccountType.setText("("+getString(R.string.s2_21)+")");

                ivAccountTypeTips.setVisibility(View.GONE);
                tvFreeMargin.setTextColor(getResources().getColor(R.color.color_00be7c));
                freeMargin = NumberUtils.parseDoubleSafe(tradeActivity.realFreeMargin);

                tvTopDeposit.setVisibility(View.VISIBLE);
                EventTracker.track(tradeActivity, "lv_open_deposit_show_old");
            } else if (tradeActivity.accountType == 9) {
                tvAccountType.setText("("+getString(R.string.s10_46)+")");
                ivAccountTypeTips.setVisibility(View.VISIBLE);
                tvTopDeposit.setVisibility(View.GONE);//额度带出来之前不显示
                tvFreeMargin.setTextColor(getResources().getColor(R.color.color_00be7c));
            } else {
                tvFreeMargin.setText(NumberUtils.formatLocalized(NumberUtils.formatAmount(tradeActivity.demoFreeMargin)));
                tvAccountType.setText("("+getString(R.string.s2_22)+")");

                ivAccountTypeTips.setVisibility(View.GONE);
                tvFreeMargin.setTextColor(getResources().getColor(R.color.white));
                demoBalance = NumberUtils.parseDoubleSafe(tradeActivity.demoFreeMargin);
                tvTopDeposit.setVisibility(View.GONE);
            }
        }
        // Must run after the views are bound, since it writes prices, suffix, amount and labels.
        // The text watcher is attached below this call, so the restored amount is checked by
        // refreshProduct's own updateOrderState call rather than by the watcher.
        refreshProduct();
        // Any toggle asks the server to flip the instant-order setting; onInstantOrderResult then
        // inverts featureEnabled on success.
        switchOpenOrder.setOnCheckedChangeListener((buttonView, isChecked) -> {
            onOpenSwitchChanged(buttonView,isChecked);
        });
        disableTextSelection(etAmount);
        // Accepts an edit only when the inserted text is not "." and the field holds no "." yet;
        // otherwise the empty return discards it. A point therefore can never be entered, and
        // keypad input stays whole digits.
        etAmount.setFilters(new InputFilter[] { new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                if (!source.equals(".") && !dest.toString().contains(".")) {
                    return null;
                }
                return "";
            }
        } });
        etAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                ykSelectView.setVisibility(View.GONE);
                llStopLossOrProfit.setVisibility(View.GONE);
                if (stopSeekBar != null) {
                    stopSeekBar.setProgressChangeListener(null);
                }
                // A non-empty amount is checked with its zeroNum suffix first; updateOrderState
                // must run before updateProfitLabels, because the volume line is hidden whenever
                // the tip is visible.
                if (!StringUtils.isEmpty(s.toString())) {
                    updateOrderState(s.toString() + zeroNum);
                    updateProfitLabels();
                } else {
                    if (tradeActivity.creditAvailable && cbUseCoupon.isChecked()) {//使用信用额度
                        tvTip.setText(getString(R.string.s2_379, currencySymbol + NumberUtils.formatAmount(product.getCreditMinAmount()), currencySymbol + NumberUtils.formatAmount(product.getCreditMaxAmount())));
                        tvTip.setVisibility(View.VISIBLE);
                        viewLine.setBackgroundColor(getResources().getColor(R.color.color_ff4164));
                        optionTradeBuy.setEnabled(true);
                        optionTradeSell.setEnabled(true);
                    } else {
                        tvTip.setVisibility(View.GONE);
                        viewLine.setBackgroundColor(getResources().getColor(R.color.color_33426C));
                        llDeposit.setVisibility(View.GONE);
                        optionTradeBuy.setVisibility(View.VISIBLE);
                        optionTradeSell.setVisibility(View.VISIBLE);
                    }
                    // Clears the leverage text and fee, disables the leverage row, and zeroes the
                    // product's stop points and rates so an empty amount carries no old stops.
                    tvProfitPip.setText("--");
                    tvTitleAndFee.setText(getString(R.string.s2_96)+getString(R.string.s2_284, currencySymbol, "--"));
                    llSelectLever.setEnabled(false);
                    tvProfitPip.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                    if (product != null) {
                        product.setStopProfitPoint(0);
                        product.setStopLossPoint(0);
                        product.setStopProfitRate(0);
                        product.setStopLossRate(0);
                        tvStopProfit.setText(getString(R.string.s2_155, "--"));
                        tvStopProfitAmount.setText(currencySymbol+" --");
                        tvStopLoss.setText(getString(R.string.s2_155, "--"));
                        tvStopLossAmount.setText(currencySymbol+" --");
                        ivStopEdit.setVisibility(View.INVISIBLE);
                        llSetStopLoss.setEnabled(false);
                    }
                }
                Logger.d(logTag, "getSelectionStart----" + etAmount.getSelectionStart());
                Logger.d(logTag, "getSelectionEnd------" + etAmount.getSelectionEnd());
            }
        });

        // Close button. Ignored during guide steps 4 and 14; otherwise collapses the leverage
        // fragment's right panel and removes this fragment, allowing state loss so a close after
        // onSaveInstanceState does not throw.
        ivClose.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                if (OptionTradeGuide.currentStep == 4 || OptionTradeGuide.currentStep == 14) {
                    return;
                }
                Fragment fragment = getActivity().getSupportFragmentManager().findFragmentByTag("leverage");
                if (fragment instanceof LeverageTradeFragment) {
                    ((LeverageTradeFragment) fragment).setRightPanelVisible(false, 0);
                }
                getActivity().getSupportFragmentManager().beginTransaction().remove(LeverageAmountChooseFragment.this).commitAllowingStateLoss();
                EventTracker.track(getActivity(), "closed_icon_drawers_leverage");
            }
        });
        tvTopDeposit.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                if (OptionTradeGuide.currentStep == 4 || OptionTradeGuide.currentStep == 14) {
                    return;
                } else {

                    // When the open-deposit protocol contains "rechargeTab", the deposit is
                    // handled inside the activity by setting depositSource and posting
                    // OptionTradeEvent2 with code 21; otherwise CashInNewAct opens with the same
                    // source tag. Guide steps 4 and 14 skip both routes.
                    if(tradeActivity != null && tradeActivity.rechargeProtocols!=null && tradeActivity.rechargeProtocols.getOpenDepositProtocol().contains("rechargeTab")){
                        tradeActivity.depositSource = "leverage_open_page_deposit";
                        OptionTradeEvent2 optionTradeEvent2 = new OptionTradeEvent2(21);
                        EventBus.getDefault().post(optionTradeEvent2);
                    }else {
                        CashInNewAct.start(tradeActivity, "leverage_open_page_deposit");
                    }

                }
                EventTracker.track(tradeActivity, "lv_open_deposit_click_old");
            }
        });
        ivAccountTypeTips.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                if (OptionTradeGuide.currentStep == 4 || OptionTradeGuide.currentStep == 14) {
                    return;
                } else {
                    if (product == null) {
                        return;
                    } else {
                        EventTracker.track(tradeActivity, "lv_open_credit_q_click");
                    }
                }
                // Opens the rule page for the current contract: the contract code is signed by
                // ApiRequestHelper, appended to allBonusUrl and shown by LeverageRuleFragment.
                // Guide steps 4 and 14, or a missing product, return before this point.
                String title = getString(R.string.s6_158);
                String url = ApiUrlConfig.allBonusUrl ;
                Map<String,String> params = new LinkedHashMap<>();
                params.put("contractCode", product.getContract());
                Map<String,String> valueMap = ApiRequestHelper.buildSignedParams(tradeActivity,params);
                String fullurl = UrlUtils.appendParams(url,valueMap);
                LeverageRuleFragment.toggleRuleFragment(tradeActivity, fullurl, title);
            }
        });
        tvTip.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View v) {

                // Only over-limit credit tips (creditTipType 1 or 2) react. With a reward protocol
                // its link opens; otherwise the activity switches to account type 0 and shows a
                // toast. Either way the panel is then removed.
                if (creditTipType == 1 || creditTipType == 2) {
                    if (tradeActivity.optionTradeEventBus.rewardStatus != null && !StringUtils.isEmpty(tradeActivity.optionTradeEventBus.rewardStatus.getProtocol())) {
                        EventTracker.track(getActivity(), "lv_open_credit_earn_world_click");
                        OpenActivityUtil.openUrl(tradeActivity,tradeActivity.optionTradeEventBus.rewardStatus.getProtocol(),"");
                    } else {
                        EventTracker.track(getActivity(), "lv_open_credit_no_world_click");
                        tradeActivity.switchAccountType(0);
                        tradeActivity.showToast(getString(R.string.s2_142));
                    }
                    tradeActivity.getSupportFragmentManager().beginTransaction().remove(LeverageAmountChooseFragment.this).commitAllowingStateLoss();

                }
            }
        });
        // Deposit button, shown in place of buy and sell when the amount exceeds freeMargin. Guide
        // step 14 advances the guide; otherwise it routes like the top link but checks the
        // trade-deposit protocol and uses its own source tag. The right panel collapses and the
        // panel closes in every case.
        llDeposit.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                if (OptionTradeGuide.currentStep == 14) {
                    OptionTradeGuide.showNewestStep8((BaseActivity) getActivity(), (ViewGroup) getActivity().findViewById(R.id.rel_optiontrade_guide));
                    EventBus.getDefault().post(new ResumeEvent());
                } else {
                    if (tradeActivity != null && tradeActivity.rechargeProtocols != null && tradeActivity.rechargeProtocols.getTradeDepositProtocol().contains("rechargeTab")) {
                        tradeActivity.depositSource = "leverage_trade_insufficient_deposit1";
                        OptionTradeEvent2 optionTradeEvent2 = new OptionTradeEvent2(21);
                        EventBus.getDefault().post(optionTradeEvent2);
                    } else {
                        CashInNewAct.start(getActivity(), "leverage_trade_insufficient_deposit1");
                    }

                }
                EventTracker.track(getActivity(), "leverage_trade_deposit_click");
                Fragment fragment = getActivity().getSupportFragmentManager().findFragmentByTag("leverage");
                if (fragment instanceof LeverageTradeFragment) {
                    ((LeverageTradeFragment) fragment).setRightPanelVisible(false, 0);
                }
                getActivity().getSupportFragmentManager().beginTransaction().remove(LeverageAmountChooseFragment.this).commitAllowingStateLoss();
            }
        });

        // The button area reacts only in guide step 14, where a tap advances the guide and closes
        // the panel; other taps do nothing.
        llBtnArea.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                if (OptionTradeGuide.currentStep == 14) {
                    OptionTradeGuide.showNewestStep8((BaseActivity) getActivity(), (ViewGroup) getActivity().findViewById(R.id.rel_optiontrade_guide));
                    getActivity().getSupportFragmentManager().beginTransaction().remove(LeverageAmountChooseFragment.this).commitAllowingStateLoss();
                } else {
                    return;
                }
            }
        });

        // Buy button. Guide steps 4 and 14 show the next guide screen and post ResumeEvent, which
        // removes this panel through onEventMainThread; otherwise placeOrder(2) sends the order
        // priced from tvPriceBuy.
        optionTradeBuy.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                EventTracker.track(getActivity(), "buy_keyboard_drawers_leverage");
                if (OptionTradeGuide.currentStep == 4) {
                    OptionTradeGuide.showStep8((BaseActivity) getActivity(), (ViewGroup) getActivity().findViewById(R.id.rel_optiontrade_guide));
                    EventBus.getDefault().post(new ResumeEvent());
                } else if (OptionTradeGuide.currentStep == 14) {
                    OptionTradeGuide.showNewestStep8((BaseActivity) getActivity(), (ViewGroup) getActivity().findViewById(R.id.rel_optiontrade_guide));
                    EventBus.getDefault().post(new ResumeEvent());
                } else {
                    placeOrder(2);
                }


            }
        });
        // Same guide handling as buy; outside steps 4 and 14, placeOrder(1) sends the order priced
        // from tvPriceSell.
        optionTradeSell.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                EventTracker.track(getActivity(), "sell_keyboard_drawers_leverage");
                if (OptionTradeGuide.currentStep == 4) {
                    OptionTradeGuide.showStep8((BaseActivity) getActivity(), (ViewGroup) getActivity().findViewById(R.id.rel_optiontrade_guide));
                    EventBus.getDefault().post(new ResumeEvent());
                } else if (OptionTradeGuide.currentStep == 14) {
                    OptionTradeGuide.showNewestStep8((BaseActivity) getActivity(), (ViewGroup) getActivity().findViewById(R.id.rel_optiontrade_guide));
                    EventBus.getDefault().post(new ResumeEvent());
                } else {
                    placeOrder(1);
                }
            }
        });

        // Leverage row toggles the picker. Before opening it stores open stop settings, rebuilds
        // leverageList for the current mode, snaps selectedLeverage into it, computes volume and
        // point value for the picker header, and posts CurrencyEvent with the product currency.
        // Guide step 4 or a missing product blocks it.
        llSelectLever.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.trackViewClick(v);
                if (OptionTradeGuide.currentStep == 4) {
                    return;
                } else {
                    if (product == null) {
                        return;
                    } else {
                        saveStopProfitLoss();
                        EventTracker.track(getContext(),"lvg_trade_lvg_click");
                    }
                }
                if (ykSelectView.getVisibility() == View.VISIBLE) {
                    ykSelectView.setVisibility(View.GONE);
                } else {
                    EventTracker.track(getContext(),"lvg_float_show");
                    String[] leverages;
                    // Credit leverages apply when credit is not disabled and the coupon box is
                    // ticked; otherwise the product's normal list is used.
                    if (!tradeActivity.creditDisabled && cbUseCoupon.isChecked()) {
                        leverages = product.getCreditLeverages().split(",");
                    } else {
                        leverages = product.getLeverages().split(",");
                    }

                    leverageList.clear();
                    for (int i = 0; i < leverages.length; i++) {
                        leverageList.add(leverages[i]);
                    }
                    // An empty or unlisted leverage falls back to the first entry; e.g. list
                    // "10,20,50" with "100" selected gives "10" at position 0.
                    if (StringUtils.isEmpty(selectedLeverage)) {
                        selectedLeverage = leverageList.get(0);
                    } else if (!leverageList.contains(selectedLeverage)) {
                        selectedLeverage = leverageList.get(0);
                    }
                    // Finds the index of selectedLeverage so the picker opens on it; with
                    // duplicate entries the last match wins.
                    int position = 0;
                    for (int i = 0; i < leverageList.size(); i++) {
                        if (selectedLeverage.equals(leverageList.get(i))) {
                            position = i;
                        }
                    }

                    // Figures are computed only when the fragment tagged "leverage" is a
                    // LeverageTradeFragment, whose sessionToken is the first rate choice;
                    // exchangeRate is the fallback when it is empty.
                    Fragment fragment = getActivity().getSupportFragmentManager().findFragmentByTag("leverage");
                    if (fragment instanceof LeverageTradeFragment) {
                        String rate = ((LeverageTradeFragment) fragment).sessionToken;

                        if (StringUtils.isEmpty(rate)) {
                            rate = exchangeRate;
                        }
                        double vloumn;
                        // Volume is amount × leverage, or for rate-based products amount ×
                        // leverage × rate ÷ sell price, kept to getVolDotCount decimals. E.g.
                        // amount 100, leverage 50, rate 1, sell 2000: 5000 ÷ 2000 = 2.5.
                        if (product.isIgnoreRate()) {
                            vloumn = NumberUtils.divideScale(NumberUtils.multiply(NumberUtils.parseDoubleSafe(etAmount.getText().toString()  + zeroNum) , NumberUtils.parseDoubleSafe(selectedLeverage)), 1.0, Integer.parseInt(product.getVolDotCount()));
                        } else {
                            vloumn = NumberUtils.divideScale(NumberUtils.multiply(NumberUtils.multiply(NumberUtils.parseDoubleSafe(etAmount.getText().toString()  + zeroNum) , NumberUtils.parseDoubleSafe(selectedLeverage)),NumberUtils.parseDoubleSafe(rate)), NumberUtils.parseDoubleSafe(product.getSell()), Integer.parseInt(product.getVolDotCount()));
                        }
                        BigDecimal bigDecimal;
                        // Raw point value = volume × pointStep × calculatePoint as a BigDecimal;
                        // e.g. 2.5 × 0.01 × 100 = 2.5.
                        bigDecimal = NumberUtils.multiplyBig(vloumn, NumberUtils.multiply(product.getPointStep(), product.getCalculatePoint()));
                        double pointValue;
                        // The point value stored on the product divides the raw figure by the rate
                        // unless isIgnoreRate, rounded to getPointPlDotCount decimals; with rate 1
                        // the example stays 2.5.
                        if(product.isIgnoreRate()){
                            pointValue = NumberUtils.divideScale(bigDecimal.doubleValue(), 1.0, Integer.parseInt(product.getPointPlDotCount()));
                        }  else {
                            pointValue = NumberUtils.divideScale(bigDecimal.doubleValue(), NumberUtils.parseDoubleSafe(rate), Integer.parseInt(product.getPointPlDotCount()));
                        }
                        product.setPointValue(pointValue);
                        if (ykSelectView != null) {
                            ykSelectView.updateValueText( vloumn, pointValue, product.getUnit(), NumberUtils.roundHalfUp(bigDecimal.toString(), Integer.parseInt(product.getPointPlDotCount())),product.getProductCurrency());
                        }
                        // The volume and point-value line shows only with no tip visible and a
                        // non-empty amount, so an amount that failed a check shows no volume.
                        if (tvTip.getVisibility() != View.VISIBLE && !StringUtils.isEmpty(etAmount.getText().toString())) {
                            tvVolumePointValue.setText(getString(R.string.s2_495,NumberUtils.formatAmount(vloumn) + product.getUnit(),NumberUtils.formatPlain(NumberUtils.divideScale( bigDecimal.doubleValue(),1,Integer.parseInt(product.getPointPlDotCount()))) + product.getProductCurrency()));
                            tvVolumePointValue.setVisibility(View.VISIBLE);
                        } else {
                            tvVolumePointValue.setVisibility(View.GONE);
                        }
                    }
                    ykSelectView.setAmountListAndSelectIndex(leverageList, position);
                    ykSelectView.setVisibility(View.VISIBLE);
                    EventBus.getDefault().post(new CurrencyEvent(product.getProductCurrency()));
                }
            }
        });
        // Picker row chosen. A different leverage clears the stops, whose values depend on volume,
        // recomputes volume and point value, and saves the choice when the amount is valid. The
        // leverage label and fee refresh for every pick, even an unchanged one.
        ykSelectView.setOnItemClick(new LeverageYKSelectView.OnItemClickListener() {
            @Override
            public void onItemClick(Object object, View view, int position) {
                ykSelectView.setVisibility(View.GONE);
                if (!selectedLeverage.equals(leverageList.get(position))) {
                    selectedLeverage = leverageList.get(position);
                    tvStopProfit.setText(getString(R.string.s2_155, "--"));
                    tvStopProfitAmount.setText(currencySymbol + "--");
                    tvStopLoss.setText(getString(R.string.s2_155, "--"));
                    tvStopLossAmount.setText(currencySymbol + "--");
                    product.setStopProfitPoint(0);
                    product.setStopLossPoint(0);
                    product.setStopProfitRate(0);
                    product.setStopLossRate(0);
                    Fragment fragment = getActivity().getSupportFragmentManager().findFragmentByTag("leverage");
                    String rate;
                    if (fragment instanceof LeverageTradeFragment) {
                        rate = ((LeverageTradeFragment) fragment).sessionToken;
                        if (StringUtils.isEmpty(rate)) {
                            rate = exchangeRate;
                        }
                    } else {
                        rate = "";
                    }
                    double vloumn;
                    if (product.isIgnoreRate()) {
                        vloumn = NumberUtils.divideScale(NumberUtils.multiply(NumberUtils.parseDoubleSafe(etAmount.getText().toString() + zeroNum), NumberUtils.parseDoubleSafe(selectedLeverage)), 1.0, Integer.parseInt(product.getVolDotCount()));
                    } else {
                        vloumn = NumberUtils.divideScale(NumberUtils.multiply(NumberUtils.multiply(NumberUtils.parseDoubleSafe(etAmount.getText().toString() + zeroNum), NumberUtils.parseDoubleSafe(selectedLeverage)), NumberUtils.parseDoubleSafe(rate)), NumberUtils.parseDoubleSafe(product.getSell()), Integer.parseInt(product.getVolDotCount()));
                    }
                    BigDecimal bigDecimal = NumberUtils.multiplyBig(vloumn, NumberUtils.multiply(product.getPointStep(), product.getCalculatePoint()));
                    double pointValue;
                    if (product.isIgnoreRate()) {
                        pointValue = NumberUtils.divideScale(bigDecimal.doubleValue(), 1.0, Integer.parseInt(product.getPointPlDotCount()));
                    } else {
                        pointValue = NumberUtils.divideScale(bigDecimal.doubleValue(), NumberUtils.parseDoubleSafe(rate), Integer.parseInt(product.getPointPlDotCount()));
                    }
                    product.setPointValue(pointValue);
                    if (ykSelectView != null) {
                        ykSelectView.updateValueText(vloumn, pointValue, product.getUnit(), NumberUtils.roundHalfUp(bigDecimal.toString(), Integer.parseInt(product.getPointPlDotCount())), product.getProductCurrency());
                    }
                    if (tvTip.getVisibility() != View.VISIBLE && !StringUtils.isEmpty(etAmount.getText().toString())) {
                        tvVolumePointValue.setText(getString(R.string.s2_495, NumberUtils.formatAmount(vloumn) + product.getUnit(), NumberUtils.formatPlain(NumberUtils.divideScale(bigDecimal.doubleValue(), 1, Integer.parseInt(product.getPointPlDotCount()))) + product.getProductCurrency()));
                        tvVolumePointValue.setVisibility(View.VISIBLE);
                        // Persists the new leverage with the last stored amount under the
                        // per-user, per-product key that refreshProduct reads.
                        if (product != null) {
                            tradeQuota.setLeverages(selectedLeverage);
                            String jsonString = new Gson().toJson(tradeQuota);
                            SpUtils.putString(tradeActivity, "key_leverage_product_user_create_order_data" + UserDao.getCurrentUserId() + product.getName(), jsonString);
                        }
                    } else {
                        tvVolumePointValue.setVisibility(View.GONE);
                    }
                }
                tvProfitPip.setText("1 : " + selectedLeverage);
                // A zero sxf shows a fee of 0. Otherwise fee = formatted volume (amount × leverage
                // × exchangeRate ÷ sell) × sxf ÷ exchangeRate at two decimals; e.g. volume 2.5,
                // sxf 4, rate 1 gives 10.00.
                if (NumberUtils.parseDoubleSafe(product.getSxf()) == 0) {
                    tvTitleAndFee.setText(getString(R.string.s2_96) + getString(R.string.s2_284, currencySymbol, "0"));
                } else {
                    // exchangeRate is filled from sessionToken only while empty, and the value is
                    // kept for later fee calculations.
                    if (StringUtils.isEmpty(exchangeRate)) {
                        Fragment fragment = getActivity().getSupportFragmentManager().findFragmentByTag("leverage");
                        if (fragment instanceof LeverageTradeFragment) {
                            exchangeRate = ((LeverageTradeFragment) fragment).sessionToken;
                        }
                    }
                    String fee = NumberUtils.divideWithScale(NumberUtils.multiplyStrings(NumberUtils.formatPlain(NumberUtils.divideScale(NumberUtils.multiply(NumberUtils.multiply(NumberUtils.parseDoubleSafe(etAmount.getText().toString() + zeroNum), NumberUtils.parseDoubleSafe(selectedLeverage)), NumberUtils.parseDoubleSafe(exchangeRate)), NumberUtils.parseDoubleSafe(product.getSell()), Integer.parseInt(product.getVolDotCount()))), product.getSxf()), exchangeRate, 2);
                    tvTitleAndFee.setText(getString(R.string.s2_96) + getString(R.string.s2_284, currencySymbol, NumberUtils.formatAmount(fee)));
                }
            }
        });

        // Close icon of the stop panel; saveStopProfitLoss hides it and copies the seek-bar values
        // to labels and product.
        ivDialogClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.trackViewClick(v);
                EventTracker.track(getContext(),"trade_tpsl_float_x");
                saveStopProfitLoss();
            }
        });
        // Stop row toggles the stop panel. Closing goes through saveStopProfitLoss; opening
        // refreshes the seek bar with the buy price, chooses credit or normal maximum stops, and
        // attaches a listener that mirrors every drag into the labels. Guide step 4 or a missing
        // product blocks it.
        llSetStopLoss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.trackViewClick(v);
                if (OptionTradeGuide.currentStep == 4) {
                    return;
                } else {
                    if (product == null) {
                        return;
                    }
                }
                ykSelectView.setVisibility(View.GONE);
                EventTracker.track(getContext(),"lvg_trade_tpsl_click");
                if (llStopLossOrProfit.getVisibility() == View.VISIBLE) {
                    saveStopProfitLoss();

                } else {
                    EventBus.getDefault().post(new CurrencyEvent(product.getProductCurrency()));

                    EventTracker.track(getContext(),"trade_tpsl_float_show");
                    // Relies on stopSeekBar having been created by updateProfitLabels or
                    // saveStopProfitLoss before the panel opens.
                    stopSeekBar.refreshDisplay(product, product.getBuy(), 2);
                    stopProfitLossSeekBar.setBalance(product);
                    // Credit maximums apply when credit is available and the coupon box is ticked,
                    // or when credit is unavailable but the account type is 9; every other case
                    // uses the product's normal maximums.
                    if (tradeActivity.creditAvailable) {
                        stopSeekBar.setCoupon(cbUseCoupon.isChecked());
                        if (cbUseCoupon.isChecked()) {
                            stopSeekBar.setCoupon(true);
                            applyStopProfitLoss(product, product.getStopProfitPoint(), product.getStopLossPoint(), product.getCreditMaxStopProfit(), product.getCreditMaxStopLoss());
                        } else {
                            stopSeekBar.setCoupon(false);
                            applyStopProfitLoss(product, product.getStopProfitPoint(), product.getStopLossPoint(), product.getMaxStopProfit(), product.getMaxStopLoss());
                        }
                    } else {
                        if (tradeActivity.accountType == 9) {
                            stopSeekBar.setCoupon(true);
                            applyStopProfitLoss(product, product.getStopProfitPoint(), product.getStopLossPoint(), product.getCreditMaxStopProfit(), product.getCreditMaxStopLoss());
                        } else {
                            stopSeekBar.setCoupon(false);
                            applyStopProfitLoss(product, product.getStopProfitPoint(), product.getStopLossPoint(), product.getMaxStopProfit(), product.getMaxStopLoss());
                        }
                    }
                    llStopLossOrProfit.setVisibility(View.VISIBLE);

                    // Each amount string arrives with a "symbol + space" prefix, stripped before
                    // parsing; zero points or amounts show "--" instead of a number.
                    stopSeekBar.setProgressChangeListener(new SeekBarUtilV4.ProgressChangeListener() {
                         @Override
                        public void onValuesChanged(String zhiYingAmonut, double zhiYingPoint, String zhiYingPercentage, String zhiSunAmonut, double zhiSunPoint, String zhiSunPercentage) {
                            tvStopProfit.setText(getString(R.string.s2_155,zhiYingPoint==0?"--":NumberUtils.formatAmount(zhiYingPoint)));
                            if (NumberUtils.parseDoubleSafe(zhiYingAmonut.replace(currencySymbol+" ", "")) == 0) {
                                tvStopProfitAmount.setText( currencySymbol + " --");
                            } else {
                                tvStopProfitAmount.setText( currencySymbol + NumberUtils.formatAmount(zhiYingAmonut));
                            }

                            tvStopLoss.setText(getString(R.string.s2_155, zhiSunPoint==0?"--":NumberUtils.formatAmount(zhiSunPoint)));
                            if (NumberUtils.parseDoubleSafe(zhiSunAmonut.replace(currencySymbol+" ", ""))==0) {
                                tvStopLossAmount.setText(currencySymbol+" --");
                            }else {
                                tvStopLossAmount.setText( currencySymbol + NumberUtils.formatAmount(zhiSunAmonut));
                            }

                        }
                   });

                }
            }
        });

        // Tapping the amount box closes the picker and stores any open stop settings.
        etAmount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.trackViewClick(v);
                ykSelectView.setVisibility(View.GONE);
                saveStopProfitLoss();
            }
        });

        // The edit area acts like the amount box: closes the picker and stores any open stop
        // settings.
        llEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.trackViewClick(v);
                ykSelectView.setVisibility(View.GONE);
                saveStopProfitLoss();
            }
        });
        // Opens the leverage info page for this product id, signed and appended to
        // leverageInfoUrl; blocked in guide step 4 or without a product.
        tvProfitPipText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.trackViewClick(v);
                if (OptionTradeGuide.currentStep == 4) {
                    return;
                } else {
                    if (product == null) {
                        return;
                    } else {
                        EventTracker.track(getContext(),"lvg_trade_lvg_icon");
                        EventTracker.track(getContext(),"lvg_popup_show");
                        Map<String,String> valueMap = new LinkedHashMap<>();
                        valueMap.put("productId",product.getProductId());

                        Map<String,String> param = ApiRequestHelper.buildSignedParams(tradeActivity,valueMap);
                        String url = UrlUtils.appendParams(ApiUrlConfig.leverageInfoUrl, param);
                        LeverageRuleFragment.toggleRuleFragment(tradeActivity, url, "");


                    }
                }
            }
        });
        if (cbUseCoupon != null) {
            // Coupon (credit) box. Ticking checks the amount, zeroNum included, against the credit
            // range and then creditLimit; a failure unticks the box, which re-enters this listener
            // with false and restores the normal leverages, then shows the credit tip. A change
            // that stands rebuilds leverageList, snaps selectedLeverage, clears stops and rechecks
            // the amount.
            cbUseCoupon.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    ClickTracker.trackViewClick(buttonView);
                    if (product == null) {
                        return;
                    }
                    String creditLeverages = "";
                    String money = etAmount.getText() + zeroNum;
                    if (isChecked) {
                        creditLeverages = product.getCreditLeverages();

                        String creditMaxAmount = product.getCreditMaxAmount();
                        String creditMinAmount = product.getCreditMinAmount();
                        EventTracker.track(tradeActivity, "lv_real_tab_credit_on");
                        EventTracker.track(tradeActivity, "lv_real_tab_credit_off_click");
                        // Requires creditMin ≤ money ≤ creditMax; e.g. range 100 to 1000 with
                        // money 1500 fails here.
                        if (!(NumberUtils.parseDoubleSafe(creditMaxAmount) >= NumberUtils.parseDoubleSafe(money) & NumberUtils.parseDoubleSafe(creditMinAmount) <= NumberUtils.parseDoubleSafe(money) )) {
                            cbUseCoupon.setChecked(false);
                            tradeActivity.showCreditAmountTip(isChecked,money);
                            return;
                        }
                        // The amount may then not exceed usable credit; e.g. creditLimit "800"
                        // with money 900 fails.
                        if (NumberUtils.parseDoubleSafe(money) > NumberUtils.parseDoubleSafe(creditLimit)) {
                            cbUseCoupon.setChecked(false);
                            tradeActivity.showCreditAmountTip(isChecked,money);
                            return;
                        }
                    } else {
                        creditLeverages = product.getLeverages();
                        EventTracker.track(tradeActivity, "lv_real_tab_credit_off");
                        EventTracker.track(tradeActivity, "lv_real_tab_credit_on_click");
                    }
                    String[] leverages = creditLeverages.split(",");
                    leverageList.clear();
                    for (int i = 0; i < leverages.length; i++) {
                        leverageList.add(leverages[i]);
                    }

                    if (StringUtils.isEmpty(selectedLeverage)) {
                        selectedLeverage = leverageList.get(0);
                    } else if (!leverageList.contains(selectedLeverage)) {
                        selectedLeverage = leverageList.get(0);
                    }
                    tvProfitPip.setText("1 : " + selectedLeverage);

                    product.setStopProfitPoint(0);
                    product.setStopLossPoint(0);
                    product.setStopProfitRate(0);
                    product.setStopLossRate(0);
                    tvStopProfit.setText(getString(R.string.s2_155, "--"));
                    tvStopProfitAmount.setText(currencySymbol+" --");
                    tvStopLoss.setText(getString(R.string.s2_155, "--"));
                    tvStopLossAmount.setText(currencySymbol+" --");
                    llStopLossOrProfit.setVisibility(View.GONE);
                    ykSelectView.setVisibility(View.GONE);

                    // money always carries zeroNum, so it is empty only when both the box and
                    // zeroNum are empty; the branch below matches the watcher's empty case.
                    if (!StringUtils.isEmpty(money)) {
                        updateOrderState( money);
                    } else {
                        tvTip.setVisibility(View.GONE);

                        viewLine.setBackgroundColor(getResources().getColor(R.color.color_33426C));
                        tvProfitPip.setText("--");
                        tvTitleAndFee.setText(getString(R.string.s2_96)+getString(R.string.s2_284, currencySymbol, "--"));
                        llSelectLever.setEnabled(false);
                        tvProfitPip.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                        if (product != null) {
                            product.setStopProfitPoint(0);
                            product.setStopLossPoint(0);
                            product.setStopProfitRate(0);
                            product.setStopLossRate(0);
                            tvStopProfit.setText(getString(R.string.s2_155, "--"));
                            tvStopProfitAmount.setText(currencySymbol+" --");
                            tvStopLoss.setText(getString(R.string.s2_155, "--"));
                            tvStopLossAmount.setText(currencySymbol+" --");
                            ivStopEdit.setVisibility(View.INVISIBLE);
                            llSetStopLoss.setEnabled(false);
                        }
                    }
                }
            });
        }
        // The whole coupon row toggles the box, except while credit is disabled or the cannot-tick
        // text is showing.
        lineBalanceCoupon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.trackViewClick(v);
                if (tradeActivity.creditDisabled || tvCannotCheckCouponText.getVisibility() != View.GONE) {
                    return;
                } else {
                    cbUseCoupon.setChecked(!cbUseCoupon.isChecked());
                }
            }
        });

        // Shared by the coupon text and its help icon: builds a three-section help page under the
        // credit title, joining each section's lines with <br>, and shows it in
        // LeftSlideAnimFragment.
        ViewClickListener onClickListener = new ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                ContentGroup group= new ContentGroup().setTitle(getString( R.string.s10_46));
                ArrayList<SubTitleContent> subTitleContents = new ArrayList<>();
                String string = getString(R.string.s2_351, AppConfig.getInstance().getCurrencySymbol());
                String subTitle1 = getString(R.string.s2_352) + "<br>" +
                        getString(R.string.s2_353) + "<br>" +
                        getString(R.string.s2_354) + "<br>" +
                        getString(R.string.s2_355) + "<br>" +
                        getString(R.string.s2_356) + "<br>" +
                        getString(R.string.s2_357) + "<br>" +
                        getString(R.string.s2_358) + "<br>" +
                        getString(R.string.s2_359) ;
                String subTitle2 = getString(R.string.s2_361) + "<br>" +
                        getString(R.string.s2_362) + "<br>" +
                        getString(R.string.s2_363) + "<br>" +
                        getString(R.string.s2_364) + "<br>" +
                        getString(R.string.s2_365) + "<br>" +
                        getString(R.string.s2_366) + "<br>" +
                        getString(R.string.s2_367) ;
                subTitleContents.add(new SubTitleContent().setSubTitle(getString(R.string.s2_350)).setContent(string));
                subTitleContents.add(new SubTitleContent().setSubTitle(getString(R.string.s2_352)).setContent(subTitle1));
                subTitleContents.add(new SubTitleContent().setSubTitle(getString(R.string.s2_360)).setContent(subTitle2));
                group.setItemContents(subTitleContents);
                LeftSlideAnimFragment.show(tradeActivity,group);
            }
        };
        tvCouponText.setOnClickListener(onClickListener);

        ivCouponQa.setOnClickListener(onClickListener);

        // An empty listener makes the stop panel clickable, so taps inside it are consumed instead
        // of reaching the views behind.
        llStopLossOrProfit.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View v) {
            }
        });
        // Same for the right layout: taps on its empty space stay inside the panel.
        rightLayout.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View v) {

            }
        });

        // Focus and a visible cursor let keypad input land at the cursor even though no system
        // keyboard appears.
        etAmount.requestFocus();
        etAmount.setCursorVisible(true);
        ListUtils.adjustView(getActivity(),rightLayout);
    }

    /**
     * 接收汇率
     */
    private void onExchangeRateResult(HttpResponse response) {
        // Null responses or data are ignored, leaving exchangeRate as it was.
        if (response != null && response.getData() != null) {
            exchangeRate = ((CurrencyRate) response.getData()).getCurrencyRate();
        }
    }

    /**
     * 添加杠杆订单结果
     */
    private void onOpenOrderResult(HttpResponse response) {

        // Loading is dismissed first for both outcomes, since placeOrder showed it before the
        // request.
        tradeActivity.dismissLoading();

        // Success shows the order in the leverage fragment's success view, saves amount and
        // leverage, closes the panel, refreshes holdings and hands the account type to the
        // activity's submitBuyOrder.
        if (response.isSuccess() && response.getData() != null) {
            OptionOrder2 optionOrder2 = (OptionOrder2) response.getData();
            Fragment fragment = tradeActivity.getSupportFragmentManager().findFragmentByTag("leverage");
            if (fragment instanceof LeverageTradeFragment) {
                // A fresh order carries only contract, amount, price and side for the success
                // view.
                OptionOrder2 tipOrder = new OptionOrder2();
                tipOrder.setContract(product.getContract());
                tipOrder.setAmount(optionOrder2.getAmount());
                tipOrder.setCreatePrice(optionOrder2.getCreatePrice());
                tipOrder.setBuyType(optionOrder2.getBuyType());

                ((LeverageTradeFragment) fragment).createSuccView.setVisibility(View.VISIBLE);
                // Scales from half size to full over 200 ms around the top-left corner, as pivot
                // 0,0 is in absolute pixels.
                Animation animation = new ScaleAnimation(0.5f, 1f, 0.5f, 1f, 0f, 0f);
                animation.setDuration(200);
                ((LeverageTradeFragment) fragment).createSuccView.startAnimation(animation);
                ((LeverageTradeFragment) fragment).createSuccView.bindOrder(tipOrder, true);
            }
            // The server's confirmed amount is saved with the leverage, so the next opening of
            // this product restores them.
            if (product != null) {
                tradeQuota.setAmount(optionOrder2.getAmount());
                tradeQuota.setLeverages(selectedLeverage);
                String jsonString = new Gson().toJson(tradeQuota);
                SpUtils.putString(tradeActivity, "key_leverage_product_user_create_order_data" + UserDao.getCurrentUserId() + product.getName(), jsonString);
            }
            // isTest 9 or 0 clears firstOpenGuide, so onDestroy does not post the guide task click
            // event.
            if (optionOrder2.getIsTest() == 9 || optionOrder2.getIsTest() == 0) {
                tradeActivity.firstOpenGuide = false;
            }
            // The removal commits asynchronously, so getActivity() still returns the host for the
            // guide and dialog code below.
            tradeActivity.getSupportFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            EventBus.getDefault().post(new LeverageHoldEvent(true, null));
            EventBus.getDefault().post(new ResumeEvent());
            tradeActivity.submitBuyOrder(tradeActivity.accountType);

            if (OptionTradeGuide.currentStep == 4) {
                OptionTradeGuide.showStep8(tradeActivity, (ViewGroup) getActivity().findViewById(R.id.rel_optiontrade_guide));
            }

            EventTracker.track(getActivity(), "open_table_leverage_trade");

            // When the server sets the push flag, a confirm dialog offers the push settings; the
            // callbacks use the captured hostActivity, since getActivity() returns null once the
            // removal completes.
            if (optionOrder2.isPushMsgFlag()) {

                Activity hostActivity = getActivity();
                DialogHelper.INSTANCE.showConfirmDialog(hostActivity, getString(R.string.s8_184),
                        getString( R.string.s8_170), getString(R.string.s2_92), new DialogToastUtils.DialogResultCallback() {
                            @Override
                            public void onConfirm(Object arg) {
                                EventTracker.track(hostActivity, "push_close_popup_open");
                                OpenActivityUtil.openPath(hostActivity, "pushSetting");
                            }

                            @Override
                            public void onCancel() {
                                EventTracker.track(hostActivity, "push_close_popup_cancel");
                            }
                        });
                EventTracker.track(hostActivity, "push_close_popup_show");
            }
            // Once per day: if the stored date is not today and the order is not isTest 2, loads
            // broadcast tip type 2 and stores today's date under a per-user key.
            String lastOpenOrderTime = SpUtils.getString(tradeActivity, "KEY_EVERYDAY_FRIST_OPEN_ORDER" + UserDao.getCurrentUserId());

            if (!TimeUtils.isToday(lastOpenOrderTime) && optionOrder2.getIsTest() != 2){ //模拟单不要展示
                tradeActivity.tradeViewModel.loadBroadcastTip(2);
                SpUtils.putString(tradeActivity, "KEY_EVERYDAY_FRIST_OPEN_ORDER" + UserDao.getCurrentUserId(), TimeUtils.formatDate(new Date()));
            }
            tradeActivity.analysisSwitcher.loadTradeData();
        } else {
            // The codes below are matched only when handleErrorResult returns false; when it
            // returns true the error info is still shown as a toast.
            if (!ApiRequestHelper.handleErrorResult(getActivity(), response.getErrorCode(), response.getErrorInfo())) {
                // Codes 30018 and 30026 branch on account type: 0 goes to a deposit route, 2 to a
                // top-up dialog, 9 to the credit dialog, and any other type shows the error text.
                if ("30018".equals(response.getErrorCode()) || "30026".equals(response.getErrorCode())) {
                    if (tradeActivity.accountType == 0) {
                        // In firstDepositMode a toast precedes a direct deposit route; otherwise
                        // moneyNotEnoughJson, when present, is parsed into a RechargeGift for
                        // InsufficientBalanceDialog, else a generic dialog offers a deposit.
                        if (tradeActivity.firstDepositMode) {
                            tradeActivity.showToastWithDuration(getString(R.string.s2_458),false);

                            if(tradeActivity != null && tradeActivity.rechargeProtocols!=null && tradeActivity.rechargeProtocols.getTradeDepositProtocol().contains("rechargeTab")){
                                tradeActivity.depositSource = CashInNewAct.SOURCE_LEVERAGE_INSUFFICIENT_FUND;
                                OptionTradeEvent2 optionTradeEvent2 = new OptionTradeEvent2(21);
                                EventBus.getDefault().post(optionTradeEvent2);
                            }else {
                                CashInNewAct.start(tradeActivity, CashInNewAct.SOURCE_LEVERAGE_INSUFFICIENT_FUND);
                            }
                        } else {
                            OptionOrder2 result = (OptionOrder2) response.getData();
                            if (result != null && !StringUtils.isEmpty(result.getMoneyNotEnoughJson())) {
                                RechargeGift rechargeGift = new Gson().fromJson(result.getMoneyNotEnoughJson(), RechargeGift.class);
                                new InsufficientBalanceDialog(tradeActivity, rechargeGift, true, "").show();
                            }else {
                                DialogToastUtils.showMsgDialogTitle(getActivity(), getString(R.string.s2_156), getString(R.string.s2_157), getString(R.string.s4_41), getString(R.string.s3_2), new DialogToastUtils.DialogResultCallback() {
                                    @Override
                                    public void onConfirm(Object arg) {
                                        if (getActivity() != null) {
                                            Fragment fragment = getActivity().getSupportFragmentManager().findFragmentByTag("leverage");
                                            if (fragment instanceof LeverageTradeFragment) {
                                                ((LeverageTradeFragment) fragment).setRightPanelVisible(false, 0);
                                            }
                                            getActivity().getSupportFragmentManager().beginTransaction().remove(LeverageAmountChooseFragment.this).commitAllowingStateLoss();
                                        }
                                        // The low-equity protocol chooses the in-activity deposit
                                        // or CashInNewAct, and guideMode chooses the guide or
                                        // plain low-equity source tag.
                                        if (tradeActivity != null && tradeActivity.rechargeProtocols != null && tradeActivity.rechargeProtocols.getLowEquityProtocol().contains("rechargeTab")) {//动态配置
                                            if(tradeActivity.guideMode){
                                                tradeActivity.depositSource = CashInNewAct.SOURCE_LOW_EQUITY_GUIDE;
                                            }else {
                                                tradeActivity.depositSource = CashInNewAct.SOURCE_LOW_EQUITY;
                                            }
                                            OptionTradeEvent2 optionTradeEvent2 = new OptionTradeEvent2(21);
                                            EventBus.getDefault().post(optionTradeEvent2);
                                        } else {
                                            if(tradeActivity.guideMode){
                                                CashInNewAct.start(getActivity(), CashInNewAct.SOURCE_LOW_EQUITY_GUIDE);
                                            }else {
                                                CashInNewAct.start(getActivity(), CashInNewAct.SOURCE_LOW_EQUITY);
                                            }
                                        }
                                        EventTracker.track(getActivity(), "deposit_low_equity_trade");
                                    }

                                    @Override
                                    public void onCancel() {
                                        EventTracker.track(getActivity(), "later_low_equity_trade");
                                    }
                                }).show();
                            }
                        }
                    } else if(tradeActivity.accountType == 2){
                        // Confirming closes the panel and opens AddSimulationAmountAct; cancelling
                        // only logs.
                        DialogToastUtils.showMsgDialogTitle(getActivity(), getString(R.string.s2_238), getString(R.string.s2_239), getString(R.string.s4_41), getString(R.string.s2_237), new DialogToastUtils.DialogResultCallback() {
                            @Override
                            public void onConfirm(Object arg) {
                                Fragment fragment = getActivity().getSupportFragmentManager().findFragmentByTag("leverage");
                                if (fragment instanceof LeverageTradeFragment) {
                                    ((LeverageTradeFragment) fragment).setRightPanelVisible(false, 0);
                                }
                                getActivity().getSupportFragmentManager().beginTransaction().remove(LeverageAmountChooseFragment.this).commitAllowingStateLoss();
                                AddSimulationAmountAct.start(getActivity());
                                EventTracker.track(getActivity(),"topup_underfunded_dialog_demo_leverage");
                            }

                            @Override
                            public void onCancel() {
                                EventTracker.track(getActivity(), "later_low_equity_demo_trade");
                            }
                        }).show();
                    } else if(tradeActivity.accountType == 9) {
                        // Dialog text and cancel label depend on the reward status: a protocol
                        // gives the earn variant, while a missing status or empty protocol gives
                        // the no-reward variant.
                        EwalletJumpInfo ewalletInfo = tradeActivity.optionTradeEventBus.rewardStatus;
                        String title;
                        String cancelTitle;
                        if (ewalletInfo != null) {
                            if (StringUtils.isEmpty(ewalletInfo.getProtocol())) {
                                title = getString(R.string.s2_375);
                                cancelTitle = getString(R.string.s2_501);
                                EventTracker.track(getActivity(), "lv_credit_no_popup_show");
                            } else {
                                title = getString(R.string.s2_429);
                                cancelTitle = getString(R.string.s2_372);
                                EventTracker.track(getActivity(), "lv_credit_earn_popup_show");
                            }
                        } else {
                            title = getString(R.string.s2_375);
                            cancelTitle = getString(R.string.s2_501);
                            EventTracker.track(getActivity(), "lv_credit_no_popup_show");
                        }

                        // Confirm closes the panel, then opens the reward protocol or switches to
                        // account type 0 with a toast; cancel only logs which variant was
                        // dismissed.
                        DialogToastUtils.showMsgDialogTitle(getActivity(), getString(R.string.s2_371), title, getString(R.string.s2_92), cancelTitle, new DialogToastUtils.DialogResultCallback() {
                            @Override
                            public void onConfirm(Object arg) {
                                Fragment fragment = tradeActivity.getSupportFragmentManager().findFragmentByTag("leverage");
                                if (fragment instanceof LeverageTradeFragment) {
                                    ((LeverageTradeFragment) fragment).setRightPanelVisible(false, 0);
                                }
                                getActivity().getSupportFragmentManager().beginTransaction().remove(LeverageAmountChooseFragment.this).commitAllowingStateLoss();
                                if (tradeActivity.optionTradeEventBus.rewardStatus != null) {
                                    if (StringUtils.isEmpty(tradeActivity.optionTradeEventBus.rewardStatus.getProtocol())) {
                                        tradeActivity.switchAccountType(0);
                                        tradeActivity.showToast(getString(R.string.s2_142));
                                        EventTracker.track(getActivity(), "lv_credit_no_popup_trade");
                                    } else {
                                        EventTracker.track(getActivity(), "lv_credit_earn_popup_earn");
                                        OpenActivityUtil.openUrl(tradeActivity, tradeActivity.optionTradeEventBus.rewardStatus.getProtocol(), "");
                                    }
                                } else {
                                    tradeActivity.switchAccountType(0);
                                    tradeActivity.showToast(getString(R.string.s2_142));
                                    EventTracker.track(getActivity(), "lv_credit_no_popup_trade");
                                }
                            }

                            @Override
                            public void onCancel() {
                                if (tradeActivity.optionTradeEventBus.rewardStatus != null) {
                                    if (StringUtils.isEmpty(tradeActivity.optionTradeEventBus.rewardStatus.getProtocol())) {
                                        EventTracker.track(getActivity(), "lv_credit_no_popup_cancel");
                                    } else {
                                        EventTracker.track(getActivity(), "lv_credit_earn_popup_cancel");
                                    }
                                } else {
                                    EventTracker.track(getActivity(), "lv_credit_no_popup_cancel");
                                }
                            }
                        }).show();
                    } else {
                        showToast(response.getErrorInfo());
                    }

                } else if ("10071".equals(response.getErrorCode())) {
                    // Code 10071 shows the server text with a button that opens online chat.
                    DialogToastUtils.showMsgDialogTitle(getActivity(), null, response.getErrorInfo(), null, getString(R.string.s2_158), new DialogToastUtils.DialogResultCallback() {
                        @Override
                        public void onConfirm(Object arg) {
                            EChatOnlineHelper.getInstance().openChatFromLogin((BaseActivity) getActivity());
                        }

                        @Override
                        public void onCancel() {
                        }
                    }).show();
                } else if ("31000".equals(response.getErrorCode()) || "31001".equals(response.getErrorCode())
                        || "31002".equals(response.getErrorCode()) || "31003".equals(response.getErrorCode())) {
                    // Codes 31000 to 31003 each confirm into a different verification screen:
                    // 31000 FVPorFirstAct, 31001 review with STATUS_2, 31002 FVPoiFirstAct, 31003
                    // review with STATUS_1.
                    DialogToastUtils.showMsgDialogTitle(getActivity(), null, response.getErrorInfo(), null, getString(R.string.s5_73), new DialogToastUtils.DialogResultCallback() {
                        @Override
                        public void onConfirm(Object arg) {
                            if ("31000".equals(response.getErrorCode())) {
                                FVPorFirstAct.start(getActivity());
                            } else if ("31001".equals(response.getErrorCode())) {
                                FvProfileReviewAct.start(getActivity(), CardVerifyInfo.STATUS_2);
                            } else if ("31002".equals(response.getErrorCode())) {
                                FVPoiFirstAct.start(getActivity());
                            } else if ("31003".equals(response.getErrorCode())) {
                                FvProfileReviewAct.start(getActivity(), CardVerifyInfo.STATUS_1);
                            }
                        }

                        @Override
                        public void onCancel() {
                        }
                    }).show();
                } else if ("50054".equals(response.getErrorCode())) {
                    // Code 50054 offers chat or later, logging the show, the confirm and the
                    // cancel.
                    EventTracker.track(getContext(), "trade_id_limit_popup_show");
                    DialogToastUtils.showMsgDialogTitle(getActivity(), null, response.getErrorInfo(), getString(R.string.s4_41), getString(R.string.s2_158), new DialogToastUtils.DialogResultCallback() {
                        @Override
                        public void onConfirm(Object arg) {
                            EChatOnlineHelper.getInstance().openChatFromLogin((BaseActivity) getActivity());
                            EventTracker.track(getContext(), "trade_id_limit_popup_spt");
                        }

                        @Override
                        public void onCancel() {
                            EventTracker.track(getContext(), "trade_id_limit_popup_later");

                        }
                    }).show();
                } else if ("20008".equals(response.getErrorCode())) {
                    showToast(response.getErrorInfo());
                } else {
                    // 40008 is only logged before the same toast every unmatched code gets.
                    if ("40008".equals(response.getErrorCode())) {
                        EventTracker.track(getContext(), "lv_first_credit_popup_ok");
                    }
                    showToast(response.getErrorInfo());
                }
            } else {

                showToast(response.getErrorInfo());
            }

        }
    }
    /**
     * 接收快速下单功能结果
     */
    private void onInstantOrderResult(HttpResponse response) {
        // The server accepted the toggle, so the local featureEnabled flag is inverted rather than
        // read from the switch.
        if (response.isSuccess()) {
            tradeActivity.featureEnabled = !tradeActivity.featureEnabled;
            if (tradeActivity.featureEnabled) {
                EventTracker.track(getActivity(), "on_instant_order_placing_drawers_leverage");
            } else {
                EventTracker.track(getActivity(), "off_instant_order_placing_drawers_leverage");
            }
            // The first switch-on and the first switch-off each show an explanation dialog once,
            // remembered by a SharedPreferences flag.
            if (tradeActivity.featureEnabled) {
                if (!SpUtils.getBoolean(getActivity(), "isHideFristOpenDialog")) {
                    DialogToastUtils.showMsgDialogTitle(getActivity(), getString(R.string.s2_234), getString(R.string.s2_235), null, "OK", null);
                    SpUtils.putBoolean(getActivity(), "isHideFristOpenDialog", true);
                }
            } else {
                if (!SpUtils.getBoolean(getActivity(), "isHideFristCloseDialog")) {
                    DialogToastUtils.showMsgDialogTitle(getActivity(), getString(R.string.s2_232), getString(R.string.s2_233), null, "OK", null);
                    SpUtils.putBoolean(getActivity(), "isHideFristCloseDialog", true);
                }
            }
        } else {
            if (!ApiRequestHelper.handleErrorResult(getActivity(), response.getErrorCode(), response.getErrorInfo())) {
                showToast(response.getErrorInfo());
            }
        }

    }

    /**
     * 信用额度
     */
    private void onCreditInfoResult(HttpResponse response) {
        // Stores canUseAmt as creditLimit, switches the header to the credit label and shows the
        // limit as free margin and coupon balance; an amount already typed is rechecked against
        // the new limit. A failure shows the error text.
        if (response.isSuccess() && response.getData() != null) {
            AmountInfo amountInfo = (AmountInfo) response.getData();
            creditLimit = amountInfo.getCanUseAmt();

            tvAccountType.setText("("+getString(R.string.s10_46)+")");
            ivAccountTypeTips.setVisibility(View.VISIBLE);
            EventTracker.track(tradeActivity, "lv_open_credit_q_show");

            tvTopDeposit.setVisibility(View.GONE);
            tvFreeMargin.setTextColor(getResources().getColor(R.color.color_00be7c));
            tvFreeMargin.setText(NumberUtils.formatAmount(creditLimit));
            tvBalanceCoupon.setText(AppConfig.getInstance().getCurrencySymbol()+NumberUtils.formatAmount(creditLimit));

            if(etAmount != null && !StringUtils.isEmpty(etAmount.getText().toString())){
                updateOrderState( etAmount.getText().toString() + zeroNum);
                updateProfitLabels();
            }
        } else {
            showToast(response.getErrorInfo());
        }
    }

    /**
     * 接收可用保证金
     */
    private void onAccountInfoResult(HttpResponse response) {
        // Stores both margin figures, defaulting to 0 on bad input. Type 0 shows the
        // realFreeMargin figure and rechecks the typed amount; type 9 requests the credit limit
        // for the contract, answered in onCreditInfoResult; other types show the demo figure and
        // recheck. A failed response changes nothing.
        if (response.isSuccess() && response.getData() != null) {

            FreeMarginInfo freeMarginInfo = (FreeMarginInfo) response.getData();
            freeMargin = NumberUtils2.parseDouble(freeMarginInfo.getRealFreeMargin(), 0);
            demoBalance = NumberUtils2.parseDouble(freeMarginInfo.getDemoFreeMargin(),0);
            if (tradeActivity.accountType == 0) {
                tvFreeMargin.setText(NumberUtils.formatLocalized(NumberUtils.formatAmount(freeMargin)));
                tvAccountType.setText("("+getString(R.string.s2_21)+")");

                ivAccountTypeTips.setVisibility(View.GONE);
                tvFreeMargin.setTextColor(getResources().getColor(R.color.color_00be7c));

                tvTopDeposit.setVisibility(View.VISIBLE);
                if(etAmount != null && !StringUtils.isEmpty(etAmount.getText().toString())){
                    updateOrderState( etAmount.getText().toString() + zeroNum);
                    updateProfitLabels();
                }

            } else if(tradeActivity.accountType == 9){
                if (leverageViewModel != null && product != null) {
                    leverageViewModel.requestHaveLimit("2",product.getContract());
                }
            }else {
                tvFreeMargin.setText(NumberUtils.formatLocalized(NumberUtils.formatAmount(demoBalance)));
                tvAccountType.setText("("+getString(R.string.s2_22)+")");

                ivAccountTypeTips.setVisibility(View.GONE);
                tvFreeMargin.setTextColor(getResources().getColor(R.color.white));
                tvTopDeposit.setVisibility(View.GONE);
                if(etAmount != null && !StringUtils.isEmpty(etAmount.getText().toString())){
                    updateOrderState( etAmount.getText().toString() + zeroNum);
                    updateProfitLabels();
                }
            }
        }
    }

    /**
     * Sends an order; flag 1 takes its price from tvPriceSell and flag 2 from tvPriceBuy. Open
     * stops are saved first, a ticked coupon forces account type 9, and a pending credit
     * disclaimer stops the send. With the instant-order switch off the order goes to
     * createOrderWithRatios and loading shows; with it on, OrderConfirmFragment replaces the right
     * content.
     */
    private void placeOrder(int flag){
        if (product == null) {
            return;
        }

        // An empty amount returns here only when credit is available and the coupon is not ticked;
        // other empty cases reach the isInvalidAmount check.
        if (StringUtils.isEmpty(etAmount.getText().toString())
                && tradeActivity.creditAvailable && !cbUseCoupon.isChecked()) {
            return;
        }
        ykSelectView.setVisibility(View.GONE);

        saveStopProfitLoss();
        String price = flag == 1 ? tvPriceSell.getText().toString() : tvPriceBuy.getText().toString();
        int accType;
        if(cbUseCoupon.isChecked()){
            accType = 9;
        } else {
            accType = tradeActivity.accountType;
        }
        // For credit orders, an open disclaimer setting with non-empty text shows
        // CreditDisclaimerDialog and the order is not sent.
        if (accType == 9) {
            if(tradeActivity.accountInfo!=null
                    && tradeActivity.accountInfo.getCreditDisclaimerOpen() == UserAccountInfo.CREDIT_DISCLAIMER_OPEN && !StringUtils.isEmpty(tradeActivity.creditDisclaimer)){
                new CreditDisclaimerDialog(tradeActivity,tradeActivity.creditDisclaimer, true).show();
                return;
            }
        }
        // Guide step 4 skips the credit checks and the instant-order switch, sending directly
        // unless the text is invalid.
        if (OptionTradeGuide.currentStep == 4) {
            // Sent as "0" when notifications are enabled and "1" otherwise.
            boolean isNotice = NotificationManagerCompat.from(getContext()).areNotificationsEnabled();
            if (StringUtils.isInvalidAmount(etAmount.getText().toString())) {
                tvTip.setText(getString(R.string.s2_461));
                tvTip.setVisibility(View.VISIBLE);
                viewLine.setBackgroundColor(getResources().getColor(R.color.color_ff4164));
            } else {
                // Stop rates are percentages, so dividing by 100 sends fractions; e.g. a rate of
                // 25 goes as 0.25.
                leverageViewModel.createOrderWithRatios(product.getProductId(), etAmount.getText().toString() + zeroNum, product.getStopLossPoint(), product.getStopProfitPoint(), flag, accType, isNotice ? "0" : "1", selectedLeverage , price ,product.getStopProfitRate() / 100, product.getStopLossRate() / 100);
                tradeActivity.showLoadingDialog(null, true);
            }
        } else {
            if (!switchOpenOrder.isChecked()) {

                String money = etAmount.getText() + zeroNum;
                if (tradeActivity.creditAvailable && cbUseCoupon.isChecked()) {//使用信用额度

                    String userAmountCheckRed = product.getCreditMaxAmount();
                    String userAmountCheckGreen = product.getCreditMinAmount();
                    // Same range and creditLimit checks as the coupon listener, so an amount
                    // changed after ticking is caught before sending.
                    if (!(NumberUtils.parseDoubleSafe(userAmountCheckRed) >= NumberUtils.parseDoubleSafe(money) & NumberUtils.parseDoubleSafe(userAmountCheckGreen) <= NumberUtils.parseDoubleSafe(money))) {
                        tradeActivity.showCreditAmountTip(cbUseCoupon.isChecked(), money);
                        return;
                    }
                    if (NumberUtils.parseDoubleSafe(money) > NumberUtils.parseDoubleSafe(creditLimit)) {
                        tradeActivity.showCreditAmountTip(cbUseCoupon.isChecked(), money);
                        return;
                    }
                }

                boolean isNotice = NotificationManagerCompat.from(getContext()).areNotificationsEnabled();
                if (StringUtils.isInvalidAmount(etAmount.getText().toString())) {
                    tvTip.setText( getString(R.string.s2_461));
                    tvTip.setVisibility(View.VISIBLE);
                    viewLine.setBackgroundColor(getResources().getColor(R.color.color_ff4164));
                } else {
                    leverageViewModel.createOrderWithRatios(product.getProductId(),money , product.getStopLossPoint(), product.getStopProfitPoint(), flag, accType, isNotice ? "0" : "1", selectedLeverage ,price, product.getStopProfitRate() / 100, product.getStopLossRate() / 100);
                    tradeActivity.showLoadingDialog(null, true);
                }

            } else {
                // Confirm path: the product carries the amount in its price field, and stops come
                // from the manager's selectedLeverageProduct formatted by decimalFormat.
                if (productManager == null) {
                    return;
                }
                Bundle bundle = new Bundle();
                product.setPrice(etAmount.getText().toString() + zeroNum);
                bundle.putSerializable("leverageTradeProduct", product);
                bundle.putSerializable("type", flag);
                bundle.putSerializable("amount", etAmount.getText().toString() + zeroNum);
                bundle.putSerializable("stopProfit", decimalFormat.format(productManager.selectedLeverageProduct.getStopProfitPoint()));
                bundle.putSerializable("stopLoss", decimalFormat.format(productManager.selectedLeverageProduct.getStopLossPoint()));
                bundle.putSerializable("simulation", tradeActivity.accountType);
                OrderConfirmFragment fragment = OrderConfirmFragment.newInstance(bundle);
                getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.fl_leverage_right_content_2, fragment).commitAllowingStateLoss();

            }
        }
    }

    /**
     * Both view models are scoped to this fragment and observed with the view lifecycle owner, so
     * results stop once the view is destroyed. Must run after initViews, since every handler
     * touches bound views and product. The rate is requested only with a product; margin is always
     * requested.
     */
    private void initViewModels() {
        leverageViewModel = ViewModelProviders.of(this).get(OptionTradeViewModel.class);
        assetViewModel = ViewModelProviders.of(this).get(TradeAccountViewModel.class);
        leverageViewModel.getCurrencyRate().observe(this.getViewLifecycleOwner(), response -> onExchangeRateResult(response));
        leverageViewModel.getOptionalAddResult().observe(this.getViewLifecycleOwner(), response -> onOpenOrderResult(response));
        leverageViewModel.getConfirmSwitchResult().observe(this.getViewLifecycleOwner(), response -> onInstantOrderResult(response));
        leverageViewModel.getHaveLimit().observe(this.getViewLifecycleOwner(),response -> onCreditInfoResult(response));

        assetViewModel.getMarginData().observe(this.getViewLifecycleOwner(), response -> onAccountInfoResult(response));

        if (product != null) {
            leverageViewModel.requestCurrencyRate(product.getProductCurrency());
        }
        assetViewModel.requestMargin();


    }

    /**
     * 信用额度校验，不满足时显示提示并返回 true
     */
    private boolean checkCreditAmount(String money) {
        // Applies only when credit is enabled, available and ticked. First case: amount inside the
        // credit range but above creditLimit; second: amount outside the range. E.g. range 100 to
        // 1000 with limit 300: 500 hits the first case, 50 the second, 200 passes.
        if (!tradeActivity.creditDisabled && tradeActivity.creditAvailable && cbUseCoupon.isChecked()) {
            if (NumberUtils2.parseDouble(creditLimit, 0.0) < NumberUtils2.parseDouble(money, 0.0)
                    && !StringUtils.isEmpty(product.getCreditMinAmount())
                    && NumberUtils2.parseDouble(money, 0.0) >= NumberUtils.parseDoubleSafe(product.getCreditMinAmount())
                    && !StringUtils.isEmpty(product.getCreditMaxAmount())
                    && NumberUtils2.parseDouble(money, 0.0) <= NumberUtils.parseDoubleSafe(product.getCreditMaxAmount())) {
                tvTip.setText(getString(R.string.s2_373));
                tvTip.setVisibility(View.VISIBLE);
                viewLine.setBackgroundColor(getResources().getColor(R.color.color_ff4164));
                tvProfitPip.setText("--");
                llSelectLever.setEnabled(false);
                tvProfitPip.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                ivStopEdit.setVisibility(View.INVISIBLE);
                llSetStopLoss.setEnabled(false);
                tvTitleAndFee.setText(getString(R.string.s2_96) + getString(R.string.s2_284, currencySymbol, "--"));
                return true;
            }
            // && binds tighter than ||, so this reads (min set and money < min) or (max set and
            // money > max).
            if (!StringUtils.isEmpty(product.getCreditMinAmount())
                    && NumberUtils2.parseDouble(money, 0.0) < NumberUtils.parseDoubleSafe(product.getCreditMinAmount())
                    || !StringUtils.isEmpty(product.getCreditMaxAmount())
                    && NumberUtils2.parseDouble(money, 0.0) > NumberUtils.parseDoubleSafe(product.getCreditMaxAmount())) {
                tvTip.setText(getString(R.string.s2_379, currencySymbol + NumberUtils.formatAmount(product.getCreditMinAmount()),
                        currencySymbol + NumberUtils.formatAmount(product.getCreditMaxAmount())));
                tvTip.setVisibility(View.VISIBLE);
                viewLine.setBackgroundColor(getResources().getColor(R.color.color_ff4164));
                tvProfitPip.setText("--");
                llSelectLever.setEnabled(false);
                tvProfitPip.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                ivStopEdit.setVisibility(View.INVISIBLE);
                llSetStopLoss.setEnabled(false);
                tvTitleAndFee.setText(getString(R.string.s2_96) + getString(R.string.s2_284, currencySymbol, "--"));
                return true;
            }
        }
        return false;
    }

    /**
     * Checks the amount, zeroNum included, and sets tip, buttons, leverage label and fee. Order:
     * credit rules, minimum, maximum (only when above 0), margin for type 0, then usable credit
     * for type 9 with credit unavailable; the first failure shows its tip and disables leverage
     * and stop editing. A pass hides the tip, enables controls, shows the fee and saves amount and
     * leverage.
     */
    private void updateOrderState(String money) {
        creditTipType = 0;
        String minAmount = "";
        String maxAmount;
        if (product != null) {
            // Type 9 with credit unavailable uses the credit min and max; all other cases use the
            // product's normal limits.
            if (!tradeActivity.creditAvailable && tradeActivity.accountType == 9) {
                minAmount = product.getCreditMinAmount();
                maxAmount = product.getCreditMaxAmount();
            } else {
                minAmount = product.getMinAmount();
                maxAmount = product.getMaxAmount();
            }
            // Stops are cleared on every check, since their values depend on the amount.
            product.setStopProfitPoint(0);
            product.setStopLossPoint(0);
            product.setStopProfitRate(0);
            product.setStopLossRate(0);
            tvStopProfit.setText(getString(R.string.s2_155, "--"));
            tvStopProfitAmount.setText(currencySymbol + " --");
            tvStopLoss.setText(getString(R.string.s2_155, "--"));
            tvStopLossAmount.setText(currencySymbol + " --");
            llStopLossOrProfit.setVisibility(View.GONE);
            if (stopSeekBar != null) {
                stopSeekBar.setProgressChangeListener(null);
            }
            // The investment amount is the base for the rate math in saveStopProfitLoss.
            product.setInvestmentAmount(NumberUtils.parseDoubleSafe(money));
        } else {
            maxAmount = "";
        }
        // Buttons reset to buy and sell each time; only the margin branch below swaps them for the
        // deposit button.
        llDeposit.setVisibility(View.GONE);
        optionTradeBuy.setVisibility(View.VISIBLE);
        optionTradeSell.setVisibility(View.VISIBLE);
        if (checkCreditAmount(money)) {
            return;
        }
        // E.g. min "50" with money "20" shows the minimum tip.
        if (!StringUtils.isEmpty(minAmount)
                && NumberUtils2.parseDouble(money, 0.0) < NumberUtils.parseDoubleSafe(minAmount)) {
            if (checkCreditAmount(money)) {
                return;
            }
            tvTip.setText(getString(R.string.s2_222, currencySymbol + NumberUtils.formatAmount(minAmount)));
            tvTip.setVisibility(View.VISIBLE);
            viewLine.setBackgroundColor(getResources().getColor(R.color.color_ff4164));
            tvProfitPip.setText("--");
            llSelectLever.setEnabled(false);
            tvProfitPip.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            ivStopEdit.setVisibility(View.INVISIBLE);
            llSetStopLoss.setEnabled(false);
            tvTitleAndFee.setText(getString(R.string.s2_96) + getString(R.string.s2_284, currencySymbol, "--"));
        } else if (!StringUtils.isEmpty(maxAmount)
                && NumberUtils.parseDoubleSafe(maxAmount) > 0
                && NumberUtils2.parseDouble(money, 0.0) > NumberUtils.parseDoubleSafe(maxAmount)) {
            if (checkCreditAmount(money)) {
                return;
            }
            // Reached only when maxAmount is above 0, so 0 acts as no upper limit; e.g. max 10000
            // with money 12000 shows this tip.
            tvTip.setText(getString(R.string.s2_223, currencySymbol + NumberUtils.formatAmount(maxAmount)));
            tvTip.setVisibility(View.VISIBLE);
            viewLine.setBackgroundColor(getResources().getColor(R.color.color_ff4164));
            tvProfitPip.setText("--");
            llSelectLever.setEnabled(false);
            tvProfitPip.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            ivStopEdit.setVisibility(View.INVISIBLE);
            llSetStopLoss.setEnabled(false);
            tvTitleAndFee.setText(getString(R.string.s2_96) + getString(R.string.s2_284, currencySymbol, "--"));
        } else if (tradeActivity.accountType == 0 && NumberUtils2.parseDouble(money, 0.0) > freeMargin && !cbUseCoupon.isChecked()
                && OptionTradeGuide.currentStep != 4 && !tradeActivity.firstDepositMode) {
            // Margin branch (type 0, no coupon, not guide step 4, not firstDepositMode): e.g.
            // freeMargin 300 with money 500 hides buy and sell and shows the deposit button.
            tvTip.setText(getString(R.string.s2_119));
            tvTip.setVisibility(View.VISIBLE);
            llDeposit.setVisibility(View.VISIBLE);
            optionTradeBuy.setVisibility(View.GONE);
            optionTradeSell.setVisibility(View.GONE);
            EventTracker.track(getActivity(), "leverage_trade_deposit_show");
            viewLine.setBackgroundColor(getResources().getColor(R.color.color_ff4164));
            tvProfitPip.setText("--");
            llSelectLever.setEnabled(false);
            tvProfitPip.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            ivStopEdit.setVisibility(View.INVISIBLE);
            llSetStopLoss.setEnabled(false);
            tvTitleAndFee.setText(getString(R.string.s2_96) + getString(R.string.s2_284, currencySymbol, "--"));
        } else {
            // Type 9 above creditLimit, with credit unavailable and outside guide step 4, sets
            // creditTipType so a tap on the tip opens the reward link (1) or switches account (2);
            // buy and sell stay visible.
            if (tradeActivity.accountType == 9 && NumberUtils2.parseDouble(money, 0.0) > NumberUtils.parseDoubleSafe(creditLimit)) {
                if (!tradeActivity.creditAvailable && OptionTradeGuide.currentStep != 4) {
                    EwalletJumpInfo ewalletInfo = tradeActivity.optionTradeEventBus.rewardStatus;
                    if (ewalletInfo != null && !StringUtils.isEmpty(ewalletInfo.getProtocol())) {
                        tvTip.setText(getString(R.string.s2_497));
                        creditTipType = 1;
                        EventTracker.track(getActivity(), "lv_open_credit_earn_world");
                    } else {
                        tvTip.setText(getString(R.string.s2_496));
                        creditTipType = 2;
                        EventTracker.track(getActivity(), "lv_open_credit_no_world");
                    }
                    tvTip.setVisibility(View.VISIBLE);
                    llDeposit.setVisibility(View.GONE);
                    optionTradeBuy.setVisibility(View.VISIBLE);
                    optionTradeSell.setVisibility(View.VISIBLE);
                    EventTracker.track(getActivity(), "leverage_trade_deposit_show");
                    viewLine.setBackgroundColor(getResources().getColor(R.color.color_ff4164));
                    tvProfitPip.setText("--");
                    llSelectLever.setEnabled(false);
                    tvProfitPip.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                    ivStopEdit.setVisibility(View.INVISIBLE);
                    llSetStopLoss.setEnabled(false);
                    tvTitleAndFee.setText(getString(R.string.s2_96) + getString(R.string.s2_284, currencySymbol, "--"));
                    return;
                }
            }
            tvTip.setVisibility(View.GONE);
            // A pass in guide step 4 matches a normal pass, except that the leverage and stop rows
            // stay disabled.
            if (tradeActivity.guideMode && OptionTradeGuide.currentStep == 4) {
                if (!tradeActivity.creditDisabled && tradeActivity.creditAvailable && tradeActivity.accountType == 0) {
                    lineOptionCoupon.setVisibility(View.VISIBLE);
                    cbUseCoupon.setVisibility(View.VISIBLE);
                    tvCannotCheckCouponText.setVisibility(View.GONE);
                    tvBalanceCoupon.setTextColor(getResources().getColor(R.color.white));
                } else {
                    lineOptionCoupon.setVisibility(View.GONE);
                }
                tvTip.setVisibility(View.GONE);
                viewLine.setBackgroundColor(getResources().getColor(R.color.color_33426C));
                optionTradeBuy.setEnabled(true);
                optionTradeSell.setEnabled(true);
                tvProfitPip.setText("1 : " + selectedLeverage);
                llSelectLever.setEnabled(false);
                tvProfitPip.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.icon_fund_eidt, 0);
                ivStopEdit.setVisibility(View.VISIBLE);
                llSetStopLoss.setEnabled(false);
                if (product != null) {
                    if (NumberUtils.parseDoubleSafe(product.getSxf()) == 0) {
                        tvTitleAndFee.setText(getString(R.string.s2_96) + getString(R.string.s2_284, currencySymbol, "0"));
                    } else {
                        if (StringUtils.isEmpty(exchangeRate)) {
                            Fragment fragment = getActivity().getSupportFragmentManager().findFragmentByTag("leverage");
                            if (fragment instanceof LeverageTradeFragment) {
                                exchangeRate = ((LeverageTradeFragment) fragment).sessionToken;
                            }
                        }
                        String fee = NumberUtils.divideWithScale(NumberUtils.multiplyStrings(NumberUtils.formatPlain(NumberUtils.divideScale(NumberUtils.multiply(NumberUtils.multiply(NumberUtils.parseDoubleSafe(etAmount.getText().toString() + zeroNum), NumberUtils.parseDoubleSafe(selectedLeverage)), NumberUtils.parseDoubleSafe(exchangeRate)), NumberUtils.parseDoubleSafe(product.getSell()), Integer.parseInt(product.getVolDotCount()))), product.getSxf()), exchangeRate, 2);
                        tvTitleAndFee.setText(getString(R.string.s2_96) + getString(R.string.s2_284, currencySymbol, NumberUtils.formatAmount(fee)));
                    }
                } else {
                    tvTitleAndFee.setText(getString(R.string.s2_96) + getString(R.string.s2_284, currencySymbol, "0"));
                }
            } else {
                // The coupon row shows only for type 0 with credit enabled and available.
                if (!tradeActivity.creditDisabled && tradeActivity.creditAvailable && tradeActivity.accountType == 0) {
                    lineOptionCoupon.setVisibility(View.VISIBLE);
                    cbUseCoupon.setVisibility(View.VISIBLE);
                    tvCannotCheckCouponText.setVisibility(View.GONE);
                    tvBalanceCoupon.setTextColor(getResources().getColor(R.color.white));
                } else {
                    lineOptionCoupon.setVisibility(View.GONE);
                }
                tvTip.setVisibility(View.GONE);
                viewLine.setBackgroundColor(getResources().getColor(R.color.color_33426C));
                optionTradeBuy.setEnabled(true);
                optionTradeSell.setEnabled(true);
                tvProfitPip.setText("1 : " + selectedLeverage);
                llSelectLever.setEnabled(true);
                tvProfitPip.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.icon_fund_eidt, 0);
                ivStopEdit.setVisibility(View.VISIBLE);
                llSetStopLoss.setEnabled(true);
                if (product != null) {
                    if (NumberUtils.parseDoubleSafe(product.getSxf()) == 0) {
                        tvTitleAndFee.setText(getString(R.string.s2_96) + getString(R.string.s2_284, currencySymbol, "0"));
                    } else {
                        if (StringUtils.isEmpty(exchangeRate)) {
                            Fragment fragment = getActivity().getSupportFragmentManager().findFragmentByTag("leverage");
                            if (fragment instanceof LeverageTradeFragment) {
                                exchangeRate = ((LeverageTradeFragment) fragment).sessionToken;
                            }
                        }
                        String fee = NumberUtils.divideWithScale(NumberUtils.multiplyStrings(NumberUtils.formatPlain(NumberUtils.divideScale(NumberUtils.multiply(NumberUtils.multiply(NumberUtils.parseDoubleSafe(etAmount.getText().toString() + zeroNum), NumberUtils.parseDoubleSafe(selectedLeverage)), NumberUtils.parseDoubleSafe(exchangeRate)), NumberUtils.parseDoubleSafe(product.getSell()), Integer.parseInt(product.getVolDotCount()))), product.getSxf()), exchangeRate, 2);
                        tvTitleAndFee.setText(getString(R.string.s2_96) + getString(R.string.s2_284, currencySymbol, NumberUtils.formatAmount(fee)));
                    }
                } else {
                    // Without a product the fee is money × 0, shown as 0 at two decimals.
                    tvTitleAndFee.setText(getString(R.string.s2_96) + getString(R.string.s2_284, currencySymbol,
                            NumberUtils.formatPlain(NumberUtils.round(NumberUtils.multiply(NumberUtils2.parseDouble(money, 0.0), 0.0), 2))));
                }
            }
            // Saves amount and leverage so refreshProduct restores them on the next opening of
            // this product.
            if (product != null) {
                tradeQuota.setAmount(money);
                tradeQuota.setLeverages(selectedLeverage);
                String jsonString = new Gson().toJson(tradeQuota);
                SpUtils.putString(tradeActivity, "key_leverage_product_user_create_order_data" + UserDao.getCurrentUserId() + product.getName(), jsonString);
            }
        }
    }

    /**
     * Keypad handler: positions 0 to 10 insert the key's text at the cursor or over the selection,
     * position 11 deletes, and each tap is logged with the key name.
     */
    private AdapterView.OnItemClickListener keyboardItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            ClickTracker.trackItemClick(parent, view, position);
            if (position < 11) {
                String text = etAmount.getText().toString().trim();
                // Keys 9 and 10 are ignored while the box is empty, so the amount cannot start
                // with them.
                if ((position == 10 || position == 9 ) && StringUtils.isEmpty(text)) {
                    return;
                }
                int start = etAmount.getSelectionStart();
                int end = etAmount.getSelectionEnd();
                Editable editable = etAmount.getEditableText();
                if (end - start == 0) {
                    // With no selection the text goes at the cursor, or at the end when the cursor
                    // is negative or at the end.
                    if (start < 0 || start >= editable.length()) {
                        editable.append(keyboardItems.get(position).get("name"));
                    } else {
                        editable.insert(start, keyboardItems.get(position).get("name"));
                    }
                } else {
                    editable.replace(start, end, keyboardItems.get(position).get("name"));
                }
                EventTracker.track(getActivity(),"keyboard_" + keyboardItems.get(position).get("name") + "_drawers_leverage");
            } else if (position == 11) {
                int start = etAmount.getSelectionStart();
                int end = etAmount.getSelectionEnd();
                Editable editable = etAmount.getEditableText();
                // Deletes the character before the cursor, or the selected range; with the cursor
                // at 0 and no selection nothing changes. E.g. "123" with the cursor at 2 becomes
                // "13".
                if (start >= 1 && end - start == 0) {
                    editable.delete(start - 1, start);
                } else {
                    if (end - start > 0) {
                        editable.delete(start, end);
                    }
                }

                EventTracker.track(getActivity(),"del_keyboard_drawers_leverage");
            }
        }
    };

    /**
     * 通过反射关闭输入框的插入和选择控制器
     */
    private void disableEditorControllers(EditText editText) {
        // Reads TextView's private mEditor and sets the Editor's insertion and selection flags to
        // false, hiding cursor handles and selection. Any failure, such as a field absent on a
        // platform version, is printed and ignored.
        Field field;
        Object targetObject;
        Class<?> objectClass;
        try {
            field = TextView.class.getDeclaredField("mEditor");
            field.setAccessible(true);
            targetObject = field.get(editText);
            objectClass = Class.forName("android.widget.Editor");
            field = objectClass.getDeclaredField("mInsertionControllerEnabled");
            field.setAccessible(true);
            field.set(targetObject, false);
            field = objectClass.getDeclaredField("mSelectionControllerEnabled");
            field.setAccessible(true);
            field.set(targetObject, false);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets the seek bar's maximum profit and loss, seeds tradeP's stop points from this fragment's
     * product's stored profit and loss rates, then binds both sides. stopSeekBar and product must
     * both exist.
     */
    public void applyStopProfitLoss(TradeCommonObj tradeP, double profitPoint, double lossPoint, double profitMax, double lossMax) {
        Logger.print(logTag, "止盈止损 " +
                "profitPoint:" + profitPoint +
                " -lossPoint:" + lossPoint +
                "-profitMax:" + profitMax +
                "-lossMax：" + lossMax);
        stopSeekBar.setMaxStopProfit(profitMax);
        stopSeekBar.setMaxStopLoss(lossMax);
        tradeP.setStopProfitPoint(product.getStopProfitRate());
        tradeP.setStopLossPoint(product.getStopLossRate());

        stopSeekBar.bindStopProfit(tradeP);
        stopSeekBar.bindStopLoss(tradeP);
    }

    /**
     * Same volume and point-value math as updateProfitLabels, but with a supplied rate and open
     * price; with a product loaded it also stores openprice as the product's sell price and
     * updates the picker header and volume line. E.g. amount 100, leverage 20, rate 2, open price
     * 400: 100 × 20 × 2 ÷ 400 = 10.
     */
    public void updateProfitValues(String usdcnyRate, String openprice, LeverageTradeProduct leverageTradeProduct){
        double vloumn;
        if(leverageTradeProduct.isIgnoreRate()){
            vloumn = NumberUtils.divideScale(NumberUtils.multiply(NumberUtils.parseDoubleSafe(etAmount.getText().toString()  + zeroNum) , NumberUtils.parseDoubleSafe(selectedLeverage)), 1.0, Integer.parseInt(leverageTradeProduct.getVolDotCount()));
        } else {
            vloumn = NumberUtils.divideScale(NumberUtils.multiply(NumberUtils.multiply(NumberUtils.parseDoubleSafe(etAmount.getText().toString()  + zeroNum) , NumberUtils.parseDoubleSafe(selectedLeverage)), NumberUtils.parseDoubleSafe(usdcnyRate)), NumberUtils.parseDoubleSafe(openprice), Integer.parseInt(leverageTradeProduct.getVolDotCount()));
        }
        BigDecimal bigDecimal;
        bigDecimal = NumberUtils.multiplyBig(vloumn, NumberUtils.multiply(leverageTradeProduct.getPointStep(), leverageTradeProduct.getCalculatePoint()));
        double pointValue;
        if(leverageTradeProduct.isIgnoreRate()){
            pointValue = NumberUtils.divideScale(bigDecimal.doubleValue(), 1.0, Integer.parseInt(leverageTradeProduct.getPointPlDotCount()));
        }  else {
            pointValue = NumberUtils.divideScale(bigDecimal.doubleValue(), NumberUtils.parseDoubleSafe(usdcnyRate), Integer.parseInt(leverageTradeProduct.getPointPlDotCount()));
        }
        leverageTradeProduct.setPointValue(pointValue);
        if (ykSelectView != null) {
            if(product !=null) {
                product.setSell(openprice);
                ykSelectView.updateValueText(vloumn, pointValue, product.getUnit(), NumberUtils.roundHalfUp(bigDecimal.toString(), Integer.parseInt(leverageTradeProduct.getPointPlDotCount())), leverageTradeProduct.getProductCurrency());

                if (tvTip.getVisibility() != View.VISIBLE && !StringUtils.isEmpty(etAmount.getText().toString())) {
                    tvVolumePointValue.setText(getString(R.string.s2_495,NumberUtils.formatAmount(vloumn) + leverageTradeProduct.getUnit(),NumberUtils.formatPlain(NumberUtils.divideScale(bigDecimal.doubleValue(),1,Integer.parseInt(leverageTradeProduct.getPointPlDotCount()))) + leverageTradeProduct.getProductCurrency()));
                    tvVolumePointValue.setVisibility(View.VISIBLE);
                } else {
                    tvVolumePointValue.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Loads the selected product, sets prices, name and suffix, rebuilds leverageList, and
     * restores the last amount and leverage saved for this user and product. Returns early when
     * the list or selection is null. Ends with updateOrderState for a non-zero amount and then
     * updateProfitLabels, which also creates stopSeekBar.
     */
    public void refreshProduct() {
        productManager = OptionTradeDataManager.getInstance();
        product = productManager.getSelectedLeverageProduct();
        List<LeverageTradeProduct> list = productManager.leverageProducts;
        if (list == null) return;
        if (product == null) return;
        // Swaps in the list entry with the same contract, so later setters act on the entry the
        // list holds; without a match the selected product is kept.
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getContract().equals(product.getContract())) {
                product = list.get(i);
                break;
            }
        }
        zeroNum = product.getZeroNum();
        tvAmountEnd.setText(zeroNum);
        tvAmountEndAnother.setText(zeroNum);
        leverageType = product.getLeverageType();
        tvPriceBuy.setText(product.getBuy());
        tvPriceSell.setText(product.getSell());
        tvBuyPrice.setText(product.getBuy());
        tvSellPrice.setText(product.getSell());


        tvProductName.setText(product.getName());
        String[] leverages;
        // Credit leverages are used when credit is not disabled and the coupon box is ticked, as
        // in the leverage row.
        if (!tradeActivity.creditDisabled && cbUseCoupon.isChecked()) {
            leverages = product.getCreditLeverages().split(",");
        } else {
            leverages = product.getLeverages().split(",");
        }

        leverageList.clear();
        for (int i = 0; i < leverages.length; i++) {
            leverageList.add(leverages[i]);
        }

        // The leverage row starts disabled; updateOrderState enables it once the amount passes.
        tvProfitPip.setText("--");
        llSelectLever.setEnabled(false);
        tvProfitPip.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        String amountText = "";
        String userLastConfiguration = SpUtils.getString(tradeActivity, "key_leverage_product_user_create_order_data" + UserDao.getCurrentUserId() + product.getName());
        if (!StringUtils.isEmpty(userLastConfiguration)) {
            // A saved leverage or amount replaces the defaults only when non-empty.
            tradeQuota = new Gson().fromJson(userLastConfiguration, TradeQuota.class);
            if (!StringUtils.isEmpty(tradeQuota.getLeverages())) {
                selectedLeverage = tradeQuota.getLeverages();
            }
            if (!StringUtils.isEmpty(tradeQuota.getAmount())) {
                amountText = tradeQuota.getAmount();
            }
        }
        if (StringUtils.isEmpty(selectedLeverage)) {
            selectedLeverage = product.getDefaultLeverage();
        }

        // A leverage missing from the list becomes the first entry, so the picker always finds it.
        if (!leverageList.contains(selectedLeverage)) {
            selectedLeverage = leverageList.get(0);
        }

        // Saved amounts include zeroNum, so they are divided by 1 followed by zeroNum and cut to
        // an integer, and amounts not above the minimum use the minimum. E.g. zeroNum "00", min
        // "100": saved "500" gives 500 ÷ 100 = "5"; saved "50" gives 100 ÷ 100 = "1".
        if (StringUtils.isEmpty(amountText)) {
            amountText = product.getDefaultAmount();
        } else {
            if (NumberUtils.parseDoubleSafe(amountText) > NumberUtils.parseDoubleSafe(product.getMinAmount())) {
                amountText = NumberUtils.formatPlain(NumberUtils.parseDoubleSafe(amountText) / NumberUtils.parseDoubleSafe("1" + zeroNum)) ;
            } else {
                amountText = NumberUtils.formatPlain(NumberUtils.parseDoubleSafe(product.getMinAmount()) / NumberUtils.parseDoubleSafe("1" + zeroNum)) ;
            }
            if (NumberUtils.isNumeric(amountText)) {
                amountText = String.valueOf((int) NumberUtils.parseDoubleSafe(amountText));
            }

        }

        // A zero or empty amount leaves the box empty and clears stops, fee and investment amount.
        if (NumberUtils.parseDoubleSafe(amountText) != 0) {
            etAmount.setText(amountText);
            updateOrderState( amountText  + zeroNum);
        } else {
            etAmount.setText("");
            tvTitleAndFee.setText(getString(R.string.s2_96)+getString(R.string.s2_284, currencySymbol, "--"));
            product.setStopProfitPoint(0);
            product.setStopLossPoint(0);
            product.setStopProfitRate(0);
            product.setStopLossRate(0);
            tvStopProfit.setText(getString(R.string.s2_155, "--"));
            tvStopProfitAmount.setText(currencySymbol+" --");
            tvStopLoss.setText(getString(R.string.s2_155, "--"));
            tvStopLossAmount.setText(currencySymbol+" --");
            llStopLossOrProfit.setVisibility(View.GONE);

            llSetStopLoss.setEnabled(false);
            ivStopEdit.setVisibility(View.GONE);
            product.setInvestmentAmount(0);
        }

        // The coupon row shows only for type 0 with credit enabled and available.
        if (!tradeActivity.creditDisabled && tradeActivity.creditAvailable && tradeActivity.accountType == 0) {
            lineOptionCoupon.setVisibility(View.VISIBLE);
            EventTracker.track(tradeActivity, "lv_real_tab_credit_show");
            EventTracker.track(tradeActivity, "lv_real_tab_credit_off");
        } else {
            lineOptionCoupon.setVisibility(View.GONE);
        }
        updateProfitLabels();
    }



    /**
     * Acts only while the stop panel is open: closes it, detaches the listener, copies points and
     * amounts from the seek bar to the labels ("--" for zero) and to the product, and sets rates
     * as percentages of the investment. E.g. profit amount 30 on investment 200 gives rate 15. A
     * zero investment leaves the rates unchanged.
     */
    public void saveStopProfitLoss() {
        if (llStopLossOrProfit.getVisibility() == View.VISIBLE) {

            llStopLossOrProfit.setVisibility(View.GONE);
            // Creates the seek-bar helper in mode 1 when none exists yet.
            if (stopSeekBar == null) {
                stopSeekBar = new SeekBarUtilV4(stopProfitLossSeekBar);
                stopSeekBar.setMode(1);
            }
            stopSeekBar.setProgressChangeListener(null);

            tvStopProfit.setText(getString(R.string.s2_155, stopSeekBar.getProfitPoint() !=0 ?NumberUtils.formatPlain(stopSeekBar.getProfitPoint()):"--"));
            if (stopSeekBar.getProfitAmount()==0) {
                tvStopProfitAmount.setText( currencySymbol +" --");
            } else {
                tvStopProfitAmount.setText(currencySymbol +NumberUtils.formatPlain(stopSeekBar.getProfitAmount()));
            }

            tvStopLoss.setText(getString(R.string.s2_155, stopSeekBar.getLossPoint() !=0 ?NumberUtils.formatPlain(stopSeekBar.getLossPoint()):"--"));
            if (stopSeekBar.getLossAmount() == 0) {
                tvStopLossAmount.setText( currencySymbol +" --");
            } else {
                tvStopLossAmount.setText( currencySymbol +NumberUtils.formatPlain(stopSeekBar.getLossAmount()));
            }
            if(product!=null){
                product.setStopProfitPoint(stopSeekBar.getProfitPoint());
                product.setStopLossPoint( stopSeekBar.getLossPoint());
                if(product.getInvestmentAmount() != 0){
                    product.setStopProfitRate(stopSeekBar.getProfitAmount() / product.getInvestmentAmount() * 100);
                    product.setStopLossRate(stopSeekBar.getLossAmount() / product.getInvestmentAmount() * 100);

                }
            }
        }
    }

    /**
     * New quotes: the buy label takes the bid and the sell label the ask, which placeOrder then
     * uses as order prices; the stop panel's price labels change only while it is open.
     */
    public void updatePrices(String askPrice, String bidPrice) {
        tvPriceBuy.setText(bidPrice);
        tvPriceSell.setText(askPrice);
        if (llStopLossOrProfit.getVisibility() == View.VISIBLE) {
            tvBuyPrice.setText(bidPrice);
            tvSellPrice.setText(askPrice);

        }

    }

    /**
     * Inflates with the container's context, so a container is required. Registers for EventBus
     * once, widens the leverage fragment's right panel, and stores the host as OptionTradeMainAct
     * before initViews and initViewModels, which both read it.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = LayoutInflater.from(container.getContext()).inflate(R.layout.frag_leverage_amount_choose, container, false);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        EventTracker.track(getActivity(), "show_leverage");
        Fragment fragment = getActivity().getSupportFragmentManager().findFragmentByTag("leverage");
        if (fragment instanceof LeverageTradeFragment) {
            ((LeverageTradeFragment) fragment).setRightPanelVisible(true, R.dimen.margin_350dp);
        }
        tradeActivity = (OptionTradeMainAct) getActivity();
        initViews(view);
        initViewModels();
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // If the first-open guide flag is still set, posts a task click event of type 2 and clears
        // it. Unregisters from EventBus and zeroes the product's stops so they do not carry over;
        // any exception is printed.
        try {
            if (tradeActivity.firstOpenGuide) {
                EventBus.getDefault().post(new TaskClickEvent().setClickTask(true).setType(2));
                tradeActivity.firstOpenGuide = false;
            }
            EventBus.getDefault().unregister(this);
            if (product != null) {
                product.setStopProfitPoint(0);
                product.setStopLossPoint(0);
                product.setStopProfitRate(0);
                product.setStopLossRate(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * ResumeEvent, also posted by this panel's guide taps, removes the panel and collapses the
     * leverage fragment's right panel.
     */
    public void onEventMainThread(ResumeEvent event) {
        getActivity().getSupportFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        Fragment fragment = getActivity().getSupportFragmentManager().findFragmentByTag("leverage");
        if (fragment != null && fragment instanceof LeverageTradeFragment) {
            ((LeverageTradeFragment) fragment).setRightPanelVisible(false, 0);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-applies the chosen language to the base context each time the panel resumes.
        LanguageUtils.applyLanguage(getActivity().getBaseContext());
    }

    /**
     * Computes volume and point value as the leverage row does, but takes the rate only from
     * sessionToken, with no exchangeRate fallback. Updates the picker header and volume line, then
     * always replaces stopSeekBar with a new helper in mode 1, even without a product.
     */
    public void updateProfitLabels() {
        if (product != null) {
            Fragment fragment = getActivity().getSupportFragmentManager().findFragmentByTag("leverage");
            String rate;
            if (fragment instanceof LeverageTradeFragment) {
                rate = ((LeverageTradeFragment) fragment).sessionToken;
            } else {
                rate = "";
            }
            double vloumn;
            if(product.isIgnoreRate()){
                vloumn = NumberUtils.divideScale(NumberUtils.multiply(NumberUtils.parseDoubleSafe(etAmount.getText().toString()  + zeroNum) , NumberUtils.parseDoubleSafe(selectedLeverage)), 1.0, Integer.parseInt(product.getVolDotCount()));
            } else {
                vloumn = NumberUtils.divideScale(NumberUtils.multiply(NumberUtils.multiply(NumberUtils.parseDoubleSafe(etAmount.getText().toString()  + zeroNum) , NumberUtils.parseDoubleSafe(selectedLeverage)), NumberUtils.parseDoubleSafe(rate)), NumberUtils.parseDoubleSafe(product.getSell()), Integer.parseInt(product.getVolDotCount()));
            }
            BigDecimal bigDecimal;
            bigDecimal = NumberUtils.multiplyBig(vloumn, NumberUtils.multiply(product.getPointStep(), product.getCalculatePoint()));
            double pointValue;
            if(product.isIgnoreRate()){
                pointValue = NumberUtils.divideScale(bigDecimal.doubleValue(), 1.0, Integer.parseInt(product.getPointPlDotCount()));
            }  else {
                pointValue = NumberUtils.divideScale(bigDecimal.doubleValue(), NumberUtils.parseDoubleSafe(rate), Integer.parseInt(product.getPointPlDotCount()));
            }
            product.setPointValue(pointValue);
            if (ykSelectView != null) {
                ykSelectView.updateValueText(vloumn, pointValue, product.getUnit(), NumberUtils.roundHalfUp(bigDecimal.toString(), Integer.parseInt(product.getPointPlDotCount())), product.getProductCurrency());
            }
            if (tvTip.getVisibility() != View.VISIBLE && !StringUtils.isEmpty(etAmount.getText().toString())) {
                tvVolumePointValue.setText(getString(R.string.s2_495,NumberUtils.formatAmount(vloumn) + product.getUnit(),NumberUtils.formatPlain(NumberUtils.divideScale(bigDecimal.doubleValue(),1,Integer.parseInt(product.getPointPlDotCount()))) + product.getProductCurrency()));
                tvVolumePointValue.setVisibility(View.VISIBLE);
            } else {
                tvVolumePointValue.setVisibility(View.GONE);
            }
        }
        stopSeekBar = new SeekBarUtilV4(stopProfitLossSeekBar);
        stopSeekBar.setMode(1);

    }
    /**
     * Blocks selection on the amount box: long clicks are consumed, each touch-down re-runs
     * disableEditorControllers, and the action-mode callback returns false so no copy or paste
     * menu opens. onTouch returns false, so normal cursor placement still happens.
     */
    public void disableTextSelection(final EditText a) {
        if (a == null)
            return;
        try {
            a.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    return true;
                }
            });
            a.setLongClickable(false);
            a.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        disableEditorControllers(a);
                    }
                    return false;
                }
            });
            a.setCustomSelectionActionModeCallback(new ActionMode.Callback() {
                @Override
                public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                    return false;
                }

                @Override
                public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                    return false;
                }

                @Override
                public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
                    return false;
                }

                @Override
                public void onDestroyActionMode(ActionMode mode) {
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * ResultEvent triggers a fresh margin request, answered in onAccountInfoResult.
     */
    public void onEventMainThread(ResultEvent event) {
        if (assetViewModel != null) {
            assetViewModel.requestMargin();
        }
    }
    /**
     * The new switch state is not read; the server call decides, and its success inverts
     * featureEnabled.
     */
    private void onOpenSwitchChanged(CompoundButton buttonView, boolean checked) {
        leverageViewModel.requestConfirmSwitch();
    }

    /**
     * Keeps the system keyboard from opening when the box gains focus, leaving the keypad as the
     * input.
     */
    public void disableSoftInput(EditText edittext){
        edittext.setShowSoftInputOnFocus(false);
    }
}
