/*
 * Runs a landscape VIP card screen with a left column of five tab rows (gift pack, purchase
 * record, rule, unused, mall) and a navigation host on the right. Tapping a row checks its radio
 * button, and the radio group's listener restyles every row and navigates the host to the matching
 * destination. Two VipCardViewModel responses decide which tabs and red dots appear, and the
 * tab-type response also picks the mall or the purchase-record tab. The email and
 * calendar-reminder strip under the mall tab depends on the card overview, a stored reminder flag
 * and the calendar permission, which onResume and the permission callback keep in step.
 * onEventMainThread handlers refresh the visible mall fragment, open pay and bought dialogs, and
 * open the add-email page.
 */
package com.brilaria.fastxtrend.module.vipcard.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.navigation.fragment.NavHostFragment;
import androidx.navigation.Navigation;

import com.jjshome.mobile.datastatistics.ClickTracker;
import com.brilaria.fastxtrend.app.AppConfig;
import com.brilaria.fastxtrend.app.MyApplication;
import com.brilaria.fastxtrend.base.BaseActivity;
import com.brilaria.fastxtrend.config.ApiRequestHelper;
import com.brilaria.fastxtrend.config.ApiUrlConfig;
import com.brilaria.fastxtrend.dao.UserDao;
import com.brilaria.fastxtrend.module.bluntshut.utils.AppWebView;
import com.brilaria.fastxtrend.module.bluntshut.utils.WebViewManager;
import com.brilaria.fastxtrend.module.me.activity.AddEmailAct;
import com.brilaria.fastxtrend.module.me.activity.AddEmailLandscapeAct;
import com.brilaria.fastxtrend.module.me.event.CurrencyRefreshEvent;
import com.brilaria.fastxtrend.module.optiontrade.activity.OptionTradeMainAct;
import com.brilaria.fastxtrend.module.optiontrade.entity.DialogInfo;
import com.brilaria.fastxtrend.module.optiontrade.event.CardSelectEvent;
import com.brilaria.fastxtrend.module.optiontrade.event.CloseEvent;
import com.brilaria.fastxtrend.module.optiontrade.utils.ShakeAnimator;
import com.brilaria.fastxtrend.module.optiontrade.viewmodel.OptionTradeViewModel4;
import com.brilaria.fastxtrend.module.vipcard.dialog.CardBoughtDialog;
import com.brilaria.fastxtrend.module.vipcard.entity.CardBuyNotify;
import com.brilaria.fastxtrend.module.vipcard.entity.CardCenterInfo;
import com.brilaria.fastxtrend.module.vipcard.entity.CardEmptyModel;
import com.brilaria.fastxtrend.module.vipcard.entity.CardOverview;
import com.brilaria.fastxtrend.module.vipcard.fragment.VipCardMallFragment;
import com.brilaria.fastxtrend.module.vipcard.utils.CalendarReminderHelper;
import com.brilaria.fastxtrend.module.vipcard.vm.VipCardViewModel;
import com.brilaria.fastxtrend.net.UrlUtils;
import com.brilaria.fastxtrend.net.http.HttpResponse;
import com.brilaria.fastxtrend.tools.ActivityUtils;
import com.brilaria.fastxtrend.tools.DialogToastUtils;
import com.brilaria.fastxtrend.tools.EventTracker;
import com.brilaria.fastxtrend.tools.ListUtils;
import com.brilaria.fastxtrend.tools.NumberUtils2;
import com.brilaria.fastxtrend.tools.OpenActivityUtil;
import com.brilaria.fastxtrend.tools.StringUtils;
import com.brilaria.fastxtrend.view.XRadioGroup;
import com.brilaria.trade211.R;


import de.greenrobot.event.EventBus;

import events.CardBuyEvent;
import events.VipCardRefreshEvent;

import java.util.List;
import java.util.Map;
import prefs.SpUtils;
import logging.Logger;
import events.AddEmailEvent;

/**
 * VIP卡页面
 */
public class VipCardActivity extends BaseActivity implements View.OnClickListener {
    //e-wallet overview 页面无数据
    public static final String SOURCE_EWALLET_IN_NO_DATA = "buy_card_ewallet_in_nodate";
    //e-wallet trade 页无数据
    public static final String SOURCE_EWALLET_TRADE_NO_DATA = "buy_card_ewallet_trade_nodate";
    /**
     * Values callers pass as the source extra. onCreate falls back to SOURCE_EVENT_LIST when the
     * extra is empty, and finish posts a CloseEvent only when the source equals
     * SOURCE_OPTION_TRADE_GUIDE_END_DIALOG.
     */
    public static final String SOURCE_OPEN_CLAIM = "buy_card_open_claim";
    public static final String SOURCE_OPEN_BUY = "buy_card_open_buy";
    public static final String SOURCE_ACCOUNT = "buy_card_account";
    public static final String SOURCE_TRADE_INSUFFICIENT = "buy_card_trade_Insufficient";
    public static final String SOURCE_SINGLE_CARD = "buy_card_single_card";
    public static final String SOURCE_MULTIPLE_CARD = "buy_card_multiple_card";
    public static final String SOURCE_EVENT_LIST = "buy_card_event_list";
    public static final String SOURCE_HOME_EWALLET = "buy_card_home_ewallet";
    public static final String SOURCE_HOME_EWALLET1 = "buy_card_home_ewallet1";
    public static final String SOURCE_DEPOSIT_BANNER = "buy_card_deposit_banner";
    public static final String SOURCE_DEPOSIT_BANNER_NEW1 = "buy_card_deposit_banner_new1";
    public static final String SOURCE_DEPOSIT_BANNER_NEW2 = "buy_card_deposit_banner_new2";
    public static final String SOURCE_DEPOSIT_DIALOG = "buy_card_deposit_dialog";
    public static final String SOURCE_DEPOSIT_DIALOG_NEW = "buy_card_deposit_dialog_new";
    public static final String SOURCE_DEPOSIT_SUCCESS = "buy_card_deposit_success";
    public static final String SOURCE_OPTION_TRADE_GUIDE_END_DIALOG = "option_trade_guide_end_dialog";
    public static final String TAB_TAG_TO_BE_USED = "TAB_TAG_TO_BE_USED";

