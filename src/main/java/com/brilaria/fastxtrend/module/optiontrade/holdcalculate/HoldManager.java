/*
 * Keeps the held positions and totals for three accounts (real, e-wallet and test) up to date and
 * sends the results to registered HoldCallback listeners. A 4-second RefreshHelper timer calls
 * loadOrderHold, which fetches all three accounts from the server, can replay the selected
 * account's orders through notifyOrderChanged, and passes the summaries through
 * AccountManager.notifyAccounts into notifyAmountsChanged. Between polls, onOptionalsChanged feeds
 * each quote to updateOrderByOptional, which runs on a background executor, writes the new sell
 * and buy prices into matching orders, reprices them with calculateChangePoint and
 * calculateProfitLoss, totals each account again and notifies the same way. The listener list is
 * reached from the HTTP callback, the executor tasks and registering callers, so every access goes
 * through its monitor; the loading flag keeps polls from overlapping.
 */
package com.brilaria.fastxtrend.module.optiontrade.holdcalculate;

import android.app.Activity;

import com.brilaria.fastxtrend.app.AppExecutors;
import com.brilaria.fastxtrend.app.MyApplication;
import com.brilaria.fastxtrend.base.BaseActivity;
import com.brilaria.fastxtrend.config.ApiRequestHelper;
import com.brilaria.fastxtrend.dao.UserDao;
import com.brilaria.fastxtrend.entity.Optional;
import com.brilaria.fastxtrend.entity.trade.LeverageTradeOrder;
import com.brilaria.fastxtrend.module.me.entity.AccountModels;
import com.brilaria.fastxtrend.module.me.entity.MarginAccountInfo;
import com.brilaria.fastxtrend.module.optiontrade.OptionTradeDataManager;
import com.brilaria.fastxtrend.module.optiontrade.activity.OptionTradeMainEChatAct;
import com.brilaria.fastxtrend.module.optiontrade.entity.AccountInfo;
import com.brilaria.fastxtrend.net.http.HttpHelper;
import com.brilaria.fastxtrend.net.http.HttpResponse;
import com.brilaria.fastxtrend.net.http.JsonCallback;
import com.brilaria.fastxtrend.tools.JsonUtils;
import com.brilaria.fastxtrend.tools.NumberUtils;
import com.brilaria.fastxtrend.tools.NumberUtils2;
import com.brilaria.fastxtrend.tools.refresh.RefreshHelper;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import logging.Logger;


public class HoldManager {

    private static final String TAG = "Sign-Hold";

    /**
     * Registered listeners in the order they were added, which is also the order
     * notifyOrderChanged walks. Every read and write locks on this list, and a null entry is
     * removed whenever an iteration meets one.
     */
    private final List<HoldCallback> callbacks = new ArrayList<>();

    /**
     * Built by startPolling inside getInstance; resumePolling and restartPolling do nothing while
     * it is null.
     */
    private RefreshHelper refreshTimer;
    /**
     * True from the moment a hold-list request is sent until its onResult runs; loadOrderHold
     * drops any call made in that window instead of queueing it.
     */
    private boolean loading = false;
    private String cachedKey;

    private boolean tokenOutInvalid;//登录认证失效


    private static volatile HoldManager instance;
    /**
     * Last snapshots cached by updateOrderByOptional when a quote matched an order in that
     * account. loadOrderHold only clears realAccountInfo, on logout, and getRealHoldOrders reads
     * it.
     */
    private AccountInfo realAccountInfo, eWalletAccountInfo, testAccountInfo;

    /**
     * startPolling runs on the new object before it is published to the volatile field, so any
     * thread that sees the instance also sees its configured timer. In this class the timer is
     * started by resumePolling or restartPolling.
     */
    public static HoldManager getInstance() {
        if (instance == null) {
            synchronized (HoldManager.class) {
                if (instance == null) {
                    HoldManager created = new HoldManager();
                    created.startPolling();
                    instance = created;
                }
            }
        }
        return instance;
    }


    /**
     * Sets up a 4000 ms RefreshHelper whose onRefresh does the work and whose onResult ignores the
     * returned value. Each tick returns early when no user is logged in; otherwise it calls
     * loadOrderHold with no target callback and empty params, and the label it passes only appears
     * in the log.
     */
    private void startPolling() {
        long delay = 4 * 1000L;
        refreshTimer = new RefreshHelper(MyApplication.getContext());
        refreshTimer.setInterval(delay);
        refreshTimer.setCallback(new RefreshHelper.RefreshCallback() {
            @Override
            public Object onRefresh() {
                Logger.log(TAG, "trade/holdPosition/list/v4 轮询开始");
                if (UserDao.isLoggedIn() == false) return "";
                Map<String, String> params = new HashMap<String, String>();

                loadOrderHold(null, params, "轮询");
                return "";
            }

            @Override
            public void onResult(Object data) {
            }
        });
    }


