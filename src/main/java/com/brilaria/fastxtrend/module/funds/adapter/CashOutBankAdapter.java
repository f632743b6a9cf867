/*
 * Lists withdrawal bank accounts for CashOutFragment3 as one of three selectable lists in that
 * fragment. Picking a row here clears the fragment's cardAdapter and bankAdapter2 selections, and
 * a tap is accepted only after an amount is typed. Each row shows the IBAN, an optional balance
 * line and an optional audit status line. Its vertical layout depends on whether both lines are
 * visible. The enabled flag and disabledPositions together decide which rows can be tapped.
 * setSelectedPosition also limits the card list by the amount left over after the activity's total
 * bank amount.
 */
package com.brilaria.fastxtrend.module.funds.adapter;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brilaria.fastxtrend.app.AppConfig;
import com.brilaria.fastxtrend.module.funds.activity.CashOutAct;
import com.brilaria.fastxtrend.module.funds.entity.BankAccountDetail;
import com.brilaria.fastxtrend.module.funds.fragment.CashOutFragment3;
import com.brilaria.fastxtrend.tools.NumberUtils;
import com.brilaria.fastxtrend.tools.StringUtils;
import com.brilaria.trade211.R;
import com.blankj.utilcode.util.SizeUtils;


import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import listener.ViewClickListener;

public class CashOutBankAdapter extends ArrayAdapter<BankAccountDetail> {

    public interface OnUnbundlingListener {
        void onUnbundle(int position);
    }

    CashOutFragment3 fragment;
    List<BankAccountDetail> bankList;
    CashOutAct activity;
    boolean enabled = true;
    /**
     * -1 means no selection; getSelectedBank returns null in that state.
     */
    int selectedPosition = -1;
    OnUnbundlingListener unbundlingListener;
    int cashoutMethod = 7;
    int porStatus;
    int poiStatus;
    /**
     * Row indexes drawn grey with the cannot-select icon, and made untappable, even while the list
     * is enabled.
     */
    HashSet<Integer> disabledPositions = new HashSet<>();

    public CashOutBankAdapter(@NonNull CashOutAct context, CashOutFragment3 frag, int resource, @NonNull List<BankAccountDetail> objects) {
        super(context, resource, objects);
        this.bankList = objects;
        this.fragment = frag;
        this.activity = context;
    }

    public void addBank(BankAccountDetail bank) {
        this.bankList.add(bank);
        notifyDataSetChanged();
    }

    public void replaceBanks(List<BankAccountDetail> objects) {
        this.bankList.clear();
        this.bankList.addAll(objects);
        // The selection is cleared because the old index may now point at a different bank, or
        // past the end. clearBanks keeps the index, but getSelectedBank returns null for an empty
        // list.
        this.selectedPosition = -1;
        notifyDataSetChanged();
    }

    public void clearBanks() {
        this.bankList.clear();
        notifyDataSetChanged();
    }

    public List<BankAccountDetail> getBanks() {
        List<BankAccountDetail> list = this.bankList;
        // Returns an empty new list rather than null when bankList is null.
        return list == null ? new ArrayList() : list;
    }

    public BankAccountDetail getSelectedBank() {
        List<BankAccountDetail> list = this.bankList;
        if (list == null || list.size() == 0 || this.selectedPosition == -1) {
            return null;
        }
        return this.bankList.get(this.selectedPosition);
    }

    public void setListEnabled(boolean isEnable) {
        this.enabled = isEnable;
        // Disabling drops the selection, so a disabled list reports no selected bank. Enabling
        // again does not restore it.
        if (!isEnable) {
            this.selectedPosition = -1;
        }
        notifyDataSetChanged();
    }

