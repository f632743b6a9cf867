package com.brilaria.fastxtrend.module.optiontrade.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.view.View;
import androidx.fragment.app.Fragment;
import com.bumptech.glide.Glide;
import com.brilaria.fastxtrend.app.AppConfig;
import com.brilaria.fastxtrend.app.MyApplication;
import com.brilaria.fastxtrend.dao.UserDao;
import com.brilaria.fastxtrend.entity.Optional;
import com.brilaria.fastxtrend.entity.VersionObj;
import com.brilaria.fastxtrend.entity.trade.LeverageTradeProduct;
import com.brilaria.fastxtrend.entity.trade.TradeProduct;
import com.brilaria.fastxtrend.kchart.util.ChartFormatUtils;
import com.brilaria.fastxtrend.module.funds.util.OneMoneyGiftDialog;
import com.brilaria.fastxtrend.module.me.entity.MarginAccountInfo;
import com.brilaria.fastxtrend.module.me.entity.UserAccountInfo;
import com.brilaria.fastxtrend.module.me.entity.UserInfo;
import com.brilaria.fastxtrend.module.netty.SocketManager;
import com.brilaria.fastxtrend.module.optiontrade.OptionTradeDataManager;
import com.brilaria.fastxtrend.module.optiontrade.beautychart.frag.OptionTradeChartFragment;
import com.brilaria.fastxtrend.module.optiontrade.dialog.NewGuideFirstOpenTipDialog;
import com.brilaria.fastxtrend.module.optiontrade.dialog.ReviewGuideDialog;
import com.brilaria.fastxtrend.module.optiontrade.entity.AccountInfo;
import com.brilaria.fastxtrend.module.optiontrade.entity.ExchangeInfo;
import com.brilaria.fastxtrend.module.optiontrade.entity.GuideInfo2;
import com.brilaria.fastxtrend.module.optiontrade.entity.OpenStatus;
import com.brilaria.fastxtrend.module.optiontrade.entity.TipPopupInfo;
import com.brilaria.fastxtrend.module.optiontrade.entity.TipProtocol;
import com.brilaria.fastxtrend.module.optiontrade.event.EntityEvent;
import com.brilaria.fastxtrend.module.optiontrade.utils.UpdateVersionDialogUtil;
import com.brilaria.fastxtrend.module.optiontrade.viewmodel.OptionTradeViewModel4;
import com.brilaria.fastxtrend.net.http.HttpResponse;
import com.brilaria.fastxtrend.tools.ActivityUtils;
import com.brilaria.fastxtrend.tools.EventTracker;
import com.brilaria.fastxtrend.tools.NumberUtils;
import com.brilaria.fastxtrend.tools.NumberUtils2;
import com.brilaria.fastxtrend.tools.StringUtils;
import com.brilaria.fastxtrend.tools.TimeUtils;
import com.brilaria.trade211.R;
import de.greenrobot.event.EventBus;
import app.state.ValueListener;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import prefs.SpUtils;
import listener.ViewClickListener;

/**
 * 期权交易主界面
 */
@SuppressLint("StringFormatInvalid")
public class OptionTradeMainAct extends OptionTradeMainEChatAct implements ValueListener {

    Optional optional;
    public MarginAccountInfo accountData;
    private OneMoneyGiftDialog fundsUtil;
    public boolean fingerGuideShown;
    Context context = this;
    public String            balanceLimit                 = "0";
    public String            creditAmount                 = "0";
    public String            balanceType2 = "0";
    public HashMap<String, List<TradeProduct>> productMap = new HashMap<>();
    public HashMap<String, List<LeverageTradeProduct>> leverageProductMap = new HashMap<>();
    private String creditLockAmount = "0";

    private ReviewGuideDialog leverageDialog;
    public boolean pendingInit;
    private boolean                  OneMoneyFlag             = true;
    public boolean                  oneMoneyFlag2             = false;

