/*
 * Lists trade products in a RecyclerView, and each bound row subscribes to an OptionalObservable
 * of its product. setItems refills the adapter's list and builds one observable per product, keyed
 * by getCodeTag() plus getContract(). onBindViewHolder registers the row's ProductViewHolder with
 * the observable under that key and fills the row; refresh, the holder's Subscriber method,
 * repaints status, colours and numbers from a product. getObservable and findProduct look up a
 * row's observable by that key or by a quote code. Rows are coloured by the sign of klMargin and
 * profitRate, greyed when closed or stopped, and the name is highlighted with searchContent when
 * it is not empty.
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
import com.brilaria.fastxtrend.entity.trade.TradeProduct;
import com.brilaria.fastxtrend.tools.NumberUtils;
import com.brilaria.fastxtrend.tools.StringUtils;
import com.brilaria.fastxtrend.tools.TextStyleUtil;
import com.brilaria.trade211.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import listener.ViewClickListener;

public class TradeProductAdapter extends BaseRecyclerAdapter {
    Context context;
    List<TradeProduct> products;
    /**
     * Rebuilt only by setItems; onBindViewHolder needs an entry here for every product it binds,
     * so the rows must come through setItems.
     */
    Map<String, OptionalObservable<TradeProduct>> observableMap = new HashMap();

    /**
     * The list is kept by reference and later cleared and refilled by setItems, so it must be
     * non-null and mutable and is shared with the caller.
     */
    public TradeProductAdapter(Context context, List<TradeProduct> products) {
        this.context = context;
        this.products = products;

    }
    @Override
    public TradeProduct getItem(int position) {
        // Null for a null list or a position at or past the end.
        if(products == null||products.size()<=position){
            return null;
        }
        return products.get(position);
    }
    /**
     * A row that is also a Subscriber of its product's observable; subscriberTag is only stored
     * and returned here, for that interface.
     */
    private class ProductViewHolder extends BaseViewHolder implements OptionalObservable.Subscriber<TradeProduct> {
        private ImageView iconView;
        private TextView nameText;
        private TextView priceText;
        private TextView percentText;
        private TextView rangeText;
        private TextView earningsText;
        private TextView statusText;
        private ImageView collectIcon;
        int subscriberTag;

        public ProductViewHolder(View itemView) {
            super(itemView);
            this.iconView = itemView.findViewById(R.id.iv_icon);
            this.nameText = itemView.findViewById(R.id.tv_name);
            this.priceText = itemView.findViewById(R.id.tv_price);
            this.percentText = itemView.findViewById(R.id.tv_percentage);
            this.rangeText = itemView.findViewById(R.id.tv_range);
            this.earningsText = itemView.findViewById(R.id.tv_earnings_rate);
            this.statusText = itemView.findViewById(R.id.tv_status);
            this.collectIcon = itemView.findViewById(R.id.iv_collect);
        }

        @Override
        public void refresh(TradeProduct product) {
            // Any exception, for example from a null getKlMp(), ends the update where it occurs
            // and is only printed, so setters that ran before it keep their effect.
            try{
                // Closed (isClosed "2") takes priority over stopped (isStop 1) for the status
                // label.
                if("2".equals(product.getIsClosed())) {
                    statusText.setVisibility(View.VISIBLE);
                    statusText.setText(context.getString(R.string.s2_104));
                } else if(product.getIsStop() == 1) {
                    statusText.setVisibility(View.VISIBLE);
                    statusText.setText(context.getString(R.string.s2_267));
                } else {
                    statusText.setVisibility(View.GONE);
                }

                // Closed or stopped rows grey all five texts with color_6D778B; otherwise each
                // colour is set only when its value passes NumberUtils.isScientificNumber.
                if("2".equals(product.getIsClosed())|| product.getIsStop() == 1) {
                    nameText.setTextColor(context.getResources().getColor(R.color.color_6D778B));
                    priceText.setTextColor(context.getResources().getColor(R.color.color_6D778B));
                    percentText.setTextColor(context.getResources().getColor(R.color.color_6D778B));
                    rangeText.setTextColor(context.getResources().getColor(R.color.color_6D778B));
                    earningsText.setTextColor(context.getResources().getColor(R.color.color_6D778B));
                }else {
                    nameText.setTextColor(context.getResources().getColor(R.color.white));
                    if(NumberUtils.isScientificNumber(product.getKlMargin())) {
                        // Zero counts as rising for colour (>= 0) but gets no "+" sign in the text
                        // below, which needs > 0.
                        if(NumberUtils.parseDoubleOrZero(product.getKlMargin()) >= 0) {
                            priceText.setTextColor(context.getResources().getColor(R.color.color_00be7c));
                            percentText.setTextColor(context.getResources().getColor(R.color.color_00be7c));
                            rangeText.setTextColor(context.getResources().getColor(R.color.color_00be7c));
                        } else {
                            priceText.setTextColor(context.getResources().getColor(R.color.color_FF4063));
                            percentText.setTextColor(context.getResources().getColor(R.color.color_FF4063));
                            rangeText.setTextColor(context.getResources().getColor(R.color.color_FF4063));
                        }
                    }
                    if(NumberUtils.isScientificNumber(product.getProfitRate())) {
                        if(NumberUtils.parseDoubleOrZero(product.getProfitRate()) >= 0) {
                            earningsText.setTextColor(context.getResources().getColor(R.color.color_00be7c));
                        } else {
                            earningsText.setTextColor(context.getResources().getColor(R.color.color_FF4063));
                        }
                    }
                }

                // The "%" is stripped from klMp before formatLocalized and added back after:
                // klMargin "1.5" with klMp "0.8%" gives "+" and the formatted 0.8 then "%", and
                // "+" and the formatted 1.5.
                if(NumberUtils.isScientificNumber(product.getKlMargin())) {
                    if(NumberUtils.parseDoubleOrZero(product.getKlMargin()) > 0) {
                        percentText.setText("+"+ NumberUtils.formatLocalized(product.getKlMp().replace("%",""))+"%");
                        rangeText.setText("+"+NumberUtils.formatLocalized(product.getKlMargin()));
                    } else {
                        percentText.setText(NumberUtils.formatLocalized(product.getKlMp().replace("%",""))+"%");
                        rangeText.setText(NumberUtils.formatLocalized(product.getKlMargin()));
                    }
                }

                // profitRate is a fraction shown as a percentage: "0.25" becomes 25.0, formatted
                // by formatPlain, then "%".
                earningsText.setText(NumberUtils.formatPlain(NumberUtils.parseDoubleOrZero(product.getProfitRate())*100)+"%");
                // The sell price is shown exactly as the string arrives.
                priceText.setText(product.getSell());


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
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if(holder instanceof ProductViewHolder){
            ProductViewHolder viewHolder = (ProductViewHolder) holder;
            TradeProduct product = products.get(position);
            // Uses the same getCodeTag()+getContract() key that setItems stored; get returns null
            // for a product without an entry, so the register call needs setItems to have seen
            // this product.
            observableMap.get(product.getCodeTag()+product.getContract()).register(viewHolder);
            // refresh does not touch the name text, the icon or the favourite icon, which the
            // steps below set.
            viewHolder.refresh(product);
            Glide.with(context)
                    .load(products.get(position).getIcon())
                    .into(viewHolder.iconView);
            // An empty searchContent shows the plain name, otherwise TextStyleUtil.highlight marks
            // it in R.color.color_557FFF; a positive order count is appended, so "Gold" with 3
            // orders gives "Gold(3)".
            if (StringUtils.isEmpty(searchContent)) {
                if (products.get(position).getOrderCount() > 0) {
                    viewHolder.nameText.setText(products.get(position).getName() + "(" + products.get(position).getOrderCount() + ")");
                } else {
                    viewHolder.nameText.setText(products.get(position).getName());
                }
            } else {
                if (products.get(position).getOrderCount() > 0) {
                    TextStyleUtil.highlight(context.getResources().getColor(R.color.color_557FFF), products.get(position).getName() + "(" + products.get(position).getOrderCount() + ")", searchContent, viewHolder.nameText);
                } else {
                    TextStyleUtil.highlight(context.getResources().getColor(R.color.color_557FFF), products.get(position).getName(), searchContent, viewHolder.nameText);
                }
            }

            if (NumberUtils.isScientificNumber(product.getKlMargin())) {
                if (NumberUtils.parseDoubleOrZero(product.getKlMargin()) > 0) {
                    viewHolder.percentText.setText("+" + NumberUtils.formatLocalized(product.getKlMp().replace("%", "")) + "%");
                    viewHolder.rangeText.setText("+" + NumberUtils.formatLocalized(product.getKlMargin()));
                } else {
                    viewHolder.percentText.setText(NumberUtils.formatLocalized(product.getKlMp().replace("%", "")) + "%");
                    viewHolder.rangeText.setText(NumberUtils.formatLocalized(product.getKlMargin()));
                }
            }
            viewHolder.earningsText.setText(NumberUtils.formatPlain(NumberUtils.parseDoubleOrZero(product.getProfitRate()) * 100) + "%");
            viewHolder.priceText.setText(product.getSell());
            viewHolder.nameText.setTextColor(context.getResources().getColor(R.color.white));
            if (!"2".equals(product.getIsClosed()) && product.getIsStop() != 1) {
                viewHolder.nameText.setTextColor(context.getResources().getColor(R.color.white));
                if (NumberUtils.isScientificNumber(product.getKlMargin())) {
                    if (NumberUtils.parseDoubleOrZero(product.getKlMargin()) >= 0) {
                        viewHolder.priceText.setTextColor(context.getResources().getColor(R.color.color_00be7c));
                        viewHolder.percentText.setTextColor(context.getResources().getColor(R.color.color_00be7c));
                        viewHolder.rangeText.setTextColor(context.getResources().getColor(R.color.color_00be7c));
                    } else {
                        viewHolder.priceText.setTextColor(context.getResources().getColor(R.color.color_FF4063));
                        viewHolder.percentText.setTextColor(context.getResources().getColor(R.color.color_FF4063));
                        viewHolder.rangeText.setTextColor(context.getResources().getColor(R.color.color_FF4063));
                    }
                }
                if (NumberUtils.isScientificNumber(product.getProfitRate())) {
                    if (NumberUtils.parseDoubleOrZero(product.getProfitRate()) >= 0) {
                        viewHolder.earningsText.setTextColor(context.getResources().getColor(R.color.color_00be7c));
                    } else {
                        viewHolder.earningsText.setTextColor(context.getResources().getColor(R.color.color_FF4063));
                    }
                }
            } else {
                viewHolder.nameText.setTextColor(context.getResources().getColor(R.color.color_6D778B));
                viewHolder.priceText.setTextColor(context.getResources().getColor(R.color.color_6D778B));
                viewHolder.percentText.setTextColor(context.getResources().getColor(R.color.color_6D778B));
                viewHolder.rangeText.setTextColor(context.getResources().getColor(R.color.color_6D778B));
                viewHolder.earningsText.setTextColor(context.getResources().getColor(R.color.color_6D778B));
            }
            if ("2".equals(products.get(position).getIsClosed())) {
                viewHolder.statusText.setVisibility(View.VISIBLE);
                viewHolder.statusText.setText(context.getString(R.string.s2_104));
            } else if (products.get(position).getIsStop() == 1) {
                viewHolder.statusText.setVisibility(View.VISIBLE);
                viewHolder.statusText.setText(context.getString(R.string.s2_267));
            } else {
                viewHolder.statusText.setVisibility(View.GONE);
            }


            // A new listener per bind captures this product, so the contract and optional flag
            // passed on are those at bind time; nothing happens while no listener is set.
            viewHolder.collectIcon.setOnClickListener(new ViewClickListener() {
                @Override
                public void onViewClick(View v) {
                    if(listener!=null){
                        listener.onOptionalClick(product.getContract(),product.getOptional());
                    }
                }
            });

            // getOptional() 1 shows the collected icon, any other value the not-collected one.
            if (product.getOptional() == 1) {
                viewHolder.collectIcon.setBackgroundResource(R.mipmap.icon_collected);
            } else {
                viewHolder.collectIcon.setBackgroundResource(R.mipmap.icon_not_collected);
            }


        }


    }
    /**
     * A null argument is ignored and the current rows stay; otherwise the adapter's own list is
     * cleared first, so passing that same list back in would leave it empty.
     */
    public void setItems(List<TradeProduct> products){
        if(products == null){
            return;
        }
        this.products.clear();
        // Every observable is replaced; notifyDataSetChanged then rebinds the visible rows, which
        // register with the new ones.
        observableMap.clear();
        for (int i = 0;i<products.size();i++){
            this.products.add(products.get(i));
            TradeProduct product = products.get(i);
            OptionalObservable<TradeProduct> observable =  new  OptionalObservable<TradeProduct>();
            observable.set(product);
            // Products sharing a key share one entry: the later product's observable replaces the
            // earlier, and both rows register with it.
            observableMap.put(product.getCodeTag()+product.getContract(),observable);
        }
        notifyDataSetChanged();

    }

    @Override
    public int getDataCount() {
        return products.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        View convertView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_option_trade_child_product, parent, false);
        return new ProductViewHolder(convertView);
    }

    ProductClickListener listener;

    public ProductClickListener getListener() {
        return listener;
    }

    /**
     * Looks up by the exact getCodeTag()+getContract() key; a key that is not present gives null.
     */
    public OptionalObservable<TradeProduct> getObservable(String code) {
        return observableMap.get(code);
    }

    /**
     * The observable of the row a pushed code names: a quote's codeTag (excode|contract, as the
     * list subscribes its products) or a product's contract. An unknown code gives null.
     */
    public OptionalObservable<TradeProduct> findProduct(String code) {
        // Scans in list order and the first match wins: excode "X" with contract "C1" matches the
        // code "C1" or "X|C1". code must not be null.
        for (TradeProduct product : products) {
            if (code.equals(product.getContract()) || code.equals(product.getExcode() + "|" + product.getContract())) {
                return observableMap.get(product.getCodeTag() + product.getContract());
            }
        }
        return null;
    }

    public List<TradeProduct> getProducts() {
        // Never null; for a null list it returns a new empty list that is not connected to the
        // adapter.
        return products == null ? new ArrayList<>() : products;
    }

    /**
     * Empty means no highlighting.
     */
    String searchContent = "";

    public String getSearchContent() {
        return searchContent;
    }


    public void setListener(ProductClickListener listener) {
        this.listener = listener;
    }


    /**
     * Only stores the text; rows change on their next bind, so a notify call is needed to apply
     * it.
     */
    public void setSearchContent(String searchContent) {
        this.searchContent = searchContent;
    }

    /**
     * Called from the favourite icon with the product's contract and its getOptional() value at
     * bind time.
     */
    public interface ProductClickListener {
        void onOptionalClick(String contractId,int isOptional);
    }
}
