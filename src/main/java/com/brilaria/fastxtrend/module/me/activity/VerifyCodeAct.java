/*
 * Runs the screen where the user types a four-digit code in one of three flows: binding a mobile
 * number when isBind is set, a new-device login check when a userInfo extra is present (by SMS or
 * by email), or registration by SMS otherwise. onCreate reads the intent extras, initView sets up
 * the views and either resumes a countdown or starts a send, and bindViewModels subscribes to the
 * view models' LiveData. Each on…Response method then reacts to one server result. Sends go
 * through a captcha, a 300 ms delayed post, and one of the view models, whose replies come back
 * through those observers. The resend countdown lives in countdownSeconds and countdownHandler,
 * and SmsCodePreferenceUtils keeps the last send time so that reopening the screen within 60
 * seconds continues the countdown instead of sending again.
 */
package com.brilaria.fastxtrend.module.me.activity;

import android.annotation.SuppressLint;
import com.brilaria.fastxtrend.tools.InputViewUtils;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import com.appsflyer.AppsFlyerLib;
import com.jjshome.mobile.datastatistics.ClickTracker;
import com.brilaria.fastxtrend.app.MyApplication;
import com.brilaria.fastxtrend.base.BaseActivity;
import com.brilaria.fastxtrend.config.AppConfig;
import com.brilaria.fastxtrend.config.AppConfigHelper;
import com.brilaria.fastxtrend.config.ConfigManager;
import com.brilaria.fastxtrend.dao.UserDao;
import com.brilaria.fastxtrend.module.funds.activity.CashInNewActV3;
import com.brilaria.fastxtrend.module.funds.fragment.CashInGiftPackFragment;
import com.brilaria.fastxtrend.module.funds.fragment.GiftPackFragment;
import com.brilaria.fastxtrend.module.im.EChatOnlineHelper;
import com.brilaria.fastxtrend.module.me.entity.AppConfigInfo;
import com.brilaria.fastxtrend.module.me.entity.CountryInfo;
import com.brilaria.fastxtrend.module.me.entity.MessageResponse;
import com.brilaria.fastxtrend.module.me.entity.SendMessage;
import com.brilaria.fastxtrend.module.me.entity.UserInfo;
import com.brilaria.fastxtrend.module.me.entity.UserProfile;
import com.brilaria.fastxtrend.module.me.entity.UserTradeSettings;
import com.brilaria.fastxtrend.module.me.utils.KeyboardUtils2;
import com.brilaria.fastxtrend.module.me.utils.SmsCodePreferenceUtils;
import com.brilaria.fastxtrend.module.me.utils.MeUtils;
import com.brilaria.fastxtrend.module.me.vm.AccountViewModel;
import com.brilaria.fastxtrend.module.me.vm.LoginViewModel;
import com.brilaria.fastxtrend.module.me.vm.MeViewModel;
import com.brilaria.fastxtrend.module.optiontrade.activity.OptionTradeMainAct;
import com.brilaria.fastxtrend.module.optiontrade.event.ReloadEvent;
import com.brilaria.fastxtrend.net.http.HttpHelper;
import com.brilaria.fastxtrend.net.http.HttpResponse;
import com.brilaria.fastxtrend.net.http.JsonCallback;
import com.brilaria.fastxtrend.tools.ActivityUtils;
import com.brilaria.fastxtrend.tools.DialogToastUtils;
import com.brilaria.fastxtrend.tools.DrawableUtil;
import com.brilaria.fastxtrend.tools.EventTracker;
import com.brilaria.fastxtrend.tools.NumberUtils;
import com.brilaria.fastxtrend.tools.NumberUtils2;
import com.brilaria.fastxtrend.tools.StringUtils;
import com.brilaria.fastxtrend.tools.neteasecheck.CaptchaHelper;
import com.brilaria.fastxtrend.view.VerificationCodeView;
import com.brilaria.fastxtrend.view.dialog.DialogWrapper;
import com.brilaria.trade211.R;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import de.greenrobot.event.EventBus;

/**
 * 验证码
 *
 */

public class VerifyCodeAct extends BaseActivity implements View.OnClickListener {
    /**
     * The only message code countdownHandler acts on. Each such message is one one-second tick of
     * the resend countdown.
     */
    public static final int COUNTDOWN_MESSAGE_WHAT = 10;

    /**
     * Shows the destination the code went to: "+telCode phone" for SMS, or the email address in
     * email mode.
     */
    TextView phoneText;

    /**
     * Four-box code entry; the length is set to 4 in initView, and showCodeKeyboard relies on that
     * when it picks the last box.
     */
    VerificationCodeView codeView;

    Button submitButton;

    /**
     * Shows the remaining seconds while disabled. When enabled it shows one of two texts: the one
     * set by resetResendButton, which onClick checks to tell a first send from a resend.
     */
    TextView resendButton;
    /**
     * Hidden on every code change; shown with a message when the code is blank or the server
     * rejects it.
     */
    TextView errorInfoText;
    ImageView clearButton;
    NestedScrollView scrollView;
    TextView resetPwdTitle;

    /**
     * In bind mode it opens the add-email screen; in device-check mode it flips between SMS and
     * email delivery. Its visibility is decided in initView and onSwitchOptionResponse.
     */
    TextView switchButton;

    /**
     * telCode, phone and email are overwritten when the user switches delivery mode, so later
     * sends and lookups use the new target.
     */
    String telCode;
    String phone;
    String email;
    /**
     * Optional server text from the intent; when it is not empty it is shown in a dialog on entry.
     */
    String sendMessage;
    /**
     * Seconds left before resend is allowed. The handler decrements before it displays, so a fresh
     * value of 60 first shows "59s", and the button unlocks after about 59 ticks. The restore
     * paths set this to the remaining whole seconds instead.
     */
    int countdownSeconds = 60;
    /**
     * When true, codes are sent and checked by email, and records are looked up by email rather
     * than by phone.
     */
    boolean isEmailLogin;
    /**
     * Passed by startVerifyCodeWithCountry. When true, initView leaves the switch button alone and
     * onSwitchOptionResponse decides whether it shows; it also forces phone-keyed record lookups.
     */
    boolean isShowSwitch;
    /**
     * Mobile-binding flow: submit calls bindMobile, and success continues in
     * onAccountCheckResponse.
     */
    boolean isBind;
    /**
     * Only forwarded to CreatePwdAct after a successful bind.
     */
    CountryInfo country;
    /**
     * Non-null marks the device-verification login flow; nearly every tracking branch and the
     * choice of send and check calls test it.
     */
    UserInfo userInfo;

