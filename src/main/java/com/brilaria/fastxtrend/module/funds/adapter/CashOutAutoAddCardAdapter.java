/*
 * Drives a RecyclerView form for adding a payout bank card, where each BankCardItem row shows
 * either as a text input (types 0 and 1) or as a tap-to-choose field (type 2) that opens a bank
 * list, a branch list or a birthday wheel picker. Typed text and choices are written back into the
 * items, and after each bind or change checkInputsFilled scans the views registered per position
 * and posts a ChainedSettingsEvent saying whether every one has text. Choosing a bank looks up its
 * branches in allBankBranches. If none are found, the branch chooser row is swapped for typed
 * branch rows built from BankBranchFieldsJson, and if branches are found later the chooser row is
 * swapped back. refreshData supplies the rows and sets branchPending, which gates all of this
 * branch handling.
 */
package com.brilaria.fastxtrend.module.funds.adapter;

import android.app.Activity;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.brilaria.fastxtrend.module.funds.entity.BankCardItem;
import com.brilaria.fastxtrend.module.funds.entity.BankFiledsObj;
import com.brilaria.fastxtrend.module.funds.entity.BranchAllBankObj;
import com.brilaria.fastxtrend.module.funds.entity.ClearableInput;
import com.brilaria.fastxtrend.module.funds.event.ChainedSettingsEvent;
import com.brilaria.fastxtrend.module.funds.util.BankBranchFieldsJson;
import com.brilaria.fastxtrend.module.funds.util.BankSelectDialog;
import com.brilaria.fastxtrend.module.funds.util.BankSelectDialog2;
import com.brilaria.fastxtrend.tools.EventTracker;
import com.brilaria.fastxtrend.tools.InputViewUtils;
import com.brilaria.fastxtrend.tools.JsonUtils;
import com.brilaria.fastxtrend.tools.ListUtils;
import com.brilaria.fastxtrend.tools.StringUtils;
import com.brilaria.fastxtrend.view.CashOutAddCardInputView;
import com.brilaria.fastxtrend.view.CashOutAddCardTextView;
import com.brilaria.fastxtrend.view.picker.wheelPicker.picker.WheelDatePicker;
import com.brilaria.trade211.R;
import com.blankj.utilcode.util.KeyboardUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import de.greenrobot.event.EventBus;
import org.jetbrains.annotations.NotNull;
import logging.Logger;

public class CashOutAutoAddCardAdapter extends RecyclerView.Adapter<CashOutAutoAddCardAdapter.CardViewHolder> {
    /**
     * Form rows in display order. refreshData replaces this with the caller's own list, and
     * onBankSelected then adds and removes rows in that list in place.
     */
    List<BankCardItem> cardItems = new ArrayList<>();
    /**
     * Branch last picked in the branch dialog. It is used to preselect that branch when the dialog
     * reopens, and it is reset to null whenever a new bank is chosen.
     */
    BankFiledsObj selectedBank = null;
    String searchWord;
    /**
     * For each layout position of an editable (type 1) input, its clear icon and EditText. Any
     * focus change walks every entry so that only the focused field can show its clear icon.
     */
    private final Map<Integer, ClearableInput> inputHelpers = new HashMap<>();
    /**
     * Row view bound at each layout position, scanned by checkInputsFilled. It is cleared before
     * every full redraw so that views from old positions are not counted.
     */
    private final Map<Integer, View> viewsByPosition = new HashMap<>();
    private boolean keyboardShown = false;
    /**
     * Branches of the currently chosen bank. They fill the branch dialog, and binding uses them to
     * drop a saved branch that is not among them.
     */
    private List<BankFiledsObj> branchOptions = new ArrayList<>();
    /**
     * Branch lists for all banks; each entry is matched to a chosen bank through its match value.
     */
    private List<BranchAllBankObj> allBankBranches = new ArrayList<>();
    /**
     * True when the last list passed to refreshData has any row with a bank branch JSON file;
     * onBankSelected skips all branch handling while it is false.
     */
    private boolean branchPending;
    private boolean branchMatched;
    private Activity activity;
    /**
     * Built on the first birthday click and reused afterwards; onFieldClick rebinds its listener
     * on each click.
     */
    private WheelDatePicker datePicker;
    private ItemClickListener itemClickListener;

