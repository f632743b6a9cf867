/*
 * Shows a deposit-bonus page: it loads the available payment channels, then a guide holding bonus
 * packages, two HTML headlines and a Q&A list, and lets the user start a deposit for a package.
 * Loading starts in onCreateView. The channel response reaches handleOptions, which records
 * whether exactly one channel exists and then queries the guide, and showBenefits renders the
 * guide response; onResume and a package countdown ending query the guide again. When the host is
 * OptionTradeMainAct, a separate broadcast list fills the host's broadcast views, and onDestroy
 * hides them again. Tapping a package posts a deposit order directly, opens a payment-method
 * dialog or swaps in CashInGiftPackFragment, depending on the guide type and the channel count.
 */
package com.brilaria.fastxtrend.module.optiontrade.fragment;

import listener.ViewClickListener;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brilaria.fastxtrend.app.AppConfig;
import com.brilaria.fastxtrend.base.BaseActivity;
import com.brilaria.fastxtrend.base.BaseFragment;
import com.brilaria.fastxtrend.config.ApiRequestHelper;
import com.brilaria.fastxtrend.config.ApiUrlConfig;
import com.brilaria.fastxtrend.dao.UserDao;
import com.brilaria.fastxtrend.module.funds.activity.CashInInfoWriteAct;
import com.brilaria.fastxtrend.module.funds.activity.CashInNewAct;
import com.brilaria.fastxtrend.module.funds.activity.CashInNewActV3;
import com.brilaria.fastxtrend.module.funds.activity.RechargeWebAct;
import com.brilaria.fastxtrend.module.funds.adapter.QaListAdapter;
import com.brilaria.fastxtrend.module.funds.entity.RechargeOrder;
import com.brilaria.fastxtrend.module.funds.entity.CashoutResponse;
import com.brilaria.fastxtrend.module.funds.fragment.CashInGiftPackFragment;
import com.brilaria.fastxtrend.module.funds.util.RechargeMethodDialog;
import s2.HeadTextModel;
import com.brilaria.fastxtrend.module.me.activity.AboutYouAct;
import com.brilaria.fastxtrend.module.me.activity.BindMobileAct;
import com.brilaria.fastxtrend.module.me.activity.CreatePwdAct;
import com.brilaria.fastxtrend.module.me.entity.UserInfo;
import com.brilaria.fastxtrend.module.me.entity.RechargeGuide;
import com.brilaria.fastxtrend.module.optiontrade.activity.OptionTradeMainAct;
import com.brilaria.fastxtrend.module.optiontrade.adapter.RechargeBenefitsAdapter;
import com.brilaria.fastxtrend.module.optiontrade.entity.GiftInfo;
import com.brilaria.fastxtrend.module.optiontrade.entity.GuideInfo;
import com.brilaria.fastxtrend.module.optiontrade.entity.RechargeChannelInfo;
import com.brilaria.fastxtrend.module.optiontrade.viewmodel.OptionalViewModel;
import com.brilaria.fastxtrend.module.optiontrade.viewmodel.RechargeViewModel;
import com.brilaria.fastxtrend.net.http.HttpResponse;
import com.brilaria.fastxtrend.net.http.HttpHelper;
import com.brilaria.fastxtrend.net.http.JsonCallback;
import com.brilaria.fastxtrend.tools.EventTracker;
import com.brilaria.fastxtrend.tools.ListUtils;
import com.brilaria.fastxtrend.tools.NumberUtils;
import com.brilaria.fastxtrend.tools.NumberUtils2;
import com.brilaria.fastxtrend.tools.StringUtils;
import com.brilaria.fastxtrend.module.optiontrade.event.EmptyListEvent;
import com.brilaria.fastxtrend.module.optiontrade.event.OptionTradeEvent2;
import com.brilaria.trade211.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import listener.ViewClickListener;

public class RechargeBenefitsFragment extends BaseFragment {

