/*
 * Drives a list of cash-out method rows, each a record with a balance, and keeps two index sets:
 * one of selected rows and one of disabled rows. getView reads both sets on every bind to draw
 * check icons and enabled state. A row tap goes through toggleSelection, which flips the row and
 * then calls onMoneyChanged with the amount typed in the fragment's input. onMoneyChanged compares
 * the selected balance total with that amount and, according to the fragment's cashOutType, either
 * enables the confirm button or falls back to the fragment's other method adapters, where it picks
 * a default entry or shows an error and disables every method. The adapter reads and writes the
 * fragment's views and fields and the activity's totalBankAmount directly, so both must be fully
 * set up before any method here runs.
 */
package com.brilaria.fastxtrend.module.funds.adapter;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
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
import com.brilaria.fastxtrend.module.funds.activity.CashOutAct;
import com.brilaria.fastxtrend.module.funds.entity.BankSelection;
import com.brilaria.fastxtrend.module.funds.entity.RechargeRecord;
import com.brilaria.fastxtrend.module.funds.fragment.CashOutFragment3;
import com.brilaria.fastxtrend.tools.NumberUtils;
import com.brilaria.fastxtrend.tools.NumberUtils2;
import com.brilaria.fastxtrend.tools.EventTracker;
import com.brilaria.fastxtrend.tools.StringUtils;
import com.brilaria.fastxtrend.tools.ViewFinder;
import com.brilaria.trade211.R;
import com.blankj.utilcode.util.SizeUtils;


import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import logging.Logger;
import listener.ViewClickListener;

/**
 * Rows come from items by position. addItem and setItems change that same list object in place and
 * never assign a new one, so the list reference handed to the superclass constructor stays the
 * list being edited.
 */
public class CashOutCreditCardMethodAdapter extends ArrayAdapter<RechargeRecord> {

    /**
     * Same list object as the constructor's objects argument. Every index held in
     * selectedPositions and disabledPositions is a position in this list.
     */
    List<RechargeRecord> items;
    int selectedIndex=-1;
    /**
     * Indices of the selected rows. toggleSelection and selectAllPositive add a row only when its
     * balance parses above zero. The row click handler may trim this set after a toggle. Indices
     * are not remapped when the list changes.
     */
    HashSet<Integer> selectedPositions = new HashSet<>();  // select position
    /**
     * Indices of rows drawn greyed and not enabled. disableOverBalance, disableUnselected and
     * disableAll clear this set and rebuild it from scratch. getView applies it after the balance
     * check, so a mark here wins even over a row with a positive balance.
     */
    HashSet<Integer> disabledPositions = new HashSet<>();

    /**
     * May stay null. Every click path that uses it checks for null first, and without a listener
     * the tap does nothing for those rows.
     */
    private OnMethodClickListener listener;
    /**
     * Both callbacks fire only for rows with a non-empty prefix. onItemClick fires when
     * confirmStatus is not 1, from a tap on either the name or the icon area. onUnconfirmedClick
     * fires only from the icon area, and only when canUpdate is true and the first case does not
     * apply.
     */
    public interface OnMethodClickListener {
        public void onItemClick(RechargeRecord item);

        public void onUnconfirmedClick(RechargeRecord item);
    }

    /**
     * Source of the amount input, confirm button, error views and the other method adapters
     * (cardAdapter, bankAdapter, bankAdapter2, cashOutAdapter). onMoneyChanged and the click
     * handlers dereference it without null checks, so it must be non-null and its views bound.
     */
    CashOutFragment3 fragment ;

    /**
     * Supplies totalBankAmount, bankCards, strings, colours and the toast helper. It is also the
     * context for inflating rows and for Glide.
     */
    CashOutAct activity;

    /**
     * Picks between the single-select and multiple-select icon sets in getView. disableAll forces
     * it back to true.
     */
    boolean singleSelect = true;

    /**
     * The context is typed as CashOutAct so the adapter can read that activity's fields. The
     * resource id is passed to the superclass only, since getView inflates its own row layout.
     */
    public CashOutCreditCardMethodAdapter(@NonNull CashOutAct context, CashOutFragment3 frag, int resource, @NonNull List<RechargeRecord> objects) {
        super(context, resource, objects);
        items = objects;
        this.activity = context;
        this.fragment = frag;
    }

    /**
     * Appends at the end, so no existing index in the selected or disabled sets shifts. The new
     * row starts neither selected nor disabled.
     */
    public void addItem(RechargeRecord bank) {
        items.add(bank);
        notifyDataSetChanged();
    }

    /**
     * info must be non-null, since its size is logged first. It must also be a different list
     * object from items: items is cleared before the copy, so passing the same list would leave it
     * empty. The selected and disabled sets are kept, so an old index may now point at a different
     * record.
     */
    public void setItems(List<RechargeRecord> info) {
        Logger.d("CashOutCreditCardMethodAdapter", "objects====" + info.size());
        items.clear();
        items.addAll(info);
        this.notifyDataSetChanged();
    }

