/*
 * Asks the cached user to enter their password again, with titles chosen by the errorCode extra.
 * The submit button sends the stored user name and the typed password through
 * LoginViewModel.reLogin. handleLoginResponse then either saves the returned user and trade token
 * and closes, or shows an error that depends on the error code. goBack records a close time that
 * launch checks, so the screen is not reopened within a second of being closed.
 */
package com.brilaria.fastxtrend.module.me.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;

import com.brilaria.fastxtrend.base.BaseActivity;
import com.brilaria.fastxtrend.config.ApiRequestHelper;
import com.brilaria.fastxtrend.config.AppConfig;
import com.brilaria.fastxtrend.config.AppConfigHelper;
import com.brilaria.fastxtrend.dao.UserDao;
import com.brilaria.fastxtrend.module.im.EChatOnlineHelper;
import com.brilaria.fastxtrend.module.me.entity.UserInfo;
import com.brilaria.fastxtrend.module.me.utils.PasswordLockUtils;
import com.brilaria.fastxtrend.module.me.vm.LoginViewModel;
import com.brilaria.fastxtrend.net.http.HttpResponse;
import com.brilaria.fastxtrend.tools.DialogToastUtils;
import com.brilaria.fastxtrend.tools.DrawableUtil;
import com.brilaria.fastxtrend.tools.StringUtils;
import com.brilaria.fastxtrend.view.PasswordIconEditText;
import com.brilaria.trade211.R;

import account.AccountHelper;
import logging.Logger;

public class NormalPwdLoginAct extends BaseActivity implements View.OnClickListener {
    LoginViewModel viewModel;

    Context context = this;

    // 标题
    TextView titleText;

    TextView errorText;

    // 副标题
    TextView subtitleText;

    // 密码
    LinearLayout passwordLayout;

    PasswordIconEditText passwordEdit;

    View underscoreView;

    // 确定按钮
    Button submitButton;
    /**
     * Extra passed to launch; "00020" switches the title and subtitle text.
     */
    String errorCode;

    /**
     * Runs after initView; the submit handler uses the view model created here.
     */
    private void observeViewModel() {
        // 登录结果
        viewModel = ViewModelProviders.of(this).get(LoginViewModel.class);
        viewModel.getReLoginResult().observe(this, response -> {
            handleLoginResponse(response);
        });
    }

    private void handleLoginResponse(HttpResponse response) {
        if (response.isSuccess()) {
            // A success without data leaves the screen open with nothing shown.
            UserInfo userInfo = (UserInfo) response.getData();
            if (userInfo != null) {
                // The uuid is copied into the user id before the user is saved.
                userInfo.setUserId(userInfo.getUuid());
                UserDao userDao = new UserDao(context);
                userDao.saveUser(userInfo);
                String tradeToken = userInfo.getTradeToken();
                // The trade token and the time it was saved are stored under the current account
                // id only when the response carries a token.
                if (tradeToken != null) {
                    AppConfig.getInstance(context).saveTradeToken(context, AccountHelper.getAccountId(context), tradeToken);
                    AppConfig.getInstance(context).saveTradeTokenTime(context, AccountHelper.getAccountId(context), System.currentTimeMillis());

                }
                AppConfigHelper.onLoginSuccess(context);
                finish();
            }
        } else if (ApiRequestHelper.isSpecialErrorCode(response.getErrorCode())) {
            showToast(response.getErrorInfo());
        } else {
            if ("10103".equals(response.getErrorCode())) {
                // 10103 also empties the password field before showing the error; 10031 keeps the
                // typed text.
                passwordEdit.setText(null);

                passwordEdit.setErrorInfo(errorText, response.getErrorInfo());

            } else if ("10031".equals(response.getErrorCode())) {
                passwordEdit.setErrorInfo(errorText, response.getErrorInfo());
            } else if ("60001".equals(response.getErrorCode())) {
                // 60001 shows a dialog: confirm opens the online chat from the login path, and
                // cancel closes this screen through goBack.
                DialogToastUtils.showAuthGuideDialog(this, getString(R.string.s4_129), getString(R.string.s2_158), getString(R.string.s4_41), new DialogToastUtils.DialogResultCallback() {
                    @Override
                    public void onConfirm(Object obj) {
                        EChatOnlineHelper.getInstance().openChatFromLogin(NormalPwdLoginAct.this);

                    }

                    @Override
                    public void onCancel() {
                        goBack();
                    }
                }).show();
            }
        }
    }

