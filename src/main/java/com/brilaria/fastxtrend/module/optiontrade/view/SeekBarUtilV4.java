/*
 * Drives a pair of stop-loss and take-profit seek bars on a trade ticket, turning each bar
 * position into money, a point count and a percentage of the investment, and back again. The
 * nested StopProfitLossSeekBar view inflates the layout and owns the widgets. The SeekBarUtilV4
 * constructor copies those widgets and registers itself as the view's helper, so the view's
 * setBalance and setWallet can push values through updateFromString. bindStopLoss and
 * bindStopProfit store the product, size each bar from its maximum stop and attach change
 * listeners, while refreshDisplay redraws the price texts and notifies the ProgressChangeListener.
 * Progress 0 means the stop is unset, and progress p above 0 stands for the product's minimum stop
 * plus p-1 steps. Product, price, typeBuy, buyCount and the coupon flag are shared state read by
 * every conversion, so they must be set before the bars are bound or moved.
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
import logging.Logger;

public class SeekBarUtilV4 {
    public final static int TYPE_LOSS = 0;
    public final static int TYPE_PROFIT = 1;

    /**
     * The product, quote price and buy type last stored by refreshDisplay (the bind methods also
     * store product); refreshCurrent replays refreshDisplay with these, so price and typeBuy stay
     * null and 0 until refreshDisplay has run once.
     */
    private int typeBuy;
    private TradeCommonObj product;
    private String price;

    /**
     * Static, so every instance shares one value; it is only appended to the tracking event sent
     * when a user starts dragging either bar.
     */
    public static String productCode;

    /**
     * Lot count that moneyToPoints uses in updateMoneyView, refreshDisplay and the get*Points
     * methods; refreshValueText converts with a count of 1 instead.
     */
    private int buyCount = 1;
    private boolean isCoupon;  //是否是体验单
    private boolean voucher = false;  //是否优惠券
    /**
     * Despite the name, updateMoneyView stores the bar's point count here, not its money, and
     * resets it to 0 when the bar is at 0.
     */
    private double profitValue;
    private double lossValue;
    /**
     * Upper stop limits, in the same units as the product's minimum stops; setMaxStopLoss and
     * setMaxStopProfit turn them into the bar maximum, and updateMoneyView greys the plus button
     * once money reaches investment * max / 100.
     */
    private double maxStopProfit;
    private double maxStopLoss;
    private double maxStopProfitAmount;  //原盈利最大资金
    private double maxStopLossAmount;  //原亏损最大资金
    public static final boolean DEBUG = false;

    /**
     * Optional; refreshDisplay calls it after every redraw with the current money, point and
     * percentage values of both bars.
     */
    ProgressChangeListener progressListener;

    boolean lossEditing;    // 止损编辑模式 在编辑模式中时不修改点差显示值
    boolean profitEditing;  // 止盈编辑模式 在编辑模式中时不修改点差显示值


    /**
     * The money views hold the percentage text written by updateMoneyView, the price views show
     * currency and money, and the point views show the point count.
     */
    TextView lossMoneyView,
            profitMoneyView,
            lossPriceView,
            profitPriceView,
            lossPointView,
            profitPointView;
    PipsSeekBar2 lossBar,        //止损滑动条
            profitBar;       //止盈滑动条
    /**
     * updateMoneyView only swaps these icons; the click handling lives in
     * StopProfitLossSeekBar.onClick.
     */
    ImageView profitLessBtn,
            profitAddBtn,
            lossLessBtn,
            lossAddBtn;


    /**
     * Borrows the widgets the view has already inflated and links back through skbTurb.helper;
     * without that link, setBalance and setWallet only change the point texts and leave the bars
     * untouched.
     */
    public SeekBarUtilV4(StopProfitLossSeekBar skbTurb) {
        lossPriceView = skbTurb.lossPriceView;
        profitPriceView = skbTurb.profitPriceView;
        lossPointView = skbTurb.lossPointView;
        profitPointView = skbTurb.profitPointView;
        profitLessBtn = skbTurb.profitLessBtn;
        profitAddBtn = skbTurb.profitAddBtn;
        lossLessBtn = skbTurb.lossLessBtn;
        lossAddBtn = skbTurb.lossAddBtn;
        lossMoneyView = skbTurb.findViewById(R.id.tv_zhisunMoney);
        profitMoneyView = skbTurb.findViewById(R.id.tv_zhiyingMoney);
        lossBar = skbTurb.lossBar;
        profitBar = skbTurb.profitBar;
        lossBar.setLabel(lossMoneyView);
        profitBar.setLabel(profitMoneyView);

        skbTurb.helper = this;
    }

    /**
     * Reads a point count typed into one of the point views and moves the matching bar to it. Text
     * that is not a plain integer, such as a blank or a decimal, leaves 0 and only prints the
     * stack trace. A value above the current maximum first widens the bar, so setProgress does not
     * clamp it. Nothing moves until a product is bound.
     */
    private void updateFromTextView(TextView tv) {
        if (tv == lossPointView) {
            // The flag is cleared before refreshCurrent so refreshDisplay rewrites the loss price
            // view for the new value.
            lossEditing = false;
            int repixels = 0;
            try {
                repixels = Integer.parseInt(tv.getText().toString());
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (product != null) {
                if (repixels > maxStopLoss) {
                    setMaxStopLoss(repixels);
                }
                lossBar.setProgress(moneyToProgress(repixels, product, false));
                refreshCurrent(product);
            }
        }
        else if (tv == profitPointView) {
            profitEditing = false;
            int repixels = 0;
            try {
                repixels = Integer.parseInt(NumberUtils2.valueOrDefault(tv.getText().toString(),"0"));
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (product != null) {
                if (repixels > maxStopProfit) {
                    setMaxStopProfit(repixels);
                }
                profitBar.setProgress(moneyToProgress(repixels, product, true));
                refreshCurrent(product);
            }
        }

    }

    /**
     * Same flow as updateFromTextView, but from a raw string and a side flag; this is how
     * StopProfitLossSeekBar.setBalance and setWallet reach the bars. The profit string first goes
     * through NumberUtils2.valueOrDefault with "0", and an empty profit string ends as 0 in any
     * case. Example: "30" with maxStopLoss 20 first raises the loss maximum to 30, then moves the
     * bar to moneyToProgress(30).
     */
    private void updateFromString(String repixelsStr, boolean isZhiying) {
        if (!isZhiying) {
            lossEditing = false;
            int repixels = 0;
            try {
                repixels = Integer.parseInt(repixelsStr);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (product != null) {
                if (repixels > maxStopLoss) {
                    setMaxStopLoss(repixels);
                }
                lossBar.setProgress(moneyToProgress(repixels, product, false));
                refreshCurrent(product);
            }
        }
        else {
            profitEditing = false;
            int repixels = 0;
            try {
                repixels = Integer.parseInt(NumberUtils2.valueOrDefault(repixelsStr,"0"));
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (product != null) {
                if (repixels > maxStopProfit) {
                    setMaxStopProfit(repixels);
                }
                profitBar.setProgress(moneyToProgress(repixels, product, true));
                refreshCurrent(product);
            }
        }
    }

    /**
     * Writes one bar's percentage label and sets its minus and plus icons from its position. At
     * progress 0 the minus icon goes grey and the label shows --%. Otherwise the label is money /
     * investment * 100 with two decimals and trailing zeros stripped: investment 200 and money 30
     * give 15%. The plus icon greys once money reaches investment * max / 100; with max 50 and
     * investment 200 that is from 100 upward. A bound product is needed whenever progress is above
     * 0.
     */
    private void updateMoneyView(TextView moneyView, SeekBar seekBar, boolean isZhiying) {
        if (seekBar.getProgress() == 0) {
            if (isZhiying) {
                profitLessBtn.setImageResource(R.mipmap.trade_ic_stop_loss_sub_grey);
                profitAddBtn.setImageResource(R.mipmap.trade_ic_stop_loss_add);
                profitValue = 0;
            } else {
                lossLessBtn.setImageResource(R.mipmap.trade_ic_stop_loss_sub_grey);
                lossAddBtn.setImageResource(R.mipmap.trade_ic_stop_loss_add);
                lossValue = 0;
            }
            moneyView.setText("--%");
        }
        else {
            double value = progressToMoney(product, seekBar, isZhiying);
            String strPixels = null;
            // The point count is derived with the current buyCount and stored as profitValue or
            // lossValue.
            double pixels = moneyToPoints(value, product, buyCount);
            if (isZhiying) {
                profitValue = pixels;
                if (value >= product.getInvestmentAmount() * maxStopProfit / 100) {
                    profitAddBtn.setImageResource(R.mipmap.trade_ic_stop_loss_add_grey);
                } else {
                    profitAddBtn.setImageResource(R.mipmap.trade_ic_stop_loss_add);
                }

                profitLessBtn.setImageResource(R.mipmap.trade_ic_stop_loss_sub);
                String sValue = NumberUtils.stripTrailingZeros(NumberUtils.formatFixed(value / product.getInvestmentAmount() * 100, 2));
                strPixels = sValue + "%";
            } else {
                lossValue = pixels;
                if (value >= product.getInvestmentAmount() * maxStopLoss / 100) {
                    lossAddBtn.setImageResource(R.mipmap.trade_ic_stop_loss_add_grey);
                } else {
                    lossAddBtn.setImageResource(R.mipmap.trade_ic_stop_loss_add);
                }
                lossLessBtn.setImageResource(R.mipmap.trade_ic_stop_loss_sub);
                String sValue = NumberUtils.stripTrailingZeros(NumberUtils.formatFixed(value / product.getInvestmentAmount() * 100, 2));
                strPixels = sValue + "%";
            }
            NumberUtils.formatLocalized(String.valueOf(value));
            AppConfig.getInstance().refresh();
            moneyView.setText(strPixels);
        }
    }


    /**
     * 计算修改前后的点差
     */
    public static int calculateStepDiff(TradeCommonObj product, String price, String inputPrice, int buyType, boolean isTp) {
        // Turns a target price into a signed point count relative to price. When buyType is 2 and
        // isTp, or buyType is not 2 and not isTp, the difference is input minus price; otherwise
        // it is price minus input. The quotient by getCalPointStep is truncated toward zero by the
        // int cast: price 100, input 103 and step 0.5 give 6 on the first branch and -6 on the
        // second. An unparsable price returns 0.
        double pointDiff = 0;
        try {
            double priceDiff = 0;
            if ((buyType == 2&&isTp)||buyType != 2&&!isTp) {
                priceDiff = NumberUtils.subtract(Double.parseDouble(inputPrice), Double.parseDouble(price));
            } else {
                priceDiff = NumberUtils.subtract(Double.parseDouble(price),Double.parseDouble(inputPrice));
            }
            pointDiff = NumberUtils.divide2(priceDiff, product.getCalPointStep());
            return (int) pointDiff;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }


    public static String formatPointDiff(TradeCommonObj product, String price, double realPoint, int buyType, boolean isTp) {
        // Works the other way from calculateStepDiff: a realPoint of 0 yields "-". Otherwise price
        // moves by realPoint * getCalPointStep under the same direction rule, so price 100, 6
        // points and step 0.5 give 103 or 97.
        if (realPoint == 0) {
            return "-";
        }

        try {
            Logger.debug("Log","点差： 当前价："+price+" -- 点realPoint："+realPoint+" pointStep:"+product.getPointStep()+" =calculatePoint:"+product.getCalculatePoint());
            double priceDiff = NumberUtils.multiply(product.getCalPointStep(), realPoint);
            Logger.info("Log","点差： diff："+priceDiff+"  -product.getCalPointStep():"+product.getCalPointStep());
            double finalResualt = 0;
            if ((buyType == 2&&isTp)||buyType != 2&&!isTp) {
                finalResualt  = NumberUtils.add(Double.parseDouble(price), priceDiff);
            } else {
                finalResualt  = NumberUtils.subtract(Double.parseDouble(price),priceDiff);
            }
            // Rounds to as many decimals as the product's reference quote, which is the sell price
            // for products and the create price for orders. Any other TradeCommonObj gets the raw
            // double text, unrounded. The instanceof order decides which getter applies to an
            // object that matches several branches.
            int  decimal =  0;

            if(product instanceof  TradeProduct){
                decimal = NumberUtils.getDecimalPlaces(((TradeProduct)product).getSell());
            }else if(product instanceof  LeverageTradeOrder){
                decimal = NumberUtils.getDecimalPlaces(((LeverageTradeOrder)product).getCreatePrice());
            }else if(product instanceof  LeverageTradeProduct){
                decimal = NumberUtils.getDecimalPlaces(((LeverageTradeProduct)product).getSell());
            }else if(product instanceof  TradeOrder){
                decimal = NumberUtils.getDecimalPlaces(((TradeOrder)product).getCreatePrice());
            }else{
                return String.valueOf(finalResualt);
            }
            Logger.debug("Log","点差："+finalResualt+" --实时价格："+decimal);
            return NumberUtils.formatWithPrecision(finalResualt,  decimal);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached only when parsing or formatting throws, so callers must accept null as well as
        // "-".
        return null;
    }



    /**
     * 点值 = 手数*（1点*▲美元）
     * 把亏损/盈利的金额 换算成点值
     */
    public  static double  moneyToPoints(double money,TradeCommonObj product,int buyCount){
        // Divides money by pointValue * buyCount and rounds to a whole number through a
        // zero-decimal format: money 50, point value 2 and buyCount 5 give 5. A point value of 0
        // returns 0 instead of dividing, and refreshDisplay treats a 0 result as an unset stop and
        // shows --.
        if (product.getPointValue() != 0) {
            double totalPointValue = NumberUtils.multiply(product.getPointValue(), buyCount);
            double dPointValue = NumberUtils.divide2(money, totalPointValue);
            String pointWithPoint = NumberUtils.formatFixed(dPointValue, 0);
            return NumberUtils.parseDoubleOrZero(pointWithPoint);
        }
        return 0;
    }


    /**
     * 获取点值倍数
     */
    public static  int  getPointScale(TradeCommonObj product){
        if(product==null)return 1;

        // The scale is 10 to the power of the minimum move's decimal count: 0.01 gives 100, while
        // a whole-number minimum move gives 1, as does a null product.
        int figure = NumberUtils.getDecimalPlaces(product.getMinMovePoint());

        if(figure!=0){

            return (int) Math.pow(10.0,figure);
        }
        return 1;
    }
    /**
     * Fills a point view from the bar. An unset bar gets the empty-string resource; otherwise the
     * bar's money is converted at a count of 1, formatted plainly, and localized when that text is
     * in scientific notation. It ends with refreshCurrent so the price views and the listener
     * follow.
     */
    public void refreshValueText(TradeCommonObj product,SeekBar seekBar,TextView valueView,TextView moneyView, boolean isZhiying){
        if (product == null) {
            return ;
        }
        if (seekBar.getProgress() == 0) {
            valueView.setText(R.string.seekbar_util_empty);
        } else {
            // 将金额转换成点数
            double money = progressToMoney(product, seekBar, isZhiying);
            double point = moneyToPoints(money,product,1);
            String pointText = NumberUtils.formatPlain(point);
            valueView.setText(NumberUtils.isScientificNumber(pointText) ? NumberUtils.formatLocalized(pointText) : pointText);
        }
        refreshCurrent(product);
    }
    /**
     * The bar maximum is the number of minimum moves between the minimum and maximum stop, plus
     * one, because progress 1 already stands for the minimum itself. Both operands are multiplied
     * by getPointScale before dividing. Example: max 100, min 10 and minimum move 0.5 (scale 10)
     * give 900 / 5 = 180, floored, plus 1 = 181. Needs a bound product.
     */
    public void setMaxStopLoss(double maxStopLoss) {
        this.maxStopLoss = maxStopLoss;

        double max = maxStopLoss - (isCoupon ? product.getCreditMinStopLoss() : product.getMinStopLoss());
        double max2 = NumberUtils.multiply(max, getPointScale(product));
        double max3 = NumberUtils.divide2(max2, NumberUtils.multiply(product.getMinMovePoint(), getPointScale(product)));
        int lossBarMax = (int) Math.floor(max3) + 1;
        lossBar.setMax(lossBarMax);
    }

    /**
     * Same sizing as setMaxStopLoss with the profit minimums (credit ones when isCoupon is set);
     * for example, max 40, min 40 and move 1 give a bar max of 1, a single set position.
     */
    public void setMaxStopProfit(double maxStopProfit) {
        this.maxStopProfit = maxStopProfit;

        double profitMax = maxStopProfit - (isCoupon ? product.getCreditMinStopProfit() : product.getMinStopProfit());
        double profitMax2 = NumberUtils.multiply(profitMax, getPointScale(product));
        double profitMax3 = NumberUtils.divide2(profitMax2, NumberUtils.multiply(product.getMinMovePoint(), getPointScale(product)));
        int profitBarMax = (int) Math.floor(profitMax3) + 1;
        profitBar.setMax(profitBarMax);
    }

    /**
     * Stores product, price and typeBuy for later refreshCurrent calls, then rewrites the price
     * views. With a blank price, only bars that are set get the empty placeholder. Otherwise each
     * side not in editing mode shows the currency symbol and the bar's money, or the symbol and --
     * when that money rounds to 0 points. The listener is notified on every call, whether or not
     * the price is blank.
     */
    public void refreshDisplay(TradeCommonObj product, String price, int typeBuy) {
        if (product == null) return;

        this.product = product;
        this.price = price;
        this.typeBuy = typeBuy;

        if (StringUtils.isBlank(price)) {
            if (profitBar.getProgress() > 0) {
                profitPriceView.setText(R.string.seekbar_util_empty);
            }
            if (lossBar.getProgress() > 0) {
                lossPriceView.setText(R.string.seekbar_util_empty);
            }
        } else {

            // 盈利
            if (!profitEditing) {
                double moneyProfit = progressToMoney(product, profitBar, true); // 获取盈利滑动到的金额
                String profit = null;
                if (moneyToPoints(moneyProfit, product, buyCount) == 0) {
                    profit = AppConfig.getInstance().getCurrencySymbol() + " --";
                } else {
                    String pixelsFormat = AppConfig.getInstance().getCurrencySymbol()+" "+ NumberUtils.formatLocalized(String.valueOf(moneyProfit));
                    profit = pixelsFormat;
                }
                profitPriceView.setText(profit);
            }

            // 亏损
            if (!lossEditing) {
                double moneyLoss = progressToMoney(product, lossBar, false);// 获取亏损滑动到的金额
                String loss = null;
                if (moneyToPoints(moneyLoss, product, buyCount) == 0) {
                    loss = AppConfig.getInstance().getCurrencySymbol() + " --";
                } else {
                    String pixelsFormat = AppConfig.getInstance().getCurrencySymbol()+" "+NumberUtils.formatLocalized(String.valueOf(moneyLoss));
                    loss = pixelsFormat;
                }
                lossPriceView.setText(loss);
            }

        }

        if (progressListener != null) {
            progressListener.onValuesChanged(NumberUtils.formatPlain(getProfitValue()), getProfitPoints(), getProfitMoneyText(),
                    NumberUtils.formatPlain(getLossValue()), getLossPoints(), getLossMoneyText());
        }
    }

    /**
     * Progress p above 0 maps to (minimum stop + p - 1) / getOneHundredStopLoss * investment,
     * taking the credit minimum when isCoupon is set. Example: minimum loss 10, p 5,
     * getOneHundredStopLoss 100 and investment 200 give 14 / 100 * 200 = 28. Progress 0 and a null
     * product both return 0.
     */
    public double progressToMoney(TradeCommonObj product, SeekBar seekBar, boolean isZhiying) {
        if (product == null) {
            return 0;
        }

        int progress = seekBar.getProgress();

        if (progress == 0) return 0;

        double baseChange = isCoupon ? (isZhiying ? product.getCreditMinStopProfit() : product.getCreditMinStopLoss()) :
                (isZhiying ? product.getMinStopProfit() : product.getMinStopLoss());
        double factor1 = NumberUtils.divide2((baseChange + progress - 1), product.getOneHundredStopLoss());  // 计算比例

        double returnValue = NumberUtils.multiply(factor1, product.getInvestmentAmount());

        return returnValue;
    }

    /**
     * Step count: ceil(1 + (value - minimum) / getMinMovePoint), using the profit minimum for
     * isZhiYing and the loss minimum otherwise (credit ones under isCoupon). Example: value 14,
     * minimum 10 and move 1 give 5. Values at or below minimum minus one move give 0 or less,
     * which SeekBar.setProgress clamps to 0, meaning unset. Callers pass stop point values such as
     * getStopLossPoint.
     */
    public int moneyToProgress(double money,TradeCommonObj product,boolean isZhiYing) {
        if (product == null) {
            return 0;
        }
        double baseChange = isCoupon ? product.getCreditMinStopLoss() : product.getMinStopLoss();
        double finadBase = isZhiYing ? (isCoupon ? product.getCreditMinStopProfit() : product.getMinStopProfit()): baseChange;

        //计算增长量
        double chang  = NumberUtils.subtract(money, finadBase );
        //计算 第几个步长
        double divide = NumberUtils.divide2(chang, product.getMinMovePoint());

        return (int)Math.ceil(1.0+divide);
    }

    /**
     * Returns the loss percentage label, mapping the --% placeholder from updateMoneyView and
     * blank text to --.
     */
    public String getLossMoneyText() {
        String text = lossMoneyView.getText().toString();
        if ("--%".equals(text) || StringUtils.isBlank(text)) {
            text = "--";
        }

        return text;
    }

    /**
     * Blank text and the "-" placeholder both map to "0", so callers always get a number-like
     * string; getLossPointValue and getProfitPointValue apply the same rule.
     */
    public String getLossPointText() {
        String text = lossPointView.getText().toString();
        if (StringUtils.isBlank(text)) text = "0";
        return "-".equals(text) ? "0" : text;
    }

    public String getProfitPointText() {
        String text = profitPointView.getText().toString();
        if (StringUtils.isBlank(text)) text = "0";
        return "-".equals(text) ? "0" : text;
    }

    public String getLossPointValue(){
        String text = lossPointView.getText().toString();
        if (StringUtils.isBlank(text)) text = "0";
        return "-".equals(text) ? "0" : text;
    }
    public String getProfitPointValue(){
        String text = profitPointView.getText().toString();
        if (StringUtils.isBlank(text)) text = "0";
        return "-".equals(text) ? "0" : text;
    }

    /** Profit points as shown, 0 when blank. */
    public double getProfitPoint() {
        return NumberUtils.parseDoubleSafe(getProfitPointValue());
    }

    /** Loss points as shown, 0 when blank. */
    public double getLossPoint() {
        return NumberUtils.parseDoubleSafe(getLossPointValue());
    }

    /** Money at the profit bar's position, 0 before a product is bound. */
    public double getProfitAmount() {
        return product == null ? 0 : progressToMoney(product, profitBar, true);
    }

    /** Money at the loss bar's position, 0 before a product is bound. */
    public double getLossAmount() {
        return product == null ? 0 : progressToMoney(product, lossBar, false);
    }

    /**
     * Same placeholder mapping as getLossMoneyText, for the profit percentage label.
     */
    public String getProfitMoneyText() {
        String text = profitMoneyView.getText().toString();
        if ("--%".equals(text) || StringUtils.isBlank(text)) {
            text = "--";
        }
        return text;
    }
    /**
     * 绑定组合信息
     */
    public void bindStopLoss(final TradeCommonObj product) {
        // Binds the product to the loss bar: sizes the bar, moves it to getStopLossPoint clamped
        // to the new maximum, fills the percentage and point texts, then installs the listener.
        // setMaxStopLossPoint alone does not resize the bar, so binding again is what applies a
        // new maximum or coupon flag.
        if (product == null) {
            return;
        }
        this.product = product;
        try {
            // For an order, the maximum is the first range entry at or above the order's stop, or
            // the stop itself if it lies beyond every entry: ranges 50, 100, 200 with stop 120
            // give 200, and with stop 300 give 300. An empty range list leaves getMaxStopLoss as
            // the candidate.
            if (product instanceof TradeOrder) {
                double pos = product.getMaxStopLoss();
                for (String range : product.getStopPlRange()) { //先去比较外部的区间点
                    pos = Double.parseDouble(range);
                    if (pos >= product.getStopLossPoint()) {
                        break;
                    }
                }
                double max = pos < product.getStopLossPoint() ? product.getStopLossPoint() : pos;
                setMaxStopLoss(max);
            } else {
                // Other products keep a maximum set earlier (by setMaxStopLossPoint or a previous
                // bind), otherwise take the first range entry, otherwise the product's own
                // maximum.
                if (maxStopLoss > 0) {
                    setMaxStopLoss(maxStopLoss);
                } else if (product.getStopPlRange() != null && product.getStopPlRange().size() > 0) {
                    setMaxStopLoss(Double.parseDouble(product.getStopPlRange().get(0)));
                } else {
                    setMaxStopLoss(product.getMaxStopLoss());
                }
            }

        } catch (NumberFormatException catchE) {
            // An unparsable range entry falls back to the product's own maximum.
            setMaxStopLoss(product.getMaxStopLoss());
            catchE.printStackTrace();
        }


        // Read after setMaxStopLoss, so the clamp uses the new size.
        int maxProgress = lossBar.getMax();
        if (product instanceof TradeOrder) {
            int setRepixels = moneyToProgress(product.getStopLossPoint(), product,false);
            if (setRepixels > maxProgress) {
                setRepixels = maxProgress;
            }
            lossBar.setProgress(setRepixels);
        } else {
            int setRepixels = moneyToProgress(product.getStopLossPoint(),product,false);
            if (setRepixels > maxProgress) {
                setRepixels = maxProgress;
            }
            lossBar.setProgress(setRepixels);
        }

        // The initial setProgress is not a user change, so a listener would skip the point text;
        // these calls fill both texts directly.
        updateMoneyView(lossMoneyView, lossBar, false);
        refreshValueText(product, lossBar, lossPointView, lossMoneyView, false);

        lossBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                EventTracker.track(seekBar.getContext(), "slide_SL_" + productCode);
            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                EventTracker.track(seekBar.getContext(), "trade_tpsl_float_sl_dot");
                updateMoneyView(lossMoneyView, seekBar, false);
                // The view's plus and minus buttons set a true tag around their setProgress call,
                // so their steps are handled as user changes; clearing the tag here makes it count
                // only once.
                if (seekBar.getTag() != null && (boolean) seekBar.getTag()) {
                    seekBar.setTag(null);
                    fromUser = true;
                }
                // Programmatic moves stop after the percentage label. User moves also refresh the
                // point text and, through refreshCurrent, the price view and the listener.
                if (!fromUser) {
                    return;
                }
                lossEditing = false;
                refreshValueText(product, lossBar, lossPointView, lossMoneyView, false);
            }
        });


    }

    /**
     * 绑定组合信息
     */
    public void bindStopProfit(final TradeCommonObj product) {
        // Works like bindStopLoss, but for the profit bar; when voucher is set, the maximum comes
        // straight from getCreditMaxStopProfit and the range lookup is skipped.
        if (product == null) {
            return;
        }
        this.product = product;
        Logger.info("Log", "止盈止损  product："+product);
        try {
            if (voucher) {
                setMaxStopProfit(product.getCreditMaxStopProfit());
            } else if (product instanceof TradeOrder) {
                double pos = product.getMaxStopProfit();
                // Same range search as bindStopLoss, against getStopProfitPoint.
                for (String range : product.getStopPlRange()) { //先去比较外部的区间点
                    pos = Double.parseDouble(range);
                    if (pos >= product.getStopProfitPoint()) {
                        break;
                    }
                }

                double max = pos < product.getStopProfitPoint() ? product.getStopProfitPoint() : pos;
                setMaxStopProfit(max);
            } else {
                if (maxStopProfit > 0) {
                    setMaxStopProfit(maxStopProfit);
                } else if (product.getStopPlRange() != null && product.getStopPlRange().size() > 0) {
                    setMaxStopProfit(Double.parseDouble(product.getStopPlRange().get(0)));
                } else {
                    setMaxStopProfit(product.getMaxStopProfit());
                }
            }

        } catch (NumberFormatException catchE) {
            setMaxStopProfit(product.getMaxStopProfit());
            catchE.printStackTrace();
        }

        // Read after setMaxStopProfit, so the clamp below uses the new maximum.
        int profitProgress = profitBar.getMax();  // 获取最大值进度

        if (product instanceof TradeOrder) {
            int setRepixels = moneyToProgress(product.getStopProfitPoint(), product,true);

            if (setRepixels > profitProgress) {
                setRepixels = profitProgress;
            }
            Logger.debug("Log", "止盈止损  skbZhiying.setProgress 1 Progress："+setRepixels+" --"+profitBar.getMax());
            profitBar.setProgress(setRepixels);
        } else {

            int setRepixels = moneyToProgress(product.getStopProfitPoint(),product,true);
            if (setRepixels > profitProgress) {
                setRepixels = profitProgress;
            }
            Logger.debug("Log", "止盈止损  skbZhiying.setProgress 2 Progress："+setRepixels+" --"+profitBar.getMax());
            profitBar.setProgress(setRepixels);
        }

        updateMoneyView(profitMoneyView, profitBar, true);

        refreshValueText(product, profitBar, profitPointView, profitMoneyView, true);

        profitBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                EventTracker.track(seekBar.getContext(), "slide_TP_" + productCode);
            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                EventTracker.track(seekBar.getContext(), "trade_tpsl_float_tp_dot");

                updateMoneyView(profitMoneyView, seekBar, true);

                // Same tag handshake as the loss listener, driven by the plus and minus buttons in
                // StopProfitLossSeekBar.
                if (seekBar.getTag() != null && (boolean) seekBar.getTag()) {
                    seekBar.setTag(null);
                    fromUser = true;
                }
                if (!fromUser) {
                    return;
                }
                profitEditing = false;
                refreshValueText(product, profitBar, profitPointView, profitMoneyView, true);
            }
        });
    }


    /**
     * Replays refreshDisplay with the stored price and typeBuy as they were last passed in.
     */
    private void refreshCurrent(TradeCommonObj product) {
        refreshDisplay(product, price, typeBuy);
    }

    public void setBuyCount(int buyCount) {
        this.buyCount = buyCount;
    }

    public void setCoupon(boolean coupon) {
        isCoupon = coupon;
    }

    public void setMaxStopLossAmount(double maxStopLossAmount) {
        this.maxStopLossAmount = maxStopLossAmount;
    }

    /**
     * Only records the maximum; the bar keeps its size until bindStopLoss reuses this value or
     * updateFromString raises it.
     */
    public void setMaxStopLossPoint(double maxStopLossPoint) {
        this.maxStopLoss = maxStopLossPoint;
    }

    public void setMaxStopProfitAmount(double maxStopProfitAmount) {
        this.maxStopProfitAmount = maxStopProfitAmount;
    }

    /**
     * Only records the maximum; bindStopProfit reuses it for products that are not orders and not
     * vouchers.
     */
    public void setMaxStopProfitPoint(double maxStopProfitPoint) {
        this.maxStopProfit = maxStopProfitPoint;
    }

    public void setProgressChangeListener(ProgressChangeListener progressChangeListener) {
        this.progressListener = progressChangeListener;
    }

    public void setLossPointText(String text) {
        lossPointView.setText(text);
    }

    public void setLossPriceText(String text) {
        lossPriceView.setText(text);
    }

    public void setProfitPointText(String text) {
        profitPointView.setText(text);
    }

    public void setProfitPriceText(String text) {
        profitPriceView.setText(text);
    }

    public int getBuyCount() {
        return buyCount;
    }

    public PipsSeekBar2 getLossBar() {
        return lossBar;
    }

    public PipsSeekBar2 getProfitBar() {
        return profitBar;
    }

    /**
     * 获取亏损金额
     */
    public double getLossValue() {
        // Money at the loss bar's position, 0 while unset or before a product is bound;
        // refreshDisplay passes it to the listener as the loss value.
        return progressToMoney(product, lossBar, false);
    }

    public double getMaxStopLoss() {
        return maxStopLoss;
    }

    /**
     * 获取亏损点数
     */
    public double getLossPoints() {
        // Uses the current buyCount, unlike the point view, which refreshValueText fills with a
        // count of 1, so the two differ whenever buyCount is above 1.
        return moneyToPoints(progressToMoney(product, lossBar, false), product, buyCount);
    }

    /**
     * 获取盈利金额
     */
    public double getProfitValue() {
        return progressToMoney(product, profitBar, true);
    }

    public double getMaxStopProfit() {
        return maxStopProfit;
    }

    /**
     * 获取盈利点数
     */
    public double getProfitPoints() {
        // Profit counterpart of getLossPoints, also converted with the current buyCount.
        return moneyToPoints(progressToMoney(product, profitBar, true), product, buyCount);
    }

    public boolean isVoucher() {
        return voucher;
    }


    /**
     * Composite view that inflates the stop-loss and take-profit layout, steps the bars with the
     * plus and minus buttons, and forwards preset values to its helper.
     */
    public static class StopProfitLossSeekBar extends LinearLayout implements View.OnClickListener {
        TextView
                lossPriceView,
                profitPriceView,
                lossPointView,
                profitPointView;
        PipsSeekBar2 lossBar,//止损滑动条
                profitBar;//止盈滑动条
        ScrollView scrollView;
        ImageView
                profitLessBtn,
                profitAddBtn,
                lossLessBtn,
                lossAddBtn;
        /**
         * Set by the SeekBarUtilV4 constructor; null until a helper has been created for this
         * view.
         */
        SeekBarUtilV4 helper;
        /**
         * When true, setBalance ignores incoming products; setWallet does not check it.
         */
        boolean locked;//禁止外界设置

        InputMethodManager inputMethodManager;

        public StopProfitLossSeekBar(Context context) {
            this(context, null);
        }

        public StopProfitLossSeekBar(Context context, AttributeSet attrs) {
            this(context, attrs, 0);
        }

        public StopProfitLossSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
            super(context, attrs, defStyleAttr);
            init();
        }

        /**
         * Inflates into this LinearLayout and wires the four step buttons to onClick; the bars get
         * their listeners from the helper's bind methods.
         */
        private void init() {
            inputMethodManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);

            LayoutInflater.from(getContext()).inflate(R.layout.layout_stop_profit_loss_v4, this);
            lossBar = findViewById(R.id.seekBarZhisun);
            profitBar = findViewById(R.id.seekBarZhiying);
            lossPriceView = findViewById(R.id.tv_loss_price);
            lossPointView = findViewById(R.id.tv_loss_price_point);
            profitPriceView = findViewById(R.id.tv_profit_price);
            profitPointView = findViewById(R.id.tv_profit_price_point);
            lossLessBtn = findViewById(R.id.btnZhisunLess);
            lossAddBtn = findViewById(R.id.btnZhisunAdd);
            profitLessBtn = findViewById(R.id.btnZhiyingLess);
            profitAddBtn = findViewById(R.id.btnZhiyingAdd);
            lossLessBtn.setOnClickListener(this);
            lossAddBtn.setOnClickListener(this);
            profitLessBtn.setOnClickListener(this);
            profitAddBtn.setOnClickListener(this);

        }

        @Override
        protected void onAttachedToWindow() {
            super.onAttachedToWindow();
            // Walks up the parents to the nearest ScrollView ancestor and keeps it; the field
            // stays null when there is none.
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
        public void onClick(View view) {
            ClickTracker.trackClick(view);
            // Each button moves its bar one step. The tag is true around setProgress so the
            // helper's listener treats the step as a user change. It is cleared afterwards
            // because, at either end of the bar, setProgress does not notify the listener, and the
            // tag would otherwise stay set for the next programmatic change.
            int id = view.getId();
            if (id == R.id.btnZhisunLess) {
                EventTracker.track(view.getContext(), "trade_tpsl_float_sl_icon");
                lossBar.setTag(true);
                lossBar.setProgress(lossBar.getProgress() - 1);
                lossBar.setTag(null);
            } else if (id == R.id.btnZhisunAdd) {
                EventTracker.track(view.getContext(), "trade_tpsl_float_sl_icon");
                lossBar.setTag(true);
                lossBar.setProgress(lossBar.getProgress() + 1);
                lossBar.setTag(null);
            } else if (id == R.id.btnZhiyingLess) {
                EventTracker.track(view.getContext(), "trade_tpsl_float_tp_icon");
                profitBar.setTag(true);
                profitBar.setProgress(profitBar.getProgress() - 1);
                profitBar.setTag(null);
            } else if (id == R.id.btnZhiyingAdd) {
                EventTracker.track(view.getContext(), "trade_tpsl_float_tp_icon");
                profitBar.setTag(true);
                profitBar.setProgress(profitBar.getProgress() + 1);
                profitBar.setTag(null);
            }
        }

        /**
         * Loads default stops: the loss point text becomes getDefaultStopLoss and the profit text
         * is cleared. The helper then moves the loss bar to that value and the profit bar to the
         * position for 0.
         */
        public void setBalance(TradeCommonObj product) {
            if (product == null) {
                return;
            }
            if (locked) {
                return;
            }

            lossPointView.setText(product.getDefaultStopLoss());
            profitPointView.setText("");

            if (helper != null) {
                helper.updateFromString(product.getDefaultStopLoss(), false);
                helper.updateFromString("", true);
            }
        }

        /**
         * Shows vdsl and vdsp as loss and profit points, reformatting scientific notation for
         * display. The helper gets the raw strings, and any value that is not a plain integer
         * parses to 0 there.
         */
        public void setWallet(TradeProduct product) {
            if (product != null) {
                lossPointView.setText(NumberUtils.isScientificNumber(product.getVdsl()) ? NumberUtils.formatLocalized(product.getVdsl()) : product.getVdsl());
                profitPointView.setText(NumberUtils.isScientificNumber(product.getVdsp()) ? NumberUtils.formatLocalized(product.getVdsp()) : product.getVdsp());
            }

            if (helper != null && product != null) {
                helper.updateFromString(product.getVdsl(), false);
                helper.updateFromString(product.getVdsp(), true);
            }
        }


    }

    /**
     * Receives both sides after each refreshDisplay: money as plain text, the point count at the
     * helper's buyCount, and the percentage label text with --% mapped to --.
     */
    public interface ProgressChangeListener {
        void onValuesChanged(String profitValue, double profitPoints, String profitMoney, String lossValue, double lossPoints, String lossMoney);
    }

    private int mode;

    public void setMode(int mode) {
        this.mode = mode;
    }
}
