/*
 * Builds and submits a Taiwan bank-account form made of a beneficiary name, a bank picked from a
 * dialog, and an account number. The bank list comes from the WithdrawMethod2 passed in the
 * intent; picking a bank stores it in selectedBank and fills the read-only-style bank name input.
 * The submit button is enabled only when isFormValid passes, and that state is recomputed by the
 * two text watchers and by onBankSelected. Submit posts the names, the account number and the
 * selected bank's id, then closes the screen on success.
 */
package com.brilaria.fastxtrend.module.funds.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

import com.common.lib.language.AppButton;
import com.google.android.material.textfield.TextInputLayout;
import com.brilaria.fastxtrend.base.BaseActivity;
import com.brilaria.fastxtrend.config.ApiRequestHelper;
import com.brilaria.fastxtrend.kchart.util.DensityUtils;
import com.brilaria.fastxtrend.module.funds.entity.BankItem;
import com.brilaria.fastxtrend.module.funds.entity.WithdrawMethod2;
import com.brilaria.fastxtrend.module.funds.util.BankSelectionDialog;
import com.brilaria.fastxtrend.module.im.EChatOnlineHelper;
import com.brilaria.fastxtrend.net.HttpClientHelper;
import com.brilaria.fastxtrend.net.okhttp.ActivityNetCallback;
import com.brilaria.fastxtrend.tools.InputViewUtils;
import com.brilaria.fastxtrend.tools.StringUtils;
import com.brilaria.trade211.R;

import java.util.HashMap;
import listener.ViewClickListener;

/**
 * @Description 台湾添加银行卡
 */
public class CashOutAddCardTaiwanAct extends BaseActivity implements View.OnClickListener {

    // 输入表单布局：开户姓名，银行名称，账号
    TextInputLayout beneficiaryLayout, bankNameLayout, bankAccountLayout;
    /**
     * The bank name input has no watcher or focus listener; its text is set through
     * onBankSelected.
     */
    AppCompatAutoCompleteTextView beneficiaryEdit, bankNameEdit, bankAccountEdit;
    // 输入项右侧的X图标
    ImageView beneficiaryErrorIcon,bankAccountErrorIcon;
    AppButton submitButton;
    /**
     * Source of the bank list shown in the selection dialog, read from the intent in onCreate.
     */
    WithdrawMethod2 bankData;

    // 启动View
    public static void start(Context context, WithdrawMethod2 data){
        // The method data goes in as a Serializable extra under "data".
        Intent intent=new Intent(context, CashOutAddCardTaiwanAct.class);
        intent.putExtra("data",data);
        context.startActivity(intent);
    }

    /**
     * Must run after the layout is set and after bankData is read.
     */
    private void initView() {

        // -1 as an ARGB colour int is opaque white.
        setTitleTextWithColor(getResources().getString(R.string.s4_61), -1);
        // 添加帮助图标
        addBackLayoutView(R.layout.include_btn_help_4icon, v -> onHelpClick(v));

        beneficiaryLayout = findViewById(R.id.til_beneficiary_name);
        bankNameLayout = findViewById(R.id.til_bank_name);
        bankAccountLayout = findViewById(R.id.til_bank_account);

        beneficiaryEdit = findViewById(R.id.et_beneficiary_name);
        bankNameEdit = findViewById(R.id.et_bank_name);
        bankAccountEdit = findViewById(R.id.et_bank_account);
        submitButton = findViewById(R.id.btn_submit);

        // Only the beneficiary and account fields get a clear icon; the bank name is changed only
        // by picking a bank.
        Drawable drawable = getResources().getDrawable(R.mipmap.ic_input_error);
        beneficiaryErrorIcon = new ImageView(this);
        //设置ImageView的图片
        beneficiaryErrorIcon.setImageDrawable(drawable);
        FrameLayout.LayoutParams imageParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.MATCH_PARENT);
        imageParams.gravity = Gravity.END | Gravity.CENTER_VERTICAL;
        imageParams.rightMargin = DensityUtils.dpToPx(getApplicationContext(), 15);
        //设置ImageView的布局属性
        beneficiaryErrorIcon.setLayoutParams(imageParams);
        InputViewUtils.addChildToInputFrame(beneficiaryLayout, beneficiaryErrorIcon);

