/*
 * Screen where the signed-in user enters an email address and then either requests a verification
 * code or submits the address directly. onCreate reads the launch extras and fills the field from
 * the "email" extra or from the static pendingEmail. It then asks MeViewModel whether code
 * checking is on and fetches the account profile. Those LiveData callbacks set bindStatus,
 * showSwitch, verifyCodeAllowed and showSuccessToast, which the submit button, the update result
 * and goBack read later. The static fields showSwitch, isOptimalFlow and pendingEmail are shared
 * by every instance, including the landscape and vertical subclasses.
 */
package com.brilaria.fastxtrend.module.me.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;

import com.common.lib.language.AppButton;
import com.common.lib.language.AppEditText;
import com.brilaria.fastxtrend.app.MyApplication;
import com.brilaria.fastxtrend.base.BaseActivity;
import com.brilaria.fastxtrend.dao.UserDao;
import com.brilaria.fastxtrend.module.me.entity.CheckCodeInfo;
import com.brilaria.fastxtrend.module.me.entity.SendMessage;
import com.brilaria.fastxtrend.module.me.entity.UserInfo;
import com.brilaria.fastxtrend.module.me.entity.UserProfile;
import com.brilaria.fastxtrend.module.me.utils.SmsCodePreferenceUtils;
import com.brilaria.fastxtrend.module.me.vm.MeViewModel;
import com.brilaria.fastxtrend.module.optiontrade.event.LoginEvent;
import com.brilaria.fastxtrend.net.http.HttpResponse;
import com.brilaria.fastxtrend.tools.DialogToastUtils;
import com.brilaria.fastxtrend.tools.ListUtils;
import com.brilaria.fastxtrend.tools.EventTracker;
import com.brilaria.fastxtrend.tools.StringUtils;
import com.brilaria.trade211.R;

import de.greenrobot.event.EventBus;
import logging.Logger;
import listener.ViewClickListener;
import tracking.DepositEmailSource;

public class AddEmailAct extends BaseActivity {
    private final String tag = "AddEmailAct";
    private AppEditText emailEdit;
    private ImageView clearButton;
    /**
     * Underline under the field: the error paths turn it red, and any edit sets it back to
     * line_color.
     */
    private View lineView;
    /**
     * Shown for a bad email format or a server error, and hidden again by any text change.
     */
    private TextView errorText;
    private AppButton submitButton;
    private FrameLayout backLayout;
    private LinearLayout contentLayout;
    private TextView titleText, switchLink;
    private MeViewModel viewModel;

    /**
     * Passes no extras, so source and sourceOfEntry stay null, showSwitch becomes false and the
     * field shows pendingEmail.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, AddEmailAct.class);
        context.startActivity(intent);
    }

    private UserInfo userInfo;
    /**
     * Profile from fetchBasicInfo, null until that call succeeds, so every read of getPwdSetting
     * checks for null first. A pwdSetting of 1 makes the handlers save the email to the local user
     * right away.
     */
    private UserProfile bindStatus;
    /**
     * source comes from the "source" extra, which none of the start helpers in this class set.
     * sourceOfEntry is forwarded to sendEmailCode, updateEmail and EmailVerifyCodeAct.
     */
    private String source = null, sourceOfEntry = null;
    public static String sourceDeposit = "source_deposit";//深度来自入金页面
    public static String sourceDepositConfirmDialog = "source_deposit_confirm_dialog";//深度来自入金确认弹窗
    public static String emailSuspiciousPopup = "email_suspicious_popup";//邮件可疑弹窗标识
    public static String emailBasicInfoPoi = "email_basic_info_poi";
    /**
     * sourceAy and sourceDepositConfirmDialog are the two source values that make submit call
     * updateEmail instead of sending a code, hide switchLink and relabel the button with s1_16.
     */
    public static String sourceAy = "source_ay";
    /**
     * handleSwitchResult clears this for those two sources, which sends submit to the direct
     * update path.
     */
    private boolean verifyCodeAllowed = true;//是否有验证码验证流程
    /**
     * Static, so onCreate overwrites it from the "isShowSwitch" extra each time.
     * handleSwitchResult forces it to false when code checking is off, and it is passed on to
     * EmailVerifyCodeAct.
     */
    public static boolean showSwitch;//是否显示切换到手机号的入口
    /**
     * Recomputed from pwdSetting once the profile arrives: true for 1, false otherwise. When
     * false, a successful update opens CreatePwdAct instead of the toast, and goBack warns if the
     * saved user has no email.
     */
    private boolean showSuccessToast = true;//是否显示邮箱验证成功的toast
    /**
     * Static and reset in onDestroy. It picks which isOptimalUser value finishWithResult maps to
     * resultCodeConfirm.
     */
    public static boolean isOptimalFlow = false;
    /**
     * onActivityResult passes resultCodeEmail up and finishes only when both this request code and
     * resultCodeEmail come back.
     */
    private final int requestCodeEmail = 0x1001;
    private final int resultCodeEmail = 0x1002;
    public static final int resultCodeConfirm = 0x0063;
    /**
     * Static, so it outlives this screen. It is filled when an update succeeds without a password
     * set or when the user switches to mobile, and it prefills the field whenever no email extra
     * is given.
     */
    public static String pendingEmail = "";//待处理的邮箱信息

