/*
 * Binds each held option order to a row. The buy type picks the triangle icon, the sign of the
 * formatted profit picks the loss or gain text and color, and isTest picks the account tag and the
 * e-wallet icon. The list and the highlighted position come in from outside through setItems and
 * setSelectedPosition, and each of these rebinds every row. A tap on a row's nearby area sends
 * that row's order to the hold callback, if there is one.
 */
package com.brilaria.fastxtrend.module.optiontrade.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brilaria.fastxtrend.app.AppConfig;
import com.brilaria.fastxtrend.base.BaseRecyclerAdapter;
import com.brilaria.fastxtrend.module.optiontrade.entity.OptionOrder2;
import com.brilaria.fastxtrend.tools.NumberUtils;
import com.brilaria.fastxtrend.tools.TimeUtils;
import com.brilaria.trade211.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of the held option orders in the hold popup: direction, amount, open price, floating
 * profit, open time and the account tag. The row at the selected position is highlighted; the
 * close area of a row hands its order (Message.obj) to the host's hold callback.
 */
public class OptionTradeHoldAdapter extends BaseRecyclerAdapter {
    private final Context context;
    private final Handler.Callback holdCallback;
    private List<OptionOrder2> items;
    /**
     * -1 highlights no row, because no bound position ever equals it.
     */
    private int selectedPosition = -1;

    public OptionTradeHoldAdapter(Context context, List<OptionOrder2> items, Handler.Callback holdCallback) {
        this.context = context;
        // A null list becomes an empty one, so getDataCount and onBindViewHolder never read a null
        // list.
        this.items = items == null ? new ArrayList<>() : items;
        this.holdCallback = holdCallback;
    }

    public void setItems(List<OptionOrder2> items) {
        // This keeps the constructor's null rule. All rows are rebound because the new list can
        // differ in length and order from the old one.
        this.items = items == null ? new ArrayList<>() : items;
        notifyDataSetChanged();
    }

    /**
     * Returns the adapter's own list, so edits made through it only show after a notify call.
     */
    public List<OptionOrder2> getItems() {
        return items;
    }

    public void setSelectedPosition(int position) {
        // Rebinding every row clears the old highlight and sets the new one. There is no range
        // check, so a value such as -1 or one past the end highlights nothing.
        selectedPosition = position;
        notifyDataSetChanged();
    }

    @Override
    public int getDataCount() {
        return items.size();
    }

    @Override
    public OptionOrder2 getItem(int position) {
        // Out-of-range positions, -1 or size for example, give null instead of throwing.
        return position >= 0 && position < items.size() ? items.get(position) : null;
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_option_trade_child_hold, parent, false);
        return new HoldViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        HoldViewHolder h = (HoldViewHolder) holder;
        final OptionOrder2 order = items.get(position);
        // Set on every bind, so a recycled row does not keep the highlight of the order it showed
        // before.
        h.allLayout.setSelected(position == selectedPosition);
        // Buy type "2" gets the green triangle, and any other value, null included, gets the red
        // one. The constant-first equals call does not throw on null.
        h.typeIcon.setImageResource("2".equals(order.getBuyType()) ? R.mipmap.green_triangle_v1 : R.mipmap.red_triangle_v1);
        h.investmentText.setText(context.getString(R.string.s2_9, NumberUtils.formatLocalized(order.getAmount()), AppConfig.getInstance().getCurrency()));
        h.priceText.setText(order.getCreatePrice());
        String profit = NumberUtils.formatLocalized(order.getProfitLoss());
        // The branch is chosen by the text, not the number. For example "-12.5" takes the loss
        // branch with red, while "12.5" or "0" takes the gain branch with green.
        if (profit.contains("-")) {
            // Each "-" is replaced by s2_49 formatted with an empty first argument and the
            // currency unit, so that resource supplies whatever stands where the minus sign was.
            h.profitText.setText(profit.replace("-", context.getString(R.string.s2_49, "", AppConfig.getInstance().getCurrencyUnit())));
            h.profitText.setTextColor(context.getResources().getColor(R.color.color_FF4063));
        } else {
            h.profitText.setText(context.getString(R.string.s2_48, profit, AppConfig.getInstance().getCurrencyUnit()));
            h.profitText.setTextColor(context.getResources().getColor(R.color.color_00be7c));
        }
        h.timeText.setText(TimeUtils.formatTime(context, order.getCreateTime()));
        // Demo (2) and e-wallet (9) orders carry their account tag; real orders none.
        if (order.getIsTest() == 2) {
            h.testText.setVisibility(View.VISIBLE);
            h.testText.setText(context.getString(R.string.s2_22));
        } else if (order.getIsTest() == 9) {
            h.testText.setVisibility(View.VISIBLE);
            h.testText.setText(context.getString(R.string.s11_11));
        } else {
            h.testText.setVisibility(View.GONE);
        }
        // The e-wallet icon depends only on isTest 9 and is set apart from the tag above, so every
        // other value hides it.
        if (order.getIsTest() == 9) {
            h.cardTypeIcon.setVisibility(View.VISIBLE);
            h.cardTypeIcon.setBackgroundResource(R.mipmap.icon_close_type_e_wallet);
        } else {
            h.cardTypeIcon.setVisibility(View.GONE);
        }
        // The listener is replaced on every bind, so a recycled row always hands over the order it
        // currently shows.
        h.nearbyLayout.setOnClickListener(v -> {
            if (holdCallback != null) {
                Message msg = Message.obtain();
                msg.obj = order;
                holdCallback.handleMessage(msg);
            }
        });
    }

    /**
     * Looks up the row's views once per row, so binding does not search the view tree again.
     */
    static class HoldViewHolder extends ItemViewHolder {
        final LinearLayout allLayout;
        final LinearLayout nearbyLayout;
        final ImageView typeIcon;
        final ImageView cardTypeIcon;
        final TextView investmentText;
        final TextView priceText;
        final TextView profitText;
        final TextView timeText;
        final TextView testText;

        HoldViewHolder(View itemView) {
            super(itemView);
            allLayout = itemView.findViewById(R.id.ll_all);
            nearbyLayout = itemView.findViewById(R.id.ll_nearby);
            typeIcon = itemView.findViewById(R.id.iv_type);
            cardTypeIcon = itemView.findViewById(R.id.iv_card_type);
            investmentText = itemView.findViewById(R.id.text_investment);
            priceText = itemView.findViewById(R.id.text_price);
            profitText = itemView.findViewById(R.id.text_profit_or_loss);
            timeText = itemView.findViewById(R.id.text_position_building_time);
            testText = itemView.findViewById(R.id.text_is_test);
        }
    }
}