        bankAccountErrorIcon = new ImageView(this);
        bankAccountErrorIcon.setImageDrawable(drawable);
        FrameLayout.LayoutParams addParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.MATCH_PARENT);
        addParams.gravity = Gravity.END | Gravity.CENTER_VERTICAL;
        addParams.rightMargin = DensityUtils.dpToPx(getApplicationContext(), 15);
        bankAccountErrorIcon.setLayoutParams(addParams);
        InputViewUtils.addChildToInputFrame(bankAccountLayout, bankAccountErrorIcon);

        bankAccountErrorIcon.setVisibility(View.GONE);
        beneficiaryErrorIcon.setVisibility(View.GONE);

        bankAccountErrorIcon.setOnClickListener(this);
        beneficiaryErrorIcon.setOnClickListener(this);

        bankAccountEdit.setOnFocusChangeListener(focusListener);
        beneficiaryEdit.setOnFocusChangeListener(focusListener);

        bankAccountEdit.addTextChangedListener(new ValidationWatcher(bankAccountEdit));
        beneficiaryEdit.addTextChangedListener(new ValidationWatcher(beneficiaryEdit));

        // Tapping the bank name hides the keyboard, then opens the picker 300 ms later through a
        // Handler on the main thread.
        bankNameEdit.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                // 隐藏软键盘
                InputMethodManager imm = (InputMethodManager)
                        getSystemService(Context.INPUT_METHOD_SERVICE);
                // Uses the beneficiary field's window token; any view in the same window can serve
                // for the hide request.
                imm.hideSoftInputFromWindow(beneficiaryEdit.getWindowToken(), 0);

                // 延时后打开弹窗选择银行
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // A new dialog is built on every tap from the current bankData list.
                        BankSelectionDialog dialog = new BankSelectionDialog(CashOutAddCardTaiwanAct.this, bankData.getBankList());
                        dialog.show();
                    }
                }, 300);
            }
        });

        submitButton = findViewById(R.id.btn_submit);

        // The click only calls submit; submit assumes selectedBank is set, which the enabled state
        // guarantees through isFormValid.
        submitButton.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                submit();
            }
        });

        // selectedBank is still null here, so the button starts disabled. It is enabled later by
        // onBankSelected or a watcher once a bank is picked and all three texts are non-empty.
        if(isFormValid() && selectedBank!=null){
            submitButton.setEnabled(true);
        }else{
            submitButton.setEnabled(false);
        }

    }

    /**
     * Checks the three texts and selectedBank. The texts come back when the screen is made anew
     * but selectedBank does not, so the bank must then be picked again.
     */
    public boolean isFormValid(){
        return selectedBank != null && StringUtils.isNotEmpty(bankNameEdit.getText().toString())
                && StringUtils.isNotEmpty(beneficiaryEdit.getText().toString())
                && StringUtils.isNotEmpty(bankAccountEdit.getText().toString());
    }

    /**
     * Null until a bank is picked; submit reads its id.
     */
    BankItem selectedBank = null;
    public void onBankSelected(BankItem selectBanks) {
        // The value is stored before the null check, so a null choice clears selectedBank but
        // leaves the bank name text and the button state unchanged.
        selectedBank = selectBanks;
        if (selectBanks != null) {
            // Setting the bank name triggers no watcher, so the button state is recomputed right
            // after.
            bankNameEdit.setText(selectBanks.getBankName());
            if(isFormValid()){
                submitButton.setEnabled(true);
            }else{
                submitButton.setEnabled(false);
            }
        }
    }

    /**
     * Trims all three texts before sending them.
     */
    public void submit(){

        String name = beneficiaryEdit.getText().toString().trim();
        String bankAccount = bankAccountEdit.getText().toString().trim();
        String bankName = bankNameEdit.getText().toString().trim();

        HashMap<String, String> mapParam = new HashMap<>();
        mapParam.put("name", name);
        mapParam.put("bankAccount", bankAccount);
        // The bank code comes from the selected item's id, not from the displayed name.
        mapParam.put("bankCode", (selectedBank).getBankId());
        mapParam.put("bankName", bankName);
        // 发送请求，保存提现方式
        HttpClientHelper.postWithHeader(this, "/app/cashOut/taiwan/bank/insert", mapParam, null, new ActivityNetCallback(this) {
            @Override
            public void showError(String resultCode, String resultMsg) {
                // The same handling order as the India form: the context handler first, then the
                // generic handler, then a toast with the server message.
                if (ApiRequestHelper.handleContextError(CashOutAddCardTaiwanAct.this, resultCode, resultMsg)) {
                    return;
                } else if (ApiRequestHelper.handleErrorResult(CashOutAddCardTaiwanAct.this, resultCode, resultMsg)) {
                    return;
                } else {
                    showToast(resultMsg);
                }
            }

            @Override
            public void onSuccess(String response) {
                goBack();
            }
        }, false);

    }

    @Override
    public void onClick(View v) {
        // Clearing a field runs its watcher, which hides the icon and disables submit because that
        // text is now empty.
        if(v == beneficiaryErrorIcon){
            beneficiaryEdit.setText("");
        }else if(v == bankAccountErrorIcon){
            bankAccountEdit.setText("");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayoutRes(R.layout.act_cashout_addcard_taiwan, false);
        //获取之前传过来的数据
        bankData = (WithdrawMethod2)getIntent().getSerializableExtra("data");

        // Runs after bankData is read, so the bank picker has a list to show.
        initView();
    }

    /**
     * 顶部帮助图标触发客服
     */
    private void onHelpClick(View v) {
        // 打开客服web
        EChatOnlineHelper.getInstance().openWebHelp(this);
    }

    /**
     * Shared by the beneficiary and account fields; onFocusChanged picks the icon from the view
     * passed in.
     */
    View.OnFocusChangeListener focusListener = (v, hasFocus) -> {
        onFocusChanged(v, hasFocus);
    };

    private void onFocusChanged(View v, boolean hasFocus) {
        // The cast holds because the listener is attached only to the two input fields.
        EditText et = (EditText) v;
        boolean isEmpty = StringUtils.isEmpty(et.getText().toString());

        if (v == beneficiaryEdit) {
            InputViewUtils.setVisibleWhenFocusedAndFilled(beneficiaryErrorIcon, hasFocus, isEmpty);
        } else if (v == bankAccountEdit) {
            InputViewUtils.setVisibleWhenFocusedAndFilled(bankAccountErrorIcon, hasFocus, isEmpty);
        }
    }

    /**
     * Watches the beneficiary and account fields; after each edit it refreshes that field's icon
     * and then the submit state.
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
            boolean isFocused = editText.hasFocus();
            boolean isEmpty = StringUtils.isEmpty(s.toString());
            // 用户姓名
            if (editText == beneficiaryEdit) {
                InputViewUtils.setVisibleWhenFocusedAndFilled(beneficiaryErrorIcon, isFocused, isEmpty);
            } else if (editText == bankAccountEdit) {
                InputViewUtils.setVisibleWhenFocusedAndFilled(bankAccountErrorIcon, isFocused, isEmpty);
            }
            // 是否为有效表单
            if (isFormValid()) {
                // Any edit, including clearing a field, recomputes the state from all three texts
                // and selectedBank.
                submitButton.setEnabled(true);
            } else {
                submitButton.setEnabled(false);
            }
        }
    }
}
