/*
 * Shows one VIP card's benefit details. newInstance packs the card, the list size and the card's
 * position into the arguments, and onCreateView reads them back before bindViews fills the
 * inflated layout. Card type 1 gets the weekly orange styling and a record list that cannot
 * scroll. Type 2 gets the monthly cyan styling. Any other type keeps the layout's defaults and
 * leaves the rebate time text unset. The list size and the position then decide whether the
 * background is overridden and which arrow shows.
 */
package com.brilaria.fastxtrend.module.vipcard.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brilaria.fastxtrend.base.BaseFragment;
import com.brilaria.fastxtrend.module.vipcard.adapter.VipCardContentAdapter;
import com.brilaria.fastxtrend.module.vipcard.entity.CardConfig;
import com.brilaria.fastxtrend.tools.TimeUtils;
import com.brilaria.trade211.R;

/**
 * 会员卡中心-权益内容
 */
public class VipCardContentFragment extends BaseFragment {

    /**
     * 权益数据
     */
    CardConfig cardData;
    /**
     * 权益列表数量
     */
    int listSize;
    /**
     * 权益在列表中的位置
     */
    int position;
    private View arrowLayout;
    private View rootView;
    private ImageView arrowOne;
    private ImageView arrowTwo;
    private TextView descText;
    private TextView availableVarietiesNoText;
    private TextView availableVarietiesText;
    private TextView rebateTimeText;
    private RecyclerView recyclerView;

    /**
     * Values go into the arguments bundle so they come back when the system recreates the
     * fragment. The keys "data", "listSize" and "position" must match the ones read in
     * onCreateView.
     */
    public static VipCardContentFragment newInstance(CardConfig data, int listSize, int position) {
        VipCardContentFragment f = new VipCardContentFragment();
        Bundle b = new Bundle();
        b.putSerializable("data", data);
        b.putSerializable("listSize", listSize);
        b.putSerializable("position", position);
        f.setArguments(b);

        return f;
    }

    /**
     * Needs cardData, listSize and position already loaded, because every step below reads them.
     */
    private void bindViews(View view) {
        rootView = view.findViewById(R.id.ll_root);
        descText = view.findViewById(R.id.tv_desc);
        availableVarietiesNoText = view.findViewById(R.id.tv_available_varieties_no);
        availableVarietiesText = view.findViewById(R.id.tv_available_varieties);
        rebateTimeText = view.findViewById(R.id.tv_rebate_time);
        recyclerView = view.findViewById(R.id.recycler_view);
        arrowLayout = view.findViewById(R.id.ll_arrow);
        arrowOne = view.findViewById(R.id.iv_arrow1);
        arrowTwo = view.findViewById(R.id.iv_arrow2);

        descText.setText(cardData.getCardDesc());
        availableVarietiesText.setText(cardData.getLimitCodeDesc());

        // Both times are formatted up front but only used by the type 1 and type 2 branches, as
        // the two arguments of that type's rebate time string.
        String startTimeText = TimeUtils.formatTime(getActivity(), cardData.getStartTime());
        String endTimeText = TimeUtils.formatTime(getActivity(), cardData.getEndTime());

        if (cardData.getCardType() == 1) { //周卡
            rootView.setBackgroundResource(R.drawable.stock_round_4dp_fd6709_solid_190a01);
            availableVarietiesNoText.setTextColor(getResources().getColor(R.color.color_FD6709));
            availableVarietiesText.setTextColor(getResources().getColor(R.color.color_FD6709));
            rebateTimeText.setText(getString(R.string.s6_167, startTimeText, endTimeText));
            arrowOne.setImageResource(R.mipmap.icon_weekly_card_arrow);
            arrowTwo.setImageResource(R.mipmap.icon_weekly_card_arrow);
        }else if (cardData.getCardType() == 2) { //月卡
            rootView.setBackgroundResource(R.drawable.stock_round_4dp_08cbd7_solid_011416);
            availableVarietiesNoText.setTextColor(getResources().getColor(R.color.color_08cbd7));
            availableVarietiesText.setTextColor(getResources().getColor(R.color.color_08cbd7));
            rebateTimeText.setText(getString(R.string.s6_168, startTimeText, endTimeText));
            arrowOne.setImageResource(R.mipmap.icon_monthly_card_arrow);
            arrowTwo.setImageResource(R.mipmap.icon_monthly_card_arrow);
        }

        // The adapter gets the card's record list and its symbol. The horizontal manager below
        // returns false from canScrollHorizontally for weekly cards (type 1), so only other types
        // can be swiped.
        VipCardContentAdapter vipCardContentAdapter = new VipCardContentAdapter(getContext(), cardData.getCardRecordConfigModels(), cardData.getSymbol());
        LinearLayoutManager manager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false){
            @Override
            public boolean canScrollHorizontally() {
                return cardData.getCardType() != 1;
            }
        };
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(vipCardContentAdapter);
        // Runs after the type branches, so a single-card list replaces the type background with
        // login_bg_vip_card_content. The arrows become INVISIBLE rather than GONE, so they keep
        // their space in the layout.
        if (listSize == 1) {
            rootView.setBackgroundResource(R.drawable.login_bg_vip_card_content);
            arrowLayout.setVisibility(View.INVISIBLE);
        } else {
            arrowLayout.setVisibility(View.VISIBLE);
            // With several cards the arrow alternates by position: even positions such as 0 or 2
            // show the first arrow, and odd ones such as 3 show the second.
            if (position % 2 == 0) {
                arrowOne.setVisibility(View.VISIBLE);
                arrowTwo.setVisibility(View.GONE);
            } else {
                arrowOne.setVisibility(View.GONE);
                arrowTwo.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = LayoutInflater.from(container.getContext()).inflate(R.layout.frag_vip_card_content, container, false);
        // Arguments are read before bindViews because it styles every view from these values. The
        // boxed Integers stored with putSerializable are read back with getInt.
        if (getArguments() != null) {
            listSize = getArguments().getInt("listSize");
            position = getArguments().getInt("position");
            cardData = (CardConfig) getArguments().getSerializable("data");
        }
        bindViews(view);

        return view;
    }
}
