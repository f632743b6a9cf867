package com.brilaria.fastxtrend.module.optiontrade.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import callback.TradeTypeListener;
import com.brilaria.fastxtrend.base.BaseFragment;
import com.brilaria.fastxtrend.dao.UserDao;
import com.brilaria.fastxtrend.module.funds.util.NoviceProcessUtils;
import com.brilaria.fastxtrend.module.me.entity.UserInfo;
import com.brilaria.fastxtrend.module.me.fragment.MeFragment;
import com.brilaria.fastxtrend.module.optiontrade.entity.ProductTypeConfig;
import com.brilaria.fastxtrend.module.optiontrade.entity.ProductTypeItem;
import com.brilaria.fastxtrend.module.optiontrade.entity.TradeConfig;
import com.brilaria.fastxtrend.module.optiontrade.fragment.OptionTradeNoNetworkFragment;
import com.brilaria.fastxtrend.module.optiontrade.utils.GuideEndDialogUtil;
import com.brilaria.fastxtrend.module.optiontrade.utils.OptionTradeGuide;
import com.brilaria.fastxtrend.module.optiontrade.utils.OptionTradeGuideUtil;
import com.brilaria.fastxtrend.module.optiontrade.viewmodel.OptionTradeViewModel4;
import com.brilaria.fastxtrend.net.http.HttpHelper;
import com.brilaria.fastxtrend.net.http.HttpResponse;
import com.brilaria.fastxtrend.net.http.JsonCallback;
import com.brilaria.fastxtrend.tools.EventTracker;
import com.brilaria.fastxtrend.tools.NetworkUtils2;
import com.brilaria.fastxtrend.tools.NumberUtils;
import com.brilaria.fastxtrend.tools.StringUtils;
import com.brilaria.trade211.R;
import java.util.HashMap;
import java.util.List;
import prefs.SpUtils;
import logging.Logger;

/**
 * Activity that applies the product-type list and trade-config responses and swaps a no-network
 * page in and out of line_child_content as connectivity changes.
 */
@SuppressLint("StringFormatInvalid")
public class OptionTradeMainAct extends OptionTradeMainEChatAct implements TradeTypeListener {

    String logTag4 = OptionTradeMainAct.class.getSimpleName();
    Context context4 = this;

    public OptionTradeViewModel4 tradeViewModel;
    /**
     * Cleared after the first product-type request, which later config responses don't repeat.
     */
    private boolean firstLoadPending = true;

    public List<ProductTypeItem> productList; // 产品类型列表
    public String amountKey = "";
    public String balanceType2 = "0";
    public double balance = 0.0;

    public String market = "";

    /**
     * Static, so the value is shared by every instance of this activity and outlives it.
     */
    public static String currentPageId = "0";

    private int registerGuideType;
    /**
     * Cleared when either quick-guide branch starts a guide.
     */
    private boolean quickGuideIdle = true;

    /**
     * Applies the product-type list. A failed response or null data leaves productList, amountKey
     * and market as they were.
     */
    private void handleListResponse(HttpResponse response) {
        if (response.isSuccess() && response.getData() != null) {
            ProductTypeConfig productTypeConfig = (ProductTypeConfig) response.getData();

            productList = productTypeConfig.getProductList();
            // 尚未选定时取默认的 amountKey 与 market
            if (StringUtils.isEmpty(amountKey)) {
                // market is replaced only together with an empty amountKey. Once a key is chosen,
                // neither value follows later defaults.
                amountKey = productTypeConfig.getAmountKey();
                market = productTypeConfig.getMarket();
            }
            // Runs on every successful response, with whatever amountKey is current.
            tradeViewModel.loadProducts(currentType, amountKey);
        }

    }

