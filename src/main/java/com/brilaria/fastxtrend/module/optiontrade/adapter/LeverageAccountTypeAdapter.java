/*
 * Lists account types as selectable rows. Each row carries a localized name and an order count in
 * parentheses, and one row is marked as selected. Types arrive as integers through setTypes and
 * counts through setOrderCounts. The selected row follows the current user type:
 * setCurrentUserType finds the first matching index and refreshes, and binding also moves
 * selectedIndex to whichever row's type equals currentUserType. setTypes does not notify, so a
 * refresh must follow it, for example through setCurrentUserType or setOrderCounts.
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
import com.brilaria.trade211.R;

import java.util.ArrayList;
import java.util.List;

public class LeverageAccountTypeAdapter extends BaseRecyclerAdapter {

    int currentUserType;
    List<Integer> typeList = new ArrayList<>();
    /**
     * Starts at 0, so the first row is selected until a matching type is found.
     */
    int selectedIndex;
    Context context;

    /**
     * These counts stay 0 until setOrderCounts is called.
     */
    int realAccountOrderNumber = 0;
    int creditOrderNumber = 0;
    int demoAccountOrderNumber = 0;

    @Override
    public Integer getItem(int position) {
        return typeList.get(position);
    }


    public LeverageAccountTypeAdapter(Context context) {
        this.context = context;
    }

    private class AccountTypeViewHolder extends ItemViewHolder {
        private View llAmount;
        private TextView tvAmount;
        private ImageView ivSelect;

        public AccountTypeViewHolder(View itemView) {
            super(itemView);
            llAmount = itemView.findViewById(R.id.ll_amount);
            tvAmount = itemView.findViewById(R.id.text_amount);
            ivSelect = itemView.findViewById(R.id.iv_select);
        }


    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        AccountTypeViewHolder holder = new AccountTypeViewHolder(
                LayoutInflater.from(parent.getContext()).inflate(R.layout.item_leverage_account_type, parent, false));
        return holder;
    }

    @SuppressLint("StringFormatInvalid")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        AccountTypeViewHolder typeHolder = (AccountTypeViewHolder) holder;
        Integer type = typeList.get(position);
        String name = context.getString(R.string.s2_21);
        // Only types 0, 9 and 2 get a count. For example, type 9 with creditOrderNumber 3 shows
        // the s2_292 text plus " (3)". Any other type shows the s2_21 text with no count.
        if (type == 0) {
            name = context.getString(R.string.s2_21) + " (" + realAccountOrderNumber + ")";
        } else if (type == 9) {
            name = context.getString(R.string.s2_292) + " (" + creditOrderNumber + ")";
        } else if (type == 2) {
            name = context.getString(R.string.s2_22) + " (" + demoAccountOrderNumber + ")";
        }
        typeHolder.tvAmount.setText(name);

        // Binding changes selectedIndex as a side effect. When the row whose type equals
        // currentUserType is bound, selection moves to it.
        if (currentUserType == type) {
            selectedIndex = position;
        }
        if (position == selectedIndex) {
            typeHolder.llAmount.setSelected(true);
            typeHolder.ivSelect.setVisibility(View.VISIBLE);
        } else {
            typeHolder.llAmount.setSelected(false);
            typeHolder.ivSelect.setVisibility(View.GONE);
        }
        typeHolder.tvAmount.setTextColor(context.getResources().getColor(R.color.white));
    }

    public void setCurrentUserType(int userType) {
        this.currentUserType = userType;
        if (typeList != null && typeList.size() > 0) {
            for (int i = 0; i < typeList.size(); i++) {
                // The Integer from the list is unboxed against the int, so values are compared and
                // not references. If nothing matches, selectedIndex keeps its previous value.
                if (typeList.get(i) == userType) {
                    selectedIndex = i;
                    break;
                }
            }
        }
        notifyDataSetChanged();
    }

    public void setTypes(List<Integer> typeList, int currentUserType) {
        this.typeList.clear();
        // The entries are copied into the adapter's own list, so the caller's list is not kept. A
        // null argument throws from addAll.
        this.typeList.addAll(typeList);
        this.currentUserType = currentUserType;
    }

    public void setOrderCounts(int realAccountOrderNumber, int creditOrderNumber, int demoAccountOrderNumber) {
        this.realAccountOrderNumber = realAccountOrderNumber;
        this.creditOrderNumber = creditOrderNumber;
        this.demoAccountOrderNumber = demoAccountOrderNumber;
        notifyDataSetChanged();
    }


    @Override
    public int getDataCount() {
        return typeList.size();
    }

}
