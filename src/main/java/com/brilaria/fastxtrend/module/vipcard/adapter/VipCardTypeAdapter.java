/*
 * The adapter holds the card list, the selected position and a single buy count. Each setter calls
 * notifyDataSetChanged, so every row rebinds after any change. A tap only reports the position to
 * the listener and does not move the selection itself; the caller must call setSelectedPosition to
 * redraw it.
 */
package com.brilaria.fastxtrend.module.vipcard.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brilaria.fastxtrend.module.vipcard.entity.CardConfig;
import com.brilaria.fastxtrend.tools.TimeUtils;

import java.util.List;

import app.binding.VipCardTypeBinding;

/**
 * The card types on sale, side by side: name, description, price, validity and how many have been
 * bought. The selected card is drawn selected; a tap reports its position.
 */
public class VipCardTypeAdapter extends RecyclerView.Adapter<VipCardTypeAdapter.TypeHolder> {

    public interface OnCardTypeClickListener {
        void onClick(int pos);
    }

    private final Context context;
    private List<CardConfig> data;
    /**
     * Starts at 0, so the first card is drawn selected until a position is set.
     */
    private int selectedPosition;
    /**
     * One count for the whole list: every card shows the same number.
     */
    private int buyCount;
    private OnCardTypeClickListener listener;

    public VipCardTypeAdapter(Context context, List<CardConfig> data) {
        this.context = context;
        this.data = data;
    }

    public void setData(List<CardConfig> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
        notifyDataSetChanged();
    }

    public void setOnCardTypeClickListener(OnCardTypeClickListener listener) {
        this.listener = listener;
    }

    public void updateBuyCount(int count) {
        buyCount = count;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public TypeHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TypeHolder(VipCardTypeBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull TypeHolder holder, int position) {
        CardConfig card = data.get(position);
        VipCardTypeBinding b = holder.binding;
        b.name.setText(card.getCardName());
        b.desc.setText(card.getCardDesc());
        b.price.setText((card.getSymbol() == null ? "" : card.getSymbol()) + card.getAmount());
        // The validity line shows only when both times are positive; otherwise it is hidden.
        if (card.getStartTime() > 0 && card.getEndTime() > 0) {
            b.time.setVisibility(View.VISIBLE);
            b.time.setText(TimeUtils.formatDate(context, card.getStartTime()) + "~" + TimeUtils.formatDate(context, card.getEndTime()));
        } else {
            b.time.setVisibility(View.GONE);
        }
        // A count of 0 hides the bought-number layout.
        b.buyNumLayout.setVisibility(buyCount > 0 ? View.VISIBLE : View.GONE);
        b.buyNum.setText(String.valueOf(buyCount));
        b.card.setSelected(position == selectedPosition);
        // The separator is hidden after the last card. With 3 cards, positions 0 and 1 show it.
        b.split.setVisibility(position == data.size() - 1 ? View.GONE : View.VISIBLE);
        b.rootLayout.setOnClickListener(v -> {
            if (listener != null) {
                // getAdapterPosition is read at tap time rather than the bound position, which may
                // be stale after list changes. RecyclerView gives NO_POSITION (-1) for a row that
                // is being removed, and that value is passed on unchanged.
                listener.onClick(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no row is bound.
        return data == null ? 0 : data.size();
    }

    static class TypeHolder extends RecyclerView.ViewHolder {
        final VipCardTypeBinding binding;

        TypeHolder(VipCardTypeBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