    /**
     * Registers a callback once. The scan compares references and keeps going after a match, so
     * every null entry in the list is removed along the way. A null argument is ignored.
     */
    public void addCallback(HoldCallback callback) {
        if (callback == null) return;
        boolean shouldAdd = true;
        synchronized (callbacks) {
            Iterator<HoldCallback> callbackIterator = callbacks.iterator();
            while (callbackIterator.hasNext()) {
                HoldCallback existing = callbackIterator.next();
                if (existing == null) {
                    callbackIterator.remove();
                    continue;
                }
                if (existing == callback) {
                    shouldAdd = false;
                }
            }
            if (shouldAdd) {
                callbacks.add(callback);
            }
        }
    }


    /**
     * Passes each non-null quote to updateOrderByOptional, which schedules one background task per
     * quote. optionalList must not be null, or the for-each throws NullPointerException.
     */
    public void onOptionalsChanged(List<Optional> optionalList) {
        for (Optional optional : optionalList) {
            if (optional == null) continue;
            updateOrderByOptional(optional);
        }
    }


    public void notifyAmountsChanged(
            MarginAccountInfo realAmountInfo,
            MarginAccountInfo eWalletAmountInfo,
            MarginAccountInfo testAmountInfo) {
        // Listeners run on the calling thread while the list lock is held, for example the
        // executor thread running updateOrderByOptional. A listener that adds or removes callbacks
        // from inside onAmountsChanged on the same thread gets past the reentrant lock but changes
        // the ArrayList during iteration, and its iterator rejects that with
        // ConcurrentModificationException.
        synchronized (callbacks) {
            Iterator<HoldCallback> callbackIterator = callbacks.iterator();
            while (callbackIterator.hasNext()) {
                HoldCallback callback = callbackIterator.next();
                if (callback == null) {//失效
                    callbackIterator.remove();
                    continue;
                }
                callback.onAmountsChanged(realAmountInfo, eWalletAmountInfo, testAmountInfo);
            }
        }
    }


    /**
     * Converts the price move since opening into points and stores it on the order. Type "2" uses
     * sell − createPrice, type "1" uses createPrice − buy, and any other type leaves the
     * difference as an empty string. The difference is divided by calculatePoint × pointStep,
     * rounded half-up to one decimal and stripped of trailing zeros. Example: sell 1.2350,
     * createPrice 1.2300, calculatePoint 10 and pointStep 0.0001 give 0.0050 / 0.0010 = 5, rounded
     * to 5.0 and stored as "5".
     */
    public void calculateChangePoint(LeverageTradeOrder order) {
        if (order == null) return;

        //浮动点数==>（卖1价 - 开仓价）/点值
        //浮动点数==>（开仓价 - 买1价）/点值
        String changePoint = "";
        if ("2".equals(order.getType())) {
            changePoint = NumberUtils.subtractStrings(order.getSell(), order.getCreatePrice());
        } else if ("1".equals(order.getType())) {
            changePoint = NumberUtils.subtractStrings(order.getCreatePrice(), order.getBuy());
        }

        BigDecimal calculateDivide = NumberUtils.multiplyBig(order.getCalculatePoint(), order.getPointStep());

        changePoint = NumberUtils.divideDefault(changePoint, calculateDivide.toEngineeringString());//除数不能为0

        changePoint = NumberUtils.stripTrailingZeros(NumberUtils.roundHalfUpText(changePoint, 1));
        order.setChangePoint(changePoint);
    }


