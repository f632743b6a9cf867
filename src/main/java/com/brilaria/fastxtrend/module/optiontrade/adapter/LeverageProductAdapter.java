/*
 * Binds market products to list rows showing icon, name, order count, sell and buy prices, change
 * percent, trading status and a favourite toggle. setItems copies products into the adapter's list
 * and builds one OptionalObservable per product, keyed by exchange code and contract joined with
 * "|". On bind, each row's holder registers with its product's observable, so later pushes to that
 * observable reach ProductViewHolder.refresh and update prices, percent and status without a full
 * rebind. Favourite clicks are passed to a CollectClickListener with the product's contract and
 * its current optional flag.
 */
package com.brilaria.fastxtrend.module.optiontrade.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.brilaria.fastxtrend.base.BaseRecyclerAdapter;
import com.brilaria.fastxtrend.entity.OptionalObservable;
import com.brilaria.fastxtrend.entity.trade.LeverageTradeProduct;
import com.brilaria.fastxtrend.tools.NumberUtils;
import com.brilaria.fastxtrend.tools.StringUtils;
import com.brilaria.fastxtrend.tools.TextStyleUtil;
import com.brilaria.trade211.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import listener.ViewClickListener;

public class LeverageProductAdapter extends BaseRecyclerAdapter {
    /**
     * The list given to the constructor; setItems clears it and refills it in place, so the
     * caller's list object is the one the adapter reads.
     */
    List<LeverageTradeProduct> products;
    Context context;

    /**
     * Keyed as excode + "|" + contract; for example, excode "A" and contract "B" give "A|B". The
     * map is rebuilt from scratch on every setItems call.
     */
    Map<String, OptionalObservable<LeverageTradeProduct>> observableMap = new HashMap<>();
    CollectClickListener clickListener;
    /**
     * An empty keyword shows names plainly; any other value highlights it within the name.
     */
    String searchKeyword = "";

    public LeverageProductAdapter(Context context, List<LeverageTradeProduct> data) {
        this.context = context;
        this.products = data;
    }

