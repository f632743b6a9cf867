/*
 * Lets the user pick one or more cards to fund a withdrawal, and keeps the owning fragment's
 * amount input, tip text and submit button in step with that choice. Selection and greying are
 * held as two sets of list positions, which getView reads to draw each row; balances are parsed
 * from strings, with 0 as the fallback. A row tap runs toggleCard, which may clear the selection.
 * It then calls toggleSelection, which flips the index and calls updateForAmount to recolour the
 * fragment and enable or disable submit. Both sets hold indices rather than cards, so an index
 * refers to whatever card sits at that position.
 */
package com.brilaria.fastxtrend.module.funds.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.brilaria.fastxtrend.app.AppConfig;
import com.brilaria.fastxtrend.module.funds.activity.CashOutAct;
import com.brilaria.fastxtrend.module.funds.entity.WithdrawMethod;
import com.brilaria.fastxtrend.module.funds.fragment.CashOutBankCardFragment;
import com.brilaria.fastxtrend.tools.EventTracker;
import com.brilaria.fastxtrend.tools.NumberUtils;
import com.brilaria.fastxtrend.tools.NumberUtils2;
import com.brilaria.fastxtrend.tools.StringUtils;
import com.brilaria.fastxtrend.tools.ViewFinder;
import com.brilaria.trade211.R;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import logging.Logger;

public class CreditCardMethodAdapter extends ArrayAdapter<WithdrawMethod.CardInfo> {

    List<WithdrawMethod.CardInfo> cards;
    CashOutAct activity;
    CashOutBankCardFragment fragment;

    int lastSelected = -1;

    /**
     * Positions of the cards chosen to fund the withdrawal; getView draws the selected icon for
     * these.
     */
    HashSet<Integer> selectedIndices = new HashSet<>();
    /**
     * Positions drawn greyed and disabled even when their balance is positive.
     */
    HashSet<Integer> disabledIndices = new HashSet<>();


    public CreditCardMethodAdapter(@NonNull CashOutAct activity, CashOutBankCardFragment frag, int resource, @NonNull List<WithdrawMethod.CardInfo> objects) {
        super(activity, resource, objects);
        cards = objects;
        this.activity = activity;
        this.fragment = frag;
    }

    public void addCard(WithdrawMethod.CardInfo bank) {
        cards.add(bank);
        notifyDataSetChanged();
    }

    public void setCards(List<WithdrawMethod.CardInfo> objects) {
        Logger.d("CashOutCreditCardMethodAdapter", "objects====" + objects.size());

        // Replaces the contents of the list shared with the superclass instead of swapping the
        // reference.
        cards.clear();
        cards.addAll(objects);

        notifyDataSetChanged();
    }

    public void updateForAmount(double amount) {
        // When the selection falls short, the tip text depends on activity.totalBankAmount. For
        // example, with a total of 300, a selection of 100 and an amount of 150: 100 < 300 and 150
        // <= 300, so s4_103 is shown.
        if (getSelectedTotal() < amount) {
            fragment.inputTipsView.setVisibility(View.VISIBLE);
            // The selection already reaches the activity total, so no card can be added; disabled
            // rows stay as they are.
            if (getSelectedTotal() >= activity.totalBankAmount) {
                fragment.inputTipsView.setText(R.string.s4_130);
            } else {
                if (amount > activity.totalBankAmount) {
                    fragment.inputTipsView.setText(activity.getString(R.string.s4_130));
                } else {
                    fragment.inputTipsView.setText(activity.getString(R.string.s4_103));
                }
                // Re-enables every row so the user can add more cards to cover the amount.
                clearDisabled();
                EventTracker.track(activity, "whdw_bank_toast1");
            }
            fragment.inputLineView.setBackgroundResource(R.drawable.bg_cashout_inputerror);
            fragment.dollarView.setTextColor(getContext().getResources().getColor(R.color.app_errortips));
            fragment.amountEdit.setTextColor(getContext().getResources().getColor(R.color.app_errortips));
            fragment.submitButton.setEnabled(false);
            fragment.setProgressVisible(false);
        } else {
            // A covered positive amount restores normal colours and turns submit on. With more
            // than one selected card, the unselected rows are greyed so no further card can be
            // added.
            if (amount > 0) {
                fragment.inputLineView.setBackgroundResource(R.drawable.bg_cashin_moneyinput);
                fragment.inputTipsView.setVisibility(View.GONE);
                fragment.dollarView.setTextColor(getContext().getResources().getColor(R.color.white));
                fragment.amountEdit.setTextColor(getContext().getResources().getColor(R.color.white));
                fragment.submitButton.setEnabled(true);
                fragment.submitButton.setClickable(true);
                if (selectedIndices.size() > 1) {
                    disableUnselected();
                }
            } else {
                // A blank or zero amount parses to 0 and lands here, keeping submit off.
                fragment.submitButton.setEnabled(false);
            }
        }
        notifyDataSetChanged();
    }

