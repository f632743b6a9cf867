/*
 * Collects a Thai bank account for cash-out and posts it to the server. The fields are the
 * beneficiary name, a bank picked from a dialog, the account number, an optional branch and a
 * phone number. initView wires each free-text field to a clear icon inside its input frame, a
 * shared focus listener and a per-field TextWatcher; the focus listener and watcher toggle the
 * icon, and the watcher also re-runs canSubmit to enable or disable the submit button. The bank
 * field opens BankSelectionDialog over the bank list from the WithdrawMethod2 extra, and
 * onBankSelected stores the chosen BankItem and fills the field. submitCard reads that stored
 * bankItem, posts the form, closes the screen on success and routes failures through
 * ApiRequestHelper before falling back to a toast.
 */
package com.brilaria.fastxtrend.module.funds.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

import com.common.lib.language.AppButton;
import com.google.android.material.textfield.TextInputLayout;
import com.brilaria.fastxtrend.app.AppConfig;
import com.brilaria.fastxtrend.base.BaseActivity;
import com.brilaria.fastxtrend.config.ApiRequestHelper;
import com.brilaria.fastxtrend.kchart.util.DensityUtils;
import com.brilaria.fastxtrend.module.funds.entity.WithdrawMethod2;
import com.brilaria.fastxtrend.module.funds.entity.BankItem;
import com.brilaria.fastxtrend.module.funds.util.BankSelectionDialog;
import com.brilaria.fastxtrend.module.im.EChatOnlineHelper;
import com.brilaria.fastxtrend.net.HttpClientHelper;
import com.brilaria.fastxtrend.net.okhttp.ActivityNetCallback;
import com.brilaria.fastxtrend.tools.StringUtils;
import com.brilaria.fastxtrend.tools.InputViewUtils;
import com.brilaria.trade211.R;

import java.util.HashMap;
import listener.ViewClickListener;

public class CashOutAddCardThailandAct extends BaseActivity implements View.OnClickListener {

    /**
     * All of these are bound in initView; bankNameInput is only filled by onBankSelected and has
     * no watcher, focus listener or clear icon.
     */
    AppCompatAutoCompleteTextView beneficiaryNameInput, bankNameInput, bankAccountInput, branchNameInput, phoneInput;
    TextInputLayout beneficiaryNameLayout, bankNameLayout, bankAccountLayout, branchNameLayout, phoneLayout;
    /**
     * One clear icon per free-text field, each placed inside its TextInputLayout's input frame;
     * clicking one empties its field in onClick.
     */
    ImageView recipientNameErrorIcon, bankAccountErrorIcon, branchNameErrorIcon, phoneErrorIcon;

    //泰国
    TextView telCodeView;
    /**
     * Read from the "data" extra in onCreate; it is null if the activity was started without that
     * extra.
     */
    WithdrawMethod2 cardData;
    /**
     * Stays null until a bank is chosen; submitCard dereferences it for the bank id and name.
     */
    BankItem bankItem = null;

    AppButton submitButton;
    /**
     * One listener is shared by all four text fields; onFieldFocusChanged tells them apart by
     * identity.
     */
    View.OnFocusChangeListener focusChangeListener = (view, hasFocus) -> onFieldFocusChanged(view, hasFocus);

    /**
     * The extra key "data" must match the key onCreate reads back with getSerializableExtra.
     */
    public static void launch(Context context, WithdrawMethod2 data) {
        Intent intent = new Intent(context, CashOutAddCardThailandAct.class);
        intent.putExtra("data", data);
        context.startActivity(intent);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initView, since every findViewById there depends on it.
        setContentLayoutRes(R.layout.act_cashout_addcard_thailand, false);
        cardData = (WithdrawMethod2) getIntent().getSerializableExtra("data");
        initView();
    }

