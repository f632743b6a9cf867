/*
 * RecyclerView adapter over BankFiledsObj entries, with one selected row tracked by index, where
 * -1 means none. Tapping a row records its index and passes the bank to the listener. While a
 * search word is set, each name is drawn with the matching text highlighted. showSearchResults
 * swaps in another list object, while resetBanks refills the current one in place; both clear the
 * selection and redraw.
 */
package com.brilaria.fastxtrend.module.funds.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brilaria.fastxtrend.base.BaseRecyclerAdapter;
import com.brilaria.fastxtrend.module.funds.entity.BankFiledsObj;
import com.brilaria.fastxtrend.tools.StringUtils;
import com.brilaria.fastxtrend.tools.TextStyleUtil;
import com.brilaria.trade211.R;

import java.util.List;

public class BankSelectionAdapter extends BaseRecyclerAdapter {
    Context context;
    /**
     * showSearchResults replaces this reference. After that, resetBanks clears and refills the
     * search-result list rather than the list given to the constructor.
     */
    List<BankFiledsObj> banks;
    int selectedPosition;
    OnBankSelectedListener selectionListener;
    String searchWord;
    private String TAG = "BankSelectionAutoAdapter";
    private boolean notSearching;
    private boolean reverse;

    public BankSelectionAdapter(Context context, int resource, List<BankFiledsObj> objects, boolean isReverse) {
        super();
        this.context = context;
        this.banks = objects;
        reverse = isReverse;
        notSearching = true;
        // -1 means nothing is selected; getSelectedBank then returns null.
        selectedPosition = -1;
    }


    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context)
                .inflate(R.layout.item_bank_select, parent, false);
        return new BankSelectionAdapter.BankItemHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        BankSelectionAdapter.BankItemHolder bankHolder = (BankSelectionAdapter.BankItemHolder) holder;
        BankFiledsObj bank = banks.get(position);

        // The check icon reflects selectedPosition as it is when the row is bound.
        if (selectedPosition == position) {
            bankHolder.checkView.setBackgroundResource(R.mipmap.icon_cashout_single_selected);
        } else {
            bankHolder.checkView.setBackgroundResource(R.mipmap.icon_cashout_single_not_selected);
        }
        // A null or empty search word shows the plain name. Otherwise TextStyleUtil draws the name
        // with the search word highlighted in color_557FFF.
        if (StringUtils.isEmpty(searchWord)) {
            bankHolder.nameText.setText(bank.getValue());
        } else {
            TextStyleUtil.highlight(context.getResources().getColor(R.color.color_557FFF), bank.getValue(), searchWord, bankHolder.nameText);
        }

        // The selection is recorded only when a listener is set, and the adapter does not redraw
        // here. Icons change once the caller refreshes the list.
        bankHolder.rowView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                com.jjshome.mobile.datastatistics.d_2.i(view);
                if (selectionListener != null) {
                    selectedPosition = position;
                    selectionListener.onBankSelected(bank);
                }
            }
        });

    }

    public BankFiledsObj getSelectedBank() {
        // The bounds check returns null for -1, and for an index left over after the list shrank.
        if (selectedPosition >= 0 && selectedPosition < banks.size()) {
            return banks.get(selectedPosition);
        }
        return null;
    }

    public void showSearchResults(List<BankFiledsObj> searchResults, String search) {
        banks = searchResults;
        searchWord = search;
        selectedPosition = -1;
        notSearching = false;
        notifyDataSetChanged();
    }

    /**
     * objects must be a different list from banks, because banks is cleared before the copy.
     * Passing the same list would leave it empty.
     */
    public void resetBanks(List<BankFiledsObj> objects, String search) {
        banks.clear();
        banks.addAll(objects);
        searchWord = search;
        notSearching = true;
        selectedPosition = -1;
        notifyDataSetChanged();
    }

    @Override
    public Object getItem(int position) {
        return banks.get(position);
    }

    @Override
    public int getDataCount() {
        return banks.size();
    }

    public List<BankFiledsObj> getBanks() {
        return banks;
    }



    public interface OnBankSelectedListener {
        void onBankSelected(BankFiledsObj bank);
    }

    private class BankItemHolder extends RecyclerView.ViewHolder {
        public TextView nameText;
        public View checkView;
        public View rowView;

        public BankItemHolder(@NonNull View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.tv_bank_name);
            checkView = itemView.findViewById(R.id.checkView);
            rowView = itemView.findViewById(R.id.rl);
        }
    }


    public int getSelectedPosition() {
        return this.selectedPosition;
    }

    public void setSelectionListener(OnBankSelectedListener listener) {
        this.selectionListener = listener;
    }

    public void setSearchWord(String searchWord) {
        this.searchWord = searchWord;
    }

    /**
     * Stores the index without redrawing.
     */
    public void setSelectedPosition(int selectPos) {
        this.selectedPosition = selectPos;
    }


}