    @Override
    @NonNull
    public View getView(final int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        View itemView;
        if (convertView == null) {
            itemView = View.inflate(this.activity, R.layout.item_cashout_wiretransfer_card, null);
        } else {
            itemView = convertView;
        }
        final LinearLayout methodLayout = itemView.findViewById(R.id.line_cashout_method);
        LinearLayout llCenterContent = itemView.findViewById(R.id.ll_center_content);
        TextView bankNameText = itemView.findViewById(R.id.tv_bankname);
        TextView tvBankBalance = itemView.findViewById(R.id.tv_bank_balance);
        TextView accountText = itemView.findViewById(R.id.tv_bankaccount);
        TextView unbundlingText = itemView.findViewById(R.id.tv_unbundling);
        View checkView = itemView.findViewById(R.id.checkView);
        View splitLine = itemView.findViewById(R.id.view_spilt_line);
        BankAccountDetail bank = this.bankList.get(position);
        bankNameText.setText(bank.getIban());
        // Status 0 shows s4_13 in color_527DFF and status 2 shows s4_239 in color_FF4164. Status 1
        // and any other value hide the line.
        if (bank.getAuditStatus() == 0) {
            accountText.setVisibility(View.VISIBLE);
            accountText.setText(this.activity.getString(R.string.s4_13));
            accountText.setTextColor(this.activity.getResources().getColor(R.color.color_527DFF));
        } else {
            if (bank.getAuditStatus() == 1) {
                accountText.setVisibility(View.GONE);
            } else {
                if (bank.getAuditStatus() == 2) {
                    accountText.setVisibility(View.VISIBLE);
                    accountText.setText(this.activity.getString(R.string.s4_239));
                    accountText.setTextColor(this.activity.getResources().getColor(R.color.color_FF4164));
                } else {
                    accountText.setVisibility(View.GONE);
                }
            }
        }
        // The balance line appears only when showBalance is 1 and the balance is non-empty. It is
        // filled via string s4_2 with the localized amount and the app's currency symbol.
        if (bank.getShowBalance() != 1 || StringUtils.isEmpty(bank.getBalance())) {
            tvBankBalance.setVisibility(View.GONE);
        } else {
            tvBankBalance.setText(this.activity.getString(R.string.s4_2, new Object[]{NumberUtils.formatLocalized(bank.getBalance()), AppConfig.getInstance().getCurrencySymbol()}));
            tvBankBalance.setVisibility(View.VISIBLE);


        }


        // This second check overrides the visibility chosen above. The status line stays visible
        // only when showAuditStatus is 1 and the audit status is 0. For example, showAuditStatus 1
        // with status 2 ends up GONE.
        if (bank.getShowAuditStatus() != 1 || bank.getAuditStatus() != 0) {
            accountText.setVisibility(View.GONE);
        } else {
            accountText.setVisibility(View.VISIBLE);

        }
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) llCenterContent.getLayoutParams();
        // The stacked layout, with start gravity and a 15dp top margin, is used only when both the
        // balance and status lines are visible. Otherwise content is centred vertically with a 0dp
        // margin. Example: balance shown and status hidden gives centred content at 0dp.
        if (tvBankBalance.getVisibility() == View.GONE || accountText.getVisibility() == View.GONE) {
            methodLayout.setGravity(Gravity.CENTER_VERTICAL);
            layoutParams.topMargin = SizeUtils.dp2px(0.0f);

        } else {
            methodLayout.setGravity(Gravity.START);
            layoutParams.topMargin = SizeUtils.dp2px(15.0f);
        }