    private void initView() {
        setTitleTextWithColor(getResources().getString(R.string.s4_61), Color.WHITE);
        addBackLayoutView(R.layout.include_btn_help_4icon, v -> {
            onHelpClicked(v);
        });
        beneficiaryNameLayout = findViewById(R.id.til_beneficiary_name);
        bankNameLayout = findViewById(R.id.til_bank_name);
        bankAccountLayout = findViewById(R.id.til_bank_account);
        branchNameLayout = findViewById(R.id.til_branch_name);
        phoneLayout = findViewById(R.id.til_phone);
        beneficiaryNameInput = findViewById(R.id.et_beneficiary_name);
        branchNameInput = findViewById(R.id.et_branch_name);
        bankNameInput = findViewById(R.id.et_bank_name);
        bankAccountInput = findViewById(R.id.et_bank_account);
        phoneInput = findViewById(R.id.et_phone);
        telCodeView = findViewById(R.id.tv_tel_code);
        // The dial prefix comes from the app's country config with a plus sign added, so a tel
        // code of "66" shows as "+66".
        telCodeView.setText(String.format("+%s", AppConfig.getInstance().getCountry().getTelCode()));//国际区号
        submitButton = findViewById(R.id.btn_submit);

        // A single Drawable instance is shared by all four error icons.
        Drawable centerDrawable = this.getResources().getDrawable(R.mipmap.ic_input_error);
        //收款人姓名
        recipientNameErrorIcon = new ImageView(this);
        recipientNameErrorIcon.setImageDrawable(centerDrawable);
        // Each icon wraps its width, fills the frame's height, sits at the end and is vertically
        // centred 15 dp from the right edge, so it overlays the end of the input.
        FrameLayout.LayoutParams recipientNameIconParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        recipientNameIconParams.gravity = Gravity.END | Gravity.CENTER_VERTICAL;
        recipientNameIconParams.rightMargin = DensityUtils.dpToPx(getApplicationContext(), 15);
        recipientNameErrorIcon.setLayoutParams(recipientNameIconParams);
        InputViewUtils.addChildToInputFrame(beneficiaryNameLayout, recipientNameErrorIcon);
        //银行账号
        bankAccountErrorIcon = new ImageView(this);
        bankAccountErrorIcon.setImageDrawable(centerDrawable);
        FrameLayout.LayoutParams bankAccountIconParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        bankAccountIconParams.gravity = Gravity.END | Gravity.CENTER_VERTICAL;
        bankAccountIconParams.rightMargin = DensityUtils.dpToPx(getApplicationContext(), 15);
        bankAccountErrorIcon.setLayoutParams(bankAccountIconParams);
        InputViewUtils.addChildToInputFrame(bankAccountLayout, bankAccountErrorIcon);
        //开户银行
        branchNameErrorIcon = new ImageView(this);
        branchNameErrorIcon.setImageDrawable(centerDrawable);
        FrameLayout.LayoutParams branchNameIconParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        branchNameIconParams.gravity = Gravity.END | Gravity.CENTER_VERTICAL;
        branchNameIconParams.rightMargin = DensityUtils.dpToPx(getApplicationContext(), 15);
        branchNameErrorIcon.setLayoutParams(branchNameIconParams);
        InputViewUtils.addChildToInputFrame(branchNameLayout, branchNameErrorIcon);
        //手机号码
        phoneErrorIcon = new ImageView(this);
        phoneErrorIcon.setImageDrawable(centerDrawable);
        FrameLayout.LayoutParams phoneIconParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        phoneIconParams.gravity = Gravity.END | Gravity.CENTER_VERTICAL;
        phoneIconParams.rightMargin = DensityUtils.dpToPx(getApplicationContext(), 15);
        phoneErrorIcon.setLayoutParams(phoneIconParams);
        InputViewUtils.addChildToInputFrame(phoneLayout, phoneErrorIcon);

        // All icons start hidden and only appear through the focus and text callbacks.
        recipientNameErrorIcon.setVisibility(View.GONE);
        bankAccountErrorIcon.setVisibility(View.GONE);
        branchNameErrorIcon.setVisibility(View.GONE);
        phoneErrorIcon.setVisibility(View.GONE);

        // The activity itself is the click listener; onClick maps each icon back to its field.
        recipientNameErrorIcon.setOnClickListener(this);
        bankAccountErrorIcon.setOnClickListener(this);
        branchNameErrorIcon.setOnClickListener(this);
        phoneErrorIcon.setOnClickListener(this);

        beneficiaryNameInput.setOnFocusChangeListener(focusChangeListener);
        branchNameInput.setOnFocusChangeListener(focusChangeListener);
        bankAccountInput.setOnFocusChangeListener(focusChangeListener);
        phoneInput.setOnFocusChangeListener(focusChangeListener);

        // Each watcher keeps its own field so afterTextChanged knows which icon to update.
        beneficiaryNameInput.addTextChangedListener(new CashOutThailandFieldWatcher(beneficiaryNameInput));
        branchNameInput.addTextChangedListener(new CashOutThailandFieldWatcher(branchNameInput));
        bankAccountInput.addTextChangedListener(new CashOutThailandFieldWatcher(bankAccountInput));
        phoneInput.addTextChangedListener(new CashOutThailandFieldWatcher(phoneInput));

        bankNameInput.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                //关闭键盘
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                // The keyboard is hidden first, and the dialog is posted 300 ms later on a Handler
                // created on the UI thread, rather than shown in the same click.
                imm.hideSoftInputFromWindow(bankNameInput.getWindowToken(), 0);

                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The dialog receives this activity and the bank list held in cardData.
                        BankSelectionDialog bsd = new BankSelectionDialog(CashOutAddCardThailandAct.this, cardData.getBankList());
                        bsd.show();
                    }
                }, 300);

            }
        });
        submitButton = findViewById(R.id.btn_submit);
        submitButton.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                submitCard();
            }
        });

        // Prefills the name when the extra carries one; setText fires the watcher, which
        // re-evaluates the submit button.
        if(cardData!=null && !StringUtils.isEmpty(cardData.getName())) {
            beneficiaryNameInput.setText(cardData.getName());
        }

        // Sets the initial button state; with the bank field still empty this is false.
        if(canSubmit()){
            submitButton.setEnabled(true);
        }else{
            submitButton.setEnabled(false);
        }
    }

    /**
     * True only when name, bank name, account and phone are all non-empty; branch is optional. The
     * untrimmed text is checked, so a field of only spaces counts as filled even though submitCard
     * trims it to empty.
     */
    public boolean canSubmit(){
        boolean canSubmit = false;

        if(StringUtils.isNotEmpty(beneficiaryNameInput.getText().toString()) &&
                StringUtils.isNotEmpty(bankNameInput.getText().toString()) &&
                StringUtils.isNotEmpty(bankAccountInput.getText().toString()) &&
                StringUtils.isNotEmpty(phoneInput.getText().toString())
        ){
            canSubmit = true;
        }


        return canSubmit;
    }

    /**
     * The argument is stored even when null, but only a non-null bank updates the field text and
     * the button state.
     */
    public void onBankSelected(BankItem bankItem) {
        this.bankItem = bankItem;
        if (bankItem != null) {
            this.bankNameInput.setText(bankItem.getBankName());
            // bankNameInput has no TextWatcher, so the button state must be recomputed here after
            // the text is set.
            if(canSubmit()){
                submitButton.setEnabled(true);
            }else{
                submitButton.setEnabled(false);
            }
        }
    }

    /**
     * Precondition: bankItem must be non-null, because its id and name are read without a check.
     * All text values are trimmed before sending.
     */
    public void submitCard(){
        //姓名
        String recipientName = beneficiaryNameInput.getText().toString().trim();
        String recipientBankAccount = bankAccountInput.getText().toString().trim();
        String recipientPhone = phoneInput.getText().toString().trim();
        String recipientBranchName = branchNameInput.getText().toString().trim();


        HashMap<String, String> params = new HashMap<>();
        params.put("name", recipientName);
        // The bank code and name come from the selected BankItem, not from the bank field's text.
        params.put("bankCode", bankItem.getBankId());
        params.put("bankName", bankItem.getBankName());
        params.put("bankAccount", recipientBankAccount);
        // Branch is sent only when it is non-empty after trimming; the other keys are always
        // present.
        if(!StringUtils.isEmpty(recipientBranchName)){
            params.put("branchName", recipientBranchName);
        }
        params.put("mobile", recipientPhone);
        // Posts the form to the Thailand bank-insert endpoint with a callback bound to this
        // activity.
        HttpClientHelper.postWithHeader(this, "/app/cashOut/thailand/bank/insert", params, null, new ActivityNetCallback(this) {
            @Override
            public void showError(String resultCode, String resultMsg) {
                // Errors go to the context handler first, then the general result handler; the raw
                // message is toasted only if neither handles it.
                if (!ApiRequestHelper.handleContextError(CashOutAddCardThailandAct.this, resultCode, resultMsg)) {
                    if (!ApiRequestHelper.handleErrorResult(CashOutAddCardThailandAct.this, resultCode, resultMsg)) {
                        CashOutAddCardThailandAct.this.showToast(resultMsg);
                    }
                }
            }

            @Override
            public void onSuccess(String result) {
                // The response body is ignored; success just leaves this screen.
                CashOutAddCardThailandAct.this.goBack();
            }
        },false);
    }

    @Override
    public void onClick(View v) {
        // Clearing a field fires its watcher, which re-evaluates both the icon and the submit
        // button.
        if (v == recipientNameErrorIcon) {
            beneficiaryNameInput.setText("");
        }else if (v == branchNameErrorIcon) {
            branchNameInput.setText("");
        }else if (v == bankAccountErrorIcon) {
            bankAccountInput.setText("");
        }else if (v == phoneErrorIcon) {
            phoneInput.setText("");
        }
    }

    private void onFieldFocusChanged(View v, boolean hasFocus) {
        // The cast holds because this listener is registered only on the four
        // AppCompatAutoCompleteTextView fields.
        String text = ((EditText) v).getText().toString();
        boolean isEmpty = StringUtils.isEmpty(text);
        if (v == beneficiaryNameInput) {
            InputViewUtils.setVisibleWhenFocusedAndFilled(recipientNameErrorIcon, hasFocus, isEmpty);
        } else if (v == branchNameInput) {
            InputViewUtils.setVisibleWhenFocusedAndFilled(branchNameErrorIcon, hasFocus, isEmpty);
        } else if (v == bankAccountInput) {
            InputViewUtils.setVisibleWhenFocusedAndFilled(bankAccountErrorIcon, hasFocus, isEmpty);
        } else if (v == phoneInput) {
            InputViewUtils.setVisibleWhenFocusedAndFilled(phoneErrorIcon, hasFocus, isEmpty);
        }
    }

    private void onHelpClicked(View view) {
        // The help icon added next to the back button opens the online chat.
        EChatOnlineHelper.getInstance().openChatFromLogin(this);
    }

    /**
     * Inner class so it can reach the activity's fields, icons and canSubmit.
     */
    class CashOutThailandFieldWatcher implements TextWatcher {

        EditText editText;

        public CashOutThailandFieldWatcher(EditText editText) {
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
            // Uses the field's current focus, so text set while the field is unfocused, such as
            // the name prefill, is evaluated with hasFocus false.
            boolean hasFocus = editText.hasFocus();
            String text = s.toString();
            boolean isEmpty = StringUtils.isEmpty(text);
            if (editText == beneficiaryNameInput) {
                InputViewUtils.setVisibleWhenFocusedAndFilled(recipientNameErrorIcon, hasFocus, isEmpty);
            }else if (editText == branchNameInput) {
                InputViewUtils.setVisibleWhenFocusedAndFilled(branchNameErrorIcon, hasFocus, isEmpty);
            }else if (editText == bankAccountInput) {
                InputViewUtils.setVisibleWhenFocusedAndFilled(bankAccountErrorIcon, hasFocus, isEmpty);
            }else if (editText == phoneInput) {
                InputViewUtils.setVisibleWhenFocusedAndFilled(phoneErrorIcon, hasFocus, isEmpty);
            }


            // Runs after every edit, so the button tracks the fields as they are typed, cleared or
            // prefilled.
            if(canSubmit()){
                submitButton.setEnabled(true);
            }else{
                submitButton.setEnabled(false);
            }

        }
    }
}
