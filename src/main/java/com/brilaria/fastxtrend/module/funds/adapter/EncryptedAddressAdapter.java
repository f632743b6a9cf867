/*
 * Shows a list of BankCard entries as plain strings, with the current search keyword highlighted
 * in each row, and a fill-in button that hands that row's string to the registered listener. The
 * adapter keeps its own list reference and reports its size and items to the base adapter through
 * getDataCount and getItem. updateData and setSearchKeyword each redraw every row, so the list and
 * the keyword can be changed in either order.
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
import com.brilaria.fastxtrend.module.funds.entity.BankCard;
import com.brilaria.fastxtrend.tools.StringUtils;
import com.brilaria.fastxtrend.tools.TextStyleUtil;
import com.brilaria.trade211.R;


import java.util.List;
import listener.ViewClickListener;

public class EncryptedAddressAdapter  extends BaseRecyclerAdapter {
    List<BankCard> data;
    /**
     * Starts empty, so rows show unhighlighted text until setSearchKeyword is called.
     */
    String searchKeyword = "";
    Context context;
    AddressClickListener clickListener;

    public EncryptedAddressAdapter(Context context, List<BankCard> data){
        this.data = data;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_encrypted_address_history, parent, false);
        return new AddressViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Holders of any other type are left unchanged.
        if (holder instanceof AddressViewHolder) {
            AddressViewHolder addressViewHolder = (AddressViewHolder) holder;
            BankCard bankCard = data.get(position);
            // With an empty keyword the text is set as is. Otherwise the highlight helper receives
            // the color, the full string and the keyword, and writes the styled text into the
            // view.
            if (StringUtils.isEmpty(searchKeyword)){
                addressViewHolder.tvAddress.setText(bankCard.getBankCard());
            }else{
                TextStyleUtil.highlight(context.getResources().getColor(R.color.color_557FFF), bankCard.getBankCard(), searchKeyword, addressViewHolder.tvAddress);
            }
            // A new listener is attached on each bind, so a reused holder always reports the card
            // of the row it now shows.
            addressViewHolder.tvFillIn.setOnClickListener(new ViewClickListener() {
                @Override
                public void onViewClick(View view) {
                    if (clickListener!=null){
                        clickListener.onItemClick(bankCard.getBankCard());
                    }
                }
            });
        }
    }

    public void updateData(List<BankCard> newData) {
        // The caller's list is held by reference, so any later change to it appears only after the
        // next redraw.
        data = newData;
        notifyDataSetChanged();
    }

    public void setSearchKeyword(String searchStr){
        searchKeyword = searchStr;
        notifyDataSetChanged();
    }

    public List<BankCard> getData() {
        // Returns the live list, so changes made through it also change what the adapter shows.
        return data;
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public int getDataCount() {
        return data.size();
    }

    public String getSearchKeyword() {
        return searchKeyword;
    }

    class AddressViewHolder extends RecyclerView.ViewHolder {

        private TextView tvAddress;
        private TextView tvFillIn;

        public AddressViewHolder(@NonNull View itemView) {
            super(itemView);
            tvAddress = itemView.findViewById(R.id.tv_address);
            tvFillIn = itemView.findViewById(R.id.tv_fill_in);
        }
    }

    public interface AddressClickListener{    //定义接口
        void onItemClick(String bankCard);
    }

    public void setOnItemClickListener(AddressClickListener myClick){
        this.clickListener = myClick;
    }
}
