package com.brilaria.fastxtrend.module.optiontrade.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import amountpopup.AmountCallback;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import clicklistener.ClickDebouncer;
import com.brilaria.fastxtrend.app.MyApplication;
import com.brilaria.fastxtrend.config.ApiRequestHelper;
import com.brilaria.fastxtrend.config.ApiUrlConfig;
import com.brilaria.fastxtrend.dao.UserDao;
import com.brilaria.fastxtrend.entity.trade.TradeProduct;
import com.brilaria.fastxtrend.module.funds.activity.AddSimulationAmountAct;
import com.brilaria.fastxtrend.module.funds.activity.CashInNewAct;
import com.brilaria.fastxtrend.module.funds.entity.RechargeConfig2;
import com.brilaria.fastxtrend.module.funds.fragment.CashInFragment;
import com.brilaria.fastxtrend.module.funds.fragment.DepositCardFragment;
import com.brilaria.fastxtrend.module.funds.fragment.DepositFragment2;
import com.brilaria.fastxtrend.module.funds.fragment.DepositGiftPackFragment;
import com.brilaria.fastxtrend.module.funds.fragment.RechargeGiftPackFragment;
import com.brilaria.fastxtrend.module.funds.util.HighRewardDetainDialog;
import com.brilaria.fastxtrend.module.funds.util.RechargeRetainDialog;
import com.brilaria.fastxtrend.module.im.EChatOnlineHelper;
import com.brilaria.fastxtrend.module.lossback.vm.LossBackViewModel;
import com.brilaria.fastxtrend.module.me.entity.RechargeEntryProtocols;
import com.brilaria.fastxtrend.module.me.entity.RechargeGiftTip;
import com.brilaria.fastxtrend.module.me.entity.UserInfo;
import com.brilaria.fastxtrend.module.me.fragment.MeFragment;
import com.brilaria.fastxtrend.module.optiontrade.OptionTradeDataManager;
import com.brilaria.fastxtrend.module.optiontrade.beautychart.frag.OptionTradeChartFragment;
import com.brilaria.fastxtrend.module.optiontrade.entity.EwalletJumpInfo;
import com.brilaria.fastxtrend.module.optiontrade.entity.EwalletRequest;
import com.brilaria.fastxtrend.module.optiontrade.entity.OptionOrder2;
import com.brilaria.fastxtrend.module.optiontrade.event.AmountEvent;
import com.brilaria.fastxtrend.module.optiontrade.event.OptionTradeEvent2;
import com.brilaria.fastxtrend.module.optiontrade.event.SessionEvent;
import com.brilaria.fastxtrend.module.optiontrade.fragment.LeverageRuleFragment;
import com.brilaria.fastxtrend.module.optiontrade.fragment.OptionTradeHoldFragment;
import com.brilaria.fastxtrend.module.optiontrade.fragment.ProductListFragment;
import com.brilaria.fastxtrend.module.optiontrade.fragment.WebViewFragment;
import com.brilaria.fastxtrend.module.optiontrade.utils.OptionTradeGuideUtil;
import com.brilaria.fastxtrend.module.usermobclick.BuriedPointReporter;
import com.brilaria.fastxtrend.module.vipcard.vm.VipCardViewModel;
import com.brilaria.fastxtrend.net.UrlUtils;
import com.brilaria.fastxtrend.net.http.HttpHelper;
import com.brilaria.fastxtrend.tools.DialogToastUtils;
import com.brilaria.fastxtrend.tools.EventTracker;
import com.brilaria.fastxtrend.tools.ListUtils;
import com.brilaria.fastxtrend.tools.NumberUtils;
import com.brilaria.fastxtrend.tools.StringUtils;
import com.brilaria.fastxtrend.tools.TextStyleUtil;
import com.brilaria.fastxtrend.tools.refresh.RefreshHelper;
import com.brilaria.trade211.R;
import de.greenrobot.event.EventBus;
import java.util.HashMap;
import java.util.LinkedHashMap;
import prefs.SpUtils;
import logging.Logger;

/**
 * Main option-trade screen. Its click handler switches the side panel in line_child_content
 * between the account page, the product list and the hold list. It also drives the amount and
 * stop-profit/stop-loss popups, account-type switching and the retention dialogs that can appear
 * when the user leaves a deposit page.
 */
@SuppressLint("StringFormatInvalid")
public class OptionTradeMainAct extends OptionTradeMainEChatAct implements AmountCallback {
    String logTag4 = OptionTradeMainAct.class.getSimpleName();

    public int selectedTradeType = 1;
    private String lowAmountLimit;
    /**
     * Starts as "0", so the amount popup has a parseable number before a lock amount is set.
     */
    private String creditLockAmount = "0";

    public boolean creditEnabled;
    public boolean eWalletTipsDismissed;

    public boolean depositBadgeDismissed = true;

    Context context4 = this;

    public TradeProduct tradeProduct;
    public OptionOrder2 currentHoldData;

    public LossBackViewModel lossBackViewModel;
    public VipCardViewModel vipCardViewModel;
    public OptionTradeDataManager optionTradeManager;
    public AnalysisSwitcher analysisSwitcher;
    public int currentTabId;

    public String currentContractCode = "";
    RefreshHelper refreshHelper;
    /**
     * The stop-profit and stop-loss indices start at -1 and are passed to the
     * stop-profit/stop-loss popup as the current selection.
     */
    int currentPosition, stopProfitIndex = -1, stopLossIndex = -1;
    String selectedAmount;
    public String currency = "";
    private boolean analysisMode = true;
    public boolean awaitingFundsResult = false;//标记用户是否正在回调处进行充值操作