        // Setting the params again makes the margin change take effect in the next layout pass.
        llCenterContent.setLayoutParams(layoutParams);
        // Each row in this adapter always shows the check icon, never the unbind text.
        unbundlingText.setVisibility(View.GONE);
        checkView.setVisibility(View.VISIBLE);
        if (this.enabled) {
            bankNameText.setTextColor(this.activity.getResources().getColor(R.color.white));
            if (this.selectedPosition == position) {
                checkView.setBackgroundResource(R.mipmap.icon_cashout_single_selected);
                methodLayout.setSelected(true);
            } else {
                checkView.setBackgroundResource(R.mipmap.icon_cashout_single_not_selected);
                methodLayout.setSelected(false);
            }
            // A disabled position overrides the selected styling above, even when selectedPosition
            // points at it.
            if (this.disabledPositions.contains(Integer.valueOf(position))) {
                bankNameText.setTextColor(this.activity.getResources().getColor(R.color.color_6D778B));
                checkView.setBackgroundResource(R.mipmap.icon_cashout_single_can_not_select);
                methodLayout.setEnabled(false);
            }
        } else {
            checkView.setBackgroundResource(R.mipmap.icon_cashout_single_can_not_select);
            methodLayout.setSelected(false);
        }
        splitLine.setVisibility(View.GONE);
        // Recomputed on every bind, so a recycled row does not keep another position's enabled
        // state.
        methodLayout.setEnabled(this.enabled && !this.disabledPositions.contains(Integer.valueOf(position)));
        methodLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a typed amount, the tap only shows toast s4_163 and leaves every
                // selection as it was.
                if (StringUtils.isEmpty(CashOutBankAdapter.this.fragment.amountInput.getText().toString())) {
                    CashOutFragment3 cashOutFragment3 = CashOutBankAdapter.this.fragment;
                    cashOutFragment3.showToast(cashOutFragment3.getString(R.string.s4_163));
                    return;
                }
                // The other two lists are cleared so only one selection exists across all three.
                // The balance check then runs after the redraw is requested.
                CashOutBankAdapter.this.fragment.cardAdapter.setSelectedPosition(-1);
                CashOutBankAdapter.this.fragment.bankAdapter2.setSelectedPosition(-1);
                CashOutBankAdapter.this.selectedPosition = position;
                CashOutBankAdapter.this.notifyDataSetChanged();
                CashOutBankAdapter.this.fragment.postBalanceCheck();
            }
        });
        unbundlingText.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View view) {
                if (CashOutBankAdapter.this.unbundlingListener != null) {
                    CashOutBankAdapter.this.unbundlingListener.onUnbundle(position);
                }
            }
        });
        return itemView;
    }

    /**
     * Programmatic selection. Unlike a tap, it needs no typed amount and does not call
     * postBalanceCheck. For an index of 0 or more and a non-empty amount, it clears bankAdapter2.
     * If autoSelectEnabled is set, it also clears cardAdapter and disables card rows above the
     * remainder. Example: "1,500" with totalBankAmount 1000 passes 500. A negative index, or an
     * input that fails to parse, only stores the index and redraws.
     */
    public void setSelectedPosition(int selectPosition) {
        this.selectedPosition = selectPosition;
        if (selectPosition >= 0) {
            String input = this.fragment.amountInput.getText().toString().trim();
            try {
                if (!StringUtils.isEmpty(input)) {
                    this.fragment.bankAdapter2.setSelectedPosition(-1);
                    if (this.fragment.autoSelectEnabled) {
                        this.fragment.cardAdapter.setSelectedPosition(-1);
                        // Commas are stripped so "1,500.25" parses as 1500.25. Any other
                        // non-numeric text throws and is swallowed by the catch below.
                        double cash = Double.parseDouble(input.replaceAll(",", ""));
                        this.fragment.cardAdapter.disableItemsOverLimit(cash - this.activity.totalBankAmount);
                    }
                }
            } catch (Exception e) {
            }
        }
        notifyDataSetChanged();
    }

    public int getSelectedPosition() {
        return this.selectedPosition;
    }

    public void setCashoutMethod(int method) {
        this.cashoutMethod = method;
    }

    public void setPoiStatus(int status) {
        this.poiStatus = status;
    }

    public void setPorStatus(int status) {
        this.porStatus = status;
    }

    public void setUnbundlingListener(OnUnbundlingListener listener) {
        this.unbundlingListener = listener;
    }
}
