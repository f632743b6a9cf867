/*
 * Hosts the trade reward screen: two tabs (tasks and rules) switching a navigation host, a balance
 * readout, and a cached web view. onCreate registers on the default EventBus, builds the views,
 * then calls observeData, which attaches the balance observer and posts a TradeRewardEvent. This
 * activity receives that event itself and answers with fetchBalance(9), so the initial balance
 * request travels through the bus. A successful balance response updates the amount on screen, the
 * option trade main activity's e-wallet balance, and the shared e-wallet hold data. onDestroy
 * unregisters and then posts a TaskClickEvent of type 3.
 */
package com.brilaria.fastxtrend.module.tradereward.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;
import androidx.navigation.Navigation;

import com.brilaria.fastxtrend.app.AppConfig;
import com.brilaria.fastxtrend.app.MyApplication;
import com.brilaria.fastxtrend.base.BaseActivity;
import com.brilaria.fastxtrend.config.ApiRequestHelper;
import com.brilaria.fastxtrend.config.ApiUrlConfig;
import com.brilaria.fastxtrend.module.bluntshut.utils.AppWebView;
import com.brilaria.fastxtrend.module.bluntshut.utils.WebViewManager;
import com.brilaria.fastxtrend.module.me.entity.MarginAccountInfo;
import com.brilaria.fastxtrend.module.me.vm.MeViewModel;
import com.brilaria.fastxtrend.module.optiontrade.OptionTradeDataManager;
import com.brilaria.fastxtrend.module.optiontrade.entity.AccountInfo;
import com.brilaria.fastxtrend.module.optiontrade.event.TaskClickEvent;
import com.brilaria.fastxtrend.module.tradereward.event.TradeRewardEvent;
import com.brilaria.fastxtrend.module.tradereward.event.TradeRewardRefreshEvent;
import com.brilaria.fastxtrend.net.UrlUtils;
import com.brilaria.fastxtrend.tools.NumberUtils;
import com.brilaria.fastxtrend.tools.EventTracker;
import com.brilaria.fastxtrend.view.XRadioGroup;
import com.brilaria.trade211.R;

import java.util.Map;

import de.greenrobot.event.EventBus;

public class TradeRewardActivity extends BaseActivity {
    private String tag = TradeRewardActivity.class.getSimpleName();

    private View rootView;
    private View rootBgView;
    private RelativeLayout leftLayout;
    private RelativeLayout tradeRewardLayout;
    private RelativeLayout tradeRewardRuleLayout;
    private RadioButton tradeRewardRadio;
    private RadioButton tradeRewardRuleRadio;
    private XRadioGroup tabRadioGroup;
    private ImageView giftPackRedDot;
    private ImageView tradeRewardIcon;
    private ImageView tradeRewardRuleIcon;
    private TextView rewardAmountText;
    private TextView rewardSymbolText;
    private LinearLayout rewardAmountLayout;
    private ImageView closeIcon;

    MeViewModel viewModel;
    public boolean visible = true;
    AppWebView webView;

    /**
     * Makes adjustLayout a one-shot. initView calls it with zeros, so any later call, even with
     * explicit sizes, returns without changing margins.
     */
    private boolean adjusted = false;

