/*
 * Lets the user choose between a leverage trade mode and a quick trade mode, reports the choice to
 * the server, and then opens OptionTradeMainAct on the matching link as the root of a new task.
 * onCreate loads the current user and the "isNoGuide" extra, fills the view, and wires two click
 * handlers whose requests depend on noGuide. The guided flow updates the register lead index and,
 * for users whose register type starts with "A", writes per-user reward and hide-guide preference
 * flags. The no-guide flow also sends a trade-mode survey and stores lead 4 locally.
 * handleModeResult reacts to the view model's trade-mode LiveData and navigates by the returned
 * mode number.
 */
package com.brilaria.fastxtrend.module.optiontrade.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProviders;

import com.google.gson.Gson;
import com.brilaria.fastxtrend.app.MyApplication;
import com.brilaria.fastxtrend.base.BaseActivity;
import com.brilaria.fastxtrend.dao.UserDao;
import com.brilaria.fastxtrend.module.me.entity.UserInfo;
import com.brilaria.fastxtrend.module.optiontrade.entity.AbTestConfig;
import com.brilaria.fastxtrend.module.optiontrade.utils.OptionTradeGuideUtil;
import com.brilaria.fastxtrend.module.optiontrade.viewmodel.OptionTradeViewModel4;
import com.brilaria.fastxtrend.net.http.HttpHelper;
import com.brilaria.fastxtrend.net.http.HttpResponse;
import com.brilaria.fastxtrend.net.http.JsonCallback;
import com.brilaria.fastxtrend.tools.EventTracker;
import com.brilaria.fastxtrend.tools.StringUtils;
import com.brilaria.trade211.R;

import java.util.HashMap;

import prefs.SpUtils;
import listener.ViewClickListener;

public class SelectModeActivity extends BaseActivity {

    /**
     * Loaded once in onCreate. handleModeResult changes and saves this copy, while the network
     * callbacks reload their own copy from UserDao.
     */
    private UserInfo userInfo;
    /**
     * Comes from the "isNoGuide" extra and is false when the extra is absent, as with
     * startSelectMode. Both click handlers read it at click time to choose which request flow
     * runs.
     */
    private boolean noGuide;
    /**
     * Set in initView from the user's A/B JSON and left false when that JSON is empty or fails to
     * parse. Only handleModeResult reads it, where true skips the leverage rewards flag.
     */
    private boolean allTestPassed;
    private OptionTradeViewModel4 viewModel;

    private void bindViewModel() {
        viewModel = ViewModelProviders.of(this).get(OptionTradeViewModel4.class);
        // The observer is bound to this activity's lifecycle, so LiveData delivers responses only
        // while the screen is started and drops the observer on destroy.
        viewModel.tradeModeLiveData().observe(this, httpResponse -> handleModeResult(httpResponse));
    }

