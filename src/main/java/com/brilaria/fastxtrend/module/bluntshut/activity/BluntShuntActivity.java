/*
 * Hosts a contest screen with three tabs (daily, total and rules) whose content comes from a
 * navigation host fragment, plus a web view loaded with the rule URL. Tapping a tab's layout
 * checks its radio button. The group's listener then restyles all three tabs, logs a tracking
 * event and navigates to the matching destination. onCreate must set the layout and read selectPos
 * before initView, which binds views, sizes the side margins once and shows the daily tab before
 * attaching the listener. Red-dot state is shown on this screen and also posted through EventBus.
 */
package com.brilaria.fastxtrend.module.bluntshut.activity;

import static android.graphics.Typeface.BOLD;
import static android.graphics.Typeface.NORMAL;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import androidx.navigation.Navigation;

import com.brilaria.fastxtrend.base.BaseActivity;
import com.brilaria.fastxtrend.config.ApiRequestHelper;
import com.brilaria.fastxtrend.config.ApiUrlConfig;
import com.brilaria.fastxtrend.module.bluntshut.utils.AppWebView;
import com.brilaria.fastxtrend.module.bluntshut.utils.WebViewManager;
import com.brilaria.fastxtrend.module.optiontrade.event.RedDotEvent;
import com.brilaria.fastxtrend.net.UrlUtils;
import com.brilaria.fastxtrend.tools.EventTracker;
import com.brilaria.fastxtrend.view.XRadioGroup;
import com.brilaria.trade211.R;

import java.util.Map;

import de.greenrobot.event.EventBus;

/**
 * 每日、总榜、规则三个 tab 的比赛界面
 */
public class BluntShuntActivity extends BaseActivity {
    private String TAG = BluntShuntActivity.class.getSimpleName();

    private XRadioGroup tabGroup;
    private RelativeLayout dailyTabLayout, totalTabLayout, ruleTabLayout, leftLayout;
    private RadioButton dailyRadio, totalRadio, ruleRadio;
    private ImageView giftPackRedDot, purchaseRecordRedDot, dailyIndicator, totalIndicator, ruleIndicator, closeButton;
    private View rootView, rootBg;
    /**
     * Set by the first adjustLayoutMargins call. Every later call returns at once, so only the
     * first set of widths takes effect.
     */
    private boolean marginsAdjusted = false;
    /**
     * Tab index from the start intent, defaulting to 0. Only the value 1 has an effect: it selects
     * the total tab.
     */
    private int selectPos;
    /**
     * Web view kept through WebViewManager. It is replaced only when the manager does not report
     * it as cached.
     */
    AppWebView webView;

    /**
     * Clicking anywhere on a tab's outer layout only checks its radio button. Styling, tracking
     * and navigation happen in onTabChanged when the check changes.
     */
    private void onDailyTabClick(View view) {
        dailyRadio.setChecked(true);
    }

    private void onTotalTabClick(View view) {
        totalRadio.setChecked(true);
    }

    private void onRuleTabClick(View view) {
        ruleRadio.setChecked(true);
    }

