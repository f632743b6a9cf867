/*
 * Lets a user open a leveraged position by setting quantity, leverage, cost, fee and optional
 * take-profit and stop-loss, then sends the order through OptionTradeViewModel. onCreateView binds
 * the views, installs listeners and observers, then calls refreshProductView, which loads the
 * product, restores the saved quantity and leverage, and computes cost and stop bounds. Each input
 * has its own grid keyboard. While a keyboard is open, its watcher only shows range tips; once it
 * closes, validateVolume, validateAmount or applyPriceLimit clamp the text. validateStopLevels
 * rebuilds every stop bound from live quotes into the fields those checks read, so it reruns after
 * any quote, volume, leverage or direction change.
 */
package com.brilaria.fastxtrend.module.optiontrade.fragment;

import listener.ViewClickListener;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;
import androidx.lifecycle.ViewModelProviders;
import com.brilaria.fastxtrend.entity.trade.LeverageTradeProduct;
import com.brilaria.fastxtrend.module.funds.view.CustomGiftPackLinearLayout;
import com.brilaria.fastxtrend.module.me.entity.UserInfo;
import com.brilaria.fastxtrend.module.optiontrade.activity.OptionTradeMainAct;
import com.brilaria.fastxtrend.module.optiontrade.view.LeverageYKSelectView2;
import com.brilaria.fastxtrend.module.optiontrade.viewmodel.OptionTradeViewModel;
import com.brilaria.fastxtrend.module.optiontrade.viewmodel.TradeAccountViewModel;
import com.brilaria.fastxtrend.view.cashinkeyboard.AmountKeyboardViewV4;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import android.annotation.SuppressLint;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.GridView;
import com.jjshome.mobile.datastatistics.ClickTracker;
import com.brilaria.fastxtrend.base.BaseActivity;
import com.brilaria.fastxtrend.base.BaseFragment;
import com.brilaria.fastxtrend.module.me.activity.LoginActivity;
import com.brilaria.fastxtrend.module.optiontrade.event.ResumeEvent;
import com.brilaria.fastxtrend.module.optiontrade.utils.OptionTradeGuide;
import com.brilaria.fastxtrend.tools.EventTracker;
import com.brilaria.fastxtrend.tools.NumberUtils;
import com.brilaria.fastxtrend.tools.StringUtils;
import com.brilaria.trade211.R;
import de.greenrobot.event.EventBus;
import android.app.Activity;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import androidx.fragment.app.Fragment;
import com.google.gson.Gson;
import com.brilaria.fastxtrend.app.MyApplication;
import com.brilaria.fastxtrend.config.ApiRequestHelper;
import com.brilaria.fastxtrend.dao.UserDao;
import com.brilaria.fastxtrend.module.funds.activity.AddSimulationAmountAct;
import com.brilaria.fastxtrend.module.funds.activity.CashInNewAct;
import com.brilaria.fastxtrend.module.funds.entity.RechargeGift;
import com.brilaria.fastxtrend.module.funds.util.InsufficientBalanceDialog;
import com.brilaria.fastxtrend.module.im.EChatOnlineHelper;
import com.brilaria.fastxtrend.module.optiontrade.activity.OptionTradeMainEChatAct;
import com.brilaria.fastxtrend.module.optiontrade.entity.CurrencyRate;
import com.brilaria.fastxtrend.module.optiontrade.entity.EwalletJumpInfo;
import com.brilaria.fastxtrend.module.optiontrade.entity.OptionOrder2;
import com.brilaria.fastxtrend.module.optiontrade.event.LeverageHoldEvent;
import com.brilaria.fastxtrend.module.optiontrade.event.OptionTradeEvent2;
import com.brilaria.fastxtrend.module.profile.activity.FVPoiFirstAct;
import com.brilaria.fastxtrend.module.profile.activity.FVPorFirstAct;
import com.brilaria.fastxtrend.module.profile.activity.FvProfileReviewAct;
import com.brilaria.fastxtrend.net.http.HttpResponse;
import com.brilaria.fastxtrend.tools.DialogHelper;
import com.brilaria.fastxtrend.tools.DialogToastUtils;
import com.brilaria.fastxtrend.tools.OpenActivityUtil;
import com.brilaria.fastxtrend.tools.TimeUtils;
import verification.ProfileReviewType;
import java.util.Date;
import prefs.SpUtils;
import androidx.core.app.NotificationManagerCompat;
import com.brilaria.fastxtrend.module.me.entity.FreeMarginInfo;
import com.brilaria.fastxtrend.module.me.entity.UserAccountInfo;
import com.brilaria.fastxtrend.module.optiontrade.dialog.CreditDisclaimerDialog;
import com.brilaria.fastxtrend.module.optiontrade.entity.AmountInfo;
import com.brilaria.fastxtrend.tools.NumberUtils2;
import java.lang.reflect.Field;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import com.brilaria.fastxtrend.module.optiontrade.OptionTradeDataManager;
import com.brilaria.fastxtrend.module.optiontrade.entity.TradeQuota;
import static android.view.View.GONE;
import static android.view.View.VISIBLE;
import com.brilaria.fastxtrend.config.ApiUrlConfig;
import com.brilaria.fastxtrend.module.optiontrade.entity.ContentGroup;
import com.brilaria.fastxtrend.module.optiontrade.entity.SubTitleContent;
import com.brilaria.fastxtrend.net.UrlUtils;
import java.util.LinkedHashMap;
import android.os.Bundle;
import android.view.LayoutInflater;
import com.brilaria.fastxtrend.app.AppConfig;
import listener.ViewClickListener;

/**
 * Order form fragment for a leverage product. It handles its own view clicks, and the view models
 * set up in initViewModel feed it trade, order, account and currency results.
 *
 * Order entry form for leverage products. Volume, stop-profit and stop-loss each have their own
 * keyboard panel, and at most one panel is open at a time. tradeDirection "2" selects the buy-side
 * fields; any other value, null included, uses the sell side.
 *
 * Order form for leverage products. It checks the quantity and stop-loss inputs against product
 * limits and submits orders through OptionTradeViewModel.
 *
 * Order ticket for a leverage product: account balance, quantity, leverage, cost, fee, contract
 * size and the take-profit price bounds. A tradeDirection of "2" means buy; anything else takes
 * the sell branches.
 *
 * Order panel for leveraged trades. One click handler covers the deposit, close, leverage, volume
 * and take-profit/stop-loss controls and the buy/sell tabs. State is kept separately per trade
 * direction and per stop input mode.
 *
 * leverage order form
 */
public class LeverageOrderFragment extends BaseFragment implements View.OnClickListener {
    private TextView balanceText;
    private ImageView infoIcon;
    private ImageView closeIcon;
    private TextView titleText;
    private View feeLayout;
    /**
     * Point price times the typed volume (times standard volume in lots mode). Only the volume
     * watcher writes it, on its valid open-keyboard path. The point-mode switch handlers read it
     * as the per-point amount, and applyPriceLimit reads it as an extra ceiling for sell-side
     * points.
     */
    private String maxPriceText;
    private TextView accountTypeText;
    private TextView costText;
    private TextView feeText;
    /**
     * Set to 1 by the volume watcher when the text has a malformed shape such as a trailing dot or
     * leading zero. Each watcher pass resets it to 0 first. submitOrder refuses to send while it
     * is 1 and the volume error text is still visible.
     */
    int adjustFlag;
    private ImageView ivHelp;
    private TextView bidPriceText;
    private TextView marginText;
    private Switch stopProfitSwitch;
    private View emptyView;
    /**
     * Key items of the quantity keyboard. Each map's "name" entry is the text a key inserts and
     * the suffix of its tracking event.
     */
    private ArrayList<Map<String, String>> optionDataList;
    private ImageView refreshIcon;
    /**
     * Key items of the stop-loss keyboard. In point stop mode, initListeners renames entry 9 to
     * "00".
     */
    private ArrayList<Map<String, String>> historyList;
    /**
     * Key items of the take-profit keyboard. Entry 9 is renamed to "00" in point stop mode, as for
     * the stop-loss keyboard.
     */
    private ArrayList<Map<String, String>> orderList;
    private String productCode;
    /**
     * Product the form works on. refreshProductView replaces it, and updatePrices writes new
     * quotes into it. Nearly every handler and computation returns early while it is null.
     */
    public LeverageTradeProduct product;
    private UserInfo userInfo;
    private OptionTradeMainAct cm;
    private View headerView;
    private View panelView;
    private CustomGiftPackLinearLayout headerPanel;
    /**
     * Grid keyboard for the quantity input, hosted inside buyGiftPack.
     */
    private AmountKeyboardViewV4 amountKeyboard;
    private ImageView sellCloseIcon;
    /**
     * Floating panel holding the take-profit keyboard. Its visibility decides whether the
     * take-profit watcher only shows tips (open) or clamps the value through applyPriceLimit
     * (closed).
     */
    private CustomGiftPackLinearLayout middlePanel;
    private EditText stopLossInput;
    private AmountKeyboardViewV4 sellKeyboard;
    private ImageView contractReduceIcon;
    private ImageView buyCloseIcon;
    private TextView limitText;
    /**
     * Floating panel holding the stop-loss keyboard. While it is open the stop-loss watcher only
     * shows tips; once it is closed the watcher clamps through validateAmount.
     */
    private CustomGiftPackLinearLayout bottomPanel;
    private TextView marketText;
    private AmountKeyboardViewV4 modifyKeyboard;
    private TextView checkHintText;
    private ImageView modifyIcon;
    private Switch stopLossSwitch;
    private ScrollView scrollView;
    /**
     * Bound to ll_right. Its click listener has an empty body, so taps on that area are consumed
     * without any action.
     */
    private View dismissOverlay;
    /**
     * Leverage list opened from the tv_lever click. onClick, both stop switches and the confirm
     * button hide it before doing anything else.
     */
    private LeverageYKSelectView2 ykSelectView;
    private ImageView cancelIcon;
    private TextView buyText;
    private EditText stopProfitInput;
    private TextView sellText;
    private OptionTradeViewModel tradeViewModel;
    private ImageView buyArrow;
    private TextView infoText;
    private TradeAccountViewModel accountViewModel;
    private TextView expiryText;
    private TextView deliveryText;
    /**
     * Pixel value of margin_180dp, read in onCreateView. alignPanels lifts both stop keyboards by
     * this amount above their anchor views.
     */
    int marginPx;
    private ImageView buyArrow2;
    private View buyLayout;
    private String orderType;
    /**
     * Take-profit error line (tv_stop_profit_error). While it is visible, the take-profit +/-
     * buttons may step past a bound, and applyPriceLimit then pulls the value back in.
     */
    private TextView priceEditingView;
    private View sellLayout;
    /**
     * Take-profit description line (tv_stop_profit_desc). It shows the point distance, or the
     * resulting price, together with the expected amount.
     */
    private TextView priceEditedView;
    private View bottomAnchorView;
    private ImageView contractLeftArrow;
    private TextView limitHintText;
    private String buyLossVolume;
    /**
     * Deposit balance parsed from the activity in refreshProductView when trade mode is 0.
     */
    private double depositAmount = 0.0;
    /**
     * Usable amount. refreshProductView seeds it from the credit amount in trade mode 9, and the
     * canUseAmt from applyAvailableBalance replaces it later.
     */
    private double availableBalance = 0.0;
    /**
     * Demo balance. It is set from the activity in refreshProductView, or from the demo free
     * margin in applyTradeSummary.
     */
    private double fundsValue = 0.0;
    private List<String> dataTypes = new ArrayList<>();
    /**
     * Buy quote expressed in points, as text, copied from buyPricePoints by validateStopLevels. In
     * point mode, validateAmount caps the buy-side stop loss at this value.
     */
    private String buyPriceText = "0";
    private double lowPrice = 0.0;
    /**
     * Buy take-profit upper price bound, copied from buyProfitMaxPrice each time
     * validateStopLevels runs. It stays 0 until that first call.
     */
    private double buyTpMax = 0.0;
    private double limitBuyPrice = 0.0;
    /**
     * Buy take-profit point maximum, copied from buyProfitMaxPoints. applyPriceLimit's points
     * branch and the point-mode + button compare against it.
     */
    private double bidPrice = 0.0;
    /**
     * Sell take-profit upper price bound, copied from sellProfitMaxPrice. The price-mode clamp and
     * + button compare against it.
     */
    private double bidSize = 0.0;
    /**
     * Sell take-profit point minimum. The point-mode - button refuses to step below it while no
     * error is shown.
     */
    private double askSize = 0.0;
    /**
     * Sell take-profit point maximum, copied from sellProfitMaxPoints, which may already be
     * narrowed by the sell quote in points or by the credit limit.
     */
    private double buyMax = 0.0;
    /**
     * Lowest allowed buy stop-loss price, copied from buyLossMinPrice. Despite its name,
     * validateAmount, the - button and the watcher use it as the floor.
     */
    private double buySlMax = 0.0;
    /**
     * Highest allowed buy stop-loss price, copied from buyLossMaxPrice (buy quote minus the
     * default points). Despite its name, the checks use it as the ceiling.
     */
    private double buySlMin = 0.0;
    /**
     * Buy stop-loss point minimum, equal to the product's default stop points.
     */
    private double buySlPoints = 0.0;
    /**
     * Buy stop-loss point maximum: 10000 times the default points, capped at the buy quote in
     * points, or replaced by the credit limit.
     */
    private double buySlPointsWide = 0.0;
    /**
     * Lowest sell stop-loss price, the same value as liquidationPrice. The price-mode stop-loss -
     * button compares against it.
     */
    private double availableBalance2 = 0.0;
    /**
     * Highest sell stop-loss price, copied from sellLossMaxPrice. validateAmount and the
     * price-mode + button use it as the ceiling.
     */
    private double frozenBalance = 0.0;
    /**
     * Lowest sell stop-loss price, copied from sellLossMinPrice. validateAmount uses it as the
     * floor for the sell side in price mode.
     */
    private double liquidationPrice = 0.0;
    public EditText contractQuantityInput;  //输入合约数
    /**
     * Credit-mode sell stop-loss point limit copied from sellLossLimitPoints. It has a value only
     * after validateStopLevels ran in trade mode 9 with a nonzero cost.
     */
    private String sellSlCreditPoints;
    /**
     * Sell quote in points. The point-mode take-profit watcher rejects sell-side values above it.
     */
    private String sellTpPointLimit;
    private View sellTab;
    /**
     * Buy quote in points. The point-mode stop-loss watcher rejects buy-side values above it.
     */
    private String buySlPointLimit;
    private TextView directionText;
    public TextView confirmButton; //确认下单按钮
    private TextView commodityText;
    private View touchOutsideView;
    private View contentLayout;
    private CustomGiftPackLinearLayout buyGiftPack;
    private ImageView helpIcon;
    /**
     * Credit-mode buy take-profit point limit, copied from buyProfitLimitPoints. In trade mode 9
     * with a nonzero cost, it caps the buy take-profit in both stop modes.
     */
    private String buyTpCreditPoints;
    private View buyTab;
    /**
     * Credit-mode sell take-profit point limit. The price checks turn it into a floor price of
     * sell minus these points times the point price.
     */
    private String sellTpCreditPoints;
    /**
     * Credit-mode buy stop-loss point limit. The price checks turn it into a floor price of buy
     * minus these points times the point price.
     */
    private String buySlCreditPoints;
    /**
     * "0" means unset. The switch handler and validateStopLevels then seed the sell quote minus
     * the default points, and the sell tab turns the switch off.
     */
    private String limitPriceBuy = "0";  //卖出止盈价格
    /**
     * "0" means unset, as for the other stored stops. The sell tab reads it to decide whether the
     * stop-loss switch starts on.
     */
    private String priceCache = "0";  //卖出止损价格
    /**
     * Zero means unset. The buy tab reads it in point mode to set the take-profit switch, and
     * losing input focus resets it.
     */
    private double buyProfitInput = 0.0;  //买入止盈点值
    private double buyLossInput = 0.0; //买入止损点值
    private double sellProfitInput = 0.0;  //卖出止盈点值
    /**
     * Despite the name, it holds sell-side stop-loss points in point mode. Zero means unset, and
     * validateAmount writes clamped values here.
     */
    private double clampedBuyPrice = 0.0;  //卖出止损点值
    /**
     * The fields down to sellSlMaxPoints are copies of the bounds computed in validateStopLevels,
     * under the names the watchers read. Names ending in Min or Max hold prices, and names ending
     * in Points hold point counts.
     */
    private double buyTpMinPoints = 0.0;
    private double buyTpMaxPoints = 0.0;
    private double sellTpMin = 0.0;
    private double sellTpMax = 0.0;
    private double sellTpMinPoints = 0.0;
    private double sellTpMaxPoints = 0.0;
    private double buySlMinPoints = 0.0;
    private double buySlMaxPoints = 0.0;
    private double sellSlMin = 0.0;
    private double sellSlMax = 0.0;
    private double sellSlMinPoints = 0.0;
    private double sellSlMaxPoints = 0.0;

    private OptionTradeMainAct tradeActivity;

    private View buyPanel;
    //Label the selling price
    private TextView sellPriceText;                     // 最新价（卖）
    private TextView priceText;                         // 可用资金
    private TextView commissionText;                           // 手续费
    private ImageView sellArrow;
    private ImageView stopProfitAddIcon;
    private TextView openInterestText;
    /**
     * Real-account free margin from applyTradeSummary. Account type 0 shows it in priceText.
     */
    private double realFreeMargin = 0.0;
    private String sellProfitPrice = "0";
    /**
     * Sell stop-loss point minimum. validateAmount uses it as the floor in point mode.
     */
    private double sellSlPointsMin = 0.0;
    /**
     * Sell stop-loss point maximum. validateAmount and the point-mode + button use it as the
     * ceiling.
     */
    private double closePriceValue = 0.0;
    /**
     * Written by validateVolume and refreshProductView from the current quantity text.
     */
    private String contractSize;       // 合约大小
    private TextView anchorTextView;                  // 合约数量（手 or 张）
    private ImageView accountTipsIcon; // 余额类型tips图标
    private List<String> leverageOptions = new ArrayList<>();    // 杠杆 - 选项
    public String selectedLeverage = "";   // 选中的杠杆值
    private String currencySymbol;  // 币种符号

    // 老模式下限、上限（方向 2）
    private double buyTpPoints = 0;

    // 新模式下限、上限（其他方向）
    private double askPrice = 0;

    // 老模式下限、上限（其他方向）
    private double sellTpPoints = 0;
    /**
     * The tab handlers change it and then rerun cost and stop validation. Setting it any other way
     * leaves the alias bounds computed for the other side until validateStopLevels runs again.
     */
    public String tradeDirection;// 2: 买涨, 1:买跌
    /**
     * Buy-side take-profit price text in price mode. "0" means unset, so the switch handler and
     * validateStopLevels seed the buy quote plus the default points times the point price.
     */
    private String buyProfitPrice = "0";
    private double buyTpMin = 0.0;
    /**
     * Decimal places of the buy quote, set in refreshProductView. Price-mode stop inputs are
     * truncated to this many digits, and point-mode derived prices are rounded to it.
     */
    private int decimalDigits;

    //Label of the buy price
    private TextView askPriceText;

    /**
     * Divisor for every cost, fee and expected amount. It starts as the trade fragment's
     * sessionToken and is replaced by the currency rate string in onTradeIdLoaded.
     * refreshCostAndFee does nothing while it parses to zero.
     */
    public String currentTradeId;

    /**
     * Cost from refreshCostAndFee at scale 2. In trade mode 9, a nonzero value switches on the
     * credit point limits in validateStopLevels and in the watchers.
     */
    private double costValue = 0D;
    private String buyLossPrice = "0";//Stop loss price from the buy quote


    // Take profit limits against the buy quote
    private double buyProfitMinPrice = 0D;
    private double buyProfitMaxPrice = 0D;
    /**
     * Point counts for the same range. The minimum is the product's default stop points and the
     * maximum is 10000 times that, narrowed by the credit limit in trade mode 9.
     */
    private double buyProfitMinPoints = 0D;
    private double buyProfitMaxPoints = 0D;

    // Take profit limits against the sell quote
    private double sellProfitMinPrice = 0D;
    private double sellProfitMaxPrice = 0D;
    private double sellProfitMinPoints = 0D;
    private double sellProfitMaxPoints = 0D;

    // Stop loss limits against the buy quote
    private double buyLossMinPrice = 0D;
    /**
     * The floor (buyLossMinPrice) is the buy quote minus 10000 times the default points, never
     * below 0. The ceiling (buyLossMaxPrice) is the buy quote minus the default points times the
     * point price.
     */
    private double buyLossMaxPrice = 0D;
    private double buyLossMinPoints = 0D;
    private double buyLossMaxPoints = 0D;

    // Stop loss limits against the sell quote
    private double sellLossMinPrice = 0D;
    private double sellLossMaxPrice = 0D;
    private double sellLossMinPoints = 0D;
    private double sellLossMaxPoints = 0D;

    // Value of one point, used for the profit and loss in point mode
    private String pointValue;

    // Point limits derived from the cost value
    private String buyProfitLimitPoints;
    /**
     * Credit point limit, equal to costValue divided by (pointValue / currentTradeId) with no
     * decimals. It is computed separately for each stop but from the same inputs.
     */
    private String sellProfitLimitPoints;
    private String buyLossLimitPoints;
    private String sellLossLimitPoints;

    // Quotes expressed in points
    private String sellPricePoints;
    /**
     * Buy quote divided by the point price with no decimals. It caps buy stop-loss points, because
     * a stop below price zero has no meaning in these checks.
     */
    private String buyPricePoints;

    /**
     * Creates the view models and routes their results to the matching handlers.
     */
    private void initViewModel() {
        // Both view models are scoped to this fragment. The observers are tied to the view
        // lifecycle owner, so results stop reaching the handlers once the view is destroyed.
        tradeViewModel = ViewModelProviders.of(this).get(OptionTradeViewModel.class);
        accountViewModel = ViewModelProviders.of(this).get(TradeAccountViewModel.class);
        // Credit-limit results update availableBalance and the balance text. refreshProductView
        // and the ResultEvent handler issue the request, both only in trade mode 9.
        tradeViewModel.getHaveLimit().observe(getViewLifecycleOwner(), result -> applyAvailableBalance(result));
        tradeViewModel.getCreateOrderResult().observe(getViewLifecycleOwner(), result -> handleOpenOrderResult(result));
        // Margin results feed applyTradeSummary. In this class, only the ResultEvent handler
        // requests them, through requestMargin.
        accountViewModel.getMarginData().observe(getViewLifecycleOwner(), result -> applyTradeSummary(result));
        // The currency-rate result replaces currentTradeId and enables both stop switches, so
        // expected amounts can be computed only after it arrives.
        tradeViewModel.getCurrencyRate().observe(getViewLifecycleOwner(), result -> onTradeIdLoaded(result));
        LeverageTradeProduct product = this.product;
        if (product != null) {
            // Skipped while product is null. The stop switches then depend on the currentTradeId
            // taken from the trade fragment in onCreateView.
            tradeViewModel.requestCurrencyRate(product.getProductCurrency());
        }
    }

