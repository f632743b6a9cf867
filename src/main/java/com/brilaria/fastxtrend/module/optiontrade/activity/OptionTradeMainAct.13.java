package com.brilaria.fastxtrend.module.optiontrade.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import com.brilaria.fastxtrend.app.AppConfig;
import com.brilaria.fastxtrend.base.BaseActivity;
import com.brilaria.fastxtrend.config.AppSettings;
import com.brilaria.fastxtrend.dao.UserDao;
import com.brilaria.fastxtrend.entity.Optional;
import com.brilaria.fastxtrend.entity.trade.TradeProduct;
import com.brilaria.fastxtrend.module.funds.util.NoviceProcessUtils;
import com.brilaria.fastxtrend.module.me.activity.LoginActivity;
import com.brilaria.fastxtrend.module.me.entity.UserAccountInfo;
import com.brilaria.fastxtrend.module.optiontrade.OptionTradeDataManager;
import com.brilaria.fastxtrend.module.optiontrade.beautychart.frag.OptionTradeChartFragment;
import com.brilaria.fastxtrend.module.optiontrade.entity.CardBuyInfo;
import com.brilaria.fastxtrend.module.optiontrade.entity.DialogInfo;
import com.brilaria.fastxtrend.module.optiontrade.entity.OptionTradeOrder;
import com.brilaria.fastxtrend.module.optiontrade.entity.RegisterPopupInfo;
import com.brilaria.fastxtrend.module.optiontrade.holdcalculate.HoldManager;
import com.brilaria.fastxtrend.module.optiontrade.utils.NoRegGuideDialog;
import com.brilaria.fastxtrend.module.optiontrade.utils.NoRegRegisterDialog;
import com.brilaria.fastxtrend.module.optiontrade.utils.OptionTradeGuideUtil;
import com.brilaria.fastxtrend.module.optiontrade.utils.VisitorGuideDialog;
import com.brilaria.fastxtrend.module.optiontrade.viewmodel.OptionTradeViewModel4;
import com.brilaria.fastxtrend.module.optiontrade.viewmodel.TradeAccountViewModel;
import com.brilaria.fastxtrend.module.vipcard.dialog.CardBoughtDialog;
import com.brilaria.fastxtrend.module.vipcard.entity.CardBuyNotify;
import com.brilaria.fastxtrend.net.http.HttpResponse;
import com.brilaria.fastxtrend.tools.ActivityUtils;
import com.brilaria.fastxtrend.tools.EventTracker;
import com.brilaria.fastxtrend.tools.NumberUtils;
import com.brilaria.fastxtrend.tools.NumberUtils2;
import com.brilaria.fastxtrend.tools.StringUtils;
import com.brilaria.fastxtrend.tools.TimeUtils;
import com.brilaria.fastxtrend.tools.refresh.RefreshHelper;
import com.brilaria.trade211.R;
import de.greenrobot.event.EventBus;
import java.util.HashMap;
import app.state.ValueListener;
import quote.OptionalDetailLoader;
import logging.Logger;

/**
 * Option trading screen. It keeps the selected quote, polls it, and drives the buy panel, balance
 * tips and quick-trade widgets from the product and account state.
 */
@SuppressLint("StringFormatInvalid")
public class OptionTradeMainAct extends OptionTradeMainEChatAct implements ValueListener {
    public OptionTradeOrder currentHoldData;

    public OptionTradeDataManager optionTradeManager;
    public UserAccountInfo accountInfo;
    public TradeProduct tradeProduct;
    RefreshHelper refreshHelper;
    Optional optional;
    String logTag = OptionTradeMainAct.class.getSimpleName();
    Context context = this;

