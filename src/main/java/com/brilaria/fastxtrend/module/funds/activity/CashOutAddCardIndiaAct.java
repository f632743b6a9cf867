/*
 * Builds and submits an India withdrawal-account form that collects name, address, phone and email
 * plus either a bank account with IFSC code or a VPA, depending on the withdrawal type passed in
 * the launch intent. onCreate reads the intent extras into the initial fields and currentMethod,
 * then initView wires the views, and the order matters because initView branches on those values.
 * Every input shares one focus listener and has its own ValidationWatcher; both show or hide the
 * field's clear icon, and the watcher also recomputes the submit button's enabled state through
 * isFormValid. Submitting posts the form as a string map and closes the screen on success.
 */
package com.brilaria.fastxtrend.module.funds.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

import com.google.android.material.textfield.TextInputLayout;
import com.brilaria.fastxtrend.base.BaseActivity;
import com.brilaria.fastxtrend.config.ApiRequestHelper;
import com.brilaria.fastxtrend.kchart.util.DensityUtils;
import com.brilaria.fastxtrend.module.im.EChatOnlineHelper;
import com.brilaria.fastxtrend.net.HttpClientHelper;
import com.brilaria.fastxtrend.net.okhttp.ActivityNetCallback;
import com.brilaria.fastxtrend.tools.EventTracker;
import com.brilaria.fastxtrend.tools.InputViewUtils;
import com.brilaria.fastxtrend.tools.StringUtils;
import com.brilaria.trade211.R;

import java.util.HashMap;
import listener.ViewClickListener;

/**
 * @Description 印度添加银行卡/VPA
 */
public class CashOutAddCardIndiaAct extends BaseActivity implements View.OnClickListener {

    // 返回按钮
    View goBackView;
    // 输入表单布局：全名、详细地址、手机号码、邮箱、银行账户号、IFSC代码、VPA
    TextInputLayout nameLayout, addressLayout, phoneLayout, emailLayout, bankAccountLayout, ifscLayout, vpaLayout;

    /**
     * Inputs paired one-to-one with the layouts above; the listeners and the watcher tell which
     * field fired by comparing references against these fields.
     */
    AppCompatAutoCompleteTextView nameEdit, addressEdit, phoneEdit, emailEdit,
     bankAccountEdit, ifscEdit, vpaEdit;
    // 输入项右侧的X图标
    ImageView nameErrorIcon, addressErrorIcon, phoneErrorIcon, emailErrorIcon,
     bankAccountErrorIcon, ifscErrorIcon, vpaErrorIcon;
    // 提交按钮
    Button submitButton;

    // 先前预存的姓名，地址，手机号码，邮箱及当前选择的提现方式
    private String initialName, initialPhone, initialEmail, initialAddress;
    /**
     * Withdrawal type: 1 means bank account plus IFSC and 3 means VPA. The default matches the
     * fallback used when the extra is read in onCreate, so a launch without the extra still ends
     * up as 3.
     */
    int currentMethod = 3;
    private String pendingText, pendingValue, spareText;

    /**
     * 启动View
     */
    public static void start(Context context, int currentIndiaMethod){
        // Launches the form without prefill, so the four initial values stay null and initView
        // writes nothing into the inputs.
        Intent intent=new Intent(context, CashOutAddCardIndiaAct.class);
        intent.putExtra("currentIndiaMethod", currentIndiaMethod);
        context.startActivity(intent);
    }

    /**
     * 启动View
     */
    public static void startWithData(Context context, String name, String phone, String address,
                                     String email, int currentIndiaMethod) {
        // Launches the form with values to prefill; a null or empty value leaves its field blank,
        // because initView skips it.
        Intent intent = new Intent(context, CashOutAddCardIndiaAct.class);
        intent.putExtra("name", name);
        intent.putExtra("phone", phone);
        intent.putExtra("address", address);
        intent.putExtra("email", email);
        intent.putExtra("currentIndiaMethod", currentIndiaMethod);
        context.startActivity(intent);
    }

