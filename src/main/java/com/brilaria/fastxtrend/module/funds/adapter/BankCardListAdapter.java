/*
 * Shows saved bank accounts as rows with a single checked row, marked by selectedPosition. A
 * cashout method code, 7 by default, picks which fields each row shows. Tapping a row moves the
 * selection and redraws, and getSelectedBank returns the account at that index. setListEnabled
 * greys out all rows and blocks taps. Each row's unbind text forwards its position to an
 * OnUnbundlingListener. addBank, addBanks and clearBanks modify the caller's list in place, then
 * redraw.
 */
package com.brilaria.fastxtrend.module.funds.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brilaria.fastxtrend.module.funds.entity.WithdrawDetail.BankAccountInfo;
import com.brilaria.trade211.R;


import java.util.List;
import listener.ViewClickListener;

public class BankCardListAdapter extends ArrayAdapter<BankAccountInfo> {
    Context context;
    List<BankAccountInfo> bankList;
    /**
     * When false, every row is drawn grey with the cannot-select icon, and its row view is
     * disabled.
     */
    boolean enabled = true;
    /**
     * Starts at 0, so the first row is checked before any tap.
     */
    int selectedPosition = 0;
    OnUnbundlingListener unbundlingListener;
    /**
     * The default code 7 shows only the account in the title slot, with the check icon instead of
     * the unbind text.
     */
    int cashoutMethod = 7;

    public interface OnUnbundlingListener {
        void onUnbundle(int position);
    }

    public BankCardListAdapter(@NonNull Context context, int resource, @NonNull List<BankAccountInfo> objects) {
        super(context, resource, objects);
        // Keeps the same list that was passed to super, so changes through bankList are what
        // ArrayAdapter also sees.
        this.bankList = objects;
        this.context = context;
    }

    public void addBank(BankAccountInfo bank) {
        bankList.add(bank);
        notifyDataSetChanged();
    }

    public void addBanks(List<BankAccountInfo> objects) {
        bankList.addAll(objects);
        notifyDataSetChanged();
    }

    public void clearBanks() {
        bankList.clear();
        // Selection resets to 0, not to "none", so the first row is checked again once banks are
        // added back.
        selectedPosition = 0;
        notifyDataSetChanged();
    }

    public void setListEnabled(boolean isEnable) {
        enabled = isEnable;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public View getView(final int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        // Rows are recycled, so every view property below is set on each call, to avoid showing
        // state left over from another position.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_cashout_wiretransfer_card, null);
        }
        View methodLayout = convertView.findViewById(R.id.line_cashout_method);
        TextView bankNameText = convertView.findViewById(R.id.tv_bankname);
        TextView accountText = convertView.findViewById(R.id.tv_bankaccount);
        TextView unbundlingText = convertView.findViewById(R.id.tv_unbundling);
        View checkView = convertView.findViewById(R.id.checkView);
        View splitLine = convertView.findViewById(R.id.view_spilt_line);

        BankAccountInfo bank = bankList.get(position);
        bankNameText.setText(bank.getBankName());
        accountText.setText(bank.getBankAccount());
        // Defaults set before the method switch: unbind text and account line visible, check icon
        // hidden. The branches override them.
        unbundlingText.setVisibility(View.VISIBLE);
        accountText.setVisibility(View.VISIBLE);
        checkView.setVisibility(View.GONE);
        // Method 1 shows the account number instead of the bank account. Methods 2, 3, 4 and 12
        // keep the defaults. Method 5 moves the account into the title and hides the second line.
        // Method 7 does the same, and also swaps the unbind text for the check icon. Any other
        // code keeps the bank name set above.
        if (cashoutMethod == 1) {
            bankNameText.setText(bank.getBankName());
            accountText.setText(bank.getAccountNumber());
        } else if (cashoutMethod == 2) {
            bankNameText.setText(bank.getBankName());
            accountText.setText(bank.getBankAccount());
        } else if (cashoutMethod == 4) {
            bankNameText.setText(bank.getBankName());
            accountText.setText(bank.getBankAccount());
        } else if (cashoutMethod == 3) {
            bankNameText.setText(bank.getBankName());
            accountText.setText(bank.getBankAccount());
        } else if (cashoutMethod == 5) {
            bankNameText.setText(bank.getBankAccount());
            accountText.setVisibility(View.GONE);
        } else if (cashoutMethod == 7) {
            bankNameText.setText(bank.getBankAccount());
            accountText.setVisibility(View.GONE);
            unbundlingText.setVisibility(View.GONE);
            checkView.setVisibility(View.VISIBLE);
        } else if (cashoutMethod == 12) {
            bankNameText.setText(bank.getBankName());
            accountText.setText(bank.getBankAccount());
        } else {
            accountText.setText(bank.getBankAccount());
        }


        // The methodLayout's selected state and the check icon both follow selectedPosition, but
        // only while the list is enabled.
        if (enabled) {
            bankNameText.setTextColor(context.getResources().getColor(R.color.white));
            if (selectedPosition == position) {
                checkView.setBackgroundResource(R.mipmap.icon_cashout_single_selected);
                methodLayout.setSelected(true);
            } else {
                checkView.setBackgroundResource(R.mipmap.icon_cashout_single_not_selected);
                methodLayout.setSelected(false);
            }
        } else {
            checkView.setBackgroundResource(R.mipmap.icon_cashout_single_can_not_select);
            bankNameText.setTextColor(context.getResources().getColor(R.color.color_6D778B));
            methodLayout.setSelected(false);
        }
        splitLine.setVisibility(View.GONE);
        // A disabled row does not deliver clicks, so the selection cannot change while the list is
        // disabled.
        methodLayout.setEnabled(enabled);

        // The listener captures this call's position. Each redraw rebinds recycled rows with fresh
        // listeners.
        methodLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedPosition = position;
                notifyDataSetChanged();
            }
        });
        unbundlingText.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View view) {
                if (unbundlingListener != null) {
                    unbundlingListener.onUnbundle(position);
                }
            }
        });
        return convertView;
    }

    /**
     * Needs at least one bank in the list: selectedPosition never drops below 0, and List.get on
     * an empty list throws.
     */
    public BankAccountInfo getSelectedBank() {
        return bankList.get(selectedPosition);
    }

    /**
     * Does not redraw by itself. Set it before the list is displayed, or follow it with
     * notifyDataSetChanged.
     */
    public void setCashoutMethod(int method) {
        this.cashoutMethod = method;
    }

    public void setUnbundlingListener(OnUnbundlingListener listener) {
        this.unbundlingListener = listener;
    }


}
