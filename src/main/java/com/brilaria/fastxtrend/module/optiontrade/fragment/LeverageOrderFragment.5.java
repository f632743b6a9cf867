package com.brilaria.fastxtrend.module.optiontrade.fragment;

import android.annotation.SuppressLint;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import com.google.gson.Gson;
import com.brilaria.fastxtrend.base.BaseFragment;
import com.brilaria.fastxtrend.entity.trade.LeverageTradeProduct;
import com.brilaria.fastxtrend.module.me.activity.LoginActivity;
import com.brilaria.fastxtrend.module.me.entity.UserInfo;
import com.brilaria.fastxtrend.module.optiontrade.OptionTradeDataManager;
import com.brilaria.fastxtrend.module.optiontrade.activity.OptionTradeMainAct;
import com.brilaria.fastxtrend.module.optiontrade.entity.TradeQuota;
import com.brilaria.fastxtrend.module.optiontrade.viewmodel.OptionTradeViewModel;
import com.brilaria.fastxtrend.tools.EventTracker;
import com.brilaria.fastxtrend.tools.NumberUtils;
import com.brilaria.fastxtrend.tools.StringUtils;
import com.brilaria.trade211.R;
import java.util.ArrayList;
import java.util.List;
import prefs.SpUtils;


/**
 * Order ticket for a leverage product: account balance, quantity, leverage, cost, fee, contract
 * size and the take-profit price bounds. A tradeDirection of "2" means buy; anything else takes
 * the sell branches.
 */
public class LeverageOrderFragment extends BaseFragment implements View.OnClickListener {

    private ImageView buyArrow2, sellArrow;
    private TextView sellText, buyText;
    private TextView sellPriceText, askPriceText;
    private TextView openInterestText;
    private TextView limitText;
    public EditText contractQuantityInput; // 合约数量
    private EditText stopProfitInput;
    private TextView commissionText;      // 佣金
    private TextView marginText, checkHintText;
    private View buyTab, buyLayout;
    public LeverageTradeProduct product;
    public String tradeDirection;
    public String currentTradeId;
    private String contractSize;       // 合约大小
    private TextView priceText, priceEditingView, priceEditedView;        //账户余额
    private Switch stopProfitSwitch, stopLossSwitch;
    private TextView costText, expiryText, accountTypeText;                //成本、 杠杆
    private TextView anchorTextView;                  // 合约数量（手 or 张）
    private ImageView accountTipsIcon; // 余额类型tips图标
    private OptionTradeMainAct tradeActivity;
    private OptionTradeViewModel tradeViewModel;
    private UserInfo userInfo;
    private int decimalDigits; // 小数位数
    private double depositAmount = 0;
    private double availableBalance = 0;
    private double fundsValue = 0;
    private List<String> leverageOptions = new ArrayList<>();    // 杠杆 - 选项
    public String selectedLeverage = "";   // 选中的杠杆值
    private String currencySymbol;  // 币种符号
    private String maxPriceText;

    // 计算相关
    private double costValue = 0;                           // 成本

    private String buyProfitPrice = "0";

    private String limitPriceBuy = "0";
    private double buyProfitInput = 0;
    private double clampedBuyPrice = 0;

    private double lowPrice = 0;

    // 新模式下限、上限（方向 2）
    private double buyTpMin = 0;
    private double buyTpMax = 0;

    // 老模式下限、上限（方向 2）
    private double buyTpPoints = 0;
    private double bidPrice = 0;

    // 新模式下限、上限（其他方向）
    private double askPrice = 0;
    private double bidSize = 0;

    // 老模式下限、上限（其他方向）
    private double sellTpPoints = 0;
    private double buyMax = 0;

    private double buySlPointsWide = 0;
    private double availableBalance2 = 0;
    private double liquidationPrice = 0;
    private double closePriceValue = 0;

