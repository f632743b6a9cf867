/*
 * Lists banks by name with a single-choice check mark, showing either a full list or search
 * results. One selected position is kept, starting at -1 for none; a tap records it and passes the
 * bank to BankSearchListener, and getSelectedItem resolves it against whichever list is currently
 * held. setSearchResults switches to a result list by reference, while replaceItems copies entries
 * into the current list; both clear the selection and redraw all rows. A tap does not call notify
 * itself, so check marks change only when rows are next bound.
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
import com.brilaria.trade211.R;

import java.util.List;

public class BankSearchAdapter extends BaseRecyclerAdapter {
    private String TAG = "BankSelectionAutoAdapter";
    List<BankFiledsObj> items;
    BankSearchListener listener;
    Context context;
    /**
     * -1 means no selection; any value outside 0 to size minus 1 makes getSelectedItem return
     * null.
     */
    int selectedPos;
    String searchWord;
    private boolean isReversed;
    /**
     * True after the constructor and replaceItems, false after setSearchResults.
     */
    private boolean isFullList;

    /**
     * Starts in full-list mode with nothing selected; the given list is held by reference and
     * later changed in place by replaceItems.
     */
    public BankSearchAdapter(Context context, int textViewResourceId, List<BankFiledsObj> objects, boolean isReversed) {
        this.context = context;
        this.items = objects;
        this.isReversed = isReversed;
        isFullList = true;
        selectedPos = -1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_bank_select, parent, false);
        return new BankSearchViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        BankSearchViewHolder myHolder = (BankSearchViewHolder) holder;
        final BankFiledsObj item = items.get(position);
        myHolder.nameView.setText(item.getName());
        // Both branches set an icon because a recycled holder keeps the previous one.
        if (selectedPos == position) {
            myHolder.checkView.setBackgroundResource(R.mipmap.icon_cashout_single_selected);
        } else {
            myHolder.checkView.setBackgroundResource(R.mipmap.icon_cashout_single_not_selected);
        }

        myHolder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                com.jjshome.mobile.datastatistics.d_2.i(v);
                if (listener != null) {
                    // Stores the position captured at bind time, so it indexes the list that was
                    // shown when this row was bound.
                    selectedPos = position;
                    listener.onBankSelected(item);
                }
            }
        });
    }

    /**
     * The bounds check returns null for -1 and for any index set through setSelectedPosition that
     * lies beyond the current list.
     */
    public BankFiledsObj getSelectedItem() {
        if (selectedPos >= 0 && selectedPos < items.size()) {
            return items.get(selectedPos);
        } else {
            return null;
        }
    }

    /**
     * Takes the result list by reference, so the list held before is left untouched.
     */
    public void setSearchResults(List<BankFiledsObj> items, String word) {
        this.items = items;
        this.searchWord = word;
        isFullList = false;
        selectedPos = -1;
        notifyDataSetChanged();
    }

    /**
     * src must be a different object from the held list, since clear runs before addAll; the held
     * list object is emptied and refilled, so any caller sharing it sees the new contents.
     */
    public void replaceItems(List<BankFiledsObj> src, String word) {
        items.clear();
        items.addAll(src);
        this.searchWord = word;
        isFullList = true;
        selectedPos = -1;
        notifyDataSetChanged();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public int getDataCount() {
        return items.size();
    }

    private class BankSearchViewHolder extends RecyclerView.ViewHolder {

        public TextView nameView;
        public View checkView;
        public View rootView;

        public BankSearchViewHolder(@NonNull View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tv_bank_name);
            checkView = itemView.findViewById(R.id.checkView);
            rootView = itemView.findViewById(R.id.rl);
        }
    }

    public List<BankFiledsObj> getItems() {
        return items;
    }

    public int getSelectedPosition() {
        return selectedPos;
    }

    public void setSelectListener(BankSearchListener listener) {
        this.listener = listener;
    }

    public void setSearchWord(String word) {
        this.searchWord = word;
    }

    /**
     * Sets the index without redrawing and without range checks; getSelectedItem applies the
     * bounds.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPos = selectedPosition;
    }

    public interface BankSearchListener {
        public void onBankSelected(BankFiledsObj item);
    }
}