    /**
     * noFlag matters only when the network is down and the container is hidden. Then the container
     * is shown with a new no-network fragment. Otherwise a hidden container stays hidden.
     */
    private void updateNetworkState(boolean noFlag) {
        boolean hasNetWork = NetworkUtils2.isConnected(this) && NetworkUtils2.isConnected(this);
        if (!hasNetWork) {
            if (line_child_content.getVisibility() == View.VISIBLE) {
                //之前是显示的 不需要更新页面显示
                BaseFragment currentFragment = (BaseFragment) getSupportFragmentManager().p0(R.id.line_child_content);
                // Already showing the no-network page, so nothing is added and repeated offline
                // calls don't stack fragments.
                if (currentFragment != null && (currentFragment instanceof OptionTradeNoNetworkFragment)) {
                    // 还是无网络的
                } else {
                    // Only a MeFragment gets its account data refreshed before the no-network
                    // fragment is placed. Any other current fragment gets no extra handling.
                    if (currentFragment != null && currentFragment instanceof MeFragment){
                        Logger.info(logTag4, "无网络时、停止掉我的界面轮询");
                        ((MeFragment)currentFragment).refreshAccountData();
                        getSupportFragmentManager().r().B(currentFragment).r();
                    }
                    OptionTradeNoNetworkFragment productFragment = OptionTradeNoNetworkFragment.newInstance(null);
                    getSupportFragmentManager().r().C(R.id.line_child_content, productFragment).r();
                }
            } else {
                if (noFlag) {
                    line_child_content.setVisibility(View.VISIBLE);
                    OptionTradeNoNetworkFragment productFragment = OptionTradeNoNetworkFragment.newInstance(null);
                    getSupportFragmentManager().r().C(R.id.line_child_content, productFragment).r();
                }
            }
        } else {
            //有网络了
            if (line_child_content.getVisibility() == View.VISIBLE) {
                //之前是显示的 需要隐藏 显示之前的Fragment
                BaseFragment currentFragment = (BaseFragment) getSupportFragmentManager().p0(R.id.line_child_content);
                // Restores the page only when the no-network fragment is the one showing. Any
                // other fragment in a visible container is left alone.
                if (currentFragment != null && (currentFragment instanceof OptionTradeNoNetworkFragment)) {
                    // On the home tab, products are reloaded and the container is hidden to reveal
                    // the quick page again.
                    if (isHomeTabChecked()) {
                        //即时模式
                        tradeViewModel.loadProducts(currentType, amountKey);
                        line_child_content.setVisibility(View.GONE);
                        setQuickPageChecked(true);
                    } else {
                        // 不同模式需要刷新
                        if (tabGroup.getCheckedId() == R.id.optiontrade_tab_history) {
                            showTradeRecords();
                        } else if (tabGroup.getCheckedId() == -1) {
                            quickTabButton.performClick();
                        } else if (tabGroup.getCheckedId() == R.id.optiontrade_tab_cashin) {
                            showDepositTab();
                        } else if (tabGroup.getCheckedId() == R.id.rb_tab_activity) {
                           showLossBackPage();
                        }  else if (tabGroup.getCheckedId() == R.id.optiontrade_tab_leverage) {
                            showLeverageTradePage();
                        }  else if (tabGroup.getCheckedId() == R.id.rb_tab_task) {
                            showNoviceTask();
                        }
                    }
                }
            }
        }
    }