    /**
     * tab切换监听
     */
    private void onTabChanged(XRadioGroup group, int checkedId) {
        // Each branch gives its own tab bold text, the visible indicator and the checked
        // background, and clears these on the other two tabs. It then logs an event and navigates.
        // Only the daily and total branches call loadWebContent; the rule branch does not.
        if (checkedId == R.id.rg_blunt_shunt_daily) {
            loadWebContent();
            dailyRadio.setTypeface(null, BOLD);
            totalRadio.setTypeface(null, NORMAL);
            ruleRadio.setTypeface(null, NORMAL);
            dailyIndicator.setVisibility(View.VISIBLE);
            totalIndicator.setVisibility(View.GONE);
            ruleIndicator.setVisibility(View.GONE);
            dailyTabLayout.setBackgroundResource(R.drawable.bg_blunt_shunt_radio_checked);
            totalTabLayout.setBackgroundResource(R.color.transparent);
            ruleTabLayout.setBackgroundResource(R.color.transparent);

            EventTracker.track(this, "contest_daily_click");
            // Navigation goes through the NavController of the nav_blunt_shunt_fragment host, so
            // that host must be in the inflated layout before any tab changes.
            Navigation.findNavController(this, R.id.nav_blunt_shunt_fragment).navigate(R.id.daily);
        } else if (checkedId == R.id.rg_blunt_shunt_total) {
            loadWebContent();
            dailyRadio.setTypeface(null, NORMAL);
            totalRadio.setTypeface(null, BOLD);
            ruleRadio.setTypeface(null, NORMAL);
            dailyIndicator.setVisibility(View.GONE);
            totalIndicator.setVisibility(View.VISIBLE);
            ruleIndicator.setVisibility(View.GONE);
            totalTabLayout.setBackgroundResource(R.drawable.bg_blunt_shunt_radio_checked);
            dailyTabLayout.setBackgroundResource(R.color.transparent);
            ruleTabLayout.setBackgroundResource(R.color.transparent);

            EventTracker.track(this, "contest_total_click");
            Navigation.findNavController(this, R.id.nav_blunt_shunt_fragment).navigate(R.id.total);
        } else if (checkedId == R.id.rg_blunt_shunt_rule) {
            dailyRadio.setTypeface(null, NORMAL);
            totalRadio.setTypeface(null, NORMAL);
            ruleRadio.setTypeface(null, BOLD);
            dailyIndicator.setVisibility(View.GONE);
            totalIndicator.setVisibility(View.GONE);
            ruleIndicator.setVisibility(View.VISIBLE);
            totalTabLayout.setBackgroundResource(R.color.transparent);
            dailyTabLayout.setBackgroundResource(R.color.transparent);
            ruleTabLayout.setBackgroundResource(R.drawable.bg_blunt_shunt_radio_checked);

            EventTracker.track(this, "contest_rule_click");
            Navigation.findNavController(this, R.id.nav_blunt_shunt_fragment).navigate(R.id.rule);
        }

    }

    /**
     * Creates, loads and registers a web view only when the manager does not report the current
     * one as cached. Repeated tab switches therefore reuse one page load. The URL is
     * barrierRuleUrl with the common request parameters appended.
     */
    private void loadWebContent() {
        if (!WebViewManager.getInstance().isCached(webView)) {
            webView = WebViewManager.getInstance().createWebView(this);
            Map<String, String> params = ApiRequestHelper.buildCommonParams(this);
            String url = UrlUtils.appendParams(ApiUrlConfig.barrierRuleUrl, params);
            webView.loadUrl(url);
            WebViewManager.getInstance().cacheWebView(webView);
        }
    }

    private void onCloseClick(View view) {
        // Goes back first, then logs a close event named after whichever tab is checked at that
        // moment. If none of the three is checked, nothing is logged.
        onGoBackClick();
        if (tabGroup.getCheckedId() == R.id.rg_blunt_shunt_daily) {
            EventTracker.track(this, "contest_daily_x");
        } else if (tabGroup.getCheckedId() == R.id.rg_blunt_shunt_total) {
            EventTracker.track(this, "contest_total_x");
        } else if (tabGroup.getCheckedId() == R.id.rg_blunt_shunt_rule) {
            EventTracker.track(this, "contest_rule_x");
        }
    }

    /**
     * selectPos travels as the "selectPos" extra. Pass 1 to open on the total tab; any other value
     * opens on the daily tab.
     */
    public static void start(Context context, int selectPos) {
        Intent i = new Intent(context, BluntShuntActivity.class);
        i.putExtra("selectPos", selectPos);
        context.startActivity(i);
    }

    /**
     * 初始化View
     */
    private void initView() {
        rootBg = findViewById(R.id.ll_root_bg);
        rootView = findViewById(R.id.ll_root_view);
        rootView.setVisibility(View.VISIBLE);
        leftLayout = findViewById(R.id.rl_left);
        dailyTabLayout = findViewById(R.id.rl_blunt_shunt_daily);
        totalTabLayout = findViewById(R.id.rl_blunt_shunt_total);
        ruleTabLayout = findViewById(R.id.rl_blunt_shunt_rule);
        dailyTabLayout.setOnClickListener(this::onDailyTabClick);
        totalTabLayout.setOnClickListener(this::onTotalTabClick);
        ruleTabLayout.setOnClickListener(this::onRuleTabClick);
        tabGroup = findViewById(R.id.rg_blunt_shunt_tab);
        dailyRadio = findViewById(R.id.rg_blunt_shunt_daily);
        totalRadio = findViewById(R.id.rg_blunt_shunt_total);
        ruleRadio = findViewById(R.id.rg_blunt_shunt_rule);
        giftPackRedDot = findViewById(R.id.iv_gift_pack_red);
        purchaseRecordRedDot = findViewById(R.id.iv_purchase_record_red);
        dailyIndicator = findViewById(R.id.iv_blunt_shunt_daily);
        totalIndicator = findViewById(R.id.iv_blunt_shunt_total);
        ruleIndicator = findViewById(R.id.iv_blunt_shunt_rule);
        closeButton = findViewById(R.id.iv_blunt_shunt_close);
        // Passing zeros makes adjustLayoutMargins use its built-in widths. Because this call sets
        // marginsAdjusted, any later call is ignored.
        adjustLayoutMargins(0, 0, 0);
        closeButton.setOnClickListener(this::onCloseClick);
        // The daily tab is checked and styled before the listener is attached, so this first
        // selection fires no tracking event and no navigation.
        showDailyTab();
        tabGroup.setOnCheckedChangeListener(this::onTabChanged);
        // Checking the total tab after the listener is attached does run onTabChanged. That call
        // restyles the tabs, logs contest_total_click and navigates to the total destination.
        if (selectPos == 1) {
            tabGroup.check(R.id.rg_blunt_shunt_total);
        }
    }