    /**
     * Returns null when the activity is finishing, when no product is selected, or when the loader
     * throws. The polling callback treats null as "no update".
     */
    protected Optional loadOptional() {
        try {
            if(isFinishing()) {
                return null;
            }
            if (optional == null) {
                return null;
            }
            Optional optionalNew = OptionalDetailLoader.loadDetail(context, optional);
            return optionalNew;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    protected OptionTradeChartFragment createChartFragment(String interval, boolean showSPSLLine) {
        // There is no chart without a selected product, so callers must handle a null fragment.
        if (optional == null) {
            return null;
        }

        // Only interval "11" hides the chart-mode switch. Any other value, including null, shows
        // it.
        if ("11".equals(interval)) {
            chartModeView.setVisibility(View.GONE);
        } else {
            chartModeView.setVisibility(View.VISIBLE);
        }

        Bundle bundle1 = new Bundle();
        bundle1.putString("type", optional.getType());
        bundle1.putString("code", optional.getProductCode());
        bundle1.putString("interval", interval);
        // "source" carries the same value as "type".
        bundle1.putString("source", optional.getType());
        bundle1.putBoolean("showSPSLLine", showSPSLLine);
        // The trade product and the held order are optional extras, so the chart fragment must
        // cope when either is missing.
        if (tradeProduct != null) {
            bundle1.putSerializable("currentTradeProduct", tradeProduct);
        }
        if (currentHoldData != null) {
            bundle1.putSerializable("currentExpandOptionTradeOrder", currentHoldData);
        }
        return OptionTradeChartFragment.newInstance(bundle1);
    }
    @Override
    public void updateGuideView() {

        ViewGroup container = findViewById(R.id.rel_optiontrade_guide);
        // Only a novice overlay sitting at index 0 is cleared, and other children are kept. A
        // failure here is only logged, and the guide logic below still runs.
        try {
            View child = container.getChildAt(0);
            if (child != null) {
                if (child.getId() == R.id.rel_novice_content) {
                    container.removeAllViews();
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        // With no status yet, or with getAllClose() == 1, no guide step is shown. The dismissed
        // flag is reset and the simulation state is requested again instead.
        if(tradeStatusInfo == null||tradeStatusInfo.getAllClose() == 1){
            guideDismissed = false;
            tradeViewModel.loadSimulationState();
        }else{
            OptionTradeGuideUtil.showStep1(this, (ViewGroup) findViewById(R.id.rel_optiontrade_guide),findViewById(R.id.line_optiontrade_showmore_product));
        }
    }


    /**
     * Builds a new helper and replaces any previous reference. The interval is read from
     * AppSettings each time this runs.
     */
    void startPolling() {
        refreshHelper = new RefreshHelper(context);
        refreshHelper.setInterval(AppSettings.getInstance(context).getRefreshInterval());

        refreshHelper.setCallback(new RefreshHelper.RefreshCallback() {
            @Override
            public void onResult(Object result) {
                // A null result means the activity is finishing, no product is selected, or the
                // load failed.
                if (result == null) {
                    return;
                }

                Optional optional1 = (Optional) result;
                // Drops quotes for any product other than the current one, in case the selection
                // changed between load and result.
                if(!optional1.getProductCode().equals(OptionTradeMainAct.this.optional.getProductCode())){
                    return;
                }

                // Order matters: the current optional gets the new sell price before
                // filterClosestOrders reads it.
                updateSellPrice(optional1.getSellone());

                OptionTradeMainAct.this.optional.setSellone(optional1.getSellone());
                optionTradeManager.filterClosestOrders(OptionTradeMainAct.this.optional);
                // The chart only receives the quote when the container holds an
                // OptionTradeChartFragment. A null or different fragment is skipped.
                Fragment frag = getSupportFragmentManager().findFragmentById(R.id.frag_chart_container);
                if (frag instanceof OptionTradeChartFragment) {
                    OptionTradeChartFragment chartFragment = (OptionTradeChartFragment) frag;
                    chartFragment.updateRealtimeData(optional1);
                }
            }

            @Override
            public Object loadData() {
                // lastClickTime is a shared field, so any other write to it also shifts this
                // window. Example: loads at 0, 3000 and 5000 ms reload holds only at 0 and 5000.
                long currentTime = System.currentTimeMillis();
                // reload held orders at most every 4 seconds
                if (currentTime - lastClickTime > 4000) {
                    lastClickTime = currentTime;
                    HoldManager.getInstance().loadOrderHold(null, new HashMap<>(), "轮询");
                }
                return loadOptional();
            }
        });

    }
    /**
     * No-op without the view model. The second argument is 0 normally and 2 in ewallet mode.
     */
    public void submitBuyOrder(int simulation) {
        if(optionTradeViewModel2!=null){
            if(!ewalletMode) {
                optionTradeViewModel2.requestBalance(simulation, 0);
            }else {
                optionTradeViewModel2.requestBalance(simulation, 2);
            }
        }
    }

    /**
     * Same mode mapping as submitBuyOrder, but it requests the account instead of the balance.
     */
    public void submitSellOrder(int simulation) {
        if (optionTradeViewModel2 != null) {
            if (!ewalletMode) {
                optionTradeViewModel2.requestAccount(simulation, 0);
            }else {
                optionTradeViewModel2.requestAccount(simulation, 2);
            }

        }
    }

    public OptionTradeViewModel4 tradeViewModel;
    public TradeAccountViewModel optionTradeViewModel2;

    public OptionTradeBuyPanel analysisSwitcher;
    /**
     * Numeric strings default to "0" so the comparisons below have a value before the server
     * responds.
     */
    public String balanceLimit = "0";
    public String creditAmount = "0";
    public String lastCreditAmount="0";
    String selectedAmount;
    int currentPosition;
    public String balanceType2 = "0";
    public CardBuyInfo ewalletInfo;

    /**
     * Recomputes the whole panel from tradeProduct, selectedAmount and the account state. Every
     * path that gets past the null check ends by handing selectedAmount to optionTradeManager.
     */
    public void updateTradeView() {
        if (tradeProduct == null) {
            return;
        }
        // The suspend tip is hidden first. Only the stopped branch with getWpExist() == 1 shows it
        // again.
        tvSuspendTradeTip.setVisibility(View.GONE);
        if (ewalletMode) {
            if (accountType == 0) {
                couponLayout.setVisibility(View.VISIBLE);
                if (tradeProduct.getEwalletAmounts() != null && tradeProduct.getEwalletAmounts().contains(selectedAmount)) {
                    cbUseCoupon.setVisibility(View.VISIBLE);
                    tvCanNotCheckCouponText.setVisibility(View.GONE);
                    tvBalanceCoupon.setTextColor(getResources().getColor(R.color.white));
                } else {
                    tvCanNotCheckCouponText.setText(getString(R.string.s2_368));
                    disableCouponOption();
                }
            } else if (accountType == 2) {
                couponLayout.setVisibility(View.GONE);
            }
        }
        // Closed ("2") takes precedence over stopped (getIsStop() == 1). The trade panel is shown
        // only when neither applies.
        if ("2".equals(tradeProduct.getIsClosed())) {
            tradePanel.setVisibility(View.GONE);
            closedLayout.setVisibility(View.VISIBLE);
            tvClosedTitle.setText(getString(R.string.s2_104));
            tvClosedDesc.setVisibility(View.VISIBLE);
            pauseIcon.setVisibility(View.GONE);
            tvClosedDesc.setText(getString(R.string.s2_105));
            tvClosedTime.setText(TimeUtils.formatTime(context, tradeProduct.getStartTime()) + "—" + TimeUtils.formatTime(context, tradeProduct.getEndTime()));
            tvClosedTime.setVisibility(View.VISIBLE);
            orderEntryLayout.setVisibility(View.GONE);
            quickTradeTipView.setVisibility(View.GONE);
        } else if(tradeProduct.getIsStop()==1){
            tradePanel.setVisibility(View.GONE);
            tvClosedDesc.setVisibility(View.GONE);
            pauseIcon.setVisibility(View.VISIBLE);
            tvClosedTitle.setText(getString(R.string.s2_267));
            closedLayout.setVisibility(View.VISIBLE);
            orderEntryLayout.setVisibility(View.GONE);
            quickTradeTipView.setVisibility(View.GONE);
            tvClosedTime.setText(getString(R.string.s2_459, tradeProduct.getName(), TimeUtils.formatDateTime(context, tradeProduct.getStopEndTime())));
            if(tradeProduct.getWpExist()==1){
                tvSuspendTradeTip.setText(getString(R.string.s2_460));
                EventTracker.track(context, "quick_suspension_trade_show");
                tvSuspendTradeTip.setVisibility(View.VISIBLE);
            }else{
                tvSuspendTradeTip.setVisibility(View.GONE);
            }
            EventTracker.track(context, "quick_pause_page_show");
        }else {
            tradePanel.setVisibility(View.VISIBLE);
            closedLayout.setVisibility(View.GONE);
            pauseIcon.setVisibility(View.GONE);
        }

        tvBalanceTip.setVisibility(View.GONE);

        updateQuickTradeBubble(false, accountType == 2, accountType == 9);

        // Displayed profit is amount × profit rate, fixed to 2 decimals with trailing zeros
        // stripped. Example: "100" at "0.85" gives 85.00, shown as "85". An empty amount or rate
        // counts as "0".
        String profit = NumberUtils.stripTrailingZeros(NumberUtils.formatFixed(NumberUtils.multiply2(Double.parseDouble(NumberUtils2.valueOrDefault(selectedAmount, "0")),
                Double.parseDouble(NumberUtils2.valueOrDefault(tradeProduct.getProfitRate(), "0"))), 2));
        tvProfit.setText(context.getString(R.string.s2_10, NumberUtils.formatLocalized(profit), AppConfig.getInstance().getCurrencySymbol()));

        btnAmountMinus.setEnabled(true);
        btnAmountPlus.setEnabled(true);
        // Minus is disabled at the first amount and plus at the last. With a single amount, both
        // are disabled.
        if (currentPosition == 0) {
            btnAmountMinus.setEnabled(false);
        }

        if (currentPosition == tradeProduct.getAmounts().size() - 1) {
            btnAmountPlus.setEnabled(false);
        }

        if (accountInfo != null) {
            // The simulation value is overwritten before the branches below read it. On the home
            // tab, experience mode forces 0 in its real sub-mode and accountType otherwise.
            // Outside it, a checked lock-position box forces 0.
            if(experienceMode&&isHomeTabChecked()){
                if(experienceRealMode){
                    accountInfo.setSimulation(0);
                }else {
                    accountInfo.setSimulation(accountType);
                }
            }else {
                if(lockPositionMode&&cbLockPosition.isChecked()){
                    accountInfo.setSimulation(0);
                }
            }

            if (accountInfo.getSimulation() == 0) {
                if (accountInfo.getLossCompensateActivityStage() == 2 && accountInfo.isLossCompensateActivityNoBalanceRemind() && !TextUtils.isEmpty(accountInfo.getLossCompensateActivityNoBalanceTip())) {
                    tvBalanceTip.setVisibility(View.VISIBLE);
                    tvBalanceTip.setText(accountInfo.getLossCompensateActivityNoBalanceTip());
                }
                // The balance comparison only runs when both values are numeric. Otherwise no
                // balance tip comes from this path.
                if (StringUtils.isNumeric(selectedAmount) && StringUtils.isNumeric(balanceLimit)) {
                    // ignoreBalanceCheck suppresses the tips and the plus-button lock, but the
                    // bubble block further down still runs.
                    if (Double.parseDouble(selectedAmount) > Double.parseDouble(balanceLimit)) {
                        if(!ignoreBalanceCheck){
                            // Precedence is the loss-compensation tip first, then ewallet coupon
                            // handling, then the gift count.
                            if (accountInfo.isLossCompensateActivityNoBalanceRemind() && !TextUtils.isEmpty(accountInfo.getLossCompensateActivityNoBalanceTip())) {
                                tvBalanceTip.setVisibility(View.VISIBLE);
                                tvBalanceTip.setText(accountInfo.getLossCompensateActivityNoBalanceTip());
                            }else if(ewalletMode){
                                if (tradeProduct.getEwalletAmounts() != null && tradeProduct.getEwalletAmounts().contains(selectedAmount)) {
                                    // The coupon is only offered when creditAmount covers the
                                    // selected amount.
                                    if (Double.parseDouble(selectedAmount) > Double.parseDouble(creditAmount)) {
                                        btnAmountPlus.setEnabled(false);
                                        tvBalanceTip.setVisibility(View.VISIBLE);
                                        tvBalanceTip.setText(getResources().getString(R.string.s2_119));
                                        tvCanNotCheckCouponText.setText(getString(R.string.s2_371));
                                        disableCouponOption();
                                    } else {
                                        cbUseCoupon.setVisibility(View.VISIBLE);
                                        tvCanNotCheckCouponText.setVisibility(View.GONE);
                                        tvBalanceCoupon.setTextColor(getResources().getColor(R.color.white));
                                        // A checked coupon keeps the normal buy buttons. An
                                        // unchecked one is treated like insufficient balance.
                                        if (cbUseCoupon.isChecked()) {
                                            updateQuickTradeBubble(false,false,false);
                                        } else {
                                            btnAmountPlus.setEnabled(false);
                                            tvBalanceTip.setVisibility(View.VISIBLE);
                                            tvBalanceTip.setText(getResources().getString(R.string.s2_119));
                                            if (tradeStatusInfo != null) {
                                                if (tradeStatusInfo.getCashTrade() == 0) {
                                                    if (tradeStatusInfo.getRealTradeNum() == 0) {
                                                        updateQuickTradeBubble(false, false,false);
                                                    }else {
                                                        updateQuickTradeBubble(true, false,false);
                                                    }
                                                } else {
                                                    updateQuickTradeBubble(true, false,false);
                                                }
                                            }
                                        }
                                        // This early return skips the shared bubble block and the
                                        // final setSelectedAmount, so the amount is set here.
                                        optionTradeManager.setSelectedAmount(selectedAmount);
                                        return;
                                    }
                                } else {
                                    btnAmountPlus.setEnabled(false);
                                    tvBalanceTip.setVisibility(View.VISIBLE);
                                    tvBalanceTip.setText(getResources().getString(R.string.s2_119));
                                    tvCanNotCheckCouponText.setText(getString(R.string.s2_368));
                                    disableCouponOption();
                                }
                            }else {
                                // Any remaining gifts allow an amount over the limit without a tip
                                // or a locked plus button.
                                if(OptionTradeGuideUtil.giftCount<=0){
                                    btnAmountPlus.setEnabled(false);
                                    tvBalanceTip.setVisibility(View.VISIBLE);
                                    tvBalanceTip.setText(getResources().getString(R.string.s2_119));
                                }
                            }
                        }

                        // The bubble is shown unless cash trade is 0 and either ewallet mode is
                        // off or there are no real trades yet.
                        if(tradeStatusInfo!=null){
                            if (tradeStatusInfo.getCashTrade() == 0) {
                                if(ewalletMode){
                                    if (tradeStatusInfo.getRealTradeNum() == 0) {
                                        updateQuickTradeBubble(false,false,false);
                                    }else {
                                        updateQuickTradeBubble(true, false,false);
                                    }
                                }else {
                                    updateQuickTradeBubble(false,false,false);
                                }
                            }else {
                                updateQuickTradeBubble(true, false,false);
                            }
                        }
                    } else {
                        // When the amount is within balance, only coupon eligibility is refreshed.
                        if(ewalletMode){
                            if (tradeProduct.getEwalletAmounts() != null && tradeProduct.getEwalletAmounts().contains(selectedAmount)) {
                                if (Double.parseDouble(selectedAmount) > Double.parseDouble(creditAmount)) {
                                    tvCanNotCheckCouponText.setText(getString(R.string.s2_371));
                                    disableCouponOption();
                                } else {
                                    cbUseCoupon.setVisibility(View.VISIBLE);
                                    tvCanNotCheckCouponText.setVisibility(View.GONE);
                                    tvBalanceCoupon.setTextColor(getResources().getColor(R.color.white));
                                }
                            } else {
                                tvCanNotCheckCouponText.setText(getString(R.string.s2_368));
                                disableCouponOption();
                            }
                        }
                    }
                }

            } else if (accountInfo.getSimulation() == 9) {
                // Simulation 9 compares against creditAmount in ewallet mode and against
                // lastCreditAmount otherwise. Exceeding it disables plus and shows the ewallet
                // bubble.
                if(ewalletMode) {
                    if (StringUtils.isNumeric(selectedAmount)&& StringUtils.isNumeric(creditAmount)) {
                        if(Double.parseDouble(selectedAmount) > Double.parseDouble(creditAmount)) {
                            btnAmountPlus.setEnabled(false);
                            updateQuickTradeBubble(true, false, true);
                            quickTradeTipView.setVisibility(View.GONE);
                        }
                    }
                }else {
                    if (StringUtils.isNumeric(selectedAmount)&& StringUtils.isNumeric(lastCreditAmount)) {
                        if(Double.parseDouble(selectedAmount) > NumberUtils.parseDoubleSafe(lastCreditAmount)) {
                            btnAmountPlus.setEnabled(false);
                            updateQuickTradeBubble(true, false, true);
                            quickTradeTipView.setVisibility(View.GONE);
                        }
                    }
                }
            } else {
                // Every other simulation value is checked against balanceType2 and shows the
                // top-up bubble when exceeded.
                tvBalanceTip.setVisibility(View.GONE);
                if (StringUtils.isNumeric(selectedAmount) && StringUtils.isNumeric(balanceType2)
                        && Double.parseDouble(selectedAmount) > Double.parseDouble(balanceType2)) {
                    btnAmountPlus.setEnabled(false);
                    tvBalanceTip.setVisibility(View.VISIBLE);
                    tvBalanceTip.setText(getResources().getString(R.string.s2_119));
                    updateQuickTradeBubble(true, true, false);
                }
            }
        }
        optionTradeManager.setSelectedAmount(selectedAmount);
    }
    public double balance = 0;

    public RegisterPopupInfo accountInfo2;
    /**
     * On a successful recharge, posts a type-2 CardBuyNotify and shows the dialog on whichever
     * activity is on top, on that activity's UI thread. The handler returns false in every case.
     */
    public void loadVipCardDialog() {
        if(tradeViewModel!=null) {
            tradeViewModel.listenAfterRecharge((Handler.Callback) msg -> {
                if (msg.obj instanceof HttpResponse) {
                    HttpResponse result = (HttpResponse) msg.obj;

                    if (result.isSuccess()) {
                        final Activity active = BaseActivity.getTopActivity();
                        // Skips the notification entirely if the top activity is gone.
                        if (!ActivityUtils.isAlive(active)) {
                            return false;
                        }
                        active.runOnUiThread(() -> {
                            EventBus.getDefault().post(new CardBuyNotify().setType(2).setCardBuyAfterNotifyList(result));
                            if (result.getData() != null) {
                                new CardBoughtDialog(active, (DialogInfo) result.getData()).show();
                            }
                        });
                    }
                }
                return false;
            });
        }
    }

    long lastClickTime=0;

    public void refreshChart() {
        if(analysisSwitcher!=null){
            analysisSwitcher.loadTradeData();
        }
    }

    /**
     * Returns true only when a user is present. For a guest it returns false, possibly after
     * prompting or refreshing state.
     */
    public boolean ensureLoggedIn() {
        if (UserDao.getInstance().getCurrentUser() == null) {
            // A prompt is only considered when the demo amount is nonzero, the balance equals it,
            // and experience mode is off.
            if(tradeStatusInfo!=null && tradeStatusInfo.getDemoAmount()!= 0&&balance==tradeStatusInfo.getDemoAmount()&&!experienceMode){
                guestTipLayout.setVisibility(View.GONE);
                if(accountInfo2!=null){

                    // popFrameType 1 and 2 build the same dialog and 3 shows the visitor guide.
                    // Any other type shows nothing.
                    if(accountInfo2.getRegisterGuide()==1){
                        if(accountInfo2.getPopFrameType()==1){
                            new NoRegGuideDialog(this, String.valueOf(accountInfo2.getRegisterGiveAmt()),
                                    accountInfo2.getPopFrameType(), accountInfo2.getSymbol());
                        }else if(accountInfo2.getPopFrameType()==2){
                            new NoRegGuideDialog(this, String.valueOf(accountInfo2.getRegisterGiveAmt()),
                                    accountInfo2.getPopFrameType(), accountInfo2.getSymbol());
                        }else if(accountInfo2.getPopFrameType()==3){
                            VisitorGuideDialog registerGuideDialog = new VisitorGuideDialog(this, String.valueOf(accountInfo2.getRegisterGiveAmt()), accountInfo2.getSymbol());
                            registerGuideDialog.show();
                        }
                    }else {
                        new NoRegRegisterDialog(this, String.valueOf(tradeStatusInfo.getDemoAmount()));
                    }
                }else {
                    // With no register-popup info yet, the visitor guide is requested. The channel
                    // code is sent only outside the main package and when channel info exists.
                    if(!UserDao.isLoggedIn()) {
                        if(LoginActivity.isMainPackage){
                            tradeViewModel.loadVisitorGuide("");
                        }else {
                            if (AppConfig.getInstance().getChannelInfo()!=null) {
                                tradeViewModel.loadVisitorGuide(AppConfig.getInstance().getChannelInfo().getChannelCode());
                            }else {
                                tradeViewModel.loadVisitorGuide("");
                            }
                        }
                    }
                    tradeViewModel.loadSimulationState();
                }
            } else {
                // A balance that differs from the demo amount only triggers a state refresh.
                if(tradeStatusInfo!=null && balance!= tradeStatusInfo.getDemoAmount()&&!experienceMode){
                    tradeViewModel.loadSimulationState();
                }
            }
            return false;
        }
        return true;
    }
    /**
     * show=false restores the buy buttons and hides deposit, top-up and the ewallet guide. That
     * branch can show the guide bubble but never hides it. show=true picks top-up for simulation,
     * the ewallet guide for ewallet, or deposit otherwise; the block at the end may then override
     * that choice.
     */
    public void updateQuickTradeBubble(boolean show, boolean simulation, boolean ewallet) {
        if(show){
            if (simulation) {
                btnDeposit.setVisibility(View.GONE);
                btnTopUp.setVisibility(View.VISIBLE);
                quickTradeLayout.setVisibility(View.VISIBLE);
                EventTracker.track(context, "qucik_trade_topup_show");
            } else {
                if (ewallet) {
                    tvBalanceTip.setVisibility(View.VISIBLE);
                    ewalletGuideLayout.setVisibility(View.VISIBLE);
                    if(ewalletInfo!=null&&ewalletInfo.getEwalletToRealGuideModel()!=null){
                        tvBalanceTip.setText(ewalletInfo.getEwalletToRealGuideModel().getTip());
                        tvEwalletGuideDesc.setText(ewalletInfo.getEwalletToRealGuideModel().getDescription());
                    }else {
                        tvBalanceTip.setText(getResources().getString(R.string.s2_299));
                        tvEwalletGuideDesc.setText("");
                    }

                    btnEwalletEarn.setVisibility(View.GONE);
                    btnEwalletOpenReal.setVisibility(View.GONE);
                    btnEwalletOpenReal.setText(getString(R.string.s2_1));
                    btnEwalletOpenReal.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.color_527dff)));

                    // A jump status other than 1 shows the earn button. Otherwise the open-real
                    // button is shown.
                    if (ewalletState.jumpInfo!=null&&ewalletState.jumpInfo.getEwalletStatus().intValue()!=1){
                        btnEwalletEarn.setVisibility(View.VISIBLE);
                        btnEwalletEarn.setText(getString(R.string.s2_372));
                        EventTracker.track(com.brilaria.fastxtrend.app.MyApplication.appContext, "qk_credit_open_earn_show");
                    }else {
                        btnEwalletOpenReal.setVisibility(View.VISIBLE);
                        EventTracker.track(com.brilaria.fastxtrend.app.MyApplication.appContext, "qk_credit_open_real_show");
                    }

                    quickTradeLayout.setVisibility(View.GONE);
                } else {
                    // Deposit is offered only when no gifts remain and balance checks apply.
                    if(OptionTradeGuideUtil.giftCount<=0&&!ignoreBalanceCheck){
                        btnDeposit.setVisibility(View.VISIBLE);
                        btnTopUp.setVisibility(View.GONE);
                        EventTracker.track(context, "qucik_trade_deposit_show");
                        quickTradeLayout.setVisibility(View.VISIBLE);
                    }
                }
            }

            // ignoreBalanceCheck outside ewallet keeps trading available and hides every funding
            // prompt. Otherwise, with no gifts left, the buy buttons and the guide bubble are
            // hidden.
            if(ignoreBalanceCheck&&!ewallet){
                btnBuyUp.setVisibility(View.VISIBLE);
                btnBuyDown.setVisibility(View.VISIBLE);
                quickTradeLayout.setVisibility(View.VISIBLE);
                btnDeposit.setVisibility(View.GONE);
                btnTopUp.setVisibility(View.GONE);
                ewalletGuideLayout.setVisibility(View.GONE);
            }else if(OptionTradeGuideUtil.giftCount<=0){
                btnBuyUp.setVisibility(View.GONE);
                btnBuyDown.setVisibility(View.GONE);
                quickGuideBubble.setVisibility(View.GONE);
                Logger.d(logTag, "展示快捷小气泡 666666666666");
            }
        }else {
            btnBuyUp.setVisibility(View.VISIBLE);
            btnBuyDown.setVisibility(View.VISIBLE);
            quickTradeLayout.setVisibility(View.VISIBLE);
            btnDeposit.setVisibility(View.GONE);
            btnTopUp.setVisibility(View.GONE);
            ewalletGuideLayout.setVisibility(View.GONE);
            if (NoviceProcessUtils.isA10Type()) {
                if (isHomeTabChecked()&&NoviceProcessUtils.shouldShowQuickGuide()) {
                    Logger.d(logTag, "展示快捷小气泡 AAAAAAAAAA");
                    quickGuideBubble.setVisibility(View.VISIBLE);
                }else {
                    Logger.d(logTag, "展示快捷小气泡 隐藏 BBBBBBBB");
                }
            }else if (NoviceProcessUtils.isB8OrB9Type()) {
                if (isHomeTabChecked()&&NoviceProcessUtils.shouldShowQuickGuide()) {
                    Logger.d(logTag, "展示快捷小气泡 aaaaaaa");
                    quickGuideBubble.setVisibility(View.VISIBLE);
                }else {
                    Logger.d(logTag, "展示快捷小气泡 隐藏 bbbbbbb");
                }
            }else {
                if (isHomeTabChecked()&&showQuickFingerGuide) {
                    // The finger guide only appears for a product that is neither stopped nor
                    // closed.
                    if(tradeProduct != null&&tradeProduct.getIsStop()!=1&&!"2".equals(tradeProduct.getIsClosed())) {
                        Logger.d(logTag, "展示快捷小气泡 2222222222");
                        quickGuideBubble.setVisibility(View.VISIBLE);
                        EventTracker.track(this, "qk_finger_show");
                    }else {
                        Logger.d(logTag, "展示快捷小气泡 3333333333 =");
                    }
                } else {
                    Logger.d(logTag, "展示快捷小气泡 3333333333 =");
                }
            }

        }
    }

    boolean guideDismissed=false;
    public boolean showQuickFingerGuide = false;
}
