package com.brilaria.fastxtrend.module.funds.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.brilaria.fastxtrend.app.AppConfig;
import com.brilaria.fastxtrend.module.funds.entity.CashoutChannel;
import com.brilaria.fastxtrend.module.funds.fragment.CashOutFragment3;
import com.brilaria.fastxtrend.tools.NumberUtils;
import com.brilaria.fastxtrend.tools.NumberUtils2;
import com.brilaria.fastxtrend.tools.StringUtils;
import com.brilaria.trade211.R;
import com.blankj.utilcode.util.SizeUtils;


import java.util.HashSet;
import java.util.List;
import listener.ViewClickListener;

/**
 * Adapter for e-wallet items in Cash Out Fragment 3
 */
public class WalletBankAdapter extends ArrayAdapter<CashoutChannel.CardModel> {

    /**
     * Used for inflating rows, string lookups and Glide loads.
     */
    Context context;
    List<CashoutChannel.CardModel> items; // E-wallet items data
    /**
     * -1 means nothing is selected. Any other value is read as an index into items.
     */
    int selectedPosition = -1; // Initially no item is selected
    boolean enabled = true; // Whether items can be selected
    /**
     * Holds list indexes, not items. clearItems, replaceItems and addItem leave it unchanged, so
     * it must be rebuilt after the list changes.
     */
    HashSet<Integer> disabledPositions = new HashSet<>(); // Track disabled positions
    CashOutFragment3 fragment; // Reference to the fragment
    private WalletBankAdapter.ItemClickListener itemClickListener; // Item click listener callback
    UnbundlingListener unbundlingListener; // Unbundling callback

    public interface ItemClickListener {
        void onItemClick(CashoutChannel.CardModel item);
    }

    public interface UnbundlingListener {
        void onUnbundle(int position);
    }

    public WalletBankAdapter(@NonNull Context context, CashOutFragment3 fragment, int resource, @NonNull List<CashoutChannel.CardModel> objects) {
        super(context, resource, objects);
        // This is the same list instance ArrayAdapter counts from, so addItem, replaceItems and
        // clearItems change the caller's list and the row count together.
        items = objects;
        this.fragment = fragment;
        this.context = context;
    }

    /**
     * Add a new item to the list
     */
    public void addItem(CashoutChannel.CardModel item) {
        items.add(item);
        notifyDataSetChanged();
    }

