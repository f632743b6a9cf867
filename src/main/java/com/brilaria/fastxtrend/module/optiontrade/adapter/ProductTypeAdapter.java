/*
 * Renders product-type tabs as a selectable list in which the row at selectedPos is drawn
 * highlighted with a visible divider. When a search keyword is set, each tab name is followed by a
 * count of its products that contain the keyword, ignoring case. Tapping an unselected tab moves
 * the selection, reports the tab's product type through OnTypeClickListener and redraws every row.
 */
package com.brilaria.fastxtrend.module.optiontrade.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brilaria.fastxtrend.base.BaseRecyclerAdapter;
import com.brilaria.fastxtrend.module.optiontrade.entity.ProductTypeItem;
import com.brilaria.fastxtrend.tools.StringUtils;
import com.brilaria.trade211.R;

import java.util.ArrayList;
import java.util.List;
import listener.ViewClickListener;


public class ProductTypeAdapter extends BaseRecyclerAdapter {

    Context context;

    /**
     * Holds the caller's list itself rather than a copy; setItems clears and refills this same
     * list.
     */
    List<ProductTypeItem> productTypes = new ArrayList<>();

    String searchKeyword = "";

    OnTypeClickListener listener;

    /**
     * Starts at 0, so the first row is selected by default.
     */
    int selectedPos = 0;

    public ProductTypeAdapter(Context context, List<ProductTypeItem> productTypes) {
        this.context = context;
        this.productTypes = productTypes;
    }

    @Override
    public ProductTypeItem getItem(int position) {
        if (productTypes != null && position < productTypes.size()) {
            return productTypes.get(position);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ProductTypeViewHolder) {
            ProductTypeViewHolder itemHolder = (ProductTypeViewHolder) holder;
            final ProductTypeItem productType = productTypes.get(position);
            // Both branches set color, background and divider because recycled rows keep the
            // previous row's styling.
            if (selectedPos == position) {
                itemHolder.nameView.setTextColor(context.getResources().getColor(R.color.color_557FFF));
                itemHolder.nameView.setBackgroundResource(R.drawable.round_4dp_left_25304f);
                itemHolder.dividerView.setVisibility(View.VISIBLE);
            } else {
                itemHolder.nameView.setTextColor(context.getResources().getColor(R.color.color_FFFFFF));
                itemHolder.nameView.setBackgroundResource(0);
                itemHolder.dividerView.setVisibility(View.INVISIBLE);
            }

            // Counting is case-insensitive substring matching. For example, keyword "usd" with
            // products ["EURUSD", "gbpusd", "XAU"] counts 2 and shows the name followed by "(2)".
            if (!StringUtils.isEmpty(searchKeyword) && productType.getProductList() != null) {
                int count = 0;
                for (int i = 0; i < productType.getProductList().size(); i++) {
                    if (productType.getProductList().get(i).toLowerCase().contains(searchKeyword.toLowerCase())) {
                        count++;
                    }
                }
                itemHolder.nameView.setText(productType.getName() + "(" + count + ")");
            } else {
                itemHolder.nameView.setText(productType.getName());
            }
            // A new listener is attached on every bind and captures this bind's position and item.
            itemHolder.nameView.setOnClickListener(new ViewClickListener() {
                @Override
                public void onViewClick(View v) {
                    // Clicking the row that is already selected does nothing; otherwise the
                    // listener receives getProductType() rather than the position.
                    if (selectedPos != position) {
                        selectedPos = position;
                        if (listener != null) {
                            listener.onSelected(productType.getProductType());
                        }
                        notifyDataSetChanged();
                    }
                }
            });
        }
    }

    public void setItems(List<ProductTypeItem> items) {
        if (items == null) {
            return;
        }
        try {
            // Only replaces a missing list; an existing one is reused and cleared below.
            if (productTypes == null) {
                productTypes = new ArrayList<>();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        productTypes.clear();
        for (int i = 0; i < items.size(); i++) {
            productTypes.add(items.get(i));
        }
        notifyDataSetChanged();
    }

    public void setSearchKeyword(String keyword) {
        // A null or empty keyword brings back plain names on the next bind.
        searchKeyword = keyword;
        notifyDataSetChanged();
    }

    @Override
    public int getDataCount() {
        return productTypes.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_option_trade_child_product_type, parent, false);
        return new ProductTypeViewHolder(v);
    }

    /**
     * Callback for a tab chosen by tapping; it receives the tapped item's product type.
     */
    public interface OnTypeClickListener {
        void onSelected(String productType);
    }

    public OnTypeClickListener getListener() {
        return listener;
    }

    /**
     * Never returns null: a fresh empty list is returned when none is held.
     */
    public List<ProductTypeItem> getItems() {
        return productTypes == null ? new ArrayList<ProductTypeItem>() : productTypes;
    }

    public int getSelectedPos() {
        return selectedPos;
    }

    public void setListener(OnTypeClickListener listener) {
        this.listener = listener;
    }

    /**
     * Does not call notifyDataSetChanged, so the caller must refresh for the highlight to move.
     */
    public void setSelectedPos(int selectedPos) {
        this.selectedPos = selectedPos;
    }

    private class ProductTypeViewHolder extends ItemViewHolder {

        private TextView nameView;

        private View dividerView;

        public ProductTypeViewHolder(View itemView) {
            super(itemView);
            nameView = (TextView) itemView.findViewById(R.id.tv_name);
            dividerView = itemView.findViewById(R.id.view_spilt);
        }
    }
}
