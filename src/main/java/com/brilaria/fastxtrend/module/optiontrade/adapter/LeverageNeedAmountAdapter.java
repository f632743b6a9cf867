/*
 * Shows a list of leverage ratios and, for each one, the amount the current order would need at
 * that leverage. Each ratio is bound with its selection state and a disabled range, both set
 * through updateItems. The amount is worked out at bind time from state read off the
 * LeverageOrderFragment given through setFragment: the quantity input, the product's prices and
 * standard volume, the trade direction and currentTradeId. The quantity mode comes from the static
 * LoginActivity.createType.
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

import com.brilaria.fastxtrend.base.BaseRecyclerAdapter;
import com.brilaria.fastxtrend.module.me.activity.LoginActivity;
import com.brilaria.fastxtrend.module.optiontrade.fragment.LeverageOrderFragment;
import com.brilaria.fastxtrend.tools.NumberUtils;
import com.brilaria.trade211.R;

import java.util.ArrayList;
import java.util.List;

public class LeverageNeedAmountAdapter extends BaseRecyclerAdapter {
    /**
     * Leverage values as strings, each shown as the right side of a "1:" ratio and used as the
     * divisor in the amount formula.
     */
    List<String> items = new ArrayList<>();
    int selectedIndex;
    /**
     * First disabled position, or -1 when no row is disabled.
     */
    int disableIndex;
    String symbol;
    Context context;
    /**
     * Source of the quantity, product, direction and currentTradeId used in onBindViewHolder;
     * while it is null, the needed-amount text stays empty.
     */
    LeverageOrderFragment fragment;

    public LeverageNeedAmountAdapter(Context context,String symbol) {
        this.context = context;
        this.symbol = symbol;
    }

    @Override
    @SuppressLint("StringFormatInvalid")
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateItemViewHolder only creates LeverageAmountViewHolder.
        LeverageAmountViewHolder amountHolder = (LeverageAmountViewHolder) holder;
        String item = items.get(position);
        // For example, the item "100" shows as "1:100".
        amountHolder.leverageText.setText("1"+":"+item);
        if (position == selectedIndex){
            amountHolder.layoutView.setSelected(true);
            amountHolder.selectIcon.setVisibility(View.VISIBLE);
        }else {
            amountHolder.layoutView.setSelected(false);
            amountHolder.selectIcon.setVisibility(View.GONE);
        }

        // Holders are recycled, so the text colour is reset to white on every bind; disabled rows
        // get their dim colour at the end of this method.
        amountHolder.leverageText.setTextColor(context.getResources().getColor(R.color.white));

        // Computed only when the fragment and its product are set and currentTradeId parses to
        // non-zero. currentTradeId is a divisor below. Otherwise the needed-amount text is left
        // empty.
        amountHolder.needAmountText.setText("");
        if(fragment!=null && fragment.product!=null){
            double currentMoneyD = NumberUtils.parseDoubleOrZero(fragment.currentTradeId);
            if (currentMoneyD != 0){
                // Required amount for this leverage, depending on the quantity mode and trade direction
                double needAmountD2 = 0;
                // When the product ignores the rate, there is no price factor and no division by
                // currentTradeId, and the result is kept at scale 2.
                if (fragment.product.isIgnoreRate()){
                    if (LoginActivity.createType==1){
                        String s = NumberUtils.divideWithScale(fragment.contractQuantityInput.getText().toString(),item,2);
                        needAmountD2 = NumberUtils.parseDoubleOrZero(s);
                    }
                    else {
                        String s = NumberUtils.multiplyStrings(fragment.contractQuantityInput.getText().toString(), fragment.product.getStandardVolume());
                        s = NumberUtils.divideWithScale(s, item, 2);
                        needAmountD2 = NumberUtils.parseDoubleOrZero(s);
                    }
                }
                else {
                    // Otherwise the quantity is multiplied by the buy price when tradeDirection is
                    // "2" and by the sell price in any other case. It is divided by the leverage
                    // at scale 4, then by currentTradeId at scale 2.
                    if (LoginActivity.createType==1){
                        if("2".equals(fragment.tradeDirection)){
                            String s = NumberUtils.multiplyStrings(fragment.contractQuantityInput.getText().toString(), fragment.product.getBuy());
                            s = NumberUtils.divideWithScale(s, item, 4);
                            s = NumberUtils.divideWithScale(s,fragment.currentTradeId,2);
                            needAmountD2 = NumberUtils.parseDoubleOrZero(s);
                        }else{
                            String s = NumberUtils.multiplyStrings(fragment.contractQuantityInput.getText().toString(), fragment.product.getSell());
                            s = NumberUtils.divideWithScale(s, item, 4);
                            s = NumberUtils.divideWithScale(s,fragment.currentTradeId,2);
                            needAmountD2 = NumberUtils.parseDoubleOrZero(s);
                        }
                    }
                    else if (LoginActivity.createType==2){
                        if("2".equals(fragment.tradeDirection)){
                            String s = NumberUtils.multiplyStrings(fragment.contractQuantityInput.getText().toString(),fragment.product.getStandardVolume());
                            s = NumberUtils.multiplyStrings(s,fragment.product.getBuy());
                            s = NumberUtils.divideWithScale(s, item, 4);
                            s = NumberUtils.divideWithScale(s,fragment.currentTradeId,2);
                            needAmountD2 = NumberUtils.parseDoubleOrZero(s);
                        }else{
                            String s = NumberUtils.multiplyStrings(fragment.contractQuantityInput.getText().toString(),fragment.product.getStandardVolume());
                            s = NumberUtils.multiplyStrings(s,fragment.product.getSell());
                            s = NumberUtils.divideWithScale(s, item, 4);
                            s = NumberUtils.divideWithScale(s,fragment.currentTradeId,2);
                            needAmountD2 = NumberUtils.parseDoubleOrZero(s);
                        }
                    }
                }

                // The label resource, a space, the symbol and the localized amount are joined with
                // no separator between the symbol and the number.
                amountHolder.needAmountText.setText(context.getString(R.string.s2_479)+" "+ symbol+NumberUtils.formatLocalized(needAmountD2));
            }
        }

        // With disableIndex 3 and five items, positions 3 and 4 are dimmed. Only the text colour
        // changes here.
        if (disableIndex!=-1){
            if (position>= disableIndex){
                amountHolder.leverageText.setTextColor(context.getResources().getColor(R.color.color_3C4A6E));
            }
        }
    }

    /**
     * Copies the list into the adapter's own list but does not notify, so the caller must refresh
     * the view afterwards.
     */
    public void updateItems(List<String> items,int selIndex,int disableIndex){
        this.items.clear();
        this.items.addAll(items);
        this.disableIndex = disableIndex;
        this.selectedIndex = selIndex;
    }

    @Override
    public int getDataCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        return new LeverageAmountViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_leverage_select_yk2, parent, false));
    }

    @Override
    public String getItem(int position) {
        return items.get(position);
    }

    /**
     * Call this before binding if needed amounts should appear.
     */
    public void setFragment(LeverageOrderFragment fragment) {
        this.fragment = fragment;
    }

    private class LeverageAmountViewHolder extends BaseViewHolder {
        private View layoutView;
        private TextView leverageText;
        private ImageView selectIcon;
        private TextView needAmountText;

        public LeverageAmountViewHolder(View itemView) {
            super(itemView);
            this.layoutView = itemView.findViewById(R.id.ll_amount);
            this.leverageText = itemView.findViewById(R.id.tv_leverage);
            this.needAmountText = itemView.findViewById(R.id.tv_need_amount);
            this.selectIcon = itemView.findViewById(R.id.iv_select);
        }
    }
}
