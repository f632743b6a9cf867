package com.brilaria.fastxtrend.module.optiontrade.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;
import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.brilaria.fastxtrend.app.AppConfig;
import com.brilaria.fastxtrend.base.BaseFragment;
import com.brilaria.fastxtrend.dao.UserDao;
import com.brilaria.fastxtrend.entity.trade.LeverageTradeProduct;
import com.brilaria.fastxtrend.module.me.activity.LoginActivity;
import com.brilaria.fastxtrend.module.me.entity.UserInfo;
import com.brilaria.fastxtrend.module.optiontrade.activity.OptionTradeMainAct;
import com.brilaria.fastxtrend.module.optiontrade.entity.TradeQuota;
import com.brilaria.fastxtrend.module.optiontrade.view.LeverageYKSelectView2;
import com.brilaria.fastxtrend.module.optiontrade.viewmodel.OptionTradeViewModel;
import com.brilaria.fastxtrend.module.optiontrade.viewmodel.TradeAccountViewModel;
import com.brilaria.fastxtrend.tools.EventTracker;
import com.brilaria.fastxtrend.tools.NumberUtils;
import com.brilaria.fastxtrend.tools.StringUtils;
import com.brilaria.trade211.R;

import de.greenrobot.event.EventBus;
import prefs.SpUtils;

/**
 * leverage order form
 */
public class LeverageOrderFragment extends BaseFragment implements View.OnClickListener {

    private LeverageYKSelectView2 ykSelectView;

    public LeverageTradeProduct product;
    private OptionTradeViewModel tradeViewModel;
    /**
     * Scale used to round the stop prices derived from points.
     */
    private int decimalDigits;


    private TradeAccountViewModel accountViewModel;


    int marginPx;

    //Label of the buy price
    private TextView askPriceText;
    //Label the selling price
    private TextView sellPriceText;


    /**
     * Saved with the quantity in onDestroy under the user and product key.
     */
    public String selectedLeverage = "";


    private UserInfo userInfo;

    /**
     * Used as a divisor in all estimated amounts and cost-based limits.
     */
    public String currentTradeId;

    private OptionTradeMainAct tradeActivity;

    private String currencySymbol;


    public String tradeDirection;

    /**
     * Zero turns off the cost-based stop limits of trade mode 9.
     */
    private double costValue = 0D;

    private String buyProfitPrice = "0";//Take profit price from the buy quote
    private String buyLossPrice = "0";//Stop loss price from the buy quote
    private String limitPriceBuy = "0";//Take profit price from the sell quote
    private String priceCache = "0";//Stop loss price from the sell quote


    /**
     * Zero means not yet set, so the product's default stop points are filled in.
     */
    private double cachedProfitPoints = 0D;

    private Switch stopProfitSwitch, stopLossSwitch;
    private TextView priceEditingView, priceEditedView, infoText, deliveryText;

    private double cachedLossPoints = 0D;
    private double cachedSellProfitPoints = 0D;
    private double cachedSellLossPoints = 0D;

    // Take profit limits against the buy quote
    private double buyProfitMinPrice = 0D;
    private double buyProfitMaxPrice = 0D;
    private double buyProfitMinPoints = 0D;
    private double buyProfitMaxPoints = 0D;

    // Take profit limits against the sell quote
    private double sellProfitMinPrice = 0D;
    private double sellProfitMaxPrice = 0D;
    private double sellProfitMinPoints = 0D;
    private double sellProfitMaxPoints = 0D;

    // Stop loss limits against the buy quote
    private double buyLossMinPrice = 0D;
    private double buyLossMaxPrice = 0D;
    private double buyLossMinPoints = 0D;
    private double buyLossMaxPoints = 0D;

    // Stop loss limits against the sell quote
    private double sellLossMinPrice = 0D;
    private double sellLossMaxPrice = 0D;
    private double sellLossMinPoints = 0D;
    private double sellLossMaxPoints = 0D;


    public EditText contractQuantityInput;

    private EditText stopProfitInput, stopLossInput;

    // Value of one point, used for the profit and loss in point mode
    private String pointValue;

    // Point limits derived from the cost value
    private String buyProfitLimitPoints;
    private String sellProfitLimitPoints;
    private String buyLossLimitPoints;
    private String sellLossLimitPoints;

    // Quotes expressed in points
    private String sellPricePoints;
    private String buyPricePoints;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = LayoutInflater.from(container.getContext()).inflate(R.layout.frag_leverage_new_create_order, container, false);
        // The guard avoids a second registration, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        EventTracker.track(getActivity(), "lv_open_show");

        userInfo = UserDao.getInstance().getUser();

        Fragment fragment = getActivity().getSupportFragmentManager().findFragmentByTag("leverage");
        // Without a signed-in user the order panel is closed and the view is returned unbound. No
        // views, listeners or view models are set up, and onDestroy saves nothing.
        if (userInfo == null) {
            if (fragment instanceof LeverageTradeFragment) {
                ((LeverageTradeFragment) fragment).showOrderPanel(false, 0);
            }
            getActivity().getSupportFragmentManager().r().B(this).r();
            return view;
        }

        if (fragment instanceof LeverageTradeFragment) {
            LeverageTradeFragment tradeFragment = (LeverageTradeFragment) fragment;
            tradeFragment.showOrderPanel(true, R.dimen.margin_350dp);
            // This value is later used as the divisor in every estimated amount and cost limit.
            currentTradeId = tradeFragment.sessionToken;
        }

