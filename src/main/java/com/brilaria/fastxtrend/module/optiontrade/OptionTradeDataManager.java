/*
 * Keeps option and leverage trading data for the process in one lazily created instance. It holds
 * the products, the orders and their subset for the selected contract, the orders nearest their
 * take-profit or stop-loss, notification lists and per-account holdings. updateOrders replaces the
 * order lists and posts a ResetEvent when it judges the data changed. selectedProduct must be set
 * before updateOrders for the contract subset to fill, and filterClosestOrders reads that subset.
 * Holding getters never return null.
 */
package com.brilaria.fastxtrend.module.optiontrade;

import android.content.Context;

import com.brilaria.fastxtrend.dao.UserDao;
import com.brilaria.fastxtrend.entity.Optional;
import com.brilaria.fastxtrend.entity.trade.LeverageTradeOrder;
import com.brilaria.fastxtrend.entity.trade.LeverageTradeProduct;
import com.brilaria.fastxtrend.entity.trade.TradeProduct;
import com.brilaria.fastxtrend.module.optiontrade.entity.AccountInfo;
import com.brilaria.fastxtrend.module.optiontrade.entity.OptionOrder2;
import com.brilaria.fastxtrend.module.optiontrade.event.ResetEvent;
import com.brilaria.fastxtrend.tools.NumberUtils;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;
import prefs.SpUtils;


/**
 * desc 期权交易全局数据缓存类
 */
public class OptionTradeDataManager {
    public static OptionTradeDataManager instance;
    /**
     * 可交易品种
     */
    public List<TradeProduct> products = new ArrayList<>();
    /**
     * 选中的品种
     */
    public TradeProduct selectedProduct;
    /**
     * 杠杆交易可交易品种
     */
    public List<LeverageTradeProduct> leverageProducts;
    /**
     * 杠杆交易选中的品种
     */
    public LeverageTradeProduct selectedLeverageProduct;
    /**
     * 交易额度
     */
    public String selectedAmount;
    /**
     * 全部交易数据
     */
    public List<OptionOrder2> orders = new ArrayList<>();
    /**
     * Order ids joined by the last hasOrdersChanged call. It starts empty, so the first non-empty
     * list counts as a change.
     */
    String lastOrderKey = "";
    /**
     * 当前合约下的交易数据
     */
    public List<OptionOrder2> contractOrders = new ArrayList<>();
    /**
     * 待推送的订单
     */
    List<OptionOrder2> notifyOrders = new ArrayList<>();
    /**
     * 已推送过的id
     */
    List<String> notifiedIds = new ArrayList<>();
    /**
     * 止盈止损价距当前卖一价最近的订单
     */
    List<OptionOrder2> filteredOrders = new ArrayList<>();
    /**
     * 电子钱包持仓
     */
    AccountInfo ewalletHoldData;
    /**
     * 电子钱包持仓单
     */
    List<LeverageTradeOrder> ewalletHoldOrders;
    /**
     * 真实次数持仓
     */
    AccountInfo realHoldData;
    /**
     * 真实次数持仓单
     */
    List<LeverageTradeOrder> realHoldOrders;
    /**
     * 试玩次数持仓
     */
    AccountInfo testHoldData;
    /**
     * 试玩次数持仓单
     */
    List<LeverageTradeOrder> testHoldOrders;

    public static OptionTradeDataManager getInstance() {
        if (null == instance) {
            instance = new OptionTradeDataManager();
        }
        return instance;
    }

    private OptionTradeDataManager() {
    }

    /**
     * With data, change is judged by size only: 3 stored and 3 received gives false even if the
     * ids differ, yet both lists are still replaced. With null or empty data, it reports a change
     * only if contract orders existed; both lists are emptied either way.
     */
    public boolean updateOrders(List<OptionOrder2> netData) {
        boolean hasChange = true;
        if (netData != null && netData.size() > 0) {
            if (orders.size() == netData.size()) {
                hasChange = false;
            }
            orders.clear();
            orders.addAll(netData);
            // Cleared before refiltering so orders of a previously selected contract don't linger.
            contractOrders.clear();
            filterContractOrders(netData);
        } else {
            hasChange = contractOrders.size() > 0;
            contractOrders.clear();
            orders.clear();
        }
        if (hasChange) {
            EventBus.getDefault().post(new ResetEvent());
        }
        return hasChange;
    }

    /**
     * Keeps orders whose contract equals the selected product's contract; with no selected product
     * the subset stays empty.
     */
    private void filterContractOrders(List<OptionOrder2> netData) {
        if (selectedProduct == null) {
            return;
        }
        for (OptionOrder2 optionTradeOrderObj : netData) {
            if (selectedProduct.getContract().equals(optionTradeOrderObj.getContract())) {
                contractOrders.add(optionTradeOrderObj);
            }
        }
    }

