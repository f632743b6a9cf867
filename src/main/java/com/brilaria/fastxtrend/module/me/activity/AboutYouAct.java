/*
 * Hosts a three-page personal-information form for the current user in a pager that cannot be
 * swiped, then sends it to the server and decides where the user goes next. The static launchers
 * put an entry source, an optional purchase (amount, pay type, package and so on) and flags into
 * the intent. onCreate reads them, initView builds the pages and the buttons, and setupViewModels
 * wires the LiveData observers and asks for the server profile and economic questions. formInfo is
 * the model the AboutYouFragment pages share; a draft of it is cached in preferences under the
 * user id. After a successful submit, onSubmitResult opens email verification, resumes the pending
 * recharge through submitRecharge, or routes to a deposit screen chosen from the source and an A/B
 * value.
 */
package com.brilaria.fastxtrend.module.me.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.brilaria.fastxtrend.app.MyApplication;
import com.brilaria.fastxtrend.base.BaseActivity;
import com.brilaria.fastxtrend.config.ApiRequestHelper;
import com.brilaria.fastxtrend.dao.UserDao;
import com.brilaria.fastxtrend.module.funds.activity.CashInGiftPackAct;
import com.brilaria.fastxtrend.module.funds.activity.CashInGiftPackVerticalAct;
import com.brilaria.fastxtrend.module.funds.activity.CashInNewAct;
import com.brilaria.fastxtrend.module.funds.activity.CashInNewActV2;
import com.brilaria.fastxtrend.module.funds.activity.CashInNewActV3;
import com.brilaria.fastxtrend.module.funds.activity.CashInVerticalAct;
import com.brilaria.fastxtrend.module.funds.activity.RechargeWebAct;
import com.brilaria.fastxtrend.module.funds.entity.CashoutResponse;
import com.brilaria.fastxtrend.module.funds.entity.RechargeConfig2;
import com.brilaria.fastxtrend.module.funds.fragment.CashInFragment;
import com.brilaria.fastxtrend.module.funds.fragment.CashInGiftPackFragment;
import com.brilaria.fastxtrend.module.funds.fragment.GiftPackFragment;
import com.brilaria.fastxtrend.module.funds.util.NoviceProcessUtils;
import com.brilaria.fastxtrend.module.funds.vm.PaymentViewModel;
import com.brilaria.fastxtrend.module.me.entity.AnswerItem;
import com.brilaria.fastxtrend.module.me.entity.EconomicQuestion;
import com.brilaria.fastxtrend.module.me.entity.OptionEntity;
import com.brilaria.fastxtrend.module.me.entity.PersonalInfo;
import com.brilaria.fastxtrend.module.me.entity.PopupDialog;
import com.brilaria.fastxtrend.module.me.entity.RechargeGuide;
import com.brilaria.fastxtrend.module.me.entity.UserInfo;
import com.brilaria.fastxtrend.module.me.entity.UserSettings;
import com.brilaria.fastxtrend.module.me.fragment.AboutYouFragment;
import com.brilaria.fastxtrend.module.me.utils.KeyboardUtils2;
import com.brilaria.fastxtrend.module.me.utils.RetentionDialog;
import com.brilaria.fastxtrend.module.me.vm.ProfileViewModel;
import com.brilaria.fastxtrend.module.optiontrade.activity.OptionTradeMainAct;
import com.brilaria.fastxtrend.module.optiontrade.activity.OptionTradeMainEChatAct;
import com.brilaria.fastxtrend.module.optiontrade.entity.AbTestConfig;
import com.brilaria.fastxtrend.module.optiontrade.event.GiftEvent;
import com.brilaria.fastxtrend.module.optiontrade.event.OptionTradeEvent2;
import com.brilaria.fastxtrend.module.tradereward.activity.TradeRewardActivity;
import com.brilaria.fastxtrend.net.http.HttpHelper;
import com.brilaria.fastxtrend.net.http.HttpResponse;
import com.brilaria.fastxtrend.net.http.JsonCallback;
import com.brilaria.fastxtrend.tools.DialogToastUtils;
import com.brilaria.fastxtrend.tools.EventTracker;
import com.brilaria.fastxtrend.tools.ListUtils;
import com.brilaria.fastxtrend.tools.InputViewUtils;
import com.brilaria.fastxtrend.tools.StringUtils;
import com.brilaria.fastxtrend.view.AboutYouSeekBar;
import com.brilaria.fastxtrend.view.CustomViewPager;
import com.brilaria.trade211.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;


import org.jetbrains.annotations.NotNull;
import prefs.SpUtils;
import listener.ViewClickListener;

public class AboutYouAct extends BaseActivity {
    /**
     * Log tag taken from the runtime class, so a subclass would log under its own simple name.
     */
    protected String tag = this.getClass().getSimpleName();
    public static String sourceDeposit = "source_depoist";
    /**
     * This value, ayRegister and sourceRegisterA10 are the entry sources the code compares against
     * the "source" extra. They pick the close icon on the first page, the "_r" suffix on tracking
     * keys, and the deposit screen opened after leaving or submitting.
     */
    public static String sourceRegistGuide = "source_regist_guide";
    public static String ayRegisterLv = "ay_register_lv";
    public static String ayRegister = "ay_register";
    public static String sourceRegisterA10 = "source_register_a10";

    /**
     * Request code for the email page. onActivityResult pairs it with resultCodeSaved, which
     * clears the draft and then finishes or recharges, or with result code 99, which only
     * finishes.
     */
    private final int requestCodeEmail = 4097;
    private final int resultCodeSaved = 4098;

    /**
     * 为true时，提交成功后不跳转邮箱页面，直接结束本页面
     */
    public static boolean pendingFinish = false;

    /**
     * Holds the pages in step order, so index = currentStep - 1. Other methods rely on that order:
     * index 1 is the address page that disableRestrictedFields is called on, and index 2 is the
     * page that gets the question hints.
     */
    public List<AboutYouFragment> pageFragments = new ArrayList<>();

    /**
     * Form model the pages read and write. Continue validates it and submitForm sends it. It
     * starts empty, loadCachedForm may replace it with the cached draft, and onFormInfoLoaded may
     * replace it with the server profile.
     */
    public PersonalInfo formInfo = new PersonalInfo();
    /**
     * Economic questions from the server, null until onQuestionsLoaded succeeds. submitForm sends
     * answers only when this holds at least three entries, read by position as employment, nature
     * of work and annual income.
     */
    public List<EconomicQuestion> questions;
    /**
     * 1-based step shown in tvStep and used in tracking keys. It is set both in onPageSelected and
     * in the Continue handler, so it follows the pager position.
     */
    public int currentStep = 1;
    /**
     * Profile exactly as the server returned it; null until onFormInfoLoaded gets a successful
     * response with data.
     */
    private PersonalInfo userFormInfo;
    /**
     * From the "isComplete" extra. When true, the cached draft is not restored, questions are not
     * fetched at start, and step 3 hides Continue unless the server allows editing.
     */
    public boolean isComplete;
    /**
     * 后台是否可以编辑信息
     */
    public boolean filledFromServer = false;
    /**
     * 入口来源，随表单提交
     */
    private String sourceOfEntry = null;
    public boolean isReady = false;

    public CustomViewPager viewPager;
    private ImageView ivBack;
    private ImageView ivBackRight;
    public TextView tvStep;
    /**
     * Retention popup model from the profile response. It is set only together with userFormInfo,
     * so when it is non-null userFormInfo is too. While it is null, the left back button on the
     * first page leaves without a dialog.
     */
    private PopupDialog keepInfo;
    /**
     * Entry source from the intent. It controls icons, tracking suffixes and every post-submit or
     * back-navigation route.
     */
    public String source;
    /**
     * Suffix of the "KEY_ABOUT_YOU_CACHE" preference key, so each user keeps a separate draft.
     * onCreate sets it before initView reads the cache.
     */
    public String userId;
    /**
     * 传给邮箱页面的入口来源
     */
    private String emailSource;
    public TextView tvStepSum;
    public View llContinue;
    public TextView tvContinue;
    public AboutYouSeekBar seekBar;
    public TextView tvProcessTips;
    public RelativeLayout rlProgress;
    public AppCompatTextView tvTips;
    public int initialProgress = 14;
    /**
     * Current user captured in onCreate. onCreate finishes early when it is null, so later code
     * reads it without checks.
     */
    private UserInfo userInfo;

    /**
     * Both view models come from ViewModelProviders scoped to this activity. Their LiveData
     * results come back to onSubmitResult, onQuestionsLoaded, onFormInfoLoaded and
     * onRechargeResult.
     */
    private ProfileViewModel viewModel;
    private PaymentViewModel rechargeViewModel;
    private Bundle bundle;
    /**
     * Recharge configuration passed through the intent and handed unchanged to RechargeWebAct when
     * the recharge page opens.
     */
    private RechargeConfig2 tradeRechargeData;
    /**
     * Pending purchase read from the intent in initView. An empty amount means no purchase is
     * waiting, which decides between finishing and calling submitRecharge after the form is saved.
     */
    private String amount, payType, currency, packageId, parentId, imCardId, rechargeSource, buySource;
    /**
     * Defaults to true when the extra is missing. When true, submitRecharge also sends payChannel.
     */
    private boolean isCommonPay;

    /**
     * Launches the form with a full purchase, parentId included. "source" is set to
     * rechargeSource, so the source checks in this screen see the recharge source. Unlike the
     * Context launchers below, it does not check for a logged-in user.
     */
    public static void startWithRecharge(@NotNull Activity activity, String amount, String payType, String currency, String packageId, String parentId, String imCardId, String rechargeSource, String buySource, boolean isCommonPay, RechargeConfig2 tradeRechargeData, String sourceOfEntry) {
        Intent intent = new Intent(activity, AboutYouAct.class);
        intent.putExtra("amount", amount);
        intent.putExtra("payType", payType);
        intent.putExtra("currency", currency);
        intent.putExtra("packageId", packageId);
        intent.putExtra("parentId", parentId);
        intent.putExtra("imCardId", imCardId);
        intent.putExtra("rechargeSource", rechargeSource);
        intent.putExtra("source", rechargeSource);
        intent.putExtra("buySource", buySource);
        intent.putExtra("isCommonPay", isCommonPay);
        intent.putExtra("tradeRechargeTypeAndMoneyData", tradeRechargeData);
        intent.putExtra("sourceOfEntry", sourceOfEntry);
        activity.startActivity(intent);
    }

    /**
     * Same as startWithRecharge but without parentId, so that field stays null and submitRecharge
     * leaves it out.
     */
    public static void startForRecharge(@NotNull Activity activity, String amount, String payType, String currency, String packageId, String imCardId, String rechargeSource, String buySource, boolean isCommonPay, RechargeConfig2 tradeRechargeData, String sourceOfEntry) {
        Intent intent = new Intent(activity, AboutYouAct.class);
        intent.putExtra("amount", amount);
        intent.putExtra("payType", payType);
        intent.putExtra("currency", currency);
        intent.putExtra("packageId", packageId);
        intent.putExtra("imCardId", imCardId);
        intent.putExtra("rechargeSource", rechargeSource);
        intent.putExtra("source", rechargeSource);
        intent.putExtra("buySource", buySource);
        intent.putExtra("isCommonPay", isCommonPay);
        intent.putExtra("tradeRechargeTypeAndMoneyData", tradeRechargeData);
        intent.putExtra("sourceOfEntry", sourceOfEntry);
        activity.startActivity(intent);
    }

    /**
     * Purchase launcher without parentId and imCardId; both stay null and are not sent with the
     * recharge.
     */
    public static void startForBuy(@NotNull Activity activity, String amount, String payType, String currency, String packageId, String rechargeSource, String buySource, boolean isCommonPay, RechargeConfig2 tradeRechargeData, String sourceOfEntry) {
        Intent intent = new Intent(activity, AboutYouAct.class);
        intent.putExtra("amount", amount);
        intent.putExtra("payType", payType);
        intent.putExtra("currency", currency);
        intent.putExtra("packageId", packageId);
        intent.putExtra("rechargeSource", rechargeSource);
        intent.putExtra("source", rechargeSource);
        intent.putExtra("buySource", buySource);
        intent.putExtra("isCommonPay", isCommonPay);
        intent.putExtra("tradeRechargeTypeAndMoneyData", tradeRechargeData);
        intent.putExtra("sourceOfEntry", sourceOfEntry);
        activity.startActivity(intent);
    }