    /**
     * Clamps the take-profit text to the bounds for the current mode and direction, writes the
     * clamped value back and returns whether it did. With no product loaded it returns true
     * without touching the input or the views.
     */
    public boolean applyPriceLimit(String text) {
        if (product == null) return true;
        boolean needClamp = false;

        if (LoginActivity.priceLimitMode == 1) {
            // newMode
            if ("2".equals(tradeDirection)) {
                // 限制最小值、最大值
                if (NumberUtils.parseDoubleSafe(text) < buyTpMin) {
                    buyProfitPrice = buyTpMin + "";
                    needClamp = true;
                } else if (NumberUtils.parseDoubleSafe(text) > buyTpMax) {
                    buyProfitPrice = buyTpMax + "";
                    needClamp = true;
                }
                // The string is built by concatenating a double, so trailing zeros are stripped
                // first. For example, 12.50 becomes "12.5", not "12.50".
                if (needClamp) stopProfitInput.setText(NumberUtils.stripTrailingZeros(buyProfitPrice));
            } else {
                if (NumberUtils.parseDoubleSafe(text) < askPrice) {
                    // 限制最小值
                    limitPriceBuy = askPrice + "";
                    needClamp = true;
                } else if (NumberUtils.parseDoubleSafe(text) > bidSize) {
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
                if (NumberUtils.parseDoubleSafe(text) < buyTpPoints) {
                    buyProfitInput = buyTpPoints;
                    needClamp = true;
                } else if (NumberUtils.parseDoubleSafe(text) > bidPrice) {
                    buyProfitInput = bidPrice;
                    needClamp = true;
                }
                // 如果需要限制值，自动填入限制后的值
                if (needClamp) {
                    stopProfitInput.setText(NumberUtils.formatPlain(buyProfitInput));
                }
            } else {
                // 限制最小值
                if (NumberUtils.parseDoubleSafe(text) < sellTpPoints) {

                    clampedBuyPrice = sellTpPoints;
                    needClamp = true;
                } else if (NumberUtils.parseDoubleSafe(text) > buyMax) {
                    // 限制最大值
                    clampedBuyPrice = buyMax;
                    needClamp = true;
                } else if (NumberUtils.parseDoubleSafe(text) > NumberUtils.parseDoubleSafe(maxPriceText)) {
                    // 限制最高值
                    clampedBuyPrice = NumberUtils.parseDoubleSafe(maxPriceText);
                    needClamp = true;
                }

                // 如果需要限制值，自动填入限制后的值
                if (needClamp) {
                    stopProfitInput.setText(NumberUtils.formatPlain(clampedBuyPrice));
                }
            }
        }
        // setText leaves the cursor at the start, so it is moved to the end to let typing continue
        // after the clamped value.
        if (needClamp) {
            stopProfitInput.setSelection(stopProfitInput.getText().toString().length());
        }
        // The editing view is swapped for the edited view on every call, whether or not anything
        // was clamped.
        priceEditingView.setVisibility(View.GONE);
        priceEditedView.setVisibility(View.VISIBLE);
        return needClamp;
    }

    /**
     * 刷新 成本、手续费
     */
    public void refreshCostAndFee() {
        // currentTradeId is a divisor in every non-ignore-rate cost formula and in the fee. A
        // value that parses to zero stops here, before either is computed.
        if (product == null || NumberUtils.parseDoubleSafe(currentTradeId) == 0) {
            return;
        }
        if (product.isIgnoreRate()) {
            // Any quantityMode other than 1 uses the standard-volume formula here. For example, in
            // mode 1 a quantity of 10 at leverage 100 gives a cost of 0.10.
            if (LoginActivity.quantityMode == 1) {
                // 成本 = 合约数量 / 杠杆
                costValue = NumberUtils.parseDoubleSafe(NumberUtils.divideWithScale(contractQuantityInput.getText().toString(), selectedLeverage, 2));
            } else {
                // 成本 = (合约数量 * 标准单位) / 杠杆
                costValue = NumberUtils.parseDoubleSafe(NumberUtils.divideWithScale(NumberUtils.multiplyStrings(contractQuantityInput.getText().toString(), product.getStandardVolume()), selectedLeverage, 2));
            }
        } else {

            // For example, quantity 2, buy 1.5, leverage 10 and currentTradeId 7 give 3 / 70,
            // which is 0.04 at scale 2. If quantityMode is neither 1 nor 2, costValue keeps its
            // previous value.
            if (LoginActivity.quantityMode == 1) {
                // 成本 = (合约数量 * buy or Sell) / (杠杆 * currentTradeId)
                if ("2".equals(tradeDirection)) {
                    // 2 买涨 BUY
                    costValue = NumberUtils.parseDoubleSafe(NumberUtils.divideWithScale(NumberUtils.multiplyStrings(contractQuantityInput.getText().toString(), product.getBuy()), NumberUtils.multiplyStrings(selectedLeverage, currentTradeId), 2));
                } else {
                    // 1 买跌 Sell
                    costValue = NumberUtils.parseDoubleSafe(NumberUtils.divideWithScale(NumberUtils.multiplyStrings(contractQuantityInput.getText().toString(), product.getSell()), NumberUtils.multiplyStrings(selectedLeverage, currentTradeId), 2));
                }
            } else if (LoginActivity.quantityMode == 2) {
                // 成本 = (合约数量 * 标准单位 * buy or Sell) / (杠杆 * currentTradeId)
                if ("2".equals(tradeDirection)) {
                    // 2 买涨 BUY
                    costValue = NumberUtils.parseDoubleSafe(NumberUtils.divideWithScale(NumberUtils.multiplyStrings(NumberUtils.multiplyStrings(contractQuantityInput.getText().toString(), product.getStandardVolume()), product.getBuy()), NumberUtils.multiplyStrings(selectedLeverage, currentTradeId), 2));
                } else {
                    // 1 买跌 Sell
                    costValue = NumberUtils.parseDoubleSafe(NumberUtils.divideWithScale(NumberUtils.multiplyStrings(NumberUtils.multiplyStrings(contractQuantityInput.getText().toString(), product.getStandardVolume()), product.getSell()), NumberUtils.multiplyStrings(selectedLeverage, currentTradeId), 2));
                }
            }
        }
        String commissionStr = "";
        if (NumberUtils.parseDoubleSafe(product.getSxf()) == 0) {
            commissionText.setText(getString(R.string.s4_5, currencySymbol + "0"));
        } else {
            // For example, quantity 2, sxf 3.5 and currentTradeId 7 give 1.00. If quantityMode is
            // neither 1 nor 2, commissionStr stays empty and only the currency symbol is shown.
            if (LoginActivity.quantityMode == 1) {
                // 手续费 = (合约数量 * sxf) / currentTradeId
                commissionStr = NumberUtils.divideWithScale(NumberUtils.multiplyStrings(contractQuantityInput.getText().toString(), product.getSxf()), currentTradeId, 2);
            } else if (LoginActivity.quantityMode == 2) {
                // 手续费 = (合约数量 * 标准单位 * sxf) / currentTradeId
                commissionStr = NumberUtils.divideWithScale(NumberUtils.multiplyStrings(NumberUtils.multiplyStrings(contractQuantityInput.getText().toString(), product.getStandardVolume()), product.getSxf()), currentTradeId, 2);
            }
            commissionText.setText(getString(R.string.s4_5, currencySymbol + commissionStr));
        }

        costText.setText(currencySymbol + NumberUtils.formatLocalized(costValue));
    }

    /**
     * 禁用EditText的文本选择功能（长按、拖动选择等）
     */
    public void disableTextSelection(final EditText editText) {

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
                    // 按下时调用 disableTextSelection2
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        // Runs on every touch-down, before the system handles the touch.
                        disableTextSelection2(editText);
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
        // The selected product is then swapped for the entry in leverageProducts with the same
        // contract, so later reads use the list instance. If nothing matches, the selected
        // instance is kept.
        product = dm.getSelectedLeverageProduct();

        List<LeverageTradeProduct> tempProducts = dm.leverageProducts;
        // If there is no list or no product, the method returns before any view is updated.
        if (tempProducts == null) return;

        if (product == null) return;
        for (int i = 0; i < tempProducts.size(); i++) {
            // Calls equals on the list entry's contract, so every entry needs a non-null contract.
            if (tempProducts.get(i).getContract().equals(product.getContract())) {
                product = tempProducts.get(i);
                break;
            }
        }

        decimalDigits = NumberUtils.getDecimalPlaces(product.getBuy()); // 小数点

        // 账户余额
        if (getActivity() instanceof OptionTradeMainAct) {
            // Mode 0 shows the deposit balance and mode 9 the credit amount. Any other mode shows
            // balanceType2. Mode 9 sets no balance text here; it only requests the limit for this
            // contract.
            if (tradeActivity.tradeMode == 0) {
                priceText.setText(NumberUtils.prefixCurrency(NumberUtils.formatDecimalString(tradeActivity.balanceLimit)));
                accountTypeText.setText("(" + getString(R.string.s2_21) + ")");
                accountTipsIcon.setVisibility(View.GONE);
                priceText.setTextColor(getResources().getColor(R.color.color_00be7c));
                depositAmount = NumberUtils.parseDoubleSafe(tradeActivity.balanceLimit);
                checkHintText.setVisibility(View.VISIBLE);
                EventTracker.track(tradeActivity, "lv_open_deposit_show");
            } else if (tradeActivity.tradeMode == 9) {
                tradeViewModel.requestHaveLimit("2", product.getContract());
                accountTypeText.setText("(" + getString(R.string.s10_46) + ")");
                accountTipsIcon.setVisibility(View.VISIBLE);
                EventTracker.track(tradeActivity, "lv_open_credit_q_show_new");
                priceText.setTextColor(getResources().getColor(R.color.color_00be7c));
                availableBalance = NumberUtils.parseDoubleSafe(tradeActivity.creditAmount);
                checkHintText.setVisibility(View.GONE);
            } else {
                priceText.setText(NumberUtils.prefixCurrency(NumberUtils.formatDecimalString(tradeActivity.balanceType2)));
                accountTypeText.setText("(" + getString(R.string.s2_22) + ")");
                accountTipsIcon.setVisibility(View.GONE);
                priceText.setTextColor(getResources().getColor(R.color.white));
                fundsValue = NumberUtils.parseDoubleSafe(tradeActivity.balanceType2);
                checkHintText.setVisibility(View.GONE);
            }
        }

        // 合约数量（手 or 张）
        if (LoginActivity.quantityMode == 1) {
            anchorTextView.setText(getString(R.string.s2_465, product.getUnit()));
            // This default quantity may be replaced below by the quantity from the last saved
            // order.
            contractQuantityInput.setText(product.getDefaultCreateVolume());
        } else if (LoginActivity.quantityMode == 2) {
            anchorTextView.setText(getString(R.string.s2_466));
            contractQuantityInput.setText(product.getDefaultCreateNumber());
        } else {
            anchorTextView.setText(getString(R.string.s2_465, product.getUnit()));
            contractQuantityInput.setText(product.getDefaultCreateVolume());
        }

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
        leverageOptions.clear();
        for (int i = 0; i < arr.length; i++) {
            leverageOptions.add(arr[i]);
        }

        // The last order is stored per user and per product name. A malformed stored string makes
        // Gson throw rather than return null.
        String jsonStr = SpUtils.getString(tradeActivity, "key_leverage_product_user_create_order_data" + userInfo.getUserId() + product.getName());
        if (!StringUtils.isEmpty(jsonStr)) {
            // 读取上次下单数据
            TradeQuota obj = new Gson().fromJson(jsonStr, TradeQuota.class);
            if (!StringUtils.isEmpty(obj.getLeverages())) {
                selectedLeverage = obj.getLeverages();
            }
            // A saved quantity is restored only for the mode it was saved under.
            if (LoginActivity.quantityMode == 1 && !StringUtils.isEmpty(obj.getContactVolume())) {
                contractQuantityInput.setText(obj.getContactVolume());
            } else if (LoginActivity.quantityMode == 2 && !StringUtils.isEmpty(obj.getLots())) {
                contractQuantityInput.setText(obj.getLots());
            }
        }
        // 默认杠杆
        if (StringUtils.isEmpty(selectedLeverage)) {
            selectedLeverage = product.getDefaultLeverage();
        }
        // 比对杠杆
        if (!leverageOptions.contains(selectedLeverage)) {
            selectedLeverage = leverageOptions.get(0);
        }
        expiryText.setText("1:" + selectedLeverage); // 杠杆


        askPriceText.setText(product.getBuy());
        sellPriceText.setText(product.getSell());
        // 合约大小
        if (LoginActivity.quantityMode == 1) {
            // 合约大小 = 点价 * 合约数量
            contractSize = NumberUtils.multiplyStrings(product.getPointPrice(), contractQuantityInput.getText().toString());
            marginText.setText(getString(R.string.s2_474, NumberUtils.formatDecimalString(contractSize) + product.getProductCurrency()));
        } else if (LoginActivity.quantityMode == 2) {
            // 合约大小 = 点价 * (合约数量 * 标准单位）
            contractSize = NumberUtils.multiplyStrings(product.getPointPrice(), NumberUtils.multiplyStrings(contractQuantityInput.getText().toString(), product.getStandardVolume()));
            marginText.setText(getString(R.string.s2_474, NumberUtils.formatDecimalString(contractSize) + product.getProductCurrency()));
        }


        EventTracker.track(getContext(), "lv_open_tp_close_show");
        EventTracker.track(getContext(), "lv_open_sl_close_show");

        // Runs only after quantity and leverage are final, because the cost is read from both.
        refreshCostAndFee();
        validateStopLevels(false, true, true);
        // Without a currentTradeId, cost and fee are also skipped, so both stop switches are
        // turned off to match.
        if (StringUtils.isEmpty(currentTradeId)) {
            stopProfitSwitch.setEnabled(false);
            stopLossSwitch.setEnabled(false);
        } else {
            stopProfitSwitch.setEnabled(true);
            stopLossSwitch.setEnabled(true);
        }
    }

}
