/*
 * Runs the screen that resets an account password with a verification code sent to a phone number
 * or an email address. The launch helpers put a mode flag and optional account details into the
 * Intent. onCreate reads them into fields, initView binds the views and listeners, and initData
 * registers LiveData observers on LoginViewModel and prefills the form. Sending a code goes
 * onGetCodeClick → verifyInputBeforeCaptcha → CaptchaHelper.verify → sendCodeDelayed →
 * requestVerifyCode; the result reaches handlePhoneResetResult or handleEmailResetResult, which
 * start a 60-second resend countdown and save the send time through SmsCodePreferenceUtils.
 * submitForm validates the fields and calls updatePassword, whose result reaches
 * handleSubmitResult, while the watchers, the focus listener, resetFieldStyles and showFieldError
 * all share the same error views and errorContainer.
 */
package com.brilaria.fastxtrend.module.me.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.ViewModelProviders;

import com.common.lib.language.AppTextView;
import com.google.gson.Gson;
import com.jjshome.mobile.datastatistics.d_2;
import com.brilaria.fastxtrend.base.BaseActivity;
import com.brilaria.fastxtrend.config.ApiRequestHelper;
import com.brilaria.fastxtrend.dao.UserDao;
import com.brilaria.fastxtrend.module.im.EChatOnlineHelper;
import com.brilaria.fastxtrend.module.me.entity.CountryInfo;
import com.brilaria.fastxtrend.module.me.entity.SendMessage;
import com.brilaria.fastxtrend.module.me.entity.UserInfo;
import com.brilaria.fastxtrend.module.me.utils.KeyboardUtils2;
import com.brilaria.fastxtrend.module.me.utils.SmsCodePreferenceUtils;
import com.brilaria.fastxtrend.module.me.vm.LoginViewModel;
import com.brilaria.fastxtrend.net.http.HttpResponse;
import com.brilaria.fastxtrend.tools.DrawableUtil;
import com.brilaria.fastxtrend.tools.EventTracker;
import com.brilaria.fastxtrend.tools.NumberUtils2;
import com.brilaria.fastxtrend.tools.StringUtils;
import com.brilaria.fastxtrend.tools.neteasecheck.CaptchaHelper;
import com.brilaria.fastxtrend.view.DeleteIconEditText;
import com.brilaria.fastxtrend.view.PasswordIconEditText;
import com.brilaria.trade211.R;
import logging.Logger;


/**
 * onClick here handles the four views registered in initView (submit, get-code, tel-code label,
 * mode switch); the help icon goes to onHelpClick instead.
 */
public class ResetPwdIndexAct extends BaseActivity implements View.OnClickListener {
    private static final String TAG = "ResetPwdIndexAct";
    public static final int COUNTRY_REQUEST_CODE = 100;
    /**
     * Holds this activity so inner listeners and handler callbacks can pass it as a Context
     * without qualifying this.
     */
    ResetPwdIndexAct activity = this;
    TextView titleView;
    View phoneLayout;
    View emailLayout;
    TextView switchAccountView;
    TextView telCodeView;
    DeleteIconEditText phoneEdit;
    DeleteIconEditText emailEdit;
    PasswordIconEditText passwordEdit;
    DeleteIconEditText codeEdit;
    TextView phoneErrorView;
    TextView emailErrorView;
    TextView codeErrorView;
    TextView errorInfoView;
    private AppTextView errorTitleView;
    private LinearLayout errorContainer;
    NestedScrollView scrollView;
    TextView getCodeButton;
    TextView submitButton;
    /**
     * Decides which account field is shown, validated, looked up for the resend cooldown and sent
     * to the view model.
     */
    private boolean isEmailMode;
    /**
     * Overwritten in onCreate from the "isForgetPWD" extra, which defaults to 1 when absent; only
     * the value 1 makes initData prefill from the logged-in user.
     */
    private int forgetPwdFlag = NOT_FORGET_PWD_FLAG;
    private String telCode, userName;
    private String emailAddress;
    /**
     * Also decides in initData whether the switch link is shown at all, and whether focusing the
     * code field records an event (only when false).
     */
    private boolean canEmail;   //手机号是否能切换
    private LoginViewModel viewModel;
    /**
     * Starts null and is only ever set to an empty string by the watcher, so after the first
     * password edit an empty password field matches it and the watcher returns early.
     */
    private String lastPassword;//上一次密码
    /**
     * Set from UserDao.isLoggedIn() in onCreate; it only picks between event names ending in 1 or
     * 2.
     */
    private boolean isVariantOne;//是否是变体一

    /**
     * Value stored under "isForgetPWD"; initData compares the read flag against it to choose the
     * prefill-from-current-user branch.
     */
    public static final int FORGET_PWD_FLAG = 1;
    //不是忘记密码的
    public static final int NOT_FORGET_PWD_FLAG = 0;

    /**
     * Maps the boolean onto the flag inverted: true stores NOT_FORGET_PWD_FLAG (0) and false
     * stores FORGET_PWD_FLAG (1), and no account extras are added, so onCreate reads them as null
     * or false.
     */
    public static void launch(Context context, boolean isForgetPwd) {
        Intent intent = new Intent(context, ResetPwdIndexAct.class);
        intent.putExtra("isForgetPWD", isForgetPwd ? NOT_FORGET_PWD_FLAG : FORGET_PWD_FLAG);
        context.startActivity(intent);
    }

    /**
     * Uses the same flag mapping as launch, plus the account extras read back in onCreate: telCode
     * and phone seed the tel-code label, the phone field and the resend lookup, email seeds the
     * email field and its lookup, isEmail picks the starting mode and canEmail allows switching.
     */
    public static void launchWithAccount(Context context, boolean isForgetPwd, String telCode, String phone, String email, boolean isEmail, boolean canEmail) {
        Intent intent = new Intent(context, ResetPwdIndexAct.class);
        intent.putExtra("isForgetPWD", isForgetPwd ? NOT_FORGET_PWD_FLAG : FORGET_PWD_FLAG);
        intent.putExtra("telCode", telCode);
        intent.putExtra("userName", phone);
        intent.putExtra("email", email);
        intent.putExtra("isEmailLogin", isEmail);
        intent.putExtra("isCanEmail", canEmail);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayoutRes(R.layout.login_reset_pwd_act,false);
        setTitleBarColor(getResources().getColor(android.R.color.transparent));
        setGoBackIcon(DrawableUtil.tintDrawable(activity,R.mipmap.ic_back_white,R.color.white));
        // These reads must come before initView and initData, which depend on the fields; a
        // missing isCanEmail or isEmailLogin falls back to false, which means phone mode with no
        // switch link.
        forgetPwdFlag = getIntent().getIntExtra("isForgetPWD", FORGET_PWD_FLAG);
        canEmail = getIntent().getBooleanExtra("isCanEmail", false);
        telCode = getIntent().getStringExtra("telCode");
        userName = getIntent().getStringExtra("userName");
        emailAddress = getIntent().getStringExtra("email");
        isEmailMode = getIntent().getBooleanExtra("isEmailLogin", false);
        isVariantOne = UserDao.isLoggedIn();
        initView();
        initData();
    }

