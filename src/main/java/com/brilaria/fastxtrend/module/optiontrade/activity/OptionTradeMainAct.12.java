package com.brilaria.fastxtrend.module.optiontrade.activity;

import android.annotation.SuppressLint;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import com.brilaria.fastxtrend.app.MyApplication;
import com.brilaria.fastxtrend.base.BaseActivity;
import com.brilaria.fastxtrend.base.BaseFragment;
import com.brilaria.fastxtrend.dao.UserDao;
import com.brilaria.fastxtrend.entity.trade.TradeProduct;
import com.brilaria.fastxtrend.module.funds.util.NoviceProcessUtils;
import com.brilaria.fastxtrend.module.optiontrade.entity.TradeConfig;
import com.brilaria.fastxtrend.module.optiontrade.event.LeverageHoldEvent;
import com.brilaria.fastxtrend.module.optiontrade.fragment.LeverageTradeFragment;
import com.brilaria.fastxtrend.module.optiontrade.utils.OptionTradeGuide;
import com.brilaria.fastxtrend.module.optiontrade.utils.OptionTradeGuideUtil;
import com.brilaria.fastxtrend.module.optiontrade.view.RechargeActivityListView;
import com.brilaria.fastxtrend.module.optiontrade.viewmodel.OptionTradeViewModel4;
import com.brilaria.fastxtrend.tools.EventTracker;
import com.brilaria.fastxtrend.tools.NumberUtils;
import com.brilaria.fastxtrend.tools.StringUtils;
import com.brilaria.fastxtrend.tools.glideutil.WeakHandler;
import com.brilaria.trade211.R;
import de.greenrobot.event.EventBus;
import listener.TradeTypeListener;
import prefs.SpUtils;
import logging.Logger;

@SuppressLint("StringFormatInvalid")
public class OptionTradeMainAct extends OptionTradeMainEChatAct implements TradeTypeListener {

    /**
     * Static and bound to the main looper, so every instance shares the same message queue.
     * onGuideSkipped clears guide messages from it.
     */
    public static WeakHandler mainHandler = new WeakHandler(Looper.getMainLooper());

    String logTag4 = OptionTradeMainAct.class.getSimpleName();
    public OptionTradeViewModel4 tradeViewModel;

    /* 当前选中信用额 */
    public String creditAmount = "0";
    /*  上一次信用额数字  */
    public String lastCreditAmount = "0";

    boolean guideDismissed = false;

    public TradeProduct tradeProduct;
    public TradeConfig account;
    public boolean creditEnabled;

    String selectedAmount;

    int stopProfitIndex = -1, stopLossIndex = -1;


