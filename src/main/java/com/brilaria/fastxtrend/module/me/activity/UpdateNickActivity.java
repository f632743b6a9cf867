/*
 * Edits the current user's nickname. onResume loads the stored nickname into the field as the
 * baseline, and the text watcher enables saving and resets error styling as the user types. Save
 * trims the input and rejects a blank value. It closes without a request if the name is unchanged;
 * otherwise it calls the view model. The observer saves the new name locally on success and shows
 * a dialog whose result closes the screen. Going back with edited text first asks for
 * confirmation.
 */
package com.brilaria.fastxtrend.module.me.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.common.lib.language.AppButton;
import com.common.lib.language.AppEditText;
import com.jjshome.mobile.datastatistics.ClickTracker;
import com.brilaria.fastxtrend.base.BaseActivity;
import com.brilaria.fastxtrend.dao.UserDao;
import com.brilaria.fastxtrend.module.me.entity.UserInfo;
import com.brilaria.fastxtrend.module.me.utils.DialogCallback;
import com.brilaria.fastxtrend.module.me.utils.NickSuccessDialog;
import com.brilaria.fastxtrend.module.me.vm.MeViewModel;
import com.brilaria.fastxtrend.net.http.HttpResponse;
import com.brilaria.fastxtrend.tools.DialogToastUtils;
import com.brilaria.fastxtrend.tools.NumberUtils2;
import com.brilaria.fastxtrend.tools.StringUtils;
import com.brilaria.fastxtrend.tools.WindowUtils;
import com.brilaria.trade211.R;

import org.jetbrains.annotations.Nullable;

public class UpdateNickActivity extends BaseActivity implements View.OnClickListener {
    private static final String TAG = UpdateNickActivity.class.getSimpleName();
    /**
     * Captured at construction so the anonymous text watcher can resolve colors.
     */
    private Context context = this;
    //控件
    private FrameLayout flBack;//返回键
    private ImageView imgBack;
    private AppEditText etNickName;//昵称
    private ImageView etNickDel;//昵称删除键
    private AppButton btnSaveNick;//保存
    private View vNickName;
    private TextView tvTip;//提示

    private UserDao userDao;
    private UserInfo userInfo;
    /**
     * Stays "" until onResume finds a current user; it is compared with the raw field text to
     * detect edits.
     */
    private String originalNick = ""; //原昵称（从本地读取）
    /**
     * The trimmed value last submitted; the observer writes this, not the field text, into the
     * local user.
     */
    private String nickName;

    private MeViewModel viewModel;

    /**
     * On success the submitted name is written into userInfo, which was loaded at save time or in
     * onResume, and saved through UserDao. Failures show a toast only when an error code is
     * present; a failure without one is silent.
     */
    private void observeNickUpdate() {
        viewModel = ViewModelProviders.of(this).get(MeViewModel.class);
        viewModel.getNickNameLiveData().observe(this, new Observer<HttpResponse<String>>() {
            @Override
            public void onChanged(HttpResponse<String> responseStr) {
                //获取数据成功
                if (responseStr.isSuccess()) {
                    //保存本地
                    userInfo.setNickName(nickName);
                    userDao.saveUser(userInfo);

                    // Only a dialog result closes the screen; plain dismissal leaves it open.
                    NickSuccessDialog.INSTANCE.show(UpdateNickActivity.this, new DialogCallback() {
                        @Override
                        public void onResult(@Nullable Object result) {
                            finish();
                        }

                        @Override
                        public void onDismissed() {

                        }
                    });


                } else if (!StringUtils.isEmpty(responseStr.getErrorCode())) {
                    showToast(NumberUtils2.valueOrDefault(responseStr.getErrorInfo(), getString(R.string.s1_25)));
                }
            }
        });
    }

