/*
 * Drives a stop-loss and a take-profit seek bar for a trade, turning each bar's step into a stop
 * value, a money amount, a point count, a percent of the investment and a target price. The nested
 * layout inflates the bars, text views and +/- icons. The constructor pulls those views out and
 * links itself to the layout, so balance and wallet defaults flow through applyInput. Callers set
 * coupon mode, buy count and any maximum stop values, then call bindLossProduct and
 * bindProfitProduct, which size each bar, place it and install change listeners; refreshDisplay
 * then needs a price to show amounts and target prices. Both sides share the product, price, buy
 * side and per-side dirty flags, and each refreshDisplay ends by reporting the values to the
 * optional ProgressChangeListener.
 */
package com.brilaria.fastxtrend.module.optiontrade.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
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

public class SeekBarUtilV5 {

    public static final boolean DEBUG = false;
    public static final int PROGRESS_MIN = 0;
    public static final int PROGRESS_STEP = 1;
    /**
     * Shared by every instance; appended to the slide event names sent when a drag starts on
     * either bar.
     */
    public static String trackSource;

    /**
     * Last point counts computed in updateMoneyLabel for each side, reset to 0 whenever that bar
     * sits at progress 0.
     */
    private double lossAmount, profitAmount;

    /**
     * Stop values mapped to the top of each bar. applyLossMax and applyProfitMax overwrite them,
     * and a non-order product reuses a positive value on the next bind instead of reading its
     * range.
     */
    private double maxStopLossPoint, maxStopProfitPoint;
    private double maxStopLossAmount, maxStopProfitAmount;
    TextView lossAmountView, profitAmountView;
    TextView profitPriceView, lossPriceView;
    TextView lossPointView, profitPointView;
    ImageView profitLessButton, profitAddButton, lossLessButton, lossAddButton;
    /**
     * Percent labels found by id in the constructor; updateMoneyLabel writes them and
     * getLossMoney/getProfitMoney read them back.
     */
    TextView lossMoneyView, profitMoneyView;
    PipsSeekBar2 lossSeekBar, profitSeekBar;

    /**
     * Quote price and buy side kept by refreshDisplay so refresh() can redraw without them;
     * typeBuy 2 counts as a buy in the price math.
     */
    private String price;
    private int typeBuy;
    private boolean couponMode;

    /**
     * refreshDisplay redraws a side only while its flag is false; each input path and user change
     * in this class clears it first.
     */
    boolean stopLossDirty, takeProfitDirty;

    /**
     * Copies the layout's view references, fetches the two percent labels by id and links the
     * layout back to this object. Until that link exists, setBalance and setWallet only fill text
     * and never move the bars.
     */
    public SeekBarUtilV5(StopProfitLossSeekBar view) {
        lossAmountView = view.lossAmountView;
        profitAmountView = view.profitAmountView;
        profitPriceView = view.profitPriceView;
        lossPriceView = view.lossPriceView;
        lossPointView = view.lossPointView;
        profitPointView = view.profitPointView;
        profitLessButton = view.profitLessButton;
        profitAddButton = view.profitAddButton;
        lossLessButton = view.lossLessButton;
        lossAddButton = view.lossAddButton;
        lossMoneyView = (TextView) view.findViewById(R.id.tv_zhisunMoney);
        profitMoneyView = (TextView) view.findViewById(R.id.tv_zhiyingMoney);
        lossSeekBar = view.lossSeekBar;
        profitSeekBar = view.profitSeekBar;
        lossSeekBar.setLabel(lossMoneyView);
        profitSeekBar.setLabel(profitMoneyView);
        view.util = this;
    }

    /**
     * Inflates the stop-loss/take-profit layout and turns taps on the four +/- icons into one-step
     * progress changes on the matching bar.
     */
    public static class StopProfitLossSeekBar extends LinearLayout implements View.OnClickListener {
        TextView lossAmountView, profitAmountView;
        TextView profitPriceView, lossPriceView;
        TextView lossPointView, profitPointView;
        ImageView profitLessButton, profitAddButton, lossLessButton, lossAddButton;
        /**
         * When true, setBalance returns before touching any field.
         */
        boolean locked;
        PipsSeekBar2 lossSeekBar, profitSeekBar;
        SeekBarUtilV5 util;
        ScrollView scrollView;
        InputMethodManager inputMethodManager;

        public StopProfitLossSeekBar(Context context) {
            this(context, null);
        }

        public StopProfitLossSeekBar(Context context, AttributeSet attrs) {
            this(context, attrs, 0);
        }

        public StopProfitLossSeekBar(final Context context, AttributeSet attrs, int defStyleAttr) {
            super(context, attrs, defStyleAttr);
            initViews();
        }