    /**
     * initListeners wires every input, keyboard, switch and button. It must run after bindViews,
     * and after tradeActivity is set, because the watchers read its trade and account modes. It
     * also relabels stop keyboard key 9 in point mode.
     */
    @SuppressLint("StringFormatInvalid")
    private void initListeners() {
        // Any touch on the left panel closes all three keyboards and the leverage list. Returning
        // false lets the touch still reach the child views.
        buyPanel.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                buyGiftPack.setVisibility(View.GONE);
                middlePanel.setVisibility(View.GONE);
                bottomPanel.setVisibility(View.GONE);
                ykSelectView.setVisibility(View.GONE);

                return false;
            }
        });
        // Its empty body consumes taps on the right-hand area, so they do nothing.
        dismissOverlay.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View v) {

            }
        });

        closeIcon.setOnClickListener(this);
        checkHintText.setOnClickListener(this);
        anchorTextView.setOnClickListener(this);
        // Every scroll step moves the floating keyboards and the leverage list so they stay beside
        // their anchor views.
        scrollView.getViewTreeObserver().addOnScrollChangedListener(() -> alignPanels());  // 下单内容滚动时触发

        //屏蔽手机自身键盘
        disableSoftInput(contractQuantityInput);
        disableSoftInput(stopProfitInput);
        disableSoftInput(stopLossInput);

        // Long-press selection and the cursor handles are blocked too, so edits come only from the
        // grid keys at the current cursor.
        disableTextSelection(contractQuantityInput);
        disableTextSelection(stopProfitInput);
        disableTextSelection(stopLossInput);

        // Key labels are read from this items list on every press. A change to an entry's "name"
        // alters what that key inserts.
        GridView gridView = amountKeyboard.getGridView();
        optionDataList = amountKeyboard.getKeyItems();

        // Grid positions 0 to 10 insert their "name" text, position 9 is a guarded separator key,
        // 11 is backspace, and any higher position does nothing.
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ClickTracker.trackItemClick(parent, view, position);
                if (position < 11) {  //前11个键为输入键
                    String selectedName = contractQuantityInput.getText().toString().trim();

                    if (position == 9) {  //第10个键为点号
                        // The separator is refused on an empty field and when a dot is already
                        // present, so this keyboard never produces a leading or second dot.
                        if (StringUtils.isEmpty(selectedName)) {  //首位不能输入点号
                            return;
                        }
                        if (selectedName.contains(".")) {  //去重
                            return;
                        }
                    }
                    // With no selection, the key text goes in at the cursor. For example, "12"
                    // with the cursor after "1" and key "5" becomes "152". A selected range is
                    // replaced by the key text.
                    int start = contractQuantityInput.getSelectionStart();
                    int end = contractQuantityInput.getSelectionEnd();
                    Editable editable = contractQuantityInput.getEditableText();
                    if (end - start == 0) {
                        // The text is appended when the cursor is at the end or there is no cursor
                        // (start is negative).
                        if (start < 0 || start >= editable.length()) {
                            editable.append(optionDataList.get(position).get("name"));
                        } else {
                            editable.insert(start, optionDataList.get(position).get("name"));
                        }
                    } else {
                        editable.replace(start, end, optionDataList.get(position).get("name"));
                    }
                    // The tracking event name includes the key's text, so each digit reports under
                    // its own name.
                    EventTracker.track(getActivity(), "keyboard_" + optionDataList.get(position).get("name") + "_drawers_leverage");
                } else {
                    if (position == 11) {  //第12个键为退格
                        // With a collapsed cursor past position 0, one character left of the
                        // cursor is removed; for example "152" with the cursor after "5" becomes
                        // "12". A selection is deleted whole. At position 0 nothing changes.
                        int start = contractQuantityInput.getSelectionStart();
                        int end = contractQuantityInput.getSelectionEnd();
                        Editable editable = contractQuantityInput.getEditableText();
                        if (start >= 1 && (end - start) == 0) {
                            editable.delete(start - 1, start);
                        } else if (end - start > 0) {
                            editable.delete(start, end);
                        }
                        EventTracker.track(getActivity(), "del_keyboard_drawers_leverage");
                    }
                }
            }
        });

        // Ignored during guide steps 4 and 14. Gaining focus opens only the quantity keyboard.
        // Losing focus hides it, which fires buyGiftPack's visibility listener and clamps the
        // value.
        contractQuantityInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (OptionTradeGuide.currentStep != 4 && OptionTradeGuide.currentStep != 14) {
                    if (hasFocus) {
                        buyGiftPack.setVisibility(View.VISIBLE);
                        ykSelectView.setVisibility(View.GONE);
                        middlePanel.setVisibility(View.GONE);
                        bottomPanel.setVisibility(View.GONE);
                    } else {
                        buyGiftPack.setVisibility(View.GONE);
                    }
                }
            }
        });


        // Runs on every change, including setText calls from validateVolume, the +/- buttons and
        // refreshProductView. Those calls arrive with the keyboard closed, so they take the
        // clamping path.
        contractQuantityInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @SuppressLint("StringFormatMatches")
            @Override
            public void afterTextChanged(Editable s) {
                // Text can be set before a product is known, and every check below reads product
                // limits.
                if (product == null) {
                    return;
                }

                // Cleared on each pass so that a malformed-shape flag from an earlier keystroke
                // does not outlive the text that caused it.
                adjustFlag = 0;
                // While the keyboard is open, the text stays as typed and only a tip appears.
                // After it closes, validateVolume rewrites the value into range.
                if (buyGiftPack.getVisibility() == View.VISIBLE) {

                    boolean isShowTip = false;
                    String text = "";
                    // Volume entry: the checks run in order and the first failure sets the tip.
                    // The order is minimum, credit maximum (trade mode 9), maximum, malformed
                    // shape, step grid, then a trailing zero after a dot.
                    if (LoginActivity.createType == 1) {
                        if (StringUtils.isEmpty(s.toString())) {
                            text = getString(R.string.s2_467);
                            text += product.getMinCreateVolume() + product.getUnit();
                            isShowTip = true;
                        } else {
                            // For example, a minimum of "0.01" and input "0.005" produce the
                            // minimum tip with "0.01" and the unit appended.
                            if (NumberUtils.parseDoubleSafe(s.toString()) < NumberUtils.parseDoubleSafe(product.getMinCreateVolume())) {
                                text = getString(R.string.s2_467);
                                text += product.getMinCreateVolume() + product.getUnit();
                                isShowTip = true;
                            } else if (tradeActivity.tradeMode == 9 &&
                                    NumberUtils.parseDoubleSafe(s.toString()) > NumberUtils.parseDoubleSafe(product.getCreditMaxCreateVolume())) {
                                text = getString(R.string.s2_468);
                                text += product.getCreditMaxCreateVolume() + product.getUnit();
                                isShowTip = true;
                            } else if (NumberUtils.parseDoubleSafe(s.toString()) > NumberUtils.parseDoubleSafe(product.getMaxCreateVolume())) {
                                text = getString(R.string.s2_468);
                                text += product.getMaxCreateVolume() + product.getUnit();
                                isShowTip = true;
                            } else if ("0.".equals(s.toString()) || s.toString().endsWith(".") || s.toString().startsWith("00") ||
                                    (s.toString().startsWith("0") && !s.toString().startsWith("0."))) {
                                text = getString(R.string.s2_470);
                                adjustFlag = 1;
                                isShowTip = true;
                            } else if (!isWholeMultiple(NumberUtils.parseDoubleSafe(NumberUtils.subtractStrings(s.toString(), product.getMinCreateVolume())),
                                    NumberUtils.parseDoubleSafe(product.getFixedVolume()))) {
                                text = getString(R.string.s2_469, product.getFixedVolume() + product.getUnit());
                                isShowTip = true;
                            } else if (s.toString().contains(".") && s.toString().endsWith("0") && !NumberUtils.isNumeric(s.toString())) {
                                text = getString(R.string.s2_470);
                                adjustFlag = 1;
                                isShowTip = true;
                            }
                        }
                    } else if (LoginActivity.createType == 2) {
                        if (StringUtils.isEmpty(s.toString())) {
                            text = getString(R.string.s2_471, product.getMinCreateNumber());
                            isShowTip = true;
                        } else {
                            if (NumberUtils.parseDoubleSafe(s.toString()) < NumberUtils.parseDoubleSafe(product.getMinCreateNumber())) {
                                text = getString(R.string.s2_471, product.getMinCreateNumber());
                                isShowTip = true;
                            } else if (tradeActivity.tradeMode == 9 &&
                                    NumberUtils.parseDoubleSafe(s.toString()) > NumberUtils.parseDoubleSafe(product.getCreditMaxCreateNumber())) {
                                text = getString(R.string.s2_472, product.getCreditMaxCreateNumber());
                                isShowTip = true;
                            } else if (NumberUtils.parseDoubleSafe(s.toString()) > NumberUtils.parseDoubleSafe(product.getMaxCreateNumber())) {
                                text = getString(R.string.s2_472, product.getMaxCreateNumber());
                                isShowTip = true;
                            } else if ("0.".equals(s.toString()) || "0".equals(s.toString()) || s.toString().endsWith(".") || s.toString().startsWith("00") ||
                                    (s.toString().startsWith("0") && !s.toString().startsWith("0."))) {
                                text = getString(R.string.s2_470);
                                adjustFlag = 1;
                                isShowTip = true;
                            } else if (!isWholeMultiple(NumberUtils.parseDoubleSafe(NumberUtils.subtractStrings(s.toString(), product.getMinCreateNumber())),
                                    NumberUtils.parseDoubleSafe(product.getFixedNumber()))) {
                                text = getString(R.string.s2_473, product.getFixedNumber());
                                isShowTip = true;
                            } else if (s.toString().contains(".") && s.toString().endsWith("0") && !NumberUtils.isNumeric(s.toString())) {
                                text = getString(R.string.s2_470);
                                adjustFlag = 1;
                                isShowTip = true;
                            }
                        }
                    }

                    // The error replaces the required-amount line, and the tracking event names
                    // the entry mode.
                    if (isShowTip) {    //需要弹出提示的弹出提示
                        if (LoginActivity.createType == 1) {
                            EventTracker.track(getContext(), "lv_open_volume_error");
                        } else if (LoginActivity.createType == 2) {
                            EventTracker.track(getContext(), "lv_open_lots_error");
                        }
                        balanceText.setVisibility(View.VISIBLE);
                        balanceText.setText(text);
                        marginText.setVisibility(View.GONE);
                    } else {
                        balanceText.setVisibility(View.GONE);
                        marginText.setVisibility(View.VISIBLE);
                        refreshCostAndFee();
                        if (LoginActivity.createType == 1) {
                            //所需保证金 = 点位价格 * 成交量
                            maxPriceText = NumberUtils.multiplyStrings(product.getPointPrice(), contractQuantityInput.getText().toString());
                            // For example, a point price of 0.0001 and volume 1000 give 0.1 before
                            // formatting, followed by the product currency.
                            marginText.setText(getString(R.string.s2_474, NumberUtils.formatAmount(maxPriceText) + product.getProductCurrency()));
                        } else if (LoginActivity.createType == 2) {
                            //所需保证金 = 点位价格 * 手数 * 标准手数
                            maxPriceText = NumberUtils.multiplyStrings(product.getPointPrice(), NumberUtils.multiplyStrings(contractQuantityInput.getText().toString(), product.getStandardVolume()));
                            // For example, a point price of 0.0001 with 2 lots of 100000 gives 20,
                            // followed by the product currency.
                            marginText.setText(getString(R.string.s2_474, NumberUtils.formatAmount(maxPriceText) + product.getProductCurrency()));
                        }
                    }
                } else {
                    // With the keyboard closed, validateVolume may rewrite the text. That setText
                    // runs this watcher again, and the nested pass validates the corrected value.
                    validateVolume(s.toString());
                    refreshCostAndFee();
                }
            }
        });

        // When the panel reports it is no longer visible, focus is dropped and the typed quantity
        // is clamped and priced.
        buyGiftPack.setListener(new CustomGiftPackLinearLayout.VisibilityListener() {
            @Override
            public void onVisibilityChanged(int visibility) {
                if (visibility != View.VISIBLE) {
                    contractQuantityInput.clearFocus();
                    validateVolume(contractQuantityInput.getText().toString());
                    refreshCostAndFee();
                }
            }
        });

        // Tapping the quantity field toggles its keyboard in onClick.
        contractQuantityInput.setOnClickListener(this);


        //止盈输入键盘
        GridView stopProfitGridView = sellKeyboard.getGridView();
        // Same layout as the quantity keyboard. In point mode, entry 9 is renamed to "00" near the
        // end of this method, and the dot guard below still applies to it.
        orderList = sellKeyboard.getKeyItems();
        // Same insert, replace and backspace rules as the quantity keyboard, applied to the
        // take-profit field.
        stopProfitGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ClickTracker.trackItemClick(parent, view, position);
                if (position < 11) {  //前11个键为输入键
                    String selectedName = stopProfitInput.getText().toString().trim();
                    if (position == 9) {  //第10个键
                        // A separator or "00" cannot start the field, and a second dot is refused.
                        if (StringUtils.isEmpty(selectedName)) {
                            return;
                        }
                        if (selectedName.contains(".")) {
                            return;
                        }
                    }
                    // Inserts at the cursor, appends when there is no cursor or it is at the end,
                    // and replaces any selection.
                    int start = stopProfitInput.getSelectionStart();
                    int end = stopProfitInput.getSelectionEnd();
                    Editable editable = stopProfitInput.getEditableText();
                    if (end - start == 0) {
                        if (start < 0 || start >= editable.length()) {
                            editable.append(orderList.get(position).get("name"));
                        } else {
                            editable.insert(start, orderList.get(position).get("name"));
                        }
                    } else {
                        editable.replace(start, end, orderList.get(position).get("name"));
                    }
                    EventTracker.track(getActivity(), "keyboard_" + orderList.get(position).get("name") + "_drawers_leverage");
                } else {
                    if (position == 11) {  //第12个键为退格
                        // Backspace removes one character left of a collapsed cursor or the whole
                        // selection, and does nothing at position 0.
                        int start = stopProfitInput.getSelectionStart();
                        int end = stopProfitInput.getSelectionEnd();
                        Editable editable = stopProfitInput.getEditableText();
                        if (start >= 1 && (end - start) == 0) {
                            editable.delete(start - 1, start);
                        } else if (end - start > 0) {
                            editable.delete(start, end);
                        }
                        EventTracker.track(getActivity(), "del_keyboard_drawers_leverage");
                    }
                }

            }
        });

        // Losing focus closes the keyboard and resets the stored take-profit for the current
        // direction to zero. The next switch-on or validateStopLevels pass then seeds a default
        // again.
        stopProfitInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (OptionTradeGuide.currentStep != 4 && OptionTradeGuide.currentStep != 14) {
                    if (hasFocus) {
                        middlePanel.setVisibility(View.VISIBLE);
                        ykSelectView.setVisibility(View.GONE);
                        bottomPanel.setVisibility(View.GONE);
                        buyGiftPack.setVisibility(View.GONE);
                    } else {
                        middlePanel.setVisibility(View.GONE);
                        if ("2".equals(tradeDirection)) {
                            buyProfitPrice = "0";
                            buyProfitInput = 0d;
                        } else {
                            limitPriceBuy = "0";
                            sellProfitInput = 0d;
                        }
                    }
                }
            }
        });

        // Runs on every change, including the setText calls made by the switch handler,
        // validateStopLevels and applyPriceLimit.
        stopProfitInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (product == null) {
                    return;
                }

                // In price mode, input is truncated to the buy quote's decimals. For example, with
                // 2 digits "1.234" becomes "1.23" and a cursor at 5 moves to 4. The setText runs
                // this watcher again with the shorter text, so this pass stops.
                if (LoginActivity.stopPlType == 1) {

                    if (NumberUtils.getDecimalPlaces(s.toString()) > decimalDigits) {
                        int keyPosition = stopProfitInput.getSelectionStart();
                        // The text shrinks by one character, so a cursor at the old end is moved
                        // back to keep setSelection in range.
                        if (keyPosition >= stopProfitInput.getText().length()) {
                            keyPosition = stopProfitInput.getText().length() - 1;
                        }
                        stopProfitInput.setText(NumberUtils.roundDown(s.toString(), decimalDigits));
                        stopProfitInput.setSelection(keyPosition);
                        return;
                    }
                } else {
                    // In point mode, one decimal is kept; for example "12.34" becomes "12.3". The
                    // cursor goes to the end and the nested pass does the checks.
                    if (NumberUtils.getDecimalPlaces(s.toString()) > 1) {
                        stopProfitInput.setText(NumberUtils.roundDown(s.toString(), 1));
                        stopProfitInput.setSelection(stopProfitInput.getText().length());
                        return;
                    }
                }


                // While the keyboard is open only tips appear. Once it is closed, applyPriceLimit
                // clamps the value instead.
                if (middlePanel.getVisibility() == View.VISIBLE) {
                    String text = "";
                    boolean isShowTip = false;
                    // A trailing dot is dropped before parsing, so "1." is checked as 1.
                    String withoutDecimalPoint = s.toString();
                    if (withoutDecimalPoint.endsWith(".")) {
                        withoutDecimalPoint = withoutDecimalPoint.replace(".", "");
                    }
                    // Price mode, buy side, checked in order: empty, negative, below buyTpMin,
                    // above the credit ceiling (trade mode 9 with a cost), then above buyTpMax.
                    // For example, buy 1.1000 with 15 credit points at 0.0001 gives a ceiling of
                    // 1.1015.
                    if (LoginActivity.stopPlType == 1) {  //设置价格
                        if ("2".equals(tradeDirection)) {
                            if (StringUtils.isEmpty(withoutDecimalPoint)) {
                                text = getString(R.string.s2_485, NumberUtils.formatAmount(buyTpMinPoints), NumberUtils.formatAmount(buyTpMaxPoints));
                                isShowTip = true;
                            } else if (NumberUtils.parseDoubleSafe(withoutDecimalPoint) < 0) {
                                text = getString(R.string.s2_484);
                                isShowTip = true;
                            } else if (NumberUtils.parseDoubleSafe(withoutDecimalPoint) < buyTpMin) {
                                text = getString(R.string.s2_485, NumberUtils.formatAmount(buyTpMinPoints), NumberUtils.formatAmount(buyTpMaxPoints));
                                isShowTip = true;
                            } else if (tradeActivity.tradeMode == 9 && costValue != 0 &&
                                    NumberUtils.parseDoubleSafe(withoutDecimalPoint) > NumberUtils.parseDoubleSafe(NumberUtils.addStrings(product.getBuy(), NumberUtils.multiplyStrings(buyTpCreditPoints, product.getPointPrice())))) {   //交易模式为9时，价格不可超出额度限制
                                text = getString(R.string.s2_486);
                                isShowTip = true;
                            } else if (NumberUtils.parseDoubleSafe(withoutDecimalPoint) > buyTpMax) {
                                text = getString(R.string.s2_485, NumberUtils.formatAmount(buyTpMinPoints), NumberUtils.formatAmount(buyTpMaxPoints));
                                isShowTip = true;
                            }
                        } else {
                            // Sell side mirrors the buy checks: negative, above sellTpMax, below
                            // the credit floor (sell minus the credit points times the point
                            // price), then below sellTpMin.
                            if (StringUtils.isEmpty(withoutDecimalPoint)) {
                                text = getString(R.string.s2_485, NumberUtils.formatAmount(sellTpMinPoints), NumberUtils.formatAmount(sellTpMaxPoints));
                                isShowTip = true;
                            }

                            if (NumberUtils.parseDoubleSafe(withoutDecimalPoint) < 0) {  //如果是负数
                                text = getString(R.string.s2_484);
                                isShowTip = true;
                            } else if (NumberUtils.parseDoubleSafe(withoutDecimalPoint) > sellTpMax) {
                                text = getString(R.string.s2_485, NumberUtils.formatAmount(sellTpMinPoints), NumberUtils.formatAmount(sellTpMaxPoints));
                                isShowTip = true;
                            } else if (tradeActivity.tradeMode == 9 && costValue != 0 &&
                                    NumberUtils.parseDoubleSafe(withoutDecimalPoint) < NumberUtils.parseDoubleSafe(NumberUtils.subtractStrings(product.getSell(), NumberUtils.multiplyStrings(sellTpCreditPoints, product.getPointPrice())))) {
                                text = getString(R.string.s2_486);
                                isShowTip = true;
                            } else if (NumberUtils.parseDoubleSafe(withoutDecimalPoint) < sellTpMin) {
                                text = getString(R.string.s2_485, NumberUtils.formatAmount(sellTpMinPoints), NumberUtils.formatAmount(sellTpMaxPoints));
                                isShowTip = true;
                            }
                        }

                    } else {   //设置点数
                        // Point mode, buy side: below the minimum points first. In trade mode 9
                        // with a cost, the credit point limit takes the place of the
                        // maximum-points check.
                        if ("2".equals(tradeDirection)) {
                            if (NumberUtils.parseDoubleSafe(withoutDecimalPoint) < buyTpMinPoints) {
                                text = getString(R.string.s2_485, NumberUtils.formatAmount(buyTpMinPoints), NumberUtils.formatAmount(buyTpMaxPoints));
                                isShowTip = true;
                            } else if (tradeActivity.tradeMode == 9 && costValue != 0) {
                                if (NumberUtils.parseDoubleSafe(withoutDecimalPoint) > NumberUtils.parseDoubleSafe(buyTpCreditPoints)) {
                                    text = getString(R.string.s2_486);
                                    isShowTip = true;
                                }
                            } else if (NumberUtils.parseDoubleSafe(withoutDecimalPoint) > buyTpMaxPoints) {
                                text = getString(R.string.s2_485, NumberUtils.formatAmount(buyTpMinPoints), NumberUtils.formatAmount(buyTpMaxPoints));
                                isShowTip = true;
                            }
                        } else {
                            // Sell points above the sell quote in points get the s2_484 tip. Below
                            // that, the minimum, credit and maximum checks follow the buy order.
                            if (NumberUtils.parseDoubleSafe(withoutDecimalPoint) > NumberUtils.parseDoubleSafe(sellTpPointLimit)) {
                                text = getString(R.string.s2_484);
                                isShowTip = true;
                            } else if (NumberUtils.parseDoubleSafe(withoutDecimalPoint) < sellTpMinPoints) {
                                text = getString(R.string.s2_485, NumberUtils.formatAmount(sellTpMinPoints), NumberUtils.formatAmount(sellTpMaxPoints));
                                isShowTip = true;
                            } else if (tradeActivity.tradeMode == 9 && costValue != 0) {
                                if (NumberUtils.parseDoubleSafe(withoutDecimalPoint) > NumberUtils.parseDoubleSafe(sellTpCreditPoints)) {
                                    text = getString(R.string.s2_486);
                                    isShowTip = true;
                                }
                            } else if (NumberUtils.parseDoubleSafe(withoutDecimalPoint) > sellTpMaxPoints) {
                                text = getString(R.string.s2_485, NumberUtils.formatAmount(sellTpMinPoints), NumberUtils.formatAmount(sellTpMaxPoints));
                                isShowTip = true;
                            }
                        }
                    }

                    // Errors show in the error line and hide the description. Nothing is stored,
                    // so the last valid value stays in the direction's field.
                    if (isShowTip) {   //需要弹出提示的弹出提示
                        EventTracker.track(getActivity(), "lv_open_tpsl_error_show");
                        priceEditingView.setVisibility(View.VISIBLE);
                        priceEditingView.setText(text);
                        priceEditedView.setVisibility(View.GONE);
                    } else {
                        // A valid value is stored in the field for the current direction and stop
                        // mode. This is what the tab handlers later read back.
                        if (LoginActivity.stopPlType == 1) {
                            if ("2".equals(tradeDirection)) {
                                buyProfitPrice = s.toString();
                            } else {
                                limitPriceBuy = s.toString();
                            }
                        } else if (LoginActivity.stopPlType == 2) {
                            if ("2".equals(tradeDirection)) {
                                buyProfitInput = NumberUtils.parseDoubleSafe(s.toString());  //转成double类型
                            } else {
                                sellProfitInput = NumberUtils.parseDoubleSafe(s.toString());
                            }
                        }
                        priceEditingView.setVisibility(View.GONE);
                        priceEditedView.setVisibility(View.VISIBLE);
                        // Refreshes only the take-profit description and tip. isNeedEdit is false
                        // so the input is not rewritten inside its own watcher.
                        validateStopLevels(false, true, false);
                    }
                } else {
                    // With the keyboard closed, applyPriceLimit may setText a bound, which runs
                    // this watcher again with the clamped text.
                    applyPriceLimit(s.toString());
                }
            }
        });

        // Clearing focus fires the focus listener's lose-focus branch, which zeroes the stored
        // take-profit for the current direction (outside guide steps 4 and 14).
        middlePanel.setListener(new CustomGiftPackLinearLayout.VisibilityListener() {
            @Override
            public void onVisibilityChanged(int visibility) {
                if (visibility != View.VISIBLE) {
                    stopProfitInput.clearFocus();
                }
            }
        });

        // Tapping the take-profit field toggles its keyboard in onClick.
        stopProfitInput.setOnClickListener(this);

        //止损输入键盘
        GridView stopLossGridView = modifyKeyboard.getGridView();
        // Stop-loss key items. They share the layout and the point-mode "00" relabel with the
        // take-profit keyboard.
        historyList = modifyKeyboard.getKeyItems();
        // Same key rules as the other two keyboards, applied to the stop-loss field.
        stopLossGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ClickTracker.trackItemClick(parent, view, position);
                if (position < 11) {  //前11个键为输入键
                    String selectedName = stopLossInput.getText().toString().trim();
                    if (position == 9) {  //第10个键
                        // An empty field refuses key 9, whether it shows the separator or "00".
                        if (StringUtils.isEmpty(selectedName)) {
                            return;
                        }
                        if (selectedName.contains(".")) {
                            return;
                        }
                    }
                    // Inserts at the cursor, appends at the end or when there is no cursor, and
                    // replaces any selection.
                    int start = stopLossInput.getSelectionStart();
                    int end = stopLossInput.getSelectionEnd();
                    Editable editable = stopLossInput.getEditableText();
                    if (end - start == 0) {
                        if (start < 0 || start >= editable.length()) {
                            editable.append(historyList.get(position).get("name"));
                        } else {
                            editable.insert(start, historyList.get(position).get("name"));
                        }
                    } else {
                        editable.replace(start, end, historyList.get(position).get("name"));
                    }
                    EventTracker.track(getActivity(), "keyboard_" + historyList.get(position).get("name") + "_drawers_leverage");
                } else {
                    if (position == 11) {  //第12个键为退格
                        // Backspace deletes one character left of the cursor or the whole
                        // selection.
                        int start = stopLossInput.getSelectionStart();
                        int end = stopLossInput.getSelectionEnd();
                        Editable editable = stopLossInput.getEditableText();
                        if (start >= 1 && (end - start) == 0) {
                            editable.delete(start - 1, start);
                        } else if (end - start > 0) {
                            editable.delete(start, end);
                        }
                        EventTracker.track(getActivity(), "");
                    }
                }
            }
        });

        // Losing focus closes the stop-loss keyboard and resets the stored stop loss for the
        // current direction to zero.
        stopLossInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (OptionTradeGuide.currentStep != 4 && OptionTradeGuide.currentStep != 14) {
                    if (hasFocus) {
                        bottomPanel.setVisibility(View.VISIBLE);
                        ykSelectView.setVisibility(View.GONE);
                        middlePanel.setVisibility(View.GONE);
                        buyGiftPack.setVisibility(View.GONE);
                    } else {
                        bottomPanel.setVisibility(View.GONE);
                        if ("2".equals(tradeDirection)) {
                            buyLossPrice = "0";
                            buyLossInput = 0d;
                        } else {
                            priceCache = "0";
                            clampedBuyPrice = 0d;
                        }
                    }
                }
            }
        });

        // Runs for typed keys and for setText from the switch handler, validateStopLevels, the +/-
        // buttons and validateAmount.
        stopLossInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (product == null) {
                    return;
                }

                // Price mode truncates to the buy quote's decimals and point mode to one decimal.
                // The rewrite runs this watcher again, so the current pass returns.
                if (LoginActivity.stopPlType == 1) {
                    if (NumberUtils.getDecimalPlaces(s.toString()) > decimalDigits) {
                        int keyPosition = stopLossInput.getSelectionStart();
                        // The cursor is clamped to length minus one because the truncation removed
                        // a character.
                        if (keyPosition >= stopLossInput.getText().length()) {
                            keyPosition = stopLossInput.getText().length() - 1;
                        }
                        stopLossInput.setText(NumberUtils.roundDown(s.toString(), decimalDigits));
                        stopLossInput.setSelection(keyPosition);
                        return;
                    }
                } else {
                    if (NumberUtils.getDecimalPlaces(s.toString()) > 1) {
                        stopLossInput.setText(NumberUtils.roundDown(s.toString(), 1));
                        stopLossInput.setSelection(stopLossInput.getText().length());
                        return;
                    }
                }

                // While the stop-loss keyboard is open only tips appear. After it closes,
                // validateAmount clamps the value.
                if (bottomPanel.getVisibility() == View.VISIBLE) {
                    String text = "";
                    boolean isShowTip = false;
                    // A trailing dot is stripped before parsing, as in the take-profit watcher.
                    String withoutDecimalPoint = s.toString();
                    if (withoutDecimalPoint.endsWith(".")) {
                        withoutDecimalPoint = withoutDecimalPoint.replace(".", "");
                    }
                    if (LoginActivity.stopPlType == 1) {

                        // buySlMin holds the upper price bound and buySlMax the lower. The order
                        // is empty, negative, above the upper bound, below the credit floor (buy
                        // minus the credit points times the point price), then below the lower
                        // bound.
                        if ("2".equals(tradeDirection)) {
                            if (StringUtils.isEmpty(withoutDecimalPoint)) {
                                text = getString(R.string.s2_485, NumberUtils.formatAmount(buySlMinPoints), NumberUtils.formatAmount(buySlMaxPoints));
                                isShowTip = true;
                            } else if (NumberUtils.parseDoubleSafe(withoutDecimalPoint) < 0) {
                                text = getString(R.string.s2_484);
                                isShowTip = true;
                            } else if (NumberUtils.parseDoubleSafe(withoutDecimalPoint) > buySlMin) {
                                text = getString(R.string.s2_485, NumberUtils.formatAmount(buySlMinPoints), NumberUtils.formatAmount(buySlMaxPoints));
                                isShowTip = true;
                            } else if (tradeActivity.tradeMode == 9 && costValue != 0 &&
                                    NumberUtils.parseDoubleSafe(withoutDecimalPoint) < NumberUtils.parseDoubleSafe(NumberUtils.subtractStrings(product.getBuy(), NumberUtils.multiplyStrings(buySlCreditPoints, product.getPointPrice())))) {
                                text = getString(R.string.s2_486);
                                isShowTip = true;
                            } else if (NumberUtils.parseDoubleSafe(withoutDecimalPoint) < buySlMax) {
                                text = getString(R.string.s2_485, NumberUtils.formatAmount(buySlMinPoints), NumberUtils.formatAmount(buySlMaxPoints));
                                isShowTip = true;
                            }


                        } else {
                            // Sell side: empty, negative, below sellSlMin, then above the credit
                            // ceiling (sell minus the credit points times the point price, as
                            // written), then above sellSlMax.
                            if (StringUtils.isEmpty(withoutDecimalPoint)) {  //设置价格为空时
                                text = getString(R.string.s2_485, NumberUtils.formatAmount(sellSlMinPoints), NumberUtils.formatAmount(sellSlMaxPoints));
                                isShowTip = true;
                            } else if (NumberUtils.parseDoubleSafe(withoutDecimalPoint) < 0) {  //如果是负数
                                text = getString(R.string.s2_484);
                                isShowTip = true;
                            } else if (NumberUtils.parseDoubleSafe(withoutDecimalPoint) < sellSlMin) {
                                text = getString(R.string.s2_485, NumberUtils.formatAmount(sellSlMinPoints), NumberUtils.formatAmount(sellSlMaxPoints));
                                isShowTip = true;
                            } else if (tradeActivity.tradeMode == 9 && costValue != 0 &&
                                    NumberUtils.parseDoubleSafe(withoutDecimalPoint) > NumberUtils.parseDoubleSafe(NumberUtils.subtractStrings(product.getSell(), NumberUtils.multiplyStrings(sellSlCreditPoints, product.getPointPrice())))) {
                                text = getString(R.string.s2_486);
                                isShowTip = true;
                            } else if (NumberUtils.parseDoubleSafe(withoutDecimalPoint) > sellSlMax) {
                                text = getString(R.string.s2_485, NumberUtils.formatAmount(sellSlMinPoints), NumberUtils.formatAmount(sellSlMaxPoints));
                                isShowTip = true;
                            }
                        }

                    } else {
                        // Point mode, buy side: above the buy quote in points, below the minimum,
                        // then either the credit limit (trade mode 9 with a cost) or the maximum.
                        if ("2".equals(tradeDirection)) {
                            if (NumberUtils.parseDoubleSafe(withoutDecimalPoint) > NumberUtils.parseDoubleSafe(buySlPointLimit)) {
                                text = getString(R.string.s2_484);
                                isShowTip = true;
                            } else if (NumberUtils.parseDoubleSafe(withoutDecimalPoint) < buySlMinPoints) {
                                text = getString(R.string.s2_485, NumberUtils.formatAmount(buySlMinPoints), NumberUtils.formatAmount(buySlMaxPoints));
                                isShowTip = true;
                            } else if (tradeActivity.tradeMode == 9 && costValue != 0) {
                                if (NumberUtils.parseDoubleSafe(withoutDecimalPoint) > NumberUtils.parseDoubleSafe(buySlCreditPoints)) {
                                    text = getString(R.string.s2_486);
                                    isShowTip = true;
                                }
                            } else if (NumberUtils.parseDoubleSafe(withoutDecimalPoint) > buySlMaxPoints) {
                                text = getString(R.string.s2_485, NumberUtils.formatAmount(buySlMinPoints), NumberUtils.formatAmount(buySlMaxPoints));
                                isShowTip = true;
                            }
                        } else {
                            // Sell side in point mode: minimum first, then the credit limit or the
                            // maximum, chosen as on the buy side.
                            if (NumberUtils.parseDoubleSafe(withoutDecimalPoint) < sellSlMinPoints) {
                                text = getString(R.string.s2_485, NumberUtils.formatAmount(sellSlMinPoints), NumberUtils.formatAmount(sellSlMaxPoints));
                                isShowTip = true;
                            } else if (tradeActivity.tradeMode == 9 && costValue != 0) {
                                if (NumberUtils.parseDoubleSafe(withoutDecimalPoint) > NumberUtils.parseDoubleSafe(sellSlCreditPoints)) {
                                    text = getString(R.string.s2_486);
                                    isShowTip = true;
                                }
                            } else if (NumberUtils.parseDoubleSafe(withoutDecimalPoint) > sellSlMaxPoints) {
                                text = getString(R.string.s2_485, NumberUtils.formatAmount(sellSlMinPoints), NumberUtils.formatAmount(sellSlMaxPoints));
                                isShowTip = true;
                            }
                        }
                    }


                    // The stop-loss watcher writes its tip into infoText and hides deliveryText.
                    if (isShowTip) {   //需要弹出提示的弹出提示
                        EventTracker.track(getActivity(), "lv_open_tpsl_error_show");
                        infoText.setVisibility(View.VISIBLE);
                        infoText.setText(text);
                        deliveryText.setVisibility(View.GONE);
                    } else {
                        // A valid value is stored for the current direction and mode, then only
                        // the stop-loss part of validateStopLevels runs, without rewriting the
                        // input.
                        if (LoginActivity.stopPlType == 1) {
                            if ("2".equals(tradeDirection)) {
                                buyLossPrice = s.toString();
                            } else {
                                priceCache = s.toString();
                            }
                        } else if (LoginActivity.stopPlType == 2) {
                            if ("2".equals(tradeDirection)) {
                                buyLossInput = NumberUtils.parseDoubleSafe(s.toString());  //转成double类型
                            } else {
                                clampedBuyPrice = NumberUtils.parseDoubleSafe(s.toString());
                            }
                        }
                        infoText.setVisibility(View.GONE);
                        deliveryText.setVisibility(View.VISIBLE);
                        validateStopLevels(false, false, true);
                    }
                } else {
                    // With the keyboard closed, validateAmount may rewrite the text, which runs
                    // this watcher again.
                    validateAmount(s.toString());
                }
            }
        });

        // Clearing focus fires the lose-focus branch of the stop-loss focus listener, which resets
        // the stored stop loss for the current direction.
        bottomPanel.setListener(new CustomGiftPackLinearLayout.VisibilityListener() {
            @Override
            public void onVisibilityChanged(int visibility) {
                if (visibility != View.VISIBLE) {
                    stopLossInput.clearFocus();
                }
            }
        });

        // Tapping the stop-loss field toggles its keyboard in onClick.
        stopLossInput.setOnClickListener(this);


        // 点数模式下第10个键改为"00"
        if (LoginActivity.stopPlType == 2) {
            // Only the two stop keyboards are relabelled; the quantity keyboard keeps its
            // separator. The position-9 guard still runs, so "00" cannot be the first entry.
            orderList.get(9).put("name", "00");
            historyList.get(9).put("name", "00");
        }

        // 监听
        accountTipsIcon.setOnClickListener(this);
        // Each of these controls reaches onClick, which first hides the leverage list and then
        // branches on the view id.
        contractReduceIcon.setOnClickListener(this);
        buyArrow.setOnClickListener(this);
        refreshIcon.setOnClickListener(this);
        sellCloseIcon.setOnClickListener(this);
        helpIcon.setOnClickListener(this);
        infoIcon.setOnClickListener(this);
        buyCloseIcon.setOnClickListener(this);
        stopProfitAddIcon.setOnClickListener(this);
        cancelIcon.setOnClickListener(this);
        feeText.setOnClickListener(this);
        expiryText.setOnClickListener(this);
        buyTab.setOnClickListener(this);
        buyLayout.setOnClickListener(this);

        // Runs on user taps and also when the tab handlers call setChecked with a changed state.
        // setChecked with an unchanged state does not call it.
        stopProfitSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                ClickTracker.trackCheckedChange(buttonView);
                // The leverage list closes whenever the switch changes.
                ykSelectView.setVisibility(View.GONE);
                if (isChecked) {
                    EventTracker.track(getContext(), "lv_open_tp_close_open");
                    //止盈设置区域显示出来
                    panelView.setVisibility(View.VISIBLE);

                    // The panel is already shown by this point, so with no product it opens
                    // without a value.
                    if (product == null) {
                        return;
                    }
                    // Price mode, buy side: seeds a stored zero, writes the value into the input
                    // (which runs its watcher), then shows the points and expected amount.
                    if (LoginActivity.stopPlType == 1) {
                        if ("2".equals(tradeDirection)) {
                            // For example, buy 1.1000 with 10 default points at 0.0001 seeds
                            // 1.1010.
                            if (NumberUtils.parseDoubleSafe(buyProfitPrice) == 0) {
                                // 买入止盈价格 = 买价 + 默认止盈点值 * 点位价格
                                buyProfitPrice = NumberUtils.addStrings(product.getBuy(), NumberUtils.multiplyStrings(product.getDefaultStopPlPoint(), product.getPointPrice()));
                            }

                            // With the take-profit keyboard closed, this setText reaches
                            // applyPriceLimit through the watcher, so an out-of-range stored value
                            // is pulled to its bound.
                            stopProfitInput.setText(NumberUtils.formatLocalized(buyProfitPrice));

                            // Points equal (input minus buy) divided by the point price, with no
                            // decimals. For example, (1.1010 − 1.1000) / 0.0001 gives 10.
                            double withheld = NumberUtils.divideScale(NumberUtils.subtract(NumberUtils.parseDoubleSafe(stopProfitInput.getText().toString()),
                                    NumberUtils.parseDoubleSafe(product.getBuy())), NumberUtils.parseDoubleSafe(product.getPointPrice()), 0);

                            product.getDefaultCreateVolume();
                            // The amount is points times volume times point price, divided by
                            // currentTradeId at 4 decimals, then kept to 2. For example, 10 × 1000
                            // × 0.0001 / 1 gives 1.00. In lots mode the volume is lots times the
                            // standard volume.
                            double profit = NumberUtils.parseDoubleSafe(NumberUtils.formatFixed(NumberUtils.divideScale(NumberUtils.multiply(NumberUtils.multiply(withheld, NumberUtils.parseDoubleSafe(LoginActivity.createType == 1 ?
                                            contractQuantityInput.getText().toString() : NumberUtils.multiplyStrings(contractQuantityInput.getText().toString(), product.getStandardVolume()))),
                                    NumberUtils.parseDoubleSafe(product.getPointPrice())), NumberUtils.parseDoubleSafe(currentTradeId), 4),
                                     2));

                            String text = getString(R.string.s2_487, NumberUtils.formatAmount(withheld), currencySymbol + NumberUtils.formatAmount(profit));
                            priceEditedView.setText(text);
                        } else {
                            // The sell side seeds the sell quote minus the default points times
                            // the point price. For example, 1.0998 − 0.0010 gives 1.0988.
                            if (NumberUtils.parseDoubleSafe(limitPriceBuy) == 0) {
                                // 卖出止盈价格 = 卖价 - 默认止盈点值 * 点位价格
                                limitPriceBuy = NumberUtils.subtractStrings(product.getSell(), NumberUtils.multiplyStrings(product.getDefaultStopPlPoint(), product.getPointPrice()));
                            }

                            stopProfitInput.setText(NumberUtils.formatLocalized(limitPriceBuy));

                            // Sell points equal (sell minus input) divided by the point price, so
                            // a lower target gives a positive distance.
                            double withheld = NumberUtils.divideScale(NumberUtils.subtract(NumberUtils.parseDoubleSafe(product.getSell()),
                                    NumberUtils.parseDoubleSafe(stopProfitInput.getText().toString())), NumberUtils.parseDoubleSafe(product.getPointPrice()), 0);

                            product.getDefaultCreateVolume();
                            double profit = NumberUtils.parseDoubleSafe(NumberUtils.formatFixed(NumberUtils.divideScale(NumberUtils.multiply(NumberUtils.multiply(withheld, NumberUtils.parseDoubleSafe(LoginActivity.createType == 1 ?
                                            contractQuantityInput.getText().toString() : NumberUtils.multiplyStrings(contractQuantityInput.getText().toString(), product.getStandardVolume()))),
                                    NumberUtils.parseDoubleSafe(product.getPointPrice())), NumberUtils.parseDoubleSafe(currentTradeId), 4),
                                     2));

                            String text = getString(R.string.s2_487, NumberUtils.formatAmount(withheld), currencySymbol + NumberUtils.formatAmount(profit));
                            priceEditedView.setText(text);
                        }
                    } else if (LoginActivity.stopPlType == 2) {  //显示点数
                        // Point mode stores a point count. Zero is replaced by the product's
                        // default stop points before display.
                        if ("2".equals(tradeDirection)) {
                            if (buyProfitInput == 0) {
                                buyProfitInput = NumberUtils.parseDoubleSafe(product.getDefaultStopPlPoint());
                            }

                            stopProfitInput.setText(NumberUtils.formatAmount(buyProfitInput));

                            // The amount is points times maxPriceText divided by currentTradeId.
                            // For example, 10 × 0.1 / 1 gives 1.00.
                            double profit = NumberUtils.parseDoubleSafe(NumberUtils.formatFixed(NumberUtils.divideScale(NumberUtils.multiply(NumberUtils.parseDoubleSafe(stopProfitInput.getText().toString()),
                                            NumberUtils.parseDoubleSafe(maxPriceText)),
                                    NumberUtils.parseDoubleSafe(currentTradeId), 4),
                                     2));
                            // The shown target price is points times the point price plus the buy
                            // quote, rounded half up to the quote's decimals. For example, 10 ×
                            // 0.0001 + 1.1000 gives 1.1010.
                            String price = NumberUtils.roundHalfUp(NumberUtils.addStrings(NumberUtils.multiplyStrings(stopProfitInput.getText().toString(), product.getPointPrice()), product.getBuy()), decimalDigits);
                            String text = getString(R.string.s2_489, price, currencySymbol + NumberUtils.formatAmount(profit));
                            priceEditedView.setText(text);
                        } else {
                            if (sellProfitInput == 0) {
                                sellProfitInput = NumberUtils.parseDoubleSafe(product.getDefaultStopPlPoint());
                            }

                            stopProfitInput.setText(NumberUtils.formatAmount(sellProfitInput));

                            double profit = NumberUtils.parseDoubleSafe(NumberUtils.formatFixed(NumberUtils.divideScale(NumberUtils.multiply(NumberUtils.parseDoubleSafe(stopProfitInput.getText().toString()),
                                            NumberUtils.parseDoubleSafe(maxPriceText)),
                                    NumberUtils.parseDoubleSafe(currentTradeId), 4),
                                     2));
                            // The sell target price is the sell quote minus points times the point
                            // price.
                            String price = NumberUtils.roundHalfUp(NumberUtils.subtractStrings(product.getSell(), NumberUtils.multiplyStrings(stopProfitInput.getText().toString(), product.getPointPrice())), decimalDigits);
                            String text = getString(R.string.s2_489, price, currencySymbol + NumberUtils.formatAmount(profit));
                            priceEditedView.setText(text);
                        }
                    }
                } else {
                    // Switching off clears only the current direction's stored take-profit. The
                    // other side keeps its value, and its tab can turn the switch back on.
                    EventTracker.track(getContext(), "lv_open_tp_open_close");
                    if ("2".equals(tradeDirection)) {
                        buyProfitInput = 0d;
                        buyProfitPrice = "0";
                    } else {
                        limitPriceBuy = "0";
                        sellProfitInput = 0d;
                    }
                    panelView.setVisibility(View.GONE);
                }
            }
        });

        // Mirror of the take-profit switch for the stop loss, with the price offsets in the
        // opposite direction.
        stopLossSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                ClickTracker.trackCheckedChange(buttonView);
                ykSelectView.setVisibility(View.GONE);

                if (isChecked) {
                    // The stop-loss panel appears before the product check.
                    EventTracker.track(getContext(), "lv_open_sl_close_open");
                    //止损设置区域显示出来
                    emptyView.setVisibility(View.VISIBLE);

                    if (product == null) {
                        return;
                    }
                    if (LoginActivity.stopPlType == 1) {
                        if ("2".equals(tradeDirection)) {
                            // For example, buy 1.1000 with 10 default points at 0.0001 seeds
                            // 1.0990.
                            if (NumberUtils.parseDoubleSafe(buyLossPrice) == 0) {
                                // 买入止损价格 = 买价 - 默认止损点值 * 点位价格
                                buyLossPrice = NumberUtils.subtractStrings(product.getBuy(), NumberUtils.multiplyStrings(product.getDefaultStopPlPoint(), product.getPointPrice()));
                            }

                            // With the stop-loss keyboard closed, this setText reaches
                            // validateAmount through the watcher.
                            stopLossInput.setText(NumberUtils.formatLocalized(buyLossPrice));

                            // Points equal (buy minus stop) divided by the point price, with no
                            // decimals. For example, (1.1000 − 1.0990) / 0.0001 gives 10.
                            double withheld = NumberUtils.divideScale(NumberUtils.subtract(NumberUtils.parseDoubleSafe(product.getBuy()),
                                    NumberUtils.parseDoubleSafe(stopLossInput.getText().toString())), NumberUtils.parseDoubleSafe(product.getPointPrice()), 0);

                            product.getDefaultCreateVolume();
                            // Same amount formula as the take-profit: points times volume times
                            // point price, divided by currentTradeId.
                            double profit = NumberUtils.parseDoubleSafe(NumberUtils.formatFixed(NumberUtils.divideScale(NumberUtils.multiply(NumberUtils.multiply(withheld, NumberUtils.parseDoubleSafe(LoginActivity.createType == 1 ?
                                            contractQuantityInput.getText().toString() : NumberUtils.multiplyStrings(contractQuantityInput.getText().toString(), product.getStandardVolume()))),
                                    NumberUtils.parseDoubleSafe(product.getPointPrice())), NumberUtils.parseDoubleSafe(currentTradeId), 4),
                                     2));

                            String text = getString(R.string.s2_488, NumberUtils.formatAmount(withheld), currencySymbol + NumberUtils.formatAmount(profit));
                            deliveryText.setText(text);
                        } else {
                            // The sell side seeds the sell quote plus the default points times the
                            // point price.
                            if (NumberUtils.parseDoubleSafe(priceCache) == 0) {
                                // 卖出止损价格 = 卖价 + 默认止损点值 * 点位价格
                                priceCache = NumberUtils.addStrings(product.getSell(), NumberUtils.multiplyStrings(product.getDefaultStopPlPoint(), product.getPointPrice()));
                            }

                            stopLossInput.setText(NumberUtils.formatLocalized(priceCache));

                            // Sell stop points equal (stop minus sell) divided by the point price.
                            double withheld = NumberUtils.divideScale(NumberUtils.subtract(NumberUtils.parseDoubleSafe(stopLossInput.getText().toString()),
                                    NumberUtils.parseDoubleSafe(product.getSell())), NumberUtils.parseDoubleSafe(product.getPointPrice()), 0);

                            product.getDefaultCreateVolume();
                            double profit = NumberUtils.parseDoubleSafe(NumberUtils.formatFixed(NumberUtils.divideScale(NumberUtils.multiply(NumberUtils.multiply(withheld, NumberUtils.parseDoubleSafe(LoginActivity.createType == 1 ?
                                            contractQuantityInput.getText().toString() : NumberUtils.multiplyStrings(contractQuantityInput.getText().toString(), product.getStandardVolume()))),
                                    NumberUtils.parseDoubleSafe(product.getPointPrice())), NumberUtils.parseDoubleSafe(currentTradeId), 4),
                                     2));

                            String text = getString(R.string.s2_488, NumberUtils.formatAmount(withheld), currencySymbol + NumberUtils.formatAmount(profit));
                            deliveryText.setText(text);
                        }

                    } else if (LoginActivity.stopPlType == 2) {    //点数
                        if ("2".equals(tradeDirection)) {
                            if (buyLossInput == 0) {
                                buyLossInput = NumberUtils.parseDoubleSafe(product.getDefaultStopPlPoint());
                            }

                            // Point mode writes the stored or default point count into the field.
                            stopLossInput.setText(NumberUtils.formatAmount(buyLossInput));

                            // The shown stop price is the buy quote minus points times the point
                            // price. A negative result is shown as "0"; for example, 20000 points
                            // at 0.0001 from 1.1000 gives −0.9, shown as 0.
                            String price = NumberUtils.roundHalfUp(NumberUtils.subtractStrings(product.getBuy(), NumberUtils.multiplyStrings(stopLossInput.getText().toString(), product.getPointPrice())), decimalDigits);

                            if (NumberUtils.parseDoubleSafe(price) < 0) {
                                price = "0";
                            }

                            // The amount is points times maxPriceText divided by currentTradeId,
                            // rounded as for the take-profit.
                            double profit = NumberUtils.parseDoubleSafe(NumberUtils.formatFixed(NumberUtils.divideScale(NumberUtils.multiply(NumberUtils.parseDoubleSafe(stopLossInput.getText().toString()),
                                            NumberUtils.parseDoubleSafe(maxPriceText)),
                                    NumberUtils.parseDoubleSafe(currentTradeId), 4),
                                     2));

                            String text = getString(R.string.s2_490, price, currencySymbol + NumberUtils.formatAmount(profit));
                            deliveryText.setText(text);
                        } else {
                            if (clampedBuyPrice == 0) {
                                clampedBuyPrice = NumberUtils.parseDoubleSafe(product.getDefaultStopPlPoint());
                            }

                            stopLossInput.setText(NumberUtils.formatAmount(clampedBuyPrice));

                            // The sell stop price is the sell quote plus points times the point
                            // price, with the same floor at "0".
                            String price = NumberUtils.roundHalfUp(NumberUtils.addStrings(product.getSell(), NumberUtils.multiplyStrings(stopLossInput.getText().toString(), product.getPointPrice())), decimalDigits);

                            if (NumberUtils.parseDoubleSafe(price) < 0) {
                                price = "0";
                            }

                            double profit = NumberUtils.parseDoubleSafe(NumberUtils.formatFixed(NumberUtils.divideScale(NumberUtils.multiply(NumberUtils.parseDoubleSafe(stopLossInput.getText().toString()),
                                            NumberUtils.parseDoubleSafe(maxPriceText)),
                                    NumberUtils.parseDoubleSafe(currentTradeId), 4),
                                     2));

                            String text = getString(R.string.s2_490, price, currencySymbol + NumberUtils.formatAmount(profit));
                            deliveryText.setText(text);
                        }

                    }
                } else {
                    // Switching off clears the current direction's stored stop loss before hiding
                    // the panel.
                    if ("2".equals(tradeDirection)) {
                        buyLossInput = 0d;
                        buyLossPrice = "0";
                    } else {
                        clampedBuyPrice = 0d;
                        priceCache = "0";
                    }

                    EventTracker.track(getContext(), "lv_open_sl_open_close");
                    emptyView.setVisibility(View.GONE);
                }
            }
        });


        // Tapping confirm sends the order, except during guide steps.
        confirmButton.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                // The leverage list closes before anything else happens.
                ykSelectView.setVisibility(View.GONE);
                EventTracker.track(getActivity(), "lv_open_tpsl_confirm_click");

                // During guide steps 4 and 14 no order is sent. The guide moves on to its step 8,
                // and the posted ResumeEvent makes this fragment remove itself through its own
                // handler.
                if (OptionTradeGuide.currentStep == 4) {  // 开仓引导
                    OptionTradeGuide.showStep8((BaseActivity) getActivity(), (ViewGroup) getActivity().findViewById(R.id.rel_optiontrade_guide));
                    EventBus.getDefault().post(new ResumeEvent());
                } else if (OptionTradeGuide.currentStep == 14) {
                    OptionTradeGuide.showNewestStep8((BaseActivity) getActivity(), (ViewGroup) getActivity().findViewById(R.id.rel_optiontrade_guide));
                    EventBus.getDefault().post(new ResumeEvent());
                } else {
                    // buyLayout is selected for direction "2". Type 2 prices the order at the buy
                    // quote label and type 1 at the sell quote label.
                    if (buyLayout.isSelected()) {
                        submitOrder(2);
                    } else {
                        submitOrder(1);
                    }
                }
            }
        });
    }

    /**
     * Must run before initListeners and initViewModel, which use these views. Several field names
     * differ from their ids (expiryText is tv_lever, buyTab is rl_leverage_sell, infoText is
     * tv_stop_loss_desc), so trace controls by id.
     */
    private void bindViews(View view){
        buyPanel = view.findViewById(R.id.ll_left);
        dismissOverlay = view.findViewById(R.id.ll_right);
        buyGiftPack = view.findViewById(R.id.ll_top_keyboard);
        amountKeyboard = view.findViewById(R.id.top_keyboard_view);
        buyCloseIcon = view.findViewById(R.id.iv_top_keyboard_close);
        middlePanel = view.findViewById(R.id.ll_stop_profit_keyboard);
        sellKeyboard = view.findViewById(R.id.stop_profit_keyboard_view);
        sellCloseIcon = view.findViewById(R.id.iv_stop_profit_keyboard_close);
        bottomPanel = view.findViewById(R.id.ll_stop_loss_keyboard);
        modifyKeyboard = view.findViewById(R.id.stop_loss_keyboard_view);
        cancelIcon = view.findViewById(R.id.iv_stop_loss_keyboard_close);

        scrollView = view.findViewById(R.id.scrollview);
        ykSelectView = view.findViewById(R.id.ykSelectView);
        titleText = view.findViewById(R.id.tv_title);
        accountTypeText = view.findViewById(R.id.tv_account_type);
        accountTipsIcon = view.findViewById(R.id.iv_account_type_tips);
        priceText = view.findViewById(R.id.tv_free_margin);
        closeIcon = view.findViewById(R.id.iv_close);
        checkHintText = view.findViewById(R.id.tv_top_deposit);
        anchorTextView = view.findViewById(R.id.tv_contact_volume);
        contractReduceIcon = view.findViewById(R.id.iv_contact_volume_reduce);
        contractQuantityInput = view.findViewById(R.id.et_contract_quantity);
        buyArrow = view.findViewById(R.id.iv_contact_volume_add);
        marginText = view.findViewById(R.id.tv_min_unit);
        balanceText = view.findViewById(R.id.tv_contact_volume_error);
        feeText = view.findViewById(R.id.tv_leverage_text);
        expiryText = view.findViewById(R.id.tv_lever);
        costText = view.findViewById(R.id.tv_need_margin);
        commissionText = view.findViewById(R.id.tv_commission);
        openInterestText = view.findViewById(R.id.tv_stop_profit_title);
        stopProfitSwitch = view.findViewById(R.id.switch_stop_profit);
        panelView = view.findViewById(R.id.ll_stop_profit);
        refreshIcon = view.findViewById(R.id.iv_stop_profit_reduce);
        stopProfitInput = view.findViewById(R.id.et_stop_profit);
        stopProfitAddIcon = view.findViewById(R.id.iv_stop_profit_add);
        priceEditedView = view.findViewById(R.id.tv_stop_profit_desc);
        priceEditingView = view.findViewById(R.id.tv_stop_profit_error);
        limitText = view.findViewById(R.id.tv_stop_loss_title);
        stopLossSwitch = view.findViewById(R.id.switch_stop_loss);
        emptyView = view.findViewById(R.id.ll_stop_loss);
        helpIcon = view.findViewById(R.id.iv_stop_loss_reduce);
        stopLossInput = view.findViewById(R.id.et_stop_loss);
        infoIcon = view.findViewById(R.id.iv_stop_loss_add);
        infoText = view.findViewById(R.id.tv_stop_loss_desc);
        deliveryText = view.findViewById(R.id.tv_stop_loss_error);
        headerView = view.findViewById(R.id.view_stop_profit);
        bottomAnchorView = view.findViewById(R.id.view_stop_loss);
        buyLayout = view.findViewById(R.id.rl_leverage_buy);
        buyText = view.findViewById(R.id.tv_buy);
        askPriceText = view.findViewById(R.id.tv_price_buy);
        buyArrow2 = view.findViewById(R.id.iv_select_buy);
        buyTab = view.findViewById(R.id.rl_leverage_sell);
        sellText = view.findViewById(R.id.tv_sell);
        sellPriceText = view.findViewById(R.id.tv_price_sell);
        sellArrow = view.findViewById(R.id.iv_select_sell);
        confirmButton = view.findViewById(R.id.tv_create_order);
    }


    /**
     * The currency rate becomes currentTradeId, the divisor for all amounts, and only then are the
     * stop switches enabled. A null response or null data changes nothing.
     */
    private void onTradeIdLoaded(HttpResponse response) {
        if (response != null && response.getData() != null) {
            currentTradeId = ((CurrencyRate) response.getData()).getCurrencyRate();
            stopProfitSwitch.setEnabled(true);
            stopLossSwitch.setEnabled(true);
        }
    }

    /**
     * Dismisses the loading dialog from submitOrder first, whatever the outcome.
     */
    private void handleOpenOrderResult(final HttpResponse response) {
        tradeActivity.dismissLoading();
        // Success requires both the success flag and order data. Any other reply goes to the error
        // chain below.
        if (response.isSuccess() && response.getData() != null) {
            OptionOrder2 createOrderData = (OptionOrder2) response.getData();
            // 开仓成功后显示成功view
            Fragment fragment = tradeActivity.getSupportFragmentManager().findFragmentByTag("leverage");
            // When the trade fragment tagged "leverage" is present, its success card shows a copy
            // of the order and scales up from half size over 200 ms, pivoting on its top-left
            // corner.
            if (fragment instanceof LeverageTradeFragment) {
                // The order copy takes its contract from this fragment's product. Its remaining
                // fields come from the server reply.
                OptionOrder2 leverageOrder = new OptionOrder2();
                leverageOrder.setContract(product.getContract());
                leverageOrder.setContactVolume(createOrderData.getContactVolume());
                leverageOrder.setUnit(createOrderData.getUnit());
                leverageOrder.setLots(createOrderData.getLots());
                leverageOrder.setCreatePrice(createOrderData.getCreatePrice());
                leverageOrder.setBuyType(createOrderData.getType());
                leverageOrder.setCreateType(createOrderData.getCreateType());
                LeverageTradeFragment watchTrade = (LeverageTradeFragment) fragment;
                watchTrade.createSuccView.setVisibility(View.VISIBLE);
                Animation scaleAnimation = new ScaleAnimation(0.5f, 1.0f, 0.5f, 1.0f, Animation.ABSOLUTE, 0, Animation.ABSOLUTE, 0);
                scaleAnimation.setDuration(200);
                watchTrade.createSuccView.startAnimation(scaleAnimation);
                watchTrade.createSuccView.bindOrder(leverageOrder, true);
            }

            // The order's buy money is stored application-wide before this fragment goes away.
            MyApplication.getInstance().setBuyMoney(createOrderData.getBuyMoney());
            // 首次交易-判断是真实还是模拟
            if (createOrderData.getIsTest() == 9 || createOrderData.getIsTest() == 0) {
                // The activity's finger-guide flag is cleared for isTest values 9 and 0 only.
                tradeActivity.fingerGuideShown = false;
            }

            // The fragment removes itself before the refresh events are posted.
            // commitAllowingStateLoss lets the removal go through even after the activity saved
            // its state.
            tradeActivity.getSupportFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();

            // 开仓成功后刷新持仓界面
            EventBus.getDefault().post(new LeverageHoldEvent(true, null));
            EventBus.getDefault().post(new ResumeEvent());
            // The activity is asked to refresh for its current account type.
            tradeActivity.submitBuyOrder(tradeActivity.accountType);
            if (OptionTradeGuide.currentStep == 4) {
                // In guide step 4, the guide moves on to step 8 after a real order.
                OptionTradeGuide.showStep8(tradeActivity, (ViewGroup) getActivity().findViewById(R.id.rel_optiontrade_guide));
            }
            EventTracker.track(getActivity(), "open_table_leverage_trade");

            // When the reply flags it, a dialog offers the push settings screen. Both buttons and
            // the display are tracked.
            if (createOrderData.isPushMsgFlag()) {
                Activity context = getActivity();
                DialogHelper.INSTANCE.showConfirmDialog(context, getString(R.string.s8_184)
                        , getString(R.string.s8_170), getString(R.string.s2_92), new DialogToastUtils.DialogResultCallback() {
                            @Override
                            public void onConfirm(Object obj) {
                                EventTracker.track(context, "push_close_popup_open");
                                OpenActivityUtil.openPath(context, "pushSetting");
                            }

                            @Override
                            public void onCancel() {
                                EventTracker.track(context, "push_close_popup_cancel");
                            }
                        });
                EventTracker.track(context, "push_close_popup_show");
            }

            // 每日首次开仓展示banner，模拟交易不弹
            if (!TimeUtils.isToday(SpUtils.getString(tradeActivity, "KEY_EVERYDAY_FRIST_OPEN_ORDER" + UserDao.getCurrentUserId()))
                    && createOrderData.getIsTest() != 2) {
                // Shown at most once per day for each user. The stored date is compared with today
                // and then overwritten with today's date. Orders with isTest 2 skip it.
                tradeActivity.tradeViewModel.loadBroadcastTip(2);
                SpUtils.putString(tradeActivity, "KEY_EVERYDAY_FRIST_OPEN_ORDER" + UserDao.getCurrentUserId()
                        , TimeUtils.formatDate(new Date()));
            }

            // The analysis switcher reloads trade data after each successful order.
            tradeActivity.analysisSwitcher.loadTradeData();


        } else {
            // ApiRequestHelper.handleErrorResult gets the first chance. The codes below are
            // handled only when it returns false.
            if (!ApiRequestHelper.handleErrorResult(getActivity() ,response.getErrorCode(), response.getErrorInfo())) {
                // These two codes branch on the account type: 0 shows a recharge dialog (built
                // from server JSON when present), 2 offers a demo top-up, 9 a credit dialog, and
                // any other type a toast.
                if ("30018".equals(response.getErrorCode()) || "30026".equals(response.getErrorCode())) {
                    OptionTradeMainEChatAct eChatAct = tradeActivity;
                    int tradeType = eChatAct.accountType;
                    if (tradeType == 0) {
                        OptionOrder2 data = (OptionOrder2) response.getData();
                        if (data != null && !StringUtils.isEmpty(data.getMoneyNotEnoughJson())) {
                            // The server's JSON is parsed into a RechargeGift for the
                            // InsufficientBalanceDialog.
                            RechargeGift gift = new Gson().fromJson(data.getMoneyNotEnoughJson(), RechargeGift.class);
                            InsufficientBalanceDialog rechargeDialog = new InsufficientBalanceDialog(tradeActivity, gift, true, "");
                            rechargeDialog.show();
                        } else {
                            DialogToastUtils.showNewStyleConfirmDialog(getActivity(),
                                    getString(R.string.s2_156), getString(R.string.s2_157), getString(R.string.s4_41), getString(R.string.s3_2),
                                    new DialogToastUtils.DialogResultCallback() {
                                        @Override
                                        public void onConfirm(Object obj) {
                                            // Guarded because the dialog can outlive the host. The
                                            // panel is hidden and the fragment removed before
                                            // recharge starts.
                                            if (getActivity() != null) {
                                                Fragment fragment = getActivity().getSupportFragmentManager().findFragmentByTag("leverage");
                                                if (fragment instanceof LeverageTradeFragment) {
                                                    LeverageTradeFragment watchTrade = (LeverageTradeFragment) fragment;
                                                    watchTrade.setRightPanelVisible(false, 0);
                                                }
                                                getActivity().getSupportFragmentManager().beginTransaction().remove(LeverageOrderFragment.this).commitAllowingStateLoss();
                                            }
                                            // When the activity's tabs include "rechargeTab", the
                                            // in-app tab is opened through OptionTradeEvent2(21)
                                            // with depositSource set. Otherwise CashInNewAct
                                            // starts directly. Both paths choose the source from
                                            // useLeverageInsufficientSource.
                                            if (tradeActivity != null && tradeActivity.tabConfig != null && tradeActivity.tabConfig.getTabs().contains("rechargeTab")) {
                                                if (tradeActivity.useLeverageInsufficientSource) {
                                                    tradeActivity.depositSource = CashInNewAct.SOURCE_LEVERAGE_INSUFFICIENT;
                                                } else {
                                                    tradeActivity.depositSource = CashInNewAct.SOURCE_LEVERAGE_INSUFFICIENT_FUND;
                                                }
                                                OptionTradeEvent2 refreshEvent = new OptionTradeEvent2(21);
                                                EventBus.getDefault().post(refreshEvent);
                                            } else {
                                                if (tradeActivity.useLeverageInsufficientSource) {
                                                    CashInNewAct.start(getActivity(), CashInNewAct.SOURCE_LEVERAGE_INSUFFICIENT);
                                                } else {
                                                    CashInNewAct.start(getActivity(), CashInNewAct.SOURCE_LEVERAGE_INSUFFICIENT_FUND);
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
                    } else if (tradeType == 2) {
                        DialogToastUtils.showNewStyleConfirmDialog(getActivity(),
                                getString(R.string.s2_238), getString(R.string.s2_239), getString(R.string.s4_41), getString(R.string.s2_237),
                                new DialogToastUtils.DialogResultCallback() {
                                    @Override
                                    public void onConfirm(Object obj) {
                                        // Confirming closes the order panel and opens the demo
                                        // top-up screen.
                                        Fragment fragment = getActivity().getSupportFragmentManager().findFragmentByTag("leverage");
                                        if (fragment instanceof LeverageTradeFragment) {
                                            LeverageTradeFragment watchTrade = (LeverageTradeFragment) fragment;
                                            watchTrade.setRightPanelVisible(false, 0);
                                        }
                                        getActivity().getSupportFragmentManager().beginTransaction().remove(LeverageOrderFragment.this).commitAllowingStateLoss();
                                        AddSimulationAmountAct.start(getActivity());
                                        EventTracker.track(getActivity(), "topup_underfunded_dialog_demo_leverage");
                                    }

                                    @Override
                                    public void onCancel() {
                                        EventTracker.track(getActivity(), "later_low_equity_demo_trade");
                                    }
                                }).show();
                    } else if (tradeType == 9) {
                        // The activity's rewardStatus decides which texts are shown. A missing
                        // status or empty protocol takes the first pair, and a protocol takes the
                        // second.
                        final EwalletJumpInfo currencyRates = eChatAct.optionTradeEventBus.rewardStatus;
                        String tips = getString(R.string.s2_375);
                        String subTips = getString(R.string.s2_501);
                        if (currencyRates != null) {
                            if (StringUtils.isEmpty(currencyRates.getProtocol())) {// 无入口
                                tips = getString(R.string.s2_375);
                                subTips = getString(R.string.s2_501);
                                EventTracker.track(getActivity(), "lv_credit_no_popup_show");
                            } else {
                                tips = getString(R.string.s2_429);
                                subTips = getString(R.string.s2_372);
                                EventTracker.track(getActivity(), "lv_credit_earn_popup_show");
                            }
                        } else {
                            EventTracker.track(getActivity(), "lv_credit_no_popup_show");
                        }
                        DialogToastUtils.showNewStyleConfirmDialog(getActivity(),
                                getString(R.string.s2_371), tips, getString(R.string.s2_92), subTips,
                                new DialogToastUtils.DialogResultCallback() {
                                    @Override
                                    public void onConfirm(Object obj) {
                                        Fragment fragment = getActivity().getSupportFragmentManager().findFragmentByTag("leverage");
                                        if (fragment instanceof LeverageTradeFragment) {
                                            LeverageTradeFragment watchTrade = (LeverageTradeFragment) fragment;
                                            watchTrade.setRightPanelVisible(false, 0);
                                        }
                                        getActivity().getSupportFragmentManager().beginTransaction().remove(LeverageOrderFragment.this).commitAllowingStateLoss();
                                        // On confirm, an empty or missing protocol switches to
                                        // account type 0 with a toast. Otherwise the protocol path
                                        // is opened.
                                        if (tradeActivity.optionTradeEventBus.rewardStatus != null) {
                                            if (StringUtils.isEmpty(tradeActivity.optionTradeEventBus.rewardStatus.getProtocol())) {
                                                tradeActivity.switchAccountType(0);
                                                tradeActivity.showToast(getString(R.string.s2_142));
                                                EventTracker.track(getActivity(), "lv_credit_no_popup_trade");
                                            } else {
                                                EventTracker.track(getActivity(), "lv_credit_earn_popup_earn");
                                                OpenActivityUtil.openPath(tradeActivity, tradeActivity.optionTradeEventBus.rewardStatus.getProtocol());
                                            }
                                        } else {
                                            tradeActivity.switchAccountType(0);
                                            tradeActivity.showToast(getString(R.string.s2_142));
                                            EventTracker.track(getActivity(), "lv_credit_no_popup_trade");
                                        }

                                    }

                                    @Override
                                    public void onCancel() {
                                        // Cancel only tracks which variant of the dialog was
                                        // dismissed.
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
                } else if ("31000".equals(response.getErrorCode()) || "31001".equals(response.getErrorCode())
                        || "31002".equals(response.getErrorCode()) || "31003".equals(response.getErrorCode())) {
                    // Each of these four codes opens a different profile screen from the dialog's
                    // confirm button. Cancel does nothing.
                    DialogToastUtils.showAuthGuideDialogSimple(getActivity(), response.getErrorInfo(), getString(R.string.s5_73), new DialogToastUtils.DialogResultCallback() {
                        @Override
                        public void onConfirm(Object obj) {
                            if ("31000".equals(response.getErrorCode())) {
                                FVPorFirstAct.start(getActivity());
                            } else if ("31001".equals(response.getErrorCode())) {
                                FvProfileReviewAct.start(getActivity(), ProfileReviewType.STATUS_2);
                            } else if ("31002".equals(response.getErrorCode())) {
                                FVPoiFirstAct.start(getActivity());
                            } else if ("31003".equals(response.getErrorCode())) {
                                FvProfileReviewAct.start(getActivity(), ProfileReviewType.STATUS_1);
                            }
                        }

                        @Override
                        public void onCancel() {

                        }
                    }).show();
                } else if ("50054".equals(response.getErrorCode())) {
                    // This code offers the support chat from its dialog, and each outcome is
                    // tracked.
                    EventTracker.track(getContext(), "trade_id_limit_popup_show");
                    DialogToastUtils.showAuthGuideDialog(getActivity(), response.getErrorInfo(), getString(R.string.s2_158),
                            getString(R.string.s4_41), new DialogToastUtils.DialogResultCallback() {
                                @Override
                                public void onConfirm(Object obj) {
                                    EChatOnlineHelper.getInstance().openChatFromLogin((BaseActivity) getActivity());
                                    EventTracker.track(getContext(), "trade_id_limit_popup_spt");
                                }

                                @Override
                                public void onCancel() {
                                    EventTracker.track(getContext(), "trade_id_limit_popup_later");
                                }
                            }).show();
                } else if ("10071".equals(response.getErrorCode())) {
                    // This code also offers the chat, without tracking.
                    DialogToastUtils.showAuthGuideDialogSimple(getActivity(), response.getErrorInfo(),
                            getString(R.string.s2_158), new DialogToastUtils.DialogResultCallback() {
                                @Override
                                public void onConfirm(Object obj) {
                                    EChatOnlineHelper.getInstance().openChatFromLogin((BaseActivity) getActivity());
                                }

                                @Override
                                public void onCancel() {

                                }
                            }).show();
                } else if ("20008".equals(response.getErrorCode())) {
                    // This code only shows the server's message.
                    showToast(response.getErrorInfo());
                } else {
                    // Any other code shows the server's message; code 40008 is tracked first.
                    if ("40008".equals(response.getErrorCode())) {
                        EventTracker.track(getContext(), "lv_first_credit_popup_ok");
                    }
                    showToast(response.getErrorInfo());
                }
            }
        }
    }


    /**
     * Handles margin data, which the ResultEvent handler requests. Both free margins are stored.
     * accountType 0 shows the real one, 9 leaves the amount text unchanged and shows the tips
     * icon, and any other type shows the demo one in white.
     */
    private void applyTradeSummary(HttpResponse result) {
        if (result.isSuccess() && result.getData() != null) {
            FreeMarginInfo freeMarginInfo = (FreeMarginInfo) result.getData();
            realFreeMargin = NumberUtils2.parseDouble(freeMarginInfo.getRealFreeMargin(), 0.0);
            fundsValue = NumberUtils2.parseDouble(freeMarginInfo.getDemoFreeMargin(), 0.0);
            if (tradeActivity.accountType == 0) {
                priceText.setText(NumberUtils.formatLocalized(NumberUtils.formatPlain(realFreeMargin)));
                accountTypeText.setText("(" + getString(R.string.s2_21) + ")");
                accountTipsIcon.setVisibility(View.GONE);
                priceText.setTextColor(getResources().getColor(R.color.color_00be7c));
                checkHintText.setVisibility(View.VISIBLE);
            } else if (tradeActivity.accountType == 9) {
                accountTypeText.setText("(" + getString(R.string.s10_46) + ")");
                accountTipsIcon.setVisibility(View.VISIBLE);
                EventTracker.track(tradeActivity, "lv_open_credit_q_show_new");
                checkHintText.setVisibility(View.GONE);
                priceText.setTextColor(getResources().getColor(R.color.color_00be7c));
            } else {
                priceText.setText(NumberUtils.formatLocalized(NumberUtils.formatPlain(fundsValue)));
                accountTypeText.setText("(" + getString(R.string.s2_22) + ")");
                accountTipsIcon.setVisibility(View.GONE);
                priceText.setTextColor(getResources().getColor(R.color.white));
                checkHintText.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Handles the credit limit result. canUseAmt replaces availableBalance and the shown amount; a
     * failed or empty reply leaves both unchanged.
     */
    private void applyAvailableBalance(HttpResponse result) {

        if (result.isSuccess() && result.getData() != null) {
            availableBalance = NumberUtils2.parseDouble(((AmountInfo) result.getData()).getCanUseAmt(), 0.0);
            priceText.setText(NumberUtils.formatLocalized(NumberUtils.formatPlain(availableBalance)));
        }
    }

    // 通过反射关闭输入框的插入和选择控制器
    private void disableTextControllers(EditText editText) {
        // Reads TextView's private mEditor and switches off its insertion and selection
        // controllers through reflection. Any exception, such as a missing field, is caught and
        // printed, and the controllers stay as they were.
        try {
            Field mEditorField = TextView.class.getDeclaredField("mEditor");
            mEditorField.setAccessible(true);
            Object mEditor = mEditorField.get(editText);

            Field mInsertionControllerEnabledField = Class.forName("android.widget.Editor").getDeclaredField("mInsertionControllerEnabled");
            mInsertionControllerEnabledField.setAccessible(true);

            mInsertionControllerEnabledField.set(mEditor, false);


            Field mSelectionControllerEnabledField = Class.forName("android.widget.Editor").getDeclaredField("mSelectionControllerEnabled");
            mSelectionControllerEnabledField.setAccessible(true);
            mSelectionControllerEnabledField.set(mEditor, false);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Rewrites the quantity into a valid value and returns true when it changed the text. Order of
     * checks: empty or malformed shape, below minimum, above the credit maximum (account type 9),
     * above maximum, off the step grid, trailing zero. It then refreshes contractSize. With no
     * product it returns true and does nothing.
     */
    public boolean validateVolume(String result) {
        boolean modified = false;
        if (product == null) {
            return true;
        }

        if (LoginActivity.createType == 1) {
            if (StringUtils.isEmpty(result)) {
                contractQuantityInput.setText(product.getDefaultCreateVolume());
                modified = true;
            } else if ("0.".equals(result) || result.endsWith(".") || result.startsWith("00") || (result.startsWith("0") && !result.startsWith("0."))) {
                contractQuantityInput.setText(product.getDefaultCreateVolume());
                modified = true;
            } else if (NumberUtils.parseDoubleSafe(result) < NumberUtils.parseDoubleSafe(product.getMinCreateVolume())) {
                contractQuantityInput.setText(product.getMinCreateVolume());
                modified = true;
            } else if (tradeActivity.accountType == 9 && NumberUtils.parseDoubleSafe(result) > NumberUtils.parseDoubleSafe(product.getCreditMaxCreateVolume())) {
                contractQuantityInput.setText(product.getCreditMaxCreateVolume());
                modified = true;
            } else if (NumberUtils.parseDoubleSafe(result) > NumberUtils.parseDoubleSafe(product.getMaxCreateVolume())) {
                contractQuantityInput.setText(product.getMaxCreateVolume());
                modified = true;
            } else if (!isWholeMultiple(NumberUtils.parseDoubleSafe(NumberUtils.subtractStrings(result,product.getMinCreateVolume())), NumberUtils.parseDoubleSafe(product.getFixedVolume()))) {
                double minCreateVolume = NumberUtils.parseDoubleSafe(NumberUtils.subtractStrings(result,product.getMinCreateVolume())) % NumberUtils.parseDoubleSafe(product.getFixedVolume());
                double i = NumberUtils.subtract(NumberUtils.parseDoubleSafe(result), minCreateVolume);
                if (NumberUtils.subtract(NumberUtils.add(i, NumberUtils.parseDoubleSafe(product.getFixedVolume())), NumberUtils.parseDoubleSafe(result)) <= minCreateVolume) {
                    contractQuantityInput.setText(NumberUtils.formatPlain(NumberUtils.add(i, NumberUtils.parseDoubleSafe(product.getFixedVolume()))));
                } else {
                    // The lower grid value is kept at or above the minimum.
                    if (i < NumberUtils.parseDoubleSafe(product.getMinCreateVolume())) {
                        i = NumberUtils.parseDoubleSafe(product.getMinCreateVolume());
                    }
                    contractQuantityInput.setText(NumberUtils.formatPlain(i));
                }
                modified = true;
            } else if (result.contains(".") && result.endsWith("0")) {
                if (NumberUtils.isNumeric(result)) {
                    contractQuantityInput.setText(NumberUtils.stripTrailingZeros(result));
                } else {
                    contractQuantityInput.setText(product.getDefaultCreateVolume());

                }
                modified = true;
            }
        } else if (LoginActivity.createType == 2) {
            if (StringUtils.isEmpty(result)) {
                contractQuantityInput.setText(product.getDefaultCreateNumber());
                modified = true;
            } else if ("0.".equals(result) || result.endsWith(".") || result.startsWith("00") || (result.startsWith("0") && !result.startsWith("0."))) {
                contractQuantityInput.setText(product.getDefaultCreateNumber());
                modified = true;
            } else if (NumberUtils.parseDoubleSafe(result) < NumberUtils.parseDoubleSafe(product.getMinCreateNumber())) {
                contractQuantityInput.setText(product.getMinCreateNumber());
                modified = true;
            } else if (tradeActivity.accountType == 9 && NumberUtils.parseDoubleSafe(result) > NumberUtils.parseDoubleSafe(product.getCreditMaxCreateNumber())) {
                contractQuantityInput.setText(product.getCreditMaxCreateNumber());
                modified = true;
            } else if (NumberUtils.parseDoubleSafe(result) > NumberUtils.parseDoubleSafe(product.getMaxCreateNumber())) {
                contractQuantityInput.setText(product.getMaxCreateNumber());
                modified = true;
            } else if (!isWholeMultiple(NumberUtils.parseDoubleSafe(NumberUtils.subtractStrings(result,product.getMinCreateNumber())), NumberUtils.parseDoubleSafe(product.getFixedNumber()))) {
                double minCreateVolume = NumberUtils.parseDoubleSafe(NumberUtils.subtractStrings(result,product.getMinCreateNumber())) % NumberUtils.parseDoubleSafe(product.getFixedNumber());
                double i = NumberUtils.subtract(NumberUtils.parseDoubleSafe(result), minCreateVolume);
                if (NumberUtils.subtract(NumberUtils.add(i, NumberUtils.parseDoubleSafe(product.getFixedNumber())), NumberUtils.parseDoubleSafe(result)) <= minCreateVolume) {
                    contractQuantityInput.setText(NumberUtils.formatPlain(NumberUtils.add(i, NumberUtils.parseDoubleSafe(product.getFixedNumber()))));
                } else {
                    if (i < NumberUtils.parseDoubleSafe(product.getMinCreateNumber())) {
                        i = NumberUtils.parseDoubleSafe(product.getMinCreateNumber());
                    }
                    contractQuantityInput.setText(NumberUtils.formatPlain(i));
                }
                modified = true;
            } else if (result.contains(".") && result.endsWith("0")) {
                if (NumberUtils.isNumeric(result)) {
                    contractQuantityInput.setText(NumberUtils.stripTrailingZeros(result));
                } else {
                    contractQuantityInput.setText(product.getDefaultCreateNumber());
                    modified = true;
                }
            }
        }
        // After any rewrite, the cursor moves to the end so the next key appends.
        if (modified) {
            contractQuantityInput.setSelection(contractQuantityInput.getText().toString().length());
        }

        // Recomputed from the final text: for example, a point price of 0.0001 times volume 1000
        // gives 0.1.
        if (LoginActivity.createType == 1) {
            contractSize = NumberUtils.multiplyStrings(product.getPointPrice(), contractQuantityInput.getText().toString());
            marginText.setText(getString(R.string.s2_474, NumberUtils.formatLocalized(contractSize) + product.getProductCurrency()));
        } else if (LoginActivity.createType == 2) {
            contractSize = NumberUtils.multiplyStrings(product.getPointPrice(), NumberUtils.multiplyStrings(contractQuantityInput.getText().toString(),product.getStandardVolume()));
            marginText.setText(getString(R.string.s2_474, NumberUtils.formatLocalized(contractSize) + product.getProductCurrency()));
        }
        // Any volume error is cleared and the required-amount line shown again.
        balanceText.setVisibility(View.GONE);
        marginText.setVisibility(View.VISIBLE);
        return modified;
    }

    /**
     * Clamps the stop-loss text into the bounds from validateStopLevels and returns true when it
     * rewrote the text. Called when the stop-loss keyboard is closed, and by the +/- buttons while
     * deliveryText is visible. With no product it returns true.
     */
    public boolean validateAmount(String result) {
        if (product == null) {
            return true;
        }
        boolean modified = false;
        if (LoginActivity.stopPlType == 1) {
            // Buy, price mode: below the floor (buySlMax) or above the ceiling (buySlMin) is
            // replaced by that bound. For example, a ceiling of 1.099 and input 1.2 give "1.099".
            if ("2".equals(tradeDirection)) {
                if ( NumberUtils.parseDoubleSafe(result) < buySlMax) {
                    buyLossPrice = "" + buySlMax;
                    modified = true;
                } else if ( NumberUtils.parseDoubleSafe(result) > buySlMin) {
                    buyLossPrice = "" + buySlMin;
                    modified = true;
                }
                if (modified) {
                    // This setText runs the stop-loss watcher again; with the keyboard closed it
                    // calls back here and finds the value in range.
                    stopLossInput.setText(NumberUtils.stripTrailingZeros(buyLossPrice));
                }
            } else {
                // Sell, price mode: liquidationPrice is the floor and frozenBalance the ceiling,
                // both from sellLossMinPrice and sellLossMaxPrice.
                if ( NumberUtils.parseDoubleSafe(result) < liquidationPrice) {
                    priceCache = "" + liquidationPrice;
                    modified = true;
                } else if ( NumberUtils.parseDoubleSafe(result) > frozenBalance) {
                    priceCache = "" + frozenBalance;
                    modified = true;
                }
                if (modified) {
                    stopLossInput.setText(NumberUtils.stripTrailingZeros(priceCache));
                }
            }
        } else {
            if ("2".equals(tradeDirection)) {
                // Buy, point mode: minimum points, maximum points, then the buy quote in points as
                // a last cap.
                if ( NumberUtils.parseDoubleSafe(result) < buySlPoints) {
                    buyLossInput = buySlPoints;
                    modified = true;
                } else if ( NumberUtils.parseDoubleSafe(result) > buySlPointsWide) {
                    buyLossInput = buySlPointsWide;
                    modified = true;
                } else if (NumberUtils.parseDoubleSafe(result) > NumberUtils.parseDoubleSafe(buyPriceText)) {
                    buyLossInput = NumberUtils.parseDoubleSafe(buyPriceText);
                    modified = true;
                }
                if (modified) {
                    stopLossInput.setText(NumberUtils.formatPlain(buyLossInput));
                }
            } else {
                // Sell, point mode: sellSlPointsMin is the floor and closePriceValue the ceiling.
                if ( NumberUtils.parseDoubleSafe(result) < sellSlPointsMin) {
                    clampedBuyPrice = sellSlPointsMin;
                    modified = true;
                } else if ( NumberUtils.parseDoubleSafe(result) > closePriceValue) {
                    clampedBuyPrice = closePriceValue;
                    modified = true;
                }
                if (modified) {
                    stopLossInput.setText(NumberUtils.formatPlain(clampedBuyPrice));
                }
            }
        }

        // The cursor moves to the end only when the text was rewritten.
        if (modified) {
            stopLossInput.setSelection(stopLossInput.getText().toString().length());
        }
        // The stop-loss tip view is hidden and the description view shown after clamping.
        deliveryText.setVisibility(View.GONE);
        infoText.setVisibility(View.VISIBLE);
        return modified;
    }

    /**
     * Moves each floating panel to the screen y of its anchor: the quantity keyboard to the
     * quantity label, the leverage list to feeText, and the two stop keyboards to their anchor
     * views lifted by marginPx. Runs on every scroll change.
     */
    private void alignPanels() {
        int[] target = new int[2];
        anchorTextView.getLocationOnScreen(target);
        int targetTop = target[1];
        buyGiftPack.setTranslationY(targetTop);

        int[] anchor = new int[2];
        feeText.getLocationOnScreen(anchor);
        int anchorCenterY = anchor[1];
        ykSelectView.setTranslationY(anchorCenterY);

        int[] source = new int[2];
        headerView.getLocationOnScreen(source);
        int sourceTop = source[1];
        middlePanel.setTranslationY(sourceTop - marginPx);

        int[] bottomLocation = new int[2];
        bottomAnchorView.getLocationOnScreen(bottomLocation);
        int bottomAnchorTop = bottomLocation[1];
        bottomPanel.setTranslationY(bottomAnchorTop - marginPx);
    }

    /**
     * 提交订单
     *
     * @param type 订单类型，为 1 时取 sellPriceText 的价格
     */
    private void submitOrder(int type) {
        // 空校验
        if (product == null) {
            return;
        }

        // 隐藏盈亏选择视图
        ykSelectView.setVisibility(View.GONE);

        // The price sent is the visible quote label for the chosen side, as last written by
        // updatePrices or refreshProductView.
        String transactionPrice;
        if (type == 1) {
            transactionPrice = sellPriceText.getText().toString();
        } else {
            transactionPrice = askPriceText.getText().toString();
        }

        // 信用账户免责声明
        if (tradeActivity.accountType == 9
                && tradeActivity.accountInfo != null
                && tradeActivity.accountInfo.getCreditDisclaimerOpen() == UserAccountInfo.CREDIT_DISCLAIMER_OPEN
                && !StringUtils.isEmpty(tradeActivity.creditDisclaimer)) {
            // With the credit disclaimer enabled and its text present, the dialog is shown and
            // this tap sends no order.
            new CreditDisclaimerDialog(tradeActivity,tradeActivity.creditDisclaimer,true).show();
            return;
        }

        // 数量错误提示仍在显示时拦截
        if (adjustFlag == 1 && balanceText.getVisibility() == View.VISIBLE) {
            // adjustFlag stays 1 only while the last volume-watcher pass, with the keyboard open,
            // found a malformed shape.
            showToast(getString(R.string.s2_470));
            return;
        }

        // 开启止盈，但止盈价格未填
        if (stopProfitSwitch.isChecked() && StringUtils.isEmpty(stopProfitInput.getText().toString())) {
            // An enabled stop with an empty input blocks the order. Out-of-range values are not
            // checked here.
            showToastRes(R.string.s2_491);
            return;
        }

        // 开启止损，但止损价格未填
        if (stopLossSwitch.isChecked() && StringUtils.isEmpty(stopLossInput.getText().toString())) {
            showToastRes(R.string.s2_491);
            return;
        }

        // "0" is sent when notifications are enabled and "1" when they are not.
        String promoId = "0";

        if (OptionTradeGuide.currentStep == 4){
            // Guide step 4 takes this branch. It differs from the normal branch only in the last
            // createOrder argument, which is the stored price field instead of the take-profit
            // input text.
            boolean notificationsEnabled = NotificationManagerCompat.from(getContext()).areNotificationsEnabled();
            // A zero quantity shows the minimum hint in place of the required-amount line and is
            // tracked by entry mode.
            if (StringUtils.isZero(contractQuantityInput.getText().toString())) {
                String hintText;
                if (LoginActivity.createType == 1) {
                    hintText = getString(R.string.s2_467) + product.getMinCreateVolume() + product.getUnit();
                } else {
                    hintText = getString(R.string.s2_471, product.getMinCreateNumber());
                }
                balanceText.setText(hintText);
                balanceText.setVisibility(View.VISIBLE);
                if (LoginActivity.createType == 1) {
                    EventTracker.track(getContext(), "lv_open_volume_error");
                } else if (LoginActivity.createType == 2) {
                    EventTracker.track(getContext(), "lv_open_lots_error");
                }
                marginText.setVisibility(View.GONE);
            }
            // Type 1 (sell) passes the sell-side stored price, and type 2 passes buyProfitPrice.
            if (type == 1) {
                tradeViewModel.createOrder(
                        product.getProductId(),
                        contractQuantityInput.getText().toString(),
                        stopProfitSwitch.isChecked(),
                        stopLossSwitch.isChecked(),
                        stopLossInput.getText().toString().trim(),
                        stopProfitInput.getText().toString().trim(),
                        type,
                        tradeActivity.accountType,
                        notificationsEnabled ? promoId : "1",
                        selectedLeverage,
                        transactionPrice,
                        stopLossInput.getText().toString(),
                        sellProfitPrice
                );
            } else {
                tradeViewModel.createOrder(
                        product.getProductId(),
                        contractQuantityInput.getText().toString(),
                        stopProfitSwitch.isChecked(),
                        stopLossSwitch.isChecked(),
                        stopLossInput.getText().toString().trim(),
                        stopProfitInput.getText().toString().trim(),
                        type,
                        tradeActivity.accountType,
                        notificationsEnabled ? promoId : "1",
                        selectedLeverage,
                        transactionPrice,
                        stopLossInput.getText().toString(),
                        buyProfitPrice
                );
            }
            // The loading dialog stays until handleOpenOrderResult dismisses it.
            tradeActivity.showLoadingDialog(null, true);
        }else {
            boolean notificationsEnabled = NotificationManagerCompat.from(getContext()).areNotificationsEnabled();
            // Same zero-quantity hint as the guide branch.
            if (StringUtils.isZero(contractQuantityInput.getText().toString())) {
                String hintText;
                if (LoginActivity.createType == 1) {
                    hintText = getString(R.string.s2_467) + product.getMinCreateVolume() + product.getUnit();
                } else {
                    hintText = getString(R.string.s2_471, product.getMinCreateNumber());
                }
                balanceText.setText(hintText);
                balanceText.setVisibility(View.VISIBLE);
                if (LoginActivity.createType == 1) {
                    EventTracker.track(getContext(), "lv_open_volume_error");
                } else if (LoginActivity.createType == 2) {
                    EventTracker.track(getContext(), "lv_open_lots_error");
                }
                marginText.setVisibility(View.GONE);

            }
            // Both types pass the take-profit input text as the last argument.
            if (type == 1) {
                tradeViewModel.createOrder(
                        product.getProductId(),
                        contractQuantityInput.getText().toString(),
                        stopProfitSwitch.isChecked(),
                        stopLossSwitch.isChecked(),
                        stopLossInput.getText().toString().trim(),
                        stopProfitInput.getText().toString().trim(),
                        type,
                        tradeActivity.accountType,
                        notificationsEnabled ? promoId : "1",
                        selectedLeverage,
                        transactionPrice,
                        stopLossInput.getText().toString(),
                        stopProfitInput.getText().toString()
                );
            } else {
                tradeViewModel.createOrder(
                        product.getProductId(),
                        contractQuantityInput.getText().toString(),
                        stopProfitSwitch.isChecked(),
                        stopLossSwitch.isChecked(),
                        stopLossInput.getText().toString().trim(),
                        stopProfitInput.getText().toString().trim(),
                        type,
                        tradeActivity.accountType,
                        notificationsEnabled ? promoId : "1",
                        selectedLeverage,
                        transactionPrice,
                        stopLossInput.getText().toString(),
                        stopProfitInput.getText().toString()
                );
            }
            // Dismissed again in handleOpenOrderResult.
            tradeActivity.showLoadingDialog(null, true);
        }
    }

    /**
     * Clamps the take-profit text into the validateStopLevels bounds and returns true when it
     * rewrote the text. priceLimitMode 1 clamps the stored prices, and any other mode clamps the
     * stored point counts. With no product it returns true.
     */
    public boolean applyPriceLimit(String text) {
        if (product == null) return true;
        boolean needClamp = false;

        if (LoginActivity.priceLimitMode == 1) {
            // newMode
            if ("2".equals(tradeDirection)) {
                // 限制最小值、最大值
                if (NumberUtils.parseDoubleOrZero(text) < buyTpMin) {
                    // For example, buyTpMin 1.101 with text 1.1005 stores "1.101" and writes it
                    // back after stripping trailing zeros.
                    buyProfitPrice = buyTpMin + "";
                    needClamp = true;
                } else if (NumberUtils.parseDoubleOrZero(text) > buyTpMax) {
                    buyProfitPrice = buyTpMax + "";
                    needClamp = true;
                }
                // The rewrite runs the take-profit watcher again; with the keyboard closed it
                // calls back here and finds the value in range.
                if (needClamp) stopProfitInput.setText(NumberUtils.stripTrailingZeros(buyProfitPrice));
            } else {
                if (NumberUtils.parseDoubleOrZero(text) < askPrice) {
                    // 限制最小值
                    limitPriceBuy = askPrice + "";
                    // The sell side uses askPrice (minimum) and bidSize (maximum), copies of
                    // sellProfitMinPrice and sellProfitMaxPrice.
                    needClamp = true;
                } else if (NumberUtils.parseDoubleOrZero(text) > bidSize) {
                    // 限制最大值
                    limitPriceBuy = bidSize + "";
                    needClamp = true;
                }
                if (needClamp) stopProfitInput.setText(NumberUtils.stripTrailingZeros(limitPriceBuy));
            }

        } else {
            //oldMode

            if ("2".equals(tradeDirection)) {
                // 限制最小值、最大值
                if (NumberUtils.parseDoubleOrZero(text) < buyTpPoints) {
                    // Buy points: buyTpPoints is the minimum and bidPrice the maximum.
                    buyProfitInput = buyTpPoints;
                    needClamp = true;
                } else if (NumberUtils.parseDoubleOrZero(text) > bidPrice) {
                    buyProfitInput = bidPrice;
                    needClamp = true;
                }
                // 如果需要限制值，自动填入限制后的值
                if (needClamp) {
                    stopProfitInput.setText(NumberUtils.formatPlain(buyProfitInput));
                }
            } else {
                // 限制最小值
                if (NumberUtils.parseDoubleOrZero(text) < sellTpPoints) {

                    // Sell points: minimum, maximum, then maxPriceText as a further cap.
                    sellProfitInput = sellTpPoints;
                    needClamp = true;
                } else if (NumberUtils.parseDoubleOrZero(text) > buyMax) {
                    // 限制最大值
                    sellProfitInput = buyMax;
                    needClamp = true;
                } else if (NumberUtils.parseDoubleOrZero(text) > NumberUtils.parseDoubleOrZero(maxPriceText)) {
                    // 限制最高值
                    sellProfitInput = NumberUtils.parseDoubleOrZero(maxPriceText);
                    needClamp = true;
                }

                // 如果需要限制值，自动填入限制后的值
                if (needClamp) {
                    stopProfitInput.setText(NumberUtils.formatPlain(sellProfitInput));
                }
            }
        }
        // The cursor goes to the end only after a rewrite, and the take-profit description
        // replaces any error.
        if (needClamp) {
            stopProfitInput.setSelection(stopProfitInput.getText().toString().length());
        }
        priceEditingView.setVisibility(View.GONE);
        priceEditedView.setVisibility(View.VISIBLE);
        return needClamp;
    }

    /**
     * 刷新 成本、手续费
     */
    public void refreshCostAndFee() {
        // Recomputes costValue and the fee line. Nothing happens while there is no product or
        // currentTradeId parses to zero, because it is the divisor.
        if (product == null || NumberUtils.parseDoubleOrZero(currentTradeId) == 0) {
            return;
        }
        // For ignoreRate products, quotes and rate are not used. For example, 10 units at leverage
        // 100 give a cost of 0.10.
        if (product.isIgnoreRate()) {
            if (LoginActivity.createType == 1) {
                // 成本 = 合约数量 / 杠杆
                costValue = NumberUtils.parseDoubleOrZero(NumberUtils.divideWithScale(contractQuantityInput.getText().toString(), selectedLeverage, 2));
            } else {
                // 成本 = (合约数量 * 标准单位) / 杠杆
                costValue = NumberUtils.parseDoubleOrZero(NumberUtils.divideWithScale(NumberUtils.multiplyStrings(contractQuantityInput.getText().toString(), product.getStandardVolume()), selectedLeverage, 2));
            }
        } else {

            // Otherwise the side's quote is used. For example, 2 units at buy 1500 with leverage
            // 100 and rate 1 give 3000 / 100 = 30.00.
            if (LoginActivity.createType == 1) {
                // 成本 = (合约数量 * buy or Sell) / (杠杆 * currentTradeId)
                if ("2".equals(tradeDirection)) {
                    // 2 买涨 BUY
                    costValue = NumberUtils.parseDoubleOrZero(NumberUtils.divideWithScale(NumberUtils.multiplyStrings(contractQuantityInput.getText().toString(), product.getBuy()), NumberUtils.multiplyStrings(selectedLeverage, currentTradeId), 2));
                } else {
                    // 1 买跌 Sell
                    costValue = NumberUtils.parseDoubleOrZero(NumberUtils.divideWithScale(NumberUtils.multiplyStrings(contractQuantityInput.getText().toString(), product.getSell()), NumberUtils.multiplyStrings(selectedLeverage, currentTradeId), 2));
                }
            } else if (LoginActivity.createType == 2) {
                // 成本 = (合约数量 * 标准单位 * buy or Sell) / (杠杆 * currentTradeId)
                if ("2".equals(tradeDirection)) {
                    // 2 买涨 BUY
                    costValue = NumberUtils.parseDoubleOrZero(NumberUtils.divideWithScale(NumberUtils.multiplyStrings(NumberUtils.multiplyStrings(contractQuantityInput.getText().toString(), product.getStandardVolume()), product.getBuy()), NumberUtils.multiplyStrings(selectedLeverage, currentTradeId), 2));
                } else {
                    // 1 买跌 Sell
                    costValue = NumberUtils.parseDoubleOrZero(NumberUtils.divideWithScale(NumberUtils.multiplyStrings(NumberUtils.multiplyStrings(contractQuantityInput.getText().toString(), product.getStandardVolume()), product.getSell()), NumberUtils.multiplyStrings(selectedLeverage, currentTradeId), 2));
                }
            }
        }
        String commissionStr = "";
        // A zero getSxf shows the currency symbol followed by 0 without any division.
        if (NumberUtils.parseDoubleOrZero(product.getSxf()) == 0) {
            commissionText.setText(getString(R.string.s4_5, currencySymbol + "0"));
        } else {
            // For example, 2 units with getSxf 3 and rate 1 give 6.00 in volume mode.
            if (LoginActivity.createType == 1) {
                // 手续费 = (合约数量 * sxf) / currentTradeId
                commissionStr = NumberUtils.divideWithScale(NumberUtils.multiplyStrings(contractQuantityInput.getText().toString(), product.getSxf()), currentTradeId, 2);
            } else if (LoginActivity.createType == 2) {
                // 手续费 = (合约数量 * 标准单位 * sxf) / currentTradeId
                commissionStr = NumberUtils.divideWithScale(NumberUtils.multiplyStrings(NumberUtils.multiplyStrings(contractQuantityInput.getText().toString(), product.getStandardVolume()), product.getSxf()), currentTradeId, 2);
            }
            commissionText.setText(getString(R.string.s4_5, currencySymbol + commissionStr));
        }

        // The cost line always uses the latest costValue, including values from earlier calls when
        // this one changed nothing.
        costText.setText(currencySymbol + NumberUtils.formatLocalized(costValue));
    }

    /**
     * 禁用EditText的文本选择功能（长按、拖动选择等）
     */
    public void disableTextSelection(final EditText editText) {

        // Null is ignored. The touch listener returns false, so a tap still focuses the field and
        // reaches its click listener in onClick.
        if (editText == null) return;
        try {
            // onLongClickListener 返回 true 可以消费长按事件，防止长按动作
            editText.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(final View v) {
                    // 返回 true，表示事件已处理，阻止系统进行默认的长按操作（如选中文字）
                    return true;
                }
            });

            // 设置为不可长按
            editText.setLongClickable(false);

            editText.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // 按下时调用 disableTextControllers
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        // Runs on every press, so the controllers are switched off before the
                        // system handles the touch.
                        disableTextControllers(editText);
                    }
                    // 返回 false，让系统继续处理其他触摸事件（如点击获取焦点）
                    return false;
                }
            });

            // 禁用上下文操作菜单
            editText.setCustomSelectionActionModeCallback(new ActionMode.Callback() {

                @Override
                public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                    // 返回false表示不显示任何选择模式操作菜单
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
     * 获取选中的商品数据，刷新UI数据显示
     */
    @SuppressLint({"StringFormatInvalid", "StringFormatMatches"})
    public void refreshProductView() {
        // 获取选中的商品信息
        OptionTradeDataManager dm = OptionTradeDataManager.getInstance();
        // Loads the selected product and rebuilds the whole form. It is called last in
        // onCreateView, after views, listeners and view models exist. Any null product or list
        // stops it here.
        product = dm.getSelectedLeverageProduct();

        List<LeverageTradeProduct> tempProducts = dm.leverageProducts;
        if (tempProducts == null) return;

        if (product == null) return;
        // The list entry with the same contract replaces the selected instance, so updatePrices
        // later writes quotes into the list's object.
        for (int i = 0; i < tempProducts.size(); i++) {
            if (tempProducts.get(i).getContract().equals(product.getContract())) {
                product = tempProducts.get(i);
                break;
            }
        }

        // All price-mode truncation and point-mode rounding use the buy quote's decimal count.
        decimalDigits = NumberUtils.getDecimalPlaces(product.getBuy()); // 小数点

        // 账户余额
        if (getActivity() instanceof OptionTradeMainAct) {
            // Mode 0 shows the deposit balance and mode 9 the credit amount. Any other mode shows
            // demoBalance. Mode 9 sets no balance text here; it only requests the limit for this
            // contract.
            if (tradeActivity.tradeMode == 0) {
                // Trade mode 0 shows the deposit balance with a currency prefix and the deposit
                // link.
                priceText.setText(NumberUtils.prefixCurrency(NumberUtils.formatLocalized(tradeActivity.balanceLimit)));
                accountTypeText.setText("(" + getString(R.string.s2_21) + ")");
                accountTipsIcon.setVisibility(View.GONE);
                priceText.setTextColor(getResources().getColor(R.color.color_00be7c));
                depositAmount = NumberUtils.parseDoubleOrZero(tradeActivity.balanceLimit);
                checkHintText.setVisibility(View.VISIBLE);
                EventTracker.track(tradeActivity, "lv_open_deposit_show");
            } else if (tradeActivity.tradeMode == 9) {
                // Credit mode asks for this contract's limit. The amount text is filled later by
                // applyAvailableBalance.
                tradeViewModel.requestHaveLimit("2", product.getContract());
                accountTypeText.setText("(" + getString(R.string.s10_46) + ")");
                accountTipsIcon.setVisibility(View.VISIBLE);
                EventTracker.track(tradeActivity, "lv_open_credit_q_show_new");
                priceText.setTextColor(getResources().getColor(R.color.color_00be7c));
                availableBalance = NumberUtils.parseDoubleOrZero(tradeActivity.creditAmount);
                checkHintText.setVisibility(View.GONE);
            } else {
                // Any other trade mode shows the demo balance in white without the deposit link.
                priceText.setText(NumberUtils.prefixCurrency(NumberUtils.formatLocalized(tradeActivity.demoBalance)));
                accountTypeText.setText("(" + getString(R.string.s2_22) + ")");
                accountTipsIcon.setVisibility(View.GONE);
                priceText.setTextColor(getResources().getColor(R.color.white));
                fundsValue = NumberUtils.parseDoubleOrZero(tradeActivity.demoBalance);
                checkHintText.setVisibility(View.GONE);
            }
        }

        // 合约数量（手 or 张）
        if (LoginActivity.createType == 1) {
            // The default quantity set here runs the volume watcher and may be replaced by the
            // saved value below. Entry modes other than 1 and 2 use the volume layout.
            anchorTextView.setText(getString(R.string.s2_465, product.getUnit()));
            contractQuantityInput.setText(product.getDefaultCreateVolume());
        } else if (LoginActivity.createType == 2) {
            anchorTextView.setText(getString(R.string.s2_466));
            contractQuantityInput.setText(product.getDefaultCreateNumber());
        } else {
            anchorTextView.setText(getString(R.string.s2_465, product.getUnit()));
            contractQuantityInput.setText(product.getDefaultCreateVolume());
        }

        // Stop section titles follow priceLimitMode. Unknown modes use the mode-1 titles.
        if (LoginActivity.priceLimitMode == 1) {
            openInterestText.setText(getString(R.string.s2_480));
            limitText.setText(getString(R.string.s2_481));
        } else if (LoginActivity.priceLimitMode == 2) {
            openInterestText.setText(getString(R.string.s2_482));
            limitText.setText(getString(R.string.s2_483));
        } else {
            openInterestText.setText(getString(R.string.s2_480));
            limitText.setText(getString(R.string.s2_481));
        }

        // 设置 Buy 或 Sell 默认选择
        if ("2".equals(tradeDirection)) {
            // The selected tab and icons follow tradeDirection; anything but "2" selects the sell
            // tab.
            buyLayout.setSelected(true);
            buyTab.setSelected(false);
            buyArrow2.setVisibility(View.VISIBLE);
            sellArrow.setVisibility(View.GONE);
            sellText.setCompoundDrawablesRelativeWithIntrinsicBounds(getResources().getDrawable(R.mipmap.icon_sell_arrow_unselect), null, null, null);
            buyText.setCompoundDrawablesRelativeWithIntrinsicBounds(getResources().getDrawable(R.mipmap.icon_buy_arrow_select), null, null, null);
        } else {
            buyLayout.setSelected(false);
            buyTab.setSelected(true);
            buyArrow2.setVisibility(View.GONE);
            sellArrow.setVisibility(View.VISIBLE);
            sellText.setCompoundDrawablesRelativeWithIntrinsicBounds(getResources().getDrawable(R.mipmap.icon_sell_arrow_select), null, null, null);
            buyText.setCompoundDrawablesRelativeWithIntrinsicBounds(getResources().getDrawable(R.mipmap.icon_buy_arrow_unselect), null, null, null);
        }

        // 杠杆 - 选项
        String[] arr = product.getLeverages().split(",");
        // Rebuilt from the comma-separated leverage list. Its first entry is the final fallback.
        leverageOptions.clear();
        for (int i = 0; i < arr.length; i++) {
            leverageOptions.add(arr[i]);
        }

        // The key combines user id and product name and is written by onDestroy. A saved leverage
        // replaces selectedLeverage, and a saved quantity for the current entry mode replaces the
        // default.
        String jsonStr = SpUtils.getString(tradeActivity, "key_leverage_product_user_create_order_data" + userInfo.getUserId() + product.getName());
        if (!StringUtils.isEmpty(jsonStr)) {
            // 读取上次下单数据
            TradeQuota obj = new Gson().fromJson(jsonStr, TradeQuota.class);
            if (!StringUtils.isEmpty(obj.getLeverages())) {
                selectedLeverage = obj.getLeverages();
            }
            if (LoginActivity.createType == 1 && !StringUtils.isEmpty(obj.getContactVolume())) {
                contractQuantityInput.setText(obj.getContactVolume());
            } else if (LoginActivity.createType == 2 && !StringUtils.isEmpty(obj.getLots())) {
                contractQuantityInput.setText(obj.getLots());
            }
        }
        // 默认杠杆
        if (StringUtils.isEmpty(selectedLeverage)) {
            // Fallback chain: saved value, then the product default, then the first option if the
            // choice is not in the list. For example, a saved "50" with options "10,20" becomes
            // "10".
            selectedLeverage = product.getDefaultLeverage();
        }
        // 比对杠杆
        if (!leverageOptions.contains(selectedLeverage)) {
            selectedLeverage = leverageOptions.get(0);
        }
        // Shown as "1:" followed by the leverage.
        expiryText.setText("1:" + selectedLeverage); // 杠杆


        // Quote labels are set from the product so submitOrder has a price before the first
        // updatePrices.
        askPriceText.setText(product.getBuy());
        sellPriceText.setText(product.getSell());
        // 合约大小
        if (LoginActivity.createType == 1) {
            // 合约大小 = 点价 * 合约数量
            contractSize = NumberUtils.multiplyStrings(product.getPointPrice(), contractQuantityInput.getText().toString());
            // For example, a point price of 0.0001 and volume 1000 give a contract size of 0.1.
            marginText.setText(getString(R.string.s2_474, NumberUtils.formatLocalized(contractSize) + product.getProductCurrency()));
        } else if (LoginActivity.createType == 2) {
            // 合约大小 = 点价 * (合约数量 * 标准单位）
            contractSize = NumberUtils.multiplyStrings(product.getPointPrice(), NumberUtils.multiplyStrings(contractQuantityInput.getText().toString(), product.getStandardVolume()));
            marginText.setText(getString(R.string.s2_474, NumberUtils.formatLocalized(contractSize) + product.getProductCurrency()));
        }


        EventTracker.track(getContext(), "lv_open_tp_close_show");
        EventTracker.track(getContext(), "lv_open_sl_close_show");

        // Cost comes first because validateStopLevels reads costValue for the credit limits.
        // isNeedEdit false leaves the stop inputs unchanged.
        refreshCostAndFee();
        validateStopLevels(false, true, true);
        // The switches stay disabled until a rate or token is known, because every expected amount
        // divides by it.
        if (StringUtils.isEmpty(currentTradeId)) {
            stopProfitSwitch.setEnabled(false);
            stopLossSwitch.setEnabled(false);
        } else {
            stopProfitSwitch.setEnabled(true);
            stopLossSwitch.setEnabled(true);
        }
    }


    /**
     * Single handler for every control registered in initListeners. Each click first hides the
     * leverage list, so the tv_lever case reopens it explicitly.
     */
    @Override
    @SuppressLint("StringFormatInvalid")
    public void onClick(View v) {
        ClickTracker.trackClick(v);
        ykSelectView.setVisibility(GONE);
        switch (v.getId()) {
            case R.id.tv_top_deposit:
                // clicks are ignored during guide steps 4 and 14
                if (OptionTradeGuide.currentStep == 4 || OptionTradeGuide.currentStep == 14) {
                    return;
                }
                // The in-app recharge tab is used when the loss-back protocol names "rechargeTab".
                // Otherwise CashInNewAct opens with the same source text.
                OptionTradeMainEChatAct mainEChatAct = tradeActivity;
                if (mainEChatAct != null && mainEChatAct.lossBackFlowObj != null && mainEChatAct.lossBackFlowObj.getRechargeEntryProtocol28().contains("rechargeTab")) {
                    tradeActivity.depositSource = "leverage_open_page_deposit";
                    OptionTradeEvent2 optionTradeEvent2 = new OptionTradeEvent2(21);
                    EventBus.getDefault().post(optionTradeEvent2);
                } else {
                    CashInNewAct.start(tradeActivity, "leverage_open_page_deposit");
                }
                EventTracker.track(tradeActivity, "lv_open_deposit_click");
                break;
            case R.id.iv_close:
                if (OptionTradeGuide.currentStep == 4 || OptionTradeGuide.currentStep == 14) {
                    return;
                }
                // Hides the trade fragment's right panel, then removes this fragment; onDestroy
                // then saves the quantity and leverage.
                Fragment  ff = getActivity().getSupportFragmentManager().findFragmentByTag("leverage");
                if(ff instanceof LeverageTradeFragment){
                    ((LeverageTradeFragment) ff).setRightPanelVisible(false, 0);
                }

                getActivity().getSupportFragmentManager().beginTransaction().remove(LeverageOrderFragment.this).commitAllowingStateLoss();
                EventTracker.track(getActivity(), "lv_open_x");
                break;
            case R.id.iv_top_keyboard_close:
                // Only closes the quantity keyboard. Its visibility listener then clamps the
                // value.
                buyGiftPack.setVisibility(GONE);

                break;
            case R.id.tv_leverage_text:
                if (OptionTradeGuide.currentStep == 4 || OptionTradeGuide.currentStep == 14) {
                    return;
                }
                // The rule page URL carries the signed productId.
                Map<String, String> paramsLvRule = new LinkedHashMap<>();
                paramsLvRule.put("productId", product.getProductId());
                Map<String, String> signedParams = ApiRequestHelper.buildSignedParams(tradeActivity, paramsLvRule);
                String ruleUrl = UrlUtils.appendParams(ApiUrlConfig.leverageInfoUrl, signedParams);
                LeverageRuleFragment.toggleRuleFragment(tradeActivity, ruleUrl, "");
                break;
            case R.id.iv_account_type_tips:
                if (OptionTradeGuide.currentStep == 4 || OptionTradeGuide.currentStep == 14) {
                    return;
                }
                if (product == null) {
                    return;
                }
                // Opens the credit tips page with the signed contract code. It needs a product.
                EventTracker.track(tradeActivity, "lv_open_credit_q_click_new");
                String title = getString(R.string.s6_158);
                String url = ApiUrlConfig.discoverBonusUrl;
                Map<String, String> params = new LinkedHashMap<>();
                params.put("contractCode", product.getContract());
                Map<String, String> signedTipsParams = ApiRequestHelper.buildSignedParams(tradeActivity, params);
                String tipsUrl = UrlUtils.appendParams(url, signedTipsParams);
                LeverageRuleFragment.toggleRuleFragment(tradeActivity, tipsUrl, title);
                break;
            case R.id.et_contract_quantity:
                if (OptionTradeGuide.currentStep == 4 || OptionTradeGuide.currentStep == 14) {
                    return;
                }
                // Toggles the quantity keyboard. Opening it closes the other panels and moves the
                // cursor to the end.
                if (LoginActivity.createType == 1) {
                    EventTracker.track(getContext(), "lv_open_volume_click");
                } else if (LoginActivity.createType == 2) {
                    EventTracker.track(getContext(), "lv_open_lots_click");
                }
                if (buyGiftPack.getVisibility() == VISIBLE) {
                    buyGiftPack.setVisibility(GONE);

                } else {
                    buyGiftPack.setVisibility(VISIBLE);
                    ykSelectView.setVisibility(GONE);// 杠杆->列表消失。
                    middlePanel.setVisibility(GONE);
                    bottomPanel.setVisibility(GONE);
                    contractQuantityInput.setSelection(contractQuantityInput.getText().toString().length());
                }
                break;
            // Steps the quantity down by one step. For example, 1.0 minus 0.1 gives 0.9. If
            // validateVolume rewrote that value (for instance to the minimum) it returns true and
            // its text stays; otherwise the stepped text is set.
            case R.id.iv_contact_volume_reduce:
                if (product != null) {
                    if (LoginActivity.createType == 1) {
                        EventTracker.track(getContext(), "lv_open_volume_icon");
                    } else if (LoginActivity.createType == 2) {
                        EventTracker.track(getContext(), "lv_open_lots_icon");
                    }
                    String volume = "";
                    if (LoginActivity.createType == 1) {
                        volume = NumberUtils.subtractStrings(contractQuantityInput.getText().toString(), product.getFixedVolume());
                    } else if (LoginActivity.createType == 2) {
                        volume = NumberUtils.subtractStrings(contractQuantityInput.getText().toString(), product.getFixedNumber());
                    }
                    if (!validateVolume(volume)) {
                        contractQuantityInput.setText(volume);
                    }
                }
                // Runs even without a product, in which case validateStopLevels returns at once.
                // Otherwise the stored stops are written back into their inputs for the new
                // volume.
                refreshStopLevels();
                contractQuantityInput.setSelection(contractQuantityInput.getText().length());

                break;
            // Steps the quantity up by one step, with the same validateVolume handling as the
            // minus button.
            case R.id.iv_contact_volume_add:
                if (product != null) {
                    if (LoginActivity.createType == 1) {
                        EventTracker.track(getContext(), "lv_open_volume_icon");
                    } else if (LoginActivity.createType == 2) {
                        EventTracker.track(getContext(), "lv_open_lots_icon");
                    }
                    String volume = "";
                    if (LoginActivity.createType == 1) {
                        volume = NumberUtils.addStrings(contractQuantityInput.getText().toString(), product.getFixedVolume());
                    } else if (LoginActivity.createType == 2) {
                        volume = NumberUtils.addStrings(contractQuantityInput.getText().toString(), product.getFixedNumber());
                    }
                    if (!validateVolume(volume)) {
                        contractQuantityInput.setText(volume);
                    }
                }
                refreshStopLevels();
                contractQuantityInput.setSelection(contractQuantityInput.getText().length());

                break;
            case R.id.tv_contact_volume:
                if (OptionTradeGuide.currentStep == 4 || OptionTradeGuide.currentStep == 14) {
                    return;
                }
                // Builds an HTML text with minimum, maximum (the credit maximum for account type
                // 9) and step for the current entry mode, shown in a side panel.
                String leverStr = "";
                if (product != null) {
                    if (LoginActivity.createType == 1) {
                        if (tradeActivity.accountType == 9) {
                            leverStr = getString(R.string.s2_467) + product.getMinCreateVolume() + product.getUnit() + "<br>" + getString(R.string.s2_468) + product.getCreditMaxCreateVolume() + product.getUnit() + "<br>" + getString(R.string.s2_476) + product.getFixedVolume() + product.getUnit();
                        } else {
                            leverStr = getString(R.string.s2_467) + product.getMinCreateVolume() + product.getUnit() + "<br>" + getString(R.string.s2_468) + product.getMaxCreateVolume() + product.getUnit() + "<br>" + getString(R.string.s2_476) + product.getFixedVolume() + product.getUnit();

                        }
                    } else if (LoginActivity.createType == 2) {
                        if (tradeActivity.accountType == 9) {
                            leverStr = getString(R.string.s2_477) + product.getStandardVolume() + product.getUnit() + "<br>" + getString(R.string.s2_471, product.getMinCreateNumber()) + "<br>" + getString(R.string.s2_472, product.getCreditMaxCreateNumber()) + "<br>" + getString(R.string.s2_478) + product.getFixedNumber();
                        } else {
                            leverStr = getString(R.string.s2_477) + product.getStandardVolume() + product.getUnit() + "<br>" + getString(R.string.s2_471, product.getMinCreateNumber()) + "<br>" + getString(R.string.s2_472, product.getMaxCreateNumber()) + "<br>" + getString(R.string.s2_478) + product.getFixedNumber();
                        }
                    }
                    ContentGroup contentGroup = new ContentGroup().setTitle(getString(R.string.s2_475));
                    ArrayList<SubTitleContent> itemContents = new ArrayList<>();
                    SubTitleContent subTitleContent = new SubTitleContent().setSubTitle(product.getName()).setContent(leverStr);
                    itemContents.add(subTitleContent);
                    contentGroup.setItemContents(itemContents);
                    LeftSlideAnimFragment.show((BaseActivity) requireActivity(), contentGroup);
                }
                break;
            case R.id.tv_lever:
                // Every other panel closes, even when a guide step then stops the click.
                buyGiftPack.setVisibility(GONE);
                middlePanel.setVisibility(GONE);
                bottomPanel.setVisibility(GONE);
                if (OptionTradeGuide.currentStep == 4 || OptionTradeGuide.currentStep == 14) {
                    return;
                }
                if (product == null) {
                    return;
                }
                EventTracker.track(getContext(), "lv_open_leverage_click");
                if (ykSelectView.getVisibility() == VISIBLE) {
                    ykSelectView.setVisibility(GONE);// 杠杆->列表消失。
                } else {
                    EventTracker.track(getContext(), "lvg_float_show");
                    // Options are rebuilt from the product each time the list opens. An empty or
                    // unknown choice falls back to the first option.
                    String[] mLeverage = product.getLeverages().split(",");
                    leverageOptions.clear();
                    for (int i = 0; i < mLeverage.length; i++) {
                        leverageOptions.add(mLeverage[i]);
                    }
                    if (StringUtils.isEmpty(selectedLeverage)) {
                        selectedLeverage = leverageOptions.get(0);
                    } else if (!leverageOptions.contains(selectedLeverage)) {
                        selectedLeverage = leverageOptions.get(0);
                    }
                    // Picks the index of the current leverage. If the list repeats a value, the
                    // last match wins.
                    int defaultSelectIndex = 0;
                    for (int i = 0; i < leverageOptions.size(); i++) {
                        if (selectedLeverage.equals(leverageOptions.get(i))) {
                            defaultSelectIndex = i;
                        }
                    }

                    ykSelectView.setAmountListAndSelectIndex(this, leverageOptions, defaultSelectIndex);
                    ykSelectView.setVisibility(VISIBLE);// 杠杆->列表显示。
                }
                // The listener is attached on every tap, including the tap that closes the list.
                ykSelectView.setOnItemClick(new LeverageYKSelectView2.OnItemClickListener() {
                    @Override
                    public void onItemClick(Object item, View view, int position) {
                        ykSelectView.setVisibility(GONE);// 杠杆->列表消失。
                        // Picking the current leverage only closes the list. A new value updates
                        // the label (here with spaces around the colon), cost, and stop inputs.
                        if (!selectedLeverage.equals(leverageOptions.get(position))) {
                            selectedLeverage = leverageOptions.get(position);
                            expiryText.setText("1 : " + selectedLeverage);
                            refreshCostAndFee();
                            refreshStopLevels();
                        }
                    }
                });

                break;
            case R.id.iv_stop_profit_add:
                if (product != null) {
                    EventTracker.track(getContext(), "lv_open_tp_open_icon");
                    // Price mode steps by one point price and point mode by 1. For example, 1.1010
                    // plus 0.0001 gives 1.1011.
                    if (LoginActivity.stopPlType == 1) {
                        if ("2".equals(tradeDirection)) {
                            String temp = NumberUtils.addStrings(stopProfitInput.getText().toString(), product.getPointPrice());
                            // Stepping past the bound is ignored while no error is shown. With an
                            // error visible the step is accepted and clamped below.
                            if (NumberUtils.parseDoubleOrZero(temp) > buyTpMax && priceEditingView.getVisibility() != VISIBLE) {
                                return;
                            }
                            buyProfitPrice = temp;
                        } else {
                            String temp = NumberUtils.addStrings(stopProfitInput.getText().toString(), product.getPointPrice());
                            if (NumberUtils.parseDoubleOrZero(temp) > bidSize && priceEditingView.getVisibility() != VISIBLE) {
                                return;
                            }
                            limitPriceBuy = temp;
                        }
                    } else if (LoginActivity.stopPlType == 2) {
                        if ("2".equals(tradeDirection)) {
                            String temp = NumberUtils.addStrings(stopProfitInput.getText().toString(), "1");
                            if (NumberUtils.parseDoubleOrZero(temp) > bidPrice && priceEditingView.getVisibility() != VISIBLE) {
                                return;
                            }
                            buyProfitInput = NumberUtils.parseDoubleOrZero(temp);
                        } else {
                            String temp = NumberUtils.addStrings(stopProfitInput.getText().toString(), "1");
                            if (NumberUtils.parseDoubleOrZero(temp) > buyMax && priceEditingView.getVisibility() != VISIBLE) {
                                return;
                            }
                            sellProfitInput = NumberUtils.parseDoubleOrZero(temp);
                        }
                    }
                    // applyPriceLimit clamps the current text. If it was out of range, the stored
                    // value becomes the bound. validateStopLevels then writes the stored value
                    // into the input.
                    if (priceEditingView.getVisibility() == VISIBLE) {
                        applyPriceLimit(stopProfitInput.getText().toString());
                    }
                    stopProfitInput.setSelection(stopProfitInput.getText().length());
                    validateStopLevels(true, true, false);
                }
                break;
            case R.id.iv_stop_profit_reduce:
                if (product != null) {
                    EventTracker.track(getContext(), "lv_open_tp_open_icon");
                    if (LoginActivity.stopPlType == 1) {
                        if ("2".equals(tradeDirection)) {
                            String temp = NumberUtils.subtractStrings(stopProfitInput.getText().toString(), product.getPointPrice());
                            // The minus button checks the lower bound: buyTpMin and askPrice for
                            // prices, buyTpPoints and askSize for points.
                            if (NumberUtils.parseDoubleOrZero(temp) < buyTpMin && priceEditingView.getVisibility() != VISIBLE) {
                                return;
                            }
                            buyProfitPrice = temp;
                        } else {
                            String temp = NumberUtils.subtractStrings(stopProfitInput.getText().toString(), product.getPointPrice());
                            if (NumberUtils.parseDoubleOrZero(temp) < askPrice && priceEditingView.getVisibility() != VISIBLE) {
                                return;
                            }
                            limitPriceBuy = temp;
                        }
                    } else if (LoginActivity.stopPlType == 2) {
                        if ("2".equals(tradeDirection)) {
                            String temp = NumberUtils.subtractStrings(stopProfitInput.getText().toString(), "1");
                            if (NumberUtils.parseDoubleOrZero(temp) < buyTpPoints && priceEditingView.getVisibility() != VISIBLE) {
                                return;
                            }
                            buyProfitInput = NumberUtils.parseDoubleOrZero(temp);
                        } else {
                            String temp = NumberUtils.subtractStrings(stopProfitInput.getText().toString(), "1");
                            if (NumberUtils.parseDoubleOrZero(temp) < askSize && priceEditingView.getVisibility() != VISIBLE) {
                                return;
                            }
                            sellProfitInput = NumberUtils.parseDoubleOrZero(temp);
                        }
                    }
                    if (priceEditingView.getVisibility() == VISIBLE) {
                        applyPriceLimit(stopProfitInput.getText().toString());
                    }
                    // With isNeedEdit true, validateStopLevels writes the stepped value into the
                    // input, which runs its watcher.
                    stopProfitInput.setSelection(stopProfitInput.getText().length());
                    validateStopLevels(true, true, false);
                }
                break;
            case R.id.iv_stop_profit_keyboard_close:
                // Closing the keyboard fires middlePanel's visibility listener, which clears
                // focus.
                this.middlePanel.setVisibility(GONE);
                break;
            case R.id.et_stop_profit:
                if (OptionTradeGuide.currentStep == 4 || OptionTradeGuide.currentStep == 14) {
                    return;
                }
                EventTracker.track(getContext(), "lv_open_tp_open_enter");
                // Toggles the take-profit keyboard. Opening it closes the other panels.
                if (this.middlePanel.getVisibility() == VISIBLE) {
                    this.middlePanel.setVisibility(GONE);

                } else {
                    buyGiftPack.setVisibility(GONE);
                    ykSelectView.setVisibility(GONE);// 杠杆->列表消失。
                    middlePanel.setVisibility(VISIBLE);
                    bottomPanel.setVisibility(GONE);

                }
                break;
            case R.id.iv_stop_loss_add:
                if (product != null) {
                    EventTracker.track(getContext(), "lv_open_sl_open_icon");
                    // Price mode steps by one point price up to buySlMin or frozenBalance. Point
                    // mode steps by 1 up to buySlPointsWide or closePriceValue.
                    if (LoginActivity.stopPlType == 1) {
                        if ("2".equals(tradeDirection)) {
                            String temp = NumberUtils.addStrings(stopLossInput.getText().toString(), product.getPointPrice());
                            if (NumberUtils.parseDoubleOrZero(temp) > buySlMin && deliveryText.getVisibility() != VISIBLE) {
                                return;
                            }
                            buyLossPrice = temp;
                        } else {
                            String temp = NumberUtils.addStrings(stopLossInput.getText().toString(), product.getPointPrice());
                            if (NumberUtils.parseDoubleOrZero(temp) > frozenBalance && deliveryText.getVisibility() != VISIBLE) {
                                return;
                            }
                            priceCache = temp;
                        }
                    } else if (LoginActivity.stopPlType == 2) {
                        if ("2".equals(tradeDirection)) {
                            String temp = NumberUtils.addStrings(stopLossInput.getText().toString(), "1");
                            if (NumberUtils.parseDoubleOrZero(temp) > buySlPointsWide && deliveryText.getVisibility() != VISIBLE) {
                                return;
                            }
                            buyLossInput = NumberUtils.parseDoubleOrZero(temp);
                        } else {
                            String temp = NumberUtils.addStrings(stopLossInput.getText().toString(), "1");
                            if (NumberUtils.parseDoubleOrZero(temp) > closePriceValue && deliveryText.getVisibility() != VISIBLE) {
                                return;
                            }
                            clampedBuyPrice = NumberUtils.parseDoubleOrZero(temp);
                        }
                    }
                    // While deliveryText is visible, the current text is clamped before the stored
                    // value is written back.
                    if (deliveryText.getVisibility() == VISIBLE) {
                        validateAmount(stopLossInput.getText().toString());
                    }

                    stopLossInput.setSelection(stopLossInput.getText().length());
                    validateStopLevels(true, false, true);
                }
                break;
            case R.id.iv_stop_loss_reduce:
                if (product != null) {
                    EventTracker.track(getContext(), "lv_open_sl_open_icon");
                    if (LoginActivity.stopPlType == 1) {
                        if ("2".equals(tradeDirection)) {
                            String temp = NumberUtils.subtractStrings(stopLossInput.getText().toString(), product.getPointPrice());
                            // The minus button checks the floor: buySlMax or availableBalance2 for
                            // prices, buySlPoints or liquidationPrice for points.
                            if (NumberUtils.parseDoubleOrZero(temp) < buySlMax && deliveryText.getVisibility() != VISIBLE) {
                                return;
                            }
                            buyLossPrice = temp;
                        } else {
                            String temp = NumberUtils.subtractStrings(stopLossInput.getText().toString(), product.getPointPrice());
                            if (NumberUtils.parseDoubleOrZero(temp) < availableBalance2 && deliveryText.getVisibility() != VISIBLE) {
                                return;
                            }
                            priceCache = temp;
                        }
                    } else if (LoginActivity.stopPlType == 2) {
                        if ("2".equals(tradeDirection)) {
                            String temp = NumberUtils.subtractStrings(stopLossInput.getText().toString(), "1");
                            if (NumberUtils.parseDoubleOrZero(temp) < buySlPoints && deliveryText.getVisibility() != VISIBLE) {
                                return;
                            }
                            buyLossInput = NumberUtils.parseDoubleOrZero(temp);
                        } else {
                            String temp = NumberUtils.subtractStrings(stopLossInput.getText().toString(), "1");
                            if (NumberUtils.parseDoubleOrZero(temp) < liquidationPrice && deliveryText.getVisibility() != VISIBLE) {
                                return;
                            }
                            clampedBuyPrice = NumberUtils.parseDoubleOrZero(temp);
                        }
                    }
                    if (deliveryText.getVisibility() == VISIBLE) {
                        validateAmount(stopLossInput.getText().toString());
                    }
                    stopLossInput.setSelection(stopLossInput.getText().length());
                    // Writes the stepped stop loss into the input and refreshes only that section.
                    validateStopLevels(true, false, true);
                }
                break;
            case R.id.iv_stop_loss_keyboard_close:
                // Closing the keyboard fires bottomPanel's visibility listener, which clears
                // focus.
                this.bottomPanel.setVisibility(GONE);
                break;
            case R.id.et_stop_loss:
                if (OptionTradeGuide.currentStep == 4 || OptionTradeGuide.currentStep == 14) {
                    return;
                }
                EventTracker.track(getContext(), "lv_open_sl_open_enter");
                // Toggles the stop-loss keyboard. Opening it closes the other panels.
                if (this.bottomPanel.getVisibility() == VISIBLE) {
                    this.bottomPanel.setVisibility(GONE);

                } else {
                    buyGiftPack.setVisibility(GONE);
                    ykSelectView.setVisibility(GONE);// 杠杆->列表消失。
                    middlePanel.setVisibility(GONE);
                    bottomPanel.setVisibility(VISIBLE);

                }
                break;

            case R.id.rl_leverage_buy:
            	// 买涨页面
                EventTracker.track(getActivity(), "lv_open_buy_sell_click");
                // Switches to the buy side. The switches follow the buy side's stored values for
                // the current stop mode, and the cost and stop inputs are then rebuilt.
                tradeDirection = "2";
                buyLayout.setSelected(true);
                buyTab.setSelected(false);
                sellText.setCompoundDrawablesRelativeWithIntrinsicBounds(getResources().getDrawable(R.mipmap.icon_sell_arrow_unselect), null, null, null);
                buyText.setCompoundDrawablesRelativeWithIntrinsicBounds(getResources().getDrawable(R.mipmap.icon_buy_arrow_select), null, null, null);
                sellArrow.setVisibility(VISIBLE);
                buyArrow2.setVisibility(GONE);
                if (LoginActivity.stopPlType == 1) {
                    if (NumberUtils.parseDoubleOrZero(buyProfitPrice) == 0) {
                        // setChecked notifies the switch listener only when the state changes. A
                        // switch that stays on is refreshed by refreshStopLevels below.
                        stopProfitSwitch.setChecked(false);
                        EventTracker.track(getContext(), "lv_open_tp_close_show");
                    } else {
                        stopProfitSwitch.setChecked(true);
                        EventTracker.track(getContext(), "lv_open_tp_open_show");
                    }
                    if (NumberUtils.parseDoubleOrZero(buyLossPrice) == 0) {
                        stopLossSwitch.setChecked(false);
                        EventTracker.track(getContext(), "lv_open_sl_close_show");
                    } else {
                        stopLossSwitch.setChecked(true);
                        EventTracker.track(getContext(), "lv_open_sl_open_show");
                    }
                } else {
                    if (buyProfitInput == 0) {
                        stopProfitSwitch.setChecked(false);
                        EventTracker.track(getContext(), "lv_open_tp_close_show");
                    } else {
                        stopProfitSwitch.setChecked(true);
                        EventTracker.track(getContext(), "lv_open_tp_open_show");
                    }
                    if (buyLossInput == 0) {
                        EventTracker.track(getContext(), "lv_open_sl_close_show");
                        stopLossSwitch.setChecked(false);
                    } else {
                        stopLossSwitch.setChecked(true);
                        EventTracker.track(getContext(), "lv_open_sl_open_show");
                    }
                }
                refreshCostAndFee();
                // Rewrites both stop inputs with the buy side's stored or default values and
                // recomputes the bounds.
                refreshStopLevels();
                break;
            case R.id.rl_leverage_sell:
            	// 买跌页面
                EventTracker.track(getActivity(), "lv_open_buy_sell_click");
                // Selects buy-down ("1"). Its stops are stored in limitPriceBuy/priceCache for
                // mode 1 and sellProfitInput/clampedBuyPrice otherwise.
                tradeDirection = "1";
                // The sell side restores its switches from limitPriceBuy and priceCache in price
                // mode, or from sellProfitInput and clampedBuyPrice otherwise.
                buyLayout.setSelected(false);
                buyTab.setSelected(true);
                sellText.setCompoundDrawablesRelativeWithIntrinsicBounds(getResources().getDrawable(R.mipmap.icon_sell_arrow_select), null, null, null);
                buyText.setCompoundDrawablesRelativeWithIntrinsicBounds(getResources().getDrawable(R.mipmap.icon_buy_arrow_unselect), null, null, null);
                sellArrow.setVisibility(GONE);
                buyArrow2.setVisibility(VISIBLE);
                if (LoginActivity.stopPlType == 1) {
                    if (NumberUtils.parseDoubleOrZero(limitPriceBuy) == 0) {
                        stopProfitSwitch.setChecked(false);
                        EventTracker.track(getContext(), "lv_open_tp_close_show");
                    } else {
                        stopProfitSwitch.setChecked(true);
                        EventTracker.track(getContext(), "lv_open_tp_open_show");
                    }
                    if (NumberUtils.parseDoubleOrZero(priceCache) == 0) {
                        stopLossSwitch.setChecked(false);
                        EventTracker.track(getContext(), "lv_open_sl_close_show");
                    } else {
                        stopLossSwitch.setChecked(true);
                        EventTracker.track(getContext(), "lv_open_sl_open_show");
                    }
                } else {
                    if (sellProfitInput == 0) {
                        stopProfitSwitch.setChecked(false);
                        EventTracker.track(getContext(), "lv_open_tp_close_show");
                    } else {
                        stopProfitSwitch.setChecked(true);
                        EventTracker.track(getContext(), "lv_open_tp_open_show");
                    }
                    if (clampedBuyPrice == 0) {
                        stopLossSwitch.setChecked(false);
                        EventTracker.track(getContext(), "lv_open_sl_close_show");
                    } else {
                        stopLossSwitch.setChecked(true);
                        EventTracker.track(getContext(), "lv_open_sl_open_show");
                    }
                }

                refreshCostAndFee();
                // Rebuilds the bounds for the sell side and writes its stored stops into the
                // inputs.
                refreshStopLevels();
                break;
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates against the container's context, registers for EventBus if not yet registered,
        // and tracks the open.
        View view = LayoutInflater.from(container.getContext()).inflate(R.layout.frag_leverage_new_create_order, container, false);
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        EventTracker.track(getActivity(), "lv_open_show");

        userInfo = UserDao.getInstance().getCurrentUser();

        // With no logged-in user, the trade panel is hidden and the fragment removes itself. The
        // unbound view is returned as is.
        Fragment fragment = getActivity().getSupportFragmentManager().findFragmentByTag("leverage");
        if (userInfo == null) {
            if (fragment instanceof LeverageTradeFragment) {
                ((LeverageTradeFragment) fragment).setRightPanelVisible(false, 0);
            }
            getActivity().getSupportFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            return view;
        }

        // The trade fragment widens its right panel to 350dp and supplies the starting
        // currentTradeId.
        if (fragment instanceof LeverageTradeFragment) {
            LeverageTradeFragment tradeFragment = (LeverageTradeFragment) fragment;
            tradeFragment.setRightPanelVisible(true, R.dimen.margin_350dp);
            currentTradeId = tradeFragment.sessionToken;
        }

        // Must be set before initListeners and refreshProductView, which read its modes and
        // balances.
        tradeActivity = (OptionTradeMainAct) getActivity();

        currencySymbol = AppConfig.getInstance().getCurrencySymbol();

        // The direction defaults to "2" when the argument is missing.
        tradeDirection = getArguments().getString("selectDirection", "2");
        marginPx = getResources().getDimensionPixelOffset(R.dimen.margin_180dp);
        // Order matters: views, then listeners, then observers, then the product view, which uses
        // all three.
        bindViews(view);
        initListeners();


        initViewModel();
        refreshProductView();
        return view;
    }

    @Override
    public void onDestroy() {
        // Saves the quantity for the current entry mode and the leverage as JSON, under the key
        // refreshProductView reads. This is skipped when there is no user or product.
        TradeQuota tradeQuota = new TradeQuota();
        if (userInfo != null && product != null) {
            if (LoginActivity.createType == 1) {
                tradeQuota.setContactVolume(contractQuantityInput.getText().toString());
            } else {
                tradeQuota.setLots(contractQuantityInput.getText().toString());
            }

            tradeQuota.setLeverages(selectedLeverage);

            String str = new Gson().toJson(tradeQuota);
            SpUtils.putString(tradeActivity, "key_leverage_product_user_create_order_data" + userInfo.getUserId() + product.getName(), str);
        }

        super.onDestroy();
    }


    /**
     * Handles ResumeEvent, which the confirm button posts during guide steps and the success path
     * posts after an order. It removes this fragment and hides the trade fragment's right panel.
     */
    public void onEventMainThread(com.brilaria.fastxtrend.module.optiontrade.event.ResumeEvent event) {
        getActivity().getSupportFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        Fragment fragment = getActivity().getSupportFragmentManager().findFragmentByTag("leverage");
        if (fragment != null) {
            if (fragment instanceof LeverageTradeFragment) {
                ((LeverageTradeFragment) fragment).setRightPanelVisible(false, 0);
            }
        }
    }

    /**
     * Validate stop profit stop loss price
     *
     * @param isNeedEdit whether the values are written into the inputs
     */
    public void validateStopLevels(boolean isNeedEdit, boolean isSetStopProfit, boolean isSetStopLoss) {

        //A switched-off stop is not validated
        if (product == null) {
            return;
        }
        // One point is worth the point price times the volume (lots × standard volume in lots mode).
        pointValue = NumberUtils.multiplyStrings(product.getPointPrice(), LoginActivity.createType == 1 ?
                contractQuantityInput.getText().toString() : NumberUtils.multiplyStrings(contractQuantityInput.getText().toString(), product.getStandardVolume()));
        // Rebuilds the bounds for the current direction from the quotes and the default stop
        // points, and copies them to the fields the watchers read. Then, for each switched-on stop
        // the flags select, it seeds a default, writes the input when isNeedEdit is true, and
        // refreshes the description and tip.
        String tip = "";
        boolean isShow = false;
        String lossPriceStr = "";
        if ("2".equals(tradeDirection)) {
            // For example, buy 1.1000 with 10 default points at 0.0001 gives a minimum of 1.1010
            // and a maximum of 1.1000 + 100000 × 0.0001 = 11.1, or 10 to 100000 points.
            buyProfitMinPrice = NumberUtils.parseDoubleSafe(NumberUtils.addStrings(product.getBuy(), NumberUtils.multiplyStrings(product.getDefaultStopPlPoint(), product.getPointPrice())));//默认最低止盈
            buyProfitMaxPrice = NumberUtils.parseDoubleSafe(NumberUtils.addStrings(product.getBuy(), NumberUtils.multiplyStrings(NumberUtils.multiplyStrings(product.getDefaultStopPlPoint(), "10000"), product.getPointPrice())));
            buyProfitMinPoints = NumberUtils.parseDoubleSafe(product.getDefaultStopPlPoint());//最小止盈点位
            buyProfitMaxPoints = NumberUtils.parseDoubleSafe(NumberUtils.multiplyStrings(product.getDefaultStopPlPoint(), "10000"));//最大止盈点位

            if (tradeActivity.tradeMode == 9) {
                if (costValue != 0D) {
                    // Credit points equal cost divided by (pointValue / rate) with no decimals.
                    // For example, cost 30, point value 0.1 and rate 1 give 300 points.
                    buyProfitLimitPoints = NumberUtils.divideScale(costValue, NumberUtils.divideScale(NumberUtils.parseDoubleSafe(pointValue), NumberUtils.parseDoubleSafe(currentTradeId), 15), 0) + "";
                    // For example, 1.1000 + 300 × 0.0001 gives 1.13. That is lower than 11.1, so
                    // it becomes the maximum price and the maximum points become 300.
                    String limitPrice = NumberUtils.addStrings(product.getBuy(), NumberUtils.multiplyStrings(buyProfitLimitPoints, product.getPointPrice()));
                    if (buyProfitMaxPrice > NumberUtils.parseDoubleSafe(limitPrice)) {
                        buyProfitMaxPrice = NumberUtils.parseDoubleSafe(limitPrice);
                        buyProfitMaxPoints = NumberUtils.parseDoubleSafe(buyProfitLimitPoints);
                    }
                }
            }

            // The floor is the buy quote minus 10000 times the default points, floored at 0. For
            // example, 1.1 − 10 gives 0.
            buyLossMinPrice = NumberUtils.parseDoubleSafe(NumberUtils.subtractStrings(product.getBuy(), NumberUtils.multiplyStrings(NumberUtils.multiplyStrings(product.getDefaultStopPlPoint(), "10000"), product.getPointPrice())));
            if (buyLossMinPrice < 0D) {
                buyLossMinPrice = 0D;
            }
            // The ceiling stays one default distance below the buy quote, for example 1.0990.
            buyLossMaxPrice = NumberUtils.parseDoubleSafe(NumberUtils.subtractStrings(product.getBuy(), NumberUtils.multiplyStrings(product.getDefaultStopPlPoint(), product.getPointPrice())));
            buyLossMinPoints = NumberUtils.parseDoubleSafe(product.getDefaultStopPlPoint());
            buyLossMaxPoints = NumberUtils.parseDoubleSafe(NumberUtils.multiplyStrings(product.getDefaultStopPlPoint(), "10000"));


            // For example, 1.1000 / 0.0001 gives 11000, which caps the 100000-point maximum.
            buyPricePoints = NumberUtils.divideWithScale(product.getBuy(), product.getPointPrice(), 0);
            if (buyLossMaxPoints > NumberUtils.parseDoubleSafe(buyPricePoints)) {
                buyLossMaxPoints = NumberUtils.parseDoubleSafe(buyPricePoints);
            }

            if (tradeActivity.tradeMode == 9) {
                if (costValue != 0D) {
                    buyLossLimitPoints = NumberUtils.divideScale(costValue, NumberUtils.divideScale(NumberUtils.parseDoubleSafe(pointValue), NumberUtils.parseDoubleSafe(currentTradeId), 15), 0) + "";
                    // The credit floor price is the buy quote minus the credit points. It raises
                    // the floor and sets the maximum points when it is higher.
                    String limitPrice = NumberUtils.subtractStrings(product.getBuy(), NumberUtils.multiplyStrings(buyLossLimitPoints, product.getPointPrice()));
                    if (buyLossMinPrice < NumberUtils.parseDoubleSafe(limitPrice)) {
                        buyLossMinPrice = NumberUtils.parseDoubleSafe(limitPrice);
                        buyLossMaxPoints = NumberUtils.parseDoubleSafe(buyLossLimitPoints);
                    }
                }
            }
            // The watchers, clamps and +/- buttons read these bounds under their own names.
            buyTpMin = buyProfitMinPrice;
            buyTpMax = buyProfitMaxPrice;
            buyTpMinPoints = buyTpPoints = buyProfitMinPoints;
            buyTpMaxPoints = bidPrice = buyProfitMaxPoints;
            buyTpCreditPoints = buyProfitLimitPoints;
            // buySlMax receives the lower price bound and buySlMin the upper. validateAmount, the
            // watchers and the +/- buttons compare them in that sense.
            buySlMax = buyLossMinPrice;
            buySlMin = buyLossMaxPrice;
            buySlMinPoints = buySlPoints = buyLossMinPoints;
            buySlMaxPoints = buySlPointsWide = buyLossMaxPoints;
            buySlCreditPoints = buyLossLimitPoints;
            // The buy quote in points serves both as the watcher's cap and as validateAmount's
            // final cap.
            buySlPointLimit = buyPriceText = buyPricePoints;
        } else {
            //最小止盈点位
            sellProfitMinPoints = NumberUtils.parseDoubleSafe(product.getDefaultStopPlPoint());
            //最大止盈点位
            sellProfitMaxPoints = NumberUtils.parseDoubleSafe(NumberUtils.multiplyStrings(product.getDefaultStopPlPoint(), "10000"));
            // For example, sell 1.0998 / 0.0001 gives 10998, which caps the take-profit maximum
            // points.
            sellPricePoints = NumberUtils.divideWithScale(product.getSell(), product.getPointPrice(), 0);

            if (sellProfitMaxPoints > NumberUtils.parseDoubleSafe(sellPricePoints)) {
                sellProfitMaxPoints = NumberUtils.parseDoubleSafe(sellPricePoints);
            }
            // The sell take-profit range goes from the sell quote minus 10000 times the default
            // points (floored at 0) up to the sell quote minus the default points.
            sellProfitMinPrice = NumberUtils.parseDoubleSafe(NumberUtils.subtractStrings(product.getSell(), NumberUtils.multiplyStrings(NumberUtils.multiplyStrings(product.getDefaultStopPlPoint(), "10000"), product.getPointPrice())));
            if (sellProfitMinPrice < 0D) {
                sellProfitMinPrice = 0D;
            }
            sellProfitMaxPrice = NumberUtils.parseDoubleSafe(NumberUtils.subtractStrings(product.getSell(), NumberUtils.multiplyStrings(product.getDefaultStopPlPoint(), product.getPointPrice())));

            if (tradeActivity.tradeMode == 9) {
                if (costValue != 0D) {
                    // Same credit point formula as the buy side. The resulting price (sell minus
                    // the points) raises the take-profit floor when it is higher.
                    sellProfitLimitPoints = NumberUtils.divideScale(costValue, NumberUtils.divideScale(NumberUtils.parseDoubleSafe(pointValue), NumberUtils.parseDoubleSafe(currentTradeId), 15), 0) + "";
                    String limitPrice = NumberUtils.subtractStrings(product.getSell(), NumberUtils.multiplyStrings(sellProfitLimitPoints, product.getPointPrice()));
                    if (sellProfitMinPrice < NumberUtils.parseDoubleSafe(limitPrice)) {
                        sellProfitMinPrice = NumberUtils.parseDoubleSafe(limitPrice);
                        sellProfitMaxPoints = NumberUtils.parseDoubleSafe(sellProfitLimitPoints);
                    }

                }
            }

            // The sell stop loss ranges from the sell quote plus the default points to the sell
            // quote plus 10000 times them.
            sellLossMinPrice = NumberUtils.parseDoubleSafe((NumberUtils.addStrings(product.getSell(), NumberUtils.multiplyStrings(product.getDefaultStopPlPoint(), product.getPointPrice()))));
            sellLossMaxPrice = NumberUtils.parseDoubleSafe((NumberUtils.addStrings(product.getSell(), NumberUtils.multiplyStrings(NumberUtils.multiplyStrings(product.getDefaultStopPlPoint(), "10000"), product.getPointPrice()))));
            sellLossMinPoints = NumberUtils.parseDoubleSafe(product.getDefaultStopPlPoint());
            sellLossMaxPoints = NumberUtils.parseDoubleSafe(NumberUtils.multiplyStrings(product.getDefaultStopPlPoint(), "10000"));

            if (tradeActivity.tradeMode == 9) {
                if (costValue != 0D) {
                    sellLossLimitPoints = NumberUtils.divideScale(costValue, NumberUtils.divideScale(NumberUtils.parseDoubleSafe(pointValue), NumberUtils.parseDoubleSafe(currentTradeId), 15), 0) + "";
                    // The credit ceiling price is the sell quote plus the credit points. It lowers
                    // the stop-loss ceiling and sets its maximum points when it is lower.
                    String limitPrice = NumberUtils.addStrings(product.getSell(), NumberUtils.multiplyStrings(sellLossLimitPoints, product.getPointPrice()));
                    if (sellLossMaxPrice > NumberUtils.parseDoubleSafe(limitPrice)) {
                        sellLossMaxPrice = NumberUtils.parseDoubleSafe(limitPrice);
                        sellLossMaxPoints = NumberUtils.parseDoubleSafe(sellLossLimitPoints);
                    }
                }
            }
            // Aliases for the sell side; several are read by applyPriceLimit, validateAmount and
            // the +/- buttons.
            sellTpMin = askPrice = sellProfitMinPrice;
            sellTpMax = bidSize = sellProfitMaxPrice;
            sellTpMinPoints = sellTpPoints = askSize = sellProfitMinPoints;
            sellTpMaxPoints = buyMax = sellProfitMaxPoints;
            sellTpCreditPoints = sellProfitLimitPoints;
            sellTpPointLimit = sellPricePoints;
            sellSlMin = liquidationPrice = availableBalance2 = sellLossMinPrice;
            sellSlMax = frozenBalance = sellLossMaxPrice;
            sellSlMinPoints = sellSlPointsMin = sellLossMinPoints;
            sellSlMaxPoints = closePriceValue = sellLossMaxPoints;
            sellSlCreditPoints = sellLossLimitPoints;
        }


        String profitPriceStr = "";
        // Runs only when the take-profit switch is on and the caller asked for it.
        if (stopProfitSwitch.isChecked() && isSetStopProfit) {
            if (LoginActivity.stopPlType == 1) {
                //价格模式
                if ("2".equals(tradeDirection)) {
                    // A stored zero is seeded with the buy quote plus the default points times the
                    // point price.
                    if (NumberUtils.parseDoubleSafe(buyProfitPrice) == 0D) {
                        buyProfitPrice = NumberUtils.addStrings(product.getBuy(), NumberUtils.multiplyStrings(product.getDefaultStopPlPoint(), product.getPointPrice()));
                    }
                    // isNeedEdit is true from the +/- buttons and refreshStopLevels, and false
                    // from the watchers, refreshProductView and updatePrices. The setText runs the
                    // take-profit watcher.
                    if (isNeedEdit) {
                        stopProfitInput.setText(NumberUtils.stripTrailingZeros(buyProfitPrice));
                        stopProfitInput.setSelection(stopProfitInput.getText().toString().length());
                    }
                    //计算预计盈亏
                    double tP = NumberUtils.parseDoubleSafe(stopProfitInput.getText().toString());
                    String volume;
                    if (LoginActivity.createType == 1) {
                        volume = contractQuantityInput.getText().toString();
                    } else {
                        // 如果是1,1张合约数等于现货数，如果不是1以上就求积
                        String lot = contractQuantityInput.getText().toString();
                        volume = NumberUtils.multiplyStrings(lot, product.getStandardVolume());
                    }
                    // For example, an input of 1.1020 against buy 1.1000 at 0.0001 gives 20
                    // points.
                    double points = NumberUtils.divideScale(NumberUtils.subtract(tP, NumberUtils.parseDoubleSafe(product.getBuy())), NumberUtils.parseDoubleSafe(product.getPointPrice()), 0);
                    product.getDefaultCreateVolume();
                    // The amount is 20 × volume 1000 × 0.0001 / rate 1, giving 2.00 after rounding
                    // half up to 2 decimals.
                    double amount = NumberUtils.parseDoubleSafe(NumberUtils.roundHalfUp(NumberUtils.divideScale(NumberUtils.multiply(NumberUtils.multiply(points, NumberUtils.parseDoubleSafe(volume)), NumberUtils.parseDoubleSafe(product.getPointPrice())), NumberUtils.parseDoubleSafe(currentTradeId), 4), 2));

                    profitPriceStr = getString(R.string.s2_487, NumberUtils.formatAmount(points), currencySymbol + NumberUtils.formatAmount(amount));
                    priceEditedView.setText(profitPriceStr);
                } else {
                    if (NumberUtils.parseDoubleSafe(limitPriceBuy) == 0D) {
                        limitPriceBuy = NumberUtils.subtractStrings(product.getSell(), NumberUtils.multiplyStrings(product.getDefaultStopPlPoint(), product.getPointPrice()));
                    }
                    if (isNeedEdit) {
                        stopProfitInput.setText(NumberUtils.stripTrailingZeros(limitPriceBuy));
                        stopProfitInput.setSelection(stopProfitInput.getText().toString().length());
                    }
                    //计算预计盈亏
                    double tP = NumberUtils.parseDoubleSafe(stopProfitInput.getText().toString());
                    String volume;
                    if (LoginActivity.createType == 1) {
                        volume = contractQuantityInput.getText().toString();
                    } else {
                        // 如果是1,1张合约数等于现货数，如果不是1以上就求积
                        String lot = contractQuantityInput.getText().toString();
                        volume = NumberUtils.multiplyStrings(lot, product.getStandardVolume());
                    }
                    // Sell points equal (sell minus input) divided by the point price. The amount
                    // follows the same formula.
                    double points = NumberUtils.divideScale(NumberUtils.subtract(NumberUtils.parseDoubleSafe(product.getSell()), tP), NumberUtils.parseDoubleSafe(product.getPointPrice()), 0);
                    product.getDefaultCreateVolume();
                    double amount = NumberUtils.parseDoubleSafe(NumberUtils.roundHalfUp(NumberUtils.divideScale(NumberUtils.multiply(NumberUtils.multiply(points, NumberUtils.parseDoubleSafe(volume)), NumberUtils.parseDoubleSafe(product.getPointPrice())), NumberUtils.parseDoubleSafe(currentTradeId), 4), 2));
                    profitPriceStr = getString(R.string.s2_487, NumberUtils.formatAmount(points), currencySymbol + NumberUtils.formatAmount(amount));
                    priceEditedView.setText(profitPriceStr);
                }

            } else if (LoginActivity.stopPlType == 2) {
                //点数模式
                if ("2".equals(tradeDirection)) {
                    // Point mode seeds a stored zero with the product's default points.
                    if (buyProfitInput == 0D) {
                        buyProfitInput = NumberUtils.parseDoubleSafe(product.getDefaultStopPlPoint());
                    }
                    if (isNeedEdit) {
                        stopProfitInput.setText(NumberUtils.formatPlain(buyProfitInput));
                        stopProfitInput.setSelection(stopProfitInput.getText().toString().length());
                    }
                    double tP = NumberUtils.parseDoubleSafe(stopProfitInput.getText().toString());
                    //盈亏计算
                    double amount = NumberUtils.parseDoubleSafe(NumberUtils.roundHalfUp(NumberUtils.divideScale(NumberUtils.multiply(tP, NumberUtils.parseDoubleSafe(pointValue)), NumberUtils.parseDoubleSafe(currentTradeId), 4), 2));
                    // The resulting target price is points times the point price plus the buy
                    // quote, rounded half up to the quote's decimals.
                    String tpPrice = NumberUtils.addStrings(NumberUtils.multiplyStrings(stopProfitInput.getText().toString(), product.getPointPrice()), product.getBuy());
                    profitPriceStr = getString(R.string.s2_489, NumberUtils.roundHalfUp(tpPrice, decimalDigits), currencySymbol + NumberUtils.formatAmount(amount));
                    priceEditedView.setText(profitPriceStr);
                } else {
                    if (sellProfitInput == 0D) {
                        sellProfitInput = NumberUtils.parseDoubleSafe(product.getDefaultStopPlPoint());
                    }
                    if (isNeedEdit) {
                        stopProfitInput.setText(NumberUtils.formatPlain(sellProfitInput));
                        stopProfitInput.setSelection(stopProfitInput.getText().toString().length());
                    }
                    //盈亏计算
                    double tP = NumberUtils.parseDoubleSafe(stopProfitInput.getText().toString());
                    double amount = NumberUtils.parseDoubleSafe(NumberUtils.roundHalfUp(NumberUtils.divideScale(NumberUtils.multiply(tP, NumberUtils.parseDoubleSafe(pointValue)), NumberUtils.parseDoubleSafe(currentTradeId), 4), 2));
                    // The sell target is the sell quote minus points times the point price.
                    String tpPrice = NumberUtils.subtractStrings(product.getSell(), NumberUtils.multiplyStrings(stopProfitInput.getText().toString(), product.getPointPrice()));
                    profitPriceStr = getString(R.string.s2_489, NumberUtils.roundHalfUp(tpPrice, decimalDigits), currencySymbol + NumberUtils.formatAmount(amount));
                    priceEditedView.setText(profitPriceStr);
                }
            }


            // The tips repeat the watcher checks but read the full bound fields directly, so they
            // match the ranges just computed.
            String profitInputStr = stopProfitInput.getText().toString();

            if (profitInputStr.endsWith(".")) {
                profitInputStr = profitInputStr.replace(".", "");
            }
            if (LoginActivity.stopPlType == 1) {
                if ("2".equals(tradeDirection)) {
                    if (StringUtils.isEmpty(profitInputStr)) {
                        isShow = true;
                        tip = getString(R.string.s2_485, NumberUtils.formatPlain(buyProfitMinPoints), NumberUtils.formatPlain(buyProfitMaxPoints));
                    } else if (NumberUtils.parseDoubleSafe(profitInputStr) < 0D) {
                        isShow = true;
                        tip = getString(R.string.s2_484);
                    } else if (NumberUtils.parseDoubleSafe(profitInputStr) < buyProfitMinPrice) {
                        isShow = true;
                        tip = getString(R.string.s2_485, NumberUtils.formatPlain(buyProfitMinPoints), NumberUtils.formatPlain(buyProfitMaxPoints));
                    } else if (tradeActivity.tradeMode == 9 && costValue != 0D
                            && NumberUtils.parseDoubleSafe(profitInputStr) > NumberUtils.parseDoubleSafe(NumberUtils.addStrings(product.getBuy(), NumberUtils.multiplyStrings(buyProfitLimitPoints, product.getPointPrice())))) {
                        isShow = true;
                        tip = getString(R.string.s2_486);
                    } else if (NumberUtils.parseDoubleSafe(profitInputStr) > buyProfitMaxPrice) {
                        isShow = true;
                        tip = getString(R.string.s2_485, NumberUtils.formatPlain(buyProfitMinPoints), NumberUtils.formatPlain(buyProfitMaxPoints));
                    }
                } else {
                    if (StringUtils.isEmpty(profitInputStr)) {
                        isShow = true;
                        tip = getString(R.string.s2_485, NumberUtils.formatPlain(sellProfitMinPoints), NumberUtils.formatPlain(sellProfitMaxPoints));
                    } else if (NumberUtils.parseDoubleSafe(profitInputStr) < 0D) {
                        isShow = true;
                        tip = getString(R.string.s2_484);
                    } else if (NumberUtils.parseDoubleSafe(profitInputStr) > sellProfitMaxPrice) {
                        isShow = true;
                        tip = getString(R.string.s2_485, NumberUtils.formatPlain(sellProfitMinPoints), NumberUtils.formatPlain(sellProfitMaxPoints));
                    } else if (tradeActivity.tradeMode == 9 && costValue != 0D
                            && NumberUtils.parseDoubleSafe(profitInputStr) < NumberUtils.parseDoubleSafe(NumberUtils.subtractStrings(product.getSell(), NumberUtils.multiplyStrings(sellProfitLimitPoints, product.getPointPrice())))) {
                        isShow = true;
                        tip = getString(R.string.s2_486);
                    } else if (NumberUtils.parseDoubleSafe(profitInputStr) < sellProfitMinPrice) {
                        isShow = true;
                        tip = getString(R.string.s2_485, NumberUtils.formatPlain(sellProfitMinPoints), NumberUtils.formatPlain(sellProfitMaxPoints));
                    }
                }

            } else {
                if ("2".equals(tradeDirection)) {
                    if (NumberUtils.parseDoubleSafe(profitInputStr) < buyProfitMinPoints) {
                        isShow = true;
                        tip = getString(R.string.s2_485, NumberUtils.formatPlain(buyProfitMinPoints), NumberUtils.formatPlain(buyProfitMaxPoints));
                    } else if (tradeActivity.tradeMode == 9 && costValue != 0D) {
                        if (NumberUtils.parseDoubleSafe(profitInputStr) > NumberUtils.parseDoubleSafe(buyProfitLimitPoints)) {
                            isShow = true;
                            tip = getString(R.string.s2_486);
                        }
                    } else if (NumberUtils.parseDoubleSafe(profitInputStr) > buyProfitMaxPoints) {
                        isShow = true;
                        tip = getString(R.string.s2_485, NumberUtils.formatPlain(buyProfitMinPoints), NumberUtils.formatPlain(buyProfitMaxPoints));
                    }
                } else {
                    if (NumberUtils.parseDoubleSafe(profitInputStr) > NumberUtils.parseDoubleSafe(sellPricePoints)) {
                        isShow = true;
                        tip = getString(R.string.s2_484);
                    } else if (NumberUtils.parseDoubleSafe(profitInputStr) < sellProfitMinPoints) {
                        isShow = true;
                        tip = getString(R.string.s2_485, NumberUtils.formatPlain(sellProfitMinPoints), NumberUtils.formatPlain(sellProfitMaxPoints));
                    } else if (tradeActivity.tradeMode == 9 && costValue != 0D) {
                        if (NumberUtils.parseDoubleSafe(profitInputStr) > NumberUtils.parseDoubleSafe(sellProfitLimitPoints)) {
                            isShow = true;
                            tip = getString(R.string.s2_486);
                        }
                    } else if (NumberUtils.parseDoubleSafe(profitInputStr) > sellProfitMaxPoints) {
                        isShow = true;
                        tip = getString(R.string.s2_485, NumberUtils.formatPlain(sellProfitMinPoints), NumberUtils.formatPlain(sellProfitMaxPoints));
                    }
                }
            }

            // The take-profit tip goes to priceEditingView and hides the description, as in the
            // watcher.
            if (isShow) {
                EventTracker.track(getActivity(), "lv_open_tpsl_error_show");
                priceEditingView.setVisibility(View.VISIBLE);
                priceEditingView.setText(tip);
                priceEditedView.setVisibility(View.GONE);
            } else {
                priceEditingView.setVisibility(View.GONE);
                priceEditedView.setVisibility(View.VISIBLE);
            }
        }

        // Reset so the stop-loss section starts without the take-profit result.
        tip = "";
        isShow = false;

        // Runs only when the stop-loss switch is on and the caller asked for it.
        if (stopLossSwitch.isChecked() && isSetStopLoss) {
            if (LoginActivity.stopPlType == 1) {
                //价格模式
                if ("2".equals(tradeDirection)) {
                    // A stored zero is seeded with the buy quote minus the default points times
                    // the point price.
                    if (NumberUtils.parseDoubleSafe(buyLossPrice) == 0D) {
                        buyLossPrice = NumberUtils.subtractStrings(product.getBuy(), NumberUtils.multiplyStrings(product.getDefaultStopPlPoint(), product.getPointPrice()));
                    }
                    if (isNeedEdit) {
                        stopLossInput.setText(NumberUtils.stripTrailingZeros(buyLossPrice));
                        stopLossInput.setSelection(stopLossInput.getText().toString().length());
                    }
                    double sL = NumberUtils.parseDoubleSafe(stopLossInput.getText().toString());
                    String volume;
                    if (LoginActivity.createType == 1) {
                        volume = contractQuantityInput.getText().toString();
                    } else {
                        // 如果是1,1张合约数等于现货数，如果不是1以上就求积
                        String lot = contractQuantityInput.getText().toString();
                        volume = NumberUtils.multiplyStrings(lot, product.getStandardVolume());
                    }
                    // Points equal (buy minus stop) divided by the point price. For example,
                    // (1.1000 − 1.0980) / 0.0001 gives 20.
                    double points = NumberUtils.divideScale(NumberUtils.subtract(NumberUtils.parseDoubleSafe(product.getBuy()), sL), NumberUtils.parseDoubleSafe(product.getPointPrice()), 0);
                    product.getDefaultCreateVolume();
                    double amount = NumberUtils.parseDoubleSafe(NumberUtils.roundHalfUp(NumberUtils.divideScale(NumberUtils.multiply(NumberUtils.multiply(points, NumberUtils.parseDoubleSafe(volume)), NumberUtils.parseDoubleSafe(product.getPointPrice())), NumberUtils.parseDoubleSafe(currentTradeId), 4), 2));
                    lossPriceStr = getString(R.string.s2_488, NumberUtils.formatAmount(points), currencySymbol + NumberUtils.formatAmount(amount));
                    infoText.setText(lossPriceStr);
                } else {
                    // On the sell side in price mode, the default is seeded and written only when
                    // isNeedEdit is true.
                    if (isNeedEdit) {
                        if (NumberUtils.parseDoubleSafe(priceCache) == 0D) {
                            priceCache = NumberUtils.addStrings(product.getSell(), NumberUtils.multiplyStrings(product.getDefaultStopPlPoint(), product.getPointPrice()));
                        }
                        stopLossInput.setText(NumberUtils.stripTrailingZeros(priceCache));
                        stopLossInput.setSelection(stopLossInput.getText().toString().length());
                    }
                    double sL = NumberUtils.parseDoubleSafe(stopLossInput.getText().toString());
                    String volume;
                    if (LoginActivity.createType == 1) {
                        volume = contractQuantityInput.getText().toString();
                    } else {
                        // 如果是1,1张合约数等于现货数，如果不是1以上就求积
                        String lot = contractQuantityInput.getText().toString();
                        volume = NumberUtils.multiplyStrings(lot, product.getStandardVolume());
                    }
                    // Sell stop points equal (stop minus sell) divided by the point price.
                    double points = NumberUtils.divideScale(NumberUtils.subtract(sL, NumberUtils.parseDoubleSafe(product.getSell())), NumberUtils.parseDoubleSafe(product.getPointPrice()), 0);
                    product.getDefaultCreateVolume();
                    double amount = NumberUtils.parseDoubleSafe(NumberUtils.roundHalfUp(NumberUtils.divideScale(NumberUtils.multiply(NumberUtils.multiply(points, NumberUtils.parseDoubleSafe(volume)), NumberUtils.parseDoubleSafe(product.getPointPrice())), NumberUtils.parseDoubleSafe(currentTradeId), 4), 2));
                    lossPriceStr = getString(R.string.s2_488, NumberUtils.formatAmount(points), currencySymbol + NumberUtils.formatAmount(amount));
                    infoText.setText(lossPriceStr);
                }
            } else if (LoginActivity.stopPlType == 2) {
                //点数模式
                if ("2".equals(tradeDirection)) {
                    if (buyLossInput == 0D) {
                        buyLossInput = NumberUtils.parseDoubleSafe(product.getDefaultStopPlPoint());
                    }
                    if (isNeedEdit) {
                        stopLossInput.setText(NumberUtils.formatPlain(buyLossInput));
                        stopLossInput.setSelection(stopLossInput.getText().toString().length());
                    }

                    // The stop price is the buy quote minus points times the point price, rounded
                    // to the quote's decimals. A negative result is shown as "0".
                    String lossPrice = NumberUtils.roundHalfUp(NumberUtils.subtractStrings(product.getBuy(), NumberUtils.multiplyStrings(stopLossInput.getText().toString(), product.getPointPrice())), decimalDigits);
                    String displayedPrice = !(NumberUtils.parseDoubleSafe(lossPrice) < 0D) ? lossPrice : "0";
                    double lossPoints = NumberUtils.parseDoubleSafe(stopLossInput.getText().toString());
                    // The amount is points times pointValue divided by the rate, kept to 2
                    // decimals.
                    double amount = NumberUtils.parseDoubleSafe(NumberUtils.roundHalfUp(NumberUtils.divideScale(NumberUtils.multiply(lossPoints, NumberUtils.parseDoubleSafe(pointValue)), NumberUtils.parseDoubleSafe(currentTradeId), 4), 2));

                    lossPriceStr = getString(R.string.s2_490, displayedPrice, currencySymbol + NumberUtils.formatAmount(amount));
                    infoText.setText(lossPriceStr);

                } else {
                    if (clampedBuyPrice == 0D) {
                        clampedBuyPrice = NumberUtils.parseDoubleSafe(product.getDefaultStopPlPoint());
                    }
                    if (isNeedEdit) {
                        stopLossInput.setText(NumberUtils.formatPlain(clampedBuyPrice));
                        stopLossInput.setSelection(stopLossInput.getText().toString().length());
                    }
                    // The sell stop price is the sell quote plus points times the point price.
                    String lossPrice = NumberUtils.roundHalfUp(NumberUtils.addStrings(product.getSell(), NumberUtils.multiplyStrings(stopLossInput.getText().toString(), product.getPointPrice())), decimalDigits);
                    String displayedPrice = !(NumberUtils.parseDoubleSafe(lossPrice) < 0D) ? lossPrice : "0";
                    double lossPoints = NumberUtils.parseDoubleSafe(stopLossInput.getText().toString());
                    double amount = NumberUtils.parseDoubleSafe(NumberUtils.roundHalfUp(NumberUtils.divideScale(NumberUtils.multiply(lossPoints, NumberUtils.parseDoubleSafe(pointValue)), NumberUtils.parseDoubleSafe(currentTradeId), 4), 2));

                    lossPriceStr = getString(R.string.s2_490, displayedPrice, currencySymbol + NumberUtils.formatAmount(amount));
                    infoText.setText(lossPriceStr);
                }
            }


            // A trailing dot is dropped before the range checks, as in the watcher.
            String lossInputStr = stopLossInput.getText().toString();
            if (lossInputStr.endsWith(".")) {
                lossInputStr = lossInputStr.replace(".", "");
            }
            if (LoginActivity.stopPlType == 1) {
                if ("2".equals(tradeDirection)) {
                    // Buy, price mode: empty, negative, above the ceiling, below the credit floor,
                    // then below the floor.
                    if (StringUtils.isEmpty(lossInputStr)) {
                        isShow = true;
                        tip = getString(R.string.s2_485, NumberUtils.formatPlain(buyLossMinPoints), NumberUtils.formatPlain(buyLossMaxPoints));
                    } else if (NumberUtils.parseDoubleSafe(lossInputStr) < 0D) {
                        isShow = true;
                        tip = getString(R.string.s2_484);
                    } else if (NumberUtils.parseDoubleSafe(lossInputStr) > buyLossMaxPrice) {
                        isShow = true;
                        tip = getString(R.string.s2_485, NumberUtils.formatPlain(buyLossMinPoints), NumberUtils.formatPlain(buyLossMaxPoints));
                    } else if (tradeActivity.tradeMode == 9 && costValue != 0D
                            && NumberUtils.parseDoubleSafe(lossInputStr) < NumberUtils.parseDoubleSafe(NumberUtils.subtractStrings(product.getBuy(), NumberUtils.multiplyStrings(buyLossLimitPoints, product.getPointPrice())))) {
                        isShow = true;
                        tip = getString(R.string.s2_486);
                    } else if (NumberUtils.parseDoubleSafe(lossInputStr) < buyLossMinPrice) {
                        isShow = true;
                        tip = getString(R.string.s2_485, NumberUtils.formatPlain(buyLossMinPoints), NumberUtils.formatPlain(buyLossMaxPoints));
                    }
                } else {
                    // Sell, price mode: empty, negative, below the floor, above the credit
                    // ceiling, then above the ceiling.
                    if (StringUtils.isEmpty(lossInputStr)) {
                        isShow = true;
                        tip = getString(R.string.s2_485, NumberUtils.formatPlain(sellLossMinPoints), NumberUtils.formatPlain(sellLossMaxPoints));
                    } else if (NumberUtils.parseDoubleSafe(lossInputStr) < 0D) {
                        isShow = true;
                        tip = getString(R.string.s2_484);
                    } else if (NumberUtils.parseDoubleSafe(lossInputStr) < sellLossMinPrice) {
                        isShow = true;
                        tip = getString(R.string.s2_485, NumberUtils.formatPlain(sellLossMinPoints), NumberUtils.formatPlain(sellLossMaxPoints));
                    } else if (tradeActivity.tradeMode == 9 && costValue != 0D
                            && NumberUtils.parseDoubleSafe(lossInputStr) > NumberUtils.parseDoubleSafe(NumberUtils.addStrings(product.getSell(), NumberUtils.multiplyStrings(sellLossLimitPoints, product.getPointPrice())))) {
                        isShow = true;
                        tip = getString(R.string.s2_486);
                    } else if (NumberUtils.parseDoubleSafe(lossInputStr) > sellLossMaxPrice) {
                        isShow = true;
                        tip = getString(R.string.s2_485, NumberUtils.formatPlain(sellLossMinPoints), NumberUtils.formatPlain(sellLossMaxPoints));
                    }
                }

            } else {
                if ("2".equals(tradeDirection)) {
                    // Buy, point mode: above the buy quote in points, below the minimum, then the
                    // credit limit or the maximum.
                    if (NumberUtils.parseDoubleSafe(lossInputStr) > NumberUtils.parseDoubleSafe(buyPricePoints)) {
                        isShow = true;
                        tip = getString(R.string.s2_484);
                    } else if (NumberUtils.parseDoubleSafe(lossInputStr) < buyLossMinPoints) {
                        isShow = true;
                        tip = getString(R.string.s2_485, NumberUtils.formatPlain(buyLossMinPoints), NumberUtils.formatPlain(buyLossMaxPoints));
                    } else if (tradeActivity.tradeMode == 9 && costValue != 0D) {
                        if (NumberUtils.parseDoubleSafe(lossInputStr) > NumberUtils.parseDoubleSafe(buyLossLimitPoints)) {
                            isShow = true;
                            tip = getString(R.string.s2_486);
                        }
                    } else if (NumberUtils.parseDoubleSafe(lossInputStr) > buyLossMaxPoints) {
                        isShow = true;
                        tip = getString(R.string.s2_485, NumberUtils.formatPlain(buyLossMinPoints), NumberUtils.formatPlain(buyLossMaxPoints));
                    }

                } else {
                    // Sell, point mode: below the minimum, then the credit limit or the maximum.
                    if (NumberUtils.parseDoubleSafe(lossInputStr) < sellLossMinPoints) {
                        isShow = true;
                        tip = getString(R.string.s2_485, NumberUtils.formatPlain(sellLossMinPoints), NumberUtils.formatPlain(sellLossMaxPoints));
                    } else if (tradeActivity.tradeMode == 9 && costValue != 0D) {
                        if (NumberUtils.parseDoubleSafe(lossInputStr) > NumberUtils.parseDoubleSafe(sellLossLimitPoints)) {
                            isShow = true;
                            tip = getString(R.string.s2_486);
                        }
                    } else if (NumberUtils.parseDoubleSafe(lossInputStr) > sellLossMaxPoints) {
                        isShow = true;
                        tip = getString(R.string.s2_485, NumberUtils.formatPlain(sellLossMinPoints), NumberUtils.formatPlain(sellLossMaxPoints));
                    }
                }
            }

            // In this method the stop-loss tip goes to deliveryText and the description is hidden.
            if (isShow) {
                EventTracker.track(getActivity(), "lv_open_tpsl_error_show");
                deliveryText.setVisibility(View.VISIBLE);
                deliveryText.setText(tip);
                infoText.setVisibility(View.GONE);
            } else {
                deliveryText.setVisibility(View.GONE);
                infoText.setVisibility(View.VISIBLE);
            }
        }


    }

    /**
     * Updates the quoted prices and validates the stops again
     */
    public void updatePrices(String sellone, String buyone) {

        // Both quote labels are updated even without a product, so submitOrder always reads the
        // newest text.
        askPriceText.setText(buyone);

        sellPriceText.setText(sellone);

        if (product != null) {
            // Quotes are written into the shared product before cost and bounds are recomputed, so
            // both use the new prices.
            product.setBuy(buyone);
            product.setSell(sellone);
            refreshCostAndFee();
            // An open leverage list is refreshed in place.
            if (ykSelectView.getVisibility() == View.VISIBLE) {
                ykSelectView.refresh();
            }
            // Bounds and descriptions are refreshed for both stops without rewriting what the user
            // typed.
            validateStopLevels(false, true, true);
        }
    }

    /**
     * On a funds ResultEvent, credit trade mode 9 asks for the contract limit and any other mode
     * asks for margin data. Each request is skipped when its view model is missing.
     */
    public void onEventMainThread(com.brilaria.fastxtrend.module.funds.event.ResultEvent event) {
        if (tradeActivity != null && tradeActivity.tradeMode == 9) {
            if (tradeViewModel != null && product != null)
                tradeViewModel.requestHaveLimit("2", product.getContract());
        } else {
            if (accountViewModel != null)
                accountViewModel.requestMargin();
        }
    }


    /**
     * Disable system keyboard
     */
    private void disableSoftInput(EditText editText) {
        // Focusing the field no longer raises the system keyboard; the grid keyboards are the only
        // way to type.
        editText.setShowSoftInputOnFocus(false);
    }

    /**
     * Check whether num1 divided by num2 is a whole number
     */
    public boolean isWholeMultiple(double num1, double num2) {
        // A zero divisor returns false, so a product with a zero step always fails the grid check.
        if (num2 == 0D) {
            return false;
        }
        // Divides at 15 decimals and compares with the int truncation. For example, 0.03 / 0.01
        // gives 3 (true) and 0.025 / 0.01 gives 2.5 (false). Quotients above the int range return
        // false because the cast saturates.
        double result = NumberUtils.divideScale(num1, num2, 15);
        int roundedResult = (int) result;
        return result == roundedResult;
    }

    /**
     * Refresh stop profit stop loss price
     */
    public void refreshStopLevels() {
        // Unlike the watcher paths, this writes the stored or default stop values back into both
        // inputs (isNeedEdit true). Each setText runs that input's watcher.
        validateStopLevels(true, true, true);
    }
}
