/*
 * Hosts the sign-in and sign-up screen and decides which screen comes after it. onCreate first
 * handles launches from a push, and when a user is already stored it routes by that user's
 * registration progress without showing the form; otherwise it inflates the form and binds view
 * models whose LiveData results feed the handle...Result methods. loadConfig applies the server's
 * module switches, which choose email or phone mode and which third-party buttons show. Login
 * takes two steps: submitLogin checks that the account exists, then the revealed password goes to
 * onLoginClicked. Each success handler reads registerAfterLead and opens an onboarding, cash-in or
 * trade screen, often after a 1500 ms loading view.
 */
package com.brilaria.fastxtrend.module.me.activity;

import android.app.ActivityManager;
import com.brilaria.fastxtrend.tools.JsonUtils;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.RemoteException;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager.widget.ViewPager;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.android.installreferrer.api.ReferrerDetails;
import com.appsflyer.AppsFlyerLib;
import com.common.lib.language.LanguageUtils;
import com.facebook.CallbackManager;
import com.google.gson.Gson;
import com.jjshome.mobile.datastatistics.ClickTracker;
import com.brilaria.fastxtrend.app.AppConfig;
import com.brilaria.fastxtrend.app.MyApplication;
import com.brilaria.fastxtrend.base.BaseActivity;
import com.brilaria.fastxtrend.config.AccountConfig;
import com.brilaria.fastxtrend.config.ApiRequestHelper;
import com.brilaria.fastxtrend.config.ApiUrlConfig;
import com.brilaria.fastxtrend.config.AppConfigHelper;
import com.brilaria.fastxtrend.config.ConfigManager;
import com.brilaria.fastxtrend.dao.UserDao;
import com.brilaria.fastxtrend.entity.ReqInterfaceObj;
import com.brilaria.fastxtrend.entity.response.CommonResponse4List;
import com.brilaria.fastxtrend.entity.startup.ModuleSwitch;
import com.brilaria.fastxtrend.entity.startup.PollRequestConfigObj;
import com.brilaria.fastxtrend.entity.startup.StartupConfigObj;
import com.brilaria.fastxtrend.module.funds.activity.CashInGiftPackVerticalAct;
import com.brilaria.fastxtrend.module.funds.activity.CashInNewAct;
import com.brilaria.fastxtrend.module.funds.activity.CashInVerticalAct;
import com.brilaria.fastxtrend.module.funds.entity.RechargeOrder;
import com.brilaria.fastxtrend.module.funds.util.NoviceProcessUtils;
import com.brilaria.fastxtrend.module.im.EChatOnlineHelper;
import com.brilaria.fastxtrend.module.me.adapter.IntroPagerAdapter;
import com.brilaria.fastxtrend.module.me.entity.AppConfigInfo;
import com.brilaria.fastxtrend.module.me.entity.CountryInfo;
import com.brilaria.fastxtrend.module.me.entity.EmailLoginInfo;
import com.brilaria.fastxtrend.module.me.entity.InvestSymbolConfig;
import com.brilaria.fastxtrend.module.me.entity.MessageResponse;
import com.brilaria.fastxtrend.module.me.entity.SendMessage;
import com.brilaria.fastxtrend.module.me.entity.UserInfo;
import com.brilaria.fastxtrend.module.me.event.AuthEvent;
import com.brilaria.fastxtrend.module.me.utils.FacebookLoginUtil;
import com.brilaria.fastxtrend.module.me.utils.GoogleLoginHelper;
import com.brilaria.fastxtrend.module.me.utils.GuestModeHelper;
import com.brilaria.fastxtrend.module.me.utils.KeyboardUtils2;
import com.brilaria.fastxtrend.module.me.utils.MeUtils;
import com.brilaria.fastxtrend.module.me.utils.SmsCodePreferenceUtils;
import com.brilaria.fastxtrend.module.me.vm.AccountViewModel;
import com.brilaria.fastxtrend.module.me.vm.CountryBannerViewModel;
import com.brilaria.fastxtrend.module.me.vm.LoginViewModel;
import com.brilaria.fastxtrend.module.me.vm.ThirdPartyLoginViewModel;
import com.brilaria.fastxtrend.module.netty.SocketManager;
import com.brilaria.fastxtrend.module.optiontrade.activity.OptionTradeMainAct;
import com.brilaria.fastxtrend.module.optiontrade.activity.SelectModeActivity;
import com.brilaria.fastxtrend.module.optiontrade.entity.AbTestConfig;
import com.brilaria.fastxtrend.module.optiontrade.entity.OptionOrder2;
import com.brilaria.fastxtrend.module.optiontrade.event.ReloadEvent;
import com.brilaria.fastxtrend.module.optiontrade.utils.LastRecordHelper;
import com.brilaria.fastxtrend.module.optiontrade.utils.OptionTradeGuideUtil;
import com.brilaria.fastxtrend.module.optiontrade.viewmodel.OptionTradeViewModel;
import com.brilaria.fastxtrend.module.optiontrade.viewmodel.TradeAccountViewModel;
import com.brilaria.fastxtrend.module.push.AppFirebaseMessagingService;
import com.brilaria.fastxtrend.module.push.entity.PushEnvelope;
import com.brilaria.fastxtrend.module.push.entity.PushPayload;
import com.brilaria.fastxtrend.module.push.entity.PushTracker;
import com.brilaria.fastxtrend.module.usermobclick.BuriedPointReporter;
import com.brilaria.fastxtrend.module.web.WebActivity;
import com.brilaria.fastxtrend.net.http.HttpHelper;
import com.brilaria.fastxtrend.net.http.HttpResponse;
import com.brilaria.fastxtrend.net.http.JsonCallback;
import com.brilaria.fastxtrend.net.okhttp.OkHttpManager;
import com.brilaria.fastxtrend.tools.ActivityUtils;
import com.brilaria.fastxtrend.tools.DialogHelper;
import com.brilaria.fastxtrend.tools.DialogToastUtils;
import com.brilaria.fastxtrend.tools.EventTracker;
import com.brilaria.fastxtrend.tools.InputViewUtils;
import com.brilaria.fastxtrend.tools.ListUtils;
import com.brilaria.fastxtrend.tools.NumberUtils2;
import com.brilaria.fastxtrend.tools.StringUtils;
import com.brilaria.fastxtrend.tools.TextStyleUtil;
import com.brilaria.fastxtrend.tools.WindowHelper;
import com.brilaria.fastxtrend.tools.neteasecheck.CaptchaHelper;
import com.brilaria.fastxtrend.view.AutoScrollViewPager;
import com.brilaria.fastxtrend.view.DeleteIconEditText;
import com.brilaria.fastxtrend.view.PasswordIconEditText;
import com.brilaria.trade211.R;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import report.RegisterReporter;

import org.json.JSONObject;
import prefs.SpUtils;
import logging.Logger;
import listener.ViewClickListener;

/**
 * onClick serves every view registered with this activity as listener: the two tabs, forgot
 * password, preview, the country code label, the three third-party buttons and the loading layout
 * that navigateToMain inflates. The switcher icons and the submit button have their own listeners,
 * set up in initViews.
 */