    /**
     * Host activity, cast in onCreateView; every loading indicator, toast and fragment transaction
     * here goes through it, so it must be set before bindViewModels runs.
     */
    BaseActivity activity;
    OptionalViewModel optionalViewModel;
    RechargeViewModel optionOrderViewModel;

    private View scrollView;
    private TextView tvGiftAmountRatio, tvFinancialSecurity, tvOrderNum;
    private RecyclerView recyclerView;
    private TextView tvRecharge;
    private View qaLayout;
    private RecyclerView qaRecyclerView;
    private TextView tvMoreQa;

    private RechargeBenefitsAdapter giftAdapter;
    /**
     * Payment channels from the last successful channel response; startRecharge and its error
     * paths read only the first entry.
     */
    private List<RechargeChannelInfo.PayChannel> options;
    /**
     * Last guide stored by showBenefits; null until the first successful response, and left
     * unchanged when a later guide request fails.
     */
    private GuideInfo benefits;
    private QaListAdapter qaAdapter;
    private com.brilaria.fastxtrend.module.funds.vm.RechargeViewModel fundsViewModel;

    /**
     * True only when the last non-empty channel list had exactly one entry; a null or empty list
     * leaves the previous value, so it stays false if no channels ever arrive.
     */
    boolean singleOption = false;

    /**
     * Subscribes to the three responses, then fires the channel and broadcast requests; the guide
     * request is not sent here but chained from handleOptions. Observers are bound to the view
     * lifecycle, so LiveData delivers to them only once the view is started, after initViews has
     * assigned the views they touch.
     */
    private void bindViewModels() {
        optionalViewModel = ViewModelProviders.of(this).get(OptionalViewModel.class);
        optionOrderViewModel = ViewModelProviders.of(this).get(RechargeViewModel.class);
        fundsViewModel = ViewModelProviders.of(this).get(com.brilaria.fastxtrend.module.funds.vm.RechargeViewModel.class);
        optionalViewModel.guideLiveData().observe(this.getViewLifecycleOwner(), object -> {
            showBenefits(object);
        });
        optionOrderViewModel.getRechargeTypes().observe(this.getViewLifecycleOwner(), object -> {
            handleOptions(object);
        });

        fundsViewModel.getBroadcast().observe(getViewLifecycleOwner(), new Observer<HttpResponse<List<HeadTextModel>>>() {
            @Override
            public void onChanged(HttpResponse<List<HeadTextModel>> response) {
                if (!response.isSuccess()) {
                    RechargeBenefitsFragment.this.showToast(response.getErrorInfo());
                } else {
                    // Hosts other than OptionTradeMainAct have no broadcast views, so a successful
                    // broadcast list is dropped for them.
                    if (!(getActivity() instanceof OptionTradeMainAct)) {
                        return;
                    }
                    final List<HeadTextModel> data = response.getData();
                    if (ListUtils.isNotEmpty(data)) {
                        ((OptionTradeMainAct) getActivity()).broadcastView.setVisibility(View.VISIBLE);
                        ((OptionTradeMainAct) getActivity()).broadcastLayout.setVisibility(View.VISIBLE);
                        // Overwrites each item's id with its 1-based position, e.g. a three-item
                        // list gets ids "1", "2" and "3".
                        for (int i = 0; i < data.size(); i++) {
                            data.get(i).setId(String.valueOf(i + 1));
                        }
                        ((OptionTradeMainAct) getActivity()).broadcastView.setOptionalList(data);
                    } else {
                        ((OptionTradeMainAct) getActivity()).broadcastView.setVisibility(View.GONE);
                    }
                    ((OptionTradeMainAct) getActivity()).topNoticeView.setVisibility(View.GONE);
                    ((OptionTradeMainAct) getActivity()).topTipsView.setVisibility(View.GONE);
                }
            }
        });

        // The loading indicator is dismissed in showBenefits, which runs after a guide query
        // returns, whether that query was chained from a successful channel response or sent by
        // onResume.
        activity.showDefaultLoading();
        optionOrderViewModel.requestRechargeTypes(null);
    fundsViewModel.loadBroadcast();
    }