    @Override
    @SuppressLint("WrongConstant")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        source = getIntent().getStringExtra("source");
        showSwitch = getIntent().getBooleanExtra("isShowSwitch", false);
        sourceOfEntry = getIntent().getStringExtra("sourceOfEntry");
        setContentLayoutRes(R.layout.act_add_email, false);
        setTitleTextWithColor(getString(R.string.s8_17), getResources().getColor(R.color.white));
        Logger.d(tag, "\u586b\u5199\u90ae\u7bb1\u5f53\u524d\u6765\u6e90\u7684key=" + DepositEmailSource.emailSource);
        userInfo = UserDao.getInstance().getCurrentUser();
        // Without a current user the screen closes before initView, so no views or observers
        // exist. Every later method assumes userInfo is non-null.
        if (userInfo == null) {
            finish();
            return;
        }
        initView();
        //透传邮箱信息，直接显示在界面上
        String email = getIntent().getStringExtra("email");
        // An explicit email extra wins over pendingEmail. The tracked event name changes with
        // whether a source was given.
        if (!TextUtils.isEmpty(email)) {
            // setText runs the TextWatcher added in initView, which already enables submit and
            // shows clearButton for non-blank text.
            emailEdit.setText(email);
            clearButton.setVisibility(View.VISIBLE);
            if (TextUtils.isEmpty(source)) {
                EventTracker.track(this, "email_enter_entered_show");
            } else {
                EventTracker.track(this, "email_enter_entered_show1");
            }
            EventTracker.track(this, "email_enter_entered_show4");
        } else {
            // The watcher may show clearButton here for a non-blank pendingEmail, and the next
            // line hides it again.
            emailEdit.setText(pendingEmail);
            clearButton.setVisibility(View.GONE);
            if (TextUtils.isEmpty(source)) {
                EventTracker.track(this, "email_enter_default_show");
            } else {
                EventTracker.track(this, "email_enter_default_show1");
            }
            EventTracker.track(this, "email_enter_default_show4");
        }
        // Observers are attached after initView because every callback touches the views.
        observeViewModel();
        // For sourceAy or sourceDepositConfirmDialog, a later switch or profile callback replaces
        // any button text set here with s1_16.
        applyIntentText();
    }

    /**
     * Handles the updateEmail result. On success it either saves the email to the local user and
     * posts LoginEvent (pwdSetting 1) or parks it in pendingEmail, then shows a toast or opens
     * CreatePwdAct and finishes one second later.
     */
    private void handleEmailResult(HttpResponse response) {
        dismissLoading();
        if (response.isSuccess()) {
            UserInfo userInfo = UserDao.getInstance().getCurrentUser();
            // A null bindStatus, for example after a failed profile fetch, takes the pendingEmail
            // branch.
            if (bindStatus != null && bindStatus.getPwdSetting() == 1) {
                if (userInfo != null) {
                    userInfo.setEmail(emailEdit.getText().toString().trim());
                    //更新本地的邮箱信息
                    UserDao.getInstance().saveUser(userInfo);
                    EventBus.getDefault().post(new LoginEvent());
                }
            } else {
                pendingEmail = StringUtils.nullToEmpty(emailEdit.getText()).trim();
            }
            EventTracker.track(this, "email_code_entered_succeed1");
            if (showSuccessToast) {
                DialogToastUtils.showCustomToastTop(this, getString(R.string.s8_26), getResources().getDrawable(R.mipmap.icon_update_nick_success), null);
            } else {
                CreatePwdAct.startFromEmailBind(this, true, emailEdit.getText().toString().trim());
            }
            // finishWithResult is posted 1000 ms later rather than run at once, so the toast or
            // CreatePwdAct launch happens before this screen finishes.
            Handler handler = new Handler();
            handler.postDelayed(AddEmailAct.this::finishWithResult, 1000);
        } else {
            // Failure leaves the screen open with the server message and a red underline until the
            // next edit clears them.
            errorText.setText(response.getErrorInfo());
            errorText.setVisibility(View.VISIBLE);
            lineView.setBackgroundColor(getResources().getColor(R.color.color_FF445A));
            EventTracker.track(this, "email_code_entered_error1");
        }
    }

    /**
     * The ViewModel is scoped to this activity. The two observers are registered before
     * checkWhetherCode and fetchBasicInfo start, so their answers reach handleSwitchResult and
     * handleBindStatusResult.
     */
    private void observeViewModel() {
        viewModel = ViewModelProviders.of(this).get(MeViewModel.class);
        viewModel.getEmailCodeLiveData().observe(this, this::handleSendCodeResult);
        viewModel.getWhetherCheckCodeLiveData().observe(this, this::handleSwitchResult);
        viewModel.getBasicInfoLiveData().observe(this, this::handleBindStatusResult);
        viewModel.checkWhetherCode();
        viewModel.fetchBasicInfo();
        // Email update results only come from the submit button, so registering this observer last
        // still precedes any update.
        viewModel.getEmailUpdateLiveData().observe(this, this::handleEmailResult);
    }

    /**
     * Only non-empty extras replace the layout text, and among the helpers here only
     * startWithTitles passes them.
     */
    private void applyIntentText() {
        String title = getIntent().getStringExtra("titleText");
        String button = getIntent().getStringExtra("buttonText");
        if (StringUtils.isNotEmpty(title)) {
            titleText.setText(title);
        }
        if (StringUtils.isNotEmpty(button)) {
            submitButton.setText(button);
        }
    }

    /**
     * Maps the launch extras to a result code. With isOptimalFlow true, isOptimalUser 0 gives
     * resultCodeConfirm; with it false, isOptimalUser 1 does. A missing extra reads as -1 and
     * gives resultCodeEmail either way.
     */
    private void finishWithResult() {
        if (isOptimalFlow) {
            if (getIntent() != null && getIntent().getIntExtra("isOptimalUser", -1) == 0) {
                setResult(resultCodeConfirm);
            } else {
                setResult(resultCodeEmail);
            }
        } else {
            if (getIntent() != null && getIntent().getIntExtra("isOptimalUser", -1) == 1) {
                setResult(resultCodeConfirm);
            } else {
                setResult(resultCodeEmail);
            }
        }
        finish();
    }

    /**
     * Handles the sendEmailCode result. On success it saves the email locally when pwdSetting is
     * 1, opens EmailVerifyCodeAct and records the send so a quick second tap can skip resending.
     */
    private void handleSendCodeResult(HttpResponse response) {
        if (response.isSuccess()) {
            UserInfo userInfo = UserDao.getInstance().getCurrentUser();
            if (userInfo != null) {
                if (bindStatus != null && bindStatus.getPwdSetting() == 1) {
                    userInfo.setEmail(StringUtils.nullToEmpty(emailEdit.getText()).trim());
                    //更新本地的邮箱信息
                    UserDao.getInstance().saveUser(userInfo);
                }
            }
            if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                EmailVerifyCodeAct.launchWithOptions(this, StringUtils.nullToEmpty(emailEdit.getText()).trim(), "", sourceOfEntry, getIntent().getBooleanExtra("isVerifyEmail", false), showSwitch);
            } else {
                EmailVerifyCodeAct.launchWithOptions(this, StringUtils.nullToEmpty(emailEdit.getText()).trim(), "", sourceOfEntry, getIntent().getBooleanExtra("isVerifyEmail", false), showSwitch);
            }
            // The stored time is now plus 1000 ms, keyed by the field text. Sent at T, it is
            // stored as T+1000, so the 60 s check in the submit handler lets sends be reused until
            // T+61000.
            SmsCodePreferenceUtils.INSTANCE.saveSendSmsInfo(this, new SendMessage(System.currentTimeMillis() + 1000L, "", "", emailEdit.getText().toString(), null));
        } else {
            // On failure the error text and red underline stay until the next edit.
            if (TextUtils.isEmpty(source)) {
                EventTracker.track(this, "email_enter_entered_error_show");
            } else {
                EventTracker.track(this, "email_enter_entered_error_show1");
            }
            errorText.setText(response.getErrorInfo());
            errorText.setVisibility(View.VISIBLE);
            lineView.setBackgroundColor(getResources().getColor(R.color.color_FF445A));
        }
    }

    /**
     * Handles the checkWhetherCode result. A null or failed response changes nothing, so
     * verifyCodeAllowed stays true and the link keeps its current state.
     */
    private void handleSwitchResult(HttpResponse response) {
        if (response.isSuccess() && response.getData() != null) {
            CheckCodeInfo checkCodeInfo = (CheckCodeInfo) response.getData();
            // Either arrival order ends with the link hidden: this hides it after the profile
            // callback, and the cleared showSwitch stops a later profile callback from showing it.
            if (checkCodeInfo.getIsCheckCode() != 1) {
                showSwitch = false;
                switchLink.setVisibility(View.GONE);
            }
            // These two sources lose the code step, so submit calls updateEmail.
            if (!TextUtils.isEmpty(source) && (AddEmailAct.sourceAy.equals(source) || AddEmailAct.sourceDepositConfirmDialog.equals(source))) {
                verifyCodeAllowed = false;
                switchLink.setVisibility(View.GONE);
                submitButton.setText(getResources().getString(R.string.s1_16));
            }
        }
    }

    /**
     * Handles the fetchBasicInfo result. It stores bindStatus, decides the switch link when
     * showSwitch is set and derives showSuccessToast. On failure only a toast is shown, and
     * bindStatus stays null.
     */
    private void handleBindStatusResult(HttpResponse response) {
        dismissLoading();
        if (response.isSuccess() && response.getData() != null) {
            bindStatus = (UserProfile) response.getData();
            // The link shows only for a user with no mobile number and either no email or an email
            // with emailActive 0 and pwdSetting 0. For example, an email on file with pwdSetting 1
            // hides it.
            if (showSwitch) {
                if (StringUtils.isEmpty(userInfo.getMobileNum())) {
                    if (StringUtils.isEmpty(userInfo.getEmail())) {
                        switchLink.setVisibility(View.VISIBLE);
                        EventTracker.track(MyApplication.appContext, "email_link_mobile_show");
                    } else if (!StringUtils.isEmpty(userInfo.getEmail()) && bindStatus.getEmailActive() == 0 && bindStatus.getPwdSetting() == 0) {
                        switchLink.setVisibility(View.VISIBLE);
                        EventTracker.track(MyApplication.appContext, "email_link_mobile_show");
                    } else {
                        switchLink.setVisibility(View.GONE);
                    }
                } else {
                    switchLink.setVisibility(View.GONE);
                }
            }

            // Repeated here so the label and hidden link hold whichever of the two callbacks
            // arrives last.
            if (!TextUtils.isEmpty(source) && (AddEmailAct.sourceAy.equals(source) || AddEmailAct.sourceDepositConfirmDialog.equals(source))) {
                submitButton.setText(getResources().getString(R.string.s1_16));
                switchLink.setVisibility(View.GONE);
            }

            if (bindStatus.getPwdSetting() == 1) {
                showSuccessToast = true;
            } else {
                showSuccessToast = false;
            }
        } else {
            // bindStatus stays null, so updates go to pendingEmail and goBack uses its
            // null-profile branch.
            showToast(response.getErrorInfo());
        }
    }


    /**
     * No isShowSwitch extra is passed, so showSwitch becomes false.
     */
    public static void startWithEmail(Context context, String email, String sourceOfEntry) {
        Intent intent = new Intent(context, AddEmailAct.class);
        intent.putExtra("email", email);
        intent.putExtra("sourceOfEntry", sourceOfEntry);
        context.startActivity(intent);
    }

    /**
     * The only helper here that passes titleText and buttonText for applyIntentText.
     */
    public static void startWithTitles(Context context, String email, String sourceOfEntry, String title, String button) {
        Intent intent = new Intent(context, AddEmailAct.class);
        intent.putExtra("email", email);
        intent.putExtra("sourceOfEntry", sourceOfEntry);
        intent.putExtra("titleText", title);
        intent.putExtra("buttonText", button);
        context.startActivity(intent);
    }

    /**
     * No sourceOfEntry is passed, so null reaches sendEmailCode, updateEmail and
     * EmailVerifyCodeAct.
     */
    public static void startWithSwitch(Context context, String email, boolean isShowSwitch) {
        Intent intent = new Intent(context, AddEmailAct.class);
        intent.putExtra("email", email);
        intent.putExtra("isShowSwitch", isShowSwitch);
        context.startActivity(intent);
    }

    private void initView() {
        emailEdit = findViewById(R.id.et_email);
        clearButton = findViewById(R.id.iv_nick_del);
        lineView = findViewById(R.id.view_line);
        errorText = findViewById(R.id.tv_error_info);
        submitButton = findViewById(R.id.btn_submit);
        backLayout = findViewById(R.id.backLayout);
        contentLayout = findViewById(R.id.layout_content);
        titleText = findViewById(R.id.tv_email_title_text);
        switchLink = findViewById(R.id.tv_switch_email_or_phone);
        switchLink.setText(getString(R.string.s1_92));

        // Done or Enter clears focus, hides clearButton and the keyboard, and returns true to
        // consume the key. Other actions return false and keep default handling.
        emailEdit.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                emailEdit.clearFocus();
                clearButton.setVisibility(View.GONE);
                ListUtils.showSoftKeyboard(AddEmailAct.this, false, emailEdit);
                return true;
            } else {
                return false;
            }
        });
        emailEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Non-blank text enables submit and shows clearButton; blank text only hides
                // clearButton.
                if (!StringUtils.isEmpty(editable.toString().trim())) {
                    submitButton.setEnabled(true);
                    clearButton.setVisibility(View.VISIBLE);
                } else {
                    clearButton.setVisibility(View.GONE);
                }
                // Any edit, including programmatic setText, clears the error state.
                errorText.setVisibility(View.GONE);
                lineView.setBackgroundColor(getResources().getColor(R.color.line_color));
            }
        });
        emailEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                // Gaining focus with text shows clearButton, while losing focus leaves it as it
                // is.
                if (b && !StringUtils.isEmpty(emailEdit.getText().toString())) {
                    clearButton.setVisibility(View.VISIBLE);
                }
            }
        });
        clearButton.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                // Going through setText runs the watcher, which hides clearButton and any error.
                emailEdit.setText("");
            }
        });
        submitButton.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                // A bad format stops here without any request.
                if (StringUtils.isInvalidEmail(emailEdit.getText().toString())) {
                    errorText.setText(getString(R.string.s8_19));
                    errorText.setVisibility(View.VISIBLE);
                    lineView.setBackgroundColor(getResources().getColor(R.color.color_FF445A));
                } else {
                    //深度来自入金，没有验证流程，直接走设置邮箱流程
                    if (!AddEmailAct.sourceAy.equals(source) && !AddEmailAct.sourceDepositConfirmDialog.equals(source) && verifyCodeAllowed) {
                        // The code path applies only when source is neither of the two
                        // direct-update values and handleSwitchResult left verifyCodeAllowed true.
                        EventTracker.track(AddEmailAct.this, "email_enter_entered_button_click");
                        EventTracker.track(MyApplication.appContext, "email_enter_entered_button_click4");
                        // The last recorded send for the trimmed address, or null if none was
                        // recorded.
                        SendMessage sendMessage = SmsCodePreferenceUtils.INSTANCE.findByEmail(AddEmailAct.this, emailEdit.getText().toString().trim());
                        if (sendMessage != null) {
                            long lastSendTime = sendMessage.getSendTime();
                            long now = System.currentTimeMillis();
                            // With a send stored as T+1000, a tap at T+30000 gives 29000, under
                            // 60000, so the verify screen opens without a new request. A tap at
                            // T+61000 gives 60000 and sends again.
                            if (now - lastSendTime < 60 * 1000) {
                                // 未达到重发邮件的时间间隔，直接跳转
                                UserInfo userInfo = UserDao.getInstance().getCurrentUser();
                                // Same local save as handleSendCodeResult, so both paths leave the
                                // user in the same state.
                                if (userInfo != null && bindStatus != null && bindStatus.getPwdSetting() == 1) {
                                    userInfo.setEmail(StringUtils.nullToEmpty(emailEdit.getText()).trim());
                                    //更新本地的邮箱信息
                                    UserDao.getInstance().saveUser(userInfo);
                                }
                                if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                                    EmailVerifyCodeAct.launchWithOptions(AddEmailAct.this, StringUtils.nullToEmpty(emailEdit.getText()).trim(), "", sourceOfEntry, getIntent().getBooleanExtra("isVerifyEmail", false), showSwitch);
                                } else {
                                    EmailVerifyCodeAct.launchWithOptions(AddEmailAct.this, StringUtils.nullToEmpty(emailEdit.getText()).trim(), "", sourceOfEntry, getIntent().getBooleanExtra("isVerifyEmail", false), showSwitch);
                                }
                                // The return skips sendEmailCode below.
                                return;
                            }
                        }
                        // 达到重发邮件的时间间隔
                        viewModel.sendEmailCode(sourceOfEntry, emailEdit.getText().toString().trim());
                    } else {
                        // The direct-update path; its result arrives in handleEmailResult.
                        EventTracker.track(AddEmailAct.this, "email_enter_entered_btn_click1");
                        //点击提交时，校验更换后的邮箱
                        viewModel.updateEmail(emailEdit.getText().toString().trim(), sourceOfEntry);
                    }
                }
            }
        });
        // Switching to mobile stores the typed text in pendingEmail, so a later launch of this
        // screen without an email extra shows it again.
        switchLink.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                EventTracker.track(MyApplication.appContext, "email_link_mobile_click");
                // Called with the BindMobileAct and VerifyCodeAct names before a new BindMobileAct
                // opens in switch mode.
                finishActivities(BindMobileAct.class.getName());
                finishActivities(VerifyCodeAct.class.getName());
                pendingEmail = emailEdit.getText().toString().trim();
                BindMobileAct.launchWithSwitch(AddEmailAct.this, true);
            }
        });
    }

    @Override
    public void goBack() {
        // info is read fresh from UserDao, while the checks below use userInfo taken in onCreate.
        // showSuccessToast starts true, so there is no warning before the profile arrives.
        UserInfo info = UserDao.getInstance().getCurrentUser();
        if (!showSuccessToast && info != null && StringUtils.isEmpty(info.getEmail())) {
            showToast(getString(R.string.s1_116));
        }

        // Users with no mobile number get the same finishActivities calls when they have no email,
        // an unverified email without a password, or an email but no loaded profile.
        if (StringUtils.isEmpty(userInfo.getMobileNum())) {
            if (StringUtils.isEmpty(userInfo.getEmail())) {
                finishActivities(BindMobileAct.class.getName());
                finishActivities(VerifyCodeAct.class.getName());
            } else if (bindStatus != null && !StringUtils.isEmpty(userInfo.getEmail()) && bindStatus.getEmailActive() == 0 && bindStatus.getPwdSetting() == 0) {
                finishActivities(BindMobileAct.class.getName());
                finishActivities(VerifyCodeAct.class.getName());
            } else if (bindStatus == null && !StringUtils.isEmpty(userInfo.getEmail())) {
                finishActivities(BindMobileAct.class.getName());
                finishActivities(VerifyCodeAct.class.getName());
            }
        }
        // For the two direct-update sources, finishActivities takes the named email and
        // AboutYouAct screens in place of super.goBack.
        if (!TextUtils.isEmpty(source) && (AddEmailAct.sourceAy.equals(source) || AddEmailAct.sourceDepositConfirmDialog.equals(source))) {
            dismissLoading();
            finishActivities(AddEmailAct.class.getName(), AddEmailVerticalAct.class.getName(), AddEmailLandscapeAct.class.getName(), AboutYouAct.class.getName());
        } else {
            super.goBack();
        }
        // Tracking runs after the navigation calls and picks events by whether the field is empty
        // and whether a source was given.
        if (StringUtils.isEmpty(emailEdit.getText().toString())) {
            if (TextUtils.isEmpty(source)) {
                EventTracker.track(this, "email_enter_default_back");
            } else {
                EventTracker.track(this, "email_enter_default_back1");
            }
            EventTracker.track(this, "email_enter_default_back4");
        } else {
            if (TextUtils.isEmpty(source)) {
                EventTracker.track(this, "email_enter_entered_back");
            } else {
                EventTracker.track(this, "email_enter_entered_back1");
            }
            EventTracker.track(this, "email_enter_entered_back4");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request or result codes are ignored and this screen stays open.
        if (requestCode == requestCodeEmail && resultCode == resultCodeEmail) {
            setResult(resultCodeEmail);
            finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing the static flag means the next instance starts with false unless a caller sets
        // it again.
        isOptimalFlow = false;
    }
}
