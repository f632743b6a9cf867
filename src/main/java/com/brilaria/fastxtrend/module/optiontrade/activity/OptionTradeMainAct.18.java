package com.brilaria.fastxtrend.module.optiontrade.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Looper;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.p0_2;
import androidx.fragment.app.Fragment;
import callbacks.TradeTypeListener;
import com.brilaria.fastxtrend.app.AppConfig;
import com.brilaria.fastxtrend.app.MyApplication;
import com.brilaria.fastxtrend.dao.UserDao;
import com.brilaria.fastxtrend.entity.trade.LeverageTradeOrder;
import com.brilaria.fastxtrend.entity.trade.LeverageTradeProduct;
import com.brilaria.fastxtrend.module.accountlevel.activity.AccountLevelHelper;
import com.brilaria.fastxtrend.module.accountlevel.entity.AccountLevelIcons;
import com.brilaria.fastxtrend.module.analysis.entity.MenuItem2;
import com.brilaria.fastxtrend.module.bluntshut.activity.BluntShuntActivity;
import com.brilaria.fastxtrend.module.me.activity.LoginActivity;
import com.brilaria.fastxtrend.module.me.entity.MarginAccountInfo;
import com.brilaria.fastxtrend.module.me.entity.UserAccountInfo;
import com.brilaria.fastxtrend.module.optiontrade.beautychart.frag.OptionTradeChartFragment;
import com.brilaria.fastxtrend.module.optiontrade.entity.AccountInfo;
import com.brilaria.fastxtrend.module.optiontrade.entity.ActivityEntry;
import com.brilaria.fastxtrend.module.optiontrade.event.MessageEvent;
import com.brilaria.fastxtrend.module.optiontrade.fragment.LeverageTradeFragment;
import com.brilaria.fastxtrend.module.optiontrade.fragment.OptionActivityListFragment;
import com.brilaria.fastxtrend.module.optiontrade.fragment.OptionTradeAnalysisFragment;
import com.brilaria.fastxtrend.module.optiontrade.holdcalculate.HoldCallback;
import com.brilaria.fastxtrend.module.optiontrade.holdcalculate.HoldManager;
import com.brilaria.fastxtrend.module.optiontrade.utils.OptionTradeGuide;
import com.brilaria.fastxtrend.module.optiontrade.utils.OptionTradeGuideUtil;
import com.brilaria.fastxtrend.module.timer.CountDownHelper;
import com.brilaria.fastxtrend.module.web.EventsWebActivity;
import com.brilaria.fastxtrend.tools.EventTracker;
import com.brilaria.fastxtrend.tools.NumberUtils;
import com.brilaria.fastxtrend.tools.StringUtils;
import com.brilaria.fastxtrend.tools.glideutil.WeakHandler;
import com.brilaria.trade211.R;
import de.greenrobot.event.EventBus;
import java.util.HashMap;
import java.util.List;
import prefs.SpUtils;
import logging.Logger;

@SuppressLint("StringFormatInvalid")
public class OptionTradeMainAct extends OptionTradeMainEChatAct implements TradeTypeListener {

    /**
     * This is static and bound to the main looper, so every instance shares it. Messages posted to
     * it outlive the activity unless removed.
     */
    public static WeakHandler mainHandler = new WeakHandler(Looper.getMainLooper());
    String logTag4=OptionTradeMainAct.class.getSimpleName();
    public HashMap<String, List<LeverageTradeProduct>> leverageProductMap = new HashMap<>();//品种数据列表
    private CountDownHelper countdownTimer;
    Context context4=this;
    boolean stateFlag = false;
    public int stateCount = 0;
    boolean isRequestingList = false;


