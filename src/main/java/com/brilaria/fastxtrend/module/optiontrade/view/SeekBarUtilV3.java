/*
 * Drives a pair of stop-loss and take-profit seek bars and keeps their point, target price,
 * percentage and money labels in step. StopProfitLossSeekBar inflates the views and handles the
 * plus/minus buttons. SeekBarUtilV3 borrows those views and registers itself on the layout, so the
 * layout can push edited point values back into it. Progress 0 means "not set", and progress p
 * means minStop + (p - 1) * minMovePoint points; each bar's maximum comes from a point limit that
 * grows when a larger value arrives. initLossSeekBar and initProfitSeekBar store the product, set
 * each maximum and install the change listeners; updateDisplay stores the live price and buy type
 * that later refreshes reuse.
 */
package com.brilaria.fastxtrend.module.optiontrade.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.jjshome.mobile.datastatistics.ClickTracker;
import com.brilaria.fastxtrend.app.AppConfig;
import com.brilaria.fastxtrend.entity.trade.LeverageTradeOrder;
import com.brilaria.fastxtrend.entity.trade.LeverageTradeProduct;
import com.brilaria.fastxtrend.entity.trade.TradeCommonObj;
import com.brilaria.fastxtrend.entity.trade.TradeOrder;
import com.brilaria.fastxtrend.entity.trade.TradeProduct;
import com.brilaria.fastxtrend.tools.EventTracker;
import com.brilaria.fastxtrend.tools.NumberUtils;
import com.brilaria.fastxtrend.tools.NumberUtils2;
import com.brilaria.fastxtrend.tools.StringUtils;
import com.brilaria.trade211.R;

import java.util.List;
import logging.Logger;


/**
 * Holds the state both sides share: the product, live price, buy type, quantity and voucher flag,
 * plus each side's point limit. The methods below read these fields instead of taking them as
 * arguments.
 */
public class SeekBarUtilV3 {

    public static final boolean DEBUG = false;

    public static final int MODE_DEFAULT = 0;
    public static final int MODE_CUSTOM = 1;
    // 获取页面信息埋点
    public static String statPage;
    /**
     * When a flag is true, updateDisplay treats that side's price text as the source and derives
     * points from it. When it is false, the price text is derived from the seek bar. Seek bar
     * moves and point edits set it back to false.
     */
    boolean lossFromInput, profitFromInput;
    private TradeCommonObj product;
    /**
     * Number of units. Money figures multiply points by getYkDouble() and by this count.
     */
    private int buyCount = 1;
    /**
     * 当前的价格
     */
    private String price;
    /**
     * 1：买涨（看涨） 2：买跌（看跌）
     */
    private int typeBuy;
    /**
     * 代金券模式
     */
    private boolean voucherMode = false;
    /**
     * Last point value computed by refreshStopDisplay for each side, or 0 when that side is not
     * set.
     */
    private double profitValue;
    private double lossValue;

    /**
     * Point limit behind the take-profit bar's maximum. setMaxStopProfit updates it together with
     * the bar, while setMaxProfitValue changes only this number.
     */
    private double maxProfitValue;

    private double maxLossValue;

    TextView lossPriceText;
    TextView profitPriceText;
    TextView profitAmountText;
    TextView lossAmountText;

    TextView profitMoneyText;
    TextView lossMoneyText;
    View lossMinusButton;
    View lossPlusButton;
    View profitMinusButton;

    PipsSeekBar2 lossSeekBar;
    PipsSeekBar2 profitSeekBar;
    View profitPlusButton;
    TextView lossPointText;
    TextView profitPointText;

    /**
     * Must run after the layout has inflated its children, because it copies the layout's view
     * references. The two money TextViews are looked up by id because the layout keeps no field
     * for them.
     */
    public SeekBarUtilV3(StopProfitLossSeekBar root) {
        this.lossPriceText = root.lossPriceText;
        this.profitPriceText = root.profitPriceText;
        this.profitAmountText = root.profitAmountText;
        this.lossAmountText = root.lossAmountText;
        this.lossPointText = root.lossPointText;
        this.profitPointText = root.profitPointText;
        this.lossMoneyText = root.findViewById(R.id.tv_zhisunMoney);
        this.profitMoneyText = root.findViewById(R.id.tv_zhiyingMoney);
        this.lossMinusButton = root.lossMinusButton;
        this.lossPlusButton = root.lossPlusButton;
        this.profitMinusButton = root.profitMinusButton;
        this.profitPlusButton = root.profitPlusButton;
        this.lossSeekBar = root.lossSeekBar;
        this.profitSeekBar = root.profitSeekBar;
        // These same TextViews later receive the percentage text from refreshStopDisplay and
        // refreshWithBuyCount.
        this.lossSeekBar.setLabel(lossMoneyText);
        this.profitSeekBar.setLabel(profitMoneyText);
        // Back-reference that setBalance and setWallet need to re-apply edited point texts. Until
        // this runs, those methods only set text.
        root.seekBarUtil = this;
    }

    /**
     * Layout holding both seek bars and their labels. The plus/minus buttons step a bar by one and
     * tag it, so the listener treats the change as a user action.
     */
    public static class StopProfitLossSeekBar extends LinearLayout implements View.OnClickListener {

        PipsSeekBar2 lossSeekBar;
        PipsSeekBar2 profitSeekBar;
        TextView lossPriceText;
        TextView lossPointText;
        TextView profitPriceText;
        TextView profitPointText;

        TextView profitAmountText;
        TextView lossAmountText;

        View lossMinusButton;
        View lossPlusButton;
        View profitMinusButton;
        View profitPlusButton;

