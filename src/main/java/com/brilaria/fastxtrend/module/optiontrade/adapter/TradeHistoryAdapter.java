/*
 * Displays OptionOrder2 trade records, each with icon, contract name, signed profit, direction,
 * creation time and badges. The adapter holds the caller's list by reference: addItems appends to
 * it and setItems replaces its contents. A selectedPos marks one row as selected. Row backgrounds
 * depend on each row's place in the whole list, so every list change is followed by a full
 * notifyDataSetChanged, which restyles the neighbouring rows too.
 */
package com.brilaria.fastxtrend.module.optiontrade.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.brilaria.fastxtrend.app.AppConfig;
import com.brilaria.fastxtrend.base.BaseRecyclerAdapter;
import com.brilaria.fastxtrend.module.optiontrade.entity.OptionOrder2;
import com.brilaria.fastxtrend.tools.NumberUtils;
import com.brilaria.fastxtrend.tools.TimeUtils;
import com.brilaria.trade211.R;

import java.util.List;

public class TradeHistoryAdapter extends BaseRecyclerAdapter {

    /**
     * Held by reference, so addItems and setItems change the list the caller passed in.
     */
    List<OptionOrder2> items;
    Context context;
    int selectedPos = 0;

    public TradeHistoryAdapter(Context context, List<OptionOrder2> goodsList) {
        this.context = context;
        this.items = goodsList;
    }

    /**
     * Appends the new items in order and refreshes all rows. Null or empty input returns without a
     * refresh.
     */
    public void addItems(List<OptionOrder2> itemList) {
        try {
            if (itemList == null || itemList.isEmpty()) {
                return;
            }
            for (int i = 0; i < itemList.size(); i++) {
                items.add(itemList.get(i));
            }
            notifyDataSetChanged();
        } catch (Exception exception) {
            exception.printStackTrace();
        }

    }

    @Override
    public OptionOrder2 getItem(int pos) {
        if (items == null) {
            return null;
        }
        if (pos < items.size()) {
            return items.get(pos);
        } else {
            return null;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof HistoryItemViewHolder) {
            HistoryItemViewHolder itemHolder = (HistoryItemViewHolder) holder;
            OptionOrder2 item = items.get(position);

            // Set in both branches because a recycled holder may still carry the selected state of
            // another row.
            if (selectedPos == position) {
                itemHolder.itemLayout.setSelected(true);
            } else {
                itemHolder.itemLayout.setSelected(false);
            }

            Glide.with(context).load(item.getIcon())
                    .into(itemHolder.iconView);

            itemHolder.nameText.setText(item.getContractName());

            // A minus sign in the formatted value is replaced by the s2_49 string built with an
            // empty amount and the currency unit, so "-12.5" becomes that prefix followed by 12.5.
            // Otherwise, the whole amount goes through s2_48.
            String profits = NumberUtils.formatLocalized(item.getProfitLoss());
            if (profits.contains("-")){
                String negativeProfits = profits.replace("-",context.getResources().getString(R.string.s2_49,"", AppConfig.getInstance().getCurrencyUnit()));
                itemHolder.profitText.setText(negativeProfits);
            }else {
                String positivesProfits = context.getResources().getString(R.string.s2_48,profits, AppConfig.getInstance().getCurrencyUnit());
                itemHolder.profitText.setText( positivesProfits);
            }
            // Guide type 5 picks the colour by isTest: 9 gives 00be7c and anything else gives
            // FF4063. All other guide types use 00be7c.
            if (item.getGuideType() == 5) {
                if (item.getIsTest() == 9) {
                    itemHolder.profitText.setTextColor(context.getResources().getColor(R.color.color_00be7c));
                } else {
                    itemHolder.profitText.setTextColor(context.getResources().getColor(R.color.color_FF4063));
                }
            } else {
                itemHolder.profitText.setTextColor(context.getResources().getColor(R.color.color_00be7c));
            }


            // Buy type "2" and "1" set the icon, label and colour. Any other value sets none of
            // the three, so the holder keeps the values it showed before.
            if ("2".equals(item.getBuyType())) {
                itemHolder.directionIcon.setImageResource(R.mipmap.green_triangle_v1);
                itemHolder.directionText.setText(context.getString(R.string.s2_11));
                itemHolder.directionText.setTextColor(context.getResources().getColor(R.color.color_00be7c));
            } else if ("1".equals(item.getBuyType())) {
                itemHolder.directionIcon.setImageResource(R.mipmap.red_triangle_v1);
                itemHolder.directionText.setText(context.getString(R.string.s2_12));
                itemHolder.directionText.setTextColor(context.getResources().getColor(R.color.color_FF4063));
            }
            itemHolder.timeText.setText(TimeUtils.formatTime(context, item.getCreateTime()));

            // The background follows the row's place in the list. With 3 items, row 0 gets the top
            // shape, row 1 the common one and row 2 the bottom one; a single item gets the
            // only-one shape.
            int count = items.size();
            if (position == 0 && count == 1) {
                itemHolder.itemLayout.setBackgroundResource(R.drawable.record_only_one_4dp);
            } else if (position == 0 && count > 1) {
                itemHolder.itemLayout.setBackgroundResource(R.drawable.record_top_one_4dp);
            } else if (position != 0 && position < count - 1) {
                itemHolder.itemLayout.setBackgroundResource(R.drawable.record_common_4dp);
            } else if (position != 0 && position == count - 1) {
                //底部圆角的操作
                itemHolder.itemLayout.setBackgroundResource(R.drawable.record_bottom_one_4dp);
            }

            // The red dot shows only when isLeverage is 1 and the notify status is the string "0".
            if (item.getIsLeverage() == 1 && "0".equals(item.getNotifyStatus())) {
                itemHolder.redPoint.setVisibility(View.VISIBLE);
            } else {
                itemHolder.redPoint.setVisibility(View.GONE);
            }

            // Hidden first so that a recycled holder does not keep the tag. It is then shown only
            // for isTest 9.
            itemHolder.tagIcon.setVisibility(View.GONE);
            if (item.getIsTest() == 9) {
                itemHolder.tagIcon.setVisibility(View.VISIBLE);
                itemHolder.tagIcon.setBackgroundResource(R.mipmap.icon_close_type_e_wallet);
            }
        }
    }