    /**
     * 隐藏键盘
     */
    private void hideKeyboard() {
        // peekDecorView returns null when the window has no decor yet, and then nothing is hidden.
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        View view = getWindow().peekDecorView();
        if (view != null) {
            //隐藏软键盘
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * 显示键盘
     */
    private void showKeyboard(AppEditText editText){

        //申请焦点
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();

        //打开软键盘
        InputMethodManager inputManager =
                (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);

        // toggleSoftInput flips the keyboard state, so a keyboard that is already open would be
        // closed instead.
        inputManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
    }


    /**
     * 传递页面跳转
     *
     * @param context
     */
    public static void start(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, UpdateNickActivity.class);
        context.startActivity(intent);
    }

    /**
     * Back, the back icon, save and the delete icon all route to onClick.
     */
    private void initView() {
        flBack = findViewById(R.id.fl_back);
        imgBack = findViewById(R.id.img_back);
        imgBack.setOnClickListener(this);
        flBack.setOnClickListener(this);
        btnSaveNick = findViewById(R.id.btn_save_nick);
        btnSaveNick.setOnClickListener(this);
        etNickName = findViewById(R.id.et_nick_name);
        etNickName.addTextChangedListener(nickWatcher);
        etNickDel = findViewById(R.id.et_nick_del);
        etNickDel.setOnClickListener(this);
        vNickName = findViewById(R.id.v_nick_name);
        tvTip = findViewById(R.id.tv_tip);
    }

    @Override
    public void hideSystemUi() {
        this.getWindow()
                .getDecorView()
                .setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN
                        // hide status bar
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    @Override
    public void onClick(View v) {
        ClickTracker.trackClick(v);
        int id = v.getId();
        // Compares the untrimmed text, so adding a trailing space to "Tom" counts as an edit and
        // brings up the discard dialog.
        if (id == R.id.fl_back || id == R.id.img_back) {
            hideKeyboard();
            if (originalNick.equals(etNickName.getText().toString())) {//未修改昵称
                onGoBackClick();
            } else {//弹框
                Dialog dialog = DialogToastUtils.createTitleContentTwoButtonDialog(this,
                        getString(R.string.s2_90),
                        getString(R.string.s2_91),
                        getString(R.string.s2_92),
                        getString(R.string.s1_16),
                        new Handler.Callback() {
                            @Override
                            public boolean handleMessage(@NonNull Message message) {
                                return false;
                            }
                        }, new Handler.Callback() {
                            @Override
                            public boolean handleMessage(@NonNull Message message) {
                                onGoBackClick();
                                return false;
                            }
                        });
                WindowUtils.beforeShow(dialog.getWindow());
                dialog.show();
                WindowUtils.hideSystemUi(dialog.getWindow());
                WindowUtils.afterShow(dialog.getWindow());
            }


        } else if (id == R.id.btn_save_nick) {

            hideKeyboard();

            // A blank trimmed entry turns the underline red, shows the tip and hides the delete
            // icon, and sends no request.
            nickName = this.etNickName.getText().toString().trim();
            if (StringUtils.isBlank(nickName)) {
                vNickName.setBackgroundColor(ContextCompat.getColor(this, R.color.color_FF4164));
                tvTip.setText(this.getString(R.string.s8_346));
                tvTip.setVisibility(View.VISIBLE);
                etNickDel.setVisibility(View.GONE);
                return;
            } else {
                // Re-reads the current user; if its nickname already equals the entry, the screen
                // closes with no request.
                userInfo = UserDao.getInstance().getCurrentUser();
                if (userInfo != null && StringUtils.isNotEmpty(userInfo.getNickName()) && userInfo.getNickName().equals(nickName.trim())) {//判断是否修改用户名
                    finish();
                    return;
                }
            }

            if (!StringUtils.isEmpty(nickName)) {

                // The result arrives asynchronously through the observer set up in
                // observeNickUpdate.
                viewModel.updateNickName(nickName);

            }


        } else if (id == R.id.et_nick_del) {
            this.etNickName.setText("");
        }

    }

    TextWatcher nickWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Only enables the save button, never disables it, so once enabled it stays enabled.
            if (!StringUtils.isEmpty(etNickName.getText().toString()) && !originalNick.equals(etNickName.getText().toString())) {//如果有更改，并且有名字，则“保存”按钮可用
                btnSaveNick.setEnabled(true);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Any edit clears the error underline and tip. The delete icon shows only while the
            // text is not blank.
            vNickName.setBackgroundColor(ContextCompat.getColor(context, R.color.color_57648A));
            tvTip.setVisibility(View.GONE);
            if (StringUtils.isBlank(etNickName.getText().toString())) {//昵称
                etNickDel.setVisibility(View.GONE);
            } else {
                etNickDel.setVisibility(View.VISIBLE);
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayoutRes(R.layout.act_update_nick, false);
        initView();

        observeNickUpdate();

        // The keyboard is requested in onCreate, before onResume fills in the stored nickname.
        showKeyboard(etNickName);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so any unsaved text is replaced by the stored nickname. A null
        // nickname becomes "", and the cursor is placed at the end. Setting the text matches
        // originalNick, so it does not enable save.
        userDao = UserDao.getInstance();
        userInfo = userDao.getCurrentUser();
        if (userInfo != null) {
            originalNick = NumberUtils2.valueOrDefault(userInfo.getNickName(), "");
            etNickName.setText(originalNick);
            etNickName.requestFocus();
            etNickName.setSelection(originalNick.length());
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

        // Reapplies immersive mode whenever focus changes, for example after a dialog closes.
        hideSystemUi();
    }
}