    /**
     * Replace all items in the list
     */
    public void replaceItems(List<CashoutChannel.CardModel> newItems) {
        selectedPosition = -1;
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
     * Get current selected item
     */
    public CashoutChannel.CardModel getSelectedItem() {
        // Returns null for an empty list or for -1. Any other value is used as an index without a
        // range check.
        if (items != null && items.size() != 0 && selectedPosition != -1) {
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
            listItem = View.inflate(context, R.layout.item_cashout_ewallet, null);
        }

        // Bind data to the views in the list item
        LinearLayout main_layout = listItem.findViewById(R.id.line_cashout_method);
        LinearLayout centerLayout = listItem.findViewById(R.id.ll_center_content);
        ImageView logoImageView = listItem.findViewById(R.id.img_bank);
        TextView nameTextView = listItem.findViewById(R.id.tv_bankname);
        TextView noTextView = listItem.findViewById(R.id.tv_bankaccount);
        TextView munbindTextView = listItem.findViewById(R.id.tv_unbundling);
        TextView stateTextView = listItem.findViewById(R.id.tv_state);

        View checkView = listItem.findViewById(R.id.checkView);
        View updateView = listItem.findViewById(R.id.iv_wallet_un_confirm);
        View wallet_layout = listItem.findViewById(R.id.ll_wallet);
        View view_spilt_line = listItem.findViewById(R.id.view_spilt_line);

        // Bind data to the views in the list item
        final CashoutChannel.CardModel itemData = items.get(position);
        nameTextView.setText(itemData.getTypeName() + "(" + itemData.getCardNumber() + ")");
        // Shows the smaller of balance and single-withdrawal limit. With balance "500" and a limit
        // of 300, the row shows the limit, 300. An unparsable balance counts as 0, so the raw
        // balance string is shown.
        String showAmount = itemData.getSingleAmtMaxValue() >= NumberUtils.parseDoubleOrZero(itemData.getBalance())
                ? itemData.getBalance()
                : itemData.getSingleAmtMax();
        noTextView.setText(context.getString(R.string.s4_2, NumberUtils.formatLocalized(showAmount),
                AppConfig.getInstance().getCurrency()));
        Glide.with(context)
                .load(itemData.getPic())
                .placeholder(R.mipmap.icon_wire_bank)
                .into(logoImageView);

        // Every view state is set on each bind because convertView may still carry another row's
        // state.
        munbindTextView.setVisibility(View.GONE);
        checkView.setVisibility(View.VISIBLE);

        // Set status text based on config status
        if (itemData.getStatus() == 1) {
            stateTextView.setText(context.getString(R.string.s8_10));
            stateTextView.setVisibility(View.VISIBLE);
        } else if (itemData.getStatus() == 3) {
            stateTextView.setText(context.getString(R.string.s8_12));
            stateTextView.setVisibility(View.VISIBLE);
        } else {
            stateTextView.setVisibility(View.GONE);
        }

        // 可见, 是否展示余额
        if (itemData.getShowBalance() == 1) {
            noTextView.setVisibility(View.VISIBLE);
        } else {
            noTextView.setVisibility(View.GONE);
        }
        // 可见, 是否展示设定信息
        if (itemData.getShowAuditStatus() == 1 && itemData.getStatus() == 1) {
            stateTextView.setVisibility(View.VISIBLE);
        } else {
            stateTextView.setVisibility(View.GONE);
        }

        ViewGroup.MarginLayoutParams params1 = ((ViewGroup.MarginLayoutParams) centerLayout
                .getLayoutParams());

        // With both lines visible the row is top-aligned with a 15dp margin. If either line is
        // hidden, the single line is centred vertically with no margin.
        if (noTextView.getVisibility() == View.GONE || stateTextView.getVisibility() == View.GONE) {
            main_layout.setGravity(Gravity.CENTER_VERTICAL);
            params1.topMargin = SizeUtils.dp2px(0);
        } else {
            main_layout.setGravity(Gravity.START);
            params1.topMargin = SizeUtils.dp2px(15);
        }
        centerLayout.setLayoutParams(params1);

        // Set selected state and publish button background
        if (enabled) {
            nameTextView.setTextColor(context.getResources().getColor(R.color.white));

            if (selectedPosition == position) { // Selected item
                checkView.setBackgroundResource(R.mipmap.icon_cashout_single_selected);
                main_layout.setSelected(true);
            } else { // Unselected item
                checkView.setBackgroundResource(R.mipmap.icon_cashout_single_not_selected);
                main_layout.setSelected(false);
            }
        } else {
            checkView.setBackgroundResource(R.mipmap.icon_cashout_single_can_not_select);
            main_layout.setSelected(false);
        }

        // Disable if balance is not positive
        if (NumberUtils2.parseDouble(itemData.getBalance(), 0.0) <= 0) {
            checkView.setBackgroundResource(R.mipmap.icon_cashout_single_can_not_select);
            main_layout.setEnabled(false);
        } else {
            main_layout.setEnabled(true);
        }

        // Disable if in disabled positions set
        if (disabledPositions.contains(position)) {
            checkView.setBackgroundResource(R.mipmap.icon_cashout_single_can_not_select);
            main_layout.setEnabled(false);
        }

        view_spilt_line.setVisibility(View.GONE);

        // This runs last; a row disabled by balance or disabledPositions stays disabled, and all
        // rows are disabled when the adapter-wide flag is off.
        main_layout.setEnabled(enabled && main_layout.isEnabled());

        main_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An amount must be entered first. The row's enabled state is checked here because
                // performClick runs this listener even when the row is disabled.
                if (StringUtils.isEmpty(fragment.amountInput.getText().toString())) {
                    fragment.showToast(fragment.getString(R.string.s4_163));

                    return;
                }
                if (!v.isEnabled() || disabledPositions.contains(position)) {
                    return;
                }
                selectedPosition = position;
                notifyDataSetChanged();

                // Clear other method selection
                fragment.bankAdapter.setSelectedPosition(-1);
                fragment.bankAdapter2.setSelectedPosition(-1);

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

        // performClick runs main_layout's listener even when main_layout is disabled, so the
        // checks inside that listener are what gate selection.
        wallet_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trigger main layout click to handle selection
                main_layout.performClick();
            }
        });

        return listItem;
    }

    /**
     * Disable items that exceed the current balance or limit
     */
    public void disableItemsOverLimit(double requestedAmount) {
        // A row is disabled when the amount exceeds its balance or its single limit. With balance
        // 1000, limit 500 and a request of 600, the row is disabled. This does not redraw; callers
        // must refresh the list.
        disabledPositions.clear();
        for (int i = 0; i < items.size(); i++) {
            double maxAmount = NumberUtils.parseDoubleOrZero(items.get(i).getBalance());
            double singleLimit = items.get(i).getSingleAmtMaxValue(); // Use double value

            // ✅ If requested amount exceeds EITHER the balance OR the max limit, disable it
            if (requestedAmount > maxAmount || requestedAmount > singleLimit) {
                disabledPositions.add(i);
            }
        }
    }

    /**
     * Disable all items
     */
    public void disableAllItems() {
        // Does not call notifyDataSetChanged; the caller must refresh the list.
        disabledPositions.clear();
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
        // Only a non-negative position clears the bank lists, so their -1 calls into this method
        // stop here instead of bouncing back.
        selectedPosition = position;

        // Clear other method selection if this is a valid selection
        if (position >= 0) {
            // Clear bank selection
            fragment.bankAdapter.setSelectedPosition(-1);
            fragment.bankAdapter2.setSelectedPosition(-1);
        }

        notifyDataSetChanged();
    }

    /**
     * Get disabled positions
     */
    public HashSet<Integer> getDisabledPositions() {
        // Returns the live set; changes made by the caller affect the next bind.
        return disabledPositions;
    }

    /**
     * Get selected position index
     */
    public int getSelectedPosition() {
        return selectedPosition;
    }

    /**
     * Sets the item click listener
     */
    public void setItemClickListener(WalletBankAdapter.ItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public void setUnbundlingListener(UnbundlingListener listener) {
        this.unbundlingListener = listener;
    }
}
