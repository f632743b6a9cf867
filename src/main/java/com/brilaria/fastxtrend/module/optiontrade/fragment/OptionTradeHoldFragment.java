package com.brilaria.fastxtrend.module.optiontrade.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brilaria.fastxtrend.base.BaseFragment;
import com.brilaria.fastxtrend.module.optiontrade.OptionTradeDataManager;
import com.brilaria.fastxtrend.module.optiontrade.activity.OptionTradeMainAct;
import com.brilaria.fastxtrend.module.optiontrade.adapter.OptionTradeHoldAdapter;
import com.brilaria.fastxtrend.module.optiontrade.entity.OptionOrder2;
import com.brilaria.fastxtrend.module.optiontrade.event.OptionTradeEvent;
import com.brilaria.fastxtrend.module.optiontrade.event.RefreshHoldListEvent;
import com.brilaria.fastxtrend.tools.EventTracker;
import com.brilaria.trade211.R;

import java.util.ArrayList;
import java.util.List;

import de.greenrobot.event.EventBus;
import logging.Logger;
import listener.ViewClickListener;

/**
 * This is a popup that lists held orders. It may open with an order preselected.
 */
public class OptionTradeHoldFragment extends BaseFragment {

	OptionOrder2 selectedOrder;
	private View allRowView;
    private View holdListView;
    private RecyclerView holdRecyclerView;
    private TextView eWalletTipsView;
	Activity activity;
	List<OptionOrder2> holdOrders = new ArrayList<>();
	private OptionTradeHoldAdapter holdAdapter;
	private LinearLayoutManager layoutManager;


	private void initViews(View rootView) {
        activity = getActivity();

        allRowView = rootView.findViewById(R.id.rl_all);
        holdListView = rootView.findViewById(R.id.ll_hold_list);
        holdRecyclerView = rootView.findViewById(R.id.recycler_view_hold);
        eWalletTipsView = rootView.findViewById(R.id.tv_e_wallet_tips);

		layoutManager = new LinearLayoutManager(activity);
		setupHoldList();
	}

    // 持仓item点击
	private void onHoldItemClick(Object adapter, View view, int position) {
        // The first listener argument is treated as the clicked item. Event 1 carries the order
        // and event 3 follows with null, in that order.
        if (adapter instanceof OptionOrder2) {
            EventTracker.track(activity, "details_hold_position_quick_mode_trade");

            EventBus.getDefault().post(new OptionTradeEvent(1, (OptionOrder2) adapter));
            EventBus.getDefault().post(new OptionTradeEvent(3, null));

        }
    }

    /**
     * The order goes into the arguments only when it is non-null. onCreateView reads it back under
     * the same key.
     */
    public static OptionTradeHoldFragment newInstance(OptionOrder2 optionTradeOrderObj) {
        OptionTradeHoldFragment optionTradeHoldFragment = new OptionTradeHoldFragment();
        Bundle bundle = new Bundle();
        if (optionTradeOrderObj != null)
            bundle.putSerializable("optionTradeOrderObj", optionTradeOrderObj);
        optionTradeHoldFragment.setArguments(bundle);
        return optionTradeHoldFragment;
    }

	private void setupHoldList() {
		// The hold orders, the close click and the adapter are set up only when the host is
		// OptionTradeMainAct.
		if (activity instanceof OptionTradeMainAct) {
			holdOrders = OptionTradeDataManager.getInstance().getContractOrders();
			allRowView.setOnClickListener(new ViewClickListener() {
				@Override
				public void onViewClick(View v) {
					((OptionTradeMainAct) activity).getSupportFragmentManager().r().B(OptionTradeHoldFragment.this).r();
					((OptionTradeMainAct) activity).holdNumArrow.setVisibility(View.VISIBLE);
					((OptionTradeMainAct) activity).holdNumArrow.setImageResource(R.mipmap.ic_option_hold_num_arrow_down);
				}
			});
			holdAdapter = new OptionTradeHoldAdapter(activity, new ArrayList<>(), ((OptionTradeMainAct) activity).holdCallback);
		}

		holdRecyclerView.setLayoutManager(layoutManager);
		holdRecyclerView.setAdapter(holdAdapter);

		// The selection is matched by order number. If several orders match, the last one wins. It
		// is set before setItems.
		if (selectedOrder != null) {
			for (OptionOrder2 temp : holdOrders) {
				if (temp.getOrderNum().equals(selectedOrder.getOrderNum())) {
					holdAdapter.setSelectedPosition(holdOrders.indexOf(temp));
				}
			}
		}

		holdAdapter.setItems(holdOrders);

		// 持仓item点击
		holdAdapter.setOnItemClickListener((adapter, view, position) -> onHoldItemClick(adapter, view, position));


		// The tips are shown when any held order has getIsTest() equal to 9, and hidden otherwise.
		if (holdOrders != null) {
            boolean showProbation = false;
            for (int i = 0; i < holdOrders.size(); i++) {
                if (holdOrders.get(i).getIsTest() == 9) {
                    showProbation = true;
                }
            }
            if (showProbation) {
                eWalletTipsView.setVisibility(View.VISIBLE);
            } else {
                eWalletTipsView.setVisibility(View.GONE);
            }
        }

		// 添加动画显示
		Animation scaleAnimation = new ScaleAnimation(0.5f, 1f, 0.5f, 1f, 0, 0);
		scaleAnimation.setDuration(200);
		holdListView.startAnimation(scaleAnimation);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		View rootView = LayoutInflater.from(container.getContext()).inflate(R.layout.frag_option_trade_hold, container, false);
		if (getArguments() != null)
            selectedOrder = (OptionOrder2) getArguments().getSerializable("optionTradeOrderObj");

        initViews(rootView);

		// The check avoids registering twice, which makes greenrobot EventBus throw.
		if (!EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().register(this);
		}

		return rootView;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
        try {
            EventBus.getDefault().unregister(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

	/**
	 * By EventBus naming, this handler runs on the main thread. It reloads the held orders from
	 * OptionTradeDataManager, and when none remain the popup removes itself.
	 */
	public void onEventMainThread(RefreshHoldListEvent refreshHoldListEvent) {
		Logger.debug("OptionTradeHoldFrag", "refreshHoldListEvent");
		if (holdAdapter != null && holdAdapter.getItems() != null) {
			List<OptionOrder2> contractOrders = OptionTradeDataManager.getInstance().getContractOrders();
			holdAdapter.setItems(contractOrders);
			if (contractOrders.size() == 0) {
                // 所有持仓全部关仓后，页面关闭持仓弹窗
				((OptionTradeMainAct) activity).getSupportFragmentManager().r().B(this).r();
			}
		}
	}

}
