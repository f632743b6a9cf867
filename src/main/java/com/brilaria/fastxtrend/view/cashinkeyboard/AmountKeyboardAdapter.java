/*
 * Builds the cells of a twelve-key amount keypad for a grid, and each list entry becomes one cell
 * labelled with its "name" value. getView picks one of two cell layouts from the hosting context,
 * and for two host screens it also forces the key to a fixed height. Position 11 becomes the
 * delete cell: its label is blank and a separate delete layout is shown. The list is held by
 * reference, so edits the caller makes later are what getCount and getView read.
 */
package com.brilaria.fastxtrend.view.cashinkeyboard;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brilaria.fastxtrend.module.funds.activity.AddSimulationAmountAct;
import com.brilaria.fastxtrend.module.funds.activity.CashInNewAct;
import com.brilaria.fastxtrend.module.funds.activity.CashInNewActV2;
import com.brilaria.fastxtrend.module.optiontrade.activity.OptionTradeMainAct;
import com.brilaria.trade211.R;

import java.util.ArrayList;
import java.util.Map;

public class AmountKeyboardAdapter extends BaseAdapter {
    /**
     * The same list instance the caller passed in, not a copy, so entries added or removed
     * elsewhere change what the grid shows once it rebinds.
     */
    private ArrayList<Map<String, String>> items;
    private Context context;

    public AmountKeyboardAdapter(Context context, ArrayList<Map<String, String>> valueList) {
        this.context = context;
        items = valueList;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        AmountKeyboardAdapterHolder holder;

        // The layout is chosen only when a fresh cell is inflated. A recycled cell keeps its
        // original layout, so flipping the OptionTradeMainAct check box reaches only cells created
        // after the change.
        if (convertView == null) {
            if (context instanceof CashInNewActV2) {
                convertView = View.inflate(context, R.layout.grid_item_cashin_amount_keyboard_v2, null);
            } else if (context instanceof OptionTradeMainAct) {
                if (((OptionTradeMainAct) context).checkBox.isChecked()) {
                    convertView = View.inflate(context, R.layout.grid_item_cashin_amount_keyboard_v2, null);
                } else {
                    convertView = View.inflate(context, R.layout.grid_item_cashin_amount_keyboard, null);
                }
            } else {
                convertView = View.inflate(context, R.layout.grid_item_cashin_amount_keyboard, null);

            }
            // The holder is stored in the cell's tag, so findViewById runs once per inflated cell
            // rather than on every bind.
            holder = new AmountKeyboardAdapterHolder();
            holder.keyText = convertView.findViewById(R.id.btn_keys);
            holder.deleteLayout = convertView.findViewById(R.id.rl_delete);
            convertView.setTag(holder);
        } else {
            holder = (AmountKeyboardAdapterHolder) convertView.getTag();
        }
        // This runs on every bind, recycled cells included, so for these two hosts the key height
        // is reset to margin_50dp each time.
        if (context instanceof CashInNewAct) {
            ViewGroup.LayoutParams layoutParams = holder.keyText
                    .getLayoutParams();
            layoutParams.height = context.getResources().getDimensionPixelOffset(R.dimen.margin_50dp);
            holder.keyText.setLayoutParams(layoutParams);
        } else if (context instanceof AddSimulationAmountAct) {
            ViewGroup.LayoutParams layoutParams = holder.keyText
                    .getLayoutParams();
            layoutParams.height = context.getResources().getDimensionPixelOffset(R.dimen.margin_50dp);
            holder.keyText.setLayoutParams(layoutParams);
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
        // The position doubles as the id, because the entries carry no id of their own.
        return position;
    }

    public final class AmountKeyboardAdapterHolder {
        public TextView keyText;
        public RelativeLayout deleteLayout;
    }
}