    /**
     * Splits on whether the selected balance total falls short of money. When it falls short, the
     * path depends on whether unselected cards still hold balance, and otherwise on cashOutType.
     * Every shortfall path that does not return ends in the red error styling at the bottom with
     * confirm disabled, while each returning path leaves normal styling and an enabled confirm.
     * When the total covers money, confirm is enabled for a positive amount, or for a new card
     * with typed text.
     */
    public void onMoneyChanged(double money) {

        // Example: with selected balances 300 and 200, money 600 gives 500 < 600 and takes the
        // shortfall branch, while money 400 takes the covered branch at the end. getSelectedTotal
        // is recomputed on each call.
        if (getSelectedTotal() < money) {
            // The selected total is still below the sum of all card balances, so unselected cards
            // hold funds. Example with totalBankAmount 1000 and 500 selected: money 600 shows
            // s4_161, and money 1200 exceeds every card together and lists the unselected cards.
            // This branch ignores cashOutType and always falls through to the error styling.
            if (getSelectedTotal() < activity.totalBankAmount) {
                if (money > activity.totalBankAmount) {               // over card total
                    String  txt = "";
                    // Builds "name (card);" for each unselected index in list order. For example,
                    // two unselected rows give "A (1);B (2);" and the last semicolon is cut before
                    // formatting into s4_162. If every row is selected, txt stays empty and the
                    // error text keeps whatever it held before.
                    for (int i = 0; i < items.size(); i++) {            // list cards not yet selected
                        RechargeRecord item = items.get(i);
                        if (!selectedPositions.contains(i)) {
                            txt += item.getCardName() + " (" + item.getBankCard() + ");";
                        }
                    }
                    if (!StringUtils.isEmpty(txt)) {
                        String errorStr = txt.substring(0, txt.length() - 1);
                        fragment.errorText.setText(activity.getString(R.string.s4_162, errorStr));
                    }
                } else {
                    String text = activity.getString(R.string.s4_161);
                    fragment.errorText.setText(text);
                }
                // Shown even when no new text was set above. reloadAvailable runs here and again
                // in the common error tail, and clearDisabled re-enables every row so more cards
                // can be picked.
                fragment.errorText.setVisibility(View.VISIBLE);
                fragment.reloadAvailable();
                clearDisabled();
                EventTracker.track(activity, "whdw_bank_toast1");
            } else if (fragment.cashOutType == 4) {
                // Type 4 with auto-select and at least one cardAdapter entry tries three steps in
                // order: an existing cardAdapter selection, then a selected bank, then a search of
                // eWalletList for an entry able to take the remainder.
                if (fragment.autoSelectEnabled && fragment.cardAdapter.getCount() > 0) {
                    if (fragment.cardAdapter.getSelectedItem() != null) {
                        // This sequence restores normal input styling, hides the error, enables
                        // confirm, logs the show event and calls postBalanceCheck. The same
                        // sequence repeats in every branch below that finds a usable selection.
                        fragment.amountBox.setBackgroundResource(R.drawable.bg_cashin_moneyinput);
                        fragment.errorText.setVisibility(View.GONE);
                        fragment.inputLabel.setTextColor(getContext().getResources().getColor(R.color.white));
                        fragment.amountInput.setTextColor(getContext().getResources().getColor(R.color.white));
                        fragment.btnConfirm.setEnabled(true);
                        fragment.btnConfirm.setClickable(true);
                        EventTracker.track(activity, "wh_button_show");
                        fragment.postBalanceCheck();
                        // An exact double comparison against the parsed maxAmountText. With
                        // maxAmountText "2000", money 2000 shows s4_63 while confirm stays
                        // enabled, but 1999.99 does not, and money 0 never does.
                        if (money == NumberUtils.parseDoubleSafe(fragment.maxAmountText) && money != 0) {
                            fragment.errorText.setText(R.string.s4_63);
                            fragment.errorText.setVisibility(View.VISIBLE);
                        }
                        // Locks every unselected card only when two or more are selected. With a
                        // single selection, the disabled set left by earlier calls stays as it
                        // was.
                        if (selectedPositions.size() > 1)
                            disableUnselected();
                        // Returning skips both the error tail and the final notifyDataSetChanged.
                        // Any disabled-set change made just above is drawn on the next refresh of
                        // this adapter.
                        return;
                    } else if (fragment.bankAdapter.getCount() > 0 && fragment.bankAdapter.getSelectedBank() != null) {
                        if (fragment.bankAdapter.getSelectedBank() != null) {
                            fragment.amountBox.setBackgroundResource(R.drawable.bg_cashin_moneyinput);
                            fragment.errorText.setVisibility(View.GONE);
                            fragment.inputLabel.setTextColor(getContext().getResources().getColor(R.color.white));
                            fragment.amountInput.setTextColor(getContext().getResources().getColor(R.color.white));
                            fragment.btnConfirm.setEnabled(true);
                            fragment.btnConfirm.setClickable(true);
                            EventTracker.track(activity, "wh_button_show");
                            fragment.postBalanceCheck();
                            if (money == NumberUtils.parseDoubleSafe(fragment.maxAmountText) && money != 0) {
                                fragment.errorText.setText(R.string.s4_63);
                                fragment.errorText.setVisibility(View.VISIBLE);
                            }
                            if (selectedPositions.size() > 1)
                                disableUnselected();
                            return;
                        } else {
                            fragment.bankAdapter.setSelectedPosition(0);
                        }
                    } else {
                        // The part of the amount beyond all card balances. For example, money 1500
                        // with totalBankAmount 1000 gives 500.
                        double over_limit_amount = money - activity.totalBankAmount;
                        // Reset to -1 so that only the loop below decides the selection, and a -1
                        // afterwards means no wallet fits.
                        fragment.cardAdapter.setSelectedPosition(-1);
                        // Has no break, so the last qualifying entry wins. With a remainder of
                        // 500, entries (max 600, balance 700) and (max 800, balance 900) both
                        // qualify and index 1 is kept. The index into eWalletList is used as the
                        // cardAdapter position, so both must hold entries in the same order.
                        for (int i = 0; i < fragment.eWalletList.size(); i++) {
                            if (fragment.eWalletList.get(i).getSingleAmtMaxValue() >= over_limit_amount && NumberUtils.parseDoubleSafe(fragment.eWalletList.get(i).getBalance()) >= over_limit_amount) {
                                fragment.cardAdapter.setSelectedPosition(i);
                            }
                        }
                        // No wallet can take the remainder, so the bank list is the fallback.
                        if (fragment.cardAdapter.getSelectedPosition() == -1) {
                            if (fragment.bankAdapter.getCount() > 0) {
                                if (fragment.bankAdapter.getSelectedBank() != null) {
                                    fragment.amountBox.setBackgroundResource(R.drawable.bg_cashin_moneyinput);
                                    fragment.errorText.setVisibility(View.GONE);
                                    fragment.inputLabel.setTextColor(getContext().getResources().getColor(R.color.white));
                                    fragment.amountInput.setTextColor(getContext().getResources().getColor(R.color.white));
                                    fragment.btnConfirm.setEnabled(true);
                                    fragment.btnConfirm.setClickable(true);
                                    EventTracker.track(activity, "wh_button_show");
                                    fragment.postBalanceCheck();
                                    if (money == NumberUtils.parseDoubleSafe(fragment.maxAmountText) && money != 0) {
                                        fragment.errorText.setText(R.string.s4_63);
                                        fragment.errorText.setVisibility(View.VISIBLE);
                                    }
                                    if (selectedPositions.size() > 1)
                                        disableUnselected();
                                    return;
                                } else {
                                    // Selects the first bank entry but does not return, so this
                                    // call still ends in the error styling and disabled confirm.
                                    fragment.bankAdapter.setSelectedPosition(0);
                                }
                            } else {
                                // No wallet and no bank entry. The wire-transfer link text is
                                // always set but becomes visible only when getWireBut() is 1, and
                                // every cash-out method is deselected and disabled.
                                fragment.errorText.setText(getContext().getString(R.string.s4_157));
                                if (fragment.cashOutInfo.getWireBut() == 1)
                                    fragment.addCardOrWireTransferText.setVisibility(View.VISIBLE);
                                fragment.addCardOrWireTransferText.setText(getContext().getString(R.string.s4_160));
                                fragment.cashOutAdapter.clearSelected();
                                fragment.cashOutAdapter.disableAll();
                            }
                        } else {
                            // a card now covers the rest, evaluate again
                            onMoneyChanged(money);
                            // The nested call already applied styling and the refresh for the new
                            // wallet selection. Returning keeps this call from laying the error
                            // tail over that result.
                            return;
                        }
                    }
                } else if (fragment.bankAdapter.getCount() > 0) {
                    if (fragment.bankAdapter.getSelectedBank() != null) {
                        fragment.amountBox.setBackgroundResource(R.drawable.bg_cashin_moneyinput);
                        fragment.errorText.setVisibility(View.GONE);
                        fragment.inputLabel.setTextColor(getContext().getResources().getColor(R.color.white));
                        fragment.amountInput.setTextColor(getContext().getResources().getColor(R.color.white));
                        fragment.btnConfirm.setEnabled(true);
                        fragment.btnConfirm.setClickable(true);
                        EventTracker.track(activity, "wh_button_show");
                        fragment.postBalanceCheck();
                        if (money == NumberUtils.parseDoubleSafe(fragment.maxAmountText) && money != 0) {
                            fragment.errorText.setText(R.string.s4_63);
                            fragment.errorText.setVisibility(View.VISIBLE);
                        }
                        if (selectedPositions.size() > 1)
                            disableUnselected();
                        return;
                    } else {
                        fragment.bankAdapter.setSelectedPosition(0);
                    }
                } else {
                    fragment.errorText.setText(getContext().getString(R.string.s4_157));
                    if (fragment.cashOutInfo.getWireBut() == 1)
                        fragment.addCardOrWireTransferText.setVisibility(View.VISIBLE);
                    fragment.addCardOrWireTransferText.setText(getContext().getString(R.string.s4_160));
                    if (fragment.autoSelectEnabled && fragment.cashOutInfo.getEWalletBut() == 1) {
                        fragment.addEwalletTop.setVisibility(View.VISIBLE);
                        EventTracker.track(activity, "wh_error_add_eWallet_show");
                    }
                    fragment.cashOutAdapter.clearSelected();
                    fragment.cashOutAdapter.disableAll();
                }

            } else if (fragment.cashOutType == 3) {
                if (fragment.autoSelectEnabled) {
                    if (fragment.hasCardOnFile) {
                        if (fragment.cardAdapter.getCount() > 0) {
                            if (fragment.cardAdapter.getSelectedItem() != null) {
                                fragment.amountBox.setBackgroundResource(R.drawable.bg_cashin_moneyinput);
                                fragment.errorText.setVisibility(View.GONE);
                                fragment.inputLabel.setTextColor(getContext().getResources().getColor(R.color.white));
                                fragment.amountInput.setTextColor(getContext().getResources().getColor(R.color.white));
                                fragment.btnConfirm.setEnabled(true);
                                fragment.btnConfirm.setClickable(true);
                                EventTracker.track(activity, "wh_button_show");
                                fragment.postBalanceCheck();
                                if (money == NumberUtils.parseDoubleSafe(fragment.maxAmountText) && money != 0) {
                                    fragment.errorText.setText(R.string.s4_63);
                                    fragment.errorText.setVisibility(View.VISIBLE);
                                }
                                if (selectedPositions.size() > 1)
                                    disableUnselected();
                                return;
                            } else if (fragment.bankAdapter2.getSelectedItem() != null) {
                                fragment.amountBox.setBackgroundResource(R.drawable.bg_cashin_moneyinput);
                                fragment.errorText.setVisibility(View.GONE);
                                fragment.inputLabel.setTextColor(getContext().getResources().getColor(R.color.white));
                                fragment.amountInput.setTextColor(getContext().getResources().getColor(R.color.white));
                                fragment.btnConfirm.setEnabled(true);
                                fragment.btnConfirm.setClickable(true);
                                EventTracker.track(activity, "wh_button_show");
                                fragment.postBalanceCheck();
                                if (money == NumberUtils.parseDoubleSafe(fragment.maxAmountText) && money != 0) {
                                    fragment.errorText.setText(R.string.s4_63);
                                    fragment.errorText.setVisibility(View.VISIBLE);
                                }
                                if (selectedPositions.size() > 1)
                                    disableUnselected();
                                return;
                            } else {
                                // The same wallet search as in type 4, except that a match does
                                // not trigger a re-run here. This call still ends in the error
                                // tail even when a wallet was just selected.
                                double over_limit_amount = money - activity.totalBankAmount;
                                fragment.cardAdapter.setSelectedPosition(-1);
                                for (int i = 0; i < fragment.eWalletList.size(); i++) {
                                    if (fragment.eWalletList.get(i).getSingleAmtMaxValue() >= over_limit_amount && NumberUtils.parseDoubleSafe(fragment.eWalletList.get(i).getBalance()) >= over_limit_amount) {
                                        fragment.cardAdapter.setSelectedPosition(i);
                                    }
                                }
                                // No wallet fits. The add link uses the bank flag here rather than
                                // the wire flag used by type 4.
                                if (fragment.cardAdapter.getSelectedPosition() == -1) {
                                    fragment.errorText.setText(getContext().getString(R.string.s4_157));
                                    if (fragment.cashOutInfo.getBankBut() == 1)
                                        fragment.addCardOrWireTransferText.setVisibility(View.VISIBLE);
                                    fragment.addCardOrWireTransferText.setText(getContext().getString(R.string.s4_170));
                                    fragment.cashOutAdapter.clearSelected();
                                    fragment.cashOutAdapter.disableAll();
                                }
                            }
                        } else if (fragment.bankAdapter2.getCount() > 0) {
                            if (fragment.bankAdapter2.getSelectedItem() != null) {
                                fragment.amountBox.setBackgroundResource(R.drawable.bg_cashin_moneyinput);
                                fragment.errorText.setVisibility(View.GONE);
                                fragment.inputLabel.setTextColor(getContext().getResources().getColor(R.color.white));
                                fragment.amountInput.setTextColor(getContext().getResources().getColor(R.color.white));
                                fragment.btnConfirm.setEnabled(true);
                                fragment.btnConfirm.setClickable(true);
                                EventTracker.track(activity, "wh_button_show");
                                fragment.postBalanceCheck();
                                if (money == NumberUtils.parseDoubleSafe(fragment.maxAmountText) && money != 0) {
                                    fragment.errorText.setText(R.string.s4_63);
                                    fragment.errorText.setVisibility(View.VISIBLE);
                                }
                                if (selectedPositions.size() > 1)
                                    disableUnselected();
                                return;
                            } else {
                                // Over-limit selection runs only when allowOverLimit is set and
                                // the remainder fits the parsed bank maximum. With a bank maximum
                                // of 1000, a remainder of 1200 selects and disables nothing.
                                double over_limit_amount = money - activity.totalBankAmount;
                                if (fragment.allowOverLimit) {
                                    if (over_limit_amount <= NumberUtils.parseDoubleSafe(fragment.cashOutInfo.getBankMaxAmount())) {
                                        List<BankSelection.BankAccount> list = fragment.bankAdapter2.getItems();
                                        for (int i = 0; i < list.size(); i++) {
                                            if (over_limit_amount <= NumberUtils.parseDoubleSafe(list.get(i).getBalance())) {
                                                // Sets a position only while none is reported, so
                                                // the first account with enough balance wins, unlike
                                                // the wallet loop where the last match wins. With a
                                                // remainder of 500 and balances 400, 600 and 900,
                                                // index 1 is chosen.
                                                if (fragment.bankAdapter2.getSelectedPosition() == -1) {
                                                    fragment.bankAdapter2.setSelectedPosition(i);
                                                }
                                            }
                                        }
                                        // Runs with the same remainder whether or not a match was
                                        // found above.
                                        fragment.bankAdapter2.disableItemsOverLimit(over_limit_amount);
                                    }
                                } else {
                                    // Without allowOverLimit, the first account is chosen whatever
                                    // its balance.
                                    fragment.bankAdapter2.setSelectedPosition(0);
                                }
                            }
                        } else {
                            // A card is on file, but both cardAdapter and bankAdapter2 are empty.
                            fragment.errorText.setText(getContext().getString(R.string.s4_157));
                            if (fragment.cashOutInfo.getBankBut() == 1)
                                fragment.addCardOrWireTransferText.setVisibility(View.VISIBLE);
                            fragment.addCardOrWireTransferText.setText(getContext().getString(R.string.s4_170));
                            if (fragment.autoSelectEnabled && fragment.cashOutInfo.getEWalletBut() == 1) {
                                fragment.addEwalletTop.setVisibility(View.VISIBLE);
                                EventTracker.track(activity, "wh_error_add_eWallet_show");
                            }
                            fragment.cashOutAdapter.clearSelected();
                            fragment.cashOutAdapter.disableAll();
                        }
                    } else {
                        if (fragment.bankAdapter2.getCount() > 0) {
                            if (fragment.bankAdapter2.getSelectedItem() != null) {
                                fragment.amountBox.setBackgroundResource(R.drawable.bg_cashin_moneyinput);
                                fragment.errorText.setVisibility(View.GONE);
                                fragment.inputLabel.setTextColor(getContext().getResources().getColor(R.color.white));
                                fragment.amountInput.setTextColor(getContext().getResources().getColor(R.color.white));
                                fragment.btnConfirm.setEnabled(true);
                                fragment.btnConfirm.setClickable(true);
                                EventTracker.track(activity, "wh_button_show");
                                fragment.postBalanceCheck();
                                if (money == NumberUtils.parseDoubleSafe(fragment.maxAmountText) && money != 0) {
                                    fragment.errorText.setText(R.string.s4_63);
                                    fragment.errorText.setVisibility(View.VISIBLE);
                                }
                                if (selectedPositions.size() > 1)
                                    disableUnselected();
                                return;
                            } else if (fragment.cardAdapter.getSelectedItem() != null) {
                                fragment.amountBox.setBackgroundResource(R.drawable.bg_cashin_moneyinput);
                                fragment.errorText.setVisibility(View.GONE);
                                fragment.inputLabel.setTextColor(getContext().getResources().getColor(R.color.white));
                                fragment.amountInput.setTextColor(getContext().getResources().getColor(R.color.white));
                                fragment.btnConfirm.setEnabled(true);
                                fragment.btnConfirm.setClickable(true);
                                EventTracker.track(activity, "wh_button_show");
                                fragment.postBalanceCheck();
                                if (money == NumberUtils.parseDoubleSafe(fragment.maxAmountText) && money != 0) {
                                    fragment.errorText.setText(R.string.s4_63);
                                    fragment.errorText.setVisibility(View.VISIBLE);
                                }
                                if (selectedPositions.size() > 1)
                                    disableUnselected();
                                return;
                            } else {
                                // The same over-limit account search as above, reached when
                                // bankAdapter2 has entries but neither it nor cardAdapter has a
                                // selection.
                                double over_limit_amount = money - activity.totalBankAmount;
                                if (fragment.allowOverLimit) {
                                    if (over_limit_amount <= NumberUtils.parseDoubleSafe(fragment.cashOutInfo.getBankMaxAmount())) {
                                        List<BankSelection.BankAccount> list = fragment.bankAdapter2.getItems();
                                        for (int i = 0; i < list.size(); i++) {
                                            if (over_limit_amount <= NumberUtils.parseDoubleSafe(list.get(i).getBalance())) {
                                                if (fragment.bankAdapter2.getSelectedPosition() == -1) {
                                                    fragment.bankAdapter2.setSelectedPosition(i);
                                                }
                                            }
                                        }
                                        fragment.bankAdapter2.disableItemsOverLimit(over_limit_amount);

                                    }
                                } else {
                                    fragment.bankAdapter2.setSelectedPosition(0);
                                }
                            }
                        } else if (fragment.cardAdapter.getCount() > 0) {
                            if (fragment.cardAdapter.getSelectedItem() != null) {
                                fragment.amountBox.setBackgroundResource(R.drawable.bg_cashin_moneyinput);
                                fragment.errorText.setVisibility(View.GONE);
                                fragment.inputLabel.setTextColor(getContext().getResources().getColor(R.color.white));
                                fragment.amountInput.setTextColor(getContext().getResources().getColor(R.color.white));
                                fragment.btnConfirm.setEnabled(true);
                                fragment.btnConfirm.setClickable(true);
                                EventTracker.track(activity, "wh_button_show");
                                fragment.postBalanceCheck();
                                if (money == NumberUtils.parseDoubleSafe(fragment.maxAmountText) && money != 0) {
                                    fragment.errorText.setText(R.string.s4_63);
                                    fragment.errorText.setVisibility(View.VISIBLE);
                                }
                                if (selectedPositions.size() > 1)
                                    disableUnselected();
                                return;
                            } else {
                                double over_limit_amount = money - activity.totalBankAmount;
                                fragment.cardAdapter.setSelectedPosition(-1);
                                for (int i = 0; i < fragment.eWalletList.size(); i++) {
                                    if (fragment.eWalletList.get(i).getSingleAmtMaxValue() >= over_limit_amount && NumberUtils.parseDoubleSafe(fragment.eWalletList.get(i).getBalance()) >= over_limit_amount) {
                                        fragment.cardAdapter.setSelectedPosition(i);
                                    }
                                }
                                if (fragment.cardAdapter.getSelectedPosition() == -1) {
                                    fragment.errorText.setText(getContext().getString(R.string.s4_157));
                                    if (fragment.cashOutInfo.getBankBut() == 1)
                                        fragment.addCardOrWireTransferText.setVisibility(View.VISIBLE);
                                    fragment.addCardOrWireTransferText.setText(getContext().getString(R.string.s4_170));
                                    fragment.cashOutAdapter.clearSelected();
                                    fragment.cashOutAdapter.disableAll();
                                }
                            }
                        } else {
                            // Neither bankAdapter2 nor cardAdapter has entries.
                            fragment.errorText.setText(getContext().getString(R.string.s4_157));
                            if (fragment.cashOutInfo.getBankBut() == 1)
                                fragment.addCardOrWireTransferText.setVisibility(View.VISIBLE);
                            fragment.addCardOrWireTransferText.setText(getContext().getString(R.string.s4_170));
                            if (fragment.autoSelectEnabled && fragment.cashOutInfo.getEWalletBut() == 1) {
                                fragment.addEwalletTop.setVisibility(View.VISIBLE);
                                EventTracker.track(activity, "wh_error_add_eWallet_show");
                            }
                            fragment.cashOutAdapter.clearSelected();
                            fragment.cashOutAdapter.disableAll();
                        }
                    }
                } else {
                    if (fragment.bankAdapter2.getCount() > 0) {
                        if (fragment.bankAdapter2.getSelectedItem() != null) {
                            fragment.amountBox.setBackgroundResource(R.drawable.bg_cashin_moneyinput);
                            fragment.errorText.setVisibility(View.GONE);
                            fragment.inputLabel.setTextColor(getContext().getResources().getColor(R.color.white));
                            fragment.amountInput.setTextColor(getContext().getResources().getColor(R.color.white));
                            fragment.btnConfirm.setEnabled(true);
                            fragment.btnConfirm.setClickable(true);
                            EventTracker.track(activity, "wh_button_show");
                            fragment.postBalanceCheck();
                            if (money == NumberUtils.parseDoubleSafe(fragment.maxAmountText) && money != 0) {
                                fragment.errorText.setText(R.string.s4_63);
                                fragment.errorText.setVisibility(View.VISIBLE);
                            }
                            if (selectedPositions.size() > 1)
                                disableUnselected();
                            return;
                        } else {
                            double over_limit_amount = money - activity.totalBankAmount;
                            if (fragment.allowOverLimit) {
                                if (over_limit_amount <= NumberUtils.parseDoubleSafe(fragment.cashOutInfo.getBankMaxAmount())) {
                                    List<BankSelection.BankAccount> list = fragment.bankAdapter2.getItems();
                                    for (int i = 0; i < list.size(); i++) {
                                        if (over_limit_amount <= NumberUtils.parseDoubleSafe(list.get(i).getBalance())) {
                                            if (fragment.bankAdapter2.getSelectedPosition() == -1) {
                                                fragment.bankAdapter2.setSelectedPosition(i);
                                            }
                                        }
                                    }
                                    fragment.bankAdapter2.disableItemsOverLimit(over_limit_amount);
                                }
                            } else {
                                fragment.bankAdapter2.setSelectedPosition(0);
                            }
                        }
                    } else {
                        fragment.errorText.setText(getContext().getString(R.string.s4_157));
                        if (fragment.cashOutInfo.getBankBut() == 1)
                            fragment.addCardOrWireTransferText.setVisibility(View.VISIBLE);
                        fragment.addCardOrWireTransferText.setText(getContext().getString(R.string.s4_170));
                        // autoSelectEnabled is false on this path, so the add-e-wallet prompt
                        // stays hidden.
                        if (fragment.autoSelectEnabled && fragment.cashOutInfo.getEWalletBut() == 1) {
                            fragment.addEwalletTop.setVisibility(View.VISIBLE);
                            EventTracker.track(activity, "wh_error_add_eWallet_show");
                        }
                        fragment.cashOutAdapter.clearSelected();
                        fragment.cashOutAdapter.disableAll();
                    }
                }
            } else if (fragment.cashOutType == 5) {
                if (fragment.autoSelectEnabled) {
                    if (fragment.bankAdapter2.getCount() > 0) {
                        if (fragment.bankAdapter2.getSelectedItem() != null) {
                            fragment.amountBox.setBackgroundResource(R.drawable.bg_cashin_moneyinput);
                            fragment.errorText.setVisibility(View.GONE);
                            fragment.inputLabel.setTextColor(getContext().getResources().getColor(R.color.white));
                            fragment.amountInput.setTextColor(getContext().getResources().getColor(R.color.white));
                            fragment.btnConfirm.setEnabled(true);
                            fragment.btnConfirm.setClickable(true);
                            EventTracker.track(activity, "wh_button_show");
                            fragment.postBalanceCheck();
                            if (money == NumberUtils.parseDoubleSafe(fragment.maxAmountText) && money != 0) {
                                fragment.errorText.setText(R.string.s4_63);
                                fragment.errorText.setVisibility(View.VISIBLE);
                            }
                            if (selectedPositions.size() > 1)
                                disableUnselected();
                            return;
                        } else if (fragment.cardAdapter.getSelectedItem() != null) {
                            fragment.amountBox.setBackgroundResource(R.drawable.bg_cashin_moneyinput);
                            fragment.errorText.setVisibility(View.GONE);
                            fragment.inputLabel.setTextColor(getContext().getResources().getColor(R.color.white));
                            fragment.amountInput.setTextColor(getContext().getResources().getColor(R.color.white));
                            fragment.btnConfirm.setEnabled(true);
                            fragment.btnConfirm.setClickable(true);
                            EventTracker.track(activity, "wh_button_show");
                            fragment.postBalanceCheck();
                            if (money == NumberUtils.parseDoubleSafe(fragment.maxAmountText) && money != 0) {
                                fragment.errorText.setText(R.string.s4_63);
                                fragment.errorText.setVisibility(View.VISIBLE);
                            }
                            if (selectedPositions.size() > 1)
                                disableUnselected();
                            return;
                        } else if (fragment.bankAdapter.getSelectedBank() != null) {
                            fragment.amountBox.setBackgroundResource(R.drawable.bg_cashin_moneyinput);
                            fragment.errorText.setVisibility(View.GONE);
                            fragment.inputLabel.setTextColor(getContext().getResources().getColor(R.color.white));
                            fragment.amountInput.setTextColor(getContext().getResources().getColor(R.color.white));
                            fragment.btnConfirm.setEnabled(true);
                            fragment.btnConfirm.setClickable(true);
                            EventTracker.track(activity, "wh_button_show");
                            fragment.postBalanceCheck();
                            if (money == NumberUtils.parseDoubleSafe(fragment.maxAmountText) && money != 0) {
                                fragment.errorText.setText(R.string.s4_63);
                                fragment.errorText.setVisibility(View.VISIBLE);
                            }
                            if (selectedPositions.size() > 1)
                                disableUnselected();
                            return;
                        } else {
                            double over_limit_amount = money - activity.totalBankAmount;
                            if (fragment.allowOverLimit) {
                                if (over_limit_amount <= NumberUtils.parseDoubleSafe(fragment.cashOutInfo.getBankMaxAmount())) {
                                    List<BankSelection.BankAccount> list = fragment.bankAdapter2.getItems();
                                    for (int i = 0; i < list.size(); i++) {
                                        if (over_limit_amount <= NumberUtils.parseDoubleSafe(list.get(i).getBalance())) {
                                            if (fragment.bankAdapter2.getSelectedPosition() == -1) {
                                                fragment.bankAdapter2.setSelectedPosition(i);
                                            }
                                        }
                                    }
                                    fragment.bankAdapter2.disableItemsOverLimit(over_limit_amount);
                                }
                            } else {
                                fragment.bankAdapter2.setSelectedPosition(0);
                            }
                        }
                    } else if (fragment.cardAdapter.getCount() > 0) {
                        if (fragment.cardAdapter.getSelectedItem() != null) {
                            fragment.amountBox.setBackgroundResource(R.drawable.bg_cashin_moneyinput);
                            fragment.errorText.setVisibility(View.GONE);
                            fragment.inputLabel.setTextColor(getContext().getResources().getColor(R.color.white));
                            fragment.amountInput.setTextColor(getContext().getResources().getColor(R.color.white));
                            fragment.btnConfirm.setEnabled(true);
                            fragment.btnConfirm.setClickable(true);
                            EventTracker.track(activity, "wh_button_show");
                            fragment.postBalanceCheck();
                            if (money == NumberUtils.parseDoubleSafe(fragment.maxAmountText) && money != 0) {
                                fragment.errorText.setText(R.string.s4_63);
                                fragment.errorText.setVisibility(View.VISIBLE);
                            }
                            if (selectedPositions.size() > 1)
                                disableUnselected();
                            return;
                        } else if (fragment.bankAdapter.getSelectedBank() != null) {
                            fragment.amountBox.setBackgroundResource(R.drawable.bg_cashin_moneyinput);
                            fragment.errorText.setVisibility(View.GONE);
                            fragment.inputLabel.setTextColor(getContext().getResources().getColor(R.color.white));
                            fragment.amountInput.setTextColor(getContext().getResources().getColor(R.color.white));
                            fragment.btnConfirm.setEnabled(true);
                            fragment.btnConfirm.setClickable(true);
                            EventTracker.track(activity, "wh_button_show");
                            fragment.postBalanceCheck();
                            if (money == NumberUtils.parseDoubleSafe(fragment.maxAmountText) && money != 0) {
                                fragment.errorText.setText(R.string.s4_63);
                                fragment.errorText.setVisibility(View.VISIBLE);
                            }
                            if (selectedPositions.size() > 1)
                                disableUnselected();
                            return;
                        } else {
                            double over_limit_amount = money - activity.totalBankAmount;
                            fragment.cardAdapter.setSelectedPosition(-1);
                            for (int i = 0; i < fragment.eWalletList.size(); i++) {
                                if (fragment.eWalletList.get(i).getSingleAmtMaxValue() >= over_limit_amount && NumberUtils.parseDoubleSafe(fragment.eWalletList.get(i).getBalance()) >= over_limit_amount) {
                                    fragment.cardAdapter.setSelectedPosition(i);
                                }
                            }
                            // When no wallet fits, the first bank entry is picked without checking
                            // for an existing selection, and the call still ends in the error
                            // tail.
                            if (fragment.cardAdapter.getSelectedPosition() == -1) {
                                if (fragment.bankAdapter.getCount() > 0) {
                                    fragment.bankAdapter.setSelectedPosition(0);
                                } else {
                                    fragment.errorText.setText(getContext().getString(R.string.s4_157));
                                    if (fragment.cashOutInfo.getBankBut() == 1)
                                        fragment.addCardOrWireTransferText.setVisibility(View.VISIBLE);
                                    fragment.addCardOrWireTransferText.setText(getContext().getString(R.string.s4_170));
                                    fragment.cashOutAdapter.clearSelected();
                                    fragment.cashOutAdapter.disableAll();
                                }

                            }
                        }
                    } else {
                        // Both bankAdapter2 and cardAdapter are empty, so only bankAdapter
                        // remains.
                        if (fragment.bankAdapter.getCount() > 0) {
                            if (fragment.bankAdapter.getSelectedBank() != null) {
                                fragment.amountBox.setBackgroundResource(R.drawable.bg_cashin_moneyinput);
                                fragment.errorText.setVisibility(View.GONE);
                                fragment.inputLabel.setTextColor(getContext().getResources().getColor(R.color.white));
                                fragment.amountInput.setTextColor(getContext().getResources().getColor(R.color.white));
                                fragment.btnConfirm.setEnabled(true);
                                fragment.btnConfirm.setClickable(true);
                                EventTracker.track(activity, "wh_button_show");
                                fragment.postBalanceCheck();
                                if (money == NumberUtils.parseDoubleSafe(fragment.maxAmountText) && money != 0) {
                                    fragment.errorText.setText(R.string.s4_63);
                                    fragment.errorText.setVisibility(View.VISIBLE);
                                }
                                if (selectedPositions.size() > 1)
                                    disableUnselected();
                                return;
                            } else {
                                fragment.bankAdapter.setSelectedPosition(0);
                            }
                        } else {
                            fragment.errorText.setText(getContext().getString(R.string.s4_157));
                            if (fragment.cashOutInfo.getBankBut() == 1)
                                fragment.addCardOrWireTransferText.setVisibility(View.VISIBLE);
                            fragment.addCardOrWireTransferText.setText(getContext().getString(R.string.s4_170));
                            // autoSelectEnabled is always true on this path, so only the e-wallet
                            // flag decides the prompt.
                            if (fragment.autoSelectEnabled && fragment.cashOutInfo.getEWalletBut() == 1) {
                                fragment.addEwalletTop.setVisibility(View.VISIBLE);
                                EventTracker.track(activity, "wh_error_add_eWallet_show");
                            }
                            fragment.cashOutAdapter.clearSelected();
                            fragment.cashOutAdapter.disableAll();
                        }
                    }
                } else {
                    if (fragment.bankAdapter2.getCount() > 0) {
                        if (fragment.bankAdapter2.getSelectedItem() != null) {
                            fragment.amountBox.setBackgroundResource(R.drawable.bg_cashin_moneyinput);
                            fragment.errorText.setVisibility(View.GONE);
                            fragment.inputLabel.setTextColor(getContext().getResources().getColor(R.color.white));
                            fragment.amountInput.setTextColor(getContext().getResources().getColor(R.color.white));
                            fragment.btnConfirm.setEnabled(true);
                            fragment.btnConfirm.setClickable(true);
                            EventTracker.track(activity, "wh_button_show");
                            fragment.postBalanceCheck();
                            if (money == NumberUtils.parseDoubleSafe(fragment.maxAmountText) && money != 0) {
                                fragment.errorText.setText(R.string.s4_63);
                                fragment.errorText.setVisibility(View.VISIBLE);
                            }
                            if (selectedPositions.size() > 1)
                                disableUnselected();
                            return;
                        } else if (fragment.bankAdapter.getSelectedBank() != null) {
                            fragment.amountBox.setBackgroundResource(R.drawable.bg_cashin_moneyinput);
                            fragment.errorText.setVisibility(View.GONE);
                            fragment.inputLabel.setTextColor(getContext().getResources().getColor(R.color.white));
                            fragment.amountInput.setTextColor(getContext().getResources().getColor(R.color.white));
                            fragment.btnConfirm.setEnabled(true);
                            fragment.btnConfirm.setClickable(true);
                            EventTracker.track(activity, "wh_button_show");
                            fragment.postBalanceCheck();
                            if (money == NumberUtils.parseDoubleSafe(fragment.maxAmountText) && money != 0) {
                                fragment.errorText.setText(R.string.s4_63);
                                fragment.errorText.setVisibility(View.VISIBLE);
                            }
                            if (selectedPositions.size() > 1)
                                disableUnselected();
                            return;
                        } else {
                            double over_limit_amount = money - activity.totalBankAmount;
                            if (fragment.allowOverLimit) {
                                if (over_limit_amount <= NumberUtils.parseDoubleSafe(fragment.cashOutInfo.getBankMaxAmount())) {
                                    List<BankSelection.BankAccount> list = fragment.bankAdapter2.getItems();
                                    for (int i = 0; i < list.size(); i++) {
                                        if (over_limit_amount <= NumberUtils.parseDoubleSafe(list.get(i).getBalance())) {
                                            if (fragment.bankAdapter2.getSelectedPosition() == -1) {
                                                fragment.bankAdapter2.setSelectedPosition(i);
                                            }
                                        }
                                    }
                                    fragment.bankAdapter2.disableItemsOverLimit(over_limit_amount);
                                }
                            } else {
                                fragment.bankAdapter2.setSelectedPosition(0);
                            }
                        }
                    } else {
                        if (fragment.bankAdapter.getCount() > 0) {
                            if (fragment.bankAdapter.getSelectedBank() != null) {
                                fragment.amountBox.setBackgroundResource(R.drawable.bg_cashin_moneyinput);
                                fragment.errorText.setVisibility(View.GONE);
                                fragment.inputLabel.setTextColor(getContext().getResources().getColor(R.color.white));
                                fragment.amountInput.setTextColor(getContext().getResources().getColor(R.color.white));
                                fragment.btnConfirm.setEnabled(true);
                                fragment.btnConfirm.setClickable(true);
                                EventTracker.track(activity, "wh_button_show");
                                fragment.postBalanceCheck();
                                if (money == NumberUtils.parseDoubleSafe(fragment.maxAmountText) && money != 0) {
                                    fragment.errorText.setText(R.string.s4_63);
                                    fragment.errorText.setVisibility(View.VISIBLE);
                                }
                                if (selectedPositions.size() > 1)
                                    disableUnselected();
                                return;
                            } else {
                                fragment.bankAdapter.setSelectedPosition(0);
                            }
                        } else {
                            fragment.errorText.setText(getContext().getString(R.string.s4_157));
                            if (fragment.cashOutInfo.getBankBut() == 1)
                                fragment.addCardOrWireTransferText.setVisibility(View.VISIBLE);
                            fragment.addCardOrWireTransferText.setText(getContext().getString(R.string.s4_170));
                            // autoSelectEnabled is false here, so the add-e-wallet prompt stays
                            // hidden.
                            if (fragment.autoSelectEnabled && fragment.cashOutInfo.getEWalletBut() == 1) {
                                fragment.addEwalletTop.setVisibility(View.VISIBLE);
                                EventTracker.track(activity, "wh_error_add_eWallet_show");
                            }
                            fragment.cashOutAdapter.clearSelected();
                            fragment.cashOutAdapter.disableAll();
                        }
                    }
                }
            }
            // Common tail for every shortfall path that did not return. That includes paths that
            // just picked a default entry in another adapter, so confirm stays disabled until a
            // later call finds coverage.
            fragment.amountBox.setBackgroundResource(R.drawable.bg_cashout_inputerror);
            fragment.inputLabel.setTextColor(getContext().getResources().getColor(R.color.app_errortips));
            fragment.amountInput.setTextColor(getContext().getResources().getColor(R.color.app_errortips));
            fragment.btnConfirm.setEnabled(false);
            fragment.reloadAvailable();
        }else {
            // A new card with any typed text enables confirm even when the amount parses to zero.
            // For example, input "0" enables confirm here but would not in the branch below.
            if (fragment.isNewCard && !StringUtils.isEmpty(fragment.amountInput.getText().toString())){
                fragment.amountBox.setBackgroundResource(R.drawable.bg_cashin_moneyinput);
                fragment.errorText.setVisibility(View.GONE);
                fragment.inputLabel.setTextColor(getContext().getResources().getColor(R.color.white));
                fragment.amountInput.setTextColor(getContext().getResources().getColor(R.color.white));
                fragment.btnConfirm.setEnabled(true);
                fragment.btnConfirm.setClickable(true);
                EventTracker.track(activity, "wh_button_show");
                fragment.postBalanceCheck();
                if(money == NumberUtils.parseDoubleSafe(fragment.maxAmountText) && money != 0){
                    fragment.errorText.setText(R.string.s4_63);
                    fragment.errorText.setVisibility(View.VISIBLE);
                }
                // With exactly one selected row, every row whose balance is below money is
                // disabled. Any other count clears the marks.
                if (selectedPositions.size() == 1) {
                    disableOverBalance(money);
                }else {
                    clearDisabled();
                }
            }else {
                // An empty input parses to 0 and fails this test, so with nothing selected and
                // nothing typed confirm is disabled.
                if (money > 0) {
                    fragment.amountBox.setBackgroundResource(R.drawable.bg_cashin_moneyinput);
                    fragment.errorText.setVisibility(View.GONE);
                    fragment.inputLabel.setTextColor(getContext().getResources().getColor(R.color.white));
                    fragment.amountInput.setTextColor(getContext().getResources().getColor(R.color.white));
                    fragment.btnConfirm.setEnabled(true);
                    fragment.btnConfirm.setClickable(true);
                    EventTracker.track(activity, "wh_button_show");
                    fragment.postBalanceCheck();
                    if(money == NumberUtils.parseDoubleSafe(fragment.maxAmountText) && money != 0){
                        fragment.errorText.setText(R.string.s4_63);
                        fragment.errorText.setVisibility(View.VISIBLE);
                    }
                    if (selectedPositions.size() == 1) {
                        disableOverBalance(money);
                    }else {
                        clearDisabled();
                    }
                }else {
                    fragment.reloadAvailable();
                    // Only setEnabled is reset here, and clickability stays as it was.
                    fragment.btnConfirm.setEnabled(false);
                }
            }
        }
        // Redraws for every path that did not return early.
        notifyDataSetChanged();
    }