    @Override
    public void afterSuperCreate() {

    }

    @Override
    public void onDestroy() {
        // Removes the keyboard listener that initView registered on this same window before the
        // base class tears the activity down.
        KeyboardUtils2.unregisterSoftInputChangedListener(getWindow());
        super.onDestroy();
    }

    /**
     * One instance per input, holding the field it watches so afterTextChanged can clear only that
     * field's error marks; every edit still resets all field styles first and re-evaluates the
     * submit button last.
     */
    class EditTextWatcher implements TextWatcher {
        EditText watchedView;

        public EditTextWatcher(EditText view) {
            this.watchedView = view;
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            // Runs for every watched field, so typing anywhere clears the error marks on all four
            // inputs, not only on the edited one.
            resetFieldStyles();
            // The password widget wraps an inner EditText, so the match is against getEditText()
            // and not against the wrapper.
            if (watchedView == passwordEdit.getEditText()) {
                String currentPwd = passwordEdit.getEditText().getText().toString();
                // lastPassword starts null, so the first edit falls through and sets it to "";
                // after that, emptying the field matches "" and returns here, skipping the error
                // reset below and updateSubmitEnabled.
                if (currentPwd.equals(lastPassword)) {
                    return;
                } else {
                    lastPassword = "";
                }
                ((DeleteIconEditText) passwordEdit.getEditText()).setError(false);
                // Brings back the neutral requirement title that password errors hide, and drops
                // any rule rows that showFieldError added to errorContainer.
                errorTitleView.setTextColor(ContextCompat.getColor(activity, R.color.color_6D778B));
                errorTitleView.setVisibility(View.VISIBLE);
                errorInfoView.setVisibility(View.GONE);
                errorContainer.removeAllViews();
            } else if (watchedView == phoneEdit) {
                phoneEdit.setError(false);
                phoneErrorView.setVisibility(View.GONE);
                errorContainer.removeAllViews();
            } else if (watchedView == emailEdit) {
                emailEdit.setError(false);
                emailErrorView.setVisibility(View.GONE);
                errorContainer.removeAllViews();
            } else if (watchedView == codeEdit) {
                codeEdit.setError(false);
                codeErrorView.setVisibility(View.GONE);
                errorContainer.removeAllViews();
            }

            updateSubmitEnabled();
        }
    }

    /**
     * Enables submit when none of the three fields of the current mode (account field, code,
     * password) is in error state. It only ever enables the button, and initView already enables
     * it, so the checks inside submitForm are what stop empty input.
     */
    public void updateSubmitEnabled() {
        if (isEmailMode) {
            if (!emailEdit.isErrorState()
                    && !codeEdit.isErrorState()
                    && !((DeleteIconEditText) passwordEdit.getEditText()).isErrorState()) {
                submitButton.setEnabled(true);
            }
        } else {
            if (!phoneEdit.isErrorState()
                    && !codeEdit.isErrorState()
                    && !((DeleteIconEditText) passwordEdit.getEditText()).isErrorState()) {
                submitButton.setEnabled(true);
            }
        }
    }