    @Override
    public void onClick(View v) {
        // The parent handles the click first. The branches below only add this screen's handling
        // for the same view id.
        super.onClick(v);
        int id = v.getId();
        // Any click on this screen stops the guide animation before the id is checked.
        analysisSwitcher.stopGuideAnimation();
        if (id == R.id.line_optiontrade_default_avater) {
            Logger.debug(logTag4, "line_optiontrade_default_avater");
            Fragment contentFragment = getSupportFragmentManager().findFragmentById(R.id.line_child_content);
            // Retention only applies while a deposit is pending and one of the four deposit
            // fragments is showing. Each of them is cast to DepositCardFragment, so each must
            // extend it, or the cast throws.
            if (awaitingFundsResult && (contentFragment instanceof CashInFragment || contentFragment instanceof DepositGiftPackFragment || contentFragment instanceof DepositFragment2 || contentFragment instanceof RechargeGiftPackFragment)) {
                DepositCardFragment fragment = (DepositCardFragment) contentFragment;
                // First priority: the high-reward retention dialog. It needs auto-select, a
                // retention model and a bound card. CashInFragment is left out, so it can only
                // reach the later priorities.
                if (fragment.autoSelect && fragment.rechargeInfo != null && fragment.rechargeInfo.getRetentionModel() != null && (contentFragment instanceof DepositGiftPackFragment || contentFragment instanceof DepositFragment2 || contentFragment instanceof RechargeGiftPackFragment) && fragment.bankCardInfo != null) {
                    HighRewardDetainDialog dialog = new HighRewardDetainDialog(this, fragment.rechargeInfo.getRetentionModel(),new DialogToastUtils.DialogResultCallback() {
                        @Override
                        public void onResult(Object item) {
                            // If the agreement box is already ticked, the chosen gift is applied
                            // at once. Otherwise the user must first confirm the agreement in a
                            // second dialog.
                            if (((DepositCardFragment) contentFragment).checkBox != null && ((DepositCardFragment) contentFragment).checkBox.isChecked()) {
                                if (contentFragment instanceof DepositGiftPackFragment) {
                                    ((DepositGiftPackFragment) contentFragment).handleGiftCoupon((RechargeGiftTip) item);
                                } else if (contentFragment instanceof DepositFragment2) {
                                    ((DepositFragment2) contentFragment).applyGiftReward((RechargeGiftTip) item);
                                } else if (contentFragment instanceof RechargeGiftPackFragment) {
                                    ((RechargeGiftPackFragment) contentFragment).applyGiftReward((RechargeGiftTip) item);
                                }
                            } else {
                                Dialog dialog = DialogToastUtils.showCheckConfirmDialog(OptionTradeMainAct.this, null, OptionTradeMainAct.this.getString(R.string.s4_38), getString(R.string.s4_37), true, new android.os.Handler.Callback() {
                                            @Override
                                            public boolean handleMessage(@NonNull Message msg) {
                                                // Declining the agreement leaves the box unticked
                                                // and applies no gift.
                                                return false;
                                            }
                                        },
                                        new android.os.Handler.Callback() {
                                            // Confirming ticks the agreement box for the user,
                                            // then applies the gift exactly as the already-ticked
                                            // path does.
                                            @Override
                                            public boolean handleMessage(@NonNull Message msg) {
                                                ((DepositCardFragment) contentFragment).checkBox.setChecked(true);
                                                if (contentFragment instanceof DepositGiftPackFragment) {
                                                    ((DepositGiftPackFragment) contentFragment).handleGiftCoupon((RechargeGiftTip) item);
                                                } else if (contentFragment instanceof DepositFragment2) {
                                                    ((DepositFragment2) contentFragment).applyGiftReward((RechargeGiftTip) item);
                                                } else if (contentFragment instanceof RechargeGiftPackFragment) {
                                                    ((RechargeGiftPackFragment) contentFragment).applyGiftReward((RechargeGiftTip) item);
                                                }
                                                return false;
                                            }
                                        }
                                );
                                // The dialog's layout must contain titleMsg and titleHit. The
                                // message row is shown with the agreement links and the hint row
                                // is hidden.
                                TextView msgDialog = dialog.findViewById(R.id.titleMsg);
                                TextView hitMsgDialog = dialog.findViewById(R.id.titleHit);
                                msgDialog.setVisibility(View.VISIBLE);
                                hitMsgDialog.setVisibility(View.GONE);
                                // 多个字符串 + 多种样式
                                TextStyleUtil.setStyledLinks(
                                        msgDialog,
                                        R.string.s3_5,
                                        R.color.color_527dff,
                                        "pdf_pdf_pdf",
                                        ApiUrlConfig.clientAgreementPdfUrl,
                                        ApiUrlConfig.orderExecutionPolicyPdfUrl,
                                        ApiUrlConfig.riskDisclosurePdfUrl
                                );
                            }
                            // Set after any gift choice, so the next tap on the avatar runs the
                            // retention checks again instead of opening the account page.
                            awaitingFundsResult = true;
                        }

                        @Override
                        public void onCancel() {
                            // The flag is cleared before the avatar is clicked again. The
                            // re-entered onClick then skips the retention block and does not loop.
                            awaitingFundsResult = false;
                            if (currentTabId != 0) {
                                rgOptiontrade.checkTab(currentTabId);
                            } else {
                                lineDefaultAvatar.performClick();
                            }
                            BuriedPointReporter.reportFirstEnterGift(2);
                        }
                    });
                    dialog.show();
                    // These run right after show() returns. The dialog callbacks fire later and
                    // read currentTabId as it stands at that time.
                    currentTabId = 0;
                    homeTabCheck.setChecked(true);
                    return;
                }

                if (fragment.autoSelect && fragment.rechargeInfo != null) {
                    String retainDialogStr = fragment.rechargeInfo.getRetainDialogStr();
                    if (!StringUtils.isEmpty(retainDialogStr)) {
                        // 第二优先级
                        if (!StringUtils.isEmpty(DepositCardFragment.selectedCardKey) && UserDao.isLoggedIn()) {
                            // A static card order key means an earlier card deposit was started.
                            // The server's last recharge status decides what the callback shows
                            // for this fragment.
                            HashMap<String, String> hashMap = new HashMap<>();
                            hashMap.put("orderNum", DepositCardFragment.selectedCardKey);
                            HttpHelper.enqueueWithParams("/app/recharge/last/recharge/status", hashMap, new FragmentCheckResponseCallback(this, contentFragment));
                            currentTabId = 0;
                            homeTabCheck.setChecked(true);
                            return;
                        }
                        // 第三优先级
                        else if (ListUtils.isNotEmpty(fragment.cardKeys) && fragment.cardKeys.contains(fragment.sourceTab)) {
                            DialogToastUtils.showRetainDialog(this, retainDialogStr, getString(R.string.s5_47),
                                    new android.os.Handler.Callback() {
                                        @Override
                                        public boolean handleMessage(@NonNull Message msg) {
                                            awaitingFundsResult = true;
                                            if (contentFragment instanceof CashInFragment) {
                                                // Deposit is only triggered through an enabled
                                                // button. A disabled button leaves the dialog's
                                                // confirm with no effect beyond setting the flag.
                                                if (((CashInFragment) contentFragment).depositButton.isEnabled()) {
                                                    ((CashInFragment) contentFragment).depositButton.performClick();
                                                }
                                            } else if (contentFragment instanceof DepositGiftPackFragment) {
                                                if (((DepositGiftPackFragment) contentFragment).tvDeposit.isEnabled()) {
                                                    ((DepositGiftPackFragment) contentFragment).tvDeposit.performClick();
                                                }
                                            } else if (contentFragment instanceof DepositFragment2) {
                                                if (((DepositFragment2) contentFragment).depositButton.isEnabled()) {
                                                    ((DepositFragment2) contentFragment).depositButton.performClick();
                                                }
                                            } else if (contentFragment instanceof RechargeGiftPackFragment) {
                                                if (((RechargeGiftPackFragment) contentFragment).depositButton.isEnabled()) {
                                                    ((RechargeGiftPackFragment) contentFragment).depositButton.performClick();
                                                }
                                            }
                                            return false;
                                        }
                                    },
                                    new android.os.Handler.Callback() {
                                        @Override
                                        public boolean handleMessage(@NonNull Message msg) {
                                            awaitingFundsResult = false;
                                            if (currentTabId != 0) {
                                                rgOptiontrade.checkTab(currentTabId);
                                            } else {
                                                lineDefaultAvatar.performClick();
                                            }
                                            return false;
                                        }
                                    });
                            currentTabId = 0;
                            homeTabCheck.setChecked(true);
                            return;
                        }
                        // 兜底
                        else if (fragment.rechargeInfo.getShowGuideType() == 1) {
                            // Each fragment type keeps its own rechargeInfo and sourceTab fields,
                            // so they are read through the concrete type.
                            RechargeConfig2 info = null;
                            String sourceTab = "";
                            if (contentFragment instanceof DepositGiftPackFragment) {
                                info = ((DepositGiftPackFragment) contentFragment).rechargeInfo;
                                sourceTab = ((DepositGiftPackFragment) contentFragment).sourceTab;
                            } else if (contentFragment instanceof DepositFragment2) {
                                info = ((DepositFragment2) contentFragment).rechargeInfo;
                                sourceTab = ((DepositFragment2) contentFragment).sourceTab;
                            } else if (contentFragment instanceof RechargeGiftPackFragment) {
                                info = ((RechargeGiftPackFragment) contentFragment).rechargeInfo;
                                sourceTab = ((RechargeGiftPackFragment) contentFragment).sourceTab;
                            } else if (contentFragment instanceof CashInFragment) {
                                info = ((CashInFragment) contentFragment).rechargeInfo;
                                sourceTab = ((CashInFragment) contentFragment).sourceTab;
                            }
                            if (info != null && info.getDollarRetainDialogModel() != null) {
                                new RechargeRetainDialog(this, info.getDollarRetainDialogModel(), false, sourceTab).show();
                            } else {
                                awaitingFundsResult = false;
                                if (currentTabId != 0) {
                                    rgOptiontrade.checkTab(currentTabId);
                                } else {
                                    lineDefaultAvatar.performClick();
                                }
                            }
                        } else {
                            // Any other guide type gets the titled retain dialog with the same
                            // retain text.
                            DialogToastUtils.showTitleRetainDialog(this, getString(R.string.s5_45), fragment.rechargeInfo.getRetainDialogStr(),
                                    getString(R.string.s5_47), new android.os.Handler.Callback() {
                                        @Override
                                        public boolean handleMessage(@NonNull Message msg) {
                                            // Confirming marks the deposit as coming from the stay
                                            // prompt. For example, a source of "home" gives a
                                            // sourceTab of "home_page_stay". isChecked is set
                                            // before the button is pressed.
                                            awaitingFundsResult = true;
                                            if (contentFragment instanceof CashInFragment) {
                                                if (((CashInFragment) contentFragment).depositButton.isEnabled()) {
                                                    ((CashInFragment) contentFragment).sourceTab = ((CashInFragment) contentFragment).source + "_page_stay";
                                                    ((CashInFragment) contentFragment).isChecked = true;
                                                    ((CashInFragment) contentFragment).depositButton.performClick();
                                                }
                                            } else if (contentFragment instanceof DepositGiftPackFragment) {
                                                if (((DepositGiftPackFragment) contentFragment).tvDeposit.isEnabled()) {
                                                    ((DepositGiftPackFragment) contentFragment).sourceTab = ((DepositGiftPackFragment) contentFragment).source + "_page_stay";
                                                    ((DepositGiftPackFragment) contentFragment).isChecked = true;
                                                    ((DepositGiftPackFragment) contentFragment).tvDeposit.performClick();
                                                }
                                            } else if (contentFragment instanceof DepositFragment2) {
                                                if (((DepositFragment2) contentFragment).depositButton.isEnabled()) {
                                                    ((DepositFragment2) contentFragment).sourceTab = ((DepositFragment2) contentFragment).source + "_page_stay";
                                                    ((DepositFragment2) contentFragment).isChecked = true;
                                                    ((DepositFragment2) contentFragment).depositButton.performClick();
                                                }
                                            } else if (contentFragment instanceof RechargeGiftPackFragment) {
                                                if (((RechargeGiftPackFragment) contentFragment).depositButton.isEnabled()) {
                                                    ((RechargeGiftPackFragment) contentFragment).sourceTab = ((RechargeGiftPackFragment) contentFragment).source + "_page_stay";
                                                    ((RechargeGiftPackFragment) contentFragment).isChecked = true;
                                                    ((RechargeGiftPackFragment) contentFragment).depositButton.performClick();
                                                }
                                            }
                                            return false;
                                        }
                                    },
                                    new android.os.Handler.Callback() {
                                        @Override
                                        public boolean handleMessage(@NonNull Message msg) {
                                            // Declining clears the pending flag and restores the
                                            // previous tab, or re-enters the avatar handling when
                                            // none was recorded.
                                            awaitingFundsResult = false;
                                            if (currentTabId != 0) {
                                                rgOptiontrade.checkTab(currentTabId);
                                            } else {
                                                lineDefaultAvatar.performClick();
                                            }
                                            return false;
                                        }
                                    });
                        }
                        // The guide-type branches fall through to here. The two earlier priorities
                        // reset the tab and return on their own. Either way the normal avatar
                        // handling below is skipped.
                        currentTabId = 0;
                        homeTabCheck.setChecked(true);
                        return;
                    }
                }
            }

            // Reached when no retention dialog applies: no pending deposit, auto-select off, or an
            // empty retain text.
            EventTracker.track(context4, "home_trade");
            EventTracker.track(MyApplication.appContext, "my_account_lv_click");
            // A logged-out user sees only the login hint. Every trading and account panel is
            // hidden, and the avatar is not marked selected.
            if (!isUserLoggedIn()) {
                homePanel.setVisibility(View.GONE);
                tradeInfoLayout.setVisibility(View.GONE);
                rgOptiontrade.clearTabSelection();
                stockInfoLayout.setVisibility(View.GONE);
                accountInfoLayout.setVisibility(View.GONE);
                textOptionTradeRecharge.setVisibility(View.GONE);
                optionTradeEventBus.setViewVisibility(View.GONE);
                lineTradeHistoryRealOrDemo.setVisibility(View.GONE);
                loginHintLayout.setVisibility(View.VISIBLE);

                tradeHistoryLayout.setVisibility(View.GONE);
                accountSwitchLayout.setVisibility(View.GONE);
                emptyStateLayout.setVisibility(View.GONE);
                emptyStateText.setText(getString(R.string.s8_258));
                return;
            }
            // From here the user is logged in, so the avatar is shown as selected even when the
            // account page is already open.
            imgPersonCircle.setSelected(true);
            optionTradeDefaultAvatar.setSelected(true);

            Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.line_child_content);
            // The account page is not recreated when it is already the visible panel.
            if (fragment instanceof MeFragment) {
                //点击的就是当前选中的,不做任何操作
                Logger.info(logTag4, "点击的就是当前选中的,不做任何操作");
            } else {
                // Leaving analysis mode. The trade panels are hidden and the side panel shows the
                // account page.
                analysisMode = false;
                homePanel.setVisibility(View.GONE);
                rgOptiontrade.clearTabSelection();
                stockInfoLayout.setVisibility(View.GONE);
                accountInfoLayout.setVisibility(View.GONE);
                tradeInfoLayout.setVisibility(View.GONE);
                textOptionTradeRecharge.setVisibility(View.GONE);
                optionTradeEventBus.setViewVisibility(View.GONE);
                lineTradeHistoryRealOrDemo.setVisibility(View.GONE);
                tradeHistoryLayout.setVisibility(View.GONE);
                loginHintLayout.setVisibility(View.VISIBLE);
                emptyStateText.setText(getString(R.string.s8_258));

                childContentLayout.setVisibility(View.VISIBLE);
                lineAccount.setVisibility(View.GONE);
                accountSwitchLayout.setVisibility(View.VISIBLE);
                emptyStateLayout.setVisibility(View.GONE);
                analysisSwitcher.setBuyLayoutVisible(true);

                // The account page replaces whatever panel was in line_child_content. That panel's
                // state is dropped.
                MeFragment meFragment = new MeFragment();
                getSupportFragmentManager().beginTransaction().replace(R.id.line_child_content, meFragment).commit();
                // Both red-badge views report the same click event. Only the no-badge case is
                // tracked separately.
                if (tvRedDefaultAvater.getVisibility() == View.VISIBLE) {
                    EventTracker.track(context4, "home_red_number_click");
                } else if (redDefaultAvater.getVisibility() == View.VISIBLE) {
                    EventTracker.track(context4, "home_red_number_click");
                } else {
                    EventTracker.track(context4, "home_red_no_click");
                }
            }
            // The real-account hint animation is dismissed by any avatar tap that reaches this
            // point.
            if (fingerClickAnimationRealAccount.getVisibility() == View.VISIBLE) {
                fingerClickAnimationRealAccount.setVisibility(View.GONE);
                EventTracker.track(context4, "real_hand_click");
            }

            // This hides the home panel even when the account page was already open and the branch
            // above did nothing.
            homePanel.setVisibility(View.GONE);
        } else if (id == R.id.line_optiontrade_showmore_product || id == R.id.img_current_product || id == R.id.text_current_proname) {
            Logger.info(logTag4, "OptionTradeChildFrag");
            EventTracker.track(context4, "menu_trade");
            if (id == R.id.line_optiontrade_showmore_product) {
                EventTracker.track(context4, "qk_symbol_left_click");
            } else {
                EventTracker.track(context4, "qk_symbol_click");
            }

            // The product list works as a toggle. A hidden side panel opens with the list. An open
            // list first closes its search and is only removed on the next tap. Any other panel is
            // replaced by the list.
            if (childContentLayout.getVisibility() == View.GONE) {
                childContentLayout.setVisibility(View.VISIBLE);
                ProductListFragment productFragment=new ProductListFragment();
                getSupportFragmentManager().beginTransaction().replace(R.id.line_child_content, productFragment).commit();
                EventTracker.track(context4, "quick_symbol_icon_click");
            } else {
                Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.line_child_content);
                if (fragment instanceof ProductListFragment) {
                    ProductListFragment fragment1 = (ProductListFragment) fragment;
                    if (fragment1.searchFocused) {
                        //搜索状态,先关闭搜索
                        fragment1.hideKeyboard();
                    } else {
                        getSupportFragmentManager().beginTransaction().remove(fragment).commit();
                    }
                } else {
                    // Replacing the hold list here flips its arrow back to pointing down, or hides
                    // it when no orders remain.
                    if (fragment instanceof OptionTradeHoldFragment) {
                        if (optionTradeManager.getContractOrders().size() > 0) {
                            holdArrowIcon.setVisibility(View.VISIBLE);
                            holdArrowIcon.setImageResource(R.mipmap.ic_option_hold_num_arrow_down);//箭头向下
                        } else {
                            holdArrowIcon.setVisibility(View.GONE);
                        }
                    }
                    ProductListFragment productFragment=new ProductListFragment();
                    getSupportFragmentManager().beginTransaction().replace(R.id.line_child_content, productFragment).commit();
                }
            }
        } else if (id == R.id.text_current_proordernum || id == R.id.image_arrow) {
            EventTracker.track(context4, "list_hold_position_quick_mode_trade");
            EventTracker.track(context4, "qk_hold_click");
            // The hold list only opens when there is at least one contract order. The arrow points
            // up while the list is open, down while it is closed, and is hidden with no orders.
            if (childContentLayout.getVisibility() == View.GONE) {
                if (optionTradeManager.getContractOrders().size() > 0) {
                    OptionTradeHoldFragment fragment = OptionTradeHoldFragment.newInstance(currentHoldData);
                    getSupportFragmentManager().beginTransaction().replace(R.id.line_child_content, fragment).commit();
                    childContentLayout.setVisibility(View.VISIBLE);
                    holdArrowIcon.setVisibility(View.VISIBLE);
                    holdArrowIcon.setImageResource(R.mipmap.ic_option_hold_num_arrow_up);//箭头向上
                } else {
                    holdArrowIcon.setVisibility(View.GONE);
                }
            } else {
                Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.line_child_content);
                // A second tap on the hold control closes the open hold list.
                if (fragment instanceof OptionTradeHoldFragment) {
                    holdArrowIcon.setVisibility(View.VISIBLE);
                    holdArrowIcon.setImageResource(R.mipmap.ic_option_hold_num_arrow_down);//箭头向下
                    getSupportFragmentManager().beginTransaction().remove(fragment).commit();
                } else {
                    if (optionTradeManager.getContractOrders().size() > 0) {
                        holdArrowIcon.setVisibility(View.VISIBLE);
                        holdArrowIcon.setImageResource(R.mipmap.ic_option_hold_num_arrow_up);//箭头向上
                        OptionTradeHoldFragment fragment1 = OptionTradeHoldFragment.newInstance(currentHoldData);
                        getSupportFragmentManager().beginTransaction().replace(R.id.line_child_content, fragment1).commit();
                    } else {
                        holdArrowIcon.setVisibility(View.GONE);
                    }
                }
            }
        } else if (id == R.id.img_orderamount_add) {
            // The plus and minus buttons both go through changeOrderAmount, which gets the
            // direction as a flag.
            changeOrderAmount(true);
        } else if (id == R.id.img_orderamount_reduce) {
            changeOrderAmount(false);
        } else if (id == R.id.line_option_selectamount) {
            EventTracker.track(context4, "quick_invest_click");
            // The amount popup and the stop-profit/stop-loss popup never stay open together.
            // Opening or closing amounts always hides the other one first.
            spslPopup.setVisibility(View.GONE);

            if (amountPopup.getVisibility() == View.VISIBLE) {
                amountPopup.setVisibility(View.GONE);
                // During guide step 6, closing the amount popup opens the stop-profit/stop-loss
                // popup with the current selection and moves the guide on.
                if (OptionTradeGuideUtil.currentStep == 6) {
                    if (tradeProduct != null) {
                        //如果页面有止盈止损页面，刷新数据
                        spslPopup.setView_spilt_anchor(anchorView, creditMode, accountType);
                        spslPopup.setVisibility(View.VISIBLE);
                        spslPopup.setDataListAndSelectIndex(
                                tradeProduct.getStopProfitLevelModels(), tradeProduct.getStopLossLevelModels(), stopProfitIndex, stopLossIndex,
                                NumberUtils.parseDoubleSafe(selectedAmount), tradeProduct.getFeeRate(),
                                tradeProduct.getStopProfitPoint(), tradeProduct.getStopLossPoint(),
                                spslLayout.getVisibility() == View.VISIBLE);
                    }
                    // Without a trade config the guide overlay is skipped. The popup above still
                    // opens.
                    if (tradeConfig != null)
                        OptionTradeGuideUtil.showGuideAfterAmount(this, (ViewGroup) findViewById(R.id.rel_optiontrade_guide), tradeConfig.isWhitelistUser(), creditMode, accountType);
                }
            } else {
                EventTracker.track(context4, "invest_float_show");
                // The popup only opens for a product with at least one amount. Otherwise the tap
                // only sends the tracking event.
                if (tradeProduct != null && tradeProduct.getAmounts() != null && tradeProduct.getAmounts().size() > 0) {
                    amountPopup.setVisibility(View.VISIBLE);
                    String amount = "";
                    // Picks the amount the popup treats as the lower lock. In credit mode only the
                    // real account, accountType 0, gets one, and the coupon box decides between
                    // the credit lock and the real lock. Outside credit mode, accountType 9 uses
                    // the credit lock and 0 the real lock. Every other type keeps the empty
                    // string.
                    if (creditMode) {
                        if (accountType == 0) {
                            if (cbUseCoupon.isChecked()) {
                                amount = creditLockAmount;
                                EventTracker.track(context4, "qk_credit_lock_show");
                            } else {
                                amount = lowAmountLimit;
                                EventTracker.track(context4, "qk_real_lock_show");
                            }
                        }
                    } else {
                        if (accountType == 9) {
                            amount = creditLockAmount;
                        } else if (accountType == 0) { //真实账户
                            amount = lowAmountLimit;
                        }
                    }
                    amountPopup.setAmountListAndSelectIndex(accountType, creditMode, tradeProduct.getAmounts(), NumberUtils.parseDoubleSafe(amount), currentPosition, this, tradeProduct.getEwalletAmounts(), OptionTradeGuideUtil.currentStep == 6, cbUseCoupon.isChecked());
                }
            }
        } else if (id == R.id.line_center_top) {
            // Tapping the top center closes the hold list or the product list. An open product
            // search is closed first. Other panels stay.
            Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.line_child_content);
            if (fragment != null) {
                if (fragment instanceof OptionTradeHoldFragment) {
                    holdArrowIcon.setVisibility(View.VISIBLE);
                    holdArrowIcon.setImageResource(R.mipmap.ic_option_hold_num_arrow_down);//箭头向下
                    getSupportFragmentManager().beginTransaction().remove(fragment).commit();
                } else if (fragment instanceof ProductListFragment) {
                    ProductListFragment fragment1 = (ProductListFragment) fragment;
                    if (fragment1.searchFocused) {
                        //搜索状态,先关闭搜索
                        fragment1.hideKeyboard();
                    } else {
                        getSupportFragmentManager().beginTransaction().remove(fragment).commit();
                    }
                }
            }
        } else if (id == R.id.line_spsl_showhide) {
            // Toggles the stop-profit/stop-loss lines on the chart and the arrow icon together.
            // The chart is only updated when the chart fragment is present.
            if (isFirstPageVisible) {
                spslArrowIcon.setImageResource(R.mipmap.optiontrade_spsl_hide);
                isFirstPageVisible = false;
            } else {
                spslArrowIcon.setImageResource(R.mipmap.optiontrade_spsl_show);
                isFirstPageVisible = true;
            }
            Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.frag_chart_container);
            if (fragment instanceof OptionTradeChartFragment) {
                ((OptionTradeChartFragment) fragment).setShowSPSLLine(isFirstPageVisible);
            }
        } else if (id == R.id.text_amout_gtbalance) {
            //跳转到添加模拟金额页面
            if (accountType == 2) {
                AddSimulationAmountAct.start(this);
            }
        } else if (id == R.id.ll_option_stop_profit_or_loss_tip) {
            spslTipView.performClick();
        } else if (id == R.id.ll_top_title_show_act) {
            // The account check is called with false while the leverage panel is attached, and
            // with true otherwise.
            Fragment fragment = getSupportFragmentManager().findFragmentByTag("leverage");
            if (fragment != null) {
                checkHomeAccount(false);
            } else {
                checkHomeAccount(true);
            }
        } else if (id == R.id.tv_stop_loss_or_profit_another) {
            spslTipView.performClick();
        } else if (id == R.id.ll_credit_stop_loss_or_profit) {
            spslTipView.performClick();
        } else if (id == R.id.ll_stop_loss_or_profit) {
            amountPopup.setVisibility(View.GONE);
            spslHintView.setVisibility(View.GONE);
            UserInfo userInfo = UserDao.getInstance().getCurrentUser();
            // For whitelisted users the stop-profit/stop-loss tip is hidden for good, keyed by
            // user id, once the control is tapped.
            if (tradeConfig != null && tradeConfig.isWhitelistUser() && userInfo != null)
                SpUtils.putBoolean(this, "option_stop_profit_or_loss_tip_hide" + userInfo.getUserId(), true);

            // With no product there is nothing to fill the popup with. The amount popup and the
            // hint are still hidden.
            if (tradeProduct == null) return;

            if (spslPopup.getVisibility() == View.VISIBLE) {
                spslPopup.setVisibility(View.GONE);
                // Closing the popup during guide step 7 moves the guide to its next step.
                if (OptionTradeGuideUtil.currentStep == 7)
                    OptionTradeGuideUtil.showGuideAfterSpsl(this, (ViewGroup) findViewById(R.id.rel_optiontrade_guide));
            } else {
                if (tradeProduct.getStopProfitLevelModels() != null) {
                    if (tradeProduct.getStopProfitLevelModels().size() > 1)
                        EventTracker.track(this, "quick_tpsl_icon_click");
                    else
                        EventTracker.track(this, "quick_tpsl_click");
                }
                //如果页面有止盈止损页面，刷新数据
                spslPopup.setView_spilt_anchor(anchorView, creditMode, accountType);
                spslPopup.setVisibility(View.VISIBLE);
                // The popup is refilled on every open, so it reflects the current product, amount
                // and selected levels.
                spslPopup.setDataListAndSelectIndex(
                        tradeProduct.getStopProfitLevelModels(), tradeProduct.getStopLossLevelModels(), stopProfitIndex, stopLossIndex,
                        NumberUtils.parseDoubleSafe(selectedAmount), tradeProduct.getFeeRate(),
                        tradeProduct.getStopProfitPoint(), tradeProduct.getStopLossPoint(),
                        spslLayout.getVisibility() == View.VISIBLE);
            }
        } else if (id == R.id.tv_suspend_to_truth) {
            // The selected product's type and contract are remembered before switching accounts,
            // so the same product can be reopened on the real account.
            currency = optionTradeManager.selectedProduct.getProductType();
            currentContractCode = optionTradeManager.selectedProduct.getContract();
            checkHomeAccount(false);
            EventTracker.track(this, "quick_suspension_trade_click");
        } else if (id == R.id.text_optiontrade_recharge) {
            //跳转到充值页面
            RechargeEntryProtocols item = lossBackFlowObj;
            // When either entry protocol names the recharge tab, deposit opens in-page through
            // event 21 with rechargeSource set. Otherwise CashInNewAct is started with the
            // matching source.
            if (item != null && (item.getRechargeEntryProtocol1().contains("rechargeTab") || lossBackFlowObj.getRechargeEntryProtocol2().contains("rechargeTab"))) {
                // The leverage checkbox decides which deposit source is recorded, on both paths.
                if (leverageCheckBox.isChecked()) {
                    EventTracker.track(context4, "deposit_leverage");
                    rechargeSource = CashInNewAct.SOURCE_LEVERAGE_DEPOSIT;
                } else {
                    EventTracker.track(context4, "qk_real_tab_deposit");
                    rechargeSource = CashInNewAct.SOURCE_QUICK_DEPOSIT;
                }
                OptionTradeEvent2 event = new OptionTradeEvent2(21);
                EventBus.getDefault().post(event);
            } else {
                if (leverageCheckBox.isChecked()) {
                    EventTracker.track(context4, "deposit_leverage");
                    //充值页面
                    CashInNewAct.start(this, CashInNewAct.SOURCE_LEVERAGE_DEPOSIT);
                } else {
                    EventTracker.track(context4, "qk_real_tab_deposit");
                    //充值页面
                    CashInNewAct.start(this, CashInNewAct.SOURCE_QUICK_DEPOSIT);
                }
            }
            // A deposit tap also dismisses the real-account hint animation.
            if (fingerClickAnimationRealAccount.getVisibility() == View.VISIBLE) {
                fingerClickAnimationRealAccount.setVisibility(View.GONE);
                EventTracker.track(context4, "real_hand_click");
            }
        } else if (id == R.id.text_optiontrade_add) {
            // Taps within 1500 ms of the last accepted click are ignored, so the top-up page is
            // not opened twice.
            if (ClickDebouncer.canClick(1500L)) {
                //跳转到添加模拟金额页面
                AddSimulationAmountAct.start(this);
                EventTracker.track(context4, "qk_demo_tab_topup");
            }
        } else if (id == R.id.tv_insufficient_balance_trade) {
            // Same target as the other real-account shortcuts: the home account check when the
            // home account is selected, otherwise a switch to the real account.
            if (homeAccountSelected) {
                checkHomeAccount(false);
            } else {
                switchAccountType(0);
            }
            EventTracker.track(MyApplication.appContext, "qk_credit_open_real_click");
            EventTracker.track(this, "qk_ewallet_fund_real_click");
        } else if (id == R.id.tv_insufficient_balance_buy_card) {
            EwalletJumpInfo info = optionTradeEventBus.ewalletJumpInfo;
            // The e-wallet is only requested when jump info exists and its status is not 1. After
            // the request the user is moved to the real account as in the branch above.
            if (info != null && info.getEwalletStatus().intValue() != 1) {
                optionTradeEventBus.requestEwallet(new EwalletRequest().setCashInSource("credit_earn_deposit4").setNGetEwalletCallBack(new Handler.Callback() {
                    @Override
                    public boolean handleMessage(@NonNull Message message) {
                        if (homeAccountSelected) {
                            checkHomeAccount(false);
                        } else {
                            switchAccountType(0);
                        }
                        return false;
                    }
                }));
                EventTracker.track(MyApplication.appContext, "qk_credit_open_earn_click");
            }
            // This event is sent on every tap, even when no e-wallet request is made.
            EventTracker.track(this, "qk_ewallet_fund_buy_click");
        } else if (id == R.id.tv_e_wallet_top_claimed) {
            VipCardViewModel vipCardViewModel1 = vipCardViewModel;
            if (vipCardViewModel1 != null) {
                vipCardViewModel1.receiveAll();
                EventTracker.track(this, "qk_ewallet_unclaim_click");
            }
        } else if (id == R.id.tv_e_wallet_top_tips_yellow) {
            //黄色tips去掉就不show了
            creditEnabled = false;
            // Both e-wallet tip flags are cleared together with hiding the tip and its close
            // button.
            eWalletTipsDismissed = false;
            eWalletTipView.setVisibility(View.GONE);
            eWalletTipCloseView.setVisibility(View.GONE);
        } else if (id == R.id.ll_simulation_account) { //模拟账号
            switchAccountType(2);
            EventTracker.track(context4, "qk_demo_tab_show");
        } else if (id == R.id.ll_e_wallet_account) { //钱包账号
            switchAccountType(9);
            EventTracker.track(context4, "qk_ewallet_tab_show");
        } else if (id == R.id.ll_truth_account) { //真实账号
            switchAccountType(0);
            // The real-account hint animation is only dismissed here once the deposit badge is
            // dismissed.
            if (fingerClickAnimationRealAccount.getVisibility() == View.VISIBLE && depositBadgeDismissed) {
                fingerClickAnimationRealAccount.setVisibility(View.GONE);
                EventTracker.track(context4, "real_hand_click");
            }
            EventTracker.track(context4, "qk_real_tab_show");
        } else if (id == R.id.iv_e_wallet_account_tips) {
            String tradeTips = context4.getString(R.string.s10_46);
            String tradeTipsSymbol = ApiUrlConfig.bonusBalanceUrl;
            // LinkedHashMap keeps parameter insertion order. Here it starts empty, so only the
            // common parameters end up in the URL.
            HashMap<String, String> requestParams = new LinkedHashMap<>();
            String url = UrlUtils.buildUrl(tradeTipsSymbol, ApiRequestHelper.addCommonParams(this, requestParams));
            LeverageRuleFragment.toggleRuleFragment(this, url, tradeTips);
            EventTracker.track(context4, "qk_ewallet_tab_qa");
        } else if (id == R.id.tv_unuse_credit) {
            //未使用的弹窗点击事件
            if (tradeProduct != null) {
                String tradeTips = context4.getString(R.string.s6_158);
                String tradeTipsSymbol = ApiUrlConfig.bonusBalanceQuickUrl;
                HashMap<String, String> requestParams = new LinkedHashMap<>();
                // The quick-mode rule page is opened for the current product's contract. Without a
                // product the tap does nothing.
                requestParams.put("contractCode", tradeProduct.getContract());
                String url = UrlUtils.buildUrl(tradeTipsSymbol, ApiRequestHelper.addCommonParams(this, requestParams));
                LeverageRuleFragment.toggleRuleFragment(this, url, tradeTips);
                EventTracker.track(context4, "qk_open_credit_itd_click");
            }
        } else if (id == R.id.line_option_balance_coupon) {
            //优惠券控制
            if (cbUseCoupon.getVisibility() == View.VISIBLE && tvCanNotCheckCouponText.getVisibility() == View.GONE) {
                cbUseCoupon.setChecked(!cbUseCoupon.isChecked()); //点击内容也可以切换CheckBox状态
                EventTracker.track(context4, "qk_real_tab_credit_on");
                EventTracker.track(context4, "qk_real_tab_credit_off_click");
            } else {
                cbUseCoupon.setChecked(false);
                EventTracker.track(context4, "qk_real_tab_credit_off");
                EventTracker.track(context4, "qk_real_tab_credit_on_click");
            }
        } else if (id == R.id.ll_lock_simulation) {
            // Posts an AmountEvent with an empty amount and type 2. The tracking event depends on
            // which tab is checked.
            EventBus.getDefault().post(new AmountEvent("", 2));
            if (isHomeTabChecked()) {
                EventTracker.track(context4, "qk_demo_lock_click");
            } else {
                EventTracker.track(context4, "lv_demo_lock_click");
            }
        } else if (id == R.id.finger_click_animation_real_account) {
            // Once the deposit badge is dismissed, the hint only switches to the real account.
            // Before that, on the real account it acts as the deposit button, and on any other
            // account it switches to real.
            if (depositBadgeDismissed) {
                fingerClickAnimationRealAccount.setVisibility(View.GONE);
                EventTracker.track(context4, "real_hand_click");
                switchAccountType(0);
            } else {
                if (accountType == 0) {
                    //充值
                    textOptionTradeRecharge.performClick();
                    EventTracker.track(context4, "real_deposit_hand_click");
                } else {
                    switchAccountType(0);
                }
            }
        } else if (id == R.id.tv_all_receive) {
            EventBus.getDefault().post(new SessionEvent());
        } else if (id == R.id.iv_cashin_tab_help) {
            EChatOnlineHelper.getInstance().openWebHelp(this);
            EventTracker.track(context4, "customer_service_deposit_tab");
            BuriedPointReporter.reportFirstEnterGift(3);
        } else if (id == R.id.tv_financial_security || id == R.id.tv_financial_security_cashin) {
            Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.fl_leverage_right_content_2);
            // The security page in the right-hand container works as a toggle. A second tap
            // removes it, and only opening it is tracked.
            if (fragment != null && fragment instanceof WebViewFragment) {
                getSupportFragmentManager().beginTransaction().remove(fragment).commit();
            } else {
                Bundle bundles = new Bundle();
                bundles.putString("url", ApiUrlConfig.securityUrl);
                WebViewFragment webViewFragment = WebViewFragment.newInstance(bundles);
                getSupportFragmentManager().beginTransaction().replace(R.id.fl_leverage_right_content_2, webViewFragment).commit();
                if (id == R.id.tv_financial_security) {//财务安全
                    EventTracker.track(context4, "asset_safe_click_home");
                } else {
                    EventTracker.track(context4, "asset_safe_click_deposit_tab");
                }
            }
        }
    }
}
