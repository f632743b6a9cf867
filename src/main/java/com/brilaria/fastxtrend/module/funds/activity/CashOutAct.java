/*
 * Runs the withdrawal screen. After confirming that a user is logged in, it asks CashOutViewModel2
 * for the available withdrawal methods and builds a ViewPager of method-specific fragments from
 * the answer, or a single CashOutFragment3 page when the list is empty. LiveData observers handle
 * three answers: the method list, a profile popup that can send the user elsewhere and close the
 * page, and limit data that fills a guide banner and a level line inside visible fragments.
 * Fragments report back through the CashOutListener callbacks, which store bank totals and the
 * minimum and balance strings that showBalanceDialog compares.
 */
package com.brilaria.fastxtrend.module.funds.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager.widget.ViewPager;

import com.common.lib.tint.TintRelativeLayout;
import com.brilaria.fastxtrend.app.MyApplication;
import com.brilaria.fastxtrend.base.BaseActivity;
import com.brilaria.fastxtrend.base.BaseFragment;
import com.brilaria.fastxtrend.entity.startup.StartupConfigObj;
import com.brilaria.fastxtrend.module.accountlevel.activity.AccountLevelAct;
import com.brilaria.fastxtrend.module.funds.entity.WithdrawMethod.CardInfo;
import com.brilaria.fastxtrend.module.funds.entity.RechargeRecord;
import com.brilaria.fastxtrend.module.funds.entity.WithdrawLimits;
import com.brilaria.fastxtrend.module.funds.entity.CashOutTab;
import com.brilaria.fastxtrend.module.funds.event.CashOutSuccessEvent;
import com.brilaria.fastxtrend.module.funds.fragment.CashOutBankCardFragment;
import com.brilaria.fastxtrend.module.funds.fragment.CashOutIndiaFragment;
import com.brilaria.fastxtrend.module.funds.fragment.CashOutWireTransferFragment;
import com.brilaria.fastxtrend.module.funds.fragment.CashOutFragment;
import com.brilaria.fastxtrend.module.funds.fragment.CashOutFragment2;
import com.brilaria.fastxtrend.module.funds.fragment.CashOutAutoFragment;
import com.brilaria.fastxtrend.module.funds.fragment.CashOutFragment3;
import com.brilaria.fastxtrend.module.funds.fragment.WithdrawVietnamFragment;
import com.brilaria.fastxtrend.module.funds.view.InterceptTouchTabLayout;
import com.brilaria.fastxtrend.module.funds.vm.CashOutViewModel2;
import com.brilaria.fastxtrend.module.me.activity.LoginActivity;
import com.brilaria.fastxtrend.module.me.entity.UserInfo;
import com.brilaria.fastxtrend.module.me.entity.PopupInfo;
import com.brilaria.fastxtrend.module.me.utils.KeyboardUtils2;
import com.brilaria.fastxtrend.module.optiontrade.activity.OptionTradeMainAct;
import com.brilaria.fastxtrend.module.optiontrade.activity.OptionTradeMainEChatAct;
import com.brilaria.fastxtrend.module.optiontrade.event.OptionTradeEvent2;
import com.brilaria.fastxtrend.module.web.WebActivity;
import com.brilaria.fastxtrend.net.http.HttpResponse;
import com.brilaria.fastxtrend.tools.ActivityUtils;
import com.brilaria.fastxtrend.tools.DialogToastUtils;
import com.brilaria.fastxtrend.tools.EventTracker;
import com.brilaria.fastxtrend.tools.ListUtils;
import com.brilaria.fastxtrend.tools.NumberUtils;
import com.brilaria.fastxtrend.tools.NumberUtils2;
import com.brilaria.fastxtrend.tools.OpenActivityUtil;
import com.brilaria.fastxtrend.tools.StringUtils;
import com.brilaria.fastxtrend.module.im.EChatOnlineHelper;
import com.brilaria.fastxtrend.config.ApiRequestHelper;
import com.brilaria.fastxtrend.config.ConfigManager;
import com.brilaria.fastxtrend.dao.UserDao;
import com.brilaria.fastxtrend.view.CustomViewPager;
import com.brilaria.fastxtrend.view.MarqueeForeverTextView;
import com.brilaria.trade211.R;

import de.greenrobot.event.EventBus;
import callback.CashOutListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import logging.Logger;
import tracking.DepositEmailSource;

/**
 * 提现主页面
 */
