package com.brilaria.fastxtrend.module.optiontrade.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;
import androidx.lifecycle.ViewModelProviders;
import com.brilaria.fastxtrend.base.BaseFragment;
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

/**
 * Order form fragment for a leverage product. It handles its own view clicks, and the view models
 * set up in initViewModel feed it trade, order, account and currency results.
 */
public class LeverageOrderFragment extends BaseFragment implements View.OnClickListener {
    public EditText contractQuantityInput;
    private TextView balanceText;
    private String limitPriceBuy;
    private ImageView infoIcon;
    private ImageView closeIcon;
    private String priceCache;
    private TextView titleText;
    private View feeLayout;
    private String maxPriceText;
    private TextView accountTypeText;
    private TextView costText;
    private int decimalDigits;
    private TextView priceText;
    private TextView feeText;
    int adjustFlag;
    private TextView askPriceText;
    private ImageView ivHelp;
    private TextView bidPriceText;
    public TextView confirmButton;
    private TextView marginText;
    private TextView commissionText;
    private Switch stopProfitSwitch;
    private View emptyView;
    private ArrayList<Map<String, String>> optionDataList;
    private ImageView refreshIcon;
    private ArrayList<Map<String, String>> historyList;
    private ArrayList<Map<String, String>> orderList;
    public String currentTradeId;
    private String productCode;
    public LeverageTradeProduct product;
    private UserInfo userInfo;
    public String tradeDirection;
    private OptionTradeMainAct cm;
    private View headerView;
    private View panelView;
    private CustomGiftPackLinearLayout headerPanel;
    private AmountKeyboardViewV4 amountKeyboard;
    private ImageView sellCloseIcon;
    private CustomGiftPackLinearLayout middlePanel;
    private EditText stopLossInput;
    private AmountKeyboardViewV4 sellKeyboard;
    private ImageView contractReduceIcon;
    private ImageView buyCloseIcon;
    private TextView limitText;
    private CustomGiftPackLinearLayout bottomPanel;
    private TextView marketText;
    private AmountKeyboardViewV4 modifyKeyboard;
    private TextView checkHintText;
    private ImageView modifyIcon;
    private Switch stopLossSwitch;
    private ScrollView scrollView;
    private View dismissOverlay;
    private LeverageYKSelectView2 ykSelectView;
    private ImageView cancelIcon;
    private TextView buyText;
    private EditText stopProfitInput;
    private TextView sellText;
    private ImageView accountTipsIcon;
    private OptionTradeViewModel tradeViewModel;
    private ImageView buyArrow;
    private TextView infoText;
    private TradeAccountViewModel accountViewModel;
    private TextView expiryText;
    private TextView deliveryText;
    int marginPx;
    private ImageView buyArrow2;
    private View buyLayout;
    private String orderType;
    private TextView priceEditingView;
    private View sellLayout;
    private String currencySymbol;
    private TextView priceEditedView;
    private View bottomAnchorView;
    private String contractSize;
    private ImageView contractLeftArrow;
    private TextView limitHintText;
    private String buyLossVolume;
    /**
     * Numeric state starts at zero and price strings start at "0", so values read before any
     * result arrives are zero rather than null.
     */
    private double depositAmount = 0.0;
    private double availableBalance = 0.0;
    private double fundsValue = 0.0;
    private List<String> dataTypes = new ArrayList<>();
    public String selectedLeverage = "";
    private double costValue = 0.0;
    private String buyPriceText = "0";
    private String sellPriceText = "0";
    private String buyProfitPrice = "0";
    private String buyLossPrice = "0";
    private double buyProfitInput = 0.0;
    private double buyLossInput = 0.0;
    private double clampedBuyPrice = 0.0;
    private double lowPrice = 0.0;
    private double buyTpMin = 0.0;
    private double buyTpMax = 0.0;
    private double buyTpPoints = 0.0;
    private double limitBuyPrice = 0.0;
    private double bidPrice = 0.0;
    private double askPrice = 0.0;
    private double bidSize = 0.0;
    private double askSize = 0.0;
    private double buyMax = 0.0;
    private double buySlMax = 0.0;
    private double buySlMin = 0.0;
    private double buySlPoints = 0.0;
    private double buySlPointsWide = 0.0;
    private double availableBalance2 = 0.0;
    private double frozenBalance = 0.0;
    private double liquidationPrice = 0.0;

    /**
     * Creates the view models and routes their results to the matching handlers.
     */
    private void initViewModel() {
        // Both view models are scoped to this fragment. They outlive configuration changes, and
        // every later lookup with the same owner returns the same instance.
        tradeViewModel = ViewModelProviders.of(this).get(OptionTradeViewModel.class);
        accountViewModel = ViewModelProviders.of(this).get(TradeAccountViewModel.class);
        // Observers are bound to the view lifecycle, not the fragment's. They stop when the view
        // is destroyed and are not doubled when it is recreated. This must run only while the view
        // exists, because getViewLifecycleOwner throws otherwise.
        tradeViewModel.getTradeLiveData().observe(getViewLifecycleOwner(), result -> onTradeResult(result));
        tradeViewModel.getOrderLiveData().observe(getViewLifecycleOwner(), result -> onOrderResult(result));
        accountViewModel.getAccountLiveData().observe(getViewLifecycleOwner(), result -> onAccountResult(result));
        tradeViewModel.getCurrencyDataLiveData().observe(getViewLifecycleOwner(), result -> onCurrencyResult(result));
        // The field is read once, so the null check and the fetch use the same product.
        LeverageTradeProduct product = this.product;
        if (product != null) {
            // With no product, this method never requests currency data, so onCurrencyResult gets
            // nothing from it.
            tradeViewModel.fetchCurrencyData(product.getProductCurrency());
        }
    }
}
