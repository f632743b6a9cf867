/*
 * Shows saved bank accounts for a cash-out screen, labelling each row with the bank name plus at
 * most the last four account characters. When the app currency is "USD", each row is a
 * single-choice item: the tapped position is kept in selectedPosition and read back by
 * getSelectedBank. For any other currency, each row instead shows an unbind action that passes its
 * item to the registered OnBankClickListener. The add and clear methods change the same list the
 * superclass holds, then redraw.
 */
package com.brilaria.fastxtrend.module.funds.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.brilaria.fastxtrend.app.AppConfig;
import com.brilaria.fastxtrend.module.funds.entity.RemitInfo;
import com.brilaria.fastxtrend.tools.StringUtils;
import com.brilaria.trade211.R;


import java.util.List;
import listener.ViewClickListener;

public class BankCardAdapter extends ArrayAdapter<RemitInfo.BankItem> {

    /**
     * Same list instance given to the ArrayAdapter superclass, so the row count follows every
     * change made through addBank, addBanks and clearBanks.
     */
    List<RemitInfo.BankItem> banks;
    Context context;
    OnBankClickListener listener;
    /**
     * Only read in USD mode: when false, every row is greyed, shown unselected and disabled.
     */
    boolean enabled = true;
    /**
     * Index of the chosen row in USD mode; it starts at the first bank and is not reset by
     * clearBanks or addBanks.
     */
    int selectedPosition = 0;

    public BankCardAdapter(@NonNull Context context, int resource, @NonNull List<RemitInfo.BankItem> objects) {
        super(context, resource, objects);
        banks = objects;
        this.context = context;
    }

    public void addBank(RemitInfo.BankItem bank) {
        banks.add(bank);
        notifyDataSetChanged();
    }

    public void addBanks(List<RemitInfo.BankItem> objects) {
        banks.addAll(objects);
        notifyDataSetChanged();
    }

    public void clearBanks() {
        banks.clear();
        notifyDataSetChanged();
    }

    public void setItemsEnabled(boolean isEnable) {
        this.enabled = isEnable;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public View getView(int position, @androidx.annotation.Nullable View convertView, @NonNull ViewGroup parent) {
        // A recycled row is reused as is; every view state is set again below, so nothing left
        // from the previous row shows through.
        View itemView = convertView;
        if (convertView == null) {
            itemView = View.inflate(context, R.layout.item_cashout_wiretransfer_card, null);
        }

        View lineCashOutMethod = itemView.findViewById(R.id.line_cashout_method);
        TextView tvBankName = itemView.findViewById(R.id.tv_bankname);
        TextView tvBankAccount = itemView.findViewById(R.id.tv_bankaccount);
        View checkView = itemView.findViewById(R.id.checkView);
        TextView tvUnbundling = itemView.findViewById(R.id.tv_unbundling);
        View splitLine = itemView.findViewById(R.id.view_spilt_line);
        RemitInfo.BankItem bankItem = banks.get(position);

        // The account field is always hidden; the account tail is folded into the name text
        // instead.
        tvBankAccount.setVisibility(View.GONE);
        if (StringUtils.isEmpty(bankItem.getBankAccount())) {
            tvBankName.setText(bankItem.getBankName());
        } else {
            // For example, bank "X" with account "1234567890" shows "X(7890)", while account "123"
            // is shown whole as "X(123)".
            if (bankItem.getBankAccount().length() > 4) {
                tvBankName.setText(bankItem.getBankName() + "(" + bankItem.getBankAccount().substring(bankItem.getBankAccount().length() - 4) + ")");
            } else {
                tvBankName.setText(bankItem.getBankName() + "(" + bankItem.getBankAccount() + ")");
            }
        }

        // The currency chooses the row mode: radio selection for USD, an unbind action otherwise.
        if ("USD".equals(AppConfig.getInstance().getCurrency())) {
            checkView.setVisibility(View.VISIBLE);
            tvUnbundling.setVisibility(View.GONE);
            if (enabled) {
                tvBankName.setTextColor(context.getResources().getColor(R.color.white));
                if (selectedPosition == position) {
                    checkView.setBackgroundResource(R.mipmap.icon_cashout_single_selected);
                    lineCashOutMethod.setSelected(true);
                } else {
                    checkView.setBackgroundResource(R.mipmap.icon_cashout_single_not_selected);
                    lineCashOutMethod.setSelected(false);
                }
            } else {
                checkView.setBackgroundResource(R.mipmap.icon_cashout_single_can_not_select);
                tvBankName.setTextColor(context.getResources().getColor(R.color.color_6D778B));
                lineCashOutMethod.setSelected(false);
            }
            lineCashOutMethod.setEnabled(enabled);
            lineCashOutMethod.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position captured at bind time becomes the selection, and the full
                    // redraw moves the selected icon to this row alone.
                    selectedPosition = position;
                    notifyDataSetChanged();
                }
            });
        } else {
            // The last row hides its divider.
            if (position == banks.size()-1){
                splitLine.setVisibility(View.GONE);
            } else {
                splitLine.setVisibility(View.VISIBLE);
            }
            checkView.setVisibility(View.GONE);
            tvUnbundling.setVisibility(View.VISIBLE);
            tvUnbundling.setOnClickListener(new ViewClickListener() {
                @Override
                public void onViewClick(View v) {
                    // Taps are dropped while no listener has been set.
                    if (listener != null) {
                        listener.onBankClick(bankItem);
                    }
                }
            });
        }

        return itemView;
    }


    public OnBankClickListener getListener() {
        return listener;
    }

    /**
     * Returns the item at selectedPosition; on an empty list, List.get throws
     * IndexOutOfBoundsException.
     */
    public RemitInfo.BankItem getSelectedBank() {
        return banks.get(selectedPosition);
    }

    public void setOnBankClickListener(OnBankClickListener myclick) {
        this.listener = myclick;
    }

    public interface OnBankClickListener {
        void onBankClick(RemitInfo.BankItem bank);
    }
}
