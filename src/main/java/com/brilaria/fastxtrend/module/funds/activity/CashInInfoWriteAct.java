/*
 * Collects a depositor's first, middle and last name, email and address, then drives a two-step
 * request chain through PaymentViewModel. submitSaveInfo stores the details; when that succeeds,
 * requestPayH5 asks for a payment page built from the amount, method and source extras read in
 * onCreate. A successful page response opens RechargeWebAct and marks the deposit screens still on
 * the activity stack with pendingReturn, giving three of them the new order number when a tip
 * model is present; the screen finishes once the page response arrives, whatever its outcome. Form
 * text is saved as a draft to shared preferences under a per-user key on back, on the back key and
 * on state save; it is restored on the next open and cleared once the details are saved. Per-field
 * icons, a shared focus listener and text watchers keep icon visibility and the submit button's
 * enabled state in step with the input.
 */
package com.brilaria.fastxtrend.module.funds.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.lifecycle.ViewModelProviders;

import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.brilaria.fastxtrend.app.AppConfig;
import com.brilaria.fastxtrend.app.MyApplication;
import com.brilaria.fastxtrend.base.BaseActivity;
import com.brilaria.fastxtrend.config.ApiRequestHelper;
import com.brilaria.fastxtrend.dao.UserDao;
import com.brilaria.fastxtrend.kchart.util.DensityUtils;
import com.brilaria.fastxtrend.module.funds.entity.CashoutResponse;
import com.brilaria.fastxtrend.module.funds.entity.PersonalInfo;
import com.brilaria.fastxtrend.module.funds.entity.RechargeConfig2;
import com.brilaria.fastxtrend.module.funds.entity.RechargeOrder;
import com.brilaria.fastxtrend.module.funds.util.RechargeDetainDialog2;
import com.brilaria.fastxtrend.module.funds.vm.PaymentViewModel;
import com.brilaria.fastxtrend.module.im.EChatOnlineHelper;
import com.brilaria.fastxtrend.module.me.activity.BindMobileAct;
import com.brilaria.fastxtrend.module.me.activity.CreatePwdAct;
import com.brilaria.fastxtrend.module.me.entity.UserInfo;
import com.brilaria.fastxtrend.net.http.HttpResponse;
import com.brilaria.fastxtrend.tools.EventTracker;
import com.brilaria.fastxtrend.tools.InputViewUtils;
import com.brilaria.fastxtrend.tools.NumberUtils;
import com.brilaria.fastxtrend.tools.NumberUtils2;
import com.brilaria.fastxtrend.tools.StringUtils;
import com.brilaria.trade211.R;


import java.util.HashMap;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import prefs.SpUtils;
import logging.Logger;
import listener.ViewClickListener;

/**
 * Acts as the click listener for the five field icons only; the submit and back controls use
 * ViewClickListener instances set up in initView.
 */
public class CashInInfoWriteAct extends BaseActivity implements View.OnClickListener {
    public static int REQUEST_CODE = 666;
    /**
     * Result code set once the personal details are saved successfully, just before the payment
     * page is requested.
     */
    public static int RESULT_SUCCESS_CODE = 888;
    ImageView firstNameErrorIcon;
    ImageView middleNameErrorIcon;
    ImageView lastNameErrorIcon;
    ImageView emailErrorIcon;
    ImageView addressErrorIcon;

    View backView;
    TextView amountText;
    TextView rechargeMethodText;
    Button submitButton;

    /**
     * Optional currency extra; it is sent with the payment-page request only when non-empty, while
     * the amount label uses AppConfig's currency instead.
     */
    private String currency;

    View topLayout;
    TextInputLayout firstNameLayout;
    TextInputLayout middleNameLayout;
    TextInputLayout lastNameLayout;
    TextInputLayout emailLayout;
    TextInputLayout addressLayout;
    AppCompatAutoCompleteTextView firstNameInput;
    AppCompatAutoCompleteTextView middleNameInput;
    AppCompatAutoCompleteTextView lastNameInput;
    AppCompatAutoCompleteTextView emailInput;
    AppCompatAutoCompleteTextView addressInput;

