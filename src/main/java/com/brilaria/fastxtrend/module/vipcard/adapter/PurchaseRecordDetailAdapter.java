/*
 * Binds card usage records to rows showing the use time, the amount and a status label. The
 * label's text and colour come from status 0 to 4. Status 4 shows a highlighted label, logs a
 * tracking event each time such a row is bound, and sends label clicks to the detail callback. Row
 * clicks are recorded by ClickTracker and then passed to the item listener. Both listeners are set
 * separately and may stay null.
 */
package com.brilaria.fastxtrend.module.vipcard.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jjshome.mobile.datastatistics.ClickTracker;
import com.brilaria.fastxtrend.base.BaseRecyclerAdapter;
import com.brilaria.fastxtrend.module.vipcard.entity.UserCardRecord;
import com.brilaria.fastxtrend.tools.EventTracker;
import com.brilaria.fastxtrend.tools.TimeUtils;
import com.brilaria.trade211.R;

import java.util.List;
import listener.ViewClickListener;

public class PurchaseRecordDetailAdapter extends BaseRecyclerAdapter {
    String currencySymbol;
    Context context;
    List<UserCardRecord> records;

    PurchaseRecordDetailItemClickListener itemClickListener;

    public PurchaseRecordDetailAdapter(Context context, List records, String currencySymbol) {
        this.context = context;
        this.records = records;
        this.currencySymbol = currencySymbol;
    }

    public void addData(List<UserCardRecord> addingData) {
        records.addAll(addingData);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_purchase_record_detail, parent, false);
        return new PurchaseRecordDetailViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        final PurchaseRecordDetailViewHolder viewHolder = (PurchaseRecordDetailViewHolder) holder;
        final UserCardRecord record = records.get(position);
        viewHolder.timeText.setText(TimeUtils.formatTime(context, record.getUseDateTime()));
        viewHolder.amountText.setText(currencySymbol + record.getAmount());
        // The profit view is hidden on every row.
        viewHolder.profitText.setVisibility(View.GONE);
        // Colour is reset to white before the status branches so a reused row does not keep grey
        // or blue. A status outside 0 to 4 keeps white and leaves the label text as it was.
        viewHolder.descText.setTextColor(context.getResources().getColor(R.color.white));
        if (record.getStatus() == 1) {
            viewHolder.descText.setTextColor(context.getResources().getColor(R.color.color_6D778B));
            viewHolder.descText.setText(context.getString(R.string.s6_283));
        } else if (record.getStatus() == 0) {
            viewHolder.descText.setTextColor(context.getResources().getColor(R.color.white));
            viewHolder.descText.setText(context.getString(R.string.s6_154));
        } else if (record.getStatus() == 2) {
            viewHolder.descText.setText(context.getString(R.string.s6_284));
            viewHolder.descText.setTextColor(context.getResources().getColor(R.color.color_6D778B));
        } else if (record.getStatus() == 3) {
            viewHolder.descText.setText(context.getString(R.string.s6_153));
            viewHolder.descText.setTextColor(context.getResources().getColor(R.color.color_6D778B));
        } else if (record.getStatus() == 4) {
            viewHolder.descText.setText(context.getString(R.string.s6_238));
            viewHolder.descText.setTextColor(context.getResources().getColor(R.color.color_527dff));
            // This runs on each bind, so scrolling a status 4 row back into view logs the event
            // again.
            EventTracker.track(context,"buy_record_detail_trade_show");
        }
        // only status 4 opens the detail callback
        viewHolder.descText.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                // Status and callback are both read at click time from the record captured at
                // bind.
                if (record.getStatus() == 4 && callBack != null) {
                    callBack.onDetailClick(record);
                }
            }
        });
        viewHolder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click is recorded before the listener check, so it is logged even with no
                // listener set.
                ClickTracker.trackClick(v);
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(position, record);
                }
            }
        });
    }

    /**
     * Swaps the reference, unlike addData, which appends to the current list.
     */
    public void setRecords(List<UserCardRecord> records) {
        this.records = records;
        notifyDataSetChanged();
    }

    @Override
    public int getDataCount() {
        return records.size();
    }

    @Override
    public UserCardRecord getItem(int position) {
        return records.get(position);
    }

    class PurchaseRecordDetailViewHolder extends BaseRecyclerAdapter.ItemViewHolder {
        private View rootView;
        private TextView timeText;
        private TextView amountText;
        private TextView descText;
        private TextView profitText;

        public PurchaseRecordDetailViewHolder(View itemView) {
            super(itemView);
            rootView = itemView.findViewById(R.id.rl_root);
            timeText = itemView.findViewById(R.id.tv_time);
            amountText = itemView.findViewById(R.id.tv_amount);
            descText = itemView.findViewById(R.id.tv_desc);
            profitText = itemView.findViewById(R.id.tv_profit_or_loss);
        }
    }

    /**
     * Null until setCallBack is called. The setter returns this for chaining.
     */
    private PurchaseRecordDetailCallback callBack;

    public PurchaseRecordDetailAdapter setCallBack(PurchaseRecordDetailCallback callBack) {
        this.callBack = callBack;
        return this;
    }

    public interface PurchaseRecordDetailCallback {
        void onDetailClick(UserCardRecord userCardRecord);
    }
    public  void setItemClickListener(PurchaseRecordDetailItemClickListener listener){
        itemClickListener = listener;
    }
    public interface PurchaseRecordDetailItemClickListener {
        void onItemClick(int position, UserCardRecord userCardRecord);
    }

}