public class CashOutAct extends BaseActivity implements View.OnClickListener, CashOutListener {

    public static final String TAG = "CashOutAct";

    /**
     * Each field holds the most recent fragment of its kind built by setupTabs or setupPages. If
     * two tabs map to the same kind, only the last one is kept. onClick reads these fields in a
     * fixed order to pick the rules page URL.
     */
    private CashOutAutoFragment defaultFragment;
    private CashOutWireTransferFragment bankFragment;
    private CashOutFragment rechargeFragment;
    private CashOutBankCardFragment cardFragment;
    private CashOutIndiaFragment rulesFragment;
    private WithdrawVietnamFragment limitFragment;
    private CashOutFragment2 securityFragment;
    private CashOutFragment3 helpFragment;

    public final static int CASHOUT_CODE_6 = 6;
    public final static int CASHOUT_CODE_10 = 10;
    public final static int CASHOUT_CODE_11 = 11;
    public final static int CASHOUT_CODE_12 = 12;
    public final static int CASHOUT_CODE_13 = 13;
    public final static int CASHOUT_CODE_14 = 14;
    public final static int CASHOUT_CODE_15 = 15;
    public final static int CASHOUT_CODE_16 = 16;


    private int smsWaitSeconds = 60;
    private int smsCountdownSeconds = 60;

    /**
     * Read from the "blance" intent extra in onCreate and passed to the per-region fragments'
     * newInstance calls. It is null when the extra was not supplied.
     */
    public String balance;
    /**
     * Recomputed from zero by onBankListLoaded or onBankCardsLoaded, whichever ran last, so the
     * two lists are never summed together.
     */
    public double totalBankAmount;

    public List<RechargeRecord> bankList;
    public List<CardInfo> bankCards;
    CashOutAct activity = this;

    /**
     * These four strings start empty and are replaced only by non-empty values from
     * onMinAmountUpdated. showBalanceDialog parses them with 0 as the fallback.
     */
    private String cashMinAmountBc = "";
    private String balanceBc = "";
    private String cashMinAmountW = "";
    private String balanceW = "";
    /**
     * Backing list for both the pager adapter and the page-change listener. Its positions must
     * match the tab positions used for page titles.
     */
    public List<BaseFragment> pageFragments = new ArrayList<>();
    private String note = "";

    /**
     * While false, showBalanceDialog returns before it builds the dialog.
     */
    private boolean balanceDialogEnabled = true;
    /**
     * onCreate overwrites this from the startup config, which sets it true only when the switch
     * equals 1. observeViewModel requests the profile popup only when it is false.
     */
    public boolean errorLogEnabled = true;//错误日志记录
    String hint = "";
    /**
     * Amount text written into the amount field of each newly selected page. A null value is
     * replaced with "" before use.
     */
    public String inputText = "";
    View titleLine;
    TextView titleText;
    ImageView withdrawIcon;
    CustomViewPager viewPager;
    InterceptTouchTabLayout tabLayout;
    TintRelativeLayout guideLayout;//升级vip区域
    MarqueeForeverTextView guideText;//提现文案
    View marginLine;
    CashOutViewModel2 viewModel;
    // region 初始化提现相关数据
    void setupTabs(List<CashOutTab> tabs) {
        // Returns without touching the pager when the list is null or empty. handleBankTabs sends
        // an empty list to setupPages instead.
        if (tabs == null || tabs.isEmpty())
            return;
        // A single method leaves nothing to switch between, so the tab strip is hidden.
        if (tabs.size() == 1) {
            tabLayout.setVisibility(View.GONE);
        } else {
            tabLayout.setVisibility(View.VISIBLE);
        }
        // Clearing first keeps each fragment's index equal to its tab's index, which getPageTitle
        // relies on.
        pageFragments.clear();
        for (CashOutTab tab : tabs) {
            // A non-zero countryId takes priority over type. Such a tab always gets a
            // CashOutAutoFragment carrying both values. For example, type 1 with countryId 5
            // yields an auto fragment, not a CashOutIndiaFragment.
            if (tab.getCountryId() != 0) {
                defaultFragment = new CashOutAutoFragment();
                Bundle bundle = new Bundle();
                bundle.putInt("type", tab.getType());
                bundle.putInt("countryId", tab.getCountryId());
                defaultFragment.setArguments(bundle);
                pageFragments.add(defaultFragment);
                continue;
            }
            // Types 3, 4 and 5 share CashOutFragment with a different region constant, each
            // overwriting rechargeFragment. Any type not listed falls to the default branch, where
            // only "type" is put in the arguments.
            int cashType = tab.getType();
            switch (cashType) {
                case 1:
                    rulesFragment = CashOutIndiaFragment.newInstance(balance);
                    pageFragments.add(rulesFragment);
                    break;
                case 2:
                    limitFragment = WithdrawVietnamFragment.newInstance(balance);
                    pageFragments.add(limitFragment);
                    break;
                case 3:
                    rechargeFragment = CashOutFragment.newInstance(balance, CashOutFragment.TYPE_THAILAND);
                    pageFragments.add(rechargeFragment);
                    break;
                case 4:
                    rechargeFragment = CashOutFragment.newInstance(balance, CashOutFragment.TYPE_PHILIPPINES);
                    pageFragments.add(rechargeFragment);
                    break;
                case 5:
                    rechargeFragment = CashOutFragment.newInstance(balance, CashOutFragment.TYPE_TAIWAN);
                    pageFragments.add(rechargeFragment);
                    break;
                // CASHOUT_CODE_12 is 12, so this branch is taken for type 12.
                case CASHOUT_CODE_12:
                    securityFragment = CashOutFragment2.newInstance(balance);
                    pageFragments.add(securityFragment);
                    break;
                case 6:
                    cardFragment = new CashOutBankCardFragment();
                    pageFragments.add(cardFragment);
                    break;
                case 7:
                    bankFragment = new CashOutWireTransferFragment();
                    pageFragments.add(bankFragment);
                    break;
                default:
                    defaultFragment = new CashOutAutoFragment();
                    Bundle bundle = new Bundle();
                    bundle.putInt("type", tab.getType());
                    defaultFragment.setArguments(bundle);
                    pageFragments.add(defaultFragment);
                    break;
            }
        }
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                // Caps the pager at two pages. With three tabs, for example, the third fragment is
                // built and stored in pageFragments, but only positions 0 and 1 can be reached.
                return pageFragments.size() > 2 ? 2 : pageFragments.size();
            }