    /**
     * Only rows of the two custom view types are checked, and the first empty one stops the scan.
     * An empty map gives true. For example, three registered views whose second has blank text
     * post false.
     */
    private void checkInputsFilled() {
        boolean isAllFilled = true;
        for (Map.Entry<Integer, View> cur : viewsByPosition.entrySet()) {
            if (cur.getValue() == null) {
                continue;
            }
            if (cur.getValue() instanceof CashOutAddCardTextView) {
                CashOutAddCardTextView tmpView = ((CashOutAddCardTextView) cur.getValue());
                if (tmpView != null && TextUtils.isEmpty(tmpView.getInputText())) {
                    isAllFilled = false;
                    break;
                }
            } else if (cur.getValue() instanceof CashOutAddCardInputView) {
                CashOutAddCardInputView tmpView = ((CashOutAddCardInputView) cur.getValue());
                if (tmpView != null && TextUtils.isEmpty(tmpView.getInputText())) {
                    isAllFilled = false;
                    break;
                }
            }
        }
        EventBus.getDefault().post(new ChainedSettingsEvent()
                .setType(1)
                .setSubmitBtnClicked(isAllFilled));
    }

    public interface ItemClickListener {
        void onItemClick(BankCardItem data);
    }

    public CashOutAutoAddCardAdapter(Activity activity) {
        this.activity = activity;

    }


    /**
     * Every row inflates both an input view and a chooser (arrow) view; binding shows one and
     * hides the other according to the row's view type.
     */
    class CardViewHolder extends RecyclerView.ViewHolder {
        public CardViewHolder(@NonNull @NotNull View itemView) {
            super(itemView);
            inputView = itemView.findViewById(R.id.coadciv_input);
            arrowView = itemView.findViewById(R.id.coactv_arrow);
        }

        CashOutAddCardInputView inputView;
        CashOutAddCardTextView arrowView;

    }


    /**
     * Date.getYear counts from 1900 and getMonth from 0, hence the offsets. With current year Y,
     * the range runs from Y-100 to Y-18 on today's month and day, and the wheel opens on Y-30. The
     * listener set here is replaced in onFieldClick, which also rechecks the form.
     */
    private void showBirthdayPicker(BankCardItem item, CashOutAddCardTextView cashOutAddCardTextView) {
        datePicker = new WheelDatePicker(activity);
        datePicker.setLabel("", "", "");
        Date now = new Date();
        int year = now.getYear() + 1900;
        int month = now.getMonth() + 1;

        datePicker.setVisibleItems(20);
        datePicker.setRangeStart(year - 100, month, now.getDate());
        datePicker.setRangeEnd(year - 18, month, now.getDate());
        datePicker.setSelectedItem(year - 30, month, now.getDate());

        datePicker.setOnDatePickListener((year1, month1, day) ->
                applyBirthday(cashOutAddCardTextView, item, year1, month1, day));
    }

    /**
     * Joins the picker's strings as year-month-day and stores the result as both value and display
     * text. The selected index is set to -1 because no list entry was chosen.
     */
    private static void applyBirthday(CashOutAddCardTextView cashOutAddCardTextView, BankCardItem item, String year1, String month1, String day) {
        String inputText = year1 + "-" + month1 + "-" + day;
        cashOutAddCardTextView.setEditInput(inputText);
        item.setValue(inputText);
        item.setDisplayText(inputText);
        item.setSelectedIndex(-1);
    }

    private String logTag = "CashOutAutoAddCardAdapter";