    /**
     * Log tag used by startVipCardByTabWithSource to print the source it was given.
     */
    private static String TAG = VipCardActivity.class.getSimpleName();

    //未使用
    private RelativeLayout notUseLayout;

    // 商城
    private RelativeLayout shoppingMallLayout;

    // 购买记录
    private RelativeLayout purchaseRecordLayout;

    // 规则
    private RelativeLayout ruleLayout;

    /**
     * Obtained in observeCardData and used only by the CardEmptyModel handler, which asks it to
     * report the result that follows a recharge.
     */
    private OptionTradeViewModel4 optionTradeViewModel;

    /**
     * 触发源，默认为 SOURCE_EVENT_LIST
     */
    public String source;
    /**
     * Replaced by loadMallWebView only when WebViewManager does not report the current instance as
     * cached; it starts null, so the first load builds a new view.
     */
    AppWebView mallWebView;

    // 礼包
    private RelativeLayout giftPackLayout;
    private LinearLayout rootBgLayout;
    private View rootView;

    private XRadioGroup tabGroup;
    public RadioButton giftPackRadio;
    public RadioButton purchaseRecordRadio;
    public RadioButton ruleRadio;
    public RadioButton notUseRadio;
    public RadioButton shoppingMallRadio;

    private ImageView giftPackRedDot;
    private ImageView purchaseRecordRedDot;
    private ImageView shoppingMallRedDot;
    private ImageView giftNotUseRedDot;

    private ImageView giftPackIcon;
    private ImageView purchaseRecordIcon;
    private ImageView ruleIcon;
    private ImageView notUseIcon;
    private ImageView shoppingMallIcon;
    private ImageView closeButton;

    private RelativeLayout leftLayout;
    /**
     * Last successful CardOverview from the tab-type response. While it is null, the mall tab
     * treats the email entry as disabled and the add-email page opens without a titleText extra.
     */
    public CardOverview userCardInfo;

    // 添加邮箱引导布局
    private LinearLayout emailLayout;

    /**
     * Assigned in observeCardData during onCreate, so it is set before onResume and the event
     * handlers call requestTabType on it.
     */
    private VipCardViewModel cardViewModel;

    private boolean tabInitialized = false;

    /** 指定选中的tab **/
    public String selectTab;

    // 添加邮箱与自动添加日历提醒之间的分割线
    private View emailLineView;
    // 自动添加日历提醒 布局
    private View autoReminderLayout;
    private Dialog dialog;
    /**
     * Built in onCreate with this activity. onResume and the purchase events call
     * refreshTradeMode, and CardBuyEvent goes through showPayDialog.
     */
    private VipCardHelper cardReminderHelper;

    private RelativeLayout optionTradeGuideLayout;

    private View customerServiceView;
    private View addEmailItemLayout;

    /**
     * Gives the mall row its selected look (bold text, icon, checked background) without calling
     * setChecked. initView runs this before it attaches the group listener, so no navigation is
     * triggered here; the hosted destination is whatever the navigation graph starts on.
     */
    private void selectDefaultTab() {
        giftPackIcon.setVisibility(View.GONE);
        purchaseRecordIcon.setVisibility(View.GONE);
        ruleIcon.setVisibility(View.GONE);
        notUseIcon.setVisibility(View.GONE);
        shoppingMallIcon.setVisibility(View.VISIBLE);
        giftPackRadio.setTypeface(null, Typeface.NORMAL);
        purchaseRecordRadio.setTypeface(null, Typeface.NORMAL);
        ruleRadio.setTypeface(null, Typeface.NORMAL);
        giftPackRadio.setTypeface(null, Typeface.NORMAL);
        shoppingMallRadio.setTypeface(null, Typeface.BOLD);

        giftPackLayout.setBackgroundResource(R.color.transparent);
        purchaseRecordLayout.setBackgroundResource(R.color.transparent);
        ruleLayout.setBackgroundResource(R.color.transparent);
        notUseLayout.setBackgroundResource(R.color.transparent);
        shoppingMallLayout.setBackgroundResource(R.drawable.bg_vip_card_radio_checked);
        // Starts loading the mall page in the background so it is ready when the user reaches it.
        loadMallWebView();
    }

    /**
     * 预加载商城页面
     */
    private void loadMallWebView() {
        // If the manager already caches this instance nothing happens; otherwise a fresh WebView
        // gets the common request parameters plus systemLanguage appended to cardRuleUrl, starts
        // loading, and is handed to the manager's cache for reuse.
        if (!WebViewManager.getInstance().isCached(mallWebView)) {
            mallWebView = WebViewManager.getInstance().createWebView(this);
            Map<String, String> map = ApiRequestHelper.buildCommonParams(this);
            map.put("systemLanguage", MyApplication.systemLanguage);
            String url = UrlUtils.appendParams(ApiUrlConfig.cardRuleUrl, map);
            mallWebView.loadUrl(url);
            WebViewManager.getInstance().cacheWebView(mallWebView);
        }
    }