    //清空不可用项
    public void clearDisabled() {
        disabledIndices.clear();
        notifyDataSetChanged();
    }

    public void clearSelection () {
        selectedIndices.clear();
        notifyDataSetChanged();
    }

    private void toggleCard(WithdrawMethod.CardInfo card, int position, View checkView) {
        // 如果该银行卡余额为0，不做任何操作
        double balanceD = NumberUtils2.parseDouble(card.getBalance(), 0.0);
        // Taps on a zero or unparseable balance are ignored; getView also disables such rows.
        if (balanceD <= 0) return;
        // Tapping the only selected card while an amount is entered does nothing if the activity
        // has one bank card or submit is already on.
        if (selectedIndices.contains(position) && selectedIndices.size() == 1 && !StringUtils.isEmpty(fragment.amountEdit.getText().toString())) {

            if (activity.bankCards.size() == 1 || fragment.submitButton.isEnabled()) return;
        }

        double amount = NumberUtils2.parseDouble(fragment.amountEdit.getText().toString(), 0.0);
        double selectedTotal = getSelectedTotal();

        // If the tapped card alone covers the amount, the selection may be reset to it. Example:
        // amount 50, selected {A=80}, tap B=100, total 180. Then 180-80 = 100 >= 50 and B is
        // unselected, so the selection clears and toggleSelection below adds B, leaving {B}.
        if (activity.totalBankAmount > 0) {
            if (balanceD != 0 && balanceD >= amount) {
                if (activity.totalBankAmount - getSelectedTotal() >= amount) {
                    if (balanceD >= amount) {
                        if (!selectedIndices.contains(position)) {
                            clearSelection();
                        }
                    }
                } else {
                    clearSelection();
                }
            }
        } else {
            // With no positive activity total, any card that alone covers the amount replaces the
            // whole selection.
            if (balanceD != 0 && balanceD >= amount) {
                clearSelection();
            }
        }
        // selectedTotal was read before any clearing above. An unselected card that cannot cover
        // the amount is not added while the selection already covers it; the tap only turns
        // submit on.
        if (!selectedIndices.contains(position) && selectedIndices.size() >= 1 && selectedTotal >= amount) {
            if (balanceD < amount) {
                if (cards.size() > 1) {
                    double balanceD1 = NumberUtils2.parseDouble(cards.get(1).getBalance(), 0.0);
                    if (balanceD1 >= amount) {
                        fragment.submitButton.setEnabled(true);
                        fragment.submitButton.setClickable(true);
                        return;
                    } else {
                        fragment.submitButton.setEnabled(true);
                        fragment.submitButton.setClickable(true);
                        return;
                    }
                } else {
                    fragment.submitButton.setEnabled(true);
                    fragment.submitButton.setClickable(true);
                    return;
                }
            }
        }

        // Flips this card and re-runs updateForAmount; if that left the tip visible, submit is
        // forced off.
        toggleSelection(position, false);
        if (fragment.inputTipsView.getVisibility() == View.VISIBLE) {
            fragment.submitButton.setEnabled(false);
        }


        List<Integer> integers = new ArrayList<>();

        // 只保留足以覆盖金额的选中卡
        if (getSelectedTotal() > amount && selectedIndices.size() > 2) {
            double sum = 0;
            for (int i = 0; i < cards.size(); i++) {
                if (selectedIndices.contains(i)) {
                    sum += NumberUtils2.parseDouble(cards.get(i).getBalance(), 0.0);
                    integers.add(i);
                    if (sum >= amount) {
                        break;
                    }
                }
            }
            selectedIndices.clear();
            for (int i = 0; i < integers.size(); i++) {
                selectedIndices.add(integers.get(i));
            }


            // Greys every card outside the trimmed set; the redraw below shows it.
            disableUnselected();
        }

        notifyDataSetChanged();

    }