    public void clearFilteredOrders() {
        filteredOrders.clear();
    }

    /**
     * Keeps every contract order whose nearer target is closest to sell-one, ties included.
     * Example: sellOne 100. A has take-profit 105 and stop-loss 98, so its distance is 2 and it is
     * kept. B has 101 and 95, distance 1, and replaces A. C at distance 1 joins B. Prices are
     * parsed from strings, so a non-numeric value throws NumberFormatException.
     */
    public void filterClosestOrders(Optional optional) {
        filteredOrders.clear();
        if (contractOrders.isEmpty()) {
            return;
        }
        if (null == optional) {
            return;
        }
        double sellOne = Double.parseDouble(optional.getSellone());
        // Zero stands for no order measured yet; the first order sets the running minimum.
        double minDistance = 0;
        for (OptionOrder2 orderObj : contractOrders) {
            double distanceTakeProfitPrice = Math.abs(sellOne - Double.parseDouble(orderObj.getStopProfitPrice()));
            double distanceStopLossPrice = Math.abs(sellOne - Double.parseDouble(orderObj.getStopLossPrice()));
            if (minDistance == 0) {
                minDistance = Math.min(distanceTakeProfitPrice, distanceStopLossPrice);
                filteredOrders.add(orderObj);
            } else {
                double minDistance2 = Math.min(distanceTakeProfitPrice, distanceStopLossPrice);
                if (minDistance > minDistance2) {
                    minDistance = minDistance2;
                    filteredOrders.clear();
                    filteredOrders.add(orderObj);
                } else if (minDistance == minDistance2) {
                    filteredOrders.add(orderObj);
                }
            }
        }
    }