    /**
     * Gaining focus clears that field's error flag, paints its underline in the focused color and
     * hides its error text. Losing focus changes nothing here except running updateSubmitEnabled
     * again.
     */
    class FocusChangeListener implements View.OnFocusChangeListener {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            if (hasFocus) {
                if (v == passwordEdit.getEditText()) {
                    ((DeleteIconEditText) passwordEdit.getEditText()).setError(false);
                    ((DeleteIconEditText) passwordEdit.getEditText()).setLineViewColor(R.color.color_527dff);
                    errorTitleView.setTextColor(ContextCompat.getColor(activity, R.color.color_6D778B));
                    errorTitleView.setVisibility(View.VISIBLE);
                    errorInfoView.setVisibility(View.GONE);
                    errorContainer.removeAllViews();
                } else if (v == phoneEdit) {
                    phoneEdit.setError(false);
                    phoneEdit.setLineViewColor(R.color.color_527dff);
                    phoneErrorView.setVisibility(View.GONE);
                    errorContainer.removeAllViews();
                } else if (v == emailEdit) {
                    emailEdit.setError(false);
                    emailEdit.setLineViewColor(R.color.color_527dff);
                    emailErrorView.setVisibility(View.GONE);
                    errorContainer.removeAllViews();
                } else if (v == codeEdit) {
                    codeEdit.setError(false);
                    codeEdit.setLineViewColor(R.color.color_527dff);
                    codeErrorView.setVisibility(View.GONE);
                    errorContainer.removeAllViews();
                    // A focus on the code field is recorded only when switching to email is not
                    // offered, with the event name chosen by isVariantOne.
                    if (!canEmail) {
                        if (isVariantOne) {
                            EventTracker.track(ResetPwdIndexAct.this, "reset_password_code_click1_m");
                        } else {
                            EventTracker.track(ResetPwdIndexAct.this, "reset_password_code_click2_m");
                        }
                    }
                }
            }
            updateSubmitEnabled();
        }
    }

    /**
     * Length of the resend cooldown in seconds; countdownRemaining counts down from it, and
     * startCountdown and stopCountdown reset it to this value.
     */
    int countdownSeconds = 60;
    int countdownRemaining = countdownSeconds;

    /**
     * Each COUNTDOWN_MESSAGE decrements countdownRemaining before drawing, then posts itself again
     * one second later. From startCountdown's 60 the first label is "59s"; the tick that takes the
     * count from 1 to 0 calls stopCountdown instead, so the button stays disabled for about 59
     * one-second steps. Ticks that arrive while finishing are dropped without touching views.
     */
    private Handler countdownHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message msg) {
            if (isFinishing()) return false;
            if (msg.what == COUNTDOWN_MESSAGE) {
                countdownRemaining--;
                if (countdownRemaining <= 0) {
                    stopCountdown();
                } else {
                    getCodeButton.setEnabled(false);
                    String text = countdownRemaining + "s";
                    getCodeButton.setText(text);
                    getCodeButton.setTextColor(ContextCompat.getColor(ResetPwdIndexAct.this, R.color.white));
                    countdownHandler.sendEmptyMessageDelayed(COUNTDOWN_MESSAGE, 1000);
                }
            }
            return false;
        }
    });
    /**
     * The what code used to post, test and cancel countdown ticks; the handler ignores messages
     * with any other code.
     */
    public static final int COUNTDOWN_MESSAGE = 10;

    /**
     * Resets the counter and removes any pending tick before posting one at once, so a second
     * successful send restarts the count instead of running two tick chains.
     */
    void startCountdown() {
        countdownRemaining = countdownSeconds;
        if (countdownHandler.hasMessages(COUNTDOWN_MESSAGE)) {
            countdownHandler.removeMessages(COUNTDOWN_MESSAGE);
        }
        countdownHandler.sendEmptyMessage(COUNTDOWN_MESSAGE);
    }

    /**
     * Re-enables the button with the resend label and cancels pending ticks; the send handlers
     * call it after every failed request so the button can be pressed again.
     */
    void stopCountdown() {
        getCodeButton.setEnabled(true);
        getCodeButton.setText(R.string.s1_30);
        getCodeButton.setTextColor(ContextCompat.getColor(ResetPwdIndexAct.this, R.color.loging_v3_color));
        countdownRemaining = countdownSeconds;
        countdownHandler.removeMessages(COUNTDOWN_MESSAGE);
    }

    /**
     * Works like stopCountdown but shows the initial get-code label; restoreCountdown uses it when
     * no send record exists for the current account, and it resets the counter to a literal 60.
     */
    void resetCountdownButton() {
        getCodeButton.setEnabled(true);
        getCodeButton.setText(R.string.s1_23);
        getCodeButton.setTextColor(ContextCompat.getColor(ResetPwdIndexAct.this, R.color.loging_v3_color));
        countdownRemaining = 60;
        countdownHandler.removeMessages(COUNTDOWN_MESSAGE);
    }

    /**
     * Looks up the saved send record for the current mode's account, keyed by the intent values
     * emailAddress or telCode plus userName and not by the typed text, and resumes the cooldown if
     * the record is under 60 s old. Example: a code sent 15,400 ms ago gives (60000 − 15400) /
     * 1000 = 44 after integer truncation; the immediate tick decrements it to 43 and shows "43s".
     * An older record gets the resend label, and no record gets the initial label.
     */
    void restoreCountdown() {
        SendMessage sendMessage;
        if (isEmailMode) {
            sendMessage = SmsCodePreferenceUtils.INSTANCE.findByEmail(this, emailAddress);
        } else {
            sendMessage = SmsCodePreferenceUtils.INSTANCE.findByTelAndPhone(this, telCode, userName);
        }
        if (sendMessage != null) {
            if (System.currentTimeMillis() - sendMessage.getSendTime() < 60 * 1000) {
                countdownRemaining = (int) ((60 * 1000 - (System.currentTimeMillis() - sendMessage.getSendTime())) / 1000);
                if (countdownHandler.hasMessages(COUNTDOWN_MESSAGE)) {
                    countdownHandler.removeMessages(COUNTDOWN_MESSAGE);
                }
                countdownHandler.sendEmptyMessage(COUNTDOWN_MESSAGE);
            } else {
                stopCountdown();
            }
        } else {
            resetCountdownButton();
        }
    }

    /**
     * After leaving the screen, overwrites the stored send-record JSON with an empty string;
     * handleSubmitResult calls this after a successful reset.
     */
    @Override
    public void goBack() {
        super.goBack();
        SmsCodePreferenceUtils.INSTANCE.writeSmsInfoJson(this, "");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for COUNTRY_REQUEST_CODE, started from onClick, changes the prefix.
        // The label text minus its "+" is what requestVerifyCode and submitForm send, while the
        // telCode field stays as it came from the intent.
        if (requestCode == COUNTRY_REQUEST_CODE && resultCode == RESULT_OK) {
            CountryInfo countryInfo = (CountryInfo) data.getSerializableExtra("object");
            telCodeView.setText(String.format("+%s", countryInfo.getTelCode()));//获取国家码
        }
    }

    /**
     * Dispatches by view id. Submit and get-code each record an event before they run, the
     * tel-code label opens country selection for a result, and the switch link flips between phone
     * and email mode.
     */
    @Override
    public void onClick(View v) {
        d_2.i(v);
        int id = v.getId();
        if (id == R.id.btn_submit) {
            EventTracker.track(this, "reset_password_confirm_click");
            submitForm();
        } else if (id == R.id.btnGetCode) {
            EventTracker.track(this, "reset_password_code_click");
            onGetCodeClick();
        } else if (id == R.id.tv_tel_code) {
            // The chosen country comes back through onActivityResult under this request code;
            // CountryInfo.TYPE_TWO is passed on as given.
            SelectCountryAct.startForResult(this, COUNTRY_REQUEST_CODE, CountryInfo.TYPE_TWO);
        } else if (id == R.id.tv_switch_email_or_phone) {
            // Switching empties the code and password inputs and clears their errors, so neither
            // value entered for one mode is still present in the other.
            isEmailMode = !isEmailMode;//是否是邮箱模式取反

            //重置验证码
            codeEdit.setText("");
            codeEdit.setError(false);

            // The underline color follows focus, so a focused field keeps the active color after
            // its error is cleared.
            if (codeEdit.isFocused()) {
                codeEdit.setLineViewColor(R.color.color_527dff);
            } else {
                codeEdit.setLineViewColor(R.color.line_color);
            }
            codeErrorView.setVisibility(View.GONE);

            errorContainer.removeAllViews();

            //设置密码区域部分
            ((DeleteIconEditText) passwordEdit.getEditText()).setText("");
            ((DeleteIconEditText) passwordEdit.getEditText()).setError(false);

            if (passwordEdit.getEditText().isFocused()) {
                ((DeleteIconEditText) passwordEdit.getEditText()).setLineViewColor(R.color.color_527dff);
            } else {
                ((DeleteIconEditText) passwordEdit.getEditText()).setLineViewColor(R.color.line_color);
            }
            errorTitleView.setTextColor(ContextCompat.getColor(activity, R.color.color_6D778B));
            errorTitleView.setVisibility(View.VISIBLE);
            errorInfoView.setVisibility(View.GONE);
            errorContainer.removeAllViews();

            // Shows the chosen account field and hides the other one; focus moves over only when
            // the field being hidden held it, and the switch text then names the mode that is now
            // hidden.
            if (isEmailMode) {
                emailEdit.setError(false);
                emailErrorView.setVisibility(View.GONE);
                emailLayout.setVisibility(View.VISIBLE);

                if (isEmailMode) {
                    EventTracker.track(this, "reset_password_show1_e");
                }

                //需要判断之前是否是获取焦点状态，如果之前是非焦点，则不获取焦点
                if (phoneEdit.isFocused()) {
                    emailEdit.requestFocus();
                    emailEdit.setSelection(emailEdit.getText().toString().length());
                    emailEdit.setLineViewColor(R.color.color_527dff);
                } else {
                    emailEdit.setLineViewColor(R.color.line_color);
                }
                phoneLayout.setVisibility(View.GONE);
                switchAccountView.setText(getString(R.string.s1_113));
                if (isVariantOne) {
                    EventTracker.track(this, "reset_password_show1_mobile");
                    EventTracker.track(this, "reset_password_show1_mobile_click");
                } else {
                    EventTracker.track(this, "reset_password_show2_mobile");
                    EventTracker.track(this, "reset_password_show2_mobile_click");
                }
            } else {
                phoneEdit.setError(false);
                phoneErrorView.setVisibility(View.GONE);
                phoneLayout.setVisibility(View.VISIBLE);
                //需要判断之前是否是获取焦点状态，如果之前是非焦点，则不获取焦点
                if (emailEdit.isFocused()) {
                    phoneEdit.requestFocus();
                    phoneEdit.setSelection(phoneEdit.getText().toString().length());
                    phoneEdit.setLineViewColor(R.color.color_527dff);
                } else {
                    phoneEdit.setLineViewColor(R.color.line_color);
                }
                emailLayout.setVisibility(View.GONE);
                switchAccountView.setText(getString(R.string.s1_112));
                if (isVariantOne) {
                    EventTracker.track(this, "reset_password_show1_email");
                    EventTracker.track(this, "reset_password_show1_email_click");
                } else {
                    EventTracker.track(this, "reset_password_show2_email_click");
                }
            }
            // After the swap, the resend button is synced again with the send record of the newly
            // active account, so a cooldown for the phone does not carry over to email.
            updateSubmitEnabled();
            restoreCountdown();
        }
    }

    /**
     * If the stored record for this account is under 60 s old, it only resumes the countdown, with
     * the same arithmetic as restoreCountdown, and sends nothing. Otherwise it goes on to the
     * input check and the captcha. The lookup uses the intent values telCode, userName and
     * emailAddress.
     */
    void onGetCodeClick() {
        SendMessage sendMessage;
        if (isEmailMode) {
            sendMessage = SmsCodePreferenceUtils.INSTANCE.findByEmail(this, emailAddress);
        } else {
            sendMessage = SmsCodePreferenceUtils.INSTANCE.findByTelAndPhone(this, telCode, userName);
        }

        if (sendMessage != null) {
            if (System.currentTimeMillis() - sendMessage.getSendTime() < 60 * 1000) {
                countdownRemaining = (int) ((60 * 1000 - (System.currentTimeMillis() - sendMessage.getSendTime())) / 1000);
                if (countdownHandler.hasMessages(COUNTDOWN_MESSAGE)) {
                    countdownHandler.removeMessages(COUNTDOWN_MESSAGE);
                }
                countdownHandler.sendEmptyMessage(COUNTDOWN_MESSAGE);
            } else {
                verifyInputBeforeCaptcha();
            }
        } else {
            verifyInputBeforeCaptcha();
        }
    }

    /**
     * Checks only the active mode's field for emptiness after trimming. On failure it clears the
     * other error styles, removes focus from the field and shows the message through
     * showFieldError. The phone text captured here travels through the captcha callback, whereas
     * the email is read again in requestVerifyCode.
     */
    void verifyInputBeforeCaptcha() {
        String input = phoneEdit.getText().toString().trim();
        String email = emailEdit.getText().toString().trim();
        if (isEmailMode) {
            if (StringUtils.isEmpty(email)) {
                resetFieldStyles();
                emailEdit.clearFocus();
                emailErrorView.setVisibility(View.VISIBLE);
                emailErrorView.setText(getString(R.string.s8_19));
                showFieldError(emailEdit, emailErrorView, emailUnderline, getString(R.string.s8_19));
                return;
            }
        } else {
            if (StringUtils.isEmpty(input)) {
                resetFieldStyles();
                phoneEdit.clearFocus();
                phoneErrorView.setVisibility(View.VISIBLE);
                phoneErrorView.setText(getString(R.string.s1_28));
                showFieldError(phoneEdit, phoneErrorView, phoneUnderline, getString(R.string.s1_28));
                return;
            }
        }
        // CaptchaHelper.verify receives the mode flag and calls back with the captcha validate
        // value and verify parameter, which go unchanged into the send request.
        CaptchaHelper.verify(this, (captchaValidate, captchaVerifyParam) -> sendCodeDelayed(input, captchaValidate, captchaVerifyParam), isEmailMode);
    }

    /**
     * Posts the send request 300 ms later on a new Handler instead of calling it directly from the
     * captcha callback.
     */
    private void sendCodeDelayed(String input, String captchaValidate, String captchaVerifyParam) {
        new Handler().postDelayed(() -> {
            requestVerifyCode(captchaValidate, captchaVerifyParam, input);
        }, 300);
    }

    /**
     * Shows the loading indicator that the two code-result handlers dismiss. Phone mode strips the
     * "+" from the label, so "+44" is sent as "44", together with the phone text captured before
     * the captcha.
     */
    private void requestVerifyCode(String captchaValidate, String captchaVerifyParam, String input) {
        showLoading(null);
        if (isEmailMode) {
            if (isVariantOne) {
                EventTracker.track(this, "reset_password_code_click1_e");
            } else {
                EventTracker.track(this, "reset_password_code_click2_e");
            }
            // The email text is trimmed here, as in the emptiness check in
            // verifyInputBeforeCaptcha.
            viewModel.sendEmailCode(emailEdit.getText().toString().trim(), captchaValidate, captchaVerifyParam);
        } else {
            viewModel.sendUpdatePwdCode(telCodeView.getText().toString().replace("+", ""), input, captchaValidate, captchaVerifyParam);
        }
    }

    /**
     * Validates in a fixed order (active account field, then code, then password) and stops at the
     * first empty one, so only one error shows at a time. Every input is trimmed, the password
     * included, so a password of only spaces counts as empty. Both the email and the phone are
     * sent with isEmailMode, and the answer arrives in handleSubmitResult.
     */
    void submitForm() {
        String inputPhone = phoneEdit.getText().toString().trim();
        String email = emailEdit.getText().toString().trim();
        if (isEmailMode) {
            if (StringUtils.isEmpty(email)) {
                resetFieldStyles();
                emailEdit.clearFocus();
                emailErrorView.setVisibility(View.VISIBLE);
                emailErrorView.setText(getString(R.string.s8_19));
                showFieldError(emailEdit, emailErrorView, emailUnderline, getString(R.string.s8_19));
                return;
            } else {
                if (isVariantOne) {
                    EventTracker.track(this, "reset_password_confirm_click1_e");
                } else {
                    EventTracker.track(this, "reset_password_confirm_click2_e");
                }
            }
        } else {
            if (StringUtils.isEmpty(inputPhone)) {
                resetFieldStyles();
                phoneEdit.clearFocus();
                phoneErrorView.setVisibility(View.VISIBLE);
                phoneErrorView.setText(getString(R.string.s1_28));
                showFieldError(phoneEdit, phoneErrorView, phoneUnderline, getString(R.string.s1_28));
                return;
            } else {
                if (isVariantOne) {
                    EventTracker.track(this, "reset_password_confirm_click1_m");
                } else {
                    EventTracker.track(this, "reset_password_confirm_click2_m");
                }
            }
        }

        // Code and password are read only after the account check passes.
        String phoneCode = codeEdit.getText().toString().trim();
        String newPwd = passwordEdit.getText().toString().trim();

        if (StringUtils.isEmpty(phoneCode)) {
            resetFieldStyles();
            codeEdit.clearFocus();
            codeErrorView.setVisibility(View.VISIBLE);
            codeErrorView.setText(getString(R.string.s1_21));
            showFieldError(codeEdit, codeErrorView, codeUnderline, getString(R.string.s1_21));
            return;
        }

        // The password error goes into the widget's own error line (errorInfoView) and hides the
        // requirement title; showFieldError then marks the inner EditText and may list rule rows.
        if (StringUtils.isEmpty(newPwd)) {
            resetFieldStyles();
            passwordEdit.setErrorInfo(errorInfoView, getString(R.string.s1_79));
            errorTitleView.setVisibility(View.GONE);
            codeEdit.clearFocus();
            phoneEdit.requestFocus();
            showFieldError(passwordEdit.getEditText(), errorInfoView, pwdUnderline, getString(R.string.s1_79));
            passwordEdit.getEditText().clearFocus();

            if (isVariantOne) {
                EventTracker.track(this, "reset_password_error_show1_m");
            } else {
                EventTracker.track(this, "reset_password_error_show2_m");
            }
            return;
        }

        // The loading indicator stays until handleSubmitResult dismisses it.
        showLoading(null);
        EventTracker.track(this, "sign_up_email_set_password");
        viewModel.updatePassword(
                this,
                email,
                telCodeView.getText().toString().replace("+", ""),
                phoneCode,
                inputPhone,
                newPwd,
                isEmailMode);
    }

    /**
     * Returns all four inputs to their neutral state: underline colored by current focus, error
     * flag off, error text hidden, requirement title restored and rule rows removed. Most error
     * paths call it first so an earlier mark is gone before a new one appears.
     */
    public void resetFieldStyles() {
        if (((DeleteIconEditText) passwordEdit.getEditText()).isFocused()) {
            ((DeleteIconEditText) passwordEdit.getEditText()).setLineViewColor(R.color.color_527dff);
        } else {
            ((DeleteIconEditText) passwordEdit.getEditText()).setLineViewColor(R.color.line_color);
        }
        ((DeleteIconEditText) passwordEdit.getEditText()).setError(false);
        errorTitleView.setTextColor(ContextCompat.getColor(activity, R.color.color_6D778B));
        errorTitleView.setVisibility(View.VISIBLE);
        errorInfoView.setVisibility(View.GONE);


        if (phoneEdit.isFocused()) {
            phoneEdit.setLineViewColor(R.color.color_527dff);
        } else {
            phoneEdit.setLineViewColor(R.color.line_color);
        }
        phoneEdit.setError(false);
        phoneErrorView.setVisibility(View.GONE);

        if (emailEdit.isFocused()) {
            emailEdit.setLineViewColor(R.color.color_527dff);
        } else {
            emailEdit.setLineViewColor(R.color.line_color);
        }
        emailEdit.setError(false);
        emailErrorView.setVisibility(View.GONE);

        if (codeEdit.isFocused()) {
            codeEdit.setLineViewColor(R.color.color_527dff);
        } else {
            codeEdit.setLineViewColor(R.color.line_color);
        }
        codeEdit.setError(false);
        codeErrorView.setVisibility(View.GONE);
        errorContainer.removeAllViews();
    }

    /**
     * Must run after initView because it writes into the bound views. The observers are registered
     * before any request is made, so the fetchUserDetail answer below reaches
     * handleUserInfoResult.
     */
    private void initData() {
        viewModel = ViewModelProviders.of(this).get(LoginViewModel.class);
        viewModel.getUpdatePwdCodeResult().observe(this, this::handlePhoneResetResult);
        viewModel.getEmailCodeResult().observe(this, this::handleEmailResetResult);
        viewModel.getPasswordResult().observe(this, this::handleSubmitResult);
        viewModel.getUserDetailResult().observe(this, this::handleUserInfoResult);

        // For flag 1 the fields are filled from the logged-in user. The tel code comes from the
        // intent first, then from the profile, and is locked once known; otherwise it falls back
        // to LoginActivity.countryCode and stays editable. A known phone or email is locked too,
        // and with no current user nothing is filled.
        if (FORGET_PWD_FLAG == forgetPwdFlag) {
            UserInfo userInfo = UserDao.getInstance().getCurrentUser();
            if (userInfo != null) {
                if (StringUtils.isNotEmpty(telCode)) {
                    telCodeView.setText(String.format("+%s", telCode));
                    telCodeView.setEnabled(false);
                } else if (StringUtils.isNotEmpty(userInfo.getTelCode())) {
                    telCodeView.setText(String.format("+%s", userInfo.getTelCode()));
                    telCodeView.setEnabled(false);
                } else {
                    telCodeView.setText(String.format("+%s", LoginActivity.countryCode));
                }
                if (StringUtils.isNotEmpty(userInfo.getMobileNum())) {
                    phoneEdit.setText(userInfo.getMobileNum());
                    phoneEdit.setEnabled(false);
                    phoneEdit.setFocusable(false);
                }
                // Asks for fresh profile data; handleUserInfoResult may then replace the phone
                // text with the part after a "-".
                viewModel.fetchUserDetail();
                if (StringUtils.isNotEmpty(userInfo.getEmail())) {
                    emailEdit.setText(userInfo.getEmail());
                    emailEdit.setEnabled(false);
                    emailEdit.setFocusable(false);
                }
            }
        } else {
            // Any other flag value fills fields only from the intent extras, leaves them editable
            // and puts the cursor at the end.
            if (StringUtils.isNotEmpty(telCode)) {
                telCodeView.setText(String.format("+%s", telCode));
            } else {
                telCodeView.setText(String.format("+%s", LoginActivity.countryCode));
            }
            if (StringUtils.isNotEmpty(userName)) {
                phoneEdit.setText(userName);
                phoneEdit.setSelection(phoneEdit.getText().length());
            }
            if (StringUtils.isNotEmpty(emailAddress)) {
                emailEdit.setText(emailAddress);
                emailEdit.setSelection(emailEdit.getText().length());
            }
        }
        // With canEmail the starting layout follows isEmailMode and the switch link is labelled
        // with the other mode; without it only the phone layout is shown and the switch link is
        // hidden.
        if (canEmail) {
            if (isEmailMode) {
                if (isVariantOne) {
                    EventTracker.track(this, "reset_password_show1_email");
                    EventTracker.track(this, "reset_password_show1_e");
                } else {
                    EventTracker.track(this, "reset_password_show2_email");
                    EventTracker.track(this, "reset_password_show2_e");
                }
                phoneLayout.setVisibility(View.GONE);
                emailLayout.setVisibility(View.VISIBLE);
                switchAccountView.setText(getString(R.string.s1_113));
                switchAccountView.setVisibility(View.VISIBLE);
            } else {
                if (isVariantOne) {
                    EventTracker.track(this, "reset_password_show1_m");
                    EventTracker.track(this, "reset_password_show1_mobile");
                } else {
                    EventTracker.track(this, "reset_password_show2_m");
                    EventTracker.track(this, "reset_password_show2_mobile");
                }
                phoneLayout.setVisibility(View.VISIBLE);
                emailLayout.setVisibility(View.GONE);
                switchAccountView.setText(getString(R.string.s1_112));
                switchAccountView.setVisibility(View.VISIBLE);
            }

            // Even when switching is allowed, a current user who has no phone number, has
            // mobileBind 0 or has no email does not get the switch link.
            UserInfo userInfo = UserDao.getInstance().getCurrentUser();
            if ((userInfo != null) &&
                    (StringUtils.isEmpty(userInfo.getMobileNum())
                            || userInfo.getMobileBind() == 0
                            || StringUtils.isEmpty(userInfo.getEmail()))) {
                switchAccountView.setVisibility(View.GONE);
            }
        } else {
            if (isVariantOne) {
                EventTracker.track(this, "reset_password_show1_m");
            }
            phoneLayout.setVisibility(View.VISIBLE);
            emailLayout.setVisibility(View.GONE);
            switchAccountView.setVisibility(View.GONE);
        }
    }

    /**
     * Binds every view, wires click, text and focus listeners, and gives each input its underline
     * view with focused and normal colors. The watchers are attached here before initData runs, so
     * the setText calls there fire them, running resetFieldStyles and updateSubmitEnabled.
     */
    void initView() {
        EventTracker.track(this, "reset_password_show");
        setRightIconDrawable(DrawableUtil.tintDrawable(activity,R.mipmap.img_me2_help,R.color.white), this::onHelpClick);
        titleView = (TextView) findViewById(R.id.tv_reset_pwd_title);
        errorTitleView = (AppTextView) findViewById(R.id.tv_error_title);
        errorContainer = (LinearLayout) findViewById(R.id.ll_error_content);
        phoneLayout = (View) findViewById(R.id.til_phone);
        phoneEdit = (DeleteIconEditText) findViewById(R.id.et_phone);
        phoneErrorView = (TextView) findViewById(R.id.tv_phone_error_info);
        codeErrorView = (TextView) findViewById(R.id.tv_phone_code_error_info);

        emailLayout = (View) findViewById(R.id.til_email);
        emailEdit = (DeleteIconEditText) findViewById(R.id.et_email);
        emailErrorView = (TextView) findViewById(R.id.tv_email_error_info);

        passwordEdit = (PasswordIconEditText) findViewById(R.id.et_password);
        passwordEdit.getEditText().setHint(getResources().getString(R.string.s1_24));
        errorInfoView = (TextView) findViewById(R.id.tv_error_info);

        codeEdit = (DeleteIconEditText) findViewById(R.id.ed_code);
        getCodeButton = findViewById(R.id.btnGetCode);
        submitButton = findViewById(R.id.btn_submit);
        switchAccountView = findViewById(R.id.tv_switch_email_or_phone);
        telCodeView = findViewById(R.id.tv_tel_code);

        phoneUnderline = findViewById(R.id.view_phone_underscore);
        emailUnderline = findViewById(R.id.view_email_underscore);
        codeUnderline = findViewById(R.id.view_phone_code_underscore);
        pwdUnderline = findViewById(R.id.view_pwd_underscore);

        findViewById(R.id.btnGetCode).setOnClickListener(this);
        findViewById(R.id.tv_tel_code).setOnClickListener(this);
        findViewById(R.id.tv_switch_email_or_phone).setOnClickListener(this);
        findViewById(R.id.btn_submit).setOnClickListener(this);

        // Enabled from the start; updateSubmitEnabled can only set it enabled again.
        submitButton.setEnabled(true);

        phoneEdit.setUnderscoreCheckColor(phoneUnderline, R.color.color_527dff, R.color.line_color);
        emailEdit.setUnderscoreCheckColor(emailUnderline, R.color.color_527dff, R.color.line_color);
        passwordEdit.setUnderscoreCheckColor(pwdUnderline, R.color.color_527dff, R.color.line_color);
        codeEdit.setUnderscoreCheckColor(codeUnderline, R.color.color_527dff, R.color.line_color);

        codeEdit.setCustomHint(getString(R.string.s1_6), 16, R.color.color_6D778B);

        // Each watcher gets its own field; for the password, the watcher and focus listener sit on
        // the inner EditText, which is what they compare against.
        emailEdit.addTextChangedListener(new EditTextWatcher(emailEdit));
        codeEdit.addTextChangedListener(new EditTextWatcher(codeEdit));
        phoneEdit.addTextChangedListener(new EditTextWatcher(phoneEdit));
        passwordEdit.getEditText().addTextChangedListener(new EditTextWatcher(passwordEdit.getEditText()));

        emailEdit.setOnFocusChangeListener(new FocusChangeListener());
        codeEdit.setOnFocusChangeListener(new FocusChangeListener());
        phoneEdit.setOnFocusChangeListener(new FocusChangeListener());
        passwordEdit.getEditText().setOnFocusChangeListener(new FocusChangeListener());


        scrollView = findViewById(R.id.nsv_reset_pwd);
        // Unregistered in onDestroy; onKeyboardChanged does not use the reported height.
        KeyboardUtils2.registerSoftInputChangedListener(getWindow(), (height) -> {
            onKeyboardChanged(height);
        });
    }

    private void onHelpClick(View v) {
        d_2.i(v);
        EChatOnlineHelper.getInstance().openWebHelp(this);
    }

    /**
     * Reads the keyboard state and the 50 dp dimension now, then scrolls in a posted runnable so
     * the scroll runs on a later turn of the message loop, after the current window change is
     * handled.
     */
    private void onKeyboardChanged(int height) {
        boolean isShow = KeyboardUtils2.isSoftInputShowing(this);
        int extra = getResources().getDimensionPixelOffset(R.dimen.margin_50dp);
        scrollView.post(() -> {
            scrollToKeyboard(isShow, extra);
        });
    }

    /**
     * When the keyboard shows, it scrolls smoothly down by the fixed offset; when it hides, it
     * jumps back to the top.
     */
    private void scrollToKeyboard(boolean isShow, int extra) {
        if (isShow) {
            scrollView.smoothScrollTo(0, extra);
        } else {
            scrollView.scrollTo(0, 0);
        }
    }

    /**
     * Assigned in initView and passed to showFieldError, which paints them red directly.
     */
    View phoneUnderline, emailUnderline, codeUnderline, pwdUnderline;

    /**
     * Returns at once for a blank message and leaves the field unmarked. Otherwise it marks the
     * field red, which requires editText to be a DeleteIconEditText because of the cast, and
     * rebuilds errorContainer from the message split on "|". The first part is skipped because
     * callers already put the text in errorView, and each later part becomes one inflated row.
     * Example: "Weak|8+ chars|a digit" gives rows for "8+ chars" and "a digit"; a message with no
     * "|" leaves the container empty.
     */
    private void showFieldError(EditText editText, TextView errorView, View underlineView, String errorInfo) {
        if (StringUtils.isBlank(errorInfo)) {
            return;
        }
        EventTracker.track(this, "reset_password_error_show");
        underlineView.setBackgroundColor(ContextCompat.getColor(ResetPwdIndexAct.this, R.color.color_FF4164));
        ((DeleteIconEditText) editText).setError(true);

        errorView.setTextColor(ContextCompat.getColor(ResetPwdIndexAct.this, R.color.color_FF4164));

        errorContainer.removeAllViews();
        // The backslash escapes the regex metacharacter, so split uses a literal pipe.
        String[] errorArray = errorInfo.split("\\" + "|");
        if (errorArray != null && errorArray.length <= 1) {
            return;
        }
        Logger.d(TAG, "errors=" + new Gson().toJson(errorArray));
        for (int i = 1; i < errorArray.length; i++) {
            View errorItemView = LayoutInflater.from(this).inflate(R.layout.item_pwd_error, null, false);
            TextView contentTextView = errorItemView.findViewById(R.id.tv_error_content);
            contentTextView.setText(errorArray[i]);
            errorContainer.addView(errorItemView);
        }
    }

    /**
     * On success it starts the countdown, shows a toast with the phone text and saves a send
     * record with the current time, keyed by the intent telCode and userName, which
     * restoreCountdown and onGetCodeClick read later. On failure the error code picks which field
     * shows the server message, an unlisted code becomes a toast, and the countdown is stopped.
     */
    private void handlePhoneResetResult(HttpResponse response) {
        dismissLoading();
        if (response.isSuccess()) {
            startCountdown();
            showToast(getResources().getString(R.string.s1_27, phoneEdit.getText().toString().trim()));
            SendMessage sendMessage = new SendMessage(System.currentTimeMillis(), telCode, userName, "", null);
            SmsCodePreferenceUtils.INSTANCE.saveSendSmsInfo(this, sendMessage);
        } else {
            // Codes are grouped by the field they mark: 10008 and 10026 the phone, 10035, 10063
            // and 10062 the email, 10036 and 10037 the code, 10032 and 10031 the password, and
            // 10113 the active account field without resetting other styles first.
            if ("10008".equals(response.getErrorCode())
                    || "10026".equals(response.getErrorCode())) {
                resetFieldStyles();
                phoneEdit.clearFocus();
                phoneErrorView.setVisibility(View.VISIBLE);
                phoneErrorView.setText(response.getErrorInfo());
                showFieldError(phoneEdit, phoneErrorView, phoneUnderline, response.getErrorInfo());
            } else if ("10035".equals(response.getErrorCode())
                    || "10063".equals(response.getErrorCode())
                    || "10062".equals(response.getErrorCode())) {
                resetFieldStyles();
                emailEdit.clearFocus();
                emailErrorView.setVisibility(View.VISIBLE);
                emailErrorView.setText(response.getErrorInfo());
                showFieldError(emailEdit, emailErrorView, emailUnderline, response.getErrorInfo());
            } else if ("10036".equals(response.getErrorCode()) || "10037".equals(response.getErrorCode())) {
                resetFieldStyles();
                codeEdit.clearFocus();
                codeErrorView.setVisibility(View.VISIBLE);
                codeErrorView.setText(response.getErrorInfo());
                showFieldError(codeEdit, codeErrorView, codeUnderline, response.getErrorInfo());
            } else if ("10032".equals(response.getErrorCode()) || "10031".equals(response.getErrorCode())) {
                resetFieldStyles();
                passwordEdit.getEditText().clearFocus();
                passwordEdit.setErrorInfo(errorInfoView, response.getErrorInfo());
                errorTitleView.setVisibility(View.GONE);
                showFieldError(passwordEdit.getEditText(), errorInfoView, pwdUnderline, response.getErrorInfo());
            } else if ("10113".equals(response.getErrorCode())) {
                if (isEmailMode) {
                    emailEdit.clearFocus();
                    emailErrorView.setVisibility(View.VISIBLE);
                    emailErrorView.setText(response.getErrorInfo());
                    showFieldError(emailEdit, emailErrorView, emailUnderline, response.getErrorInfo());
                } else {
                    phoneEdit.clearFocus();
                    phoneErrorView.setVisibility(View.VISIBLE);
                    phoneErrorView.setText(response.getErrorInfo());
                    showFieldError(phoneEdit, phoneErrorView, phoneUnderline, response.getErrorInfo());
                }
            } else {
                String info = response.getErrorInfo();
                info = NumberUtils2.valueOrDefault(info, getResources().getString(R.string.s1_25));
                showToast(info);
            }
            // Runs for every failure branch, including the 10113 branch that skips
            // resetFieldStyles.
            stopCountdown();
        }
    }

    /**
     * Works like handlePhoneResetResult, except that the toast uses the typed email and the saved
     * record is keyed by the intent emailAddress with empty phone parts.
     */
    private void handleEmailResetResult(HttpResponse response) {
        dismissLoading();
        if (response.isSuccess()) {
            startCountdown();
            showToast(getResources().getString(R.string.s1_27, emailEdit.getText().toString().trim()));
            SendMessage sendMessage = new SendMessage(System.currentTimeMillis(), "", "", emailAddress, null);
            SmsCodePreferenceUtils.INSTANCE.saveSendSmsInfo(this, sendMessage);
        } else {
            if ("10008".equals(response.getErrorCode())
                    || "10026".equals(response.getErrorCode())) {
                resetFieldStyles();
                phoneEdit.clearFocus();
                phoneErrorView.setVisibility(View.VISIBLE);
                phoneErrorView.setText(response.getErrorInfo());
                showFieldError(phoneEdit, phoneErrorView, phoneUnderline, response.getErrorInfo());
            } else if ("10035".equals(response.getErrorCode())
                    || "10063".equals(response.getErrorCode())
                    || "10062".equals(response.getErrorCode())) {
                resetFieldStyles();
                emailEdit.clearFocus();
                emailErrorView.setVisibility(View.VISIBLE);
                emailErrorView.setText(response.getErrorInfo());
                showFieldError(emailEdit, emailErrorView, emailUnderline, response.getErrorInfo());
            } else if ("10036".equals(response.getErrorCode()) || "10037".equals(response.getErrorCode())) {
                resetFieldStyles();
                codeEdit.clearFocus();
                codeErrorView.setVisibility(View.VISIBLE);
                codeErrorView.setText(response.getErrorInfo());
                showFieldError(codeEdit, codeErrorView, codeUnderline, response.getErrorInfo());
            } else if ("10032".equals(response.getErrorCode()) || "10031".equals(response.getErrorCode())) {
                resetFieldStyles();
                passwordEdit.getEditText().clearFocus();
                passwordEdit.setErrorInfo(errorInfoView, response.getErrorInfo());
                errorTitleView.setVisibility(View.GONE);
                showFieldError(passwordEdit.getEditText(), errorInfoView, pwdUnderline, response.getErrorInfo());
            } else if ("10113".equals(response.getErrorCode())) {
                if (isEmailMode) {
                    emailEdit.clearFocus();
                    emailErrorView.setVisibility(View.VISIBLE);
                    emailErrorView.setText(response.getErrorInfo());
                    showFieldError(emailEdit, emailErrorView, emailUnderline, response.getErrorInfo());
                } else {
                    phoneEdit.clearFocus();
                    phoneErrorView.setVisibility(View.VISIBLE);
                    phoneErrorView.setText(response.getErrorInfo());
                    showFieldError(phoneEdit, phoneErrorView, phoneUnderline, response.getErrorInfo());
                }
            } else {
                String info = response.getErrorInfo();
                info = NumberUtils2.valueOrDefault(info, getResources().getString(R.string.s1_25));
                showToast(info);
            }
            stopCountdown();
        }
    }

    /**
     * Success shows the server message, or the default success string, as a toast and leaves
     * through goBack. Failures map codes to fields as the send handlers do and record an event for
     * password errors; unlisted codes appear under the password field instead of in a toast, and
     * the countdown is left as it is.
     */
    private void handleSubmitResult(HttpResponse response) {
        dismissLoading();
        if (response.isSuccess()) {
            String info = response.getErrorInfo();
            info = NumberUtils2.valueOrDefault(info, getString(R.string.s1_26));
            showToast(info);
            goBack();
        } else {
            if ("10008".equals(response.getErrorCode())
                    || "10026".equals(response.getErrorCode())) {
                resetFieldStyles();
                phoneEdit.clearFocus();
                phoneErrorView.setVisibility(View.VISIBLE);
                phoneErrorView.setText(response.getErrorInfo());
                showFieldError(phoneEdit, phoneErrorView, phoneUnderline, response.getErrorInfo());
            } else if ("10035".equals(response.getErrorCode())
                    || "10063".equals(response.getErrorCode())
                    || "10062".equals(response.getErrorCode())) {
                resetFieldStyles();
                emailEdit.clearFocus();
                emailErrorView.setVisibility(View.VISIBLE);
                emailErrorView.setText(response.getErrorInfo());
                showFieldError(emailEdit, emailErrorView, emailUnderline, response.getErrorInfo());
            } else if ("10036".equals(response.getErrorCode()) || "10037".equals(response.getErrorCode())) {
                resetFieldStyles();
                codeEdit.clearFocus();
                codeErrorView.setVisibility(View.VISIBLE);
                codeErrorView.setText(response.getErrorInfo());
                showFieldError(codeEdit, codeErrorView, codeUnderline, response.getErrorInfo());
            } else if ("10032".equals(response.getErrorCode()) || "10031".equals(response.getErrorCode())) {
                resetFieldStyles();
                passwordEdit.getEditText().clearFocus();
                passwordEdit.setErrorInfo(errorInfoView, response.getErrorInfo());
                errorTitleView.setVisibility(View.GONE);
                showFieldError(passwordEdit.getEditText(), errorInfoView, pwdUnderline, response.getErrorInfo());

                //设置验密码证错误
                if (isVariantOne) {
                    EventTracker.track(this, "reset_password_error_show1_e");
                } else {
                    EventTracker.track(this, "reset_password_error_show2_e");
                }
            } else if ("10113".equals(response.getErrorCode())) {
                if (isEmailMode) {
                    emailEdit.clearFocus();
                    emailErrorView.setVisibility(View.VISIBLE);
                    emailErrorView.setText(response.getErrorInfo());
                    showFieldError(emailEdit, emailErrorView, emailUnderline, response.getErrorInfo());
                } else {
                    phoneEdit.clearFocus();
                    phoneErrorView.setVisibility(View.VISIBLE);
                    phoneErrorView.setText(response.getErrorInfo());
                    showFieldError(phoneEdit, phoneErrorView, phoneUnderline, response.getErrorInfo());
                }
            } else {
                resetFieldStyles();
                String info = response.getErrorInfo();
                info = NumberUtils2.valueOrDefault(info, getResources().getString(R.string.s1_25));
                showPasswordError(response.getErrorCode(), info);
            }

        }
    }

    /**
     * Puts the message into the password widget's error line and hides the requirement title in
     * its place.
     */
    private void showPasswordError(String errorCode, String errorInfo) {
        passwordEdit.setErrorInfo(errorInfoView, errorInfo);
        errorTitleView.setVisibility(View.GONE);
    }

    /**
     * Locks the phone field and shows the profile mobile number without everything up to the first
     * "-"; response data must be a UserInfo because of the casts. Example: "44-7700900123" has the
     * dash at index 2, so substring(3) gives "7700900123"; a number with no dash is shown as it
     * is. Failures go to ApiRequestHelper.handleErrorResult.
     */
    private void handleUserInfoResult(HttpResponse response) {
        dismissLoading();
        if (response.isSuccess()) {
            if (response.getData() != null) {
                if (!StringUtils.isEmpty(((UserInfo) response.getData()).getMobileNum())) {
                    phoneEdit.setEnabled(false);
                    if (((UserInfo) response.getData()).getMobileNum().contains("-")) {
                        int index = ((UserInfo) response.getData()).getMobileNum().indexOf("-");
                        if (index < ((UserInfo) response.getData()).getMobileNum().length()) {
                            phoneEdit.setText(((UserInfo) response.getData()).getMobileNum().substring(index + 1));
                        } else {
                            phoneEdit.setText(((UserInfo) response.getData()).getMobileNum());
                        }
                    } else {
                        phoneEdit.setText(((UserInfo) response.getData()).getMobileNum());
                    }
                }
            }
        } else {
            ApiRequestHelper.handleErrorResult(this, response.getErrorCode(), response.getErrorInfo());
        }
    }

    public ResetPwdIndexAct() {
    }

    /**
     * Passes true to launch, which stores flag 0, so the screen opens without user prefill and
     * without account extras.
     */
    public static void launchForgetPwd(Context context) {
        launch(context, true);
    }

}