            @Override
            public Fragment getItem(int position) {
                return pageFragments.get(position);
            }

            @Override
            public CharSequence getPageTitle(int position) {
                // Titles come from the tabs list captured by this method, indexed the same way as
                // pageFragments.
                return tabs.get(position).getName();
            }
        });
        // On each page change, the text in inputText is written into the selected page's amount
        // field and the cursor is moved to its end. Fragment kinds without a matching branch are
        // left unchanged.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                BaseFragment fragment = pageFragments.get(position);
                // Guards setText and length() below against a null inputText.
                if (inputText == null)
                    inputText = "";
                if (fragment instanceof CashOutAutoFragment) {
                    CashOutAutoFragment cashOutFragment = (CashOutAutoFragment) fragment;
                    cashOutFragment.moneyInput.setText(inputText);
                    cashOutFragment.moneyInput.setSelection(inputText.length());
                } else if (fragment instanceof CashOutWireTransferFragment) {
                    CashOutWireTransferFragment cashOutFragment = (CashOutWireTransferFragment) fragment;
                    cashOutFragment.moneyInput.setText(inputText);
                    cashOutFragment.moneyInput.setSelection(inputText.length());
                } else if (fragment instanceof CashOutBankCardFragment) {
                    CashOutBankCardFragment cashOutFragment = (CashOutBankCardFragment) fragment;
                    cashOutFragment.amountEdit.setText(inputText);
                    cashOutFragment.amountEdit.setSelection(inputText.length());
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // With exactly two tabs, turns off all-caps on both labels. getTabAt depends on the tab
        // layout, bound to the pager in onCreate, having created tabs for the adapter set just
        // above.
        if (tabs.size() == 2) {
            tabLayout.getTabAt(0).getTabView().textView.setAllCaps(false);
            tabLayout.getTabAt(1).getTabView().textView.setAllCaps(false);
        }
    }
    // endregion

    // region 设置提现流程的基础功能
    private void setupPages() {
        // setupPages is reached only from handleBankTabs while no adapter exists. At that point
        // pageFragments is still empty, so the single CashOutFragment3 becomes page 0.
        tabLayout.setVisibility(View.GONE);
        marginLine.setVisibility(View.GONE);
        helpFragment = new CashOutFragment3();
        pageFragments.add(helpFragment);
        // Uses the same capped adapter, with empty titles because the tab strip is hidden.
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return pageFragments.size() > 2 ? 2 : pageFragments.size();
            }

            @Override
            public Fragment getItem(int position) {
                return pageFragments.get(position);
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return "";
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            // With only the CashOutFragment3 page in the list, none of the branches below match
            // it.
            @Override
            public void onPageSelected(int position) {
                BaseFragment fragment = pageFragments.get(position);
                if (inputText == null)
                    inputText = "";
                if (fragment instanceof CashOutAutoFragment) {
                    CashOutAutoFragment cashOutFragment = (CashOutAutoFragment) fragment;
                    cashOutFragment.moneyInput.setText(inputText);
                    cashOutFragment.moneyInput.setSelection(inputText.length());
                } else if (fragment instanceof CashOutWireTransferFragment) {
                    CashOutWireTransferFragment cashOutFragment = (CashOutWireTransferFragment) fragment;
                    cashOutFragment.moneyInput.setText(inputText);
                    cashOutFragment.moneyInput.setSelection(inputText.length());
                } else if (fragment instanceof CashOutBankCardFragment) {
                    CashOutBankCardFragment cashOutFragment = (CashOutBankCardFragment) fragment;
                    cashOutFragment.amountEdit.setText(inputText);
                    cashOutFragment.amountEdit.setSelection(inputText.length());
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        //监听输入法的状态
        KeyboardUtils2.registerSoftInputChangedListener(getWindow(), new KeyboardUtils2.SoftInputListener() {
            @Override
            public void onSoftInputChanged(int height) {
                Logger.debug(TAG, "onSoftInputChanged");
                if (height > 0) {
                } else {
                    helpFragment.postBalanceCheck();
                }
            }
        });
        // Requests the limit data for the default page, matching the call handleBankTabs makes
        // after setupTabs, so the authority observer runs on both paths.
        viewModel.loadAuthority();
    }

    // endregion

    // region 页面功能
    public static void start(Context context, String balance) {
        // The extra key "blance" must match the key read in onCreate, or balance arrives as null.
        Intent intent = new Intent(context, CashOutAct.class);
        intent.putExtra("blance", balance);
        context.startActivity(intent);
    }

    @Override
    public void goBack() {
        super.goBack();
        // Tracked after super.goBack, so every close through goBack records this event, including
        // the popup buttons and CashOutSuccessEvent.
        EventTracker.track(this, "whdw_detail_back_click");
    }

    /**
     * Adds a systemLanguage parameter, joined with "&" when the URL already has a query and with
     * "?" otherwise. For example, "rules?id=3" becomes "rules?id=3&systemLanguage=" followed by
     * MyApplication.language. A null or empty URL is returned unchanged.
     */
    public String appendSystemLanguage(String url) {
        if (TextUtils.isEmpty(url)) {
            return url;
        }
        if (url.contains("?")) {
            return url + "&systemLanguage=" + MyApplication.language;
        } else {
            return url + "?systemLanguage=" + MyApplication.language;
        }
    }

    private void observeViewModel() {
        // The ViewModel is scoped to this activity, and each LiveData observer below is tied to
        // its lifecycle.
        viewModel = ViewModelProviders.of(this).get(CashOutViewModel2.class);
        viewModel.getProfileTip().observe(this, response ->
        {
            handleWithdrawLimit(response);
        });
        // onCreate sets errorLogEnabled before calling this method, so the config switch decides
        // whether the profile popup is requested.
        if (!errorLogEnabled) {
            viewModel.loadProfileTip(PopupInfo.CODE_THREE);
        }
        //获取提现方式
        viewModel.getCashOutTypes().observe(this, response -> handleBankTabs(response));
        //获取VIP信息
        viewModel.getAuthority().observe(this, new Observer<HttpResponse<WithdrawLimits>>() {
            @Override
            public void onChanged(HttpResponse<WithdrawLimits> response) {
                // The banner is hidden first, so a failed response or null data leaves it hidden.
                guideLayout.setVisibility(View.GONE);
                if (response.isSuccess()) {
                    WithdrawLimits data = response.getData();
                    if (data == null)
                        return;
                    if (StringUtils.isNotEmpty(data.getCashoutPageVipTip())) {
                        guideLayout.setVisibility(View.VISIBLE);
                        guideText.setText(data.getCashoutPageVipTip());
                        EventTracker.track(CashOutAct.this, "withdraw_update_lv_guide");//引导条展示次数
                    }
                    // The level is read from the live main trading activity's account info. It
                    // stays 0 when that activity is gone or has no account info.
                    OptionTradeMainAct act = BaseActivity.getOptionTradeMainAct();
                    int level = 0;
                    if (ActivityUtils.isAlive(act) && act.accountInfo != null) {
                        level = act.accountInfo.getVipLevel();
                    }
                    // A level of -1 or an empty single maximum amount leaves the level line
                    // untouched. Otherwise each visible fragment whose view has
                    // tv_cashout_level_desc gets the formatted text. For example, level 2 with a
                    // null daily count fills the placeholders with "2", "0" and the symbol
                    // followed by the formatted maximum.
                    if (level == -1 || (StringUtils.isEmpty(data.getSingleCashoutMaxAmt())))
                    {
                        //保留空
                    } else if (ListUtils.isNotEmpty(pageFragments)) {
                        for (Fragment fragment : pageFragments) {
                            if (fragment != null && fragment.isVisible()) {
                                View contentView = fragment.getView();
                                // The findViewById check skips fragment layouts that have no level
                                // view.
                                if (contentView != null && contentView.findViewById(R.id.tv_cashout_level_desc) != null) {
                                    TextView levelDesc = contentView.findViewById(R.id.tv_cashout_level_desc);
                                    levelDesc.setVisibility(View.VISIBLE);
                                    // The divider line is hidden whenever a level line is shown.
                                    marginLine.setVisibility(View.GONE);
                                    levelDesc.setText(getString(R.string.s4_151, String.valueOf(level), NumberUtils2.valueOrDefault(data.getEDayCashoutNum(), "0"), StringUtils.nullToEmpty(data.getSymbol()) + NumberUtils.stripTrailingZeros(data.getSingleCashoutMaxAmt())));
                                }
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * The popup data is cast to PopupInfo and acted on only when isTip is true. Types ONE, TWO and
     * THREE show a dialog whose two buttons both call goBack, so the page closes either way. Type
     * MINUS_ONE opens the protocol path directly and closes the page without a dialog. A failed
     * response with error code "70034" shows a deposit dialog instead.
     */
    private void handleWithdrawLimit(HttpResponse response) {
        if (response.isSuccess() && response.getData() != null) {
            PopupInfo popup = (PopupInfo) response.getData();
            if (popup.isTip()) {
                if (PopupInfo.VALUE_ONE.equals(popup.getTipType()) || PopupInfo.VALUE_TWO.equals(popup.getTipType()) || PopupInfo.VALUE_THREE.equals(popup.getTipType())) {
                    if (PopupInfo.VALUE_TWO.equals(popup.getTipType())) {
                        EventTracker.track(getBaseContext(), "withdraw_id_limit_popup_show");
                    } else if (PopupInfo.VALUE_THREE.equals(popup.getTipType())) {
                        EventTracker.track(getBaseContext(), "withdraw_limit_popup_show");
                    }
                    // The cancel label falls back to string s5_73 and the confirm label to an
                    // empty string unless the server supplies button1 or button2.
                    String cancelStr = getString(R.string.s5_73);
                    String sureStr = "";
                    if (!StringUtils.isEmpty(popup.getButton1())) {
                        cancelStr = popup.getButton1();
                    }
                    if (!StringUtils.isEmpty(popup.getButton2())) {
                        sureStr = popup.getButton2();
                    }
                    EventTracker.track(getBaseContext(), popup.getShowPoint());
                    DialogToastUtils.showMsgDialogTitle(CashOutAct.this, null, popup.getMessage(), cancelStr, sureStr, new DialogToastUtils.DialogResultCallback() {
                                @Override
                                public void onConfirm(Object obj) {
                                    // Before the protocol path opens, DepositEmailSource static
                                    // fields are set from sourceOfEntry. porEmailSource is set on
                                    // every confirm, whatever the entry source.
                                    if (StringUtils.nullToEmpty(popup.getSourceOfEntry()).contains("por_withdraw_basic_info")) {
                                        DepositEmailSource.porEntrySource = "por_withdraw_basic_info";
                                    } else if (StringUtils.nullToEmpty(popup.getSourceOfEntry()).contains("poi_withdraw_basic_info")) {
                                        DepositEmailSource.poiEntrySource = "poi_withdraw_basic_info";
                                        DepositEmailSource.poiEmailSource = "email_withdraw_home_poi";
                                    }
                                    DepositEmailSource.porEmailSource = "email_withdraw_home_por";
                                    // The path opens with the main trading activity as context,
                                    // and then this page closes.
                                    OpenActivityUtil.openPath(BaseActivity.getOptionTradeMainAct(), popup.getProtocol());
                                    CashOutAct.this.goBack();
                                    if (PopupInfo.VALUE_TWO.equals(popup.getTipType())) {
                                        EventTracker.track(getBaseContext(), "withdraw_id_limit_popup_spt");
                                    } else if (PopupInfo.VALUE_THREE.equals(popup.getTipType())) {
                                        EventTracker.track(getBaseContext(), "withdraw__limit_popup_support");
                                    }
                                    EventTracker.track(getBaseContext(), popup.getGoPoint());
                                }

                                @Override
                                public void onCancel() {
                                    CashOutAct.this.goBack();
                                    if (PopupInfo.VALUE_TWO.equals(popup.getTipType())) {
                                        EventTracker.track(getBaseContext(), "withdraw_id_limit_popup_later");
                                    } else if (PopupInfo.VALUE_THREE.equals(popup.getTipType())) {
                                        EventTracker.track(getBaseContext(), "withdraw__limit_popup_later");
                                    }
                                    EventTracker.track(getBaseContext(), popup.getLaterPoint());
                                }
                            }
                    ).show();
                } else if (PopupInfo.VALUE_MINUS_ONE.equals(popup.getTipType())) {
                    OpenActivityUtil.openPath(BaseActivity.getOptionTradeMainAct(), popup.getProtocol());
                    CashOutAct.this.goBack();
                }
            }
        } else if ("70034".equals(response.getErrorCode())) {
            EventTracker.track(getBaseContext(), "wh_no_deposit_show");
            // Confirm leads to a deposit and cancel finishes the page. Both buttons record their
            // own tracking event.
            DialogToastUtils.showMsgDialogTitle(this, null, response.getErrorInfo(), getString(R.string.s2_23), getString(R.string.s4_41), new DialogToastUtils.DialogResultCallback() {
                @Override
                public void onConfirm(Object obj) {
                    OptionTradeMainEChatAct act = BaseActivity.getOptionTradeMainAct();
                    // When the main activity's loss-back flow protocols contain "rechargeTab", the
                    // source is stored on that activity and OptionTradeEvent2(21) is posted on the
                    // EventBus. Otherwise CashInNewAct is started and this page finishes.
                    if (act != null && act.lossBackFlowObj != null && act.lossBackFlowObj.getProtocols().contains("rechargeTab")) {
                        act.cashInFrom = CashInNewAct.SOURCE_WITHDRAW_NO_DEPOSIT;
                        final OptionTradeEvent2 event2 = new OptionTradeEvent2(21);
                        EventBus.getDefault().post(event2);
                    } else {
                        CashInNewAct.start(BaseActivity.getOptionTradeMainAct(), CashInNewAct.SOURCE_WITHDRAW_NO_DEPOSIT);
                        CashOutAct.this.finish();//点击去存款不可返回提现页面
                    }
                    EventTracker.track(getBaseContext(), "wh_no_deposit_deposit");

                }

                @Override
                public void onCancel() {
                    EventTracker.track(getBaseContext(), "wh_no_deposit_later");
                    CashOutAct.this.finish();//点击稍后提现不可返回提现页面
                }
            }).show();
        }
    }


    /**
     * Only the first successful response builds tabs (or the default page when the list is
     * empty), because a second one finds an adapter already set. A failure shows the server
     * message and leaves the page.
     */
    private void handleBankTabs(HttpResponse response) {
        if (response.isSuccess() && response.getData() != null) {
            // Unchecked cast: the data is assumed to be a list of CashOutTab.
            List<CashOutTab> orders = (List<CashOutTab>) response.getData();
            if (viewPager.getAdapter() == null) {
                if (ListUtils.isEmpty(orders)) {
                    setupPages();
                } else {
                    setupTabs(orders);
                    viewModel.loadAuthority();
                }
            }
        } else {
            showToast(response.getErrorInfo());
            goBack();
        }
    }
    // endregion

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Logger.info(TAG, "onCreate");
        //用户状态判断
        UserDao userDao = new UserDao(activity);
        // Without a logged-in user, the page finishes and opens the login screen with the
        // "cashout" action and empty params. It returns before the layout is set, so none of the
        // view fields are assigned.
        if (!userDao.hasCurrentUser()) {
            this.finish();
            HashMap<String, String> params = new HashMap<>();
            Intent loginIntent = OpenActivityUtil.buildActionIntent(activity, LoginActivity.class, "cashout", params);
            if (loginIntent != null) {
                startActivity(loginIntent);
            }
            return;
        }
        setContentLayoutRes(R.layout.act_cash_out, false);
        setTitleText(getString(R.string.s4_1));
        Intent intent = getIntent();
        // Uses the same misspelled key that start writes.
        balance = intent.getStringExtra("blance");
        titleLine = findViewById(R.id.line_cashout_title);
        titleText = findViewById(R.id.title_tv);
        withdrawIcon = findViewById(R.id.iv_withdradwal);
        viewPager = findViewById(R.id.vp);
        tabLayout = findViewById(R.id.tab_layout);
        guideLayout = findViewById(R.id.ll_guide_authentication);
        guideText = findViewById(R.id.tv_guide_authentication);
        marginLine = findViewById(R.id.view_margin_line);
        titleLine.setOnClickListener(this);
        titleText.setOnClickListener(this);
        withdrawIcon.setOnClickListener(this);
        guideLayout.setOnClickListener(this);
        // The tab layout is bound before any adapter exists. Tabs appear once setupTabs sets one.
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setSelectedTabIndicatorHeight(getResources().getDimensionPixelOffset(R.dimen.margin_2dp));
        tabLayout.setIndicatorWidth(getResources().getDimensionPixelOffset(R.dimen.margin_24dp));
        // With at most two pages, a limit of 1 keeps the neighbouring page alive.
        viewPager.setOffscreenPageLimit(1);
        EventTracker.track(this, "whdw_detail_show");
        findViewById(R.id.btn_help).setOnClickListener(this);

        UserInfo info = new UserDao(activity).getCurrentUser();
        StartupConfigObj mConfigObj = ConfigManager.getInstance().getStartupConfig();
        if (mConfigObj != null && mConfigObj.getModuleSwitch() != null) {
            // When the config or its module switch is missing, errorLogEnabled keeps its default
            // of true.
            errorLogEnabled = mConfigObj.getModuleSwitch().getOpenCashoutErrorLog() == 1;
        }

        // A profile status of 6 reports error "80011" with string s10_65, and onCreate still
        // continues with setup.
        if (info != null && info.getProfileStatus() == 6) {
            ApiRequestHelper.handleContextError(activity, "80011", getString(R.string.s10_65));
        }

        // The order matters: viewModel is only assigned inside observeViewModel. The types
        // answer builds the country tabs, or the default page (setupPages) when there are none.
        observeViewModel();
        viewModel.loadCashOutTypes();
    }

    /**
     * Cancel callback of the balance dialog: it finishes the page and returns false.
     */
    private boolean onCancelWithdrawDialog(Message msg) {
        activity.finish();
        return false;
    }

    /**
     * Withdraw callback of the balance dialog: it opens the "trade" path and records an event,
     * leaving this page open.
     */
    private boolean onBalanceDialogWithdraw(Message msg) {
        OpenActivityUtil.openPath(activity, "trade");
        EventTracker.track(activity, "trade_balance_enough_dialog_withdraw");
        return false;
    }

    public String getNote() {
        return note;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Shows the dialog only when both minimums exceed their balances. For example, Bc "100" over
     * "50" and W "20" over "10" shows it, but if either balance reaches its minimum, nothing is
     * shown. Unparseable or empty strings count as 0, so 0 > 0 stays false.
     */
    public void showBalanceDialog() {
        if (NumberUtils2.parseDouble(cashMinAmountBc, 0) > NumberUtils2.parseDouble(balanceBc, 0) && NumberUtils2.parseDouble(cashMinAmountW, 0) > NumberUtils2.parseDouble(balanceW, 0)) {
            if (!balanceDialogEnabled)
                return;
            DialogToastUtils.showConfirmWithCallbacksDialog(this, getResources().getString(R.string.s10_73), getResources().getString(R.string.s10_68), getResources().getString(R.string.s10_69), true,
                    message -> onCancelWithdrawDialog(message), message -> onBalanceDialogWithdraw(message));
        }
    }

    /**
     * Switches between positions 0 and 1, the only positions the capped adapter offers. It does
     * nothing with fewer than two fragments.
     */
    public void toggleTab() {
        if (pageFragments.size() <= 1)
            return;
        if (viewPager.getCurrentItem() == 0) {
            viewPager.setCurrentItem(1);
        } else {
            viewPager.setCurrentItem(0);
        }
    }

    @Override
    public void onBankListLoaded(List<RechargeRecord> bankList) {
        this.bankList = bankList;
        totalBankAmount = 0;
        if (bankList != null && bankList.size() > 0) {
            for (int i = 0; i < this.bankList.size(); i++) {
                totalBankAmount += Double.parseDouble(NumberUtils2.valueOrDefault(this.bankList.get(i).getRechargeAmount(), "0"));
            }
        }
    }

    @Override
    public void onBankCardsLoaded(List<CardInfo> bankList) {
        this.bankCards = bankList;
        totalBankAmount = 0;
        if (bankList != null && bankList.size() > 0) {
            for (int i = 0; i < this.bankCards.size(); i++) {
                totalBankAmount += Double.parseDouble(NumberUtils2.valueOrDefault(this.bankCards.get(i).getBalance(), "0"));
            }
        }
    }

    @Override
    public void onMinAmountUpdated(String cashMinAmountBC, String blanceBC, String cashMinAmountW, String blanceW) {
        if (!StringUtils.isEmpty(cashMinAmountBC)) {
            cashMinAmountBc = cashMinAmountBC;
        }
        if (!StringUtils.isEmpty(blanceBC)) {
            balanceBc = blanceBC;
        }
        if (!StringUtils.isEmpty(cashMinAmountW)) {
            this.cashMinAmountW = cashMinAmountW;
        }
        if (!StringUtils.isEmpty(blanceW)) {
            this.balanceW = blanceW;
        }
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.btn_help) {
            EventTracker.track(v.getContext(), "whdw_detail_customer");
            EChatOnlineHelper.getInstance().openWebHelp(this);

        } else if (i == R.id.line_cashout_title || i == R.id.iv_withdradwal) {
            // The string field read from each fragment is passed to WebActivity as the page URL,
            // with the system language appended.
            if (this.rulesFragment != null && !StringUtils.isEmpty(this.rulesFragment.bankName)) {
                WebActivity.start(this, getString(R.string.s4_48), this.appendSystemLanguage(this.rulesFragment.bankName));
            } else if (this.limitFragment != null && !StringUtils.isEmpty(this.limitFragment.accountNo)) {
                WebActivity.start(this, getString(R.string.s4_48), this.appendSystemLanguage(this.limitFragment.accountNo));
            } else if (this.rechargeFragment != null && !StringUtils.isEmpty(this.rechargeFragment.cashOutRemark)) {
                WebActivity.start(this, getString(R.string.s4_48), this.appendSystemLanguage(this.rechargeFragment.cashOutRemark));
            } else if (this.defaultFragment != null && !StringUtils.isEmpty(this.defaultFragment.accountNumber)) {
                WebActivity.start(this, getString(R.string.s4_48), this.appendSystemLanguage(this.defaultFragment.accountNumber));
            } else if (this.cardFragment != null && !StringUtils.isEmpty(this.cardFragment.fundsCode)) {
                WebActivity.start(this, getString(R.string.s4_48), this.appendSystemLanguage(this.cardFragment.fundsCode));
            } else if (this.bankFragment != null && !StringUtils.isEmpty(this.bankFragment.bankCode2)) {
                WebActivity.start(this, getString(R.string.s4_48), this.appendSystemLanguage(this.bankFragment.bankCode2));
            } else if (this.securityFragment != null && !StringUtils.isEmpty(this.securityFragment.inputLimit)) {
                WebActivity.start(this, getString(R.string.s4_48), this.appendSystemLanguage(this.securityFragment.inputLimit));
            } else if (this.helpFragment != null && !StringUtils.isEmpty(this.helpFragment.accountName)) {
                WebActivity.start(this, getString(R.string.s4_48), this.appendSystemLanguage(this.helpFragment.accountName));
            }
            EventTracker.track(v.getContext(), "whdw_detail_rule_click");
            EventTracker.track(v.getContext(), "whdw_detail_rule_page_show");
            EventTracker.track(v.getContext(), "whdw_detail_rule_page_back");

        } else if (i == R.id.ll_guide_authentication) {
            AccountLevelAct.Companion.start(this);
            EventTracker.track(v.getContext(), "withdraw_update_lv_guide_click");

        }
    }


    /**
     * By the EventBus naming convention, this handler receives CashOutSuccessEvent on the main
     * thread and closes the page through goBack.
     */
    public void onEventMainThread(CashOutSuccessEvent event) {
        goBack();
    }

}