    public static void launch(Context context, String errorCode) {
        Logger.d(NormalPwdLoginAct.class.getSimpleName(), "currentTimeMillis===" + System.currentTimeMillis());
        Logger.d(NormalPwdLoginAct.class.getSimpleName(), "NormalPwdCloseTime===" + PasswordLockUtils.getCloseTime(context));
        // ignore a launch within a second of the page being closed
        if (Math.abs(System.currentTimeMillis() - PasswordLockUtils.getCloseTime(context)) < 1000) {
            return;
        }
        Intent intent = new Intent(context, NormalPwdLoginAct.class);
        intent.putExtra("errorCode", errorCode);
        context.startActivity(intent);
    }

    private void initView() {

        this.setGoBackIcon(DrawableUtil.tintDrawable(context, R.mipmap.ic_back_white, R.color.white));

        setRightIconDrawable(DrawableUtil.tintDrawable(context, R.mipmap.img_me2_help, R.color.black), this::onHelpClicked);
        titleText = (TextView) findViewById(R.id.text_login_title);
        errorText = (TextView) findViewById(R.id.tv_error_info);
        subtitleText = (TextView) findViewById(R.id.text_login_subtitle);
        underscoreView = findViewById(R.id.view_pwd_underscore);
        titleText.setText(R.string.s1_17);
        subtitleText.setText(R.string.s1_18);
        // Default texts are set first and replaced only for 00020, so initData must read errorCode
        // before this runs.
        if ("00020".equals(errorCode)) {
            titleText.setText(R.string.s1_29);
            subtitleText.setText(R.string.s1_31);
        }

        passwordLayout = (LinearLayout) findViewById(R.id.til_password);
        passwordEdit = (PasswordIconEditText) findViewById(R.id.et_password);
        passwordEdit.setUnderscoreCheckColor(underscoreView, R.color.color_527dff, R.color.line_color);
        // The watcher enables the submit button only while the password field has text.
        passwordEdit.getEditText().addTextChangedListener(new PasswordTextWatcher(passwordEdit.getEditText()));

        submitButton = (Button) findViewById(R.id.btn_submit);
        submitButton.setOnClickListener(this);
    }

    @Override
    public void goBack() {
        // Recorded before closing so that launch can ignore calls in the next second.
        PasswordLockUtils.setCloseTime(context, System.currentTimeMillis());
        super.goBack();
    }

    @Override
    public void onClick(View view) {
        com.jjshome.mobile.datastatistics.d_2.i(view);
        if (view.getId() == R.id.btn_submit) {
            UserDao mDao = new UserDao(context);
            // reLogin needs a cached user with a non-empty uuid; otherwise a long toast is shown
            // and no request is made.
            if (mDao.hasCurrentUser()) {
                UserInfo user = mDao.getCurrentUser();
                if (user != null && !StringUtils.isEmpty(user.getUuid())) {
                    // Leading and trailing spaces are trimmed from the password before it is sent.
                    viewModel.reLogin(user.getUserName(), passwordEdit.getText().toString().trim());

                } else {
                    DialogToastUtils.showToastLong(context, context.getString(R.string.s1_32));

                }

            } else {
                DialogToastUtils.showToastLong(context, context.getString(R.string.s1_32));
            }
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentLayoutRes(R.layout.login_gesturepwd_normal_act, true);
        this.setTitleBarColor(this.getResources().getColor(R.color.transparent));
        // initData comes before initView because the titles depend on errorCode.
        initData();
        initView();
        observeViewModel();
    }

    private void onHelpClicked(View v) {
        com.jjshome.mobile.datastatistics.d_2.i(v);
        EChatOnlineHelper.getInstance().openWebHelp((BaseActivity) context);
    }

    private void initData() {
        errorCode = getIntent().getStringExtra("errorCode");
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Toggles the submit button after each edit: any text enables it, and an empty field disables
     * it.
     */
    class PasswordTextWatcher implements TextWatcher {

        EditText editText;

        public PasswordTextWatcher(EditText editText) {
            this.editText = editText;

        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {

            if (s.length() > 0) {
                submitButton.setEnabled(true);
            } else {
                submitButton.setEnabled(false);

            }
        }
    }

}