    /**
     * Rebinding every row clears the old highlight and applies the new one.
     */
    public void setSelectedPos(int pos) {
        selectedPos = pos;
        notifyDataSetChanged();
    }

    /**
     * Replaces the contents only when data is non-null and non-empty, so an empty list returns
     * early and keeps the current rows. The adapter's own list object is kept, then cleared and
     * refilled.
     */
    public void setItems(List<OptionOrder2> data) {
        if (data == null) {
            return;
        }
        try {
            if (data.size() == 0) {
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        this.items.clear();
        this.items.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public int getDataCount() {
        return items.size();
    }


    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_option_trade_child_history, parent, false);
        return new HistoryItemViewHolder(view);
    }

    public int getSelectedPos() {
        return selectedPos;
    }

    /**
     * Looks up each row view once when the holder is created, so binding only has to set values.
     */
    private class HistoryItemViewHolder extends ItemViewHolder {
        TextView titleText;
        RelativeLayout itemLayout;
        ImageView iconView;
        TextView nameText;
        TextView profitText;
        ImageView directionIcon;
        TextView directionText;
        TextView timeText;
        ImageView redPoint;
        ImageView tagIcon;


        public HistoryItemViewHolder(View itemView) {
            super(itemView);
            itemLayout = (RelativeLayout) itemView.findViewById(R.id.rl);
            iconView = (ImageView) itemView.findViewById(R.id.iv_icon);
            directionIcon = (ImageView) itemView.findViewById(R.id.iv_direction);
            redPoint = (ImageView) itemView.findViewById(R.id.iv_red_point);
            nameText = (TextView) itemView.findViewById(R.id.tv_name);
            profitText = (TextView) itemView.findViewById(R.id.tv_profit_or_loss);
            directionText = (TextView) itemView.findViewById(R.id.tv_direction);
            timeText = (TextView) itemView.findViewById(R.id.tv_position_building_time);
            tagIcon = (ImageView) itemView.findViewById(R.id.iv_tag_icon);
        }
    }

}
