/*
 * Collects a Vietnamese bank account for cash-out and posts it to the server. The fields are the
 * beneficiary name and city, the bank province, the branch, a bank picked from a dialog and the
 * account number. initView gives each free-text field a clear icon, the shared focus listener and
 * a TextWatcher; the watcher also re-runs canSubmit to set the submit button. The bank field opens
 * BankSelectionDialog over the bank list in the WithdrawConfig extra, and onBankSelected stores
 * the BankItem and writes its name into the field. submitCard returns early if no bank is stored;
 * otherwise it posts the form, closes the screen on success and sends failures through
 * ApiRequestHelper, then a toast.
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
import com.brilaria.fastxtrend.module.funds.entity.WithdrawConfig;
import com.brilaria.fastxtrend.module.funds.util.BankSelectionDialog;
import com.brilaria.fastxtrend.module.im.EChatOnlineHelper;
import com.brilaria.fastxtrend.net.HttpClientHelper;
import com.brilaria.fastxtrend.net.okhttp.ActivityNetCallback;
import com.brilaria.fastxtrend.tools.StringUtils;
import com.brilaria.fastxtrend.tools.InputViewUtils;
import com.brilaria.trade211.R;

import java.util.HashMap;
import listener.ViewClickListener;

public class CashOutAddCardVietnamAct extends BaseActivity implements View.OnClickListener {

    /**
     * bankIdInput is the bank selector: it shows the chosen bank's name and is filled only by
     * onBankSelected, while the bank id itself is read from bankItem.
     */
    AppCompatAutoCompleteTextView beneficiaryNameInput, beneficiaryCityInput, bankProvinceInput, branchNameInput,
            bankIdInput, bankAccountInput;
    TextInputLayout beneficiaryNameLayout, beneficiaryCityLayout, bankProvinceLayout, branchNameLayout,
            bankIdLayout, bankAccountLayout;
    /**
     * Five clear icons, one per free-text field; the bank selector field has none.
     */
    ImageView recipientNameErrorIcon, recipientCityErrorIcon, bankProvinceErrorIcon,
            bankAccountErrorIcon, branchNameErrorIcon;

    //越南
    WithdrawConfig cardData;
    AppButton submitButton;
    /**
     * Shared by the five text fields; onFieldFocusChanged dispatches on view identity.
     */
    View.OnFocusChangeListener focusChangeListener = (view, hasFocus) -> onFieldFocusChanged(view, hasFocus);
    /**
     * Null until a bank is chosen; both canSubmit and submitCard depend on it.
     */
    BankItem bankItem = null;

    /**
     * The "data" key must match what onCreate reads; the object travels as a Serializable extra.
     */
    public static void launch(Context context, WithdrawConfig data) {
        Intent intent = new Intent(context, CashOutAddCardVietnamAct.class);
        intent.putExtra("data", data);
        context.startActivity(intent);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayoutRes(R.layout.act_cashout_addcard_vietnam, false);
        // cardData is null if the extra is missing; initView reads it directly for the name and
        // the bank list.
        cardData = (WithdrawConfig) getIntent().getSerializableExtra("data");
        initView();
    }

    private void initView() {
        setTitleTextWithColor(getResources().getString(R.string.s4_61), Color.WHITE);
        addBackLayoutView(R.layout.include_btn_help_4icon, v -> {
            onHelpClicked(v);
        });
        beneficiaryNameLayout = findViewById(R.id.til_beneficiary_name);
        beneficiaryCityLayout = findViewById(R.id.til_beneficiary_city);
        bankProvinceLayout = findViewById(R.id.til_bank_province);
        bankIdLayout = findViewById(R.id.til_bank_id);
        bankAccountLayout = findViewById(R.id.til_bank_account);
        branchNameLayout = findViewById(R.id.til_branch_name);
        beneficiaryNameInput = findViewById(R.id.et_beneficiary_name);
        beneficiaryCityInput = findViewById(R.id.et_beneficiary_city);
        bankProvinceInput = findViewById(R.id.et_bank_province);
        branchNameInput = findViewById(R.id.et_branch_name);
        bankIdInput = findViewById(R.id.et_bank_id);
        bankAccountInput = findViewById(R.id.et_bank_account);
        submitButton = findViewById(R.id.btn_submit);

        // One Drawable instance is shared across all five icons.
        Drawable centerDrawable = this.getResources().getDrawable(R.mipmap.ic_input_error);
        //收款人姓名
        recipientNameErrorIcon = new ImageView(this);
        recipientNameErrorIcon.setImageDrawable(centerDrawable);
        // Each icon wraps its width, fills the frame's height and is placed at the end, vertically
        // centred, 15 dp from the right edge of its input frame.
        FrameLayout.LayoutParams recipientNameIconParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        recipientNameIconParams.gravity = Gravity.END | Gravity.CENTER_VERTICAL;
        recipientNameIconParams.rightMargin = DensityUtils.dpToPx(getApplicationContext(), 15);
        recipientNameErrorIcon.setLayoutParams(recipientNameIconParams);
        InputViewUtils.addChildToInputFrame(beneficiaryNameLayout, recipientNameErrorIcon);
        //收款人城市
        recipientCityErrorIcon = new ImageView(this);
        recipientCityErrorIcon.setImageDrawable(centerDrawable);
        FrameLayout.LayoutParams recipientCityIconParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        recipientCityIconParams.gravity = Gravity.END | Gravity.CENTER_VERTICAL;
        recipientCityIconParams.rightMargin = DensityUtils.dpToPx(getApplicationContext(), 15);
        recipientCityErrorIcon.setLayoutParams(recipientCityIconParams);
        InputViewUtils.addChildToInputFrame(beneficiaryCityLayout, recipientCityErrorIcon);
        //银行省份
        bankProvinceErrorIcon = new ImageView(this);
        bankProvinceErrorIcon.setImageDrawable(centerDrawable);
        FrameLayout.LayoutParams bankProvinceIconParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        bankProvinceIconParams.gravity = Gravity.END | Gravity.CENTER_VERTICAL;
        bankProvinceIconParams.rightMargin = DensityUtils.dpToPx(getApplicationContext(), 15);
        bankProvinceErrorIcon.setLayoutParams(bankProvinceIconParams);
        InputViewUtils.addChildToInputFrame(bankProvinceLayout, bankProvinceErrorIcon);
        //银行分支
        branchNameErrorIcon = new ImageView(this);
        branchNameErrorIcon.setImageDrawable(centerDrawable);
        FrameLayout.LayoutParams branchNameIconParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        branchNameIconParams.gravity = Gravity.END | Gravity.CENTER_VERTICAL;
        branchNameIconParams.rightMargin = DensityUtils.dpToPx(getApplicationContext(), 15);
        branchNameErrorIcon.setLayoutParams(branchNameIconParams);
        InputViewUtils.addChildToInputFrame(branchNameLayout, branchNameErrorIcon);
        //银行账号
        bankAccountErrorIcon = new ImageView(this);
        bankAccountErrorIcon.setImageDrawable(centerDrawable);
        FrameLayout.LayoutParams bankAccountIconParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        bankAccountIconParams.gravity = Gravity.END | Gravity.CENTER_VERTICAL;
        bankAccountIconParams.rightMargin = DensityUtils.dpToPx(getApplicationContext(), 15);
        bankAccountErrorIcon.setLayoutParams(bankAccountIconParams);
        InputViewUtils.addChildToInputFrame(bankAccountLayout, bankAccountErrorIcon);

        // Icons start hidden; the focus and text callbacks decide when they show.
        recipientNameErrorIcon.setVisibility(View.GONE);
        recipientCityErrorIcon.setVisibility(View.GONE);
        bankProvinceErrorIcon.setVisibility(View.GONE);
        branchNameErrorIcon.setVisibility(View.GONE);
        bankAccountErrorIcon.setVisibility(View.GONE);

        // Clicking an icon empties the matching field in onClick.
        recipientNameErrorIcon.setOnClickListener(this);
        recipientCityErrorIcon.setOnClickListener(this);
        bankProvinceErrorIcon.setOnClickListener(this);
        branchNameErrorIcon.setOnClickListener(this);
        bankAccountErrorIcon.setOnClickListener(this);

        // bankIdInput is left out of both listener sets, since its text only changes through bank
        // selection.
        beneficiaryNameInput.setOnFocusChangeListener(focusChangeListener);
        beneficiaryCityInput.setOnFocusChangeListener(focusChangeListener);
        bankProvinceInput.setOnFocusChangeListener(focusChangeListener);
        branchNameInput.setOnFocusChangeListener(focusChangeListener);
        bankAccountInput.setOnFocusChangeListener(focusChangeListener);

        beneficiaryNameInput.addTextChangedListener(new CashOutVietnamFieldWatcher(beneficiaryNameInput));
        beneficiaryCityInput.addTextChangedListener(new CashOutVietnamFieldWatcher(beneficiaryCityInput));
        bankProvinceInput.addTextChangedListener(new CashOutVietnamFieldWatcher(bankProvinceInput));
        branchNameInput.addTextChangedListener(new CashOutVietnamFieldWatcher(branchNameInput));
        bankAccountInput.addTextChangedListener(new CashOutVietnamFieldWatcher(bankAccountInput));

        bankIdInput.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                //关闭键盘
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                // The keyboard is dismissed first, and the dialog is shown 300 ms later through a
                // Handler on the UI thread.
                imm.hideSoftInputFromWindow(bankIdInput.getWindowToken(), 0);

                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The dialog is built with this activity and the bank list carried by
                        // cardData.
                        BankSelectionDialog bsd = new BankSelectionDialog(CashOutAddCardVietnamAct.this, cardData.getBankList());
                        bsd.show();
                    }
                }, 300);
            }
        });

        // Prefills the beneficiary name when the config provides one; setText fires that field's
        // watcher, which recomputes the button.
        String userNameHolder = cardData.getName();
        if (!StringUtils.isEmpty(userNameHolder)) beneficiaryNameInput.setText(userNameHolder);

        // Same view as the earlier lookup; this step attaches the submit handler.
        submitButton = findViewById(R.id.btn_submit);
        submitButton.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                submitCard();
            }
        });
    }


    /**
     * True only when a bank is stored and name, branch, bank field and account are all non-empty;
     * city and province are optional. The text is checked untrimmed, so whitespace-only input
     * passes here but is sent trimmed.
     */
    public boolean canSubmit(){
        boolean canSubmit = false;

        if(bankItem != null && StringUtils.isNotEmpty(beneficiaryNameInput.getText().toString()) &&
                StringUtils.isNotEmpty(branchNameInput.getText().toString()) &&
                StringUtils.isNotEmpty(bankIdInput.getText().toString()) &&
                StringUtils.isNotEmpty(bankAccountInput.getText().toString())
        ){
            canSubmit = true;
        }


        return canSubmit;
    }

    /**
     * Null is still stored, clearing any earlier choice, but only a non-null bank updates the
     * field text and the button.
     */
    public void onBankSelected(BankItem bankItem) {
        this.bankItem = bankItem;
        if (bankItem != null) {
            this.bankIdInput.setText(bankItem.getBankName());
            // The bank field has no watcher, so the button state is recomputed here.
            if(canSubmit()){
                submitButton.setEnabled(true);
            }else{
                submitButton.setEnabled(false);
            }
        }
    }

    public void submitCard(){
        // Without a selected bank there is no id to send, so submitting does nothing.
        if (bankItem == null) {
            return;
        }
        //姓名
        String recipientName = beneficiaryNameInput.getText().toString().trim();
        String recipientBankAccount = bankAccountInput.getText().toString().trim();
        String recipientBankProvince = bankProvinceInput.getText().toString().trim();
        String recipientCity = beneficiaryCityInput.getText().toString().trim();
        String recipientBranchName = branchNameInput.getText().toString().trim();


        HashMap<String, String> params = new HashMap<>();
        params.put("name", recipientName);
        params.put("bankAccount", recipientBankAccount);
        // The bank id and name are taken from the stored BankItem, not from the field's text.
        params.put("bankId", bankItem.getBankId());
        params.put("bankName", bankItem.getBankName());
        // Province and city are added only when non-empty after trimming.
        if(!StringUtils.isEmpty(recipientBankProvince)){
            params.put("province", recipientBankProvince);
        }
        if(!StringUtils.isEmpty(recipientCity)){
            params.put("city", recipientCity);
        }
        // A fixed "type" value is always sent alongside the form fields.
        params.put("type", "1");
        // Branch is always included, even when trimming leaves it empty.
        params.put("branchName", recipientBranchName);
        // Posts to the Vietnam bank-insert endpoint with a callback tied to this activity.
        HttpClientHelper.postWithHeader(this, "/app/cashOut/vietnam/bank/insert", params, null, new ActivityNetCallback(this) {
            @Override
            public void showError(String resultCode, String resultMsg) {
                // The context-error handler runs first, then the general result handler; the
                // message is toasted only if neither handles it.
                if (!ApiRequestHelper.handleContextError(CashOutAddCardVietnamAct.this, resultCode, resultMsg)) {
                    if (!ApiRequestHelper.handleErrorResult(CashOutAddCardVietnamAct.this, resultCode, resultMsg)) {
                        CashOutAddCardVietnamAct.this.showToast(resultMsg);
                    }
                }
            }

            @Override
            public void onSuccess(String result) {
                // The response body is unused; success returns from this screen.
                CashOutAddCardVietnamAct.this.goBack();
            }
        },false);
    }

    @Override
    public void onClick(View v) {
        // Setting empty text fires the field's watcher, which updates the icon and the submit
        // button.
        if (v == recipientNameErrorIcon) {
            beneficiaryNameInput.setText("");
        }else if (v == recipientCityErrorIcon) {
            beneficiaryCityInput.setText("");
        } else if (v == bankProvinceErrorIcon) {
            bankProvinceInput.setText("");
        } else if (v == branchNameErrorIcon) {
            branchNameInput.setText("");
        }else if (v == bankAccountErrorIcon) {
            bankAccountInput.setText("");
        }
    }

    private void onFieldFocusChanged(View v, boolean hasFocus) {
        // The cast is valid because the listener is attached only to the five
        // AppCompatAutoCompleteTextView text fields.
        String text = ((EditText) v).getText().toString();
        boolean isEmpty = StringUtils.isEmpty(text);
        if (v == beneficiaryNameInput) {
            InputViewUtils.setVisibleWhenFocusedAndFilled(recipientNameErrorIcon, hasFocus, isEmpty);
        }else if (v == beneficiaryCityInput) {
            InputViewUtils.setVisibleWhenFocusedAndFilled(recipientCityErrorIcon, hasFocus, isEmpty);
        } else if (v == bankProvinceInput) {
            InputViewUtils.setVisibleWhenFocusedAndFilled(bankProvinceErrorIcon, hasFocus, isEmpty);
        } else if (v == branchNameInput) {
            InputViewUtils.setVisibleWhenFocusedAndFilled(branchNameErrorIcon, hasFocus, isEmpty);
        } else if (v == bankAccountInput) {
            InputViewUtils.setVisibleWhenFocusedAndFilled(bankAccountErrorIcon, hasFocus, isEmpty);
        }

    }

    private void onHelpClicked(View view) {
        // Opens the online chat from the help icon next to the back button.
        EChatOnlineHelper.getInstance().openChatFromLogin(this);
    }

    /**
     * An inner class, so it can reach the activity's fields and icons and call canSubmit.
     */
    class CashOutVietnamFieldWatcher implements TextWatcher {

        EditText editText;

        public CashOutVietnamFieldWatcher(EditText editText) {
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
            // Reads the field's current focus, so text set while the field is unfocused, such as
            // the name prefill, is evaluated with hasFocus false.
            boolean hasFocus = editText.hasFocus();
            String text = s.toString();
            boolean isEmpty = StringUtils.isEmpty(text);
            if (editText == beneficiaryNameInput) {
                InputViewUtils.setVisibleWhenFocusedAndFilled(recipientNameErrorIcon, hasFocus, isEmpty);
            }else if (editText == beneficiaryCityInput) {
                InputViewUtils.setVisibleWhenFocusedAndFilled(recipientCityErrorIcon, hasFocus, isEmpty);
            } else if (editText == bankProvinceInput) {
                InputViewUtils.setVisibleWhenFocusedAndFilled(bankProvinceErrorIcon, hasFocus, isEmpty);
            }else if (editText == branchNameInput) {
                InputViewUtils.setVisibleWhenFocusedAndFilled(branchNameErrorIcon, hasFocus, isEmpty);
            }else if (editText == bankAccountInput) {
                InputViewUtils.setVisibleWhenFocusedAndFilled(bankAccountErrorIcon, hasFocus, isEmpty);
            }

            // Re-evaluated on every edit; changes to city or province also land here but do not
            // affect the result.
            if(canSubmit()){
                submitButton.setEnabled(true);
            }else{
                submitButton.setEnabled(false);
            }

        }
    }
}
