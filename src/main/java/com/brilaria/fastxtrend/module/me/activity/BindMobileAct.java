/*
 * Lets the signed-in user pick a country calling code, enter a mobile number and bind it to the
 * account. Binding goes one of two ways: send an SMS code and hand off to VerifyCodeAct, or call
 * bindMobile directly. onCreate reads the isShowSwitch extra, builds the views and loads the
 * current user. It then subscribes to the view models and starts three requests: basic security
 * info, whether a code check is needed, and the country list. The check-code answer sets
 * isPhoneBindMode, which decides what submit does. The static telCode and pendingMobileInput carry
 * the chosen calling code and an unsent number across screens, and the last chosen code is stored
 * per user id in preferences.
 */
package com.brilaria.fastxtrend.module.me.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.lifecycle.Observer;

import com.common.lib.language.AppButton;
import com.brilaria.fastxtrend.app.AppConfig;
import com.brilaria.fastxtrend.base.BaseActivity;
import com.brilaria.fastxtrend.config.ApiRequestHelper;
import com.brilaria.fastxtrend.dao.UserDao;
import com.brilaria.fastxtrend.module.funds.activity.CashInNewActV3;
import com.brilaria.fastxtrend.module.funds.fragment.GiftPackFragment;
import com.brilaria.fastxtrend.module.funds.fragment.CashInGiftPackFragment;
import com.brilaria.fastxtrend.module.im.EChatOnlineHelper;
import com.brilaria.fastxtrend.module.me.entity.UserInfo;
import com.brilaria.fastxtrend.module.me.entity.SendMessage;
import com.brilaria.fastxtrend.module.me.entity.CountryInfo;
import com.brilaria.fastxtrend.module.me.entity.MessageResponse;
import com.brilaria.fastxtrend.module.me.entity.CheckCodeInfo;
import com.brilaria.fastxtrend.module.me.entity.UserProfile;
import com.brilaria.fastxtrend.module.me.entity.UserTradeSettings;
import com.brilaria.fastxtrend.module.me.utils.SmsCodePreferenceUtils;
import com.brilaria.fastxtrend.module.me.vm.AccountViewModel;
import com.brilaria.fastxtrend.module.me.vm.CountryBannerViewModel;
import com.brilaria.fastxtrend.module.me.vm.MeViewModel;
import com.brilaria.fastxtrend.module.optiontrade.activity.OptionTradeMainAct;
import com.brilaria.fastxtrend.net.http.HttpResponse;
import com.brilaria.fastxtrend.tools.DrawableUtil;
import com.brilaria.fastxtrend.tools.EventTracker;
import com.brilaria.fastxtrend.tools.StringUtils;
import com.brilaria.fastxtrend.tools.neteasecheck.CaptchaHelper;
import com.brilaria.fastxtrend.view.DeleteIconEditText;
import com.brilaria.trade211.R;

import java.util.List;
import prefs.SpUtils;


/**
 * 绑定手机
 */
public class BindMobileAct extends BaseActivity implements View.OnClickListener{
    /**
     * Shows "+" followed by telCode; tapping it opens country selection with request code 100.
     */
    private TextView telCodeView;
    /**
     * Its text watcher enables submit only while it holds text, and both error paths write server
     * error text through it into errorInfoView.
     */
    private DeleteIconEditText phoneInput;
    private View underscoreView;
    private TextView errorInfoView;
    private AppButton submitButton;
    /**
     * 地区编码
     */
    public static String telCode = "";
    private CountryBannerViewModel countryViewModel;
    /**
     * 选中的区号
     */
    private CountryInfo selectedCountryCode;
    /**
     * Used only to send the SMS code; its result is observed in observeViewModels.
     */
    private AccountViewModel smsViewModel;
    /**
     * Supplies the bind call, the basic security info and the check-code flag, each answered
     * through its own LiveData.
     */
    private MeViewModel accountViewModel;
    /**
     * Loaded at the end of initView; applyCountryCodes and onActivityResult read its user id for
     * the preference key, so initView must run before observeViewModels.
     */
    private UserInfo  userInfo;
    private TextView descView;
    private TextView switchEmailOrPhoneView;
    /**
     * Read from the launch extra; when false, handleAccountSecurityInfo never touches the switch
     * link, which initView leaves hidden.
     */
    private boolean isShowSwitch;//是否显示切换页面
    /**
     * Its email-active and password-setting flags decide, with the user's email, whether the
     * switch link is shown.
     */
    private UserProfile accountSecurityInfo;//安全设置
    /**
     * Static so it outlives this activity; onClick stores the typed number before opening the
     * email screen, and applyCountryCodes puts it back when the user has no mobile on record.
     */
    public static String pendingMobileInput = "";//注册手机号获取验证码时跳转切换页面的输入
    /**
     * Starts true, so submit sends an SMS code until the check-code response says otherwise; when
     * false, submit calls bindMobile directly with an empty first argument.
     */
    boolean isPhoneBindMode=true;//是否需要短信验证

