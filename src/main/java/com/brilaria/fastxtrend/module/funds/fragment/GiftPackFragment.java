/*
 * Shows the recharge gift-package screen inside either an OptionTradeMainAct or a CashInNewActV3
 * host, with a gift list, a Q&A list, a one-dollar banner with a countdown and a broadcast list.
 * onCreateView reads the arguments into sourceTab, source, defaultPackageId and autoLoadUnpaid,
 * builds the views, then calls loadData, which attaches RechargeViewModel observers and requests
 * the broadcast and, once, the unpaid guide. The gift list itself is requested in onResume and on
 * EmptyEventN; its observer fills the adapters, writes static CashInNewAct fields and may swap in
 * other fragments. A gift click, a PackageSourceEvent and a defaultPackageId argument all build
 * the same argument bundle and open CashInGiftPackFragment in a container that depends on the host
 * type.
 */
package com.brilaria.fastxtrend.module.funds.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brilaria.fastxtrend.app.MyApplication;
import com.brilaria.fastxtrend.base.BaseActivity;
import com.brilaria.fastxtrend.module.funds.activity.CashInNewAct;
import com.brilaria.fastxtrend.module.funds.activity.CashInNewActV2;
import com.brilaria.fastxtrend.module.funds.activity.CashInNewActV3;
import com.brilaria.fastxtrend.module.funds.adapter.GiftPackOptionAdapter;
import com.brilaria.fastxtrend.module.funds.adapter.QaListAdapter;
import com.brilaria.fastxtrend.module.funds.entity.ContentRatio;
import com.brilaria.fastxtrend.module.funds.entity.RechargeBonus;
import com.brilaria.fastxtrend.module.funds.entity.RechargeOrder;
import com.brilaria.fastxtrend.module.funds.event.EmptyEventN;
import com.brilaria.fastxtrend.module.funds.event.PackageSourceEvent;
import com.brilaria.fastxtrend.module.funds.event.ResultEvent;
import com.brilaria.fastxtrend.module.funds.util.OneMoneyGiftDialog;
import com.brilaria.fastxtrend.module.funds.util.RechargeMethodDialog2;
import com.brilaria.fastxtrend.module.funds.util.HighRewardGuideDialog2;
import com.brilaria.fastxtrend.module.funds.vm.RechargeViewModel;
import com.brilaria.fastxtrend.module.me.entity.RechargeGiftTip;
import com.brilaria.fastxtrend.module.me.entity.RechargeGuide;
import com.brilaria.fastxtrend.module.optiontrade.activity.OptionTradeMainAct;
import com.brilaria.fastxtrend.module.optiontrade.entity.ExchangeInfo;
import com.brilaria.fastxtrend.module.optiontrade.event.OptionTradeEvent2;
import com.brilaria.fastxtrend.module.optiontrade.fragment.WebViewFragment;
import com.brilaria.fastxtrend.module.timer.CountDownHelper;
import com.brilaria.fastxtrend.module.timer.ViewCountDownManager;
import com.brilaria.fastxtrend.module.usermobclick.BuriedPointReporter;
import com.brilaria.fastxtrend.net.http.HttpHelper;
import com.brilaria.fastxtrend.net.http.HttpResponse;
import com.brilaria.fastxtrend.net.http.JsonCallback;
import com.brilaria.fastxtrend.tools.DialogToastUtils;
import com.brilaria.fastxtrend.tools.EventTracker;
import com.brilaria.fastxtrend.tools.ListUtils;
import com.brilaria.fastxtrend.tools.NumberUtils;
import com.brilaria.fastxtrend.tools.NumberUtils2;
import com.brilaria.fastxtrend.tools.StringUtils;
import com.brilaria.fastxtrend.tools.TimeUtils;
import com.brilaria.fastxtrend.view.MarqueeForeverTextView;
import com.brilaria.trade211.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import de.greenrobot.event.EventBus;
import logging.Logger;
import listener.ViewClickListener;
import s2.HeadTextModel;