    private void handleModeResult(  HttpResponse httpResponse) {
        if (httpResponse.isSuccess() && httpResponse.getData() != null) {
            // newProcessMode is reset to 0 and persisted before either branch navigates.
            userInfo.setNewProcessMode(0);
            UserDao.getInstance().saveUser(userInfo);
            if ((Integer) httpResponse.getData() == MODE_QUICK_TYPE) {
                Intent intent = new Intent(this, OptionTradeMainAct.class);
                // NEW_TASK together with CLEAR_TASK makes the trade screen the root of a fresh
                // task, so the screens that led here are discarded.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intent.putExtra("linkUrl", "bkfxgo://trade");
                // Users whose register type starts with "A" get the quick rewards flag, the
                // hide-guide flag (both keyed by user id) and guide type 1. All other users get
                // GUIDE_NONE_TYPE.
                if (userInfo.getRegisterAfterType().startsWith("A")) {
                    SpUtils.putBoolean(this, UserDao.getCurrentUserId() + "KEY_GET_REGIST_GUIDE_REWARDS_QUICK", true);
                    SpUtils.putBoolean(this, OptionTradeGuideUtil.hideGuideKey + UserDao.getCurrentUserId(), true);
                    intent.putExtra("registerGuideType", 1);
                    startActivity(intent);
                } else {
                    intent.putExtra("registerGuideType", GUIDE_NONE_TYPE);
                    startActivity(intent);
                }
                // Records the chosen mode per user in the app context: "1" for quick here, "2" for
                // leverage in the other branch.
                SpUtils.putString(MyApplication.appContext, "key_user_select_mode_type" + UserDao.getCurrentUserId(), "1");
                finish();
                // Called after finish so this screen leaves with a fade instead of the default
                // transition.
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            } else {
                Intent intent = new Intent(this, OptionTradeMainAct.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intent.putExtra("linkUrl", "bkfxgo://wpTrade");
                if (userInfo.getRegisterAfterType().startsWith("A")) {
                    // allTestPassed suppresses only the rewards flag. The hide-guide flag and
                    // GUIDE_LEVERAGE_TYPE are still applied.
                    if (!allTestPassed) {
                        SpUtils.putBoolean(this, UserDao.getCurrentUserId() + "KEY_GET_REGIST_GUIDE_REWARDS_LEVERAGE", true);
                    }
                    SpUtils.putBoolean(this, OptionTradeGuideUtil.hideGuideKey + UserDao.getCurrentUserId(), true);
                    intent.putExtra("registerGuideType", GUIDE_LEVERAGE_TYPE);
                    startActivity(intent);
                } else {
                    intent.putExtra("registerGuideType", GUIDE_NONE_TYPE);
                    startActivity(intent);
                }
                SpUtils.putString(MyApplication.appContext, "key_user_select_mode_type" + UserDao.getCurrentUserId(), "2");
                finish();
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            }
        } else {
            showToast(httpResponse.getErrorInfo());
        }
    }

    /**
     * Adds no extra, so noGuide reads false and both buttons run the guided flow.
     */
    public static void startSelectMode(BaseActivity context) {
        Intent intent = new Intent(context, SelectModeActivity.class);
        context.startActivity(intent);
    }

    /**
     * Passing true switches both buttons to the survey flow that reports lead index 3.
     */
    public static void startSelectModeNoGuide(BaseActivity context, boolean noguide) {
        Intent intent = new Intent(context, SelectModeActivity.class);
        intent.putExtra("isNoGuide", noguide);
        context.startActivity(intent);
    }


    /**
     * Reads userInfo, so onCreate must load it first. Also sets allTestPassed, which
     * handleModeResult relies on.
     */
    private void initView() {

        TextView tv_leverage_starting_investment = findViewById(R.id.tv_leverage_starting_investment);
        TextView tv_quick_starting_investment = findViewById(R.id.tv_quick_starting_investment);
        TextView tv_time = findViewById(R.id.tv_time);

        View ll_leverage_trade = findViewById(R.id.ll_leverage_trade);
        View ll_quick_trade = findViewById(R.id.ll_quick_trade);

        if (userInfo != null) {
            // Wrapping the amount in a span coloured #00be7c and rendering it with Html.fromHtml
            // tints only the symbol and amount. For example, symbol "$" with amount 10 appears as
            // a green "$10" inside the string resource text.
            String text1 = getString(R.string.s2_430, "<span style=\"color:#00be7c\">" + userInfo.getSymbol() + userInfo.getWpMinTradeAmt() + "</span>");
            String text2 = getString(R.string.s1_53, "<span style=\"color:#00be7c\">" + userInfo.getSymbol() + userInfo.getOpMinTradeAmt() + "</span>", "");
            tv_leverage_starting_investment.setText(text1);
            tv_leverage_starting_investment.setText(Html.fromHtml(text1));
            tv_quick_starting_investment.setText(Html.fromHtml(text2));
        }
        tv_time.setText(getString(R.string.s1_54, userInfo.getGuideTimeStr()));

        // A/B test settings are stored as JSON on the user
        if (!StringUtils.isEmpty(userInfo.getAllTestType())) {
            // A malformed JSON string is caught and printed, so allTestPassed keeps its earlier
            // value, false on first entry.
            try {
                AbTestConfig aTestConfig = new Gson().fromJson(userInfo.getAllTestType(), AbTestConfig.class);
                // Calling equals on the literal makes a missing field count as not passed instead
                // of throwing.
                allTestPassed = "1".equals(aTestConfig.getWpGuideAyV102());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        ll_leverage_trade.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View view) {
                // The guided leverage flow reports lead index 6 and navigates inside the callback.
                if (!noGuide) {
                    HashMap<String, String> params = new HashMap<>();
                    params.put("registerLeadIndex", "6");

                    HttpHelper.enqueueWithParams("/user/ext/register/lead/update", params, new JsonCallback<Integer>() {

                        @Override
                        public void onResult(HttpResponse<Integer> httpResponse) {
                            // The user is reloaded from UserDao, so the lead index saved just
                            // below is the one the check further down reads.
                            UserInfo userInfo = UserDao.getInstance().getCurrentUser();
                            if (httpResponse.isSuccess() && httpResponse.getData() != null) {
                                Integer registerAfterLead = httpResponse.getData();
                                if (userInfo != null) {
                                    userInfo.setRegisterAfterLead(registerAfterLead);
                                    UserDao.getInstance().saveUser(userInfo);
                                }
                            }
                            // This runs whether or not the request succeeded. On failure the lead
                            // index is not updated, but the user still goes to leverage trade.
                            Intent intent = new Intent(SelectModeActivity.this, OptionTradeMainAct.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            intent.putExtra("linkUrl", "bkfxgo://wpTrade");

                            if (userInfo.getRegisterAfterType().startsWith("A")) {
                                // The rewards flag is skipped only when the stored lead index is
                                // 1. If the server returns 1, no flag is written; any other value,
                                // or an unchanged value after a failed call, writes it.
                                if (userInfo.getRegisterAfterLead() != 1) {
                                    SpUtils.putBoolean(SelectModeActivity.this, UserDao.getCurrentUserId() + "KEY_GET_REGIST_GUIDE_REWARDS_LEVERAGE", true);
                                }

                                SpUtils.putBoolean(SelectModeActivity.this, OptionTradeGuideUtil.hideGuideKey + UserDao.getCurrentUserId(), true);
                                intent.putExtra("registerGuideType", GUIDE_LEVERAGE_TYPE);
                                startActivity(intent);
                            } else {
                                intent.putExtra("registerGuideType", GUIDE_NONE_TYPE);
                                startActivity(intent);
                            }
                            SpUtils.putString(MyApplication.appContext, "key_user_select_mode_type" + UserDao.getCurrentUserId(), "2");
                            finish();
                            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                        }
                    });
                    // Tracked right after the request is queued, so the event is logged before the
                    // response arrives, even if the call later fails.
                    EventTracker.track(SelectModeActivity.this, "trade_mode_select_lv");
                } else {
                    // The no-guide leverage flow sends the survey with tradeType 2 without waiting
                    // for it, then reports lead index 3. Only a successful lead update navigates.
                    HashMap<String, String> params = new HashMap<>();
                    params.put("tradeType", String.valueOf(2));
                    HttpHelper.sendAndForget("/user/survey/trade/mode/update", params);
                    HashMap<String, String> leadParams = new HashMap<>();
                    leadParams.put("registerLeadIndex", "3");

                    HttpHelper.enqueueWithParams("/user/ext/register/lead/update", leadParams, new JsonCallback<Object>() {

                        @Override
                        public void onResult(HttpResponse<Object> httpResponse) {
                            if (httpResponse.isSuccess()) {
                                UserInfo userInfo = UserDao.getInstance().getCurrentUser();
                                if (userInfo != null) {
                                    // The lead index is set locally to 4 whatever the response
                                    // body holds, since the Object data is never read.
                                    userInfo.setRegisterAfterLead(4);
                                    UserDao.getInstance().saveUser(userInfo);
                                }
                                Intent intent = new Intent(SelectModeActivity.this, OptionTradeMainAct.class);
                                // On this path "A" users get the leverage rewards flag but no
                                // registerGuideType extra, while others get GUIDE_NONE_TYPE.
                                // Neither the hide-guide flag nor the selected-mode key is written
                                // here.
                                if (userInfo.getRegisterAfterType().startsWith("A")) {
                                    SpUtils.putBoolean(SelectModeActivity.this, UserDao.getCurrentUserId() + "KEY_GET_REGIST_GUIDE_REWARDS_LEVERAGE", true);
                                } else {
                                    intent.putExtra("registerGuideType", GUIDE_NONE_TYPE);
                                }
                                //关闭其他几个界面
                                BaseActivity.finishAll();
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                intent.putExtra("linkUrl", "bkfxgo://wpTrade");
                                startActivity(intent);
                                finish();
                                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                            } else {
                                showToast(httpResponse.getErrorInfo());
                            }
                        }
                    });
                }
            }
        });

        ll_quick_trade.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View view) {
                // The guided quick flow reports lead index 5 and, for "A" users, uses guide type
                // 1.
                if (!noGuide) {
                    HashMap<String, String> params = new HashMap<>();
                    params.put("registerLeadIndex", "5");

                    HttpHelper.enqueueWithParams("/user/ext/register/lead/update", params, new JsonCallback<Integer>() {

                        @Override
                        public void onResult(HttpResponse<Integer> httpResponse) {
                            // Unlike the leverage path, navigation happens only on success. A
                            // failed or empty response leaves the user on this screen with the
                            // error shown.
                            if (httpResponse.isSuccess() && httpResponse.getData() != null) {
                                Integer registerAfterLead = httpResponse.getData();
                                UserInfo userInfo = UserDao.getInstance().getCurrentUser();
                                if (userInfo != null) {
                                    userInfo.setRegisterAfterLead(registerAfterLead);
                                    UserDao.getInstance().saveUser(userInfo);
                                }
                                Intent intent = new Intent(SelectModeActivity.this, OptionTradeMainAct.class);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                intent.putExtra("linkUrl", "bkfxgo://trade");

                                if (userInfo.getRegisterAfterType().startsWith("A")) {
                                    SpUtils.putBoolean(SelectModeActivity.this, UserDao.getCurrentUserId() + "KEY_GET_REGIST_GUIDE_REWARDS_QUICK", true);
                                    SpUtils.putBoolean(SelectModeActivity.this, OptionTradeGuideUtil.hideGuideKey + UserDao.getCurrentUserId(), true);
                                    intent.putExtra("registerGuideType", 1);
                                    startActivity(intent);
                                } else {
                                    intent.putExtra("registerGuideType", GUIDE_NONE_TYPE);
                                    startActivity(intent);
                                }
                                SpUtils.putString(MyApplication.appContext, "key_user_select_mode_type" + UserDao.getCurrentUserId(), "1");
                                finish();
                                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                            } else {
                                showToast(httpResponse.getErrorInfo());
                            }
                        }

                    });
                    // As with leverage, this is tracked at click time, before the response
                    // arrives.
                    EventTracker.track(SelectModeActivity.this, "trade_mode_select_qk");
                } else {
                    // The no-guide quick flow mirrors the leverage one with tradeType 1. It also
                    // reports lead index 3 and stores lead 4 locally after success.
                    HashMap<String, String> params = new HashMap<>();
                    params.put("tradeType", String.valueOf(1));
                    HttpHelper.sendAndForget("/user/survey/trade/mode/update", params);
                    HashMap<String, String> params2 = new HashMap<>();
                    params2.put("registerLeadIndex", "3");

                    HttpHelper.enqueueWithParams("/user/ext/register/lead/update", params2, new JsonCallback<Object>() {

                        @Override
                        public void onResult(HttpResponse<Object> httpResponse) {
                            if (httpResponse.isSuccess()) {
                                UserInfo userInfo = UserDao.getInstance().getCurrentUser();
                                if (userInfo != null) {
                                    userInfo.setRegisterAfterLead(4);
                                    UserDao.getInstance().saveUser(userInfo);
                                }
                                Intent intent = new Intent(SelectModeActivity.this, OptionTradeMainAct.class);
                                if (userInfo.getRegisterAfterType().startsWith("A")) {
                                    // "A" users get only the quick rewards flag and no guide type
                                    // extra. Others are told GUIDE_NONE_TYPE.
                                    SpUtils.putBoolean(SelectModeActivity.this, UserDao.getCurrentUserId() + "KEY_GET_REGIST_GUIDE_REWARDS_QUICK", true);
                                } else {
                                    intent.putExtra("registerGuideType", GUIDE_NONE_TYPE);
                                }
                                //关闭其他几个界面
                                BaseActivity.finishAll();
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                intent.putExtra("linkUrl", "bkfxgo://trade");
                                startActivity(intent);
                                finish();
                                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                            } else {
                                showToast(httpResponse.getErrorInfo());
                            }
                        }
                    });
                }
            }
        });
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayoutWithStatusBar(R.layout.activity_select_mode);
        userInfo = UserDao.getInstance().getCurrentUser();
        noGuide = getIntent().getBooleanExtra("isNoGuide", false);
        // On API 28 and above, the layout extends into the display cutout and under the status
        // bar, and the status bar is given the screen's colour.
        if (Build.VERSION.SDK_INT >= 28) {
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            getWindow().setAttributes(lp);
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.color_12192E));
        }

        initView();
        bindViewModel();

        // Logged on every onCreate, including when the activity is recreated.
        EventTracker.track(this, "trade_mode_select_show");

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key, so back never closes this screen. Every other key
        // goes to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Compared with the Integer in handleModeResult. Only this value selects the quick trade
     * branch.
     */
    public static final int MODE_QUICK_TYPE = 1;
    /**
     * Sent as registerGuideType to OptionTradeMainAct for "A" users who choose leverage. The quick
     * guide passes the literal 1 instead.
     */
    public static final int GUIDE_LEVERAGE_TYPE = 2;
    /**
     * Sent as registerGuideType for users whose register type does not start with "A", in every
     * path that sets the extra.
     */
    public static final int GUIDE_NONE_TYPE = 3;
    public static final int MODE_FOUR = 4;
    public static final int MODE_FIVE = 5;
}
