package com.brilaria.fastxtrend.module.optiontrade.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.core.app.NotificationManagerCompat;
import com.brilaria.fastxtrend.base.BaseFragment;
import com.brilaria.fastxtrend.entity.trade.LeverageTradeProduct;
import com.brilaria.fastxtrend.module.funds.view.CustomGiftPackLinearLayout;
import com.brilaria.fastxtrend.module.me.activity.LoginActivity;
import com.brilaria.fastxtrend.module.me.entity.FreeMarginInfo;
import com.brilaria.fastxtrend.module.me.entity.UserAccountInfo;
import com.brilaria.fastxtrend.module.optiontrade.activity.OptionTradeMainAct;
import com.brilaria.fastxtrend.module.optiontrade.dialog.CreditDisclaimerDialog;
import com.brilaria.fastxtrend.module.optiontrade.entity.AmountInfo;
import com.brilaria.fastxtrend.module.optiontrade.utils.OptionTradeGuide;
import com.brilaria.fastxtrend.module.optiontrade.view.LeverageYKSelectView2;
import com.brilaria.fastxtrend.module.optiontrade.viewmodel.OptionTradeViewModel;
import com.brilaria.fastxtrend.net.http.HttpResponse;
import com.brilaria.fastxtrend.tools.EventTracker;
import com.brilaria.fastxtrend.tools.NumberUtils;
import com.brilaria.fastxtrend.tools.NumberUtils2;
import com.brilaria.fastxtrend.tools.StringUtils;
import com.brilaria.trade211.R;

import java.lang.reflect.Field;

/**
 * Order form for leverage products. It checks the quantity and stop-loss inputs against product
 * limits and submits orders through OptionTradeViewModel.
 */
public class LeverageOrderFragment extends BaseFragment implements View.OnClickListener {

    public EditText contractQuantityInput;
    private TextView askPriceText;
    private TextView marginText;
    private String buyPriceText;
    private TextView balanceText;
    private TextView feeText;
    private TextView sellPriceText;
    int adjustFlag;
    private Switch stopProfitSwitch;
    public String tradeDirection;
    public LeverageTradeProduct product;
    private OptionTradeMainAct tradeActivity;
    private CustomGiftPackLinearLayout buyGiftPack;
    private CustomGiftPackLinearLayout middlePanel;
    private EditText stopProfitInput;
    private CustomGiftPackLinearLayout bottomPanel;
    private Switch stopLossSwitch;
    private LeverageYKSelectView2 ykSelectView;
    private EditText stopLossInput;
    private TextView accountTypeText;
    private OptionTradeViewModel tradeViewModel;
    private ImageView accountTipsIcon;
    private TextView infoText;
    private TextView priceText;
    private TextView deliveryText;
    int marginPx;
    private View headerView;
    private String contractSize;
    private TextView checkHintText;
    private View bottomAnchorView;
    private TextView anchorTextView;
    /**
     * realFreeMargin and fundsValue hold the real and demo free margins from the last successful
     * summary response.
     */
    private double realFreeMargin = 0.0;
    private double availableBalance = 0.0;
    private double fundsValue = 0.0;
    public String selectedLeverage = "";
    /**
     * These hold the last clamped or preset prices as strings, starting at "0".
     */
    private String buyProfitPrice = "0";
    private String limitPriceBuy = "0";
    private String sellProfitPrice = "0";
    private String priceCache = "0";
    private double buyLossInput = 0.0;
    private double buyProfitInput = 0.0;
    private double clampedBuyPrice = 0.0;
    private double sellProfitInput = 0.0;
    private double buyTpMin = 0.0;
    private double buyTpMax = 0.0;
    private double sellTpMin = 0.0;
    private double sellTpMax = 0.0;
    /**
     * Stop-loss bounds. Price mode uses buySlMax/buySlMin and liquidationPrice/frozenBalance.
     * Points mode uses buySlPoints/buySlPointsWide and sellSlPointsMin/closePriceValue.
     */
    private double buySlMax = 0.0;
    private double buySlMin = 0.0;
    private double buySlPoints = 0.0;
    private double buySlPointsWide = 0.0;
    private double liquidationPrice = 0.0;
    private double frozenBalance = 0.0;
    private double sellSlPointsMin = 0.0;
    private double closePriceValue = 0.0;