        /**
         * The inflated layout must contain every id looked up here, with each view of the type its
         * field declares, or the casts fail.
         */
        private void initViews() {
            inputMethodManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            final Context context = getContext();
            LayoutInflater.from(context).inflate(R.layout.layout_stop_profit_loss_v5, this);
            lossSeekBar = (PipsSeekBar2) findViewById(R.id.seekBarZhisun);
            profitSeekBar = (PipsSeekBar2) findViewById(R.id.seekBarZhiying);
            lossPriceView = (TextView) findViewById(R.id.tv_loss_price);
            lossPointView = (TextView) findViewById(R.id.tv_loss_price_point);
            profitPriceView = (TextView) findViewById(R.id.tv_profit_price);
            profitPointView = (TextView) findViewById(R.id.tv_profit_price_point);
            profitAmountView = (TextView) findViewById(R.id.tv_profit_amount);
            lossAmountView = (TextView) findViewById(R.id.tv_loss_amount);
            lossLessButton = (ImageView) findViewById(R.id.btnZhisunLess);
            lossAddButton = (ImageView) findViewById(R.id.btnZhisunAdd);
            profitLessButton = (ImageView) findViewById(R.id.btnZhiyingLess);
            profitAddButton = (ImageView) findViewById(R.id.btnZhiyingAdd);

            lossLessButton.setOnClickListener(this);
            lossAddButton.setOnClickListener(this);
            profitLessButton.setOnClickListener(this);
            profitAddButton.setOnClickListener(this);

        }

        @Override
        protected void onAttachedToWindow() {
            super.onAttachedToWindow();
            // Walks up the parents to the nearest ScrollView ancestor and keeps it. The loop stops
            // at the first parent that is not a ViewGroup, leaving scrollView null if none was
            // found.
            ViewParent parent = getParent();
            while (parent instanceof ViewGroup) {
                if (parent instanceof ScrollView) {
                    scrollView = (ScrollView) parent;
                    break;
                }
                parent = parent.getParent();
            }
        }

        @Override
        public void onClick(View v) {
            ClickTracker.trackClick(v);
            // Both icons of a side log the same event name. The step goes through the bar's
            // listener, which rewrites the point text and runs a full refresh.
            switch (v.getId()) {
                case R.id.btnZhisunLess:
                    EventTracker.track(v.getContext(), "trade_tpsl_float_sl_icon");
                    // A TRUE tag before setProgress makes the change listener treat this
                    // programmatic step as a user change. It is cleared after, as a step at either
                    // end fires no change.
                    lossSeekBar.setTag(true);
                    lossSeekBar.setProgress(lossSeekBar.getProgress() - 1);
                    lossSeekBar.setTag(null);
                    break;
                case R.id.btnZhisunAdd:
                    EventTracker.track(v.getContext(), "trade_tpsl_float_sl_icon");
                    lossSeekBar.setTag(true);
                    lossSeekBar.setProgress(lossSeekBar.getProgress() + 1);
                    lossSeekBar.setTag(null);
                    break;
                case R.id.btnZhiyingLess:
                    EventTracker.track(v.getContext(), "trade_tpsl_float_tp_icon");
                    profitSeekBar.setTag(true);
                    profitSeekBar.setProgress(profitSeekBar.getProgress() - 1);
                    profitSeekBar.setTag(null);
                    break;
                case R.id.btnZhiyingAdd:
                    EventTracker.track(v.getContext(), "trade_tpsl_float_tp_icon");
                    profitSeekBar.setTag(true);
                    profitSeekBar.setProgress(profitSeekBar.getProgress() + 1);
                    profitSeekBar.setTag(null);
                    break;
                default:
                    break;
            }
        }

        /**
         * Fills the stop-loss field with the balance's default and blanks take-profit, then pushes
         * both through applyInput so the bars follow. The empty profit text goes through
         * valueOrDefault with a "0" fallback; with a minimum of 10 and a move of 1, a value of 0
         * gives progress -9, which SeekBar clamps to 0.
         */
        public void setBalance(TradeCommonObj balance) {
            if (balance == null) {
                return;
            }
            if (locked) {
                return;
            }
            lossPointView.setText(balance.getDefaultStopLoss());
            profitPointView.setText("");
            if (util != null) {
                util.applyInput(balance.getDefaultStopLoss(), false);
                util.applyInput("", true);
            }
        }

        /**
         * Shows the wallet's stop values, turning scientific notation into a localized plain
         * number for display, but hands the raw strings to applyInput. A scientific-notation or
         * decimal string fails parseInt there and becomes 0.
         */
        public void setWallet(TradeProduct wallet) {
            if (wallet != null) {
                lossPointView.setText(NumberUtils.isScientificNumber(wallet.getVdsl())
                        ? NumberUtils.formatLocalized(wallet.getVdsl())
                        : wallet.getVdsl());
                profitPointView.setText(NumberUtils.isScientificNumber(wallet.getVdsp())
                        ? NumberUtils.formatLocalized(wallet.getVdsp())
                        : wallet.getVdsp());
            }
            if (util != null && wallet != null) {
                util.applyInput(wallet.getVdsl(), false);
                util.applyInput(wallet.getVdsp(), true);
            }
        }
    }