    /**
     * 订阅ViewModel数据
     */
    private void observeViewModels() {
        // All three view models are scoped to this activity.
        countryViewModel = ViewModelProviders.of(this).get(CountryBannerViewModel.class);
        smsViewModel = ViewModelProviders.of(this).get(AccountViewModel.class);
        accountViewModel = ViewModelProviders.of(this).get(MeViewModel.class);
        countryViewModel.getCountryList().observe(this, this::applyCountryCodes);
        smsViewModel.getSmsResult().observe(this, new Observer<HttpResponse<MessageResponse>>() {
            @Override
            public void onChanged(HttpResponse<MessageResponse> messageResponseHttpResponse) {
                // The loading indicator shown by sendSmsCode is hidden whatever the outcome.
                dismissLoading();
                if (messageResponseHttpResponse.isSuccess()) {
                    // On success, opens verification with the calling code, the number, the
                    // message text from the response, the selected country and the switch flag.
                    VerifyCodeAct.startVerifyCodeWithCountry(BindMobileAct.this, telCode, phoneInput.getText().toString(), messageResponseHttpResponse.getData().getMsg(), selectedCountryCode, true, isShowSwitch);
                    // Records the send time keyed by calling code and number, so requestSmsCode
                    // can skip the captcha and a new send inside 60 seconds.
                    SmsCodePreferenceUtils.INSTANCE.saveSendSmsInfo(BindMobileAct.this, new SendMessage(System.currentTimeMillis(), telCode, phoneInput.getText().toString(), "", null));
                } else {
                    EventTracker.track(BindMobileAct.this, "mobile_link_page_erro");
                    // Codes the helper flags and the three listed codes only toast the server
                    // message; any other code marks the input as in error and disables submit
                    // until the text is edited again.
                    if (ApiRequestHelper.isSpecialErrorCode(messageResponseHttpResponse.getErrorCode())) {
                        showToast(messageResponseHttpResponse.getErrorInfo());
                    } else if ("10018".equals(messageResponseHttpResponse.getErrorCode())) {
                        showToast(messageResponseHttpResponse.getErrorInfo());
                    } else if ("10058".equals(messageResponseHttpResponse.getErrorCode())) {
                        showToast(messageResponseHttpResponse.getErrorInfo());
                    } else if ("10034".equals(messageResponseHttpResponse.getErrorCode())){
                        showToast(messageResponseHttpResponse.getErrorInfo());
                    }else{
                        phoneInput.setErrorInfo(errorInfoView, messageResponseHttpResponse.getErrorInfo());
                        submitButton.setEnabled(false);
                        EventTracker.track(BindMobileAct.this, "t_phone_link_page_error");
                    }
                }
            }
        });
        // Bind results, basic info and the check-code flag each go to their own handler.
        accountViewModel.getBindMobileLiveData().observe(this,this::handleBindResult);
        accountViewModel.getBasicInfoLiveData().observe(this,this::handleAccountSecurityInfo);
        accountViewModel.getWhetherCheckCodeLiveData().observe(this,this::handleBindStatus);
        // The requests start only after every observer above is registered.
        accountViewModel.fetchBasicInfo();
        accountViewModel.checkWhetherCode();
        countryViewModel.fetchCountries(CountryInfo.TYPE_FOUR);
    }



