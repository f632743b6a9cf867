/*
 * Shows the loss-back overview inside the option trade screen and routes its buttons to other
 * parts of that screen. onCreateView subscribes to the view model's overview LiveData and wires
 * the views, onResume asks for fresh data, and each posted response is rendered by showData. Both
 * rendering and clicks read the host OptionTradeMainAct flags standardTradeOnly and
 * standardTradeFirst. These decide which trade count sits in which text view and which page each
 * button opens. Navigation mostly posts EventBus events or toggles host controls, and most actions
 * are also recorded through EventTracker.
 */
package com.brilaria.fastxtrend.module.lossback;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brilaria.fastxtrend.base.BaseFragment;
import com.brilaria.fastxtrend.module.funds.activity.CashInNewAct;
import com.brilaria.fastxtrend.module.im.EChatOnlineHelper;
import com.brilaria.fastxtrend.module.lossback.adapter.EarnGuaranteeQaAdapter;
import com.brilaria.fastxtrend.module.lossback.entity.LossBackOverview;
import com.brilaria.fastxtrend.module.lossback.entity.QaItem;
import com.brilaria.fastxtrend.module.lossback.vm.LossBackViewModel;
import com.brilaria.fastxtrend.module.me.entity.RechargeEntryProtocols;
import com.brilaria.fastxtrend.module.optiontrade.activity.OptionTradeMainAct;
import com.brilaria.fastxtrend.module.optiontrade.event.GiftEvent;
import com.brilaria.fastxtrend.module.optiontrade.event.OptionTradeEvent2;
import com.brilaria.fastxtrend.net.http.HttpResponse;
import com.brilaria.fastxtrend.tools.EventTracker;
import com.brilaria.fastxtrend.tools.NumberUtils;
import com.brilaria.fastxtrend.tools.StringUtils;
import com.brilaria.trade211.R;

import java.util.ArrayList;
import java.util.List;

import de.greenrobot.event.EventBus;
import listener.ViewClickListener;

// 保本
public class LossBackFragment extends BaseFragment {

    /**
     * Host activity, set in initViews by a cast; its flags and controls drive both rendering and
     * the click handlers.
     */
    OptionTradeMainAct tradeActivity;
    LossBackViewModel viewModel;
    NestedScrollView scrollView;
    TextView maxRewardOneOrderText;
    TextView accumulatedAmountText;
    TextView accumulatedAmountLabel;
    TextView leverageOrderNumLabel;
    TextView quickOrderNumLabel;
    TextView leverageOrderNumText;
    TextView quickOrderNumText;
    TextView remainingOrderNumText;

    TextView moreText;
    TextView depositText;
    TextView trade1Text;
    TextView trade2Text;

    TextView helpText;

    private RecyclerView qaRecyclerView;
    private EarnGuaranteeQaAdapter qaAdapter;
    /**
     * The last question list received, kept so the more/less toggle can rebuild the adapter
     * without another request.
     */
    private List<QaItem> qaList;


    private LossBackOverview lossBackInfo;
    /**
     * Whether every QA entry is shown rather than only the first; it survives refreshes, so
     * showData reapplies the user's choice to each new response.
     */
    boolean expanded = false;

    /**
     * Scoped to this fragment through ViewModelProviders. Observing with the view lifecycle owner
     * stops delivery once the view is destroyed.
     */
    private void bindViewModel() {
        viewModel = ViewModelProviders.of(this).get(LossBackViewModel.class);

        viewModel.overviewLiveData.observe(getViewLifecycleOwner(), new Observer<HttpResponse>() {
            @Override
            public void onChanged(@Nullable HttpResponse response) {
                showData(response);
            }
        });
    }