    /**
     * Picks the chooser from the item: a non-empty bank field list opens the bank dialog, the name
     * "birthday" opens the date picker, and a bank branch JSON file opens the branch dialog. Any
     * other row does nothing. It always returns false.
     */
    private boolean onFieldClick(CardViewHolder holder, BankCardItem item, Message message) {
        KeyboardUtils.hideSoftInput(holder.arrowView);
        holder.arrowView.resetError();
        if (null != item.getBankFileds() && !item.getBankFileds().isEmpty()) {
            BankSelectDialog2 alertDialog = new BankSelectDialog2(
                    (Activity)holder.arrowView.getContext(),
                    item.getBankFileds(), item.getSelectedIndex(), item.getTitle());
            alertDialog.setListener((option) -> onBankSelected(holder, item, alertDialog, option));
            alertDialog.show();
        } else if (item.getName().equals("birthday")) {
            // The picker is built once. Its listener is reset on each click to the current item and view.
            if (null == datePicker) {
                showBirthdayPicker(item, holder.arrowView);
            }
            datePicker.setOnDatePickListener((year1, month1, day) -> {
                applyBirthday(holder.arrowView, item, year1, month1, day);
                checkInputsFilled();
            });
            datePicker.show();
        } else if (StringUtils.isNotBlank(item.getBankBranchJsonFile())) {
            item.setErrorText( holder.itemView.getResources().getString(R.string.s4_194));

            // If no branch has been picked yet, an editable row seeds one from its current value
            // and name value, so the dialog can preselect the stored branch.
            if (selectedBank == null && Boolean.TRUE.equals(item.isEditable())) {
                selectedBank = new BankFiledsObj((item.getValue() == null) ? "" : item.getValue(), item.getNameValue());
            }
            // Branches are matched by name. With no match, the index stays -1 and the dialog opens
            // with nothing preselected.
            int matchIndex = -1;
            if (null != selectedBank) {
                for (int i = 0; i < branchOptions.size(); i++) {
                    if (branchOptions.get(i).getName().equals(selectedBank.getName())) {
                        matchIndex = i;
                        break;
                    }
                }
            }
            BankSelectDialog alertDialog = new BankSelectDialog(holder.arrowView.getContext(), branchOptions, matchIndex, item.getTitle(), true, "");
            alertDialog.setOnBankSelectListener((option) -> {
                onCardSelected(holder, item, option);
            });
            alertDialog.show();
        }
        return false;
    }


    /**
     * Handles a pick from the branch dialog. The view shows the option's value while the item
     * stores the option's name as its value, the reverse of onBankSelected.
     */
    private void onCardSelected(CardViewHolder holder, BankCardItem item, BankFiledsObj option) {
        selectedBank = option;
        searchWord = selectedBank.getValue();
        holder.arrowView.setEditInput(option.getValue());
        item.setValue("" + option.getName());
        item.setDisplayText(option.getValue());

        checkInputsFilled();
    }

    /**
     * Row type taken from the item: 0 is a read-only input, 1 an editable input and 2 a chooser. A
     * null item falls back to 0.
     */
    @Override
    public int getItemViewType(int pos) {
        if (null != this.cardItems && null !=this.cardItems.get(pos)) {
            return this.cardItems.get(pos).getType();
        } else {
            return 0;
        }
    }