    /**
     * Does nothing when no user is logged in. Otherwise it opens the form with no extras: source
     * is null and isComplete is false, so the cached draft is restored.
     */
    public static void startIfLoggedIn(Context context) {
        if (!UserDao.getInstance().hasCurrentUser()) return;
        Intent intent = new Intent(context, AboutYouAct.class);
        context.startActivity(intent);
    }

    /**
     * Opens the form for a logged-in user with only an entry source. With no amount, saving ends
     * in navigateAfterSave rather than a recharge.
     */
    public static void startWithSource(Context context, String source) {
        if (!UserDao.getInstance().hasCurrentUser()) return;
        Intent intent = new Intent(context, AboutYouAct.class);
        intent.putExtra("source", source);
        context.startActivity(intent);
    }

    /**
     * Like startWithSource, and also passes sourceOfEntry, which submitForm adds to the request.
     */
    public static void startWithSourceEntry(Context context, String source, String sourceOfEntry) {
        if (!UserDao.getInstance().hasCurrentUser()) return;
        Intent intent = new Intent(context, AboutYouAct.class);
        intent.putExtra("source", source);
        intent.putExtra("sourceOfEntry", sourceOfEntry);
        context.startActivity(intent);
    }

    /**
     * Opens the form for a logged-in user with the isComplete flag. When true, the draft is
     * skipped and questions are fetched only if the server allows editing.
     */
    public static void startWithComplete(Context context, boolean isComplete) {
        if (!UserDao.getInstance().hasCurrentUser()) return;
        Intent intent = new Intent(context, AboutYouAct.class);
        intent.putExtra("isComplete", isComplete);
        context.startActivity(intent);
    }

    /**
     * Like startWithComplete, also passing sourceOfEntry for the submit request.
     */
    public static void startWithCompleteEntry(Context context, boolean isComplete, String sourceOfEntry) {
        if (!UserDao.getInstance().hasCurrentUser()) return;
        Intent intent = new Intent(context, AboutYouAct.class);
        intent.putExtra("isComplete", isComplete);
        intent.putExtra("sourceOfEntry", sourceOfEntry);
        context.startActivity(intent);
    }

    /**
     * Reads the purchase extras, binds the views, picks the header icon from source, builds the
     * three pages and installs the pager and button listeners. It must run after onCreate has set
     * source, isComplete and userId, because the branches and loadCachedForm read them.
     */
    private void initView() {

        amount = getIntent().getStringExtra("amount");
        payType = getIntent().getStringExtra("payType");
        currency = getIntent().getStringExtra("currency");
        packageId = getIntent().getStringExtra("packageId");
        parentId = getIntent().getStringExtra("parentId");
        imCardId = getIntent().getStringExtra("imCardId");
        rechargeSource = getIntent().getStringExtra("rechargeSource");
        buySource = getIntent().getStringExtra("buySource");
        // A missing extra counts as a common payment. The Context launchers never set it, but they
        // also carry no amount, so no recharge is sent.
        isCommonPay = getIntent().getBooleanExtra("isCommonPay", true);
        // Null when the launcher did not pass a configuration.
        tradeRechargeData = (RechargeConfig2) getIntent().getSerializableExtra("tradeRechargeTypeAndMoneyData");

        viewPager = findViewById(R.id.view_pager);
        TextView tvSkip = findViewById(R.id.tv_skip);
        ivBack = findViewById(R.id.iv_back);
        ivBackRight = findViewById(R.id.iv_back_right);
        tvStep = findViewById(R.id.tv_step);
        tvStepSum = findViewById(R.id.tv_step_sum);
        llContinue = findViewById(R.id.ll_continue);
        tvContinue = findViewById(R.id.tv_continue);
        seekBar = findViewById(R.id.sb_aboutyou_value);
        tvProcessTips = findViewById(R.id.tv_process_tips);
        // Gives the seek bar the percentage label next to it. The start value is then set to 14 on
        // both.
        seekBar.setTextView(tvProcessTips);

        rlProgress = findViewById(R.id.rl_progress);
        tvTips = findViewById(R.id.tv_tips);
        tvProcessTips.setText("14%");
        seekBar.setProgress(14);

        // Register-guide entry with no purchase: the first page shows a close icon instead of the
        // back arrow, and three per-user flags are stored.
        if (sourceRegistGuide.equals(source) && StringUtils.isEmpty(amount)) {
            ivBack.setVisibility(View.VISIBLE);
            ivBack.setImageResource(R.mipmap.icon_close_white_48);
            ivBackRight.setVisibility(View.GONE);
            // Two of these keys put the name before the user id, and the reward key below puts the
            // user id first. Any reader must build each key in the same order, or it reads a
            // different entry.
            SpUtils.putBoolean(this, ("KEY_SHOW_LEVERAGE_FINGER_GUIDE" + UserDao.getCurrentUserId()), true);
            SpUtils.putBoolean(this, ("KEY_SHOW_QUICK_FINGER_GUIDE" + UserDao.getCurrentUserId()), true);

            SpUtils.putBoolean(this, UserDao.getCurrentUserId() + "KEY_GET_REGIST_GUIDE_REWARDS_LEVERAGE", true);
        } else if (ayRegister.equals(source) && StringUtils.isEmpty(amount)) {
            ivBack.setVisibility(View.VISIBLE);
            ivBack.setImageResource(R.mipmap.icon_close_white_48);
            ivBackRight.setVisibility(View.GONE);
        } else if (sourceRegisterA10.equals(source)) {
            Log.e(tag, "A10 AY 注册引导流程=" + source);
            NoviceProcessUtils.setOptionTradeGuideDone(this);
            ivBack.setVisibility(View.VISIBLE);
            ivBack.setImageResource(R.mipmap.icon_close_white_48);
            ivBackRight.setVisibility(View.GONE);
        } else {
            ivBack.setVisibility(View.VISIBLE);
            ivBackRight.setVisibility(View.GONE);
        }

        // Independent of source: an A10-type user always has the option-trade guide marked done.
        if (NoviceProcessUtils.isA10Type()) {
            NoviceProcessUtils.setOptionTradeGuideDone(this);
        }

        // 恢复本地缓存数据
        if (!isComplete) loadCachedForm();

        // The number passed is the page's step. The order of adding must stay 1, 2, 3, because the
        // code indexes this list as step - 1.
        pageFragments.add(new AboutYouFragment(1, this));
        pageFragments.add(new AboutYouFragment(2, this));
        pageFragments.add(new AboutYouFragment(3, this));

        // With swiping off, only Continue and the back buttons change pages, so a page cannot be
        // left without passing validation.
        viewPager.setPagingEnabled(false);
        // An offscreen limit of 3 keeps all three pages alive, so fillFromProfile and
        // setQuestionHints can reach every page's views, not only the one shown.
        viewPager.setOffscreenPageLimit(3);
        // The adapter hands out the stored instances, so each page is the same object this
        // activity keeps referencing in pageFragments.
        viewPager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return pageFragments.size();
            }

