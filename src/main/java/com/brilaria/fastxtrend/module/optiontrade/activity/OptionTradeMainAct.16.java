package com.brilaria.fastxtrend.module.optiontrade.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import com.google.gson.Gson;
import com.jjshome.mobile.datastatistics.ClickTracker;
import com.brilaria.fastxtrend.app.AppConfigStore;
import com.brilaria.fastxtrend.app.AppExecutors;
import com.brilaria.fastxtrend.app.AppInitializer;
import com.brilaria.fastxtrend.app.MyApplication;
import com.brilaria.fastxtrend.base.BaseActivity;
import com.brilaria.fastxtrend.config.AppConfigHelper;
import com.brilaria.fastxtrend.config.ConfigManager;
import com.brilaria.fastxtrend.dao.UserDao;
import com.brilaria.fastxtrend.entity.startup.StartupConfigObj;
import com.brilaria.fastxtrend.entity.trade.LeverageTradeProduct;
import com.brilaria.fastxtrend.module.funds.activity.CashInNewAct;
import com.brilaria.fastxtrend.module.funds.util.NoviceProcessUtils;
import com.brilaria.fastxtrend.module.me.activity.LoginActivity;
import com.brilaria.fastxtrend.module.me.entity.UserInfo;
import com.brilaria.fastxtrend.module.me.entity.RechargeEntryProtocols;
import com.brilaria.fastxtrend.module.me.entity.AppConfigInfo;
import com.brilaria.fastxtrend.module.netty.NettyManager;
import com.brilaria.fastxtrend.module.optiontrade.OptionTradeManager;
import com.brilaria.fastxtrend.module.optiontrade.adapter.LeverageProductAdapter;
import com.brilaria.fastxtrend.module.optiontrade.entity.AbTestConfig;
import com.brilaria.fastxtrend.module.optiontrade.entity.GuideProgress;
import com.brilaria.fastxtrend.module.optiontrade.event.OptionTradeEvent2;
import com.brilaria.fastxtrend.module.optiontrade.fragment.LeverageAmountChooseFragment;
import com.brilaria.fastxtrend.module.optiontrade.fragment.LeverageOrderFragment;
import com.brilaria.fastxtrend.module.optiontrade.fragment.LeverageProductFragment;
import com.brilaria.fastxtrend.module.optiontrade.fragment.ProductListFragment;
import com.brilaria.fastxtrend.module.optiontrade.fragment.LeverageTradeFragment;
import com.brilaria.fastxtrend.module.optiontrade.utils.OptionTradeGuide;
import com.brilaria.fastxtrend.module.optiontrade.utils.OptionTradeGuideUtil;
import com.brilaria.fastxtrend.module.optiontrade.utils.TradeConfigHelper;
import com.brilaria.fastxtrend.module.optiontrade.viewmodel.OptionTradeViewModel4;
import com.brilaria.fastxtrend.module.optiontrade.viewmodel.TradeAccountViewModel;
import com.brilaria.fastxtrend.module.push.AppFirebaseMessagingService;
import com.brilaria.fastxtrend.module.usermobclick.BuriedPointReporter;
import com.brilaria.fastxtrend.module.vipcard.utils.CalendarUtil;
import com.brilaria.fastxtrend.tools.DialogHelper;
import com.brilaria.fastxtrend.tools.DownJsonFileUtil;
import com.brilaria.fastxtrend.tools.EventTracker;
import com.brilaria.fastxtrend.tools.FileUtils;
import com.brilaria.fastxtrend.tools.ListUtils;
import com.brilaria.fastxtrend.tools.StringUtils;
import com.brilaria.fastxtrend.tools.TimeUtils;
import com.brilaria.fastxtrend.tools.glideutil.WeakHandler;
import com.brilaria.trade211.R;

import de.greenrobot.event.EventBus;
import app.state.ValueListener;

import java.io.File;
import java.util.Date;
import prefs.SpUtils;
import logging.Logger;

/**
 * Main option-trading screen. Sets up A/B flags, the novice guide, account state and launch-time
 * flows in onCreate.
 */
@SuppressLint("StringFormatInvalid")
public class OptionTradeMainAct extends OptionTradeMainEChatAct implements ValueListener {
    String logTag4 = OptionTradeMainAct.class.getSimpleName();

