/*
 * Lists invite type values as selectable rows, each labelled by one of two strings, with a check
 * icon on the selected row. Selection is tracked both as a type value (selectedType) and as a row
 * index (selectedPosition). setTypes sets the type, then binding or selectType resolves it to a
 * position, and only the row at that position is drawn selected.
 */
package com.brilaria.fastxtrend.module.invitefriends.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brilaria.fastxtrend.base.BaseRecyclerAdapter;
import com.brilaria.trade211.R;

import java.util.ArrayList;
import java.util.List;

public class InviteTypeAdapter extends BaseRecyclerAdapter {
    /**
     * Each Integer in types is unboxed and compared by value against these two fields. Any other
     * value keeps the default s6_539 label, the same as the first type.
     */
    public static int firstLabelValue = 0;
    public static int secondLabelValue = 1;
    int selectedType;

    public InviteTypeAdapter(Context context) {

        this.context = context;
    }

    Context context;
    List<Integer> types = new ArrayList<>();
    /**
     * Starts at 0, so until a type matches, the first row is drawn as selected.
     */
    int selectedPosition;

    @SuppressLint("StringFormatInvalid")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        TypeViewHolder typeViewHolder = (TypeViewHolder) holder;
        Integer type = types.get(position);
        String labelText = context.getString(R.string.s6_539);
        if (type == firstLabelValue) {
            labelText = context.getString(R.string.s6_539);
        } else if (type == secondLabelValue) {
            labelText = context.getString(R.string.s6_540);
        }
        typeViewHolder.label.setText(labelText);
        // Binding the row whose type equals selectedType moves selectedPosition to that row. This
        // is how the type given to setTypes becomes the checked row.
        if (type == selectedType) {
            selectedPosition = position;
        }
        if (position == selectedPosition) {
            typeViewHolder.container.setSelected(true);
            typeViewHolder.checkIcon.setVisibility(View.VISIBLE);
        } else {
            typeViewHolder.container.setSelected(false);
            typeViewHolder.checkIcon.setVisibility(View.GONE);
        }
        // Every label is white whatever its selection. The selected look comes from the
        // container's selected state and the check icon.
        int color = context.getResources().getColor(R.color.white);
        typeViewHolder.label.setTextColor(color);

    }

    /**
     * Copies the given types into the adapter's own list and stores firstAmount as the selected
     * type value, not as an index. It does not notify, so the caller must refresh.
     */
    public void setTypes(List<Integer> types, int firstAmount) {
        this.types.clear();
        this.types.addAll(types);
        selectedType = firstAmount;
    }

    /**
     * Stores the index of the first row holding type and refreshes all rows. If no row matches,
     * selectedType still changes but the old position stays checked until a matching row is bound.
     */
    public void selectType(int type) {
        selectedType = type;
        if (types != null && types.size() > 0) {
            for (int i = 0; i < types.size(); i++) {
                int item = types.get(i);
                if (item == type) {
                    selectedPosition = i;
                    break;
                }
            }

        }
        notifyDataSetChanged();
    }

    @Override
    public int getDataCount() {
        return types.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TypeViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_invite_friend_type, parent, false));
    }

    @Override
    public Integer getItem(int position) {
        return types.get(position);
    }

    private class TypeViewHolder extends BaseRecyclerAdapter.ItemViewHolder {

        private View container;
        private TextView label;
        private ImageView checkIcon;

        public TypeViewHolder(View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.ll_amount);
            label = itemView.findViewById(R.id.text_amount);
            checkIcon = itemView.findViewById(R.id.iv_select);
        }
    }
}