    /**
     * Drops every disabled mark and redraws, and the selection is kept.
     */
    public void clearDisabled()
    {
        disabledPositions.clear();

        notifyDataSetChanged();
    }

    /**
     * Drops the selection and redraws, and disabled marks stay. The row click handler calls this
     * before toggleSelection, which turns a tap into a fresh single selection.
     */
    public void clearSelected() {
        selectedPositions.clear();
        notifyDataSetChanged();
    }

    /**
     * Binds one row from its record and the two index sets, then installs three click listeners
     * that capture this position and record. The listeners are replaced on every bind, so a
     * recycled view never keeps the previous row's handlers.
     */
    @Override
    @NonNull
    public View getView(final int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        View view;
        // Recycled views keep whatever the previous row set. That is why each visibility, colour,
        // icon and margin below is set in both branches of its condition.
        if (convertView == null) {
            view = View.inflate(activity, R.layout.item_cashout_creditcard_method , null);
        } else {
            view = convertView;
        }

        LinearLayout methodLayout = (LinearLayout) ViewFinder.find(view, R.id.line_cashout_method);
        LinearLayout llCenterContent = (LinearLayout) ViewFinder.find(view, R.id.ll_center_content);
        TextView name = (TextView) ViewFinder.find(view, R.id.tv_bankname);
        View checkView = ViewFinder.find(view, R.id.checkView);
        TextView limitAmount = (TextView) ViewFinder.find(view, R.id.tv_card_limitamout);
        TextView limitState = (TextView) ViewFinder.find(view, R.id.tv_bank_state);
        View imgUn = ViewFinder.find(view, R.id.ll_wallet);
        ImageView img = (ImageView) ViewFinder.find(view, R.id.img_bank);
        ImageView imageView = (ImageView) ViewFinder.find(view, R.id.iv_wallet_un_confirm);
        ViewFinder.find(view, R.id.view_spilt_line);

        RechargeRecord record = items.get(position);
        name.setText(record.getCardName() + " (" + record.getBankCard() + ")");
        Glide.with(activity).load(record.getPic()).into(img);
        // Rows with a prefix whose confirmStatus is not 1 replace the name and colour everything
        // from the first "(" onward. If cardName itself contains "(", the span starts there. The
        // event is logged on each bind, so a rebind from scrolling logs it again.
        if(!StringUtils.isEmpty(record.getPrefix()) && record.getConfirmStatus() != 1) {
            String txt = record.getCardName() + " (" + activity.getString(R.string.s4_218) + ")";
            SpannableStringBuilder builder2 = new SpannableStringBuilder(txt);
            ForegroundColorSpan redSpan = new ForegroundColorSpan(activity.getResources().getColor(R.color.color_F5A623));
            builder2.setSpan(redSpan, txt.indexOf("("), txt.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            name.setText(builder2);
            EventTracker.track(activity,"wd_crypto_unconfirm_show");
            imageView.setVisibility(View.VISIBLE);
            imageView.setBackgroundResource(R.mipmap.icon_red_point_need_confirm);
        }else if(!StringUtils.isEmpty(record.getPrefix()) && record.getCanUpdate()) {
            imageView.setVisibility(View.VISIBLE);
            imageView.setBackgroundResource(R.drawable.bg_gray_dots);
        }else {
            // INVISIBLE rather than GONE keeps the icon's space, so names stay aligned across
            // rows.
            imageView.setVisibility(View.INVISIBLE);
        }

        // Draws the check icon from membership in selectedPositions. The icon family follows
        // singleSelect.
        if(singleSelect) {
            if (selectedPositions.contains(position)) {
                checkView.setBackgroundResource(R.mipmap.icon_cashout_single_selected);
                methodLayout.setSelected(true);
            } else {
                checkView.setBackgroundResource(R.mipmap.icon_cashout_single_not_selected);
                methodLayout.setSelected(false);
            }
        }else{
            if (selectedPositions.contains(position)){
                checkView.setBackgroundResource(R.mipmap.icon_cashout_multiple_selected);
                methodLayout.setSelected(true);
            } else {
                checkView.setBackgroundResource(R.mipmap.icon_cashout_multiple_not_selected);
                methodLayout.setSelected(false);
            }
        }

        // A balance that is zero, negative or fails to parse replaces the check icon with the
        // single-mode cannot-select icon, even in multiple mode. A row still in selectedPositions
        // then looks unselectable while it stays counted by getSelectedItems.
        if (NumberUtils2.parseDouble(record.getBalance(), 0.0)<=0) {
            limitAmount.setTextColor(activity.getResources().getColor(R.color.color_6D778B));
            checkView.setBackgroundResource(R.mipmap.icon_cashout_single_can_not_select);
            methodLayout.setEnabled(false);
            name.setTextColor(activity.getResources().getColor(R.color.color_6D778B));
        }else {
            limitAmount.setTextColor(activity.getResources().getColor(R.color.color_6D778B));
            methodLayout.setEnabled(true);
            name.setTextColor(activity.getResources().getColor(R.color.white));
        }

        // The amount text is built even when hidden. A blank balance is hidden by the condition
        // below, not by the formatter.
        String amountText = activity.getString(R.string.s4_2, NumberUtils.formatAmount(record.getBalance()), AppConfig.getInstance().getCurrency());
        limitAmount.setText(amountText);
        // Shown only when showBalance is 1 and the balance string is non-empty.
        if(record.getShowBalance()==1 && !StringUtils.isEmpty(record.getBalance()))
        {
            limitAmount.setVisibility(View.VISIBLE);
        }else {
            limitAmount.setVisibility(View.GONE);
        }
        // The audit line appears only when the record asks to show it and its auditStatus is 0.
        if(record.getShowAuditStatus()==1 && record.getAuditStatus()==0)
        {
            limitState.setText(activity.getString(R.string.s4_13));
            limitState.setTextColor(activity.getResources().getColor(R.color.color_527DFF));
            limitState.setVisibility(View.VISIBLE);
        }else {
            limitState.setVisibility(View.GONE);
        }

        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) llCenterContent.getLayoutParams();
        // When both the amount and the audit line are visible, content is top-aligned with a 15 dp
        // top margin. Otherwise it is vertically centred and the margin goes back to 0, which a
        // recycled row needs.
        if(limitAmount.getVisibility() != View.GONE && limitState.getVisibility() != View.GONE)
        {
            methodLayout.setGravity(Gravity.START);
            layoutParams.topMargin = SizeUtils.dp2px(15.0f);
        }else {
            methodLayout.setGravity(Gravity.CENTER_VERTICAL);
            layoutParams.topMargin = SizeUtils.dp2px(0.0f);
        }
        llCenterContent.setLayoutParams(layoutParams);

        // Applied last so it overrides both the selected icon and the enabled state chosen by the
        // balance check above.
        if (disabledPositions.contains(position)) {
            limitAmount.setTextColor(activity.getResources().getColor(R.color.color_6D778B));
            if(singleSelect) {
                checkView.setBackgroundResource(R.mipmap.icon_cashout_single_can_not_select);
            }else {
                checkView.setBackgroundResource(R.mipmap.icon_cashout_multiple_can_not_select);
            }
            methodLayout.setEnabled(false);
        }

        name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Unconfirmed rows open the listener instead of changing the selection. Other rows
                // forward the tap to the row layout, so tapping the name behaves like tapping the
                // row.
                if(!StringUtils.isEmpty(record.getPrefix())&& record.getConfirmStatus() != 1) {
                    if (listener != null) {
                        listener.onItemClick(record);
                    }
                }else {
                    methodLayout.performClick();
                }

            }
        });

        imgUn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Three outcomes: unconfirmed rows call onItemClick and log the click, rows that
                // can update call onUnconfirmedClick, and all others forward to the row layout.
                if(!StringUtils.isEmpty(record.getPrefix())&& record.getConfirmStatus() != 1) {
                    if (listener != null) {
                        listener.onItemClick(record);
                        EventTracker.track(activity,"wd_crypto_unconfirm_click");
                    }
                }else if(!StringUtils.isEmpty(record.getPrefix())&& record.getCanUpdate()) {
                    if (listener != null) {
                        listener.onUnconfirmedClick(record);
                    }
                }else {
                    methodLayout.performClick();
                }
            }
        });

        methodLayout.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View view) {
                // Rechecks the balance itself, so a row with no funds never changes the selection,
                // whatever its enabled state.
                double total = NumberUtils2.parseDouble(record.getBalance(),0);
                if (total<=0){
                    return;
                }
                // When this row is the only selection and an amount is typed, the tap cannot
                // deselect it if the activity holds exactly one bank card or confirm is already
                // enabled. Otherwise it falls through and may deselect it.
                if (selectedPositions.contains(position) && selectedPositions.size()==1 && !StringUtils.isEmpty(fragment.amountInput.getText().toString())) {
                    if ((activity.bankCards != null && activity.bankCards.size() == 1) || fragment.btnConfirm.isEnabled()){
                        return;
                    }
                }
                double inputmoney = NumberUtils2.parseDouble(fragment.amountInput.getText().toString(),0);
                // An empty input shows a toast and leaves the selection alone. The value parsed
                // just above is not used on this path.
                if(StringUtils.isEmpty(fragment.amountInput.getText().toString())){
                    activity.showToast(activity.getString(R.string.s4_163));
                    return;
                }
                // A snapshot taken before any clear. Clearing happens only when the tapped balance
                // reaches the amount, which the later coverage check excludes, so there the
                // snapshot still matches the current selection.
                double alltotal = getSelectedTotal();
                // With totalBankAmount 1000, 300 selected, input 500 and a tapped balance of 600:
                // 700 remains and is at least 500, so the tapped row replaces the selection. With
                // 600 already selected only 400 remains, so the selection is cleared anyway.
                if (activity.totalBankAmount>0){
                    if (total!=0 && total>=inputmoney){
                        if ((activity.totalBankAmount-getSelectedTotal())>=inputmoney){
                            if (total>=inputmoney && !selectedPositions.contains(position)){
                                clearSelected();
                            }
                        }else {
                            clearSelected();
                        }
                    }
                }else {
                    // With no card total, any tapped row that covers the amount alone replaces the
                    // whole selection.
                    if (total!=0 && total>=inputmoney){
                        clearSelected();
                    }
                }

                if (!selectedPositions.contains(position) && selectedPositions.size()>=1){
                    // The current selection already covers the amount and the tapped row could not
                    // cover it alone. The tap is refused with a toast and confirm is enabled. Both
                    // inner branches do the same thing.
                    if (alltotal >= inputmoney && total<inputmoney) {
                        // The selection already covers the amount, so the tapped row is not added:
                        // the selection is kept, a toast is shown and confirm is enabled.
                        if (items.size()>1 && NumberUtils2.parseDouble(items.get(1).getBalance(),0)>=inputmoney){
                            activity.showToast(activity.getString(R.string.s4_164));
                            fragment.btnConfirm.setEnabled(true);
                            fragment.btnConfirm.setClickable(true);
                            EventTracker.track(activity, "wh_button_show");
                            return;
                        }else {
                            activity.showToast(activity.getString(R.string.s4_164));
                            fragment.btnConfirm.setEnabled(true);
                            fragment.btnConfirm.setClickable(true);
                            EventTracker.track(activity, "wh_button_show");
                            return;
                        }
                    }
                }

                // The manual toggle also re-runs onMoneyChanged on the new selection before any
                // trimming below.
                toggleSelection(position,false);
                double total2 = getSelectedTotal();
                List<Integer> pos = new ArrayList<>();
                // Trims only when three or more rows are selected and their total exceeds the
                // amount. It keeps selected rows in index order until their balances reach the
                // amount. With input 500 and selected balances 200, 250, 100 and 400 at rows 0, 2,
                // 3 and 5, the kept rows are 0, 2 and 3. onMoneyChanged already ran on the
                // untrimmed set.
                if (total2>inputmoney && selectedPositions.size()>2){
                    // keep only as many selected cards as needed to cover the amount
                    double count = 0;
                    for (int i=0;i<items.size();i++) {
                        if (selectedPositions.contains(i)) {
                            count+=NumberUtils2.parseDouble(items.get(i).getBalance(),0);
                            pos.add(i);
                            if (count>=inputmoney){
                                break;
                            }
                        }
                    }
                    selectedPositions.clear();
                    for (int i=0;i<pos.size();i++){
                        selectedPositions.add(pos.get(i));
                    }
                }
                // Redraws after the possible trim. The disabled marks still come from the
                // untrimmed evaluation.
                notifyDataSetChanged();
            }
        });
        return view;
    }

    /**
     * Disables rows whose balance is strictly below money. With money 500 and balances 300, 500
     * and 800, only the first row is disabled. There is no redraw here, because onMoneyChanged
     * redraws at its end.
     */
    public void disableOverBalance(double money) {

        disabledPositions.clear();
        for (int j = 0; j < items.size(); j++) {

            if (money > NumberUtils.parseDoubleSafe(items.get(j).getBalance())) {
                disabledPositions.add(j);
            }
        }
    }

    /**
     * Marks every unselected row as disabled without redrawing. Callers in onMoneyChanged return
     * right after, so the change is drawn on the next refresh.
     */
    public void disableUnselected() {

        disabledPositions.clear();

        for (int i = 0; i < items.size(); i++) {
            if (!selectedPositions.contains(i))
                disabledPositions.add(i);
        }
    }

    /**
     * Disables every row and switches back to single-select icons without redrawing.
     */
    public void disableAll() {
        singleSelect = true;
        disabledPositions.clear();

        for (int i = 0; i < items.size(); i++) {
            disabledPositions.add(i);
        }
    }

    /**
     * Selects every row with a positive balance. It neither redraws nor runs onMoneyChanged, so
     * callers must follow with both if the screen should update.
     */
    public void selectAllPositive() {
        selectedPositions.clear();

        for (int i = 0; i < items.size(); i++) {
             double money = NumberUtils2.parseDouble(items.get(i).getBalance(),0);
             if (money>0) {
                 selectedPositions.add(i);
             }
        }
    }

    /**
     * In auto mode it only adds a row with a positive balance, never removes, and skips
     * onMoneyChanged. In manual mode it flips membership, where adding still needs a positive
     * balance, and then re-evaluates the typed amount.
     */
    public void toggleSelection(int position, boolean auto) {

        if (auto) {
            if(NumberUtils2.parseDouble(items.get(position).getBalance(),0)>0) {
                selectedPositions.add(position);
            }
        } else {
            if (selectedPositions.contains(position)) {
                // HashSet has only remove(Object), so the int is boxed and removed by value. On a
                // List the same call would remove by index instead.
                selectedPositions.remove(position);
            } else {
                if(NumberUtils2.parseDouble(items.get(position).getBalance(),0)>0) {
                    selectedPositions.add(position);
                }
            }
            // An empty or unparsable input is evaluated as 0.
            onMoneyChanged(NumberUtils2.parseDouble(fragment.amountInput.getText().toString(),0));
        }

        notifyDataSetChanged();
    }

    /**
     * Returns the live list, so any change by a caller affects rows without a redraw.
     */
    public List<RechargeRecord> getItems() {
        return items;
    }

    /**
     * Returns the live set. Changes by a caller appear on the next redraw.
     */
    public HashSet<Integer> getDisabledPositions() {
        return disabledPositions;
    }

    /**
     * Returns the live set. Changes by a caller bypass the balance check done by toggleSelection.
     */
    public HashSet<Integer> getSelectedPositions() {
        return selectedPositions;
    }

    public boolean isSingleSelect() {
        return singleSelect;
    }

    /**
     * Does not redraw, so icons change only on the next notifyDataSetChanged.
     */
    public void setSingleSelect(boolean singleSelect) {
        this.singleSelect = singleSelect;
    }

    /**
     * Collects selected records in list order, not in the order they were selected. Any exception
     * prints its trace and yields null instead of a list.
     */
    public List<RechargeRecord> getSelectedItems() {
        try {
            List<RechargeRecord> result = new ArrayList<>();
            for (int i = 0; i < items.size(); i++) {
                if (selectedPositions.contains(i))
                    result.add(items.get(i));
            }
            return result;
        }catch (Exception e){
            e.printStackTrace();
            return null;
        }
    }


    /**
     * Sums the parsed balances of the selected records, with a default of 0. Selected balances
     * "300" and "200.5" give 500.5, and an empty selection gives 0.
     */
    public double getSelectedTotal() {

        double total = 0;
        // getSelectedItems builds a new list on each loop test and each read, so the cost grows
        // with the number of rows times the number of selected rows.
        for (int i = 0; i < getSelectedItems().size(); i++) {
            double singe = NumberUtils2.parseDouble(getSelectedItems().get(i).getBalance(),0);
            if (singe!=0)
            {
                total += singe;
            }
        }
        return total;
    }

    /**
     * Replaces any earlier listener. Passing null is accepted, because every click path checks
     * before calling it.
     */
    public void setOnMethodClickListener(OnMethodClickListener myClickItemListener)
    {
        this.listener = myClickItemListener;
    }

}