    /**
     * Applies a fresh product list for the current amount key. A null or empty list is ignored, so
     * the previous products, selection and chart stay as they were. The first branch runs when
     * nothing is selected yet; the second keeps the current contract if the new list still has it.
     */
    private void refreshProductList(List<TradeProduct> list) {
        if (list == null || list.isEmpty()) return;
        productMap.put(amountKey, list);
        if (!hasLoaded) {
            setQuickModeHidden(false);
        }
        dataManager.getProductList().clear();
        dataManager.getProductList().addAll(list);
        if (tradeProduct == null) {
            for (int i = 0; i < list.size(); i++) {
                // Picks the product whose contract matches market. With no match, including the
                // default empty market, the first list entry is used. The loop has no break, so if
                // several entries match, the last one wins.
                if (list.get(i).getContract().equals(this.market)) {
                    tradeProduct = list.get(i);
                }
            }
            if (null == tradeProduct) tradeProduct = list.get(0);
            dataManager.setSelectedProduct(tradeProduct);
            optional = tradeProduct.getOptional4OptionTrade();
            replaceChartFragment(createChartFragment(cycleCode, true));
            SocketManager.getInstance(context).sendOptional(optional);

            Glide.with(this).load(tradeProduct.getIcon()).into(imgCurrentProduct);
            textCurrentProName.setText(tradeProduct.getName());

            // Load the last used amount
            String lastAmount = SpUtils.getString(this, "key_option_product_amount"
                    + UserDao.getCurrentUserId() + tradeMode + tradeProduct.getName());
            if (!StringUtils.isEmpty(lastAmount)) {
                selectedAmount = lastAmount;
            } else {
                selectedAmount = tradeProduct.getDefaultAmount();
            }
            amountText.setText(context.getString(R.string.s2_9, NumberUtils.formatAmount(selectedAmount), AppConfig.getInstance().getCurrencyUnit()));
            for (String amount : tradeProduct.getAmounts()) {
                if (selectedAmount.equals(amount)) {
                    currentPosition = tradeProduct.getAmounts().indexOf(amount);
                    break;
                }
            }
            updateTradeView();
            tradeViewModel.loadHoldList();
            tradeViewModel.checkEwalletLimit("1", tradeProduct.getContract());
        } else {
            // Cleared so that a null value after the loop means the selected contract is no longer
            // in the list.
            optional = null;
            for (TradeProduct product : list) {
                if (product.getContract().equals(tradeProduct.getContract())) {
                    tradeProduct = product;
                    dataManager.setSelectedProduct(product);
                    optional = tradeProduct.getOptional4OptionTrade();

                    // 通知图表更新产品信息
                    Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.frag_chart_container);
                    if (fragment instanceof OptionTradeChartFragment) {
                        ((OptionTradeChartFragment) fragment).setProduct(tradeProduct);
                    }
                    break;
                }
            }
            // The previous contract has disappeared from the list. Fall back to the first product
            // and rebuild the chart and subscription, just as on the first load.
            if (optional == null) {
                tradeProduct = list.get(0);
                dataManager.setSelectedProduct(tradeProduct);
                tradeViewModel.checkEwalletLimit("1", tradeProduct.getContract());
                optional = tradeProduct.getOptional4OptionTrade();

                replaceChartFragment(createChartFragment(cycleCode, true));
                SocketManager.getInstance(context).sendOptional(optional);

                Glide.with(this).load(tradeProduct.getIcon()).into(imgCurrentProduct);
                textCurrentProName.setText(tradeProduct.getName());
            }

            String lastAmount = SpUtils.getString(this, "key_option_product_amount"
                    + UserDao.getCurrentUserId() + tradeMode + tradeProduct.getName());
            if (!StringUtils.isEmpty(lastAmount)) {
                dataManager.setSelectedAmount(lastAmount);
                selectedAmount = lastAmount;
            } else {
                dataManager.setSelectedAmount(tradeProduct.getDefaultAmount());
                selectedAmount = tradeProduct.getDefaultAmount();
            }

            // Keeps the stored amount only if it is within the active limit. For example, with a
            // limit of "50", a stored "100" falls back to the product default, while "20" is kept.
            // When the limit string is empty, neither branch runs and selectedAmount keeps the
            // value set above.
            if (!StringUtils.isEmpty(dataManager.getSelectedAmount())) {
                if (marginMode) {
                    if (tradeMode == 0) {
                        // With a margin account in trade mode 0, the coupon switch decides which
                        // limit applies: creditLockAmount when it is checked, lowAmountLimit
                        // otherwise.
                        if (cbUseCoupon.isChecked()) {
                            if (!StringUtils.isEmpty(creditLockAmount) && NumberUtils.parseDoubleSafe(selectedAmount) <= NumberUtils.parseDoubleSafe(creditLockAmount)) {
                                selectedAmount = dataManager.getSelectedAmount();
                            } else if (!StringUtils.isEmpty(creditLockAmount) && NumberUtils.parseDoubleSafe(selectedAmount) > NumberUtils.parseDoubleSafe(creditLockAmount)) {
                                selectedAmount = tradeProduct.getDefaultAmount();
                            }
                        } else {
                            if (!StringUtils.isEmpty(lowAmountLimit) && NumberUtils.parseDoubleSafe(selectedAmount) <= NumberUtils.parseDoubleSafe(lowAmountLimit)) {
                                selectedAmount = dataManager.getSelectedAmount();
                            } else if (!StringUtils.isEmpty(lowAmountLimit) && NumberUtils.parseDoubleSafe(selectedAmount) > NumberUtils.parseDoubleSafe(lowAmountLimit)) {
                                selectedAmount = tradeProduct.getDefaultAmount();
                            }
                        }
                    }else {
                        selectedAmount = dataManager.getSelectedAmount();
                    }
                }else {
                    if (tradeMode == 0) {
                        if (!StringUtils.isEmpty(lowAmountLimit) && NumberUtils.parseDoubleSafe(selectedAmount) <= NumberUtils.parseDoubleSafe(lowAmountLimit)) {
                            selectedAmount = dataManager.getSelectedAmount();
                        } else if (!StringUtils.isEmpty(lowAmountLimit) && NumberUtils.parseDoubleSafe(selectedAmount) > NumberUtils.parseDoubleSafe(lowAmountLimit)) {
                            selectedAmount = tradeProduct.getDefaultAmount();
                        }
                    } else if (tradeMode == 9) {
                        if (!StringUtils.isEmpty(creditLockAmount) && NumberUtils.parseDoubleSafe(selectedAmount) <= NumberUtils.parseDoubleSafe(creditLockAmount)) {
                            selectedAmount = dataManager.getSelectedAmount();
                        } else if (!StringUtils.isEmpty(creditLockAmount) && NumberUtils.parseDoubleSafe(selectedAmount) > NumberUtils.parseDoubleSafe(creditLockAmount)) {
                            selectedAmount = tradeProduct.getDefaultAmount();
                        }
                    } else {
                        selectedAmount = dataManager.getSelectedAmount();
                    }
                }
            } else {
                selectedAmount = tradeProduct.getDefaultAmount();
            }

            boolean isContain = false;
            for (String amount : tradeProduct.getAmounts()) {
                if (selectedAmount.equals(amount)) {
                    currentPosition = tradeProduct.getAmounts().indexOf(amount);
                    isContain = true;
                    break;
                }
            }
            // The chosen amount must be one of the product's listed amounts. If it is not, retry
            // with the default. If the default is not listed either, currentPosition keeps its
            // previous value and is range-checked below.
            if (!isContain) {
                selectedAmount = tradeProduct.getDefaultAmount();
                for (String amount : tradeProduct.getAmounts()) {
                    if (selectedAmount.equals(amount)) {
                        currentPosition = tradeProduct.getAmounts().indexOf(amount);
                        break;
                    }
                }
            }
            // currentPosition may be left over from a longer list of another product. Reset it to
            // the first entry so the get below stays in range.
            if (currentPosition > tradeProduct.getAmounts().size() - 1) {
                currentPosition = 0;
            }

            // The displayed and saved amount always comes from the amounts list, so it may differ
            // from the stored or default amount computed above.
            selectedAmount = tradeProduct.getAmounts().get(currentPosition);
            amountText.setText(context.getString(R.string.s2_9,NumberUtils.formatAmount(selectedAmount), AppConfig.getInstance().getCurrencyUnit()));
            // Null amount or rate counts as "0". Example: amount "100" and profit rate "0.85" give
            // a profit of 85.00.
            double profit = NumberUtils.multiply(Double.parseDouble(NumberUtils2.valueOrDefault(selectedAmount, "0")), Double.parseDouble(NumberUtils2.valueOrDefault(tradeProduct.getProfitRate(), "0")));
            double selectedAmountProfit = NumberUtils.round(profit, 2);
            String format2 = NumberUtils.formatAmount(selectedAmountProfit);
            profitText.setText(context.getString(R.string.s2_10,NumberUtils.formatAmount(format2), AppConfig.getInstance().getCurrencyUnit()));
        }