/**
 * Registers itself as the adapter's option listener in initViews, so a tap on a gift card arrives
 * in onOptionClick; sourceTab, source, selectedCardKey, logTag and autoSelect come from
 * DepositCardFragment.
 */
public class GiftPackFragment extends DepositCardFragment implements GiftPackOptionAdapter.OnOptionClickListener {
    /**
     * 充值渠道来源标记
     */
    public static final String SOURCE_KEY = "source";
    /**
     * 充值渠道版本号标记
     */
    public static String VERSION_NO = "versionNo";

    /**
     * Reset to null on each successful gift response and then set to the last gift whose type is
     * 2; it is put into every CashInGiftPackFragment bundle, so it can be null there.
     */
    public RechargeGuide.Gift highRewardGuide = null;
    /**
     * Cleared by a "noLoadUnpaid" argument, by the register source, or right after the first
     * unpaid-guide request, so one instance asks for the unpaid guide at most once even if its
     * view is rebuilt.
     */
    public boolean autoLoadUnpaid = true;
    Map<String, String> extraParams = new HashMap<>();
    /**
     * Cleared only when the high-reward dialog is actually shown, so later responses never show it
     * again.
     */
    boolean firstLoad = true;

    private TextView oneMoneyCountDown;
    private MarqueeForeverTextView oneMoneyBannerText;
    private View oneMoneyBannerLayout;
    /**
     * Null until the first successful gift response; the Q&A "more" click and PackageSourceEvent
     * do nothing while it is null.
     */
    RechargeGuide giftPackData;//充值礼包数据

    private RecyclerView packageList;
    private GiftPackOptionAdapter packageAdapter;
    private View qaLayout;
    private QaListAdapter qaAdapter;
    /**
     * Taken lazily from CountDownHelper.getInstance() the first time a countdown is needed;
     * cancelled before each restart and in onDestroy.
     */
    private CountDownHelper countDownTimer;
    /**
     * Taken from the "defaultPackageId" argument and set back to null after the first non-empty
     * gift response, so the automatic jump happens only once.
     */
    private String defaultPackageId;
    private RechargeViewModel viewModel;
    private BaseActivity activity;