    /**
     * Posts a deposit order for the package's minimum amount through the first payment channel and
     * opens the returned payment page. It is called only when singleOption is true, which means
     * options holds exactly one entry.
     */
    private void startRecharge(GiftInfo giftInfo) {
        activity.showDefaultLoading();
        Map<String, String> params = new HashMap<>();
        params.put("amount", giftInfo.getMinAmount());
        params.put("methodId", String.valueOf(options.get(0).getPayType()));
        params.put("currency", AppConfig.getInstance().getCurrency());
        params.put("packageId", giftInfo.getPackageId());
        params.put("rechargeSource", "deposit_gift_page_deposit"); //充值源
        params.put("dollarContinue", "1");

        HttpHelper.enqueueWithParams("/app/recharge/pay/h5/v2", params, new JsonCallback<CashoutResponse>() {
            @Override
            protected boolean runOnMainThread() {
                return true;
            }

            @Override
            public void onResult(HttpResponse<CashoutResponse> httpResponse) {
                activity.dismissLoading();
                if (httpResponse != null) {
                    if (httpResponse.isSuccess() && httpResponse.getData() != null) {
                        CashoutResponse order = httpResponse.getData();
                        RechargeWebAct.openRechargeFromActivity(activity, order.getUrl(),
                                order.getCallback(), order.getTipModel(), new ArrayList<>());

                    } else {
                        // When the shared error handler reports the code as handled, no further
                        // routing happens.
                        if (ApiRequestHelper.handleErrorResult(activity, httpResponse.getErrorCode(), httpResponse.getErrorInfo())) {
                            return;
                        }

                        // Each remaining listed code opens a screen tied to it, passing on what
                        // the deposit needs there: 10052 and the 72000/72022 pair get the same
                        // amount, channel, currency, package and source, while 10108 gets the
                        // stored user's phone details; any other code only shows the server's
                        // error text.
                        if ("10107".equals(httpResponse.getErrorCode())) {
                            BindMobileAct.launch(activity);
                        } else if ("10108".equals(httpResponse.getErrorCode())) {
                            UserInfo userInfo = UserDao.getInstance().getCurrentUser();
                            if (userInfo != null) {
                                // Skipped silently when no user is stored.
                                CreatePwdAct.startFromBind(activity, userInfo.getTelCode(), userInfo.getMobileNum(), true);
                            }
                        } else if ("10052".equals(httpResponse.getErrorCode())) {
                            CashInInfoWriteAct.start(activity, giftInfo.getMinAmount(), options.get(0).getPayName(),
                                    String.valueOf(options.get(0).getPayType()), AppConfig.getInstance().getCurrency(), giftInfo.getPackageId(),
                                    "deposit_gift_page_deposit",
                                    null, true, null);
                        } else if ("72000".equals(httpResponse.getErrorCode()) || "72022".equals(httpResponse.getErrorCode())) {
                            // Static flag on CashInNewAct set before leaving; nothing here resets
                            // it.
                            CashInNewAct.giftPackState = 1;
                            AboutYouAct.startForBuy(activity, giftInfo.getMinAmount(), String.valueOf(options.get(0).getPayType()),
                                    AppConfig.getInstance().getCurrency(), giftInfo.getPackageId(),
                                    "deposit_gift_page_deposit",
                                    null, true, null, "ay_deposit");
                        } else {
                            activity.showToast(httpResponse.getErrorInfo());
                        }
                    }
                } else {
                    // A null response gets a generic message from resources because there is no
                    // server text to show.
                    activity.showToastResource(R.string.s1_25);
                }
            }
        });
    }