    /*  切换图表Fragment  */
    public void replaceChartFragment(final BaseFragment chartFragment) {

        // No transaction is attempted once the activity is finishing or destroyed.
        if (isFinishing() || isDestroyed()) {
            return;
        }

        // A null fragment is ignored and the current chart is kept.
        if (chartFragment == null) {
            return;
        }

        FragmentTransaction mChartFragmentTransaction = getSupportFragmentManager().r();
        mChartFragmentTransaction.C(R.id.frag_chart_container, chartFragment);
        mChartFragmentTransaction.r();

        if (indexAdapter != null) {
            indexAdapter.refresh();
        }

        ConstraintLayout constraintLayout = findViewById(R.id.ll_loss_gift_pack);
        RechargeActivityListView rechargeActivityListView = findViewById(R.id.view_recharge_activity_list);
        // Only one view is re-anchored. When both are visible, the loss gift pack takes precedence
        // over the recharge list.
        if (constraintLayout != null && constraintLayout.getVisibility() == View.VISIBLE) {
            ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) constraintLayout.getLayoutParams();
            lp.i = ConstraintLayout.LayoutParams.PARENT_ID;
            lp.l = -1;
            constraintLayout.setLayoutParams(lp);
        } else if (rechargeActivityListView != null && rechargeActivityListView.getVisibility() == View.VISIBLE) {
            ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) rechargeActivityListView.getLayoutParams();
            lp.i = ConstraintLayout.LayoutParams.PARENT_ID;
            lp.l = -1;
            rechargeActivityListView.setLayoutParams(lp);
        }

    }

    /**
     * 显示操作引导
     */
    public void showTradeGuide() {


        // The guide runs only when quick mode is available and the home tab is checked.
        if (!isHideQuickMode) {
            if (isHomeTabChecked()) {
                setQuickPageChecked(true);
                // Without a config, or with getAllClose() equal to 1, no guide step is shown.
                // Instead the state is reset and currentStep is set to -1, which marks the quick
                // guide as inactive for onGuideSkipped.
                if (tradeConfig != null && tradeConfig.getAllClose() != 1) {
                    // B8/B9 users get the newest first step. All other users get the standard one.
                    if (NoviceProcessUtils.isB8OrB9Type()) {
                        OptionTradeGuideUtil.showNewestStep1(this, findViewById(R.id.rel_optiontrade_guide), findViewById(R.id.line_optiontrade_showmore_product));
                    } else {
                        OptionTradeGuideUtil.showStep1(this, findViewById(R.id.rel_optiontrade_guide), findViewById(R.id.line_optiontrade_showmore_product));
                    }
                } else {
                    guideDismissed = false;
                    tradeViewModel.loadSimulationState();
                    OptionTradeGuideUtil.currentStep = -1;
                }
            }
        }
    }

    /**
     * 切换账户类型
     */
    public void switchAccountType(int currentPosition) {

        // Stays true unless the resolved type equals the requested one. Only while it is true, and
        // tradeProduct is set, are products reloaded, so reselecting the current account skips the
        // reload.
        boolean isOpen = true;

        if (isHomeTabChecked()) {//首页page1
            if (isSimulationHidden) {
                rlSimulationAccount.setVisibility(View.GONE);
            } else {
                rlSimulationAccount.setVisibility(View.VISIBLE);
            }

            if (isEWalletHidden) {
                llEWalletAccount.setVisibility(View.GONE);
                // Only the parameter is remapped. A credit request then resolves to the real
                // account through the branches below.
                if (currentPosition == 9) {//e钱包隐藏时，信用账户切换到真账户
                    currentPosition = 0;
                }
            } else {
                if (isCreditHidden) {//没有信用账户权益
                    llEWalletAccount.setVisibility(View.GONE);
                } else {
                    llEWalletAccount.setVisibility(View.VISIBLE);
                }

            }

            if (isHideQuickMode) {
                llTruthAccount.setVisibility(View.GONE);//如果隐藏了快捷交易模式，那就隐藏切换快捷交易的控件
                rlSimulationAccount.setVisibility(View.GONE);//如果隐藏了快捷交易模式，那就隐藏切换快捷交易的控件
            } else {
                llTruthAccount.setVisibility(View.VISIBLE);
                EventTracker.track(MyApplication.appContext, "qk_credit_show");
            }

            // accountType here is still the previous selection. Each branch works out the new
            // value from it, the hidden flags and currentPosition, with 0 real, 2 simulation and 9
            // credit.
            if (accountType == 0) {//首页page1账户类型-真账户
                if (isHideQuickMode) {//没有快捷交易模式权益
                    if (isEWalletHidden) {
                        setQuickModeVisible(isHideQuickMode);
                    } else {
                        if (isCreditHidden) {
                            setQuickModeVisible(isHideQuickMode);
                            if (isDemoHidden) {
                                rlSimulationAccount.setVisibility(View.GONE);
                            } else {
                                rlSimulationAccount.setVisibility(View.VISIBLE);
                            }
                        } else {
                            // With no quick mode but credit available, the real account is
                            // replaced by credit and its row is hidden, whatever currentPosition
                            // asked for.
                            accountType = 9;
                            llTruthAccount.setVisibility(View.GONE);
                        }
                    }
                } else if (accountType != currentPosition) {
                    accountType = currentPosition;
                } else {
                    isOpen = false;
                    EventTracker.track(MyApplication.appContext, "qk_credit_real_show");
                }

                if (isEWalletHidden) {
                    demoTip.setVisibility(View.VISIBLE);
                    if (creditEnabled) {
                        vipEntryView.setVisibility(View.VISIBLE);
                    }
                }
            } else if (accountType == 9) {//首页page1账户类型-信用账户
                // Credit cannot stay selected once the e-wallet is hidden, so it falls back to
                // real.
                if (isEWalletHidden) {
                    accountType = 0;
                } else {
                    if (isCreditHidden) {
                        if (isHideQuickMode) {
                            setQuickModeVisible(isHideQuickMode);
                        } else {
                            accountType = 0;
                        }
                    } else {

                        if (accountType != currentPosition) {
                            accountType = currentPosition;
                        } else {
                            isOpen = false;
                            EventTracker.track(MyApplication.appContext, "qk_credit_credit_show");
                        }
                    }
                }
            } else if (accountType == 2) {//首页page1账户类型-模拟账户
                if (isHideQuickMode) {//没有快捷交易模式权益
                    if (isEWalletHidden) {
                        setQuickModeVisible(isHideQuickMode);
                    } else {
                        if (isCreditHidden) {
                            setQuickModeVisible(isHideQuickMode);
                        } else {
                            accountType = 9;
                        }
                    }
                } else {
                    if (isSimulationHidden) {//没有模拟账户权益
                        accountType = 0;
                    } else {
                        if (accountType != currentPosition) {
                            // A move to simulation is accepted only when the account's simulation
                            // status is 2. A null account or any other status lands on the real
                            // account instead.
                            if (account != null && account.getSimulationStatus() == 2) {
                                accountType = currentPosition;
                            } else {
                                accountType = 0;
                            }
                        } else {
                            isOpen = false;
                            EventTracker.track(MyApplication.appContext, "qk_credit_demo_show");
                        }
                    }
                }
                if (isEWalletHidden) {
                    if (creditEnabled) {
                        vipEntryView.setVisibility(View.GONE);
                    }
                }
            }


// 账户类型字体颜色
            int mCurrentProOrderNumColor = getResources().getColor(R.color.white);
            // The colour follows the resolved type. Any value other than 0, 2 or 9 keeps the white
            // default.
            if (accountType == 0) {
                mCurrentProOrderNumColor = getResources().getColor(R.color.color_00be7c);
            } else if (accountType == 2) {
                mCurrentProOrderNumColor = getResources().getColor(R.color.color_F5A623);
            } else if (accountType == 9) {
                mCurrentProOrderNumColor = getResources().getColor(R.color.white);
            }
            textCurrentProOrderNum.setTextColor(mCurrentProOrderNumColor);

        } else if (ewalletTab.isChecked()) {

            // This sets the real account first, but the currentPosition handling below can still
            // change accountType afterwards.
            if (isDemoHidden) {//隐藏模拟账户时，切换到真账户
                accountType = 0;
                rlSimulationAccount.setVisibility(View.GONE);
            } else {
                rlSimulationAccount.setVisibility(View.VISIBLE);
            }

            if (isEWalletHidden) {
                llEWalletAccount.setVisibility(View.GONE);
            } else {
                if (isTruthAccountHidden) {
                    llEWalletAccount.setVisibility(View.GONE);
                } else {
                    llEWalletAccount.setVisibility(View.VISIBLE);
                    EventTracker.track(this, "lv_credit_show");
                }
            }

            llTruthAccount.setVisibility(View.VISIBLE);//杠杆交易，永远显示真账户

            // The simulation request uses the same status-2 rule as on the home tab.
            if (currentPosition == 2) {//切换到模拟账户
                if (account != null && account.getSimulationStatus() == 2) {
                    accountType = currentPosition;
                } else {
                    accountType = 0;
                }
            } else {

                if (accountType == currentPosition) {
                    isOpen = false;
                } else {
                    accountType = currentPosition;
                }

            }

            // Here the default is the simulation colour, not white, for types outside 0, 2 and 9.
            int tvTruthAccountColor = getResources().getColor(R.color.color_F5A623);
            if (accountType == 0) {
                tvTruthAccountColor = getResources().getColor(R.color.color_00be7c);
                EventTracker.track(this, "lv_credit_real_show");
            } else if (accountType == 2) {
                tvTruthAccountColor = getResources().getColor(R.color.color_F5A623);
                EventTracker.track(this, "lv_credit_demo_show");
            } else if (accountType == 9) {
                tvTruthAccountColor = getResources().getColor(R.color.white);
                EventTracker.track(this, "lv_credit_credit_show");
            }
            textLeverageHoldNum.setTextColor(tvTruthAccountColor);
        } else {
            if (accountType == currentPosition) {
                isOpen = false;
            } else {
                accountType = currentPosition;
            }
        }

        // The hold event carries the resolved type and is built only while the e-wallet tab is
        // checked. For credit, the e-wallet must also be shown.
        if (accountType == 2) {
            EventTracker.track(this, "demo_trade");
            if (ewalletTab.isChecked()) {
                LeverageHoldEvent leverageHoldEvent = new LeverageHoldEvent(true, null);
                leverageHoldEvent.setUserType(accountType);
                EventBus.e().n(leverageHoldEvent);
            }
        } else if (accountType == 9) {
            if (!isEWalletHidden) {
                if (ewalletTab.isChecked()) {
                    LeverageHoldEvent leverageHoldEvent = new LeverageHoldEvent(true, null);
                    leverageHoldEvent.setUserType(accountType);
                    EventBus.e().n(leverageHoldEvent);
                }
            }
            EventTracker.track(this, "qk_ewallet_page_show");
        } else {
            if (ewalletTab.isChecked()) {
                LeverageHoldEvent leverageHoldEvent = new LeverageHoldEvent(true, null);
                leverageHoldEvent.setUserType(accountType);
                EventBus.e().n(leverageHoldEvent);
            }
            EventTracker.track(this, "real_account_trade");
        }

        // The banner is hidden on every switch, whatever the account.
        tradeBanner.setVisibility(View.GONE);

        // Row highlights, buttons and the credit prompt update only for a logged-in user.
        // Logged-out users keep whatever state the rows already had.
        if (UserDao.isLoggedIn()) {
            if (accountType == 9) {//信用账户

                textOptionTradeRecharge.setVisibility(View.GONE);
                textOptionTradeAdd.setVisibility(View.GONE);

                rlSimulationAccount.setBackgroundResource(R.color.color_12192E);
                llEWalletAccount.setBackgroundResource(R.color.color_25304F);
                llTruthAccount.setBackgroundResource(R.color.color_12192E);

                ivSimulationAccountSelect.setVisibility(View.GONE);
                ivEWalletAccountSelect.setVisibility(View.VISIBLE);
                ivTruthAccountSelect.setVisibility(View.GONE);

                tvSimulationAccountText.setTextColor(getResources().getColor(R.color.color_6D778B));
                tvEWalletAccountText.setTextColor(getResources().getColor(R.color.white));
                tvTruthAccountText.setTextColor(getResources().getColor(R.color.color_6D778B));

                textOptionTradeAdd.setVisibility(View.GONE);
                optionTradeEventBus.q(0);
                textOptionTradeRecharge.setVisibility(View.GONE);

                if (!isEWalletHidden) {
                    if (StringUtils.isBlank(creditPromptView.getText().toString())) {
                        creditPromptView.setVisibility(View.GONE);
                    } else {
                        // The prompt shows only when its text is non-blank and the amount is above
                        // zero and differs from the last one. For example, "500" against "0" shows
                        // it, and "500" against "500" hides it.
                        if (NumberUtils.parseDoubleSafe(creditAmount) > 0 && !creditAmount.equals(lastCreditAmount)) {
                            creditPromptView.setVisibility(View.VISIBLE);
                            EventTracker.track(this, "qk_open_credit_itd_show");
                        } else {
                            creditPromptView.setVisibility(View.GONE);
                        }
                    }
                }

            } else if (accountType == 2) {//模拟账户

                rlSimulationAccount.setBackgroundResource(R.color.color_25304F);
                llEWalletAccount.setBackgroundResource(R.color.color_12192E);
                llTruthAccount.setBackgroundResource(R.color.color_12192E);

                ivEWalletAccountSelect.setVisibility(View.GONE);
                ivSimulationAccountSelect.setVisibility(View.VISIBLE);
                ivTruthAccountSelect.setVisibility(View.GONE);

                tvSimulationAccountText.setTextColor(getResources().getColor(R.color.white));
                tvEWalletAccountText.setTextColor(getResources().getColor(R.color.color_6D778B));
                tvTruthAccountText.setTextColor(getResources().getColor(R.color.color_6D778B));

                textOptionTradeAdd.setVisibility(View.VISIBLE);
                optionTradeEventBus.q(8);
                textOptionTradeRecharge.setVisibility(View.GONE);

                if (!isEWalletHidden) {
                    creditPromptView.setVisibility(View.GONE);
                }

            } else {//其他账户

                rlSimulationAccount.setBackgroundResource(R.color.color_12192E);
                llEWalletAccount.setBackgroundResource(R.color.color_12192E);
                llTruthAccount.setBackgroundResource(R.color.color_25304F);


                ivEWalletAccountSelect.setVisibility(View.GONE);
                ivSimulationAccountSelect.setVisibility(View.GONE);
                ivTruthAccountSelect.setVisibility(View.VISIBLE);

                tvSimulationAccountText.setTextColor(getResources().getColor(R.color.color_6D778B));
                tvEWalletAccountText.setTextColor(getResources().getColor(R.color.color_6D778B));
                tvTruthAccountText.setTextColor(getResources().getColor(R.color.white));

                textOptionTradeAdd.setVisibility(View.GONE);
                optionTradeEventBus.q(8);
                // Only the real account shows the recharge button. The margin calculation below
                // relies on this.
                textOptionTradeRecharge.setVisibility(View.VISIBLE);

                if (!isEWalletHidden) {
                    creditPromptView.setVisibility(View.GONE);
                }
            }
            // The margin is adjusted only while the e-wallet row is visible. For real, it leaves
            // room for the recharge button: 16dp plus that button's width. The width is 0 until
            // the button has been laid out, which gives 16dp alone.
            if (llEWalletAccount.getVisibility() == View.VISIBLE) {
                ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) marginLevelView.getLayoutParams();
                if (accountType == 0) {
                    layoutParams.setMarginEnd(getResources().getDimensionPixelOffset(R.dimen.margin_16dp) + textOptionTradeRecharge.getWidth());
                    marginLevelView.setLayoutParams(layoutParams);
                } else if (accountType == 9) {
                    layoutParams.setMarginEnd(getResources().getDimensionPixelOffset(R.dimen.margin_16dp));
                    marginLevelView.setLayoutParams(layoutParams);
                } else if (accountType == 2) {
                    layoutParams.setMarginEnd(getResources().getDimensionPixelOffset(R.dimen.margin_6dp));
                    marginLevelView.setLayoutParams(layoutParams);
                }
            }
        }

        // The panel is redrawn with the stored stop indices, which start at -1, and the selected
        // amount parsed as a double.
        if (!isEWalletHidden && stopLevelPanel.getVisibility() == View.VISIBLE) {
            stopLevelPanel.setView_spilt_anchor(stopLevelAnchor, isEWalletHidden, accountType);
            stopLevelPanel.setDataListAndSelectIndex(tradeProduct.getStopProfitLevelModels(), tradeProduct.getStopLossLevelModels(),
                    stopProfitIndex, stopLossIndex, NumberUtils.parseDoubleSafe(selectedAmount), tradeProduct.getFeeRate(),
                    tradeProduct.getStopProfitPoint(), tradeProduct.getStopLossPoint(), stopLevelHint.getVisibility() == View.VISIBLE);
        }
        if (isOpen && tradeProduct != null) {
            tradeViewModel.loadProducts(accountType, tradeProduct.getProductType());
        }

        // Orders are resubmitted with the resolved type on every call, including when isOpen is
        // false.
        submitSellOrder(accountType);
        submitBuyOrder(accountType);

        //每次切换到根据返回的状态，缓存起来
        if (UserDao.isLoggedIn()) {
            // The selection is stored under a key ending in the user id, so each user has a
            // separate value.
            SpUtils.putInt(MyApplication.appContext, "key_home_select_account_type_" + UserDao.getInstance().getCurrentUser().getUserId(), accountType);
        }
    }

    /**
     * 检查主页账户
     * 是否只有信用账户
     */
    public void checkHomeAccount(boolean isEWallet) {
        // The quick page is chosen only when quick mode is available and an e-wallet account was
        // requested. Every other case opens the e-wallet tab.
        if (!isHideQuickMode && isEWallet) {
            setQuickPageChecked(true);
        } else {
            ewalletTab.setChecked(true);
        }
    }

    /**
     * 跳过新手引导
     *
     */
    @Override
    public void onGuideSkipped(int id) {
        super.onGuideSkipped(id);
        // Only the skip control is handled here. Other ids stop after the superclass call.
        if (id == R.id.ll_skip_guide) {
            Logger.d(logTag4, "新手引导跳过!");
            // Pending timeout and step messages are removed so that a skipped guide cannot advance
            // or time out later.
            mainHandler.removeMessages(OptionTradeGuideUtil.MSG_GUIDE_TIMEOUT);
            mainHandler.removeMessages(OptionTradeGuide.guideMessageWhat);
            // The quick-trade guide is checked before the leverage guide, and -1 means that guide
            // is not running. The finger hint appears only for B8/B9 users in the lead special
            // stage.
            if (NoviceProcessUtils.isB8OrB9Type() && NoviceProcessUtils.isLeadSpecialStage() && OptionTradeGuideUtil.currentStep != -1) {
                NoviceProcessUtils.setQuickGuideShown(true);
                // The animation is shown only when this activity type is on top.
                if (BaseActivity.getTopActivity() instanceof OptionTradeMainAct) {
                    ((OptionTradeMainAct) BaseActivity.getTopActivity()).fingerClickAnimation.setVisibility(View.VISIBLE);
                }
            } else if (NoviceProcessUtils.isB8OrB9Type() && NoviceProcessUtils.isLeadSpecialStage() && OptionTradeGuide.currentStep != -1) {
                // 跳过的时候，如果在新手阶段，就显示手指点击动画
                NoviceProcessUtils.setLeverageGuideShown(true);
                Fragment fragmentByTag = getSupportFragmentManager().p0(R.id.line_child_content);
                // The leverage hint appears only if the child container holds a
                // LeverageTradeFragment whose animation view exists.
                if (fragmentByTag instanceof LeverageTradeFragment) {
                    ImageView fingerAnimation = ((LeverageTradeFragment) fragmentByTag).fingerAnimation;
                    if (fingerAnimation != null) {
                        fingerAnimation.setVisibility(View.VISIBLE);
                    }
                }
            }
            // Skip events are keyed by step id. Quick steps 11, 12, 16 and 110 map to quick_1 to
            // quick_4, and leverage steps 11, 12, 13, 14 and 18 map to market_1 to market_5. Any
            // other step logs nothing.
            if (OptionTradeGuideUtil.currentStep != -1) {
                if (OptionTradeGuideUtil.currentStep == 11) {
                    EventTracker.track(this, "quick_1_skip");
                } else if (OptionTradeGuideUtil.currentStep == 12) {
                    EventTracker.track(this, "quick_2_skip");
                } else if (OptionTradeGuideUtil.currentStep == 16) {
                    EventTracker.track(this, "quick_3_skip");
                } else if (OptionTradeGuideUtil.currentStep == 110) {
                    EventTracker.track(this, "quick_4_skip");
                }

            } else if (OptionTradeGuide.currentStep != -1) {
                if (OptionTradeGuide.currentStep == 11) {
                    EventTracker.track(this, "market_1_skip");
                } else if (OptionTradeGuide.currentStep == 12) {
                    EventTracker.track(this, "market_2_skip");
                } else if (OptionTradeGuide.currentStep == 13) {
                    EventTracker.track(this, "market_3_skip");
                } else if (OptionTradeGuide.currentStep == 14) {
                    EventTracker.track(this, "market_4_skip");
                } else if (OptionTradeGuide.currentStep == 18) {
                    EventTracker.track(this, "market_5_skip");
                }
            }
        }
    }


}
