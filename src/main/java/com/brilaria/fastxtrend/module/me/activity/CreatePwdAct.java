/*
 * Collects a new password and sends it either to registration or to a password-set request,
 * depending on the start extras. onCreate reads the extras, builds the view and observes two
 * LiveData results from the account view model. A successful registration stores the user, loads
 * startup config, then picks a next screen from the register-after-lead value, mostly after a
 * loading layout and a 1500 ms delay. A successful password set updates the stored user and
 * currency, posts bus events and closes the bind and verify screens. Delayed handler message 0
 * opens the main trading screen only outside the bind flows.
 */
package com.brilaria.fastxtrend.module.me.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProviders;

import com.appsflyer.AppsFlyerLib;
import com.google.gson.Gson;
import com.brilaria.fastxtrend.app.AppConfig;
import com.brilaria.fastxtrend.app.MyApplication;
import com.brilaria.fastxtrend.base.BaseActivity;
import com.brilaria.fastxtrend.config.ConfigManager;
import com.brilaria.fastxtrend.config.AccountConfig;
import com.brilaria.fastxtrend.dao.UserDao;
import com.brilaria.fastxtrend.entity.startup.StartupConfigObj;
import com.brilaria.fastxtrend.module.funds.activity.CashInGiftPackVerticalAct;
import com.brilaria.fastxtrend.module.funds.activity.CashInNewAct;
import com.brilaria.fastxtrend.module.funds.activity.CashInVerticalAct;
import com.brilaria.fastxtrend.module.funds.event.SerializableEvent;
import com.brilaria.fastxtrend.module.im.EChatOnlineHelper;
import com.brilaria.fastxtrend.module.me.entity.AppConfigInfo;
import com.brilaria.fastxtrend.module.me.entity.CountryInfo;
import com.brilaria.fastxtrend.module.me.entity.UserInfo;
import com.brilaria.fastxtrend.module.me.entity.UserTradeSettings;
import com.brilaria.fastxtrend.module.me.event.CurrencyRefreshEvent;
import com.brilaria.fastxtrend.module.me.utils.MeUtils;
import com.brilaria.fastxtrend.module.me.vm.AccountViewModel;
import com.brilaria.fastxtrend.module.optiontrade.activity.OptionTradeMainAct;
import com.brilaria.fastxtrend.module.optiontrade.activity.OptionTradeMainEChatAct;
import com.brilaria.fastxtrend.module.optiontrade.activity.SelectModeActivity;
import com.brilaria.fastxtrend.module.optiontrade.entity.AbTestConfig;
import com.brilaria.fastxtrend.module.optiontrade.event.OptionPcoEvent;
import com.brilaria.fastxtrend.module.optiontrade.event.ReloadEvent;
import com.brilaria.fastxtrend.module.optiontrade.event.TaskClickEvent;
import com.brilaria.fastxtrend.net.http.HttpHelper;
import com.brilaria.fastxtrend.net.http.HttpResponse;
import com.brilaria.fastxtrend.net.http.JsonCallback;
import com.brilaria.fastxtrend.tools.ActivityUtils;
import com.brilaria.fastxtrend.tools.DrawableUtil;
import com.brilaria.fastxtrend.tools.EventTracker;
import com.brilaria.fastxtrend.tools.StringUtils;
import com.brilaria.fastxtrend.tools.TimeUtils;
import com.brilaria.fastxtrend.view.DeleteIconEditText;
import com.brilaria.fastxtrend.view.PasswordIconEditText;
import com.brilaria.trade211.R;

import de.greenrobot.event.EventBus;
import session.SessionStore;

import java.util.HashMap;
import java.util.Map;
import prefs.SpUtils;
import logging.Logger;
import listener.ViewClickListener;

/**
 * One screen serves both first-time registration and adding a password to an existing account;
 * which server call the submit button makes is decided by the isFromBind, isFromEmailBind and
 * smsCode fields read from the intent.
 */
public class CreatePwdAct extends BaseActivity implements View.OnClickListener {

    private static final String TAG                 = "CreatePwdAct";
    /**
     * Assigned in the field initializer, so it is the activity itself; the focus and text
     * listeners use it to resolve colors.
     */
    private              Context context            = this;
    /**
     * Built during construction without an explicit Looper, so it is bound to the thread creating
     * the activity, which is the main thread. Its callback is handleMessage, and
     * showLoadingThenFinish is what schedules messages on it.
     */
    private              Handler handler            = new Handler(this::handleMessage);
    /**
     * Holds the password text that the server rejected in either error branch; it starts empty and
     * is written only in those branches.
     */
    private              String  lastPassword = "";

    /**
     * The four strings below come straight from intent extras and stay null when the starter that
     * opened the screen did not put them.
     */
    private String        telCode;
    private String        smsCode;
    private String        phone;
    private String        email;
    /**
     * Only the startFromBindWithCountry starter supplies this; when it is null the set-password
     * success path leaves the user's country untouched.
     */
    private CountryInfo   countryObj;
    /**
     * These two flags choose the button label, the request sent on submit and whether delayed
     * message 0 leaves for the main page.
     */
    private boolean       isFromBind;
    private boolean       isFromEmailBind;
    /**
     * Created in onCreate after initView, so the submit listener must not fire before onCreate
     * finishes; its two LiveData results feed the two handle methods below.
     */
    private AccountViewModel pwdViewModel;