    /**
     * Sends SMS codes, checks codes and runs the device login check; its LiveData feed
     * onVerifyCodeResponse, onSubmitResponse and onLoginResponse.
     */
    AccountViewModel verifyViewModel;
    /**
     * Only used to send email codes; the result lands in onResendResponse.
     */
    LoginViewModel emailViewModel;
    /**
     * Binds the mobile number and loads basic account info, feeding onAccountCheckResponse and
     * onSwitchOptionResponse.
     */
    private MeViewModel accountViewModel;

    /**
     * Set by onSwitchOptionResponse from the fetchBasicInfo call in bindViewModels.
     * onAccountCheckResponse reads its mobileBind flag, and while it is still null that check
     * takes the CreatePwdAct path.
     */
    private UserProfile accountStatus;

    /**
     * Main-thread tick loop: each handled message either finishes the countdown or updates the
     * label and schedules the next tick one second later.
     */
    @SuppressLint("HandlerLeak")
    private Handler countdownHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Ticks that arrive after the activity is no longer alive are dropped, which also
            // stops the chain because nothing reschedules.
            if (!ActivityUtils.isAlive(VerifyCodeAct.this)) {
                return;
            }
            switch (msg.what) {
                case COUNTDOWN_MESSAGE_WHAT:
                    // Pre-decrement: with countdownSeconds at 1, this message brings it to 0 and
                    // finishes, so "1s" is the last label shown.
                    if (--countdownSeconds <= 0) {
                        onCountdownFinished();
                    } else {
                        resendButton.setEnabled(false);
                        String text = countdownSeconds + "s";
                        resendButton.setText(text);
                        resendButton.setTextColor(ContextCompat.getColor(VerifyCodeAct.this, R.color.white));
                        // Self-rescheduling keeps exactly one pending tick as long as every
                        // starter first removes queued COUNTDOWN_MESSAGE_WHAT messages.
                        countdownHandler.sendEmptyMessageDelayed(COUNTDOWN_MESSAGE_WHAT, 1000);
                    }
                    break;

                default:
                    break;
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The second argument of setContentLayoutRes is false; the title bar is then made
        // transparent and the back icon tinted white for the dark layout.
        setContentLayoutRes(R.layout.login_verify_code_act, false);
        setTitleBarColor(getResources().getColor(R.color.transparent));
        setGoBackIcon(DrawableUtil.tintDrawable(this, R.mipmap.ic_back_white, R.color.white));
        // Every extra is optional: startVerifyCodeWithCountry supplies country, isBind,
        // isShowSwitch and sendmsg but no email or userInfo, and the two email starters do the
        // reverse.
        telCode = getIntent().getStringExtra("telCode");
        country = (CountryInfo) getIntent().getSerializableExtra("countryObj");
        phone = getIntent().getStringExtra("phone");
        email = getIntent().getStringExtra("email");
        sendMessage = getIntent().getStringExtra("sendmsg");
        isBind = getIntent().getBooleanExtra("isBind", false);
        isEmailLogin = getIntent().getBooleanExtra("isEmailLogin", false);
        isShowSwitch = getIntent().getBooleanExtra("isShowSwitch", false);
        userInfo = (UserInfo) getIntent().getSerializableExtra("userInfo");
        // An extra event for the device-check flow, on top of the generic page-show event below.
        if (null != userInfo) {
            EventTracker.track(this, "device_verify_page_show");
        }
        // initView runs before bindViewModels, so the view models are still unset here; initView
        // reaches them only through the captcha callback and a delayed post.
        initView();
        bindViewModels();
        EventTracker.track(this, "verification_code_show");
    }

    @Override
    public void onDestroy() {
        // Removes the soft-input listener that initView registers on this window before the window
        // goes away.
        KeyboardUtils2.unregisterSoftInputChangedListener(getWindow());
        super.onDestroy();
    }

    private void bindViewModels() {
        // ViewModelProviders.of(this) ties all three view models to this activity's lifecycle, and
        // observe(this, …) stops delivery once the activity is destroyed.
        verifyViewModel = ViewModelProviders.of(this).get(AccountViewModel.class);
        emailViewModel = ViewModelProviders.of(this).get(LoginViewModel.class);
        accountViewModel = ViewModelProviders.of(this).get(MeViewModel.class);
        // getSmsResult feeds SMS send results; getCheckResult feeds code-check results from
        // submit.
        verifyViewModel.getSmsResult().observe(this, result -> onVerifyCodeResponse(result));
        verifyViewModel.getCheckResult().observe(this, result -> onSubmitResponse(result));
        // Device-login check result, requested after a successful code check in onSubmitResponse.
        verifyViewModel.getEquipmentCheckResult().observe(this, result -> onLoginResponse(result));
        emailViewModel.getEmailCodeResult().observe(this, result -> onResendResponse(result));
        // The bind result drives navigation after binding; the basic-info result caches
        // accountStatus and decides switch-button visibility.
        accountViewModel.getBindMobileLiveData().observe(this, result -> onAccountCheckResponse(result));
        accountViewModel.getBasicInfoLiveData().observe(this, result -> onSwitchOptionResponse(result));
        // Fires on every creation, so onSwitchOptionResponse always runs once, even outside the
        // bind flow.
        accountViewModel.fetchBasicInfo();
    }