        // Saved on both paths, so the next load starts from the amount that is actually shown.
        SpUtils.putString(this, "key_option_product_amount"
                + UserDao.getCurrentUserId() + tradeMode + tradeProduct.getName(), selectedAmount);

        // The empty-list tip text depends on the product's show-point flag.
        if(tradeProduct.getShowPoint()==1){
            emptyTipResId = R.string.s2_276;
        }else {
            emptyTipResId = R.string.s5_50;
        }
        optional.setSellone(tradeProduct.getSell());
        dataManager.filterClosestOrders(optional);
        updateSellPrice(tradeProduct.getSell());
        updateStopLevelDisplay();
        if (stopLevelSelector.getVisibility() == View.VISIBLE) {
            stopLevelSelector.setView_spilt_anchor(splitAnchor, marginMode, tradeMode);
            stopLevelSelector.setDataListAndSelectIndex(tradeProduct.getStopProfitLevelModels(),
                    tradeProduct.getStopLossLevelModels(), stopProfitIndex, stopLossIndex,
                    NumberUtils.parseDoubleSafe(selectedAmount), tradeProduct.getFeeRate(),
                    tradeProduct.getStopProfitPoint(), tradeProduct.getStopLossPoint(),
                    stopLevelPanel.getVisibility() == View.VISIBLE);
        }
        updateTradeView();
    }

    private static void handleTipProtocol(HttpResponse response) {
        if (!response.isSuccess() || response.getData() == null) return;
        TipProtocol data = (TipProtocol) response.getData();
        EventBus.getDefault().post(new EntityEvent(data));
    }

    /**
     * Shows the price and the derived stop-loss and stop-profit prices. It returns early when no
     * product is selected.
     */
    private void updateSellPrice(String sell) {
        if (tradeProduct == null) return;
        int digit = 0;
        try {
            // The decimal count comes from the product's own sell string, not from the argument.
            // For example, "1.2345" gives 4. A price without a decimal point throws on
            // priceText[1]; that exception is caught and digit stays 0.
            String[] priceText = tradeProduct.getSell().split("\\.");
            digit = priceText[1].length();
        } catch (Exception e) {
            e.printStackTrace();
        }
        double sell_for_calc = Double.parseDouble(sell);
        textOrderBuyPrice.setText(sell);
        textOrderSellPrice.setText(sell);
        double clSpPrice = dataManager.calcStopLossPrice(sell_for_calc, tradeProduct);
        double clTpPrice = dataManager.calcStopProfitPrice(sell_for_calc, tradeProduct);
        String format0 = ChartFormatUtils.formatPrice(clSpPrice, digit);
        String format1 = ChartFormatUtils.formatPrice(clTpPrice, digit);
        stopLevelText.setText(format0 + "/" + format1);
    }

    private void handleTipPopup(HttpResponse response) {
        if (!response.isSuccess() || response.getData() == null) {
            return;
        }
        TipPopupInfo data = (TipPopupInfo) response.getData();
        GuideInfo2 guideInfo = data.getGuideInfo();
        // Popup type 0 shows the review guide. Types 1 and 2 show the new-user guide for guide
        // types 1 to 4, and type 2 passes true as the last flag. Type 3 only shows guide type 5.
        // Any other combination shows nothing.
        if (data.getPopupType() == 0) {
            if (leverageDialog == null) {
                leverageDialog = new ReviewGuideDialog(this);
            }
            // The dialog instance is reused, and the dismiss listener is set again on every call,
            // replacing the previous one.
            leverageDialog.showDialog();
            leverageDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialogInterface) {
                    // One second after dismissal, the next tip is requested. If the activity is
                    // not resumed then, only pendingInit is set, so the request can be made later.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (resumed) {
                                tradeViewModel.loadTip();
                            } else {
                                pendingInit = true;
                            }
                        }
                    }, 1000);
                }
            });
        } else if (data.getPopupType() == 1 || data.getPopupType() == 2) {
            if (guideInfo != null) {
                if (guideInfo.getGuideType() == 1 || guideInfo.getGuideType() == 2 || guideInfo.getGuideType() == 3 || guideInfo.getGuideType() == 4) {
                    fingerGuideShown = false;
                    NewGuideFirstOpenTipDialog d = new NewGuideFirstOpenTipDialog(this,guideInfo.getGuideType(),guideInfo.getGuideContent(),guideInfo.getGuideMsg(),data.getPopupType()==2);
                    d.showDialog();
                }
            }
        } else if (data.getPopupType() == 3) {
            if (guideInfo != null) {
                if (guideInfo.getGuideType() == 5) {
                    NewGuideFirstOpenTipDialog d = new NewGuideFirstOpenTipDialog(this,guideInfo.getGuideType(),guideInfo.getGuideContent(),guideInfo.getGuideMsg(),false);
                    d.showDialog();
                }
            }
        }
    }

    /**
     * oneMoneyFlag2 is cleared before any check, so it is reset even when the response fails.
     */
    private void handleOneMoneyGift(HttpResponse response) {
        oneMoneyFlag2 = false;
        if (!response.isSuccess() || response.getData() == null) {
            return;
        }
        ExchangeInfo data = (ExchangeInfo) response.getData();
        if (fundsUtil != null && fundsUtil.isDialogShowing()) {
            return;
        }
        // Query whether it has been pop-up
        String oneCodeId = SpUtils.getString(MyApplication.appContext, "key_one_money_dialog" + UserDao.getCurrentUserId() + TimeUtils.formatDate(new Date()));
        if (!StringUtils.isEmpty(oneCodeId)) {
            OneMoneyFlag = false;
            return;
        } else {
            fundsUtil = null;
            if (ActivityUtils.isAlive(this)) {
                fundsUtil = new OneMoneyGiftDialog(this, data, "");
                fundsUtil.showDialog();
            }
            // record
            SpUtils.putString(this, "key_one_money_dialog" + UserDao.getCurrentUserId() + TimeUtils.formatDate(new Date()), "1");
            OneMoneyFlag = false;
            return;
        }
    }

    int stopProfitIndex = -1;
    int stopLossIndex = -1;

    /**
     * Only applies to margin mode. The tracking event is sent when the credit layout is not
     * visible, and then the coupon switch is always unchecked.
     */
    private void resetCreditSwitch() {
        if (marginMode) {
            if (creditLayout.getVisibility() != View.VISIBLE) {
                EventTracker.track(context, "qk_real_tab_credit_no");
            }
            cbUseCoupon.setChecked(false);
        }
    }

    private void handleVersionCheck(HttpResponse response) {
        if (response.isSuccess() && response.getData() != null) {
            VersionObj versionObj = (VersionObj) response.getData();
            if (versionObj != null) {
                new UpdateVersionDialogUtil(this, versionObj).show(null);
            }
        }
    }

    public int leverageGuideType = 0;

    /**
     * A failed or empty response leaves featureEnabled at its previous value, which starts as
     * true.
     */
    private void handleFeatureSwitch(HttpResponse response) {
        if (response.isSuccess() && response.getData() != null) {
            OpenStatus openStatus = (OpenStatus) response.getData();
            if (openStatus.getIsOpen() == 1) {
                featureEnabled = true;
            } else {
                featureEnabled = false;
            }
        }
    }

    public int emptyTipResId = R.string.s5_50;
    public String amountKey = "";
    public String market = "";



    /**
     * Simulation 0 maps to the real account, 9 to the e-wallet and 2 to the test account. Each one
     * updates its own cached balance. Any other value writes into the real account data but
     * updates no cached balance.
     */
    private void handleAccountInfo(HttpResponse response) {
        AccountInfo accountInfo;
        if (response.isSuccess() && response.getData() != null) {

            accountData = (MarginAccountInfo) response.getData();

            if (accountData.getSimulation() == 0) {
                accountInfo = OptionTradeDataManager.getInstance().getRealHoldData();
                balanceLimit = accountData.getFreeMargin();
            } else if (accountData.getSimulation() == 9) {
                accountInfo = OptionTradeDataManager.getInstance().getEwalletHoldData();
                creditAmount = accountData.getFreeMargin();
            } else if (accountData.getSimulation() == 2) {
                accountInfo = OptionTradeDataManager.getInstance().getTestHoldData();
                balanceType2 = accountData.getFreeMargin();
            } else {
                accountInfo = OptionTradeDataManager.getInstance().getRealHoldData();
            }
            accountInfo.setPlAmount(accountData.getPlAmount());
            accountInfo.setChangePlAmount(accountData.getChangePlAmount());
            accountInfo.setEquity(accountData.getEquity());
            accountInfo.setBalance(accountData.getBalance());
            accountInfo.setQuickHoldAmount(accountData.getQuickHoldAmount());
            accountInfo.setFreeMargin(accountData.getFreeMargin());
            accountInfo.setMarginRatio(accountData.getMarginRatio());
            accountInfo.setMarginRatioWarn(accountData.getMarginRatioWarn());
            accountInfo.setUseMargin(accountData.getUseMargin());
            // All four balance views are refreshed from cached strings. Accounts that were not
            // part of this response show their last known value, or "0" before the first response.
            tvSimulationAccountBalance.setText(NumberUtils.toDisplayText(NumberUtils.formatAmount(balanceType2)));
            tvEWalletAccountBalance.setText(NumberUtils.toDisplayText(NumberUtils.formatAmount(creditAmount)));
            tvTruthAccountBalance.setText(NumberUtils.toDisplayText(NumberUtils.formatAmount(balanceLimit)));
            tvRewardsBalanceAmount.setText(NumberUtils.toDisplayText(NumberUtils.formatAmount(creditAmount)));

            // Quick closing button
            int marginRatioWarn = accountData.getMarginRatioWarn();
            // Visibility only changes when the warning state changes. Because of that, the show
            // event is tracked once per appearance and the click listener is not set again on
            // every refresh.
            if (marginRatioWarn != UserAccountInfo.WARN_QUICK_CLOSE && llGuideAuthenticationOther.getVisibility() == View.VISIBLE) {
                llGuideAuthenticationOther.setVisibility(View.GONE);
            } else if (marginRatioWarn == UserAccountInfo.WARN_QUICK_CLOSE && llGuideAuthenticationOther.getVisibility() != View.VISIBLE) {
                EventTracker.track(this, "quick_close_bn_show");
                llGuideAuthenticationOther.setVisibility(View.VISIBLE);
                tvGuideAuthenticationOther.setText(getString(R.string.s2_395));
                llGuideAuthenticationOther.setOnClickListener(new ViewClickListener() {
                    @Override
                    public void onViewClick(View view) {
                        // The quick-close button switches to account type 0.
                        switchAccountType(0);
                        checkHomeAccount(false);
                        EventTracker.track(context, "quick_close_bn_click");
                    }
                });
            }
            updateTradeView();
        }
    }

    /**
     * Shows the leverage guide at most once per day per user. The stored value is today's
     * formatted date, compared with TimeUtils.isToday. Without a current user, nothing happens.
     */
    private void showLeverageGuide(int lever) {
        UserInfo userInfo = UserDao.getInstance().getCurrentUser();
        if (userInfo != null) {
            String key = SpUtils.getString(MyApplication.getContext(),"option_trade_guide_leverage" + userInfo.getUserId());
            boolean todayShown = TimeUtils.isToday(key) ;
            if (!todayShown){
                SpUtils.putString(MyApplication.getContext(),"option_trade_guide_leverage" + userInfo.getUserId(),TimeUtils.formatDate(new Date()));
                leverageGuideType = lever;
                optionTradeConfig.showGuide(lever);
            }
        }

    }


    private String lowAmountLimit;
    public boolean featureEnabled = true;
    String selectedAmount;
    public TradeProduct tradeProduct;
    int currentPosition;
    public OptionTradeViewModel4 tradeViewModel;
    String cycleCode  = "11";

    public OptionTradeDataManager dataManager;
}
