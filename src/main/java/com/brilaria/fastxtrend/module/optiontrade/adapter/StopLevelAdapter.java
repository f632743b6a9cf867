/*
 * Lists take-profit or stop-loss levels for a trade, each with a percentage, a point distance and
 * the money amount that percentage stands for. setLevels copies the levels and stores the trade
 * amount, the point size, the fee rate, the selection and whether the levels are for profit or
 * loss. onBindViewHolder derives each row's text from this shared state. Neither setLevels nor
 * setSelectIndex refreshes the list, so callers must notify after them. The label format comes
 * from emptyTipResId on the activity returned by BaseActivity.getOptionTradeMainAct(), so that
 * activity must be available whenever rows bind.
 */
package com.brilaria.fastxtrend.module.optiontrade.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brilaria.fastxtrend.app.AppConfig;
import com.brilaria.fastxtrend.base.BaseActivity;
import com.brilaria.fastxtrend.base.BaseRecyclerAdapter;
import com.brilaria.fastxtrend.entity.trade.StopProfitOrLossObj;
import com.brilaria.fastxtrend.module.optiontrade.activity.OptionTradeMainAct;
import com.brilaria.fastxtrend.tools.NumberUtils;
import com.brilaria.trade211.R;

import java.util.ArrayList;
import java.util.List;

public class StopLevelAdapter extends BaseRecyclerAdapter {

    List<StopProfitOrLossObj> levels = new ArrayList<>();
    Context context;
    int selectIndex;
    double amount;
    /**
     * Multiplied by each level's point count to give the point distance shown.
     */
    double stopPoint;
    /**
     * A fraction that is multiplied by 100 before it is taken off a percentage.
     */
    double fee;
    boolean isProfit;

    public StopLevelAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_optiontrade_select_levels, parent, false);
        return new LevelViewHolder(v);
    }

    @SuppressLint({"StringFormatInvalid", "StringFormatMatches"})
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        LevelViewHolder levelViewHolder = (LevelViewHolder)holder;
        StopProfitOrLossObj obj = levels.get(position);
        if (isProfit) {
            // The fee is deducted from the take-profit percentage
            levelViewHolder.pipsText.setText(context.getString(BaseActivity.getOptionTradeMainAct().emptyTipResId,
                    "+" + NumberUtils.stripTrailingZeros(NumberUtils.formatSmart(NumberUtils.parseDoubleOrZero(obj.getPercent()) - fee * 100)) + "%",
                    NumberUtils.stripTrailingZeros(NumberUtils.formatSmart(obj.getPoint() * stopPoint))));
            levelViewHolder.pipsText.setTextColor(context.getResources().getColor(R.color.color_00be7c));
            // Example: percent "20", fee 0.02 and amount 100 give 20 − 2 = 18, so the label reads
            // "+18%" and the amount is 100 × 18 / 100 = 18 with the currency symbol.
            levelViewHolder.amountText.setText(AppConfig.getInstance().getCurrencySymbol() + NumberUtils.formatLocalized(NumberUtils.formatSmart(amount * (NumberUtils.parseDoubleOrZero(obj.getPercent()) - fee * 100) / 100)));
        } else {
            // Loss levels show the raw percent string after a minus, with no fee deducted; an
            // amount of 100 at "10" gives 10.
            levelViewHolder.pipsText.setText(context.getString(BaseActivity.getOptionTradeMainAct().emptyTipResId, "-" + obj.getPercent() + "%", NumberUtils.stripTrailingZeros(NumberUtils.formatSmart(obj.getPoint() * stopPoint))));
            levelViewHolder.pipsText.setTextColor(context.getResources().getColor(R.color.color_ff4164));
            levelViewHolder.amountText.setText(AppConfig.getInstance().getCurrencySymbol() + NumberUtils.formatLocalized(NumberUtils.formatSmart(amount * NumberUtils.parseDoubleOrZero(obj.getPercent()) / 100)));
        }
        // The amount text is white on both the profit and the loss side.
        levelViewHolder.amountText.setTextColor(context.getResources().getColor(R.color.white));
        // With a single level, that level is always shown as selected and its tick stays hidden,
        // whatever selectIndex holds.
        if (levels.size() > 1) {
            if (position == selectIndex) {
                levelViewHolder.itemLayout.setSelected(true);
                levelViewHolder.selectIcon.setVisibility(View.VISIBLE);
            } else {
                levelViewHolder.itemLayout.setSelected(false);
                levelViewHolder.selectIcon.setVisibility(View.INVISIBLE);
            }
        } else {
            levelViewHolder.itemLayout.setSelected(true);
            levelViewHolder.selectIcon.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public StopProfitOrLossObj getItem(int position) {
        return levels.get(position);
    }

    public void setLevels(List<StopProfitOrLossObj> source,int selectIndex,double amount,double stopPoint,double fee,boolean isProfit) {
        levels.clear();
        // The source is copied, so later changes to it do not affect the adapter.
        levels.addAll(source);
        this.selectIndex = selectIndex;
        this.amount = amount;
        this.stopPoint = stopPoint;
        this.fee = fee;
        this.isProfit = isProfit;
    }

    public void setSelectIndex(int selectIndex) {
        this.selectIndex = selectIndex;
    }

    @Override
    public int getDataCount() {
        return levels.size();
    }

    private class LevelViewHolder extends BaseViewHolder {

        private View itemLayout;
        private TextView pipsText;
        private TextView amountText;
        private ImageView selectIcon;



        public LevelViewHolder(View itemView) {
            super(itemView);
            itemLayout = itemView.findViewById(R.id.ll_amount);
            pipsText = (TextView) itemView.findViewById(R.id.text_pips);
            amountText = (TextView) itemView.findViewById(R.id.text_amount);
            selectIcon = (ImageView) itemView.findViewById(R.id.iv_select);
        }
    }
}