    /**
     * Handles a pick from the bank dialog. It stores the bank, rebuilds branchOptions for it,
     * swaps the branch rows between chooser and typed forms, and clears old branch values before a
     * full redraw. A null option only triggers the recheck.
     */
    private void onBankSelected(CardViewHolder holder, BankCardItem item, BankSelectDialog2 alertDialog, BankFiledsObj option) {
        if (option != null) {
            holder.arrowView.setEditInput(option.getName());
            item.setValue("" + option.getValue());
            item.setDisplayText(option.getName());
            item.setSelectedIndex(alertDialog.getSelectedPosition());

            // The list is cleared before the lookup, so a bank without branches leaves it empty
            // and the branch-field block below swaps the branch choice for the typed branch rows.
            branchOptions.clear();
            // Lookup runs only when the form has branch data. The first entry whose match value
            // equals the bank's value wins.
            if(ListUtils.isNotEmpty(allBankBranches) && branchPending){
                branchMatched = false;
                for(BranchAllBankObj bankBranchs : allBankBranches){
                    if(option.getValue().equals(bankBranchs.getMatchValue())){
                        branchOptions.addAll(bankBranchs.getItemList());
                        branchMatched = true;

                        // A non-blank cache means typed branch rows were swapped in earlier. They
                        // are removed, and the cached branch chooser row is restored at the end of
                        // the list.
                        if(StringUtils.isNotBlank(BankBranchFieldsJson.cache)){
                            Iterator<BankCardItem> iterator = cardItems.iterator();
                            while (iterator.hasNext()) {
                                BankCardItem bankCardItem = iterator.next();
                                if (bankCardItem.getName().equals("branch_name") || bankCardItem.getName().equals("branch_digit") ) {
                                    iterator.remove();
                                }
                            }

                            BankCardItem oldBranch = JsonUtils.fromJson(BankBranchFieldsJson.cache, BankCardItem.class);
                            cardItems.add(oldBranch);
                        }

                        // Views are cleared before the redraw so checkInputsFilled does not count
                        // views at positions that have moved.
                        viewsByPosition.clear();
                        CashOutAutoAddCardAdapter.this.notifyDataSetChanged();
                        break;
                    }
                }
            }

            // No branches for this bank: the branch_digit chooser row is saved as JSON in the
            // cache and removed, then typed rows from fieldsJson are appended. They are appended
            // only when no branch_name row exists yet, so repeated bank picks do not add
            // duplicates.
            if(ListUtils.isEmpty(branchOptions) && branchPending) {
                Iterator<BankCardItem> iterator = cardItems.iterator();
                while (iterator.hasNext()) {
                    BankCardItem bankCardItem = iterator.next();
                    if (bankCardItem.getName().equals("branch_digit") && StringUtils.isNotBlank(bankCardItem.getBankBranchJsonFile())) {
                        BankBranchFieldsJson.cache = new Gson().toJson(bankCardItem);
                        iterator.remove();
                    }
                }

                List<BankCardItem> localItems = JsonUtils.fromJsonList(BankBranchFieldsJson.fieldsJson, BankCardItem.class);
                Logger.d(logTag,"本地拼接的字符串!!!!!" + new Gson().toJson(localItems));

                boolean hasMatched = false;
                for (BankCardItem bankCardItem : cardItems) {
                    if (bankCardItem.getName().equals("branch_name")) {
                        hasMatched = true;
                        break;
                    }
                }
                if(!hasMatched){
                    cardItems.addAll(localItems);
                }


                //处理字段信息
                for (BankCardItem bankCardItem : cardItems) {
                    if("branch_name".equals(bankCardItem.getName())){
                        bankCardItem.setPlaceHolder(holder.itemView.getResources().getString(R.string.s4_192));
                    }else if("branch_digit".equals(bankCardItem.getName())){
                        bankCardItem.setPlaceHolder(holder.itemView.getResources().getString(R.string.s4_193));
                    }
                    if (bankCardItem.getType() == 1) {
                        if (!bankCardItem.isEditable()) {
                            bankCardItem.setType(0);
                        }else{
                            bankCardItem.setType(1);
                        }
                    } else if (bankCardItem.getType() == 2) {
                        bankCardItem.setType(2);
                    }
                }

            }

            // Any earlier branch may not belong to the new bank, so every branch row loses its
            // value, and editable ones also lose their display text. Where such a row exists,
            // selectedBank and searchWord are reset and the bank view is set to the option's
            // value.
            for (BankCardItem bankCardItem : cardItems) {
                if(StringUtils.isBlank(bankCardItem.getBankBranchJsonFile())){
                    if("branch_name".equals(bankCardItem.getName()) || "branch_digit".equals(bankCardItem.getName())){
                        holder.arrowView.setEditInput(option.getValue());
                        selectedBank = null;
                        searchWord = null;
                        bankCardItem.setValue("");

                        if(Boolean.TRUE.equals(bankCardItem.isEditable())){
                            bankCardItem.setDisplayText("");
                        }
                    }
                }else{
                    if("branch_digit".equals(bankCardItem.getName())){
                        holder.arrowView.setEditInput(option.getValue());
                        selectedBank = null;
                        searchWord = null;
                        bankCardItem.setValue("");

                        if(Boolean.TRUE.equals(bankCardItem.isEditable())){
                            bankCardItem.setDisplayText("");
                        }
                    }
                }
            }


            viewsByPosition.clear();
            CashOutAutoAddCardAdapter.this.notifyDataSetChanged();
        }
        checkInputsFilled();
    }