    private void initView() {
        // The help icon on the right of the title bar opens the online help through onHelpClick.
        setRightIconDrawable(DrawableUtil.tintDrawable(this, R.mipmap.img_me2_help, R.color.white), view -> onHelpClick(view));
        phoneText = findViewById(R.id.tv_phone);
        codeView = findViewById(R.id.view_verification_code);
        submitButton = findViewById(R.id.btn_submit);
        resendButton = findViewById(R.id.tv_resend);
        errorInfoText = findViewById(R.id.tv_error_info);
        clearButton = findViewById(R.id.iv_clear);
        scrollView = findViewById(R.id.nsv_verify_code);
        resetPwdTitle = findViewById(R.id.tv_reset_pwd_title);
        switchButton = findViewById(R.id.tv_switch_email_or_phone);
        resendButton.setOnClickListener(this);
        submitButton.setOnClickListener(this);
        clearButton.setOnClickListener(this);
        // Default label. The device-check branch below may overwrite it with the email address.
        phoneText.setText(String.format("+%s %s", telCode, phone));
        switchButton.setOnClickListener(this);
        // Default switch text, later replaced in initView's device-check branch and in onClick
        // when the mode flips.
        switchButton.setText(getString(R.string.s8_17));

        codeView.setEditWidth(getResources().getDimensionPixelOffset(R.dimen.margin_74dp));
        // Four boxes, so a complete code has indices 0 to 3.
        codeView.setCodeLength(4);
        // Every edit clears the error state; a complete code only hides the keyboard and the user
        // still has to press submit.
        codeView.setTextChangedListener(view -> onCodeChanged(view));
        codeView.setOnClickListener(view -> onCodeClick(view));
        // The bind branch never sends from here. It only resumes a recent countdown or starts a
        // fresh one.
        if (isBind) {
            submitButton.setText(getString(R.string.s1_16));
            EventTracker.track(this, "t_phone_code_page");
            EventTracker.track(this, "mobile_code_page_service");
            // Looks up the last SMS record for this exact telCode and phone pair.
            SendMessage record = SmsCodePreferenceUtils.INSTANCE.findByTelAndPhone(this, telCode, phone);
            if (record != null) {
                long currentTime = System.currentTimeMillis();
                long lastSendTime = record.getSendTime();
                long timeDiff = currentTime - lastSendTime;
                if (timeDiff < 60000) { // 60秒
                    // Example: sent 15,500 ms ago gives (60000 - 15500) / 1000 = 44 by long
                    // division, passed through the parse and round helpers and cast to 44. The
                    // immediate tick then shows "43s".
                    countdownSeconds = (int) NumberUtils.round(NumberUtils2.parseDouble(String.valueOf((60000 - timeDiff) / 1000), 0), 2);
                    // Clearing queued ticks first prevents two parallel chains, which would make
                    // the countdown run twice as fast.
                    if (countdownHandler.hasMessages(COUNTDOWN_MESSAGE_WHAT)) {
                        countdownHandler.removeMessages(COUNTDOWN_MESSAGE_WHAT);
                    }
                    countdownHandler.sendEmptyMessage(COUNTDOWN_MESSAGE_WHAT);
                } else {
                    // No record younger than 60 s: show the sent-to toast with the displayed
                    // number and start a full 60-second countdown.
                    showToast(getResources().getString(R.string.s1_27, phoneText.getText().toString().trim()));
                    startCountdown();
                }
            } else {
                showToast(getResources().getString(R.string.s1_27, phoneText.getText().toString().trim()));
                startCountdown();
            }
        } else {
            // Device-check flow: a larger plain title and the email or phone label, then
            // sendCodeIfNeeded either resumes the countdown or sends through the captcha.
            if (userInfo != null) {
                resetPwdTitle.setText(getString(R.string.s1_84));
                submitButton.setText(getString(R.string.s1_16));
                resetPwdTitle.setTypeface(Typeface.DEFAULT);
                resetPwdTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                if (isEmailLogin) {
                    phoneText.setText(email);
                    EventTracker.track(this, "device_verify_page_show_e");
                } else {
                    phoneText.setText(String.format("+%s %s", telCode, phone));
                }
                sendCodeIfNeeded();
            } else {
                // Registration flow: same resume-or-restart logic as the bind branch, also without
                // sending a request.
                SendMessage record = SmsCodePreferenceUtils.INSTANCE.findByTelAndPhone(this, telCode, phone);
                if (record != null) {
                    long currentTime = System.currentTimeMillis();
                    long lastSendTime = record.getSendTime();
                    long timeDiff = currentTime - lastSendTime;
                    if (timeDiff < 60000) { // 60秒
                        countdownSeconds = (int) NumberUtils.round(NumberUtils2.parseDouble(String.valueOf((60000 - timeDiff) / 1000), 0), 2);
                        if (countdownHandler.hasMessages(COUNTDOWN_MESSAGE_WHAT)) {
                            countdownHandler.removeMessages(COUNTDOWN_MESSAGE_WHAT);
                        }
                        countdownHandler.sendEmptyMessage(COUNTDOWN_MESSAGE_WHAT);
                    } else {
                        showToast(getResources().getString(R.string.s1_27, phoneText.getText().toString().trim()));
                        startCountdown();
                    }
                } else {
                    showToast(getResources().getString(R.string.s1_27, phoneText.getText().toString().trim()));
                    startCountdown();
                }
            }
        }
        // StringUtils.isNotEmpty guards against a missing extra, so the dialog appears only when
        // text was passed in.
        if (StringUtils.isNotEmpty(sendMessage)) {
            showMessageDialog(sendMessage);
        }
        // Start with no error and no clear button; onCodeChanged and the failure handlers manage
        // them after this.
        errorInfoText.setVisibility(View.GONE);
        clearButton.setVisibility(View.GONE);
        // Registered here and unregistered in onDestroy; each keyboard height change re-evaluates
        // the scroll position.
        KeyboardUtils2.registerSoftInputChangedListener(getWindow(), height -> onKeyboardHeightChanged(height));
        // Only the plain device-check flow decides switch visibility here. The target can be
        // switched only when the account has a bound mobile and both email and mobile number are
        // present. The label offers the other channel from the one in use.
        if (!isShowSwitch && !isBind) {
            if (userInfo != null && userInfo.getMobileBind() == 1 && !StringUtils.isEmpty(userInfo.getEmail())
                    && !StringUtils.isEmpty(userInfo.getMobileNum())) {
                switchButton.setVisibility(View.VISIBLE);
                if (isEmailLogin) {
                    switchButton.setText(getString(R.string.s1_113));
                    EventTracker.track(this, "device_verify_page_m_show");
                } else {
                    switchButton.setText(getString(R.string.s1_112));
                    EventTracker.track(this, "device_verify_page_e_show");
                }
            } else {
                switchButton.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Any edit resets the boxes to the normal background and white text and hides the error,
     * undoing the error styling from a failed submit.
     */
    private void onCodeChanged(VerificationCodeView view) {
        errorInfoText.setVisibility(View.GONE);
        clearButton.setVisibility(View.GONE);
        codeView.setEditBackground(R.drawable.login_sms_code_edit);
        codeView.setEditTextColor(getResources().getColor(R.color.white));
        // When all four digits are entered, the keyboard is hidden and confirm-shown events fire;
        // submission still waits for the button.
        if (view.isInputComplete()) {
            EventTracker.track(this, "t_phone_code_page_button");
            EventTracker.track(this, "mobile_code_page_button");
            InputViewUtils.hideKeyboard(codeView);
            if (userInfo != null) {
                if (isEmailLogin) {
                    EventTracker.track(this, "device_verify_confirm_show_e");
                } else {
                    EventTracker.track(this, "device_verify_confirm_show");
                }
            }
        }
    }

    /**
     * Tracking only; focus and input are left to VerificationCodeView.
     */
    private void onCodeClick(View view) {
        ClickTracker.trackClick(view);
        if (userInfo != null) {
            if (isEmailLogin) {
                EventTracker.track(this, "device_verify_enter_click_e");
            } else {
                EventTracker.track(this, "device_verify_enter_click");
            }
        }
    }

    /**
     * Ignores the reported height and asks whether the soft keyboard is showing. The scroll offset
     * is 30dp converted to pixels.
     */
    private void onKeyboardHeightChanged(int height) {
        boolean visible = KeyboardUtils2.isSoftInputShowing(this);
        int offset = getResources().getDimensionPixelOffset(R.dimen.margin_30dp);
        // Posting defers the scroll until after the scroll view has handled the layout change
        // caused by the keyboard.
        scrollView.post(() -> scrollForKeyboard(visible, offset));
    }

    /**
     * Keyboard shown: smoothly move the content up by the offset. Keyboard hidden: jump straight
     * back to the top.
     */
    private void scrollForKeyboard(boolean show, int offset) {
        if (show) {
            scrollView.smoothScrollTo(0, offset);
        } else {
            scrollView.scrollTo(0, 0);
        }
    }

    /**
     * Restarts from 60; the first tick is sent immediately and shows "59s".
     */
    void startCountdown() {
        countdownSeconds = 60;
        if (countdownHandler.hasMessages(COUNTDOWN_MESSAGE_WHAT)) {
            countdownHandler.removeMessages(COUNTDOWN_MESSAGE_WHAT);
        }
        countdownHandler.sendEmptyMessage(COUNTDOWN_MESSAGE_WHAT);
    }

    /**
     * Re-enables the button with the resend text and drops any pending tick. It is used both when
     * the countdown ends and when a send fails.
     */
    void onCountdownFinished() {
        if (userInfo != null) {
            EventTracker.track(this, "device_verify_resend_show");
        }
        resendButton.setEnabled(true);
        resendButton.setText(R.string.s1_10);
        resendButton.setTextColor(ContextCompat.getColor(this, R.color.loging_v3_color));
        countdownSeconds = 60;
        countdownHandler.removeMessages(COUNTDOWN_MESSAGE_WHAT);
    }

    /**
     * Dispatches by view id: resend, submit, clear, and switch target. ClickTracker records every
     * click first.
     */
    @Override
    public void onClick(View v) {
        ClickTracker.trackClick(v);
        int id = v.getId();
        if (id == R.id.tv_resend) {
            if (userInfo != null) {
                // The resend label's text is how a first send is told from a resend:
                // resetResendButton sets this exact string, and onCountdownFinished sets a
                // different one.
                if (resendButton.getText().equals(getResources().getString(R.string.s1_23))) {
                    if (isEmailLogin) {
                        EventTracker.track(this, "device_verify_send_click_e");
                    } else {
                        EventTracker.track(this, "device_verify_send_click");
                    }
                } else {
                    if (isEmailLogin) {
                        EventTracker.track(this, "device_verify_resend_click_e");
                    } else {
                        EventTracker.track(this, "device_verify_resend_click");

                    }
                }
            }
            // Resumes the countdown if a record is under 60 s old, otherwise goes through the
            // captcha and sends.
            sendCodeIfNeeded();
        } else if (id == R.id.btn_submit) {
            String code = codeView.getCode();
            // A blank code is rejected locally with the error background and message; no request
            // is made.
            if (StringUtils.isBlank(code)) {
                codeView.setEditBackground(R.drawable.login_sms_code_err_edit);
                errorInfoText.setText(getResources().getString(R.string.s1_21));
                errorInfoText.setVisibility(View.VISIBLE);
            } else {
                // The loading dialog is dismissed by whichever response observer handles the
                // result.
                showDefaultLoading();
                // Binding submits through MeViewModel and is answered in onAccountCheckResponse.
                // The other flows check the code through verifyViewModel and are answered in
                // onSubmitResponse.
                if (isBind) {
                    accountViewModel.bindMobile(code, telCode, phone);
                    EventTracker.track(this, "t_phone_code_page_button_click");
                    EventTracker.track(this, "mobile_code_page_button_click");
                } else {
                    if (userInfo != null) {
                        if (isEmailLogin) {
                            EventTracker.track(this, "device_verify_confirm_click_e");
                        } else {
                            EventTracker.track(this, "device_verify_confirm_click");
                        }
                    } else {
                        EventTracker.track(this, "confirm_verification_code");
                    }
                    if (isEmailLogin) {
                        // Email codes are checked by email address; the third argument passed here
                        // is 0.
                        verifyViewModel.checkEmailCode(email, code, 0);
                    } else {
                        verifyViewModel.verifyRegisterSmsNoInvite(telCode, phone, code);
                    }
                }
            }
        } else if (id == R.id.iv_clear) {
            codeView.clearCode();
        } else if (id == R.id.tv_switch_email_or_phone) {
            // Bind mode: the entered number is parked in BindMobileAct's static fields, then the
            // add-email screen opens for the current user's email. Nothing happens if no user is
            // stored.
            if (isBind) {
                UserInfo user = UserDao.getInstance().getCurrentUser();
                if (user != null) {
                    BindMobileAct.pendingMobileInput = phone;
                    BindMobileAct.telCode = telCode;
                    AddEmailVerticalAct.startWithSwitch(this, user.getEmail(), true);
                    EventTracker.track(this, "mobile_code_email_click");
                }
            } else if (userInfo != null && userInfo.getMobileBind() == 1 && !StringUtils.isEmpty(userInfo.getEmail())
                    && !StringUtils.isEmpty(userInfo.getMobileNum())) {
                // Flips the channel and reloads the target from userInfo, so later sends, checks
                // and record lookups use the new email or phone.
                isEmailLogin = !isEmailLogin;
                if (isEmailLogin) {
                    email = userInfo.getEmail();
                    phoneText.setText(email);
                    EventTracker.track(this, "device_verify_page_show_e");
                    EventTracker.track(this, "device_verify_page_m_show");
                    EventTracker.track(this, "device_verify_page_m_click");
                    switchButton.setText(getString(R.string.s1_113));
                } else {
                    phone = userInfo.getMobileNum();
                    telCode = userInfo.getTelCode();
                    phoneText.setText(String.format("+%s %s", telCode, phone));
                    switchButton.setText(getString(R.string.s1_112));
                    EventTracker.track(this, "device_verify_page_e_click");
                    EventTracker.track(this, "device_verify_page_e_show");
                }
                // Syncs the resend button to the new target's record without sending anything.
                refreshResendState();
            }
        }
    }

    @Override
    protected void onGoBackClick() {
        if (userInfo != null) {
            if (isEmailLogin) {
                EventTracker.track(this, "device_verify_back_e");
            } else {
                EventTracker.track(this, "device_verify_back");
            }
        }
        super.onGoBackClick();
    }

    /**
     * Logs flow-specific events, then always opens the online help page.
     */
    private void onHelpClick(View view) {
        ClickTracker.trackClick(view);
        if (userInfo != null) {
            if (isEmailLogin) {
                EventTracker.track(this, "device_verify_service_e");
            } else {
                EventTracker.track(this, "device_verify_service");
            }
        } else {
            if (isBind) {
                EventTracker.track(this, "t_phone_code_page_service");
                EventTracker.track(this, "mobile_code_page_show");
            }
        }
        EChatOnlineHelper.getInstance().openWebHelp(this);
    }

    /**
     * Result of an email code send. On success a record keyed by this email is stored, which lets
     * findByEmail resume the countdown later; on failure the resend button is unlocked again.
     */
    private void onResendResponse(HttpResponse response) {
        dismissLoading();
        if (response.isSuccess()) {
            showToast(getResources().getString(R.string.s1_27, phoneText.getText().toString().trim()));
            EventTracker.track(this, "device_verify_code_toast_e");
            startCountdown();
            SmsCodePreferenceUtils.INSTANCE.saveSendSmsInfo(this, new SendMessage(System.currentTimeMillis(), "", "", email,
                    null));
        } else {
            onCountdownFinished();
            showToast(response.getErrorInfo());
        }
    }

    /**
     * Result of a code check. Device-check flows continue to the device-login check; registration
     * goes to CreatePwdAct with the code that was just checked.
     */
    private void onSubmitResponse(HttpResponse response) {
        dismissLoading();
        if (response.isSuccess()) {
            if (userInfo != null) {
                if (isEmailLogin) {
                    // Email mode passes empty telCode and phone; the SMS branch passes an empty
                    // email.
                    verifyViewModel.checkEquipmentLogin("", "", email);
                } else {
                    verifyViewModel.checkEquipmentLogin(telCode, phone, "");
                }
            } else {
                // Reads the code from the boxes again, which still hold the digits that were
                // submitted.
                CreatePwdAct.startWithSmsCode(this, telCode, phone, codeView.getCode());

            }
        } else {
            if (userInfo != null) {
                if (isEmailLogin) {
                    EventTracker.track(this, "device_verify_enter_error_e");
                } else {
                    EventTracker.track(this, "device_verify_enter_error");
                }
            }
            // Rejected code: red box background and the server's error text; the next edit clears
            // both through onCodeChanged.
            codeView.setEditBackground(R.drawable.login_sms_code_err_edit);
            errorInfoText.setText(response.getErrorInfo());
            errorInfoText.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Bind result. Success closes this screen and either closes BindMobileAct, when accountStatus
     * says a mobile is already bound, or moves on to CreatePwdAct.
     */
    private void onAccountCheckResponse(HttpResponse response) {
        dismissLoading();
        if (response.isSuccess() && response.getData() != null) {
            // The payload is read as UserTradeSettings; only its optimal-user flag is used,
            // further below.
            UserTradeSettings data = (UserTradeSettings) response.getData();
            // accountStatus comes from the fetchBasicInfo response; if that has not arrived yet,
            // this falls through to the CreatePwdAct path.
            if (accountStatus != null && accountStatus.getMobileBind() == 1) {
                showToast(getString(R.string.s3_69));
                finishActivities(BindMobileAct.class.getName());
            } else {
                CreatePwdAct.startFromBindWithCountry(this, telCode, phone, isBind, country);
                submitButton.setEnabled(true);
            }
            // Runs before the cleanup below; finish only schedules teardown, so the code after it
            // still executes.
            finish();
            UserInfo info = UserDao.getInstance().getCurrentUser();
            // 用户类型变化时移除礼包页面
            if (info != null && data.getIsOptimalUser() != info.getIsOptimalUser()) {
                // A change of user type is handled in one of two places: an open CashInNewActV3 is
                // checked first, and only if none is found is the option trade screen's leverage
                // tab used.
                Activity activity = BaseActivity.findActivity(CashInNewActV3.class.getName());
                OptionTradeMainAct act = BaseActivity.getOptionTradeMainAct();

                if (activity != null) {
                    // Casting and fragment-lookup exceptions are swallowed, so the cleanup fails
                    // silently rather than crashing the bind result.
                    try {
                        Fragment fg = ((CashInNewActV3) activity).getSupportFragmentManager().findFragmentById(R.id.fl_root);
                        // The unpaid gift-pack fragment is removed only when the root container
                        // currently holds a GiftPackFragment; commitAllowingStateLoss permits this
                        // even if that activity has saved its state.
                        if (fg instanceof GiftPackFragment) {
                            Fragment fragment = ((CashInNewActV3) activity).getSupportFragmentManager().findFragmentById(R.id.framelayout_unpaid);
                            if (fragment instanceof CashInGiftPackFragment) {
                                ((CashInNewActV3) activity).getSupportFragmentManager().beginTransaction().remove(fragment).commitAllowingStateLoss();
                            }
                        }
                    } catch (Exception e) {
                    }
                } else if (act != null && act.leverageTab.isChecked()) {
                    // Same removal on the trade screen, followed by showLeverageTradePage whether
                    // or not a fragment was removed.
                    if (act.getSupportFragmentManager().findFragmentById(R.id.line_child_content) instanceof GiftPackFragment) {
                        Fragment fragment = act.getSupportFragmentManager().findFragmentById(R.id.fl_leverage_right_content_3);
                        if (fragment instanceof CashInGiftPackFragment) {
                            act.getSupportFragmentManager().beginTransaction().remove(fragment).commitAllowingStateLoss();
                        }
                    }
                    act.showLeverageTradePage();
                }
            }
        } else {
            EventTracker.track(this, "mobile_code_page_erro");
            codeView.setEditBackground(R.drawable.login_sms_code_err_edit);
            errorInfoText.setText(response.getErrorInfo());
            errorInfoText.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Basic-info result. It always caches accountStatus on success, but changes switch visibility
     * only when isShowSwitch is set.
     */
    private void onSwitchOptionResponse(HttpResponse response) {
        dismissLoading();
        if (response.isSuccess() && response.getData() != null) {
            accountStatus = (UserProfile) response.getData();
            if (isShowSwitch) {
                UserInfo info = UserDao.getInstance().getCurrentUser();
                // The switch is shown only when the stored user has no mobile number and either
                // has no email, or has an email with emailActive and mobileBind both 0. In those
                // cases every email-verify and add-email screen in the back stack is closed.
                if (StringUtils.isEmpty(info.getMobileNum())) {
                    if (StringUtils.isEmpty(info.getEmail())) {
                        EventTracker.track(this, "mobile_code_email_show");
                        switchButton.setVisibility(View.VISIBLE);
                        finishActivities(EmailVerifyCodeAct.class.getName());
                        finishActivities(EmailVerifyCodeLandscapeAct.class.getName());
                        finishActivities(EmailVerifyCodeVerticalAct.class.getName());
                        finishActivities(AddEmailVerticalAct.class.getName());
                        finishActivities(AddEmailLandscapeAct.class.getName());
                        finishActivities(AddEmailAct.class.getName());
                    } else if (!StringUtils.isEmpty(info.getEmail()) && accountStatus.getEmailActive() == 0
                            && accountStatus.getMobileBind() == 0) {
                        EventTracker.track(this, "mobile_code_email_show");
                        switchButton.setVisibility(View.VISIBLE);
                        finishActivities(EmailVerifyCodeAct.class.getName());
                        finishActivities(EmailVerifyCodeLandscapeAct.class.getName());
                        finishActivities(EmailVerifyCodeVerticalAct.class.getName());
                        finishActivities(AddEmailVerticalAct.class.getName());
                        finishActivities(AddEmailLandscapeAct.class.getName());
                        finishActivities(AddEmailAct.class.getName());

                    } else {
                        // There is an email, but the account's flags rule out switching, so the
                        // switch is hidden.
                        switchButton.setVisibility(View.GONE);
                    }
                } else {
                    switchButton.setVisibility(View.GONE);
                }
            }
        } else {
            // Failure only shows a toast; accountStatus keeps its earlier value, which may be
            // null.
            showToast(response.getErrorInfo());
        }
    }

    /**
     * Device-login check result. Failure shows a toast and stays on this screen; success saves the
     * session and replaces the whole task with the trade screen.
     */
    private void onLoginResponse(HttpResponse result) {
        dismissLoading();
        if (!result.isSuccess()) {
            showToast(result.getErrorInfo());
            return;
        }
        if (null != userInfo) {
            // Saves the user who was verified and remembers the email or the user name for the
            // next login, depending on the channel used.
            MeUtils.Companion.saveUserInfo(userInfo);
            if (isEmailLogin) {
                AppConfig.getInstance(MyApplication.getContext()).setLastLoginEmail(userInfo.getEmail());
            } else {
                AppConfig.getInstance(MyApplication.getContext()).setLastLoginUserName(userInfo.getUserName());
            }
            // The request is sent with a single parameter, the install identifier from the
            // AppsFlyer SDK.
            Map<String, String> map = new HashMap<>();
            map.put("appsflyerId", AppsFlyerLib.getInstance().getAppsFlyerUID(MyApplication.getContext()));
            // Fire-and-forget: the callback may run after this activity has finished. It fills the
            // static login-type fields on LoginActivity, copies the config flags onto the stored
            // user, and posts ReloadEvent so open screens reload.
            HttpHelper.enqueueWithParams("/news/api/startup/common", map, new JsonCallback<AppConfigInfo>() {
                @Override
                public void onResult(HttpResponse<AppConfigInfo> response) {
                    if (response.isSuccess() && null != response.getData()) {
                        ConfigManager.getInstance().setAppConfigInfo(response.getData());
                        LoginActivity.loginType = response.getData().getLoginType();
                        LoginActivity.registerType = response.getData().getRegisterType();
                        LoginActivity.verifyType = response.getData().getVerifyType();
                        LoginActivity.plShowType = response.getData().getPlShowType();
                        LoginActivity.stopPlType = response.getData().getStopPLType();
                        LoginActivity.createType = response.getData().getCreateType();
                        UserInfo user = UserDao.getInstance().getCurrentUser();
                        if (null != user) {
                            user.setAllTestType(response.getData().getAllTestType());
                            user.setPlShowType(response.getData().getPlShowType());
                            user.setCreateType(response.getData().getCreateType());
                            user.setStopPLType(response.getData().getStopPLType());
                            UserDao.getInstance().saveUser(user);
                        }
                        EventBus.getDefault().post(new ReloadEvent());
                    }
                }
            });
        }
        // Closes every open activity first, then starts the trade screen and finishes this one
        // with a fade transition.
        finishAll();

        OptionTradeMainAct.launchWithPush(this, true, null);
        finish();
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        // Requests the app config again now that a user is logged in.
        AppConfigHelper.requestConfig(this);
    }

    void sendCodeIfNeeded() {
        // 60秒内已发送过则继续倒计时,否则重新发送
        SendMessage sendMessage;
        // Bind or isShowSwitch always use the phone key; otherwise email mode uses the email key.
        // These must match the keys that the send paths save under.
        if (isBind || isShowSwitch) {
            sendMessage = SmsCodePreferenceUtils.INSTANCE.findByTelAndPhone(this, telCode, phone);
        } else if (isEmailLogin) {
            sendMessage = SmsCodePreferenceUtils.INSTANCE.findByEmail(this, email);
        } else {
            sendMessage = SmsCodePreferenceUtils.INSTANCE.findByTelAndPhone(this, telCode, phone);
        }
        if (sendMessage != null) {
            long currentTime = System.currentTimeMillis();
            long lastSendTime = sendMessage.getSendTime();
            long timeDiff = currentTime - lastSendTime;
            // Same remaining-seconds arithmetic as in initView, e.g. 59,200 ms since the send
            // gives 0 whole seconds, so the first tick finishes the countdown immediately.
            if (timeDiff < 60000) { // 60秒
                countdownSeconds = (int) NumberUtils.round(NumberUtils2.parseDouble(String.valueOf((60000 - timeDiff) / 1000), 0), 2);
                if (countdownHandler.hasMessages(COUNTDOWN_MESSAGE_WHAT)) {
                    countdownHandler.removeMessages(COUNTDOWN_MESSAGE_WHAT);
                }
                countdownHandler.sendEmptyMessage(COUNTDOWN_MESSAGE_WHAT);
            } else {
                // A record older than 60 s leads to a new send. The last argument is true only for
                // an email login outside bind mode, i.e. !isBind && isEmailLogin.
                CaptchaHelper.verify(this, (validate, challenge) -> requestSmsCodeAgainDelayed(validate, challenge), isBind || !isEmailLogin ? false : true);
            }
        } else {
            CaptchaHelper.verify(this, (validate, challenge) -> requestSmsCodeDelayed(validate, challenge), isBind || !isEmailLogin ? false :
                    true);
        }
    }

    /**
     * Picks the send call for the flow. Phone sends save their record right away whatever the
     * outcome; email sends save theirs only on success, in onResendResponse.
     */
    private void requestSmsCode(String validate, String challenge) {
        showLoading(null);
        if (isBind) {
            // Binding uses sendSmsCode with an explicit endpoint path and 0 as the third argument.
            verifyViewModel.sendSmsCode(telCode, phone, 0, validate, challenge, "/user/info/send/regist/sms/v3");
            SmsCodePreferenceUtils.INSTANCE.saveSendSmsInfo(this, new SendMessage(System.currentTimeMillis(), telCode, phone,
                    "", null));
        } else if (userInfo != null) {
            if (isEmailLogin) {
                emailViewModel.sendEmailCode(email, validate, challenge);
            } else {
                verifyViewModel.sendEquipmentSms(telCode, phone, validate, challenge);
                SmsCodePreferenceUtils.INSTANCE.saveSendSmsInfo(this, new SendMessage(System.currentTimeMillis(), telCode, phone,
                        "", null));
            }
        } else {
            SmsCodePreferenceUtils.INSTANCE.saveSendSmsInfo(this, new SendMessage(System.currentTimeMillis(), telCode, phone,
                    "", null));
            // In the registration flow the record is saved before the request is made rather than
            // after.
            verifyViewModel.sendRegisterSms(telCode, phone, validate, challenge);
        }
    }

    /**
     * Same three branches and calls as requestSmsCode; this is the callback used when an old
     * record exists rather than none.
     */
    private void requestSmsCodeAgain(String validate, String challenge) {
        showLoading(null);
        if (isBind) {
            verifyViewModel.sendSmsCode(telCode, phone, 0, validate, challenge, "/user/info/send/regist/sms/v3");
            SmsCodePreferenceUtils.INSTANCE.saveSendSmsInfo(this, new SendMessage(System.currentTimeMillis(), telCode, phone,
                    "", null));
        } else if (userInfo != null) {
            if (isEmailLogin) {
                emailViewModel.sendEmailCode(email, validate, challenge);
            } else {
                verifyViewModel.sendEquipmentSms(telCode, phone, validate, challenge);
                SmsCodePreferenceUtils.INSTANCE.saveSendSmsInfo(this, new SendMessage(System.currentTimeMillis(), telCode, phone,
                        "", null));
            }
        } else {
            SmsCodePreferenceUtils.INSTANCE.saveSendSmsInfo(this, new SendMessage(System.currentTimeMillis(), telCode, phone,
                    "", null));
            verifyViewModel.sendRegisterSms(telCode, phone, validate, challenge);
        }
    }

    /**
     * Result of SMS sends on getSmsResult. Success restarts the 60-second countdown and shows any
     * server message in the dialog; failure unlocks resend and shows the error.
     */
    private void onVerifyCodeResponse(HttpResponse<MessageResponse> response) {
        dismissLoading();
        if (response.isSuccess()) {
            startCountdown();
            if (response.getData() != null) {
                showMessageDialog(response.getData().getMsg());
            }
        } else {
            onCountdownFinished();
            showToast(response.getErrorInfo());
        }
    }

    /**
     * Unlocks resend with the first-send label, which onClick compares against to tell send from
     * resend. Used when no record exists for the current target.
     */
    void resetResendButton() {
        if (userInfo != null) {
            if (isEmailLogin) {
                EventTracker.track(this, "device_verify_send_show_e");
            } else {
                EventTracker.track(this, "device_verify_send_show");
            }
        }
        resendButton.setEnabled(true);
        resendButton.setText(R.string.s1_23);
        resendButton.setTextColor(ContextCompat.getColor(this, R.color.loging_v3_color));
        countdownSeconds = 60;
        countdownHandler.removeMessages(COUNTDOWN_MESSAGE_WHAT);
    }

    /**
     * Like sendCodeIfNeeded but never sends: a record under 60 s old resumes its countdown, an
     * older one gives the resend state, and no record gives the first-send state.
     */
    void refreshResendState() {
        // 60秒内已发送过则继续倒计时
        SendMessage sendMessage;
        if (isBind || isShowSwitch) {
            sendMessage = SmsCodePreferenceUtils.INSTANCE.findByTelAndPhone(this, telCode, phone);
        } else if (isEmailLogin) {
            sendMessage = SmsCodePreferenceUtils.INSTANCE.findByEmail(this, email);
        } else {
            sendMessage = SmsCodePreferenceUtils.INSTANCE.findByTelAndPhone(this, telCode, phone);
        }
        if (sendMessage != null) {
            long currentTime = System.currentTimeMillis();
            long lastSendTime = sendMessage.getSendTime();
            long timeDiff = currentTime - lastSendTime;
            if (timeDiff < 60000) { // 60秒
                countdownSeconds = (int) NumberUtils.round(NumberUtils2.parseDouble(String.valueOf((60000 - timeDiff) / 1000), 0), 2);
                if (countdownHandler.hasMessages(COUNTDOWN_MESSAGE_WHAT)) {
                    countdownHandler.removeMessages(COUNTDOWN_MESSAGE_WHAT);
                }
                countdownHandler.sendEmptyMessage(COUNTDOWN_MESSAGE_WHAT);
            } else {
                onCountdownFinished();
            }
        } else {
            resetResendButton();
        }
    }

    /**
     * Both delayed variants wait 300 ms after the captcha callback before running the request on a
     * new Handler.
     */
    private void requestSmsCodeDelayed(String validate, String challenge) {
        new Handler().postDelayed(() -> requestSmsCode(validate, challenge), 300);

    }

    private void requestSmsCodeAgainDelayed(String validate, String challenge) {
        new Handler().postDelayed(() -> requestSmsCodeAgain(validate, challenge), 300);
    }

    /**
     * Shows a self-dismissing message dialog: 4000 ms duration, cancelable, then width set by
     * DialogToastUtils.
     */
    public void showMessageDialog(String message) {
        Dialog alertDialog = new DialogWrapper.Builder(this, R.style.dialog_Translucent_NoTitle)
                .setBackground(R.drawable.grey70_round_8dp)
                .setPadding(18, 24)
                .setMargin(26, 26)
                .setMessage(message, 14, ContextCompat.getColor(this, R.color.white))
                .setDuration(4000L)
                .setCancelable(true)
                .create();

        DialogToastUtils.setDialogWidthStandard(alertDialog.getWindow());

        // Each dismissal, whether timed out or cancelled, refocuses the code boxes and raises the
        // keyboard.
        alertDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                showCodeKeyboard();
            }
        });
        alertDialog.show();
        if (userInfo != null) {
            EventTracker.track(this, "device_verify_code_toast");
        }
    }

    /**
     * Focuses the first empty box: index 0 when empty, the code length when partly filled (e.g. 2
     * digits gives index 2), or the last box, index 3, when complete.
     */
    private void showCodeKeyboard() {
        try {
            int focusPosition = 0;
            if (!TextUtils.isEmpty(codeView.getCode())) {
                if (codeView.isInputComplete()) {
                    focusPosition = 3;
                } else {
                    focusPosition = codeView.getCode().length();
                }
            }

            EditText editText = codeView.getEditText(focusPosition);
            if (editText != null) {
                editText.setFocusable(true);
                editText.setFocusableInTouchMode(true);
                editText.requestFocus();
                // The keyboard is requested 300 ms after focus on a Timer thread, and the timer
                // cancels itself after its single run. Exceptions are printed and ignored.
                Timer timer = new Timer();
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        InputMethodManager inputManager = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                        inputManager.showSoftInput(editText, 0);
                        timer.cancel();
                    }
                }, 300);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Starter for the bind and registration flows: phone, country and flags, with no email and no
     * userInfo, so this screen treats it as a non-device flow.
     */
    public static void startVerifyCodeWithCountry(Context context, String telCode, String phone, String sendmsg, CountryInfo country,
                                                  boolean isBind, boolean isShowSwitch) {
        context.startActivity(new Intent(context, VerifyCodeAct.class)
                .putExtra("telCode", telCode)
                .putExtra("phone", phone)
                .putExtra("isBind", isBind)
                .putExtra("sendmsg", sendmsg)
                .putExtra("countryObj", country)
                .putExtra("isShowSwitch", isShowSwitch));
    }

    /**
     * Starter for the device-check flow; the userInfo extra is what switches initView into that
     * branch.
     */
    public static void startVerifyCodeForEmail(Context context, String telCode, String phone, String email, boolean isEmailLogin,
                                               UserInfo userInfo) {
        context.startActivity(new Intent(context, VerifyCodeAct.class)
                .putExtra("telCode", telCode)
                .putExtra("phone", phone)
                .putExtra("email", email)
                .putExtra("isEmailLogin", isEmailLogin)
                .putExtra("userInfo", userInfo));
    }

    /**
     * Same as startVerifyCodeForEmail plus the sendmsg text, which initView shows in the message
     * dialog.
     */
    public static void startVerifyCodeWithMessage(Context context, String telCode, String phone, String email, boolean isEmailLogin,
                                                  UserInfo userInfo, String sendmsg) {
        context.startActivity(new Intent(context, VerifyCodeAct.class)
                .putExtra("telCode", telCode)
                .putExtra("phone", phone)
                .putExtra("email", email)
                .putExtra("isEmailLogin", isEmailLogin)
                .putExtra("userInfo", userInfo)
                .putExtra("sendmsg", sendmsg));
    }

}
