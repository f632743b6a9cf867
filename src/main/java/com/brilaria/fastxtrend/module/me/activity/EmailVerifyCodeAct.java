/*
 * Lets the signed-in user confirm an email address by entering a 4-digit code sent to it, with a
 * 60-second resend countdown driven by a Handler message loop. onCreate reads the launch extras
 * and sets orientation and fullscreen from them. It then builds the views and wires three
 * MeViewModel LiveData streams: resend results go to handleSendCodeResponse, code checks to
 * handleVerifyResponse and the user's profile to handleUserInfoResponse. The profile response sets
 * isEmailUpdate. That flag later decides whether a verified email is written into the cached user
 * and the add-email screens are closed, or the flow moves on to password creation. The send time
 * of each code is stored per email so that reopening the screen can resume the countdown.
 */
package com.brilaria.fastxtrend.module.me.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProviders;

import com.brilaria.fastxtrend.app.MyApplication;
import com.brilaria.fastxtrend.base.BaseActivity;
import com.brilaria.fastxtrend.dao.UserDao;
import com.brilaria.fastxtrend.module.me.entity.SendMessage;
import com.brilaria.fastxtrend.module.me.entity.UserInfo;
import com.brilaria.fastxtrend.module.me.entity.UserProfile;
import com.brilaria.fastxtrend.module.me.utils.KeyboardUtils2;
import com.brilaria.fastxtrend.module.me.utils.SmsCodePreferenceUtils;
import com.brilaria.fastxtrend.module.me.vm.MeViewModel;
import com.brilaria.fastxtrend.module.optiontrade.event.LoginEvent;
import com.brilaria.fastxtrend.net.http.HttpResponse;
import com.brilaria.fastxtrend.tools.ActivityUtils;
import com.brilaria.fastxtrend.tools.DialogToastUtils;
import com.brilaria.fastxtrend.tools.DrawableUtil;
import com.brilaria.fastxtrend.tools.EventTracker;
import com.brilaria.fastxtrend.tools.ListUtils;
import com.brilaria.fastxtrend.tools.StringUtils;
import com.brilaria.fastxtrend.tools.ThreadUtils;
import com.brilaria.fastxtrend.view.VerificationCodeView;
import com.brilaria.fastxtrend.view.dialog.DialogWrapper;
import com.brilaria.trade211.R;

import de.greenrobot.event.EventBus;

public class EmailVerifyCodeAct extends BaseActivity implements View.OnClickListener {
    private LinearLayout contentLayout;
    private FrameLayout backLayout;
    TextView emailText;
    VerificationCodeView codeView;
    TextView resendText;
    private TextView switchText;

    View submitButton;
    TextView errorInfoText;
    ImageView clearButton;

    MeViewModel viewModel;
    /**
     * Seconds left before resend is enabled; the handler decrements it before showing it, so a
     * fresh value of 60 first shows as 59, and resetResendButton puts it back to 60.
     */
    int countdown = 60;

    String email;

    String sendMsg;

    boolean showSwitch;

    public final static int MSG_COUNTDOWN = 10;
    /**
     * 1 means portrait with the status bar shown and 2 means sensor landscape in fullscreen;
     * readIntentAndOrientation picks it from the launch extras, and applyLayoutForMode also uses
     * it to pick the code box width.
     */
    private int sourceMode = 2;// 模式
    private UserInfo userInfo;
    private String source = null;
    private String sourceOfEntry = null;

