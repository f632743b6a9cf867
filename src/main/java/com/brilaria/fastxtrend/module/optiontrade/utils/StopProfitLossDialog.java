/*
 * Presents a stop-profit/stop-loss editor for a leverage position and hands the chosen points and
 * amount percentages to a ProfitLossListener. The constructor keeps a clone of the trade object,
 * sizes the dialog and calls setupViews. setupViews fills the header, builds a SeekBarUtilV5 over
 * the seek bar and seeds it through applyStopPoints. While the dialog is open, onPriceUpdate and
 * refreshProfitRate write live quotes into that same cloned object. onConfirmClick reads the seek
 * bar state back out, so setProfitLossListener must be called before the user can confirm.
 */
package com.brilaria.fastxtrend.module.optiontrade.utils;

import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.common.lib.language.AppButton;
import com.brilaria.fastxtrend.base.BaseActivity;
import com.brilaria.fastxtrend.entity.Optional;
import com.brilaria.fastxtrend.entity.trade.LeverageTradeOrder;
import com.brilaria.fastxtrend.entity.trade.LeverageTradeProduct;
import com.brilaria.fastxtrend.entity.trade.TradeCommonObj;
import com.brilaria.fastxtrend.module.optiontrade.view.SeekBarUtilV5;
import com.brilaria.fastxtrend.tools.EventTracker;
import com.brilaria.fastxtrend.tools.NumberUtils;
import com.brilaria.fastxtrend.tools.WindowUtils;
import com.brilaria.trade211.R;
import logging.Logger;

public class StopProfitLossDialog {

    private final static String TAG = "b2";

    /**
     * Product ids starting with this prefix get fixed stop limits in setupViews in place of the
     * ones carried by the order.
     */
    private static final String LEVERAGE_PREFIX = "LEV_";
    BaseActivity activity;
    Dialog dialog;
    TradeCommonObj tradeObj;

    TextView productNameText;
    TextView floatingText, typeText, mpText, bugPriceText;
    ImageView goBackView, typeImage;
    View typeLayout;
    AppButton positiveButton, negativeButton;

    SeekBarUtilV5.StopProfitLossSeekBar stopProfitLossSeekBar;
    SeekBarUtilV5 seekBarUtil;
    /**
     * Side code: 2 shows the green-triangle styling and uses the buy price; any other value shows
     * the red styling and the sell price. The constructor and every onPriceUpdate overwrite it.
     */
    int buyType = 2;

    public StopProfitLossDialog(final BaseActivity activity,
                                final TradeCommonObj t,
                                int type,
                                int countSize,
                                boolean isZhiying) {
        this.activity = activity;
        try {
            // Later setters act on the object returned by clone(), not on t; a
            // CloneNotSupportedException is rethrown unchecked.
            this.tradeObj = (TradeCommonObj) t.clone();
        } catch (CloneNotSupportedException e) {
            throw new RuntimeException(e);
        }

        dialog = new Dialog(activity, R.style.dialog_trade);

        dialog.setContentView(R.layout.dialog_create_stoploss_profit);
        Window win = dialog.getWindow();
        win.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams params = win.getAttributes();
        params.width = (int) activity.getResources().getDimension(R.dimen.margin_400dp);
        params.height = (int) activity.getResources().getDimension(R.dimen.margin_311dp);

        buyType = type;
        // setupViews runs only for a non-null object; otherwise seekBarUtil and the view fields
        // stay null.
        if (tradeObj == null) {
            return;
        }

        setupViews(countSize, isZhiying);
    }

