/*
 * Hosts the check-in screen: a two-tab panel ("daily" and "rule") beside a navigation host that
 * swaps between the checkin_daily and checkin_rule destinations. Startup in onCreate registers
 * with EventBus, then initView wires views, centres the content once through adjustMargins and
 * selects the daily tab before installing the tab listener. Tab choices flow from the clickable
 * layouts to the radio buttons and then to onTabChanged, which restyles both tabs and navigates. A
 * single AppWebView is kept in the webView field and handed to WebViewManager's cache.
 * ShowCheckInRedEvent posts toggle the gift-pack red dot for as long as the activity is
 * registered.
 */
package com.brilaria.fastxtrend.module.checkin.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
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
import com.brilaria.fastxtrend.module.checkin.event.ShowCheckInRedEvent;
import com.brilaria.fastxtrend.net.UrlUtils;
import com.brilaria.fastxtrend.tools.EventTracker;
import com.brilaria.fastxtrend.view.XRadioGroup;
import com.brilaria.trade211.R;

import de.greenrobot.event.EventBus;

import java.util.Map;

public class CheckInActivity extends BaseActivity {
    private String tag = CheckInActivity.class.getSimpleName();
    private RelativeLayout leftLayout;
    private RelativeLayout checkInDailyLayout;
    private RelativeLayout checkInRuleLayout;
    private ImageView giftPackRedDot;
    private ImageView purchaseRecordRedDot;
    private XRadioGroup tabGroup;
    private RadioButton dailyRadio;
    private RadioButton ruleRadio;
    private ImageView dailyIcon;
    private ImageView ruleIcon;
    private ImageView closeIcon;
    private View rootView;
    private View rootBgView;
    /**
     * Set after the first adjustMargins call so later calls return at once, even when no margin
     * was applied.
     */
    private boolean layoutAdjusted = false;
    AppWebView webView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayoutRes(R.layout.act_check_in, false);
        // The guard avoids registering twice; the matching unregister happens in onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        EventTracker.track(this, "checkin_v3_task_show");
        initView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Runs on every focus change, so system bars hidden again after a dialog or the shade
        // returns focus are re-hidden.
        hideSystemUi();
    }

    private void initView() {
        rootBgView = findViewById(R.id.ll_root_bg);
        rootView = findViewById(R.id.ll_root_view);
        rootView.setVisibility(View.VISIBLE);
        leftLayout = findViewById(R.id.rl_left);
        checkInDailyLayout = findViewById(R.id.rl_check_in_daily);
        checkInRuleLayout = findViewById(R.id.rl_check_in_rule);
        checkInDailyLayout.setOnClickListener(this::onDailyClicked);
        checkInRuleLayout.setOnClickListener(this::onRuleClicked);
        tabGroup = findViewById(R.id.rg_check_in_tab);
        dailyRadio = findViewById(R.id.rg_check_in_daily);
        ruleRadio = findViewById(R.id.rg_check_in_rule);
        giftPackRedDot = findViewById(R.id.iv_gift_pack_red);
        purchaseRecordRedDot = findViewById(R.id.iv_purchase_record_red);
        dailyIcon = findViewById(R.id.iv_check_in_daily);
        ruleIcon = findViewById(R.id.iv_check_in_rule);
        closeIcon = findViewById(R.id.iv_check_in_close);
        // Zero width makes adjustMargins fall back to its default dimensions.
        adjustMargins(0, 0, 0);
        closeIcon.setOnClickListener(this::onCloseClicked);
        // Called before the listener below is set, so checking the radio here does not reach
        // onTabChanged; that is why this method applies the daily styling and loads the web view
        // itself.
        selectDailyTab();
        tabGroup.setOnCheckedChangeListener(this::onTabChanged);
    }

    private void selectDailyTab() {
        dailyRadio.setChecked(true);
        dailyIcon.setVisibility(View.VISIBLE);
        ruleIcon.setVisibility(View.GONE);
        dailyRadio.setTypeface(null, Typeface.BOLD);
        ruleRadio.setTypeface(null, Typeface.NORMAL);
        checkInDailyLayout.setBackgroundResource(R.drawable.bg_blunt_shunt_radio_checked);
        checkInRuleLayout.setBackgroundResource(R.color.transparent);
        loadWebView();
    }

    private void loadWebView() {
        // A new view is created only when the manager reports the current field as not cached. It
        // is then stored and cached, so tab switches that call this again reuse it.
        if (!WebViewManager.getInstance().isCached(webView)) {
            webView = WebViewManager.getInstance().createWebView(this);
            Map<String, String> maps = ApiRequestHelper.buildCommonParams(this);
            String url = UrlUtils.appendParams(ApiUrlConfig.checkInRuleUrl, maps);
            webView.loadUrl(url);
            WebViewManager.getInstance().cacheWebView(webView);
        }
    }

    // 根据屏幕宽度计算左右边距，使内容居中
    public void adjustMargins(int recycleWidth, int leftPadding, int rightPadding) {
        // Runs at most once per activity instance.
        if (layoutAdjusted) {
            return;
        }
        if (recycleWidth == 0) {
            // Default content width is four 124dp items plus three 8dp gaps, with 16dp padding on
            // each side.
            recycleWidth = getResources().getDimensionPixelOffset(R.dimen.margin_124dp) * 4 + getResources().getDimensionPixelOffset(R.dimen.margin_8dp) * 3;
            leftPadding = getResources().getDimensionPixelOffset(R.dimen.margin_16dp);
            rightPadding = getResources().getDimensionPixelOffset(R.dimen.margin_16dp);
        }
        int width = getResources().getDisplayMetrics().widthPixels;
        int tvTotalWidth = getResources().getDimensionPixelOffset(R.dimen.margin_115dp);
        LinearLayout.LayoutParams leftParams = (LinearLayout.LayoutParams) leftLayout.getLayoutParams();
        RelativeLayout.LayoutParams rootBgParams = (RelativeLayout.LayoutParams) rootBgView.getLayoutParams();
        // Example at 3x density on a 2400px-wide screen: recycle 1560, label 345, paddings 48
        // each, so (2400-345-1560-96)/2 = 199 (integer division).
        int margin = (width - tvTotalWidth - recycleWidth - leftPadding - rightPadding) / 2;
        // On narrow screens the result is zero or negative and the existing layout margins are
        // kept.
        if (margin > 0) {
            leftParams.leftMargin = margin;
            // The same margin goes on the left column's left side and the background's right side,
            // centring the content.
            rootBgParams.rightMargin = margin;
            leftLayout.setLayoutParams(leftParams);
            rootBgView.setLayoutParams(rootBgParams);
        }
        rootView.setVisibility(View.VISIBLE);
        layoutAdjusted = true;
    }

    private void onTabChanged(XRadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.rg_check_in_daily:
                loadWebView();
                dailyRadio.setTypeface(null, Typeface.BOLD);
                ruleRadio.setTypeface(null, Typeface.NORMAL);
                dailyIcon.setVisibility(View.VISIBLE);
                ruleIcon.setVisibility(View.GONE);
                checkInDailyLayout.setBackgroundResource(R.drawable.bg_blunt_shunt_radio_checked);
                checkInRuleLayout.setBackgroundResource(R.color.transparent);
                // Only the daily branch reloads the web view; both branches navigate the fragment
                // host to the tab's destination.
                Navigation.findNavController(this, R.id.nav_check_in_fragment).navigate(R.id.checkin_daily);
                break;
            case R.id.rg_check_in_rule:
                dailyRadio.setTypeface(null, Typeface.NORMAL);
                ruleRadio.setTypeface(null, Typeface.BOLD);
                dailyIcon.setVisibility(View.GONE);
                ruleIcon.setVisibility(View.VISIBLE);
                checkInDailyLayout.setBackgroundResource(R.color.transparent);
                checkInRuleLayout.setBackgroundResource(R.drawable.bg_blunt_shunt_radio_checked);
                Navigation.findNavController(this, R.id.nav_check_in_fragment).navigate(R.id.checkin_rule);
                break;
        }
    }

    private void onDailyClicked(View view) {
        // Checking the radio lets tabGroup's listener from initView do the restyling and
        // navigation.
        dailyRadio.setChecked(true);
    }

    private void onRuleClicked(View view) {
        ruleRadio.setChecked(true);
    }

    private void onCloseClicked(View view) {
        onGoBackClick();
    }

    public void setGiftPackRedVisible(boolean dailyRed) {
        // GONE rather than INVISIBLE, so the dot takes no space when hidden.
        giftPackRedDot.setVisibility(dailyRed ? View.VISIBLE : View.GONE);
    }

    /**
     * EventBus delivers this on the main thread because of the onEventMainThread name, so views
     * can be touched directly.
     */
    public void onEventMainThread(ShowCheckInRedEvent showCheckInRedEvent) {
        if (showCheckInRedEvent != null) {
            setGiftPackRedVisible(showCheckInRedEvent.isShowRed());
        }
    }
    public static void start(Context context) {
        Intent intent = new Intent(context, CheckInActivity.class);
        context.startActivity(intent);
    }
}
