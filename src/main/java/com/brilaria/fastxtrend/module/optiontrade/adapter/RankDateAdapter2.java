/*
 * Lays out a row of date tabs of equal width and marks one as selected. The first holder created
 * works out a column count and an item width from the parent's width, a spacing dimension and an
 * optional minimum width. It caches the width, reports it through ItemWidthListener and applies it
 * to every later holder. The selected tab shows an indicator and bold text. For the leverage rank
 * type, dates are wrapped in a formatted string resource.
 */
package com.brilaria.fastxtrend.module.optiontrade.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brilaria.fastxtrend.base.BaseRecyclerAdapter;
import com.brilaria.trade211.R;

import java.util.List;

public class RankDateAdapter2 extends BaseRecyclerAdapter {
    /**
     * Starts at the first date; setSelectedPosition changes it and rebinds all rows.
     */
    int selectedPosition = 0;
    List<String> dateList;
    Context context;
    /**
     * Starts at seven columns and can be lowered once the minimum width is known to be too wide.
     */
    int spanCount = 7;
    /**
     * Stays 0 unless the constructor gets a positive minimum.
     */
    int minItemWidth = 0;
    /**
     * 0 means not yet measured; it is computed only while still 0 and then reused.
     */
    int itemWidth = 0;
    ItemWidthListener widthCallback;
    private String rankType;
    public final static String OPTION_TRADE_RANK = "optionTradeRank";
    public final static String LEVERAGE_RANK = "leverageRank";

    public RankDateAdapter2(Context context,List<String> dateList,int minItemWidth,String rankType, ItemWidthListener callBack) {
        this.context = context;
        // This list is kept and mutated in place by setData, so it must be modifiable.
        this.dateList = dateList;
        this.rankType = rankType;
        if(minItemWidth>0) this.minItemWidth=minItemWidth;
        this.widthCallback = callBack;
    }

    @Override
    public Object getItem(int position) {
        if (dateList != null && position < dateList.size())
            return dateList.get(position);
        return null;
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.trade_rank_date_item, parent, false);
        RecyclerView.ViewHolder holder = new DateViewHolder(view);
        ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
        if (itemWidth == 0) {

            // Splits the parent width, minus spacing between columns, evenly. With parent 720 px,
            // spacing 10 px and 7 columns: (720 - 60) / 7 = 94.
            int measureWidth = (parent.getWidth() - parent.getContext().getResources().getDimensionPixelOffset(R.dimen.margin_rank_date) * (spanCount - 1)) / spanCount;

            if (measureWidth > minItemWidth) {
                // With the same numbers and a minimum of 100, 94 is not enough, so the else branch
                // runs. The column count becomes (720 + 10) / (100 + 10) = 6, and the width
                // becomes (720 - 50) / 6 = 111.
                itemWidth = measureWidth;
            } else {
                // Fit as many columns of the minimum width as the parent allows
                spanCount = (parent.getWidth() + parent.getContext().getResources().getDimensionPixelOffset(R.dimen.margin_rank_date))/(minItemWidth + parent.getContext().getResources().getDimensionPixelOffset(R.dimen.margin_rank_date));
                itemWidth = (parent.getWidth()-parent.getContext().getResources().getDimensionPixelOffset(R.dimen.margin_rank_date)*(spanCount-1))/spanCount;
            }

            // Called only when the width is computed, not on every holder creation.
            if (widthCallback != null) {
                widthCallback.onItemWidthChanged(itemWidth);
            }
        }
        // Every holder gets the cached width, including those created after the first.
        layoutParams.width = itemWidth;
        return holder;
    }

    @Override
    @SuppressLint("StringFormatInvalid")
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof DateViewHolder) {
            DateViewHolder victoryViewHolder = (DateViewHolder) holder;
            if (selectedPosition == position) {
                victoryViewHolder.indicatorView.setVisibility(View.VISIBLE);
                victoryViewHolder.dateText.setTypeface(null, Typeface.BOLD);
            } else {
                // INVISIBLE rather than GONE keeps the indicator's space, so unselected tabs stay
                // the same height.
                victoryViewHolder.indicatorView.setVisibility(View.INVISIBLE);
                victoryViewHolder.dateText.setTypeface(null, Typeface.NORMAL);
            }

            if(LEVERAGE_RANK.equals(rankType)){
                // Leverage rankings pass the date as an argument to a format string; other rank
                // types show the raw date.
                victoryViewHolder.dateText.setText(context.getResources().getString(R.string.s6_96 ,dateList.get(position)));
            }else {
                victoryViewHolder.dateText.setText(dateList.get(position));
            }
        }
    }

    /**
     * Replaces the contents of the constructor's list and rebinds all rows.
     */
    public void setData(List<String> dateList) {
        this.dateList.clear();
        this.dateList.addAll(dateList);
        notifyDataSetChanged();
    }

    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
        notifyDataSetChanged();
    }

    @Override
    public int getDataCount() {
        return dateList.size();
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    /**
     * Returns 7 until the first holder is created, and may then return a smaller value.
     */
    public int getSpanCount() {
        return spanCount;
    }

    private class DateViewHolder extends BaseViewHolder {
        private TextView dateText;
        private ImageView indicatorView;

        public DateViewHolder(View itemView) {
            super(itemView);
            this.dateText = itemView.findViewById(R.id.text_rank_date);
            this.indicatorView = itemView.findViewById(R.id.iv_indicator);
        }
    }

    /**
     * Told the item width computed in onCreateItemViewHolder.
     */
    public interface ItemWidthListener {
        void onItemWidthChanged(int itemWidth);
    }
}