    private void onCloseClick(View view) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        EventTracker.track(activity, "hold_tpsl_popup_x");
    }

    private void onCancelClick(View view) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        EventTracker.track(activity, "hold_tpsl_popup_cancel");
    }

    /**
     * setOnPositiveClickListener
     *
     * @param v view
     */
    private void onConfirmClick(View v) {
        double stopPLAmount = 0;
        double stopPLSellTypeAmount = 0;

        LeverageTradeOrder leverageOrder = null;
        if (tradeObj instanceof LeverageTradeOrder) { // 持仓: 业务金额/当前委托金额 * 100
            leverageOrder = (LeverageTradeOrder) tradeObj;

            // When buyMoney is the string "0" both percentages stay 0, as they do for non-leverage
            // objects. Example: profit amount 50 and loss amount 30 on buyMoney 200 give 50 / 200
            // * 100 = 25.0 and 15.0.
            if (!"0".equals(leverageOrder.getBuyMoney())) {
                stopPLAmount = seekBarUtil.getProfitAmountValue()
                        / NumberUtils.parseDoubleSafe(leverageOrder.getBuyMoney()) * 100.0;
                stopPLSellTypeAmount = seekBarUtil.getLossAmountValue() /
                        NumberUtils.parseDoubleSafe(leverageOrder.getBuyMoney()) * 100.0;
            }
        }

        // The last two arguments are the profit and loss percentages computed above, whatever the
        // interface calls them. listener must already be set through setProfitLossListener.
        listener.onConfirm(seekBarUtil.getProfitPointText(), seekBarUtil.getProfitPoints(),
                seekBarUtil.getMaxStopProfitPoint(),
                seekBarUtil.getLossPointText(), seekBarUtil.getLossPoints(),
                seekBarUtil.getMaxStopLossPoint(), stopPLAmount, stopPLSellTypeAmount);

        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }

        EventTracker.track(activity, "hold_tpsl_popup_comfire");
    }

    /**
     * @param tradeP tradeObj
     */
    public void applyStopPoints(TradeCommonObj tradeP, double stopProfitPoint, double stopLossPoint,
                                final double maxStopProfitPoint, double maxStopLossPoint) {
        Logger.log(TAG, "止盈止损 profitPoint:" + stopProfitPoint + " -lossPoint:" + stopLossPoint
                + "-profitMax:" + maxStopProfitPoint + "-lossMax：" + maxStopLossPoint);

        // Limits go into seekBarUtil before the product is bound, and tradeP is updated in place
        // so the bind calls read the new stop values.
        seekBarUtil.setMaxStopProfitPoint(maxStopProfitPoint);
        seekBarUtil.setMaxStopLossPoint(maxStopLossPoint);

        tradeP.setStopProfitPoint(stopProfitPoint);
        tradeP.setStopLossPoint(stopLossPoint);

        // Coupon mode is switched off only for leverage orders; other objects leave the seek bar's
        // mode unchanged.
        if (tradeObj instanceof LeverageTradeOrder) {
            seekBarUtil.setCouponMode(false);
        }
        seekBarUtil.bindProfitProduct(tradeP);
        seekBarUtil.bindLossProduct(tradeP);
    }

    /**
     * Each call re-finds the views and replaces seekBarUtil with a fresh one. Only a
     * LeverageTradeOrder fills the header and seeds the seek bar; other trade objects get
     * listeners and an unseeded seek bar.
     */
    public void setupViews(int countSize, boolean isZhiying) {

        productNameText = dialog.findViewById(R.id.tv_product_name);
        floatingText = dialog.findViewById(R.id.tv_floating);
        mpText = dialog.findViewById(R.id.tv_mp);
        typeText = dialog.findViewById(R.id.tv_type);
        bugPriceText = dialog.findViewById(R.id.tv_bug_price);
        typeImage = dialog.findViewById(R.id.iv_type);
        typeLayout = dialog.findViewById(R.id.ll_type);
        positiveButton = dialog.findViewById(R.id.btnPos);
        negativeButton = dialog.findViewById(R.id.btnNeg);

        goBackView = dialog.findViewById(R.id.gobackView);
        goBackView.setOnClickListener(this::onCloseClick);
        negativeButton.setOnClickListener(this::onCancelClick);
        positiveButton.setOnClickListener(this::onConfirmClick);

        LeverageTradeOrder leverageOrder;
        stopProfitLossSeekBar = dialog.findViewById(R.id.stopProfitLossSeekBar);
        seekBarUtil = new SeekBarUtilV5(stopProfitLossSeekBar);
        seekBarUtil.setBuyCount(countSize);
        if (tradeObj instanceof LeverageTradeOrder) {
            leverageOrder = (LeverageTradeOrder) tradeObj;
            // Both branches seed the seek bar with the order's create price; they differ only in
            // side styling and in whether the floating price shows the buy or the sell quote.
            if (buyType == 2) {
                seekBarUtil.refreshDisplay(leverageOrder, leverageOrder.getCreatePrice(), buyType);
                typeImage.setImageResource(R.mipmap.green_triangle_v1);
                typeText.setText(activity.getString(R.string.s2_11));
                floatingText.setText(leverageOrder.getBuy());
                typeText.setTextColor(activity.getResources().getColor(R.color.color_00be7c));
                bugPriceText.setText(leverageOrder.getCreatePrice());
            } else {
                seekBarUtil.refreshDisplay(leverageOrder, leverageOrder.getCreatePrice(), buyType);
                typeText.setText(activity.getString(R.string.s2_12));
                typeText.setTextColor(activity.getResources().getColor(R.color.color_FF4063));
                typeImage.setImageResource(R.mipmap.red_triangle_v1);
                floatingText.setText(leverageOrder.getSell());
                bugPriceText.setText(leverageOrder.getCreatePrice());
            }
            stopProfitLossSeekBar.setBalance(leverageOrder);

            productNameText.setText(leverageOrder.getProductName());
            // A minus sign anywhere in the mp string selects color_opt_lt; any other string
            // selects color_opt_gt.
            if (leverageOrder.getMp().contains("-")) {
                mpText.setTextColor(activity.getResources().getColor(R.color.color_opt_lt));
            } else {
                mpText.setTextColor(activity.getResources().getColor(R.color.color_opt_gt));
            }

            mpText.setText(activity.getString(R.string.s2_175, "", "", leverageOrder.getMp()));
            if (leverageOrder.getProductId().startsWith(LEVERAGE_PREFIX)) {
                // These fixed values replace the order's own limits, and the max values set here
                // are the ones passed to applyStopPoints below.
                leverageOrder.setOneHundredStopLoss(100);
                leverageOrder.setOneHundredStopProfit(100);
                leverageOrder.setMinStopProfit(20);
                leverageOrder.setMinStopLoss(20);
                leverageOrder.setMaxStopLoss(200);
                leverageOrder.setMaxStopProfit(200);
            }

            // Ratios are multiplied by 100 before seeding, so a stop-profit ratio of "0.35"
            // becomes 35.
            double stopProfitRatio = NumberUtils.parseDoubleSafe(leverageOrder.getStopProfitRatio());
            double stopLossRatio = NumberUtils.parseDoubleSafe(leverageOrder.getStopLossRatio());
            // Point value is pointPl times currencyRate, scaled to getPointPlDotCount decimals;
            // Integer.parseInt throws NumberFormatException if that count is not a plain integer
            // string.
            leverageOrder.setPointValue(NumberUtils.multiplyWithScale(NumberUtils.parseDoubleSafe(leverageOrder.getPointPl()),
                    NumberUtils.parseDoubleSafe(leverageOrder.getCurrencyRate()),
                    Integer.parseInt(leverageOrder.getPointPlDotCount())));

            // The investment amount comes from buyMoney, the same value onConfirmClick divides by.
            leverageOrder.setInvestmentAmount(NumberUtils.parseDoubleSafe(leverageOrder.getBuyMoney()));
            applyStopPoints(leverageOrder, stopProfitRatio * 100, stopLossRatio * 100,
                    leverageOrder.getMaxStopProfit(), leverageOrder.getMaxStopLoss());
        }
    }

    /**
     * buyType and the buy count change before the product check, so even a non-matching quote
     * updates them. A LeverageTradeOrder is matched on getCode and a LeverageTradeProduct on
     * getContract. On a match both quotes are stored, and type 2 refreshes from buyone while other
     * values refresh from sellone.
     */
    public void onPriceUpdate(final Optional optional, int type, boolean isDelay, int buyCount) {
        if (optional == null || tradeObj == null) {
            return;
        }

        buyType = type;
        seekBarUtil.setBuyCount(buyCount);
        if (tradeObj instanceof LeverageTradeOrder) {
            if (optional.getProductCode().equals(((LeverageTradeOrder) tradeObj).getCode())) {
                ((LeverageTradeOrder) tradeObj).setSell(optional.getSellone());
                ((LeverageTradeOrder) tradeObj).setBuy(optional.getBuyone());
                if (type == 2) {
                    seekBarUtil.refreshDisplay(tradeObj, optional.getBuyone(), type);
                } else {
                    seekBarUtil.refreshDisplay(tradeObj, optional.getSellone(), type);
                }
            }
        } else if (tradeObj instanceof LeverageTradeProduct) {
            if (optional.getProductCode().equals(((LeverageTradeProduct) tradeObj).getContract())) {
                ((LeverageTradeProduct) tradeObj).setSell(optional.getSellone());
                ((LeverageTradeProduct) tradeObj).setBuy(optional.getBuyone());
                if (type == 2) {
                    seekBarUtil.refreshDisplay(tradeObj, optional.getBuyone(), type);
                } else {
                    seekBarUtil.refreshDisplay(tradeObj, optional.getSellone(), type);
                }
            }
        }
    }

    /**
     * Skipped while hidden. The rate uses the quotes stored on the order, kept current by
     * onPriceUpdate, and its create price; buyPrice and sellPrice only set the floating text. For
     * order type "2" it is (sell − create) / create to 4 places, times 100, plus "%". Example:
     * create 100 and sell 101.5 give 0.0150, then 1.5 before formatting. Other types use (create −
     * buy) / create. The result is also stored back with setMp.
     */
    public void refreshProfitRate(final String buyPrice, final String sellPrice, final String mp) {
        if (!dialog.isShowing()) {
            return;
        }

        if (tradeObj instanceof LeverageTradeOrder) {
            LeverageTradeOrder leverageOrder = (LeverageTradeOrder) tradeObj;
            if ("2".equals(leverageOrder.getType())) {
                String differenceValue = NumberUtils.subtractStrings(leverageOrder.getSell(), leverageOrder.getCreatePrice());
                String differenceFinalValue = NumberUtils.divideWithScale(differenceValue, leverageOrder.getCreatePrice(), 4);
                differenceFinalValue = NumberUtils.formatPlain(NumberUtils.parseDoubleSafe(NumberUtils.multiplyStrings(differenceFinalValue, "100"))) + "%";
                leverageOrder.setMp(differenceFinalValue);
                floatingText.setText(sellPrice);
                mpText.setText(activity.getString(R.string.s2_175, "", "", differenceFinalValue));

            } else {
                String differenceValue = NumberUtils.subtractStrings(leverageOrder.getCreatePrice(), leverageOrder.getBuy());
                String differenceFinalValue = NumberUtils.divideWithScale(differenceValue, leverageOrder.getCreatePrice(), 4);
                differenceFinalValue = NumberUtils.formatPlain(NumberUtils.parseDoubleSafe(NumberUtils.multiplyStrings(differenceFinalValue, "100"))) + "%";
                leverageOrder.setMp(differenceFinalValue);
                floatingText.setText(buyPrice);
                mpText.setText(activity.getString(R.string.s2_175, "", "", differenceFinalValue));
            }
        }
    }

    /**
     * Prepares the window, shows the dialog, then hides system UI and finishes the window setup,
     * in that order.
     */
    public void show() {
        WindowUtils.beforeShow(dialog.getWindow());
        dialog.show();
        WindowUtils.hideSystemUi(dialog.getWindow());
        WindowUtils.afterShow(dialog.getWindow());
    }

    /**
     * Both getters read the current seek bar state and so need setupViews to have run.
     */
    public String getStopProfitText() {
        return seekBarUtil.getProfitPointValue();
    }

    public String getStopLossText() {
        return seekBarUtil.getLossPointValue();
    }

    ProfitLossListener listener;

    public void setProfitLossListener(ProfitLossListener doUpdatePL) {
        listener = doUpdatePL;
    }

    /**
     * Receives the profit and loss point text, point values and maxima from the seek bar. The last
     * two slots carry the percentages of buyMoney computed in onConfirmClick, despite their
     * parameter names.
     */
    public interface ProfitLossListener {
        void onConfirm(
                String profitPoint, double profitValue, double maxProfitPoint,
                String lossPoint, double lossValue, double maxStopLossPoint,
                double profitPoints, double lossPoints
        );
    }
}