    private void applyTradeSummary(HttpResponse result) {
        // A failed or empty response leaves both the stored values and the views unchanged.
        if (result.isSuccess() && result.getData() != null) {
            FreeMarginInfo freeMarginInfo = (FreeMarginInfo) result.getData();
            // Both real and demo margins are stored on every successful response, whatever the
            // account type. Unparsable values become 0.0.
            realFreeMargin = NumberUtils2.parseDouble(freeMarginInfo.getRealFreeMargin(), 0.0);
            fundsValue = NumberUtils2.parseDouble(freeMarginInfo.getDemoFreeMargin(), 0.0);
            // Account type 0 shows the real free margin and the check hint. Type 9 (credit) keeps
            // whatever priceText already shows and logs a show event. Every other type shows the
            // demo free margin in white.
            if (tradeActivity.accountType == 0) {
                priceText.setText(NumberUtils.formatThousands(NumberUtils.formatDecimal(realFreeMargin)));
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
                priceText.setText(NumberUtils.formatThousands(NumberUtils.formatDecimal(fundsValue)));
                accountTypeText.setText("(" + getString(R.string.s2_22) + ")");
                accountTipsIcon.setVisibility(View.GONE);
                priceText.setTextColor(getResources().getColor(R.color.white));
                checkHintText.setVisibility(View.GONE);
            }
        }
    }

    private void applyAvailableBalance(HttpResponse result) {

        if (result.isSuccess() && result.getData() != null) {
            // This writes priceText regardless of account type, so whichever response arrives last
            // determines what is shown.
            availableBalance = NumberUtils2.parseDouble(((AmountInfo) result.getData()).getCanUseAmt(), 0.0);
            priceText.setText(NumberUtils.formatThousands(NumberUtils.formatDecimal(availableBalance)));
        }
    }