    /**
     * The observers are bound to the view lifecycle, while viewModel is scoped to this fragment;
     * loadData runs on each view creation, so it re-attaches the observers and requests the
     * broadcast again each time.
     */
    private void loadData() {
        viewModel = ViewModelProviders.of(this).get(RechargeViewModel.class);
        viewModel.getGiftTab().observe(getViewLifecycleOwner(), new Observer<HttpResponse<RechargeGuide>>() {
            @Override
            public void onChanged(HttpResponse<RechargeGuide> httpResponse) {
                // Runs on every response, whether it succeeded or failed, so the host's loading
                // indicator never stays up.
                activity.dismissLoading();
                if (httpResponse.isSuccess()) {
                    giftPackData = httpResponse.getData();
                    // An empty or missing gift list sets the shared state to -1 and falls back to
                    // plain recharge, because the rest of this screen has nothing to show.
                    if (giftPackData == null || ListUtils.isEmpty(giftPackData.getGiftList())) {
                        CashInNewAct.giftPackState = -1;
                        // The data object can exist with an empty list, so the UI variant is still
                        // read from it when present.
                        String rechargeUiAbc = giftPackData != null ? giftPackData.getTrade211RechargeUiAbc() : null;
                        if (activity instanceof OptionTradeMainAct) {
                            ((OptionTradeMainAct) activity).rechargeEntryLayout.setVisibility(View.GONE);
                            //右侧充值列表固定单独充值
                            Bundle args = new Bundle();
                            // This is the same flag this fragment reads in onCreateView to skip
                            // the unpaid guide.
                            args.putString("noLoadUnpaid", "1");
                            args.putString("trade211RechargeUiAbc", rechargeUiAbc);
                            CashInFragment fragment = CashInFragment.newInstance(args);
                            activity.getSupportFragmentManager().beginTransaction().replace(R.id.line_child_content, fragment).commit();
                        } else {
                            // Stores the inherited selectedCardKey before the V2 activity starts.
                            CashInNewActV2.lastOrderNum = selectedCardKey;
                            CashInNewActV2.startCashInWithAbc(activity, sourceTab, false, "1", rechargeUiAbc);
                        }
                        // Returns early, so the banner, Q&A and list views keep whatever they
                        // showed before.
                        return;
                    }
                    // These static fields are written on each non-empty response, so other screens
                    // read the latest values.
                    CashInNewAct.giftPackSource = giftPackData.getRechargeNotGiftUiStyle();
                    CashInNewAct.giftPackState = giftPackData.getIsRechargeGift();
                    // The adapter's own list is replaced in place; the refresh happens only at the
                    // notify call after the type-2 scan.
                    packageAdapter.getData().clear();
                    packageAdapter.getData().addAll(giftPackData.getGiftList());
                    if (giftPackData.getQueAnswerList() != null && giftPackData.getQueAnswerList().size() > 0) {
                        qaLayout.setVisibility(View.VISIBLE);
                        qaAdapter.setData(giftPackData.getQueAnswerList());
                    } else {
                        qaLayout.setVisibility(View.GONE);
                    }
                    // Find high-reward gift type (type == 2) to use as highRewardGuide for subsequent gift entities
                    RechargeGiftTip rechargeGiftTip = null;
                    highRewardGuide = null;
                    // The loop does not break, so with several type-2 gifts the last one wins and
                    // the show event is tracked once for each of them.
                    for (int i = 0; i < giftPackData.getGiftList().size(); i++) {
                        RechargeGuide.Gift gift = giftPackData.getGiftList().get(i);
                        if (gift.getType() == 2) {
                            highRewardGuide = gift;
                            rechargeGiftTip = gift.getRechargeGiftTipModel();
                            //高回报引导礼包显示打点
                            EventTracker.track(activity, "deposit_ui3_show_first");
                        }
                    }
                    packageAdapter.notifyDataSetChangedSafely(packageList);
                    //高回报引导  有高回报才有RechargeGiftTip model
                    if (firstLoad && rechargeGiftTip != null) {
                        firstLoad = false;
                        // Kept in a field so the confirm callback can hand this same dialog to
                        // showRechargeDialog, which uses its underlying dialog as the secondary
                        // one.
                        dialogUtil = new HighRewardGuideDialog2(activity, rechargeGiftTip, new DialogToastUtils.DialogResultCallback() {
                            @Override
                            public void onConfirm(Object obj) {
                                if (obj instanceof RechargeGiftTip) {
                                    showRechargeDialog((RechargeGiftTip) obj, dialogUtil);
                                }
                            }

                            @Override
                            public void onCancel() {
                            }
                        });
                        dialogUtil.show();
                    }
                    //是否有跳转充值礼包
                    if (!StringUtils.isEmpty(defaultPackageId)) {
                        // The loop does not break; every gift whose id matches replaces the
                        // container again, and a host that is neither of the two types gets no
                        // fragment.
                        for (int i = 0; i < giftPackData.getGiftList().size(); i++) {
                            RechargeGuide.Gift giftPackOptionObj = giftPackData.getGiftList().get(i);
                            if (defaultPackageId.equals(giftPackOptionObj.getPackageId())) {
                                //这里跳转充值礼包
                                Bundle args = new Bundle();
                                args.putSerializable("giftPackOptionObj", giftPackOptionObj);
                                args.putSerializable("rechargeHighRewardGuideObj", highRewardGuide);
                                args.putString("packageId", giftPackOptionObj.getPackageId());
                                args.putString("rechargeGiftId", giftPackOptionObj.getPackageId());
                                args.putString("buySource", giftPackOptionObj.getRechargeSource());
                                args.putString(SOURCE_KEY, sourceTab);
                                CashInGiftPackFragment fragment = CashInGiftPackFragment.newInstance(args);
                                if (activity instanceof OptionTradeMainAct) {
                                    activity.getSupportFragmentManager().beginTransaction().replace(R.id.fl_leverage_right_content_3, fragment).commit();
                                } else if (activity instanceof CashInNewActV3) {
                                    activity.getSupportFragmentManager().beginTransaction().replace(R.id.framelayout_unpaid, fragment).commit();
                                }
                            }
                        }
                        defaultPackageId = null;
                    }
                    ContentRatio oneMoneyDialogObj = null;
                    // A null dollar model hides the whole banner; otherwise the countdown shows
                    // only when getTimes() is positive.
                    oneMoneyDialogObj = giftPackData.getDollarGuideModel();
                    if (oneMoneyDialogObj != null) {
                        //开始显示 1美元享….
                        if (oneMoneyDialogObj.getTimes() > 0) {
                            oneMoneyCountDown.setVisibility(View.VISIBLE);
                            // Reuses the single helper and cancels its running countdown first, so
                            // a reload never leaves two countdowns writing to the same view.
                            if (countDownTimer == null) {
                                countDownTimer = CountDownHelper.getInstance();
                            } else {
                                countDownTimer.cancel();
                            }
                            startCountDown(oneMoneyCountDown, oneMoneyDialogObj);
                        } else {
                            oneMoneyCountDown.setVisibility(View.GONE);
                        }
                        //判断一美元数据是否改变,如果没有改变就不设置重新滚动
                        if (oneMoneyDialogObj.getContent().equals(oneMoneyBannerText.getText().toString())) {
                            // When the text is unchanged, marquee is switched off and the text is
                            // not reset, so the banner is not restarted on every reload.
                            oneMoneyBannerText.setMarquee(false);
                        } else {
                            //重新设置提示信息,触发滚动
                            oneMoneyBannerText.setMarquee(true);
                            // The marquee flag is set before the text changes, and the view is
                            // cleared first so the new content is applied as a fresh change.
                            oneMoneyBannerText.setText("");
                            oneMoneyBannerText.setText(oneMoneyDialogObj.getContent());
                            //显示1美元充值提示
                            EventTracker.track(activity, "deposit_ui3_bn_show");
                        }
                        oneMoneyBannerLayout.setVisibility(View.VISIBLE);
                    } else {
                        oneMoneyBannerLayout.setVisibility(View.GONE);
                    }
                } else {
                    // Turns a null error message into an empty string before passing it to
                    // showError.
                    showError(StringUtils.nullToEmpty(httpResponse.getErrorInfo()));
                }
            }
        });
        // The unpaid-guide response goes straight to showPopupDialog, which opens a fragment only
        // when it has payment methods.
        viewModel.getUnpaidGuide().observe(getViewLifecycleOwner(), httpResponse -> showPopupDialog(httpResponse));
        viewModel.getBroadcast().observe(getViewLifecycleOwner(), new Observer<HttpResponse<List<HeadTextModel>>>() {
            @Override
            public void onChanged(HttpResponse<List<HeadTextModel>> httpResponse) {
                // On success with items, each item gets a 1-based position id before the list is
                // handed to the host, e.g. three items get ids "1", "2" and "3".
                if (httpResponse.isSuccess()) {
                    List<HeadTextModel> dataList = httpResponse.getData();
                    if (ListUtils.isNotEmpty(dataList)) {
                        if (activity instanceof OptionTradeMainAct) {
                            ((OptionTradeMainAct) activity).optionalListView.setVisibility(View.VISIBLE);
                            ((OptionTradeMainAct) activity).optionalListContainer.setVisibility(View.VISIBLE);
                            for (int i = 0; i < dataList.size(); i++) {
                                dataList.get(i).setId(String.valueOf(i + 1));
                            }
                            ((OptionTradeMainAct) activity).optionalListView.setOptionalList(dataList);
                        } else if (activity instanceof CashInNewActV3) {
                            ((CashInNewActV3) activity).flowBannerView.setVisibility(View.VISIBLE);
                            for (int i = 0; i < dataList.size(); i++) {
                                dataList.get(i).setId(String.valueOf(i + 1));
                            }
                            ((CashInNewActV3) activity).flowBannerView.setOptionalList(dataList);
                        }
                    } else {
                        // On an empty list only optionalListView is hidden in OptionTradeMainAct;
                        // its container keeps its current visibility.
                        if (activity instanceof OptionTradeMainAct) {
                            ((OptionTradeMainAct) activity).optionalListView.setVisibility(View.GONE);
                        } else if (activity instanceof CashInNewActV3) {
                            ((CashInNewActV3) activity).flowBannerView.setVisibility(View.GONE);
                        }
                    }
                    // Any successful broadcast response hides the OptionTradeMainAct header, with
                    // or without items.
                    if (activity instanceof OptionTradeMainAct) {
                        ((OptionTradeMainAct) activity).headerLayout.setVisibility(View.GONE);
                    }
                } else {
                    showError(httpResponse.getErrorInfo());
                }
            }
        });
        viewModel.loadBroadcast();
        // The flag is cleared right after the request, so rebuilding the view does not request the
        // unpaid guide again.
        if (autoLoadUnpaid) {
            viewModel.loadUnpaidGuide();
            autoLoadUnpaid = false;
        }
    }

