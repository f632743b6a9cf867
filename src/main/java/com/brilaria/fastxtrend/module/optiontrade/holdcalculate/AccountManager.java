/*
 * Turns server AccountInfo records into MarginAccountInfo summaries ready for display and hands
 * them to an AccountCallBack. notifyAccounts converts each of the three accounts with
 * toAmountInfo, passes null for any account that was not supplied, and calls onAmountsUpdated once
 * on the caller's thread. toAmountInfo works out equity, the total deferred fee (through
 * sumDeferred) and the margin ratio with its warning flag, and copies the other fields across. The
 * single shared instance also holds one MarginAccountInfo through its getter and setter, which the
 * conversion neither reads nor writes.
 */
package com.brilaria.fastxtrend.module.optiontrade.holdcalculate;

import com.brilaria.fastxtrend.entity.trade.LeverageTradeOrder;
import com.brilaria.fastxtrend.module.me.entity.MarginAccountInfo;
import com.brilaria.fastxtrend.module.optiontrade.entity.AccountInfo;
import com.brilaria.fastxtrend.tools.NumberUtils;
import com.brilaria.fastxtrend.tools.NumberUtils2;

import java.util.List;
import java.util.ListIterator;

public class AccountManager {

    private static final String TAG = "Sign-Account";

    private MarginAccountInfo amountInfo;

    private static volatile AccountManager instance;

    /**
     * Double-checked locking over a volatile field, so at most one instance is created and other
     * threads only ever see it fully built.
     */
    public static AccountManager getInstance() {
        if (instance == null) {
            synchronized (AccountManager.class) {
                if (instance == null) {
                    instance = new AccountManager();
                }
            }
        }
        return instance;
    }

    public MarginAccountInfo getAmountInfo() {
        return amountInfo;
    }

    public void setAmountInfo(MarginAccountInfo amountInfo) {
        this.amountInfo = amountInfo;
    }


    public void notifyAccounts(AccountCallBack accountCallBack,
                               AccountInfo realAmountInfo, AccountInfo eWalletAmountInfo, AccountInfo testAmountInfo) {
        // With no callback the inputs are not converted at all, so sumDeferred and the ratio
        // arithmetic are skipped.
        if (accountCallBack != null) {
            MarginAccountInfo realAccountInfo = null;
            MarginAccountInfo eWalletInfo = null;
            MarginAccountInfo testInfo = null;
            if (realAmountInfo != null)
                realAccountInfo = toAmountInfo(realAmountInfo);
            if (eWalletAmountInfo != null)
                eWalletInfo = toAmountInfo(eWalletAmountInfo);
            if (testAmountInfo != null)
                testInfo = toAmountInfo(testAmountInfo);
            accountCallBack.onAmountsUpdated(realAccountInfo, eWalletInfo, testInfo);
        }
    }

    /**
     * Adds up every order's deferred fee as decimal strings and skips orders whose isTest is 9;
     * each value is parsed through NumberUtils2.parseDouble with a 0.0 default. Example: deferred
     * "-1.5" and "2" plus a skipped isTest-9 order with "4" total 0.5. Any exception, including
     * the NullPointerException from a null list or a null element, returns "0" for the whole call
     * rather than a partial sum.
     */
    public String sumDeferred(List<LeverageTradeOrder> mHoldOrderList) {
        String deferredSum = "0";
        try {
            // This is the same list reference, not a copy, so the iteration runs over the caller's
            // list.
            List<LeverageTradeOrder> copyHoldOrderList = mHoldOrderList;
            ListIterator<LeverageTradeOrder> listIterator = copyHoldOrderList.listIterator();
            while (listIterator.hasNext()) {
                LeverageTradeOrder holdOrder = listIterator.next();
                if (9 == holdOrder.getIsTest()) {//模拟盘
                    continue;
                }
                deferredSum = NumberUtils.addStrings(deferredSum, String.valueOf(NumberUtils2.parseDouble(holdOrder.getDeferred(), 0.0d)));
            }
        } catch (Exception e) {
            e.printStackTrace();
            return "0";
        }
        return deferredSum;
    }


    /**
     * Builds one summary. Equity is balance + (changePlAmount + equityOffset), and the margin
     * ratio is equity ÷ useMargin to 4 decimals, × 100, rounded half-up to 2 decimals. Example:
     * balance 1000, changePlAmount 200 and offset 0 give equity 1200; with useMargin 800 the ratio
     * is 1.5000 × 100 = "150.00". With a warning threshold of 200 and open orders, marginRatioWarn
     * becomes 1.
     */
    public MarginAccountInfo toAmountInfo(AccountInfo accountInfo) {
        String balance = accountInfo.getBalance();
        balance = NumberUtils2.valueOrDefault(balance, "0");
        String quickHoldAmount = accountInfo.getQuickHoldAmount();
        quickHoldAmount = NumberUtils2.valueOrDefault(quickHoldAmount, "0");
        String useMargin = accountInfo.getUseMargin();//建仓保证金
        String changePlAmount = accountInfo.getChangePlAmount();//浮动盈亏
        String plAmount = accountInfo.getPlAmount();//平仓金额

        // Only balance has been defaulted to "0" at this point; changePlAmount and equityOffset go
        // into the sum as the record holds them.
        String equity = NumberUtils.addStrings(balance, NumberUtils.addStrings(accountInfo.getChangePlAmount(), accountInfo.getEquityOffset()));//权益
        // The deferred total is recomputed from the orders instead of being taken from the record,
        // so orders with isTest 9 never count toward it.
        String allDeferred = sumDeferred(accountInfo.getOrders());//全部递延费

        String freeMargin = accountInfo.getFreeMargin();//可用保证金
        String retratio = NumberUtils.multiplyStrings(NumberUtils.divideWithScale(equity, useMargin, 4), "100");//equity/usemargin * 100


        String marginRatio = NumberUtils.roundHalfUpText(retratio, 2);//保证金比例
        int marginRatioWarn = 0;
        double marginRatioWarn4 = NumberUtils2.parseDouble(marginRatio, 0.0d);
        // The flag is raised only when orders exist. A ratio string that does not parse falls back
        // to 0.0, so an account with orders then warns whenever its threshold is positive.
        if (marginRatioWarn4 < accountInfo.getMarginRatioWarn() && accountInfo.getOrders() != null && accountInfo.getOrders().size() > 0) {
            marginRatioWarn = 1;
        }

        MarginAccountInfo amountInfo = new MarginAccountInfo();
        amountInfo.setUseMargin(useMargin);
        amountInfo.setChangePlAmount(changePlAmount);
        amountInfo.setPlAmount(plAmount);
        amountInfo.setAllDeferred(allDeferred);
        amountInfo.setEquity(equity);
        amountInfo.setFreeMargin(freeMargin);
        amountInfo.setMarginRatio(marginRatio);
        amountInfo.setMarginRatioWarn(marginRatioWarn);
        amountInfo.setBalance(balance);
        amountInfo.setQuickHoldAmount(quickHoldAmount);
        amountInfo.setOrder(accountInfo.getOrders());
        return amountInfo;
    }
}