    /**
     * Computes gross and net floating profit for one order from its current prices. For "MT_"
     * products it is the price difference × contactVolume ÷ currencyRate to 2 decimals; type "2"
     * uses sell − createPrice and every other type uses createPrice − buy. For "LEV_" products,
     * under the same type rule, the difference ÷ pointStep ÷ calculatePoint gives points, which
     * are × pointPl and then × orderNumber, in double arithmetic. Any other prefix leaves the
     * gross as an empty string.
     */
    public void calculateProfitLoss(LeverageTradeOrder order) {
        if (order == null) return;
        // Fee and deferred are parsed with a 0.0 default and turned back into strings before they
        // enter the net calculation below.
        String feeExpense = String.valueOf(NumberUtils2.parseDouble(order.getFee(), 0.0d));
        String deferred = String.valueOf(NumberUtils2.parseDouble(order.getDeferred(), 0.0d));
        String profitAndLoss = "";
        if (order.getProductId().startsWith("MT_")) {//主流货币对、贵金属

            if ("2".equals(order.getType())) {
                //（卖1价 - 开仓价）  * 手数 / 汇率
                profitAndLoss = NumberUtils.subtractStrings(order.getSell(), order.getCreatePrice());
                profitAndLoss = NumberUtils.multiplyStrings(profitAndLoss, order.getContactVolume());
                profitAndLoss = NumberUtils.divideWithScale(profitAndLoss, order.getCurrencyRate(), 2);

            } else {
                //（开仓价 - 买1价）  * 手数/ 汇率
                profitAndLoss = NumberUtils.subtractStrings(order.getCreatePrice(), order.getBuy());
                profitAndLoss = NumberUtils.multiplyStrings(profitAndLoss, order.getContactVolume());
                profitAndLoss = NumberUtils.divideWithScale(profitAndLoss, order.getCurrencyRate(), 2);
            }
        } else if (order.getProductId().startsWith("LEV_")) {//页金

            if ("2".equals(order.getType())) {
                double points = NumberUtils.parseDoubleOrZero(NumberUtils.subtractStrings(order.getSell(), order.getCreatePrice()));
                points = NumberUtils.divide2(points, order.getPointStep());//点差
                points = NumberUtils.divide2(points, order.getCalculatePoint());//转点数
                points = NumberUtils.multiply(points, NumberUtils.parseDoubleOrZero(order.getPointPl()));//单点盈亏
                profitAndLoss = String.valueOf(points);//To decimal
                profitAndLoss = NumberUtils.multiplyStrings(profitAndLoss, order.getOrderNumber());//建仓量(手数)
            } else {
                double points = NumberUtils.parseDoubleOrZero(NumberUtils.subtractStrings(order.getCreatePrice(), order.getBuy()));
                points = NumberUtils.divide2(points, order.getPointStep());//点差
                points = NumberUtils.divide2(points, order.getCalculatePoint());//转点数
                points = NumberUtils.multiply(points, NumberUtils.parseDoubleOrZero(order.getPointPl()));//单点盈亏
                profitAndLoss = String.valueOf(points);//To decimal
                profitAndLoss = NumberUtils.multiplyStrings(profitAndLoss, order.getOrderNumber());//建仓量(手数)
            }
        }
        //（盈亏 - 手续费 + 递延费）
        String profitAndLossStr = NumberUtils.subtractStrings(profitAndLoss, feeExpense);//实时功能
        profitAndLossStr = NumberUtils.addStrings(profitAndLossStr, deferred);//浮动盈亏
        // For orders with isTest 9, a negative gross sets both gross and net to "0". Only the
        // gross is tested, so a gross of 5 with a fee of 10 still leaves a net of −5.
        if (order.getIsTest() == 9) {//模拟盘
            if (NumberUtils.parseDoubleOrZero(profitAndLoss) < 0) {//亏损
                profitAndLossStr = "0";
                profitAndLoss = "0";
            }
        }
        // changeRealTimeProfitLoss gets the gross and realTimeProfitLoss gets the net, both
        // rounded half-up to 2 decimals; updateOrderByOptional later totals these two fields.
        order.setChangeRealTimeProfitLoss(NumberUtils.roundHalfUpText(profitAndLoss, 2));//实时盈亏（浮动盈亏）
        order.setRealTimeProfitLoss(NumberUtils.roundHalfUpText(profitAndLossStr, 2));//实时功能
    }


    /**
     * Drops stale callbacks while looking for mCallback.
     *
     * @param mCallback
     */
    public void hasCallback(HoldCallback mCallback) {
        // Nothing is returned, so the visible effect is the removal of null entries. The scan
        // stops at the first reference equal to mCallback and leaves any later nulls in place; it
        // covers the whole list when mCallback is null or not registered.
        synchronized (callbacks) {
            Iterator<HoldCallback> callbackIterator = callbacks.iterator();
            while (callbackIterator.hasNext()) {
                HoldCallback existing = callbackIterator.next();
                if (existing == null) {//失效
                    callbackIterator.remove();
                    continue;
                }
                if (mCallback != null) {
                    if (mCallback == existing) {
                        break;
                    }
                }
            }
        }
    }
    /**
     * Passes the order to the registered callbacks, stopping after mCallback when it is given.
     * @param mCallback
     */
    public void notifyOrderChanged(HoldCallback mCallback, LeverageTradeOrder order) {
        // Callbacks registered before mCallback are notified too, and the loop returns right after
        // mCallback's own call. If mCallback is null or not in the list, every listener receives
        // the order. Listeners run under the list lock on the caller's thread.
        synchronized (callbacks) {
            Iterator<HoldCallback> callbackIterator = callbacks.iterator();
            while (callbackIterator.hasNext()) {
                HoldCallback existing = callbackIterator.next();
                if (existing == null) {//失效
                    callbackIterator.remove();
                    continue;
                }
                if (mCallback != null) {
                    if (mCallback == existing) {
                        existing.onOrderChanged(order);
                        return;
                    }
                }
                existing.onOrderChanged(order);
            }
        }
    }