    public static void start(Context context) {
        Intent intent = new Intent(context, TradeRewardActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayoutRes(R.layout.act_trade_reward, false);
        // EventBus throws if the same subscriber registers twice, so registration is guarded.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        EventTracker.track(this, "checkin_v3_task_show");
        initView();
        observeData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // Posted after unregistering, so only other subscribers receive this type 3 TaskClickEvent
        // when the screen is destroyed.
        EventBus.getDefault().post(new TaskClickEvent().setType(3));
    }

    /**
     * EventBus calls onEventMainThread handlers on the main thread, so views can be touched
     * directly here.
     */
    public void onEventMainThread(TradeRewardRefreshEvent event) {
        if (event != null) {
            showDailyRed(event.isShowRed());
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Runs on both gaining and losing focus, reapplying the system UI hiding each time.
        hideSystemUi();
    }

    /**
     * Receives the event that observeData posts and requests the balance; the observer attached in
     * observeData handles the result.
     */
    public void onEventMainThread(TradeRewardEvent event) {
        viewModel.fetchBalance(9);
    }

    private void initView() {
        rootBgView = findViewById(R.id.ll_root_bg);
        rootView = findViewById(R.id.ll_root_view);
        rootView.setVisibility(View.VISIBLE);

        leftLayout = findViewById(R.id.rl_left);
        tradeRewardLayout = findViewById(R.id.rl_trade_reward);
        tradeRewardRuleLayout = findViewById(R.id.rl_trade_reward_rule);
        tradeRewardLayout.setOnClickListener(this::onRewardTabClick);
        tradeRewardRuleLayout.setOnClickListener(this::onRuleTabClick);
        tabRadioGroup = findViewById(R.id.rg_trade_reward_tab);
        tradeRewardRadio = findViewById(R.id.rg_trade_reward);
        tradeRewardRuleRadio = findViewById(R.id.rg_trade_reward_rule);
        giftPackRedDot = findViewById(R.id.iv_gift_pack_red);
        tradeRewardIcon = findViewById(R.id.iv_trade_reward);
        tradeRewardRuleIcon = findViewById(R.id.iv_trade_reward_rule);
        rewardAmountText = findViewById(R.id.tv_amount_reward_amount);
        rewardSymbolText = findViewById(R.id.tv_amount_reward_symbol);
        rewardAmountLayout = findViewById(R.id.ll_reward_amount);
        closeIcon = findViewById(R.id.iv_trade_reward_close);
        // Zero width selects the default sizing branch in adjustLayout, and the call also sets
        // adjusted.
        adjustLayout(0,0,0);
        closeIcon.setOnClickListener(this::onCloseClick);

        // Called before the checked-change listener is attached, so checking the radio here does
        // not reach onTabChanged. selectRewardTab therefore applies the styling and web view load
        // itself.
        selectRewardTab();
        tabRadioGroup.setOnCheckedChangeListener((group, checkedId) -> onTabChanged(group, checkedId));
    }

    /**
     * Splits the horizontal space left after the icon, content width and both margins into two
     * halves. One half becomes leftLayout's left margin and the other becomes rootBgView's right
     * margin. Example at one pixel per dp: width 4*124+3*8 = 520, icon 115, margins 16 each,
     * screen 720 gives (720-115-520-32)/2 = 26 by integer division.
     */
    public void adjustLayout(int width, int leftMargin, int rightMargin) {
        if (adjusted) {
            return;
        }
        if (width == 0) {
            // 代表默认处理
            width = getResources().getDimensionPixelOffset(R.dimen.margin_124dp) * 4 + getResources().getDimensionPixelOffset(R.dimen.margin_8dp) * 3;
            leftMargin = getResources().getDimensionPixelOffset(R.dimen.margin_16dp);
            rightMargin = getResources().getDimensionPixelOffset(R.dimen.margin_16dp);
        }
        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        int iconWidth =  getResources().getDimensionPixelOffset(R.dimen.margin_115dp);

        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) leftLayout.getLayoutParams();
        RelativeLayout.LayoutParams rootBgViewLayoutParams = (RelativeLayout.LayoutParams) rootBgView.getLayoutParams();
        int margin = (screenWidth - iconWidth - width - leftMargin - rightMargin) / 2;
        // On a narrow screen the leftover is zero or negative, and the existing layout margins are
        // kept unchanged.
        if (margin > 0) {
            layoutParams.leftMargin = margin;
            rootBgViewLayoutParams.rightMargin = margin;
            leftLayout.setLayoutParams(layoutParams);
            rootBgView.setLayoutParams(rootBgViewLayoutParams);
        }
        // The root is shown even when no margin was applied.
        rootView.setVisibility(View.VISIBLE);
        adjusted = true;
    }

    private void onRewardTabClick(View view) {
        // Only checks the radio; the group listener then calls onTabChanged, which does the
        // styling and navigation.
        tradeRewardRadio.setChecked(true);
    }

    private void onRuleTabClick(View view) {
        tradeRewardRuleRadio.setChecked(true);
    }

    private void onCloseClick(View view) {
        onGoBackClick();
    }

    public void showDailyRed(boolean isShow) {
        // GONE removes the dot from layout instead of leaving blank space.
        giftPackRedDot.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    private void observeData() {
        // ViewModelProviders.of(this) scopes the view model to this activity, so the handler for
        // TradeRewardEvent uses the same instance.
        viewModel = ViewModelProviders.of(this).get(MeViewModel.class);
        viewModel.getBalanceLiveData().observe(this, response -> {
            if (response.isSuccess()) {
                MarginAccountInfo marginAccountInfo = response.getData();
                rewardAmountLayout.setVisibility(View.VISIBLE);
                rewardSymbolText.setText(AppConfig.getInstance().getCurrencySymbol());
                rewardAmountText.setText(NumberUtils.formatAmount(marginAccountInfo.getBalance()));
                // 同时更新账户数据
                if (BaseActivity.getOptionTradeMainAct() != null) {
                    BaseActivity.getOptionTradeMainAct().ewalletBalance = marginAccountInfo.getBalance();
                }
                AccountInfo info = OptionTradeDataManager.getInstance().getEwalletHoldData();
                if (info != null) {
                    info.setBalance(marginAccountInfo.getBalance());
                }
            } else {
                // INVISIBLE keeps the amount row's space, so surrounding views do not shift when a
                // request fails.
                rewardAmountLayout.setVisibility(View.INVISIBLE);
            }
        });
        // Posted after the observer is attached. Because this activity is registered, its own
        // TradeRewardEvent handler receives this event and starts the balance request.
        EventBus.getDefault().post(new TradeRewardEvent());
    }

    private void onTabChanged(XRadioGroup group, int checkedId) {
        // Only the two tab radio ids are handled; any other checked id changes nothing.
        switch (checkedId) {
            case R.id.rg_trade_reward:
                // loadWebView creates and loads a page only when no cached web view exists, so
                // switching back to this tab does not reload it.
                loadWebView();
                tradeRewardRadio.setTypeface(null, Typeface.BOLD);
                tradeRewardRuleRadio.setTypeface(null, Typeface.NORMAL);
                tradeRewardIcon.setVisibility(View.VISIBLE);
                tradeRewardRuleIcon.setVisibility(View.GONE);
                tradeRewardLayout.setBackgroundResource(R.drawable.bg_blunt_shunt_radio_checked);
                tradeRewardRuleLayout.setBackgroundResource(R.color.transparent);
                // Each check navigates the nav host to the task destination, even when the same
                // tab is checked again.
                Navigation.findNavController(this, R.id.nav_trade_reward_fragment).navigate(R.id.trade_reward);
                EventTracker.track(this, "trade_gift_task_tab");
                break;
            case R.id.rg_trade_reward_rule:
                tradeRewardRadio.setTypeface(null, Typeface.NORMAL);
                tradeRewardRuleRadio.setTypeface(null, Typeface.BOLD);
                tradeRewardIcon.setVisibility(View.GONE);
                tradeRewardRuleIcon.setVisibility(View.VISIBLE);
                tradeRewardLayout.setBackgroundResource(R.color.transparent);
                tradeRewardRuleLayout.setBackgroundResource(R.drawable.bg_blunt_shunt_radio_checked);
                Navigation.findNavController(this, R.id.nav_trade_reward_fragment).navigate(R.id.trade_reward_rule);
                EventTracker.track(this, "trade_gift_rule_tab");
                break;
        }
    }

    /**
     * Mirrors the rg_trade_reward branch of onTabChanged except for navigation and tracking,
     * because the listener is not attached yet when this runs.
     */
    private void selectRewardTab() {
        tradeRewardRadio.setChecked(true);
        tradeRewardIcon.setVisibility(View.VISIBLE);
        tradeRewardRuleIcon.setVisibility(View.GONE);
        tradeRewardRadio.setTypeface(null, Typeface.BOLD);
        tradeRewardRuleRadio.setTypeface(null, Typeface.NORMAL);
        tradeRewardLayout.setBackgroundResource(R.drawable.bg_blunt_shunt_radio_checked);
        tradeRewardRuleLayout.setBackgroundResource(R.color.transparent);
        loadWebView();
    }

    private void loadWebView() {
        // Builds the common request parameters, adds systemLanguage, and appends them to
        // tradeTaskRuleUrl. It then loads the result and hands the web view to WebViewManager's
        // cache. While the manager reports this web view cached, nothing is created or loaded
        // again.
        if (!WebViewManager.getInstance().isCached(webView)) {
            webView = WebViewManager.getInstance().createWebView(this);
            Map<String, String> map = ApiRequestHelper.buildCommonParams(this);
            map.put("systemLanguage", MyApplication.language);
            String url = UrlUtils.appendParams(ApiUrlConfig.tradeTaskRuleUrl, map);
            webView.loadUrl(url);
            WebViewManager.getInstance().cacheWebView(webView);
        }
    }
}