    PaymentViewModel viewModel;

    //充值优惠说明
    View rebateInstructionsLayout;
    TextView rebateInstructionsText;
    /**
     * Optional order from the launching screen; it drives the rebate text in initView and is
     * handed to RechargeDetainDialog2 on back. Only start and startWithBuySource put it, so the
     * other launchers leave it null.
     */
    RechargeOrder retentionDialog;

    //customer information
    PersonalInfo savedInfo;

    private String amount;
    private String payName;
    private String payType;
    private String packageId;
    private String rechargeSource;
    private String buySource;
    private String generalMsgOne;
    private String generalMsgTwo;
    private boolean isCommonPay;
    /**
     * Defaults to null and stays null unless a launcher puts it; submitForm sends it only when
     * non-empty.
     */
    private String sourceOfEntry = null;
    /**
     * Passed through untouched to RechargeWebAct when the payment page opens.
     */
    RechargeConfig2 tradeRechargeData;

    private String tag = CashInInfoWriteAct.class.getSimpleName();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayoutRes(R.layout.act_cashin_info_write, false);

        {
            // Launchers put different subsets of these keys, and any key not put reads as null
            // here; isCommonPay instead falls back to true. That is why the request builders add
            // the optional values only when they are non-empty.
            amount = getIntent().getStringExtra("amount");
            payName = getIntent().getStringExtra("payName");
            payType = getIntent().getStringExtra("payType");
            currency = getIntent().getStringExtra("currency");
            packageId = getIntent().getStringExtra("packageId");
            rechargeSource = getIntent().getStringExtra("rechargeSource");
            buySource = getIntent().getStringExtra("buySource");
            generalMsgOne = getIntent().getStringExtra("generalMsgOne");
            generalMsgTwo = getIntent().getStringExtra("generalMsgTwo");
            isCommonPay = getIntent().getBooleanExtra("isCommonPay", true);
            retentionDialog = (RechargeOrder) getIntent().getSerializableExtra("retentionDialog");
            tradeRechargeData = (RechargeConfig2) getIntent().getSerializableExtra("tradeRechargeTypeAndMoneyData");
            sourceOfEntry = getIntent().getStringExtra("sourceOfEntry");
            Logger.d(tag, "sourceOfEntry=" + sourceOfEntry);
        }