    /**
     * Both adapters start with empty lists and are filled only by the gift observer; gift cards
     * scroll horizontally and Q&A rows vertically.
     */
    private void initViews(View view) {
        oneMoneyBannerLayout = view.findViewById(R.id.ll_one_money_banner);
        oneMoneyBannerText = view.findViewById(R.id.tv_one_money_banner);
        oneMoneyCountDown = view.findViewById(R.id.tv_one_money_count_down);
        packageList = view.findViewById(R.id.rv_package);
        qaLayout = view.findViewById(R.id.ll_qa);
        RecyclerView qaList = view.findViewById(R.id.rv_qa);
        TextView qaMoreTv = view.findViewById(R.id.tv_more_qa);
        packageAdapter = new GiftPackOptionAdapter(new ArrayList<>());
        packageAdapter.setOnOptionClickListener(this);
        packageList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        packageList.setAdapter(packageAdapter);
        qaAdapter = new QaListAdapter(activity, new ArrayList());
        qaList.setLayoutManager(new LinearLayoutManager(activity));
        qaList.setAdapter(qaAdapter);
        qaMoreTv.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                //跳转帮助中心
                EventTracker.track(activity, "");
                // Opens the help page URL from the last gift response in a WebViewFragment, in the
                // right-hand container of the current host type.
                if (giftPackData != null) {
                    String url = giftPackData.getMoreQuestionUrl();
                    Bundle bundle = new Bundle();
                    bundle.putString("url", url);
                    WebViewFragment fragment = WebViewFragment.newInstance(bundle);
                    if (activity instanceof OptionTradeMainAct) {
                        activity.getSupportFragmentManager().beginTransaction().replace(R.id.fl_leverage_right_content_2, fragment).commit();
                    } else if (activity instanceof CashInNewActV3) {
                        activity.getSupportFragmentManager().beginTransaction().replace(R.id.framelayout_right, fragment).commit();
                    }
                }
            }
        });
        oneMoneyBannerLayout.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                Map<String, String> param = new HashMap<>();
                // Sends an empty parameter map; the one-dollar dialog is built from the response
                // data, not from the banner content.
                HttpHelper.enqueueWithParams("/activity/dollar/tip/v2", param, new JsonCallback<ExchangeInfo>() {

                    @Override
                    protected boolean runOnMainThread() {
                        return true;
                    }

                    @Override
                    public void onResult(HttpResponse<ExchangeInfo> response) {
                        if (response.isSuccess()) {
                            // A failed call or a response without data does nothing, so the user
                            // sees no dialog and no message.
                            if (response.getData() != null) {
                                ExchangeInfo obj = response.getData();
                                new OneMoneyGiftDialog(activity, obj, sourceTab).show();
                                //显示1美元充值提示
                                EventTracker.track(activity, "deposit_ui3_bn_click");
                            }
                        }
                    }
                });

            }
        });
    }

    /**
     * Takes a raw HttpResponse and casts its data to RechargeBonus; the unpaid fragment replaces
     * the right-hand container only when the method id list has at least one entry.
     */
    private void showPopupDialog(HttpResponse httpResponse) {
        if (httpResponse.isSuccess()) {
            if (httpResponse.getData() != null) {
                RechargeBonus obj = (RechargeBonus) httpResponse.getData();
                if (obj.getMethodIdList() != null && obj.getMethodIdList().size() > 0) {
                    RechargeUnpaidFragment rechargeUnpaidFragment = RechargeUnpaidFragment.newInstance(obj, sourceTab);
                    if (activity instanceof OptionTradeMainAct) {
                        activity.getSupportFragmentManager().beginTransaction().replace(R.id.fl_leverage_right_content_2, rechargeUnpaidFragment).commit();
                    } else if (activity instanceof CashInNewActV3) {
                        activity.getSupportFragmentManager().beginTransaction().replace(R.id.framelayout_right, rechargeUnpaidFragment).commit();
                    }
                }
            }
        }
    }

    /**
     * The bundle must not be null, because onCreateView calls getString on it without a check.
     */
    public static GiftPackFragment newInstance(Bundle args) {
        GiftPackFragment fragment = new GiftPackFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 一美元优惠值循环
     */
    private void startCountDown(TextView show, ContentRatio data) {
        if (countDownTimer != null) {
            // The end time is CountDownHelper.currentTime() plus getTimes(), with a tick every
            // 1000; onTick divides the remaining value by 1000 before splitting it.
            countDownTimer.start(show, CountDownHelper.currentTime() + data.getTimes(), 1000, new ViewCountDownManager.CountDownListener() {

                @Override
                public void onTick(View view, long millisUntilFinished) {
                    String[] timeArray = TimeUtils.splitDuration(millisUntilFinished / 1000);
                    // Joins the first three parts of the split duration with colons and puts the
                    // result into the s6_182 string.
                    String d = timeArray[0] + ":" + timeArray[1] + ":" + timeArray[2];
                    show.setText(activity.getString(R.string.s6_182, d));
                }

                @Override
                public void onFinish(View view) {
                    // On finish the text shows zero time, then the whole banner is hidden and the
                    // helper is cancelled.
                    show.setText(activity.getString(R.string.s6_182, "00:00:00"));
                    oneMoneyBannerLayout.setVisibility(View.GONE);
                    countDownTimer.cancel();
                }
            });
        }
    }

    /**
     * Parses the percentage as a fraction with a default of 0 and scales it by 100, so "0.15"
     * becomes 15.0 before formatting; a null gift gives "0".
     */
    public String formatRate(RechargeGuide.Gift giftPackOptionObj) {
        if (giftPackOptionObj != null) {
            double rate = NumberUtils2.parseDouble(giftPackOptionObj.getPercentage(), 0.00) * 100;
            String rateStr = NumberUtils.formatPlain(rate);
            Logger.d(logTag, rateStr + "");
            return rateStr;
        }
        return "0";
    }

    /**
     * The recharge source is sourceTab joined with the tip's effective source, e.g. "app_tab" and
     * "_x" give "app_tab_x"; that value is used as the order source, the rechargeSource and the
     * dialog source, while buySource comes from the tip.
     */
    public void showRechargeDialog(RechargeGiftTip obj, HighRewardGuideDialog2 dialogUtil) {
        if (obj == null) {
            return;
        }
        String secondDialogSoruce = sourceTab + obj.getEffectiveRechargeSource();
        String paymentAmount = obj.getEffectiveAmount();
        RechargeOrder order = new RechargeOrder(obj.getPackageId(), "", paymentAmount, "", secondDialogSoruce);
        order.setBuySource(obj.getBuySource());
        order.setRechargeSource(sourceTab + obj.getEffectiveRechargeSource());
        // dialogUtil must be non-null here, because its dialog is passed to the method dialog as
        // the secondary one.
        new RechargeMethodDialog2(activity, sourceTab + obj.getEffectiveRechargeSource(), order).setSecondaryDialog(dialogUtil.getDialog());
    }

    @Override
    public void onOptionClick(int position, RechargeGuide.Gift giftPackOptionObj) {
        if (giftPackOptionObj.getType() == 1) {
            //埋点
            EventTracker.track(MyApplication.appContext, "deposit_ui3_use_" + formatRate(giftPackOptionObj));
        } else if (giftPackOptionObj.getType() == 2) {
            //高回报引导礼包事件打点记录
            EventTracker.track(activity, "deposit_ui3_use_first");
        } else {
            if (!StringUtils.isEmpty(giftPackOptionObj.getPercentage())) {
                EventTracker.track(MyApplication.appContext, "deposit_ui3_use_normal");
            } else {
                EventTracker.track(MyApplication.appContext, "deposit_ui3_use_amt" + giftPackOptionObj.getGiveMaxAmt());
            }
        }
        //这里跳转充值礼包
        Bundle args = new Bundle();
        args.putSerializable("rechargeHighRewardGuideObj", highRewardGuide);
        args.putSerializable("giftPackOptionObj", giftPackOptionObj);
        // Both packageId and rechargeGiftId carry the package id.
        args.putString("packageId", giftPackOptionObj.getPackageId());
        args.putString("rechargeGiftId", giftPackOptionObj.getPackageId());
        args.putString("buySource", giftPackOptionObj.getRechargeSource());
        args.putString(SOURCE_KEY, sourceTab);
        CashInGiftPackFragment fragment = CashInGiftPackFragment.newInstance(args);
        // Only the two known host types get the fragment; any other host ignores the click after
        // it is tracked.
        if (activity instanceof OptionTradeMainAct) {
            activity.getSupportFragmentManager().beginTransaction().replace(R.id.fl_leverage_right_content_3, fragment).commit();
        } else if (activity instanceof CashInNewActV3) {
            activity.getSupportFragmentManager().beginTransaction().replace(R.id.framelayout_unpaid, fragment).commit();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates with the container's context, so container must not be null here.
        View contentView = LayoutInflater.from(container.getContext()).inflate(R.layout.frag_cashin_gift_pack_1, container, false);
        // The guard stops a second registration when the view is rebuilt, because unregistering
        // happens only in onDestroy and EventBus rejects registering the same subscriber twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        this.activity = (BaseActivity) getActivity();
        Bundle args = getArguments();
        // A CashInNewActV3 host starts from an empty source; a non-empty source argument overrides
        // it for any host, and source then mirrors sourceTab.
        if (activity instanceof CashInNewActV3) {
            sourceTab = "";
        }
        if (!StringUtils.isEmpty(args.getString(SOURCE_KEY))) {
            sourceTab = args.getString(SOURCE_KEY);
        }
        source = sourceTab;
        defaultPackageId = args.getString("defaultPackageId");
        if (!StringUtils.isEmpty(args.getString("noLoadUnpaid"))) {
            autoLoadUnpaid = false;
        }
        // Entry from the register source never auto-loads the unpaid guide, whatever the arguments
        // say.
        if (CashInNewAct.SOURCE_REGISTER_AY.equals(source)) {
            autoLoadUnpaid = false;
        }
        if (activity instanceof OptionTradeMainAct) {
            ((OptionTradeMainAct) activity).rechargeEntryLayout.setVisibility(View.GONE);
        }
        // initViews must run before loadData, because the observers write to the views and
        // adapters it creates.
        initViews(contentView);
        loadData();
        //礼包页显示打点
        EventTracker.track(activity, "page_deposit_ui3");
        if ("app_tab".equals(sourceTab)) {
            EventTracker.track(activity, "tab_deposit_click");
        }
        return contentView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        try {
            BuriedPointReporter.reportFirstEnterGift(1);
            EventBus.getDefault().unregister(this);
            if (activity instanceof OptionTradeMainAct) {
                ((OptionTradeMainAct) activity).pendingSource = "";
                ((OptionTradeMainAct) activity).optionalListView.setVisibility(View.GONE);
                ((OptionTradeMainAct) activity).optionalListContainer.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onEventMainThread(OptionTradeEvent2 event) {
        // Type 21 copies the host's pendingSource into sourceTab and source; onDestroy clears that
        // pendingSource again.
        if (event.getType() == 21 && activity instanceof OptionTradeMainAct) {
            sourceTab = ((OptionTradeMainAct) activity).pendingSource;
            source = sourceTab;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (viewModel != null) {
            viewModel.loadGiftTabs();
        }
    }

    public void onEventMainThread(ResultEvent event) {
        // Only clears the inherited autoSelect flag; it is never set back to true in this class.
        if (event != null && event.isNeedRefreshAllTestType()) {
            autoSelect = false;
        }

    }

    /**
     * Triggers the same gift-list reload as onResume, if the view model already exists.
     */
    public void onEventMainThread(EmptyEventN event) {
        if (viewModel != null) {
            viewModel.loadGiftTabs();
        }
    }

    public void onEventMainThread(PackageSourceEvent event) {
        // Works only after a gift response has arrived; sourceTab takes the event's source even
        // when the package id is empty, but source is not updated here.
        if (event != null && event.getPackageId() != null && giftPackData != null) {
            RechargeGuide resultInfo = giftPackData;
            if (resultInfo.getGiftList() != null) {
                sourceTab = event.getSource();
                if (!StringUtils.isEmpty(event.getPackageId())) {
                    // Each gift with a matching id opens CashInGiftPackFragment with the same
                    // bundle keys as onOptionClick and the default-package path.
                    for (int i = 0; i < giftPackData.getGiftList().size(); i++) {
                        RechargeGuide.Gift giftPackOptionObj = giftPackData.getGiftList().get(i);
                        if (event.getPackageId().equals(giftPackOptionObj.getPackageId())) {
                            //这里跳转充值礼包
                            Bundle args = new Bundle();
                            args.putSerializable("giftPackOptionObj", giftPackOptionObj);
                            args.putSerializable("rechargeHighRewardGuideObj", highRewardGuide);
                            args.putString("packageId", giftPackOptionObj.getPackageId());
                            args.putString("rechargeGiftId", giftPackOptionObj.getPackageId());
                            args.putString("buySource", giftPackOptionObj.getRechargeSource());
                            args.putString(SOURCE_KEY, sourceTab);
                            CashInGiftPackFragment fragment = CashInGiftPackFragment.newInstance(args);

                            if (activity instanceof OptionTradeMainAct) {
                                activity.getSupportFragmentManager().beginTransaction().replace(R.id.fl_leverage_right_content_3, fragment).commit();
                            } else if (activity instanceof CashInNewActV3) {
                                activity.getSupportFragmentManager().beginTransaction().replace(R.id.framelayout_unpaid, fragment).commit();
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Holds the last high-reward dialog shown, so its confirm callback can pass it to
     * showRechargeDialog.
     */
    private HighRewardGuideDialog2 dialogUtil;
}