    public void removeCallback(HoldCallback callback) {
        if (callback == null) return;
        // Removes by reference and logs the removed id. Because addCallback refuses duplicates, at
        // most one entry matches; null entries met during the scan are removed and logged as well.
        synchronized (callbacks) {
            Iterator<HoldCallback> callbackIterator = callbacks.iterator();
            while (callbackIterator.hasNext()) {
                HoldCallback existing = callbackIterator.next();
                if (existing == null) {//失效
                    callbackIterator.remove();
                    Logger.log(TAG, "trade/holdPosition/list/v4 remove id:null");
                    continue;
                }
                if (existing == callback) {//比较内存地址
                    callbackIterator.remove();
                    Logger.log(TAG, "trade/holdPosition/list/v4 remove id:" + existing.getId());
                }
            }
        }
    }

    /**
     * resume
     * refreshTimer
     */
    public void resumePolling() {
        // Starts the timer only when it exists and a user is logged in. restartPolling below has
        // no login check, but each tick still returns early while no user is logged in.
        if (refreshTimer != null) {
            if (UserDao.isLoggedIn() == false) return;
            refreshTimer.start();
        }
    }

    /**
     * restart
     * refreshTimer
     */
    public void restartPolling() {
        // loadOrderHold calls this after ApiRequestHelper reports that it handled a server error.
        if (refreshTimer != null) {
            refreshTimer.restart();
        }
    }