    // 通过反射关闭输入框的插入和选择控制器
    private void disableTextSelection2(EditText editText) {
        try {
            // Reaches into private fields of TextView and android.widget.Editor to turn off the
            // insertion handle and the text-selection controller. If a field is absent or access
            // is refused, the exception is caught and printed, and the EditText keeps its default
            // handles.
            Field mEditorField = TextView.class.getDeclaredField("mEditor");
            mEditorField.setAccessible(true);
            Object mEditor = mEditorField.get(editText);

            Field mInsertionControllerEnabledField = Class.forName("android.widget.Editor").getDeclaredField("mInsertionControllerEnabled");
            mInsertionControllerEnabledField.setAccessible(true);

            // Insertion and selection are switched off separately; if the second lookup fails, the
            // first change still stands.
            mInsertionControllerEnabledField.set(mEditor, false);


            Field mSelectionControllerEnabledField = Class.forName("android.widget.Editor").getDeclaredField("mSelectionControllerEnabled");
            mSelectionControllerEnabledField.setAccessible(true);
            mSelectionControllerEnabledField.set(mEditor, false);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns true when the field text was replaced, and also when no product is set.
     * tradeUnitType 1 works in volume and 2 in lots; any other value leaves the input as is but
     * still switches the hint views.
     */
    public boolean validateVolume(String result) {
        boolean modified = false;
        if (product == null) {
            return true;
        }

        if (LoginActivity.tradeUnitType == 1) {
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
                // The remainder of (input − min) over the step decides the rounding. Quantities
                // are snapped to the grid min + k·step, rounding to the nearer point and going up
                // on a tie. For example, with min 1, step 5 and input 9: remainder (9−1)%5 = 3 and
                // i = 6. The upper point 11 is 2 away, which is ≤ 3, so 11 is used. With input 7:
                // remainder 1, i = 6, and 11 is 4 away, so 6 is kept.
                double minCreateVolume = NumberUtils.parseDoubleSafe(NumberUtils.subtractStrings(result,product.getMinCreateVolume())) % NumberUtils.parseDoubleSafe(product.getFixedVolume());
                double i = NumberUtils.subtract(NumberUtils.parseDoubleSafe(result), minCreateVolume);
                if (NumberUtils.subtract(NumberUtils.add(i, NumberUtils.parseDoubleSafe(product.getFixedVolume())), NumberUtils.parseDoubleSafe(result)) <= minCreateVolume) {
                    contractQuantityInput.setText(NumberUtils.formatNumber(NumberUtils.add(i, NumberUtils.parseDoubleSafe(product.getFixedVolume()))));
                } else {
                    // Rounding down can never go below the minimum quantity.
                    if (i < NumberUtils.parseDoubleSafe(product.getMinCreateVolume())) {
                        i = NumberUtils.parseDoubleSafe(product.getMinCreateVolume());
                    }
                    contractQuantityInput.setText(NumberUtils.formatNumber(i));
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
        } else if (LoginActivity.tradeUnitType == 2) {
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
                    contractQuantityInput.setText(NumberUtils.formatNumber(NumberUtils.add(i, NumberUtils.parseDoubleSafe(product.getFixedNumber()))));
                } else {
                    if (i < NumberUtils.parseDoubleSafe(product.getMinCreateNumber())) {
                        i = NumberUtils.parseDoubleSafe(product.getMinCreateNumber());
                    }
                    contractQuantityInput.setText(NumberUtils.formatNumber(i));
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
        // After setText the cursor is moved to the end so that typing continues after the
        // corrected value.
        if (modified) {
            contractQuantityInput.setSelection(contractQuantityInput.getText().toString().length());
        }

        // The margin line is recomputed from the field text after any correction above. In volume
        // mode it is pointPrice × quantity. In lots mode it is pointPrice × lots × standardVolume;
        // for example, 10 × 0.5 × 100 = 500, followed by the product currency.
        if (LoginActivity.tradeUnitType == 1) {
            contractSize = NumberUtils.multiply(product.getPointPrice(), contractQuantityInput.getText().toString());
            marginText.setText(getString(R.string.s2_474, NumberUtils.formatMoney(contractSize) + product.getProductCurrency()));
        } else if (LoginActivity.tradeUnitType == 2) {
            contractSize = NumberUtils.multiply(product.getPointPrice(), NumberUtils.multiply(contractQuantityInput.getText().toString(),product.getStandardVolume()));
            marginText.setText(getString(R.string.s2_474, NumberUtils.formatMoney(contractSize) + product.getProductCurrency()));
        }
        balanceText.setVisibility(View.GONE);
        marginText.setVisibility(View.VISIBLE);
        return modified;
    }

    /**
     * Always returns true when no product is loaded, without touching the input. Only the
     * stop-loss field is corrected here.
     */
    public boolean validateAmount(String result) {
        if (product == null) {
            return true;
        }
        boolean modified = false;
        // stopPriceType 1 bounds the stop loss as a price; any other value bounds it in points.
        // Direction "2" uses the buy-side bounds, and every other direction uses the sell-side
        // bounds.
        if (LoginActivity.stopPriceType == 1) {
            if ("2".equals(tradeDirection)) {
                // buySlMax acts as the lower bound here and buySlMin as the upper bound. Only the
                // first violated bound is applied.
                if ( NumberUtils.parseDoubleSafe(result) < buySlMax) {
                    limitPriceBuy = "" + buySlMax;
                    modified = true;
                } else if ( NumberUtils.parseDoubleSafe(result) > buySlMin) {
                    limitPriceBuy = "" + buySlMin;
                    modified = true;
                }
                // The stored clamp value is written only when a bound is hit; an in-range input
                // leaves the earlier value in place.
                if (modified) {
                    stopLossInput.setText(NumberUtils.stripTrailingZeros(limitPriceBuy));
                }
            } else {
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
                    stopLossInput.setText(NumberUtils.formatNumber(buyLossInput));
                }
            } else {
                if ( NumberUtils.parseDoubleSafe(result) < sellSlPointsMin) {
                    clampedBuyPrice = sellSlPointsMin;
                    modified = true;
                } else if ( NumberUtils.parseDoubleSafe(result) > closePriceValue) {
                    clampedBuyPrice = closePriceValue;
                    modified = true;
                }
                if (modified) {
                    stopLossInput.setText(NumberUtils.formatNumber(clampedBuyPrice));
                }
            }
        }

        if (modified) {
            stopLossInput.setSelection(stopLossInput.getText().toString().length());
        }
        deliveryText.setVisibility(View.GONE);
        infoText.setVisibility(View.VISIBLE);
        return modified;
    }

    private void alignPanels() {
        int[] target = new int[2];
        // Each panel is moved to the on-screen Y of its anchor view. The values are only
        // meaningful once the anchors have been laid out and attached.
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
        // marginPx lifts the middle and bottom panels above their anchors' top edge.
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

        String transactionPrice;
        if (type == 1) {
            transactionPrice = sellPriceText.getText().toString();
        } else {
            transactionPrice = askPriceText.getText().toString();
        }

        // 信用账户免责声明
        if (tradeActivity.accountType == 9
                && tradeActivity.accountInfo != null
                && tradeActivity.accountInfo.getCreditDisclaimerOpen() == UserAccountInfo.VALUE_D
                && !StringUtils.isEmpty(tradeActivity.creditDisclaimer)) {
            // For credit accounts the disclaimer dialog is shown and the order is not sent in this
            // call.
            new CreditDisclaimerDialog(tradeActivity,tradeActivity.creditDisclaimer,true).show();
            return;
        }

        // 数量错误提示仍在显示时拦截
        if (adjustFlag == 1 && balanceText.getVisibility() == View.VISIBLE) {
            showTextToast(getString(R.string.s2_470));
            return;
        }

        // 开启止盈，但止盈价格未填
        if (stopProfitSwitch.isChecked() && StringUtils.isEmpty(stopProfitInput.getText().toString())) {
            showToast(R.string.s2_491);
            return;
        }

        // 开启止损，但止损价格未填
        if (stopLossSwitch.isChecked() && StringUtils.isEmpty(stopLossInput.getText().toString())) {
            showToast(R.string.s2_491);
            return;
        }

        String promoId = "0";

        // During guide step 4, the last argument is the stored buyProfitPrice or sellProfitPrice
        // rather than the take-profit input text.
        if (OptionTradeGuide.currentStep == 4){
            boolean notificationsEnabled = NotificationManagerCompat.from(getContext()).areNotificationsEnabled();
            // This block only shows the minimum-quantity hint and tracks the error; it does not
            // return, so createOrder below still runs.
            if (StringUtils.isZero(contractQuantityInput.getText().toString())) {
                String hintText;
                if (LoginActivity.tradeUnitType == 1) {
                    hintText = getString(R.string.s2_467) + product.getMinCreateVolume() + product.getUnit();
                } else {
                    hintText = getString(R.string.s2_471, product.getMinCreateNumber());
                }
                balanceText.setText(hintText);
                balanceText.setVisibility(View.VISIBLE);
                if (LoginActivity.tradeUnitType == 1) {
                    EventTracker.track(getContext(), "lv_open_volume_error");
                } else if (LoginActivity.tradeUnitType == 2) {
                    EventTracker.track(getContext(), "lv_open_lots_error");
                }
                marginText.setVisibility(View.GONE);
            }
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
            // The loading dialog is shown after createOrder is called, so it appears only once the
            // request has been handed to the view model.
            tradeActivity.showLoadingDialog(null, true);
        }else {
            boolean notificationsEnabled = NotificationManagerCompat.from(getContext()).areNotificationsEnabled();
            if (StringUtils.isZero(contractQuantityInput.getText().toString())) {
                String hintText;
                if (LoginActivity.tradeUnitType == 1) {
                    hintText = getString(R.string.s2_467) + product.getMinCreateVolume() + product.getUnit();
                } else {
                    hintText = getString(R.string.s2_471, product.getMinCreateNumber());
                }
                balanceText.setText(hintText);
                balanceText.setVisibility(View.VISIBLE);
                if (LoginActivity.tradeUnitType == 1) {
                    EventTracker.track(getContext(), "lv_open_volume_error");
                } else if (LoginActivity.tradeUnitType == 2) {
                    EventTracker.track(getContext(), "lv_open_lots_error");
                }
                marginText.setVisibility(View.GONE);

            }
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
            tradeActivity.showLoadingDialog(null, true);
        }
    }
}