    /**
     * Applies a trade-config response. A failed response changes nothing. A successful one always
     * overwrites tradeConfig, even with null, and the rest runs only when the data is non-null.
     */
    private void handleInfoResponse(HttpResponse response) {
        if (response.isSuccess()) {
            tradeConfig = (TradeConfig) response.getData();
            if (tradeConfig != null) {
                // Only demoStatus 0 hides simulation, and only demoStatus 1 shows the demo lock
                // below. Any other value does neither.
                isHideQuickSimulation = tradeConfig.getDemoStatus() == 0;
                isHideQuickReal = !tradeConfig.isShowQuickReal();
                isHideQuickMode = !tradeConfig.isShowQuickMode();

                UserInfo userInfo = UserDao.getInstance().getCurrentUser();
                balance = tradeConfig.getBalance();
                // Built from the id prefix and the localized text of the amount. For example,
                // prefix "Q" and amount 5 give "Q" followed by formatLocalized(5), so separators
                // follow the device locale.
                currentPageId = tradeConfig.getIdPrefix() + NumberUtils.formatLocalized(tradeConfig.getAmount());

                // The B8 quick flow runs only at lead 15, on the home tab, with all three guide
                // statuses 0, guide end not 1, the per-user hide key unset and registerGuideType
                // equal to 4.
                if (userInfo != null && 15 == userInfo.getRegisterAfterLead()) {
                    //判断是否已读完了 B8
                    if (isHomeTabChecked()) {
                        if (tradeConfig != null && tradeConfig.getFirstGuideStatus() == 0
                                && tradeConfig.getSecondGuideStatus() == 0 && tradeConfig.getThirdGuideStatus() == 0
                                && tradeConfig.getGuideEndStatus() != 1) {
                            if (!SpUtils.getBoolean(OptionTradeMainAct.this,
                                    OptionTradeGuideUtil.hideGuideKey + userInfo.getUserId()) && registerGuideType == 4) {
                                //展示
                                Logger.d(logTag4, "展示B8 快捷流程!!!");
                                // The cover is shown before the first step so the guide overlay
                                // sits on top of it.
                                quickGuideCover.setVisibility(View.VISIBLE);
                                View layout = findViewById(R.id.rel_optiontrade_guide);
                                OptionTradeGuideUtil.showNewestStep1(OptionTradeMainAct.this, ((ViewGroup) layout)
                                        , findViewById(R.id.line_optiontrade_showmore_product));
                                // Sent as a string because the request takes string parameters.
                                HashMap<String, String> map = new HashMap<>();
                                map.put("registerLeadIndex", "" + userInfo.getRegisterAfterLead());

                                final UserInfo leadUser = userInfo;
                                // Reports the current lead index, which is 15 here. On success the
                                // server's value is stored. On failure the lead falls back to 1
                                // for type B9 users and 10 for everyone else. The step is then set
                                // equal to the lead and saved locally.
                                HttpHelper.enqueueWithParams("/user/ext/register/lead/update", map,
                                        new JsonCallback<Integer>() {
                                            @Override
                                            public void onResult(HttpResponse<Integer> response) {
                                                if (response.isSuccess() && response.getData() != null) {
                                                    leadUser.setRegisterAfterLead(response.getData().intValue());
                                                } else {
                                                    if (UserInfo.REGISTER_AFTER_TYPE_B9.equals(leadUser.getRegisterAfterType())) {
                                                        leadUser.setRegisterAfterLead(1);
                                                    } else {
                                                        leadUser.setRegisterAfterLead(10);
                                                    }
                                                }
                                                leadUser.setRegisterAfterStep(leadUser.getRegisterAfterLead());
                                                //更新本地数据库
                                                UserDao.getInstance().saveUser(leadUser);
                                            }
                                        });
                                //关闭交易页面快捷引导==即后续不再弹出
                                SpUtils.putBoolean(OptionTradeMainAct.this,
                                        OptionTradeGuideUtil.hideGuideKey + userInfo.getUserId(), true);
                            }
                        }
                    }
                }
                // Diagnostic logs for when the A10 quick guide does not appear.
                Logger.d(logTag4, "A10 快捷引导为什么没显示 aaaaaaaa = isCanShowGuide=" + isCanShowGuide);
                if (userInfo != null) {
                    Logger.d(logTag4, "A10 快捷引导为什么没显示 aaaaaaaa = registerAfterLead=" + userInfo.getRegisterAfterLead());
                }
                if (isCanShowGuide) {
                    // 新手引导
                    if (isHomeTabChecked()) {
                        if ((tradeConfig.getFirstGuideStatus() == 0) && (tradeConfig.getSecondGuideStatus() == 0)
                                && (tradeConfig.getThirdGuideStatus() == 0) && tradeConfig.getGuideEndStatus() != 1) {
                            if (( userInfo != null)
                                    &&(!SpUtils.getBoolean(OptionTradeMainAct.this, OptionTradeGuideUtil.hideGuideKey + userInfo.getUserId()) )) {
                                // Needs a non-zero balance with both simulation and quick mode
                                // visible. The next branch drops the balance test when only
                                // simulation is hidden.
                                if (tradeConfig.getBalance() != 0 && !isHideQuickSimulation && !isHideQuickMode ) {
                                    quickGuideIdle = false;
                                    guideIdle = false;
                                    // Guide type 0 uses showDialogGuide(false, false) and type 1
                                    // uses (true, true). For B8/B9 users showNewestStep1 is used
                                    // whatever the type.
                                    if (tradeConfig.getQuickGuideType() == 0) {
                                        if(NoviceProcessUtils.isB8OrB9Type()){
                                            View layout = findViewById(R.id.rel_optiontrade_guide);
                                            OptionTradeGuideUtil.showNewestStep1(OptionTradeMainAct.this, ((ViewGroup) layout)
                                                    , findViewById(R.id.line_optiontrade_showmore_product));
                                        }else{
                                            View layout = findViewById(R.id.rel_optiontrade_guide);
                                            OptionTradeGuideUtil.showDialogGuide(OptionTradeMainAct.this, ((ViewGroup) layout), false, false);
                                        }
                                        SpUtils.putBoolean(context4, OptionTradeGuideUtil.hideGuideKey + UserDao.getCurrentUserId(), true);
                                    } else if (tradeConfig.getQuickGuideType() == 1) {
                                        if(NoviceProcessUtils.isB8OrB9Type()){
                                            View layout = findViewById(R.id.rel_optiontrade_guide);
                                            OptionTradeGuideUtil.showNewestStep1(OptionTradeMainAct.this, ((ViewGroup) layout)
                                                    , findViewById(R.id.line_optiontrade_showmore_product));
                                        }else{
                                            View layout = findViewById(R.id.rel_optiontrade_guide);
                                            OptionTradeGuideUtil.showDialogGuide(OptionTradeMainAct.this, ((ViewGroup) layout), true, true);
                                        }

                                        SpUtils.putBoolean(context4, OptionTradeGuideUtil.hideGuideKey + UserDao.getCurrentUserId(), true);
                                    }else{
                                        if(NoviceProcessUtils.isB8OrB9Type()){
                                            View layout = findViewById(R.id.rel_optiontrade_guide);
                                            OptionTradeGuideUtil.showNewestStep1(OptionTradeMainAct.this, ((ViewGroup) layout)
                                                    , findViewById(R.id.line_optiontrade_showmore_product));
                                        }else{
                                            View layout = findViewById(R.id.rel_optiontrade_guide);
                                            OptionTradeGuideUtil.showStep1(OptionTradeMainAct.this, ((ViewGroup) layout)
                                                    , findViewById(R.id.line_optiontrade_showmore_product));
                                        }
                                    }
                                    // For an A10 user at lead 13, the callback first saves the
                                    // server's index, or 4 on failure. It then always sends index
                                    // 4 without waiting for a reply and saves lead and step as -1.
                                    // So the stored end state is -1 either way.
                                    if (userInfo.getRegisterAfterType().equals("A10") && 13 == userInfo.getRegisterAfterLead()) {
                                        HashMap<String, String> map = new HashMap<>();
                                        map.put("registerLeadIndex", "13");
                                        final UserInfo leadUser = userInfo;
                                        HttpHelper.enqueueWithParams("/user/ext/register/lead/update", map,
                                                new JsonCallback<Integer>() {
                                                    @Override
                                                    public void onResult(HttpResponse<Integer> response) {
                                                        if (response.isSuccess() && response.getData() != null) {
                                                            leadUser.setRegisterAfterLead(response.getData().intValue());
                                                            leadUser.setRegisterAfterStep(response.getData().intValue());
                                                            UserDao.getInstance().saveUser(leadUser);
                                                        } else {
                                                            leadUser.setRegisterAfterLead(4);
                                                            leadUser.setRegisterAfterStep(4);
                                                            UserDao.getInstance().saveUser(leadUser);
                                                        }
                                                        HashMap<String, String> stepMap = new HashMap<>();
                                                        stepMap.put("registerLeadIndex", "4");
                                                        HttpHelper.sendAndForget("/user/ext/register/lead/update", stepMap);
                                                        leadUser.setRegisterAfterLead(-1);
                                                        leadUser.setRegisterAfterStep(-1);
                                                        UserDao.getInstance().saveUser(leadUser);
                                                    }
                                                });
                                        // Logs the index that was sent, which is always 13 here.
                                        Logger.d(logTag4, "只展示 三步的!!!! map =" + map);
                                    }
                                }else if(isHideQuickSimulation && !isHideQuickMode){
                                    quickGuideIdle = false;
                                    guideIdle = false;
                                    // Types 0 and 1 are treated alike here, both using
                                    // showDialogGuide(false, false).
                                    if (tradeConfig.getQuickGuideType() == 1 || tradeConfig.getQuickGuideType() == 0) {
                                        if(NoviceProcessUtils.isB8OrB9Type()){
                                            View layout = findViewById(R.id.rel_optiontrade_guide);
                                            OptionTradeGuideUtil.showNewestStep1(OptionTradeMainAct.this, ((ViewGroup) layout)
                                                    , findViewById(R.id.line_optiontrade_showmore_product));
                                        }else{
                                            View layout = findViewById(R.id.rel_optiontrade_guide);
                                            OptionTradeGuideUtil.showDialogGuide(OptionTradeMainAct.this, ((ViewGroup) layout), false, false);
                                        }
                                        SpUtils.putBoolean(context4, OptionTradeGuideUtil.hideGuideKey + UserDao.getCurrentUserId(), true);
                                    } else {
                                        if(NoviceProcessUtils.isB8OrB9Type()){
                                            View layout = findViewById(R.id.rel_optiontrade_guide);
                                            OptionTradeGuideUtil.showNewestStep1(OptionTradeMainAct.this, ((ViewGroup) layout)
                                                    , findViewById(R.id.line_optiontrade_showmore_product));
                                        }else{
                                            View layout = findViewById(R.id.rel_optiontrade_guide);
                                            OptionTradeGuideUtil.showStep1(OptionTradeMainAct.this, ((ViewGroup) layout)
                                                    , findViewById(R.id.line_optiontrade_showmore_product));
                                        }
                                    }
                                    if (userInfo.getRegisterAfterType().equals("A10") && 13 == userInfo.getRegisterAfterLead()) {
                                        HashMap<String, String> map = new HashMap<>();
                                        map.put("registerLeadIndex", "13");
                                        final UserInfo leadUser = userInfo;
                                        HttpHelper.enqueueWithParams("/user/ext/register/lead/update", map,
                                                new JsonCallback<Integer>() {
                                                    @Override
                                                    public void onResult(HttpResponse<Integer> response) {
                                                        if (response.isSuccess() && response.getData() != null) {
                                                            leadUser.setRegisterAfterLead(response.getData().intValue());
                                                            leadUser.setRegisterAfterStep(response.getData().intValue());
                                                            UserDao.getInstance().saveUser(leadUser);
                                                        } else {
                                                            leadUser.setRegisterAfterLead(4);
                                                            leadUser.setRegisterAfterStep(4);
                                                            UserDao.getInstance().saveUser(leadUser);
                                                        }
                                                        HashMap<String, String> stepMap = new HashMap<>();
                                                        stepMap.put("registerLeadIndex", "4");
                                                        HttpHelper.sendAndForget("/user/ext/register/lead/update", stepMap);
                                                        leadUser.setRegisterAfterLead(-1);
                                                        leadUser.setRegisterAfterStep(-1);
                                                        UserDao.getInstance().saveUser(leadUser);
                                                    }
                                                });
                                        Logger.d(logTag4, "只展示 isHideQuickSimulation && !isHideQuickMode !!!!=" + map);
                                    }

                                }else{
                                    // 展示引导结束弹框
                                    if (UserDao.isLoggedIn() && !(OptionTradeGuideUtil.guideStep != -1 ||
                                            OptionTradeGuide.guideStep != -1) &&
                                            !SpUtils.getBoolean(context4, OptionTradeGuideUtil.hideGuideEndDialogKey + UserDao.getCurrentUserId())
                                            && !isHideQuickMode && !NoviceProcessUtils.hasLead10Stage()) {
                                        // Re-read from the DAO, so the check below sees any lead
                                        // value already saved, instead of the copy taken at the
                                        // start.
                                        userInfo = UserDao.getInstance().getCurrentUser();
                                        // B8/B9 users whose lead is already -1 never get the end
                                        // dialog.
                                        if (!(userInfo != null && userInfo.getRegisterAfterLead() == -1 && NoviceProcessUtils.isB8OrB9Type())) {
                                          new GuideEndDialogUtil(OptionTradeMainAct.this, isHideQuickReal, isHideQuickSimulation)
                                                  .show(new DialogInterface.OnDismissListener() {
                                                      @Override
                                                      public void onDismiss(DialogInterface dialog) {
                                                      }
                                                  });
                                        }
                                    }
                                }
                                // Reached whenever the hide-key check passed. The switch to
                                // currentType further down runs after this one.
                                switchAccountType(0);
                            }
                        }
                    }
                } else {

                    if (isHomeTabChecked() && isCanShowGuide) {
                        if (tradeConfig.getSecondGuideStatus() == 1 || tradeConfig.getFirstGuideStatus() == 1
                                || tradeConfig.getThirdGuideStatus() == 1) {
                            // 展示引导结束弹框
                            if (UserDao.isLoggedIn() && !(OptionTradeGuideUtil.guideStep != -1 ||
                                    OptionTradeGuide.guideStep != -1) &&
                                    !SpUtils.getBoolean(context4, OptionTradeGuideUtil.hideGuideEndDialogKey + UserDao.getCurrentUserId())
                                    && !isHideQuickMode && !NoviceProcessUtils.hasLead10Stage()) {
                                userInfo = UserDao.getInstance().getCurrentUser();
                                if (!(userInfo != null && userInfo.getRegisterAfterLead() == -1 && NoviceProcessUtils.isB8OrB9Type())) {
                                    new GuideEndDialogUtil(OptionTradeMainAct.this, isHideQuickReal, isHideQuickSimulation)
                                            .show(new DialogInterface.OnDismissListener() {
                                                @Override
                                                public void onDismiss(DialogInterface dialog) {
                                                }
                                            });
                                }
                            }
                        }
                    } else if (tradeConfig.isShowTpslGuide()) {
                        // 止盈止损引导
                        if (userInfo != null && !SpUtils.getBoolean(OptionTradeMainAct.this, "option_stop_profit_or_loss_tip_hide" + userInfo.getUserId())) {
                            tpslGuideView.setVisibility(View.VISIBLE);
                            EventTracker.track(context4, "quick_tpsl_guide_show");
                        }
                    }


                }
                // Copied on every non-null config, whichever guide path ran.
                balanceType2 = tradeConfig.getBalanceType();
                if (userInfo != null && isHomeTabChecked()) {
                    if (tradeConfig.getDemoStatus() == 1) {

                        // The event is counted only when the lock goes from not visible to
                        // visible, so repeated config responses don't log it again.
                        if (demoLockView.getVisibility() != View.VISIBLE) {
                            EventTracker.track(context4, "qk_demo_lock_show");
                        }
                        demoLockView.setVisibility(View.VISIBLE);
                        // Type 2 is not kept while the demo is locked. It falls back to 0 before
                        // the account switch below.
                        if (currentType == 2) {
                            currentType = 0;
                        }
                    } else {
                        demoLockView.setVisibility(View.GONE);
                    }
                }
                switchAccountType(currentType);
                this.updateTradeView();
                this.ensureLoggedIn();

                setQuickModeVisible(isHideQuickMode) ;
                // Product types are requested once per activity. If quick mode is hidden on the
                // first response, the request waits for a later response that shows it.
                if(!isHideQuickMode&&firstLoadPending) {
                    tradeViewModel.loadProductTypes(); // 获取产品列表
                    firstLoadPending = false;
                }
            }
        }
    }
}