    private void showDailyTab() {
        dailyRadio.setChecked(true);
        dailyIndicator.setVisibility(View.VISIBLE);
        totalIndicator.setVisibility(View.GONE);
        ruleIndicator.setVisibility(View.GONE);
        dailyRadio.setTypeface(null, BOLD);
        totalRadio.setTypeface(null, NORMAL);
        ruleRadio.setTypeface(null, NORMAL);
        dailyTabLayout.setBackgroundResource(R.drawable.bg_blunt_shunt_radio_checked);
        totalTabLayout.setBackgroundResource(R.color.transparent);
        ruleTabLayout.setBackgroundResource(R.color.transparent);
        loadWebContent();

    }

    /**
     * 控制红点是否显示
     */
    public void updateRedDots(boolean dailyRed, boolean totalRed) {
        giftPackRedDot.setVisibility(dailyRed ? View.VISIBLE : View.GONE);
        purchaseRecordRedDot.setVisibility(totalRed ? View.VISIBLE : View.GONE);
        // One event reports whether either dot is visible. It carries true if at least one flag is
        // set and false only when both are cleared.
        if (dailyRed || totalRed) {
            // 通知显示红点
            EventBus.getDefault().post(new RedDotEvent(true));
        } else {
            EventBus.getDefault().post(new RedDotEvent(false));
        }
    }

    public void adjustLayoutMargins(int recycleWidth, int leftPadding, int rightPadding) {
        if (marginsAdjusted) {
            return;
        }
        // A zero width selects the defaults: four 124dp items with three 8dp gaps (520dp in all)
        // and 16dp padding on each side.
        if (recycleWidth == 0) {
            recycleWidth = getResources().getDimensionPixelOffset(R.dimen.margin_124dp) * 4 + getResources().getDimensionPixelOffset(R.dimen.margin_8dp) * 3;
            leftPadding = getResources().getDimensionPixelOffset(R.dimen.margin_16dp);
            rightPadding = getResources().getDimensionPixelOffset(R.dimen.margin_16dp);
        }
        int widthPixels = getResources().getDisplayMetrics().widthPixels;
        int dimensionPixelOffset = getResources().getDimensionPixelOffset(R.dimen.margin_115dp);
        LinearLayout.LayoutParams leftLayoutParams = (LinearLayout.LayoutParams) leftLayout.getLayoutParams();
        RelativeLayout.LayoutParams rootBgParams = (RelativeLayout.LayoutParams) rootBg.getLayoutParams();
        // Splits the leftover width evenly between two margins. At density 1 on an 800px screen,
        // (800 - 115 - 520 - 16 - 16) / 2 = 66px, which becomes the left layout's left margin and
        // the background's right margin. Integer division drops an odd pixel. A screen narrower
        // than 667px yields zero or less, and the margins are left as they are.
        int sideMargin = (widthPixels - dimensionPixelOffset - recycleWidth - leftPadding - rightPadding) / 2;
        if (sideMargin > 0) {
            leftLayoutParams.leftMargin = sideMargin;
            rootBgParams.rightMargin = sideMargin;
            leftLayout.setLayoutParams(leftLayoutParams);
            rootBg.setLayoutParams(rootBgParams);
        }
        // The root is made visible whether or not the margins changed.
        rootView.setVisibility(View.VISIBLE);
        marginsAdjusted = true;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initView calls findViewById. selectPos must also be read
        // before initView checks it.
        setContentLayoutRes(R.layout.act_blunt_shunt, false);
        selectPos = getIntent().getIntExtra("selectPos", 0);
        initView();
    }


    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Runs hideSystemUi on every focus change, whether focus was gained or lost.
        hideSystemUi();
    }
}