        /**
         * When true, setBalance returns without changing either point text.
         */
        boolean balanceFixed;
        SeekBarUtilV3 seekBarUtil;
        InputMethodManager inputMethodManager;
        ScrollView scrollParent;

        public StopProfitLossSeekBar(Context context) {
            this(context, null);
        }

        public StopProfitLossSeekBar(Context context, AttributeSet attrs) {
            this(context, attrs, 0);
        }

        public StopProfitLossSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
            super(context, attrs, defStyleAttr);
            initViews();
        }

        /**
         * Inflates the layout with this view as parent, so every child can be found with
         * findViewById right away. All four step buttons share this view's onClick.
         */
        private void initViews() {

            inputMethodManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);

            LayoutInflater.from(getContext()).inflate(R.layout.layout_stop_profit_loss_v3, this);
            lossSeekBar = findViewById(R.id.seekBarZhisun);
            profitSeekBar = findViewById(R.id.seekBarZhiying);
            lossPriceText = findViewById(R.id.tv_loss_price);
            lossPointText = findViewById(R.id.tv_loss_price_point);
            profitPriceText = findViewById(R.id.tv_profit_price);
            profitPointText = findViewById(R.id.tv_profit_price_point);
            profitAmountText = findViewById(R.id.tv_profit_amount);
            lossAmountText = findViewById(R.id.tv_loss_amount);
            lossMinusButton = findViewById(R.id.btnZhisunLess);
            lossPlusButton = findViewById(R.id.btnZhisunAdd);
            profitMinusButton = findViewById(R.id.btnZhiyingLess);
            profitPlusButton = findViewById(R.id.btnZhiyingAdd);
            lossMinusButton.setOnClickListener(this);
            lossPlusButton.setOnClickListener(this);
            profitMinusButton.setOnClickListener(this);
            profitPlusButton.setOnClickListener(this);
        }

        /**
         * Walks up the parents and keeps the nearest ScrollView ancestor. The walk stops at the
         * first parent that is not a ViewGroup, such as the window root.
         */
        @Override
        protected void onAttachedToWindow() {
            super.onAttachedToWindow();
            ViewParent parent = getParent();
            while (parent instanceof ViewGroup) {
                if (parent instanceof ScrollView) {
                    scrollParent = (ScrollView) parent;
                    break;
                }
                parent = parent.getParent();
            }
        }

        /**
         * Seeds the loss point with the product default and clears the profit point, then
         * re-applies both. An empty profit text is read as 0 points, which maps to progress ceil(1
         * - minStopProfit / minMovePoint); the SeekBar clamps that to 0 when it is negative.
         */
        public void setBalance(TradeCommonObj product) {
            if (product == null) {
                return;
            }
            if (balanceFixed) {
                return;
            }
            lossPointText.setText(product.getDefaultStopLoss());
            profitPointText.setText("");
            if (seekBarUtil != null) {
                seekBarUtil.applyEditedPrice(lossPointText);
                seekBarUtil.applyEditedPrice(profitPointText);
            }
        }

        /**
         * Unlike setBalance, a null product still re-applies whatever point texts are already
         * shown.
         */
        public void setWallet(TradeProduct product) {
            if (product != null) {
                lossPointText.setText(product.getVdsl());
                profitPointText.setText(product.getVdsp());
            }
            if (seekBarUtil != null) {
                seekBarUtil.applyEditedPrice(lossPointText);
                seekBarUtil.applyEditedPrice(profitPointText);
            }
        }


        /**
         * Each branch tags the bar before changing it, because the listener clears the tag and
         * treats the change as user input. Without the tag, a programmatic setProgress would only
         * refresh the labels and leave the target price stale.
         */
        @Override
        public void onClick(View v) {
            ClickTracker.trackClick(v);
            int id = v.getId();
            if (id == R.id.btnZhisunLess) {
                EventTracker.track(v.getContext(), "hold_tpsl_popup_sl_icon");
                lossSeekBar.setTag(Boolean.TRUE);
                // SeekBar clamps to its own range. The step buttons are also disabled at the ends
                // by refreshStopDisplay.
                lossSeekBar.setProgress(lossSeekBar.getProgress() - 1);
            } else if (id == R.id.btnZhisunAdd) {
                EventTracker.track(v.getContext(), "hold_tpsl_popup_sl_icon");
                lossSeekBar.setTag(Boolean.TRUE);
                lossSeekBar.setProgress(lossSeekBar.getProgress() + 1);
            } else if (id == R.id.btnZhiyingLess) {
                EventTracker.track(v.getContext(), "hold_tpsl_popup_tp_icon");
                profitSeekBar.setTag(Boolean.TRUE);
                profitSeekBar.setProgress(profitSeekBar.getProgress() - 1);
            } else if (id == R.id.btnZhiyingAdd) {
                EventTracker.track(v.getContext(), "hold_tpsl_popup_tp_icon");
                profitSeekBar.setTag(Boolean.TRUE);
                profitSeekBar.setProgress(profitSeekBar.getProgress() + 1);
            }
        }
    }

    /**
     * Refreshes one side's money and percentage labels and enables or disables its step buttons
     * from the current progress. It also records the side's point value. It reads the product
     * field, so a product must be stored first.
     */
    private void refreshStopDisplay(TextView tvMoney, TextView seekPercent, View ivSub, View ivAdd, SeekBar skb, boolean isZhiying) {
        int progress = skb.getProgress();

        // Fires on every call, including refreshes caused by programmatic progress changes.
        if (isZhiying) {
            EventTracker.track(tvMoney.getContext(), "hold_tpsl_popup_tp_dot");
        } else {
            EventTracker.track(tvMoney.getContext(), "hold_tpsl_popup_sl_dot");
        }

        String strPercent;
        // Progress 0 means the side is unset. It shows placeholders and disables only the minus
        // button, so the user can still step up from 0.
        if (progress == 0) {
            strPercent = "--";
            if (isZhiying) {
                profitValue = 0;
            } else {
                lossValue = 0;
            }
            ivSub.setEnabled(false);
            ivAdd.setEnabled(true);
            tvMoney.setText(AppConfig.getInstance().getCurrencySymbol() + "--");
            seekPercent.setText(strPercent + "%");

        } else {
            //当前的盈亏
            double realPoint = getPointByProgress(product, skb, isZhiying);
            // Percentage of the side's 100% stop point, rounded half up to two places. With
            // realPoint 30 and getOneHundredStopLoss() 120, 30 / 120 = 0.25, times 100 gives "25".
            String value = NumberUtils.stripTrailingZeros(NumberUtils.roundHalfUp(NumberUtils.divideScale(realPoint, isZhiying ? product.getOneHundredStopProfit() : product.getOneHundredStopLoss(), 4) * 100, 2));
            if (isZhiying) {
                profitValue = realPoint;
                strPercent = value + "%";
            } else {
                lossValue = realPoint;
                strPercent = value + "%";
            }
            double loss;
            loss = calcMoneyForPoint(realPoint, product, buyCount);
            // With a voucher, the loss amount is shown as zero.
            if (voucherMode && !isZhiying) {
                loss = 0;
            }
            String strloss = AppConfig.getInstance().getCurrencySymbol() + NumberUtils.formatAmount(String.valueOf(loss));
            tvMoney.setText(strloss);
            // Plus is disabled only at the bar's maximum, while minus stays enabled whenever
            // progress is above 0.
            if (progress == skb.getMax()) {
                ivAdd.setEnabled(false);
            } else {
                ivAdd.setEnabled(true);
            }
            ivSub.setEnabled(true);
            seekPercent.setText(strPercent);
        }
    }

    /**
     * 计算当前价格和设定价格之间的点数
     *
     * @param product  任意的商品对象
     * @param price    实时的价格
     * @param inputStr 设定的价格
     * @param typeBuy  买涨 买跌的类型
     * @param isZhiying true计算从当前价格到目标价格之间的点差
     * @return 点差
     */
    public static int calcPointsBetween(TradeCommonObj product, String price, String inputStr, int typeBuy, boolean isZhiying) {
        // Converts a typed target price into whole points away from the live price. Any parse or
        // arithmetic exception makes it return 0.
        int calculatePoint = 0;
        double db;
        try {
            // Same branch condition as formatPointDiff, so the two are inverses: here the input
            // minus price is used where formatPointDiff adds the offset to the price. For example,
            // typeBuy 1, stop loss, price 1.2000 and calPointStep 0.0001 turn input 1.2050 into 50
            // points.
            if ((typeBuy == 2 && isZhiying) || (typeBuy != 2 && !isZhiying)) {
                db = NumberUtils.subtract(Double.parseDouble(inputStr), Double.parseDouble(price));
            } else {
                db = NumberUtils.subtract(Double.parseDouble(price), Double.parseDouble(inputStr));
            }
            db = NumberUtils.divide(db, product.getCalPointStep());
            // The int cast truncates toward zero, so part of a step is dropped.
            calculatePoint = (int) db;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return calculatePoint;
    }

    /**
     * Turns a point count into a target price: price plus or minus realPoint * calPointStep. The
     * result is formatted to as many decimal places as the product's own price field has. It
     * returns "--" for 0 points and null if parsing throws.
     */
    public static String formatPointDiff(TradeCommonObj product, String price, double realPoint, int typeBuy, boolean isZhiying) {
        if (realPoint == 0) {
            return "--";
        }

        String num = null;
        double v2 = 0;
        try {
            Logger.debug("Log", "点差： 当前价：" + price + " -- 点realPoint：" + realPoint + " pointStep:" + product.getPointStep() + " =calculatePoint:" + product.getCalculatePoint());
            // With calPointStep 0.0001 and 50 points, diff is 0.005, so price 1.2000 gives 1.2050
            // or 1.1950 depending on the branch.
            double diff = NumberUtils.multiply(product.getCalPointStep(), realPoint);
            Logger.info("Log", "点差： diff：" + diff + "  -product.getCalPointStep():" + product.getCalPointStep());
            if ((typeBuy == 2 && isZhiying) || (typeBuy != 2 && !isZhiying)) {
                v2 = NumberUtils.add(Double.parseDouble(price), diff);
            } else {
                v2 = NumberUtils.subtract(Double.parseDouble(price), diff);
            }
            int scale;
            // The decimal count is taken from the sell price for products and from the create
            // price for orders.
            if (product instanceof TradeProduct) {
                scale = NumberUtils.getDecimalPlaces(((TradeProduct) product).getSell());
            } else if (product instanceof LeverageTradeOrder) {
                scale = NumberUtils.getDecimalPlaces(((LeverageTradeOrder) product).getCreatePrice());
            } else if (product instanceof LeverageTradeProduct) {
                scale = NumberUtils.getDecimalPlaces(((LeverageTradeProduct) product).getSell());
            } else if (product instanceof TradeOrder) {
                scale = NumberUtils.getDecimalPlaces(((TradeOrder) product).getCreatePrice());
            } else {
                // Any other product type gets the raw double text with no fixed scale.
                return String.valueOf(v2);
            }
            Logger.debug("Log", "点差：" + v2 + " --实时价格：" + scale);
            num = NumberUtils.formatFixed(v2, scale);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return num;
    }

    /**
     * 计算盈亏的金额
     *
     * @param realPoint  点差
     * @param product    商品对象
     * @param buyCount   购买数量
     * @return 盈亏的金额
     */
    public static double calcMoneyForPoint(double realPoint, TradeCommonObj product, int buyCount) {
        // Points times getYkDouble() times quantity, rounded half up to four places. For example,
        // 50 points * 0.2 * 3 units = 30.
        double ykPre = NumberUtils.multiply(realPoint, NumberUtils.multiply(product.getYkDouble(), buyCount));
        return NumberUtils.parseDoubleSafe(NumberUtils.stripTrailingZeros(NumberUtils.roundHalfUp(ykPre, 4)));
    }

    /**
     * 获取点差移动的进度
     *
     * @param realPoint      当前的点差
     * @param product        任意的任务对象
     * @param isZhiying true计算从当前价格到目标价格之间的点差
     * @return 当前移动的进度
     */
    public static int calcProgressForPoint(double realPoint, TradeCommonObj product, boolean isZhiying) {
        // Inverse of getPointByProgress, rounding up to the next step. With min 10 and
        // minMovePoint 5, point 22 gives 12 / 5 = 2.4, plus 1 is 3.4, ceil is 4, and progress 4
        // maps back to 25 points. A point below the minimum can give 0 or a negative progress.
        double min = isZhiying ? product.getMinStopProfit() : product.getMinStopLoss();
        double v = NumberUtils.subtract(realPoint, min);
        v = NumberUtils.divide(v, product.getMinMovePoint());
        // ceil向上取整, 可以覆盖到点, 如果是floor向下取整, 根本到不了最高点
        v = v + 1;
        int progress = (int) ((Math.ceil(v)));
        return progress;
    }

    /**
     * 价格比例
     *
     * @param product beans包
     * @return 价格比例
     */
    public static int getPriceScale(TradeCommonObj product) {
        // Returns 10 raised to the number of decimal places NumberUtils reports for minMovePoint.
        // A null product, or a step with no decimals, gives 1.
        if (product == null) {
            return 1;
        }
        int A = NumberUtils.getDecimalPlaces(product.getMinMovePoint());
        if (A != 0) {
            return (int) Math.pow(10f, A);
        }
        return 1;
    }

    /**
     * Applies a typed point value to its seek bar. Clearing the input flag makes the following
     * updateDisplay derive the price text from the bar.
     */
    private void applyEditedPrice(TextView et) {
        if (et == lossPointText) {
            lossFromInput = false;
            int editVal = 0;
            try {
                // Empty or non-numeric text, including decimals, leaves editVal at 0. The profit
                // branch first maps empty text to "0".
                editVal = Integer.parseInt(et.getText().toString());
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (product != null) {
                // A larger value widens the bar first, so the progress set below is not clamped to
                // the old maximum.
                if (editVal > maxLossValue) {
                    setMaxStopLoss(editVal);
                }
                // Ceil rounding can move the bar to the next step above the typed value.
                // refreshDisplay then reuses the last price and buy type stored by updateDisplay.
                lossSeekBar.setProgress(calcProgressForPoint(editVal, product, false));
                refreshDisplay(product);
            }
        } else if (et == profitPointText) {
            profitFromInput = false;
            int editVal = 0;
            try {
                editVal = Integer.parseInt(NumberUtils2.valueOrDefault(et.getText().toString(), "0"));
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (product != null) {
                if (editVal > maxProfitValue) {
                    setMaxStopProfit(editVal);
                }
                profitSeekBar.setProgress(calcProgressForPoint(editVal, product, true));
                refreshDisplay(product);
            }
        }
    }


    /**
     * Writes the point value for the bar's progress into tvValue, or the empty placeholder at
     * progress 0. It then recomputes both target prices.
     */
    public void updatePriceText(TradeCommonObj product, SeekBar skb, TextView tvValue, TextView tvMoney, boolean isZhiying) {
        if (product == null) {
            return;
        }
        if (skb.getProgress() == 0) {
            tvValue.setText(R.string.seekbar_util_empty);
        } else {
            double realPoint = getPointByProgress(product, skb, isZhiying);

            String pointDiff = NumberUtils.formatLocalized(realPoint);
            tvValue.setText(pointDiff);
        }
        refreshDisplay(product);
    }

    /**
     * 设置亏损的最大点数
     *
     * @param maxStopLoss 设置最大点数
     */
    public void setMaxStopLoss(double maxStopLoss) {
        // Turns a point limit into the bar's maximum: ceil((max - min) / minMovePoint) + 1, with
        // both sides scaled by getPriceScale. With min 10, step 5 and max 100, that is 90 / 5 =
        // 18, plus 1 is 19, and getPointByProgress(19) = 10 + 18 * 5 = 100.
        maxLossValue = maxStopLoss;
        // Reads the product field, so it must be set before this is called.
        double v = NumberUtils.multiply(maxStopLoss - product.getMinStopLoss(), getPriceScale(product));
        v = NumberUtils.divide(v, NumberUtils.multiply(product.getMinMovePoint(), getPriceScale(product)));
        // ceil向上取整, 可以覆盖到点, 如果是floor向下取整, 根本到不了最高点
        int progress = (int) ((Math.ceil(v)));
        v = progress;
        v = v + 1;
        lossSeekBar.setMax((int) v);
    }

    /**
     * 设置盈利的最大点数
     * @param maxStopProfit 设置点数
     */
    public void setMaxStopProfit(double maxStopProfit) {
        // Same mapping as setMaxStopLoss, using the take-profit minimum. With min 0, step 0.5 and
        // max 10, the scale is 10, so 100 / 5 = 20, and 20 + 1 gives a maximum of 21.
        maxProfitValue = maxStopProfit;
        double v = NumberUtils.multiply(maxStopProfit - product.getMinStopProfit(), getPriceScale(product));
        v = NumberUtils.divide(v, NumberUtils.multiply(product.getMinMovePoint(), getPriceScale(product)));
        // ceil向上取整, 可以覆盖到点, 如果是floor向下取整, 根本到不了最高点
        int progress = (int) ((Math.ceil(v)));
        v = progress;
        v = v + 1;
        profitSeekBar.setMax((int) v);
    }

    /**
     * 更新当前的控件信息
     *
     * @param product 当前商品
     * @param price   当前的价格
     * @param typeBuy 买涨 买跌
     */
    public void updateDisplay(TradeCommonObj product, String price, int typeBuy) {
        // Stores the product, price and buy type for later refreshes, then fills each side's
        // target price text or reverse-fills its points. A null product returns before anything is
        // stored.
        if (product == null) {
            return;
        }
        this.product = product;
        this.price = price;
        this.typeBuy = typeBuy;

        // With no live price, only sides that are set get the placeholder; unset sides keep their
        // text.
        if (StringUtils.isEmpty(price)) {
            if (profitSeekBar.getProgress() > 0) {
                profitPriceText.setText(R.string.seekbar_util_empty);
            }
            if (lossSeekBar.getProgress() > 0) {
                lossPriceText.setText(R.string.seekbar_util_empty);
            }
        } else {
            // Price-driven path: the typed price becomes points, then progress. setProgress here
            // is programmatic, so the listener only refreshes labels and does not call back into
            // this method.
            if (profitFromInput) {
                int point = calcPointsBetween(product, price, profitPriceText.getText().toString(), typeBuy, true);
                // In voucher mode the limit is fixed, so a larger value is capped and the flag is
                // cleared, making the next update follow the bar again.
                if (voucherMode) {
                    if (point > maxProfitValue) {
                        point = (int) maxProfitValue;
                        profitFromInput = false;
                    }
                }
                profitPointText.setText(String.valueOf(point));
                // Outside voucher mode, the bar widens to fit the larger value instead.
                if (point > maxProfitValue) {
                    setMaxStopProfit(point);
                }
                profitSeekBar.setProgress(calcProgressForPoint(point, product, true));
            } else {
                // Bar-driven path: an unset bar gives 0 points, which formatPointDiff shows as
                // "--".
                double realPoint = getPointByProgress(product, profitSeekBar, true);
                profitPriceText.setText(formatPointDiff(product, price, realPoint, typeBuy, true));
            }

            if (lossFromInput) {
                int point = calcPointsBetween(product, price, lossPriceText.getText().toString(), typeBuy, false);
                if (voucherMode) {
                    if (point > maxLossValue) {
                        point = (int) maxLossValue;
                        lossFromInput = false;
                    }
                }
                lossPointText.setText(String.valueOf(point));
                if (point > maxLossValue) {
                    setMaxStopLoss(point);
                }
                lossSeekBar.setProgress(calcProgressForPoint(point, product, false));
            } else {
                double realPoint = getPointByProgress(product, lossSeekBar, false);
                lossPriceText.setText(formatPointDiff(product, price, realPoint, typeBuy, false));
            }
        }
    }

    /**
     * 刷新点差和磅差显示
     *
     * @param product  商品类型
     * @param isQuan   是否用了优惠券
     * @param buyCount 购买份数
     */
    public void refreshWithBuyCount(TradeCommonObj product, boolean isQuan, int buyCount) {
        // Stores quantity and voucher mode, then redraws both sides' point, money and percentage
        // labels from the current progress. Unlike refreshStopDisplay, money here is not rounded
        // first.
        this.buyCount = buyCount;
        this.voucherMode = isQuan;
        if (isQuan) {
            try {
                double vouMaxStopLoss = product.getCreditMaxStopLoss();
                // Maxima are reset only when the credit limit differs, which avoids redundant
                // setMax calls.
                if (vouMaxStopLoss != maxLossValue) {
                    setMaxStopLoss(vouMaxStopLoss);
                }
                double vouMaxStopProfit = product.getCreditMaxStopProfit();
                if (vouMaxStopProfit != maxProfitValue) {
                    setMaxStopProfit(vouMaxStopProfit);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Returns 0 at progress 0, which selects the placeholder branch below.
        double ppLost = getPointByProgress(product, lossSeekBar, false);
        String pointStr2 = NumberUtils.formatLocalized(ppLost);
        if (ppLost == 0) {
            lossPointText.setText(R.string.seekbar_util_empty);
            lossAmountText.setText(AppConfig.getInstance().getCurrencySymbol() + lossMoneyText.getResources().getString(R.string.seekbar_util_empty));
            lossMinusButton.setEnabled(false);
            lossPlusButton.setEnabled(true);
            lossMoneyText.setText("--%");
        } else {
            lossPointText.setText(pointStr2);
            String pp = NumberUtils.stripTrailingZeros(NumberUtils.roundHalfUp(NumberUtils.divideScale(ppLost, product.getOneHundredStopLoss(), 4) * 100, 2)) + "%";
            // The loss amount is always zero in voucher mode, matching refreshStopDisplay.
            if (isQuan) {
                lossAmountText.setText(AppConfig.getInstance().getCurrencySymbol() + "0");
            } else {
                double lossMoney = NumberUtils.multiply(ppLost, NumberUtils.multiply(product.getYkDouble(), buyCount));
                String strloss = AppConfig.getInstance().getCurrencySymbol() + NumberUtils.formatAmount(String.valueOf(lossMoney));
                lossAmountText.setText(strloss);
            }
            // Plus is disabled at the maximum, and minus is enabled whenever a point is set.
            if (lossSeekBar.getProgress() == lossSeekBar.getMax()) {
                lossPlusButton.setEnabled(false);
            } else {
                lossPlusButton.setEnabled(true);
            }
            lossMinusButton.setEnabled(true);
            lossMoneyText.setText(pp);
        }
        double ppProfit = getPointByProgress(product, profitSeekBar, true);
        String pointStr = NumberUtils.formatLocalized(ppProfit);

        // Same layout as the loss side, but the profit amount is shown even in voucher mode.
        if (ppProfit == 0) {
            profitPointText.setText(R.string.seekbar_util_empty);
            profitAmountText.setText(AppConfig.getInstance().getCurrencySymbol() + profitMoneyText.getResources().getString(R.string.seekbar_util_empty));
            profitMinusButton.setEnabled(false);
            profitPlusButton.setEnabled(true);
            profitMoneyText.setText("--%");
        } else {
            String pp = NumberUtils.stripTrailingZeros(NumberUtils.roundHalfUp(NumberUtils.divideScale(ppProfit, product.getOneHundredStopProfit(), 4) * 100, 2)) + "%";
            double profitMoney = NumberUtils.multiply(ppProfit, NumberUtils.multiply(product.getYkDouble(), buyCount));
            String strprofit = AppConfig.getInstance().getCurrencySymbol() + NumberUtils.formatAmount(String.valueOf(profitMoney));
            profitPointText.setText(pointStr);
            profitAmountText.setText(strprofit);
            if (profitSeekBar.getProgress() == profitSeekBar.getMax()) {
                profitPlusButton.setEnabled(false);
            } else {
                profitPlusButton.setEnabled(true);
            }
            profitMinusButton.setEnabled(true);
            profitMoneyText.setText(pp);
        }
    }

    /**
     * 初始化默认的停止亏损
     *
     * @param product 任务商品对象
     */
    public void initStopLoss(final TradeCommonObj product) {
        // Resets stop loss to unset. The limit comes from the voucher credit, else the first
        // stopPlRange entry, else the product maximum. No listener is installed here.
        if (product == null) {
            return;
        }
        this.product = product;
        try {
            if (voucherMode) {
                setMaxStopLoss(product.getCreditMaxStopLoss());
            } else {
                if (product.getStopPlRange() != null && product.getStopPlRange().size() > 0) {
                    setMaxStopLoss(Double.parseDouble(product.getStopPlRange().get(0)));
                } else {
                    setMaxStopLoss(product.getMaxStopLoss());
                }
            }
        } catch (NumberFormatException e) {
            setMaxStopLoss(product.getMaxStopLoss());
            e.printStackTrace();
        }
        // Progress 0 shows placeholders and disables the minus button.
        lossSeekBar.setProgress(0);
        refreshStopDisplay(lossAmountText, lossMoneyText, lossMinusButton, lossPlusButton, lossSeekBar, false);
        updatePriceText(product, lossSeekBar, lossPointText, lossMoneyText, false);
    }

    /**
     * 初始化默认的止盈
     * @param product 任务商品对象
     */
    public void initStopProfit(final TradeCommonObj product) {
        // Take-profit counterpart of initStopLoss, with the same limit order and fallback, and the
        // bar left unset.
        if (product == null) {
            return;
        }
        this.product = product;
        try {
            if (voucherMode) {
                setMaxStopProfit(product.getCreditMaxStopProfit());
            } else {
                if (product.getStopPlRange() != null && product.getStopPlRange().size() > 0) {
                    setMaxStopProfit(Double.parseDouble(product.getStopPlRange().get(0)));
                } else {
                    setMaxStopProfit(product.getMaxStopProfit());
                }
            }
        } catch (NumberFormatException e) {
            setMaxStopProfit(product.getMaxStopProfit());
            e.printStackTrace();
        }
        profitSeekBar.setProgress(0);

        refreshStopDisplay(profitAmountText, profitMoneyText, profitMinusButton, profitPlusButton, profitSeekBar, true);
        updatePriceText(product, profitSeekBar, profitPointText, profitMoneyText, true);
    }

    /**
     * Maps progress to points. 0 means unset; otherwise the result is minStop + (progress - 1) *
     * minMovePoint. With min 10 and step 5, progress 1 is 10 and progress 4 is 25.
     */
    public double getPointByProgress(TradeCommonObj product, SeekBar skb, boolean isZhiying) {
        int progress = skb.getProgress();
        if (progress == 0) {
            return 0;
        }
        // 点数的算法
        double defaultPoint = isZhiying ? product.getMinStopProfit() : product.getMinStopLoss();
        double realPoint = NumberUtils.multiply(progress - 1, product.getMinMovePoint());

        realPoint = NumberUtils.add(defaultPoint, realPoint);
        Logger.trace("Log", "止盈止损  getPointByPro：realPoint：" + realPoint + " -pro: " + skb.getProgress() + " -- max:" + skb.getMax());
        return realPoint;
    }


    /**
     * Empty text and the "-" and "--" placeholders all read as "0", so callers can always parse
     * the result.
     */
    public String getLossPriceText() {
        String lossPriceTv = lossPriceText.getText().toString();
        if (StringUtils.isEmpty(lossPriceTv)) {
            lossPriceTv = "0";
        }
        if ("-".equals(lossPriceTv) || "--".equals(lossPriceTv)) {
            lossPriceTv = "0";
        }
        return lossPriceTv;
    }

    /**
     * Same placeholder handling as getLossPriceText, for the take-profit price.
     */
    public String getProfitPriceText() {
        String profitPriceTv = profitPriceText.getText().toString();
        if (StringUtils.isEmpty(profitPriceTv)) {
            profitPriceTv = "0";
        }
        if ("-".equals(profitPriceTv) || "--".equals(profitPriceTv)) {
            profitPriceTv = "0";
        }
        return profitPriceTv;
    }

    /**
     * Only empty text and "-" become "0". "--", or any other placeholder text, is returned as is.
     */
    public String getLossPointText() {
        String zhisunTv = lossPointText.getText().toString();
        if (StringUtils.isEmpty(zhisunTv)) {
            zhisunTv = "0";
        }
        if ("-".equals(zhisunTv)) {
            zhisunTv = "0";
        }
        return zhisunTv;
    }

    /**
     * Same handling as getLossPointText, for the take-profit points.
     */
    public String getProfitPointText() {
        String zhiyingTv = profitPointText.getText().toString();
        if (StringUtils.isEmpty(zhiyingTv)) {
            zhiyingTv = "0";
        }
        if ("-".equals(zhiyingTv)) {
            zhiyingTv = "0";
        }
        return zhiyingTv;
    }

    /**
     * 初始化止损
     *
     * @param product 当前商品
     */
    public void initLossSeekBar(final TradeCommonObj product) {
        // Sets the bar's limit, moves it to the product's current stop-loss point (capped at the
        // maximum), refreshes the labels and installs the change listener. The listener replaces
        // any earlier one and keeps this call's product.
        if (product == null) {
            return;
        }
        this.product = product;
        double ppLost;
        try {
            if (voucherMode) {
                setMaxStopLoss(product.getCreditMaxStopLoss());
            } else {
                // For an existing order, the maximum is the first range entry at or above the
                // order's current stop-loss point. With range [50, 100, 200], stop 80 gives 100
                // and stop 250 gives 250. An empty or missing range also falls back to the stop
                // point, so the current value always fits.
                if (product instanceof TradeOrder) {
                    ppLost = product.getMaxStopLoss();
                    List<String> list = product.getStopPlRange();
                    if (list != null) for (String str : list) {
                        ppLost = Double.parseDouble(str);
                        if (ppLost >= product.getStopLossPoint()) {
                            break;
                        }
                    }
                    if (ppLost < product.getStopLossPoint()) {
                        ppLost = product.getStopLossPoint();
                    }
                    setMaxStopLoss(ppLost);
                } else {
                    // A limit already raised by an earlier call or edit is kept, instead of being
                    // reset from the range.
                    if (maxLossValue>0) {
                        setMaxStopLoss(maxLossValue);

                    } else {
                        if (product.getStopPlRange() != null && product.getStopPlRange().size() > 0) {
                            setMaxStopLoss(Double.parseDouble(product.getStopPlRange().get(0)));
                        } else {
                            setMaxStopLoss(product.getMaxStopLoss());
                        }
                    }
                }
            }
        } catch (NumberFormatException e) {
            setMaxStopLoss(product.getMaxStopLoss());
            e.printStackTrace();
        }
        // The cap stops a stop point beyond the limit from asking for a progress the bar cannot
        // hold.
        int maxProgress = lossSeekBar.getMax();
        if (product instanceof TradeOrder) {
            int progress = calcProgressForPoint(product.getStopLossPoint(), product, false);
            if (progress > maxProgress) {
                progress = maxProgress;
            }
            lossSeekBar.setProgress(progress);
        } else {
            int progress = calcProgressForPoint(product.getStopLossPoint(), product, false);
            if (progress > maxProgress) {
                progress = maxProgress;
            }
            lossSeekBar.setProgress(progress);

        }

        refreshStopDisplay(lossAmountText, lossMoneyText, lossMinusButton, lossPlusButton, lossSeekBar, false);
        updatePriceText(product, lossSeekBar, lossPointText, lossMoneyText, false);

        lossSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                refreshStopDisplay(lossAmountText, lossMoneyText, lossMinusButton, lossPlusButton, seekBar, false);
                // 加减按钮改变进度时打上标记, 按用户操作处理
                final Object tag = seekBar.getTag();
                // The tag set by the step buttons is consumed once, so only that one change counts
                // as user input.
                if (tag != null && (boolean) tag) {
                    seekBar.setTag(null);
                    fromUser = true;
                }
                // Programmatic changes stop here after refreshing labels. This stops
                // updateDisplay's own setProgress from looping back into updatePriceText.
                if (fromUser == false) {
                    return;
                }
                // A drag or step makes the bar the source again, so the price text is recomputed
                // from it.
                lossFromInput = false;
                updatePriceText(product, lossSeekBar, lossPointText, lossMoneyText, false);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                EventTracker.track(seekBar.getContext(),"slide_SL_" + statPage);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }

    /**
     * 初始化止盈
     * @param product 商品
     */
    public void initProfitSeekBar(final TradeCommonObj product) {
        // Take-profit counterpart of initLossSeekBar, using getStopProfitPoint and the same range
        // search for orders.
        if (product == null) {
            return;
        }
        this.product = product;

        Logger.info("Log", "止盈止损  product：" + product);
        double ppProfit;
        try {
            if (voucherMode) {
                setMaxStopProfit(product.getCreditMaxStopProfit());
            } else {

                // For an existing order, the maximum is the first range entry at or above the
                // current take-profit point; if none is, the point itself is used.
                if (product instanceof TradeOrder) {
                    ppProfit = product.getMaxStopProfit();
                    List<String> list = product.getStopPlRange();
                    if (list != null) for (String str : list) {
                        ppProfit = Double.parseDouble(str);
                        if (ppProfit >= product.getStopProfitPoint()) {
                            break;
                        }
                    }
                    if (ppProfit < product.getStopProfitPoint()) {
                        ppProfit = product.getStopProfitPoint();
                    }

                    setMaxStopProfit(ppProfit);
                } else {
                    // A previously raised limit is reused, so re-initialising does not shrink the
                    // bar.
                    if (maxProfitValue>0) {
                        setMaxStopProfit(maxProfitValue);
                    } else {
                        if (product.getStopPlRange() != null && product.getStopPlRange().size() > 0) {
                            setMaxStopProfit(Double.parseDouble(product.getStopPlRange().get(0)));
                        } else {
                            setMaxStopProfit(product.getMaxStopProfit());
                        }
                    }
                }
            }
        } catch (NumberFormatException e) {
            setMaxStopProfit(product.getMaxStopProfit());
            e.printStackTrace();
        }
        int maxProgress = profitSeekBar.getMax();
        if (product instanceof TradeOrder) {
            int progress = calcProgressForPoint(product.getStopProfitPoint(), product, true);
            if (progress > maxProgress) {
                progress = maxProgress;
            }

            profitSeekBar.setProgress(progress);
            Logger.debug("Log", "止盈止损  skbZhiying.setProgress 1 Progress："+progress + " --" + profitSeekBar.getMax());
        } else {
            int progress = calcProgressForPoint(product.getStopProfitPoint(), product, true);
            if (progress > maxProgress) {
                progress = maxProgress;
            }

            profitSeekBar.setProgress(progress);
            Logger.debug("Log", "止盈止损  skbZhiying.setProgress 2 Progress："+progress + " --" + profitSeekBar.getMax());
        }
        refreshStopDisplay(profitAmountText, profitMoneyText, profitMinusButton, profitPlusButton, profitSeekBar, true);
        updatePriceText(product, profitSeekBar, profitPointText, profitMoneyText, true);

        // Same listener logic as the loss side: the button tag counts as user input, and only user
        // changes recompute the price text.
        profitSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                refreshStopDisplay(profitAmountText, profitMoneyText, profitMinusButton, profitPlusButton, seekBar, true);

                // 加减按钮改变进度时打上标记, 按用户操作处理
                final Object tag = seekBar.getTag();
                if (tag != null && (boolean) tag) {
                    seekBar.setTag(null);
                    fromUser = true;
                }

                if (fromUser == false) {
                    return;
                }
                profitFromInput = false;
                updatePriceText(product, profitSeekBar, profitPointText, profitMoneyText, true);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                EventTracker.track(seekBar.getContext(),"slide_TP_" + statPage);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }

    /**
     * Reuses the price and buy type stored by the last updateDisplay call. Before that call the
     * price is null, so only the placeholder branch runs.
     */
    private void refreshDisplay(TradeCommonObj product) {
        updateDisplay(product, price, typeBuy);
    }

    /**
     * Changes only the stored limit, not the bar's maximum. initLossSeekBar later reuses a
     * positive value as the limit.
     */
    public void setMaxLossValue(double maxStopLoss) {
        this.maxLossValue = maxStopLoss;
    }

    /**
     * Changes only the stored limit; initProfitSeekBar reuses a positive value when it builds the
     * bar.
     */
    public void setMaxProfitValue(double maxProfitValue) {
        this.maxProfitValue = maxProfitValue;
    }

    /**
     * Plain text setters. They do not move the bars; applyEditedPrice does that when called
     * through setBalance or setWallet.
     */
    public void setLossPointText(String strZhisun) {
        this.lossPointText.setText(strZhisun);
    }

    public void setLossPriceText(String strZhisun) {
        this.lossPriceText.setText(strZhisun);
    }

    public void setProfitPointText(String strZhiying) {
        this.profitPointText.setText(strZhiying);
    }

    public void setProfitPriceText(String strZhiying) {
        this.profitPriceText.setText(strZhiying);
    }

    public int getBuyCount() {
        return buyCount;
    }

    public PipsSeekBar2 getLossSeekBar() {
        return lossSeekBar;
    }

    public PipsSeekBar2 getProfitSeekBar() {
        return profitSeekBar;
    }

    /**
     * 获取亏损的最大点数
     *
     * @return 最大点数
     */
    public double getMaxLossValue() {
        return maxLossValue;
    }

    /**
     * 获取当前亏损点数
     *
     * @return 点数
     */
    public double getCurrentLossPoint() {
        // Needs the product field set, because it reads the minimum and the step from it.
        return getPointByProgress(product, lossSeekBar, false);
    }

    public double getMaxProfitValue() {
        return maxProfitValue;
    }

    /**
     * 获取当前止盈点数
     *
     * @return 点数
     */
    public double getCurrentProfitPoint() {
        return getPointByProgress(product, profitSeekBar, true);
    }

    public boolean isVoucherMode() {
        return voucherMode;
    }

    /**
     * Does not redraw the labels; refreshWithBuyCount sets the count and redraws together.
     */
    public void setBuyCount(int buyCount) {
        this.buyCount = buyCount;
    }
}