    /**
     * Compares order ids, not object identity, so an equal order from fresh data still matches.
     */
    public boolean containsFilteredOrder(OptionOrder2 optionTradeOrderObj) {
        for (OptionOrder2 ele : filteredOrders) {
            if (ele.getOrderId().equals(optionTradeOrderObj.getOrderId())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Ids are appended with no separator; a null or empty list gives an empty string.
     */
    private String joinOrderKeys(List<OptionOrder2> orderList) {
        if (orderList == null || orderList.isEmpty()) {
            return "";
        }
        StringBuilder key = new StringBuilder();
        for (OptionOrder2 orderObj : orderList) {
            key.append(orderObj.getOrderId());
        }
        return key.toString();
    }

    /**
     * Stores the new key whenever it differs, so each change is reported once. Ordering counts:
     * the same ids in another order give a different key.
     */
    public boolean hasOrdersChanged(List<OptionOrder2> netData) {
        String newOrderKey = joinOrderKeys(netData);
        if (!lastOrderKey.equals(newOrderKey)) {
            lastOrderKey = newOrderKey;
            return true;
        }
        return false;
    }

    /**
     * Appends getId values, not getOrderId; duplicates are kept and null input is ignored.
     */
    public void addNotifyIds(List<OptionOrder2> notifyOrders) {
        if (notifyOrders != null) {
            List<String> ids = new ArrayList<>();
            for (int i = 0; i < notifyOrders.size(); i++) {
                OptionOrder2 orderObj = notifyOrders.get(i);
                ids.add(orderObj.getId());
            }
            notifiedIds.addAll(ids);
        }
    }

    public List<OptionOrder2> getOrders() {
        return orders;
    }

    public List<OptionOrder2> getContractOrders() {
        return contractOrders;
    }

    /**
     * Stop-loss is sellOne minus a NumberUtils.multiply offset built from the point step and
     * stop-loss points. calcStopProfitPrice adds its offset instead.
     */
    public double calcStopLossPrice(double sellOne, TradeProduct item) {
        return sellOne - NumberUtils.multiply(item.getCalPointStep(), item.getStopLossPoint());
    }

    public double calcStopProfitPrice(double sellOne, TradeProduct item) {
        // Example: sellOne 100, point step 0.01 and 50 stop-profit points give 100.5; 50 stop-loss
        // points give 99.5.
        return sellOne + NumberUtils.multiply(item.getCalPointStep(), item.getStopProfitPoint());
    }

    public void setSelectedLeverageProduct(LeverageTradeProduct item) {
        selectedLeverageProduct = item;
    }

    public LeverageTradeProduct getSelectedLeverageProduct() {
        return selectedLeverageProduct;
    }

    public void setLeverageProducts(List<LeverageTradeProduct> leverageProducts) {
        this.leverageProducts = leverageProducts;
    }

    public List<LeverageTradeProduct> getLeverageProducts() {
        return leverageProducts;
    }

    public List<OptionOrder2> getFilteredOrders() {
        return filteredOrders;
    }

    public List<OptionOrder2> getNotifyOrders() {
        return notifyOrders;
    }

    public List<String> getNotifiedIds() {
        return notifiedIds;
    }

    /**
     * Clears in place; a list passed to setNotifyOrders belongs to its caller, who sees it
     * emptied.
     */
    public void clearNotifications() {
        notifyOrders.clear();
        notifiedIds.clear();
    }

    /**
     * Keeps the caller's list object itself, so later changes on either side are shared.
     */
    public void setNotifyOrders(List<OptionOrder2> notifyOrders) {
        this.notifyOrders = notifyOrders;
    }

    public void setSelectedProduct(TradeProduct item) {
        selectedProduct = item;
    }

    public TradeProduct getSelectedProduct() {
        return selectedProduct;
    }

    public void setSelectedAmount(String selectedAmount) {
        this.selectedAmount = selectedAmount;
    }

    public String getSelectedAmount() {
        return selectedAmount;
    }

    public List<TradeProduct> getProducts() {
        return products;
    }


    /**
     * A null account sets the orders to a new empty list; otherwise the orders come from the
     * account. The real and test setters follow the same rule.
     */
    public void setEwalletHoldData(AccountInfo leverageOrderEWalletHoldData) {
        ewalletHoldData = leverageOrderEWalletHoldData;
        if (ewalletHoldData != null)
            ewalletHoldOrders = leverageOrderEWalletHoldData.getOrders();
        else {
            ewalletHoldOrders = new ArrayList<>();
        }
    }

    public void setRealHoldData(AccountInfo realHoldData) {
        this.realHoldData = realHoldData;
        if (this.realHoldData != null) {
            this.realHoldOrders = realHoldData.getOrders();
        } else {
            this.realHoldOrders = new ArrayList<>();
        }
    }


    public void setTestHoldData(AccountInfo leverageOrderTestHoldData) {
        testHoldData = leverageOrderTestHoldData;
        if (testHoldData != null) {
            testHoldOrders = testHoldData.getOrders();
        } else {
            testHoldOrders = new ArrayList<>();
        }
    }

    /**
     * For a null account, each call returns a new empty AccountInfo that is not stored, so changes
     * made to it are lost.
     */
    public AccountInfo getEwalletHoldData() {
        return ewalletHoldData == null ? new AccountInfo() : ewalletHoldData;
    }

    public List<LeverageTradeOrder> getEwalletHoldOrders() {
        return ewalletHoldOrders == null ? new ArrayList<>() : ewalletHoldOrders;
    }

    public AccountInfo getRealHoldData() {
        return realHoldData == null ? new AccountInfo() : realHoldData;
    }

    public List<LeverageTradeOrder> getRealHoldOrders() {
        return realHoldOrders == null ? new ArrayList<>() : realHoldOrders;
    }

    public AccountInfo getTestHoldData() {
        return testHoldData == null ? new AccountInfo() : testHoldData;
    }

    public List<LeverageTradeOrder> getTestHoldOrders() {
        return testHoldOrders == null ? new ArrayList<>() : testHoldOrders;
    }

    /**
     * Replaces only the orders and leaves ewalletHoldData as it was, so the two can disagree.
     */
    public void setEwalletHoldOrders(List<LeverageTradeOrder> leverageOrderEWalletHoldOrder) {
        this.ewalletHoldOrders = leverageOrderEWalletHoldOrder;
    }

    public void setRealHoldOrders(List<LeverageTradeOrder> leverageOrderRealHoldOrder) {
        this.realHoldOrders = leverageOrderRealHoldOrder;
    }

    public void setTestHoldOrders(List<LeverageTradeOrder> leverageOrderTestHoldOrder) {
        this.testHoldOrders = leverageOrderTestHoldOrder;
    }

    public void saveCanTestRequestTime(Context context) {
        // The key ends with the current user's id, so each user keeps a separate millisecond
        // timestamp.
        SpUtils.putLong(context, "OptionTradeCanTestObjRequestTime" + UserDao.getInstance().getCurrentUser().getUserId(), System.currentTimeMillis());
    }

    public long getCanTestRequestTime(Context context) {
        return SpUtils.getLong(context, "OptionTradeCanTestObjRequestTime" + UserDao.getInstance().getCurrentUser().getUserId());
    }
}