            @Override
            public Fragment getItem(int position) {
                return pageFragments.get(position);
            }
        });

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // The keyboard is hidden first, so an input left focused on the old page does not
                // keep it open.
                InputViewUtils.hideKeyboard(viewPager);
                // Position 0 becomes step 1. For example, moving from page 2 back to page 1 sets
                // currentStep to 1 and shows "1".
                currentStep = position + 1;
                tvStep.setText(currentStep + "");

                // Key example: entering step 2 from the AY register source with a complete page
                // tracks "ay_page2_filled_show_r"; from another source with a partly filled page
                // it tracks "ay_page2_default_show".
                if (ayRegister.equals(source)) {
                    if (pageFragments.get(position).isFormComplete()) {
                        EventTracker.track(AboutYouAct.this, "ay_page" + currentStep + "_filled_show_r");
                    } else {
                        EventTracker.track(AboutYouAct.this, "ay_page" + currentStep + "_default_show_r");
                    }
                } else {
                    if (pageFragments.get(position).isFormComplete()) {
                        EventTracker.track(AboutYouAct.this, "ay_page" + currentStep + "_filled_show");
                    } else {
                        EventTracker.track(AboutYouAct.this, "ay_page" + currentStep + "_default_show");
                    }
                }

                // Only the three register sources without a purchase change the icon: a close icon
                // on step 1 and the back arrow on steps 2 and 3. Other sources keep whatever icon
                // is set.
                if (currentStep == 1) {
                    if (StringUtils.isEmpty(amount)) {
                        if (sourceRegistGuide.equals(source)) {
                            ivBack.setVisibility(View.VISIBLE);
                            ivBack.setImageResource(R.mipmap.icon_close_white_48);
                            ivBackRight.setVisibility(View.GONE);
                        } else if (ayRegister.equals(source)) {
                            ivBack.setVisibility(View.VISIBLE);
                            ivBack.setImageResource(R.mipmap.icon_close_white_48);
                            ivBackRight.setVisibility(View.GONE);
                        } else if (sourceRegisterA10.equals(source)) {
                            ivBack.setVisibility(View.VISIBLE);
                            ivBack.setImageResource(R.mipmap.icon_close_white_48);
                            ivBackRight.setVisibility(View.GONE);
                        }
                    }
                } else if (currentStep == 2) {
                    if (StringUtils.isEmpty(amount)) {
                        if (sourceRegistGuide.equals(source)) {
                            ivBack.setVisibility(View.VISIBLE);
                            ivBack.setImageResource(R.drawable.white_back_icon);
                            ivBackRight.setVisibility(View.GONE);
                        } else if (ayRegister.equals(source)) {
                            ivBack.setVisibility(View.VISIBLE);
                            ivBack.setImageResource(R.drawable.white_back_icon);
                            ivBackRight.setVisibility(View.GONE);
                        } else if (sourceRegisterA10.equals(source)) {
                            ivBack.setVisibility(View.VISIBLE);
                            ivBack.setImageResource(R.drawable.white_back_icon);
                            ivBackRight.setVisibility(View.GONE);
                        }
                    }

                    // Steps 2 and 3 also track a "default_show" event every time they are shown. A
                    // complete page therefore sends both a filled and a default event.
                    if (ayRegister.equals(source)) {
                        EventTracker.track(AboutYouAct.this, "ay_page2_default_show_r");
                    } else {
                        EventTracker.track(AboutYouAct.this, "ay_page2_default_show");
                    }
                } else if (currentStep == 3) {
                    if (StringUtils.isEmpty(amount)) {
                        if (sourceRegistGuide.equals(source)) {
                            ivBack.setVisibility(View.VISIBLE);
                            ivBack.setImageResource(R.drawable.white_back_icon);
                            ivBackRight.setVisibility(View.GONE);
                        } else if (ayRegister.equals(source)) {
                            ivBack.setVisibility(View.VISIBLE);
                            ivBack.setImageResource(R.drawable.white_back_icon);
                            ivBackRight.setVisibility(View.GONE);
                        } else if (sourceRegisterA10.equals(source)) {
                            ivBack.setVisibility(View.VISIBLE);
                            ivBack.setImageResource(R.drawable.white_back_icon);
                            ivBackRight.setVisibility(View.GONE);
                        }
                    }

                    if (ayRegister.equals(source)) {
                        EventTracker.track(AboutYouAct.this, "ay_page3_default_show_r");
                    } else {
                        EventTracker.track(AboutYouAct.this, "ay_page3_default_show");
                    }
                }
                // 初始化底部按钮状态
                tvContinue.setEnabled(pageFragments.get(position).isFormComplete());
                // Step 3 labels the button with s3_12 and the others with s2_189. The button is
                // hidden on step 3 only for a complete form the server does not allow to be
                // changed.
                if (currentStep == 3) {
                    // 已完成
                    if (isComplete && !filledFromServer) {
                        // With the button hidden, a complete and locked form can only be viewed
                        // and left.
                        llContinue.setVisibility(View.GONE);
                    } else {
                        tvContinue.setText(getString(R.string.s3_12));
                        llContinue.setVisibility(View.VISIBLE);
                    }
                } else {
                    tvContinue.setText(getString(R.string.s2_189));
                    llContinue.setVisibility(View.VISIBLE);
                }

                // Lets the newly shown page refresh the progress display for its own state.
                pageFragments.get(position).updateProgress();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        // Left back button: saves the page's draft, tracks the back, then either steps back one
        // page or, on the first page, leaves through the retention dialog or the source-based
        // route.
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                com.jjshome.mobile.datastatistics.d_2.i(v);
                AboutYouFragment f = pageFragments.get(viewPager.getCurrentItem());
                // The draft is saved before any branch, so it is kept whether the user steps back,
                // stays after the dialog, or leaves.
                f.saveDraft();
                if (ayRegister.equals(source)) {
                    if (f.isFormComplete()) {
                        EventTracker.track(AboutYouAct.this, "ay_page" + currentStep + "_filled_back_r");
                    } else {
                        EventTracker.track(AboutYouAct.this, "ay_page" + currentStep + "_default_back_r");
                    }
                } else {
                    if (f.isFormComplete()) {
                        EventTracker.track(AboutYouAct.this, "ay_page" + currentStep + "_filled_back");
                    } else {
                        EventTracker.track(AboutYouAct.this, "ay_page" + currentStep + "_default_back");
                    }
                }
                // Pages after the first only step back one page. Nothing is fetched and the screen
                // is not left.
                if (viewPager.getCurrentItem() > 0) {
                    viewPager.setCurrentItem(viewPager.getCurrentItem() - 1);
                } else {
                    // On the first page the retention dialog is shown only when the server sent
                    // one and the form's status is not FLAG_ENABLED. A form already filled on the
                    // server falls through to the direct route below.
                    if (keepInfo != null && !userFormInfo.getAboutYouStatus().equals(PersonalInfo.FLAG_ENABLED + "")) {
                        if (keepInfo.getTipType() == 1) {
                            EventTracker.track(AboutYouAct.this, "ay_keep_show1_r");
                        } else {
                            EventTracker.track(AboutYouAct.this, "ay_keep_show2_r");
                        }
                        // The first callback runs when the user chooses to keep filling and only
                        // tracks. The second runs when the user gives up and chooses the exit
                        // route.
                        new RetentionDialog(AboutYouAct.this, keepInfo, new Handler.Callback() {
                            @Override
                            public boolean handleMessage(@NonNull Message msg) {
                                // Tip type 1 and any other type are tracked under separate keys,
                                // here "..._click1_r" or "..._click2_r".
                                if (keepInfo.getTipType() == 1) {
                                    EventTracker.track(AboutYouAct.this, "ay_keep_fill_btn_click1_r");
                                } else {
                                    EventTracker.track(AboutYouAct.this, "ay_keep_fill_btn_click2_r");
                                }
                                return false;
                            }
                        }, new Handler.Callback() {

                            @Override
                            public boolean handleMessage(@NonNull Message msg) {
                                // Abandon tracking uses the same tip-type split before the route
                                // below is chosen.
                                if (keepInfo.getTipType() == 1) {
                                    EventTracker.track(AboutYouAct.this, "ay_keep_abandon_btn_click1_r");
                                } else {
                                    EventTracker.track(AboutYouAct.this, "ay_keep_abandon_btn_click2_r");
                                }

                                // An empty source just finishes. Otherwise the route depends on
                                // whether the A/B value for the recharge UI is "5".
                                if (!StringUtils.isEmpty(source)) {
                                    // The user's A/B settings are stored as a JSON string and
                                    // parsed with Gson on each tap.
                                    if ("5".equals(new Gson().fromJson(userInfo.getAllTestType(), AbTestConfig.class).getTrade211RechargeUiAbc())) {
                                        if (ayRegister.equals(source) || sourceRegisterA10.equals(source) || sourceRegistGuide.equals(source)) {

                                            // A register-guide user whose after-register type is
                                            // "A2" just leaves. Any other type fetches the gift
                                            // list to choose the deposit screen.
                                            if (sourceRegistGuide.equals(source)) {
                                                if ("A2".equals(userInfo.getRegisterAfterType())) {
                                                    finish();
                                                } else {
                                                    // fetchGiftList answers through this callback. An
                                                    // HttpResponse picks the deposit screen; any other
                                                    // message finishes this screen instead.
                                                    CashInNewAct.fetchGiftList(AboutYouAct.this, new Handler.Callback() {
                                                        @Override
                                                        public boolean handleMessage(@NonNull Message msg) {
                                                            if (msg != null && msg.obj instanceof HttpResponse) {
                                                                HttpResponse result = (HttpResponse) msg.obj;
                                                                String source1;
                                                                // Maps the entry source to the deposit source: AY
                                                                // register and open-app register both become
                                                                // SOURCE_REGISTER_AY, A10 becomes
                                                                // SOURCE_NEW_A10_LAYER, and the register guide and
                                                                // unknown sources pass through. In this branch
                                                                // source is always the register guide.
                                                                if (ayRegister.equals(source)) {
                                                                    source1 = CashInNewAct.SOURCE_REGISTER_AY;
                                                                } else if (CashInNewAct.SOURCE_REGISTER_OPEN_APP.equals(source)) {
                                                                    source1 = CashInNewAct.SOURCE_REGISTER_AY;
                                                                } else if (sourceRegisterA10.equals(source)) {
                                                                    Log.e(tag, "A10 流程点击返回 iv_back source=" + source);
                                                                    source1 = CashInNewAct.SOURCE_NEW_A10_LAYER;
                                                                } else if (sourceRegistGuide.equals(source)) {
                                                                    source1 = sourceRegistGuide;
                                                                } else {
                                                                    source1 = source;
                                                                }
                                                                // Only a successful response whose guide has
                                                                // isRechargeGift == 1 opens the gift-pack screen.
                                                                // Failure, null data or any other flag falls through
                                                                // to the plain vertical deposit screen. The guide's
                                                                // values are also stored in CashInNewAct's static
                                                                // fields for the next screen.
                                                                if (result.isSuccess()) {
                                                                    RechargeGuide guide = (RechargeGuide) result.getData();
                                                                    if (guide != null) {
                                                                        CashInNewAct.giftPackSource = guide.getRechargeNotGiftUiStyle();
                                                                        CashInNewAct.giftPackState = guide.getIsRechargeGift();
                                                                        if (guide.getIsRechargeGift() == 1) {
                                                                            CashInGiftPackVerticalAct.start(AboutYouAct.this, source1);
                                                                            return false;
                                                                        }
                                                                    }
                                                                }
                                                                // This screen is not finished here, so it stays
                                                                // below the deposit screen in the back stack.
                                                                CashInVerticalAct.start(AboutYouAct.this, source1);
                                                                return false;
                                                            }
                                                            // Reached when the message carries no HttpResponse.
                                                            finish();
                                                            return false;
                                                        }
                                                    }, false);
                                                }
                                            } else {
                                                // Same gift-list route for the AY register and A10
                                                // sources. Their mapping gives SOURCE_REGISTER_AY or
                                                // SOURCE_NEW_A10_LAYER.
                                                CashInNewAct.fetchGiftList(AboutYouAct.this, new Handler.Callback() {
                                                    @Override
                                                    public boolean handleMessage(@NonNull Message msg) {
                                                        if (msg != null && msg.obj instanceof HttpResponse) {
                                                            HttpResponse result = (HttpResponse) msg.obj;
                                                            String source1;
                                                            if (ayRegister.equals(source)) {
                                                                source1 = CashInNewAct.SOURCE_REGISTER_AY;
                                                            } else if (CashInNewAct.SOURCE_REGISTER_OPEN_APP.equals(source)) {
                                                                source1 = CashInNewAct.SOURCE_REGISTER_AY;
                                                            } else if (sourceRegisterA10.equals(source)) {
                                                                Log.e(tag, "A10 流程点击返回 iv_back source=" + source);
                                                                source1 = CashInNewAct.SOURCE_NEW_A10_LAYER;
                                                            } else if (sourceRegistGuide.equals(source)) {
                                                                source1 = sourceRegistGuide;
                                                            } else {
                                                                source1 = source;
                                                            }
                                                            if (result.isSuccess()) {
                                                                RechargeGuide guide = (RechargeGuide) result.getData();
                                                                if (guide != null) {
                                                                    CashInNewAct.giftPackSource = guide.getRechargeNotGiftUiStyle();
                                                                    CashInNewAct.giftPackState = guide.getIsRechargeGift();
                                                                    if (guide.getIsRechargeGift() == 1) {
                                                                        CashInGiftPackVerticalAct.start(AboutYouAct.this, source1);
                                                                        return false;
                                                                    }
                                                                }
                                                            }
                                                            CashInVerticalAct.start(AboutYouAct.this, source1);
                                                            return false;
                                                        }
                                                        finish();
                                                        return false;
                                                    }
                                                }, false);
                                            }
                                        } else
                                            finish();

                                    } else {
                                        // Without A/B value "5", the AY register source opens the
                                        // classic deposit screen directly. Two seconds later it
                                        // asks finishActivities to close screens of this class, so
                                        // the deposit screen is already shown when this one goes.
                                        if (ayRegister.equals(source)) {
                                            CashInNewAct.start(AboutYouAct.this, CashInNewAct.SOURCE_REGISTER_AY);
                                            new android.os.Handler().postDelayed(new Runnable() {
                                                @Override
                                                public void run() {
                                                    //finish掉AboutYou 的填写浮层页面
                                                    finishActivities(AboutYouAct.class.getName());
                                                }
                                            }, 2000);
                                        } else if (sourceRegisterA10.equals(source)) {
                                            Log.e(tag, "A10 流程点击返回 iv_back source=" + source);
                                            CashInNewAct.start(AboutYouAct.this, CashInNewAct.SOURCE_NEW_A10_LAYER);
                                            new android.os.Handler().postDelayed(new Runnable() {
                                                @Override
                                                public void run() {
                                                    //finish掉AboutYou 的填写浮层页面
                                                    finishActivities(AboutYouAct.class.getName());
                                                }
                                            }, 2000);
                                        } else if (sourceRegistGuide.equals(source)) {
                                            // For the register guide, a lead value of 2 clears the
                                            // reward flag and opens the deposit screen from the
                                            // main trade screen. Any other value sets the flag,
                                            // posts OptionTradeEvent2(4) and finishes.
                                            if (userInfo.getRegisterAfterLead() == 2) {
                                                SpUtils.putBoolean(AboutYouAct.this, (UserDao.getCurrentUserId() + "KEY_GET_REGIST_GUIDE_REWARDS_LEVERAGE"), false);
                                                CashInNewAct.start(BaseActivity.getOptionTradeMainAct(), sourceRegistGuide);
                                            } else {
                                                SpUtils.putBoolean(AboutYouAct.this, (UserDao.getCurrentUserId() + "KEY_GET_REGIST_GUIDE_REWARDS_LEVERAGE"), true);
                                                de.greenrobot.event.EventBus.getDefault().post(new OptionTradeEvent2(4));
                                                finish();
                                            }
                                        } else
                                            finish();
                                    }
                                } else {
                                    // Empty source: nothing to route to, so the screen just
                                    // closes.
                                    finish();
                                }
                                return false;
                            }
                        }).reshow();
                    } else if (!StringUtils.isEmpty(source)) {
                        // No retention dialog: the same source-based route as giving up in the
                        // dialog. However, the classic AY and A10 branches below start the deposit
                        // screen without the delayed close of this screen.
                        if ("5".equals(new Gson().fromJson(userInfo.getAllTestType(), AbTestConfig.class).getTrade211RechargeUiAbc())) {
                            if (ayRegister.equals(source) || sourceRegisterA10.equals(source) || sourceRegistGuide.equals(source)) {
                                if (sourceRegistGuide.equals(source)) {
                                    if ("A2".equals(userInfo.getRegisterAfterType())) {
                                        finish();
                                    } else {

                                        CashInNewAct.fetchGiftList(AboutYouAct.this, new Handler.Callback() {
                                            @Override
                                            public boolean handleMessage(@NonNull Message msg) {
                                                if (msg != null && msg.obj instanceof HttpResponse) {
                                                    HttpResponse result = (HttpResponse) msg.obj;
                                                    String source1;
                                                    if (ayRegister.equals(source)) {
                                                        source1 = CashInNewAct.SOURCE_REGISTER_AY;
                                                    } else if (CashInNewAct.SOURCE_REGISTER_OPEN_APP.equals(source)) {
                                                        source1 = CashInNewAct.SOURCE_REGISTER_AY;
                                                    } else if (sourceRegisterA10.equals(source)) {
                                                        Log.e(tag, "A10 流程点击返回 iv_back source=" + source);
                                                        source1 = CashInNewAct.SOURCE_NEW_A10_LAYER;
                                                    } else if (sourceRegistGuide.equals(source)) {
                                                        source1 = sourceRegistGuide;
                                                    } else {
                                                        source1 = source;
                                                    }
                                                    if (result.isSuccess()) {
                                                        RechargeGuide guide = (RechargeGuide) result.getData();
                                                        if (guide != null) {
                                                            CashInNewAct.giftPackSource = guide.getRechargeNotGiftUiStyle();
                                                            CashInNewAct.giftPackState = guide.getIsRechargeGift();
                                                            if (guide.getIsRechargeGift() == 1) {
                                                                CashInGiftPackVerticalAct.start(AboutYouAct.this, source1);
                                                                return false;
                                                            }
                                                        }
                                                    }
                                                    CashInVerticalAct.start(AboutYouAct.this, source1);
                                                    return false;
                                                }
                                                finish();
                                                return false;
                                            }
                                        }, false);
                                    }
                                } else {
                                    CashInNewAct.fetchGiftList(AboutYouAct.this, new Handler.Callback() {
                                        @Override
                                        public boolean handleMessage(@NonNull Message msg) {
                                            if (msg != null && msg.obj instanceof HttpResponse) {
                                                HttpResponse result = (HttpResponse) msg.obj;
                                                String source1;
                                                if (ayRegister.equals(source)) {
                                                    source1 = CashInNewAct.SOURCE_REGISTER_AY;
                                                } else if (CashInNewAct.SOURCE_REGISTER_OPEN_APP.equals(source)) {
                                                    source1 = CashInNewAct.SOURCE_REGISTER_AY;
                                                } else if (sourceRegisterA10.equals(source)) {
                                                    Log.e(tag, "A10 流程点击返回 iv_back source=" + source);
                                                    source1 = CashInNewAct.SOURCE_NEW_A10_LAYER;
                                                } else if (sourceRegistGuide.equals(source)) {
                                                    source1 = sourceRegistGuide;
                                                } else {
                                                    source1 = source;
                                                }
                                                if (result.isSuccess()) {
                                                    RechargeGuide guide = (RechargeGuide) result.getData();
                                                    if (guide != null) {
                                                        CashInNewAct.giftPackSource = guide.getRechargeNotGiftUiStyle();
                                                        CashInNewAct.giftPackState = guide.getIsRechargeGift();
                                                        if (guide.getIsRechargeGift() == 1) {
                                                            CashInGiftPackVerticalAct.start(AboutYouAct.this, source1);
                                                            return false;
                                                        }
                                                    }
                                                }
                                                CashInVerticalAct.start(AboutYouAct.this, source1);
                                                return false;
                                            }
                                            finish();
                                            return false;
                                        }
                                    }, false);
                                }
                            } else
                                finish();

                        } else {
                            // Classic route without the dialog: AY register and A10 open
                            // CashInNewAct with their mapped source and leave this screen open.
                            if (ayRegister.equals(source)) {
                                CashInNewAct.start(AboutYouAct.this, CashInNewAct.SOURCE_REGISTER_AY);
                            } else if (sourceRegisterA10.equals(source)) {
                                Log.e(tag, "A10 流程点击返回 iv_back source=" + source);
                                CashInNewAct.start(AboutYouAct.this, CashInNewAct.SOURCE_NEW_A10_LAYER);
                            } else if (sourceRegistGuide.equals(source)) {
                                if (userInfo.getRegisterAfterLead() == 2) {
                                    SpUtils.putBoolean(AboutYouAct.this, (UserDao.getCurrentUserId() + "KEY_GET_REGIST_GUIDE_REWARDS_LEVERAGE"), false);
                                    CashInNewAct.start(BaseActivity.getOptionTradeMainAct(), sourceRegistGuide);
                                } else {
                                    SpUtils.putBoolean(AboutYouAct.this, (UserDao.getCurrentUserId() + "KEY_GET_REGIST_GUIDE_REWARDS_LEVERAGE"), true);
                                    de.greenrobot.event.EventBus.getDefault().post(new OptionTradeEvent2(4));
                                    finish();
                                }
                            } else
                                finish();
                        }
                    } else {
                        finish();
                    }
                }
            }
        });

        // Right back button, used by goBack for the register-guide source. It tracks, saves the
        // draft and steps back. On the first page it shows the retention dialog only when keepInfo
        // is set; otherwise nothing else happens.
        ivBackRight.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                AboutYouFragment f = pageFragments.get(viewPager.getCurrentItem());
                // The draft is saved before stepping back, as with the left button.
                f.saveDraft();
                if (f.isFormComplete()) {
                    if (ayRegister.equals(source)) {
                        EventTracker.track(AboutYouAct.this, "ay_page" + currentStep + "_filled_back_r");
                    } else {
                        EventTracker.track(AboutYouAct.this, "ay_page" + currentStep + "_filled_back");
                    }
                } else {
                    if (ayRegister.equals(source)) {
                        EventTracker.track(AboutYouAct.this, "ay_page" + currentStep + "_default_back_r");
                    } else {
                        EventTracker.track(AboutYouAct.this, "ay_page" + currentStep + "_default_back");
                    }
                }

                // Same page step-back rule as the left button.
                if (viewPager.getCurrentItem() > 0) {
                    viewPager.setCurrentItem(viewPager.getCurrentItem() - 1);
                } else {
                    // Here the dialog does not depend on the server form status, and leaving never
                    // checks the A/B value "5".
                    if (keepInfo != null) {
                        new RetentionDialog(AboutYouAct.this, keepInfo, new Handler.Callback() {
                            @Override
                            public boolean handleMessage(@NonNull Message msg) {
                                return false;
                            }
                        }, new Handler.Callback() {

                            @Override
                            public boolean handleMessage(@NonNull Message msg) {
                                // Giving up routes by source: AY and A10 open CashInNewAct, the
                                // register guide follows the lead-value rule, and any other source
                                // finishes.
                                if (ayRegister.equals(source)) {
                                    CashInNewAct.start(AboutYouAct.this, CashInNewAct.SOURCE_REGISTER_AY);
                                } else if (sourceRegisterA10.equals(source)) {
                                    Log.e(tag, "A10 流程点击返回 iv_back source=" + source);
                                    CashInNewAct.start(AboutYouAct.this, CashInNewAct.SOURCE_NEW_A10_LAYER);
                                } else if (sourceRegistGuide.equals(source)) {
                                    if (userInfo.getRegisterAfterLead() == 2) {
                                        SpUtils.putBoolean(AboutYouAct.this, (UserDao.getCurrentUserId() + "KEY_GET_REGIST_GUIDE_REWARDS_LEVERAGE"), false);
                                        CashInNewAct.start(BaseActivity.getOptionTradeMainAct(), sourceRegistGuide);
                                    } else {
                                        SpUtils.putBoolean(AboutYouAct.this, (UserDao.getCurrentUserId() + "KEY_GET_REGIST_GUIDE_REWARDS_LEVERAGE"), true);
                                        de.greenrobot.event.EventBus.getDefault().post(new OptionTradeEvent2(4));
                                        finish();
                                    }
                                } else finish();

                                return false;
                            }
                        });
                    }
                }
            }
        });

        // Continue: saves the draft and tracks. Then it either validates step 3 and submits, or
        // validates step 1 or 2 and moves forward. Invalid fields get the error underline and
        // their error view.
        tvContinue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                com.jjshome.mobile.datastatistics.d_2.i(v);
                AboutYouFragment f = pageFragments.get(viewPager.getCurrentItem());
                // Saving first keeps the draft current even when validation fails and the user
                // stays on the page.
                f.saveDraft();
                // Unlike the show and back events, this key also takes the "_r" suffix for the A10
                // register source.
                if (ayRegister.equals(source) || sourceRegisterA10.equals(source)) {
                    EventTracker.track(AboutYouAct.this, "ay_page" + currentStep + "_filled_btn_click_r");
                } else {
                    EventTracker.track(AboutYouAct.this, "ay_page" + currentStep + "_filled_btn_click");
                }

                // Step 3 marks each answer that is missing from formInfo. Submission is then
                // decided from the text actually shown in the three inputs, and submitForm(0) runs
                // only when all three are non-blank. Nothing is scrolled on this step.
                if (currentStep == 3) {
                    if (StringUtils.isBlank(formInfo.getEmploymentStatusText())) {
                        f.employmentInput.setBackgroundResource(R.drawable.et_underline_input_error);
                        f.employmentError.setVisibility(View.VISIBLE);
                        TextInputLayout employmentLayout = f.employmentLayout;
                    }
                    if (StringUtils.isBlank(formInfo.getNatureOfWorkText())) {
                        f.workTypeInput.setBackgroundResource(R.drawable.et_underline_input_error);
                        f.workTypeError.setVisibility(View.VISIBLE);
                    }
                    if (StringUtils.isBlank(formInfo.getAnnualNetIncomeText())) {
                        f.annualIncomeInput.setBackgroundResource(R.drawable.et_underline_input_error);
                        f.annualIncomeError.setVisibility(View.VISIBLE);
                    }
                    // The inputs decide validity: an answer shown on screen but not yet copied
                    // into formInfo still passes here.
                    boolean valid = !(StringUtils.isBlank(f.employmentInput.getText().toString()) || StringUtils.isBlank(f.workTypeInput.getText().toString()) || StringUtils.isBlank(f.annualIncomeInput.getText().toString()));
                    if (valid) {
                        submitForm(0);
                    }
                } else {
                    // target ends up as the layout of the first invalid field, in top-to-bottom
                    // field order. The later checks set it only while it is still null.
                    View target = null;
                    boolean valid;
                    if (currentStep == 1) {
                        // A field is marked only when both its value in formInfo is blank and its
                        // input view exists. The valid check below reads the input text instead.
                        if (StringUtils.isBlank(formInfo.getFirstName()) && f.firstNameInput != null) {
                            f.firstNameInput.setBackgroundResource(R.drawable.et_underline_input_error);
                            f.firstNameError.setVisibility(View.VISIBLE);
                            target = f.firstNameLayout;
                        }
                        if (StringUtils.isBlank(formInfo.getLastName()) && f.lastNameInput != null) {
                            f.lastNameInput.setBackgroundResource(R.drawable.et_underline_input_error);
                            f.lastNameError.setVisibility(View.VISIBLE);
                            if (target == null)
                                target = f.lastNameLayout;
                        }
                        if (StringUtils.isBlank(formInfo.getGender()) && f.sexInput != null) {
                            f.sexInput.setBackgroundResource(R.drawable.et_underline_input_error);
                            f.sexError.setVisibility(View.VISIBLE);
                            if (target == null)
                                target = f.sexLayout;
                        }
                        if (StringUtils.isBlank(formInfo.getBirthday()) && f.birthdayInput != null) {
                            f.birthdayInput.setBackgroundResource(R.drawable.et_underline_input_error);
                            f.birthdayError.setVisibility(View.VISIBLE);
                            if (target == null)
                                target = f.birthdayLayout;
                        }
                        // Trimming makes whitespace-only input count as blank. For example, a
                        // first name of "  " fails even if formInfo holds something.
                        valid = !(StringUtils.isBlank(f.firstNameInput.getText().toString().trim())
                                || StringUtils.isBlank(f.lastNameInput.getText().toString().trim()) || StringUtils.isBlank(f.sexInput.getText().toString().trim()) || StringUtils.isBlank(f.birthdayInput.getText().toString().trim()));
                    } else if (currentStep == 2) {
                        // Step 2 checks are guarded for inputs that may not exist. The first
                        // invalid field's layout becomes target.
                        if (f.countryInput != null && StringUtils.isBlank(formInfo.getCountryName())) {
                            f.countryInput.setBackgroundResource(R.drawable.et_underline_input_error);
                            f.countryError.setVisibility(View.VISIBLE);
                            target = f.countryLayout;
                        }
                        if (f.cityInput != null && StringUtils.isBlank(formInfo.getCity())) {
                            f.cityInput.setBackgroundResource(R.drawable.et_underline_input_error);
                            f.cityError.setVisibility(View.VISIBLE);
                            if (target == null)
                                target = f.cityLayout;
                        }
                        if (f.addressInput != null && StringUtils.isBlank(formInfo.getAddress())) {
                            f.addressInput.setBackgroundResource(R.drawable.et_underline_input_error);
                            f.addressError.setVisibility(View.VISIBLE);
                            if (target == null)
                                target = f.addressLayout;
                        }
                        if (f.postalInput != null && StringUtils.isBlank(formInfo.getZipCode())) {
                            f.postalInput.setBackgroundResource(R.drawable.et_underline_input_error);
                            f.postalError.setVisibility(View.VISIBLE);
                            if (target == null)
                                target = f.postalLayout;
                        }
                        if (f.nationalityInput != null && StringUtils.isBlank(formInfo.getNationalityName())) {
                            f.nationalityInput.setBackgroundResource(R.drawable.et_underline_input_error);
                            f.nationalityError.setVisibility(View.VISIBLE);
                            if (target == null)
                                target = f.nationalityLayout;
                        }
                        // The politically-exposed detail and the US tax detail are required only
                        // when their toggles are on. The ID number is required only while its
                        // layout is visible.
                        if (f.politicallyTextInput != null && f.isPolitically && StringUtils.isBlank(f.politicallyTextInput.getText().toString())) {
                            f.politicallyTextInput.setBackgroundResource(R.drawable.et_underline_input_error);
                            f.politicallyError.setVisibility(View.VISIBLE);
                            if (target == null)
                                target = f.politicallyContainer;
                        }
                        if (f.citizenInput != null && f.isUsCitizen && StringUtils.isBlank(f.citizenInput.getText().toString())) {
                            f.citizenInput.setBackgroundResource(R.drawable.et_underline_input_error);
                            f.citizenError.setVisibility(View.VISIBLE);
                            if (target == null)
                                target = f.citizenContainer;
                        }

                        // The ID number row's visibility, set by the page, decides whether this
                        // field is required.
                        if (f.idNumberInput != null && f.idNumberLayout.getVisibility() == View.VISIBLE && StringUtils.isBlank(f.idNumberInput.getText().toString().trim())) {
                            f.idNumberInput.setBackgroundResource(R.drawable.et_underline_input_error);
                            f.idNumberError.setVisibility(View.VISIBLE);
                            if (target == null)
                                target = f.idNumberLayout;
                        }

                        // Besides the marked fields, validity also requires the politicallyInput
                        // and usaInput answers. Those two are not marked above, so when only they
                        // are blank, valid is false and target stays null.
                        valid = !(StringUtils.isBlank(f.countryInput.getText().toString().trim()) || StringUtils.isBlank(f.cityInput.getText().toString().trim()) || StringUtils.isBlank(f.addressInput.getText().toString().trim()) || StringUtils.isBlank(f.postalInput.getText().toString().trim()) || StringUtils.isBlank(f.nationalityInput.getText().toString().trim()) || StringUtils.isBlank(f.politicallyInput.getText().toString().trim()) || StringUtils.isBlank(f.usaInput.getText().toString().trim()) || (f.isUsCitizen && StringUtils.isBlank(f.citizenInput.getText().toString().trim())) || (f.isPolitically && StringUtils.isBlank(f.politicallyTextInput.getText().toString().trim())) || (f.idNumberLayout.getVisibility() == View.VISIBLE && StringUtils.isBlank(f.idNumberInput.getText().toString().trim())));
                    } else {
                        // Any step other than 1 or 2 in this branch never advances.
                        valid = false;
                    }
                    // Moving to the next page also fires onPageSelected, which sets the step again
                    // and updates the button and icons.
                    if (valid) {
                        // currentStep is set before the page changes, so the header shows the new
                        // step at once.
                        currentStep = viewPager.getCurrentItem() + 1;
                        tvStep.setText(currentStep + "");
                        viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
                    } else if (target != null) {
                        // 滚动到第一个错误控件位置
                        f.scrollView.smoothScrollTo(0, target.getTop());
                    }
                }
            }
        });
    }

    /**
     * Registers the four LiveData observers before any request, so results delivered later reach
     * their handlers. For register sources it also reports the current register-lead value to the
     * server and saves the value it returns.
     */
    private void setupViewModels() {
        // Both view models are scoped to this activity, so they outlive configuration changes.
        viewModel = ViewModelProviders.of(this).get(ProfileViewModel.class);
        rechargeViewModel = ViewModelProviders.of(this).get(PaymentViewModel.class);

        // Each observer is bound to this activity's lifecycle, so results are delivered only while
        // the screen is alive.
        rechargeViewModel.getPayH5().observe(this, this::onRechargeResult);
        viewModel.getUpdateProfileResult().observe(this, this::onSubmitResult);
        viewModel.getEconomicQuestions().observe(this, this::onQuestionsLoaded);
        viewModel.basicProfile.observe(this, this::onFormInfoLoaded);

        UserInfo u = UserDao.getInstance().getCurrentUser();
        // Only the AY register and register-guide sources send the lead update here. A10 sends it
        // below after switching the novice process off, and other sources send nothing.
        if (ayRegister.equals(source) || sourceRegistGuide.equals(source)) {
            Map<String, String> paramsMap = new HashMap<>();
            paramsMap.put("registerLeadIndex", u.getRegisterAfterLead() + "");
            // Posts the user's current registerAfterLead to the lead-update endpoint. The reply
            // carries the lead value to keep.
            HttpHelper.enqueueWithParams("/user/ext/register/lead/update", paramsMap, new JsonCallback<Integer>() {

                @Override
                public void onResult(HttpResponse<Integer> result) {
                    // On success the server's value is stored, or 2 when the reply carries no
                    // data. The user is then saved through UserDao, so later readers see the new
                    // lead.
                    if (result.isSuccess() && u != null) {
                        // 缓存
                        if (result.getData() != null) {
                            u.setRegisterAfterLead(result.getData());
                        } else {
                            u.setRegisterAfterLead(2);
                        }
                        UserDao.getInstance().saveUser(u);
                    }
                }
            });
        } else if (sourceRegisterA10.equals(source)) {
            // For A10, the novice process utility is initialised and set inactive before the same
            // lead update.
            NoviceProcessUtils.init(this);
            NoviceProcessUtils.setActive(false);
            Map<String, String> paramsMap = new HashMap<>();
            paramsMap.put("registerLeadIndex", u.getRegisterAfterLead() + "");
            HttpHelper.enqueueWithParams("/user/ext/register/lead/update", paramsMap, new JsonCallback<Integer>() {

                @Override
                public void onResult(HttpResponse<Integer> result) {
                    if (result.isSuccess() && u != null) {
                        // 缓存
                        if (result.getData() != null) {
                            u.setRegisterAfterLead(result.getData());
                        } else {
                            u.setRegisterAfterLead(2);
                        }
                        UserDao.getInstance().saveUser(u);
                    }
                }
            });
        }

        // The profile is always fetched. The questions are fetched only when the form is not
        // complete, and onFormInfoLoaded may fetch them later. Both are asked for once the pager
        // has made its pages: a page filled before its views exist closes the screen.
        viewPager.post(() -> {
            viewModel.fetchBasicProfile();
            if (!isComplete) {
                viewModel.fetchEconomicQuestions();
            }
        });
    }

    /**
     * True only when a current user exists and their registerAfterLead is not -1. For example, a
     * lead of 2 gives true and -1 gives false.
     */
    private boolean hasRegisterLead() {
        UserInfo user = UserDao.getInstance().getCurrentUser();
        return user != null && -1 != user.getRegisterAfterLead();
    }

    /**
     * Builds the recharge request from the purchase extras and sends it through the payment view
     * model. The answer arrives in onRechargeResult. Example: amount "50", payType "p1",
     * isCommonPay true and empty currency give amount, methodId "p1", payChannel "p1", the version
     * entry and dollarContinue "1".
     */
    private void submitRecharge() {
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("amount", amount);
        paramsMap.put("methodId", payType);
        // payChannel repeats the pay type only for common payments; other payments send just
        // methodId.
        if (isCommonPay) {
            paramsMap.put("payChannel", payType);
        }
        if (!StringUtils.isEmpty(currency)) {
            paramsMap.put("currency", currency);
        }
        // Every request carries CashInNewAct's version key and number, whatever the other fields
        // are.
        paramsMap.put(CashInNewAct.VERSION_KEY, String.valueOf(CashInNewAct.VERSION_NO));
        if (StringUtils.isNotEmpty(rechargeSource)) {
            paramsMap.put("rechargeSource", rechargeSource);
        }
        if (StringUtils.isNotEmpty(buySource)) {
            paramsMap.put("buySource", buySource);
        }
        if (StringUtils.isNotEmpty(packageId)) {
            paramsMap.put("packageId", packageId);
        }
        if (StringUtils.isNotEmpty(parentId)) {
            paramsMap.put("parentId", parentId);
        }
        if (StringUtils.isNotEmpty(imCardId)) {
            paramsMap.put("imCardId", imCardId);
        }
        // This flag is always "1" for recharges started from this screen.
        paramsMap.put("dollarContinue", "1");
        // The result is delivered through getPayH5, observed in setupViewModels.
        rechargeViewModel.requestPayH5(paramsMap);
    }

    /**
     * Handles the pay-page response. On success, unless the amount is limited, it opens the web
     * recharge and marks the nearest open deposit screen so it can react when the user returns.
     * Errors go to the shared handler first, then to bind-mobile, create-password or a toast. This
     * screen finishes on every path.
     */
    private void onRechargeResult(HttpResponse result) {
        dismissLoading();
        if (result != null) {
            if (result.isSuccess() && result.getData() != null) {
                CashoutResponse data = (CashoutResponse) result.getData();
                // A limited amount opens nothing and falls through to the final finish.
                if (!data.isLimitAmount()) {
                    UserInfo userInfo = UserDao.getInstance().getCurrentUser();
                    RechargeWebAct.openRecharge(AboutYouAct.this, data.getUrl(), data.getCallback(), data.getTipModel(), tradeRechargeData);

                    // Walks activityStack from its last element down. For example, for [main,
                    // CashInVerticalAct, this] it skips this screen and stops at
                    // CashInVerticalAct.
                    int index = activityStack.size();
                    // 从栈顶查找充值页面并标记
                    while (index > 0) {
                        Activity activity = activityStack.get(index - 1);
                        String className = activity.getClass().getName();
                        // Any of the six deposit screen classes counts as a match. Only the
                        // topmost match is marked, because the method returns right after.
                        if (className.equals(CashInNewActV2.class.getName()) ||
                                className.equals(CashInNewAct.class.getName()) ||
                                className.equals(CashInNewActV3.class.getName()) ||
                                className.equals(CashInGiftPackAct.class.getName()) ||
                                className.equals(CashInGiftPackVerticalAct.class.getName()) ||
                                className.equals(CashInVerticalAct.class.getName())
                        ) {
                            BaseActivity baseActivity = (BaseActivity) activity;
                            baseActivity.pendingReturn = true;

                            // With a tip model, the order number goes into the matching class's
                            // static lastOrderNum. CashInNewActV2 and CashInVerticalAct also get
                            // their own refresh flag and have pendingReturn cleared, so only their
                            // own flag applies.
                            if (data.getTipModel() != null) {
                                if (activity instanceof CashInNewActV2) {
                                    CashInNewActV2.lastOrderNum = data.getTipModel().getOrderNum();
                                    ((CashInNewActV2) activity).pendingRefresh2 = true;
                                    baseActivity.pendingReturn = false;
                                } else if (activity instanceof CashInGiftPackAct) {
                                    CashInGiftPackAct.lastOrderNum = data.getTipModel().getOrderNum();
                                } else if (activity instanceof CashInNewActV3) {
                                    CashInNewActV3.lastOrderNum = data.getTipModel().getOrderNum();
                                } else if (activity instanceof CashInVerticalAct) {
                                    CashInVerticalAct.lastOrderNum = data.getTipModel().getOrderNum();
                                    ((CashInVerticalAct) activity).pendingReturn2 = true;
                                    baseActivity.pendingReturn = false;
                                } else if (activity instanceof CashInGiftPackVerticalAct) {
                                    CashInGiftPackVerticalAct.lastOrderNum = data.getTipModel().getOrderNum();
                                }
                            }
                            // Finishing on the first match leaves the web recharge on top of the
                            // marked deposit screen.
                            finish();
                            return;
                        }
                        index--;
                    }
                    // With no deposit screen open, the main trade screen is marked instead. A
                    // gift-pack fragment in its right-hand panel is removed with
                    // commitAllowingStateLoss, so removal also works after its state was saved.
                    if (getOptionTradeMainAct() != null) {
                        getOptionTradeMainAct().pendingReturn = true;
                        Fragment fragment = getOptionTradeMainAct().getSupportFragmentManager().findFragmentById(R.id.fl_leverage_right_content_3);
                        if (fragment instanceof CashInGiftPackFragment) {
                            getOptionTradeMainAct().getSupportFragmentManager().beginTransaction().remove(fragment).commitAllowingStateLoss();
                        }
                    }
                    finish();
                }
            } else {
                // handleErrorResult returns true when it has dealt with the error code. Only
                // unhandled codes go to the specific branches below.
                if (!ApiRequestHelper.handleErrorResult(this, result.getErrorCode(), result.getErrorInfo())) {
                    // Code "10107" opens mobile binding with the switch option. Code "10108" opens
                    // password creation with the user's phone prefix and number, and only when a
                    // user is present.
                    if ("10107".equals(result.getErrorCode())) {
                        BindMobileAct.launchWithSwitch(this, true);
                    } else if ("10108".equals(result.getErrorCode())) {
                        UserInfo userInfo = UserDao.getInstance().getCurrentUser();
                        if (userInfo != null) {
                            CreatePwdAct.startFromBind(this, userInfo.getTelCode(), userInfo.getMobileNum(), true);
                        }
                    } else {
                        showToast(result.getErrorInfo());
                    }
                }
            }
        } else {
            // A null response shows the generic s1_25 message.
            showToastResource(R.string.s1_25);
        }
        // The screen also closes after errors and the limited-amount case, so the user returns to
        // the previous screen.
        finish();
    }

    /**
     * The system back path reuses the button handlers: register-guide users go through the right
     * button, everyone else through the left, so tracking, draft saving and the retention dialog
     * behave as if the user tapped them.
     */
    @Override
    public void goBack() {
        if (sourceRegistGuide.equals(source)) {
            ivBackRight.performClick();
        } else {
            ivBack.performClick();
        }
    }

    /**
     * On success it stores the questions, gives their hints to the third page and refills every
     * page. It expects at least three questions, read by position, whenever the three pages exist.
     */
    private void onQuestionsLoaded(HttpResponse result) {
        if (result.isSuccess() && result.getData() != null) {
            questions = (List<EconomicQuestion>) result.getData();
            // Hints go in a fixed order: employment status, nature of work, then annual net
            // income.
            if (pageFragments.size() >= 3) {
                pageFragments.get(2).setQuestionHints(
                        questions.get(0).getHint(),
                        questions.get(1).getHint(),
                        questions.get(2).getHint()
                );
            }
            // Every page refills from the profile, so an answer already chosen can be shown once
            // its question list is known.
            for (int i = 0; i < pageFragments.size(); i++) {
                pageFragments.get(i).fillFromProfile();
            }
        }
    }

    /**
     * Applies the server profile. It stores the retention popup, the edit permission and the
     * layout version. When the profile has both a first name and a city, it becomes formInfo and
     * fills the pages. With a first name but no city, it replaces formInfo only when the local
     * first name is blank.
     */
    private void onFormInfoLoaded(HttpResponse result) {
        if (result.isSuccess() && result.getData() != null) {
            userFormInfo = (PersonalInfo) result.getData();
            // Setting keepInfo here makes the back buttons show the retention dialog, and the
            // popup content also becomes the tip text.
            if (userFormInfo.getAyRetPopModel() != null) {
                keepInfo = userFormInfo.getAyRetPopModel();
                String content = keepInfo.getContent();
                tvTips.setText(content);
            }

            // Stores whether the server allows editing. It is read on step 3 and when answers are
            // filled from the question defaults in submitForm.
            filledFromServer = userFormInfo.isCanModify();
            // The progress display restarts at 14 each time a profile arrives.
            tvProcessTips.setText("14%");
            seekBar.setProgress(14);

            // 表格已填且可修改时允许编辑
            if (userFormInfo.getAboutYouStatus().equals(PersonalInfo.FLAG_ENABLED + "") && filledFromServer) {
                // For a filled and editable form the questions are fetched here, even when the
                // screen was opened with isComplete and skipped the fetch at start.
                viewModel.fetchEconomicQuestions();
                for (AboutYouFragment a : pageFragments) {
                    a.applyEditPermission();
                }
            }
            // A filled form or layout version "1" shows the step counter. Version "2" shows the
            // progress bar and tips instead. Any other version leaves the layout as it was.
            boolean alreadyFilled = userFormInfo.getAboutYouStatus().equals(PersonalInfo.FLAG_ENABLED + "") || "1".equals(userFormInfo.getAyUiVersion());
            if (alreadyFilled) {
                rlProgress.setVisibility(View.GONE);
                tvTips.setVisibility(View.GONE);
                tvStep.setVisibility(View.VISIBLE);
                tvStepSum.setVisibility(View.VISIBLE);
            }
            else if ("2".equals(userFormInfo.getAyUiVersion())) {
                // In this layout the step counter is hidden, so progress is shown only through the
                // seek bar and tips.
                rlProgress.setVisibility(View.VISIBLE);
                tvTips.setVisibility(View.VISIBLE);
                tvStep.setVisibility(View.GONE);
                tvStepSum.setVisibility(View.GONE);
            }


            // A blank server first name keeps the local draft untouched.
            if (StringUtils.isNotEmpty(userFormInfo.getFirstName())) {
                if (StringUtils.isNotEmpty(userFormInfo.getCity())) {
                    // A profile with a city locks page 2's restricted fields through
                    // disableRestrictedFields.
                    if (pageFragments != null && pageFragments.size() > 1) {
                        pageFragments.get(1).disableRestrictedFields();
                    }

                    // 补齐展示文本
                    if (StringUtils.isNotEmpty(userFormInfo.getGender())) {
                        // Fills the display text of the three known gender codes. Any other code
                        // leaves sexText as the server sent it.
                        if (PersonalInfo.STATUS_ONE.equals(userFormInfo.getGender())) {
                            userFormInfo.setSexText(getResources().getString(R.string.s8_33));
                        } else if (PersonalInfo.STATUS_TWO.equals(userFormInfo.getGender())) {
                            userFormInfo.setSexText(getResources().getString(R.string.s8_34));
                        } else if (PersonalInfo.STATUS_NINE.equals(userFormInfo.getGender())) {
                            userFormInfo.setSexText(getResources().getString(R.string.s8_350));
                        }
                    }

                    // The server's saved answers supply the three display texts in the same order
                    // as the questions. Fewer than three leaves those texts unset.
                    List<AnswerItem> options = userFormInfo.getEconomicModelList();
                    if (options.size() >= 3) {
                        userFormInfo.setEmploymentStatusText(options.get(0).getText());
                        userFormInfo.setNatureOfWorkText(options.get(1).getText());
                        userFormInfo.setAnnualNetIncomeText(options.get(2).getText());
                    }

                    // The server profile replaces the cached draft here, so later edits and
                    // submitForm work on the server's data.
                    formInfo = userFormInfo;

                    // The third page also gets the hints carried by the saved answers, using the
                    // same order as onQuestionsLoaded.
                    for (int i = 0; i < pageFragments.size(); i++) {
                        pageFragments.get(i).fillFromProfile();
                        if (i == 2 && options.size() >= 3) {
                            pageFragments.get(i).setQuestionHints(
                                    options.get(0).getHint(),
                                    options.get(1).getHint(),
                                    options.get(2).getHint()
                            );
                        }
                    }
                } else {
                    // Without a city, the server profile is used only when the local draft has no
                    // first name, and the pages are not refilled here.
                    if (formInfo != null && StringUtils.isBlank(formInfo.getFirstName())) {
                        formInfo = userFormInfo;
                    }
                }
            }
        }
    }

    /**
     * Restores the draft saved for this user. An empty string counts as no draft, which is what
     * the screen stores after a successful save. If Gson yields null, an empty PersonalInfo is
     * used instead, so formInfo is never null after this runs.
     */
    private void loadCachedForm() {
        // 恢复本地缓存数据
        String jsonCache = SpUtils.getString(MyApplication.getContext(), "KEY_ABOUT_YOU_CACHE" + userId);
        Log.e(tag, "当前页面保存的数据 cached=" + StringUtils.isNotEmpty(jsonCache));
        // A key with no saved draft yields an empty value and takes the else branch.
        if (StringUtils.isNotEmpty(jsonCache)) {
            formInfo = new Gson().fromJson(jsonCache, PersonalInfo.class);
            // Gson gives null for a stored JSON null, and this replaces it with an empty form.
            if (formInfo == null) formInfo = new PersonalInfo();
        } else {
            formInfo = new PersonalInfo();
        }
    }

    /**
     * 提交表单
     *
     * @param force 是否强制提交：0:表示不强制提交,1:表示强制提交
     */
    public void submitForm(int force) {
        // Builds the profile update from formInfo and sends it through the profile view model; the
        // answer arrives in onSubmitResult. A malformed birthday stops before any request. force
        // is "0" from Continue and "1" when the user confirms a duplicate-ID resubmit.
        showDefaultLoading();
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("firstName", formInfo.getFirstName());
        paramsMap.put("middleName", formInfo.getMiddleName());
        paramsMap.put("lastName", formInfo.getLastName());
        paramsMap.put("gender", formInfo.getGender());
        // 校验生日格式并提交
        if (formInfo.getBirthday().matches("^\\d{2}-\\d{2}-\\d{4}$")) {
            // Accepts exactly two digits, two digits and four digits joined by hyphens:
            // "05-11-1990" is sent, while "5-11-1990" or "1990-11-05" shows the format toast and
            // ends the call.
            paramsMap.put("birthday", formInfo.getBirthday());
        } else {
            // The loading indicator started above is dismissed before returning, because no
            // request result will arrive to dismiss it.
            showToast(getString(R.string.s8_32) + " DD-MM-YYYY");
            dismissLoading();
            return;
        }
        paramsMap.put("countryId", formInfo.getCountryId());
        paramsMap.put("countryName", formInfo.getCountryName());
        paramsMap.put("city", formInfo.getCity());
        paramsMap.put("address", formInfo.getAddress());
        paramsMap.put("zipCode", formInfo.getZipCode());
        paramsMap.put("nationalityId", formInfo.getNationalityId());
        paramsMap.put("official", formInfo.getOfficial());
        paramsMap.put("officialText", formInfo.getOfficialText());
        paramsMap.put("usCitizen", formInfo.getUsCitizen());
        paramsMap.put("usTaxId", formInfo.getUsTaxId());

        // idNumber is sent only for the two country ids compared here.
        if ("163".equals(formInfo.getCountryId()) || "164".equals(formInfo.getCountryId())) {
            paramsMap.put("idNumber", formInfo.getIdNumber());
        }
        // 添加 sourceOfEntry
        if (StringUtils.isNotEmpty(sourceOfEntry)) {
            paramsMap.put("sourceOfEntry", sourceOfEntry);
        }

        // Deposit entry, compared ignoring case, asks the server to show the email step.
        // nullToEmpty keeps a null entry from matching.
        if ("ay_deposit".equalsIgnoreCase(StringUtils.nullToEmpty(sourceOfEntry))) {
            paramsMap.put("isShowEmail", "1");
        }

        // 添加 queAndValue 数组
        if (questions != null && questions.size() >= 3) {
            // queAndValue is a JSON array of {queId, queValue} pairs in question order, serialised
            // to one string parameter.
            JsonArray queArray = new JsonArray();

            JsonObject q1 = new JsonObject();
            q1.addProperty("queId", questions.get(0).getQueId());
            // For an editable server form with no chosen id, the first option with status 1 is
            // used. If no option has status 1, that entry has only its queId. The same rule
            // applies to all three questions.
            if (StringUtils.isBlank(formInfo.getEmploymentStatusId()) && filledFromServer) {
                for (OptionEntity option : questions.get(0).getOptions()) {
                    if (1 == option.getStatus()) {
                        q1.addProperty("queValue", option.getId());
                        break;
                    }
                }
            } else {
                q1.addProperty("queValue", formInfo.getEmploymentStatusId());
            }
            queArray.add(q1);

            JsonObject q2 = new JsonObject();
            q2.addProperty("queId", questions.get(1).getQueId());
            if (StringUtils.isBlank(formInfo.getNatureOfWorkId()) && filledFromServer) {
                for (OptionEntity option : questions.get(1).getOptions()) {
                    if (1 == option.getStatus()) {
                        q2.addProperty("queValue", option.getId());
                        break;
                    }
                }
            } else {
                q2.addProperty("queValue", formInfo.getNatureOfWorkId());
            }
            queArray.add(q2);

            JsonObject q3 = new JsonObject();
            q3.addProperty("queId", questions.get(2).getQueId());
            if (StringUtils.isBlank(formInfo.getAnnualNetIncomeId()) && filledFromServer) {
                for (OptionEntity option : questions.get(2).getOptions()) {
                    if (1 == option.getStatus()) {
                        q3.addProperty("queValue", option.getId());
                        break;
                    }
                }
            } else {
                q3.addProperty("queValue", formInfo.getAnnualNetIncomeId());
            }
            queArray.add(q3);

            // queAndValue and force are both sent only when at least three questions are loaded.
            paramsMap.put("queAndValue", queArray.toString());
            // With fewer than three questions loaded, no force value goes to the server at all,
            // even for a resubmit with 1.
            paramsMap.put("force", String.valueOf(force));
        }

        // The update result comes back through getUpdateProfileResult, observed in
        // setupViewModels.
        viewModel.updateBasicProfile(paramsMap);
    }

    /**
     * On success it closes the trade reward screen when needed and checks which deposit screens
     * are open. It then opens email verification, navigates after one second, finishes, or starts
     * the pending recharge. Error codes "50054" and "50058" open dialogs and other errors show a
     * toast. Continue is re-enabled on every path except the early finish.
     */
    private void onSubmitResult(HttpResponse result) {
        dismissLoading();
        if (result.isSuccess()) {
            // The static flag is set for the whole app, not only this screen.
            OptionTradeMainEChatAct.hasCreditAccount = true;
            UserSettings settings = (UserSettings) result.getData();
            // An isOptimalUser value of 0 closes any open TradeRewardActivity.
            if (settings.getIsOptimalUser() == 0) {
                finishActivities(TradeRewardActivity.class.getName());
            }

            llContinue.setVisibility(View.GONE);
            // These lookups tell whether a deposit flow is already open, which selects the route
            // below.
            final Activity giftPackAct = findActivity(CashInGiftPackAct.class.getName());
            final Activity cashInV2Act = findActivity(CashInNewActV2.class.getName());
            final Activity cashInV3Act = findActivity(CashInNewActV3.class.getName());
            final Activity cashInVerticalAct = findActivity(CashInVerticalAct.class.getName());
            final Activity giftPackVerticalAct = findActivity(CashInGiftPackVerticalAct.class.getName());
            final OptionTradeMainAct mainAct = getOptionTradeMainAct();
            boolean notOpenCashIn;
            // notOpenCashIn is true only when none of the five deposit screens is open and the
            // main screen's deposit tab is not checked.
            if (giftPackAct == null && cashInV2Act == null && cashInV3Act == null && cashInVerticalAct == null && giftPackVerticalAct == null && (mainAct == null || !mainAct.depositTab.isChecked())) {
                notOpenCashIn = true;
            } else {
                notOpenCashIn = false;
            }
            // The email page is offered only when the server asks for it, the source is not one of
            // the three register sources, and no deposit flow is open. It opens one second after
            // the success toast.
            if (UserSettings.ENABLED_VALUE == settings.getIsShowEmail()
                    && !sourceRegistGuide.equals(source)
                    && !ayRegister.equals(source)
                    && !sourceRegisterA10.equals(source)
                    && notOpenCashIn) {
                DialogToastUtils.showCustomToastLeft(this, getString(R.string.s4_47), getResources().getDrawable(R.mipmap.ic_submit_success), null);
                // openEmailVerification may instead just finish, when pendingFinish was set.
                new android.os.Handler().postDelayed(() -> openEmailVerification(settings), 1000);
            } else {
                DialogToastUtils.showCustomToastLeft(this, getString(R.string.s4_47), getResources().getDrawable(R.mipmap.ic_submit_success), null);
                if (settings.getIsOptimalUser() == 0) {
                    de.greenrobot.event.EventBus.getDefault().post(new GiftEvent().setType(5));
                }
                // Compares the user's stored type with the new isOptimalUser. A change takes the
                // navigateAfterSubmit route, and no change takes the save route below.
                int type = userInfo.getRegisterOptimalType();//之前的用户状态
                AbTestConfig abTestConfig = new Gson().fromJson(userInfo.getAllTestType(), AbTestConfig.class);
                String newA10Method = abTestConfig.getTrade211RechargeUiAbc();
                // On a change the user is saved with the new value, and the reward flag is
                // cleared.
                if (type != settings.getIsOptimalUser()) {
                    SpUtils.putBoolean(MyApplication.appContext, UserDao.getCurrentUserId() + "KEY_GET_REGIST_GUIDE_REWARDS_LEVERAGE", false);
                    userInfo.setIsOptimalUser(settings.getIsOptimalUser());//覆盖用户状态
                    UserDao.getInstance().saveUser(userInfo);//刷新user缓存
                    // open is true when no deposit screen is found. With at least one open, and
                    // outside the special lead stage, registerAfterLead becomes 10 for B8 or B9
                    // users and 2 for others.
                    boolean open = giftPackAct == null && cashInV2Act == null && cashInV3Act == null && cashInVerticalAct == null && giftPackVerticalAct == null;
                    if (!open && !NoviceProcessUtils.isLeadSpecialStage()) {
                        if (NoviceProcessUtils.isB8OrB9Type()) {
                            userInfo.setRegisterAfterLead(10);
                        } else {
                            userInfo.setRegisterAfterLead(2);
                        }
                        UserDao.getInstance().saveUser(userInfo);//刷新user缓存
                    }
                    // The one-second delay passes the screens found above, so navigateAfterSubmit
                    // uses the state from before the toast.
                    new android.os.Handler().postDelayed(() -> {
                        navigateAfterSubmit(newA10Method, giftPackAct, cashInV2Act, cashInV3Act, mainAct);
                    }, 1000);
                } else {
                    // Clears the draft on this route only. On the changed-type route, the cache
                    // keeps its last saved content.
                    SpUtils.putString(MyApplication.getContext(),
                            "KEY_ABOUT_YOU_CACHE" + userId, "");
                    // No pending purchase: hide Continue and run navigateAfterSave after one
                    // second. A pending purchase either returns to the recharge page or submits it
                    // right away.
                    if (TextUtils.isEmpty(amount)) {
                        llContinue.setVisibility(View.GONE);
                        new android.os.Handler().postDelayed(() -> {
                            navigateAfterSave(newA10Method);

                        }, 1000);
                    } else if (settings.getIsReturnRechargePage() == UserSettings.DEFAULT_ENABLED) {
                        // When the server asks to go back to the recharge page, this returns
                        // before Continue is re-enabled.
                        finish();
                        return;
                    } else {
                        // 直接处理充值
                        submitRecharge();
                    }
                }
            }
        } else {
            // Code "50054" asks whether to submit anyway. Confirming resubmits with force 1, and
            // cancelling keeps the user on the form to correct it.
            if ("50054".equals(result.getErrorCode())) {
                EventTracker.track(this, "ay_id_repeat_popup_show");
                DialogToastUtils.showTitleContentCloseDialog(this, false, "", getString(R.string.s8_235),
                        getString(R.string.s8_236), getString(R.string.s8_237), new DialogToastUtils.DialogResultCallback() {
                            @Override
                            public void onConfirm(Object result) {
                                // force 1 is sent only if the questions are loaded, because
                                // submitForm adds force together with the answers.
                                submitForm(1);
                                EventTracker.track(AboutYouAct.this, "ay_id_repeat_popup_submit");
                            }

                            @Override
                            public void onCancel() {
                                EventTracker.track(AboutYouAct.this, "ay_id_repeat_popup_fix");
                            }
                        }).show();
            } else if ("50058".equals(result.getErrorCode())) {
                // Code "50058" shows a one-button dialog whose click goes to onErrorPopupClick.
                EventTracker.track(this, "ay_id_error_popup_show");
                DialogToastUtils.showContentButtonDialog(this, false,
                        getString(R.string.s8_238), getString(R.string.s8_239), this::onErrorPopupClick);
            } else {
                showToast(result.getErrorInfo());
            }
        }
        // Continue is enabled again even after a failure, so the user can retry.
        tvContinue.setEnabled(true);
    }

    /**
     * Tracks the click and replays the left back button. On page 1 that starts the leave route; on
     * a later page it steps back. Returning false leaves the message for the dialog's own
     * handling.
     */
    private boolean onErrorPopupClick(Message message) {
        if (ivBack != null) {
            EventTracker.track(this, "ay_id_error_popup_click");
            ivBack.performClick();
        }
        return false;
    }

    /**
     * 导向邮箱验证页面或完成本页面
     */
    private void openEmailVerification(UserSettings settings) {
        // The static pendingFinish is reset before finishing, so the next instance starts with it
        // false. Otherwise the vertical email page opens for a result.
        if (pendingFinish) {
            pendingFinish = false;
            finish();
        } else {
            // Opens the vertical email page with the AY source and no switch option. The entry
            // source and the optimal-user value go along in the intent.
            Intent intent = new Intent(this, AddEmailVerticalAct.class);
            intent.putExtra("source", AddEmailAct.sourceAy);
            intent.putExtra("isShowSwitch", false);
            if (StringUtils.isNotEmpty(emailSource)) {
                intent.putExtra("sourceOfEntry", emailSource);
            }
            intent.putExtra("isOptimalUser",
                    settings.getIsOptimalUser());
            // The email page's result comes back in onActivityResult under requestCodeEmail.
            startActivityForResult(intent, requestCodeEmail);
        }
    }

    /**
     * Route after a submit that changed the user's optimal type. A2 register-guide users just
     * leave. With A/B value "5" outside the special stage, the gift list picks the screen.
     * Otherwise the open deposit screens and source decide between the deposit tab,
     * CashInNewAct.startWithRemind and finish.
     */
    private void navigateAfterSubmit(String abTestUiAbcMethod, Activity giftPackAct, Activity cashInV2Act,
                                     Activity cashInV3Act, OptionTradeMainAct mainAct) {
        // userInfo is the snapshot from onCreate, so the type read here is the one from when the
        // screen opened.
        if (sourceRegistGuide.equals(source) && "A2".equals(userInfo.getRegisterAfterType())) {
            finish();
        } else if (!NoviceProcessUtils.isLeadSpecialStage() && "5".equals(abTestUiAbcMethod)) {
            // Same gift-list callback as the back route, but a gift pack opens the vertical screen
            // only when the guide's own A/B value is also "5". Without a gift pack, the vertical
            // deposit screen opens only when no gift-pack, V2 or V3 screen is open.
            CashInNewAct.fetchGiftList(this, new Handler.Callback() {
                @Override
                public boolean handleMessage(@NonNull Message msg) {
                    if (msg != null && msg.obj instanceof HttpResponse) {
                        HttpResponse result = (HttpResponse) msg.obj;
                        String source1;
                        if (ayRegister.equals(source)) {
                            source1 = CashInNewAct.SOURCE_REGISTER_AY;
                        } else if (CashInNewAct.SOURCE_REGISTER_OPEN_APP.equals(source)) {
                            source1 = CashInNewAct.SOURCE_REGISTER_AY;
                        } else if (sourceRegisterA10.equals(source)) {
                            Log.e(tag, "A10 流程点击返回 iv_back source=" + source);
                            source1 = CashInNewAct.SOURCE_NEW_A10_LAYER;
                        } else if (sourceRegistGuide.equals(source)) {
                            source1 = sourceRegistGuide;
                        } else {
                            source1 = source;
                        }
                        if (result.isSuccess()) {
                            RechargeGuide guide = (RechargeGuide) result.getData();
                            if (guide != null) {
                                CashInNewAct.giftPackSource = guide.getRechargeNotGiftUiStyle();
                                CashInNewAct.giftPackState = guide.getIsRechargeGift();
                                if (guide.getIsRechargeGift() == 1) {
                                    // A guide with a different A/B value opens the classic
                                    // CashInNewAct with the mapped source.
                                    if ("5".equals(((RechargeGuide) result.getData()).getTrade211RechargeUiAbc())) {
                                        CashInGiftPackVerticalAct.start(AboutYouAct.this, source1);
                                    } else {
                                        CashInNewAct.start(AboutYouAct.this, source1);
                                    }
                                    return false;
                                }
                            }
                        }
                        // Any open gift-pack, V2 or V3 screen sends the user to the classic screen
                        // instead of the vertical one.
                        if (giftPackAct == null && cashInV2Act == null && cashInV3Act == null) {
                            CashInVerticalAct.start(AboutYouAct.this, source1);
                        } else
                            CashInNewAct.start(AboutYouAct.this, source1);
                        return false;
                    }
                    finish();
                    return false;
                }
            }, false);
        } else if (giftPackAct == null && cashInV3Act == null) {
            // With neither gift-pack nor V3 screen open, a checked deposit tab is refreshed when
            // it shows CashInFragment, and this screen finishes.
            if (mainAct != null && mainAct.depositTab.isChecked()) {
                if (mainAct.getSupportFragmentManager().findFragmentById(R.id.line_child_content) instanceof CashInFragment) {
                    mainAct.showDepositTab();
                }
                finish();
            } else if (cashInV2Act != null) {
                // With a V2 screen open, startWithRemind gets the mapped source: AY and open-app
                // register sources use SOURCE_REGISTER_AY, A10 uses SOURCE_NEW_A10_LAYER, and
                // others keep their own source.
                if (ayRegister.equals(source)) {
                    CashInNewAct.startWithRemind(this, CashInNewAct.SOURCE_REGISTER_AY, true, "1");
                } else if (sourceRegisterA10.equals(source)) {
                    CashInNewAct.startWithRemind(this, CashInNewAct.SOURCE_NEW_A10_LAYER, true, "1");
                } else if (CashInNewAct.SOURCE_REGISTER_OPEN_APP.equals(source)
                        || CashInNewAct.SOURCE_REGISTER_AY.equals(source)) {
                    CashInNewAct.startWithRemind(this, CashInNewAct.SOURCE_REGISTER_AY, true, "1");
                } else {
                    CashInNewAct.startWithRemind(this, source, true, "1");
                }
            } else if (!TextUtils.isEmpty(amount)) {
                // A pending purchase with no deposit screen simply returns to the caller.
                finish();
            } else {
                // Remaining case: no deposit screen and no purchase. A user whose lead is 2 is
                // sent to the A10 deposit layer, anyone else leaves.
                Log.e(tag, "注册引导流程中还在新手流程中的");
                UserInfo info = UserDao.getInstance().getCurrentUser();
                // The user is read again from UserDao, so a lead value saved in onSubmitResult
                // just before is seen here.
                if (info != null && 2 == info.getRegisterAfterLead()) {
                    CashInNewAct.startWithRemind(this, CashInNewAct.SOURCE_NEW_A10_LAYER, true, "1");
                } else {
                    finish();
                }
            }
        } else if (ayRegister.equals(source)) {
            // The branches from here run when a gift-pack or V3 screen is open, and map the source
            // the same way as the V2 branch.
            CashInNewAct.startWithRemind(this, CashInNewAct.SOURCE_REGISTER_AY, true, "1");
        } else if (sourceRegisterA10.equals(source)) {
            Log.e(tag, "A10 注册到AY到充值 !!!!");
            CashInNewAct.startWithRemind(this, CashInNewAct.SOURCE_NEW_A10_LAYER, true, "1");
        } else if (CashInNewAct.SOURCE_REGISTER_OPEN_APP.equals(source)
                || CashInNewAct.SOURCE_REGISTER_AY.equals(source)) {
            CashInNewAct.startWithRemind(this, CashInNewAct.SOURCE_REGISTER_AY, true, "1");
        } else {
            // Before reopening with the entry source, an unpaid gift-pack fragment shown under a
            // GiftPackFragment root in the V3 screen is removed. Any exception from that removal
            // is ignored, so startWithRemind still runs.
            try {
                if (cashInV3Act != null) {
                    final Fragment rootFragment = ((CashInNewActV3) cashInV3Act).getSupportFragmentManager().findFragmentById(R.id.fl_root);
                    if (rootFragment instanceof GiftPackFragment) {
                        final Fragment unpaidFragment = ((CashInNewActV3) cashInV3Act).getSupportFragmentManager().findFragmentById(R.id.framelayout_unpaid);
                        if (unpaidFragment instanceof CashInGiftPackFragment) {
                            ((CashInNewActV3) cashInV3Act).getSupportFragmentManager().beginTransaction().remove(unpaidFragment).commitAllowingStateLoss();
                        }
                    }
                }
            } catch (Exception e) {
            }
            // startWithRemind always receives true and "1" from this screen.
            CashInNewAct.startWithRemind(this, source, true, "1");
        }
    }

    /**
     * Route after a save with no type change and no purchase. A2 register-guide users leave. A/B
     * value "5" uses the gift-list callback. The register guide follows the lead rule, AY and A10
     * open CashInNewAct, and everyone else finishes.
     */
    private void navigateAfterSave(String abTestUiAbcMethod) {
        if (sourceRegistGuide.equals(source) && "A2".equals(userInfo.getRegisterAfterType())) {
            finish();
        } else if ("5".equals(abTestUiAbcMethod)) {
            // Same callback as the back route: a gift pack opens the vertical gift-pack screen,
            // otherwise the vertical deposit screen, and a message without a response finishes.
            CashInNewAct.fetchGiftList(this, new Handler.Callback() {
                @Override
                public boolean handleMessage(@NonNull Message msg) {

                    if (msg != null && msg.obj instanceof HttpResponse) {
                        HttpResponse result = (HttpResponse) msg.obj;
                        String source1;
                        if (ayRegister.equals(source)) {
                            source1 = CashInNewAct.SOURCE_REGISTER_AY;
                        } else if (CashInNewAct.SOURCE_REGISTER_OPEN_APP.equals(source)) {
                            source1 = CashInNewAct.SOURCE_REGISTER_AY;
                        } else if (sourceRegisterA10.equals(source)) {
                            Log.e(tag, "A10 流程点击返回 iv_back source=" + source);
                            source1 = CashInNewAct.SOURCE_NEW_A10_LAYER;
                        } else if (sourceRegistGuide.equals(source)) {
                            source1 = sourceRegistGuide;
                        } else {
                            source1 = source;
                        }
                        if (result.isSuccess()) {
                            RechargeGuide guide = (RechargeGuide) result.getData();
                            if (guide != null) {
                                CashInNewAct.giftPackSource = guide.getRechargeNotGiftUiStyle();
                                CashInNewAct.giftPackState = guide.getIsRechargeGift();
                                if (guide.getIsRechargeGift() == 1) {
                                    CashInGiftPackVerticalAct.start(AboutYouAct.this, source1);
                                    return false;
                                }
                            }
                        }
                        CashInVerticalAct.start(AboutYouAct.this, source1);
                        return false;
                    }
                    finish();
                    return false;
                }
            }, false);
        } else if (sourceRegistGuide.equals(source)) {
            // For the register guide, lead 2 clears the reward flag and opens the deposit screen
            // from the main trade screen. Other values set the flag, post OptionTradeEvent2(4) and
            // finish.
            if (userInfo.getRegisterAfterLead() == 2) {
                SpUtils.putBoolean(MyApplication.appContext, (UserDao.getCurrentUserId() + "KEY_GET_REGIST_GUIDE_REWARDS_LEVERAGE"), false);
                CashInNewAct.start(BaseActivity.getOptionTradeMainAct(), sourceRegistGuide);
            } else {
                SpUtils.putBoolean(MyApplication.appContext, (UserDao.getCurrentUserId() + "KEY_GET_REGIST_GUIDE_REWARDS_LEVERAGE"), true);
                de.greenrobot.event.EventBus.getDefault().post(new OptionTradeEvent2(4));
                finish();
            }
        } else if (ayRegister.equals(source)) {
            // AY and A10 open the classic deposit screen without finishing this one.
            CashInNewAct.start(this, CashInNewAct.SOURCE_REGISTER_AY);
        } else if (sourceRegisterA10.equals(source)) {
            CashInNewAct.start(this, CashInNewAct.SOURCE_NEW_A10_LAYER);
        } else {
            // Sources with no deposit route end here.
            finish();
        }
    }

    /**
     * Handles the email page's result. A save result clears the draft and then finishes or, with a
     * pending purchase, submits the recharge. Result code 99 only finishes. Other results keep the
     * screen open.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both the request code and result code must match, so results from other screens are
        // ignored.
        if (requestCode == requestCodeEmail && resultCode == resultCodeSaved) {
            SpUtils.putString(MyApplication.getContext(),
                    "KEY_ABOUT_YOU_CACHE" + userId, "");
            if (TextUtils.isEmpty(amount)) {
                finish();
            } else {
                submitRecharge();
            }
        } else if (requestCode == requestCodeEmail && resultCode == 99) {
            // Leaves the draft cached, unlike the saved result above.
            finish();
        }
    }

    /**
     * Sets the layout, loads the user and reads the intent before initView and setupViewModels.
     * Without a logged-in user it finishes at once and builds no views.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initView looks up its views.
        setContentLayoutWithStatusBar(R.layout.act_about_you);
        userInfo = UserDao.getInstance().getCurrentUser();
        // Every later method reads userInfo without null checks, so the screen cannot continue
        // without a user.
        if (userInfo == null) {
            finish();
            return;
        }
        // A giftPackState of -1 is replaced by the user's register type, so the deposit screens
        // have a value before any gift-list fetch.
        if (CashInNewAct.giftPackState == -1) {
            CashInNewAct.giftPackState = userInfo.getRegisterOptimalType();//保底判定
        }
        userId = userInfo.getUserId();
        // source is read before initView, which uses it for icons and tracking.
        source = getIntent().getStringExtra("source");

        // A missing extra means an incomplete form, so the cached draft is restored and questions
        // are fetched.
        isComplete = getIntent().getBooleanExtra("isComplete", false);

        // 获取 sourceOfEntry
        sourceOfEntry = getIntent().getStringExtra("sourceOfEntry");
        emailSource = getIntent().getStringExtra("emailSource");

        // initView creates the pager and pages; setupViewModels then posts the fetches onto that
        // pager.
        initView();
        // Observers are registered before the first fetch is posted, so the first results are
        // handled.
        setupViewModels();
    }

    /**
     * Resets the static flag so it does not carry over to the next instance. It also removes the
     * keyboard listener from this window before the base class tears down.
     */
    @Override
    public void onDestroy() {
        // Reset before the base onDestroy, so a closed screen never leaves pendingFinish set.
        pendingFinish = false;
        KeyboardUtils2.unregisterSoftInputChangedListener(getWindow());
        super.onDestroy();
    }

    /**
     * When the system saves state, for example before it may end the process, the current page's
     * draft is written, so loadCachedForm can restore it next time.
     */
    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only the page being shown is saved here. The other pages saved their drafts when the
        // user last left them.
        AboutYouFragment f = pageFragments.get(viewPager.getCurrentItem());
        f.saveDraft();
    }
}