    @Override
    public void onBindViewHolder(@NonNull @NotNull CardViewHolder holder, int position) {
        BankCardItem item = this.cardItems.get(position);

        if (holder.getItemViewType() == 2) {
            holder.inputView.setVisibility(View.GONE);
            holder.arrowView.setVisibility(View.VISIBLE);
            holder.arrowView.setTitle(item.getTitle());
            // Among editable choosers only branch_digit stays clickable with an arrow; any other
            // editable chooser is disabled and its arrow is hidden.
            if(Boolean.TRUE.equals(item.isEditable())){
                holder.arrowView.setArrowVisible();
                holder.arrowView.setEditInput(item.getValue());
                if("branch_digit".equals(item.getName())){
                    EventTracker.track(holder.itemView.getContext(),"tw_card_add_select_show");
                    holder.arrowView.setClickable(true);
                    holder.arrowView.setEnabled(true);
                    holder.arrowView.setArrowVisible();


                    // After a bank change, a stored branch is kept only if its name value is in
                    // the new list. For example, a saved branch missing from the new bank's list
                    // has its value and display text emptied.
                    if(branchOptions.size() > 0){
                        holder.arrowView.setEditInput(item.getValue());

                        // 重新选择过银行,判断分行名称是否属于新银行
                        boolean hasMatched = false;
                        for(int i=0;i<branchOptions.size();i++){
                            if(branchOptions.get(i).getName().equals(item.getNameValue())){
                                hasMatched = true;
                                break;
                            }
                        }

                        if(!hasMatched){
                            item.setDisplayText("");
                            item.setValue("");
                            holder.arrowView.setEditInput(item.getValue());
                        }

                    }

                }else{
                    holder.arrowView.setClickable(false);
                    holder.arrowView.setEnabled(false);
                    holder.arrowView.setArrowGone();
                }
            }else{
                // Read-only choosers: bank_id shows its value when set, branch rows show their
                // name value, and all others show their value.
                if("bank_id".equals(item.getName()) && StringUtils.isNotBlank(item.getValue())){
                    holder.arrowView.setEditInput(item.getValue());
                }else if("branch_name".equals(item.getName())||"branch_digit".equals(item.getName())){
                    holder.arrowView.setEditInput(item.getNameValue());
                }else{
                    holder.arrowView.setEditInput(item.getValue());
                }
                holder.arrowView.setClickable(true);
                holder.arrowView.setEnabled(true);
                if("branch_digit".equals(item.getName())) {
                    EventTracker.track(holder.itemView.getContext(), "tw_card_add_select_show");
                }
            }

            viewsByPosition.put(holder.getLayoutPosition(), holder.arrowView);

            // Without a name value there is no stored choice, so the dialog opens with nothing
            // preselected.
            if (StringUtils.isEmpty(item.getNameValue())) {
                item.setSelectedIndex(-1);
            }

            // The callback is set on every bind so it always refers to this holder's current item.
            holder.arrowView.setClickCallback((Message message) -> onFieldClick(holder, item, message));
        } else {
            holder.inputView.setVisibility(View.VISIBLE);
            holder.arrowView.setVisibility(View.GONE);
            viewsByPosition.put(holder.getLayoutPosition(), holder.inputView);

            if(StringUtils.isNotBlank(item.getPlaceHolder())){
                holder.inputView.setEditHint(item.getPlaceHolder(),
                        holder.inputView.getResources().getColor(R.color.color_6D778B));
            }

            if("branch_digit".equals(item.getName())) {
                EventTracker.track(holder.itemView.getContext(), "tw_card_add_enter_show");
            }


            holder.inputView.setInputTagText("");
            holder.inputView.setTitle(item.getTitle());

            // Editable inputs show the stored value; read-only ones show the name value.
            if(Boolean.TRUE.equals(item.isEditable())){
                holder.inputView.setEditInput(item.getValue());
            } else {
                holder.inputView.setEditInput(item.getNameValue());
            }

            EditText editText = holder.inputView.getEditText();
            View cvClear = holder.inputView.getErrorIcon();
            // Fields are made editable first so that a recycled holder that held a type 0 row
            // becomes editable again; type 0 then turns it off.
            holder.inputView.setEditable(true);

            if (item.getType() == 0) {
                holder.inputView.clearInputFocus();
                holder.inputView.setClearVisible(false);
                holder.inputView.setEditable(false);
                if (!"bank_account".equals(item.getName())) {
                    holder.inputView.setInputTagText("");
                }
            } else if (item.getType() == 1) {

                // Registers this field so every focus change can update its clear icon.
                if (null != cvClear) {
                    inputHelpers.put(holder.getLayoutPosition(),
                            new ClearableInput().setClearIconView(cvClear).setEditText(editText));
                }

                holder.inputView.setClearVisible(true);

                if (null != editText) {
                    // Writes the text back to the item only while the field has focus, clears the
                    // error once text is non-blank, and rechecks the form.
                    final TextWatcher watcher = new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {

                        }

                        @Override
                        public void afterTextChanged(Editable editable) {
                            if (editText.hasFocus()) {
                                item.setValue(editable.toString());
                            }
                            if (editable.toString().trim().length() > 0) {
                                holder.inputView.resetError();
                            }
                            checkInputsFilled();
                        }
                    };

                    // The watcher is attached on focus and removed on blur, so setting text during
                    // a bind never writes back into the item. Each focus change then shows a clear
                    // icon only on the focused field, and only when its trimmed text is non-empty.
                    editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                        @Override
                        public void onFocusChange(View view, boolean isFocus) {
                            if (isFocus) {
                                editText.addTextChangedListener(watcher);
                                holder.inputView.setRemark(item.getRemark());
                            } else {
                                editText.removeTextChangedListener(watcher);
                            }

                            for (Map.Entry<Integer, ClearableInput> cur : inputHelpers.entrySet()) {
                                if (null == cur.getValue()) {
                                    continue;
                                }

                                if (!cur.getValue().getEditText().hasFocus()) {
                                    cur.getValue().getClearIconView().setVisibility(View.GONE);
                                } else if (!TextUtils.isEmpty(StringUtils.nullToEmpty(cur.getValue().getEditText().getText()).trim())) {
                                    cur.getValue().getClearIconView().setVisibility(View.VISIBLE);
                                } else {
                                    cur.getValue().getClearIconView().setVisibility(View.GONE);
                                }
                            }
                        }
                    });

                    // Emptying the text goes through the watcher while the field is focused, so
                    // the item's value becomes empty too.
                    cvClear.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            editText.setText("");
                        }
                    });
                }


                // The keyboard opens automatically only once per adapter, on the first editable
                // input with an empty name value, and only when the soft input is not already
                // visible.
                if (!keyboardShown) {
                    if (TextUtils.isEmpty(item.getNameValue())) {
                        EditText tmpEditText = holder.inputView.getEditText();
                        if (null != tmpEditText && !KeyboardUtils.isSoftInputVisible(InputViewUtils.getActivity(tmpEditText.getContext()))) {
                            KeyboardUtils.showSoftInput(tmpEditText);
                            keyboardShown = true;
                        }
                    }
                }
            }
        }
        checkInputsFilled();
    }

    @Override
    public void onBindViewHolder(@NonNull @NotNull CardViewHolder holder, int position, @NonNull @NotNull List<Object> payloads) {
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            super.onBindViewHolder(holder, position, payloads);
            String text = (String) payloads.get(0);
            if (StringUtils.isNotBlank(text)) {
                if (StringUtils.isNotBlank(text)) {
                    if (holder.getItemViewType() == 2) {
                        holder.arrowView.showErrorNoIcon(text);
                    } else {
                        holder.inputView.showErrorNoIcon(text);
                    }

                }
            }
        }
    }

    @NotNull
    @Override
    public CardViewHolder onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_cash_out_card, parent, false);
        return new CardViewHolder(view);
    }

    //更新数据
    public void refreshData(List<BankCardItem> mList) {
        if (null != mList) {
            viewsByPosition.clear();
            cardItems = mList;

            branchPending = false;
            for(BankCardItem bankCardItem : mList){
                if(StringUtils.isNotBlank(bankCardItem.getBankBranchJsonFile())){
                    branchPending = true;
                }
            }


            notifyDataSetChanged();
        }
    }
    @Override
    public int getItemCount() {
        return (null != cardItems) ? cardItems.size() : 0;
    }

    public void setBranchOptions(List<BankFiledsObj> branchOptions) {
        // The list is kept by reference; onBankSelected clears and refills it in place.
        this.branchOptions = branchOptions;
    }

    public void setAllBankBranches(List<BranchAllBankObj> branchOptions) {
        this.allBankBranches = branchOptions;
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setSearchWord(String searchWord) {
        this.searchWord = searchWord;
    }
}