    /**
     * Does nothing unless the activity tab layout is visible. If the activity tab is already
     * checked, the current child fragment is used at once. Otherwise the tab is checked first and
     * the lookup runs 300 ms later, after the fragment should be in line_child_content; if it is
     * still not there, the link is dropped.
     */
    public void openActivityLink(final String link, final int position) {
        if (activityLayout.getVisibility() == View.VISIBLE) {
            Logger.d(logTag4,"抽奖活动协议跳转 666666666=");
            if (rbActivity.isChecked()) {
                Fragment f = getSupportFragmentManager().findFragmentById(R.id.line_child_content);
                List<ActivityEntry> activityList = null;
                ActivityEntry luckyObj = null;
                if (f != null && f instanceof OptionActivityListFragment) {
                    activityList = ((OptionActivityListFragment) f).activityAdapter.getItems();
                    luckyObj = ((OptionActivityListFragment) f).luckyDrawActivity;
                    String tag = link;
                    // Host and guest invite links are matched against entries as "friendInvite".
                    // The raw link is still used below to choose currentType 8 or 9.
                    if ("friendInviteHost".equals(link) || "friendInviteGuest".equals(link)) {
                        tag = "friendInvite";
                    }
                    // Any tag containing "luckyDraw" opens the loaded lucky draw entry with
                    // position -1, before the activity list is searched.
                    if (StringUtils.isNotEmpty(tag) && tag.contains("luckyDraw") && luckyObj != null) {
                        ((OptionActivityListFragment) f).openActivity(luckyObj, -1);
                    } else {
                        if (activityList != null && activityList.size() > 0) {
                            // For "dollar", only the first external entry (type 1) with a link and
                            // activeType 12 is opened, in the web activity. Orientation 0 is
                            // passed as true. If there is no such entry, nothing happens.
                            if ("dollar".equals(tag)) {
                                for (int i = 0; i < activityList.size(); i++) {
                                    ActivityEntry tempActivity = activityList.get(i);
                                    if (tempActivity.getType() == 1) {
                                        //如果是外部链接
                                        if (!StringUtils.isEmpty(tempActivity.getLink())) {
                                            if (tempActivity.getActiveType() == 12) {
                                                EventsWebActivity.launch(context4, tempActivity.getActiveName(), tempActivity.getLink(), tempActivity.getOrientation() == 0 ? true : false);
                                                return;
                                            }
                                        }
                                    }
                                }
                            } else {
                                // Other tags open the first non-external entry whose link contains
                                // the tag. This is a substring match, so list order decides which
                                // entry wins.
                                ActivityEntry clickActivity = null;
                                for (int i = 0; i < activityList.size(); i++) {
                                    ActivityEntry tempActivity = activityList.get(i);
                                    if (tempActivity.getType() != 1) {
                                        //如果不是外部链接
                                        if (!StringUtils.isEmpty(tempActivity.getLink())) {
                                            if (tempActivity.getLink().contains(tag)) {
                                                clickActivity = tempActivity;
                                                // "tradeUpgrade" starts BluntShuntActivity and stops
                                                // the search. Every other match opens the entry in
                                                // the fragment and returns.
                                                if ("tradeUpgrade".equals(tag)) {
                                                    BluntShuntActivity.start(OptionTradeMainAct.this, position);
                                                }
                                                else {
                                                    //如果是好友邀请的主任务或抢单任务
                                                    if (UserDao.isLoggedIn()) {
                                                        // currentType 8 or 9 is set only for a logged-in
                                                        // user. Otherwise the entry opens with the
                                                        // fragment's existing type.
                                                        if ("friendInviteHost".equals(link)) {
                                                            ((OptionActivityListFragment) f).currentType=8;
                                                        } else if ("friendInviteGuest".equals(link)) {
                                                            ((OptionActivityListFragment) f).currentType=9;
                                                        }
                                                    }
                                                    ((OptionActivityListFragment) f).openActivity(clickActivity, i);
                                                    return;
                                                }
                                                break;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            } else {
                rbActivity.setChecked(true);
                // This branch compares the raw link, not the normalized tag. Any link containing
                // "luckyDraw" is caught by the luckyObj branch first, so the exact "luckyDraw"
                // case below runs only while luckyObj is still null.
                activityLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Fragment f = getSupportFragmentManager().findFragmentById(R.id.line_child_content);
                        if (f != null && f instanceof OptionActivityListFragment) {
                            ActivityEntry luckyObj=((OptionActivityListFragment)f).luckyDrawActivity;
                            Logger.d(OptionTradeMainAct.this.logTag4,"luckyObj="+luckyObj+"link="+link);
                            //如果是交易排行榜的跳转
                            if ("tradeRank".equals(link)) {
                                ((OptionActivityListFragment)f).firstLoad=false;
                                ((OptionActivityListFragment)f).currentType = 1;
                                EventBus.getDefault().n(new MessageEvent());
                            } else if ("leverageRank".equals(link)) {
                                ((OptionActivityListFragment)f).firstLoad=false;
                                ((OptionActivityListFragment)f).currentType = 2;
                                EventBus.getDefault().n(new MessageEvent());
                            } else if ("tradeUpgrade".equals(link)) {
                                BluntShuntActivity.start(OptionTradeMainAct.this, position);
                            }
                            else if (luckyObj != null && StringUtils.isNotEmpty(link) && link.contains("luckyDraw")) {
                                    ((OptionActivityListFragment) f).openActivity(luckyObj, -1);
                            }
                            else if ("luckyDraw".equals(link)) {
                                    ((OptionActivityListFragment)f).currentType = 4;
                                    EventBus.getDefault().n(new MessageEvent());
                            } else if ("earnGuarantee".equals(link)) {
                                ((OptionActivityListFragment)f).firstLoad=false;
                                ((OptionActivityListFragment)f).currentType = 6;
                                EventBus.getDefault().n(new MessageEvent());
                            }
                            else if ("friendInvite".equals(link) || "friendInviteHost".equals(link)|| "friendInviteGuest".equals(link)){
                                ((OptionActivityListFragment)f).firstLoad=false;
                                MessageEvent event=new MessageEvent();
                                if ("friendInvite".equals(link)) {
                                    ((OptionActivityListFragment)f).currentType = 7;
                                } else if ("friendInviteHost".equals(link)) {
                                    ((OptionActivityListFragment)f).currentType = 8;
                                } else if ("friendInviteGuest".equals(link)) {
                                    ((OptionActivityListFragment)f).currentType = 9;
                                }
                                // With no lossBackHome list, only the event is posted. With a
                                // list, the first non-external entry that has a link and
                                // activeType 14 is opened. If none matches, no event is posted at
                                // all.
                                if (lossBackHome == null || lossBackHome.getActivityListModels()==null) {
                                    EventBus.getDefault().n(event);
                                } else {
                                    for (int i = 0; i < lossBackHome.getActivityListModels().size(); i++) {
                                        ActivityEntry tempActivity = (ActivityEntry) lossBackHome.getActivityListModels().get(i);
                                        if (tempActivity.getType() != 1) {//不是外部链接
                                            if (!StringUtils.isEmpty(tempActivity.getLink())) {//如果链接不为空
                                                if(tempActivity.getActiveType() == 14){
                                                    ((OptionActivityListFragment)f).openActivity(tempActivity,i);
                                                    return;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                            else if ("dollar".equals(link)) {//如果是美元猫活动的跳转
                                boolean hasDollar = false;
                                // This reads the fragment class's static activityList, not the
                                // adapter items. When no dollar entry is found, it falls back to
                                // currentType 5 and posts the event.
                                if (null!= OptionActivityListFragment.activityList && OptionActivityListFragment.activityList.size() > 0) {
                                    List<ActivityEntry> activityList = OptionActivityListFragment.activityList;
                                    for (int i = 0; i < activityList.size(); i++) {
                                        ActivityEntry tempActivity = activityList.get(i);
                                        if (tempActivity.getType() == 1) {
                                            //如果是外部链接
                                            if (!StringUtils.isEmpty(tempActivity.getLink())) {
                                                if (tempActivity.getActiveType() == 12) {
                                                    EventsWebActivity.launch(context4, tempActivity.getActiveName(), tempActivity.getLink(),tempActivity.getOrientation()==0?true:false);
                                                    hasDollar = true;
                                                    break;
                                                }
                                            }
                                        }
                                    }
                                }
                                // hasDollar is set only when the web activity was launched, so the
                                // list view is shown only as the fallback.
                                if (!hasDollar) {
                                    ((OptionActivityListFragment)f).firstLoad=false;
                                    ((OptionActivityListFragment)f).currentType = 5;
                                    EventBus.getDefault().n(new MessageEvent());
                                }
                            }
                        }
                    }
                }, 300);
            }
        }
    }

    //滚动页面到需要看的分析项
    public void scrollToAnalysisItem(String tag) {
        // This follows the same pattern as openActivityLink, with a 500 ms wait when the analysis
        // tab must be checked first. Only the first menu item whose tag equals the argument is
        // clicked. Each item's tag must be non-null for the comparison.
        if (analysisLayout.getVisibility() == View.VISIBLE) {
            if (rbAnalysis.isChecked()) {
                Fragment f = getSupportFragmentManager().findFragmentById(R.id.line_child_content);
                if (f instanceof OptionTradeAnalysisFragment) {
                    OptionTradeAnalysisFragment ctf = (OptionTradeAnalysisFragment) f;
                    List<MenuItem2> list = ctf.menuAdapter.getData();
                    for (int i = 0; i < list.size(); i++) {
                        if (list.get(i).getTag().equals(tag)) {
                            // With no click listener on the adapter, the match is found but
                            // nothing scrolls.
                            if(ctf.menuAdapter.clickListener!=null){
                                ctf.menuAdapter.clickListener.onTabClick(list.get(i), i);
                            }
                            break;
                        }
                    }
                }
            } else {
                rbAnalysis.setChecked(true);
                rbAnalysis.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Fragment f = getSupportFragmentManager().findFragmentById(R.id.line_child_content);
                        if (f instanceof OptionTradeAnalysisFragment) {
                            OptionTradeAnalysisFragment ctf = (OptionTradeAnalysisFragment) f;
                            List<MenuItem2> list = ctf.menuAdapter.getData();
                            for (int i = 0; i < list.size(); i++) {
                                if (list.get(i).getTag().equals(tag)) {
                                    if(ctf.menuAdapter.clickListener!=null){
                                        ctf.menuAdapter.clickListener.onTabClick(list.get(i), i);
                                    }
                                    break;
                                }
                            }
                        }
                    }
                }, 500);
            }
        }
    }

    /**
     * Pending guide messages are removed from the shared main-thread handler before the views are
     * cleared, so a delayed guide step cannot re-show after the clear.
     */
    public void clearGuideViews() {
        OptionTradeMainAct.mainHandler.removeMessages(OptionTradeGuideUtil.MSG_GUIDE_TIMEOUT);
        OptionTradeMainAct.mainHandler.removeMessages(OptionTradeGuide.guideMessageWhat);
        if (findViewById(R.id.rel_optiontrade_guide) != null) {
            ((ViewGroup) findViewById(R.id.rel_optiontrade_guide)).removeAllViews();
        }
        if (tvGuideNext != null) {
            tvGuideNext.setVisibility(View.GONE);
        }
        if (llSkipGuide != null) {
            llSkipGuide.setVisibility(View.GONE);
        }
        if (ivGuideGlobalClose != null) {
            ivGuideGlobalClose.setVisibility(View.GONE);
        }
    }

    //更新用户级别
    public void updateAccountLevel(int lv) {
        // Levels -1 and -2 clear the level badge, since resource 0 removes the background. The
        // show event is tracked only when a level icon is actually set.
        if (lv == -2 || lv == -1) {
            viewDefaultAvatarLv.setBackgroundResource(0);
        } else {
            AccountLevelHelper.Companion helper = AccountLevelHelper.Companion;
            AccountLevelIcons iconMap = helper.getLevelIcons(lv);
            viewDefaultAvatarLv.setBackgroundResource(iconMap.getBackgroundRes());
            EventTracker.track(MyApplication.instance, "my_account_lv_show");
        }
    }

    public void setChartIndex(int index) {
        Fragment f = getSupportFragmentManager().findFragmentById(R.id.frag_chart_container);
        if (f != null && f instanceof OptionTradeChartFragment) {
            ((OptionTradeChartFragment) f).setTopIndex(index);
        }
    }

    /**
     * Cached free-margin strings for the real, credit and virtual accounts. They read "0" until
     * the hold callback delivers a non-null account.
     */
    public String balanceLimit = "0";
    public String creditAmount = "0";
    public String balanceType2 = "0";

    /**
     * Account fields are applied only when accountInfo is present. The hold callback below is
     * still registered when it is null.
     */
    public void updateTradeSummary(AccountInfo accountInfo) {
        if (accountInfo != null) {
            //持仓单数
            textLeverageHoldNum.setText(String.valueOf(accountInfo.getOrders().size()));
            //浮动
            final String changePl = LoginActivity.plDisplayMode == 1 ? accountInfo.getChangePlAmount() : accountInfo.getPlAmount();
            String SymbolStr = changePl == null ? "" : changePl;
            // The sign is detected by any "-" in the string. For a negative value every "-" is
            // stripped after formatting and a single "-" is put before the currency symbol, so
            // "-12.5" shows as minus, symbol, then the formatted 12.5.
            if (SymbolStr.contains("-")) {
                textFloating.setTextColor(getResources().getColor(R.color.color_ff4164));
                textFloating.setText("-" + AppConfig.getInstance().getCurrencySymbol() + NumberUtils.formatAmount(SymbolStr).replace("-", ""));
            } else {
                textFloating.setTextColor(getResources().getColor(R.color.color_00be7c));
                textFloating.setText("+" + AppConfig.getInstance().getCurrencySymbol() + NumberUtils.formatAmount(SymbolStr));
            }
            //如果是信用钱包
            if (this.tradeType == 9) {
                lineLeverageMargin.setVisibility(View.GONE);
            } else {
                lineLeverageMargin.setVisibility(View.VISIBLE);
                //保证金比率
                if (accountInfo.getMarginRatio().contains("-")) {
                    if ("-".equals(accountInfo.getMarginRatio())) {
                        tvMarginLevel.setText("-%");
                    } else if (accountInfo.getMarginRatio().contains("%")) {
                        String marginRatio = accountInfo.getMarginRatio().replace("%", "");
                        tvMarginLevel.setText(NumberUtils.formatPercent(marginRatio) + "%");
                    } else {
                        tvMarginLevel.setText(NumberUtils.formatPercent(accountInfo.getMarginRatio()) + "%");
                    }
                } else {
                    tvMarginLevel.setText(NumberUtils.formatPercent(accountInfo.getMarginRatio().replace("%", "")) + "%");
                }

                // This must stay after the ratio is set. A used margin that parses to 0 overrides
                // any ratio with "-%".
                if (NumberUtils.parseDoubleSafe(accountInfo.getUseMargin()) == 0) {
                    tvMarginLevel.setText("-%");
                }
            }


            //已使用保证金
            textUsedMargin.setText(NumberUtils.formatDisplay(NumberUtils.formatAmount(accountInfo.getUseMargin())));
            // Only the balance view for the current tradeType is updated here. The other two keep
            // their last text.
            if (this.tradeType == 0) {
                //真实资金
                tvTruthAccountBalance.setText(NumberUtils.formatDisplay(NumberUtils.formatAmount(accountInfo.getFreeMargin())));
            } else if (this.tradeType == 9) {// 信用钱包
                //可下单金额
                tvEWalletAccountBalance.setText(NumberUtils.formatDisplay(NumberUtils.formatAmount(accountInfo.getFreeMargin())));
            } else if (this.tradeType == 2) {
                //虚拟资金
                tvSimulationAccountBalance.setText(NumberUtils.formatDisplay(NumberUtils.formatAmount(accountInfo.getFreeMargin())));
            }
        }
        // The null check keeps one callback per activity instance, so repeated summary updates do
        // not add duplicate callbacks to HoldManager.
        if(holdCalculator==null){
            holdCalculator =  new HoldCallback(){
                @Override
                public void onAmountsChanged(@p0_2 MarginAccountInfo realAccount,
                                             MarginAccountInfo eWalletAccount, MarginAccountInfo testAccount) {
                    try {
                        // All view work is posted through runOnUiThread, so the callback may
                        // arrive on any thread.
                        OptionTradeMainAct.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // The account is chosen by tradeType: 0 is real, 9 is credit, 2 is
                                // virtual, and any other type falls back to real.
                                MarginAccountInfo info = null;
                                if (OptionTradeMainAct.this.tradeType == 0) {
                                    info = realAccount;
                                } else if (OptionTradeMainAct.this.tradeType == 9) {
                                    info = eWalletAccount;
                                } else if (OptionTradeMainAct.this.tradeType == 2) {
                                    info = testAccount;
                                } else {
                                    info = realAccount;
                                }

                                // If the selected account is null, nothing is refreshed, not even
                                // the cached balances of the other accounts.
                                if(info==null){
                                    return;
                                }
                                // Each cached balance changes only when its account is non-null.
                                // All three views are then rewritten from the cache, so a missing
                                // account keeps showing its previous value.
                                if(realAccount!=null){
                                    //真实资金余额
                                    balanceLimit = realAccount.getFreeMargin();
                                }
                                if(eWalletAccount!=null){
                                    //e钱包余额
                                    creditAmount = eWalletAccount.getFreeMargin();
                                }
                                if(testAccount!=null){
                                    //虚拟资金余额
                                    balanceType2 = testAccount.getFreeMargin();
                                }
                                tvSimulationAccountBalance.setText(NumberUtils.formatDisplay(NumberUtils.formatAmount(balanceType2)));
                                tvEWalletAccountBalance.setText(NumberUtils.formatDisplay(NumberUtils.formatAmount(creditAmount)));
                                tvTruthAccountBalance.setText(NumberUtils.formatDisplay(NumberUtils.formatAmount(balanceLimit)));

                                final String changePl = LoginActivity.plDisplayMode == 1 ? info.getChangePlAmount() : info.getPlAmount();
                                String SymbolStr = changePl == null ? "" : changePl;
                                if (SymbolStr.contains("-")) {
                                    textFloating.setTextColor(getResources().getColor(R.color.color_ff4164));
                                    textFloating.setText("-" + AppConfig.getInstance().getCurrencySymbol() + NumberUtils.formatAmount(SymbolStr).replace("-", ""));
                                } else {
                                    textFloating.setTextColor(getResources().getColor(R.color.color_00be7c));
                                    textFloating.setText("+" +AppConfig.getInstance().getCurrencySymbol()+ NumberUtils.formatAmount(SymbolStr));
                                }
                                textUsedMargin.setText(AppConfig.getInstance().getCurrencySymbol() + NumberUtils.formatAmount(info.getUseMargin()));
                                //如果是信用钱包
                                if (OptionTradeMainAct.this.tradeType == 9) {
                                    lineLeverageMargin.setVisibility(View.GONE);
                                } else {
                                    lineLeverageMargin.setVisibility(View.VISIBLE);
                                    // This uses the same ratio formatting and zero-margin override
                                    // as updateTradeSummary.
                                    if (info.getMarginRatio().contains("-")) {
                                        if ("-".equals(info.getMarginRatio())) {
                                            tvMarginLevel.setText("-%");
                                        } else if (info.getMarginRatio().contains("%")) {
                                            String marginRatio = info.getMarginRatio().replace("%", "");
                                            tvMarginLevel.setText(NumberUtils.formatPercent(marginRatio) + "%");
                                        } else {
                                            tvMarginLevel.setText(NumberUtils.formatPercent(info.getMarginRatio()) + "%");
                                        }
                                    } else {
                                        tvMarginLevel.setText(NumberUtils.formatPercent(info.getMarginRatio().replace("%", "")) + "%");
                                    }

                                    if (NumberUtils.parseDoubleSafe(info.getUseMargin()) == 0) {
                                        tvMarginLevel.setText("-%");
                                    }
                                }

                                // The margin warning applies only to the real account (tradeType
                                // 0). The warning icon and both events fire on every such update,
                                // even while the tip is suppressed.
                                if (OptionTradeMainAct.this.tradeType == 0 && info.getMarginRatioWarn() == UserAccountInfo.MARGIN_WARNING) {
                                    // at most once per 15 minutes after the tip was closed
                                    if (SpUtils.getLong(context4,"burst_close_time"+UserDao.getCurrentUserId()) + 900000L < System.currentTimeMillis()) {
                                        if (OptionTradeMainAct.this.rbLeverage.isChecked()) {
                                            Fragment fragment = getSupportFragmentManager().findFragmentByTag("leverage");
                                            if (fragment != null && fragment.isAdded()) {
                                                LeverageTradeFragment leverageTradeFragment = (LeverageTradeFragment) fragment;
                                                leverageTradeFragment.burstTipLayout.setVisibility(View.VISIBLE);
                                                leverageTradeFragment.burstText.setText(Html.fromHtml(getString(R.string.s2_274)));
                                                // isRequestingList records that the burst tip was
                                                // shown, so the non-warning branch knows it has a
                                                // tip to hide.
                                                OptionTradeMainAct.this.isRequestingList=true;
                                            }
                                        }
                                    }
                                    OptionTradeMainAct.this.ivMarginWarning.setVisibility(View.VISIBLE);
                                    EventTracker.track(context4, "leverage_close_mark_show");
                                    EventTracker.track(context4, "leverage_close_air_show");
                                } else {
                                    // The tip is hidden only while the leverage tab is checked and
                                    // its fragment is attached. If the tab is elsewhere, the flag
                                    // stays set until a later update finds it.
                                    if (OptionTradeMainAct.this.rbLeverage.isChecked()) {
                                        if(OptionTradeMainAct.this.isRequestingList) {
                                            Fragment f = getSupportFragmentManager().findFragmentByTag("leverage");
                                            if (f != null && f.isAdded()) {
                                                LeverageTradeFragment leverageTradeFragment = (LeverageTradeFragment) f;
                                                OptionTradeMainAct.this.isRequestingList = false;
                                                leverageTradeFragment.burstTipLayout.setVisibility(View.GONE);
                                            }
                                        }
                                    }
                                    OptionTradeMainAct.this.ivMarginWarning.setVisibility(View.GONE);
                                }
                            }
                        });
                    }
                    catch (Exception e) {

                    }
                }

                @Override
                public void onOrderChanged(@p0_2 LeverageTradeOrder order) {
                }
            };
            HoldManager.getInstance().addCallback(holdCalculator);
        }
    }


    public HoldCallback holdCalculator;

}