    /**
     * Finds the views, wires the click handlers and both adapters, and keeps the scroll content
     * invisible until the first guide response reaches showBenefits.
     */
    private void initViews(View rootView) {
        scrollView = rootView.findViewById(R.id.nsv);
        tvGiftAmountRatio = rootView.findViewById(R.id.tv_gift_amount_ratio);
        tvFinancialSecurity = rootView.findViewById(R.id.tv_financial_security);
        tvOrderNum = rootView.findViewById(R.id.tv_order_num);
        recyclerView = rootView.findViewById(R.id.recycler_view);
        tvRecharge = rootView.findViewById(R.id.tv_recharge);
        qaLayout = rootView.findViewById(R.id.ll_qa);
        qaRecyclerView = rootView.findViewById(R.id.rv_qa);
        tvMoreQa = rootView.findViewById(R.id.tv_more_qa);

        scrollView.setVisibility(View.INVISIBLE);

        // 财务安全
        tvFinancialSecurity.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                EventTracker.track(activity, "deposit_gift_page_assure");// 充值领取详情页的“财务安全”
                // Toggles a page in the right-hand container: if a WebViewFragment already fills
                // it, it is removed, otherwise the security center page replaces whatever is
                // there. The check is by type, so a page opened by the more-questions link, which
                // uses the same container, is also closed by this tap.
                Fragment fragment = activity.getSupportFragmentManager().findFragmentById(R.id.fl_leverage_right_content_2);
                if (fragment != null && fragment instanceof WebViewFragment) {
                    activity.getSupportFragmentManager().beginTransaction().remove(fragment).commitAllowingStateLoss();
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("url", ApiUrlConfig.securityCenterUrl);
                    WebViewFragment webViewFragment = WebViewFragment.newInstance(bundle);
                    activity.getSupportFragmentManager().beginTransaction().replace(R.id.fl_leverage_right_content_2, webViewFragment).commitAllowingStateLoss();
                }
            }
        });

        giftAdapter = new RechargeBenefitsAdapter(getContext(), new ArrayList<>());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(giftAdapter);
        giftAdapter.setClickListener(new RechargeBenefitsAdapter.OnBenefitClickListener() {
            @Override
            public void onBenefitClick(GiftInfo obj) {
                //如果是单方式就直接去充值 不用显示底部弹窗
                if (benefits.getGuideType() == 1) {
                    if (singleOption) {
                        startRecharge(obj);
                    } else {
                        // Builds a pending order whose package id falls back to an empty string
                        // and whose amount goes through stripTrailingZeros; the dialog then lets
                        // the user choose among the several channels.
                        RechargeOrder pendingRecharge = new RechargeOrder(NumberUtils2.valueOrDefault(obj.getPackageId(), ""),
                                "", NumberUtils.stripTrailingZeros(obj.getMinAmount()), "", "deposit_gift_page_deposit");
                        new RechargeMethodDialog(getContext(), pendingRecharge.getRechargeSource(), pendingRecharge, null)
                                .setCashInDialog(null);
                    }
                } else {
                    //打开充值领取赠金页面 CashInGiftPackFragment
                    Bundle bundle = new Bundle();
                    // Copies the package fields into the gift type that CashInGiftPackFragment
                    // receives in its bundle.
                    RechargeGuide.Gift giftPackOptionObj = new RechargeGuide.Gift();

                    giftPackOptionObj.setMinAmount(obj.getMinAmount());
                    giftPackOptionObj.setGiveMaxAmt(obj.getGiveMaxAmt());
                    giftPackOptionObj.setRechargeSource(obj.getRechargeSource());
                    giftPackOptionObj.setPackageId(obj.getPackageId());
                    giftPackOptionObj.setType(obj.getType());
                    giftPackOptionObj.setPercentage(obj.getPercentage());

                    bundle.putSerializable("giftPackOptionObj", giftPackOptionObj);

                    bundle.putString("packageId", giftPackOptionObj.getPackageId());
                    // The same package id is stored under both keys.
                    bundle.putString("rechargeGiftId", giftPackOptionObj.getPackageId());
                    bundle.putString("buySource", giftPackOptionObj.getRechargeSource());
                    bundle.putString("source", CashInNewAct.SOURCE_GIFT_PAGE);
                    bundle.putString("requestType", "1");

                    CashInGiftPackFragment frag = CashInGiftPackFragment.newInstance(bundle);
                    // Each supported host has its own container; under any other host type the
                    // fragment is built but never shown.
                    if (activity instanceof OptionTradeMainAct) {
                        activity.getSupportFragmentManager().beginTransaction().replace(R.id.fl_leverage_right_content_3, frag).commitAllowingStateLoss();
                    } else if (activity instanceof CashInNewActV3) {
                        activity.getSupportFragmentManager().beginTransaction().replace(R.id.framelayout_unpaid, frag).commitAllowingStateLoss();
                    }
                }
            }

            /*
            礼包倒计时结束 刷新接口更新列表*/
            @Override
            public void onCountDownFinish() {
                // The reloaded guide comes back through showBenefits, which hands the adapter a
                // fresh package list.
                optionalViewModel.queryGuide();
            }
        });

        qaAdapter = new QaListAdapter(activity, new ArrayList<>());
        qaRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        qaRecyclerView.setAdapter(qaAdapter);

        tvRecharge.setText(getString(R.string.s6_365));
        // 充值
        tvRecharge.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                // Reads the field into a local of the same name, so the checks below use the host
                // activity, not the click target.
                BaseActivity activity = RechargeBenefitsFragment.this.activity;
                if (activity instanceof OptionTradeMainAct) {
                    // When the host's tab config includes the deposit tab, the source is stored on
                    // the host and event 21 is posted over EventBus for the host to handle instead
                    // of starting CashInNewAct.
                    if (((OptionTradeMainAct) activity).tabConfig != null && ((OptionTradeMainAct) activity).tabConfig.getTabs().contains("rechargeTab")) {
                        ((OptionTradeMainAct) RechargeBenefitsFragment.this.activity).cashInSource = CashInNewAct.SOURCE_GIFT_PAGE_BOTTOM;
                        OptionTradeEvent2 event = new OptionTradeEvent2(21);
                        de.greenrobot.event.EventBus.getDefault().post(event);
                    } else {
                        CashInNewAct.start(getContext(), CashInNewAct.SOURCE_GIFT_PAGE_BOTTOM);
                    }
                } else {
                    CashInNewAct.start(getContext(), CashInNewAct.SOURCE_GIFT_PAGE_BOTTOM);
                }
                // Tracking needs the guide type, so it is skipped before the first guide loads,
                // while the navigation above has already happened.
                if (benefits != null) {
                    if (benefits.getGuideType() == 1) {
                        EventTracker.track(activity, "deposit_gift_blue2"); //充值领取详情页的“蓝色按钮-充值领取”点击量。
                    } else {
                        EventTracker.track(activity, "deposit_gift_blue1"); //充值”
                    }
                }
            }
        });

        // 更多
        tvMoreQa.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                // Nothing to open before a guide has loaded.
                if (benefits == null) {
                    return;
                }

                EventTracker.track(activity, "deposit_gift_more_click");
                String moreUrl = benefits.getMoreQuestionUrl();
                // 用webview打开更多问答链接
                Bundle bundle = new Bundle();
                bundle.putString("url", moreUrl);
                WebViewFragment webViewFragment = WebViewFragment.newInstance(bundle);
                activity.getSupportFragmentManager().beginTransaction().replace(R.id.fl_leverage_right_content_2, webViewFragment).commitAllowingStateLoss();

            }
        });
    }

    /**
     * Renders a guide response. Loading is dismissed and the content revealed on every response,
     * success or failure, so a failed request does not leave the spinner up; on failure only a
     * toast is shown and any earlier content stays.
     */
    private void showBenefits(HttpResponse response) {
        activity.dismissLoading();
        scrollView.setVisibility(View.VISIBLE);
        if (response.isSuccess() && response.getData() != null) {
            // The response is untyped, so the payload is cast to the guide type.
            benefits = (GuideInfo) response.getData();

            tvGiftAmountRatio.setText(Html.fromHtml(benefits.getContentOne()));
            tvOrderNum.setText(Html.fromHtml(benefits.getContentTwo()));
            tvFinancialSecurity.setVisibility(View.VISIBLE);


            if (benefits.getGiftList() != null && benefits.getGiftList().size() > 0) {
                // The flag tells the adapter the guide type is 1, the same test the click handler
                // uses to choose its path.
                giftAdapter.setBenefits(benefits.getGiftList(), benefits.getGuideType() == 1);
                recyclerView.setVisibility(View.VISIBLE);
                tvRecharge.setVisibility(View.VISIBLE);
            } else {
                recyclerView.setVisibility(View.GONE);
                // An empty package list hides the list and posts EmptyListEvent for other
                // listeners; the recharge button keeps whatever visibility it had.
                de.greenrobot.event.EventBus.getDefault().post(new EmptyListEvent());
            }

            if (benefits.getQueAnswerList() != null && benefits.getQueAnswerList().size() > 0) {
                qaLayout.setVisibility(View.VISIBLE);
                qaAdapter.setData(benefits.getQueAnswerList());
                // The more link is shown, and its impression tracked, only when a URL exists.
                if (!StringUtils.isEmpty(benefits.getMoreQuestionUrl())) {
                    tvMoreQa.setVisibility(View.VISIBLE);
                    EventTracker.track(activity, "deposit_gift_more_show");
                } else {
                    tvMoreQa.setVisibility(View.GONE);
                }
            } else {
                qaLayout.setVisibility(View.GONE);
            }
        } else {
            showToast(response.getErrorInfo());
        }
    }

    /**
     * Records the channel list and whether it has a single entry, then queries the guide. A failed
     * response does nothing, so the guide is then loaded only through onResume.
     */
    private void handleOptions(HttpResponse response) {
        if (response.isSuccess() && response.getData() != null) {
            RechargeChannelInfo optionInfo = (RechargeChannelInfo) response.getData();
            options = optionInfo.getList();
            if (options != null && options.size() > 0) {
                if (options.size() == 1) { // 单方式充值
                    singleOption = true;
                } else {
                    singleOption = false; // 多方式充值
                }
            }

            // Queried even when the channel list is null or empty.
            optionalViewModel.queryGuide();

        }
    }

    /**
     * Attaches the bundle as fragment arguments; nothing in this class reads them.
     */
    public static RechargeBenefitsFragment newInstance(Bundle args) {
        RechargeBenefitsFragment fragment = new RechargeBenefitsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The host must extend BaseActivity or this cast throws.
        activity = (BaseActivity) getActivity();
        View rootView = LayoutInflater.from(activity).inflate(R.layout.frag_recharge_benefits, container, false);
        EventTracker.track(activity, "deposit_gift_page_show");
        bindViewModels();
        initViews(rootView);
        return rootView;
    }

    @Override
    public void onDestroy() {
        // Hides the host broadcast views the broadcast observer may have shown; this runs in
        // onDestroy, not onDestroyView.
        if (getActivity() instanceof OptionTradeMainAct) {
            ((OptionTradeMainAct) getActivity()).broadcastLayout.setVisibility(View.GONE);
            ((OptionTradeMainAct) getActivity()).broadcastView.setVisibility(View.GONE);
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        // Queries the guide on every resume so the package list is reloaded each time the page
        // returns to the foreground; on first show this runs alongside the query chained from
        // handleOptions, so showBenefits can run twice.
        super.onResume();
        //刷新接口更新列表显示
        optionalViewModel.queryGuide();
    }
}
