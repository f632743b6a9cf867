/*
 * Collects a payee's first, middle and last name, an account type, a bank and an account number,
 * then posts them to the hongkong bank insert endpoint. start passes a WithdrawInfo in the intent,
 * onCreate reads it back, and initView wires the views and prefills the names from it. Text
 * watchers and the two selection callbacks each re-run canSubmit to switch the submit button on or
 * off. The field bankType is shared by canSubmit, the bank-name field's visibility and submit:
 * type 2 needs no bank. A successful post closes the screen through goBack.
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

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

import com.common.lib.language.AppButton;
import com.google.android.material.textfield.TextInputLayout;
import com.brilaria.fastxtrend.base.BaseActivity;
import com.brilaria.fastxtrend.config.ApiRequestHelper;
import com.brilaria.fastxtrend.kchart.util.DensityUtils;
import com.brilaria.fastxtrend.module.funds.entity.BankItem;
import com.brilaria.fastxtrend.module.funds.entity.WithdrawInfo;
import com.brilaria.fastxtrend.module.funds.util.BankSelectionDialog;
import com.brilaria.fastxtrend.module.funds.util.VietnamBankSelectDialog;
import com.brilaria.fastxtrend.module.im.EChatOnlineHelper;
import com.brilaria.fastxtrend.net.HttpClientHelper;
import com.brilaria.fastxtrend.net.okhttp.ActivityNetCallback;
import com.brilaria.fastxtrend.tools.StringUtils;
import com.brilaria.fastxtrend.tools.InputViewUtils;
import com.brilaria.trade211.R;

import java.util.HashMap;
import listener.ViewClickListener;

/**
 * 代付信息填写
 */
public class CashOutAddCardHKAct extends BaseActivity implements View.OnClickListener{

    TextInputLayout tilLastName;
    TextInputLayout tilMidName;
    TextInputLayout tilCardNumber;
    TextInputLayout tilBankName;
    TextInputLayout tilBankAccountType;
    TextInputLayout tilFirstName;

    AppCompatAutoCompleteTextView etFirstName;
    AppCompatAutoCompleteTextView etMidName;
    AppCompatAutoCompleteTextView etLastName;
    AppCompatAutoCompleteTextView etBankAccountType;

    AppCompatAutoCompleteTextView etCardNumber;
    AppCompatAutoCompleteTextView etBankName;
    ImageView clearBankTypeIcon;
    ImageView clearCardNumberIcon;
    AppButton btnSubmit;

    WithdrawInfo withdrawInfo;

    /**
     * Only etCardNumber gets this listener, in initView, so focus changes reach
     * onCardNumberFocusChanged from that field alone.
     */
    View.OnFocusChangeListener focusListener = (view, hasFocus) -> CashOutAddCardHKAct.this.onCardNumberFocusChanged(view, hasFocus);
    // account type that needs no bank name / bank code
    public static final int TYPE_NO_BANK = 2;

    /**
     * The card number's text and focus go to InputViewUtils, which sets the clear icon's
     * visibility; any other view passed in is ignored.
     */
    private void onCardNumberFocusChanged(View v, boolean hasFocus) {
        EditText editText = (EditText) v;
        String numbers = editText.getText().toString();
        boolean isEmpty = StringUtils.isEmpty(numbers);
        if (v == etCardNumber) {
            InputViewUtils.setVisibleWhenFocusedAndFilled(clearCardNumberIcon, hasFocus, isEmpty);
        }
    }


    /**
     * The extra key "data" must match the key onCreate passes to getSerializableExtra, or
     * withdrawInfo arrives as null.
     */
    public static void start(Context context, WithdrawInfo withdrawInfo) {
        Intent intent = new Intent(context, CashOutAddCardHKAct.class);
        intent.putExtra("data", withdrawInfo);
        context.startActivity(intent);
    }