        tradeActivity = (OptionTradeMainAct) getActivity();

        currencySymbol = AppConfig.getInstance().getCurrencySymbol();

        // The direction defaults to "2" when the caller passes none.
        tradeDirection = getArguments().getString("selectDirection", "2");
        marginPx = getResources().getDimensionPixelOffset(R.dimen.margin_180dp);
        bindViews(view);
        bindListeners();


        initViewModels();
        refreshProductView();
        return view;
    }

    @Override
    public void onDestroy() {
        TradeQuota tradeQuota = new TradeQuota();
        // Saves the entered quantity and leverage per user and product name, so the form can be
        // refilled for that pair.
        if (userInfo != null && product != null) {
            // Volume input mode 1 stores the entry as a contract volume; otherwise it is stored as
            // lots.
            if (LoginActivity.volumeInputMode == 1) {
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
     * A resume event closes this form and collapses the order panel of the host trade fragment.
     */
    public void onEventMainThread(com.brilaria.fastxtrend.module.optiontrade.event.ResumeEvent event) {
        getActivity().getSupportFragmentManager().r().B(this).r();
        Fragment fragment = getActivity().getSupportFragmentManager().findFragmentByTag("leverage");
        if (fragment != null) {
            if (fragment instanceof LeverageTradeFragment) {
                ((LeverageTradeFragment) fragment).showOrderPanel(false, 0);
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
            // Without a product no limits are computed and no text is changed.
            return;
        }
        String tip = "";
        boolean isShow = false;
        String lossPriceStr = "";
        // "2" selects the buy-quote limits; any other direction uses the sell quote.
        if ("2".equals(tradeDirection)) {
            buyProfitMinPrice = NumberUtils.parseDoubleSafe(NumberUtils.add(product.getBuy(), NumberUtils.multiply(product.getDefaultStopPlPoint(), product.getPointPrice())));//默认最低止盈
            // The buy-side ceiling is the quote plus ten thousand times the default stop points.
            // With buy 100, point price 0.01 and 5 default points, take profit may range from
            // 100.05 up to 100 + 50000 × 0.01 = 600.
            buyProfitMaxPrice = NumberUtils.parseDoubleSafe(NumberUtils.add(product.getBuy(), NumberUtils.multiply(NumberUtils.multiply(product.getDefaultStopPlPoint(), "10000"), product.getPointPrice())));
            buyProfitMinPoints = NumberUtils.parseDoubleSafe(product.getDefaultStopPlPoint());//最小止盈点位
            buyProfitMaxPoints = NumberUtils.parseDoubleSafe(NumberUtils.multiply(product.getDefaultStopPlPoint(), "10000"));//最大止盈点位

            if (tradeActivity.tradeMode == 9) {
                if (costValue != 0D) {
                    // In mode 9 with a nonzero cost value, the profit cap in points is cost value
                    // ÷ (point value ÷ currentTradeId), rounded to whole points. With cost value
                    // 200, point value 2 and currentTradeId 1, the cap is 100 points. It replaces
                    // the default ceiling only when it is lower.
                    buyProfitLimitPoints = NumberUtils.divideDouble(costValue, NumberUtils.divideDouble(NumberUtils.parseDoubleSafe(pointValue), NumberUtils.parseDoubleSafe(currentTradeId), 15), 0) + "";
                    String limitPrice = NumberUtils.add(product.getBuy(), NumberUtils.multiply(buyProfitLimitPoints, product.getPointPrice()));
                    if (buyProfitMaxPrice > NumberUtils.parseDoubleSafe(limitPrice)) {
                        buyProfitMaxPrice = NumberUtils.parseDoubleSafe(limitPrice);
                        buyProfitMaxPoints = NumberUtils.parseDoubleSafe(buyProfitLimitPoints);
                    }
                }
            }

            // On the buy side the stop loss floor can go below zero. In the example above, 100 −
            // 500 = −400, so it is clamped to 0.
            buyLossMinPrice = NumberUtils.parseDoubleSafe(NumberUtils.subtract(product.getBuy(), NumberUtils.multiply(NumberUtils.multiply(product.getDefaultStopPlPoint(), "10000"), product.getPointPrice())));
            if (buyLossMinPrice < 0D) {
                buyLossMinPrice = 0D;
            }
            buyLossMaxPrice = NumberUtils.parseDoubleSafe(NumberUtils.subtract(product.getBuy(), NumberUtils.multiply(product.getDefaultStopPlPoint(), product.getPointPrice())));
            buyLossMinPoints = NumberUtils.parseDoubleSafe(product.getDefaultStopPlPoint());
            buyLossMaxPoints = NumberUtils.parseDoubleSafe(NumberUtils.multiply(product.getDefaultStopPlPoint(), "10000"));


            // This is the buy quote in whole points, e.g. 100 ÷ 0.01 = 10000. Stop loss points
            // above this would put the stop price below zero, so the loss ceiling is capped here.
            buyPricePoints = NumberUtils.divide(product.getBuy(), product.getPointPrice(), 0);
            if (buyLossMaxPoints > NumberUtils.parseDoubleSafe(buyPricePoints)) {
                buyLossMaxPoints = NumberUtils.parseDoubleSafe(buyPricePoints);
            }

            if (tradeActivity.tradeMode == 9) {
                if (costValue != 0D) {
                    buyLossLimitPoints = NumberUtils.divideDouble(costValue, NumberUtils.divideDouble(NumberUtils.parseDoubleSafe(pointValue), NumberUtils.parseDoubleSafe(currentTradeId), 15), 0) + "";
                    String limitPrice = NumberUtils.subtract(product.getBuy(), NumberUtils.multiply(buyLossLimitPoints, product.getPointPrice()));
                    // The cost limit moves the floor up only when it is tighter than the default.
                    // It also becomes the largest allowed number of loss points.
                    if (buyLossMinPrice < NumberUtils.parseDoubleSafe(limitPrice)) {
                        buyLossMinPrice = NumberUtils.parseDoubleSafe(limitPrice);
                        buyLossMaxPoints = NumberUtils.parseDoubleSafe(buyLossLimitPoints);
                    }
                }
            }
        } else {
            //最小止盈点位
            sellProfitMinPoints = NumberUtils.parseDoubleSafe(product.getDefaultStopPlPoint());
            //最大止盈点位
            sellProfitMaxPoints = NumberUtils.parseDoubleSafe(NumberUtils.multiply(product.getDefaultStopPlPoint(), "10000"));
            // On the sell side the take profit lies below the quote, so the same whole-point quote
            // caps the profit points.
            sellPricePoints = NumberUtils.divide(product.getSell(), product.getPointPrice(), 0);

            if (sellProfitMaxPoints > NumberUtils.parseDoubleSafe(sellPricePoints)) {
                sellProfitMaxPoints = NumberUtils.parseDoubleSafe(sellPricePoints);
            }
            // Sell-side take profit runs downward from the sell quote. The far end is clamped to 0
            // in the same way as the buy stop loss floor.
            sellProfitMinPrice = NumberUtils.parseDoubleSafe(NumberUtils.subtract(product.getSell(), NumberUtils.multiply(NumberUtils.multiply(product.getDefaultStopPlPoint(), "10000"), product.getPointPrice())));
            if (sellProfitMinPrice < 0D) {
                sellProfitMinPrice = 0D;
            }
            sellProfitMaxPrice = NumberUtils.parseDoubleSafe(NumberUtils.subtract(product.getSell(), NumberUtils.multiply(product.getDefaultStopPlPoint(), product.getPointPrice())));

            if (tradeActivity.tradeMode == 9) {
                if (costValue != 0D) {
                    sellProfitLimitPoints = NumberUtils.divideDouble(costValue, NumberUtils.divideDouble(NumberUtils.parseDoubleSafe(pointValue), NumberUtils.parseDoubleSafe(currentTradeId), 15), 0) + "";
                    String limitPrice = NumberUtils.subtract(product.getSell(), NumberUtils.multiply(sellProfitLimitPoints, product.getPointPrice()));
                    if (sellProfitMinPrice < NumberUtils.parseDoubleSafe(limitPrice)) {
                        sellProfitMinPrice = NumberUtils.parseDoubleSafe(limitPrice);
                        sellProfitMaxPoints = NumberUtils.parseDoubleSafe(sellProfitLimitPoints);
                    }

                }
            }

            sellLossMinPrice = NumberUtils.parseDoubleSafe((NumberUtils.add(product.getSell(), NumberUtils.multiply(product.getDefaultStopPlPoint(), product.getPointPrice()))));
            sellLossMaxPrice = NumberUtils.parseDoubleSafe((NumberUtils.add(product.getSell(), NumberUtils.multiply(NumberUtils.multiply(product.getDefaultStopPlPoint(), "10000"), product.getPointPrice()))));
            sellLossMinPoints = NumberUtils.parseDoubleSafe(product.getDefaultStopPlPoint());
            sellLossMaxPoints = NumberUtils.parseDoubleSafe(NumberUtils.multiply(product.getDefaultStopPlPoint(), "10000"));

            if (tradeActivity.tradeMode == 9) {
                if (costValue != 0D) {
                    // The sell stop loss cap uses the same cost formula as the other three limits.
                    // It only lowers the ceiling, never raises it.
                    sellLossLimitPoints = NumberUtils.divideDouble(costValue, NumberUtils.divideDouble(NumberUtils.parseDoubleSafe(pointValue), NumberUtils.parseDoubleSafe(currentTradeId), 15), 0) + "";
                    String limitPrice = NumberUtils.add(product.getSell(), NumberUtils.multiply(sellLossLimitPoints, product.getPointPrice()));
                    if (sellLossMaxPrice > NumberUtils.parseDoubleSafe(limitPrice)) {
                        sellLossMaxPrice = NumberUtils.parseDoubleSafe(limitPrice);
                        sellLossMaxPoints = NumberUtils.parseDoubleSafe(sellLossLimitPoints);
                    }
                }
            }
        }


        String profitPriceStr = "";
        // The stop is checked only when its switch is on and the caller asked for it.
        if (stopProfitSwitch.isChecked() && isSetStopProfit) {
            if (LoginActivity.stopInputMode == 1) {
                //价格模式
                if ("2".equals(tradeDirection)) {
                    // A cached price of zero means none has been kept yet. It is then filled with
                    // the quote moved by the default stop points in the profitable direction.
                    if (NumberUtils.parseDoubleSafe(buyProfitPrice) == 0D) {
                        buyProfitPrice = NumberUtils.add(product.getBuy(), NumberUtils.multiply(product.getDefaultStopPlPoint(), product.getPointPrice()));
                    }
                    if (isNeedEdit) {
                        stopProfitInput.setText(NumberUtils.formatPrice(buyProfitPrice));
                        stopProfitInput.setSelection(stopProfitInput.getText().toString().length());
                    }
                    //计算预计盈亏
                    double tP = NumberUtils.parseDoubleSafe(stopProfitInput.getText().toString());
                    String volume;
                    // Mode 1 takes the entry as a volume as typed. Otherwise the entry counts lots
                    // and is multiplied by the standard volume, e.g. 2 lots × 100 = 200.
                    if (LoginActivity.volumeInputMode == 1) {
                        volume = contractQuantityInput.getText().toString();
                    } else {
                        // 如果是1,1张合约数等于现货数，如果不是1以上就求积
                        String lot = contractQuantityInput.getText().toString();
                        volume = NumberUtils.multiply(lot, product.getStandardVolume());
                    }
                    // Buy take profit points run upward from the buy quote: (entry − buy) ÷ point
                    // price.
                    double points = NumberUtils.divideDouble(NumberUtils.subtractDouble(tP, NumberUtils.parseDoubleSafe(product.getBuy())), NumberUtils.parseDoubleSafe(product.getPointPrice()), 0);
                    product.getDefaultCreateVolume();
                    // Estimated amount = points × volume × point price ÷ currentTradeId. It is
                    // divided at 4 places, then rounded to 2. With 5 points, volume 100, point
                    // price 0.01 and currentTradeId 1, it shows 5.00.
                    double amount = NumberUtils.parseDoubleSafe(NumberUtils.roundHalfUp(NumberUtils.divideDouble(NumberUtils.multiplyDouble(NumberUtils.multiplyDouble(points, NumberUtils.parseDoubleSafe(volume)), NumberUtils.parseDoubleSafe(product.getPointPrice())), NumberUtils.parseDoubleSafe(currentTradeId), 4), 2));

                    profitPriceStr = getString(R.string.s2_487, NumberUtils.formatAmount(points), currencySymbol + NumberUtils.formatAmount(amount));
                    priceEditedView.setText(profitPriceStr);
                } else {
                    if (NumberUtils.parseDoubleSafe(limitPriceBuy) == 0D) {
                        limitPriceBuy = NumberUtils.subtract(product.getSell(), NumberUtils.multiply(product.getDefaultStopPlPoint(), product.getPointPrice()));
                    }
                    if (isNeedEdit) {
                        stopProfitInput.setText(NumberUtils.formatPrice(limitPriceBuy));
                        stopProfitInput.setSelection(stopProfitInput.getText().toString().length());
                    }
                    //计算预计盈亏
                    double tP = NumberUtils.parseDoubleSafe(stopProfitInput.getText().toString());
                    String volume;
                    if (LoginActivity.volumeInputMode == 1) {
                        volume = contractQuantityInput.getText().toString();
                    } else {
                        // 如果是1,1张合约数等于现货数，如果不是1以上就求积
                        String lot = contractQuantityInput.getText().toString();
                        volume = NumberUtils.multiply(lot, product.getStandardVolume());
                    }
                    // Sell take profit points run downward from the sell quote: (sell − entry) ÷
                    // point price.
                    double points = NumberUtils.divideDouble(NumberUtils.subtractDouble(NumberUtils.parseDoubleSafe(product.getSell()), tP), NumberUtils.parseDoubleSafe(product.getPointPrice()), 0);
                    product.getDefaultCreateVolume();
                    double amount = NumberUtils.parseDoubleSafe(NumberUtils.roundHalfUp(NumberUtils.divideDouble(NumberUtils.multiplyDouble(NumberUtils.multiplyDouble(points, NumberUtils.parseDoubleSafe(volume)), NumberUtils.parseDoubleSafe(product.getPointPrice())), NumberUtils.parseDoubleSafe(currentTradeId), 4), 2));
                    profitPriceStr = getString(R.string.s2_487, NumberUtils.formatAmount(points), currencySymbol + NumberUtils.formatAmount(amount));
                    priceEditedView.setText(profitPriceStr);
                }

            } else if (LoginActivity.stopInputMode == 2) {
                //点数模式
                if ("2".equals(tradeDirection)) {
                    // Zero cached points means nothing has been kept yet, so the product's default
                    // stop points are used.
                    if (cachedProfitPoints == 0D) {
                        cachedProfitPoints = NumberUtils.parseDoubleSafe(product.getDefaultStopPlPoint());
                    }
                    if (isNeedEdit) {
                        stopProfitInput.setText(NumberUtils.formatPoints(cachedProfitPoints));
                        stopProfitInput.setSelection(stopProfitInput.getText().toString().length());
                    }
                    double tP = NumberUtils.parseDoubleSafe(stopProfitInput.getText().toString());
                    //盈亏计算
                    double amount = NumberUtils.parseDoubleSafe(NumberUtils.roundHalfUp(NumberUtils.divideDouble(NumberUtils.multiplyDouble(tP, NumberUtils.parseDoubleSafe(pointValue)), NumberUtils.parseDoubleSafe(currentTradeId), 4), 2));
                    // The implied buy take profit price is buy + points × point price, rounded to
                    // the product's decimal digits.
                    String tpPrice = NumberUtils.add(NumberUtils.multiply(stopProfitInput.getText().toString(), product.getPointPrice()), product.getBuy());
                    profitPriceStr = getString(R.string.s2_489, NumberUtils.roundToScale(tpPrice, decimalDigits), currencySymbol + NumberUtils.formatAmount(amount));
                    priceEditedView.setText(profitPriceStr);
                } else {
                    if (cachedSellProfitPoints == 0D) {
                        cachedSellProfitPoints = NumberUtils.parseDoubleSafe(product.getDefaultStopPlPoint());
                    }
                    if (isNeedEdit) {
                        stopProfitInput.setText(NumberUtils.formatPoints(cachedSellProfitPoints));
                        stopProfitInput.setSelection(stopProfitInput.getText().toString().length());
                    }
                    //盈亏计算
                    double tP = NumberUtils.parseDoubleSafe(stopProfitInput.getText().toString());
                    double amount = NumberUtils.parseDoubleSafe(NumberUtils.roundHalfUp(NumberUtils.divideDouble(NumberUtils.multiplyDouble(tP, NumberUtils.parseDoubleSafe(pointValue)), NumberUtils.parseDoubleSafe(currentTradeId), 4), 2));
                    String tpPrice = NumberUtils.subtract(product.getSell(), NumberUtils.multiply(stopProfitInput.getText().toString(), product.getPointPrice()));
                    profitPriceStr = getString(R.string.s2_489, NumberUtils.roundToScale(tpPrice, decimalDigits), currencySymbol + NumberUtils.formatAmount(amount));
                    priceEditedView.setText(profitPriceStr);
                }
            }


            String profitInputStr = stopProfitInput.getText().toString();

            // When the entry ends in a dot its dots are dropped, so a partial "12." is checked as
            // 12 and not left as a trailing separator.
            if (profitInputStr.endsWith(".")) {
                profitInputStr = profitInputStr.replace(".", "");
            }
            // Price mode compares the entry with prices. Every other input mode falls to the
            // points checks below.
            if (LoginActivity.stopInputMode == 1) {
                if ("2".equals(tradeDirection)) {
                    if (StringUtils.isEmpty(profitInputStr)) {
                        isShow = true;
                        tip = getString(R.string.s2_485, NumberUtils.formatPoints(buyProfitMinPoints), NumberUtils.formatPoints(buyProfitMaxPoints));
                    } else if (NumberUtils.parseDoubleSafe(profitInputStr) < 0D) {
                        isShow = true;
                        tip = getString(R.string.s2_484);
                    } else if (NumberUtils.parseDoubleSafe(profitInputStr) < buyProfitMinPrice) {
                        isShow = true;
                        tip = getString(R.string.s2_485, NumberUtils.formatPoints(buyProfitMinPoints), NumberUtils.formatPoints(buyProfitMaxPoints));
                    } else if (tradeActivity.tradeMode == 9 && costValue != 0D
                            && NumberUtils.parseDoubleSafe(profitInputStr) > NumberUtils.parseDoubleSafe(NumberUtils.add(product.getBuy(), NumberUtils.multiply(buyProfitLimitPoints, product.getPointPrice())))) {
                        isShow = true;
                        tip = getString(R.string.s2_486);
                    } else if (NumberUtils.parseDoubleSafe(profitInputStr) > buyProfitMaxPrice) {
                        isShow = true;
                        tip = getString(R.string.s2_485, NumberUtils.formatPoints(buyProfitMinPoints), NumberUtils.formatPoints(buyProfitMaxPoints));
                    }
                } else {
                    if (StringUtils.isEmpty(profitInputStr)) {
                        isShow = true;
                        tip = getString(R.string.s2_485, NumberUtils.formatPoints(sellProfitMinPoints), NumberUtils.formatPoints(sellProfitMaxPoints));
                    } else if (NumberUtils.parseDoubleSafe(profitInputStr) < 0D) {
                        isShow = true;
                        tip = getString(R.string.s2_484);
                    } else if (NumberUtils.parseDoubleSafe(profitInputStr) > sellProfitMaxPrice) {
                        isShow = true;
                        tip = getString(R.string.s2_485, NumberUtils.formatPoints(sellProfitMinPoints), NumberUtils.formatPoints(sellProfitMaxPoints));
                    } else if (tradeActivity.tradeMode == 9 && costValue != 0D
                            && NumberUtils.parseDoubleSafe(profitInputStr) < NumberUtils.parseDoubleSafe(NumberUtils.subtract(product.getSell(), NumberUtils.multiply(sellProfitLimitPoints, product.getPointPrice())))) {
                        isShow = true;
                        tip = getString(R.string.s2_486);
                    } else if (NumberUtils.parseDoubleSafe(profitInputStr) < sellProfitMinPrice) {
                        isShow = true;
                        tip = getString(R.string.s2_485, NumberUtils.formatPoints(sellProfitMinPoints), NumberUtils.formatPoints(sellProfitMaxPoints));
                    }
                }

            } else {
                if ("2".equals(tradeDirection)) {
                    if (NumberUtils.parseDoubleSafe(profitInputStr) < buyProfitMinPoints) {
                        isShow = true;
                        tip = getString(R.string.s2_485, NumberUtils.formatPoints(buyProfitMinPoints), NumberUtils.formatPoints(buyProfitMaxPoints));
                    } else if (tradeActivity.tradeMode == 9 && costValue != 0D) {
                        if (NumberUtils.parseDoubleSafe(profitInputStr) > NumberUtils.parseDoubleSafe(buyProfitLimitPoints)) {
                            isShow = true;
                            tip = getString(R.string.s2_486);
                        }
                    } else if (NumberUtils.parseDoubleSafe(profitInputStr) > buyProfitMaxPoints) {
                        isShow = true;
                        tip = getString(R.string.s2_485, NumberUtils.formatPoints(buyProfitMinPoints), NumberUtils.formatPoints(buyProfitMaxPoints));
                    }
                } else {
                    // Profit points beyond the whole-point sell quote would give a take profit
                    // price below zero. This is reported with the invalid-value tip before any
                    // range check.
                    if (NumberUtils.parseDoubleSafe(profitInputStr) > NumberUtils.parseDoubleSafe(sellPricePoints)) {
                        isShow = true;
                        tip = getString(R.string.s2_484);
                    } else if (NumberUtils.parseDoubleSafe(profitInputStr) < sellProfitMinPoints) {
                        isShow = true;
                        tip = getString(R.string.s2_485, NumberUtils.formatPoints(sellProfitMinPoints), NumberUtils.formatPoints(sellProfitMaxPoints));
                    } else if (tradeActivity.tradeMode == 9 && costValue != 0D) {
                        if (NumberUtils.parseDoubleSafe(profitInputStr) > NumberUtils.parseDoubleSafe(sellProfitLimitPoints)) {
                            isShow = true;
                            tip = getString(R.string.s2_486);
                        }
                    } else if (NumberUtils.parseDoubleSafe(profitInputStr) > sellProfitMaxPoints) {
                        isShow = true;
                        tip = getString(R.string.s2_485, NumberUtils.formatPoints(sellProfitMinPoints), NumberUtils.formatPoints(sellProfitMaxPoints));
                    }
                }
            }

            // Only one of the tip and the estimate is visible at a time.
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

        // Resets the tip and flag so a take profit error never carries over into the stop loss
        // panel.
        tip = "";
        isShow = false;

        if (stopLossSwitch.isChecked() && isSetStopLoss) {
            if (LoginActivity.stopInputMode == 1) {
                //价格模式
                if ("2".equals(tradeDirection)) {
                    if (NumberUtils.parseDoubleSafe(buyLossPrice) == 0D) {
                        buyLossPrice = NumberUtils.subtract(product.getBuy(), NumberUtils.multiply(product.getDefaultStopPlPoint(), product.getPointPrice()));
                    }
                    if (isNeedEdit) {
                        stopLossInput.setText(NumberUtils.formatPrice(buyLossPrice));
                        stopLossInput.setSelection(stopLossInput.getText().toString().length());
                    }
                    double sL = NumberUtils.parseDoubleSafe(stopLossInput.getText().toString());
                    String volume;
                    if (LoginActivity.volumeInputMode == 1) {
                        volume = contractQuantityInput.getText().toString();
                    } else {
                        // 如果是1,1张合约数等于现货数，如果不是1以上就求积
                        String lot = contractQuantityInput.getText().toString();
                        volume = NumberUtils.multiply(lot, product.getStandardVolume());
                    }
                    double points = NumberUtils.divideDouble(NumberUtils.subtractDouble(NumberUtils.parseDoubleSafe(product.getBuy()), sL), NumberUtils.parseDoubleSafe(product.getPointPrice()), 0);
                    product.getDefaultCreateVolume();
                    double amount = NumberUtils.parseDoubleSafe(NumberUtils.roundHalfUp(NumberUtils.divideDouble(NumberUtils.multiplyDouble(NumberUtils.multiplyDouble(points, NumberUtils.parseDoubleSafe(volume)), NumberUtils.parseDoubleSafe(product.getPointPrice())), NumberUtils.parseDoubleSafe(currentTradeId), 4), 2));
                    lossPriceStr = getString(R.string.s2_488, NumberUtils.formatAmount(points), currencySymbol + NumberUtils.formatAmount(amount));
                    infoText.setText(lossPriceStr);
                } else {
                    if (isNeedEdit) {
                        // Unlike the other three stops, the sell stop loss default is filled only
                        // when the input is being rewritten.
                        if (NumberUtils.parseDoubleSafe(priceCache) == 0D) {
                            priceCache = NumberUtils.add(product.getSell(), NumberUtils.multiply(product.getDefaultStopPlPoint(), product.getPointPrice()));
                        }
                        stopLossInput.setText(NumberUtils.formatPrice(priceCache));
                        stopLossInput.setSelection(stopLossInput.getText().toString().length());
                    }
                    double sL = NumberUtils.parseDoubleSafe(stopLossInput.getText().toString());
                    String volume;
                    if (LoginActivity.volumeInputMode == 1) {
                        volume = contractQuantityInput.getText().toString();
                    } else {
                        // 如果是1,1张合约数等于现货数，如果不是1以上就求积
                        String lot = contractQuantityInput.getText().toString();
                        volume = NumberUtils.multiply(lot, product.getStandardVolume());
                    }
                    double points = NumberUtils.divideDouble(NumberUtils.subtractDouble(sL, NumberUtils.parseDoubleSafe(product.getSell())), NumberUtils.parseDoubleSafe(product.getPointPrice()), 0);
                    product.getDefaultCreateVolume();
                    double amount = NumberUtils.parseDoubleSafe(NumberUtils.roundHalfUp(NumberUtils.divideDouble(NumberUtils.multiplyDouble(NumberUtils.multiplyDouble(points, NumberUtils.parseDoubleSafe(volume)), NumberUtils.parseDoubleSafe(product.getPointPrice())), NumberUtils.parseDoubleSafe(currentTradeId), 4), 2));
                    lossPriceStr = getString(R.string.s2_488, NumberUtils.formatAmount(points), currencySymbol + NumberUtils.formatAmount(amount));
                    infoText.setText(lossPriceStr);
                }
            } else if (LoginActivity.stopInputMode == 2) {
                //点数模式
                if ("2".equals(tradeDirection)) {
                    if (cachedLossPoints == 0D) {
                        cachedLossPoints = NumberUtils.parseDoubleSafe(product.getDefaultStopPlPoint());
                    }
                    if (isNeedEdit) {
                        stopLossInput.setText(NumberUtils.formatPoints(cachedLossPoints));
                        stopLossInput.setSelection(stopLossInput.getText().toString().length());
                    }

                    String lossPrice = NumberUtils.roundToScale(NumberUtils.subtract(product.getBuy(), NumberUtils.multiply(stopLossInput.getText().toString(), product.getPointPrice())), decimalDigits);
                    // A stop price that would fall below zero is shown as 0.
                    String displayedPrice = !(NumberUtils.parseDoubleSafe(lossPrice) < 0D) ? lossPrice : "0";
                    double lossPoints = NumberUtils.parseDoubleSafe(stopLossInput.getText().toString());
                    double amount = NumberUtils.parseDoubleSafe(NumberUtils.roundHalfUp(NumberUtils.divideDouble(NumberUtils.multiplyDouble(lossPoints, NumberUtils.parseDoubleSafe(pointValue)), NumberUtils.parseDoubleSafe(currentTradeId), 4), 2));

                    lossPriceStr = getString(R.string.s2_490, displayedPrice, currencySymbol + NumberUtils.formatAmount(amount));
                    infoText.setText(lossPriceStr);

                } else {
                    if (cachedSellLossPoints == 0D) {
                        cachedSellLossPoints = NumberUtils.parseDoubleSafe(product.getDefaultStopPlPoint());
                    }
                    if (isNeedEdit) {
                        stopLossInput.setText(NumberUtils.formatPoints(cachedSellLossPoints));
                        stopLossInput.setSelection(stopLossInput.getText().toString().length());
                    }
                    String lossPrice = NumberUtils.roundToScale(NumberUtils.add(product.getSell(), NumberUtils.multiply(stopLossInput.getText().toString(), product.getPointPrice())), decimalDigits);
                    String displayedPrice = !(NumberUtils.parseDoubleSafe(lossPrice) < 0D) ? lossPrice : "0";
                    double lossPoints = NumberUtils.parseDoubleSafe(stopLossInput.getText().toString());
                    double amount = NumberUtils.parseDoubleSafe(NumberUtils.roundHalfUp(NumberUtils.divideDouble(NumberUtils.multiplyDouble(lossPoints, NumberUtils.parseDoubleSafe(pointValue)), NumberUtils.parseDoubleSafe(currentTradeId), 4), 2));

                    lossPriceStr = getString(R.string.s2_490, displayedPrice, currencySymbol + NumberUtils.formatAmount(amount));
                    infoText.setText(lossPriceStr);
                }
            }


            String lossInputStr = stopLossInput.getText().toString();
            if (lossInputStr.endsWith(".")) {
                lossInputStr = lossInputStr.replace(".", "");
            }
            if (LoginActivity.stopInputMode == 1) {
                if ("2".equals(tradeDirection)) {
                    if (StringUtils.isEmpty(lossInputStr)) {
                        isShow = true;
                        tip = getString(R.string.s2_485, NumberUtils.formatPoints(buyLossMinPoints), NumberUtils.formatPoints(buyLossMaxPoints));
                    } else if (NumberUtils.parseDoubleSafe(lossInputStr) < 0D) {
                        isShow = true;
                        tip = getString(R.string.s2_484);
                    } else if (NumberUtils.parseDoubleSafe(lossInputStr) > buyLossMaxPrice) {
                        isShow = true;
                        tip = getString(R.string.s2_485, NumberUtils.formatPoints(buyLossMinPoints), NumberUtils.formatPoints(buyLossMaxPoints));
                    } else if (tradeActivity.tradeMode == 9 && costValue != 0D
                            && NumberUtils.parseDoubleSafe(lossInputStr) < NumberUtils.parseDoubleSafe(NumberUtils.subtract(product.getBuy(), NumberUtils.multiply(buyLossLimitPoints, product.getPointPrice())))) {
                        isShow = true;
                        tip = getString(R.string.s2_486);
                    } else if (NumberUtils.parseDoubleSafe(lossInputStr) < buyLossMinPrice) {
                        isShow = true;
                        tip = getString(R.string.s2_485, NumberUtils.formatPoints(buyLossMinPoints), NumberUtils.formatPoints(buyLossMaxPoints));
                    }
                } else {
                    if (StringUtils.isEmpty(lossInputStr)) {
                        isShow = true;
                        tip = getString(R.string.s2_485, NumberUtils.formatPoints(sellLossMinPoints), NumberUtils.formatPoints(sellLossMaxPoints));
                    } else if (NumberUtils.parseDoubleSafe(lossInputStr) < 0D) {
                        isShow = true;
                        tip = getString(R.string.s2_484);
                    } else if (NumberUtils.parseDoubleSafe(lossInputStr) < sellLossMinPrice) {
                        isShow = true;
                        tip = getString(R.string.s2_485, NumberUtils.formatPoints(sellLossMinPoints), NumberUtils.formatPoints(sellLossMaxPoints));
                    } else if (tradeActivity.tradeMode == 9 && costValue != 0D
                            && NumberUtils.parseDoubleSafe(lossInputStr) > NumberUtils.parseDoubleSafe(NumberUtils.add(product.getSell(), NumberUtils.multiply(sellLossLimitPoints, product.getPointPrice())))) {
                        isShow = true;
                        tip = getString(R.string.s2_486);
                    } else if (NumberUtils.parseDoubleSafe(lossInputStr) > sellLossMaxPrice) {
                        isShow = true;
                        tip = getString(R.string.s2_485, NumberUtils.formatPoints(sellLossMinPoints), NumberUtils.formatPoints(sellLossMaxPoints));
                    }
                }

            } else {
                if ("2".equals(tradeDirection)) {
                    // On the buy side, loss points beyond the whole-point buy quote would put the
                    // stop price below zero. This is checked first.
                    if (NumberUtils.parseDoubleSafe(lossInputStr) > NumberUtils.parseDoubleSafe(buyPricePoints)) {
                        isShow = true;
                        tip = getString(R.string.s2_484);
                    } else if (NumberUtils.parseDoubleSafe(lossInputStr) < buyLossMinPoints) {
                        isShow = true;
                        tip = getString(R.string.s2_485, NumberUtils.formatPoints(buyLossMinPoints), NumberUtils.formatPoints(buyLossMaxPoints));
                    } else if (tradeActivity.tradeMode == 9 && costValue != 0D) {
                        if (NumberUtils.parseDoubleSafe(lossInputStr) > NumberUtils.parseDoubleSafe(buyLossLimitPoints)) {
                            isShow = true;
                            tip = getString(R.string.s2_486);
                        }
                    } else if (NumberUtils.parseDoubleSafe(lossInputStr) > buyLossMaxPoints) {
                        isShow = true;
                        tip = getString(R.string.s2_485, NumberUtils.formatPoints(buyLossMinPoints), NumberUtils.formatPoints(buyLossMaxPoints));
                    }

                } else {
                    if (NumberUtils.parseDoubleSafe(lossInputStr) < sellLossMinPoints) {
                        isShow = true;
                        tip = getString(R.string.s2_485, NumberUtils.formatPoints(sellLossMinPoints), NumberUtils.formatPoints(sellLossMaxPoints));
                    } else if (tradeActivity.tradeMode == 9 && costValue != 0D) {
                        if (NumberUtils.parseDoubleSafe(lossInputStr) > NumberUtils.parseDoubleSafe(sellLossLimitPoints)) {
                            isShow = true;
                            tip = getString(R.string.s2_486);
                        }
                    } else if (NumberUtils.parseDoubleSafe(lossInputStr) > sellLossMaxPoints) {
                        isShow = true;
                        tip = getString(R.string.s2_485, NumberUtils.formatPoints(sellLossMinPoints), NumberUtils.formatPoints(sellLossMaxPoints));
                    }
                }
            }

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

        askPriceText.setText(buyone);

        sellPriceText.setText(sellone);

        if (product != null) {
            product.setBuy(buyone);
            product.setSell(sellone);
            refreshCostAndFee();
            if (ykSelectView.getVisibility() == View.VISIBLE) {
                ykSelectView.refresh();
            }
            // Passing false keeps the stop values the user typed while the limits move with the
            // quotes.
            validateStopLevels(false, true, true);
        }
    }

    public void onEventMainThread(com.brilaria.fastxtrend.module.funds.event.ResultEvent event) {
        // Mode 9 reloads the limit for this contract; other modes reload the margin.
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
        editText.setShowSoftInputOnFocus(false);
    }

    /**
     * Check whether num1 divided by num2 is a whole number
     */
    public boolean isWholeMultiple(double num1, double num2) {
        // A zero divisor counts as not a whole multiple.
        if (num2 == 0D) {
            return false;
        }
        double result = NumberUtils.divideDouble(num1, num2, 15);
        // The cast truncates, so 7 ÷ 2 = 3.5 becomes 3 and the check fails.
        int roundedResult = (int) result;
        return result == roundedResult;
    }

    /**
     * Refresh stop profit stop loss price
     */
    public void refreshStopLevels() {
        // Passing true rewrites both stop inputs from the cached or default values before they are
        // checked.
        validateStopLevels(true, true, true);
    }



}
