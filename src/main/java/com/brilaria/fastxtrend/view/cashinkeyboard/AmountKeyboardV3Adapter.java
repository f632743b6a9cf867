/*
 * Feeds a twelve-key keypad grid from a list of maps, labelling each cell with the entry's "name"
 * value. It always inflates the v3 cell layout, whatever the host. Position 11 is drawn as the
 * delete cell, and every other position shows its label with the delete layout hidden.
 */
package com.brilaria.fastxtrend.view.cashinkeyboard;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brilaria.trade211.R;

import java.util.ArrayList;
import java.util.Map;

public class AmountKeyboardV3Adapter extends BaseAdapter {
    private ArrayList<Map<String, String>> items;
    private Context context;

    public AmountKeyboardV3Adapter(Context context, ArrayList<Map<String, String>> valueList) {
        this.context = context;
        // Kept by reference, so the adapter reads whatever the owning keyboard view later puts in
        // the list.
        items = valueList;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        AmountKeyboardV3AdapterHolder holder;
        // No host-specific layout or key height is applied here, so every host gets the same v3
        // cell.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.grid_item_cashin_amount_keyboard_v3, null);
            holder = new AmountKeyboardV3AdapterHolder();
            holder.keyText = convertView.findViewById(R.id.btn_keys);
            holder.deleteLayout = convertView.findViewById(R.id.rl_delete);
            convertView.setTag(holder);
        } else {
            holder = (AmountKeyboardV3AdapterHolder) convertView.getTag();
        }
        // Position 11 is the delete key
        if (position == 9) {
            holder.deleteLayout.setVisibility(View.INVISIBLE);
            holder.keyText.setVisibility(View.VISIBLE);
            holder.keyText.setText(items.get(position).get("name"));
        } else if (position == 11) {
            holder.deleteLayout.setVisibility(View.VISIBLE);
            holder.keyText.setVisibility(View.VISIBLE);
            holder.keyText.setText("");
        } else {
            holder.deleteLayout.setVisibility(View.INVISIBLE);
            holder.keyText.setVisibility(View.VISIBLE);
            holder.keyText.setText(items.get(position).get("name"));
        }
        return convertView;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are plain positions, so they shift if entries are inserted into the shared list.
        return position;
    }

    public final class AmountKeyboardV3AdapterHolder {
        public TextView keyText;
        public RelativeLayout deleteLayout;
    }
}
