package com.brilaria.fastxtrend.module.funds.adapter;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brilaria.fastxtrend.app.AppConfig;
import com.brilaria.fastxtrend.module.funds.activity.CashOutAct;
import com.brilaria.fastxtrend.module.funds.entity.BankSelection;
import com.brilaria.fastxtrend.module.funds.entity.BankSelection.BankAccount;
import com.brilaria.fastxtrend.module.funds.fragment.CashOutFragment3;
import com.brilaria.fastxtrend.tools.NumberUtils;
import com.brilaria.fastxtrend.tools.EventTracker;
import com.brilaria.fastxtrend.tools.StringUtils;
import com.brilaria.trade211.R;
import com.blankj.utilcode.util.SizeUtils;


import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import listener.ViewClickListener;

/**
 * Adapter for bank account items in Cash Out Fragment 3 and CashOutAct
 */
public class BankCardAdapter2 extends ArrayAdapter<BankSelection.BankAccount> {

    List<BankSelection.BankAccount> items; // Bank items data
    int selectedPosition = -1; // Initially no item is selected
    boolean enabled = true; // Whether items can be selected
    HashSet<Integer> disabledPositions = new HashSet<>(); // Track disabled positions
    CashOutFragment3 fragment; // Reference to the fragment
    CashOutAct activity; // Reference to the activity for getString()
    private BankCardAdapter2.BankCardClickListener itemClickListener; // Item click listener callback
    /**
     * Only stored by setCashoutMethod; nothing in this adapter reads it.
     */
    int cashoutMethod = 7; // Cash-out method
    BankCardUnbundlingListener unbundlingListener; // Unbundling callback

    public interface BankCardClickListener {
        void onItemClick(BankAccount item);
    }

    public interface BankCardUnbundlingListener {
        void onUnbundle(int position);
    }

    /**
     * Requires a CashOutAct because strings, colours and totalBankAmount are read from it. items
     * is the same list ArrayAdapter counts from.
     */
    public BankCardAdapter2(@NonNull CashOutAct context, CashOutFragment3 fragment, int resource,
            @NonNull List<BankSelection.BankAccount> objects) {
        super(context, resource, objects);
        items = objects;
        this.fragment = fragment;
        this.activity = context;
    }

    /**
     * Add a new item to the list
     */
    public void addItem(BankAccount item) {
        items.add(item);
        notifyDataSetChanged();
    }

    /**
     * Replace all items in the list
     */
    public void replaceItems(List<BankAccount> newItems) {
        items.clear();
        items.addAll(newItems);
        notifyDataSetChanged();
    }

    /**
     * Clear all items from the list
     */
    public void clearItems() {
        items.clear();
        notifyDataSetChanged();
    }

    /**
     * Clear all disabled positions
     */
    public void clearDisabledPositions() {
        disabledPositions.clear();
        notifyDataSetChanged();
    }

    /**
     * Get all items
     */
    public List<BankAccount> getItems() {
        // Returns the live list. When it is null, a new empty list is returned but not stored.
        return items != null ? items : new ArrayList<>();
    }

