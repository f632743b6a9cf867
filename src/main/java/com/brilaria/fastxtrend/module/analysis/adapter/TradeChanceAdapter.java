/*
 * Shows trade signals as rows with the contract, buy and sell prices, subscription state, a
 * direction icon, content, time and an expiry tag. Taps on the product, subscribe and detail areas
 * go to a TradeChanceClickListener. Besides the item list, the adapter keeps observableMap, which
 * holds one OptionalObservable per key built from the signal's id and contract. Each bound row
 * registers itself on its signal's observable as a subscriber, and the row's refresh override
 * rewrites only the buy and sell prices. The constructor, addData and updateData keep the list and
 * the map in step, because onBindViewHolder looks up the observable for every row it binds.
 */
package com.brilaria.fastxtrend.module.analysis.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brilaria.fastxtrend.base.BaseActivity;
import com.brilaria.fastxtrend.base.BaseRecyclerAdapter;
import com.brilaria.fastxtrend.entity.OptionalObservable;
import com.brilaria.fastxtrend.module.analysis.entity.TradeSignal;
import com.brilaria.fastxtrend.tools.EventTracker;
import com.brilaria.fastxtrend.tools.NumberUtils2;
import com.brilaria.fastxtrend.tools.TimeUtils;
import com.brilaria.trade211.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TradeChanceAdapter extends BaseRecyclerAdapter {
    BaseActivity activity;
    List<TradeSignal> items;
    TradeChanceClickListener clickListener;
    /**
     * Keyed by valueOrDefault(id, "") + "|" + contract. E.g. if that call yields "12" and the
     * contract is "EURUSD", the key is "12|EURUSD". Callers of getObservable must build keys the
     * same way.
     */
    Map<String, OptionalObservable<TradeSignal>> observableMap = new HashMap<>();

    /**
     * Items passed here each get an observableMap entry, as onBindViewHolder needs one for every
     * item. Entries are also made in addData and updateData.
     */
    public TradeChanceAdapter(BaseActivity activity, List<TradeSignal> items) {
        this.activity = activity;
        this.items = items;
        // items may be null here; getData, addData and updateData put an empty list in its place.
        if (items != null) {
            for (TradeSignal item : items) {
                String key = NumberUtils2.valueOrDefault(item.getId(), "") + "|" + item.getContract();
                // For duplicate keys the first item keeps the observable, and later items with the
                // same key share it.
                if (!observableMap.containsKey(key)) {
                    OptionalObservable<TradeSignal> observable = new OptionalObservable<>();
                    observable.set(item);
                    observableMap.put(key, observable);
                }
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.item_trade_chance, parent, false);
        return new TradeChanceViewHolder(view);
    }

    public void addData(List<TradeSignal> data) {
        if (items == null) {
            items = new ArrayList<>();
        }
        // data must not be null; it is appended to the list before its map entries are made.
        items.addAll(data);

        for (int i = 0; i < data.size(); i++) {
            String key = NumberUtils2.valueOrDefault(data.get(i).getId(), "") + "|" + data.get(i).getContract();
            // An existing key is kept, so a signal already present keeps its old observable, and
            // the value stored there is not replaced by the new object.
            if (!observableMap.containsKey(key)) {
                TradeSignal item = data.get(i);
                OptionalObservable<TradeSignal> observable = new OptionalObservable<>();
                observable.set(item);
                observableMap.put(NumberUtils2.valueOrDefault(item.getId(), "") + "|" + data.get(i).getContract(), observable);
            }
        }

        notifyDataSetChanged();
    }

    /**
     * Returns the live list. Items added straight to it get no observableMap entry, and
     * onBindViewHolder needs one.
     */
    public List<TradeSignal> getData() {
        if (items == null) {
            items = new ArrayList<>();
        }
        return items;
    }

    public void updateData(List<TradeSignal> data) {
        if (items == null) {
            items = new ArrayList<>();
        }
        items.clear();
        // The map is rebuilt from scratch, so observables for signals no longer present are
        // dropped. Here a duplicate key ends up with the last item's observable, unlike in
        // addData.
        observableMap.clear();

        for (int i = 0; i < data.size(); i++) {
            TradeSignal item = data.get(i);
            items.add(item);
            OptionalObservable<TradeSignal> observable = new OptionalObservable<>();
            observable.set(item);
            observableMap.put(NumberUtils2.valueOrDefault(item.getId(), "") + "|" + item.getContract(), observable);
        }

        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof TradeChanceViewHolder) {
            TradeChanceViewHolder viewHolder = (TradeChanceViewHolder) holder;
            // Needs an entry for this row's key. Without one, observable is null and register
            // fails with NullPointerException.
            OptionalObservable<TradeSignal> observable = observableMap.get(NumberUtils2.valueOrDefault(items.get(position).getId(), "") + "|" + items.get(position).getContract());

            final TradeSignal signal = items.get(position);
            observable.register(viewHolder);
            // refresh writes the prices, and the next two lines write the same values again.
            viewHolder.refresh(signal);
            viewHolder.tvProduct.setText(signal.getContract());
            viewHolder.tvBuyPrice.setText(signal.getBuy());
            viewHolder.tvSellPrice.setText(signal.getSell());

            // The tracking event fires on every bind, including rebinds from notifyDataSetChanged,
            // not only on first display.
            if (signal.getSubscibeStatus() == TradeSignal.TYPE_SIGNAL) {
                EventTracker.track(activity, "chance_subscribed_show");
                viewHolder.tvSubscribeStatus.setText(activity.getString(R.string.s13_4));
                viewHolder.tvSubscribeStatus.setTextColor(activity.getResources().getColor(R.color.color_527DFF));
                viewHolder.ivSubscribeStatus.setImageResource(R.mipmap.icon_subscibed);
            } else {
                EventTracker.track(activity, "chance_unsubscribed_show");
                viewHolder.tvSubscribeStatus.setText(activity.getString(R.string.s13_3));
                viewHolder.tvSubscribeStatus.setTextColor(activity.getResources().getColor(R.color.white));
                viewHolder.ivSubscribeStatus.setImageResource(R.mipmap.icon_unsubscibe);
            }

            if (signal.getDirectionType() == 1) {   //看空
                viewHolder.ivDirectionType.setImageResource(R.mipmap.icon_trade_chance_sell);
            } else {
                // Any directionType other than 1, such as 0 or 2, gets the buy icon.
                viewHolder.ivDirectionType.setImageResource(R.mipmap.icon_trade_chance_buy);
            }

            viewHolder.tvContent.setText(signal.getContent());
            viewHolder.tvTime.setText(TimeUtils.formatTime(activity,signal.getReportTime()));

            // tvState shows only when getExpired equals TradeSignal.TYPE_ALERT. It is hidden again
            // otherwise because holders are reused.
            if (signal.getExpired() == TradeSignal.TYPE_ALERT) {
                viewHolder.tvState.setVisibility(View.VISIBLE);
            } else {
                viewHolder.tvState.setVisibility(View.GONE);
            }

            // Shared by the status text and the status icon. It reads getSubscibeStatus from the
            // bound signal at click time and passes it along with the contract.
            View.OnClickListener subCribeClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    com.jjshome.mobile.datastatistics.d_2.i(view);
                    if (clickListener != null) {
                        clickListener.onSubscribeClick(signal.getContract(), signal.getSubscibeStatus());
                    }
                }
            };
            viewHolder.tvSubscribeStatus.setOnClickListener(subCribeClickListener);
            viewHolder.ivSubscribeStatus.setOnClickListener(subCribeClickListener);

            viewHolder.llToProduct.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    com.jjshome.mobile.datastatistics.d_2.i(view);
                    if (clickListener != null) {
                        clickListener.onProductClick(signal.getContract(), signal.getProductType());
                    }
                }
            });

            // The content text and the detail area both report the same direction click, with the
            // signal's article id and contract.
            View.OnClickListener toDirectionDetailListener = new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    com.jjshome.mobile.datastatistics.d_2.i(view);
                    if (clickListener != null) {
                        clickListener.onDirectionClick(signal.getArticleId(), signal.getContract());
                    }
                }
            };

            viewHolder.tvContent.setOnClickListener(toDirectionDetailListener);
            viewHolder.llToDetail.setOnClickListener(toDirectionDetailListener);

        }
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public int getDataCount() {
        return items.size();
    }

    /**
     * Returns null when the map has no entry for the key.
     */
    public OptionalObservable<TradeSignal> getObservable(String key) {
        return observableMap.get(key);
    }

    public void setClickListener(TradeChanceClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Each holder is both a row view and an OptionalObservable subscriber.
     */
    private class TradeChanceViewHolder extends RecyclerView.ViewHolder implements OptionalObservable.Subscriber<TradeSignal> {

        public View rlRoot;
        public View llToProduct;
        public TextView tvProduct;
        public TextView tvBuyPrice;
        public TextView tvSellPrice;
        public TextView tvSubscribeStatus;
        public ImageView ivSubscribeStatus;
        public View llToDetail;
        public ImageView ivDirectionType;
        public TextView tvContent;
        public TextView tvTime;
        public TextView tvState;

        public TradeChanceViewHolder(@NonNull View itemView) {
            super(itemView);
            rlRoot = itemView.findViewById(R.id.rl_root);
            llToProduct = itemView.findViewById(R.id.ll_to_product);
            tvProduct = (TextView) itemView.findViewById(R.id.tv_product);
            tvBuyPrice = (TextView) itemView.findViewById(R.id.tv_buy_price);
            tvSellPrice = (TextView) itemView.findViewById(R.id.tv_sell_price);
            tvSubscribeStatus = (TextView) itemView.findViewById(R.id.tv_subscibe_status);
            ivSubscribeStatus = (ImageView) itemView.findViewById(R.id.iv_subscibe_status);
            llToDetail = itemView.findViewById(R.id.ll_to_detail);
            ivDirectionType = (ImageView) itemView.findViewById(R.id.iv_direction_type);
            tvContent = (TextView) itemView.findViewById(R.id.tv_content);
            tvTime = (TextView) itemView.findViewById(R.id.tv_time);
            tvState = (TextView) itemView.findViewById(R.id.tv_state);
        }

        /**
         * Subscriber callback that rewrites only the two price texts and leaves every other view
         * as last bound.
         */
        @Override
        public void refresh(TradeSignal obj) {
            tvBuyPrice.setText(obj.getBuy());
            tvSellPrice.setText(obj.getSell());
        }

        @Override
        public int getSubscriberTag() {
            return subscriberTag;
        }

        @Override
        public void setSubscriberTag(int tag) {
            subscriberTag = tag;
        }

        /**
         * Set and returned only through the Subscriber methods; the adapter itself never uses it.
         */
        int subscriberTag;
    }

    public interface TradeChanceClickListener {
        public void onProductClick(String product, String productType);

        public void onDirectionClick(String articleId, String product);

        public void onSubscribeClick(String product, int status);
    }
}
