/*
 * Backs the list of withdrawal cards on the cash-out bank card page. It draws one row per CardInfo
 * and keeps two sets of list indexes: the cards the user has selected and the rows shown as
 * disabled. A row tap goes to onItemClick, which may clear the selection, then calls
 * toggleSelection, which runs onAmountChanged again with the amount typed in the fragment.
 * onAmountChanged compares the summed balance of the selected cards with that amount and sets the
 * fragment's tip text, error colours, add-card view and submit button. The sets store positions,
 * not card objects, so each index means whatever card sits at that position in items.
 */
package com.brilaria.fastxtrend.module.funds.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.brilaria.fastxtrend.app.AppConfig;
import com.brilaria.fastxtrend.module.funds.activity.CashOutAct;
import com.brilaria.fastxtrend.module.funds.entity.WithdrawMethod.CardInfo;
import com.brilaria.fastxtrend.module.funds.event.BankCardSelectedEvent;
import com.brilaria.fastxtrend.module.funds.fragment.CashOutAutoFragment;
import com.brilaria.fastxtrend.module.funds.fragment.CashOutBankCardFragment;
import com.brilaria.fastxtrend.module.funds.fragment.CashOutWireTransferFragment;
import com.brilaria.fastxtrend.tools.NumberUtils;
import com.brilaria.fastxtrend.tools.NumberUtils2;
import com.brilaria.fastxtrend.tools.StringUtils;
import com.brilaria.fastxtrend.tools.EventTracker;
import com.brilaria.fastxtrend.tools.ViewFinder;
import com.brilaria.trade211.R;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import logging.Logger;

public class CreditCardMethodAdapter2 extends ArrayAdapter<CardInfo> {

    //当前选择的哪一个
    int selectedIndex = -1;

    //当前选中的位置
    HashSet<Integer>selectedPositions = new HashSet<>();

    /**
     * Rows that getView greys out and disables. getView applies this after the balance check, so
     * it overrides a row that could otherwise be selected. Each disable method clears the set and
     * rebuilds it from scratch.
     */
    HashSet<Integer>disabledPositions = new HashSet<>();

    /**
     * Supplies totalBankAmount, pageFragments and bankCards, which drive the tips and the click
     * rules.
     */
    CashOutAct activity;
    /**
     * The same list object given to the ArrayAdapter constructor, so addItem and setItems also
     * change the data the superclass counts.
     */
    List<CardInfo> items;

    /**
     * Owns the amount input, tip text, add-card view and submit button that this adapter updates
     * directly.
     */
    CashOutBankCardFragment fragment;


    public CreditCardMethodAdapter2(@NonNull CashOutAct context, CashOutBankCardFragment fragment, int resource, @NonNull List<CardInfo> objects) {
        super(context, resource, objects);
        this.items = objects;
        this.activity = context;
        this.fragment = fragment;

    }


    public void addItem(CardInfo cardInfo){
        items.add(cardInfo);
        notifyDataSetChanged();
    }