    /**
     * 激活tab
     *
     * @param group
     * @param checkedId
     */
    private void onTabChecked(XRadioGroup group, int checkedId) {
        // Each case sets the typeface, icon and background of all five rows together so only the
        // checked row looks selected, then navigates the host to that row's destination. Only the
        // gift-pack and purchase-record cases call loadMallWebView.
        switch (checkedId) {
            case R.id.rg_vip_card_gift_pack:
                loadMallWebView();
                giftPackRadio.setTypeface(null, Typeface.BOLD);
                purchaseRecordRadio.setTypeface(null, Typeface.NORMAL);
                ruleRadio.setTypeface(null, Typeface.NORMAL);
                notUseRadio.setTypeface(null, Typeface.NORMAL);
                shoppingMallRadio.setTypeface(null, Typeface.NORMAL);
                giftPackIcon.setVisibility(View.VISIBLE);
                purchaseRecordIcon.setVisibility(View.GONE);
                ruleIcon.setVisibility(View.GONE);
                notUseIcon.setVisibility(View.GONE);
                shoppingMallIcon.setVisibility(View.GONE);
                // INVISIBLE rather than GONE keeps the strip's space in the layout, so the right
                // side does not shift when switching tabs.
                emailLayout.setVisibility(View.INVISIBLE);

                giftPackLayout.setBackgroundResource(R.drawable.bg_vip_card_radio_checked);
                purchaseRecordLayout.setBackgroundResource(R.color.transparent);
                ruleLayout.setBackgroundResource(R.color.transparent);
                notUseLayout.setBackgroundResource(R.color.transparent);
                shoppingMallLayout.setBackgroundResource(R.color.transparent);
                EventTracker.track(this, "");
                // findNavController needs the nav_vip_card_fragment host from act_vip_card, which
                // onCreate inflates before this listener can fire.
                Navigation.findNavController(this, R.id.nav_vip_card_fragment).navigate(R.id.vip_card);
                break;
            case R.id.rg_vip_card_purchase_record:
                loadMallWebView();
                giftPackRadio.setTypeface(null, Typeface.NORMAL);
                purchaseRecordRadio.setTypeface(null, Typeface.BOLD);
                ruleRadio.setTypeface(null, Typeface.NORMAL);
                notUseRadio.setTypeface(null, Typeface.NORMAL);
                shoppingMallRadio.setTypeface(null, Typeface.NORMAL);

                giftPackIcon.setVisibility(View.GONE);
                purchaseRecordIcon.setVisibility(View.VISIBLE);
                ruleIcon.setVisibility(View.GONE);
                notUseIcon.setVisibility(View.GONE);
                shoppingMallIcon.setVisibility(View.GONE);
                emailLayout.setVisibility(View.INVISIBLE);

                giftPackLayout.setBackgroundResource(R.color.transparent);
                purchaseRecordLayout.setBackgroundResource(R.drawable.bg_vip_card_radio_checked);
                ruleLayout.setBackgroundResource(R.color.transparent);
                notUseLayout.setBackgroundResource(R.color.transparent);
                shoppingMallLayout.setBackgroundResource(R.color.transparent);
                EventTracker.track(this, "");
                Navigation.findNavController(this, R.id.nav_vip_card_fragment).navigate(R.id.purchase_record);
                break;
            case R.id.rg_vip_card_rule:
                giftPackRadio.setTypeface(null, Typeface.NORMAL);
                purchaseRecordRadio.setTypeface(null, Typeface.NORMAL);
                ruleRadio.setTypeface(null, Typeface.BOLD);
                notUseRadio.setTypeface(null, Typeface.NORMAL);
                shoppingMallRadio.setTypeface(null, Typeface.NORMAL);

                giftPackIcon.setVisibility(View.GONE);
                purchaseRecordIcon.setVisibility(View.GONE);
                ruleIcon.setVisibility(View.VISIBLE);
                notUseIcon.setVisibility(View.GONE);
                shoppingMallIcon.setVisibility(View.GONE);
                emailLayout.setVisibility(View.INVISIBLE);

                giftPackLayout.setBackgroundResource(R.color.transparent);
                purchaseRecordLayout.setBackgroundResource(R.color.transparent);
                ruleLayout.setBackgroundResource(R.drawable.bg_vip_card_radio_checked);
                notUseLayout.setBackgroundResource(R.color.transparent);
                shoppingMallLayout.setBackgroundResource(R.color.transparent);
                EventTracker.track(this, "");
                Navigation.findNavController(this, R.id.nav_vip_card_fragment).navigate(R.id.vip_card_rule);
                break;
            case R.id.rg_vip_card_shopping_mall:
                giftPackRadio.setTypeface(null, Typeface.NORMAL);
                purchaseRecordRadio.setTypeface(null, Typeface.NORMAL);
                ruleRadio.setTypeface(null, Typeface.NORMAL);
                notUseRadio.setTypeface(null, Typeface.NORMAL);
                shoppingMallRadio.setTypeface(null, Typeface.BOLD);

                giftPackIcon.setVisibility(View.GONE);
                purchaseRecordIcon.setVisibility(View.GONE);
                ruleIcon.setVisibility(View.GONE);
                notUseIcon.setVisibility(View.GONE);
                shoppingMallIcon.setVisibility(View.VISIBLE);
                // This uses the live WRITE_CALENDAR permission, while the tab-type observer uses
                // the stored reminder flag; onResume keeps the two aligned. Email enabled and no
                // permission shows the email item, divider and reminder item. Email enabled with
                // permission shows the email item alone. Email off and no permission shows the
                // reminder item without a divider. Email off with permission hides the strip.
                if (userCardInfo != null && CardOverview.ENABLED.equals(userCardInfo.getEmailEntry())) {
                    emailLayout.setVisibility(View.VISIBLE);
                    addEmailItemLayout.setVisibility(View.VISIBLE);
                    if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_CALENDAR) != PackageManager.PERMISSION_GRANTED) {
                        emailLineView.setVisibility(View.VISIBLE);
                        autoReminderLayout.setVisibility(View.VISIBLE);
                        EventTracker.track(this, "store_tab_calendar_show");
                    } else {
                        emailLineView.setVisibility(View.GONE);
                        autoReminderLayout.setVisibility(View.GONE);
                    }
                } else {
                    if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_CALENDAR) != PackageManager.PERMISSION_GRANTED) {
                        emailLayout.setVisibility(View.VISIBLE);
                        addEmailItemLayout.setVisibility(View.GONE);
                        emailLineView.setVisibility(View.GONE);
                        autoReminderLayout.setVisibility(View.VISIBLE);
                        EventTracker.track(this, "store_tab_calendar_show");
                    } else {
                        emailLayout.setVisibility(View.INVISIBLE);
                    }
                }

                giftPackLayout.setBackgroundResource(R.color.transparent);
                purchaseRecordLayout.setBackgroundResource(R.color.transparent);
                ruleLayout.setBackgroundResource(R.color.transparent);
                notUseLayout.setBackgroundResource(R.color.transparent);
                shoppingMallLayout.setBackgroundResource(R.drawable.bg_vip_card_radio_checked);

                EventTracker.track(this, "");
                Navigation.findNavController(this, R.id.nav_vip_card_fragment).navigate(R.id.vip_shopping_mall);
                // Tracked after navigate so the page-show event follows the actual switch to the
                // mall destination.
                EventTracker.track(MyApplication.appContext, "store_tab_page_show");
                break;
            case R.id.rg_vip_card_not_use:
                giftPackRadio.setTypeface(null, Typeface.NORMAL);
                purchaseRecordRadio.setTypeface(null, Typeface.NORMAL);
                ruleRadio.setTypeface(null, Typeface.NORMAL);
                notUseRadio.setTypeface(null, Typeface.BOLD);
                shoppingMallRadio.setTypeface(null, Typeface.NORMAL);

                giftPackIcon.setVisibility(View.GONE);
                purchaseRecordIcon.setVisibility(View.GONE);
                ruleIcon.setVisibility(View.GONE);
                notUseIcon.setVisibility(View.VISIBLE);
                shoppingMallIcon.setVisibility(View.GONE);
                emailLayout.setVisibility(View.INVISIBLE);

                purchaseRecordLayout.setBackgroundResource(R.color.transparent);
                giftPackLayout.setBackgroundResource(R.color.transparent);
                ruleLayout.setBackgroundResource(R.color.transparent);
                notUseLayout.setBackgroundResource(R.drawable.bg_vip_card_radio_checked);
                shoppingMallLayout.setBackgroundResource(R.color.transparent);
                EventTracker.track(this, "");
                Navigation.findNavController(this, R.id.nav_vip_card_fragment).navigate(R.id.vip_card_not_use);
                break;
        }

    }

    /**
     * 观察代金券中心数据
     */
    private void observeCardData() {
        // Both view models are scoped to this activity, so they survive configuration changes and
        // any caller that uses this activity as owner gets the same instances.
        cardViewModel = ViewModelProviders.of(this).get(VipCardViewModel.class);
        optionTradeViewModel = ViewModelProviders.of(this).get(OptionTradeViewModel4.class);
        // The unused tab and its red dot are hidden first, so a failed response or one without
        // data leaves both hidden.
        cardViewModel.getUnusedTabs().observe(this, new Observer<HttpResponse<CardCenterInfo>>() {
            @Override
            public void onChanged(HttpResponse<CardCenterInfo> response) {
                notUseLayout.setVisibility(View.GONE);
                giftNotUseRedDot.setVisibility(View.GONE);
                if (response.isSuccess() && response.getData() != null) {
                    CardCenterInfo data = response.getData();
                    // Only the exact string "1" turns the red dot on; any other value, including
                    // null, leaves it hidden.
                    if ("1".equals(data.getUnRed())) {
                        giftNotUseRedDot.setVisibility(View.VISIBLE);
                    }
                    // A null showTab counts as show: only an explicit false hides the tab. For
                    // example, null or TRUE gives VISIBLE and FALSE gives GONE plus a tracking
                    // event.
                    if (data.getShowTab() != null && !data.getShowTab()) {
                        // 隐藏未使用tab埋点
                        EventTracker.track(VipCardActivity.this, "unused_tab_show");
                        notUseLayout.setVisibility(View.GONE);
                    } else {
                        notUseLayout.setVisibility(View.VISIBLE);
                    }

                    // 清除日历提醒引导的小红点标记
                    if (data.getCalendarRed() == 1) {
                        // The key ends with the current user id, so this touches only the
                        // signed-in user's stored marker.
                        SpUtils.putString(VipCardActivity.this, "key_vip_card_guilde_reminder_red" + UserDao.getCurrentUserId(), null);
                    }

                }
            }
        });
        // The mall row and its red dot are hidden first, so a failed response leaves the mall tab
        // off and userCardInfo keeps its previous value.
        cardViewModel.getTabType().observe(this, new Observer<HttpResponse<CardOverview>>() {
            @Override
            public void onChanged(HttpResponse<CardOverview> response) {
                shoppingMallRedDot.setVisibility(View.GONE);
                shoppingMallLayout.setVisibility(View.GONE);
                if (response.isSuccess() && response.getData() != null) {
                    CardOverview cardOverview = response.getData();
                    VipCardActivity.this.userCardInfo = cardOverview;
                    // Runs on every requestTabType result, including the one from each onResume.
                    // If the mall is shown, its radio is checked when not already, which fires
                    // onTabChecked and navigates there; if it is not shown, the purchase-record
                    // radio is checked.
                    if (cardOverview.getShowTab()) {
                        shoppingMallLayout.setVisibility(View.VISIBLE);
                        if (!shoppingMallRadio.isChecked()) {
                            shoppingMallRadio.setChecked(true);
                        }
                        // onResume writes "1" here when the calendar permission is granted and an
                        // empty string otherwise, so an empty value means reminders are not set up
                        // and the reminder item should be offered.
                        String autoReminder = SpUtils.getString(VipCardActivity.this, "key_automatic_calendar_reminder");
                        if (CardOverview.ENABLED.equals(cardOverview.getEmailEntry())) {
                            emailLayout.setVisibility(View.VISIBLE);
                            addEmailItemLayout.setVisibility(View.VISIBLE);
                            // An enabled email entry also lights the mall tab's red dot, whatever
                            // the reminder flag says.
                            shoppingMallRedDot.setVisibility(View.VISIBLE);
                            if (StringUtils.isEmpty(autoReminder)) {
                                emailLineView.setVisibility(View.VISIBLE);
                                autoReminderLayout.setVisibility(View.VISIBLE);
                                EventTracker.track(VipCardActivity.this, "store_tab_calendar_show");
                            } else {
                                emailLineView.setVisibility(View.GONE);
                                autoReminderLayout.setVisibility(View.GONE);

                            }
                            EventTracker.track(MyApplication.appContext, "store_tab_email_add_show");
                        } else {
                            // With no email entry the strip only exists to offer the reminder
                            // item, so it turns invisible once the reminder flag is set.
                            addEmailItemLayout.setVisibility(View.GONE);
                            emailLineView.setVisibility(View.GONE);
                            if (StringUtils.isEmpty(autoReminder)) {
                                autoReminderLayout.setVisibility(View.VISIBLE);
                                EventTracker.track(VipCardActivity.this, "store_tab_calendar_show");
                                emailLayout.setVisibility(View.VISIBLE);
                            } else {
                                emailLayout.setVisibility(View.INVISIBLE);

                            }
                        }
                        // The amount is parsed with 0.0 as the fallback, so an unparsable or
                        // missing value adds no dot; for example "12.5" parses to 12.5, which is
                        // above zero and shows the dot.
                        if (NumberUtils2.parseDouble(cardOverview.getUnReturnedAmount(), 0.0) > 0.0) {
                            shoppingMallRedDot.setVisibility(View.VISIBLE);
                        }
                    } else {
                        purchaseRecordRadio.setChecked(true);
                    }
                }

            }
        });
    }

    /**
     * 按卡类型启动
     *
     * @param context 上下文
     */
    public static void startVipCard(Context context, int selectCardType) {
        // Without a source extra, onCreate falls back to SOURCE_EVENT_LIST; the selectCardType
        // extra is carried on the intent unchanged.
        Intent intent = new Intent(context, VipCardActivity.class);
        intent.putExtra("selectCardType", selectCardType);
        context.startActivity(intent);
    }

    /**
     * 按卡类型和来源启动
     *
     * @param context
     */
    public static void startVipCardWithSource(Context context, int selectCardType, String source) {
        Intent intent = new Intent(context, VipCardActivity.class);
        intent.putExtra("selectCardType", selectCardType);
        intent.putExtra("source", source);
        context.startActivity(intent);
    }

    /**
     * 按tab启动
     *
     * @param context
     */
    public static void startVipCardByTab(Context context, String selectTab) {
        // selectTab is read into the selectTab field in onCreate; no source extra is set, so the
        // default source applies.
        Intent intent = new Intent(context, VipCardActivity.class);
        intent.putExtra("selectTab", selectTab);
        context.startActivity(intent);
    }

    /**
     * 按tab和来源启动
     *
     * @param context
     */
    public static void startVipCardByTabWithSource(Context context, String selectTab, String source) {
        Intent intent = new Intent(context, VipCardActivity.class);
        intent.putExtra("selectTab", selectTab);
        intent.putExtra("source", source);
        context.startActivity(intent);
        // nullToEmpty keeps the log call from receiving a null message when no source is given.
        Logger.debug(TAG, StringUtils.nullToEmpty(source));
    }

    /**
     * Returns to the main trade screen first, then calls into that activity only if ActivityUtils
     * reports it alive, so a missing or finishing instance is skipped without error.
     */
    public static void jumpToOptionTradeMain() {
        BaseActivity.backToMainTrade();
        OptionTradeMainAct optionTradeMainAct = BaseActivity.getOptionTradeMainAct();
        if (ActivityUtils.isAlive(optionTradeMainAct)) {
            optionTradeMainAct.checkHomeAccount(true);
            optionTradeMainAct.switchAccountType(9);
        }
    }

    /**
     * 初始化view
     */
    private void initView() {
        rootBgLayout = findViewById(R.id.ll_root_bg);
        rootView = findViewById(R.id.ll_root_view);
        // The root view is made visible once the layout is in place.
        rootView.setVisibility(View.VISIBLE);

        leftLayout = findViewById(R.id.rl_left);
        giftPackLayout = findViewById(R.id.rl_vip_card_gift_pack);
        purchaseRecordLayout = findViewById(R.id.rl_vip_card_purchase_record);
        ruleLayout = findViewById(R.id.rl_vip_card_rule);
        notUseLayout = findViewById(R.id.rl_vip_card_not_use);
        giftNotUseRedDot = findViewById(R.id.iv_gift_not_use);
        shoppingMallLayout = findViewById(R.id.rl_vip_card_shopping_mall);
        shoppingMallRadio = findViewById(R.id.rg_vip_card_shopping_mall);
        emailLayout = findViewById(R.id.ll_add_email);
        emailLineView = findViewById(R.id.view_email_line);
        autoReminderLayout = findViewById(R.id.ll_item_auto_add_reminder);
        addEmailItemLayout = findViewById(R.id.ll_item_add_email);
        optionTradeGuideLayout = findViewById(R.id.rel_optiontrade_guide);
        customerServiceView = findViewById(R.id.tv_customer_service);
        // These three rows go through onClick, which tells them apart by view id; the tab rows
        // below use method references that only check their radio.
        customerServiceView.setOnClickListener(this);
        addEmailItemLayout.setOnClickListener(this);
        autoReminderLayout.setOnClickListener(this);
        // Tapping a row checks its radio, and the radio group's listener does the restyling and
        // navigation.
        giftPackLayout.setOnClickListener(this::onGiftPackClick);
        purchaseRecordLayout.setOnClickListener(this::onPurchaseRecordClick);
        ruleLayout.setOnClickListener(this::onRuleClick);
        shoppingMallLayout.setOnClickListener(this::onShoppingMallClick);
        notUseLayout.setOnClickListener(this::onNotUseClick);

        tabGroup = findViewById(R.id.rg_vip_card_tab);
        giftPackRadio = findViewById(R.id.rg_vip_card_gift_pack);
        purchaseRecordRadio = findViewById(R.id.rg_vip_card_purchase_record);
        ruleRadio = findViewById(R.id.rg_vip_card_rule);
        notUseRadio = findViewById(R.id.rg_vip_card_not_use);
        giftPackRedDot = findViewById(R.id.iv_gift_pack_red);
        purchaseRecordRedDot = findViewById(R.id.iv_purchase_record_red);
        giftPackIcon = findViewById(R.id.iv_vip_card_gift_pack);
        purchaseRecordIcon = findViewById(R.id.iv_vip_card_purchase_record);
        ruleIcon = findViewById(R.id.iv_vip_card_rule);
        notUseIcon = findViewById(R.id.iv_vip_card_not_use);

        shoppingMallRedDot = findViewById(R.id.iv_shopping_mall_red);
        shoppingMallIcon = findViewById(R.id.iv_vip_card_shopping_mall);

        closeButton = findViewById(R.id.iv_vip_card_close);
        closeButton.setOnClickListener(this::onCloseClick);

        // Must run before the listener below is attached: the default mall styling and the WebView
        // preload happen without also navigating through onTabChecked.
        selectDefaultTab();
        tabGroup.setOnCheckedChangeListener(this::onTabChecked);
    }

    /**
     * 根据type，选中礼包tab
     *
     * @param cardType
     */
    public void selectGiftPackByType(String cardType) {
        // Only numeric strings act; for example "3" stores 3 in this activity's own intent as
        // selectCardType and then clicks the gift-pack radio, which navigates through the group
        // listener. A non-numeric value does nothing.
        if (StringUtils.isNumeric(cardType)) {
            getIntent().putExtra("selectCardType", Integer.parseInt(cardType));
            giftPackRadio.performClick();
        }

    }

    /**
     * 获取商城中，已经显示的fragment
     *
     * @return
     */
    public VipCardMallFragment getVisibleMallFragment() {
        // The first fragment of this activity is cast to NavHostFragment, so the layout's nav host
        // has to be the first fragment added here. The loop returns the first visible
        // VipCardMallFragment among the host's children and returns null when another tab's
        // fragment is showing.
        List<Fragment> fragmentList = getSupportFragmentManager().getFragments();
        if (ListUtils.isNotEmpty(fragmentList)) {
            NavHostFragment navHostFragment = (NavHostFragment) fragmentList.get(0);
            List<Fragment> list2 = navHostFragment.getChildFragmentManager().getFragments();
            if (ListUtils.isNotEmpty(list2)) {
                for (int i = 0; i < list2.size(); i++) {
                    Fragment fragment = list2.get(i);
                    if (fragment != null && fragment.isVisible() && fragment instanceof VipCardMallFragment) {
                        return (VipCardMallFragment) fragment;
                    }
                }
            }
        }
        return null;
    }

    /**
     * 用抖动动画提示定时时间
     */
    public void showRegularTimeTip(VipCardMallFragment fragment) {

        // isVisible is true only for an added fragment whose view is attached and shown, so
        // getView is not null inside this branch.
        if (fragment != null && fragment.isVisible()) {
            ImageView tvTime = fragment.getView().findViewById(R.id.tv_regular_time);
            if (tvTime != null) {
                ShakeAnimator shakeAnimator = new ShakeAnimator();
                shakeAnimator.startShake(tvTime);
            }
        }

    }

    @Override
    public void finish() {
        // Lets the trade-guide dialog that opened this screen close along with it.
        if (SOURCE_OPTION_TRADE_GUIDE_END_DIALOG.equals(source)) {//来自交易引导结束弹窗，通知其关闭
            EventBus.getDefault().post(new CloseEvent());
        }
        // Posted on every finish, whatever the close path, so card selection is re-enabled once
        // this screen goes away.
        EventBus.getDefault().post(new CardSelectEvent().setEnable(true));
        super.finish();
    }

    @Override
    public void onClick(View v) {
        ClickTracker.trackClick(v);
        if (v.getId() == R.id.ll_item_add_email) {// 添加邮箱
            // The AddEmailEvent handler below turns this event into the add-email page when this
            // activity receives it.
            EventBus.getDefault().post(new AddEmailEvent());
            EventTracker.track(MyApplication.appContext, "store_tab_email_add_click");
        } else if (v.getId() == R.id.ll_item_auto_add_reminder) {// 自动添加日历提醒
            // Reminders are scheduled only when the mall fragment is visible; on other tabs the
            // click is tracked but nothing is scheduled.
            VipCardMallFragment fragment = getVisibleMallFragment();
            if (fragment != null) {
                fragment.scheduleReminders();
            }
            EventTracker.track(MyApplication.appContext, "store_tab_calendar_click");
        } else if (v.getId() == R.id.tv_customer_service) {//客服
            OpenActivityUtil.openPath(this, "customerServicePre");
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initView, because every findViewById there reads from it.
        setContentLayoutRes(R.layout.act_vip_card, false);
        source = getIntent().getStringExtra("source");
        selectTab = getIntent().getStringExtra("selectTab");
        // An empty or missing source becomes SOURCE_EVENT_LIST, which is the value finish compares
        // against.
        if (StringUtils.isEmpty(source)) {
            source = SOURCE_EVENT_LIST;
        }
        // The helper is built before observeCardData, and onResume checks it for null before
        // calling refreshTradeMode.
        cardReminderHelper = new VipCardHelper(this);

        // 初始化界面
        initView();
        // 初始化数据
        observeCardData();

    }

    /**
     * Type 1 refreshes the visible mall fragment with its callback; type 2 reloads trade mode,
     * re-requests mall data and shakes the regular-time view; type 3 re-requests the tab type. Any
     * other type is ignored, and the alive check drops events that arrive while the activity is
     * finishing.
     */
    public void onEventMainThread(CardBuyNotify event) {
        if (!ActivityUtils.isAlive(this)) {
            return;
        }
        if (event.getType() == 1) {
            VipCardMallFragment fragment = getVisibleMallFragment();
            if (fragment != null) {
                fragment.refreshWithCallback();
            }
        } else if (event.getType() == 2) {
            VipCardMallFragment fragment = getVisibleMallFragment();
            cardReminderHelper.refreshTradeMode();
            if (fragment != null) {
                fragment.requestData();
                showRegularTimeTip(fragment);
            }
        } else if (event.getType() == 3) {
            cardViewModel.requestTabType();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Permission results are handled only on API 26 and above; on older versions nothing here
        // runs.
        if (Build.VERSION.SDK_INT >= 26) {
            if (requestCode == CalendarReminderHelper.requestCodeCalendar) {//操作日历
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {//用户同意
                    // A grant clears the never-ask-again marker, so a later permanent denial is
                    // again treated as the first one.
                    SpUtils.putString(VipCardActivity.this, "key_frist_calendar_permission_permanent_prohibition", "");
                } else {
                    // Permanent denial is handled in two steps: the first one only stores "1", and
                    // the next one, finding "1", offers a dialog whose confirm clears the marker
                    // and opens the app settings. For example, a marker of "" becomes "1" with no
                    // dialog, and a marker of "1" shows the dialog.
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(VipCardActivity.this, Manifest.permission.WRITE_CALENDAR)) {// 用户拒绝且不再询问
                        if (StringUtils.isEmpty(SpUtils.getString(VipCardActivity.this, "key_frist_calendar_permission_permanent_prohibition"))) {
                            SpUtils.putString(VipCardActivity.this, "key_frist_calendar_permission_permanent_prohibition", "1");
                        } else {
                            // 展示：用户之前已经拒绝过一次日历权限，再次点击会进入系统设置界面
                            DialogToastUtils.showMsgDialogTitle(VipCardActivity.this, getString(R.string.s6_232),
                                    getString(R.string.s6_233), getString(R.string.s2_92),
                                    getString(R.string.s6_234), new DialogToastUtils.DialogResultCallback() {
                                        @Override
                                        public void onConfirm(Object data) {
                                            SpUtils.putString(VipCardActivity.this, "key_frist_calendar_permission_permanent_prohibition", "");
                                            CalendarReminderHelper.openAppSettings(VipCardActivity.this);

                                        }

                                        @Override
                                        public void onCancel() {

                                        }
                                    });
                        }

                    }
                }
            } else if (requestCode == CalendarReminderHelper.requestCodeAutoReminder) {//自动添加日历提醒
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {//用户同意
                    // Storing "1" makes the tab-type observer hide the reminder item on its next
                    // response, matching the visibility set just below.
                    SpUtils.putString(VipCardActivity.this, "key_automatic_calendar_reminder", "1");
                    if (userCardInfo != null && CardOverview.ENABLED.equals(userCardInfo.getEmailEntry())) {
                        emailLayout.setVisibility(View.VISIBLE);
                        addEmailItemLayout.setVisibility(View.VISIBLE);
                        // Matches the tab-type observer's branch for an enabled email entry with a
                        // stored reminder flag, so the strip looks the same before the next
                        // response arrives.
                        shoppingMallRedDot.setVisibility(View.VISIBLE);
                        emailLineView.setVisibility(View.GONE);
                        autoReminderLayout.setVisibility(View.GONE);
                    } else {
                        addEmailItemLayout.setVisibility(View.GONE);
                        emailLineView.setVisibility(View.GONE);
                        emailLayout.setVisibility(View.INVISIBLE);
                    }
                    SpUtils.putString(VipCardActivity.this, "key_frist_calendar_permission_permanent_prohibition", "");
                    VipCardMallFragment fragment = getVisibleMallFragment();
                    if (fragment != null) {
                        // The grant comes from the reminder row, so scheduling resumes right away
                        // on the visible mall fragment; on another tab nothing is scheduled.
                        fragment.scheduleReminders();
                    }
                } else {
                    // Same two-step never-ask-again handling as the calendar request above, with
                    // the same marker key shared by both request codes.
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(VipCardActivity.this, Manifest.permission.WRITE_CALENDAR)) {// 用户拒绝且不再询问
                        if (StringUtils.isEmpty(SpUtils.getString(VipCardActivity.this, "key_frist_calendar_permission_permanent_prohibition"))) {
                            SpUtils.putString(VipCardActivity.this, "key_frist_calendar_permission_permanent_prohibition", "1");
                        } else {
                            // 展示：用户之前已经拒绝过一次日历权限，再次点击会进入系统设置界面
                            DialogToastUtils.showMsgDialogTitle(VipCardActivity.this, getString(R.string.s6_232),
                                    getString(R.string.s6_233), getString(R.string.s2_92),
                                    getString(R.string.s6_234), new DialogToastUtils.DialogResultCallback() {
                                        @Override
                                        public void onConfirm(Object data) {
                                            SpUtils.putString(VipCardActivity.this, "key_frist_calendar_permission_permanent_prohibition", "");
                                            CalendarReminderHelper.openAppSettings(VipCardActivity.this);

                                        }

                                        @Override
                                        public void onCancel() {

                                        }
                                    });
                        }

                    }
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Trade mode and the tab type are reloaded each time the screen returns, and the tab-type
        // response may switch the checked tab.
        if (cardReminderHelper != null) {
            cardReminderHelper.refreshTradeMode();
        }
        cardViewModel.requestTabType();
        // The permission can change in system settings while the screen is away, so the stored
        // reminder flag is rewritten from the live state; a revoked permission clears it so the
        // reminder item is offered again.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_CALENDAR) != PackageManager.PERMISSION_GRANTED) {
            SpUtils.putString(VipCardActivity.this, "key_automatic_calendar_reminder", "");
        } else {
            SpUtils.putString(VipCardActivity.this, "key_frist_calendar_permission_permanent_prohibition", "");
            SpUtils.putString(VipCardActivity.this, "key_automatic_calendar_reminder", "1");
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // hideSystemUi is reapplied on every focus change, for example after a dialog or the
        // permission prompt closes.
        hideSystemUi();
    }

    /**
     * 请求成功后，在当前顶层页面弹出购卡成功弹窗
     *
     * @param cardEmptyModel
     */
    public void onEventMainThread(final CardEmptyModel cardEmptyModel) {
        // The bought dialog goes to whichever activity is on top when the response arrives, which
        // may not be this one, and runs on that activity's UI thread. The response data is cast to
        // DialogInfo, so the recharge result has to carry that type.
        if (!ActivityUtils.isAlive(this)) {
            return;
        }
        optionTradeViewModel.listenAfterRecharge(new Handler.Callback() {
            @Override
            public boolean handleMessage(@NonNull Message msg) {

                Object data = msg.obj;
                if (data instanceof HttpResponse) {
                    HttpResponse responseData = (HttpResponse) data;
                    if (responseData.isSuccess() && responseData.getData() != null) {
                        final Activity activity = BaseActivity.getTopActivity();
                        if (ActivityUtils.isAlive(activity)) {
                            activity.runOnUiThread(() -> showBoughtDialog(activity, responseData));
                        }
                    }
                }
                // If this callback is attached to a Handler, returning false lets that Handler's
                // own handleMessage run as well.
                return false;
            }

            private void showBoughtDialog(Activity activity, HttpResponse responseData) {
                CardBoughtDialog cardBoughtDialog = new CardBoughtDialog(activity,
                        (DialogInfo) responseData.getData());
                cardBoughtDialog.show();
            }
        });

    }

    /**
     * 币种刷新后，重新请求商城数据
     *
     * @param refreshEvent
     */
    public void onEventMainThread(CurrencyRefreshEvent refreshEvent) {
        if (!ActivityUtils.isAlive(this)) {
            return;
        }
        // Only acts while the mall tab is checked; the new currency symbol is set on the fragment
        // before requestData so the reloaded data uses it.
        if (shoppingMallRadio.isChecked()) {
            VipCardMallFragment fragment = getVisibleMallFragment();
            if (fragment != null) {
                fragment.currencySymbol = AppConfig.getInstance().getCurrencySymbol();
                fragment.requestData();
            }
        }
    }


    /**
     * After a purchase the visible mall fragment reloads its data and the tab type is
     * re-requested, which can update the red dot and the email strip.
     */
    public void onEventMainThread(VipCardRefreshEvent refreshEvent) {
        if (!ActivityUtils.isAlive(this)) {
            return;
        }
        VipCardMallFragment fragment = getVisibleMallFragment();
        // A purchase spent balance: reload it for the next buy dialog.
        cardReminderHelper.refreshTradeMode();
        if (fragment != null) {
            fragment.requestData();
        }
        // The new tab-type response also checks the mall radio again if the mall tab is still
        // shown.
        cardViewModel.requestTabType();
    }

    public void onEventMainThread(CardBuyEvent cardBuyEvent) {
        if (!ActivityUtils.isAlive(this)) {
            return;
        }

        // The pay dialog is handed to the helper built in onCreate; the null check covers events
        // that arrive before that.
        if (cardReminderHelper != null) {
            cardReminderHelper.showPayDialog(cardBuyEvent);
        }
    }

    /**
     * 打开添加邮箱页面
     *
     * @param addEmailEvent
     */
    public void onEventMainThread(AddEmailEvent addEmailEvent) {
        if (!ActivityUtils.isAlive(this)) {
            return;
        }
        // The button text is always set, while the title extra is added only after a card overview
        // has loaded.
        Intent intent = new Intent(this, AddEmailLandscapeAct.class);
        intent.putExtra("source", AddEmailAct.sourceDeposit);
        intent.putExtra("buttonText", getString(R.string.s1_16));
        if (userCardInfo != null) {
            intent.putExtra("titleText", getString(R.string.s6_256));

        }
        startActivity(intent);


    }

    /**
     * Checking the radio routes the switch through onTabChecked; the click is tracked first.
     */
    private void onGiftPackClick(View view) {
        ClickTracker.trackClick(view);
        giftPackRadio.setChecked(true);
    }

    private void onPurchaseRecordClick(View view) {
        ClickTracker.trackClick(view);
        purchaseRecordRadio.setChecked(true);
    }

    private void onRuleClick(View view) {
        ClickTracker.trackClick(view);
        ruleRadio.setChecked(true);
    }

    private void onShoppingMallClick(View view) {
        ClickTracker.trackClick(view);
        shoppingMallRadio.setChecked(true);
    }

    private void onNotUseClick(View view) {
        ClickTracker.trackClick(view);
        notUseRadio.setChecked(true);
    }

    /**
     * Closing goes through BaseActivity's onGoBackClick, and this class's finish then posts its
     * close events.
     */
    private void onCloseClick(View view) {
        ClickTracker.trackClick(view);
        onGoBackClick();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