    /**
     * 请求短信验证码，60秒内已发送过则直接进入验证页
     */
    private void requestSmsCode() {
        // The lookup and the send use trimmed text.
        String phone = phoneInput.getText().toString().trim();
        SendMessage sendInfo = SmsCodePreferenceUtils.INSTANCE.findByTelAndPhone(this, telCode, phone);
        if (sendInfo != null) {
            // Example: a code sent at time t and a retry at t+45,000 ms gives 45,000 < 60,000, so
            // verification opens with an empty message and nothing is sent; at t+61,000 ms a
            // captcha runs and a new code is sent.
            if (System.currentTimeMillis() - sendInfo.getSendTime() < 60 * 1000L) {
                VerifyCodeAct.startVerifyCodeWithCountry(BindMobileAct.this, telCode, phoneInput.getText().toString(), "", selectedCountryCode, true, isShowSwitch);
            } else {
                // Both branches run captcha verification first, and the callback posts the send
                // 300 ms later.
                CaptchaHelper.verify(BindMobileAct.this, (validate, secCode) -> postSendSmsCode(phone, validate, secCode), false);
            }
        } else {
            CaptchaHelper.verify(BindMobileAct.this, (validate, secCode) -> postSendSmsCodeRetry(phone, validate, secCode), false);
        }
    }