    /**
     * Must run after the layout is set and the extras are read, since it looks views up by id and
     * reads currentMethod and the initial values.
     */
    private void initView() {
        setGoBackIcon(getResources().getDrawable(R.mipmap.ic_back_white));
        setTitleTextWithColor(getResources().getString(R.string.s3_6), getResources().getColor(R.color.white));
        // 添加帮助图标
        addBackLayoutView(R.layout.include_btn_help_4icon, v -> onHelpClick(v));

        goBackView = findViewById(R.id.gobackView);
        // The back view both navigates back and records a tracking event for each click.
        goBackView.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                onGoBackClick();
                EventTracker.track(CashOutAddCardIndiaAct.this,"back_information_withdraw");
            }
        });

        nameLayout = findViewById(R.id.til_name);
        addressLayout = findViewById(R.id.til_address);
        phoneLayout = findViewById(R.id.til_phone);
        emailLayout = findViewById(R.id.til_email);
        bankAccountLayout = findViewById(R.id.til_bank_account);
        ifscLayout = findViewById(R.id.til_ifsc);
        vpaLayout = findViewById(R.id.til_vpa);

        nameEdit = findViewById(R.id.et_name);
        addressEdit = (AppCompatAutoCompleteTextView) findViewById(R.id.et_address);
        phoneEdit = (AppCompatAutoCompleteTextView) findViewById(R.id.et_phone);
        emailEdit = (AppCompatAutoCompleteTextView) findViewById(R.id.et_email);
        bankAccountEdit = (AppCompatAutoCompleteTextView) findViewById(R.id.et_bank_account);
        ifscEdit = (AppCompatAutoCompleteTextView) findViewById(R.id.et_ifsc);
        vpaEdit = (AppCompatAutoCompleteTextView) findViewById(R.id.et_vpa);
        submitButton = findViewById(R.id.btn_submit);

        // Only types 1 and 3 change visibility; any other value keeps the layout's own visibility,
        // while isFormValid still requires the VPA field for it.
        if (currentMethod == 1) {
            // 银行账户及IFSC可见
            bankAccountLayout.setVisibility(View.VISIBLE);
            ifscLayout.setVisibility(View.VISIBLE);
            vpaLayout.setVisibility(View.GONE);
        } else if (currentMethod == 3) {
            // VPA VISIBLE
            bankAccountLayout.setVisibility(View.GONE);
            ifscLayout.setVisibility(View.GONE);
            vpaLayout.setVisibility(View.VISIBLE);
        }


        // One drawable is shared by all seven icons, but each icon gets its own LayoutParams that
        // pin it to the end of the input, centred vertically, with a 15 dp right margin.
        Drawable drawable = getResources().getDrawable(R.mipmap.ic_input_error);
        nameErrorIcon = new ImageView(this);
        //设置ImageView的图片
        nameErrorIcon.setImageDrawable(drawable);
        FrameLayout.LayoutParams imageParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.MATCH_PARENT);
        imageParams.gravity = Gravity.END | Gravity.CENTER_VERTICAL;
        imageParams.rightMargin = DensityUtils.dpToPx(getApplicationContext(), 15);
        //设置ImageView的布局属性
        nameErrorIcon.setLayoutParams(imageParams);
        InputViewUtils.addChildToInputFrame(nameLayout, nameErrorIcon);


        addressErrorIcon = new ImageView(this);
        addressErrorIcon.setImageDrawable(drawable);
        FrameLayout.LayoutParams addParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.MATCH_PARENT);
        addParams.gravity = Gravity.END | Gravity.CENTER_VERTICAL;
        addParams.rightMargin = DensityUtils.dpToPx(getApplicationContext(), 15);
        addressErrorIcon.setLayoutParams(addParams);
        InputViewUtils.addChildToInputFrame(addressLayout, addressErrorIcon);

        phoneErrorIcon = new ImageView(this);
        phoneErrorIcon.setImageDrawable(drawable);
        FrameLayout.LayoutParams pheParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.MATCH_PARENT);
        pheParams.gravity = Gravity.END | Gravity.CENTER_VERTICAL;
        pheParams.rightMargin = DensityUtils.dpToPx(getApplicationContext(), 15);
        phoneErrorIcon.setLayoutParams(pheParams);
        InputViewUtils.addChildToInputFrame(phoneLayout, phoneErrorIcon);

        emailErrorIcon = new ImageView(this);
        emailErrorIcon.setImageDrawable(drawable);
        FrameLayout.LayoutParams emailParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.MATCH_PARENT);
        emailParams.gravity = Gravity.END | Gravity.CENTER_VERTICAL;
        emailParams.rightMargin = DensityUtils.dpToPx(getApplicationContext(), 15);
        emailErrorIcon.setLayoutParams(emailParams);
        InputViewUtils.addChildToInputFrame(emailLayout, emailErrorIcon);

        bankAccountErrorIcon = new ImageView(this);
        bankAccountErrorIcon.setImageDrawable(drawable);
        FrameLayout.LayoutParams baParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.MATCH_PARENT);
        baParams.gravity = Gravity.END | Gravity.CENTER_VERTICAL;
        baParams.rightMargin = DensityUtils.dpToPx(getApplicationContext(), 15);
        bankAccountErrorIcon.setLayoutParams(baParams);
        InputViewUtils.addChildToInputFrame(bankAccountLayout, bankAccountErrorIcon);

        ifscErrorIcon = new ImageView(this);
        ifscErrorIcon.setImageDrawable(drawable);
        FrameLayout.LayoutParams ifscParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.MATCH_PARENT);
        ifscParams.gravity = Gravity.END | Gravity.CENTER_VERTICAL;
        ifscParams.rightMargin = DensityUtils.dpToPx(getApplicationContext(), 15);
        ifscErrorIcon.setLayoutParams(ifscParams);
        InputViewUtils.addChildToInputFrame(ifscLayout, ifscErrorIcon);

        vpaErrorIcon = new ImageView(this);
        vpaErrorIcon.setImageDrawable(drawable);
        FrameLayout.LayoutParams vpaParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.MATCH_PARENT);
        vpaParams.gravity = Gravity.END | Gravity.CENTER_VERTICAL;
        vpaParams.rightMargin = DensityUtils.dpToPx(getApplicationContext(), 15);
        vpaErrorIcon.setLayoutParams(vpaParams);
        InputViewUtils.addChildToInputFrame(vpaLayout, vpaErrorIcon);

        // Icons start hidden, so they appear only when the focus listener or a watcher reports a
        // change.
        nameErrorIcon.setVisibility(View.GONE);
        addressErrorIcon.setVisibility(View.GONE);
        phoneErrorIcon.setVisibility(View.GONE);
        emailErrorIcon.setVisibility(View.GONE);
        bankAccountErrorIcon.setVisibility(View.GONE);
        ifscErrorIcon.setVisibility(View.GONE);
        vpaErrorIcon.setVisibility(View.GONE);

        // Every icon routes to onClick, which tells them apart by reference.
        nameErrorIcon.setOnClickListener(this);
        addressErrorIcon.setOnClickListener(this);
        phoneErrorIcon.setOnClickListener(this);
        emailErrorIcon.setOnClickListener(this);
        bankAccountErrorIcon.setOnClickListener(this);
        ifscErrorIcon.setOnClickListener(this);
        vpaErrorIcon.setOnClickListener(this);

        // The same listener serves every field; onFocusChanged finds the matching icon from the
        // view passed in.
        nameEdit.setOnFocusChangeListener(focusListener);
        addressEdit.setOnFocusChangeListener(focusListener);
        phoneEdit.setOnFocusChangeListener(focusListener);
        emailEdit.setOnFocusChangeListener(focusListener);
        bankAccountEdit.setOnFocusChangeListener(focusListener);
        ifscEdit.setOnFocusChangeListener(focusListener);
        vpaEdit.setOnFocusChangeListener(focusListener);

        // Each watcher holds its own field, so afterTextChanged knows which icon to update.
        nameEdit.addTextChangedListener(new ValidationWatcher(nameEdit));
        addressEdit.addTextChangedListener(new ValidationWatcher(addressEdit));
        phoneEdit.addTextChangedListener(new ValidationWatcher(phoneEdit));
        emailEdit.addTextChangedListener(new ValidationWatcher(emailEdit));
        bankAccountEdit.addTextChangedListener(new ValidationWatcher(bankAccountEdit));
        ifscEdit.addTextChangedListener(new ValidationWatcher(ifscEdit));
        vpaEdit.addTextChangedListener(new ValidationWatcher(vpaEdit));

        // setText runs that field's watcher, which refreshes the icon and the button state. For
        // example, with all four values prefilled and type 3 the button stays disabled until a VPA
        // is typed. clearFocus fires the focus listener with hasFocus false if the field held
        // focus.
        if(!StringUtils.isEmpty(initialName)){
            nameEdit.setText(initialName);
            nameEdit.clearFocus();
        }

        if(!StringUtils.isEmpty(initialAddress)){
            addressEdit.setText(initialAddress);
            addressEdit.clearFocus();
        }

        if(!StringUtils.isEmpty(initialPhone)){
            phoneEdit.setText(initialPhone);
            phoneEdit.clearFocus();
        }

        if(!StringUtils.isEmpty(initialEmail)){
            emailEdit.setText(initialEmail);
            emailEdit.clearFocus();
        }

        // Submits the form and records a tracking event for each click.
        submitButton.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                submit();
                EventTracker.track(CashOutAddCardIndiaAct.this,"submit_information_withdraw");
            }
        });

    }

    /**
     * Reads the current texts, builds the request map and posts it. The four contact fields are
     * trimmed before they are sent.
     */
    public void submit(){
        String fullName = nameEdit.getText().toString().trim();
        String addr = addressEdit.getText().toString().trim();
        String phone = phoneEdit.getText().toString().trim();
        String email = emailEdit.getText().toString().trim();

        HashMap<String, String> mapParam = new HashMap<>();
        mapParam.put("name", fullName);
        mapParam.put("address1", addr);
        mapParam.put("phone", phone);
        mapParam.put("email", email);
        // The type is sent as a decimal string, for example "3" for VPA.
        mapParam.put("type", currentMethod+"");

        // 添加银行账户提现方式所需数据
        if (currentMethod == 1) {
            // The bank account and IFSC are sent as typed, without trimming.
            String bankAccount = bankAccountEdit.getText().toString();
            String ifsc = ifscEdit.getText().toString();
            mapParam.put("bankAccount", bankAccount);
            mapParam.put("ifsc", ifsc);
        }

        // 添加VPA提现方式所需数据
        if (currentMethod == 3) {
            // Only type 3 adds the VPA; a type that is neither 1 nor 3 sends no method-specific
            // field.
            mapParam.put("vpa", vpaEdit.getText().toString());
        }

        // 发送请求，保存提现方式
        HttpClientHelper.postWithHeader(this, "/app/cashOut/india/bank/insert", mapParam, null, new ActivityNetCallback(this) {
            @Override
            public void showError(String resultCode, String resultMsg) {
                // Errors go first to the context-level handler, then to the generic handler; a
                // true result means it was handled, and only an error neither one handles is shown
                // as a toast with the server message.
                if (ApiRequestHelper.handleContextError(CashOutAddCardIndiaAct.this, resultCode, resultMsg)) {
                    return;
                } else if (ApiRequestHelper.handleErrorResult(CashOutAddCardIndiaAct.this, resultCode, resultMsg)) {
                    return;
                } else {
                    showToast(resultMsg);
                }
            }

            @Override
            public void onSuccess(String response) {
                // Leaves the form once the account is saved.
                goBack();
            }
        }, false);


    }

    /**
     * 顶部帮助图标触发客服
     */
    private void onHelpClick(View v) {
        // 打开客服web
        EChatOnlineHelper.getInstance().openWebHelp(this);

        // Tracks the help tap using the clicked view's context.
        EventTracker.track(v.getContext(), "customer_service_information_withdraw");
    }

    @Override
    public void onClick(View v) {
        // Clearing a field through setText runs its watcher, which sees empty text and refreshes
        // the icon and the button. For example, clearing the name makes isFormValid false and
        // disables submit.
        if(v == nameErrorIcon){
            nameEdit.setText("");
        }else if(v == addressErrorIcon){
            addressEdit.setText("");
        }else if(v == phoneErrorIcon){
            phoneEdit.setText("");
        }else if(v == emailErrorIcon){
            emailEdit.setText("");
        }else if(v == bankAccountErrorIcon){
            bankAccountEdit.setText("");
        }else if(v == ifscErrorIcon){
            ifscEdit.setText("");
        }else if(v == vpaErrorIcon){
            vpaEdit.setText("");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout has to be in place before initView looks up views, and the extras have to be
        // read before initView uses them.
        setContentLayoutRes(R.layout.act_cashout_addcard_india, false);
        //获取之前传过来的数据
        initialName = getIntent().getStringExtra("name");
        initialPhone = getIntent().getStringExtra("phone");
        initialAddress = getIntent().getStringExtra("address");
        initialEmail = getIntent().getStringExtra("email");
        // 提现方式
        currentMethod = getIntent().getIntExtra("currentIndiaMethod", 3);
        // Runs last, so currentMethod and the initial values are already set.
        initView();
    }

    /**
     * Created when the activity is constructed, so it already exists when initView attaches it.
     */
    View.OnFocusChangeListener focusListener = (v, hasFocus) -> {
        onFocusChanged(v, hasFocus);
    };

    private void onFocusChanged(View v, boolean hasFocus) {
        // The cast holds because this listener is attached only to the seven input fields, which
        // are EditText subclasses.
        EditText et = (EditText) v;
        boolean isEmpty = StringUtils.isEmpty(et.getText().toString());

        if (v == nameEdit) {
            InputViewUtils.setVisibleWhenFocusedAndFilled(nameErrorIcon, hasFocus, isEmpty);
        } else if (v == addressEdit) {
            InputViewUtils.setVisibleWhenFocusedAndFilled(addressErrorIcon, hasFocus, isEmpty);
        } else if (v == phoneEdit) {
            InputViewUtils.setVisibleWhenFocusedAndFilled(phoneErrorIcon, hasFocus, isEmpty);
        } else if (v == emailEdit) {
            InputViewUtils.setVisibleWhenFocusedAndFilled(emailErrorIcon, hasFocus, isEmpty);
        } else if (v == bankAccountEdit) {
            InputViewUtils.setVisibleWhenFocusedAndFilled(bankAccountErrorIcon, hasFocus, isEmpty);
        } else if (v == ifscEdit) {
            InputViewUtils.setVisibleWhenFocusedAndFilled(ifscErrorIcon, hasFocus, isEmpty);
        } else if (v == vpaEdit) {
            InputViewUtils.setVisibleWhenFocusedAndFilled(vpaErrorIcon, hasFocus, isEmpty);
        }
    }

    /**
     * Decides whether submit may be enabled. All four contact fields must be non-empty. Type 1
     * also needs the bank account and IFSC, and any other type needs the VPA. For example, type 1
     * with the VPA empty but the bank account and IFSC filled returns true.
     */
    private boolean isFormValid() {
        String et1=nameEdit.getText().toString();
        String et2=addressEdit.getText().toString();
        String et3=phoneEdit.getText().toString();
        String et4=emailEdit.getText().toString();

        if(StringUtils.isEmpty(et1) || StringUtils.isEmpty(et2) || StringUtils.isEmpty(et3) || StringUtils.isEmpty(et4)){
            return false;
        }

        // The check uses the same type value that controls which method fields are visible and
        // sent.
        if (currentMethod == 1) {
            if(StringUtils.isEmpty(bankAccountEdit.getText().toString()) || StringUtils.isEmpty(ifscEdit.getText().toString())){
                return false;
            }
        } else {
            if(StringUtils.isEmpty(vpaEdit.getText().toString())){
                return false;
            }
        }

        return true;
    }


    /**
     * Per-field watcher that reacts only after each edit, so it sees the final text. The before
     * and on hooks are deliberately empty.
     */
    class ValidationWatcher implements TextWatcher {
        EditText editText;
        public ValidationWatcher(EditText et) {
            editText = et;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // The field's current focus is combined with the emptiness of the new text, so a
            // programmatic setText on an unfocused field is handled as well.
            boolean isFocused = editText.hasFocus();
            boolean isEmpty = StringUtils.isEmpty(s.toString());
            // 用户姓名
            if (editText == nameEdit) {
                InputViewUtils.setVisibleWhenFocusedAndFilled(nameErrorIcon, isFocused, isEmpty);
                // 详细地址
            } else if (editText == addressEdit) {
                InputViewUtils.setVisibleWhenFocusedAndFilled(addressErrorIcon, isFocused, isEmpty);
                // 手机号码
            } else if (editText == phoneEdit) {
                InputViewUtils.setVisibleWhenFocusedAndFilled(phoneErrorIcon, isFocused, isEmpty);
                // 邮箱
            } else if (editText == emailEdit) {
                InputViewUtils.setVisibleWhenFocusedAndFilled(emailErrorIcon, isFocused, isEmpty);
                // 银行账户号
            } else if (editText == bankAccountEdit) {
                InputViewUtils.setVisibleWhenFocusedAndFilled(bankAccountErrorIcon, isFocused, isEmpty);
                // IFSC代码
            } else if (editText == ifscEdit) {
                InputViewUtils.setVisibleWhenFocusedAndFilled(ifscErrorIcon, isFocused, isEmpty);
                // VPA
            } else if (editText == vpaEdit) {
                InputViewUtils.setVisibleWhenFocusedAndFilled(vpaErrorIcon, isFocused, isEmpty);
            }
            // 是否为有效表单
            if (isFormValid()) {
                // The button state is recomputed after every edit in any of the seven fields.
                submitButton.setEnabled(true);
            } else {
                submitButton.setEnabled(false);
            }
        }
    }
}