    /**
     * The cast requires the fragment to be hosted by OptionTradeMainAct; any other host throws
     * ClassCastException here. The QA list starts with an empty adapter that showData fills later.
     */
    private void initViews(View v) {
        tradeActivity = (OptionTradeMainAct) getActivity();
        scrollView = v.findViewById(R.id.sv);
        maxRewardOneOrderText = v.findViewById(R.id.tv_max_reward_one_order);
        accumulatedAmountText = v.findViewById(R.id.tv_accumulated_amount);
        accumulatedAmountLabel = v.findViewById(R.id.tv_accumulated_amount_text);
        leverageOrderNumLabel = v.findViewById(R.id.tv_leverage_accumulated_order_num_text);
        leverageOrderNumText = v.findViewById(R.id.tv_leverage_accumulated_order_num);
        quickOrderNumLabel = v.findViewById(R.id.tv_quick_accumulated_order_num_text);
        quickOrderNumText = v.findViewById(R.id.tv_quick_accumulated_order_num);
        remainingOrderNumText = v.findViewById(R.id.tv_remaining_accumulated_order_num);

        qaRecyclerView = v.findViewById(R.id.rv_qa);
        moreText = v.findViewById(R.id.tv_more);
        depositText = v.findViewById(R.id.tv_deposit);
        trade1Text = v.findViewById(R.id.tv_trade_1);
        trade2Text = v.findViewById(R.id.tv_trade_2);
        helpText = v.findViewById(R.id.tv_help);

        qaRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        qaAdapter = new EarnGuaranteeQaAdapter(getContext(), new ArrayList<QaItem>());
        qaRecyclerView.setAdapter(qaAdapter);
        // Rendered through Html.fromHtml, so any markup in the resource shows as styling.
        helpText.setText(Html.fromHtml(getString(R.string.s6_497)));

        // The tap is tracked, then OptionTradeEvent2 with code 18 is broadcast on the EventBus.
        accumulatedAmountLabel.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                EventTracker.track(getContext(), "guarantee_amt_click");

                OptionTradeEvent2 event = new OptionTradeEvent2(18);
                EventBus.getDefault().post(event);
            }
        });
        // showData swaps which count this view shows, and the event code follows that count. With
        // standardTradeFirst true it holds WpTradeNum and sends 27; otherwise it holds OptTradeNum
        // and sends 26. Changing either side of this pairing needs the same change in showData.
        leverageOrderNumText.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                if (tradeActivity.standardTradeFirst) {
                    OptionTradeEvent2 event = new OptionTradeEvent2(27);
                    EventBus.getDefault().post(event);
                    EventTracker.track(getContext(), "guarantee_standard_num_click");
                } else {
                    OptionTradeEvent2 event = new OptionTradeEvent2(26);
                    EventBus.getDefault().post(event);
                    EventTracker.track(getContext(), "guarantee_quick_num_click");
                }

            }
        });
        // Mirror of the handler above: with standardTradeFirst true this view holds OptTradeNum
        // and sends 26, otherwise WpTradeNum and 27.
        quickOrderNumText.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                if (tradeActivity.standardTradeFirst) {
                    OptionTradeEvent2 event = new OptionTradeEvent2(26);
                    EventBus.getDefault().post(event);
                    EventTracker.track(getContext(), "guarantee_quick_num_click");
                } else {
                    OptionTradeEvent2 event = new OptionTradeEvent2(27);
                    EventBus.getDefault().post(event);
                    EventTracker.track(getContext(), "guarantee_standard_num_click");
                }

            }
        });
        // Does nothing until a non-empty list has arrived. Each tap flips expanded, then loads
        // either the whole list with the up arrow or a one-item list holding the first entry with
        // the down arrow, matching the rendering in showData.
        moreText.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                if (qaList != null && qaList.size() > 0) {
                    expanded = !expanded;
                    if (expanded) {
                        EventTracker.track(getContext(), "guarantee_qa_hide_click");
                        qaAdapter.setData(qaList);
                        moreText.setText(getString(R.string.s6_492));
                        moreText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.option_up_arrow, 0);
                    } else {
                        EventTracker.track(getContext(), "guarantee_qa_more_click");

                        // collapsed state shows only the first entry
                        ArrayList<QaItem> list = new ArrayList<>();
                        list.add(qaList.get(0));
                        qaAdapter.setData(list);
                        moreText.setText(getString(R.string.s6_491));
                        moreText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.option_down_arrow, 0);
                    }
                }
            }
        });
        // A missing or empty recharge protocol opens CashInNewAct directly, without tracking. A
        // protocol containing "rechargeTab" records the source on the host and posts event 21. Any
        // other non-empty protocol also opens CashInNewAct, and both of those paths pass the same
        // source tag.
        depositText.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                RechargeEntryProtocols protocolsObj = tradeActivity.lossBackFlowObj;
                if (protocolsObj == null || StringUtils.isEmpty(protocolsObj.getRechargeEntryProtocol26())) {
                    CashInNewAct.start(tradeActivity, "income_guarantee_deposit");
                    return;
                }
                EventTracker.track(getContext(), "guarantee_deposit_click");

                if (tradeActivity.lossBackFlowObj.getRechargeEntryProtocol26().contains("rechargeTab")) {
                    tradeActivity.rechargeSource = "income_guarantee_deposit";
                    OptionTradeEvent2 event = new OptionTradeEvent2(21);
                    EventBus.getDefault().post(event);
                } else {
                    CashInNewAct.start(tradeActivity, "income_guarantee_deposit");
                }
            }
        });
        // In standard-only mode this button always selects the standard page. Otherwise it selects
        // whichever page showData labelled first: standard when standardTradeFirst is true, quick
        // when it is false. A GiftEvent of type 6 follows any selection, and nothing happens
        // without a host.
        trade1Text.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                if (tradeActivity != null) {
                    if (tradeActivity.standardTradeOnly) {
                        tradeActivity.standardTradeButton.setChecked(true);
                    } else {
                        if (tradeActivity.standardTradeFirst) {
                            tradeActivity.standardTradeButton.setChecked(true);
                            EventTracker.track(getContext(), "guarantee_standard_trade_click");
                        } else {
                            tradeActivity.setQuickPageChecked(true);
                            EventTracker.track(getContext(), "guarantee_quick_trade_click");
                        }
                    }
                    EventBus.getDefault().post(new GiftEvent().setType(6));
                }

            }
        });
        // Reversed order from the first button: it selects quick when standardTradeFirst is true
        // and standard when it is false. In standard-only mode showData hides this button, but a
        // tap would still select standard.
        trade2Text.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                if (tradeActivity != null) {
                    if (tradeActivity.standardTradeOnly) {
                        tradeActivity.standardTradeButton.setChecked(true);
                    } else {
                        if (tradeActivity.standardTradeFirst) {
                            tradeActivity.setQuickPageChecked(true);
                            EventTracker.track(getContext(), "guarantee_quick_trade_click");
                        } else {
                            tradeActivity.standardTradeButton.setChecked(true);
                            EventTracker.track(getContext(), "guarantee_standard_trade_click");
                        }
                    }
                    EventBus.getDefault().post(new GiftEvent().setType(6));
                }
            }
        });

        helpText.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                EventTracker.track(getContext(), "guarantee_service_click");
                EChatOnlineHelper.getInstance().openChatFromLogin(tradeActivity);
            }
        });


    }


    /**
     * Renders a response whose data is cast to LossBackOverview. Amounts appear as the currency
     * symbol followed by NumberUtils.formatAmount of the value. A response without data sends its
     * error info to showError and leaves lossBackInfo and qaList untouched.
     */
    private void showData(HttpResponse response) {
        if (response != null && response.getData() != null) {
            lossBackInfo = (LossBackOverview) response.getData();
            scrollView.setVisibility(View.VISIBLE);
            // The symbol and formatted max credit are wrapped in a styled HTML span and
            // substituted into the s6_474 string, so after Html.fromHtml only the amount carries
            // that span's style.
            String redColorString = "<span style=\"color:#00BE7C\">" + lossBackInfo.getSymbol() + NumberUtils.formatAmount(lossBackInfo.getMaxCredit()) + "</span>";
            String tip = getString(R.string.s6_474, redColorString);
            maxRewardOneOrderText.setText(Html.fromHtml(tip));
            accumulatedAmountText.setText(lossBackInfo.getSymbol() + NumberUtils.formatAmount(lossBackInfo.getSumCredit()));
            leverageOrderNumText.setText(lossBackInfo.getWpTradeNum());

            remainingOrderNumText.setText(lossBackInfo.getStayNum());

            // A null or empty list leaves moreText and the adapter as they were. The toggle is
            // shown only with two or more entries, because one entry already fits the collapsed
            // view: 1 item hides it, 3 items show it.
            qaList = lossBackInfo.getQueAnswerList();
            if (qaList != null && qaList.size() > 0) {
                if (qaList.size() > 1) {
                    moreText.setVisibility(View.VISIBLE);
                } else {
                    moreText.setVisibility(View.GONE);
                }
                // Reapplies the current expanded state to the fresh list, using the same text and
                // arrow as the toggle handler.
                if (expanded) {
                    EventTracker.track(getContext(), "guarantee_qa_hide_show");

                    qaAdapter.setData(qaList);
                    moreText.setText(getString(R.string.s6_492));
                    moreText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.option_up_arrow, 0);
                } else {
                    EventTracker.track(getContext(), "guarantee_qa_more_show");

                    ArrayList<QaItem> list = new ArrayList<>();
                    list.add(qaList.get(0));
                    qaAdapter.setData(list);
                    moreText.setText(getString(R.string.s6_491));
                    moreText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.option_down_arrow, 0);
                }
            }
            // In standard-only mode only the first button is shown, with s2_329. In both modes
            // standardTradeFirst true puts s6_476 with WpTradeNum in the leverage slot and s6_477
            // with OptTradeNum in the quick slot; false swaps both labels and both counts.
            if (tradeActivity.standardTradeOnly) {
                trade1Text.setText(getString(R.string.s2_329));
                trade2Text.setVisibility(View.GONE);
                if (tradeActivity.standardTradeFirst) {
                    leverageOrderNumLabel.setText(getString(R.string.s6_476));
                    quickOrderNumLabel.setText(getString(R.string.s6_477));
                    leverageOrderNumText.setText(lossBackInfo.getWpTradeNum());
                    quickOrderNumText.setText(lossBackInfo.getOptTradeNum());
                } else {
                    leverageOrderNumLabel.setText(getString(R.string.s6_477));
                    quickOrderNumLabel.setText(getString(R.string.s6_476));
                    leverageOrderNumText.setText(lossBackInfo.getOptTradeNum());
                    quickOrderNumText.setText(lossBackInfo.getWpTradeNum());
                }
            } else {
                // With both trade types available, both buttons are shown and their texts are
                // ordered to match the pages the click handlers select. A show event is tracked on
                // every such render.
                trade2Text.setVisibility(View.VISIBLE);
                if (tradeActivity.standardTradeFirst) {
                    trade1Text.setText(getString(R.string.s2_329));
                    trade2Text.setText(getString(R.string.s6_496));
                } else {
                    trade1Text.setText(getString(R.string.s6_496));
                    trade2Text.setText(getString(R.string.s2_329));
                }

                EventTracker.track(getContext(), "guarantee_quick_trade_show");

                if (tradeActivity.standardTradeFirst) {
                    leverageOrderNumLabel.setText(getString(R.string.s6_476));
                    quickOrderNumLabel.setText(getString(R.string.s6_477));
                    leverageOrderNumText.setText(lossBackInfo.getWpTradeNum());
                    quickOrderNumText.setText(lossBackInfo.getOptTradeNum());
                } else {
                    leverageOrderNumLabel.setText(getString(R.string.s6_477));
                    quickOrderNumLabel.setText(getString(R.string.s6_476));
                    leverageOrderNumText.setText(lossBackInfo.getOptTradeNum());
                    quickOrderNumText.setText(lossBackInfo.getWpTradeNum());
                }
            }

        } else {
            showError(response.getErrorInfo());
        }
    }


    public static LossBackFragment newInstance(Bundle bundle) {
        LossBackFragment fragment = new LossBackFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Inflates from the container's context, so a container is required. Registering the observer
     * before the views are looked up works because LiveData waits until the view lifecycle starts,
     * which is after this method returns.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = LayoutInflater.from(container.getContext()).inflate(R.layout.frag_earn_guarantee, container, false);

        EventTracker.track(getContext(), "guarantee_page_show");
        bindViewModel();
        initViews(view);

        return view;
    }

    /**
     * Requests fresh data on every resume, so the page updates when the user returns. The null
     * check covers a resume without a created view.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (viewModel != null) {
            viewModel.fetchGuarantee();
        }
    }
}