    /**
     * View references are filled in by initView and assume the login_create_pwd_act layout set in
     * onCreate contains each of these ids.
     */
    private TextView                errorTitleView;
    private LinearLayout            errorContainer;
    private PasswordIconEditText    passwordEdit;
    private TextView                errorInfoView;
    private Button                  submitButton;
    private View                    underscoreView;

    /**
     * The order matters: extras are read before initView because initView uses the bind flags to
     * relabel the button, and the observers are attached last so results can only arrive once the
     * views exist.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout has to be set before initView looks up views, or every findViewById there
        // would come back null.
        setContentLayoutRes(R.layout.login_create_pwd_act, false);
        setTitleBarColor(getResources().getColor(R.color.transparent));
        setGoBackIcon(DrawableUtil.tintDrawable(this, R.mipmap.ic_back_white, R.color.white));
        telCode = getIntent().getStringExtra("telCode");
        phone = getIntent().getStringExtra("phone");
        email = getIntent().getStringExtra("email");
        smsCode = getIntent().getStringExtra("smsCode");
        countryObj = (CountryInfo) getIntent().getSerializableExtra("countryObj");
        isFromBind = getIntent().getBooleanExtra("isFromBind", false);
        isFromEmailBind = getIntent().getBooleanExtra("isFromEmailBind", false);
        // Tracks a different page-show event for the bind flow than for the registration flow, so
        // the two entry points can be counted apart.
        if (isFromBind) {
            EventTracker.track(this, "t_password_set_page");
        } else {
            EventTracker.track(this, "login_password_show");
        }

        initView();

        pwdViewModel = ViewModelProviders.of(this).get(AccountViewModel.class);
        // Both observers are tied to this activity's lifecycle, so results are delivered on the
        // main thread and only while the screen is at least started.
        pwdViewModel.getRegisterResult().observe(this, this::handleUserInfoResponse);
        pwdViewModel.getSetPwdResult().observe(this, this::handleSetPasswordResponse);
    }

    /**
     * Handles the registration result. On success it saves the user and routes to the next screen;
     * on the error code it checks it shows the server message under the field; any other failure
     * becomes a toast. Loading is dismissed first in every case.
     */
    private void handleUserInfoResponse(HttpResponse<UserInfo> response) {
        dismissLoading();
        if (response.isSuccess()) {
            // This local context and the local phone on the next lines shadow the fields of the
            // same names, so the login fallback further down gets the user name from the response,
            // not the phone extra.
            Context context = getApplicationContext();
            UserInfo newCurrentUser = response.getData();
            // Null-safe only for the phone value; the saveUserInfo call below still receives
            // newCurrentUser as-is.
            String phone = response.getData() != null ? response.getData().getUserName() : null;
            AccountConfig.getInstance(context).saveMobile(phone);
            AccountConfig.getInstance(context).saveTelCode(telCode);
            MeUtils.Companion.saveUserInfo(newCurrentUser);
            // Checked after saveUserInfo so that it reflects the user just stored; if no current
            // user is found the code falls back to the login screen with the phone.
            if (new UserDao(context).hasCurrentUser()) {
                loadStartupConfig();
                UserInfo currentUser = UserDao.getInstance().getCurrentUser();
                AbTestConfig abTestConfig = null;
                String registFVerifySwich = "";
                // If allTestType is null, Gson returns null and the getter call throws; the catch
                // then leaves registFVerifySwich as the empty string, which later selects the
                // plain CashInNewAct route instead of the vertical ones.
                try {
                    abTestConfig = new Gson().fromJson(currentUser.getAllTestType(), AbTestConfig.class);
                    registFVerifySwich = abTestConfig.getTrade211RechargeUiAbc();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Any lead value other than -1 marks registration as incomplete under a key ending
                // in the user id, for example user id 42 gives a key ending in "INCOMPLETE42".
                if (newCurrentUser.getRegisterAfterLead() != -1) {
                    SpUtils.putString(this, "KEY_THE_REGISTRATION_PROCESS_IS_INCOMPLETE" + newCurrentUser.getUserId(), "1");
                }
                // From here on the register-after-lead value chooses the route; if no branch
                // matches, the final else shows the loading view and later finishes to the main
                // page.
                if (newCurrentUser.getRegisterAfterLead() == 17) {
                    HashMap<String, String> params = new HashMap<>();
                    params.put("registerLeadIndex", "17");
                    String registerAfterLeadUrl = "/user/ext/register/lead/update";
                    // Lead 17 first asks the server for an updated lead index; nothing moves until
                    // that call succeeds with data, so a failed call leaves the user on this
                    // screen.
                    HttpHelper.enqueueWithParams(registerAfterLeadUrl, params, new JsonCallback<Integer>() {
                        @Override
                        public void onResult(HttpResponse<Integer> response) {
                            if (response.isSuccess() && response.getData() != null) {
                                // The server's value replaces the lead on the stored user, and
                                // that new value, not 17, decides the route below.
                                currentUser.setRegisterAfterLead(response.getData());
                                UserDao.getInstance().saveUser(currentUser);
                                // The network callback is not assumed to run on the main thread,
                                // so the orientation change and layout swap are posted to the UI
                                // thread.
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
                                        setContentLayoutRes(R.layout.login_loading_view, false);
                                        // Created inside the UI-thread runnable, so this Handler
                                        // uses the main looper and the delayed body runs on the
                                        // main thread.
                                        new Handler().postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                // The 1500 ms delay can outlive the activity; this
                                                // guard stops navigation from a screen that has
                                                // already gone.
                                                if (!ActivityUtils.isAlive(CreatePwdAct.this)) {
                                                    return;
                                                }
                                                // For example, a server reply of 3 opens the guided
                                                // mode selection; any other reply goes through the
                                                // loading view and the message-0 path.
                                                if (currentUser.getRegisterAfterLead() == 3) {
                                                    SelectModeActivity.startSelectMode(CreatePwdAct.this);
                                                } else {
                                                    showLoadingThenFinish();
                                                }
                                            }
                                        }, 1500);
                                    }
                                });
                            }
                        }
                    });
                } else if (newCurrentUser.getRegisterAfterLead() == 1) {
                    if ("A10".equals(newCurrentUser.getRegisterAfterType())){
                        AboutYouAct.startWithSourceEntry(this, AboutYouAct.sourceRegisterA10, AboutYouAct.sourceRegisterA10);
                    } else {
                        AboutYouAct.startWithSource(this, AboutYouAct.ayRegister);
                    }
                    finish();
                } else if (newCurrentUser.getRegisterAfterLead() == 12) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if ("A10".equals(newCurrentUser.getRegisterAfterType())) {
                                setContentLayoutRes(R.layout.layout_splash, false);
                            }  else {
                                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
                                setContentLayoutRes(R.layout.login_loading_view, false);
                            }
                        }
                    });
                    // The observer already runs on the main thread, so this Handler uses the main
                    // looper; the runOnUiThread above therefore runs before this delay starts.
                    new Handler().postDelayed(
                            new Runnable() {
                                @Override
                                public void run() {
                                    if ("A10".equals(newCurrentUser.getRegisterAfterType())){
                                        AboutYouAct.startWithSourceEntry(CreatePwdAct.this, AboutYouAct.sourceRegisterA10, AboutYouAct.sourceRegisterA10);
                                    } else {
                                        AboutYouAct.startWithSource(CreatePwdAct.this, AboutYouAct.ayRegister);
                                    }
                                    finish();
                                    overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);//淡出
                                }
                            }, 1500);
                } else if (newCurrentUser.getRegisterAfterLead() == 2) {
                    if ("5".equals(registFVerifySwich)) {
                        if (currentUser.getIsOptimalUser() == 1) {
                            CashInGiftPackVerticalAct.start(this, CashInNewAct.SOURCE_REGISTER_OPEN_APP);
                        } else {
                            CashInVerticalAct.start(this, CashInNewAct.SOURCE_REGISTER_OPEN_APP);
                        }
                    }else {
                        CashInNewAct.start(this, CashInNewAct.SOURCE_REGISTER_OPEN_APP);
                    }
                    finish();
                } else if (newCurrentUser.getRegisterAfterLead() == 7) {
                    if ("A10".equals(newCurrentUser.getRegisterAfterType())) {
                        setContentLayoutRes(R.layout.layout_splash, false);
                    }  else {
                        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
                        setContentLayoutRes(R.layout.login_loading_view, false);
                    }
                    // final copy for use inside the delayed task
                    final String rechargeUiAbc = registFVerifySwich;
                    new Handler().postDelayed(
                            new Runnable() {
                                @Override
                                public void run() {
                                    if ("5".equals(rechargeUiAbc)) {
                                        if (currentUser.getIsOptimalUser() == 1) {
                                            CashInGiftPackVerticalAct.start(CreatePwdAct.this, CashInNewAct.SOURCE_REGISTER);
                                        } else {
                                            CashInVerticalAct.start(CreatePwdAct.this, CashInNewAct.SOURCE_REGISTER);
                                        }
                                    }else {
                                        CashInNewAct.start(CreatePwdAct.this, CashInNewAct.SOURCE_REGISTER);
                                    }
                                }
                            }, 1500);
                } else if (newCurrentUser.getRegisterAfterLead() == 3) {
                    if ("A1".equals(currentUser.getRegisterAfterType())
                            || "A2".equals(currentUser.getRegisterAfterType())
                            || "A3".equals(currentUser.getRegisterAfterType())
                            || "A4".equals(currentUser.getRegisterAfterType())
                            || "A5".equals(currentUser.getRegisterAfterType())
                    ) {
                        SelectModeActivity.startSelectMode(this);
                    } else {
                        SelectModeActivity.startSelectModeNoGuide(this,true);
                    }
                    finish();
                } else if (newCurrentUser.getRegisterAfterLead() == 5) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
                            setContentLayoutRes(R.layout.login_loading_view, false);
                        }
                    });
                    new Handler().postDelayed(
                            new Runnable() {
                                @Override
                                public void run() {
                                    Intent intent = new Intent(CreatePwdAct.this, OptionTradeMainAct.class);
                                    // startsWith is called on the type itself, so this branch
                                    // requires a non-null register-after type. Types starting with
                                    // A set a per-user reward flag; others pass guide type 3 to
                                    // the trading screen.
                                    if (newCurrentUser.getRegisterAfterType().startsWith("A")) {
                                        SpUtils.putBoolean(CreatePwdAct.this, UserDao.getCurrentUserId() + "KEY_GET_REGIST_GUIDE_REWARDS_QUICK", true);
                                    } else {
                                        intent.putExtra("registerGuideType", 3);
                                    }
                                    // NEW_TASK together with CLEAR_TASK clears the existing task
                                    // so the trading screen starts as its new root.
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                    intent.putExtra("appPushData", "");
                                    intent.putExtra("linkUrl", "bkfxgo://trade");
                                    startActivity(intent);
                                    backToMainTrade();

                                    // Called after startActivity so the fade applies to this
                                    // transition rather than the default animation.
                                    overridePendingTransition(android.R.anim.fade_in,
                                            android.R.anim.fade_out);
                                }
                            }, 1500);
                } else if (newCurrentUser.getRegisterAfterLead() == 6) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
                            setContentLayoutRes(R.layout.login_loading_view, false);
                        }
                    });
                    new Handler().postDelayed(
                            new Runnable() {
                                @Override
                                public void run() {
                                    Intent intent = new Intent(CreatePwdAct.this, OptionTradeMainAct.class);
                                    if (newCurrentUser.getRegisterAfterType().startsWith("A")) {
                                        SpUtils.putBoolean(CreatePwdAct.this, UserDao.getCurrentUserId() + "KEY_GET_REGIST_GUIDE_REWARDS_LEVERAGE", true);
                                    } else {
                                        intent.putExtra("registerGuideType", 3);
                                    }
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                    intent.putExtra("appPushData", "");
                                    intent.putExtra("linkUrl", "bkfxgo://wpTrade");
                                    startActivity(intent);
                                    backToMainTrade();

                                    overridePendingTransition(android.R.anim.fade_in,
                                            android.R.anim.fade_out);
                                }
                            }, 1500);
                } else if (newCurrentUser.getRegisterAfterLead() == 4) {
                    showLoadingThenFinish();
                } else if (newCurrentUser.getRegisterAfterLead() == 7) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if ("A10".equals(newCurrentUser.getRegisterAfterType())) {
                                setContentLayoutRes(R.layout.layout_splash, false);
                            }  else {
                                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
                                setContentLayoutRes(R.layout.login_loading_view, false);
                            }
                            setContentLayoutRes(R.layout.login_loading_view, false);
                        }
                    });
                    final String rechargeUiAbc = registFVerifySwich;
                    new Handler().postDelayed(
                            new Runnable() {
                                @Override
                                public void run() {
                                    if ("5".equals(rechargeUiAbc)) {
                                        if (currentUser.getIsOptimalUser() == 1) {
                                            CashInGiftPackVerticalAct.start(CreatePwdAct.this, CashInNewAct.SOURCE_REGISTER);
                                        } else {
                                            CashInVerticalAct.start(CreatePwdAct.this, CashInNewAct.SOURCE_REGISTER);
                                        }
                                    }else {
                                        CashInNewAct.start(CreatePwdAct.this, CashInNewAct.SOURCE_REGISTER);
                                    }
                                }
                            }, 1500);
                } else if (newCurrentUser.getRegisterAfterLead() == 8) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
                            setContentLayoutRes(R.layout.login_loading_view, false);
                        }
                    });
                    new Handler().postDelayed(
                            new Runnable() {
                                @Override
                                public void run() {
                                    Intent intent = new Intent(CreatePwdAct.this, OptionTradeMainAct.class);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                    intent.putExtra("linkUrl", "bkfxgo://trade");
                                    intent.putExtra("appPushData", "");
                                    // A missing or unparsable test config keeps the default link;
                                    // putExtra on the same key replaces the earlier value, so only
                                    // the last link is sent.
                                    if (!StringUtils.isEmpty(newCurrentUser.getAllTestType())) {
                                        try {
                                            if ("1".equals(new Gson().fromJson(newCurrentUser.getAllTestType(), AbTestConfig.class).getCompetitors())) {
                                                intent.putExtra("linkUrl", "bkfxgo://wpTrade");
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                    // Like leads 5 and 6, this calls startsWith on the type and so
                                    // requires it to be non-null.
                                    if (newCurrentUser.getRegisterAfterType().startsWith("A")){
                                        SpUtils.putBoolean(CreatePwdAct.this, UserDao.getCurrentUserId() + "KEY_GET_REGIST_GUIDE_REWARDS_LEVERAGE", true);
                                    }else {
                                        intent.putExtra("registerGuideType", 3);
                                    }
                                    startActivity(intent);
                                    backToMainTrade();

                                    overridePendingTransition(android.R.anim.fade_in,
                                            android.R.anim.fade_out);
                                }
                            }, 1500);
                } else if (newCurrentUser.getRegisterAfterLead() == 15) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
                            setContentLayoutRes(R.layout.login_loading_view, false);
                        }
                    });
                    new Handler().postDelayed(
                            new Runnable() {
                                @Override
                                public void run() {
                                    Intent intent = new Intent(CreatePwdAct.this, OptionTradeMainAct.class);
                                    intent.putExtra("registerGuideType", 4);
                                    // finishAll runs before startActivity, and the CLEAR_TASK flag
                                    // on the new intent also clears the task, so the trading
                                    // screen ends up as the only one in it.
                                    finishAll();
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                    intent.putExtra("appPushData", "");
                                    intent.putExtra("linkUrl", "bkfxgo://trade");
                                    startActivity(intent);

                                    finish();
                                    overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);//淡出
                                }
                            }, 1500);
                } else if (newCurrentUser.getRegisterAfterLead() == 16) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
                            setContentLayoutRes(R.layout.login_loading_view, false);
                        }
                    });
                    new Handler().postDelayed(
                            new Runnable() {
                                @Override
                                public void run() {
                                    Intent intent = new Intent(CreatePwdAct.this, OptionTradeMainAct.class);
                                    intent.putExtra("registerGuideType", 5);
                                    finishAll();
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                    intent.putExtra("appPushData", "");
                                    intent.putExtra("linkUrl", "bkfxgo://wpTrade");
                                    startActivity(intent);

                                    finish();
                                    overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);//淡出
                                }
                            }, 1500);
                } else if (newCurrentUser.getRegisterAfterLead() == 12) {
                    Logger.d(TAG, "A10 流程 12 启动页+ay");
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if ("A10".equals(newCurrentUser.getRegisterAfterType())) {
                                setContentLayoutRes(R.layout.layout_splash, false);
                            }  else {
                                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
                                setContentLayoutRes(R.layout.login_loading_view, false);
                            }
                            setContentLayoutRes(R.layout.login_loading_view, false);
                        }
                    });
                    new Handler().postDelayed(
                            new Runnable() {
                                @Override
                                public void run() {
                                    if ("A10".equals(newCurrentUser.getRegisterAfterType())){
                                        AboutYouAct.startWithSourceEntry(CreatePwdAct.this, AboutYouAct.sourceRegisterA10, AboutYouAct.sourceRegisterA10);
                                    } else {
                                        AboutYouAct.startWithSource(CreatePwdAct.this, AboutYouAct.ayRegister);
                                    }
                                    finish();
                                    overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);//淡出
                                }
                            }, 1500);
                } else {
                    showLoadingThenFinish();
                }
            } else {
                // Reached when no current user is stored after saving; context and phone here are
                // the locals from the top of this branch.
                LoginActivity.startWithPhone(context, phone);
            }
            // Runs synchronously on every success path, before any of the 1500 ms tasks above
            // fire.
            SessionStore.INSTANCE.clear();
        } else if ("10032".equals(response.getErrorCode())) {
            // Focus is cleared before the error is shown because the focus listener resets the
            // error state whenever the field gains focus.
            lastPassword = passwordEdit.getEditText().getText().toString();
            errorTitleView.setVisibility(View.GONE);
            passwordEdit.getEditText().clearFocus();
            passwordEdit.setErrorInfo(errorInfoView, response.getErrorInfo());
        } else {
            showToast(response.getErrorInfo());
        }
    }

    /**
     * Handles the password-set result used by the bind flows. Only a success with data and status
     * 1 updates state and leaves; success with any other status just dismisses loading and stays
     * on the screen.
     */
    private void handleSetPasswordResponse(HttpResponse<UserTradeSettings> response) {
        dismissLoading();
        if (response.isSuccess() && response.getData() != null) {
            UserTradeSettings userTradeSetting = response.getData();
            if (userTradeSetting.getStatus() == 1) {
                showToast(getString(R.string.s3_69));
                EventBus.getDefault().post(new SerializableEvent());
                // Assumes a current user is stored, because its setters are called right away
                // without a null check.
                UserInfo currentUser = UserDao.getInstance().getCurrentUser();
                // telCode, phone and email are written only when not empty, so a starter that did
                // not pass them keeps the user's stored values.
                if (!StringUtils.isEmpty(telCode)) {
                    currentUser.setTelCode(telCode);
                }
                currentUser.setCurrency(userTradeSetting.getCurrency());
                // 设置 currency 符号
                currentUser.setSymbol(userTradeSetting.getSymbol());

                if (!StringUtils.isEmpty(this.phone)) {
                    currentUser.setMobileNum(this.phone);
                }
                if (!StringUtils.isEmpty(this.email)) {
                    currentUser.setEmail(this.email);
                }
                currentUser.setVipLevel(userTradeSetting.getVipLevel());
                currentUser.setAllTestType(userTradeSetting.getAllTestType());
                currentUser.setPlShowType(userTradeSetting.getPlShowType());
                currentUser.setIsOptimalUser(userTradeSetting.getIsOptimalUser());
                // The country is stored on the user and as the app's current country only when the
                // screen was opened with one.
                if (countryObj != null) {
                    currentUser.setCountryId(countryObj.getCountryId());
                    AppConfig.getInstance().saveCurrentCountry(countryObj);
                }
                // The user is saved once, after all field updates, so the currency, test type,
                // optimal flag and country reach storage together.
                MeUtils.Companion.saveUserInfo(currentUser);

                // 设置币种
                AppConfig.getInstance().setCurrency(userTradeSetting.getCurrency());
                AppConfig.getInstance().setSymbol(userTradeSetting.getSymbol());
                // Guide refresh happens only when the main trading screen is returned by this
                // call; otherwise this step is skipped.
                OptionTradeMainEChatAct optionTradeMainAct = getOptionTradeMainAct();
                if (optionTradeMainAct != null) {
                    // Key made of a fixed prefix, the user id and today's formatted date; writing
                    // an empty string resets today's value for this user.
                    String key = "key_user_show_first_to_day_signature_indicator" + UserDao.getCurrentUserId() + TimeUtils.formatDate(System.currentTimeMillis());
                    SpUtils.putString(MyApplication.appContext, key, "");
                    optionTradeMainAct.mainTabGuide.refreshGuidesForTab(R.id.rb_tab_task);
                    optionTradeMainAct.mainTabGuide.refreshGuidesForTab(R.id.rb_tab_activity);
                }
                // Three bus events are posted so screens listening for them can refresh after the
                // currency and user changes.
                EventBus.getDefault().post(new OptionPcoEvent());
                EventBus.getDefault().post(new CurrencyRefreshEvent());
                EventBus.getDefault().post(new TaskClickEvent().setType(5));
                Context context = getApplicationContext();
                // Account config keeps the bound phone or email; telCode and phone are saved for
                // the phone bind flow, email for the email bind flow.
                if (new UserDao(context).hasCurrentUser()) {
                    loadStartupConfig();
                    if (isFromBind) {
                        AccountConfig.getInstance(context).saveTelCode(telCode);
                        AccountConfig.getInstance(context)
                                .saveMobile(this.phone);
                    } else if (isFromEmailBind) {
                        AccountConfig.getInstance(context).saveEmail(this.email);
                    }
                }
                // Closes the phone and email bind and verify screens by class name, so that goBack
                // returns past the whole bind sequence.
                finishActivities(VerifyCodeAct.class.getName(),
                        BindMobileAct.class.getName(),
                        AddEmailAct.class.getName(),
                        AddEmailVerticalAct.class.getName(),
                        AddEmailLandscapeAct.class.getName(),
                        EmailVerifyCodeAct.class.getName(),
                        EmailVerifyCodeVerticalAct.class.getName(),
                        EmailVerifyCodeLandscapeAct.class.getName());
                goBack();
            }
        } else if ("10032".equals(response.getErrorCode())) {
            // Same field-level error handling as registration, plus a tracking event for the
            // failed set.
            lastPassword = passwordEdit.getEditText().getText().toString();
            errorTitleView.setVisibility(View.GONE);
            passwordEdit.getEditText().clearFocus();
            passwordEdit.setErrorInfo(errorInfoView, response.getErrorInfo());
            EventTracker.track(this, "t_password_set_page_error");
        } else {
            showToast(response.getErrorInfo());
        }
    }

    private void onHelpClick(View v) {
        com.jjshome.mobile.datastatistics.d_2.i(v);
        EChatOnlineHelper.getInstance().openChatFromLogin(this);
        EventTracker.track(this, "t_password_set_page_service");
    }

    /**
     * Only message 0 outside both bind flows leaves for the main page. Returning false lets the
     * Handler's own handleMessage run too, which for a plain Handler does nothing.
     */
    private boolean handleMessage(Message msg) {
        if (msg.what == 0 && !isFromBind && !isFromEmailBind) {
            finishToMainPage();
        }
        return false;
    }

    /**
     * Marks the field red and shows one line per error segment. A blank message does nothing, and
     * a message without a pipe clears the list without adding lines.
     */
    private void showPasswordError(String errorMsg) {
        if (StringUtils.isBlank(errorMsg)) {
            return;
        }
        EventTracker.track(this, "login_password_error_show");
        underscoreView.setBackgroundColor(ContextCompat.getColor(this, R.color.color_FF4164));
        ((DeleteIconEditText) passwordEdit.getEditText()).setError(true);
        passwordEdit.getEditText().clearFocus();
        errorTitleView.setVisibility(View.GONE);

        errorContainer.removeAllViews();
        // Splits on a literal pipe; for example "Weak|Too short|No digit" gives three parts, the
        // first is skipped and two lines are added.
        String[] errorInfo = errorMsg.split("\\|");
        if (errorInfo != null && errorInfo.length <= 1) {
            return;
        }
        // the first segment is skipped, each following one becomes an error line
        for (int i = 1, errorInfoLength = errorInfo.length; i < errorInfoLength; i++) {
            // A null parent means the item's layout params are not applied until it is added to
            // the container.
            View itemErrorPwdView = LayoutInflater.from(this).inflate(R.layout.item_pwd_error, null, false);
            TextView viewById = itemErrorPwdView.findViewById(R.id.tv_error_content);
            viewById.setText(errorInfo[i]);
            errorContainer.addView(itemErrorPwdView);
        }
    }

    /**
     * Starts the registration flow: with both bind flags false, submit calls registerWithoutInvite
     * with this SMS code.
     */
    public static void startWithSmsCode(Context context, String telCode, String phone, String smsCode) {
        Intent intent = new Intent(context, CreatePwdAct.class);
        intent.putExtra("telCode", telCode);
        intent.putExtra("phone", phone);
        intent.putExtra("smsCode", smsCode);
        context.startActivity(intent);
    }

    /**
     * Phone bind without an SMS code, so submit calls setPassword with this telCode and phone and
     * a null email.
     */
    public static void startFromBind(Context context, String telCode, String phone, boolean isFromBind) {
        Intent intent = new Intent(context, CreatePwdAct.class);
        intent.putExtra("telCode", telCode);
        intent.putExtra("phone", phone);
        intent.putExtra("isFromBind", isFromBind);
        context.startActivity(intent);
    }

    /**
     * Same as startFromBind, plus a country that the set-password success path stores on the user
     * and app config.
     */
    public static void startFromBindWithCountry(Context context, String telCode, String phone, boolean isFromBind, CountryInfo countryObj) {
        Intent intent = new Intent(context, CreatePwdAct.class);
        intent.putExtra("telCode", telCode);
        intent.putExtra("phone", phone);
        intent.putExtra("isFromBind", isFromBind);
        intent.putExtra("countryObj", countryObj);
        context.startActivity(intent);
    }

    /**
     * Only the bind flag is set, so setPassword is sent with null telCode, phone and email.
     */
    public static void startForBindOnly(Context context, boolean isFromBind) {
        Intent intent = new Intent(context, CreatePwdAct.class);
        intent.putExtra("isFromBind", isFromBind);
        context.startActivity(intent);
    }

    /**
     * Email bind: setPassword gets a null telCode and phone together with this email, which is
     * also saved to account config on success.
     */
    public static void startFromEmailBind(Context context, boolean isFromEmailBind, String email) {
        Intent intent = new Intent(context, CreatePwdAct.class);
        intent.putExtra("isFromEmailBind", isFromEmailBind);
        intent.putExtra("email", email);
        context.startActivity(intent);
    }

    /**
     * Closes every screen through finishAll, opens the trading screen and then finishes this one
     * with a fade.
     */
    private void finishToMainPage() {
        finishAll();
        OptionTradeMainAct.startOptionTrade(this, true);
        finish();
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);//淡出
    }

    /**
     * Wires the help icon, finds views, relabels the button for bind flows and installs the
     * submit, focus and text listeners, then focuses the field.
     */
    private void initView() {
        Drawable drawable = DrawableUtil.tintDrawable(this, R.mipmap.img_me2_help, R.color.white);
        setRightIconDrawable(drawable, this::onHelpClick);
        errorTitleView = (TextView) findViewById(R.id.tv_error_title);
        errorContainer = (LinearLayout) findViewById(R.id.ll_error_content);
        passwordEdit = (PasswordIconEditText) findViewById(R.id.et_password);
        errorInfoView = (TextView) findViewById(R.id.tv_error_info);
        passwordEdit.getEditText().setHint(R.string.s1_12);
        submitButton = (Button) findViewById(R.id.btn_submit);
        underscoreView = findViewById(R.id.view_pwd_underscore);

        // Colors the underline with the first color when the field is focused and the second
        // otherwise, as set on the password view.
        passwordEdit.setUnderscoreCheckColor(underscoreView, R.color.color_527dff, R.color.line_color);
        if (isFromBind || isFromEmailBind) {
            submitButton.setText(getString(R.string.s1_16));
        }
        submitButton.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                // Trimmed before the check, so leading or trailing spaces are neither counted nor
                // sent.
                String password = passwordEdit.getText().toString().trim();
                // Accepts 9 to 18 characters inclusive; for example "abc" (3) and a 19-character
                // text are both rejected with the same message, and no request is sent.
                if (password.length() < 9 || password.length() > 18) {
                    errorTitleView.setVisibility(View.GONE);
                    passwordEdit.getEditText().clearFocus();
                    passwordEdit.setErrorInfo(errorInfoView, getResources().getString(R.string.s1_79));
                    return;
                }
                showLoading(null);
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                // peekDecorView can be null before the window's decor view exists, so the keyboard
                // is hidden only when it is present.
                View view = getWindow().peekDecorView();
                if (view != null) {
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0); //强制隐藏键盘
                }
                // Parsed as (neither bind flag) or (SMS code not empty): the registration starter
                // always registers, and a bind flow registers only if it carries an SMS code;
                // otherwise the password is set.
                if (!isFromBind && !isFromEmailBind || !StringUtils.isEmpty(smsCode)) {
                    EventTracker.track(v.getContext(), "confirm_password");
                    pwdViewModel.registerWithoutInvite(telCode, phone, password, smsCode);
                } else {
                    pwdViewModel.setPassword(telCode, phone, email, password);
                    EventTracker.track(CreatePwdAct.this, "t_password_set_page_click");
                }
            }
        });
        // Gaining focus clears every error mark and shows the hint title again, which is why the
        // error paths clear focus before showing a message.
        passwordEdit.getEditText().setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    submitButton.setEnabled(true);
                    errorTitleView.setVisibility(View.VISIBLE);
                    errorInfoView.setVisibility(View.GONE);
                    ((DeleteIconEditText) passwordEdit.getEditText()).setError(false);
                    ((DeleteIconEditText) passwordEdit.getEditText()).setLineViewColor(R.color.color_527dff);
                    errorTitleView.setTextColor(ContextCompat.getColor(context, R.color.color_6D778B));
                    errorContainer.removeAllViews();
                }
            }
        });
        passwordEdit.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                Logger.d(TAG, "beforeTextChanged beforeTextChanged beforeTextChanged");
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Logger.d(TAG, "onTextChanged onTextChanged onTextChanged");
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit re-enables the button and resets the same error state as gaining
                // focus.
                submitButton.setEnabled(true);
                errorTitleView.setVisibility(View.VISIBLE);
                errorInfoView.setVisibility(View.GONE);
                ((DeleteIconEditText) passwordEdit.getEditText()).setError(false);
                ((DeleteIconEditText) passwordEdit.getEditText()).setLineViewColor(R.color.color_527dff);
                errorTitleView.setTextColor(ContextCompat.getColor(context, R.color.color_6D778B));
                errorContainer.removeAllViews();
            }
        });
        // Requests focus and forces the soft keyboard open so the user can type at once.
        focusEditText(passwordEdit.getEditText());
    }

    /**
     * Public so the lead-17 callback can reach it; it swaps to the landscape loading layout and
     * queues message 0, which handleMessage acts on 2000 ms later.
     */
    public void showLoadingThenFinish() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
                setContentLayoutRes(R.layout.login_loading_view, false);
            }
        });
        handler.sendEmptyMessageDelayed(0, 2000);
    }

    private void focusEditText(EditText editText) {
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
    }

    @Override
    public void onClick(View v) {
        com.jjshome.mobile.datastatistics.d_2.i(v);
    }

    /**
     * Runs only for a logged-in user and sends the AppsFlyer id. On success it stores the config,
     * copies AB values into LoginActivity's static fields, updates the stored user's test type and
     * posts a ReloadEvent.
     */
    public void fetchStartupConfig() {
        if (UserDao.isLoggedIn()) {
            Map<String, String> params = new HashMap<>();
            String uid = AppsFlyerLib.getInstance().getAppsFlyerUID(MyApplication.getContext());
            params.put("appsflyerId", uid);
            HttpHelper.enqueueWithParams(
                    "/news/api/startup/common",
                    params,
                    new JsonCallback<AppConfigInfo>() {
                        @Override
                        public void onResult(HttpResponse<AppConfigInfo> response) {
                            if (response.isSuccess() && response.getData() != null) {
                                ConfigManager.getInstance().setAppConfigInfo(response.getData());

                                // Both static fields are assigned from getRechargeTabShowAb.
                                LoginActivity.rechargeTabAb = response.getData().getRechargeTabShowAb();
                                LoginActivity.tradeBalanceLackAb = response.getData().getRechargeTabShowAb();
                                UserInfo currentUser = UserDao.getInstance().getCurrentUser();
                                // The current user may be missing here, so the test type is
                                // updated and saved only when one exists.
                                if (currentUser != null) {
                                    currentUser.setAllTestType(response.getData().getAllTestType());
                                    UserDao.getInstance().saveUser(currentUser);
                                }
                                EventBus.getDefault().post(new ReloadEvent());
                            }
                        }
                    });
        }
    }

    /**
     * Chains the two startup requests: the ConfigManager fetch first, and fetchStartupConfig only
     * after it succeeds; a failure is ignored and nothing else is sent.
     */
    public void loadStartupConfig() {
        ConfigManager.getInstance()
                .fetchStartupConfig(new ConfigManager.StartupConfigCallback() {
                    @Override
                    public void onSuccess(StartupConfigObj startupConfig) {
                        fetchStartupConfig();
                    }

                    @Override
                    public void onFailure() {
                    }
                });
    }
}