    public static WeakHandler mainHandler = new WeakHandler(Looper.getMainLooper());
    public OptionTradeViewModel4 tradeViewModel ;
    public TradeAccountViewModel optionTradeViewModel2;
    public OptionTradeManager optionTradeManager;
    public AnalysisSwitcher analysisSwitcher;
    public GuideController guideController;
    public CalendarUtil vipCardHelper;
    private int registerGuideType;
    public String creditDisclaimer = "";
    public AppConfigInfo leadConfig;
    private boolean dailyCheckEnabled = true;
    public boolean dailyCheckPending = false;
    private String currentTradeDate;
    Context context4 = this;
    boolean guideDismissed = false;
    public boolean showQuickFingerGuide = false;
    public boolean showLeverageFingerGuide = false;


    /**
     * Order matters: flags and the guide handler are set first, then helpers, then views. View
     * visibility depends on the flags, and the launch flows run last.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayoutRes(R.layout.act_option_trademain, false);
        // Guarded so this instance is not handed to EventBus a second time.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().s(this);
        }
        // May be null; both login branches check it before use.
        final StartupConfigObj optionConfig = ConfigManager.getInstance().getStartupConfig();
        registerGuideType = getIntent().getIntExtra("registerGuideType", 0);

        final UserInfo userInfo = UserDao.getInstance().getCurrentUser();
        // The logged-in branch dereferences userInfo, so isLoggedIn() must imply a non-null
        // current user.
        if (UserDao.isLoggedIn()) {
            if (registerGuideType == 2) {
                // guideEnabled is static, so this turns the guide off for every GuideController,
                // not just this screen.
                GuideController.guideEnabled = false;
            }
            if (!StringUtils.isEmpty(userInfo.getAllTestType())) {
                try {
                    AbTestConfig optionABTest = new Gson().fromJson(userInfo.getAllTestType(), AbTestConfig.class);
                    creditTabEnabled = "1".equals(optionABTest.getCreditTab());
                    groupTestEnabled = "1".equals(optionABTest.getGroupTest());
                    planTestEnabled = "1".equals(optionABTest.getPlanTest());
                    styleTestEnabled = "1".equals(optionABTest.getStyleTest());
                    // optionSort is enabled by "2", unlike the other flags, which use "1".
                    optionSortEnabled = "2".equals(optionABTest.getOptionSort());
                    depositTabEnabled = "1".equals(optionABTest.getDepositTab());
                    guideTestEnabled = "1".equals(optionABTest.getGuideTest());
                    // The deposit tab's final state comes from LoginActivity.depositTabSwitch ("1"
                    // shows it), so this assignment replaces the A/B value read just above.
                    depositTabEnabled = "1".equals(LoginActivity.depositTabSwitch);
                    if (creditTabEnabled) {
                        EventTracker.track(context4, "qk_real_tab_credit_show");
                        EventTracker.track(context4, "qk_real_tab_credit_off");
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            } else {
                creditTabEnabled = false;
            }
            // A stored -1 leaves the inherited default selectedAccountType unchanged.
            int type = SpUtils.getInt(MyApplication.context, "key_home_select_account_type_" + userInfo.getUserId());
            if (type != -1) {
                selectedAccountType = type;
            }
            loginInitialized = true;
            loginAccountMode = 1;
            loginRefreshNeeded = true;
            if (optionConfig != null) {
                String jsonUrl = optionConfig.getCreditDisclaimerUrl();
                long time = optionConfig.getCreditDisclaimerTime();
                // 那么就请求config去更新本地信用交易声明
                AppExecutors.getInstance().execute(new Runnable() {
                    @Override
                    public void run() {
                        // 我的信用交易下载操作
                       File parent =  MyApplication.getInstance().getFilesDir();

                       // The leading slash in the child path still resolves under the app files
                       // directory.
                       File file =  new File(parent.getAbsolutePath(),"/credit_disclaimer");

                       long lastModify = AppConfigStore.INSTANCE.getLong("key_credit_disclaimer_last_modify_time", -1L);
                       // The default of -1 makes any non-negative server time newer, for example 0
                       // > -1, so the first run always downloads.
                       if(time>lastModify){
                           try {
                               if(file.exists()){
                                   // The old download is removed first, so the cached file read in
                                   // the else branch never outlives a newer server version.
                                   FileUtils.deleteFile(file);
                               }
                               downloadCreditDisclaimer(jsonUrl,time);

                           } catch (Exception ignored){

                           }
                       }else {
                           File creditDisclaimerJsonFile = new File(parent.getAbsolutePath(),"/credit_disclaimer/credit_disclaimer.json");
                           String creditDisclaimerJsonStr = DownJsonFileUtil.readFileToString(creditDisclaimerJsonFile);
                           // Assigned on the IO executor, so creditDisclaimer can still be ""
                           // while onCreate and the first frames run on the main thread.
                           creditDisclaimer = parseDisclaimer(creditDisclaimerJsonStr);
                       }
                    }
                });

            }
           String dayTime = TimeUtils.formatDate(new Date());
            // The key is "key_one_money_dialog" + userId + today's formatted date. An empty stored
            // value means the dialog has not been recorded today, which enables the daily check.
            String isShow = SpUtils.getString(MyApplication.context, new StringBuilder("key_one_money_dialog").append(userInfo.getUserId()).append(dayTime).toString());
            dailyCheckEnabled = StringUtils.isEmpty(isShow);

        } else {
            dailyCheckEnabled = false;
            this.depositTabEnabled = false;
            if (optionConfig != null) {
                // Logged-out users take the sort flag from the startup config instead of the A/B
                // test.
                optionSortEnabled = "2".equals(optionConfig.getOptionSort());
            }
        }
        // Drives the novice guide's "next" button: guide type 1 is quick trading, type 2 is leverage trading
        mainHandler = new WeakHandler(new Handler.Callback() {
            @Override
            public boolean handleMessage(@NonNull Message msg) {
                // Both branches attach a new click listener to tvGuideNext, replacing any earlier
                // one. This branch sends the "quick_*" events for guide type 1. The
                // guideMessageWhat branch sends "market_*" events for type 2.
                if (msg.what == OptionTradeGuideUtil.MSG_GUIDE_TIMEOUT) {
                    GuideProgress data = null;
                    // instanceof is already false for null, so data stays null unless obj is a
                    // GuideProgress.
                    if (msg.obj != null && msg.obj instanceof GuideProgress) {
                        data = (GuideProgress)msg.obj;
                    }
                    Logger.d(logTag4, "新手引导展示="+new Gson().toJson(data) );
                    if (tvGuideNext != null) {
                        tvGuideNext.setText( getResources().getString(R.string.s7_29));
                        tvGuideNext.setVisibility(View.VISIBLE);
                        final GuideProgress finalData = data;
                        tvGuideNext.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v)
                            {
                                ClickTracker.trackViewClick(v);
                                // Step numbers select the action: 11, 12 and 16 (plus 110 for
                                // tracking) for the quick guide, and 11 to 14 and 18 for the
                                // leverage guide. Any other step does nothing.
                                if (finalData != null && 1 == finalData.getGuideType() ) {
                                    if (finalData.getStep() == 11 ) {
                                        Logger.d(logTag4, "选择一个品种的下一步 ===");
                                        EventTracker.track(v.getContext(), "quick_1_next");
                                        if (productNextView != null) {
                                            productNextView.performClick();
                                        }

                                    } else if (finalData.getStep() == 12) {
                                        Logger.d(logTag4, "点击选择品种的下一步 ===");
                                        EventTracker.track(v.getContext(), "quick_2_next");
                                        // Each step acts only if the expected fragment is
                                        // currently in that container. Otherwise the tap does
                                        // nothing.
                                        Fragment curFragment = getSupportFragmentManager().findFragmentById(R.id.line_child_content);
                                        if (curFragment instanceof ProductListFragment) {
                                            ProductListFragment productListFragment = (ProductListFragment) curFragment;
                                            productListFragment.onGuideNext();
                                        }

                                    } else if (finalData.getStep() == 16) {
                                        Logger.d(logTag4, "确认投资金额的下一步 ===");
                                        EventTracker.track(v.getContext(), "quick_3_next");
                                        OptionTradeGuideUtil.showNextGuide(OptionTradeMainAct.this, (ViewGroup) findViewById(R.id.rel_optiontrade_guide), false, leverageGuideShown, quickGuideShown, guideState.getState());
                                    } else if (finalData.getStep() == 110) {
                                        EventTracker.track(v.getContext(), "quick_4_ok");
                                    }


                                } else if (finalData != null && 2 == finalData.getGuideType()) {
                                    if (finalData.getStep() == 11) {
                                        Logger.d(logTag4, "选择一个品种的下一步 ===");

                                        Fragment curFragment = getSupportFragmentManager().findFragmentById(R.id.line_child_content);
                                        if (curFragment instanceof LeverageTradeFragment) {
                                            LeverageTradeFragment optionTradeFragment = (LeverageTradeFragment) curFragment;
                                            if (optionTradeFragment.ivGuideProduct != null) {
                                                optionTradeFragment.ivGuideProduct.performClick();
                                            }

                                        }

                                    } else if (finalData.getStep() == 12) {
                                        Logger.d(logTag4, "点击选择品种的下一步 ===");

                                        Fragment curFragment = getSupportFragmentManager().findFragmentById(R.id.fi_product);
                                        if (curFragment instanceof LeverageProductFragment) {
                                            LeverageProductFragment productFragment = (LeverageProductFragment) curFragment;
                                            productFragment.selectGuideProduct();
                                        }


                                    } else if (finalData.getStep() == 13) {
                                        Logger.d(logTag4, "点击大盘交易按钮 ===");

                                        Fragment curFragment = getSupportFragmentManager().findFragmentById(R.id.line_child_content);
                                        if (curFragment instanceof LeverageTradeFragment) {
                                            LeverageTradeFragment optionTradeFragment = (LeverageTradeFragment) curFragment;
                                            optionTradeFragment.createOrderFrame.performClick();
                                        }

                                    } else if (finalData.getStep() == 14) {
                                        Logger.d(logTag4, "确认订单信息接口，买入&卖出按钮高亮 ===");

                                        Fragment curFragment = getSupportFragmentManager().findFragmentById(R.id.fl_leverage_right_content);
                                        if (curFragment instanceof LeverageAmountChooseFragment) {
                                            LeverageAmountChooseFragment chooseFragment = (LeverageAmountChooseFragment) curFragment;
                                            chooseFragment.confirmButton.performClick();
                                        }


                                    } else if (finalData.getStep() == 18) {
                                        Logger.d(logTag4, "建仓成功!!!! ===");
                                    }
                                }

                            }
                        });

                    }
                }
                else if (msg.what == OptionTradeGuide.guideMessageWhat) {
                    GuideProgress data = null;
                    if (msg.obj != null && msg.obj instanceof GuideProgress) {
                        data = (GuideProgress)msg.obj;
                    }
                    Logger.d(logTag4, "新手引导展示="+new Gson().toJson(data) );
                    if (tvGuideNext != null) {
                        tvGuideNext.setText(getResources().getString(R.string.s7_29));
                        tvGuideNext.setVisibility(View.VISIBLE);
                        // Step 18 is the last leverage step, so the button gets the s7_32 label
                        // instead of s7_29.
                        if (data.getStep() == 18) {
                            tvGuideNext.setText(getResources().getString(R.string.s7_32));
                        }
                        final  GuideProgress guideProgress = data;
                        tvGuideNext.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ClickTracker.trackViewClick(v);
                                if (guideProgress != null && 1 == guideProgress.getGuideType() ) {
                                    if (guideProgress.getStep() == 11 ) {
                                        Logger.d(logTag4, "选择一个品种的下一步 ===");
                                        if (productNextView != null) {
                                            productNextView.performClick();
                                        }

                                    } else if (guideProgress.getStep() == 12) {
                                        Logger.d(logTag4, "点击选择品种的下一步 ===");
                                        Fragment curFragment = getSupportFragmentManager().findFragmentById(R.id.line_child_content);
                                        if (curFragment instanceof ProductListFragment) {
                                            ProductListFragment productListFragment = (ProductListFragment) curFragment;
                                            productListFragment.onGuideNext();
                                        }

                                    } else if (guideProgress.getStep() == 16) {
                                        Logger.d(logTag4, "确认投资金额的下一步 ===");
                                        OptionTradeGuideUtil.showNextGuide(OptionTradeMainAct.this, (ViewGroup) findViewById(R.id.rel_optiontrade_guide), false, leverageGuideShown, quickGuideShown, guideState.getState());
                                    }
                                }  else if (guideProgress != null && 2== guideProgress.getGuideType() ) {
                                    if (guideProgress.getStep() == 11) {
                                        Logger.d(logTag4, "选择一个品种的下一步 ===");
                                        EventTracker.track(v.getContext(), "market_1_next");
                                        Fragment curFragment = getSupportFragmentManager().findFragmentById(R.id.line_child_content);
                                        if (curFragment instanceof LeverageTradeFragment) {
                                            LeverageTradeFragment optionTradeFragment = (LeverageTradeFragment) curFragment;
                                            if (optionTradeFragment.ivGuideProduct != null) {
                                                optionTradeFragment.ivGuideProduct.performClick();

                                            }
                                        }

                                    } else if (guideProgress.getStep() == 12) {
                                        Logger.d(logTag4, "点击选择品种的下一步 ===");
                                        EventTracker.track(v.getContext(), "market_2_next");
                                        Fragment curFragment = getSupportFragmentManager().findFragmentById(R.id.fi_product);
                                        if (curFragment instanceof LeverageProductFragment) {
                                            LeverageProductFragment productFragment = (LeverageProductFragment) curFragment;
                                            LeverageProductAdapter productAdapter = productFragment.productAdapter;
                                            if (productAdapter != null && ListUtils.isNotEmpty(productAdapter.getData())) {
                                                LeverageTradeProduct product = (LeverageTradeProduct) productFragment.productAdapter.getData()
                                                        .get(0);
                                                // The first product in the list counts as closed
                                                // when isClosed is "2" or tradeStatus is 2.
                                                if ("2".equals(product.getIsClosed())
                                                        || 2 == product.getTradeStatus()) {
                                                    int guideType = OptionTradeGuide.currentGuideType;
                                                    // For guide types 2 and 12, a closed first product
                                                    // shows the closed prompt instead of selecting it.
                                                    // Confirming the prompt hides both guides and sets
                                                    // currentGuideType to -1.
                                                    if (guideType == 2 || guideType == 12) {
                                                        EventTracker.track(context4, "gd_leveage_closed_popups_show");
                                                        DialogHelper.showClosedPromptDialog((BaseActivity) context4, true,
                                                                product.getClosedPrompt(), new DialogHelper.DialogCallback() {
                                                            @Override
                                                            public void onConfirm(Object obj) {
                                                                OptionTradeMainAct act = OptionTradeMainAct.this;
                                                                if (act.context4 != null) {
                                                                    View closeView = act.findViewById(R.id.iv_optiontrade_guide_globalclose);
                                                                    if (closeView != null) {
                                                                        closeView.setVisibility(View.GONE);
                                                                    }
                                                                }
                                                                OptionTradeGuide.hideQuickGuide((BaseActivity) act.context4,
                                                                        (ViewGroup) act.findViewById(R.id.rel_optiontrade_guide),
                                                                        false);
                                                                OptionTradeGuide.hideLeverageGuide((BaseActivity) act.context4,
                                                                        (ViewGroup) act.findViewById(R.id.rel_optiontrade_guide),
                                                                        false);
                                                                // -1 marks that no guide is active.
                                                                OptionTradeGuide.currentGuideType = -1;
                                                                EventTracker.track(act.context4, "gd_leveage_closed_popups_ok");
                                                            }

                                                            @Override
                                                            public void onCancel() {}
                                                        }).show();
                                                        // Returns from onClick so selectGuideProduct() below
                                                        // is not reached for a closed product. For any other
                                                        // guide type the closed product is still selected.
                                                        return;
                                                    }
                                                }
                                            }
                                            productFragment.selectGuideProduct();
                                        }


                                    } else if (guideProgress.getStep() == 13) {
                                        Logger.d(logTag4, "点击大盘交易按钮 ===");
                                        EventTracker.track(v.getContext(), "market_3_next");
                                        Fragment curFragment = getSupportFragmentManager().findFragmentById(R.id.line_child_content);
                                        if (curFragment instanceof LeverageTradeFragment) {
                                            LeverageTradeFragment optionTradeFragment = (LeverageTradeFragment) curFragment;
                                            // With registerLeadType 3 this always goes through
                                            // createOrderFrame. Otherwise buyLayout is tapped when
                                            // it is visible.
                                            if (LoginActivity.registerLeadType == 3) {
                                                optionTradeFragment.createOrderFrame.performClick();
                                            } else {
                                                if (optionTradeFragment.buyLayout.getVisibility() == View.VISIBLE) {
                                                    optionTradeFragment.buyLayout.performClick();
                                                } else {
                                                    optionTradeFragment.createOrderFrame.performClick();
                                                }
                                            }

                                        }

                                    } else if (guideProgress.getStep() == 14) {
                                        Logger.d(logTag4, "确认订单信息接口，买入&卖出按钮高亮 ===");
                                        EventTracker.track(v.getContext(), "market_4_next");
                                        Fragment curFragment = getSupportFragmentManager().findFragmentById(R.id.fl_leverage_right_content);
                                        if (curFragment instanceof LeverageAmountChooseFragment) {
                                            LeverageAmountChooseFragment chooseFragment = (LeverageAmountChooseFragment) curFragment;
                                            chooseFragment.confirmButton.performClick();
                                        } else if (curFragment instanceof LeverageOrderFragment) {
                                            LeverageOrderFragment orderFragment = (LeverageOrderFragment) curFragment;
                                            orderFragment.orderButton.performClick();
                                        }

                                    } else if (guideProgress.getStep() == 18) {
                                        Logger.d(logTag4, "建仓成功!!!! ===");
                                        EventTracker.track(v.getContext(), "market_5_ok");
                                        // Leverage completion is stored before the check, so the
                                        // completion mark only depends on the deposit guide also
                                        // being done.
                                        NoviceProcessUtils.setLeverageGuideDone(true);
                                        if (NoviceProcessUtils.isLeverageGuideDone() && NoviceProcessUtils.isDepositGuideDone()) {
                                            Fragment curFragment = getSupportFragmentManager().findFragmentById(R.id.line_child_content);
                                            if (curFragment instanceof LeverageTradeFragment) {
                                                LeverageTradeFragment optionTradeFragment = (LeverageTradeFragment) curFragment;
                                                if (optionTradeFragment.ivGuideComplete != null) {
                                                    optionTradeFragment.ivGuideComplete.setVisibility(View.VISIBLE);
                                                }
                                            }
                                        }
                                        if (lineLeverageHold != null) {
                                            // Hides the button and resets its label to s7_29
                                            // before switching to the hold tab, because step 18
                                            // changed it to s7_32.
                                            tvGuideNext.setVisibility(View.GONE);
                                            tvGuideNext.setText(getResources().getString(R.string.s7_29));
                                            lineLeverageHold.performClick();
                                        }
                                        if (llSkipGuide != null) {
                                            llSkipGuide.setVisibility(View.GONE);
                                        }

                                    }
                                }
                            }
                        });


                    }
                }


                // Returning false tells the Handler the message was not consumed, so its own
                // handleMessage still runs after this callback.
                return false;
            }
        });
        // The helpers get this activity before initDefaults() and initViews(), which may rely on
        // them.
        analysisSwitcher = new AnalysisSwitcher(this);
        optionTradeEventBus = new TradeEventHelper(this);
        guideController = new GuideController(this);
        optionTradeTracker = new TradeTracker(this);
        optionTradeConfig = new TradeConfigHelper(this);
        vipCardHelper = new CalendarUtil(this);
        optionTradeManager = OptionTradeManager.getInstance();
        // Clears any leverage product left from a previous screen before polling starts.
        optionTradeManager.setSelectedLeverageProduct(null);
        startPolling();

        AppInitializer.init(this);
        // Display-cutout and status-bar settings need API 28 or higher, so older devices keep the
        // default window.
        if (Build.VERSION.SDK_INT >= 28) {
            WindowManager.LayoutParams params = getWindow().getAttributes();
            params.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            getWindow().setAttributes(params);
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            );
            getWindow().setStatusBarColor(ContextCompat.getColor(this,R.color.color_12192E));
        }
        
        initDefaults();
        initViews();
        try {
            // setupViews() declares a checked exception. Wrapping it means any failure aborts
            // activity creation.
            setupViews();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        // Uses the user fetched at the top of onCreate, not a fresh lookup, so both checks see the
        // same object.
        if (userInfo == null) {
            lineAccountInfo.setVisibility(View.GONE);
            lineAccountBalance.setVisibility(View.GONE);
            lineNoLogin.setVisibility(View.VISIBLE);
            creditTabEnabled = false;

        } else if (userInfo != null) {
            lineAccountInfo.setVisibility(View.VISIBLE);
            lineAccountBalance.setVisibility(View.VISIBLE);
            lineNoLogin.setVisibility(View.GONE);
            updateAccountLevel(userInfo.getVipLevel());


            AppFirebaseMessagingService.getToken2();
            AppConfigHelper.load(this);

            // The key includes a trailing space. Readers and writers must use the identical
            // string.
            currentTradeDate = SpUtils.getString(context4, "current_trade_date ");


            optionTradeEventBus.updateTabRedDots();
        }

        if (userInfo != null) {
            guideDismissed =  true;
            tradeViewModel.loadSimulationState();
            optionTradeViewModel2.requestSwitchConfirm();

            // Per-user counter of screen creations, for example a stored 4 becomes 5.
            long times = SpUtils.getLong(context4,"user_login_times" + userInfo.getUserId());
            times = times + 1;
            SpUtils.putLong(context4,"user_login_times" + userInfo.getUserId(),times);


            NettyManager.getInstance(context4).connect();

            String times2 = SpUtils.getString(context4,"KEY_EVERYDAY_FRIST_OPEN_APP" + userInfo.getUserId());
            // The date stored below makes later creations on the same day skip the first-open
            // report.
            if(!TimeUtils.isToday(times2)){
                //请求第一次app请求
                tradeViewModel.reportFirstOpenToday(1);
                SpUtils.putString(context4,"KEY_EVERYDAY_FRIST_OPEN_APP" + userInfo.getUserId(), TimeUtils.formatDate(new Date()));
            }

            showQuickFingerGuide = SpUtils.getBoolean(this, "KEY_SHOW_QUICK_FINGER_GUIDE" + UserDao.getCurrentUserId());
            showLeverageFingerGuide = SpUtils.getBoolean(this, "KEY_SHOW_LEVERAGE_FINGER_GUIDE" + UserDao.getCurrentUserId());

            // The second argument is 2 when the credit tab is on and 0 otherwise.
            optionTradeViewModel2.startPolling(selectedAccountType, creditTabEnabled ? 2 : 0);
            AppConfigInfo appConfigInfo = ConfigManager.getInstance().getAppConfigInfo();
            leadConfig = appConfigInfo;
            if (appConfigInfo != null) {
                appConfigInfo.setRegisterAfterLead(userInfo.getRegisterAfterLead());
                lossBackFlowObj = leadConfig.getLossBackFlow();
            }
        }else{
            tradeViewModel.loadSimulationState();
        }

        if (creditTabEnabled) {
            lineOptionCoupon.setVisibility(View.VISIBLE);
            lineRealAccount.setVisibility(View.VISIBLE);
            lineDemoAccountA.setVisibility(View.GONE);
            lineDemoAccountB.setVisibility(View.GONE);
        } else {
            lineOptionCoupon.setVisibility(View.GONE);
            lineRealAccount.setVisibility(View.GONE);
            lineDemoAccountB.setVisibility(View.VISIBLE);
        }

        // isNotRegisterA is only ever set to true here, never reset.
        if(userInfo != null && !userInfo.getRegisterAfterType().startsWith("A")){
            isNotRegisterA =  true;
        }


        if (optionSortEnabled) {
            defaultSortTab.setVisibility(View.GONE);
            sortedTab.setVisibility(View.VISIBLE);

        } else {
            defaultSortTab.setVisibility(View.VISIBLE);
            sortedTab.setVisibility(View.GONE);
        }

        if (depositTabEnabled) {
            depositTab.setVisibility(View.VISIBLE);
            EventTracker.track(context4, "tab_deposit_show");
        } else {
            depositTab.setVisibility(View.GONE);
            // Re-measures the left menu after the deposit tab is removed.
            scrollLeftMenu.requestLayout();
        }

        EventTracker.track(context4, "tab_analysis_show");
        layoutChart.setVisibility(View.VISIBLE);

        // The first matching flow wins, so this order decides the argument. Deposit, real and
        // real-account novice flows pass false; demo, quick and other novice flows pass true. If
        // nothing matches and registerGuideType is not 0, checkHomeAccount is not called.
        if(NoviceProcessUtils.isDepositGuideFlow()){
            Logger.d(logTag4,"到哪里去了 55555555555");
            checkHomeAccount(false);
        }else if(NoviceProcessUtils.isDemoGuideFlow()){
            Logger.d(logTag4, " 到哪里去了 4444444");
            checkHomeAccount(true);
        }else if(NoviceProcessUtils.isQuickGuideFlow()){
            Logger.d(logTag4, " 到哪里去了 3333333333");
            checkHomeAccount(true);
        }else if(NoviceProcessUtils.isRealGuideFlow()){
            Logger.d(logTag4, " 到哪里去了 1111111111");
            checkHomeAccount(false);
        }else if(NoviceProcessUtils.isNoviceFlow() && NoviceProcessUtils.getNoviceConfig().isRealAccount()){
            Logger.d(logTag4, " 到哪里去了 666666666");
            checkHomeAccount(false);
        }else if(NoviceProcessUtils.isNoviceFlow() && !NoviceProcessUtils.getNoviceConfig().isRealAccount()){
            Logger.d(logTag4, " 到哪里去了 7777777777777");
            checkHomeAccount(true);
        }else if (registerGuideType == 0) {
            Logger.d(logTag4, " 到哪里去了 2222222222");
            // With no guide flow, the sort flag decides: enabled passes false, disabled passes
            // true.
            checkHomeAccount(optionSortEnabled ? false : true);
        }
        String data = getIntent().getStringExtra("appPushData");
        String linkUrl = getIntent().getStringExtra("linkUrl");
        handleNotificationIntent(getIntent());
        //上报注册领彩金
        String highReward  = SpUtils.getString(this, "KEY_KILL_PROCESS_HIGH_REWARD" + UserDao.getCurrentUserId());
        // A non-empty stored high-reward value for this user triggers report type 6 while logged
        // in.
        if(UserDao.isLoggedIn() && !StringUtils.isEmpty(highReward)){
            BuriedPointReporter.reportFirstEnterGift(6);
        }
        String registrationProcessIsIncomplete = SpUtils.getString(this, "KEY_THE_REGISTRATION_PROCESS_IS_INCOMPLETE" + UserDao.getCurrentUserId());
        // Loss-back only runs on a plain launch: a logged-in user, no "appPushData", no "linkUrl",
        // getRegisterAfterLead() equal to -1, and no stored incomplete-registration flag. In every
        // other case dailyCheckPending is set to true.
        if(userInfo != null && StringUtils.isEmpty(data) &&StringUtils.isEmpty(linkUrl)&&userInfo.getRegisterAfterLead()==-1&&StringUtils.isEmpty(registrationProcessIsIncomplete)){
            //打开app回捞
            RechargeEntryProtocols lossBackFlow = lossBackFlowObj;
            if(lossBackFlow!=null && !StringUtils.isEmpty(lossBackFlow.getJumpUrl())){
                if(depositTabEnabled){
                    depositSource = "open_app_deposit";
                    EventBus.getDefault().n(new OptionTradeEvent2(21));
                    dailyCheckPending = true;
                }else{
                    CashInNewAct.start(this, "open_app_deposit");
                    // Only this path leaves dailyCheckPending false, because the deposit screen
                    // opens on top of this activity.
                    dailyCheckPending = false;
                }
            }else{
                dailyCheckPending = true;
            }

        }else{
            dailyCheckPending = true;
        }
        //重置一直注册异常逻辑
        SpUtils.putString(this,"KEY_THE_REGISTRATION_PROCESS_IS_INCOMPLETE" + UserDao.getCurrentUserId(),"");

    }

}