    /**
     * Returns 10 raised to the number of decimal places in the minimum move, e.g. 100 for a
     * two-decimal step, and 1 for a null product or a whole-number step.
     */
    public static final int getPointScale(TradeCommonObj product) {
        if (product == null) {
            return 1;
        }
        final int pre = NumberUtils.getDecimalPlaces(product.getMinMovePoint());
        if (pre != 0) {
            return (int) Math.pow(10, pre);
        } else {
            return 1;
        }
    }

    private void applyTextInput(TextView et) {
        int point = 0;
        if (et == lossPointView) {
            this.stopLossDirty = false;
            try {
                point = Integer.parseInt(et.getText().toString());
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (product != null) {
                if (point > maxStopLossPoint) {
                    applyLossMax(point);
                }
                int progress = calcProgress(point, product, false);
                lossSeekBar.setProgress(progress);
                refresh(product);
            }
        } else if (et == profitPointView) {
            this.takeProfitDirty = false;
            try {
                point = Integer.parseInt(NumberUtils2.valueOrDefault(et.getText().toString(), "0"));
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (product != null) {
                if (point > maxStopProfitPoint) {
                    applyProfitMax(point);
                }
                int progress = calcProgress(point, product, true);
                profitSeekBar.setProgress(progress);
                refresh(product);
            }
        }
    }

    /**
     * Parses a stop value into an int, where a parse failure or a decimal leaves 0. Once a product
     * is bound, it widens the bar if the value exceeds the current top, moves the bar to
     * calcProgress of that value and redraws. This setProgress carries no tag, so the listener
     * only updates the percent label and the point text stays as given.
     */
    private void applyInput(String editValue, boolean profit) {
        int point = 0;
        if (!profit) {
            this.stopLossDirty = false;
            try {
                point = Integer.parseInt(editValue);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (product != null) {
                // Raising the top first keeps a value above the old top from being clamped: value
                // 60 with top 50, minimum 10 and move 1 gives a bar max of 51 and progress 51.
                if (point > maxStopLossPoint) {
                    applyLossMax(point);
                }
                int progress = calcProgress(point, product, false);
                lossSeekBar.setProgress(progress);
                refresh(product);
            }
        } else {
            this.takeProfitDirty = false;
            try {
                point = Integer.parseInt(NumberUtils2.valueOrDefault(editValue, "0"));
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (product != null) {
                if (point > maxStopProfitPoint) {
                    applyProfitMax(point);
                }
                int progress = calcProgress(point, product, true);
                profitSeekBar.setProgress(progress);
                refresh(product);
            }
        }
    }

    /**
     * Sets a side's icons and percent label from its bar. Progress 0 greys the minus icon and
     * shows "--%". Otherwise the minus icon is active, the plus icon greys once the amount reaches
     * investment × maximum stop / 100, and the label shows amount / investment × 100 to two
     * decimals.
     */
    private void updateMoneyLabel(TextView labelTxt, SeekBar seekBar, boolean profit) {
        if (seekBar.getProgress() == 0) {
            if (profit) {
                profitLessButton.setImageResource(R.mipmap.trade_ic_stop_loss_sub_grey);
                profitAddButton.setImageResource(R.mipmap.trade_ic_stop_loss_add);
                profitAmount = 0;
            } else {
                lossLessButton.setImageResource(R.mipmap.trade_ic_stop_loss_sub_grey);
                lossAddButton.setImageResource(R.mipmap.trade_ic_stop_loss_add);
                lossAmount = 0;
            }
            labelTxt.setText("--%");
        } else {
            double money = calcAmount(product, seekBar, profit);
            double point = calcPoints(money, product, buyCount);
            String precentStr;
            if (profit) {
                this.profitAmount = point;
                // Example: investment 200 and maximum stop profit 50 put the limit at 100, so the
                // plus icon greys from an amount of 100 upward.
                if (money >= product.getInvestmentAmount() * product.getMaxStopProfit() / 100.0){
                    profitAddButton.setImageResource(R.mipmap.trade_ic_stop_loss_add_grey);
                }else {
                    profitAddButton.setImageResource(R.mipmap.trade_ic_stop_loss_add);
                }
                profitLessButton.setImageResource(R.mipmap.trade_ic_stop_loss_sub);
                // Amount 28 on investment 200 gives 14.00 before trailing zeros are stripped.
                precentStr = NumberUtils.stripTrailingZeros(NumberUtils.formatFixed(money / product.getInvestmentAmount() * 100, 2)) + "%";
            } else {
                this.lossAmount = point;
                if (money >= product.getInvestmentAmount() * product.getMaxStopLoss() / 100.0){
                    lossAddButton.setImageResource(R.mipmap.trade_ic_stop_loss_add_grey);
                }else {
                    lossAddButton.setImageResource(R.mipmap.trade_ic_stop_loss_add);
                }
                lossLessButton.setImageResource(R.mipmap.trade_ic_stop_loss_sub);
                precentStr = NumberUtils.stripTrailingZeros(NumberUtils.formatFixed(money / product.getInvestmentAmount() * 100, 2)) + "%";
            }

            NumberUtils.formatLocalized(String.valueOf(money));
            AppConfig.getInstance().getCurrencyUnit();
            labelTxt.setText(precentStr);
        }
    }

    /**
     * Converts a target price back into a whole number of point steps from the quote price. For a
     * buy (typeBuy 2) take-profit or a sell stop-loss the target is taken as above the price,
     * otherwise below, and the subtraction is ordered to match. The quotient is truncated toward
     * zero, and any parse or arithmetic failure returns 0.
     */
    public static final int calcPointDiff(TradeCommonObj product, String price, String pointDiff, int typeBuy,
            boolean isStopProfit) {
        double result;
        try {
            final boolean doBuy = typeBuy == 2;
            if (doBuy && isStopProfit || !doBuy && !isStopProfit) {
                result = NumberUtils.divide2(NumberUtils.subtract(Double.parseDouble(pointDiff), Double.parseDouble(price)), product.getCalPointStep());
            } else {
                result = NumberUtils.divide2(NumberUtils.subtract(Double.parseDouble(price), Double.parseDouble(pointDiff)), product.getCalPointStep());
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            return 0;
        }
        return (int) result;
    }

    /**
     * Inverse of calcPointDiff: returns the price pointDiff steps above or below the quote, on the
     * same side rules, formatted to the decimal places of the product's sell or order create
     * price. Zero points gives "-", an unrecognised product type gives the unformatted double, and
     * a failure returns null.
     */
    public static final String formatPointDiff(TradeCommonObj product, String price, double pointDiff, int typeBuy,
            boolean isStopProfit) {
        if (pointDiff == 0) {
            return "-";
        }
        try {
            Logger.debug("Log","点差： 当前价："+price+" -- 点realPoint："+pointDiff+" pointStep:"+product.getPointStep()+" =calculatePoint:"+product.getCalculatePoint());
            double  diff = NumberUtils.multiply(product.getCalPointStep(), pointDiff);
            Logger.info("Log","点差： diff："+diff+"  -product.getCalPointStep():"+product.getCalPointStep());
            final boolean doBuy = typeBuy == 2;
            double dest;
            int num;
            // Example: a buy take-profit at 1.2345 with step 0.0001 and 50 points gives 1.2395,
            // formatted with as many decimals as the reference price has.
            if (doBuy && isStopProfit || !doBuy && !isStopProfit) {
                dest = NumberUtils.add(Double.parseDouble(price), diff);

            } else {
                dest = NumberUtils.subtract(Double.parseDouble(price), diff);
            }
            if (product instanceof TradeProduct) {
                num = NumberUtils.getDecimalPlaces(((TradeProduct) product).getSell());
            } else if(product instanceof  LeverageTradeOrder){
                num = NumberUtils.getDecimalPlaces(((LeverageTradeOrder) product).getCreatePrice());
            }else if(product instanceof LeverageTradeProduct ){
                num = NumberUtils.getDecimalPlaces(((LeverageTradeProduct) product).getSell());
            }else if(product instanceof TradeOrder){
                num = NumberUtils.getDecimalPlaces(((TradeOrder) product).getCreatePrice());
            }else {
                return String.valueOf(dest);
            }
            Logger.debug("Log","点差："+dest+" --实时价格："+num);

            return NumberUtils.formatWithPrecision(dest, num);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return null;
    }


    /**
     * Maps a stop value to a bar step: (value - minimum stop) / minimum move + 1, rounded up,
     * using the credit minimums in coupon mode. Example: minimum 10, move 1, value 25 gives 16.
     * Values a full move or more below the minimum give 0 or less, which setProgress clamps to 0;
     * callers here pass stop values, not money.
     */
    public int calcProgress(double money, TradeCommonObj product, boolean profit) {
        double assetStopProfit, assetStopLoss;
        if (couponMode) {
            assetStopProfit = product.getCreditMinStopProfit();
            assetStopLoss = product.getCreditMinStopLoss();
        } else {
            assetStopProfit = product.getMinStopProfit();
            assetStopLoss = product.getMinStopLoss();
        }
        final double result = NumberUtils.subtract(money, profit ? assetStopProfit : assetStopLoss);
        return (int) Math.ceil(NumberUtils.divide2(result, product.getMinMovePoint()) + 1);
    }

    /**
     * Inverse mapping to money. Progress 0 gives 0. Otherwise the stop value (minimum + progress -
     * 1) is divided by getOneHundredStopLoss and multiplied by the investment. Example: minimum
     * 10, progress 5, divisor 100, investment 200 gives 14 / 100 × 200 = 28.
     */
    public double calcAmount(TradeCommonObj product, SeekBar seekBar, boolean profit) {
        final int progress = seekBar.getProgress();
        if (progress == 0) {
            return 0;
        }

        double assetStopProfit, assetStopLoss;
        if (couponMode) {
            assetStopProfit = product.getCreditMinStopProfit();
            assetStopLoss = product.getCreditMinStopLoss();
        } else {
            assetStopProfit = product.getMinStopProfit();
            assetStopLoss = product.getMinStopLoss();
        }
        // Progress 1 corresponds to the minimum stop value
        return NumberUtils.multiply(NumberUtils.divide2((profit ? assetStopProfit : assetStopLoss) + progress - 1.0,
                product.getOneHundredStopLoss()), product.getInvestmentAmount());
    }

    /**
     * Divides money by pointValue × buyCount, formats the result to zero decimals and parses it
     * back, giving a whole number of points; e.g. 30 with point value 10 and a buy count of 1
     * gives 3.
     */
    public static final double calcPoints(double money, TradeCommonObj product, int buyCount) {
        final double divide = NumberUtils.divide2(money, NumberUtils.multiply(product.getPointValue(), buyCount));
        final String ret = NumberUtils.formatFixed(divide, 0);
        return NumberUtils.parseDoubleOrZero(ret);
    }


    /**
     * Stores the product, sizes the take-profit bar, places it at the product's current
     * take-profit value, and draws the label and point text. It then installs the listener that
     * turns later bar moves into redraws. Coupon mode must already be set, since sizing and
     * placing read the matching minimums.
     */
    public void bindProfitProduct(final TradeCommonObj product) {
        if (product == null) {
            return;
        }
        this.product = product;
        Logger.info("Log","止盈止损  product："+product);
        try {
            if (voucherMode) {
                applyProfitMax(product.getCreditMaxStopProfit());
            } else {
                // An order takes the first range entry at or above its current take-profit value
                // as the top, e.g. range 50, 100, 200 and value 80 gives 100. If no entry reaches
                // the value, the value itself becomes the top, so the current stop fits on the
                // bar.
                if (product instanceof TradeOrder){
                    double max = product.getMaxStopProfit();
                    List<String> s = product.getStopPlRange();
                    for (String range : s) {
                        max = Double.parseDouble(range);
                        if (max >= product.getStopProfitPoint()){
                            break;
                        }
                    }
                    if (max < product.getStopProfitPoint()){
                        max = product.getStopProfitPoint();
                    }
                    applyProfitMax(max);
                }else {
                    // Other products reuse a top already set by a setter or an earlier bind, else
                    // the first range entry, else the product's maximum.
                    if (maxStopProfitPoint > 0) {
                        applyProfitMax(maxStopProfitPoint);
                    } else {
                        if (product.getStopPlRange() != null && product.getStopPlRange().size() > 0) {
                            applyProfitMax(Double.parseDouble(product.getStopPlRange().get(0)));
                        } else {
                            applyProfitMax(product.getMaxStopProfit());
                        }
                    }
                }

            }
        } catch (NumberFormatException ex) {
            // An unparsable range entry falls back to the product's maximum.
            applyProfitMax(product.getMaxStopProfit());
            ex.printStackTrace();
        }

        final int maxProgress = profitSeekBar.getMax();
        int progress = 0;

        // Both branches place the bar the same way. The step is capped at the bar's maximum here,
        // and SeekBar clamps negatives to 0.
        if (product instanceof TradeOrder) {
            progress = calcProgress(product.getStopProfitPoint(), product, true);
            progress = (progress <= maxProgress ? progress : maxProgress);
            profitSeekBar.setProgress(progress);
            Logger.debug("Log","止盈止损  skbZhiying.setProgress 1"+" Progress："+progress+" --"+profitSeekBar.getMax());
        } else {
            progress = calcProgress(product.getStopProfitPoint(), product, true);
            progress = (progress <= maxProgress ? progress : maxProgress);
            profitSeekBar.setProgress(progress);
            Logger.debug("Log","止盈止损  skbZhiying.setProgress 2"+" Progress："+progress+" --"+profitSeekBar.getMax());
        }

        // The listener is installed only below, so on the first bind the label and point text are
        // drawn here directly.
        updateMoneyLabel(profitMoneyView, profitSeekBar, true);
        updateValueText(product, profitSeekBar, profitPointView, profitMoneyView, true);


        // Every change updates the percent label. Only a drag or a +/- tap also clears the dirty
        // flag and rewrites the point text, which in turn refreshes amounts and the target price.
        profitSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                EventTracker.track(seekBar.getContext(), "trade_tpsl_float_tp_dot");
                updateMoneyLabel(profitMoneyView, seekBar, true);
                // A TRUE tag marks a change made by the +/- buttons
                Object tag = seekBar.getTag();
                if (tag != null && (boolean) tag) {
                    seekBar.setTag(null);
                    fromUser = true;
                }
                if (fromUser) {
                    takeProfitDirty = false;

                    updateValueText(product, profitSeekBar, profitPointView, profitMoneyView, true);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                EventTracker.track(seekBar.getContext(), "slide_TP_"+trackSource);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }

    /**
     * Same flow as bindProfitProduct for the stop-loss bar, except there is no voucher branch: the
     * top comes from the order's range search or from the stored, range or product maximum.
     */
    public void bindLossProduct(final TradeCommonObj product) {
        if (product == null) {
            return;
        }
        this.product = product;
        try {
            // Example: range 20, 40, 80 and a current stop loss of 30 make 40 the top; a stop loss
            // of 100 makes 100 the top.
            if (product instanceof TradeOrder){
                double max = product.getMaxStopLoss();
                List<String> s = product.getStopPlRange();
                for (String range : s) {
                    max = Double.parseDouble(range);
                    if (max >= product.getStopLossPoint()){
                        break;
                    }
                }
                if (max < product.getStopLossPoint()){
                    max = product.getStopLossPoint();
                }
                applyLossMax(max);
            }else {
                if (maxStopLossPoint > 0) {
                    applyLossMax(maxStopLossPoint);
                } else {
                    if (product.getStopPlRange() != null && product.getStopPlRange().size() > 0 ){
                        applyLossMax(Double.parseDouble(product.getStopPlRange().get(0)));
                    }else {
                        applyLossMax(product.getMaxStopLoss());
                    }
                }
            }
        } catch (NumberFormatException ex) {
            applyLossMax(product.getMaxStopLoss());
            ex.printStackTrace();
        }

        final int maxProgress = lossSeekBar.getMax();
        int progress = 0;

        if (product instanceof TradeOrder) {
            progress = calcProgress(product.getStopLossPoint(), product, false);
            progress = (progress <= maxProgress ? progress : maxProgress);
            lossSeekBar.setProgress(progress);
        } else {
            progress = calcProgress(product.getStopLossPoint(), product, false);
            progress = (progress <= maxProgress ? progress : maxProgress);
            lossSeekBar.setProgress(progress);
        }

        updateMoneyLabel(lossMoneyView, lossSeekBar, false);
        updateValueText(product, lossSeekBar, lossPointView, lossMoneyView, false);

        // Mirrors the take-profit listener for the loss bar, with stopLossDirty and the stop-loss
        // event names.
        lossSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                EventTracker.track(seekBar.getContext(), "trade_tpsl_float_sl_dot");
                updateMoneyLabel(lossMoneyView, seekBar, false);
                // A TRUE tag marks a change made by the +/- buttons
                Object tag = seekBar.getTag();
                if (tag != null && (boolean) tag) {
                    seekBar.setTag(null);
                    fromUser = true;
                }
                if (fromUser) {
                    stopLossDirty = false;


                    updateValueText(product, lossSeekBar, lossPointView, lossMoneyView, false);
                }

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

                EventTracker.track(seekBar.getContext(), "slide_SL_"+trackSource);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }

    /**
     * Read by the calcPoints calls in refreshDisplay and the point getters; updateValueText always
     * uses 1 instead.
     */
    public void setBuyCount(int buyCount) {
        this.buyCount = buyCount;
    }

    /**
     * Selects the credit minimums in calcProgress, calcAmount and the apply*Max methods. Set it
     * before binding, because changing it later does not resize or move the bars.
     */
    public void setCouponMode(boolean couponMode) {
        this.couponMode = couponMode;
    }

    public void setMaxStopLossAmount(double maxStopLossAmount) {
        this.maxStopLossAmount = maxStopLossAmount;
    }

    /**
     * Setting this before bindLossProduct makes a non-order product use it as the bar's top.
     */
    public void setMaxStopLossPoint(double maxStopLossPoint) {
        this.maxStopLossPoint = maxStopLossPoint;
    }

    public void setMaxStopProfitAmount(double maxStopProfitAmount) {
        this.maxStopProfitAmount = maxStopProfitAmount;
    }

    public void setMaxStopProfitPoint(double maxStopProfitPoint) {
        this.maxStopProfitPoint = maxStopProfitPoint;
    }


    /**
     * Called at the end of every refreshDisplay, including when the price is empty.
     */
    public void setProgressListener(ProgressChangeListener listener) {
        this.progressListener = listener;
    }

    /**
     * Writes the field only; the bar does not move and no refresh runs.
     */
    public void setLossPoint(String point) {
        lossPointView.setText(point);
    }

    public void setLossAmount(String amount) {
        lossAmountView.setText(amount);
    }

    public void setProfitPoint(String point) {
        profitPointView.setText(point);
    }

    public void setProfitAmount(String amount) {
        profitAmountView.setText(amount);
    }

    /**
     * Sets the stop-loss top and resizes the bar to floor((max - minimum) / minimum move) + 1
     * steps. Both operands are scaled by getPointScale, which leaves the ratio unchanged. Example:
     * minimum 10, top 50, move 1 gives max 41, so progress 1..41 covers stop values 10..50 and 0
     * stays free for "off". A product must already be bound.
     */
    public void applyLossMax(double max) {
        maxStopLossPoint = max;
        double minPoint;
        if (couponMode) {
            minPoint = product.getCreditMinStopLoss();
        } else {
            minPoint = product.getMinStopLoss();
        }
        double point = NumberUtils.divide2(NumberUtils.multiply(max - minPoint, getPointScale(product)),
                NumberUtils.multiply(product.getMinMovePoint(), getPointScale(product)));
        int seekBarMax = (int) Math.floor(point);
        lossSeekBar.setMax(seekBarMax + 1);
    }

    /**
     * Same sizing for the take-profit bar, with the take-profit minimums.
     */
    public void applyProfitMax(double max) {
        maxStopProfitPoint = max;
        double minPoint;
        if (couponMode) {
            minPoint = product.getCreditMinStopProfit();
        } else {
            minPoint = product.getMinStopProfit();
        }
        double point = NumberUtils.divide2(NumberUtils.multiply(max - minPoint, getPointScale(product)),
                NumberUtils.multiply(product.getMinMovePoint(), getPointScale(product)));
        int seekBarMax = (int) Math.floor(point);
        profitSeekBar.setMax(seekBarMax + 1);
    }

    /**
     * Set by both binds and refreshDisplay; calcProgress, calcAmount and the apply*Max methods
     * read it without a null check.
     */
    private TradeCommonObj product;

    /**
     * Stores the product, price and buy side, then redraws the amount and target-price views of
     * each side whose dirty flag is false. With an empty price, only sides above progress 0 get a
     * placeholder in their amount view, and target prices are left alone.
     */
    public void refreshDisplay(TradeCommonObj product, String price, int typeBuy) {
        if (product == null) {
            return;
        }
        this.product = product;
        this.price = price;
        this.typeBuy = typeBuy;
        if (StringUtils.isEmpty(price)) {
            if (profitSeekBar.getProgress() > 0) {
                profitAmountView.setText(R.string.seekbar_util_empty);
            }
            if (lossSeekBar.getProgress() > 0) {
                lossAmountView.setText(R.string.seekbar_util_empty);
            }
        } else {

            if (this.takeProfitDirty == false) {
                real:
                {
                    final double amount = calcAmount(product, profitSeekBar, true);
                    final double point = calcPoints(amount, product, buyCount);
                    String moneyDisplay;
                    String pointDisplay;
                    // A point count of 0 (bar off, or an amount that formats to zero points) shows
                    // the currency symbol with dashes and no target price. Otherwise the amount is
                    // shown localized after the symbol, and formatPointDiff supplies the target
                    // price.
                    if (point == 0d) {
                        final String currencySymbol = AppConfig.getInstance().getCurrencySymbol();
                        moneyDisplay = currencySymbol + " --";
                        profitAmountView.setText(moneyDisplay);
                        profitPriceView.setText(R.string.seekbar_util_empty);
                    } else {
                        final String currencySymbol = AppConfig.getInstance().getCurrencySymbol();
                        final String pointStr = NumberUtils.formatLocalized(String.valueOf(amount));
                        moneyDisplay = currencySymbol + " " + pointStr;
                        pointDisplay = formatPointDiff(product, price, point, typeBuy, true);
                        profitAmountView.setText(moneyDisplay);
                        profitPriceView.setText(pointDisplay);

                    }
                }
            }

            if (stopLossDirty == false) {
                real:
                {
                    final double amount = calcAmount(product, lossSeekBar, false);
                    final double point = calcPoints(amount, product, buyCount);
                    String moneyDisplay;
                    String pointDisplay;
                    if (point == 0d) {
                        final String currencySymbol = AppConfig.getInstance().getCurrencySymbol();
                        moneyDisplay = currencySymbol + " --";
                        lossAmountView.setText(moneyDisplay);
                        lossPriceView.setText(R.string.seekbar_util_empty);
                    } else {
                        final String currencySymbol = AppConfig.getInstance().getCurrencySymbol();
                        final String pointStr = NumberUtils.formatLocalized(String.valueOf(amount));
                        moneyDisplay = currencySymbol + " " + pointStr;
                        pointDisplay = formatPointDiff(product, price, point, typeBuy, false);
                        lossAmountView.setText(moneyDisplay);
                        lossPriceView.setText(pointDisplay);
                    }
                }
            }

        }
        // Reports the profit amount, points and percent text, then the same three for loss.
        // Amounts are recomputed from the bars, so a side at progress 0 reports 0.
        if (progressListener != null) {
            progressListener.onValuesChanged(getProfitAmountValue() + "", getProfitPoints(),
                    getProfitMoney(), getLossAmountValue() + "", getLossPoints(), getLossMoney());
        }

    }

    /**
     * Redraws with the price and buy side last given to refreshDisplay.
     */
    private void refresh(TradeCommonObj product) {
        refreshDisplay(product, price, typeBuy);
    }


    /**
     * Writes a side's point text: a placeholder at progress 0, otherwise the whole point count for
     * a buy count of 1, made plain and localized if it came out in scientific notation. It always
     * ends with refresh, so a change to the point text also redraws the amounts.
     */
    public void updateValueText(TradeCommonObj product, SeekBar seekBar, TextView editText, TextView labelTxt,
            boolean left) {
        if (product == null) {
            return;
        }
        if (seekBar.getProgress() == 0) {
            editText.setText(R.string.seekbar_util_empty);
        } else {
            String moneyText = NumberUtils.formatPlain(calcPoints(
                    calcAmount(product, seekBar, left), product, 1));
            if (NumberUtils.isScientificNumber(moneyText)) {
                editText.setText(NumberUtils.formatLocalized(moneyText));
            } else {
                editText.setText(moneyText);
            }
        }
        refresh(product);
    }

    ProgressChangeListener progressListener;

    public int getBuyCount() {
        return buyCount;
    }

    public PipsSeekBar2 getLossSeekBar() {
        return lossSeekBar;
    }

    public PipsSeekBar2 getProfitSeekBar() {
        return profitSeekBar;
    }

    public boolean isVoucherMode() {
        return voucherMode;
    }

    /**
     * These getters recompute from the bars on each call rather than reading stored fields, so
     * they follow the current progress and coupon mode.
     */
    public double getLossAmountValue() {
        return calcAmount(product, lossSeekBar, false);
    }

    public double getMaxStopLossPoint() {
        return maxStopLossPoint;
    }

    public double getLossPoints() {
        return calcPoints(calcAmount(product, lossSeekBar, false), product, buyCount);
    }

    public double getProfitAmountValue() {
        return calcAmount(product, profitSeekBar, true);
    }

    public double getMaxStopProfitPoint() {
        return maxStopProfitPoint;
    }

    public double getProfitPoints() {
        return calcPoints(calcAmount(product, profitSeekBar, true), product, buyCount);
    }

    /**
     * Receives, in order, the take-profit amount, points and percent text, then the stop-loss
     * amount, points and percent text, as passed by refreshDisplay.
     */
    public interface ProgressChangeListener {

        void onValuesChanged(String zhiyingMoney, double zhiyingPoint,
                String zhiyingDiff, String zhisunMoney, double zhisunPoint, String zhisunDiff);
    }

    /**
     * Starts at 1, so calcPoints divides by the point value alone until setBuyCount changes it.
     */
    private int buyCount = 1;
    private boolean voucherMode = false;

    /**
     * Field text, with an empty field or the "-" placeholder both read as "0".
     */
    public String getLossPointText() {
        String text = lossPointView.getText().toString();
        if (StringUtils.isEmpty(text)) {
            text = "0";
        }
        else if ("-".equals(text)){
            text = "0";
        }
        return text;
    }

    public String getProfitPointText() {
        String text = profitPointView.getText().toString();
        if (StringUtils.isEmpty(text)) {
            text = "0";
        }else if ("-".equals(text)){
            text = "0";
        }
        return text;
    }

    /**
     * Same result as getLossPointText.
     */
    public String getLossPointValue() {
        String text = lossPointView.getText().toString();
        if (StringUtils.isEmpty(text)) {
            text = "0";
        }else if ("-".equals(text)){
            text = "0";
        }
        return text;
    }

    /**
     * Same result as getProfitPointText.
     */
    public String getProfitPointValue() {
        String text = profitPointView.getText().toString();
        if (StringUtils.isEmpty(text)) {
            text = "0";
        }else if ("-".equals(text)){
            text = "0";
        }
        return text;
    }

    /**
     * Returns the percent label text, turning the "--%" off state or an empty label into "--".
     */
    public String getLossMoney() {
        String string = lossMoneyView.getText().toString();
        if ("--%".equals(string) || StringUtils.isEmpty(string)) {
            string = "--";
        }
        return string;
    }

    public String getProfitMoney() {
        String string = profitMoneyView.getText().toString();
        if ("--%".equals(string) || StringUtils.isEmpty(string)) {
            string = "--";
        }
        return string;
    }
}