    @NonNull
    @Override
    public View getView(int position, @androidx.annotation.Nullable View convertView, @NonNull ViewGroup parent) {
        View view = convertView;
        if (convertView == null) {
            view = View.inflate(activity, R.layout.item_cashout_creditcard_method, null);
        }
        View lineCashOutMethod = ViewFinder.find(view, R.id.line_cashout_method);
        TextView tvBankName = ViewFinder.find(view, R.id.tv_bankname);
        View checkView = ViewFinder.find(view, R.id.checkView);
        TextView tvlimitamout = ViewFinder.find(view, R.id.tv_card_limitamout);
        ImageView tvBankImg = ViewFinder.find(view, R.id.img_bank);
        View splitLine = ViewFinder.find(view, R.id.view_spilt_line);
        WithdrawMethod.CardInfo card = cards.get(position);
        // The label is the card's real name followed by its card number in parentheses, as the
        // entity supplies them.
        tvBankName.setText(card.getRealName() + "(" + card.getBankCard() + ")");

        // The check icon is set from the selection first; the zero-balance and disabled branches
        // below overwrite it, so a greyed state always wins.
        if (selectedIndices.contains(position)) {
            checkView.setBackgroundResource(R.mipmap.cashin_selected_v3);
            lineCashOutMethod.setSelected(true);
        } else {
            checkView.setBackgroundResource(R.mipmap.cashin_normal_v3);
            lineCashOutMethod.setSelected(false);
        }
        double balanceD = NumberUtils2.parseDouble(card.getBalance(), 0.0);
        if (balanceD <= 0) {
            tvlimitamout.setTextColor(activity.getResources().getColor(R.color.color_6D778B));

            //余额为0  时  置灰
            checkView.setBackgroundResource(R.mipmap.cashin_not_optional);
            lineCashOutMethod.setEnabled(false);
            tvBankName.setTextColor(activity.getResources().getColor(R.color.color_6D778B));
        } else {
            tvlimitamout.setTextColor(activity.getResources().getColor(R.color.color_6D778B));
            lineCashOutMethod.setEnabled(true);
            tvBankName.setTextColor(activity.getResources().getColor(R.color.white));
        }

        // Formats s4_2 with the raw balance string and the app's currency unit.
        tvlimitamout.setText(activity.getString(R.string.s4_2, card.getBalance(), AppConfig.getInstance().getCurrencyUnit()));

        // The icon is loaded on every bind, so a recycled row gets this card's picture.
        Glide.with(activity)
                .load(card.getPic())
                .into(tvBankImg);

        splitLine.setVisibility(View.VISIBLE);
        if (position == cards.size() - 1) {
            splitLine.setVisibility(View.GONE);
        }

        // Applied after the balance check so that a disabled index is greyed even when the card
        // has funds.
        if (disabledIndices.contains(position)) {
            tvlimitamout.setTextColor(activity.getResources().getColor(R.color.color_6D778B));

            checkView.setBackgroundResource(R.mipmap.cashin_not_optional);
            lineCashOutMethod.setEnabled(false);
            tvBankName.setTextColor(activity.getResources().getColor(R.color.color_6D778B));
        }
        // The listener is set again on each bind so it captures this row's card and position.
        lineCashOutMethod.setOnClickListener(v -> toggleCard(card, position, v));

        return view;
    }