    @Override
    public LeverageTradeProduct getItem(int position) {
        // Past the end of the list, or when the list is null, this returns null instead of
        // throwing.
        if (products != null && position < products.size())
            return products.get(position);
        return null;
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_lever_child_product, parent, false);
        return new ProductViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ProductViewHolder) {
            ProductViewHolder productHolder = (ProductViewHolder) holder;

            LeverageTradeProduct product = products.get(position);
            // Rows whose product is null are left as they were bound before.
            if (product == null) return;

            OptionalObservable<LeverageTradeProduct> observable = observableMap.get(product.getExcode() + "|" + product.getContract());
            // Registering the holder lets later updates to this product reach refresh for this
            // row.
            if (observable != null) observable.register(productHolder);
            // refresh sets status visibility, percent and prices first; the bind code below then
            // sets the percent again and overrides the status from the same product.
            productHolder.refresh(product);

            Glide.with(context).load(product.getIcon()).into(productHolder.iconView);

            String orderStr = "";
            // An order count of 3 appends "(3)" to the name; a count of zero or less appends
            // nothing.
            if (product.getOrderCount() > 0) {
                orderStr = "(" + product.getOrderCount() + ")";
            }
            if (StringUtils.isEmpty(searchKeyword)) {
                productHolder.nameView.setText(product.getName() + orderStr);
            }else {
                int colorId = context.getResources().getColor(R.color.color_557FFF);
                TextStyleUtil.highlight(colorId, product.getName() + orderStr, searchKeyword, productHolder.nameView);
            }

            // The percent text is only changed when the margin is a number. A margin of zero or
            // more is shown in green with a leading "+"; a negative one is shown in red as given.
            if (NumberUtils.isScientificNumber(product.getMargin())) {
                if (NumberUtils.parseDoubleOrZero(product.getMargin()) >= 0) {
                    productHolder.percentView.setTextColor(context.getResources().getColor(R.color.color_00be7c));
                    productHolder.percentView.setText("+" + product.getMp());
                } else {
                    productHolder.percentView.setTextColor(context.getResources().getColor(R.color.color_FF4063));
                    productHolder.percentView.setText(product.getMp());
                }
            }

            productHolder.sellView.setText(product.getSell());
            productHolder.buyView.setText(product.getBuy());


            productHolder.nameView.setTextColor(context.getResources().getColor(R.color.white));
            // A closed product (isClosed "2") is checked before tradeStatus 2. Both dim the name
            // and prices, hide the percent and show a status label, but each uses its own string.
            if ("2".equals(product.getIsClosed())) {
                productHolder.nameView.setTextColor(context.getResources().getColor(R.color.color_6D778B));
                productHolder.sellView.setTextColor(context.getResources().getColor(R.color.color_FF4063_40));
                productHolder.buyView.setTextColor(context.getResources().getColor(R.color.color_00be7c_40));
                productHolder.percentView.setVisibility(View.GONE);
                productHolder.statusView.setVisibility(View.VISIBLE);
                productHolder.statusView.setText(context.getString(R.string.s2_104));
            } else if (product.getTradeStatus() == 2) {
                productHolder.nameView.setTextColor(context.getResources().getColor(R.color.color_6D778B));
                productHolder.sellView.setTextColor(context.getResources().getColor(R.color.color_FF4063_40));
                productHolder.buyView.setTextColor(context.getResources().getColor(R.color.color_00be7c_40));
                productHolder.percentView.setVisibility(View.GONE);
                productHolder.statusView.setVisibility(View.VISIBLE);
                productHolder.statusView.setText(context.getString(R.string.s2_502));
            } else {
                productHolder.nameView.setTextColor(context.getResources().getColor(R.color.white));
                productHolder.sellView.setTextColor(context.getResources().getColor(R.color.color_FF4063));
                productHolder.buyView.setTextColor(context.getResources().getColor(R.color.color_00be7c));
                productHolder.percentView.setVisibility(View.VISIBLE);
                productHolder.statusView.setVisibility(View.GONE);
            }


            // An optional flag of 1 shows the collected icon; any other value shows the
            // not-collected icon.
            if (product.getOptional() == 1) {
                productHolder.collectView.setBackgroundResource(R.mipmap.icon_collected);
            } else {
                productHolder.collectView.setBackgroundResource(R.mipmap.icon_not_collected);
            }

            productHolder.collectView.setOnClickListener(new ViewClickListener() {
                @Override
                public void onViewClick(View v) {
                    // getOptional is read when the click happens, so the listener gets the flag's
                    // value at that time rather than at bind time.
                    if (clickListener != null)
                        clickListener.onCollectClick(product.getContract(), product.getOptional());
                }
            });
        }
    }

    @Override
    public int getDataCount() {
        return products.size();
    }

    public List<LeverageTradeProduct> getProducts() {
        return products==null ? new ArrayList<>() : products;
    }

    /**
     * A null list is ignored. Null entries are still added to products but get no observable, so
     * their rows never receive updates.
     */
    public void setItems(List<LeverageTradeProduct> data) {
        if (data == null) return;
        products.clear();
        observableMap.clear();
        for (int i = 0; i < data.size(); i++) {
            products.add(data.get(i));
            OptionalObservable<LeverageTradeProduct> observable = new OptionalObservable<>();
            LeverageTradeProduct product = data.get(i);
            if(product != null) {
                observable.set(product);
                observableMap.put(product.getExcode() + "|" + product.getContract(), observable);
            }
        }
        // Observables are replaced, so holders registered with the old ones stop receiving updates
        // until they are bound again.
        notifyDataSetChanged();
    }

    /**
     * Row holder that also acts as an observable subscriber; the observable pushes product updates
     * through refresh.
     */
    private class ProductViewHolder extends BaseViewHolder implements OptionalObservable.Subscriber<LeverageTradeProduct> {
        /**
         * Stored here for the observable, which reads and writes it through the getter and setter
         * below.
         */
        int subscriberTag;
        ImageView iconView;
        TextView nameView;
        TextView sellView;
        TextView buyView;
        TextView percentView, statusView;
        ImageView collectView;

        public ProductViewHolder(View itemView) {
            super(itemView);
            this.iconView = itemView.findViewById(R.id.iv_icon);
            this.nameView = itemView.findViewById(R.id.tv_name);
            this.sellView = itemView.findViewById(R.id.tv_price_sell);
            this.buyView = itemView.findViewById(R.id.tv_price_buy);
            this.percentView = itemView.findViewById(R.id.tv_percentage);
            this.statusView = itemView.findViewById(R.id.tv_status);
            this.collectView = itemView.findViewById(R.id.iv_collect);
        }

        @Override
        public void refresh(LeverageTradeProduct optional) {
            try {
                // Closed or trade status 2 shows the status view; isClosed "1" and every other
                // value hide it.
                if ("2".equals(optional.getIsClosed()) || optional.getTradeStatus() == 2) {
                    statusView.setVisibility(View.VISIBLE);
                } else if ("1".equals(optional.getIsClosed())) {
                    statusView.setVisibility(View.GONE);
                } else {
                    statusView.setVisibility(View.GONE);
                }

                if (NumberUtils.isScientificNumber(optional.getMargin())) {
                    if (NumberUtils.parseDoubleOrZero(optional.getMargin()) >= 0) {
                        percentView.setTextColor(context.getResources().getColor(R.color.color_00be7c));
                        percentView.setText("+" + optional.getMp());
                    } else {
                        percentView.setTextColor(context.getResources().getColor(R.color.color_FF4063));
                        percentView.setText(optional.getMp());
                    }
                }

                sellView.setText(optional.getSell());
                buyView.setText(optional.getBuy());
            }catch (Exception e){
                e.printStackTrace();
            }
        }

        @Override
        public int getSubscriberTag() {
            return subscriberTag;
        }

        @Override
        public void setSubscriberTag(int tag) {
            subscriberTag = tag;
        }
    }

    public void setClickListener(CollectClickListener myClick) {
        this.clickListener = myClick;
    }

    /**
     * The tag must use the same excode + "|" + contract form that setItems uses.
     */
    public OptionalObservable<LeverageTradeProduct> getObservable(String tag) {
        return observableMap.get(tag);
    }

    public CollectClickListener getClickListener() {
        return clickListener;
    }

    /**
     * Receives the product's contract and its optional flag when the favourite icon is tapped.
     */
    public interface CollectClickListener {
        void onCollectClick(String id, int optional);
    }

    /**
     * Does not rebind rows; the new keyword only applies to rows bound after this call.
     */
    public void setSearchKeyword(String searchContent) {
        this.searchKeyword = searchContent;
    }

    public String getSearchKeyword() {
        return searchKeyword;
    }

}