    /**
     * Get current selected item
     */
    public BankAccount getSelectedItem() {
        if (items != null && items.size() != 0 && selectedPosition != -1 && selectedPosition < items.size()) {
            return items.get(selectedPosition);
        }
        return null;
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        View listItem = convertView;

        // Inflate the layout for each list item
        if (listItem == null) {
            listItem = View.inflate(activity, R.layout.item_cashout_bank_card, null);
        }

        // Bind data to the views in the list item
        LinearLayout main_layout = listItem.findViewById(R.id.line_cashout_method);
        LinearLayout centerLayout = listItem.findViewById(R.id.ll_center_content);
        ImageView logoImageView = listItem.findViewById(R.id.img_bank);
        TextView nameTextView = listItem.findViewById(R.id.tv_bankname);
        TextView noTextView = listItem.findViewById(R.id.tv_bank_balance);
        TextView stateTextView = listItem.findViewById(R.id.tv_bank_state);
        TextView munbindTextView = listItem.findViewById(R.id.tv_unbundling);
        View checkView = listItem.findViewById(R.id.checkView);
        View updateView = listItem.findViewById(R.id.iv_wallet_un_confirm);
        View wallet_layout = listItem.findViewById(R.id.ll_wallet);
        View view_spilt_line = listItem.findViewById(R.id.view_spilt_line);

        // Bind data to the views in the list item
        final BankAccount itemData = items.get(position);

        // Rows without a branch show only the bank name; otherwise the format is "Branch (Bank)".
        if (StringUtils.isEmpty(itemData.getBranchName())) {
            nameTextView.setText(itemData.getBankName());
        } else {
            nameTextView.setText(itemData.getBranchName() + " (" + itemData.getBankName() + ")");
        }
        // Set status text based on audit status
        if (itemData.getAuditStatus() == 0) {
            stateTextView.setVisibility(View.VISIBLE);
            stateTextView.setText(activity.getString(R.string.s4_13));
            stateTextView.setTextColor(activity.getResources().getColor(R.color.color_527DFF));
        } else if (itemData.getAuditStatus() == 1) {
            stateTextView.setVisibility(View.GONE);
        } else if (itemData.getAuditStatus() == 2) {
            stateTextView.setVisibility(View.VISIBLE);
            stateTextView.setText(activity.getString(R.string.s4_239));
            stateTextView.setTextColor(activity.getResources().getColor(R.color.color_FF4164));
        } else {
            stateTextView.setVisibility(View.GONE);
        }

        // Set balance if available
        // 可见, 是否展示余额
        if (itemData.getShowBalance() == 1 && !StringUtils.isEmpty(itemData.getBalance())) {
            noTextView.setText(activity.getString(R.string.s4_2,
                    NumberUtils.formatLocalized(itemData.getBalance()), AppConfig.getInstance().getCurrency()));
            noTextView.setVisibility(View.VISIBLE);
        } else {
            noTextView.setVisibility(View.GONE);
        }
        // 可见, 是否展示设定信息
        if (itemData.getShowAuditStatus() == 1
                && (itemData.getAuditStatus() == 0 || itemData.getAuditStatus() == 2)) {
            stateTextView.setVisibility(View.VISIBLE);
        } else {
            stateTextView.setVisibility(View.GONE);
        }

        ViewGroup.MarginLayoutParams params1 = ((ViewGroup.MarginLayoutParams) centerLayout
                .getLayoutParams());

        if (noTextView.getVisibility() == View.GONE || stateTextView.getVisibility() == View.GONE) {
            main_layout.setGravity(Gravity.CENTER_VERTICAL);
            params1.topMargin = SizeUtils.dp2px(0);
        } else {
            main_layout.setGravity(Gravity.START);
            // Both lines visible: top-aligned with a 14dp margin. Otherwise the content is centred
            // with no margin.
            params1.topMargin = SizeUtils.dp2px(14);
        }
        centerLayout.setLayoutParams(params1);

        // Show update icon if updateCount is 0
        if ("0".equals(itemData.getUpdateCount())) {
            updateView.setVisibility(View.VISIBLE);
        } else {
            updateView.setVisibility(View.INVISIBLE);
        }

        munbindTextView.setVisibility(View.GONE);
        checkView.setVisibility(View.VISIBLE);

        // Set before the disabledPositions check so that check can override it. While the adapter
        // is disabled, disabledPositions is not applied.
        main_layout.setEnabled(enabled);

        // Set selected state and publish button background
        if (enabled) {
            nameTextView.setTextColor(activity.getResources().getColor(R.color.white));

            if (selectedPosition == position) { // Selected item
                checkView.setBackgroundResource(R.mipmap.icon_cashout_single_selected);
                main_layout.setSelected(true);
            } else { // Unselected item
                checkView.setBackgroundResource(R.mipmap.icon_cashout_single_not_selected);

                main_layout.setSelected(false);

            }

            // Disable if in disabled positions set
            if (disabledPositions.contains(position)) {
                checkView.setBackgroundResource(R.mipmap.icon_cashout_single_can_not_select);
                main_layout.setEnabled(false);
            }

        } else {

            checkView.setBackgroundResource(R.mipmap.icon_cashout_single_can_not_select);
            main_layout.setSelected(false);

        }

        view_spilt_line.setVisibility(View.GONE);

        main_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (StringUtils.isEmpty(fragment.amountInput.getText().toString())) {
                    fragment.showToast(fragment.getString(R.string.s4_163));

                    return;
                }

                // Clear other method selection
                fragment.cardAdapter.setSelectedPosition(-1);
                fragment.bankAdapter.setSelectedPosition(-1);

                // The other lists are cleared before this selection is stored. Passing -1 keeps
                // them from calling back into this adapter.
                selectedPosition = position;
                notifyDataSetChanged();

                fragment.postBalanceCheck();
            }
        });

        munbindTextView.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                if (unbundlingListener != null) {
                    unbundlingListener.onUnbundle(position);
                }
            }
        });

        // When updateCount is "0", a tap opens the edit callback instead of selecting.
        // Otherwise the tap selects through main_layout only while main_layout is enabled, since
        // performClick would reach its listener even on a disabled row.
        wallet_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ("0".equals(itemData.getUpdateCount())) {
                    if (itemClickListener != null) {
                        EventTracker.track(activity, "tw_card_list_modify_click");
                        itemClickListener.onItemClick(itemData);
                    }
                } else if (main_layout.isEnabled()) {
                    // Trigger main layout click to handle selection
                    main_layout.performClick();
                }
            }
        });

        return listItem;
    }

    /**
     * Disable items that exceed the current balance
     */
    public void disableItemsOverLimit(double totalWalletWdAmount) {
        // A row is disabled when the amount exceeds its balance. An amount of 800 against a
        // balance of "500" disables the row; an unparsable balance counts as 0. This does not
        // redraw.
        disabledPositions.clear();
        for (int i = 0; i < items.size(); i++) {
            double balance = NumberUtils.parseDoubleOrZero(items.get(i).getBalance());
            if (totalWalletWdAmount > balance) {
                disabledPositions.add(i);
            }
        }
    }

    /**
     * Disable all items
     */
    public void disableAllItems() {
        disabledPositions.clear();
        // Does not call notifyDataSetChanged; the caller must refresh the list.
        for (int i = 0; i < items.size(); i++) {
            disabledPositions.add(i);
        }
    }

    /**
     * Enable or disable all items
     */
    public void setItemsEnabled(boolean enable) {
        enabled = enable;
        if (!enable) {
            selectedPosition = -1; // Clear selection when disabling
        } 
        notifyDataSetChanged();
    }

    /**
     * Set the selected position
     */
    public void setSelectedPosition(int position) {
        // A -1 call only stores the value and redraws. The other lists are touched only for a
        // non-negative position with a non-empty amount.
        selectedPosition = position;
 
        // Clear other method selection if this is a valid selection
        if (position >= 0) {

            String amountStr = fragment.amountInput.getText().toString().trim();
            // A parse failure is swallowed, and the selection is still stored and redrawn.
            try {
                if (!StringUtils.isEmpty(amountStr)) {
                    // Clear other method selection
                    fragment.bankAdapter.setSelectedPosition(-1);

                    if (fragment.autoSelectEnabled) {
                        fragment.cardAdapter.setSelectedPosition(-1);

                        // Commas are stripped before parsing. With "1,500" and totalBankAmount
                        // 1000, the remaining 500 is passed on, so wallets with a balance or
                        // single limit below 500 are disabled.
                        double amount = Double.parseDouble(amountStr.replaceAll(",", ""));
                        double balance = amount - activity.totalBankAmount;
                        fragment.cardAdapter.disableItemsOverLimit(balance);
                    }
                }
            } catch (Exception e) {
            }
        }

        notifyDataSetChanged();
    }

    /**
     * Get selected position index
     */
    public int getSelectedPosition() {
        return selectedPosition;
    }

    /**
     * Set cashout method
     */
    public void setCashoutMethod(int method) {
        this.cashoutMethod = method;
    }

    /**
     * Sets the item click listener
     */
    public void setItemClickListener(BankCardAdapter2.BankCardClickListener listener) {
        this.itemClickListener = listener;
    }

    public void setUnbundlingListener(BankCardUnbundlingListener listener) {
        this.unbundlingListener = listener;
    }
}