public class LoginActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Dialling code shown after "+" in telCodeText and sent with phone requests. It is static, so
     * a code chosen in one instance carries into later instances and into any other class that
     * reads it. handleCountryList fills it from the saved login code when it is empty, and the
     * country picker in onActivityResult replaces it.
     */
    public static String countryCode = "";
    /**
     * Request code passed to SelectCountryAct. onActivityResult reads the picked country only when
     * this code comes back together with RESULT_OK.
     */
    public static final int REQUEST_COUNTRY = 100;
    private static final int FLAG_ONE = 1;
    /**
     * loadStartupConfig overwrites these string values from the startup response for a logged-in
     * user. The defaults shown here apply until such a response arrives, and for visitors who
     * never log in.
     */
    public static String rechargeTabAb = "1";
    public static String tradeBalanceLackAb = "-1";

    private static final int FLAG_TWO = 2;
    /**
     * spreadType, createType, stopPlType and plShowType are also replaced by loadStartupConfig.
     * The last three are copied onto the stored user at the same time, so the statics and the
     * saved record match after each successful call.
     */
    public static String spreadType = "";
    public static int createType = 3;
    public static int stopPlType = 1;
    public static int plShowType = 1;
    public static int loginType = 1;
    public static int registerType = 1;
    public static int verifyType = 1;
    /** Set by an explicit logout; the visitor then starts with an empty visitor id. */
    public static boolean isLogout = false;
    /** Display and rule switches read by the trade screens; these defaults hold for this build. */
    public static boolean isMainPackage = true;
    public static int registerLeadType = 0;
    public static boolean hideMobileMask = false;
    public static int accountRegion = 0;
    public static int profitSourceFlag = 0;
    public static int layoutVersion = 1;
    public static int priceLimitMode = 1;
    public static boolean noTelCode = false;
    public static boolean skipTelCode = false;

    // 是否是预览模式，是否是邮箱登录或者注册
    public static boolean previewEmailMode = true;

    /**
     * Passed to setRequestedOrientation before each loading view and before handing off to the
     * trade screens. The same constant is used on every path, so every hand-off applies the same
     * orientation request.
     */
    public static final int ORIENTATION_LOCK = 6;

    /**
     * 不可见
     */
    public static final int PAGE_NONE = 0;
    /**
     * 登录
     */
    public static final int PAGE_LOGIN = 1;
    /**
     * 注册
     */
    public static final int PAGE_REGISTER = 2;

    /**
     * These values are stored under key_last_login_type. loadConfig compares the stored value
     * against them to preselect email or phone, to show the last-used bubble on a third-party
     * button and to decide whether the last-record popup appears.
     */
    public static final int LOGIN_TYPE_NONE = 0;
    public static final int LOGIN_TYPE_GOOGLE = 1;
    public static final int LOGIN_TYPE_APPLE = 2;
    public static final int LOGIN_TYPE_FACEBOOK = 3;
    public static final int LOGIN_TYPE_PHONE = 4;
    public static final int LOGIN_TYPE_EMAIL = 5;

    /**
     * Holds the active tab. It starts as register, then initViews and onNewIntent replace it from
     * the startType extra. goBack, updateIconVisibility, the focus listeners and the submit
     * dispatch all branch on it.
     */
    private int pageMode = PAGE_REGISTER;

    public static final String TAG = "LoginActivity";
    /**
     * Holds one dot image per banner page. setupBanners rebuilds the list, and the page listener
     * moves the selection through it by position modulo its size.
     */
    private ArrayList<View> dotViews = new ArrayList<>();
    private ThirdPartyLoginViewModel thirdPartyViewModel;
    //广告中的页码
    private View currentDot = null;

    /**
     * Read from the againLogin extra in onCreate. When it is true, hasLocalUser stays false, so
     * the form is shown even if a user is stored, and loadConfig applies its switches to the form.
     */
    public boolean isAgainLogin = false;
    /**
     * Read from the showStartPage extra in initViews. Together with isAgainLogin it decides
     * whether a successful login calls AppConfigHelper.requestConfig: only a re-login without this
     * flag skips the call.
     */
    public boolean showStartPage = false;
    /**
     * True while the form works on email and false while it works on phone. The tab switchers, the
     * two switcher icons and loadConfig change it, and every submit and result handler reads it to
     * pick fields, error views and the stored login type.
     */
    public boolean isEmailMode = true;
    /**
     * Per-method register and login switches. loadConfig sets them from the server's module
     * switch, and the tab switchers and updateIconVisibility read them. Email and phone start
     * enabled and the third-party methods start disabled, so before the config arrives only the
     * form methods can show.
     */
    public boolean emailRegisterEnabled = true;
    public boolean emailLoginEnabled = true;

    public boolean phoneRegisterEnabled = true;
    public boolean phoneLoginEnabled = true;
    public boolean facebookRegisterEnabled = false;
    public boolean facebookLoginEnabled = false;
    public boolean appleRegisterEnabled = false;
    public boolean appleLoginEnabled = false;
    public boolean googleRegisterEnabled = false;
    public boolean googleLoginEnabled = false;

    /**
     * Login type of the action in progress. The submit button sets it to email or phone and each
     * third-party button sets its own type; handleThirdPartyResult writes it to
     * key_last_login_type after a successful login.
     */
    public int lastLoginType;
    /**
     * True while the login in progress was started by a third-party button; a form submit clears
     * it. firstLoginSuccess is set once a third-party login has stored its user.
     */
    public boolean thirdPartyLogin;
    public boolean firstLoginSuccess;

    /**
     * Holds the raw "data" extra of a push launch, captured at the end of onCreate. The
     * trade-screen intents built after that point forward it as appPushData.
     */
    public String pushData;

    /**
     * Sign-up choice in the "not registered" dialog from handlePhoneCheckResult. It tracks the
     * choice and moves to the register tab; returning false leaves the dialog Message unhandled.
     */
    private boolean onSignupPopupConfirm(Message message) {
        EventTracker.track(this,"login_signup_popup_singup");
        switchToRegisterTab();
        return false;
    }

    /**
     * Runs on the main thread 300 ms after the captcha passes, through sendSmsDelayed. The answer
     * comes back through the SMS LiveData to handleSendCodeResult, which also dismisses the
     * loading view shown here.
     */
    private void sendSmsNow(String mobile, String validate, String extra) {
        showLoading(null);
        accountViewModel.sendRegisterSms(countryCode, mobile, validate, extra);
    }

    /**
     * Sends the email registration once the captcha passes. The answer arrives through the
     * register LiveData in handleEmailLoginResult, which dismisses the loading view.
     */
    private void registerByEmailNow(String email, String password, String validate, String extra) {
        showLoading(null);
        accountViewModel.registerByEmail(email, password, 0, validate, extra);
    }

    /**
     * Same request as sendSmsNow. submitRegister uses it when a send record exists for the number
     * but is older than the one-minute reuse window.
     */
    private void sendSmsNowAlt(String mobile, String validate, String extra) {
        showLoading(null);
        accountViewModel.sendRegisterSms(countryCode, mobile, validate, extra);
    }

    /**
     * Counterpart of onSignupPopupConfirm for the email-status dialog in handleEmailCheckResult;
     * it moves to the register tab the same way.
     */
    private boolean onSignupPopupConfirmAlt(Message message) {
        EventTracker.track(this,"login_signup_popup_singup");
        switchToRegisterTab();
        return false;
    }
    @Override
    public void goBack() {
        if (pageMode == PAGE_REGISTER) {
            showSignupPopup();
        } else {
            super.goBack();
        }
    }
    private LoginViewModel loginViewModel;
    private AccountViewModel accountViewModel;
    /**
     * Holds the singleton from UserDao.getInstance, assigned in onCreate. loadStartupConfig and
     * handleLoginResult read the current user through it, so both rely on onCreate having run.
     */
    private UserDao userDao;

    //登录 注册入口处的显示
    private TextView tabRegisterText;
    private TextView tabLoginText;
    private TextView passwordRuleText;
    //PDF  客户协议，隐私声明等
    private TextView ruleText;
    //手机号
    private DeleteIconEditText phoneEdit;
    // 密码
    private PasswordIconEditText passwordEdit;
    // 输密码页面底下的那一条下划线
    private View pwdUnderline;

    private View initLayout ;
    //点击页面加载 取消倒计时
    private Handler delayHandler = new Handler(this::handleDelayMessage);

    //忘记密码
    private TextView forgetPwdText;
    //预览
    private TextView previewText;

    private NestedScrollView scrollView;

    public LinearLayout phoneLayout;
    public  LinearLayout emailLayout;

    //密码输入框的布局
    public LinearLayout passwordLayout;
    private View phoneUnderline;

    private View emailUnderline;

    private TextView passwordErrorText;

    private TextView emailErrorText;

    // InstallReferrer相关
    private InstallReferrerClient referrerClient;

    private TextView phoneErrorText;

    private RelativeLayout rotationLayout;


    //登录按钮
    private Button submitButton;
    private CallbackManager callbackManager;
    //未注册
    private TextView unregisteredText;

    private GoogleLoginHelper googleLoginHelper;
    //国家代码
    private TextView telCodeText;

    /**
     * True when a user is stored and this launch is not a re-login. In that case onCreate routes
     * without inflating the form, and loadConfig skips all of its view work, because the form
     * views were never looked up.
     */
    private boolean hasLocalUser = false;

    /**
     * Taken from the userName extra. restoreInputFields prefers it over the stored mobile number
     * when it fills the phone field.
     */
    private String presetUserName;

    private AutoScrollViewPager bannerPager;
    private CountryBannerViewModel countryBannerViewModel;
    /**
     * Holds the last country list delivered to handleCountryList and passed on to
     * SelectCountryAct. It stays null until the first successful fetch.
     */
    private List<CountryInfo> countryList;

    private View thirdLoginLayout;

    private View emailLoginLayout;
    private View mobileLoginLayout;
    public TextView lastLoginEmailText;
    public TextView loginEmailText;

    private TextView lastLoginMobileText;
    public TextView loginMobileText;

    private View googleLoginLayout;
    private TextView lastLoginGoogleText;
    public TextView loginGoogleText;

    private View appleLoginLayout;
    private TextView lastLoginAppleText;
    public TextView loginAppleText;

    private View facebookLoginLayout;
    private TextView lastLoginFacebookText;
    public TextView loginFacebookText;

    private DeleteIconEditText emailEdit;

    /**
     * Result of sendRegisterSms. On success it records phone or email as the last login type,
     * opens VerifyCodeAct with a message built from the dialling code and the number, and saves a
     * send record that the next submitRegister checks. Example: code 44 and number 700 give "+44
     * 700" as the format argument of the s1_27 string.
     */
    private void handleSendCodeResult(HttpResponse<MessageResponse> response){
        dismissLoading();
        if(response.isSuccess()){
            int lastLogin = LOGIN_TYPE_PHONE;
            if (isEmailMode) {
                lastLogin = LOGIN_TYPE_EMAIL;
            }
            SpUtils.putInt(this, "key_last_login_type", lastLogin);
            String phoneText = String.format("+%s %s", countryCode, NumberUtils2.valueOrDefault(phoneEdit.getText(), ""));
            // The verify screen gets the dialling code, both field texts and the mode, so it works
            // on the same account. The send record saved right after stores the current time plus
            // 1000 ms, and submitRegister measures its one-minute reuse window from that stamp.
            VerifyCodeAct.startVerifyCodeWithMessage(this,countryCode,phoneEdit.getText().toString(),emailEdit.getText().toString(),isEmailMode,null,getResources().getString(R.string.s1_27, phoneText));
            // 记录发送短信的信息
            SmsCodePreferenceUtils.INSTANCE.saveSendSmsInfo(this, new SendMessage(System.currentTimeMillis() + 1000L, countryCode, phoneEdit.getText().toString(), "", null));
        } else {
            // ApiRequestHelper's special codes are checked first and only toast, so they never
            // reach the dialog branch.
            if (ApiRequestHelper.isSpecialErrorCode(response.getErrorCode())) {
                showToast(response.getErrorInfo());
                return;
            }
            // 10006 and 10007 open a dialog whose confirm starts password reset through
            // onLoginPopupConfirm and whose cancel moves to the login tab. 10018, 10058 and every
            // other code show the server's message as a toast.
            if(response.getErrorCode().equals("10006") || response.getErrorCode().equals("10007")){
                DialogHelper.INSTANCE.showHandlerDialog(this,response.getErrorInfo(),
                        getResources().getString(R.string.s1_18),
                        getResources().getString(R.string.s1_2),
                        this::onLoginPopupConfirm,
                        this::onLoginPopupCancel);
            } else if("10018".equals(response.getErrorCode())){
                showToast(response.getErrorInfo());
            } else if ("10058".equals(response.getErrorCode())) {
                showToast(response.getErrorInfo());
            } else {
                showToast(response.getErrorInfo());
            }
        }
    }

    /**
     * Opens ResetPwdIndexAct with the current dialling code, phone number, email, mode and
     * email-login switch. valueOrDefault turns a null field text into an empty string so the reset
     * screen never receives null.
     */
    private boolean onLoginPopupConfirm(Message message) {
        ResetPwdIndexAct.launchWithAccount(this, true, countryCode, NumberUtils2.valueOrDefault(phoneEdit.getText(), ""), NumberUtils2.valueOrDefault(emailEdit.getText(), ""),
                isEmailMode,
                emailLoginEnabled);
        return false;
    }

    /**
     * Cancel switches to the login tab, where the same number or email can be used to sign in.
     */
    private boolean onLoginPopupCancel(Message message) {
        switchToLoginTab();
        return false;
    }

    /**
     * Same reset launch as onLoginPopupConfirm, used by the 10006/10007 dialog in
     * handleEmailLoginResult.
     */
    private boolean onRegisterPopupConfirm(Message message) {
        ResetPwdIndexAct.launchWithAccount(this, true, countryCode, NumberUtils2.valueOrDefault(phoneEdit.getText(), ""), NumberUtils2.valueOrDefault(emailEdit.getText(), ""),
                isEmailMode,
                emailLoginEnabled);
        return false;
    }

    private boolean onRegisterPopupCancel(Message message) {
        switchToLoginTab();
        return false;
    }


    /**
     * Callback for the install referrer connection opened by initInstallReferrer. On OK it reads
     * the referrer string and the click and install-begin timestamps and passes them to
     * reportInstallReferrer; other response codes are only logged. The connection is ended after
     * every setup result.
     */
    private InstallReferrerStateListener referrerListener = new InstallReferrerStateListener() {
        @Override
        public void onInstallReferrerSetupFinished(int responseCode) {
            switch (responseCode) {
                case InstallReferrerClient.InstallReferrerResponse.OK:
                    Logger.error(TAG,"connect ads kit ok");
                    // A failed read is only logged, so key_frist_install_app stays unset and the
                    // next onCreate starts the lookup again.
                    try {
                        ReferrerDetails referrerDetails = referrerClient.getInstallReferrer();
                        // A null details object skips the report, and the connection is still
                        // ended below.
                        if (referrerDetails != null) {
                            String referrerUrl = referrerDetails.getInstallReferrer();
                            long referrerClickTime = referrerDetails.getReferrerClickTimestampSeconds();
                            long appInstallTime = referrerDetails.getInstallBeginTimestampSeconds();
                            reportInstallReferrer(referrerUrl, referrerClickTime, appInstallTime);
                        }
                    } catch (RemoteException e) {
                        Logger.error(TAG,"getInstallReferrer RemoteException: " + e.getMessage());
                    } catch (Exception e) {
                        Logger.error(TAG,"getInstallReferrer Exception: " + e.getMessage());
                    }
                    break;
                case InstallReferrerClient.InstallReferrerResponse.FEATURE_NOT_SUPPORTED:
                    Logger.error(TAG,"FEATURE_NOT_SUPPORTED");
                    break;
                case InstallReferrerClient.InstallReferrerResponse.SERVICE_UNAVAILABLE:
                    Logger.error(TAG,"SERVICE_UNAVAILABLE");
                    break;
                default:
                    Logger.error(TAG,"responseCode: " + responseCode);
                    break;
            }
            // Runs after every branch of the switch, so one connection serves exactly one read.
            referrerClient.endConnection();
        }

        @Override
        public void onInstallReferrerServiceDisconnected() {
            Logger.error(TAG,"onInstallReferrerServiceDisconnected");
        }
    };

    /**
     * Runs only for a logged-in user. It sends the AppsFlyer id, stores the returned AppConfigInfo
     * in ConfigManager, copies the display and test fields into this class's statics, mirrors four
     * of them onto the stored user and saves it, then posts ReloadEvent so listening screens
     * reload. Both outcomes of loadConfig call it.
     */
    public void loadStartupConfig() {
        if (UserDao.isLoggedIn()) {
            Map<String, String> params = new HashMap<>();
            params.put("appsflyerId", AppsFlyerLib.getInstance().getAppsFlyerUID(MyApplication.getAppContext()));
            HttpHelper.enqueueWithParams("/news/api/startup/common", params, new JsonCallback<AppConfigInfo>() {
                @Override
                public void onResult(HttpResponse<AppConfigInfo> response) {
                    // Only a successful response with data changes anything; otherwise the
                    // previous static values stay in place.
                    if (response.isSuccess() && response.getData() != null) {
                        ConfigManager.getInstance().setAppConfigInfo(response.getData());
                        rechargeTabAb = response.getData().getRechargeTabShowAb();
                        tradeBalanceLackAb = response.getData().getTradeBalanceLackAb();
                        spreadType = response.getData().getSpreadType();
                        plShowType = response.getData().getPlShowType();
                        stopPlType = response.getData().getStopPLType();
                        createType = response.getData().getCreateType();
                        // The mirror onto the stored user is skipped when no current user exists;
                        // the statics and ConfigManager are still updated.
                        UserInfo userInfo = userDao.getCurrentUser();
                        if (userInfo != null) {
                            userInfo.setAllTestType(response.getData().getAllTestType());
                            userInfo.setPlShowType(response.getData().getPlShowType());
                            userInfo.setCreateType(response.getData().getCreateType());
                            userInfo.setStopPLType(response.getData().getStopPLType());
                            userDao.saveUser(userInfo);
                        }
                        EventBus.getDefault().post(new ReloadEvent());
                    }
                }
            });
        }
    }
    /**
     * Picks the dialling code once the country list arrives. An empty countryCode falls back to
     * the saved login_save_te_code; the code is then matched in the list, and when it is missing
     * the first entry wins. Example: saved "63" with list codes 1 and 63 gives entry 63; saved
     * "99" gives code 1.
     */
    private void handleCountryList(HttpResponse<List<CountryInfo>> response ) {
        if (response == null || !response.isSuccess() || response.getData() == null) {
            return;
        }
        countryList = response.getData();
        if (countryList.isEmpty()) {
            return;
        }
        // Default before the search; it stays the first entry when no code matches or no code is
        // known.
        CountryInfo countryInfo = countryList.get(0);
        String code = SpUtils.getString(this, "login_save_te_code");
        if (StringUtils.isEmpty(countryCode)) {
            countryCode = code;
        }
        if (!TextUtils.isEmpty(countryCode)) {
            for (int i = 0;i < countryList.size();i++) {
                if (countryCode.equals(countryList.get(i).getCode())) {
                    countryInfo = countryList.get(i);

                    break;
                }
            }
            countryCode = countryInfo.getCode();
        } else {
            countryCode = countryInfo.getCode();
        }
        // The label is null when onCreate routed a stored user without inflating the form, because
        // this observer is registered on both paths.
        if (null != telCodeText) {
            telCodeText.setText(String.format("+%s", countryCode));
        }
        // The default country always follows the match. In email mode, though, the current country
        // is set to the list's first entry whatever matched, because no dialling code is chosen
        // there.
        AppConfig.getInstance().saveDefaultCountry(countryInfo);
        if (isEmailMode) {
            AppConfig.getInstance().saveCurrentCountry(countryList.get(0));
        } else {
            AppConfig.getInstance().saveCurrentCountry(countryInfo);
        }
        // Email mode requests the banner with an empty code; phone mode uses the resolved code, so
        // the banner follows the selected country.
        if (isEmailMode) {
            countryBannerViewModel.fetchBanner("");
        } else {
            countryBannerViewModel.fetchBanner(countryCode);
        }
    }

    /**
     * Validates the register form and starts the captcha. Email mode needs both email and
     * password; phone mode needs only the number, because switchToRegisterTab hides the password
     * field there. Each captcha success reaches the network through a 300 ms delayed post.
     */
    private void submitRegister() {
        String mobile = phoneEdit.getText().toString().trim();
        String email = emailEdit.getText().toString().trim();
        String password = passwordEdit.getText().toString().trim();
        if (isEmailMode) {
            if(StringUtils.isEmpty(email)){
                emailEdit.setErrorInfo(emailErrorText,getResources().getString(R.string.s8_19));
                EventTracker.track(this,"signup_email_signup_toast");
                return;
            }
            if(StringUtils.isEmpty(password)){
                passwordEdit.setErrorInfo(passwordErrorText,getResources().getString(R.string.s1_12));
                EventTracker.track(this,"signup_email_signup_toast");
                passwordRuleText.setVisibility(View.GONE);
                return;
            }
            // The click event is tracked only after both email checks pass; each failed check
            // tracks the toast event instead.
            EventTracker.track(this,"signup_email_signup_click");
        } else if(StringUtils.isEmpty(mobile)){
            phoneEdit.setErrorInfo(phoneErrorText,getResources().getString(R.string.s1_28));
            return;
        }
        if (isEmailMode) {
            CaptchaHelper.verify(this, (validate, extra) -> registerByEmailDelayed(email, password, validate, extra), true);
        } else {
            EventTracker.track(this,"register_app");
            // A send record for the same code and number that is younger than 60000 ms skips both
            // the captcha and the SMS and opens the verify page. The record holds send time plus
            // 1000 ms, so a code sent at 0 s is reused until about 61 s: at 59 s the difference is
            // 58000, and at 61 s it is 60000, which starts a new captcha.
            SendMessage message = SmsCodePreferenceUtils.INSTANCE.findByTelAndPhone(this,countryCode, mobile);
            if (message != null) {
                if (System.currentTimeMillis() - message.getSendTime() < 60000L) {
                    // 一分钟内已发送过短信，直接进入验证码页面
                    VerifyCodeAct.startVerifyCodeForEmail(this, countryCode, mobile, "", false, null);
                } else {
                    CaptchaHelper.verify(this, (validate, extra) -> sendSmsAltDelayed(mobile, validate, extra), false);
                }
            } else {
                CaptchaHelper.verify(this, (validate, extra) -> sendSmsDelayed(mobile, validate, extra), false);
            }
        }
    }
    /**
     * First login step: it checks that the account exists before any password is asked for. The
     * answer arrives in handleEmailCheckResult or handlePhoneCheckResult, which either reveal the
     * password field or offer sign-up. Empty input shows an inline error and sends nothing.
     */
    private void submitLogin() {
        if (isEmailMode) {
            String email = emailEdit.getText().toString().trim();
            if (StringUtils.isEmpty(email)) {
                emailEdit.setErrorInfo(emailErrorText, getResources().getString(R.string.s8_19));
                return;
            }
            EventTracker.track(this,"login_email_login_click1");
            // The loading view is shown only after validation, so an early return needs no
            // dismiss; the status handler dismisses it.
            showLoading(null);
            loginViewModel.checkEmailStatus(email);
        } else {
            String mobile = phoneEdit.getText().toString().trim();
            if (StringUtils.isEmpty(mobile)) {
                phoneEdit.setErrorInfo(phoneErrorText,getResources().getString(R.string.s1_28));
                return;
            }
            showLoading(null);
            loginViewModel.checkNumberStatus(countryCode, mobile);
        }
    }

    /**
     * Second login step, reached when the password field is visible. An empty password is reported
     * first, together with an empty account field if that field is visible. Otherwise the account
     * for the active mode is checked and the login is sent.
     */
    private void onLoginClicked() {
        String mobile = phoneEdit.getText().toString().trim();
        String email = emailEdit.getText().toString().trim();
        String password = passwordEdit.getText().toString().trim();
        if (StringUtils.isEmpty(password)) {
            passwordEdit.setErrorInfo(passwordErrorText,getResources().getString(R.string.s1_12));
            passwordRuleText.setVisibility(View.GONE);
            if (phoneEdit.getVisibility() == View.VISIBLE && StringUtils.isEmpty(mobile)) {
                phoneEdit.setErrorInfo(phoneErrorText,getResources().getString(R.string.s1_28));
            } else if (emailEdit.getVisibility() == View.VISIBLE && StringUtils.isEmpty(email)) {
                emailEdit.setErrorInfo(emailErrorText,getResources().getString(R.string.s8_19));
            }
            return;
        }
        // The loading view is shown before the mode check, so each account-empty return below
        // dismisses it again.
        showLoading(null);
        if (isEmailMode) {
            if (StringUtils.isEmpty(email)) {
                emailEdit.setErrorInfo(emailErrorText,getResources().getString(R.string.s8_19));
                dismissLoading();
                return;
            }
            EventTracker.track(this,"login_email_login_click2");
            loginViewModel.emailLogin(email, password);
        } else {
            if (StringUtils.isEmpty(mobile)) {
                phoneEdit.setErrorInfo(phoneErrorText,getResources().getString(R.string.s1_28));
                dismissLoading();
                return;
            }
            loginViewModel.login(countryCode, mobile, password);
        }

    }

    /**
     * Handles the password login result. On success it records the login type and account, sends a
     * new device to VerifyCodeAct with the user, and otherwise stores the user and routes on the
     * stored registerAfterLead. On failure it maps error codes to inline errors, dialogs or a
     * toast.
     */
    private void handleLoginResult(HttpResponse<UserInfo> response) {
        dismissLoading();
        if (response.isSuccess() && response.getData() != null) {
            final UserInfo user = response.getData();
            // The login type is saved even when the device check below sends the user to
            // verification, so the next start preselects the same mode.
            if (isEmailMode) {
                SpUtils.putInt(this, "key_last_login_type", LOGIN_TYPE_EMAIL);
            } else {
                SpUtils.putInt(this, "key_last_login_type", LOGIN_TYPE_PHONE);
            }
            if (isEmailMode) {
                AccountConfig.getInstance(this).saveEmail(user.getEmail());
            } else {
                AccountConfig.getInstance(this).saveMobile(user.getMobileNum());
                AccountConfig.getInstance(this).saveTelCode(user.getTelCode());
            }
            // 新设备
            if (user.getNewEquipment() == 1) {
                String mobile = phoneEdit.getText().toString().trim();
                String email = emailEdit.getText().toString().trim();
                VerifyCodeAct.startVerifyCodeForEmail(this, countryCode, mobile, email, isEmailMode, user);
            } else {
                MeUtils.Companion.saveUserInfo(user);
                refreshConfig();
                // Read back after saveUserInfo, so the lead value comes from the stored record.
                // Some branches below update the response user and others this record.
                UserInfo userInfo = userDao.getCurrentUser();
                // allTestType is the trade211RechargeUiAbc field of the user's AbTestConfig JSON.
                // A null or empty JSON yields no config object, and the resulting exception is
                // caught like a parse error, leaving the value empty. The value "5" selects the
                // vertical cash-in screens below.
                String allTestType = "";
                try {
                    Gson gson = new Gson();
                    AbTestConfig officeConfig = gson.fromJson(user.getAllTestType(), AbTestConfig.class);
                    allTestType = officeConfig.getTrade211RechargeUiAbc();
                } catch (Exception e) {
                    e.printStackTrace();
                    allTestType = "";
                }
                // Any value other than -1 marks the registration as unfinished under a key built
                // from the user id. Several branches later set the lead to -1 locally once they
                // report their step.
                int registerAfterLead = userInfo.getRegisterAfterLead();
                if(registerAfterLead != -1) {
                    SpUtils.putString(this, "KEY_THE_REGISTRATION_PROCESS_IS_INCOMPLETE" + userInfo.getUserId(), "1");
                }
                // 17 first asks the server for the next lead index. Only a successful response
                // continues: the returned value replaces the lead, the user is saved, and after
                // the loading view shows for 1500 ms a returned 3 opens mode selection while any
                // other value goes to navigateToMain. A failed response leaves the screen as it
                // is.
                if (registerAfterLead == 17) {
                    Map<String, String> params = new HashMap<>();
                    params.put("registerLeadIndex", "17");
                    HttpHelper.enqueueWithParams("/user/ext/register/lead/update", params, new JsonCallback<Integer>() {
                        @Override
                        public void onResult(HttpResponse<Integer> response) {
                            if (response.isSuccess() && response.getData() != null) {
                                user.setRegisterAfterLead(response.getData().intValue());
                                UserDao.getInstance().saveUser(user);
                                // View work goes through runOnUiThread, which runs at once on the
                                // main thread and posts otherwise, so it does not depend on the
                                // thread the HTTP callback uses.
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        setRequestedOrientation(ORIENTATION_LOCK);
                                        setContentLayoutRes(R.layout.login_loading_view, false);
                                        new Handler().postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                if (user.getRegisterAfterLead() == 3) {
                                                    SelectModeActivity.startSelectMode(LoginActivity.this);
                                                } else
                                                    navigateToMain();
                                            }
                                        }, 1500L);
                                    }
                                });

                            }
                        }
                    });
                } else if (registerAfterLead == 1) {//跳AY
                    // Opens AboutYouAct with ayRegister as both source and entry, then closes this
                    // screen.
                    AboutYouAct.startWithSourceEntry(this, AboutYouAct.ayRegister,AboutYouAct.ayRegister);
                    finish();
                } else if (registerAfterLead == 2) {//跳转入金
                    // Cash-in choice shared by leads 2 and 10: a test value of "5" picks a
                    // vertical screen, the gift-pack one when isOptimalUser is 1, and any other
                    // value opens CashInNewAct. Both use the open-app source, and this screen is
                    // not finished here.
                    if ("5".equals(allTestType)) {
                        if(user.getIsOptimalUser()==1){
                            CashInGiftPackVerticalAct.start(this, CashInNewAct.SOURCE_REGISTER_OPEN_APP);
                        }else {
                            CashInVerticalAct.start(this, CashInNewAct.SOURCE_REGISTER_OPEN_APP);
                        }
                    } else {
                        CashInNewAct.start(this, CashInNewAct.SOURCE_REGISTER_OPEN_APP);
                    }
                } else if (registerAfterLead == 10) {
                    if ("5".equals(allTestType)) {
                        if(user.getIsOptimalUser()==1){
                            CashInGiftPackVerticalAct.start(this, CashInNewAct.SOURCE_REGISTER_OPEN_APP);
                        }else {
                            CashInVerticalAct.start(this, CashInNewAct.SOURCE_REGISTER_OPEN_APP);
                        }
                    } else {
                        CashInNewAct.start(this, CashInNewAct.SOURCE_REGISTER_OPEN_APP);
                    }
                } else if (registerAfterLead == 3) {//跳转到权限选择页面
                    // Types A1 to A5 get the guided mode selection; any other type, null included,
                    // gets the variant without the guide. This screen finishes afterwards.
                    if (!"A1".equals(user.getRegisterAfterType()) && !"A2".equals(user.getRegisterAfterType()) && !"A3".equals(user.getRegisterAfterType()) && !"A4".equals(user.getRegisterAfterType()) && !"A5".equals(user.getRegisterAfterType())) {
                        SelectModeActivity.startSelectModeNoGuide(this, true);
                    } else {
                        SelectModeActivity.startSelectMode(this);
                    }
                    finish();
                } else if (registerAfterLead == 4) {//跳转到tab0
                    // Lead 4 reports index 4 without waiting for the answer, sets the lead to -1
                    // and saves it, so onCreate's lead routing skips this user on the next start,
                    // then goes home.
                    Map<String, String> params = new HashMap<>();
                    params.put("registerLeadIndex", "4");
                    HttpHelper.sendAndForget("/user/ext/register/lead/update", params);
                    user.setRegisterAfterLead(-1);
                    UserDao.getInstance().saveUser(user);
                    navigateToMain();
                } else if (registerAfterLead == 5) {//跳转到快捷tab
                    // Lead 5 reports index 5, clears the lead on the stored record and opens the
                    // trade screen on the trade link. Types starting with "A" set a per-user
                    // quick-reward flag; other types pass registerGuideType 3 instead. finishAll
                    // plus the clear-task flags leave the trade screen alone in its task.
                    Map<String, String> params = new HashMap<>();
                    params.put("registerLeadIndex", "5");
                    HttpHelper.sendAndForget("/user/ext/register/lead/update", params);
                    userInfo.setRegisterAfterLead(-1);
                    UserDao.getInstance().saveUser(userInfo);

                    Intent in = new Intent(this, OptionTradeMainAct.class);
                    if (user.getRegisterAfterType().startsWith("A")) {
                        SpUtils.putBoolean(this, UserDao.getCurrentUserId() + "KEY_GET_REGIST_GUIDE_REWARDS_QUICK", true);
                    } else {
                        in.putExtra("registerGuideType", 3);
                    }
                    BaseActivity.finishAll();
                    in.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    in.putExtra("appPushData", pushData);
                    in.putExtra("linkUrl", "bkfxgo://trade");
                    startActivity(in);
                    finish();
                    // The fade replaces the default activity animation for this hand-off; it must
                    // follow startActivity and finish to apply.
                    overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);

                } else if (registerAfterLead == 15) {
                    // Leads 15 and 16 show the loading view, then after 1500 ms report their index
                    // and open the trade screen with registerGuideType 4 on the trade link (15) or
                    // 5 on the wpTrade link (16). The lead is not cleared locally, and isAlive
                    // stops the hand-off if the screen died during the wait.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            setRequestedOrientation(ORIENTATION_LOCK);
                            setContentLayoutRes(R.layout.login_loading_view, false);
                        }
                    });
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (ActivityUtils.isAlive(LoginActivity.this)) {
                                Map<String, String> params = new HashMap<>();
                                params.put("registerLeadIndex", "15");
                                HttpHelper.sendAndForget("/user/ext/register/lead/update", params);
                                Intent in = new Intent(LoginActivity.this, OptionTradeMainAct.class);
                                in.putExtra("registerGuideType", 4);
                                BaseActivity.finishAll();
                                in.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                in.putExtra("appPushData", pushData);
                                in.putExtra("linkUrl", "bkfxgo://trade");
                                startActivity(in);
                                finish();
                                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                            }
                        }
                    }, 1500L);
                } else if (registerAfterLead == 6) {
                    // Lead 6 mirrors lead 5, but sets the leverage reward flag and uses the
                    // wpTrade link.
                    Map<String, String> params = new HashMap<>();
                    params.put("registerLeadIndex", "6");
                    HttpHelper.sendAndForget("/user/ext/register/lead/update", params);
                    userInfo.setRegisterAfterLead(-1);
                    UserDao.getInstance().saveUser(userInfo);
                    Intent in = new Intent(this, OptionTradeMainAct.class);
                    if (user.getRegisterAfterType().startsWith("A")) {
                        SpUtils.putBoolean(this, UserDao.getCurrentUserId() + "KEY_GET_REGIST_GUIDE_REWARDS_LEVERAGE", true);
                    } else {
                        in.putExtra("registerGuideType", 3);
                    }
                    BaseActivity.finishAll();
                    in.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    in.putExtra("appPushData", pushData);
                    in.putExtra("linkUrl", "bkfxgo://wpTrade");
                    startActivity(in);
                    finish();
                    overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                } else if (registerAfterLead == 16) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            setRequestedOrientation(ORIENTATION_LOCK);
                            setContentLayoutRes(R.layout.login_loading_view, false);
                        }
                    });
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (ActivityUtils.isAlive(LoginActivity.this)) {
                                Map<String, String> params = new HashMap<>();
                                params.put("registerLeadIndex", "16");
                                HttpHelper.sendAndForget("/user/ext/register/lead/update", params);
                                Intent in = new Intent(LoginActivity.this, OptionTradeMainAct.class);
                                in.putExtra("registerGuideType", 5);
                                BaseActivity.finishAll();
                                in.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                in.putExtra("appPushData", pushData);
                                in.putExtra("linkUrl", "bkfxgo://wpTrade");
                                startActivity(in);
                                finish();
                                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                            }
                        }
                    }, 1500L);
                } else if (registerAfterLead == 7) {
                    // Lead 7 shows the loading view at once, reports the index and clears the lead
                    // before the 1500 ms wait, then runs the cash-in choice with SOURCE_REGISTER
                    // rather than the open-app source that leads 2 and 10 use.
                    setRequestedOrientation(ORIENTATION_LOCK);
                    setContentLayoutRes(R.layout.login_loading_view, false);
                    Map<String, String> params = new HashMap<>();
                    params.put("registerLeadIndex", "7");
                    HttpHelper.sendAndForget("/user/ext/register/lead/update", params);
                    user.setRegisterAfterLead(-1);
                    UserDao.getInstance().saveUser(user);
                    // A copy is needed because allTestType is reassigned in the catch and is
                    // therefore not effectively final, while the Runnable below captures it.
                    String finalAllTestType = allTestType;
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (ActivityUtils.isAlive(LoginActivity.this)) {
                                //跳转入金
                                if ("5".equals(finalAllTestType)) {
                                    if(user.getIsOptimalUser()==1){
                                        CashInGiftPackVerticalAct.start(LoginActivity.this, CashInNewAct.SOURCE_REGISTER);
                                    }else {
                                        CashInVerticalAct.start(LoginActivity.this, CashInNewAct.SOURCE_REGISTER);
                                    }
                                } else {
                                    CashInNewAct.start(LoginActivity.this, CashInNewAct.SOURCE_REGISTER);
                                }
                            }

                        }
                    }, 1500L);
                } else if (registerAfterLead == 8) {
                    // Lead 8 opens the trade screen on the trade link, switched to wpTrade when
                    // the AbTestConfig competitors field is "1"; a parse failure keeps the trade
                    // link. It then reports index 8, clears the lead and applies the same A-type
                    // rule as lead 6.
                    Intent in = new Intent(this, OptionTradeMainAct.class);
                    in.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    in.putExtra("linkUrl", "bkfxgo://trade");
                    in.putExtra("appPushData", "");
                    Map<String, String> params = new HashMap<>();
                    params.put("registerLeadIndex", "8");
                    if (!StringUtils.isEmpty(user.getAllTestType())) {
                        try {
                            Gson gson = new Gson();
                            AbTestConfig officeConfig = gson.fromJson(user.getAllTestType(), AbTestConfig.class);
                            String compete = officeConfig.getCompetitors();
                            if ("1".equals(compete)) {
                                in.putExtra("linkUrl", "bkfxgo://wpTrade");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    HttpHelper.sendAndForget("/user/ext/register/lead/update", params);
                    user.setRegisterAfterLead(-1);
                    UserDao.getInstance().saveUser(user);
                    if (user.getRegisterAfterType().startsWith("A")) {
                        SpUtils.putBoolean(this, UserDao.getCurrentUserId() + "KEY_GET_REGIST_GUIDE_REWARDS_LEVERAGE", true);
                    } else {
                        in.putExtra("registerGuideType", 3);
                    }
                    BaseActivity.finishAll();
                    startActivity(in);
                    finish();
                    overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                } else if (registerAfterLead == 12) {
                    // Lead 12 shows the loading view, locking orientation for every type except
                    // A10. After 1500 ms it opens AboutYouAct, with the A10 source for type A10
                    // and ayRegister for the rest, and finishes this screen.
                    Logger.debug(TAG, "A10 流程 12 启动页+ay");
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (!"A10".equals(user.getRegisterAfterType())) {
                                setRequestedOrientation(ORIENTATION_LOCK);
                            }
                            setContentLayoutRes(R.layout.login_loading_view, false);
                        }
                    });
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (ActivityUtils.isAlive(LoginActivity.this)) {
                                if ("A10".equals(user.getRegisterAfterType())) {
                                    AboutYouAct.startWithSourceEntry(LoginActivity.this, AboutYouAct.sourceRegisterA10,AboutYouAct.sourceRegisterA10);
                                } else {
                                    AboutYouAct.startWithSource(LoginActivity.this, AboutYouAct.ayRegister);
                                }
                                finish();
                                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                            }

                        }
                    }, 1500L);
                } else if (registerAfterLead == 13) {
                    // Lead 13 opens the trade screen on the trade link and saves the lead as 13
                    // again, so the stored value stays the same; BaseActivity.backToMainTrade runs
                    // afterwards.
                    Logger.debug(TAG, "A10 流程 默认快捷TAB，默认实盘账户=" + registerAfterLead);
                    Logger.debug(TAG, "到哪里去了 FFFFFF");
                    Intent in = new Intent(this, OptionTradeMainAct.class);
                    in.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    in.putExtra("linkUrl", "bkfxgo://trade");
                    startActivity(in);
                    user.setRegisterAfterLead(13);
                    UserDao.getInstance().saveUser(user);
                    overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                    BaseActivity.backToMainTrade();
                } else if (registerAfterLead == 14) {
                    // Lead 14 sets the leverage reward flag for the current user and opens the
                    // trade screen on the wpTrade link.
                    Logger.debug(TAG, " 到哪里去了 PPPPPPPPPPPPP");
                    SpUtils.putBoolean(this, UserDao.getCurrentUserId() + "KEY_GET_REGIST_GUIDE_REWARDS_LEVERAGE", true);
                    Intent in = new Intent(this, OptionTradeMainAct.class);
                    in.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    in.putExtra("linkUrl", "bkfxgo://wpTrade");
                    startActivity(in);
                    BaseActivity.backToMainTrade();
                    overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                } else if (registerAfterLead == 11) {
                    // Lead 11: for types B8 or B9 whose first recharge is done, it marks the
                    // leverage or the quick guide as shown, chosen by isAllTestTypeOne, and hides
                    // the guide-end dialog for this user. Every type then gets the leverage reward
                    // flag, and the link is wpTrade when isAllTestTypeOne holds and trade
                    // otherwise.
                    Logger.debug(TAG, "到哪里去了 AAAAAAAAA");
                    if ((UserInfo.REGISTER_AFTER_TYPE_B8.equals(user.getRegisterAfterType()) || UserInfo.REGISTER_AFTER_TYPE_B9.equals(user.getRegisterAfterType())) && user.isFirstRechargeStatus()) {
                        if (NoviceProcessUtils.getInstance().isAllTestTypeOne()) {
                            NoviceProcessUtils.setLeverageGuideShown(true);
                        } else {
                            NoviceProcessUtils.setQuickGuideShown(true);
                        }
                        SpUtils.putBoolean(this, OptionTradeGuideUtil.hideGuideEndDialogKey + UserDao.getCurrentUserId(), true);
                    }
                    SpUtils.putBoolean(this, UserDao.getCurrentUserId() + "KEY_GET_REGIST_GUIDE_REWARDS_LEVERAGE", true);
                    Intent in = new Intent(this, OptionTradeMainAct.class);
                    in.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    if (NoviceProcessUtils.getInstance().isAllTestTypeOne()) {
                        in.putExtra("linkUrl", "bkfxgo://wpTrade");
                    } else {
                        in.putExtra("linkUrl", "bkfxgo://trade");
                    }
                    startActivity(in);
                    BaseActivity.backToMainTrade();
                    overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                } else {
                    // Any other value, -1 included, goes through the loading view to the home
                    // screen.
                    navigateToMain();
                }
                // Config is requested after every fresh login and after a re-login that asked for
                // the start page; only a re-login without it skips the request.
                if (!isAgainLogin || showStartPage) {
                    AppConfigHelper.requestConfig(this);
                }
            }

        } else if (ApiRequestHelper.isSpecialErrorCode(response.getErrorCode())) {
            // Failure mapping: special codes only toast; 10103 and 10031 put the server text under
            // the password field; 10105 offers a retry or a reset; 10043 and 10042 switch to the
            // register tab; 10063 offers sign-up; 60001 and 10059 offer support chat; any other
            // code toasts.
            showToast(response.getErrorInfo());
        } else if ("10103".equals(response.getErrorCode()) || "10031".equals(response.getErrorCode())) {
            EventTracker.track(this,"login_email_pw_erro");
            // The rule text is hidden while the error shows, so only one message sits under the
            // password field.
            passwordEdit.setErrorInfo(passwordErrorText,response.getErrorInfo());
            passwordRuleText.setVisibility(View.GONE);
        } else if ("10105".equals(response.getErrorCode())) {
            EventTracker.track(this,"login_email_pw_erro");
            // Confirm clears the password and reopens the keyboard on it for another try; cancel
            // opens password reset with the typed account.
            DialogHelper.INSTANCE.showTwoButtonDialog(this, response.getErrorInfo(), getResources().getString(R.string.s1_85), getResources().getString(R.string.s1_18), new DialogToastUtils.DialogResultCallback() {
                @Override
                public void onConfirm(Object obj) {
                    passwordEdit.setText("");
                    showKeyboardFor(passwordEdit.getEditText());
                }

                @Override
                public void onCancel() {
                    //跳转到 重置密码
                    ResetPwdIndexAct.launchWithAccount(LoginActivity.this, true,  countryCode, NumberUtils2.valueOrDefault(phoneEdit.getText(), ""),NumberUtils2.valueOrDefault(emailEdit.getText(), ""),
                            isEmailMode, emailLoginEnabled);
                }
            });
        } else if ("10043".equals(response.getErrorCode()) || "10042".equals(response.getErrorCode())) {
            switchToRegisterTab();
        } else if ("10063".equals(response.getErrorCode())) {
            EventTracker.track(this,"login_email_email_erro");
            // The first callback only closes the dialog; the second moves to the register tab.
            DialogHelper.INSTANCE.showHandlerDialog(this,
                    getString(R.string.s1_111),
                    getResources().getString(R.string.s4_41),
                    getResources().getString(R.string.s7_9),
                    LoginActivity::ignoreMessageAlt,
                    this::onPopupSwitchToRegister);
        } else if ("60001".equals(response.getErrorCode())) {
            // The helper returns the dialog and show() displays it. Confirm opens the support chat
            // and cancel does nothing.
            DialogToastUtils.showAuthGuideDialog(LoginActivity.this, getString(R.string.s4_129), getString(R.string.s2_158), getString(R.string.s4_41), new DialogToastUtils.DialogResultCallback() {
                @Override
                public void onConfirm(Object obj) {
                    //在线客服 直接拉起
                    EChatOnlineHelper.getInstance().openChatFromLogin(LoginActivity.this);
                }

                @Override
                public void onCancel() {
                }
            }).show();
        } else if ("10059".equals(response.getErrorCode())) {
            // Confirm hides the password field, which puts the form back to its account-check
            // step; cancel opens the support chat. The show event is tracked right after the
            // dialog call.
            DialogHelper.INSTANCE.showTwoButtonDialog(this, response.getErrorInfo(), getResources().getString(R.string.s1_85), getResources().getString(R.string.s2_158), new DialogToastUtils.DialogResultCallback() {
                @Override
                public void onConfirm(Object obj) {
                    EventTracker.track(LoginActivity.this,"login_limit_popup_later");
                    passwordLayout.setVisibility(View.GONE);
                }

                @Override
                public void onCancel() {
                    //在线客服 直接拉起
                    EventTracker.track(LoginActivity.this,"login_limit_popup_support");
                    EChatOnlineHelper.getInstance().openChatFromLogin(LoginActivity.this);
                }
            });

            EventTracker.track(this,"login_limit_popup_show");
        } else {
            showToast(response.getErrorInfo());
        }
    }

    /**
     * Result of checkNumberStatus. Data 1 offers sign-up through a dialog. Any other value reveals
     * an empty password field, refreshes the submit button and raises the keyboard 300 ms later,
     * once the field is laid out. 10043 goes to the register tab, 60001 offers support, and other
     * codes toast.
     */
    private void handlePhoneCheckResult(HttpResponse<Integer> response) {
        dismissLoading();
        if (response == null) {
            return;
        }
        if (response.isSuccess()) {
            if (1 == response.getData().intValue()) {
                EventTracker.track(this,"login_signup_popup_show");
                DialogHelper.INSTANCE.showHandlerDialog(this,
                        getResources().getString(R.string.s1_111),
                        getResources().getString(R.string.s4_41),
                        getResources().getString(R.string.s7_9),
                        this::onSignupPopupLater,
                        this::onSignupPopupConfirm);
            } else {
                // Clearing the text forces a fresh password each time the step is reached; submit
                // then goes to onLoginClicked because this layout is visible.
                passwordLayout.setVisibility(View.VISIBLE);
                passwordEdit.getEditText().setText("");
                updateSubmitEnabled(passwordEdit.getEditText().getText());
                passwordLayout.postDelayed(this::showPasswordKeyboardAlt, 300L);
            }
        } else if ("10043".equals(response.getErrorCode())) {
            switchToRegisterTab();
        } else if ("60001".equals(response.getErrorCode())) {
            DialogToastUtils.showAuthGuideDialog(LoginActivity.this, getString(R.string.s4_129), getString(R.string.s2_158), getString(R.string.s4_41), new DialogToastUtils.DialogResultCallback() {
                @Override
                public void onConfirm(Object obj) {
                    EChatOnlineHelper.getInstance().openChatFromLogin(LoginActivity.this);
                }

                @Override
                public void onCancel() {
                }
            }).show();
        } else {
            showToast(response.getErrorInfo());
        }
    }

    /**
     * Result of Google or Apple login. A new device goes to VerifyCodeAct in email mode when the
     * user has an email, in phone mode when a bound mobile exists, and nowhere otherwise. A known
     * device is stored and routed on registerAfterLead much like handleLoginResult, with the
     * differences noted below.
     */
    private void handleThirdPartyResult(HttpResponse<UserInfo> response) {
        dismissLoading();
        if (response != null && response.getData() != null) {
            final UserInfo user = response.getData();
            if (user != null) {
                if (user.getNewEquipment() == 1) {
                    if (!StringUtils.isEmpty(user.getEmail())) {
                        VerifyCodeAct.startVerifyCodeForEmail(this, user.getTelCode(), user.getMobileNum(), user.getEmail(), true, user);
                    } else if (!StringUtils.isEmpty(user.getMobileNum()) && user.getMobileBind() == 1) {
                        VerifyCodeAct.startVerifyCodeForEmail(this, user.getTelCode(), user.getMobileNum(), user.getEmail(), false, user);
                    }
                } else {
                    MeUtils.Companion.saveUserInfo(user);
                    refreshConfig();
                    // The type saved is the one set by the button that started this login.
                    SpUtils.putInt(this, "key_last_login_type", lastLoginType);
                    String allTestType = "";
                    try {
                        allTestType = new Gson().fromJson(user.getAllTestType(), AbTestConfig.class).getTrade211RechargeUiAbc();
                    } catch (Exception e) {
                        e.printStackTrace();
                        allTestType = "";
                    }
                    // Unlike handleLoginResult, the lead comes from the response user and not from
                    // the stored record.
                    int registerAfterLead = user.getRegisterAfterLead();
                    if (registerAfterLead != -1) {
                        SpUtils.putString(this, "KEY_THE_REGISTRATION_PROCESS_IS_INCOMPLETE" + user.getUserId(), "1");
                    }
                    if (registerAfterLead == 17) {
                        Map<String, String> params = new HashMap<>();
                        params.put("registerLeadIndex", "17");
                        HttpHelper.enqueueWithParams("/user/ext/register/lead/update", params, new JsonCallback<Integer>() {
                            @Override
                            public void onResult(HttpResponse<Integer> response) {
                                if (response.isSuccess() && response.getData() != null) {
                                    user.setRegisterAfterLead(response.getData().intValue());
                                    UserDao.getInstance().saveUser(user);
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            setRequestedOrientation(ORIENTATION_LOCK);
                                            setContentLayoutRes(R.layout.login_loading_view, false);
                                            new Handler().postDelayed(new Runnable() {
                                                @Override
                                                public void run() {
                                                    if (user.getRegisterAfterLead() == 3) {
                                                        SelectModeActivity.startSelectMode(LoginActivity.this);
                                                    } else {
                                                        navigateToMain();
                                                    }
                                                }
                                            }, 1500L);
                                        }
                                    });
                                }
                            }
                        });
                    } else if (registerAfterLead == 1) {
                        AboutYouAct.startWithSourceEntry(this, AboutYouAct.ayRegister, AboutYouAct.ayRegister);
                        finish();
                    } else if (registerAfterLead == 2) {
                        if ("5".equals(allTestType)) {
                            if (user.getIsOptimalUser() == 1) {
                                // Cash-in launches here pass true and an empty string and use the
                                // NoLoadUnpaid and Remind starters, as the stored-user routing in
                                // onCreate does.
                                CashInGiftPackVerticalAct.startWithNoLoadUnpaid(this, CashInNewAct.SOURCE_REGISTER_OPEN_APP, true, "");
                            } else {
                                CashInVerticalAct.start(this, CashInNewAct.SOURCE_REGISTER_OPEN_APP, true, "");
                            }
                        } else {
                            CashInNewAct.startWithRemind(this, CashInNewAct.SOURCE_REGISTER_OPEN_APP, true, "");
                        }
                    } else if (registerAfterLead == 10) {
                        Logger.debug(TAG, "IM 推送过来 进入AY  LoginInitObj.GO_CASHIN_B8 = ");
                        if ("5".equals(allTestType)) {
                            if (user.getIsOptimalUser() == 1) {
                                CashInGiftPackVerticalAct.startWithNoLoadUnpaid(this, CashInNewAct.SOURCE_REGISTER_OPEN_APP, true, "");
                            } else {
                                CashInVerticalAct.start(this, CashInNewAct.SOURCE_REGISTER_OPEN_APP, true, "");
                            }
                        } else {
                            CashInNewAct.startWithRemind(this, CashInNewAct.SOURCE_REGISTER_OPEN_APP, true, "");
                        }
                    } else if (registerAfterLead == 3) {
                        if (!"A1".equals(user.getRegisterAfterType()) && !"A2".equals(user.getRegisterAfterType()) && !"A3".equals(user.getRegisterAfterType()) && !"A4".equals(user.getRegisterAfterType()) && !"A5".equals(user.getRegisterAfterType())) {
                            SelectModeActivity.startSelectModeNoGuide(this, true);
                        } else {
                            SelectModeActivity.startSelectMode(this);
                        }
                        finish();
                    } else if (registerAfterLead == 4) {
                        Map<String, String> params = new HashMap<>();
                        params.put("registerLeadIndex", "4");
                        HttpHelper.sendAndForget("/user/ext/register/lead/update", params);
                        user.setRegisterAfterLead(-1);
                        UserDao.getInstance().saveUser(user);
                        navigateToMain();
                    } else if (registerAfterLead == 5) {
                        // Here leads 5 and 6 show the loading view and wait 1500 ms before they
                        // report, clear the lead and open the trade screen with an empty-free
                        // pushData. They end with backToMainTrade instead of finishAll and finish,
                        // and non-A types get no registerGuideType extra.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                setRequestedOrientation(ORIENTATION_LOCK);
                                setContentLayoutRes(R.layout.login_loading_view, false);
                            }
                        });
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (ActivityUtils.isAlive(LoginActivity.this)) {
                                    Map<String, String> params = new HashMap<>();
                                    params.put("registerLeadIndex", "5");
                                    HttpHelper.sendAndForget("/user/ext/register/lead/update", params);
                                    user.setRegisterAfterLead(-1);
                                    UserDao.getInstance().saveUser(user);
                                    if (user.getRegisterAfterType().startsWith("A")) {
                                        SpUtils.putBoolean(LoginActivity.this, UserDao.getCurrentUserId() + "KEY_GET_REGIST_GUIDE_REWARDS_QUICK", true);
                                    }
                                    Intent in = new Intent(LoginActivity.this, OptionTradeMainAct.class);
                                    in.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                    in.putExtra("appPushData", pushData);
                                    in.putExtra("linkUrl", "bkfxgo://trade");
                                    startActivity(in);
                                    BaseActivity.backToMainTrade();
                                    overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                                }
                            }
                        }, 1500L);
                    } else if (registerAfterLead == 6) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                setRequestedOrientation(ORIENTATION_LOCK);
                                setContentLayoutRes(R.layout.login_loading_view, false);
                            }
                        });
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (ActivityUtils.isAlive(LoginActivity.this)) {
                                    Map<String, String> params = new HashMap<>();
                                    params.put("registerLeadIndex", "6");
                                    HttpHelper.sendAndForget("/user/ext/register/lead/update", params);
                                    user.setRegisterAfterLead(-1);
                                    UserDao.getInstance().saveUser(user);
                                    if (user.getRegisterAfterType().startsWith("A")) {
                                        SpUtils.putBoolean(LoginActivity.this, UserDao.getCurrentUserId() + "KEY_GET_REGIST_GUIDE_REWARDS_LEVERAGE", true);
                                    }
                                    Intent in = new Intent(LoginActivity.this, OptionTradeMainAct.class);
                                    in.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                    in.putExtra("appPushData", pushData);
                                    in.putExtra("linkUrl", "bkfxgo://wpTrade");
                                    startActivity(in);
                                    BaseActivity.backToMainTrade();
                                    overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                                }
                            }
                        }, 1500L);
                    } else if (registerAfterLead == 7) {
                        // Lead 7 runs its report and its lead reset inside the UI runnable, then
                        // waits 1500 ms before the cash-in choice.
                        String finalAllTestType = allTestType;
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                setRequestedOrientation(ORIENTATION_LOCK);
                                setContentLayoutRes(R.layout.login_loading_view, false);
                                Map<String, String> params = new HashMap<>();
                                params.put("registerLeadIndex", "7");
                                HttpHelper.sendAndForget("/user/ext/register/lead/update", params);
                                user.setRegisterAfterLead(-1);
                                UserDao.getInstance().saveUser(user);
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (ActivityUtils.isAlive(LoginActivity.this)) {
                                            if ("5".equals(finalAllTestType)) {
                                                if (user.getIsOptimalUser() == 1) {
                                                    CashInGiftPackVerticalAct.start(LoginActivity.this, CashInNewAct.SOURCE_REGISTER);
                                                } else {
                                                    CashInVerticalAct.start(LoginActivity.this, CashInNewAct.SOURCE_REGISTER);
                                                }
                                            } else {
                                                CashInNewAct.start(LoginActivity.this, CashInNewAct.SOURCE_REGISTER);
                                            }
                                        }
                                    }
                                }, 1500L);
                            }
                        });
                    } else if (registerAfterLead == 15) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                setRequestedOrientation(ORIENTATION_LOCK);
                                setContentLayoutRes(R.layout.login_loading_view, false);
                            }
                        });
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (ActivityUtils.isAlive(LoginActivity.this)) {
                                    Map<String, String> params = new HashMap<>();
                                    params.put("registerLeadIndex", "15");
                                    HttpHelper.sendAndForget("/user/ext/register/lead/update", params);
                                    Intent in = new Intent(LoginActivity.this, OptionTradeMainAct.class);
                                    in.putExtra("registerGuideType", 4);
                                    BaseActivity.finishAll();
                                    in.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                    in.putExtra("appPushData", pushData);
                                    in.putExtra("linkUrl", "bkfxgo://trade");
                                    startActivity(in);
                                    finish();
                                    overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                                }
                            }
                        }, 1500L);
                    } else if (registerAfterLead == 16) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                setRequestedOrientation(ORIENTATION_LOCK);
                                setContentLayoutRes(R.layout.login_loading_view, false);
                            }
                        });
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (ActivityUtils.isAlive(LoginActivity.this)) {
                                    Map<String, String> params = new HashMap<>();
                                    params.put("registerLeadIndex", "16");
                                    HttpHelper.sendAndForget("/user/ext/register/lead/update", params);
                                    Intent in = new Intent(LoginActivity.this, OptionTradeMainAct.class);
                                    in.putExtra("registerGuideType", 5);
                                    BaseActivity.finishAll();
                                    in.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                    in.putExtra("appPushData", pushData);
                                    in.putExtra("linkUrl", "bkfxgo://wpTrade");
                                    startActivity(in);
                                    finish();
                                    overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                                }
                            }
                        }, 1500L);
                    } else if (registerAfterLead == 8) {
                        // Lead 8 adds the loading view and the 1500 ms wait to the behaviour it
                        // has in handleLoginResult, and it ends with backToMainTrade.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                setRequestedOrientation(ORIENTATION_LOCK);
                                setContentLayoutRes(R.layout.login_loading_view, false);
                            }
                        });
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (ActivityUtils.isAlive(LoginActivity.this)) {
                                    Intent in = new Intent(LoginActivity.this, OptionTradeMainAct.class);
                                    in.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                    in.putExtra("linkUrl", "bkfxgo://trade");
                                    in.putExtra("appPushData", "");
                                    Map<String, String> params = new HashMap<>();
                                    params.put("registerLeadIndex", "8");
                                    if (!StringUtils.isEmpty(user.getAllTestType())) {
                                        try {
                                            if ("1".equals(new Gson().fromJson(user.getAllTestType(), AbTestConfig.class).getCompetitors())) {
                                                in.putExtra("linkUrl", "bkfxgo://wpTrade");
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                    HttpHelper.sendAndForget("/user/ext/register/lead/update", params);
                                    user.setRegisterAfterLead(-1);
                                    UserDao.getInstance().saveUser(user);
                                    if (user.getRegisterAfterType().startsWith("A")) {
                                        SpUtils.putBoolean(LoginActivity.this, UserDao.getCurrentUserId() + "KEY_GET_REGIST_GUIDE_REWARDS_LEVERAGE", true);
                                    } else {
                                        in.putExtra("registerGuideType", 3);
                                    }
                                    startActivity(in);
                                    BaseActivity.backToMainTrade();
                                    overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                                }
                            }
                        }, 1500L);
                    } else if (registerAfterLead == 12) {
                        Logger.debug(TAG, "A10 流程 12 启动页+ay");
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (!"A10".equals(user.getRegisterAfterType())) {
                                    setRequestedOrientation(ORIENTATION_LOCK);
                                }
                                setContentLayoutRes(R.layout.login_loading_view, false);
                            }
                        });
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (ActivityUtils.isAlive(LoginActivity.this)) {
                                    if ("A10".equals(user.getRegisterAfterType())) {
                                        AboutYouAct.startWithSourceEntry(LoginActivity.this, AboutYouAct.sourceRegisterA10, AboutYouAct.sourceRegisterA10);
                                    } else {
                                        AboutYouAct.startWithSource(LoginActivity.this, AboutYouAct.ayRegister);
                                    }
                                    finish();
                                    overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                                }
                            }
                        }, 1500L);
                    } else if (registerAfterLead == 13) {
                        Logger.debug(TAG, "A10 流程 默认快捷TAB，默认实盘账户=" + registerAfterLead);
                        Logger.debug(TAG, "到哪里去了 FFFFFF");
                        Intent in = new Intent(this, OptionTradeMainAct.class);
                        in.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        in.putExtra("linkUrl", "bkfxgo://trade");
                        startActivity(in);
                        user.setRegisterAfterLead(13);
                        UserDao.getInstance().saveUser(user);
                        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                        BaseActivity.backToMainTrade();
                    } else if (registerAfterLead == 14) {
                        Logger.debug(TAG, " 到哪里去了 PPPPPPPPPPPPP");
                        SpUtils.putBoolean(this, UserDao.getCurrentUserId() + "KEY_GET_REGIST_GUIDE_REWARDS_LEVERAGE", true);
                        Intent in = new Intent(this, OptionTradeMainAct.class);
                        in.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        in.putExtra("linkUrl", "bkfxgo://wpTrade");
                        startActivity(in);
                        BaseActivity.backToMainTrade();
                        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                    } else if (registerAfterLead == 11) {
                        Logger.debug(TAG, "到哪里去了 AAAAAAAAA");
                        if ((UserInfo.REGISTER_AFTER_TYPE_B8.equals(user.getRegisterAfterType()) || UserInfo.REGISTER_AFTER_TYPE_B9.equals(user.getRegisterAfterType())) && user.isFirstRechargeStatus()) {
                            if (NoviceProcessUtils.getInstance().isAllTestTypeOne()) {
                                NoviceProcessUtils.setLeverageGuideShown(true);
                            } else {
                                NoviceProcessUtils.setQuickGuideShown(true);
                            }
                            SpUtils.putBoolean(this, OptionTradeGuideUtil.hideGuideEndDialogKey + UserDao.getCurrentUserId(), true);
                        }
                        SpUtils.putBoolean(this, UserDao.getCurrentUserId() + "KEY_GET_REGIST_GUIDE_REWARDS_LEVERAGE", true);
                        Intent in = new Intent(this, OptionTradeMainAct.class);
                        in.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        if (NoviceProcessUtils.getInstance().isAllTestTypeOne()) {
                            in.putExtra("linkUrl", "bkfxgo://wpTrade");
                        } else {
                            in.putExtra("linkUrl", "bkfxgo://trade");
                        }
                        startActivity(in);
                        BaseActivity.backToMainTrade();
                        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                    } else {
                        navigateToMain();
                    }
                }
            }
            // Runs after every success that carries data, including the new-device path and the
            // case where no verify screen opens.
            if (!isAgainLogin || showStartPage) {
                AppConfigHelper.requestConfig(this);
            }
        } else if ("60001".equals(response.getErrorCode())) {
            DialogToastUtils.showAuthGuideDialog(LoginActivity.this, getString(R.string.s4_129), getString(R.string.s2_158), getString(R.string.s4_41), new DialogToastUtils.DialogResultCallback() {
                @Override
                public void onConfirm(Object obj) {
                    EChatOnlineHelper.getInstance().openChatFromLogin(LoginActivity.this);
                }

                @Override
                public void onCancel() {
                }
            }).show();
        } else if ("10059".equals(response.getErrorCode())) {
            DialogHelper.INSTANCE.showTwoButtonDialog(this, response.getErrorInfo(), getResources().getString(R.string.s1_85), getResources().getString(R.string.s2_158), new DialogToastUtils.DialogResultCallback() {
                @Override
                public void onConfirm(Object obj) {
                    EventTracker.track(LoginActivity.this,"login_limit_popup_later");
                    passwordLayout.setVisibility(View.GONE);
                }

                @Override
                public void onCancel() {
                    EventTracker.track(LoginActivity.this,"login_limit_popup_support");
                    EChatOnlineHelper.getInstance().openChatFromLogin(LoginActivity.this);
                }
            });
            EventTracker.track(this,"login_limit_popup_show");
        } else {
            // The toast comes first; 00024 and 00025 also record their own tracking events.
            showToast(response.getErrorInfo());
            if ("00024".equals(response.getErrorCode())) {
                EventTracker.track(this, "register_page_limit_ip");
            } else if ("00025".equals(response.getErrorCode())) {
                EventTracker.track(this, "register_page_invalid_ip");
            }
        }
    }

    /**
     * Result of registerByEmail, observed on the register LiveData. On success the email and user
     * are stored and the login type recorded; when UserDao then reports a current user, routing on
     * registerAfterLead follows the pattern of the other handlers, and every success reports the
     * registration. Failures map to toasts, inline errors or a reset dialog.
     */
    private void handleEmailLoginResult(HttpResponse<UserInfo> response) {
        dismissLoading();
        if (response.isSuccess() && response.getData() != null) {
            Context applicationContext = getApplicationContext();
            final UserInfo user = response.getData();
            AccountConfig.getInstance(MyApplication.getAppContext()).saveEmail(user.getEmail());
            MeUtils.Companion.saveUserInfo(user);
            if (isEmailMode) {
                SpUtils.putInt(this, "key_last_login_type", LOGIN_TYPE_EMAIL);
            } else {
                SpUtils.putInt(this, "key_last_login_type", LOGIN_TYPE_PHONE);
            }
            // A new UserDao on the application context checks that saveUserInfo left a current
            // user; without one the method only reports and stays on this screen.
            if (new UserDao(applicationContext).hasCurrentUser()) {
                refreshConfig();
                String allTestType = "";
                try {
                    allTestType = new Gson().fromJson(user.getAllTestType(), AbTestConfig.class).getTrade211RechargeUiAbc();
                } catch (Exception e) {
                    e.printStackTrace();
                    allTestType = "";
                }
                if (user.getRegisterAfterLead() != -1) {
                    SpUtils.putString(this, "KEY_THE_REGISTRATION_PROCESS_IS_INCOMPLETE" + user.getUserId(), "1");
                }
                if (user.getRegisterAfterLead() == 17) {
                    Map<String, String> params = new HashMap<>();
                    params.put("registerLeadIndex", "17");
                    HttpHelper.enqueueWithParams("/user/ext/register/lead/update", params, new JsonCallback<Integer>() {
                        @Override
                        public void onResult(HttpResponse<Integer> response) {
                            if (response.isSuccess() && response.getData() != null) {
                                user.setRegisterAfterLead(response.getData().intValue());
                                UserDao.getInstance().saveUser(user);
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        setRequestedOrientation(ORIENTATION_LOCK);
                                        setContentLayoutRes(R.layout.login_loading_view, false);
                                        new Handler().postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                if (user.getRegisterAfterLead() == 3) {
                                                    SelectModeActivity.startSelectMode(LoginActivity.this);
                                                } else {
                                                    navigateToMain();
                                                }
                                            }
                                        }, 1500L);
                                    }
                                });
                            }
                        }
                    });
                } else if (user.getRegisterAfterLead() == 1) {
                    AboutYouAct.startWithSourceEntry(this, AboutYouAct.ayRegister, AboutYouAct.ayRegister);
                    finish();
                } else if (user.getRegisterAfterLead() == 2) {
                    if ("5".equals(allTestType)) {
                        if (user.getIsOptimalUser() == 1) {
                            CashInGiftPackVerticalAct.start(this, CashInNewAct.SOURCE_REGISTER_OPEN_APP);
                        } else {
                            CashInVerticalAct.start(this, CashInNewAct.SOURCE_REGISTER_OPEN_APP);
                        }
                    } else {
                        CashInNewAct.start(this, CashInNewAct.SOURCE_REGISTER_OPEN_APP);
                    }
                    // Lead 2 finishes this screen after starting cash-in, unlike the same lead in
                    // the other handlers.
                    finish();
                } else if (user.getRegisterAfterLead() == 7) {
                    setRequestedOrientation(ORIENTATION_LOCK);
                    setContentLayoutRes(R.layout.login_loading_view, false);
                    String finalAllTestType = allTestType;
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (ActivityUtils.isAlive(LoginActivity.this)) {
                                if ("5".equals(finalAllTestType)) {
                                    if (user.getIsOptimalUser() == 1) {
                                        CashInGiftPackVerticalAct.start(LoginActivity.this, CashInNewAct.SOURCE_REGISTER);
                                    } else {
                                        CashInVerticalAct.start(LoginActivity.this, CashInNewAct.SOURCE_REGISTER);
                                    }
                                } else {
                                    CashInNewAct.start(LoginActivity.this, CashInNewAct.SOURCE_REGISTER);
                                }
                            }
                        }
                    }, 1500L);
                } else if (user.getRegisterAfterLead() == 3) {
                    if (!"A1".equals(user.getRegisterAfterType()) && !"A2".equals(user.getRegisterAfterType()) && !"A3".equals(user.getRegisterAfterType()) && !"A4".equals(user.getRegisterAfterType()) && !"A5".equals(user.getRegisterAfterType())) {
                        SelectModeActivity.startSelectModeNoGuide(this, true);
                    } else {
                        SelectModeActivity.startSelectMode(this);
                    }
                    finish();
                } else if (user.getRegisterAfterLead() == 5) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            setRequestedOrientation(ORIENTATION_LOCK);
                            setContentLayoutRes(R.layout.login_loading_view, false);
                        }
                    });
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (ActivityUtils.isAlive(LoginActivity.this)) {
                                Map<String, String> params = new HashMap<>();
                                params.put("registerLeadIndex", "5");
                                HttpHelper.sendAndForget("/user/ext/register/lead/update", params);
                                user.setRegisterAfterLead(-1);
                                UserDao.getInstance().saveUser(user);
                                Intent in = new Intent(LoginActivity.this, OptionTradeMainAct.class);
                                if (user.getRegisterAfterType().startsWith("A")) {
                                    SpUtils.putBoolean(LoginActivity.this, UserDao.getCurrentUserId() + "KEY_GET_REGIST_GUIDE_REWARDS_QUICK", true);
                                } else {
                                    in.putExtra("registerGuideType", 3);
                                }
                                in.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                in.putExtra("appPushData", "");
                                in.putExtra("linkUrl", "bkfxgo://trade");
                                startActivity(in);
                                BaseActivity.backToMainTrade();
                                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                            }
                        }
                    }, 1500L);
                } else if (user.getRegisterAfterLead() == 6) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            setRequestedOrientation(ORIENTATION_LOCK);
                            setContentLayoutRes(R.layout.login_loading_view, false);
                        }
                    });
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (ActivityUtils.isAlive(LoginActivity.this)) {
                                Map<String, String> params = new HashMap<>();
                                params.put("registerLeadIndex", "6");
                                HttpHelper.sendAndForget("/user/ext/register/lead/update", params);
                                user.setRegisterAfterLead(-1);
                                UserDao.getInstance().saveUser(user);
                                Intent in = new Intent(LoginActivity.this, OptionTradeMainAct.class);
                                if (user.getRegisterAfterType().startsWith("A")) {
                                    SpUtils.putBoolean(LoginActivity.this, UserDao.getCurrentUserId() + "KEY_GET_REGIST_GUIDE_REWARDS_LEVERAGE", true);
                                } else {
                                    in.putExtra("registerGuideType", 3);
                                }
                                in.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                in.putExtra("appPushData", "");
                                in.putExtra("linkUrl", "bkfxgo://wpTrade");
                                startActivity(in);
                                BaseActivity.backToMainTrade();
                                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                            }
                        }
                    }, 1500L);
                } else if (user.getRegisterAfterLead() == 4) {
                    Map<String, String> params = new HashMap<>();
                    params.put("registerLeadIndex", "4");
                    HttpHelper.sendAndForget("/user/ext/register/lead/update", params);
                    user.setRegisterAfterLead(-1);
                    UserDao.getInstance().saveUser(user);
                    navigateToMain();
                } else if (user.getRegisterAfterLead() == 15) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            setRequestedOrientation(ORIENTATION_LOCK);
                            setContentLayoutRes(R.layout.login_loading_view, false);
                        }
                    });
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (ActivityUtils.isAlive(LoginActivity.this)) {
                                Map<String, String> params = new HashMap<>();
                                params.put("registerLeadIndex", "15");
                                HttpHelper.sendAndForget("/user/ext/register/lead/update", params);
                                Intent in = new Intent(LoginActivity.this, OptionTradeMainAct.class);
                                in.putExtra("registerGuideType", 4);
                                BaseActivity.finishAll();
                                in.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                in.putExtra("appPushData", pushData);
                                in.putExtra("linkUrl", "bkfxgo://trade");
                                startActivity(in);
                                finish();
                                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                            }
                        }
                    }, 1500L);
                } else if (user.getRegisterAfterLead() == 16) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            setRequestedOrientation(ORIENTATION_LOCK);
                            setContentLayoutRes(R.layout.login_loading_view, false);
                        }
                    });
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (ActivityUtils.isAlive(LoginActivity.this)) {
                                Map<String, String> params = new HashMap<>();
                                params.put("registerLeadIndex", "16");
                                HttpHelper.sendAndForget("/user/ext/register/lead/update", params);
                                Intent in = new Intent(LoginActivity.this, OptionTradeMainAct.class);
                                in.putExtra("registerGuideType", 5);
                                BaseActivity.finishAll();
                                in.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                in.putExtra("appPushData", pushData);
                                in.putExtra("linkUrl", "bkfxgo://wpTrade");
                                startActivity(in);
                                finish();
                                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                            }
                        }
                    }, 1500L);
                } else if (user.getRegisterAfterLead() == 8) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            setRequestedOrientation(ORIENTATION_LOCK);
                            setContentLayoutRes(R.layout.login_loading_view, false);
                        }
                    });
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (ActivityUtils.isAlive(LoginActivity.this)) {
                                Intent in = new Intent(LoginActivity.this, OptionTradeMainAct.class);
                                in.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                in.putExtra("linkUrl", "bkfxgo://trade");
                                in.putExtra("appPushData", "");
                                Map<String, String> params = new HashMap<>();
                                params.put("registerLeadIndex", "8");
                                if (!StringUtils.isEmpty(user.getAllTestType())) {
                                    try {
                                        if ("1".equals(new Gson().fromJson(user.getAllTestType(), AbTestConfig.class).getCompetitors())) {
                                            in.putExtra("linkUrl", "bkfxgo://wpTrade");
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                                HttpHelper.sendAndForget("/user/ext/register/lead/update", params);
                                user.setRegisterAfterLead(-1);
                                UserDao.getInstance().saveUser(user);
                                if (user.getRegisterAfterType().startsWith("A")) {
                                    SpUtils.putBoolean(LoginActivity.this, UserDao.getCurrentUserId() + "KEY_GET_REGIST_GUIDE_REWARDS_LEVERAGE", true);
                                } else {
                                    in.putExtra("registerGuideType", 3);
                                }
                                startActivity(in);
                                BaseActivity.backToMainTrade();
                                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                            }
                        }
                    }, 1500L);
                } else if (user.getRegisterAfterLead() == 12) {
                    Logger.debug(TAG, "A10 流程 12 启动页+ay");
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // For A10 the splash layout replaces the loading view and orientation
                            // stays unlocked.
                            if ("A10".equals(user.getRegisterAfterType())) {
                                setContentLayoutRes(R.layout.layout_splash, false);
                            } else {
                                setRequestedOrientation(ORIENTATION_LOCK);
                                setContentLayoutRes(R.layout.login_loading_view, false);
                            }
                        }
                    });
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (ActivityUtils.isAlive(LoginActivity.this)) {
                                if ("A10".equals(user.getRegisterAfterType())) {
                                    AboutYouAct.startWithSourceEntry(LoginActivity.this, AboutYouAct.sourceRegisterA10, AboutYouAct.sourceRegisterA10);
                                } else {
                                    AboutYouAct.startWithSource(LoginActivity.this, AboutYouAct.ayRegister);
                                }
                                finish();
                                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                            }
                        }
                    }, 1500L);
                } else {
                    // Values without a branch here, such as 10, 11, 13 and 14, and also -1, go to
                    // the home screen.
                    navigateToMain();
                }
            }
            // Runs for every successful registration, whether or not routing happened above.
            RegisterReporter.INSTANCE.report();
        } else {
            // The failure event is tracked for every error code before the mapping below.
            EventTracker.track(this, "signup_email_signup_toast");
            if (ApiRequestHelper.isSpecialErrorCode(response.getErrorCode())) {
                showToast(response.getErrorInfo());
            } else if (!response.getErrorCode().equals("10006") && !response.getErrorCode().equals("10007")) {
                if ("10018".equals(response.getErrorCode())) {
                    showToast(response.getErrorInfo());
                } else if ("10058".equals(response.getErrorCode())) {
                    showToast(response.getErrorInfo());
                } else if ("10032".equals(response.getErrorCode())) {
                    // Focus is cleared before the error is set, because the password focus
                    // listener hides the error text on every focus change.
                    passwordEdit.getEditText().clearFocus();
                    passwordEdit.setErrorInfo(passwordErrorText, response.getErrorInfo());
                    passwordRuleText.setVisibility(View.GONE);
                } else if ("10035".equals(response.getErrorCode())) {
                    emailEdit.clearFocus();
                    emailEdit.setErrorInfo(emailErrorText, response.getErrorInfo());
                } else {
                    showToast(response.getErrorInfo());
                }
            } else {
                DialogHelper.INSTANCE.showHandlerDialog(this, response.getErrorInfo(),
                        getResources().getString(R.string.s1_18),
                        getResources().getString(R.string.s1_2),
                        this::onRegisterPopupConfirm,
                        this::onRegisterPopupCancel);
            }
        }
    }

    /**
     * Sign-up choice of the 10063 dialog in handleLoginResult.
     */
    private boolean onPopupSwitchToRegister(Message message) {
        switchToRegisterTab();
        return false;
    }

    /**
     * No-op dialog callback; false leaves the Message unhandled. ignoreMessage below does the same
     * for the leave dialog.
     */
    private static boolean ignoreMessageAlt(Message message) {
        return false;
    }

    /**
     * Confirm of the leave dialog: it performs the base back action that goBack held back.
     */
    private boolean goBackSuper(Message message) {
        super.goBack();
        return false;
    }


    private static boolean ignoreMessage(Message message) {
        return false;
    }

    /**
     * Asks before leaving the register tab. Confirm leaves through goBackSuper; cancel stays on
     * the page.
     */
    private void showSignupPopup() {
        DialogToastUtils.showConfirmWithCallbacksDialog(this, getResources().getString(R.string.s1_49),
                getResources().getString(R.string.s1_50),
                getResources().getString(R.string.s1_51), true, this::goBackSuper,
                LoginActivity::ignoreMessage);
    }


    /**
     * Enables the submit button whenever an Editable is passed. Nothing here disables it, so the
     * button stays enabled after the first call, and every check happens on click.
     */
    public void updateSubmitEnabled(Editable s) {
        if (s != null) {
            submitButton.setEnabled(true);
        }
    }

    /**
     * The IME Done action on any of the three fields acts as a submit click, so the same two-step
     * rules apply; other actions return false and fall through to default handling.
     */
    private boolean onPhoneEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            submitButton.performClick();
            return true;
        }
        return false;
    }

    private boolean onEmailEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            submitButton.performClick();
            return true;
        }
        return false;
    }

    private boolean onPasswordEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            submitButton.performClick();
            return true;
        }
        return false;
    }

    /**
     * Shows the login tab at its first step: password hidden and forget-password visible. The
     * current mode is kept if login allows it, otherwise flipped without checking the other.
     * Example: email mode with emailLoginEnabled false becomes phone mode. Phone mode reloads the
     * TYPE_TWO country list, whose arrival in handleCountryList also fetches the banner.
     */
    private void switchToLoginTab() {
        pageMode = PAGE_LOGIN;
        setTabSelected(tabRegisterText, false);
        setTabSelected(tabLoginText, true);
        EventTracker.track(this,"login_page_show");
        passwordRuleText.setVisibility(View.GONE);
        ruleText.setVisibility(View.GONE);
        previewText.setVisibility(View.VISIBLE);
        forgetPwdText.setVisibility(View.VISIBLE);
        passwordLayout.setVisibility(View.GONE);
        submitButton.setText(getResources().getString(R.string.s1_2));
        if (isEmailMode) {
            if (emailLoginEnabled) {
                isEmailMode = true;
            } else {
                isEmailMode = false;
            }
        } else {
            if (phoneLoginEnabled) {
                isEmailMode = false;
            } else {
                isEmailMode = true;
            }
        }
        if (isEmailMode) {
            EventTracker.track(this,"login_email_show");
            updateSubmitEnabled(emailEdit.getText());
            phoneLayout.setVisibility(View.GONE);
            emailLayout.setVisibility(View.VISIBLE);
            if (null != countryBannerViewModel) {
                countryBannerViewModel.fetchBanner("");
            }
        } else {
            updateSubmitEnabled(phoneEdit.getText());
            phoneLayout.setVisibility(View.VISIBLE);
            emailLayout.setVisibility(View.GONE);
            if (null != countryBannerViewModel) {
                countryBannerViewModel.fetchCountries(CountryInfo.TYPE_TWO);
            }
        }
        updateIconVisibility();
    }

    /**
     * Shows the register tab. Email mode shows the password and its rule, because email
     * registration sends both at once; phone mode hides them, because phone registration goes
     * through SMS. The mode is kept or flipped by the register switches as in switchToLoginTab,
     * and phone mode loads the TYPE_ONE country list.
     */
    private void switchToRegisterTab() {
        pageMode = PAGE_REGISTER;
        setTabSelected(tabRegisterText, true);
        setTabSelected(tabLoginText, false);
        ruleText.setVisibility(View.VISIBLE);
        previewText.setVisibility(View.VISIBLE);
        forgetPwdText.setVisibility(View.GONE);
        //修改按钮文本
        submitButton.setText(getResources().getString(R.string.s1_1));
        if (isEmailMode) {
            if (emailRegisterEnabled) {
                isEmailMode = true;
            } else {
                isEmailMode = false;
            }
        } else {
            if (phoneRegisterEnabled) {
                isEmailMode = false;
            } else {
                isEmailMode = true;
            }
        }
        if (isEmailMode) {
            EventTracker.track(this,"signup_email_show");
            updateSubmitEnabled(emailEdit.getText());
            phoneLayout.setVisibility(View.GONE);
            emailLayout.setVisibility(View.VISIBLE);
            passwordLayout.setVisibility(View.VISIBLE);
            passwordRuleText.setVisibility(View.VISIBLE);
            if (null != countryBannerViewModel) {
                countryBannerViewModel.fetchBanner("");
            }
        } else {
            EventTracker.track(this,"signup_page_show");
            updateSubmitEnabled(phoneEdit.getText());
            phoneLayout.setVisibility(View.VISIBLE);
            emailLayout.setVisibility(View.GONE);
            passwordLayout.setVisibility(View.GONE);
            passwordRuleText.setVisibility(View.GONE);
            if (null != countryBannerViewModel) {
                countryBannerViewModel.fetchCountries(CountryInfo.TYPE_ONE);
            }
        }
        updateIconVisibility();
    }

    /**
     * The selected tab gets the login_bg_up_in drawable at its bottom and the other tab gets
     * login_bg_up_in_not.
     */
    private void setTabSelected(TextView clickText, boolean isSelected) {
        clickText.setSelected(isSelected);
        Resources resources = getResources();
        if (isSelected) {
            clickText.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null,
                    resources.getDrawable(R.drawable.login_bg_up_in));
        } else {
            clickText.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null,
                    resources.getDrawable(R.drawable.login_bg_up_in_not));
        }
    }
    /**
     * Shows the icon that switches to the other mode, not the active one: in email mode the mobile
     * icon and in phone mode the email icon, each only if that mode is enabled on the current tab.
     * Third-party icons follow the tab's flags, and each visible icon logs a show event on every
     * call.
     */
    private void updateIconVisibility() {
        if (pageMode == PAGE_LOGIN) {
            if (isEmailMode) {
                if (phoneLoginEnabled) {
                    EventTracker.track(this,"login_mobile_icon_show");
                    mobileLoginLayout.setVisibility(View.VISIBLE);
                    emailLoginLayout.setVisibility(View.GONE);
                } else {
                    mobileLoginLayout.setVisibility(View.GONE);
                    emailLoginLayout.setVisibility(View.GONE);
                }
            } else {
                if (emailLoginEnabled) {
                    EventTracker.track(this,"login_email_icon_show");
                    emailLoginLayout.setVisibility(View.VISIBLE);
                    mobileLoginLayout.setVisibility(View.GONE);
                } else {
                    mobileLoginLayout.setVisibility(View.GONE);
                    emailLoginLayout.setVisibility(View.GONE);
                }
            }
            if (facebookLoginEnabled) {
                EventTracker.track(this,"login_fb_icon_show");
                facebookLoginLayout.setVisibility(View.VISIBLE);
            } else {
                facebookLoginLayout.setVisibility(View.GONE);
            }
            if (appleLoginEnabled) {
                EventTracker.track(this,"login_apple_icon_show");
                appleLoginLayout.setVisibility(View.VISIBLE);
            } else {
                appleLoginLayout.setVisibility(View.GONE);
            }
            if (googleLoginEnabled) {
                EventTracker.track(this,"login_google_icon_show");
                googleLoginLayout.setVisibility(View.VISIBLE);
            } else {
                googleLoginLayout.setVisibility(View.GONE);
            }
        } else {
            if (isEmailMode) {
                if (phoneRegisterEnabled) {
                    EventTracker.track(this,"signup_mobile_icon_show");
                    mobileLoginLayout.setVisibility(View.VISIBLE);
                    emailLoginLayout.setVisibility(View.GONE);
                } else {
                    mobileLoginLayout.setVisibility(View.GONE);
                    emailLoginLayout.setVisibility(View.GONE);
                }
            } else {
                if (emailRegisterEnabled) {
                    EventTracker.track(this,"signup_email_icon_show");
                    emailLoginLayout.setVisibility(View.VISIBLE);
                    mobileLoginLayout.setVisibility(View.GONE);
                } else {
                    mobileLoginLayout.setVisibility(View.GONE);
                    emailLoginLayout.setVisibility(View.GONE);
                }
            }
            if (facebookRegisterEnabled) {
                facebookLoginLayout.setVisibility(View.VISIBLE);
                EventTracker.track(this,"signup_fb_icon_show");
            } else {
                facebookLoginLayout.setVisibility(View.GONE);
            }
            if (appleRegisterEnabled) {
                appleLoginLayout.setVisibility(View.VISIBLE);
                EventTracker.track(this,"signup_apple_show");
            } else {
                appleLoginLayout.setVisibility(View.GONE);
            }
            if (googleRegisterEnabled) {
                googleLoginLayout.setVisibility(View.VISIBLE);
                EventTracker.track(this,"signup_google_show");
            } else {
                googleLoginLayout.setVisibility(View.GONE);
            }
        }
    }
    /**
     * Fills the pager with four fixed images and one 6 dp dot each, with 6 dp margins on both
     * sides. Start item 40000 is a multiple of 4, so the page index modulo 4 is 0 and the first
     * dot is selected to match. Auto scroll runs every 3000 ms with scroll duration slowed by a
     * factor of 3. The config only goes to the adapter.
     */
    private void setupBanners(InvestSymbolConfig config) {
        if (bannerPager != null) {
            List<Integer> data = new ArrayList<>();
            data.add(Integer.valueOf(R.mipmap.login_top_scroll_image_0));
            data.add(Integer.valueOf(R.mipmap.login_top_scroll_image_1));
            data.add(Integer.valueOf(R.mipmap.login_top_scroll_image_2));
            data.add(Integer.valueOf(R.mipmap.login_top_scroll_image_3));
            IntroPagerAdapter adapter = new IntroPagerAdapter(this, data, config);
            bannerPager.setAdapter(adapter);
            bannerPager.setOffscreenPageLimit(4);
            bannerPager.setCurrentItem(40000);
            LinearLayout linearLayout = (LinearLayout) findViewById(R.id.dotlayout);
            if (linearLayout != null) {
                // The dots are rebuilt on every call, so repeated banner responses do not add
                // extra dots.
                linearLayout.removeAllViews();
                dotViews.clear();
                int width = InputViewUtils.dpToPx(this, 6.0F);
                int margin = InputViewUtils.dpToPx(this, 6.0F);
                for (int i = 0; i < data.size(); i++) {
                    ImageView dot = new ImageView(this);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, width);
                    params.setMargins(margin, 0, margin, 0);
                    dot.setLayoutParams(params);
                    dot.setImageResource(R.drawable.login_top_pager_dot_bg);
                    linearLayout.addView(dot);
                    dotViews.add(dot);
                }
            }
            if (dotViews != null && dotViews.size() > 0) {
                currentDot = dotViews.get(0);
                currentDot.setSelected(true);
            }
            bannerPager.setAutoScrollDurationFactor(3.0);
            //自动播放间隔
            bannerPager.setInterval(3000L);
            // 开始自动播放
            bannerPager.startAutoScroll();
        }
    }

    /**
     * Creates the country and banner view model and its observers: the country list goes to
     * handleCountryList, and a banner response writes its symbol and currency onto the saved
     * current country before the pager is built. onCreate runs it after initViews, which is why
     * the fetch calls inside the tab switchers test the view model for null.
     */
    public void initCountryBanner() {
        countryBannerViewModel = ViewModelProviders.of(this).get(CountryBannerViewModel.class);
        countryBannerViewModel.getCountryList().observe(this, this::handleCountryList);
        countryBannerViewModel.banner.observe(this, new Observer<HttpResponse<InvestSymbolConfig>>() {
            @Override
            public void onChanged(HttpResponse<InvestSymbolConfig> response) {
                if (response != null && response.getData() != null) {
                    InvestSymbolConfig investSymbolConfig = response.getData();
                    CountryInfo info = AppConfig.getInstance().getCurrentCountry();
                    if (null != info) {
                        info.setAreaCode(investSymbolConfig.getSymbol());
                        info.setCurrency(investSymbolConfig.getCurrency());
                        AppConfig.getInstance().saveCurrentCountry(info);
                    }
                    setupBanners(investSymbolConfig);
                }
            }
        });
    }
    /**
     * Final hand-off: it closes all activities, opens the trade main screen with the push data and
     * this intent's data URI, then finishes with a fade.
     */
    public void navigateToHome() {
        BaseActivity.finishAll();
        OptionTradeMainAct.launchWithPushAndLink(this, true, pushData, getIntent().getDataString());
        finish();
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    /**
     * Locks orientation, inflates the loading view after 500 ms and lets delayHandler call
     * navigateToHome at 2000 ms. Timeline: at 0 ms the orientation lock, at 500 ms the loading
     * view appears and a tap skips the wait, at 2000 ms the home screen opens. isAlive skips the
     * view step if the screen died.
     */
    public void navigateToMain() {
        setRequestedOrientation(ORIENTATION_LOCK);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (ActivityUtils.isAlive(LoginActivity.this)) {
                                setContentLayoutRes(R.layout.login_loading_view, false);
                                rotationLayout = (RelativeLayout) findViewById(R.id.rl_rotation_p);
                                initLayout = findViewById(R.id.rl_init_layout);
                                initLayout.setOnClickListener(LoginActivity.this);
                            }
                        }
                    }, 500L);

            }
        });
        delayHandler.sendEmptyMessageDelayed(0, 2000L);
    }

    private boolean handleDelayMessage(Message msg) {
        if (msg.what == 0) {
            navigateToHome();
        }
        return false;
    }

    /**
     * Returns true when this package's process reports importance 100, the platform's
     * IMPORTANCE_FOREGROUND value; a null process list gives false.
     */
    public boolean isAppOnForeground(Context context) {
        List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE))
                .getRunningAppProcesses();
        if (runningAppProcesses != null) {
            for (ActivityManager.RunningAppProcessInfo info : runningAppProcesses) {
                if (info.processName.equals(context.getPackageName()) && info.importance == 100) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Handles three results in order: the Facebook callback manager, the country picker and Google
     * sign-in. An exception from the Facebook step is swallowed, so the other two still run.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            CallbackManager manager = callbackManager;
            if (manager != null) {
                manager.onActivityResult(requestCode, resultCode, data);
            }
        } catch (Exception e) {
        }
        // A picked country becomes both the default and the current one, updates the code label
        // and the banner, and clears any "unregistered" notice tied to the old number. data is
        // read without a null check, so RESULT_OK has to come with the object extra.
        if (requestCode == REQUEST_COUNTRY && resultCode == RESULT_OK) {
            CountryInfo countryInfo = (CountryInfo) data.getSerializableExtra("object");
            AppConfig.getInstance().saveDefaultCountry(countryInfo);
            AppConfig.getInstance().saveCurrentCountry(countryInfo);
            String code = countryCode = countryInfo.getCode();
            telCodeText.setText(String.format("+%s", code));
            countryBannerViewModel.fetchBanner(countryCode);
            if (unregisteredText.getVisibility() == View.VISIBLE) {
                unregisteredText.setText("");
                unregisteredText.setVisibility(View.GONE);
            }
        }
        // On success the Google id token goes to loginGoogle together with the push token, the
        // AppsFlyer id and the app version, and the Google id is saved as last login account for
        // the last-record popup. The request is only sent when the third-party view model exists;
        // failure does nothing.
        googleLoginHelper.handleActivityResult(requestCode, resultCode, data, new GoogleLoginHelper.LoginCallback() {
            @Override
            public void onSuccess(String idToken, String googleId) {
                Map<String, String> params = new HashMap<>();
                params.put("idToken", idToken);
                params.put("firebaseToken", AppFirebaseMessagingService.getPushToken());
                params.put("appsflyerId", AppsFlyerLib.getInstance().getAppsFlyerUID(MyApplication.getAppContext()));
                params.put("version", AccountConfig.getInstance(MyApplication.getAppContext()).getVersion());
                if (thirdPartyViewModel != null) {
                    SpUtils.putString(LoginActivity.this, "key_last_login_account", googleId);
                    showDefaultLoading();
                    thirdPartyViewModel.loginGoogle(new HashMap<>(params));
                }
            }

            @Override
            public void onFailure() {
            }
        });
    }

    @Override
    public void onClick(View view) {
        ClickTracker.track(view);
        switch (view.getId()) {
            case R.id.rl_init_layout:
                // 点击跳过等待，直接进入主页
                delayHandler.removeCallbacksAndMessages(null);
                delayHandler.sendEmptyMessage(0);
                break;
            case R.id.tv_forget_pwd:
                // the password typed is the forgotten one: the form waits for the new password
                passwordEdit.getEditText().setText("");
                ResetPwdIndexAct.launchWithAccount(this, true, countryCode, NumberUtils2.valueOrDefault(phoneEdit.getText(), ""), NumberUtils2.valueOrDefault(emailEdit.getText(), ""),
                        isEmailMode,
                        emailLoginEnabled);
                break;
            // Each third-party button sets lastLoginType and thirdPartyLogin before its flow
            // starts; this one opens WebActivity on passwordLoginUrl. Each logs a login or sign-up
            // event by tab, plus a repeat event when it matches the stored last type.
            case R.id.tv_login_apple:
                lastLoginType = LOGIN_TYPE_APPLE;
                thirdPartyLogin = true;
                WebActivity.start(this, "", ApiUrlConfig.passwordLoginUrl);
                if (pageMode == LoginActivity.PAGE_LOGIN) {
                    EventTracker.track(this,"login_apple_click");
                } else {
                    EventTracker.track(this,"signup_apple_click");
                }
                if (SpUtils.getInt(this, "key_last_login_type") == LOGIN_TYPE_APPLE) {
                    EventTracker.track(this,"register_page_last_click");
                }
                break;
            case R.id.tv_login_facebook:
                lastLoginType = LOGIN_TYPE_FACEBOOK;
                thirdPartyLogin = true;
                FacebookLoginUtil.startFacebookLogin(this);
                if (pageMode == LoginActivity.PAGE_LOGIN) {
                    EventTracker.track(this,"login_fb_icon_click");
                } else {
                    EventTracker.track(this,"signup_fb_icon_click");
                }
                if (SpUtils.getInt(this, "key_last_login_type") == LOGIN_TYPE_FACEBOOK) {
                    EventTracker.track(this,"register_page_last_click");
                }
                break;
            case R.id.tv_login_google:
                lastLoginType = LOGIN_TYPE_GOOGLE;
                thirdPartyLogin = true;
                googleLoginHelper.startGoogleLogin(this);
                if (pageMode == LoginActivity.PAGE_LOGIN) {
                    EventTracker.track(this,"login_google_click");
                } else {
                    EventTracker.track(this,"signup_google_click");
                }
                if (SpUtils.getInt(this, "key_last_login_type") == LOGIN_TYPE_GOOGLE) {
                    EventTracker.track(this,"register_page_last_click");
                }
                break;
            // 预览
            case R.id.tv_preview:
                // The assignment copies isEmailMode into previewEmailMode and then tests it, so
                // only in email mode does countryCode take the current country's code before
                // preview starts.
                if (previewEmailMode = isEmailMode) {
                    CountryInfo info = AppConfig.getInstance().getCurrentCountry();
                    if (null != info) {
                        countryCode = info.getCode();
                    }
                }
                // Preview runs the same loading hand-off as a login, then enters guest mode
                // through GuestModeHelper.
                navigateToMain();
                new GuestModeHelper(this).enter();
                EventTracker.track(this, "view_app");
                break;
            case R.id.tv_tab_login:
                switchToLoginTab();
                break;
            case R.id.tv_tab_register:
                switchToRegisterTab();
                break;
            case R.id.tv_tel_code:
                // The register tab and any other mode list TYPE_ONE countries, and the login tab
                // lists TYPE_TWO, matching the lists each tab fetches.
                if (pageMode == PAGE_REGISTER) {
                    SelectCountryAct.startWithCountries(this, countryList, REQUEST_COUNTRY, CountryInfo.TYPE_ONE);
                } else if (pageMode == PAGE_LOGIN) {
                    SelectCountryAct.startWithCountries(this, countryList, REQUEST_COUNTRY, CountryInfo.TYPE_TWO);
                } else {
                    SelectCountryAct.startWithCountries(this, countryList, REQUEST_COUNTRY, CountryInfo.TYPE_ONE);
                }
                break;
            default:
                break;
        }
    }

    private boolean onSignupPopupLater(Message message) {
        EventTracker.track(this,"login_signup_popup_later");
        return false;
    }

    /**
     * Focuses the field, then shows the soft keyboard 300 ms later from the Timer's own thread. A
     * null field does nothing, and exceptions are printed and ignored.
     */
    private void showKeyboardFor(EditText editText) {
        if (editText == null) return;
        try{
            editText.setFocusable(true);
            editText.setFocusableInTouchMode(true);
            editText.requestFocus();
            //使用定时器 0.3s 后执行键盘显示
            new Timer().schedule(new TimerTask() {
                @Override
                public void run() {
                    InputMethodManager inputManager = (InputMethodManager) editText.getContext()
                            .getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputManager.showSoftInput(editText, 0);
                }
            }, 300L);
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Common entry point. The startType, userName, againLogin and showStartPage extras are read
     * back by initViews, onCreate and onNewIntent. A null context does nothing.
     */
    public static void startWithParams(Context context, int pageMode, String phone, boolean isAgainLogin, boolean showStartPage) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("startType", pageMode);
        intent.putExtra("userName", phone);
        intent.putExtra("againLogin", isAgainLogin);
        intent.putExtra("showStartPage", showStartPage);
        intent.setClass(context, LoginActivity.class);
        context.startActivity(intent);
    }


    /**
     * Result of checkEmailStatus. Status 1 offers sign-up. Any other status reveals an empty
     * password field and raises the keyboard after 300 ms. 10043 goes to the register tab, 60001
     * offers support, 10035 puts the error under the email field, and other codes toast.
     */
    private void handleEmailCheckResult(HttpResponse<EmailLoginInfo> response) {
        dismissLoading();
        if (response == null) {
            return;
        }
        if (response.isSuccess() && response.getData() != null) {
            // type 为 1 时该邮箱未注册，提示去注册
            if (1 == response.getData().getEmailLoginStatus()) {
                EventTracker.track(this,"login_signup_popup_show");
                DialogHelper.INSTANCE.showHandlerDialog(this,
                        getResources().getString(R.string.s1_111),
                        getResources().getString(R.string.s4_41),
                        getResources().getString(R.string.s7_9),
                        this::onSignupPopupLaterAlt,
                        this::onSignupPopupConfirmAlt);
            } else {
                EventTracker.track(this,"login_email_pw_show");
                // 显示密码输入框
                passwordLayout.setVisibility(View.VISIBLE);
                passwordEdit.getEditText().setText("");
                updateSubmitEnabled(passwordEdit.getEditText().getText());
                passwordLayout.postDelayed(this::showPasswordKeyboard, 300L);
            }
        } else if ("10043".equals(response.getErrorCode())) {
            switchToRegisterTab();
        } else if ("60001".equals(response.getErrorCode())) {
            DialogToastUtils.showAuthGuideDialog(LoginActivity.this, getString(R.string.s4_129), getString(R.string.s2_158), getString(R.string.s4_41), new DialogToastUtils.DialogResultCallback() {
                @Override
                public void onConfirm(Object obj) {
                    //在线客服 直接拉起
                    EChatOnlineHelper.getInstance().openChatFromLogin(LoginActivity.this);
                }

                @Override
                public void onCancel() {
                }
            }).show();
        } else if ("10035".equals(response.getErrorCode())) {
            EventTracker.track(this,"login_email_email_erro");
            emailEdit.clearFocus();
            emailEdit.setErrorInfo(emailErrorText,response.getErrorInfo());
        } else if ("10062".equals(response.getErrorCode())) {
            showToast(response.getErrorInfo());
        } else {
            showToast(response.getErrorInfo());
        }
    }

    /**
     * Posted 300 ms after the password field appears, so the field is laid out when the keyboard
     * is requested. showPasswordKeyboardAlt below does the same for the phone path.
     */
    private void showPasswordKeyboard() {
        ListUtils.showSoftKeyboard(this, Boolean.TRUE, passwordEdit.getEditText());
    }

    private void showPasswordKeyboardAlt() {
        ListUtils.showSoftKeyboard(this, Boolean.TRUE, passwordEdit.getEditText());
    }


    private boolean onSignupPopupLaterAlt(Message message) {
        EventTracker.track(this,"login_signup_popup_later");
        return false;
    }

    /**
     * Each delayed variant posts its request 300 ms later on the main thread, after the captcha
     * callback has returned.
     */
    private void sendSmsAltDelayed(String mobile, String validate, String extra) {
        new Handler().postDelayed(() -> sendSmsNowAlt(mobile, validate, extra), 300L);
    }

    private void sendSmsDelayed(String mobile, String validate, String extra) {
        new Handler().postDelayed(() -> sendSmsNow(mobile, validate, extra), 300L);
    }

    private void registerByEmailDelayed(String email, String password, String validate, String extra) {
        new Handler().postDelayed(() -> registerByEmailNow(email, password, validate, extra), 300L);
    }

    /**
     * Creates the Facebook callback manager that onActivityResult uses and initialises the Google
     * helper. Both must exist before any third-party button is tapped or any result arrives.
     */
    private void initThirdPartyLogin() {
        callbackManager = FacebookLoginUtil.createCallbackManager();
        googleLoginHelper = new GoogleLoginHelper();
        googleLoginHelper.init(this);
    }

    /**
     * Builds the referrer client and starts the connection; referrerListener receives the outcome.
     */
    private void initInstallReferrer() {
        referrerClient = InstallReferrerClient.newBuilder(this).build();
        referrerClient.startConnection(referrerListener);
    }

    /**
     * Sends the referrer string and the two timestamps, in seconds as strings, without waiting for
     * the answer, then marks the first install so later starts skip the lookup.
     */
    private void reportInstallReferrer(String referrerUrl, long referrerClickTime, long appInstallTime) {
        Map<String, String> params = new HashMap<>();
        params.put("referrerUrl", referrerUrl);
        params.put("referrerClickTime", "" + referrerClickTime);
        params.put("appInstallTime", "" + appInstallTime);
        HttpHelper.sendAndForget("/news/api/startup/install/data", params);
        SpUtils.putString(this, "key_frist_install_app", "1");
    }

    /**
     * A stored type of -1 opens the sign-up page; any other value opens a re-login on the login
     * tab.
     */
    public static void startByLastLoginType(Context context) {
        if (SpUtils.getInt(context, "key_last_login_type") == -1) {
            startForSignup(context);
        } else {
            startWithLastLogin(context);
        }
    }
    /**
     * Opens the login tab with the number prefilled. This is not a re-login, so a stored user is
     * still routed without the form.
     */
    public static void startWithPhone(Context context, String phone) {
        LoginActivity.startWithParams(context, PAGE_LOGIN, phone, false, false);
    }
    public static void startWithLastLogin(Context context) {
        LoginActivity.startWithParams(context, PAGE_LOGIN, "", true, false);
    }

    /**
     * Passes true for both the re-login and the start-page flag, whatever value the caller gives.
     */
    public static void startWithStartPage(Context context, boolean showStartPage) {
        LoginActivity.startWithParams(context, PAGE_LOGIN, "", true, true);
    }

    public static void startForSignup(Context context) {
        LoginActivity.startWithParams(context, PAGE_REGISTER, "", false, false);
    }

    /**
     * Prefills the email from AccountConfig and the phone from presetUserName or the stored
     * mobile. It selects the login tab when pageMode is PAGE_NONE, that is when startType was
     * absent, and puts the cursor at the end of the field for the active mode.
     */
    private void restoreInputFields() {
        if (emailEdit != null) {
            String email = AccountConfig.getInstance(MyApplication.getAppContext()).getEmail();
            if (StringUtils.isNotEmpty(email)) {
                emailEdit.setText(email);
            }
            if (pageMode == PAGE_NONE) {
                switchToLoginTab();
            }
            if (isEmailMode) {
                emailEdit.setSelection(emailEdit.getText().length());
            }
        }
        if (phoneEdit != null) {
            String mobile = AccountConfig.getInstance(MyApplication.getAppContext()).getMobile();
            if (!StringUtils.isEmpty(presetUserName)) {
                phoneEdit.setText(presetUserName);
            } else if (!StringUtils.isEmpty(mobile)) {
                phoneEdit.setText(mobile);
            }
            if (pageMode == PAGE_NONE) {
                switchToLoginTab();
            }
            if (!isEmailMode) {
                phoneEdit.setSelection(phoneEdit.getText().length());
            }
        }
    }

    /**
     * Answers whether the push in the "data" extra forces navigation. No push or an unparsable one
     * gives true; only a parsed envelope whose isForce is false gives false. sendType 4 and 6 pick
     * their own payload classes and every other value the general one.
     */
    private boolean checkPushIntercept() {
        Bundle extras = getIntent().getExtras();
        boolean isForce = true;
        if (extras != null) {
            String value = extras.getString("data");
            if (StringUtils.isNotEmpty(value)) {
                Logger.debug(TAG, "firebase data::: value====" + value);
                PushEnvelope pushObj = null;
                if (StringUtils.isNotEmpty(value)) {
                    try {
                        int sendType = JsonUtils.optInt(new JSONObject(value), "sendType", -1);
                        Logger.verbose(TAG, "sendType = " + sendType);
                        if (sendType == 4) {
                            pushObj = PushEnvelope.parse(value, RechargeOrder.class);
                        } else if (sendType == 6) {
                            pushObj = PushEnvelope.parse(value, OptionOrder2.class);
                        } else {
                            pushObj = PushEnvelope.parse(value, PushPayload.class);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (pushObj != null) {
                        isForce = pushObj.isForce();
                    }
                    Logger.debug(TAG, "强制跳转 or 不强制跳转 =" + isForce);
                    if (!isForce && !PushTracker.instance.isEnabled()) {
                        isForce = false;
                    }
                }
            }
        }
        return isForce;
    }

    /**
     * Start-up order matters. The task-root push check may finish this screen early, the stored
     * user is read before any view exists, and loadConfig starts before routing so its result can
     * set up the form. Either routing or initViews runs, never both, and third-party login and the
     * country view model are set up afterwards on every continuing path.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTheme(R.style.AppRegisterThemeV3);
        setContentLayoutRes(R.layout.login_init_activity, false);
        // Any open AboutYouAct is finished first; the routing below may open a fresh one.
        BaseActivity.finishActivities(AboutYouAct.class.getName());
        Logger.debug(TAG, "Displayed > isTaskRoot > A " + isTaskRoot());
        // On a launcher start into an existing task that carries push data, sendType -1 ends
        // onCreate here with only the init layout set. A non-forced push with tracking disabled
        // sets reopenFromPush and finishes, so the existing task comes to the front.
        if (!isTaskRoot()) {
            Intent intent2 = getIntent();
            if (intent2 != null) {
                String action = intent2.getAction();
                if (intent2.hasCategory(Intent.CATEGORY_LAUNCHER) && Intent.ACTION_MAIN.equals(action)) {
                    Logger.debug(TAG, "Displayed > isTaskRoot > B " + isTaskRoot());
                    Bundle extras = getIntent().getExtras();
                    if (extras != null) {
                        String value = extras.getString("data");//获取具体数据
                        if (StringUtils.isNotEmpty(value)) {
                            Logger.debug(TAG, "firebase data::: value====" + value);
                            PushEnvelope pushObj = null;
                            if (StringUtils.isNotEmpty(value)) {
                                try {
                                    JSONObject parent = new JSONObject(value);
                                    int sendType = JsonUtils.optInt(parent, "sendType", -1);
                                    Logger.verbose(TAG, "sendType = " + sendType);
                                    if (sendType == -1) {
                                        return;
                                    }
                                    if (sendType == 4) {
                                        pushObj = PushEnvelope.parse(value, RechargeOrder.class);
                                    } else if (sendType == 6) {
                                        pushObj = PushEnvelope.parse(value, OptionOrder2.class);
                                    } else {
                                        pushObj = PushEnvelope.parse(value, PushPayload.class);
                                    }

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                // A push that could not be parsed counts as forced and continues
                                // into normal start-up.
                                boolean isNeedOpen = pushObj == null || pushObj.isForce();
                                Logger.debug(TAG, "强制跳转 or 不强制跳转 =" + isNeedOpen);
                                if (!isNeedOpen && !PushTracker.instance.isEnabled()) {
                                    NoviceProcessUtils.reopenFromPush = true;
                                    Logger.debug(TAG, " finish掉该类，直接打开该Task中现存的Activity =" + NoviceProcessUtils.reopenFromPush);
                                    try {
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                setRequestedOrientation(ORIENTATION_LOCK);
                                            }
                                        });
                                    }catch (Exception e){

                                    }
                                    finish();
                                    return;
                                }

                            }

                        }

                    }
                }
            }
        }
        AppFirebaseMessagingService.getPushToken();
        userDao =  UserDao.getInstance();
        // hasLocalUser is computed only for normal launches; a re-login keeps it false, so the
        // form appears even when a user is stored.
        isAgainLogin = getIntent().getBooleanExtra("againLogin", false);
        if (userDao != null && !isAgainLogin) {
            hasLocalUser = userDao.hasCurrentUser();
        }
        Logger.debug("loginAt", "country id=" + userDao.getCurrentUser());
        // The referrer lookup runs on its own thread once per install, until reportInstallReferrer
        // sets key_frist_install_app.
        if (StringUtils.isEmpty(SpUtils.getString(this, "key_frist_install_app"))) {
            referrerThread.start();
        }
        if (!BuriedPointReporter.running) {
            BuriedPointReporter.start();
        }

        SocketManager.getInstance(this).sendMessage("");
        // true enables the last-record popup, and only this first load passes it.
        loadConfig(true);
        if (hasLocalUser) {
            UserInfo user = UserDao.getInstance().getCurrentUser();
            String allTestType = "";
            try {
                Gson gson = new Gson();
                AbTestConfig officeConfig = gson.fromJson(user.getAllTestType(), AbTestConfig.class);
                allTestType = officeConfig.getTrade211RechargeUiAbc();
            } catch (Exception e) {
                e.printStackTrace();
                allTestType = "";
            }
            // Step routing applies only when a non-forced push started the screen and both lead
            // and step are in progress: lead not -1 or 4, and step not 0, -1 or 4. Otherwise the
            // lead decides, below.
            if (!checkPushIntercept() && user != null && user.getRegisterAfterLead() != -1 && user.getRegisterAfterLead() != 4
                    && user.getRegisterAfterStep() != 0 && user.getRegisterAfterStep() != -1 && user.getRegisterAfterStep() != 4) {
                // Steps 12 and 1 both open AboutYouAct, with the A10 source for type A10. Steps 2
                // and 10 open cash-in with the open-app source, step 7 with the register source,
                // and any other step goes home.
                if (user.getRegisterAfterStep() == 12) {
                    Logger.debug(TAG, "IM 推送过来 进入AY  LoginInitObj.GO_LOADING_AND_AY = ");
                    if ("A10".equals(user.getRegisterAfterType())) {
                        AboutYouAct.startWithSourceEntry(this, AboutYouAct.sourceRegisterA10, AboutYouAct.sourceRegisterA10);
                    } else {
                        AboutYouAct.startWithSource(this, AboutYouAct.ayRegister);
                    }
                    finish();
                } else if (user.getRegisterAfterStep() == 1) {
                    Logger.debug(TAG, "IM 推送过来 进入AY  LoginInitObj.GO_AY = ");
                    if ("A10".equals(user.getRegisterAfterType())) {
                        AboutYouAct.startWithSourceEntry(this, AboutYouAct.sourceRegisterA10, AboutYouAct.sourceRegisterA10);
                    } else {
                        AboutYouAct.startWithSource(this, AboutYouAct.ayRegister);
                    }
                    finish();
                } else if (user.getRegisterAfterStep() == 2) {
                    Logger.debug(TAG, "IM 推送过来 进入AY  LoginInitObj.GO_CASHIN = ");
                    if ("5".equals(allTestType)) {
                        if (user.getIsOptimalUser() == 1) {
                            CashInGiftPackVerticalAct.startWithNoLoadUnpaid(this, CashInNewAct.SOURCE_REGISTER_OPEN_APP, true, "");
                        } else {
                            CashInVerticalAct.start(this, CashInNewAct.SOURCE_REGISTER_OPEN_APP, true, "");
                        }
                    } else {
                        CashInNewAct.startWithRemind(this, CashInNewAct.SOURCE_REGISTER_OPEN_APP, true, "");
                    }
                } else if (user.getRegisterAfterStep() == 10) {
                    Logger.debug(TAG, "IM 推送过来 进入AY  LoginInitObj.GO_CASHIN_B8 = ");
                    if ("5".equals(allTestType)) {
                        if (user.getIsOptimalUser() == 1) {
                            CashInGiftPackVerticalAct.startWithNoLoadUnpaid(this, CashInNewAct.SOURCE_REGISTER_OPEN_APP, true, "");
                        } else {
                            CashInVerticalAct.start(this, CashInNewAct.SOURCE_REGISTER_OPEN_APP, true, "");
                        }
                    } else {
                        CashInNewAct.startWithRemind(this, CashInNewAct.SOURCE_REGISTER_OPEN_APP, true, "");
                    }
                } else if (user.getRegisterAfterStep() == 7) {
                    Logger.debug(TAG, "IM 推送过来 进入AY  LoginInitObj.GO_DIRECT_JUMP_TO_CASHIN = ");
                    if ("5".equals(allTestType)) {
                        if (user.getIsOptimalUser() == 1) {
                            CashInGiftPackVerticalAct.startWithNoLoadUnpaid(this, CashInNewAct.SOURCE_REGISTER, true, "");
                        } else {
                            CashInVerticalAct.start(this, CashInNewAct.SOURCE_REGISTER, true, "");
                        }
                    } else {
                        CashInNewAct.startWithRemind(this, CashInNewAct.SOURCE_REGISTER, true, "");
                    }
                } else {
                    navigateToMain();
                }
            } else {
                // Lead routing without a push: 17 asks the server for the next step, 1 and 12 fall
                // to the AboutYouAct branches at the end, and the other values follow
                // handleLoginResult's mapping without closing this screen first.
                if (userDao != null && userDao.getCurrentUser() != null) {
                    int registerAfterLead = user.getRegisterAfterLead();
                    if(registerAfterLead != -1) {
                        SpUtils.putString(this, "KEY_THE_REGISTRATION_PROCESS_IS_INCOMPLETE" + user.getUserId(), "1");
                    }
                    if (registerAfterLead == 17) {
                        Map<String, String> params = new HashMap<>();
                        params.put("registerLeadIndex", "17");
                        HttpHelper.enqueueWithParams("/user/ext/register/lead/update", params, new JsonCallback<Integer>() {
                            @Override
                            public void onResult(HttpResponse<Integer> response) {
                                if (response.isSuccess() && response.getData() != null) {
                                    user.setRegisterAfterLead(response.getData().intValue());
                                    UserDao.getInstance().saveUser(user);
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            setRequestedOrientation(ORIENTATION_LOCK);
                                            setContentLayoutRes(R.layout.login_loading_view, false);
                                            new Handler().postDelayed(new Runnable() {
                                                @Override
                                                public void run() {
                                                    if (user.getRegisterAfterLead() == 3) {
                                                        SelectModeActivity.startSelectMode(LoginActivity.this);
                                                    } else
                                                        navigateToMain();
                                                }
                                            }, 1500L);
                                        }
                                    });

                                }
                            }
                        });
                    } else if (registerAfterLead != 1 && registerAfterLead != 12) {
                        if (registerAfterLead == 2) {//跳转入金
                            if ("5".equals(allTestType)) {
                                if(user.getIsOptimalUser()==1){
                                    CashInGiftPackVerticalAct.startWithNoLoadUnpaid(this, CashInNewAct.SOURCE_REGISTER_OPEN_APP,
                                            true, "");
                                }else {
                                    CashInVerticalAct.start(this, CashInNewAct.SOURCE_REGISTER_OPEN_APP, true, "");
                                }
                            } else {
                                CashInNewAct.startWithRemind(this, CashInNewAct.SOURCE_REGISTER_OPEN_APP, true, "");
                            }
                        } else if (registerAfterLead == 10) {
                            Logger.debug(TAG, "IM 推送过来 进入AY  LoginInitObj.GO_CASHIN_B8 = ");
                            if ("5".equals(allTestType)) {
                                if(user.getIsOptimalUser()==1){
                                    CashInGiftPackVerticalAct.startWithNoLoadUnpaid(this, CashInNewAct.SOURCE_REGISTER_OPEN_APP, true, "");
                                }else {
                                    CashInVerticalAct.start(this, CashInNewAct.SOURCE_REGISTER_OPEN_APP, true, "");
                                }
                            } else {
                                CashInNewAct.startWithRemind(this, CashInNewAct.SOURCE_REGISTER_OPEN_APP, true, "");
                            }
                        } else if (registerAfterLead == 3) {//跳转到权限选择页面
                            if (!"A1".equals(user.getRegisterAfterType()) &&
                                    !"A2".equals(user.getRegisterAfterType()) &&
                                    !"A3".equals(user.getRegisterAfterType()) &&
                                    !"A4".equals(user.getRegisterAfterType()) &&
                                    !"A5".equals(user.getRegisterAfterType())) {
                                SelectModeActivity.startSelectModeNoGuide(this, true);
                            } else {
                                SelectModeActivity.startSelectMode(this);
                            }
                        } else if (registerAfterLead == 4) {//跳转到tab0
                            Map<String, String> params = new HashMap<>();
                            params.put("registerLeadIndex", "4");
                            HttpHelper.sendAndForget("/user/ext/register/lead/update", params);
                            user.setRegisterAfterLead(-1);
                            UserDao.getInstance().saveUser(user);
                            navigateToMain();
                        } else if (registerAfterLead == 5) {//跳转到快捷tab
                            Map<String, String> params = new HashMap<>();
                            params.put("registerLeadIndex", "5");
                            HttpHelper.sendAndForget("/user/ext/register/lead/update", params);
                            user.setRegisterAfterLead(-1);
                            UserDao.getInstance().saveUser(user);
                            Intent in = new Intent(this, OptionTradeMainAct.class);
                            if (user.getRegisterAfterType().startsWith("A")) {
                                SpUtils.putBoolean(this, UserDao.getCurrentUserId() + "KEY_GET_REGIST_GUIDE_REWARDS_QUICK", true);
                            } else {
                                in.putExtra("registerGuideType", 3);
                            }
                            in.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            in.putExtra("appPushData", pushData);
                            in.putExtra("linkUrl", "bkfxgo://trade");
                            startActivity(in);
                            BaseActivity.backToMainTrade();
                            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                        } else if (registerAfterLead == 6) {
                            Map<String, String> params = new HashMap<>();
                            params.put("registerLeadIndex", "6");
                            HttpHelper.sendAndForget("/user/ext/register/lead/update", params);
                            user.setRegisterAfterLead(-1);
                            UserDao.getInstance().saveUser(user);
                            Intent in = new Intent(this, OptionTradeMainAct.class);
                            if (user.getRegisterAfterType().startsWith("A")) {
                                SpUtils.putBoolean(this, UserDao.getCurrentUserId() + "KEY_GET_REGIST_GUIDE_REWARDS_LEVERAGE", true);
                            } else {
                                in.putExtra("registerGuideType", 3);
                            }
                            in.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            in.putExtra("appPushData", pushData);
                            in.putExtra("linkUrl", "bkfxgo://wpTrade");
                            startActivity(in);
                            BaseActivity.backToMainTrade();
                            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                        } else if (registerAfterLead == 8) {
                            Intent in = new Intent(this, OptionTradeMainAct.class);
                            in.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            in.putExtra("linkUrl", "bkfxgo://trade");
                            in.putExtra("appPushData", "");
                            if (!StringUtils.isEmpty(user.getAllTestType())) {
                                try {
                                    Gson gson = new Gson();
                                    AbTestConfig officeConfig = gson.fromJson(user.getAllTestType(), AbTestConfig.class);
                                    String compete = officeConfig.getCompetitors();
                                    if ("1".equals(compete)) {
                                        in.putExtra("linkUrl", "bkfxgo://wpTrade");
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                            Map<String, String> params = new HashMap<>();
                            params.put("registerLeadIndex", "8");
                            HttpHelper.sendAndForget("/user/ext/register/lead/update", params);
                            user.setRegisterAfterLead(-1);
                            UserDao.getInstance().saveUser(user);
                            if (user.getRegisterAfterType().startsWith("A")) {
                                SpUtils.putBoolean(this, UserDao.getCurrentUserId() + "KEY_GET_REGIST_GUIDE_REWARDS_LEVERAGE", true);
                            } else {
                                in.putExtra("registerGuideType", 3);
                            }
                            startActivity(in);
                            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                            BaseActivity.backToMainTrade();
                        } else if (registerAfterLead == 13) {
                            Logger.debug(TAG, "A10 流程 默认快捷TAB，默认实盘账户=" + registerAfterLead);
                            Logger.debug(TAG, "到哪里去了 FFFFFF");
                            Intent in = new Intent(this, OptionTradeMainAct.class);
                            in.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            in.putExtra("linkUrl", "bkfxgo://trade");
                            startActivity(in);
                            user.setRegisterAfterLead(13);
                            UserDao.getInstance().saveUser(user);
                            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                            BaseActivity.backToMainTrade();
                        } else if (registerAfterLead == 14) {
                            Logger.debug(TAG, " 到哪里去了 PPPPPPPPPPPPP");
                            SpUtils.putBoolean(this, UserDao.getCurrentUserId() + "KEY_GET_REGIST_GUIDE_REWARDS_LEVERAGE", true);
                            Intent in = new Intent(this, OptionTradeMainAct.class);
                            in.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            in.putExtra("linkUrl", "bkfxgo://wpTrade");
                            startActivity(in);
                            BaseActivity.backToMainTrade();
                            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                        } else if (registerAfterLead == 11) {
                            Logger.debug(TAG, "到哪里去了 AAAAAAAAA");
                            if ((UserInfo.REGISTER_AFTER_TYPE_B8.equals(user.getRegisterAfterType()) || UserInfo.REGISTER_AFTER_TYPE_B9.equals(user.getRegisterAfterType())) && user.isFirstRechargeStatus()) {
                                if (NoviceProcessUtils.getInstance().isAllTestTypeOne()) {
                                    NoviceProcessUtils.setLeverageGuideShown(true);
                                } else {
                                    NoviceProcessUtils.setQuickGuideShown(true);
                                }
                                SpUtils.putBoolean(this, OptionTradeGuideUtil.hideGuideEndDialogKey + UserDao.getCurrentUserId(), true);
                            }
                            SpUtils.putBoolean(this, UserDao.getCurrentUserId() + "KEY_GET_REGIST_GUIDE_REWARDS_LEVERAGE", true);
                            Intent in = new Intent(this, OptionTradeMainAct.class);
                            in.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            if (NoviceProcessUtils.getInstance().isAllTestTypeOne()) {
                                in.putExtra("linkUrl", "bkfxgo://wpTrade");
                            } else {
                                in.putExtra("linkUrl", "bkfxgo://trade");
                            }
                            startActivity(in);
                            BaseActivity.backToMainTrade();
                            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                        } else {
                            navigateToMain();
                        }
                    } else if ("A10".equals(user.getRegisterAfterType())) {//跳AY
                        // Reached for lead 1 or 12: type A10 gets its own AboutYouAct source,
                        // every other type ayRegister.
                        AboutYouAct.startWithSourceEntry(this, AboutYouAct.sourceRegisterA10,AboutYouAct.sourceRegisterA10);
                    } else {
                        AboutYouAct.startWithSource(this, AboutYouAct.ayRegister);
                    }
                } else {
                    navigateToMain();
                }
            }

        } else {
            // No stored user, or a re-login: the register layout is inflated and the form is
            // bound.
            setContentLayoutRes(R.layout.login_register_view, false);
            initViews();
            WindowHelper.setup(this);
        }
        initThirdPartyLogin();
        initCountryBanner();
        // initViews ran before initCountryBanner, so its tab switch skipped the country fetch
        // through the null check; this call makes up for it. PAGE_NONE fetches nothing here.
        int mode = pageMode;
        if (mode == PAGE_REGISTER) {
            countryBannerViewModel.fetchCountries(CountryInfo.TYPE_ONE);
        } else if (mode == PAGE_LOGIN) {
            countryBannerViewModel.fetchCountries(CountryInfo.TYPE_TWO);
        }
        // On Android O and later, rotation changes use the jump-cut animation, and a notification
        // channel is created whose id and name are both the package name.
        int sdkInt = Build.VERSION.SDK_INT;
        if (sdkInt >= Build.VERSION_CODES.O){
            WindowManager.LayoutParams params = getWindow().getAttributes();
            params.rotationAnimation = WindowManager.LayoutParams.ROTATION_ANIMATION_JUMPCUT;
            getWindow().setAttributes(params);
        }
        if (sdkInt >= Build.VERSION_CODES.O) {
            NotificationManager mNotificationManager =
                    (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            NotificationChannel mChannel = new NotificationChannel(getPackageName(), getPackageName(), NotificationManager.IMPORTANCE_DEFAULT);
            mNotificationManager.createNotificationChannel(mChannel);
        }
        // Push data is read at the very end of onCreate, so only intents built after this point
        // carry it.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            String value = extras.getString("data");//获取具体数据
            if (StringUtils.isNotEmpty(value)) {
                Logger.debug(TAG, "value====" + value);
                pushData = value;
            }

        }
    }

    /**
     * Removes the keyboard listener added in initViews and stops the banner. Dropping the pager
     * reference makes later lifecycle calls skip it.
     */
    @Override
    public void onDestroy() {
        KeyboardUtils2.unregisterSoftInputChangedListener(getWindow());
        try {
            AutoScrollViewPager pager = bannerPager;
            if (pager != null) {
                pager.stopAutoScroll();
                bannerPager = null;
            }
        } catch (Exception e) {
        }
        super.onDestroy();
    }

    /**
     * EventBus delivers AuthEvent here. With both an Apple id and an access token present, it
     * sends them with the AppsFlyer id, push token and version to loginApple, whose result reaches
     * handleThirdPartyResult. Missing values send nothing.
     */
    public void onEvent(AuthEvent event) {
        Map<String, String> params = new HashMap<>();
        if (StringUtils.isNotEmpty(event.getAppleId()) && StringUtils.isNotEmpty(event.getAccessToken())) {
            params.put("appleId", event.getAppleId());
            params.put("accessToken", event.getAccessToken());
            params.put("appsflyerId", AppsFlyerLib.getInstance().getAppsFlyerUID(MyApplication.getAppContext()));
            params.put("firebaseToken", AppFirebaseMessagingService.getPushToken());
            params.put("version", AccountConfig.getInstance(MyApplication.getAppContext()).getVersion());
            showDefaultLoading();
            thirdPartyViewModel.loginApple(new HashMap<>(params));
        }
    }

    /**
     * A reused instance re-reads startType and userName. A missing startType gives 0, PAGE_NONE,
     * which restoreInputFields turns into the login tab.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null) {
            pageMode = intent.getIntExtra("startType", 0);
            presetUserName = intent.getStringExtra("userName");
            restoreInputFields();
        }
    }

    /**
     * Banner scrolling stops while the screen is not in front; onResume restarts it.
     */
    @Override
    public void onPause() {
        super.onPause();
        try {
            AutoScrollViewPager pager = bannerPager;
            if (pager != null) {
                pager.stopAutoScroll();
            }
        } catch (Exception e) {
        }
    }

    /**
     * The saved language is applied again on every resume, then banner scrolling restarts.
     */
    @Override
    public void onResume() {
        super.onResume();
        LanguageUtils.applyLanguage(getBaseContext());
        try {
            AutoScrollViewPager pager = bannerPager;
            if (pager != null) {
                pager.startAutoScroll();
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        try {
            AutoScrollViewPager pager = bannerPager;
            if (pager != null) {
                pager.stopAutoScroll();
            }
        } catch (Exception e) {
        }
    }

    /**
     * Reloads the config without the last-record popup. It runs after a login stores the user and
     * after new hosts are applied on failure.
     */
    public void refreshConfig() {
        loadConfig(false);
    }

    /**
     * Fetches the startup config. On success it refreshes startup data and, only while the form is
     * on screen, applies the module switches, picks email or phone mode, shows third-party buttons
     * and last-login bubbles and re-applies the tab; poll intervals are copied in either case. On
     * failure it falls back to the interface list to choose hosts and tries again.
     */
    public void loadConfig(boolean showLastRecord) {
        ConfigManager.getInstance().fetchStartupConfig(new ConfigManager.StartupConfigCallback() {
            @Override
            public void onSuccess(StartupConfigObj obj) {
                loadStartupConfig();
                // This condition holds exactly when initViews ran, because a re-login keeps
                // hasLocalUser false, so the views touched below exist.
                if (!hasLocalUser || isAgainLogin) {
                    ModuleSwitch moduleSwitch = obj.getModuleSwitch();
                    int lastType = SpUtils.getInt(LoginActivity.this, "key_last_login_type");
                    if (moduleSwitch.getPhoneRegister() == 1) {
                        phoneRegisterEnabled = true;
                    } else {
                        phoneRegisterEnabled = false;
                    }
                    if (moduleSwitch.getEmailRegister() == 1) {
                        emailRegisterEnabled = true;
                    } else {
                        emailRegisterEnabled = false;
                    }
                    if (moduleSwitch.getGoogleRegister() == 1) {
                        googleRegisterEnabled = true;
                    } else {
                        googleRegisterEnabled = false;
                    }
                    if (moduleSwitch.getAppleRegister() == 1) {
                        appleRegisterEnabled = true;
                    } else {
                        appleRegisterEnabled = false;
                    }
                    if (moduleSwitch.getFbRegister() == 1) {
                        facebookRegisterEnabled = true;
                    } else {
                        facebookRegisterEnabled = false;
                    }
                    if (moduleSwitch.getEmailLogin() == 1) {
                        emailLoginEnabled = true;
                    } else {
                        emailLoginEnabled = false;
                    }
                    if (moduleSwitch.getPhoneLogin() == 1) {
                        phoneLoginEnabled = true;
                    } else {
                        phoneLoginEnabled = false;
                    }
                    // Pre-shows the switcher icon for the other mode; the rules below then correct
                    // it.
                    if (isEmailMode) {
                        mobileLoginLayout.setVisibility(View.VISIBLE);
                    } else {
                        emailLoginLayout.setVisibility(View.VISIBLE);
                    }
                    // The login tab with email login enabled takes email mode and hides the email
                    // icon; performClick runs a switcher listener to lay out the form. With email
                    // login disabled the tab takes phone mode. The register tab below follows the
                    // same rules with the register switches.
                    if (pageMode == PAGE_LOGIN) {
                        if (moduleSwitch.getEmailLogin() == 1) {
                            isEmailMode = true;
                            emailLoginLayout.setVisibility(View.GONE);
                            if (moduleSwitch.getPhoneLogin() == 1) {
                                mobileLoginLayout.setVisibility(View.VISIBLE);
                                loginEmailText.performClick();
                            } else {
                                mobileLoginLayout.setVisibility(View.GONE);
                                loginMobileText.performClick();
                            }
                        } else {
                            isEmailMode = false;
                            mobileLoginLayout.setVisibility(View.GONE);
                            emailLoginLayout.setVisibility(View.GONE);
                            loginMobileText.performClick();
                        }
                    } else if (moduleSwitch.getEmailRegister() == 1) {
                        isEmailMode = true;
                        emailLoginLayout.setVisibility(View.GONE);
                        if (moduleSwitch.getPhoneRegister() == 1) {
                            mobileLoginLayout.setVisibility(View.VISIBLE);
                            loginEmailText.performClick();
                        } else {
                            mobileLoginLayout.setVisibility(View.GONE);
                            loginMobileText.performClick();
                        }
                    } else {
                        isEmailMode = false;
                        mobileLoginLayout.setVisibility(View.GONE);
                        emailLoginLayout.setVisibility(View.GONE);
                        loginMobileText.performClick();
                    }
                    // A stored phone or email last type overrides the choice above when that login
                    // method is enabled.
                    if (lastType == LOGIN_TYPE_PHONE && moduleSwitch.getPhoneLogin() == 1) {
                        loginMobileText.performClick();
                    }
                    if (lastType == LOGIN_TYPE_EMAIL && moduleSwitch.getEmailLogin() == 1) {
                        loginEmailText.performClick();
                    }
                    if (moduleSwitch.getGoogleLogin() == 1) {
                        googleLoginEnabled = true;
                        googleLoginLayout.setVisibility(View.VISIBLE);
                    } else {
                        googleLoginEnabled = false;
                        googleLoginLayout.setVisibility(View.GONE);
                    }
                    if (moduleSwitch.getFbLogin() == 1) {
                        facebookLoginEnabled = true;
                        facebookLoginLayout.setVisibility(View.VISIBLE);
                    } else {
                        facebookLoginEnabled = false;
                        facebookLoginLayout.setVisibility(View.GONE);
                    }
                    if (moduleSwitch.getAppleLogin() == 1) {
                        appleLoginEnabled = true;
                        appleLoginLayout.setVisibility(View.VISIBLE);
                    } else {
                        appleLoginEnabled = false;
                        appleLoginLayout.setVisibility(View.GONE);
                    }
                    // The Google and Apple bubbles are reset before only the stored third-party
                    // type gets its bubble.
                    lastLoginGoogleText.setVisibility(View.INVISIBLE);
                    lastLoginAppleText.setVisibility(View.INVISIBLE);
                    if (lastType == LOGIN_TYPE_GOOGLE) {
                        lastLoginGoogleText.setVisibility(View.VISIBLE);
                        EventTracker.track(LoginActivity.this, "register_page_last_bubble");
                    } else if (lastType == LOGIN_TYPE_APPLE) {
                        lastLoginAppleText.setVisibility(View.VISIBLE);
                        EventTracker.track(LoginActivity.this, "register_page_last_bubble");
                    } else if (lastType == LOGIN_TYPE_FACEBOOK) {
                        lastLoginFacebookText.setVisibility(View.VISIBLE);
                        EventTracker.track(LoginActivity.this, "register_page_last_bubble");
                    }
                    // Re-applying the tab runs the switch rules and updateIconVisibility with the
                    // flags just set.
                    if (pageMode == PAGE_LOGIN) {
                        switchToLoginTab();
                    } else {
                        switchToRegisterTab();
                    }
                    // 上次使用第三方登录时，登录页弹出上次登录记录
                    if (showLastRecord && lastType != -1 && lastType != LOGIN_TYPE_NONE && lastType != LOGIN_TYPE_PHONE && lastType != LOGIN_TYPE_EMAIL && pageMode == PAGE_LOGIN) {
                        String lastAccount = SpUtils.getString(LoginActivity.this, "key_last_login_account");
                        new LastRecordHelper(LoginActivity.this, lastType, lastAccount).show(null);
                        EventTracker.track(LoginActivity.this, "last_record_float");
                    }
                }
                if (obj != null) {
                    PollRequestConfigObj pollRequestConfig = obj.getPollRequestConfig();
                    if (pollRequestConfig != null) {
                        // The server gives seconds and these fields take milliseconds. Example: 15
                        // becomes 15000.
                        BuriedPointReporter.intervalMs = pollRequestConfig.getFbsBpListV2IntervalSec() * 1000;
                        TradeAccountViewModel.pollInterval = pollRequestConfig.getAccountV2IntervalSec() * 1000;
                        OptionTradeViewModel.COPY_POLL_INTERVAL_MS = pollRequestConfig.getCopyOrderListIntervalSec() * 1000;
                    }
                }
            }

            @Override
            public void onFailure() {
                loadStartupConfig();
                // The interface list is scanned for the entry whose country is "DEFAULT", the last
                // one if there are several. Applying its hosts and calling refreshConfig retries
                // the startup fetch, and a retry that fails runs this path again. Null data
                // returns true and stops here.
                ConfigManager.getInstance().requestInterfaceList(LoginActivity.this, new Handler.Callback() {
                    @Override
                    public boolean handleMessage(Message msg) {
                        Logger.debug(TAG, "traceOnInterface======");
                        CommonResponse4List obj = (CommonResponse4List) msg.obj;
                        if (obj.getData() == null) {
                            Logger.debug(TAG, "traceOnInterface======数据请求失败");
                            return true;
                        }
                        List data = obj.getData();
                        Logger.debug(TAG, "traceOnInterface======" + data.size());
                        if (!data.isEmpty()) {
                            ReqInterfaceObj defaultInterface = null;
                            for (ReqInterfaceObj item : (List<ReqInterfaceObj>) data) {
                                if ("DEFAULT".equals(item.getCountryCode())) {
                                    defaultInterface = item;
                                }
                            }
                            if (defaultInterface != null) {
                                OkHttpManager.applyHosts(defaultInterface);
                                refreshConfig();
                            }
                        }
                        return false;
                    }
                });
            }
        });
    }

    /**
     * Started once from onCreate when no first-install mark exists; it only opens the referrer
     * connection, and the listener does the rest.
     */
    private Thread referrerThread = new Thread() {
        @Override
        public void run() {
            initInstallReferrer();
        }
    };
    /**
     * Binds the view models and views and must run after the register layout is inflated. pageMode
     * comes from startType and is forced to register when no login type was ever stored. It ends
     * by applying the tab.
     */
    public void initViews() {
        loginViewModel = ViewModelProviders.of(this).get(LoginViewModel.class);
        // Each LiveData feeds one handler: login to handleLoginResult, the number and email checks
        // to their handlers, SMS to handleSendCodeResult, registration to handleEmailLoginResult,
        // and Google and Apple to handleThirdPartyResult.
        loginViewModel.getLoginResult().observe(this, this::handleLoginResult);
        loginViewModel.getNumberStatus().observe(this, this::handlePhoneCheckResult);
        loginViewModel.getEmailStatus().observe(this, this::handleEmailCheckResult);
        accountViewModel = ViewModelProviders.of(this).get(AccountViewModel.class);
        accountViewModel.getSmsResult().observe(this, this::handleSendCodeResult);
        accountViewModel.getRegisterResult().observe(this, this::handleEmailLoginResult);
        thirdPartyViewModel = ViewModelProviders.of(this).get(ThirdPartyLoginViewModel.class);
        thirdPartyViewModel.getGoogleLoginResult().observe(this, this::handleThirdPartyResult);
        thirdPartyViewModel.getAppleLoginResult().observe(this, this::handleThirdPartyResult);
        // onDestroy unregisters this keyboard listener.
        KeyboardUtils2.registerSoftInputChangedListener(getWindow(), this::onKeyboardChanged);
        pageMode = getIntent().getIntExtra("startType", 0);
        // A stored -1 means no earlier login was recorded, so a first-time user always starts on
        // the register tab.
        if (SpUtils.getInt(this, "key_last_login_type") == -1) {
            pageMode = PAGE_REGISTER;
        }
        presetUserName = getIntent().getStringExtra("userName");
        showStartPage = getIntent().getBooleanExtra("showStartPage", false);
        //轮播滚动的Banner
        bannerPager = (AutoScrollViewPager) findViewById(R.id.msg_viewpager);

        tabRegisterText = (TextView) findViewById(R.id.tv_tab_register);
        tabLoginText = (TextView) findViewById(R.id.tv_tab_login);
        passwordRuleText = (TextView) findViewById(R.id.tv_password_rule);
        ruleText = (TextView) findViewById(R.id.tv_rule);
        //手机号
        phoneEdit = (DeleteIconEditText) findViewById(R.id.et_phone);
        //邮箱号
        emailEdit = (DeleteIconEditText) findViewById(R.id.et_email);
        forgetPwdText = (TextView) findViewById(R.id.tv_forget_pwd);
        previewText = (TextView) findViewById(R.id.tv_preview);
        scrollView = (NestedScrollView) findViewById(R.id.nsv_login);
        phoneLayout = (LinearLayout) findViewById(R.id.til_phone);
        emailLayout = (LinearLayout) findViewById(R.id.til_email);
        passwordLayout = (LinearLayout) findViewById(R.id.til_password);
        phoneUnderline = findViewById(R.id.view_phone_underscore);
        emailUnderline = findViewById(R.id.view_email_underscore);
        pwdUnderline = findViewById(R.id.view_pwd_underscore);

        submitButton = (Button) findViewById(R.id.btn_submit);
        passwordEdit = (PasswordIconEditText) findViewById(R.id.et_password);
        passwordErrorText = (TextView) findViewById(R.id.tv_error_info);
        emailErrorText = (TextView) findViewById(R.id.tv_email_error_info);
        phoneErrorText = (TextView) findViewById(R.id.tv_phone_error_info);
        unregisteredText = (TextView) findViewById(R.id.tv_unregistered);
        telCodeText = (TextView) findViewById(R.id.tv_tel_code);
        thirdLoginLayout = findViewById(R.id.ll_third_login);
        //邮箱登录
        emailLoginLayout = findViewById(R.id.ll_login_email);
        mobileLoginLayout = findViewById(R.id.ll_login_mobile);
        lastLoginEmailText = (TextView) findViewById(R.id.tv_last_login_email);
        loginEmailText = (TextView) findViewById(R.id.tv_login_email);
        //手机号登录
        lastLoginMobileText = (TextView) findViewById(R.id.tv_last_login_mobile);
        loginMobileText = (TextView) findViewById(R.id.tv_login_mobile);
        //google登录
        googleLoginLayout = findViewById(R.id.ll_login_google);
        lastLoginGoogleText = (TextView) findViewById(R.id.tv_last_login_google);
        loginGoogleText = (TextView) findViewById(R.id.tv_login_google);
        //apple登录
        appleLoginLayout = findViewById(R.id.ll_login_apple);
        lastLoginAppleText = (TextView) findViewById(R.id.tv_last_login_apple);
        loginAppleText = (TextView) findViewById(R.id.tv_login_apple);
        //facebook
        facebookLoginLayout = findViewById(R.id.ll_login_facebook);
        lastLoginFacebookText = (TextView) findViewById(R.id.tv_last_login_facebook);
        loginFacebookText = (TextView) findViewById(R.id.tv_login_facebook);

        findViewById(R.id.ll_set_app_market);
        EditText setAppMarketEdit = (EditText) findViewById(R.id.et_set_app_market);
        TextView setAppMarketText = (TextView) findViewById(R.id.tv_set_app_market);

        // The static code may still be empty at this point; handleCountryList rewrites the label
        // once the list arrives.
        telCodeText.setText(String.format("+%s", countryCode));
        phoneEdit.setUnderscoreCheckColor(phoneUnderline,R.color.color_527dff, R.color.line_color);
        emailEdit.setUnderscoreCheckColor(emailUnderline,R.color.color_527dff, R.color.line_color);
        passwordEdit.setUnderscoreCheckColor(pwdUnderline,R.color.color_527dff, R.color.line_color);
        // The prefill runs before the watchers are attached, so setting the text does not trigger
        // them.
        restoreInputFields();
        updateSubmitEnabled(phoneEdit.getText());

        // A focus change hides the phone error, so a message set by a handler stays until the user
        // returns to the field.
        phoneEdit.setFocusChangeListener(new DeleteIconEditText.FocusChangeListener() {
            @Override
            public void onFocusChanged(boolean isFocus) {
                phoneErrorText.setVisibility(View.GONE);
            }
        });
        phoneEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // After each edit the underline colour is refreshed, submit is enabled and any
            // "unregistered" notice is cleared. The email watcher below does the same.
            @Override
            public void afterTextChanged(Editable s) {
                phoneEdit.setUnderscoreCheckColor(phoneUnderline,R.color.color_527dff, R.color.line_color);
                updateSubmitEnabled(s);
                if (unregisteredText.getVisibility() == View.VISIBLE) {
                    unregisteredText.setText("");
                    unregisteredText.setVisibility(View.GONE);
                }
            }
        });
        // Besides hiding the error, each email focus change logs a sign-up or login event by tab.
        emailEdit.setFocusChangeListener(new DeleteIconEditText.FocusChangeListener() {
            @Override
            public void onFocusChanged(boolean isFocus) {
                emailErrorText.setVisibility(View.GONE);
                if (pageMode == PAGE_REGISTER) {
                    EventTracker.track(LoginActivity.this,"signup_email_email_click");
                } else {
                    EventTracker.track(LoginActivity.this,"login_email_email_click");
                }
            }
        });
        emailEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                emailEdit.setUnderscoreCheckColor(emailUnderline,R.color.color_527dff, R.color.line_color);
                updateSubmitEnabled(s);
                if (unregisteredText.getVisibility() == View.VISIBLE) {
                    unregisteredText.setText("");
                    unregisteredText.setVisibility(View.GONE);
                }
            }
        });
        // On the email register tab, focusing the password shows the rule text; the password error
        // is hidden on every focus change.
        passwordEdit.setDeleteFocusListener(new DeleteIconEditText.FocusChangeListener() {
            @Override
            public void onFocusChanged(boolean isFocus) {
                if (pageMode == PAGE_REGISTER && isEmailMode) {
                    passwordRuleText.setVisibility(View.VISIBLE);
                    EventTracker.track(LoginActivity.this,"signup_email_pw_click");
                } else if (pageMode == PAGE_LOGIN) {
                    if (isEmailMode) {
                        EventTracker.track(LoginActivity.this,"login_email_pw_click");
                    }
                }
                passwordErrorText.setVisibility(View.GONE);
            }
        });
        // Typing keeps the rule visible on the email register tab and hides any earlier password
        // error.
        passwordEdit.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                passwordEdit.setUnderscoreCheckColor(pwdUnderline,R.color.color_527dff, R.color.line_color);
                if (pageMode == PAGE_REGISTER) {
                    if (isEmailMode) {
                        passwordRuleText.setVisibility(View.VISIBLE);
                    }
                }
                passwordErrorText.setVisibility(View.GONE);
                updateSubmitEnabled(s);
            }
        });

        phoneEdit.setOnEditorActionListener((v, actionId, event) -> onPhoneEditorAction(v, actionId, event));
        emailEdit.setOnEditorActionListener((v, actionId, event) -> onEmailEditorAction(v, actionId, event));
        passwordEdit.getEditText().setOnEditorActionListener((v, actionId, event) -> onPasswordEditorAction(v, actionId, event));
        tabRegisterText.setOnClickListener(this);
        tabLoginText.setOnClickListener(this);
        forgetPwdText.setOnClickListener(this);
        previewText.setOnClickListener(this);

        // 提交注册/登录 按钮
        submitButton.setOnClickListener(new ViewClickListener() {
            // Submit dispatch: the register tab goes to submitRegister; the login tab with the
            // password visible goes to onLoginClicked; otherwise submitLogin checks the account.
            // thirdPartyLogin is cleared, and phone mode saves the country code that
            // handleCountryList reads on the next start.
            @Override
            public void onViewClick(View v) {
                thirdPartyLogin = false;
                if (isEmailMode) {
                    lastLoginType = LOGIN_TYPE_EMAIL;
                } else {
                    lastLoginType = LOGIN_TYPE_PHONE;
                    //登录的时候缓存国家码
                    SpUtils.putString(LoginActivity.this, "login_save_te_code", countryCode);
                }
                if (pageMode == PAGE_REGISTER) {
                        submitRegister();
                } else if (passwordLayout.getVisibility() == View.VISIBLE) {
                    EventTracker.track(LoginActivity.this,"log_in_app");
                    onLoginClicked();
                } else {
                    submitLogin();
                }
            }
        });
        // 去设置国家列表
        telCodeText.setOnClickListener(this);

        //跳转手机号登录
        loginMobileText.setOnClickListener(new ViewClickListener() {
            // Mobile switcher: it shows the phone layout without a password, loads TYPE_ONE or
            // TYPE_TWO countries by tab, and shows the email switcher when email login is enabled;
            // the login flag is checked on both tabs.
            @Override
            public void onViewClick(View view) {
                isEmailMode = false;
                updateSubmitEnabled(phoneEdit.getText());

                phoneLayout.setVisibility(View.VISIBLE);
                emailLayout.setVisibility(View.GONE);
                passwordLayout.setVisibility(View.GONE);
                passwordRuleText.setVisibility(View.GONE);

                if (pageMode != PAGE_LOGIN) {
                    if (null != countryBannerViewModel) {
                        countryBannerViewModel.fetchCountries(CountryInfo.TYPE_ONE);
                    }
                    EventTracker.track(LoginActivity.this,"signup_mobile_icon_click");
                } else {
                    if (null != countryBannerViewModel) {
                        countryBannerViewModel.fetchCountries(CountryInfo.TYPE_TWO);
                    }
                    EventTracker.track(LoginActivity.this,"login_mobile_icon_click");
                }
                if (emailLoginEnabled) {
                    emailLoginLayout.setVisibility(View.VISIBLE);
                }
                mobileLoginLayout.setVisibility(View.GONE);
            }
        });
        //跳转邮箱号登录
        loginEmailText.setOnClickListener(new ViewClickListener() {
            // Email switcher: on register the password and its rule show with the email field; on
            // login the password stays hidden until the account check. The banner is then fetched
            // with an empty code.
            @Override
            public void onViewClick(View view) {
                isEmailMode = true;
                if (pageMode != PAGE_LOGIN) {
                    updateSubmitEnabled(emailEdit.getText());
                    phoneLayout.setVisibility(View.GONE);
                    emailLayout.setVisibility(View.VISIBLE);
                    passwordLayout.setVisibility(View.VISIBLE);
                    passwordRuleText.setVisibility(View.VISIBLE);
                    if (null != countryBannerViewModel) {
                        countryBannerViewModel.fetchCountries(CountryInfo.TYPE_ONE);
                    }
                    EventTracker.track(LoginActivity.this,"signup_email_icon_click");
                } else {
                    updateSubmitEnabled(emailEdit.getText());
                    phoneLayout.setVisibility(View.GONE);
                    emailLayout.setVisibility(View.VISIBLE);
                    passwordLayout.setVisibility(View.GONE);
                    passwordRuleText.setVisibility(View.GONE);
                    EventTracker.track(LoginActivity.this,"login_email_icon_click");
                    if (null != countryBannerViewModel) {
                        countryBannerViewModel.fetchCountries(CountryInfo.TYPE_TWO);
                    }
                }
                emailLoginLayout.setVisibility(View.GONE);
                if (phoneLoginEnabled) {
                    mobileLoginLayout.setVisibility(View.VISIBLE);
                }
                countryBannerViewModel.fetchBanner("");
            }
        });
        loginGoogleText.setOnClickListener(this);
        loginAppleText.setOnClickListener(this);
        loginFacebookText.setOnClickListener(this);
        String privacyPolicyUrl = ApiUrlConfig.privacyPolicyUrl;
        String clientAgreementUrl =  ApiUrlConfig.clientAgreementUrl;
        String riskDisclosureUrl = ApiUrlConfig.riskDisclosureUrl;

        // Builds the rule text with links to the client agreement, privacy policy and risk
        // disclosure addresses in the accent colour.
        TextStyleUtil.setLinkText(ruleText,
                R.string.s1_4,
                R.color.color_527dff,
                "pdf_pdf_pdf",
                clientAgreementUrl,
                privacyPolicyUrl,
                riskDisclosureUrl);
        // Page events: the position modulo 4 picks one of four tracking events, and the position
        // modulo the dot count moves the selection. Example: page 40001 logs view_1_banner and
        // selects the second dot.
        bannerPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                switch (position % 4) {
                    case 0:
                        EventTracker.track(LoginActivity.this,"show_lunbo1_signup");
                        break;
                    case 1:
                        EventTracker.track(LoginActivity.this,"view_1_banner");
                        break;
                    case 2:
                        EventTracker.track(LoginActivity.this,"view_2_banner");
                        break;
                    case 3:
                        EventTracker.track(LoginActivity.this,"view_3_banner");
                        break;
                    default:
                        break;
                }
                if (dotViews != null && dotViews.size() != 0) {
                    try {
                        int newposi = position % dotViews.size();
                        if (newposi < dotViews.size()) {
                            if (currentDot != null) {
                                currentDot.setSelected(false);
                            }
                            currentDot = dotViews.get(newposi);
                            currentDot.setSelected(true);
                        }
                    } catch (Resources.NotFoundException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // Final tab application; the country fetch inside it is skipped because the country view
        // model does not exist yet.
        if (pageMode == PAGE_REGISTER) {
            switchToRegisterTab();
        } else {
            switchToLoginTab();
        }
    }

    //软键盘弹起 控制 键值
    private void onKeyboardChanged(int keyboardHeight) {

        // The keyboard state is queried directly. The scroll is posted to the scroll view so it
        // runs after the layout has reacted to the keyboard.
        boolean isKeyboardShown = KeyboardUtils2.isSoftInputShowing(this);
        // The target offset is the margin_30dp dimension in pixels, used as the scroll position
        // when the keyboard is up.
        int dp30 = getResources().getDimensionPixelOffset(R.dimen.margin_30dp);
        View focusedView = getWindow().getDecorView().findFocus();
        if (focusedView instanceof EditText){
            EditText focusedEditText = (EditText) focusedView;
            Logger.info(TAG,"当前得到焦点的 edittext ： " + focusedEditText.getHint());
        }
        scrollView.post(() -> scrollToKeyboard(isKeyboardShown,dp30));
    }

    /**
     * 滚动到输入框
     *
     * @param isKeyboardShown 软键盘是否弹起
     */
    private void scrollToKeyboard(boolean isKeyboardShown, int viewScrollY) {
        Logger.info(TAG,"当前得到焦点的 当前滚动距离 ： " + scrollView.getScrollY() );
        // Keyboard up: a smooth scroll to the 30 dp offset keeps the fields visible. Keyboard
        // down: an immediate jump back to the top.
        if (isKeyboardShown) {//软键盘弹起时 输入框上移
            scrollView.smoothScrollTo(0, viewScrollY);
        } else {//软键盘关闭时
            scrollView.scrollTo(0, 0);
        }
    }
}