    /**
     * Returns the order list from a clone of the last real-account snapshot cached by
     * updateOrderByOptional. If there is no snapshot yet, or the clone throws, the caller gets a
     * new empty list.
     */
    public List<LeverageTradeOrder> getRealHoldOrders() {
        try {
            AccountInfo realInfo = realAccountInfo;
            if (realInfo != null) {
                List<LeverageTradeOrder> list = realInfo.clone().getOrders();
                if (!list.isEmpty()) {
                    return list;
                }
                return JsonUtils.fromJsonList(JsonUtils.toJson(list), LeverageTradeOrder.class);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new ArrayList<>();
    }



    /**
     * Reprices every held order for the quoted product in all three accounts and totals them
     * again, off the caller's thread through AppExecutors. A null quote is ignored.
     */
    public void updateOrderByOptional(Optional optionalQuotation) {//平台行情
        if (optionalQuotation == null) return;

        AppExecutors.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                // Running totals for each account, kept as decimal strings and added through
                // NumberUtils.addStrings. Each refreshText flag records whether any order in that
                // account matched the quote.
                String realSumChangeRealProfitAndLoss = "0";
                String realSumRealProfitAndLoss = "0";
                String realSumBuyMoney = "0";
                String realSumDeferredAll = "0";
                String realSumFee = "0";
                boolean realRefreshText = false;

                String eWalletSumChangeRealProfitAndLoss = "0";
                String eWalletSumRealProfitAndLoss = "0";
                String eWalletSumBuyMoney = "0";
                String eWalletSumDeferredAll = "0";
                boolean eWalletRefreshText = false;

                String testSumChangeRealProfitAndLoss = "0";
                String testSumRealProfitAndLoss = "0";
                String testSumEntrustMargin = "0";
                String testSumBuyMoney = "0";
                String testSumDeferredAll = "0";
                boolean testRefreshText = false;


                // Works on the data held by OptionTradeDataManager, not on this class's fields.
                // Each of its three getters must return an object with a non-null order list, or
                // the task throws NullPointerException and no listener is notified.
                AccountInfo realAccountInfo = OptionTradeDataManager.getInstance().getRealHoldData();
                List<LeverageTradeOrder> mRealHoldOrders = realAccountInfo.getOrders();
                if (mRealHoldOrders.size() > 0) {
                    ListIterator<LeverageTradeOrder> listIterator = mRealHoldOrders.listIterator();
                    while (listIterator.hasNext()) {
                        LeverageTradeOrder order = listIterator.next();
                        // The real-account pass skips orders with isTest 9 entirely, so they are
                        // neither repriced nor counted in the totals.
                        if (order.getIsTest() == 9) {//模拟盘
                            continue;
                        }

                        int index = listIterator.previousIndex();
                        // An order matches when its code equals the quote's productCode. The old
                        // sell and buy are compared before being overwritten, so
                        // notifyOrderChanged fires only when a price actually moved, while the
                        // order is repriced on every matching quote.
                        if (order.getCode().equals(optionalQuotation.getProductCode())) {
                            boolean orderChanged = false;
                            if (!order.getSell().equals(optionalQuotation.getSellone()) || !order.getBuy().equals(optionalQuotation.getBuyone())) {
                                orderChanged = true;
                            }
                            order.setSell(optionalQuotation.getSellone());
                            order.setBuy(optionalQuotation.getBuyone());

                            calculateChangePoint(order);
                            calculateProfitLoss(order);

                            if (orderChanged) {//持仓是否变化
                                notifyOrderChanged(null, order);
                            }
                            realRefreshText = true;
                        }
                        if (order.getIsTest() == 9) {//模拟盘
                            String changLoss = String.valueOf(NumberUtils2.parseDouble(order.getChangeRealTimeProfitLoss(), 0.0d));
                            if (Double.parseDouble(changLoss) >= 0) {//盈利
                                realSumChangeRealProfitAndLoss = NumberUtils.addStrings(realSumChangeRealProfitAndLoss, changLoss);//合计实时盈亏(盈利的)
                            }
                            String sumRealLoss = String.valueOf(NumberUtils2.parseDouble(order.getRealTimeProfitLoss(), 0.0d));
                            if (Double.parseDouble(sumRealLoss) >= 0) {
                                realSumRealProfitAndLoss = NumberUtils.addStrings(realSumRealProfitAndLoss, sumRealLoss);//合计实时盈亏(有亏损)
                            }
                            String buyMoney = String.valueOf(NumberUtils2.parseDouble(order.getBuyMoney(), 0.0d));
                            realSumBuyMoney = NumberUtils.addStrings(realSumBuyMoney, buyMoney);//合计开仓金额
                        } else {
                            // Every order that is not skipped enters the totals, matched or not,
                            // so an account's totals cover all its orders: repriced values for the
                            // quoted product and whatever values the other orders already carry.
                            String changLoss = String.valueOf(NumberUtils2.parseDouble(order.getChangeRealTimeProfitLoss(), 0.0d));
                            realSumChangeRealProfitAndLoss = NumberUtils.addStrings(realSumChangeRealProfitAndLoss, changLoss);//合计实时盈亏
                            String sumRealLoss = String.valueOf(NumberUtils2.parseDouble(order.getRealTimeProfitLoss(), 0.0d));
                            realSumRealProfitAndLoss = NumberUtils.addStrings(realSumRealProfitAndLoss, sumRealLoss);//合计功能
                            String fee = String.valueOf(NumberUtils2.parseDouble(order.getFee(), 0.0d));
                            realSumFee = NumberUtils.addStrings(realSumFee, fee);//全部手续费
                            String sumEntrust = String.valueOf(NumberUtils2.parseDouble(order.getDeferred(), 0.0d));
                            realSumDeferredAll = NumberUtils.addStrings(realSumDeferredAll, sumEntrust);//全部递延费
                            String buyMoney = String.valueOf(NumberUtils2.parseDouble(order.getBuyMoney(), 0.0d));
                            realSumBuyMoney = NumberUtils.addStrings(realSumBuyMoney, buyMoney);//合计开仓金额
                        }
                    }

                    // Totals are written back and the snapshot cached only when at least one order
                    // matched. Otherwise the account data stays as it was, though it is still
                    // passed to notifyAccounts below.
                    if (realRefreshText) {
                        realAccountInfo.setChangePlAmount(realSumChangeRealProfitAndLoss);//合计实时盈亏
                        realAccountInfo.setPlAmount(realSumRealProfitAndLoss);//合计功能
                        realAccountInfo.setUseMargin(realSumBuyMoney);//合计开仓金额
                        realAccountInfo.setAllDeferred(realSumDeferredAll);//全部递延费

                        // Real equity = balance − total buyMoney + total realTimeProfitLoss +
                        // total fee. Example: balance 1000, buyMoney 200, net profit 50 and fees 5
                        // give 1000 − 200 + 50 + 5 = 855.
                        String equity = NumberUtils.subtractStrings(realAccountInfo.getBalance(), realSumBuyMoney);//权益
                        equity = NumberUtils.addStrings(equity, realSumRealProfitAndLoss);//+合计实时功能
                        equity = NumberUtils.addStrings(equity, realSumFee);//+手续费
                        realAccountInfo.setEquity(equity);
                        // The local variable hides the field of the same name, so the qualified
                        // name is needed to cache the snapshot.
                        HoldManager.this.realAccountInfo = realAccountInfo;
                    }
                }



                AccountInfo eWalletAccountInfo = OptionTradeDataManager.getInstance().getEwalletHoldData();
                List<LeverageTradeOrder> mEWalletHoldOrders = eWalletAccountInfo.getOrders();
                if (mEWalletHoldOrders.size() > 0) {
                    ListIterator<LeverageTradeOrder> listIterator = mEWalletHoldOrders.listIterator();
                    while (listIterator.hasNext()) {
                        LeverageTradeOrder order = listIterator.next();

                        int index = listIterator.previousIndex();
                        if (order.getCode().equals(optionalQuotation.getProductCode())) {
                            boolean orderChanged = false;
                            if (!order.getSell().equals(optionalQuotation.getSellone()) || !order.getBuy().equals(optionalQuotation.getBuyone())) {
                                orderChanged = true;
                            }
                            order.setSell(optionalQuotation.getSellone());
                            order.setBuy(optionalQuotation.getBuyone());

                            calculateChangePoint(order);
                            calculateProfitLoss(order);

                            if (orderChanged) {//持仓是否变化
                                notifyOrderChanged(null, order);
                            }

                            eWalletRefreshText = true;
                        }
                        // In the e-wallet and test passes, orders with isTest 9 are kept. Only
                        // their non-negative gross and net values are added and their fee and
                        // deferred are left out, while their buyMoney always counts.
                        if (order.getIsTest() == 9) {//模拟盘
                            String changLoss = String.valueOf(NumberUtils2.parseDouble(order.getChangeRealTimeProfitLoss(), 0.0d));
                            if (Double.parseDouble(changLoss) >= 0) {//盈利
                                eWalletSumChangeRealProfitAndLoss = NumberUtils.addStrings(eWalletSumChangeRealProfitAndLoss, changLoss);//合计实时盈亏(盈利的)
                            }
                            String sumRealLoss = String.valueOf(NumberUtils2.parseDouble(order.getRealTimeProfitLoss(), 0.0d));
                            if (Double.parseDouble(sumRealLoss) >= 0) {
                                eWalletSumRealProfitAndLoss = NumberUtils.addStrings(eWalletSumRealProfitAndLoss, sumRealLoss);//合计实时盈亏(有亏损)
                            }
                            String buyMoney = String.valueOf(NumberUtils2.parseDouble(order.getBuyMoney(), 0.0d));
                            eWalletSumBuyMoney = NumberUtils.addStrings(eWalletSumBuyMoney, buyMoney);//合计开仓金额
                        } else {
                            String changLoss = String.valueOf(NumberUtils2.parseDouble(order.getChangeRealTimeProfitLoss(), 0.0d));
                            eWalletSumChangeRealProfitAndLoss = NumberUtils.addStrings(eWalletSumChangeRealProfitAndLoss, changLoss);//合计实时盈亏
                            String sumRealLoss = String.valueOf(NumberUtils2.parseDouble(order.getRealTimeProfitLoss(), 0.0d));
                            eWalletSumRealProfitAndLoss = NumberUtils.addStrings(eWalletSumRealProfitAndLoss, sumRealLoss);//合计功能
                            String buyMoney = String.valueOf(NumberUtils2.parseDouble(order.getBuyMoney(), 0.0d));
                            eWalletSumBuyMoney = NumberUtils.addStrings(eWalletSumBuyMoney, buyMoney);//合计开仓金额
                            String fee = String.valueOf(NumberUtils2.parseDouble(order.getFee(), 0.0d));
                            realSumFee = NumberUtils.addStrings(realSumFee, fee);//全部手续费
                            String sumEntrust = String.valueOf(NumberUtils2.parseDouble(order.getDeferred(), 0.0d));
                            eWalletSumDeferredAll = NumberUtils.addStrings(eWalletSumDeferredAll, sumEntrust);//全部递延费
                        }
                    }
                    if (eWalletRefreshText) {
                        eWalletAccountInfo.setChangePlAmount(eWalletSumChangeRealProfitAndLoss);//合计实时盈亏
                        eWalletAccountInfo.setPlAmount(eWalletSumRealProfitAndLoss);//合计功能
                        eWalletAccountInfo.setUseMargin(eWalletSumBuyMoney);//合计开仓金额
                        eWalletAccountInfo.setAllDeferred(eWalletSumDeferredAll);//全部递延费

                        // E-wallet equity is just the account balance; the order totals do not
                        // feed into it.
                        eWalletAccountInfo.setEquity(eWalletAccountInfo.getBalance());//总功能
                        HoldManager.this.eWalletAccountInfo = eWalletAccountInfo;
                    }
                }



                AccountInfo testAccountInfo = OptionTradeDataManager.getInstance().getTestHoldData();
                List<LeverageTradeOrder> mTestHoldOrders = testAccountInfo.getOrders();
                if (mTestHoldOrders.size() > 0) {
                    ListIterator<LeverageTradeOrder> listIterator = mTestHoldOrders.listIterator();
                    while (listIterator.hasNext()) {
                        LeverageTradeOrder order = listIterator.next();

                        int index = listIterator.previousIndex();
                        if (order.getCode().equals(optionalQuotation.getProductCode())) {
                            boolean orderChanged = false;
                            if (!order.getSell().equals(optionalQuotation.getSellone()) || !order.getBuy().equals(optionalQuotation.getBuyone())) {
                                orderChanged = true;
                            }
                            order.setSell(optionalQuotation.getSellone());
                            order.setBuy(optionalQuotation.getBuyone());

                            calculateChangePoint(order);
                            calculateProfitLoss(order);

                            if (orderChanged) {//持仓是否变化
                                notifyOrderChanged(null, order);
                            }

                            testRefreshText = true;
                        }

                        if (order.getIsTest() == 9) {//模拟盘
                            String changLoss = String.valueOf(NumberUtils2.parseDouble(order.getChangeRealTimeProfitLoss(), 0.0d));
                            if (Double.parseDouble(changLoss) >= 0) {//盈利
                                testSumChangeRealProfitAndLoss = NumberUtils.addStrings(testSumChangeRealProfitAndLoss, changLoss);//合计实时盈亏(盈利的)
                            }
                            String sumRealLoss = String.valueOf(NumberUtils2.parseDouble(order.getRealTimeProfitLoss(), 0.0d));
                            if (Double.parseDouble(sumRealLoss) >= 0) {
                                testSumRealProfitAndLoss = NumberUtils.addStrings(testSumRealProfitAndLoss, sumRealLoss);//合计实时盈亏(有亏损)
                            }
                            String buyMoney = String.valueOf(NumberUtils2.parseDouble(order.getBuyMoney(), 0.0d));
                            testSumBuyMoney = NumberUtils.addStrings(testSumBuyMoney, buyMoney);//合计开仓金额
                        } else {
                            String changLoss = String.valueOf(NumberUtils2.parseDouble(order.getChangeRealTimeProfitLoss(), 0.0d));
                            testSumChangeRealProfitAndLoss = NumberUtils.addStrings(testSumChangeRealProfitAndLoss, changLoss);//合计实时盈亏
                            String sumRealLoss = String.valueOf(NumberUtils2.parseDouble(order.getRealTimeProfitLoss(), 0.0d));
                            testSumRealProfitAndLoss = NumberUtils.addStrings(testSumRealProfitAndLoss, sumRealLoss);//合计功能
                            // For the test account, testSumEntrustMargin holds the fee total,
                            // which goes into equity below.
                            String sumEntrust = String.valueOf(NumberUtils2.parseDouble(order.getFee(), 0.0d));
                            testSumEntrustMargin = NumberUtils.addStrings(testSumEntrustMargin, sumEntrust);//全部手续费
                            String sumEntrust2 = String.valueOf(NumberUtils2.parseDouble(order.getDeferred(), 0.0d));
                            testSumDeferredAll = NumberUtils.addStrings(testSumDeferredAll, sumEntrust2);//全部递延费
                            String buyMoney = String.valueOf(NumberUtils2.parseDouble(order.getBuyMoney(), 0.0d));
                            testSumBuyMoney = NumberUtils.addStrings(testSumBuyMoney, buyMoney);//合计开仓金额
                        }
                    }
                    if (testRefreshText) {
                        testAccountInfo.setChangePlAmount(testSumChangeRealProfitAndLoss);//合计实时盈亏
                        testAccountInfo.setPlAmount(testSumRealProfitAndLoss);//合计功能
                        testAccountInfo.setUseMargin(testSumBuyMoney);//合计开仓金额
                        testAccountInfo.setAllDeferred(testSumDeferredAll);//全部递延费

                        // Test equity follows the real-account formula: balance − buyMoney + net
                        // profit + fees.
                        String equity = NumberUtils.subtractStrings(testAccountInfo.getBalance(), testSumBuyMoney);//权益
                        equity = NumberUtils.addStrings(equity, testSumRealProfitAndLoss);//+合计实时功能
                        equity = NumberUtils.addStrings(equity, testSumEntrustMargin);//+全部手续费
                        testAccountInfo.setEquity(equity);
                        HoldManager.this.testAccountInfo = testAccountInfo;
                    }
                }
                // Reached whenever the passes above complete, even when no order matched, so each
                // processed quote ends with one notifyAccounts call for all three accounts.
                // toAmountInfo turns them into summaries with its own equity (balance +
                // changePlAmount + equityOffset) before notifyAmountsChanged reaches the
                // listeners.
                AccountManager.getInstance().notifyAccounts(new AccountCallBack() {
                    @Override
                    public void onAmountsUpdated(MarginAccountInfo realAmountInfo, MarginAccountInfo eWalletAmountInfo, MarginAccountInfo testAmountInfo) {
                        notifyAmountsChanged(realAmountInfo, eWalletAmountInfo, testAmountInfo);
                    }

                    @Override
                    public void onAmountInfo(MarginAccountInfo marginAccountInfo) {

                    }
                }, realAccountInfo, eWalletAccountInfo, testAccountInfo);

            }
        });

    }

    public boolean isTokenOutInvalid() {
        return tokenOutInvalid;
    }

    public void setTokenOutInvalid(boolean tokenOutInvalid) {
        this.tokenOutInvalid = tokenOutInvalid;
    }

    /**
     * Fetches all three accounts in one request. When no user is logged in, listeners get three
     * nulls and nothing is sent; while a request is in flight the call is dropped. msg only
     * appears in the log line.
     */
    public void loadOrderHold(HoldCallback mCallback, Map<String, String> params, String msg) {
        if (UserDao.isLoggedIn() == false) {
            notifyAmountsChanged(null, null, null);
            return;
        }

        if (loading) return;

        loading = true;
        Logger.print(TAG, "trade/holdPosition/list/v4 loadOrderHold " + "tag:" + msg);
        HttpHelper.enqueueWithParams("/app/wp/exchange/trade/hold/list/all", params, new JsonCallback<AccountModels>() {
            @Override
            public void onResult(HttpResponse<AccountModels> response) {
                // loading is cleared before anything else, so the next tick can poll again even if
                // the handling below returns early or throws.
                loading = false;
                // A logout while the request was in flight takes priority: the cached real
                // snapshot is dropped and listeners get three nulls instead of the fresh data.
                if (UserDao.isLoggedIn() == false) {
                    HoldManager.this.realAccountInfo = null;
                    notifyAmountsChanged(null, null, null);
                    return;
                }
                if (response.isSuccess()) {
                    if (response.getData() != null) {
                        AccountModels accountModels = response.getData();
                        // The server models go straight to notifyAccounts and are not stored in
                        // this class's fields, which only updateOrderByOptional fills.
                        AccountInfo realAccountInfo = accountModels.getRealModel();
                        AccountInfo eWalletAccountInfo = accountModels.getEwalletModel();
                        AccountInfo testAccountInfo = accountModels.getTestModel();

                        OptionTradeMainEChatAct optTradeAct = BaseActivity.getOptionTradeMainAct();
                        if (optTradeAct != null) {
                            // With the trade activity open and its checkBox ticked, every order of
                            // the account chosen by tradeType (0 real, 9 e-wallet, 2 test) is sent
                            // through notifyOrderChanged one at a time. Any other tradeType yields
                            // an empty list and no order notifications.
                            if (optTradeAct.checkBox.isChecked()) {
                                List<LeverageTradeOrder> list = new ArrayList<>();
                                if (optTradeAct.tradeType == 0) {//正式
                                    list = realAccountInfo.getOrders();
                                } else if (optTradeAct.tradeType == 9) {//e钱包
                                    list = eWalletAccountInfo.getOrders();
                                } else if (optTradeAct.tradeType == 2) {//测试
                                    list = testAccountInfo.getOrders();
                                }


                                for (int i = 0; i < list.size(); i++) {
                                    LeverageTradeOrder order = list.get(i);
                                    notifyOrderChanged(null, order);
                                }
                            }
                        }
                        AccountManager.getInstance().notifyAccounts(new AccountCallBack() {
                            @Override
                            public void onAmountsUpdated(MarginAccountInfo realAmountInfo, MarginAccountInfo eWalletAmountInfo, MarginAccountInfo testAmountInfo) {
                                notifyAmountsChanged(realAmountInfo, eWalletAmountInfo, testAmountInfo);
                            }

                            @Override
                            public void onAmountInfo(MarginAccountInfo marginAccountInfo) {

                            }
                        }, realAccountInfo, eWalletAccountInfo, testAccountInfo);
                    }
                } else {
                    // On a failed response the error goes to the top visible activity, if there is
                    // one, and polling restarts only when ApiRequestHelper says it handled the
                    // error. A successful response with null data notifies nobody.
                    Activity top = BaseActivity.getTopVisibleActivity();
                    if (top != null) {
                        boolean handled = ApiRequestHelper.handleErrorResult(top, response.getErrorCode(),
                                response.getErrorInfo());

                        if (handled) {
                            restartPolling();
                        }
                    }
                }
            }
        });
    }

}
