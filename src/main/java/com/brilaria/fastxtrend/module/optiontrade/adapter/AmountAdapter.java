/*
 * Shows a selectable list of trade amounts, each formatted with the app's currency symbol, marking
 * the selected one and locking or greying amounts that fall outside the user's limits.
 * setAmountData loads the amounts together with the selection, the disable index, the user type,
 * the rule flag and the available ceiling. setCouponAmounts supplies the coupon list and whether
 * to check it, and onBindViewHolder reads all of this shared state. setAmountData and
 * setCouponAmounts do not refresh the list, so the caller must notify afterwards, while
 * setSelectIndex refreshes by itself.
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

import com.brilaria.fastxtrend.app.AppConfig;
import com.brilaria.fastxtrend.base.BaseRecyclerAdapter;
import com.brilaria.fastxtrend.tools.NumberUtils;
import com.brilaria.fastxtrend.tools.NumberUtils2;
import com.brilaria.trade211.R;

import java.util.ArrayList;
import java.util.List;

public class AmountAdapter extends BaseRecyclerAdapter {

    List<String> amounts = new ArrayList<>();
    Context context;
    /**
     * Position of the highlighted amount; a value outside the list highlights nothing.
     */
    int selectIndex;
    /**
     * Index from which amounts are greyed out; -1 turns this off.
     */
    int disableIndex;
    int userType;
    /**
     * Amounts above this value get the lock icon, and a value of 0 or less disables the lock.
     */
    double maxAvailableAmount;
    List<String> ewalletAmounts;
    boolean checkCoupon,newOpenRule;

    public AmountAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_optiontrade_selectamount, parent, false);
        return new AmountViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        AmountViewHolder amountViewHolder = (AmountViewHolder)holder;
        String amountStr = amounts.get(position);
        amountViewHolder.amountText.setText(context.getString(R.string.s2_9,
                        NumberUtils.formatLocalized(NumberUtils2.valueOrDefault(amountStr,"0")),
                        AppConfig.getInstance().getCurrencySymbol()));
        if(position == selectIndex){
            amountViewHolder.row.setSelected(true);
            amountViewHolder.selectIcon.setVisibility(View.VISIBLE);
        }else{
            amountViewHolder.row.setSelected(false);
            amountViewHolder.selectIcon.setVisibility(View.INVISIBLE);
        }

        // Lock and colour are reset first because holders are recycled and the branches below do
        // not set both in every case.
        amountViewHolder.lockIcon.setVisibility(View.GONE);
        amountViewHolder.amountText.setTextColor(context.getResources().getColor(R.color.white));
        // With the coupon check active, amounts missing from the coupon list are greyed out
        if(userType ==2 || !newOpenRule || !checkCoupon || ewalletAmounts == null || ewalletAmounts.size() <= 0){
            amountViewHolder.amountText.setTextColor(context.getResources().getColor(R.color.white));
            // Example: with maxAvailableAmount 50, an amount of "100" shows the lock and "20" does
            // not; an unparseable amount counts as 0 and is never locked.
            if(userType!=2 && (maxAvailableAmount > 0 && maxAvailableAmount < NumberUtils.parseDoubleOrZero(amountStr))){
                amountViewHolder.lockIcon.setVisibility(View.VISIBLE);
            }else{
                amountViewHolder.lockIcon.setVisibility(View.GONE);
            }
        }else if(ewalletAmounts.contains(amountStr)){
            amountViewHolder.amountText.setTextColor(context.getResources().getColor(R.color.white));
            if(maxAvailableAmount > 0 && maxAvailableAmount < NumberUtils.parseDoubleOrZero(amountStr)){
                amountViewHolder.lockIcon.setVisibility(View.VISIBLE);
            }else{
                amountViewHolder.lockIcon.setVisibility(View.GONE);
            }
        }else{
            // Amounts missing from the coupon list keep the lock hidden by the reset above and
            // only change colour.
            amountViewHolder.amountText.setTextColor(context.getResources().getColor(R.color.color_3C4A6E));
        }
        // This check runs last, so it overrides any colour chosen above; with disableIndex 3,
        // positions 3 and later are greyed even when selected.
        if(disableIndex != -1 && position >= disableIndex){
            amountViewHolder.amountText.setTextColor(context.getResources().getColor(R.color.color_3C4A6E));
        }
    }

    @Override
    public String getItem(int position) {
        return amounts.get(position);
    }

    public void setCouponAmounts(List<String> couponAmounts,boolean isCheckCoupon){
        this.ewalletAmounts = couponAmounts;
        checkCoupon = isCheckCoupon;
    }

    public void setAmountData(List<String> source, int selectIndex,int disableIndex,int userType,boolean newOpenRule,double maxAvailableAmount) {
        amounts.clear();
        // The source is copied into the adapter's own list, so later changes to the source do not
        // show up here.
        amounts.addAll(source);
        this.disableIndex = disableIndex;
        this.selectIndex = selectIndex;
        this.userType = userType;
        this.newOpenRule = newOpenRule;
        this.maxAvailableAmount = maxAvailableAmount;
    }

    public void setSelectIndex(int selectIndex) {
        this.selectIndex = selectIndex;
        notifyDataSetChanged();
    }

    @Override
    public int getDataCount() {
        return amounts.size();
    }

    public List<String> getCouponAmounts(){return ewalletAmounts;}

    private class AmountViewHolder extends BaseViewHolder {

        private View row;
        private TextView amountText;
        private ImageView selectIcon,lockIcon;

        public AmountViewHolder(View itemView) {
            super(itemView);
            row = itemView.findViewById(R.id.ll_amount);
            amountText = (TextView) itemView.findViewById(R.id.text_amount);
            selectIcon = (ImageView) itemView.findViewById(R.id.iv_select);
            lockIcon = (ImageView) itemView.findViewById(R.id.iv_lock);
        }
    }
}