    /**
     * Copies into the existing list instead of replacing the reference, so the superclass keeps
     * seeing the same data. The selected and disabled index sets are not touched.
     */
    public void setItems(List<CardInfo>items){
        Logger.debug("CashOutCreditCardMethodAdapter","objects===="+items.size());
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    /**
     * Picks one of three outcomes. If the selected total is below amount, the error state is
     * shown. If the total covers a positive amount, the error is cleared and submit is enabled. If
     * amount is zero or less, submit is only disabled. Example: totalBankAmount 500, selected
     * total 200, amount 300. The selection is below the total and 300 is not above 500, so the
     * s4_103 tip is shown and every row is enabled again.
     */
    public void onAmountChanged(double amount) {

        if (getSelectedTotal() < amount) {
            fragment.inputTipsView.setVisibility(View.VISIBLE);
            if (getSelectedTotal() < activity.totalBankAmount) {
                // The amount is above activity.totalBankAmount, so the tip depends on which
                // sibling fragment is set, with wireTransferFragment checked first. An empty list
                // in that fragment gives s4_105 instead of s4_106.
                if (amount>activity.totalBankAmount) {
                    if (fragment.wireTransferFragment != null) {
                        if (fragment.wireTransferFragment.bankItems.size() == 0) {
                            fragment.inputTipsView.setText(activity.getString(R.string.s4_105));
                        } else {
                            fragment.inputTipsView.setText(activity.getString(R.string.s4_106));
                        }
                        fragment.feeDetailView.setVisibility(View.GONE);
                        fragment.addCardView.setVisibility(View.VISIBLE);
                    } else if (fragment.creditCardFragment != null) {
                        if (fragment.creditCardFragment.bankList.size() == 0) {
                            fragment.inputTipsView.setText(activity.getString(R.string.s4_105));
                        } else {
                            fragment.inputTipsView.setText(activity.getString(R.string.s4_106));
                        }
                        fragment.feeDetailView.setVisibility(View.GONE);
                        fragment.addCardView.setVisibility(View.VISIBLE);
                    } else {
                        fragment.inputTipsView.setText(activity.getString(R.string.s4_130));
                    }

                }
                else{
                    fragment.inputTipsView.setText(activity.getString(R.string.s4_103));
                }

                // Enables every row again so more cards can be added to a selection that is still
                // too small.
                clearDisabled();

                EventTracker.track(activity,"whdw_bank_toast1");
            } else {
                // The selection already reaches totalBankAmount. The first wire-transfer or auto
                // fragment in pageFragments decides the tip and ends the loop. Fragments of other
                // types set s4_130 and the loop goes on.
                if (activity.pageFragments.size() > 1) {
                    for (int i = 0; i < activity.pageFragments.size(); i++) {
                        if (activity.pageFragments.get(i) instanceof CashOutWireTransferFragment) {
                            // Example: totalBankAmount 500. An amount of 650 is 150 over, more
                            // than 100, so s4_106 is shown. An amount of 560 is 60 over, so s4_104
                            // is filled with the symbol before 500, 100 and NumberUtils.add(500,
                            // 100).
                            if(amount-activity.totalBankAmount>100){
                                fragment.inputTipsView.setText(R.string.s4_106);
                                EventTracker.track(activity,"whdw_bank_toast3");
                            }
                            else {
                                EventTracker.track(activity,"whdw_bank_toast2");
                                fragment.inputTipsView.setText(activity.getString(R.string.s4_104, AppConfig.getInstance().getCurrencySymbol() + NumberUtils.formatPlain(activity.totalBankAmount), AppConfig.getInstance().getCurrencySymbol() + "100", AppConfig.getInstance().getCurrencySymbol() + NumberUtils.formatPlain(NumberUtils.add(activity.totalBankAmount,100))));
                            }
                            if (fragment.creditCardFragment != null) {
                                if (fragment.creditCardFragment.bankList.size() == 0) {
                                    fragment.addCardView.setText(activity.getString(R.string.s4_110));
                                } else {
                                    fragment.addCardView.setText(activity.getString(R.string.s4_111));
                                }
                                fragment.feeDetailView.setVisibility(View.GONE);
                                fragment.addCardView.setVisibility(View.VISIBLE);
                            }

                            break;
                        } else if (activity.pageFragments.get(i) instanceof CashOutAutoFragment) {
                            if (fragment.wireTransferFragment != null) {

                                if (fragment.wireTransferFragment.bankItems.size() == 0) {
                                    fragment.inputTipsView.setText(R.string.s4_105);
                                    fragment.addCardView.setText(activity.getString(R.string.s4_110));
                                } else {
                                    fragment.inputTipsView.setText(R.string.s4_106);
                                    fragment.addCardView.setText(activity.getString(R.string.s4_111));
                                }
                                fragment.feeDetailView.setVisibility(View.GONE);
                                fragment.addCardView.setVisibility(View.VISIBLE);
                            }
                            break;
                        } else {
                            fragment.inputTipsView.setText(R.string.s4_130);
                        }
                    }
                } else {
                    fragment.inputTipsView.setText(R.string.s4_130);
                }

            }

            // Every below-amount branch ends here: error colours are set, submit is disabled and
            // the progress view is hidden.
            fragment.inputLineView.setBackgroundResource(R.drawable.bg_cashout_inputerror);
            fragment.dollarView.setTextColor(getContext().getResources().getColor(R.color.app_errortips));
            fragment.amountEdit.setTextColor(getContext().getResources().getColor(R.color.app_errortips));
            fragment.submitButton.setEnabled(false);

            fragment.setProgressVisible(false);
        } else {
            if (amount > 0) {
                fragment.inputLineView.setBackgroundResource(R.drawable.bg_cashin_moneyinput);
                fragment.inputTipsView.setVisibility(View.GONE);
                fragment.dollarView.setTextColor(getContext().getResources().getColor(R.color.white));
                fragment.amountEdit.setTextColor(getContext().getResources().getColor(R.color.white));
                fragment.submitButton.setEnabled(true);
                fragment.submitButton.setClickable(true);

                // When the amount is covered by more than one card, every unselected row is
                // disabled so the combination stays fixed. If a single card covers it, the other
                // rows stay clickable.
                if(selectedPositions.size()>1){
                    disableUnselected();
                }

            } else {
                fragment.submitButton.setEnabled(false);
            }

        }
        notifyDataSetChanged();

    }

    public void clearDisabled(){
        disabledPositions.clear();
        notifyDataSetChanged();
    }

    public void clearSelected(){
        selectedPositions.clear();
        notifyDataSetChanged();
    }


    @NonNull
    @Override
    public View getView(int position, @Nullable  View convertView, @NonNull ViewGroup parent) {
      View view = convertView;
      if(view==null){
          view = View.inflate(activity, R.layout.item_cashout_creditcard_method,null);
      }

        View lineView = ViewFinder.find(view,R.id.line_cashout_method);
        TextView nameView = (TextView) ViewFinder.find(view,R.id.tv_bankname);
        View checkView =  ViewFinder.find(view,R.id.checkView);
        TextView limitView = (TextView) ViewFinder.find(view,R.id.tv_card_limitamout);
        ImageView logoView = (ImageView) ViewFinder.find(view,R.id.img_bank);
        View spltiLineView =  ViewFinder.find(view,R.id.view_spilt_line);


        CardInfo item =   items.get(position);
        nameView.setText(item.getCardName()+"("+item.getBankCard()+")");

        if(selectedPositions.contains(position)){
            checkView.setBackgroundResource(R.mipmap.icon_cashout_single_selected);
            lineView.setSelected(true);
        }
        else{
            checkView.setBackgroundResource(R.mipmap.icon_cashout_single_not_selected);
            lineView.setSelected(false);
        }

        // An unparseable balance is read as 0, so a card with no usable balance gets the
        // cannot-select icon and a disabled row. This also overrides the selected icon set above.
        if(NumberUtils2.parseDouble(item.getBalance(),0)<=0){
            limitView.setTextColor(activity.getResources().getColor(R.color.color_6D778B));
            checkView.setBackgroundResource(R.mipmap.icon_cashout_single_can_not_select);
            lineView.setEnabled(false);
            nameView.setTextColor(activity.getResources().getColor(R.color.color_6D778B));
        }
        else{
            limitView.setTextColor(activity.getResources().getColor(R.color.color_6D778B));
            lineView.setEnabled(true);
            nameView.setTextColor(activity.getResources().getColor(R.color.white));
        }

        // Shows the balance with "0" as the fallback text, formatted for the locale and followed
        // by the currency symbol.
        limitView.setText(activity.getString(R.string.s4_2, NumberUtils.formatLocalized(NumberUtils2.valueOrDefault(item.getBalance(),"0")),
                AppConfig.getInstance().getCurrencySymbol()));

        Glide.with(activity).load(item.getPic()).into(logoView);

        // Sets the divider visible first, so a view recycled from the last row does not keep it
        // hidden.
        spltiLineView.setVisibility(View.VISIBLE);
        if(position == items.size()-1){
            spltiLineView.setVisibility(View.GONE);
        }

        if(disabledPositions.contains(position)){
            limitView.setTextColor(activity.getResources().getColor(R.color.color_6D778B));
            checkView.setBackgroundResource(R.mipmap.icon_cashout_single_can_not_select);
            lineView.setEnabled(false);
            nameView.setTextColor(activity.getResources().getColor(R.color.color_6D778B));
        }
      // Sets the listener again on each bind so the click uses this bind's item and position.
      lineView.setOnClickListener(v -> {
          this.onItemClick(item,position,v);
      });
        return view;

    }

    /**
     * Walks items in index order, so the result follows list order, not the order of clicks. An
     * index in the set that lies beyond the list is never read.
     */
    public List<CardInfo> getSelectedItems(){
        try{
            ArrayList<CardInfo>selectedList = new ArrayList<>();
            for (int i=0;i<items.size();i++){
                if(selectedPositions.contains(i)){
                    selectedList.add(items.get(i));
                }
            }
            return selectedList;
        }catch (Exception e){
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Sums the parsed balances of the selected cards, counting unparseable values as 0. Example:
     * selected balances "300", "abc" and "150" give 450.
     */
    public double getSelectedTotal(){
        double total = 0;
        for (int i = 0;i<getSelectedItems().size();i++){
            double balance = NumberUtils2.parseDouble(getSelectedItems().get(i).getBalance(),0);
            if(balance!=0){
                total+=balance;
            }
        }
        return total;
    }

    /**
     * Disables each card whose parsed balance is below amount. Example: amount 200 and balances
     * 150, 200 and 300 disable only index 0, because 200 is not above 200. There is no redraw
     * here.
     */
    public void disableExceedingBalance(double amount){
        disabledPositions.clear();
        for(int i = 0;i<items.size();i++){
            if(amount>NumberUtils.parseDoubleOrZero(items.get(i).getBalance())){
                disabledPositions.add(i);
            }
        }
    }


    /**
     * Disables the complement of the selection without redrawing.
     */
    public void disableUnselected(){
        disabledPositions.clear();
        for(int i=0;i<items.size();i++){
            if(!selectedPositions.contains(i)){
                disabledPositions.add(i);
            }
        }

    }

    public void disableAll(){
        disabledPositions.clear();
        for(int i=0;i<items.size();i++){
            disabledPositions.add(i);
        }
    }

    /**
     * Replaces the selection with every card whose balance is positive. It neither redraws nor
     * checks the typed amount.
     */
    public void selectAllAvailable() {
        selectedPositions.clear();
        for (int i = 0; i < items.size(); i++) {
            double amount = NumberUtils2.parseDouble(items.get(i).getBalance(), 0);
            if (amount > 0) {
                selectedPositions.add(i);
            }
        }
    }

    /**
     * Rebuilds the selection by the same rule as selectAllAvailable: every card with a positive
     * balance, with no redraw.
     */
    public void resetSelection(){
        selectedPositions.clear();
        for (int i = 0; i < items.size(); i++) {
            double amount = NumberUtils2.parseDouble(items.get(i).getBalance(), 0);
            if (amount > 0) {
                selectedPositions.add(i);
            }
        }
    }

    /**
     * With isDefault the position is only ever added, never removed. Otherwise it is flipped. In
     * both cases a card with a zero, negative or unparseable balance is never added.
     */
    public void toggleSelection(int position, boolean isDefault) {
        if (isDefault) {
            double amount = NumberUtils2.parseDouble(items.get(position).getBalance(), 0);

            if (amount > 0) {
                selectedPositions.add(position);
            }
        } else {
            if (selectedPositions.contains(position)) {
                selectedPositions.remove(position);
            } else {
                double amount = NumberUtils2.parseDouble(items.get(position).getBalance(), 0);
                if (amount > 0) {
                    selectedPositions.add(position);
                }
            }
        }

        // Reads the amount field again, with blank or bad text counting as 0, so the tips and
        // submit state follow the new selection.
        onAmountChanged(NumberUtils2.parseDouble(fragment.amountEdit.getText().toString(), 0));

        notifyDataSetChanged();


    }


    /**
     * Returns the adapter's own list, not a copy.
     */
    public List<CardInfo> getItems() {
        return items;
    }

    /**
     * Returns the live set. Changes made by callers take effect on the next redraw.
     */
    public HashSet<Integer> getDisabledPositions() {
        return disabledPositions;
    }

    public HashSet<Integer> getSelectedPositions() {
        return selectedPositions;
    }

    /**
     * Handles a row tap in stages. It ignores cards with no balance and refuses to deselect the
     * only selected card while an amount is typed. It posts the card on EventBus and may clear the
     * selection so a card that covers the amount stands alone. It refuses to add a too-small card
     * to a selection that already covers the amount, then toggles the card. Last, it trims a
     * selection of more than two cards.
     */
    private void onItemClick(CardInfo item,int position,View v){

        double limitMoney = NumberUtils2.parseDouble(item.getBalance(), 0);

        if (limitMoney<=0) {
            return;
        }
        else{

            // Keeps the sole selected card selected when it is the only bank card, or when submit
            // is already enabled.
            if(selectedPositions.contains(position)&&selectedPositions.size()==1&&!StringUtils.isBlank(fragment.amountEdit.getText().toString())){
                if(activity.bankCards.size()==1){
                   return;
                }else{
                    if(fragment.submitButton.isEnabled()){
                        return;
                    }
                }
            }

            Logger.debug("BankCardSelectedEvent","BankCardSelectedEvent==="+item.getBalance());
            // Posted before the selection changes, so subscribers receive the tapped card while
            // the sets still hold the old state.
            de.greenrobot.event.EventBus.getDefault().post(new BankCardSelectedEvent(item,false));

        }

        double inputNum = NumberUtils2.parseDouble(fragment.amountEdit.getText().toString(),0);

        // Captured before the clears below, so the refusal check further down still sees the total
        // from before this tap.
        double selectedTotal = getSelectedTotal();

        if (activity.totalBankAmount > 0) {
//可用余额大于零
            if (limitMoney != 0 && limitMoney >= inputNum) {
                // Example: totalBankAmount 1000, selected total 300, typed 200, and an unselected
                // card with balance 250 is tapped. 700 is at least 200 and 250 is at least 200, so
                // the selection is cleared and the toggle below selects that card alone.
                if (activity.totalBankAmount-getSelectedTotal() >= inputNum) {
                    if (limitMoney >= inputNum && !selectedPositions.contains(position)) {
                        clearSelected();
                    }
                } else {
                    clearSelected();
                }
            }
        }
        else{
            // With no positive totalBankAmount, any card that covers the typed amount replaces the
            // selection.
            if (limitMoney != 0 && limitMoney >= inputNum) {
                clearSelected();
            }
        }



        //小于输入到金额且选择超过1个以上
        if (!selectedPositions.contains(position) && selectedPositions.size() >= 1&&selectedTotal>=inputNum) {
            // Adding a card that cannot cover the amount is refused while the selection already
            // covers it. Submit is re-enabled instead and the selection is kept.
            if(limitMoney<inputNum) {

                if(items.size()>1) {
                    double secondLimitMoney = NumberUtils2.parseDouble(items.get(1).getBalance(), 0);
                    if (secondLimitMoney >= inputNum) {
                        fragment.submitButton.setEnabled(true);
                        fragment.submitButton.setClickable(true);
                        return;
                    } else {
                        fragment.submitButton.setEnabled(true);
                        fragment.submitButton.setClickable(true);
                        return;
                    }
                }
                else{
                    fragment.submitButton.setEnabled(true);
                    fragment.submitButton.setClickable(true);
                    return;
                }

            }
        }

        // Also runs onAmountChanged, which can show the tip checked just below.
        toggleSelection(position,false);

//提示文字可见的时候，按钮先灰显
        if(fragment.inputTipsView.getVisibility()==View.VISIBLE){
            fragment.submitButton.setEnabled(false);
        }

        //当选择后总和大余额大于输入到金额并且选中的数量大于2个
        if (getSelectedTotal() > inputNum && selectedPositions.size()>2) {

            // Keeps the fewest selected cards, taken in list order, whose running sum reaches the
            // amount. Example: selected balances 300, 250 and 100 with 500 typed give sums of 300
            // and then 550, so only the first two stay selected and the third is disabled.
            List<Integer> indexList = new ArrayList<>();
            double money = 0;
            for (int i = 0; i < items.size(); i++) {
                if (selectedPositions.contains(i)) {
                    money +=NumberUtils2.parseDouble(items.get(i).getBalance(),0);

                    indexList.add(i);
                    if (money>= inputNum) {
                        break;
                    }
                }
            }

            //清除选择列里等内容，然后将新的选择进行填充
            selectedPositions.clear();
            for(int i =0;i<indexList.size();i++){
                selectedPositions.add(indexList.get(i));
            }
        disableUnselected();
        }
        notifyDataSetChanged();

    }

}