    /**
     * Result code handed back by handleEmailSavedResponse just before it finishes.
     */
    private final int resultCode = 0x1002;
    public static String sourceDeposit = "source_deposit";
    public static String sourceAy = "source_ay";

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Ticks can still arrive after the activity is no longer alive, so view updates stop
            // here, which also ends the loop because no next tick is posted.
            if (!ActivityUtils.isAlive(EmailVerifyCodeAct.this)) {
                return;
            }
            switch (msg.what) {
                case MSG_COUNTDOWN:
                    // Reaching zero or below, for example a resumed countdown of 0 that drops to
                    // -1, re-enables resend instead of showing a count.
                    if (--countdown <= 0) {
                        resetResendButton();
                    } else {
                        resendText.setEnabled(false);
                        String text = getString(R.string.s1_8, "" + countdown);
                        resendText.setText(text);
                        resendText.setTextColor(ContextCompat.getColor(EmailVerifyCodeAct.this, R.color.color_6D778B));
                        handler.sendEmptyMessageDelayed(MSG_COUNTDOWN, 1000);
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Handles the result of a resend request; on success the server's message, if it has one, is
     * shown in a toast dialog.
     */
    private void handleSendCodeResponse(HttpResponse<String> response) {
        dismissLoading();

        if (response.isSuccess()) {
            if (response.getData() != null) {
                showToastDialog(response.getData());
            }
        } else {
            showToastDialog(response.getErrorInfo());
            // Records the email with a send time of 0, so the elapsed check in initView fails and
            // a reopened screen does not resume the countdown for this failed send; resend is then
            // enabled at once.
            SmsCodePreferenceUtils.INSTANCE.saveSendSmsInfo(this, new SendMessage(0, "", "", email, null));
            resetResendButton();
        }
    }

    /**
     * Handles the code check started by the submit button, branching on isEmailUpdate, which is
     * true until the profile response sets it.
     */
    private void handleVerifyResponse(HttpResponse response) {
        dismissLoading();

        if (response.isSuccess()) {
            UserInfo userInfo = UserDao.getInstance().getCurrentUser();
            // Writes the email into the cached user marked as active and posts LoginEvent so
            // listeners can react; without a cached user only the toast is shown.
            if (isEmailUpdate) {
                if (userInfo != null) {
                    userInfo.setEmail(email);
                    userInfo.setEmailActive(1);
                    UserDao.getInstance().saveUser(userInfo);
                    EventBus.getDefault().post(new LoginEvent());
                }
                Toast toast = DialogToastUtils.showCustomToastTop(this, MyApplication.getInstance().getContext().getString(R.string.s8_26),
                        MyApplication.getInstance().getContext().getDrawable(R.mipmap.icon_update_nick_success), null);
                // The top toast is cancelled two seconds after it appears.
                ThreadUtils.runOnUiThreadDelayed(() -> {
                    cancelToast(toast);
                }, 2000);
            } else {
                // Otherwise the email is kept in AddEmailAct.pendingEmail for the
                // password-creation step started below.
                AddEmailAct.pendingEmail = email;
            }

            // After 800 ms the add-email screens are closed (plus the mobile binding screens when
            // the switch option is on and the user has both email and mobile), or CreatePwdAct is
            // started for the email; this screen then finishes in both cases.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (isEmailUpdate) {
                        finishActivities(AddEmailLandscapeAct.class.getName());
                        finishActivities(AddEmailVerticalAct.class.getName());
                        finishActivities(AddEmailAct.class.getName());
                        if (showSwitch && StringUtils.isNotEmpty(userInfo.getEmail()) && StringUtils.isNotEmpty(userInfo.getMobileNum())) {
                            finishActivities(BindMobileAct.class.getName());
                            finishActivities(VerifyCodeAct.class.getName());
                        }
                    } else {
                        CreatePwdAct.startFromEmailBind(EmailVerifyCodeAct.this, true, email);
                    }

                    finish();
                }
            }, 800);
            EventTracker.track(this, "email_code_entered_succeed");
        } else {
            // A rejected code shows the server's error and the error background; the next edit
            // clears both through onCodeTextChanged.
            errorInfoText.setText(response.getErrorInfo());
            errorInfoText.setVisibility(View.VISIBLE);
            codeView.setEditBackground(R.drawable.bg_sms_code_edit_new_err);
            EventTracker.track(this, "email_code_entered_error");
        }
    }

    /**
     * On success shows the confirmation toast and, three seconds later, returns resultCode and
     * finishes; on failure it shows the server's error.
     */
    private void handleEmailSavedResponse(HttpResponse response) {
        dismissLoading();

        if (response.isSuccess()) {
            DialogToastUtils.showCustomToastTop(this, getString(R.string.s8_26),
                    getResources().getDrawable(R.mipmap.icon_update_nick_success), null);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    setResult(resultCode);
                    finish();
                }
            }, 3000);
            EventTracker.track(this, "email_code_entered_succeed1");
        } else {
            errorInfoText.setText(response.getErrorInfo());
            errorInfoText.setVisibility(View.VISIBLE);
            EventTracker.track(this, "email_code_entered_error1");
        }
    }

    /**
     * Runs before the layout is set. source_deposit maps to mode 2 and source_ay to mode 1, and
     * the isVerifyEmail extra forces mode 1 over either; with no matching extra the default mode 2
     * stays.
     */
    private void readIntentAndOrientation() {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        source = getIntent().getStringExtra("source");
        sourceOfEntry = getIntent().getStringExtra("sourceOfEntry");
        if (!TextUtils.isEmpty(source)) {
            if (sourceDeposit.equals(source)) {
                sourceMode = 2;
            } else if (EmailVerifyCodeAct.sourceAy.equals(source)) {
                sourceMode = 1;
            }
        }
        boolean isVerifyEmail = getIntent().getBooleanExtra("isVerifyEmail", false);
        if (isVerifyEmail) {
            sourceMode = 1;
        }
        // Mode 1 asks for portrait and mode 2 for sensor landscape, and applyFullScreen then
        // clears or sets the fullscreen flag to match.
        if (sourceMode == 2 || sourceMode == 1) {
            if (sourceMode == 1) {
                this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            } else {
                this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
            }

            applyFullScreen(sourceMode, this);
        }
    }

    /**
     * Called on every change of the code input: it hides the error and clear button and restores
     * the normal text colour and background, so an error from a failed check lasts only until the
     * user edits.
     */
    private void onCodeTextChanged(VerificationCodeView view) {
        errorInfoText.setVisibility(View.GONE);
        clearButton.setVisibility(View.GONE);
        if (view.isInputComplete()) {
            if (TextUtils.isEmpty(source)) {
                EventTracker.track(this, "email_code_entered_show");
            } else {
                EventTracker.track(this, "email_code_entered_show1");
            }
        }
        codeView.setEditTextColor(getResources().getColor(R.color.white));
        codeView.setEditBackground(R.drawable.email_sms_code_edit);
    }

    /**
     * True until the profile response arrives; after that, true only when the profile's password
     * setting is 1.
     */
    private boolean isEmailUpdate = true;

    /**
     * Handles the profile fetched in onCreate: it sets isEmailUpdate and, only when the switch
     * option was requested, decides whether the email-or-phone switch link shows.
     */
    private void handleUserInfoResponse(HttpResponse response) {
        dismissLoading();

        if (response.isSuccess() && response.getData() != null) {
            UserProfile data = (UserProfile) response.getData();
            if (data.getPwdSetting() == 1) {
                isEmailUpdate = true;
            } else {
                isEmailUpdate = false;
            }

            // The link shows when the cached user has both a mobile number and an email, or has a
            // mobile number and no email while the profile reports an inactive email and no
            // password set; every other case hides it.
            if (showSwitch) {
                if (StringUtils.isNotEmpty(userInfo.getMobileNum())) {
                    //手机号存在
                    if (StringUtils.isNotEmpty(userInfo.getEmail())) {
                        switchText.setVisibility(View.VISIBLE);
                        EventTracker.track(MyApplication.context, "email_code_mobile_show");
                    } else {
                        if (!StringUtils.isNotEmpty(userInfo.getEmail())) {
                            if (0 == data.getEmailActive() && data.getPwdSetting() == 0) {
                                switchText.setVisibility(View.VISIBLE);
                                EventTracker.track(MyApplication.context, "email_code_mobile_show");
                            } else {
                                switchText.setVisibility(View.GONE);
                            }
                        } else {
                            switchText.setVisibility(View.GONE);
                        }
                    }
                } else {
                    switchText.setVisibility(View.GONE);
                }
            }
        } else {
            showToast(response.getErrorInfo());
        }
    }

    /**
     * ori 2 adds the fullscreen window flag and ori 1 clears it; any other value leaves the window
     * unchanged.
     */
    public static void applyFullScreen(int ori, Activity activity) {
        if (ori == 2) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else if (ori == 1) {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }

    }

    /**
     * Sets the title bar colour and code box width for the current mode and reapplies the
     * fullscreen flag; an unknown mode returns before changing anything.
     */
    private void applyLayoutForMode() {
        switch (sourceMode) {
            case 2:
                this.setTitleBarColor(getResources().getColor(R.color.color_12192E));
                codeView.setEditWidth(getResources().getDimensionPixelOffset(R.dimen.margin_120dp));
                break;
            case 1:
                this.setTitleBarColor(getResources().getColor(R.color.color_182039));
                codeView.setEditWidth(getResources().getDimensionPixelOffset(R.dimen.margin_77_5dp));
                break;
            default:
                return;
        }
        applyFullScreen(sourceMode, this);
    }

    /**
     * Starts the screen without isVerifyEmail or isShowSwitch, so both read as false, and with no
     * source extra the screen opens in mode 2.
     */
    public static void launch(Context context, String email, String sendMsg, String sourceOfEntry) {
        context.startActivity(new Intent(context, EmailVerifyCodeAct.class)
                .putExtra("email", email)
                .putExtra("sendmsg", sendMsg)
                .putExtra("sourceOfEntry", sourceOfEntry));
    }

    /**
     * Same as launch, but also passes isVerifyEmail, which forces portrait mode 1, and
     * isShowSwitch, which lets handleUserInfoResponse show the switch link.
     */
    public static void launchWithOptions(Context context, String email, String sendMsg, String sourceOfEntry, boolean
            isVerifyEmail, boolean isShowSwitch) {
        context.startActivity(new Intent(context, EmailVerifyCodeAct.class)
                .putExtra("email", email)
                .putExtra("sendmsg", sendMsg)
                .putExtra("isVerifyEmail", isVerifyEmail)
                .putExtra("isShowSwitch", isShowSwitch)
                .putExtra("sourceOfEntry", sourceOfEntry));
    }

    /**
     * Needs email and sendMsg already read from the intent, because the email label, the stored
     * send-time lookup and the opening toast all use them.
     */
    private void initView() {
        emailText = (TextView) findViewById(R.id.tv_email);
        codeView = (VerificationCodeView) findViewById(R.id.view_verification_code);
        submitButton = findViewById(R.id.btn_submit);
        resendText = (TextView) findViewById(R.id.tv_resend);
        errorInfoText = (TextView) findViewById(R.id.tv_error_info);
        clearButton = (ImageView) findViewById(R.id.iv_clear);

        resendText.setOnClickListener(this);
        submitButton.setOnClickListener(this);
        clearButton.setOnClickListener(this);

        backLayout = (FrameLayout) findViewById(R.id.backLayout);
        contentLayout = (LinearLayout) findViewById(R.id.layout_content);

        switchText = (TextView) findViewById(R.id.tv_switch_email_or_phone);
        switchText.setText(getString(R.string.s1_92));
        switchText.setOnClickListener(this);

        emailText.setText(getString(R.string.s8_24, email));

        // For modes 1 and 2 this width is replaced straight away by applyLayoutForMode.
        codeView.setEditWidth(getResources().getDimensionPixelOffset(R.dimen.margin_77_5dp));
        applyLayoutForMode();
        codeView.setCodeLength(4);
        codeView.setEditTextSize(18);
        codeView.setImeOptions(EditorInfo.IME_ACTION_DONE | EditorInfo.IME_FLAG_NO_EXTRACT_UI);
        codeView.setEditBackground(R.drawable.email_sms_code_edit);
        codeView.setTextChangedListener(view -> {
            EmailVerifyCodeAct.this.onCodeTextChanged(view);
        });

        // resume the countdown if a code was sent less than a minute ago
        SendMessage sendMessage = SmsCodePreferenceUtils.INSTANCE.findByEmail(this, email);
        if (sendMessage != null) {
            if (System.currentTimeMillis() - sendMessage.getSendTime() < 60 * 1000) {
                // Remaining whole seconds of the first minute: a code sent 15 s ago gives (60000 -
                // 15000) / 1000 = 45, first shown as 44. The count is set directly, not through
                // startCountdown, which would reset it to 60.
                countdown = (int) ((60 * 1000 - (System.currentTimeMillis() - sendMessage.getSendTime())) / 1000);
                if (handler.hasMessages(MSG_COUNTDOWN)) {
                    handler.removeMessages(MSG_COUNTDOWN);
                }
                handler.sendEmptyMessage(MSG_COUNTDOWN);
            } else {
                // A record a minute old or more, or no record at all, starts a full 60-second
                // countdown without saving a send time.
                startCountdown();
            }
        } else {
            startCountdown();
        }

        // sendMsg from the launcher is shown once as a toast dialog when it has non-blank text.
        if (StringUtils.isNotBlank(sendMsg)) {
            showToastDialog(sendMsg);
        }

        errorInfoText.setVisibility(View.GONE);
        clearButton.setVisibility(View.GONE);

        // Focuses the first child of the code view and opens the soft keyboard; any failure, such
        // as that child not being an EditText, is only printed.
        try {
            EditText etCode = (EditText) codeView.getChildAt(0);
            if (etCode != null) {
                ListUtils.showSoftKeyboard(this, true, etCode);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Tracks a different back event depending on whether the code was fully entered and whether a
     * source extra was given; codeView is null here when onCreate left early because no user was
     * cached.
     */
    @Override
    public void goBack() {
        super.goBack();
        if (codeView != null && codeView.isInputComplete()) {
            if (TextUtils.isEmpty(source)) {
                EventTracker.track(this, "email_code_entered_back");
            } else {
                EventTracker.track(this, "email_code_entered_back1");
            }
        } else {
            if (TextUtils.isEmpty(source)) {
                EventTracker.track(this, "email_code_default_back");
            } else {
                EventTracker.track(this, "email_code_default_back1");
            }
        }
    }

    /**
     * Shows msg in a rounded translucent dialog built with a 4000 ms duration and marked
     * cancelable.
     */
    public void showToastDialog(String msg) {
        Dialog toastDialog = new DialogWrapper.Builder(this, R.style.dialog_Translucent_NoTitle)
                .setBackground(R.drawable.grey70_round_8dp)
                .setPadding(18, 24)
                .setMargin(26, 26)
                .setMessage(msg, 14, ContextCompat.getColor(this, R.color.white))
                .setDuration(4000)
                .setCancelable(true)
                .create();
        DialogToastUtils.setDialogWidthStandard(toastDialog.getWindow());
        toastDialog.show();
    }

    /*================================
     * UI Stuff
     *===============================*/

    void startCountdown() {
        // Restarts from 60 and removes any pending tick first, so two message chains never run at
        // once; the first tick runs immediately.
        countdown = 60;
        if (handler.hasMessages(MSG_COUNTDOWN)) {
            handler.removeMessages(MSG_COUNTDOWN);
        }
        handler.sendEmptyMessage(MSG_COUNTDOWN);
    }

    /**
     * Enables resend and stops the loop; countdown goes back to 60 so the next count starts from a
     * known value.
     */
    void resetResendButton() {
        resendText.setEnabled(true);
        resendText.setText(R.string.s1_10);
        if (TextUtils.isEmpty(source)) {
            EventTracker.track(this, "email_code_send_show");
        } else {
            EventTracker.track(this, "email_code_send_show1");
        }
        resendText.setTextColor(ContextCompat.getColor(this, R.color.loging_v3_color));
        countdown = 60;
        handler.removeMessages(MSG_COUNTDOWN);

    }

    @Override
    public void onClick(View v) {
        com.jjshome.mobile.datastatistics.d_2.i(v);
        int id = v.getId();
        // Resend sends a new code, restarts the countdown and stores the send time keyed by email
        // so that reopening resumes it; the result comes back through handleSendCodeResponse.
        if (id == R.id.tv_resend) {
            showDefaultLoading();
            viewModel.sendEmailCode(null, email);
            startCountdown();
            SmsCodePreferenceUtils.INSTANCE.saveSendSmsInfo(this, new SendMessage(System.currentTimeMillis(), "", "", email, null));
            if (TextUtils.isEmpty(source)) {
                EventTracker.track(this, "email_code_send_click");
            } else {
                EventTracker.track(this, "email_code_send_click1");
            }
        } else if (id == R.id.btn_submit) {
            String code = codeView.getCode();

            // An empty code is refused locally with the error text and background, and no request
            // is made.
            if (StringUtils.isEmpty(code)) {
                errorInfoText.setText(getResources().getString(R.string.s1_21));
                errorInfoText.setVisibility(View.VISIBLE);
                codeView.setEditBackground(R.drawable.bg_sms_code_edit_new_err);
                return;
            }
            if (TextUtils.isEmpty(source)) {
                EventTracker.track(this, "email_code_entered_btn");
            } else {
                EventTracker.track(this, "email_code_entered_btn1");
            }
            showDefaultLoading();
            // Sends the email and code with the entry source; the result comes back through
            // handleVerifyResponse.
            viewModel.insertEmail(email, code, sourceOfEntry);
        } else if (id == R.id.iv_clear) {
            codeView.clearCode();
        } else if (id == R.id.tv_switch_email_or_phone) {
            EventTracker.track(MyApplication.context, "email_code_mobile_click");
            finishActivities(BindMobileAct.class.getName());
            finishActivities(VerifyCodeAct.class.getName());
            AddEmailAct.pendingEmail = email;
            BindMobileAct.launchWithSwitch(this, true);
        }
    }

    @SuppressLint("WrongConstant")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Orientation and fullscreen are set before the content layout.
        readIntentAndOrientation();

        setContentLayoutRes(R.layout.act_email_verify_code, true);
        setTitleTextWithColor(getString(R.string.s8_23), getResources().getColor(R.color.white));
        setGoBackIcon(DrawableUtil.tintDrawable(this, R.mipmap.ic_back_white, R.color.white));

        userInfo = UserDao.getInstance().getCurrentUser();
        // Without a cached user the screen closes before any view or view model is set up.
        if (userInfo == null) {
            goBack();
            return;
        }

        if (TextUtils.isEmpty(source)) {
            EventTracker.track(this, "email_code_default_show");
        } else {
            EventTracker.track(this, "email_code_default_show1");
        }
        // Read before initView, which shows this email and looks up its last send time.
        email = getIntent().getStringExtra("email");
        sendMsg = getIntent().getStringExtra("sendmsg");

        showSwitch = getIntent().getBooleanExtra("isShowSwitch", false);

        initView();
        // The three observers route send, check and profile results to their handlers;
        // fetchBasicInfo then requests the profile that sets isEmailUpdate and the switch link.
        viewModel = ViewModelProviders.of(this).get(MeViewModel.class);
        viewModel.getEmailCodeLiveData().observe(this, response -> {
            EmailVerifyCodeAct.this.handleSendCodeResponse(response);
        });
        viewModel.getEmailInsertLiveData().observe(this, response -> {
            EmailVerifyCodeAct.this.handleVerifyResponse(response);
        });
        viewModel.getBasicInfoLiveData().observe(this, response -> {
            EmailVerifyCodeAct.this.handleUserInfoResponse(response);
        });
        viewModel.fetchBasicInfo();
    }

    @Override
    public void onDestroy() {
        // Hides the keyboard opened in initView before the activity is torn down.
        KeyboardUtils2.hideKeyboard(this.getWindow());
        super.onDestroy();
    }

    /**
     * Null-tolerant cancel for the toast scheduled in handleVerifyResponse.
     */
    private static void cancelToast(@Nullable Toast toast) {
        if (toast != null) {
            toast.cancel();
        }
    }
}
