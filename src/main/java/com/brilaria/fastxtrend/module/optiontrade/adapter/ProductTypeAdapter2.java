/*
 * Shows a column of product type tabs with one selected tab highlighted. While a search term is
 * set, each tab also shows how many of its products contain that term. Tapping an unselected tab
 * stores its position, passes the item's product type to OnProductTypeClickListener and redraws
 * every row; tapping the tab that is already selected does nothing. setItems refills the list and
 * setSearchContent changes the term, and both refresh. setSelectedPosition only stores the value.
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

public class ProductTypeAdapter2 extends BaseRecyclerAdapter {

    Context context;
    OnProductTypeClickListener clickListener;
    /**
     * The constructor replaces this empty list with the caller's list reference. Later, setItems
     * clears and refills that same list object the caller passed in.
     */
    List<ProductTypeItem> productTypeList=new ArrayList<>();
    String searchContent = "";
    /**
     * Defaults to 0, so the first tab starts highlighted.
     */
    int selectedPosition = 0;

    public interface OnProductTypeClickListener{
        void onProductTypeSelected(String productTypeName);
    }

    @Override
    public ProductTypeItem getItem(int position) {
        // Returns null when the list is null or the position is past its end.
        return productTypeList != null && position < productTypeList.size()
                ? productTypeList.get(position)
                : null;
    }

    public ProductTypeAdapter2(Context context, List<ProductTypeItem> productTypeList) {
        this.context = context;
        this.productTypeList = productTypeList;
    }

    private class ProductTypeViewHolder extends ItemViewHolder {
        private TextView tvName;
        private View splitView;

        public ProductTypeViewHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_name);
            splitView = itemView.findViewById(R.id.view_spilt);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        ProductTypeViewHolder holder = new ProductTypeViewHolder(
                LayoutInflater.from(parent.getContext()).inflate(R.layout.item_option_trade_child_product_type, parent, false));
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ProductTypeViewHolder) {
            ProductTypeViewHolder typeHolder = (ProductTypeViewHolder)
                    holder;
            ProductTypeItem productTypeItem = productTypeList.get(position);
            // The selected tab gets the accent text colour, a background drawable and a visible
            // divider. Other tabs remove the background with resource 0 and hide the divider with
            // INVISIBLE, so the row keeps its width.
            if (selectedPosition == position) {
                typeHolder.tvName.setTextColor(context.getResources().getColor(R.color.color_557FFF));
                typeHolder.tvName.setBackgroundResource(R.drawable.round_4dp_left_25304f);
                typeHolder.splitView.setVisibility(View.VISIBLE);
            } else {
                typeHolder.tvName.setTextColor(context.getResources().getColor(R.color.color_FFFFFF));
                typeHolder.tvName.setBackgroundResource(0);
                typeHolder.splitView.setVisibility(View.INVISIBLE);
            }

            // With a search term, show how many entries of this type match it
            if (!StringUtils.isEmpty(searchContent) && productTypeItem.getProductList() != null) {
                int temp = 0;
                for (int i = 0; i < productTypeItem.getProductList().size(); i++) {
                    // Each product entry is cast to String, so the product list must hold strings.
                    // The match is a case-insensitive substring test, done by lower-casing both
                    // sides. For example, the term "usd" against "EURUSD", "GBPUSD" and "XAU"
                    // counts 2 and shows the name followed by "(2)".
                    if(((String) productTypeItem.getProductList().get(i)).toLowerCase().contains(searchContent.toLowerCase())){
                        temp = temp + 1;
                    }
                }
                    typeHolder.tvName.setText(productTypeItem.getName() + "(" + temp + ")");
            }else{
                typeHolder.tvName.setText(productTypeItem.getName());
            }
            // The listener captures the bind-time position. Every selection change redraws all
            // rows, so each row gets fresh listeners.
            typeHolder.tvName.setOnClickListener(new ViewClickListener() {
                @Override
                public void onViewClick(View v) {
                    if (selectedPosition != position) {
                        selectedPosition = position;
                        if (clickListener != null) {
                            // The listener receives getProductType(), not getName().
                            clickListener.onProductTypeSelected(productTypeItem.getProductType());
                        }
                        notifyDataSetChanged();
                    }
                }
            });
        }
    }

    public void setItems(List<ProductTypeItem> list) {
        // A null list is ignored and the current items are kept.
        if (list == null) {
            return;
        }
        try {
            if (productTypeList == null) {
                productTypeList = new ArrayList<>();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // The current list is cleared before copying. The argument must therefore not be the
        // adapter's own list, such as the one getItems returns, or it ends up empty.
        productTypeList.clear();
        for (int i = 0; i < list.size(); i++) {
            productTypeList.add(list.get(i));
        }
        notifyDataSetChanged();
    }

    public void setSearchContent(String searchContent) {
        // Refreshes every row so the per-tab match counts are recomputed.
        this.searchContent = searchContent;
        notifyDataSetChanged();
    }

    @Override
    public int getDataCount() {
        return productTypeList.size();
    }

    public OnProductTypeClickListener getClickListener() {
        return clickListener;
    }

    public void setClickListener(OnProductTypeClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public List<ProductTypeItem> getItems() {
        // Returns the live list, not a copy, so changes made to it reach the adapter without a
        // refresh.
        return productTypeList == null ? new ArrayList<ProductTypeItem>() : productTypeList;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    /**
     * Does not notify, so the highlight changes only on the next rebind.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }
}