    /**
     * 获取选中的银行卡列表
     */
    public List<WithdrawMethod.CardInfo> getSelectedCards() {
        // Builds the selected cards in list order, not in the order they were tapped; returns null
        // only if the copy throws.
        try {
            ArrayList<WithdrawMethod.CardInfo> selectedCards = new ArrayList<>();
            for (int i = 0; i < cards.size(); i++) {
                if (selectedIndices.contains(i)) {
                    selectedCards.add(cards.get(i));
                }
            }
            return selectedCards;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * 获取选中的银行卡可提余额
     */
    public double getSelectedTotal() {
        // Sums the parsed balances of selected cards, with unparseable ones counting as 0. For
        // example, "100", "abc" and "60.5" give 160.5.
        double total = 0;
        for (int i = 0; i < getSelectedCards().size(); i++) {
            double balance = NumberUtils2.parseDouble(getSelectedCards().get(i).getBalance(), 0.0);
            if (balance != 0) {
                total += balance;
            }
        }
        return total;
    }

    /**
     * Greys every card whose balance is below the amount, compared using
     * NumberUtils.parseDoubleOrZero. For example, amount 80 with balances 100 and 50 disables
     * index 1. It does not redraw; the caller must notify the adapter.
     */
    public void disableUnaffordable(double amount) {
        disabledIndices.clear();
        for (int i = 0; i < cards.size(); i++) {
            if (amount > NumberUtils.parseDoubleOrZero(cards.get(i).getBalance())) {
                disabledIndices.add(i);
            }
        }

    }

    /**
     * Greys every position outside selectedIndices without redrawing; both callers here notify
     * afterwards.
     */
    public void disableUnselected() {
        disabledIndices.clear();
        for (int i = 0; i < cards.size(); i++) {
            if (!selectedIndices.contains(i)) {
                disabledIndices.add(i);
            }

        }
    }

    /**
     * Greys every row; no redraw is triggered here.
     */
    public void disableAll() {
        disabledIndices.clear();
        for (int i = 0; i < cards.size(); i++) {
            disabledIndices.add(i);
        }
    }

    /**
     * Selects each card with a positive balance, dropping the earlier choice; it neither redraws
     * nor re-runs updateForAmount.
     */
    public void selectPositiveCards() {
        selectedIndices.clear(); // 清空原有选中项
        for (int i = 0; i < cards.size(); i++) {
            double balance = NumberUtils2.parseDouble(cards.get(i).getBalance(), 0.0);
            if (balance > 0) { // 仅处理有余额的卡片
                selectedIndices.add(i);
            }
        }
    }

    /**
     * Applies the same rule as selectPositiveCards: each card with a positive balance is selected
     * and nothing is redrawn.
     */
    public void reselectPositiveCards() {
        selectedIndices.clear(); // 清空原有选中项
        for (int i = 0; i < cards.size(); i++) {
            double balance = NumberUtils2.parseDouble(cards.get(i).getBalance(), 0.0);
            if (balance > 0) { // 仅处理有余额的卡片
                selectedIndices.add(i);
            }
        }
    }

    /**
     * With isInit set it only adds a funded card; otherwise it toggles, and adding still needs a
     * positive balance. Either way it re-evaluates the fragment's current amount afterwards.
     */
    public void toggleSelection(int index, boolean isInit) {
        if (isInit) {
            if (NumberUtils2.parseDouble(cards.get(index).getBalance(), 0.0) > 0) {
                selectedIndices.add(index);
            }
        } else {
            if (selectedIndices.contains(index)) {
                // The int is boxed, so HashSet.remove(Object) removes the index value.
                selectedIndices.remove(index);
            } else {
                if (NumberUtils2.parseDouble(cards.get(index).getBalance(), 0.0) > 0) {
                    selectedIndices.add(index);
                }
            }
        }
        updateForAmount(NumberUtils2.parseDouble(fragment.amountEdit.getText().toString(), 0.0));
        notifyDataSetChanged();
    }

    public List<WithdrawMethod.CardInfo> getCards() {
        return cards;
    }

    /**
     * Returns the live set, so changes made by callers affect the next redraw.
     */
    public HashSet<Integer> getDisabledIndices() {
        return disabledIndices;
    }

    public HashSet<Integer> getSelectedIndices() {
        return selectedIndices;
    }
}