    /**
     * 应用区号数据
     */
    private void applyCountryCodes(HttpResponse<List<CountryInfo>> response) {
        // A null, failed or empty response changes nothing, so telCode keeps whatever value it
        // had.
        if (response != null && response.isSuccess() && response.getData() != null) {
            List<CountryInfo> list = response.getData();
            if (!list.isEmpty()) {
                // The first entry is the default selection.
                selectedCountryCode = list.get(0);
                // The key is "save_te_code_last_bind" followed by the user id, so user 42 reads
                // "save_te_code_last_bind42" and each user keeps their own last code.
                String teCode = SpUtils.getString(BindMobileAct.this, "save_te_code_last_bind" + userInfo.getUserId());
                if (!TextUtils.isEmpty(teCode)) {
                    for (int i = 0; i < list.size(); i++) {
                        // If the stored code is not in the list, selectedCountryCode stays on the
                        // first entry while telCode still takes the stored code.
                        if (teCode.equals(list.get(i).getTelCode())) {
                            selectedCountryCode = list.get(i);
                            break;
                        }
                    }
                    telCode = teCode;
                } else {
                    // With nothing stored yet, the first entry's code becomes telCode and is saved
                    // for this user.
                    telCode = selectedCountryCode.getTelCode();
                    SpUtils.putString(BindMobileAct.this, "save_te_code_last_bind" + userInfo.getUserId(), telCode);
                }
                if (telCodeView != null) {
                    telCodeView.setText(String.format("+%s", telCode));
                    // A calling code already on the user record overrides both the stored and
                    // default codes for telCode and the display, but not selectedCountryCode or
                    // the saved preference.
                    if(!StringUtils.isEmpty(userInfo.getTelCode())){
                        telCode=userInfo.getTelCode();
                        telCodeView.setText(String.format("+%s", telCode));
                    }
                    //判断是否是避免跳转到切换页面时，进行切换再返回该页面以前的输入手机号码不缓存
                    if(StringUtils.isEmpty(userInfo.getMobileNum())){
                        phoneInput.setText(pendingMobileInput);
                    }else{
                        phoneInput.setText(userInfo.getMobileNum());
                    }
                }
                // Saves selectedCountryCode, which can differ from telCode when an override above
                // applied.
                AppConfig.getInstance().saveCurrentCountry(selectedCountryCode);
            }

        }
    }
    /**
     * 处理绑定手机结果
     */
    private void handleBindResult(HttpResponse<UserTradeSettings> response){
        // Hides any loading indicator before reading the result.
        dismissLoading();
        if(response.isSuccess()&&response.getData()!=null){
            UserTradeSettings userTradeSettings=response.getData();
            // The cached user gets telCode and the trimmed number and is saved through UserDao, so
            // goBack and other screens see the new mobile.
            userInfo.setTelCode(telCode);
            userInfo.setMobileNum(phoneInput.getText().toString().trim());
            UserDao.getInstance().saveUser(userInfo);
            showToast(getString(R.string.s3_69));
            // finish only schedules closing; the rest of this method still runs.
            finish();
            //是否是优选用户发生变化
            if(userTradeSettings.getIsOptimalUser()!=userInfo.getIsOptimalUser()) {
                // An open CashInNewActV3 is checked first; the main trade activity is handled only
                // when no such activity exists and its deposit tab is checked.
                Activity activity = BaseActivity.findActivity(CashInNewActV3.class.getName());
                OptionTradeMainAct optionTradeMainAct=BaseActivity.getOptionTradeMainAct();
                if (activity != null){
                    // Any exception during the lookup or removal is caught and ignored, so this
                    // result handling finishes normally.
                    try{
                        Fragment fragment = ((CashInNewActV3) activity).getSupportFragmentManager().findFragmentById(R.id.fl_root);
                        // Only when the root container holds a GiftPackFragment is a
                        // CashInGiftPackFragment in the unpaid container removed;
                        // commitAllowingStateLoss lets the removal go through even after that
                        // activity's state is saved.
                        if (fragment instanceof GiftPackFragment) {
                            Fragment exitFragment = ((CashInNewActV3) activity).getSupportFragmentManager().findFragmentById(R.id.framelayout_unpaid);
                            if (exitFragment instanceof CashInGiftPackFragment) {
                                ((CashInNewActV3) activity).getSupportFragmentManager().beginTransaction().remove(exitFragment).commitAllowingStateLoss();
                            }
                        }
                    }catch (Exception e){}

                }else if(optionTradeMainAct!=null&&optionTradeMainAct.depositTabButton.isChecked()){
                    // Same check as above, using the trade activity's child and right-content
                    // containers.
                    Fragment fragment = optionTradeMainAct.getSupportFragmentManager().findFragmentById(R.id.line_child_content);
                    if (fragment instanceof GiftPackFragment) {
                        Fragment exitFragment=optionTradeMainAct.getSupportFragmentManager().findFragmentById(R.id.fl_leverage_right_content_3);
                        if(exitFragment instanceof CashInGiftPackFragment){
                            optionTradeMainAct.getSupportFragmentManager().beginTransaction().remove(exitFragment).commitAllowingStateLoss();
                        }

                    }
                    // Shows the deposit tab again, whether or not a fragment was removed.
                    optionTradeMainAct.showDepositTab();
                }
            }
        }else{
            // Errors are handled the same way as a failed SMS send.
            EventTracker.track(this, "mobile_link_page_erro");
            if (ApiRequestHelper.isSpecialErrorCode(response.getErrorCode())) {
                showToast(response.getErrorInfo());
            } else if ("10018".equals(response.getErrorCode())) {
                showToast(response.getErrorInfo());
            } else if ("10058".equals(response.getErrorCode())) {
                showToast(response.getErrorInfo());
            } else if ("10034".equals(response.getErrorCode())){
                showToast(response.getErrorInfo());
            }else{
                phoneInput.setErrorInfo(errorInfoView, response.getErrorInfo());
                submitButton.setEnabled(false);
                EventTracker.track(this, "t_phone_link_page_error");
            }
        }
    }
    /**
     * 处理安全设置结果
     */
    private void handleAccountSecurityInfo(HttpResponse<UserProfile> response){
        // Hides any loading indicator before reading the result.
        dismissLoading();
        if(response.isSuccess()&&response.getData()!=null){
            accountSecurityInfo=response.getData();
            //是否显示切换按钮
            if(isShowSwitch){
                // The link shows only when the user has no mobile and either no email, or an email
                // with emailActive 0 and pwdSetting 0; in those cases the email verification and
                // add-email screens in all three layouts are finished.
                if(StringUtils.isEmpty(userInfo.getMobileNum())){//手机号为空，判断邮箱
                    EventTracker.track(this,"mobile_link_email_show");
                    if(StringUtils.isEmpty(userInfo.getEmail())){//邮箱为空
                        switchEmailOrPhoneView.setVisibility(View.VISIBLE);
                        finishActivities(EmailVerifyCodeAct.class.getName());
                        finishActivities(EmailVerifyCodeLandscapeAct.class.getName());
                        finishActivities(EmailVerifyCodeVerticalAct.class.getName());
                        finishActivities(AddEmailVerticalAct.class.getName());
                        finishActivities(AddEmailLandscapeAct.class.getName());
                        finishActivities(AddEmailAct.class.getName());
                    }else if(!StringUtils.isEmpty(userInfo.getEmail())&&accountSecurityInfo.getEmailActive()==0&&accountSecurityInfo.getPwdSetting()==0){
                        switchEmailOrPhoneView.setVisibility(View.VISIBLE);
                        finishActivities(EmailVerifyCodeAct.class.getName());
                        finishActivities(EmailVerifyCodeLandscapeAct.class.getName());
                        finishActivities(EmailVerifyCodeVerticalAct.class.getName());
                        finishActivities(AddEmailVerticalAct.class.getName());
                        finishActivities(AddEmailLandscapeAct.class.getName());
                        finishActivities(AddEmailAct.class.getName());
                    }else{
                        switchEmailOrPhoneView.setVisibility(View.GONE);
                    }
                }else{
                    switchEmailOrPhoneView.setVisibility(View.GONE);
                }
            }
        }else{
            // A failed request only toasts its error text.
            showToast(response.getErrorInfo());
        }
    }
    /**
     * 处理是否需要短信检查的接口
     */
    private void handleBindStatus(HttpResponse<CheckCodeInfo> response){
        // A failed or empty response falls back to SMS mode, the same as a value of 1.
        if(response.isSuccess()&&response.getData()!=null){
            CheckCodeInfo  checkCodeInfo=response.getData();
            //0不需要安全检测  1需要安全验证
            if(checkCodeInfo.getIsCheckCode()==1){
                isPhoneBindMode=true;
                descView.setText(getString(R.string.s8_343));
                // The button text depends on whether a mobile is already on record.
                if(StringUtils.isEmpty(userInfo.getMobileNum())){
                    submitButton.setText(getString(R.string.s1_16));
                }else{
                    submitButton.setText(getString(R.string.s8_20));
                }
            }else{
                isPhoneBindMode=false;
                descView.setText(getString(R.string.s8_342));
                submitButton.setText(getString(R.string.s1_16));
            }
        }else{
            isPhoneBindMode=true;
            descView.setText(getString(R.string.s8_343));
            if(StringUtils.isEmpty(userInfo.getMobileNum())){
                submitButton.setText(getString(R.string.s1_16));
            }else{
                submitButton.setText(getString(R.string.s8_20));
            }
        }
    }
    /**
     * Runs after the captcha callback when an earlier send exists but is over 60 seconds old; new
     * Handler() posts to the calling thread's looper.
     */
    private void postSendSmsCode(String phone, String validate, String secCode) {
        new Handler().postDelayed(() -> sendSmsCode(phone, validate, secCode), 300L);
    }

