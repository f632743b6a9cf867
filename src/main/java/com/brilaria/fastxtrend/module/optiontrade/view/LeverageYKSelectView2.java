/*
 * The same amount-picker pattern as LeverageYKSelectView, but without value labels. It uses a
 * LeverageNeedAmountAdapter built with the app's currency symbol. Clicks are filtered by
 * maxSelectableIndex, tracked, and passed to the optional listener. The four-argument
 * setAmountListAndSelectIndex limits rows by balance and positions the arrow from the split
 * anchor, which must be set first. The three-argument form also gives the adapter a
 * LeverageOrderFragment.
 */
package com.brilaria.fastxtrend.module.optiontrade.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brilaria.fastxtrend.app.AppConfig;
import com.brilaria.fastxtrend.base.BaseRecyclerAdapter;
import com.brilaria.fastxtrend.module.optiontrade.adapter.LeverageNeedAmountAdapter;
import com.brilaria.fastxtrend.module.optiontrade.entity.TradeConfig;
import com.brilaria.fastxtrend.module.optiontrade.fragment.LeverageOrderFragment;
import com.brilaria.fastxtrend.tools.EventTracker;
import com.brilaria.fastxtrend.tools.ListUtils;
import com.brilaria.fastxtrend.tools.InputViewUtils;
import com.brilaria.trade211.R;

import java.util.List;

public class LeverageYKSelectView2 extends LinearLayout {

    OnItemClickListener onItemClickListener;

    RecyclerView amountRecyclerView;
    LeverageNeedAmountAdapter amountAdapter;
    ImageView rightArrowImageView;
    View splitAnchorView;
    /**
     * -1 means no limit. It is reset to -1 on every setAmountListAndSelectIndex call and only set
     * to a limit in the four-argument overload.
     */
    int maxSelectableIndex = -1;// 可选择数量的最大值索引值

    public LeverageYKSelectView2(Context context) {
        super(context);
        initView();
    }

    public LeverageYKSelectView2(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public LeverageYKSelectView2(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        LayoutInflater.from(getContext())
                .inflate(R.layout.layout_leverage_select_yk2, this);

        amountRecyclerView = findViewById(R.id.recycler_amount);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        amountRecyclerView.setLayoutManager(layoutManager);
        // The currency symbol is read from AppConfig once, at construction, and handed to the
        // adapter.
        amountAdapter = new LeverageNeedAmountAdapter(getContext(), AppConfig.getInstance().getCurrencySymbol());
        amountRecyclerView.setAdapter(amountAdapter);

        amountAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(Object content, View itemView, int position) {
                // Rows at or past the limit return before tracking. For example, a limit of 3
                // blocks positions 3 and above.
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

    public void setAmountListAndSelectIndex(List<String> data, int selectIndex, TradeConfig tradeConfig, boolean disableBalance) {
        // 禁用超过余额的选择项
        maxSelectableIndex = -1;
        // Example: "5", "20", "40" with balance "20". 20 is not greater than the balance and 40
        // is, so the limit becomes 2 and only rows 0 and 1 respond. Non-numeric strings make
        // parseDouble throw.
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
        amountRecyclerView.smoothScrollToPosition(selectIndex);
        int[] location = new int[2];
        // splitAnchorView must already be set. The arrow's margin becomes the anchor's screen y
        // minus 84 dp in pixels.
        splitAnchorView.getLocationOnScreen(location);
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) rightArrowImageView.getLayoutParams();
        layoutParams.topMargin = location[1] - InputViewUtils.dpToPx(getContext(), 84.0F);
    }

    public void setAmountListAndSelectIndex(LeverageOrderFragment parentFragment, List<String> data, int selectIndex) {
        // The fragment is handed over before notifyDataSetChanged, so every row is rebound with it
        // already set. This form never sets a balance limit.
        amountAdapter.setFragment(parentFragment);
        maxSelectableIndex = -1;
        amountAdapter.updateItems(data, selectIndex, -1);
        amountAdapter.notifyDataSetChanged();
        amountRecyclerView.smoothScrollToPosition(selectIndex);
    }

    public void refresh() {
        // Rebinds all rows from the adapter's current data without changing the list, the
        // selection or the click limit.
        amountAdapter.notifyDataSetChanged();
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
