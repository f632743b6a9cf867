/*
 * Shows products in a RecyclerView, each row with its icon loaded by Glide and its contract name.
 * Tapping a row posts a ProductDetailEvent carrying that product on the default EventBus, then
 * runs the optional BreedCallback and records a popup click.
 */
package com.brilaria.fastxtrend.module.optiontrade.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.brilaria.fastxtrend.base.BaseRecyclerAdapter;
import com.brilaria.fastxtrend.module.optiontrade.entity.ProductListResult;
import com.brilaria.fastxtrend.module.optiontrade.event.ProductDetailEvent;
import com.brilaria.fastxtrend.module.optiontrade.utils.TradePopupTracker;
import com.brilaria.fastxtrend.tools.StringUtils;
import com.brilaria.trade211.R;

import de.greenrobot.event.EventBus;

import java.util.List;
import listener.ViewClickListener;

public class TradeBreedAdapter extends BaseRecyclerAdapter {

    private Activity activity;
    /**
     * Held as given; counts and lookups read it live.
     */
    private List<ProductListResult.ProductModel> items;
    private BreedCallback callback;

    public TradeBreedAdapter(Activity activity, List<ProductListResult.ProductModel> dataList) {
        this.activity = activity;
        this.items = dataList;
    }

    @Override
    public int getDataCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        // List.get throws IndexOutOfBoundsException for a position outside the list.
        return items.get(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.adapter_item_trade_breed, parent, false);
        return new BreedViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final ProductListResult.ProductModel productModel = items.get(position);
        // A null entry returns before any view is touched or any click handler is set.
        if (productModel == null)
            return;
        if (holder instanceof BreedViewHolder) {
            final BreedViewHolder breedHolder = (BreedViewHolder) holder;
            breedHolder.name.setText(StringUtils.nullToEmpty(productModel.getContract()));
            // A null icon URL reaches Glide as an empty string.
            Glide.with(activity).load(StringUtils.nullToEmpty(productModel.getIcon())).into(breedHolder.logo);
            breedHolder.rootView.setOnClickListener(new ViewClickListener() {
                @Override
                public void onViewClick(View v) {
                    // The event is posted first, then the callback runs, then the click is
                    // tracked.
                    EventBus.getDefault().post(new ProductDetailEvent().setProductDetail(productModel));
                    if (callback != null) {
                        callback.call();
                    }
                    TradePopupTracker.trackCannotTradePopupsClick();
                }
            });
        }
    }

    /**
     * Returns this for chaining. A null callback only skips the call on tap.
     */
    public TradeBreedAdapter setCallback(BreedCallback callback) {
        this.callback = callback;
        return this;
    }

    /**
     * Static, so it holds no reference to the adapter; it caches the logo, name and root views for
     * reuse.
     */
    private static class BreedViewHolder extends RecyclerView.ViewHolder {

        private ImageView logo;
        private TextView name;
        private View rootView;

        public BreedViewHolder(@NonNull View itemView) {
            super(itemView);
            logo = itemView.findViewById(R.id.iv_trade_logo);
            name = itemView.findViewById(R.id.tv_trade_name);
            rootView = itemView.findViewById(R.id.item_root_view);
        }
    }

    public interface BreedCallback{
        void call();
    }

}
