/*
 * Shows a vertical list of amount choices with a side arrow and labels for contract volume and
 * point value. Item clicks pass a maxSelectableIndex guard and an analytics event before they
 * reach the listener set with setOnItemClick. The four-argument setAmountListAndSelectIndex also
 * blocks choices above the account balance and moves the arrow relative to the anchor view, so
 * setView_spilt_anchor must be called first. The two-argument form only replaces the list.
 */
package com.brilaria.fastxtrend.module.optiontrade.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brilaria.fastxtrend.base.BaseRecyclerAdapter;
import com.brilaria.fastxtrend.module.optiontrade.adapter.LeverageSelectAdapter;
import com.brilaria.fastxtrend.module.optiontrade.entity.TradeConfig;
import com.brilaria.fastxtrend.tools.EventTracker;
import com.brilaria.fastxtrend.tools.ListUtils;
import com.brilaria.fastxtrend.tools.InputViewUtils;
import com.brilaria.fastxtrend.tools.NumberUtils;
import com.brilaria.trade211.R;

import java.util.List;

public class LeverageYKSelectView extends LinearLayout {

    /**
     * Optional listener. When it is null, clicks on allowed rows are still tracked but go nowhere.
     */
    OnItemClickListener onItemClickListener;

    RecyclerView amountRecyclerView;
    LeverageSelectAdapter amountAdapter;
    ImageView rightArrowImageView;
    TextView contractVolumeTextView;// 合约量
    TextView pointValueTextView;// 点值
    View splitAnchorView;// 箭头定位所参照的分隔 View
    /**
     * -1 means no limit. It is reset to -1 on every setAmountListAndSelectIndex call and only
     * given a limit by the four-argument overload.
     */
    int maxSelectableIndex = -1;// 可选择数量的最大值索引值

    public LeverageYKSelectView(Context context) {
        super(context);
        initView();
    }

    public LeverageYKSelectView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public LeverageYKSelectView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        LayoutInflater.from(getContext())
                .inflate(R.layout.layout_leverage_select_yk, this);

        amountRecyclerView = findViewById(R.id.recycler_amount);
        contractVolumeTextView = findViewById(R.id.tv_contract_volume);
        pointValueTextView = findViewById(R.id.tv_point_value);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        amountRecyclerView.setLayoutManager(layoutManager);
        amountAdapter = new LeverageSelectAdapter(getContext());
        amountRecyclerView.setAdapter(amountAdapter);

        amountAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(Object content, View itemView, int position) {
                // Blocked rows return before tracking. For example, with maxSelectableIndex 2,
                // positions 0 and 1 pass, and position 2 and above return here.
                if (maxSelectableIndex != -1 && position >= maxSelectableIndex) {
                    return;
                }

                // 打点
                EventTracker.track(getContext(), "lvg_float_lvg_click");

                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(content, itemView, position);
                }
            }
        });

        rightArrowImageView = findViewById(R.id.img_selectamount_rightarrow);
    }

    /**
     * 更新合约量、点值等数字
     */
    public void updateValueText(
            double contractVolume, double pointValue,
            String unit, String pointValueShowText, String pointValueShowCurrency) {

        // Nothing is updated unless both labels exist and are VISIBLE, so hiding either label
        // freezes both. The contract text puts the unit directly after
        // formatAmount(contractVolume).
        if (contractVolumeTextView == null || contractVolumeTextView.getVisibility() != VISIBLE) {
            return;
        }
        if (pointValueTextView == null || pointValueTextView.getVisibility() != VISIBLE) {
            return;
        }

        // 合约
        contractVolumeTextView.setText(
                getContext().getString(R.string.s2_343,
                        NumberUtils.formatAmount(contractVolume) + unit));
        // 点值
        String pointValueText = getContext().getString(R.string.s2_286,
                NumberUtils.formatLocalized(pointValueShowText),
                pointValueShowCurrency);
        // The point value and its currency are first formatted into s2_286, and that result is
        // then wrapped in s2_344.
        pointValueTextView.setText(
                getContext().getString(R.string.s2_344,
                        pointValueText));

    }

    public void setAmountListAndSelectIndex(List<String> data, int selectIndex, TradeConfig tradeConfig, boolean disableBalance) {
        // 禁用超过余额的选择项
        maxSelectableIndex = -1;
        // Example: data "10", "50", "100" with balance "60". 10 and 50 do not exceed it and 100
        // does, so maxSelectableIndex becomes 2. If no value exceeds the balance it stays -1 and
        // every row is clickable. Every entry and the balance must parse as doubles, or
        // parseDouble throws. The loop stops at the first value above the balance, so indexOf
        // returns that same position even when strings repeat.
        if (tradeConfig != null && disableBalance) {
            for (String price : data) {
                double mPice = Double.parseDouble(price);
                if (mPice > Double.parseDouble(tradeConfig.getBalance())) {
                    maxSelectableIndex = data.indexOf(price);
                    break;
                }
            }
        }
        amountAdapter.updateItems(data, selectIndex, maxSelectableIndex);
        amountAdapter.notifyDataSetChanged();
        // The chosen row is scrolled into view only after the adapter has the new list and limit.
        amountRecyclerView.smoothScrollToPosition(selectIndex);
        int[] location = new int[2];
        // The arrow's top margin is the anchor's on-screen y minus 84 dp in pixels. For example,
        // an anchor at y 900 px, with 84 dp converting to 252 px, gives 648.
        splitAnchorView.getLocationOnScreen(location);
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) rightArrowImageView.getLayoutParams();
        layoutParams.topMargin = location[1] - InputViewUtils.dpToPx(getContext(), 84.0F);
    }

    /**
     * Clears any balance limit so every row is clickable. The arrow keeps its current margin.
     */
    public void setAmountListAndSelectIndex(List<String> data, int selectIndex) {
        maxSelectableIndex = -1;
        amountAdapter.updateItems(data, selectIndex, -1);
        amountAdapter.notifyDataSetChanged();
        amountRecyclerView.smoothScrollToPosition(selectIndex);
    }

    public interface OnItemClickListener {
        void onItemClick(Object content, View itemView, int position);
    }

    public void setOnItemClick(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setView_spilt_anchor(View view_spilt_anchor) {
        this.splitAnchorView = view_spilt_anchor;
    }
}