    /**
     * Relies on onCreate having set withdrawInfo first, because the prefill below and both
     * selection dialogs read from it.
     */
    private void initView(){
        setTitleTextWithColor(getResources().getString(R.string.s4_61), Color.WHITE);

        addBackLayoutView(R.layout.include_btn_help_4icon, this::onHelpClick);
        tilFirstName = findViewById(R.id.til_firstname);
        tilMidName = findViewById(R.id.til_midname);
        tilLastName = findViewById(R.id.til_lastname);
        tilBankName = findViewById(R.id.til_bank_name);
        tilBankAccountType = findViewById(R.id.til_bank_account_type);
        tilCardNumber = findViewById(R.id.til_card_number);
        etFirstName = findViewById(R.id.et_firstname);
        etMidName = findViewById(R.id.et_midname);
        etLastName = findViewById(R.id.et_lastname);
        etCardNumber = findViewById(R.id.et_card_number);
        etBankName = findViewById(R.id.et_bank_name);
        etBankAccountType = findViewById(R.id.et_bank_account_type);
        btnSubmit = findViewById(R.id.btn_submit);

        Drawable errorIcon = getResources().getDrawable(R.mipmap.ic_input_error);

        FrameLayout.LayoutParams fp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        fp.gravity = Gravity.END | Gravity.CENTER_VERTICAL;
        fp.rightMargin = DensityUtils.dpToPx(getApplicationContext(), 15.0F);

        // The clear icon is built in code rather than the layout and placed inside the card
        // number's input frame, end-aligned with a 15 dp right margin; it starts hidden until
        // focus or text shows it.
        clearCardNumberIcon = new ImageView(this);
        clearCardNumberIcon.setImageDrawable(errorIcon);
        FrameLayout.LayoutParams clearCardNumberIconParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        clearCardNumberIconParams.gravity = Gravity.END | Gravity.CENTER_VERTICAL;
        clearCardNumberIconParams.rightMargin = DensityUtils.dpToPx(getApplicationContext(), 15.0F);
        clearCardNumberIcon.setLayoutParams(clearCardNumberIconParams);
        InputViewUtils.addChildToInputFrame(tilCardNumber, clearCardNumberIcon);
        clearCardNumberIcon.setVisibility(View.GONE);
        // A click on the icon goes to onClick, which empties the card number.
        clearCardNumberIcon.setOnClickListener(this);

        etCardNumber.setOnFocusChangeListener(focusListener);
        // Only the card number, first name and last name get watchers; the account type and bank
        // name are refreshed by the selection callbacks instead, and middle name is not part of
        // the submit check.
        etCardNumber.addTextChangedListener(new CashOutAddCardHKAct.InputWatcher(etCardNumber));
        etFirstName.addTextChangedListener(new CashOutAddCardHKAct.InputWatcher(etFirstName));
        etLastName.addTextChangedListener(new CashOutAddCardHKAct.InputWatcher(etLastName));

        etBankName.setOnClickListener(new ViewClickListener(){

            @Override
            public void onViewClick(View v) {
                // The keyboard is hidden first and the dialog is posted 300 ms later on a new
                // Handler, so it opens after the hide request rather than in the same click.
                InputMethodManager imm = (InputMethodManager) CashOutAddCardHKAct.this.getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(etBankName.getWindowToken(), 0);

                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The dialog gets this activity and the bank list from withdrawInfo.
                        BankSelectionDialog banksSelectDialog = new BankSelectionDialog(CashOutAddCardHKAct.this, withdrawInfo.getBankList());
                        banksSelectDialog.show();
                    }
                }, 300L);
            }
        });

        etBankAccountType.setOnClickListener(new ViewClickListener(){

            @Override
            public void onViewClick(View v) {
                InputMethodManager imm = (InputMethodManager) CashOutAddCardHKAct.this.getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(etBankAccountType.getWindowToken(), 0);

                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The account type dialog gets the type list from withdrawInfo.
                        VietnamBankSelectDialog banksSelectDialog = new VietnamBankSelectDialog(CashOutAddCardHKAct.this, withdrawInfo.getTypes());
                        banksSelectDialog.show();
                    }
                }, 300L);
            }
        });

        btnSubmit = findViewById(R.id.btn_submit);
        btnSubmit.setOnClickListener(new ViewClickListener(){

            @Override
            public void onViewClick(View v) {
                submit();
            }
        });
        // Names come from the server data; the middle name row is shown only when a middle name
        // exists, otherwise it is hidden.
        if (withdrawInfo != null) {
            etFirstName.setText(withdrawInfo.getFirstName());
            etLastName.setText(withdrawInfo.getLastName());
            if (!StringUtils.isEmpty(withdrawInfo.getMiddleName())) {
                etMidName.setText(withdrawInfo.getMiddleName());
                tilMidName.setVisibility(View.VISIBLE);
            }else{
                tilMidName.setVisibility(View.GONE);
            }
        }
        // Sets the first button state; the account type is not prefilled here.
        if (canSubmit()) {
            btnSubmit.setEnabled(true);
        } else {
            btnSubmit.setEnabled(false);
        }
    }

    /**
     * First name, last name, account type and card number must all be non-empty; the bank name is
     * also required unless bankType is 2. For example, type 2 with an empty bank name gives true,
     * while type 1 with an empty bank name gives false.
     */
    public boolean canSubmit() {
        if (StringUtils.isNotEmpty(etFirstName.getText().toString())
                && StringUtils.isNotEmpty(etLastName.getText().toString())
                && StringUtils.isNotEmpty(etBankAccountType.getText().toString())
                && StringUtils.isNotEmpty(etCardNumber.getText().toString())) {
            if(bankType == TYPE_NO_BANK) {
                return true;
            }
            if(StringUtils.isNotEmpty(etBankName.getText().toString())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Holds the last chosen bank; submit takes the bank code and name from this object, not from
     * the text shown in etBankName.
     */
    BankItem selectedBank = null;
    /**
     * A null item changes nothing, so the earlier choice and its text stay in place.
     */
    public void onBankSelected(BankItem bankItem) {
        selectedBank = bankItem;
        if (bankItem != null) {
            etBankName.setText(bankItem.getBankName());
            if (canSubmit()) {
                btnSubmit.setEnabled(true);
            } else {
                btnSubmit.setEnabled(false);
            }
        }
    }

    /**
     * Stays 0 until an account type is picked, and is sent to the server as the "type" parameter.
     */
    int bankType = 0;
    /**
     * Type 2 hides the bank name row; any text left in it is then skipped by canSubmit and by
     * submit.
     */
    public void onBankAccountTypeSelected(WithdrawInfo.BankCountry bankCountry) {
        if (bankCountry != null) {
            bankType = bankCountry.getType();
            etBankAccountType.setText(bankCountry.getName());
            if(bankType == TYPE_NO_BANK) {
                tilBankName.setVisibility(View.GONE);
            } else {
                tilBankName.setVisibility(View.VISIBLE);
            }
            if (canSubmit()) {
                btnSubmit.setEnabled(true);
            } else {
                btnSubmit.setEnabled(false);
            }
        }
    }

    /**
     * Values are trimmed here, while canSubmit checks the untrimmed text; middle name is sent even
     * when empty.
     */
    public void submit() {
        String firstName = etFirstName.getText().toString().trim();
        String middleName = etMidName.getText().toString().trim();
        String lastName = etLastName.getText().toString().trim();
        etBankAccountType.getText().toString().trim();
        String cardNumber = etCardNumber.getText().toString().trim();

        HashMap<String, String> params = new HashMap<>();
        params.put("firstName", firstName);
        params.put("middleName", middleName);
        params.put("lastName", lastName);
        // The int is sent as its decimal string, e.g. 2 becomes "2".
        params.put("type", bankType + "");
        // Bank code and name are added only for types other than 2, matching the rule in
        // canSubmit.
        if(bankType != TYPE_NO_BANK) {
            params.put("bankCode", selectedBank.getBankCode());
            params.put("bankName", selectedBank.getBankName());
        }
        params.put("bankAccount", cardNumber);

        HttpClientHelper.postWithHeader(this, "/app/cashOut/hongkong/bank/insert", params, null, new ActivityNetCallback(this) {

            @Override
            public void showError(String code, String msg) {
                // An error is offered first to handleContextError, then to handleErrorResult; the
                // raw message is toasted only when neither reports it handled.
                if (!ApiRequestHelper.handleContextError(CashOutAddCardHKAct.this, code, msg)) {
                    if (!ApiRequestHelper.handleErrorResult(CashOutAddCardHKAct.this, code, msg)) {
                        CashOutAddCardHKAct.this.showToast(msg);
                    }
                }
            }

            @Override
            public void onSuccess(String response) {
                // The response body is not read; success simply leaves the screen.
                CashOutAddCardHKAct.this.goBack();
            }
        }, false);
    }

    /**
     * Clearing with setText fires the watcher on the card number, which updates the icon and the
     * button state.
     */
    @Override
    public void onClick(View v) {
        if (v == clearCardNumberIcon) {
            etCardNumber.setText("");
        } else if (v == clearBankTypeIcon) {
            etBankAccountType.setText("");
        }
    }

    /**
     * withdrawInfo must be read before initView runs, since initView prefills from it.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayoutRes(R.layout.act_cashout_addcard_hk, false);
        withdrawInfo = (WithdrawInfo) getIntent().getSerializableExtra("data");
        initView();
    }

    /**
     * The help icon added in initView opens the online web help.
     */
    private void onHelpClick(View v) {
        EChatOnlineHelper.getInstance().openWebHelp(this);
    }


    /**
     * Inner class so it can reach the activity's views; one instance is made per watched field,
     * holding that field to tell which one changed.
     */
    class InputWatcher implements TextWatcher {
        EditText editText;

        public InputWatcher(EditText et) {
            this.editText = et;
        }

        @Override
        public void afterTextChanged(Editable editable) {
            // No focus event arrives here, so the field's current focus is read to decide the
            // clear icon's visibility.
            boolean focused = editText.hasFocus();
            String numbers = editable.toString();
            boolean isEmpty = StringUtils.isEmpty(numbers);
            if (editText == etCardNumber) {
                InputViewUtils.setVisibleWhenFocusedAndFilled(clearCardNumberIcon, focused, isEmpty);
            }
            // Every edit to a watched field re-checks all required fields, not just the one that
            // changed.
            if (canSubmit()) {
                btnSubmit.setEnabled(true);
            } else {
                btnSubmit.setEnabled(false);
            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }
    }
}
