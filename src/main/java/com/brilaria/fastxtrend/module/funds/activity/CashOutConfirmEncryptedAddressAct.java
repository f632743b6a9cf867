/*
 * Collects an address string for each record in a list passed through the intent, one record per
 * screen instance. onCreate takes the first record as the one being filled, builds the views, then
 * subscribes to the view model, which loads earlier addresses for that record's card name into a
 * history list. The input is checked as the user types and again on submit: it must not be empty
 * and must be at most 100 characters. After the user confirms a dialog, the view model updates the
 * record; on success the record is removed and a new instance of this screen is started with the
 * rest of the list, so the chain moves on until the list is empty.
 */
package com.brilaria.fastxtrend.module.funds.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;


import com.common.lib.language.AppButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.brilaria.fastxtrend.base.BaseActivity;
import com.brilaria.fastxtrend.module.funds.adapter.EncryptedAddressAdapter;
import com.brilaria.fastxtrend.module.funds.entity.BankCard;
import com.brilaria.fastxtrend.module.funds.entity.RechargeRecord;
import com.brilaria.fastxtrend.module.funds.vm.CashOutViewModel2;
import com.brilaria.fastxtrend.net.http.HttpResponse;
import com.brilaria.fastxtrend.tools.DialogToastUtils;
import com.brilaria.fastxtrend.tools.EventTracker;
import com.brilaria.fastxtrend.tools.StringUtils;
import com.brilaria.trade211.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import listener.ViewClickListener;

/**
 * 加密用户地址输入Act
 */