        EventTracker.track(this, "aboutyou_and_economic_page");
        // restoreCachedInfo must run before initView, because initView ends by copying savedInfo
        // into the five inputs and would otherwise read a null field.
        restoreCachedInfo();
        initView();
        initViewModel();
    }

    private void initViewModel() {
        // The two LiveData streams form the chain: a save-info result goes to
        // handleSubmitResponse, which may start the pay-page request, whose result goes to
        // handleRechargeResponse.
        viewModel = ViewModelProviders.of(this).get(PaymentViewModel.class);
        viewModel.getSaveInfo().observe(this, response -> handleSubmitResponse(response));
        viewModel.getPayH5().observe(this, response -> handleRechargeResponse(response));
    }

    /**
     * Middle name is the only optional field; the other four must be non-empty by
     * StringUtils.isEmpty on the raw text. The watchers call this on every text change to enable
     * or disable the submit button.
     */
    private boolean isFormValid() {
        return !StringUtils.isEmpty(firstNameInput.getText().toString())
                && !StringUtils.isEmpty(lastNameInput.getText().toString())
                && !StringUtils.isEmpty(emailInput.getText().toString())
                && !StringUtils.isEmpty(addressInput.getText().toString());
    }

    private void handleSubmitResponse(HttpResponse response) {
        if (response.isSuccess()) {
            // Reports success to any caller waiting for a result, then writes an empty draft for
            // this user so the next open starts blank; restoreCachedInfo treats the empty string
            // as no cache.
            setResult(RESULT_SUCCESS_CODE);
            SpUtils.putString(MyApplication.getInstance(), "cashin_info_cache" + " " + UserDao.getInstance().getCurrentUser().getUserId(), "");
            // methodId is always payType, and payChannel repeats payType only for common pay;
            // currency, rechargeSource, buySource and packageId are added only when non-empty. For
            // example, with amount "100", payType "7", isCommonPay false and only currency set,
            // the map holds amount, methodId, currency and the version entry.
            Map<String, String> params = new HashMap<>();
            params.put("amount", amount);
            params.put("methodId", payType);
            if (isCommonPay) {
                params.put("payChannel", payType);
            }
            if (!StringUtils.isEmpty(currency)) {
                params.put("currency", currency);
            }
            params.put(CashInNewAct.VERSION_KEY, String.valueOf(CashInNewAct.VERSION_NO));
            if (StringUtils.isNotEmpty(rechargeSource)) {
                params.put("rechargeSource", rechargeSource);
            }
            if (StringUtils.isNotEmpty(buySource)) {
                params.put("buySource", buySource);
            }
            if (StringUtils.isNotEmpty(packageId)) {
                params.put("packageId", packageId);
            }
            // The answer arrives through getPayH5 and is handled by handleRechargeResponse.
            viewModel.requestPayH5(params);
        } else {
            // On failure the screen stays open, so the user can correct the form and submit again.
            showToast(response.getErrorInfo());
        }
    }

    private void handleRechargeResponse(HttpResponse response) {
        // Runs for every payment-page result; whichever branch is taken, finish() at the end
        // closes this screen.
        dismissLoading();
        if (response != null) {
            if (response.isSuccess() && response.getData() != null) {
                CashoutResponse data = (CashoutResponse) response.getData();
                // When the response marks the amount as limited, no page is opened, but the screen
                // still finishes.
                if (!data.isLimitAmount()) {
                    RechargeWebAct.openRecharge(this, data.getUrl(), data.getCallback(), data.getTipModel(), tradeRechargeData);
                    // flag the deposit pages still in the stack and hand them the new order number
                    int size = activityStack.size();
                    // Counts down from the last index to the first, so i - 1 stays in range; with
                    // an empty stack the loop does not run.
                    for (int i = size; i > 0; i--) {
                        Activity ac = activityStack.get(i - 1);
                        // Class names are compared exactly, so subclasses of these four screens
                        // are not matched. Every match gets pendingReturn. CashInNewAct receives
                        // only that flag, while the other three also get the order number in a
                        // static field, which is shared by all instances of that class and
                        // overwritten by each later deposit.
                        if (ac.getClass().getName().equals(CashInNewActV2.class.getName())
                                || ac.getClass().getName().equals(CashInNewAct.class.getName())
                                || ac.getClass().getName().equals(CashInGiftPackAct.class.getName())
                                || ac.getClass().getName().equals(CashInVerticalAct.class.getName())) {
                            BaseActivity ba = (BaseActivity) ac;
                            ba.pendingReturn = true;

                            // Without a tip model only the flag is set, and each lastOrderNum
                            // keeps its previous value.
                            if (data.getTipModel() != null) {
                                if (ac instanceof CashInNewActV2) {
                                    CashInNewActV2.lastOrderNum = data.getTipModel().getOrderNum();
                                } else if (ac instanceof CashInGiftPackAct) {
                                    CashInGiftPackAct.lastOrderNum = data.getTipModel().getOrderNum();
                                } else  if (ac instanceof CashInVerticalAct) {
                                    CashInVerticalAct.lastOrderNum = data.getTipModel().getOrderNum();
                                }
                            }
                        }
                    }
                }
            } else if (!ApiRequestHelper.handleErrorResult(this, response.getErrorCode(), response.getErrorInfo())) {
                // Error code 10107 opens BindMobileAct; 10108 opens CreatePwdAct with the current
                // user's phone code and number, or does nothing when no user is stored. Any other
                // code is shown as a toast.
                if ("10107".equals(response.getErrorCode())) {
                    BindMobileAct.launchWithSwitch(this, true);
                } else if ("10108".equals(response.getErrorCode())) {
                    UserInfo info = UserDao.getInstance().getCurrentUser();
                    if (info != null) {
                        CreatePwdAct.startFromBind(this, info.getTelCode(), info.getMobileNum(), true);
                    }
                } else {
                    showToast(response.getErrorInfo());
                }
            }
        } else {
            // A null response gets a fixed string-resource toast, since there is no server message
            // to show.
            showToastResource(R.string.s1_25);
        }
        // Closes this form in every case, including errors and limited amounts.
        finish();
    }

    /**
     * Wired to the help icon added to the title bar in initView; it logs the tap and opens the web
     * help through EChatOnlineHelper.
     */
    private void onHelpClick(View v) {
        com.jjshome.mobile.datastatistics.d_2.i(v);
        EventTracker.track(this, "customer_service_information_deposit");
        EChatOnlineHelper.getInstance().openWebHelp(CashInInfoWriteAct.this);
    }

    /**
     * Shared by all five inputs. The view is matched by identity to pick its icon, and a view that
     * matches none changes nothing. Text is read at the moment focus changes, so both entering and
     * leaving a filled field update its icon.
     */
    private void onFocusChanged(View view, boolean hasFocus) {
        EditText et = (EditText) view;
        boolean isEmpty = StringUtils.isEmpty(et.getText().toString());
        if (view == firstNameInput) {
            InputViewUtils.setVisibleWhenFocusedAndFilled(firstNameErrorIcon, hasFocus, isEmpty);
        } else if (view == middleNameInput) {
            InputViewUtils.setVisibleWhenFocusedAndFilled(middleNameErrorIcon, hasFocus, isEmpty);
        } else if (view == lastNameInput) {
            InputViewUtils.setVisibleWhenFocusedAndFilled(lastNameErrorIcon, hasFocus, isEmpty);
        } else if (view == emailInput) {
            InputViewUtils.setVisibleWhenFocusedAndFilled(emailErrorIcon, hasFocus, isEmpty);
        } else if (view == addressInput) {
            InputViewUtils.setVisibleWhenFocusedAndFilled(addressErrorIcon, hasFocus, isEmpty);
        }
    }

    /**
     * One listener instance serves every field; as a field initializer it already exists when
     * initView attaches it.
     */
    View.OnFocusChangeListener focusChangeListener = (view, hasFocus) -> onFocusChanged(view, hasFocus);

    /**
     * Reads the draft saved by saveCachedInfo under "cashin_info_cache", a space and the user id,
     * e.g. "cashin_info_cache 42" for user 42, so each signed-in user gets only their own draft.
     * An empty value, including the one written after a successful save, or JSON that parses to
     * null yields a blank PersonalInfo, so savedInfo is not null when this returns.
     */
    private void restoreCachedInfo() {
        String infoJson = SpUtils.getString(MyApplication.getInstance(), "cashin_info_cache" + " " + UserDao.getInstance().getCurrentUser().getUserId());
        if (StringUtils.isNotEmpty(infoJson)) {
            Gson gson = new Gson();
            savedInfo = gson.fromJson(infoJson, PersonalInfo.class);
            if (savedInfo == null) {
                savedInfo = new PersonalInfo();
            }
        } else {
            savedInfo = new PersonalInfo();
        }
    }

    /**
     * Launcher without buySource, the two general messages or sourceOfEntry. Those read as null in
     * onCreate, so the request params skip them and RechargeDetainDialog2 receives null messages.
     */
    public static void start(@NotNull Activity activity, String amount, String payName, String payType,
                              String currency, String packageId, String rechargeSource, RechargeOrder retentionDialog,
                              boolean isCommonPay, RechargeConfig2 tradeRechargeTypeAndMoneyData) {
        Intent intent = new Intent(activity, CashInInfoWriteAct.class);
        intent.putExtra("amount", amount);
        intent.putExtra("payName", payName);
        intent.putExtra("payType", payType);
        intent.putExtra("currency", currency);
        intent.putExtra("packageId", packageId);
        intent.putExtra("rechargeSource", rechargeSource);
        intent.putExtra("retentionDialog", retentionDialog);
        intent.putExtra("isCommonPay", isCommonPay);
        intent.putExtra("tradeRechargeTypeAndMoneyData", tradeRechargeTypeAndMoneyData);
        activity.startActivity(intent);
    }

    /**
     * Like start, plus buySource and sourceOfEntry; the general messages stay null.
     */
    public static void startWithBuySource(@NotNull Activity activity, String amount, String payName, String payType,
                                          String currency, String packageId, String rechargeSource, String buySource,
                                          RechargeOrder retentionDialog, boolean isCommonPay,
                                          RechargeConfig2 tradeRechargeTypeAndMoneyData, String sourceOfEntry) {
        Intent intent = new Intent(activity, CashInInfoWriteAct.class);
        intent.putExtra("amount", amount);
        intent.putExtra("payName", payName);
        intent.putExtra("payType", payType);
        intent.putExtra("currency", currency);
        intent.putExtra("packageId", packageId);
        intent.putExtra("rechargeSource", rechargeSource);
        intent.putExtra("buySource", buySource);
        intent.putExtra("retentionDialog", retentionDialog);
        intent.putExtra("isCommonPay", isCommonPay);
        intent.putExtra("tradeRechargeTypeAndMoneyData", tradeRechargeTypeAndMoneyData);
        intent.putExtra("sourceOfEntry", sourceOfEntry);
        activity.startActivity(intent);
    }

    /**
     * Puts the general messages and buySource but no retentionDialog, so initView does not make
     * the rebate block visible and the back dialog receives a null order; sourceOfEntry is left
     * null too.
     */
    public static void startWithGeneralMessages(@NotNull Activity activity, String amount, String payName, String payType, String currency,
                                          String packageId, String rechargeSource, String buySource, String generalMsgOne, String generalMsgTwo,
                                                boolean isCommonPay, RechargeConfig2 tradeRechargeTypeAndMoneyData) {
        Intent intent = new Intent(activity, CashInInfoWriteAct.class);
        intent.putExtra("amount", amount);
        intent.putExtra("payName", payName);
        intent.putExtra("payType", payType);
        intent.putExtra("currency", currency);
        intent.putExtra("packageId", packageId);
        intent.putExtra("rechargeSource", rechargeSource);
        intent.putExtra("buySource", buySource);
        intent.putExtra("generalMsgOne", generalMsgOne);
        intent.putExtra("generalMsgTwo", generalMsgTwo);
        intent.putExtra("isCommonPay", isCommonPay);
        intent.putExtra("tradeRechargeTypeAndMoneyData", tradeRechargeTypeAndMoneyData);
        activity.startActivity(intent);
    }

    /**
     * Same extras as startWithGeneralMessages plus sourceOfEntry, which submitForm forwards with
     * the saved details.
     */
    public static void startWithGeneralMessagesAndSource(@NotNull Activity activity, String amount, String payName, String payType, String currency,
                                                String packageId, String rechargeSource, String buySource, String generalMsgOne, String generalMsgTwo,
                                                boolean isCommonPay, RechargeConfig2 tradeRechargeTypeAndMoneyData, String sourceOfEntry) {
        Intent intent = new Intent(activity, CashInInfoWriteAct.class);
        intent.putExtra("amount", amount);
        intent.putExtra("payName", payName);
        intent.putExtra("payType", payType);
        intent.putExtra("currency", currency);
        intent.putExtra("packageId", packageId);
        intent.putExtra("rechargeSource", rechargeSource);
        intent.putExtra("buySource", buySource);
        intent.putExtra("generalMsgOne", generalMsgOne);
        intent.putExtra("generalMsgTwo", generalMsgTwo);
        intent.putExtra("isCommonPay", isCommonPay);
        intent.putExtra("tradeRechargeTypeAndMoneyData", tradeRechargeTypeAndMoneyData);
        intent.putExtra("sourceOfEntry", sourceOfEntry);
        activity.startActivity(intent);
    }

    /**
     * Sends the five fields, trimmed, to submitSaveInfo; the middle name goes only when non-empty
     * and sourceOfEntry only when set. Required fields are not re-checked here; that rests on the
     * submit button's enabled state.
     */
    private void submitForm() {
        Map<String, String> params = new HashMap<>();
        params.put("firstName", firstNameInput.getText().toString().trim());
        if (!StringUtils.isEmpty(middleNameInput.getText().toString())) {
            params.put("middleName", middleNameInput.getText().toString().trim());
        }
        params.put("lastName", lastNameInput.getText().toString().trim());
        params.put("email", emailInput.getText().toString().trim());
        params.put("address", addressInput.getText().toString().trim());
        if (StringUtils.isNotEmpty(sourceOfEntry)) {
            params.put("sourceOfEntry", sourceOfEntry);
        }

        // The result comes back through getSaveInfo to handleSubmitResponse.
        viewModel.submitSaveInfo(params);
    }

    @SuppressLint("StringFormatMatches")
    private void initView() {
        setGoBackIcon(getResources().getDrawable(R.mipmap.ic_back_white));
        setTitleTextWithColor(getResources().getString(R.string.s3_2), getResources().getColor(R.color.white));
        addBackLayoutView(R.layout.include_btn_help_4icon, v -> onHelpClick(v));

        backView = findViewById(R.id.gobackView);
        // The title-bar back arrow does not close the screen itself. It shows the retention
        // dialog, built from retentionDialog and the two general messages, and saves the form as a
        // draft, the same steps as the back key in onKeyDown.
        backView.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                RechargeDetainDialog2 dialog = new RechargeDetainDialog2(CashInInfoWriteAct.this, retentionDialog, generalMsgOne, generalMsgTwo);
                dialog.show();
                saveCachedInfo();
                EventTracker.track(CashInInfoWriteAct.this, "back_information_deposit");
            }
        });

        {
            topLayout = findViewById(R.id.ll_top);
            //展示充值优惠说明
            rebateInstructionsLayout = findViewById(R.id.ll_rebate_instructions);
            amountText = findViewById(R.id.tv_amount);
            rebateInstructionsText = findViewById(R.id.tv_rebate_instructions);
            rechargeMethodText = findViewById(R.id.tv_recharge_method);
            // The amount extra is parsed with a zero fallback, so a missing amount shows as 0. The
            // currency shown comes from AppConfig, not from the currency extra.
            amountText.setText(getString(R.string.s3_28, NumberUtils.formatPlain(NumberUtils.parseDoubleOrZero(amount)), AppConfig.getInstance().getCurrency()));
            rechargeMethodText.setText(payName);
            firstNameLayout = findViewById(R.id.til_first_name);
            middleNameLayout = findViewById(R.id.til_middle_name);
            lastNameLayout = findViewById(R.id.til_last_name);
            emailLayout = findViewById(R.id.til_email);
            addressLayout = findViewById(R.id.til_address);
            firstNameInput = findViewById(R.id.et_first_name);
            middleNameInput = findViewById(R.id.et_middle_name);
            lastNameInput = findViewById(R.id.et_last_name);
            emailInput = findViewById(R.id.et_email);
            addressInput = findViewById(R.id.et_address);
            submitButton = findViewById(R.id.btn_submit);

            // One drawable is shared by all five icons. Each icon is a plain ImageView, aligned to
            // the end and vertically centred with a 10dp right margin, and added to its
            // TextInputLayout's input frame through InputViewUtils. The five blocks differ only in
            // the field they serve.
            Drawable errorIcon = getResources().getDrawable(R.mipmap.ic_input_error);
            {
                firstNameErrorIcon = new ImageView(this);
                firstNameErrorIcon.setImageDrawable(errorIcon);
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
                layoutParams.gravity = Gravity.CENTER_VERTICAL | Gravity.END;
                layoutParams.rightMargin = DensityUtils.dpToPx(getApplicationContext(), 10);
                firstNameErrorIcon.setLayoutParams(layoutParams);
                InputViewUtils.addChildToInputFrame(firstNameLayout, firstNameErrorIcon);
            }
            {
                middleNameErrorIcon = new ImageView(this);
                middleNameErrorIcon.setImageDrawable(errorIcon);
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
                layoutParams.gravity = Gravity.CENTER_VERTICAL | Gravity.END;
                layoutParams.rightMargin = DensityUtils.dpToPx(getApplicationContext(), 10);
                middleNameErrorIcon.setLayoutParams(layoutParams);
                InputViewUtils.addChildToInputFrame(middleNameLayout, middleNameErrorIcon);
            }
            {
                lastNameErrorIcon = new ImageView(this);
                lastNameErrorIcon.setImageDrawable(errorIcon);
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
                layoutParams.gravity = Gravity.CENTER_VERTICAL | Gravity.END;
                layoutParams.rightMargin = DensityUtils.dpToPx(getApplicationContext(), 10);
                lastNameErrorIcon.setLayoutParams(layoutParams);
                InputViewUtils.addChildToInputFrame(lastNameLayout, lastNameErrorIcon);
            }
            {
                emailErrorIcon = new ImageView(this);
                emailErrorIcon.setImageDrawable(errorIcon);
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
                layoutParams.gravity = Gravity.CENTER_VERTICAL | Gravity.END;
                layoutParams.rightMargin = DensityUtils.dpToPx(getApplicationContext(), 10);
                emailErrorIcon.setLayoutParams(layoutParams);
                InputViewUtils.addChildToInputFrame(emailLayout, emailErrorIcon);
            }
            {
                addressErrorIcon = new ImageView(this);
                addressErrorIcon.setImageDrawable(errorIcon);
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
                layoutParams.gravity = Gravity.CENTER_VERTICAL | Gravity.END;
                layoutParams.rightMargin = DensityUtils.dpToPx(getApplicationContext(), 10);
                addressErrorIcon.setLayoutParams(layoutParams);
                InputViewUtils.addChildToInputFrame(addressLayout, addressErrorIcon);
            }

            // Icons start hidden; after this, only the focus listener and the text watchers change
            // their visibility. Each icon uses this activity as its click listener, and onClick
            // clears the matching field.
            firstNameErrorIcon.setVisibility(View.GONE);
            middleNameErrorIcon.setVisibility(View.GONE);
            lastNameErrorIcon.setVisibility(View.GONE);
            emailErrorIcon.setVisibility(View.GONE);
            addressErrorIcon.setVisibility(View.GONE);
            firstNameErrorIcon.setOnClickListener(this);
            middleNameErrorIcon.setOnClickListener(this);
            lastNameErrorIcon.setOnClickListener(this);
            emailErrorIcon.setOnClickListener(this);
            addressErrorIcon.setOnClickListener(this);

            // Listeners are attached before the draft is copied into the inputs at the end of this
            // method, so restoring the text runs afterTextChanged and sets the submit button's
            // state from the restored values.
            firstNameInput.setOnFocusChangeListener(focusChangeListener);
            middleNameInput.setOnFocusChangeListener(focusChangeListener);
            lastNameInput.setOnFocusChangeListener(focusChangeListener);
            emailInput.setOnFocusChangeListener(focusChangeListener);
            addressInput.setOnFocusChangeListener(focusChangeListener);
            firstNameInput.addTextChangedListener(new FieldTextWatcher(firstNameInput));
            middleNameInput.addTextChangedListener(new FieldTextWatcher(middleNameInput));
            lastNameInput.addTextChangedListener(new FieldTextWatcher(lastNameInput));
            emailInput.addTextChangedListener(new FieldTextWatcher(emailInput));
            addressInput.addTextChangedListener(new FieldTextWatcher(addressInput));

            //渲染充值优惠说明数据
            if (retentionDialog != null && !StringUtils.isEmpty(retentionDialog.getRebateTitle())) {
                rebateInstructionsLayout.setVisibility(View.VISIBLE);
                double amount = Double.parseDouble(NumberUtils2.valueOrDefault(retentionDialog.getRebateAmount(), "0"))
                        + Double.parseDouble(NumberUtils2.valueOrDefault(retentionDialog.getExtraRebateAmount(), "0"));
                rebateInstructionsText.setText(getString(R.string.s3_30,
                        retentionDialog.getRebateCondition(), "" + amount, AppConfig.getInstance().getCurrency()));
            }

            // Submits without re-checking the fields; it relies on the watchers having disabled
            // the button while a required field is empty.
            submitButton.setOnClickListener(new ViewClickListener() {
                @Override
                public void onViewClick(View v) {
                    submitForm();
                    EventTracker.track(CashInInfoWriteAct.this, "submit_information_deposit");
                }
            });
            // These setText calls fire the watchers attached above, which update the icons and the
            // submit button.
            firstNameInput.setText(savedInfo.getFirstName());
            middleNameInput.setText(savedInfo.getMiddleName());
            lastNameInput.setText(savedInfo.getLastName());
            emailInput.setText(savedInfo.getEmail());
            addressInput.setText(savedInfo.getAddress());
        }
    }

    /**
     * Serializes the current form to JSON and stores it under the same per-user key that
     * restoreCachedInfo reads, replacing any earlier draft. Every field except the middle name is
     * trimmed first. It is called on both back paths and from onSaveInstanceState.
     */
    public void saveCachedInfo() {
        PersonalInfo info = new PersonalInfo();
        info.setFirstName(firstNameInput.getText().toString().trim());
        info.setMiddleName(middleNameInput.getText().toString());
        info.setLastName(lastNameInput.getText().toString().trim());
        info.setEmail(emailInput.getText().toString().trim());
        info.setAddress(addressInput.getText().toString().trim());
        Gson gson = new Gson();
        String json = gson.toJson(info);
        SpUtils.putString(MyApplication.getInstance(), "cashin_info_cache" + " " + UserDao.getInstance().getCurrentUser().getUserId(), json);
    }


    /**
     * Each icon clears its own field. The resulting text change re-runs that field's watcher,
     * which updates the icon and disables submit if a required field is now empty.
     */
    @Override
    public void onClick(View v) {
        com.jjshome.mobile.datastatistics.d_2.i(v);
        if (v == firstNameErrorIcon) {
            firstNameInput.setText("");
        } else if (v == middleNameErrorIcon) {
            middleNameInput.setText("");
        } else if (v == lastNameErrorIcon) {
            lastNameInput.setText("");
        } else if (v == emailErrorIcon) {
            emailInput.setText("");
        } else if (v == addressErrorIcon) {
            addressInput.setText("");
        }
    }

    /**
     * One watcher per input; it holds that input so afterTextChanged can find the icon to update.
     * Only afterTextChanged does any work.
     */
    class FieldTextWatcher implements TextWatcher {
        EditText editText;

        public FieldTextWatcher(EditText et) {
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
            // Focus is read from the field itself, so text set in code on an unfocused field, such
            // as the restored draft, is evaluated as unfocused.
            boolean hasFocus = editText.hasFocus();
            boolean isEmpty = StringUtils.isEmpty(s.toString());
            if (editText == firstNameInput) {
                InputViewUtils.setVisibleWhenFocusedAndFilled(firstNameErrorIcon, hasFocus, isEmpty);
            } else if (editText == middleNameInput) {
                InputViewUtils.setVisibleWhenFocusedAndFilled(middleNameErrorIcon, hasFocus, isEmpty);
            } else if (editText == lastNameInput) {
                InputViewUtils.setVisibleWhenFocusedAndFilled(lastNameErrorIcon, hasFocus, isEmpty);
            } else if (editText == emailInput) {
                InputViewUtils.setVisibleWhenFocusedAndFilled(emailErrorIcon, hasFocus, isEmpty);
            } else if (editText == addressInput) {
                InputViewUtils.setVisibleWhenFocusedAndFilled(addressErrorIcon, hasFocus, isEmpty);
            }

            {
                // Re-checks the whole form after each change in any field, so the button follows
                // all four required fields together.
                if (isFormValid()) {
                    submitButton.setEnabled(true);
                } else {
                    submitButton.setEnabled(false);
                }
            }
        }

    }

    /**
     * Returns true for the back key, so the superclass's back handling is skipped; the retention
     * dialog is shown and the draft saved instead. Every other key falls through to the
     * superclass.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK: {
                RechargeDetainDialog2 dialog = new RechargeDetainDialog2(CashInInfoWriteAct.this, retentionDialog, generalMsgOne, generalMsgTwo);
                dialog.show();
                saveCachedInfo();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // The draft goes to shared preferences rather than to outState, so a recreated screen gets
        // it back through restoreCachedInfo in onCreate.
        saveCachedInfo();
    }
}