    private void sendSmsCode(String phone, String validate, String secCode) {
        // The loading shown here is hidden by the SMS result observer.
        showLoading(null);
        smsViewModel.sendSmsCode(telCode, phone, 0, validate, secCode, "/user/info/send/regist/sms/v3");
    }


    /**
     * Runs when no earlier send is recorded for this code and number; it waits 300 ms and sends
     * the same request as postSendSmsCode.
     */
    private void postSendSmsCodeRetry(String phone, String validate, String secCode) {
        new Handler().postDelayed(() -> sendSmsCodeRetry(phone, validate, secCode), 300L);
    }

    private void sendSmsCodeRetry(String phone, String validate, String secCode) {
        showLoading(null);
        smsViewModel.sendSmsCode(telCode, phone, 0, validate, secCode, "/user/info/send/regist/sms/v3");
    }
    /**
     * 帮助
     */
    private void onHelpClicked(View view) {
        com.jjshome.mobile.datastatistics.d_2.i(view);
        // Opens the web help page, then logs two tracking events.
        EChatOnlineHelper.getInstance().openWebHelp(this);
        EventTracker.track(this, "t_phone_link_page_service");
        EventTracker.track(this, "mobile_link_page_service");
    }

    /**
     * Starts without the extra, so isShowSwitch reads false and the switch link stays hidden.
     */
    public static void launch(Context context) {
        Intent intent = new Intent(context, BindMobileAct.class);
        context.startActivity(intent);
    }
    /**
     * The flag lands in the "isShowSwitch" extra that onCreate reads.
     */
    public static void launchWithSwitch(Context context,boolean isShowSwitch) {
        Intent intent = new Intent(context, BindMobileAct.class);
        intent.putExtra("isShowSwitch",isShowSwitch);
        context.startActivity(intent);
    }

    /**
     * 初始化view
     */