public class CashOutConfirmEncryptedAddressAct extends BaseActivity {
    /**
     * Shown only when the history request succeeds with a non-empty list; hidden otherwise.
     */
    private View historyLayout;
    private EncryptedAddressAdapter addressAdapter;
    private TextView failReasonView;
    private View splitLine;
    private CashOutViewModel2 viewModel;
    /**
     * Records still waiting for an address; the first one is the record being edited, and the list
     * shrinks by one on each successful submit before it is handed to the next instance.
     */
    private List<RechargeRecord> addressList;
    private RechargeRecord selectedAddress;
    /**
     * Position shown in the header; each following instance receives this value plus one, while
     * allNum is passed on unchanged.
     */
    private int currentNum;
    private int allNum;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayoutRes(R.layout.act_cashout_confirm_encrypted_address,false);
        EventTracker.track(this,"wd_crypto_page_nodate_show");
        // 从活动中获得数据
        addressList = (List<RechargeRecord>) getIntent().getSerializableExtra("list");
        currentNum = getIntent().getIntExtra("topNumBule",0);
        allNum = getIntent().getIntExtra("topNumWhite",0);
        // initView must run before observeViewModel, because the history observer writes to
        // historyLayout and addressAdapter, which initView creates.
        if(addressList != null && addressList.size() != 0){
            selectedAddress = addressList.get(0);
            initView();
            observeViewModel();
        }else {
            goBack();
        }
    }
    private void observeViewModel(){
        viewModel = ViewModelProviders.of(this)
                .get(CashOutViewModel2.class);
        viewModel.getEncryptedCardList().observe(this,this::onHistoryLoaded);
        viewModel.getUpdateCardResult().observe(this,this::onSubmitResult);
        if(selectedAddress != null){
            // History is fetched by the card name of the record being edited, so each instance in
            // the chain shows its own history.
            viewModel.loadEncryptedCardList(selectedAddress.getCardName());
        }
    }
    private void onHistoryLoaded(HttpResponse response){
        // A failed request, null data or an empty list all hide the history block instead of
        // showing an empty list.
        if(!response.isSuccess()||response.getData()==null || ((List<RechargeRecord>)response.getData()).size()<=0){
            historyLayout.setVisibility(View.GONE);
        }else{
            historyLayout.setVisibility(View.VISIBLE);
            addressAdapter.updateData((List<BankCard>) response.getData());
        }
    }
    private void onSubmitResult(HttpResponse response){
        if(response.isSuccess()){
            showToast(getString(R.string.s4_225));
            // selectedAddress is the same object taken from the list, so remove drops exactly that
            // record.
            addressList.remove(selectedAddress);
            // 还有待填写地址的项时，继续打开下一项
            if (addressList.size() > 0){
                // With records left, for example a total of 3 and a current number of 1, the next
                // instance opens showing 2 of 3 with two records; the current screen is finished
                // either way.
                CashOutConfirmEncryptedAddressAct.start(CashOutConfirmEncryptedAddressAct.this,addressList,currentNum + 1,allNum);
            }
            finish();
        }else{
            // On failure the list and the input stay as they were, so the user can submit again.
            showToast(getString(R.string.s10_94));
        }
    }
    /**
     * Consumes only the key-down Enter event, hiding the keyboard so Enter does not reach the
     * field as input; every other key event returns false and is handled normally.
     */
    private static boolean onEnterKey(View v, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() ==
                KeyEvent.ACTION_DOWN) {
            InputMethodManager imm = (InputMethodManager)
                    v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
            }
            return true;
        }
        return false;
    }
    /**
     * The extra keys must match the ones onCreate reads, and the list is cast to Serializable, so
     * the caller must pass a serializable List implementation such as ArrayList.
     */
    public static void start(Context context, List<RechargeRecord> list, int topStrBule, int topStrWhite){
        Intent intent = new Intent(context, CashOutConfirmEncryptedAddressAct.class);
        intent.putExtra("list",(Serializable)list);
        intent.putExtra("topNumBule",topStrBule);
        intent.putExtra("topNumWhite",topStrWhite);
        context.startActivity(intent);

    }
    private void initView(){
        // These locals shadow the fields of the same names, which is why the fields are read
        // through this below.
        TextView currentNum = findViewById(R.id.tv_current_num);
        TextView allNum = findViewById(R.id.tv_all_num);
        TextInputLayout textInput = findViewById(R.id.text_input);
        TextInputEditText inputText = findViewById(R.id.ed_address);
        splitLine = findViewById(R.id.view_split);
        failReasonView = findViewById(R.id.text_fail_reason);
        ImageView clearText = findViewById(R.id.iv_clear_text_icon);
        historyLayout = findViewById(R.id.ll_history_record);
        RecyclerView rvHistory = findViewById(R.id.rv_history);
        AppButton submit = findViewById(R.id.btn_submit);
        // Moves focus onto the divider so the address field does not take focus when the screen
        // opens.
        splitLine.requestFocus();

        // The counter is blank when there is only one record; otherwise a current number of 2 with
        // a total of 3 shows "2" and "/3".
        if(this.allNum == 1){
            currentNum.setText("");
            allNum.setText("");
        }else{
            currentNum.setText(""+this.currentNum);
            allNum.setText("/"+this.allNum);
        }
        addressAdapter = new EncryptedAddressAdapter(this,new ArrayList<>());
        rvHistory.setLayoutManager(new LinearLayoutManager(this));
        rvHistory.setAdapter(addressAdapter);

        addressAdapter.setOnItemClickListener(new EncryptedAddressAdapter.AddressClickListener() {
            @Override
            public void onItemClick(String address) {
                // Filling the field runs the TextWatcher, so the history filter and the length
                // check are applied to the chosen address too.
                inputText.setText(address);
                inputText.setSelection(inputText.getText().length());
                EventTracker.track(CashOutConfirmEncryptedAddressAct.this,"wd_crypto_page_fill_in");
            }
        });
        if(selectedAddress != null){
            textInput.setHint(getString(R.string.s4_221, selectedAddress.getCardName()));
        }
        // 输入框聚焦埋点
        inputText.setFocusable(false);
        // The field starts out unable to take focus, so the focus tracker below fires only after
        // the 300 ms delay re-enables it.
        inputText.setFocusableInTouchMode(false);
        inputText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    EventTracker.track(CashOutConfirmEncryptedAddressAct.this,"wd_crypto_page_enter");
                }
            }
        });

        // 延迟300毫秒后恢复输入框可聚焦
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (inputText != null) {
                    inputText.setFocusable(true);
                    inputText.setFocusableInTouchMode(true);
                }

            }
        }, 300);
        inputText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The adapter receives every change, including the empty string, as its filter
                // keyword.
                addressAdapter.setSearchKeyword(s.toString());
                if(StringUtils.isEmpty(s.toString())){
                    clearText.setVisibility(View.INVISIBLE);
                    failReasonView.setVisibility(View.GONE);
                    splitLine.setBackgroundColor(getResources().getColor(R.color.color_33426C));
                }
                else{
                    // Over the limit, the error is shown and the divider turns red, and the method
                    // returns early, so the clear icon keeps its previous visibility. The error
                    // event is tracked only when the message goes from hidden to visible: typing
                    // the 101st character tracks it once, and the 102nd does not.
                    if (s.toString().length() > 100){
                        failReasonView.setText(getString(R.string.s4_223));
                        splitLine.setBackgroundColor(getResources().getColor(R.color.color_FF4164));
                        if (failReasonView.getVisibility() != View.VISIBLE){
                            failReasonView.setVisibility(View.VISIBLE);
                            EventTracker.track(CashOutConfirmEncryptedAddressAct.this,"wd_crypto_page_error_show");
                        }
                        return;
                    }
                    // Back within the limit, the error is cleared and the divider is reset to its
                    // normal colour.
                    failReasonView.setVisibility(View.GONE);
                    splitLine.setBackgroundColor(getResources().getColor(R.color.color_33426C));
                    clearText.setVisibility(View.VISIBLE);
                }
            }
        });
        inputText.setOnKeyListener((v,keyCode,event) -> onEnterKey(v,keyCode,event));
        clearText.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                // Setting an empty string runs the watcher's empty branch, which hides the clear
                // icon and the error.
                inputText.setText("");
            }
        });
        submit.setOnClickListener(new ViewClickListener() {
            @SuppressLint("StringFormatInvalid")
            @Override
            public void onViewClick(View v) {
                EventTracker.track(CashOutConfirmEncryptedAddressAct.this,"wd_crypto_page_confirm");
                if(selectedAddress == null){
                    return;
                }
                // The submitted value is trimmed, so a field holding only spaces counts as empty,
                // and the length limit applies to the trimmed text, unlike the check made while
                // typing.
                String str = inputText.getText().toString().trim();
                if(StringUtils.isEmpty(str)){
                    failReasonView.setText(getString(R.string.s4_222,selectedAddress.getCardName()));
                    splitLine.setBackgroundColor(getResources().getColor(R.color.color_FF4164));
                    failReasonView.setVisibility(View.VISIBLE);
                    EventTracker.track(CashOutConfirmEncryptedAddressAct.this,"wd_crypto_page_error_show");
                    return;
                }
                if (str.length() > 100){
                    failReasonView.setVisibility(View.VISIBLE);
                    failReasonView.setText(getString(R.string.s4_223));
                    splitLine.setBackgroundColor(getResources().getColor(R.color.color_FF4164));
                    EventTracker.track(CashOutConfirmEncryptedAddressAct.this,"wd_crypto_page_error_show");
                    return;
                }
                EventTracker.track(CashOutConfirmEncryptedAddressAct.this,"wd_crypto_popup_show");
                // Nothing is sent until the user confirms the dialog; the outcome then arrives
                // through onSubmitResult.
                DialogToastUtils.showMsgDialogTitle(CashOutConfirmEncryptedAddressAct.this,
                        getString(R.string.s4_227,selectedAddress.getCardName()), str,
                        getString(R.string.s8_239), getString(R.string.s8_237), new DialogToastUtils.DialogResultCallback() {
                    @Override
                    public void onConfirm(Object value) {
                        EventTracker.track(CashOutConfirmEncryptedAddressAct.this,"wd_crypto_popup_ok");
                        // The numeric id is turned into a string by concatenation before it is
                        // passed to the update call.
                        viewModel.updateEncryptedCard(selectedAddress.getId()+"",selectedAddress.getCardName(),str);

                    }
                    @Override
                    public void onCancel() {
                        EventTracker.track(CashOutConfirmEncryptedAddressAct.this,"wd_crypto_popup_review");
                    }
                });
            }
        });
    }

    @Override
    public void goBack() {
        super.goBack();
        // The back event is tracked after the parent's goBack, including when onCreate leaves
        // because the list is empty.
        EventTracker.track(this,"wd_crypto_page_back");
    }
}