    private void initView() {
        // The help icon is tinted white and opens online help.
        setRightIconDrawable(DrawableUtil.tintDrawable(this, R.mipmap.img_me2_help, R.color.white), view -> onHelpClicked(view));
        telCodeView = findViewById(R.id.tv_tel_code);
        phoneInput = findViewById(R.id.et_phone);
        underscoreView = findViewById(R.id.view_phone_underscore);
        errorInfoView = findViewById(R.id.tv_error_info);
        descView=findViewById(R.id.tv_desc);
        submitButton = findViewById(R.id.btn_submit);
        switchEmailOrPhoneView=findViewById(R.id.tv_switch_email_or_phone);
        // Starts from the static telCode, which may be empty or left over from an earlier visit,
        // until the country list arrives.
        telCodeView.setText(String.format("+%s", BindMobileAct.telCode));
        telCodeView.setOnClickListener(this);
        submitButton.setOnClickListener(this);
        switchEmailOrPhoneView.setOnClickListener(this);
        // Hidden until handleAccountSecurityInfo decides otherwise.
        switchEmailOrPhoneView.setVisibility(View.GONE);
        switchEmailOrPhoneView.setText(getString(R.string.s8_17));
        phoneInput.setUnderscoreCheckColor(underscoreView, R.color.color_527dff, R.color.line_color);
        phoneInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any edit hides the error text, and non-empty text re-enables a submit button
                // that a server error disabled.
                errorInfoView.setVisibility(View.GONE);
                if (StringUtils.isEmpty(s.toString())) {
                    submitButton.setEnabled(false);
                } else {
                    submitButton.setEnabled(true);
                    EventTracker.track(BindMobileAct.this, "t_phone_link_page_button");
                }
            }
        });
        // Must be loaded here, before observeViewModels starts requests whose handlers read it.
        userInfo=UserDao.getInstance().getCurrentUser();
    }

    @Override
    public void goBack() {
        // Reads the user fresh from UserDao; if there is still no mobile a toast is shown, and the
        // screen closes either way.
        UserInfo userInfo = UserDao.getInstance().getCurrentUser();
        if (userInfo != null && StringUtils.isEmpty(userInfo.getMobileNum())) {
            showToast(getString(R.string.s1_102));
        }
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 100 matches the SelectCountryAct call in onClick; a cancelled pick is ignored.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            // The picked country comes from the "object" extra and overwrites this user's saved
            // code.
            selectedCountryCode = (CountryInfo) data.getSerializableExtra("object");
            if (selectedCountryCode != null) {
                telCode = selectedCountryCode.getTelCode();
                SpUtils.putString(this, "save_te_code_last_bind" + userInfo.getUserId(), telCode);
                telCodeView.setText(String.format("+%s", telCode));
            }
        }
    }

    @Override
    public void onClick(View v) {
        com.jjshome.mobile.datastatistics.d_2.i(v);
        switch (v.getId()) {
            case R.id.btn_submit:
                if(isPhoneBindMode){
                    // In SMS mode, telCode is also saved under "login_save_te_code" before the
                    // request.
                    SpUtils.putString(BindMobileAct.this, "login_save_te_code", telCode);
                    requestSmsCode();
                }else{
                    EventTracker.track(BindMobileAct.this, "mobile_link_page_button");
                    // The result arrives in handleBindResult.
                    accountViewModel.bindMobile("",telCode,phoneInput.getText().toString().trim());
                }
                EventTracker.track(BindMobileAct.this, "t_phone_link_page_button_click");
                break;
            case R.id.tv_tel_code:
                SelectCountryAct.startForResult(this, 100, CountryInfo.TYPE_FOUR);
                break;
            case R.id.tv_switch_email_or_phone:
                if(userInfo!=null){
                    EventTracker.track(this,"mobile_link_email_click");
                    // Keeps the typed number so applyCountryCodes can put it back after the email
                    // screen.
                    pendingMobileInput=phoneInput.getText().toString();
                    AddEmailVerticalAct.startWithSwitch(this,userInfo.getEmail(),true);
                }
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayoutRes(R.layout.login_bind_mobile_act, true);
        EventTracker.track(this, "t_phone_link_page");
        EventTracker.track(this,"mobile_link_page_show");
        // A missing extra reads as false.
        isShowSwitch=getIntent().getBooleanExtra("isShowSwitch",false);
        // initView runs before observeViewModels, because the handlers need the views and
        // userInfo.
        initView();
        observeViewModels();
    }
}
