/*
 * Builds a numeric keypad: the constructor inflates layout_amount_keyboard, fills a list of twelve
 * labelled entries and binds it to the grid through AmountKeyboardAdapter. Callers reach the grid
 * and that same list through the getters to attach their own key handling.
 */
package com.brilaria.fastxtrend.view.cashinkeyboard;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridView;
import android.widget.RelativeLayout;

import com.jjshome.mobile.datastatistics.ClickTracker;
import com.brilaria.trade211.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class AmountKeyboardView extends RelativeLayout implements View.OnClickListener {

    Context context;
    private ArrayList<Map<String, String>> keyItems;
    private GridView gridView;

    public AmountKeyboardView(Context context) {
        this(context, null);
    }

    /**
     * Builds the entries in grid order, with the label (3 - r) * 3 + c. For example, r = 1 and c =
     * 2 gives 6 + 2 = 8. Then come "00" at index 9, "0" at index 10 and an empty label at index 11
     * for the delete cell.
     */
    private void populateKeys() {
        // Digit rows from top to bottom: 7-9, 4-6, 1-3
        for (int r = 1; r < 4; ++r) {
            for (int c = 1; c < 4; ++c) {
                Map<String, String> keyMap = new HashMap<>();
                keyMap.put("name", (3 - r) * 3 + c + "");
                keyItems.add(keyMap);
            }
        }
        Map<String, String> keyMap = new HashMap<>();
        keyMap.put("name", "00");
        keyItems.add(keyMap);

        Map<String, String> keyMap2 = new HashMap<>();
        keyMap2.put("name", 0 + "");
        keyItems.add(keyMap2);

        Map<String, String> keyMap3 = new HashMap<>();
        keyMap3.put("name", "");
        keyItems.add(keyMap3);

        AmountKeyboardAdapter amountKeyboardAdapter = new AmountKeyboardAdapter(context, keyItems);
        gridView.setAdapter(amountKeyboardAdapter);


    }

    /**
     * keyItems and gridView must be set before populateKeys runs, because it appends to the list
     * and sets the grid's adapter.
     */
    public AmountKeyboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        View view = View.inflate(context, R.layout.layout_amount_keyboard, null);
        keyItems = new ArrayList<>();
        gridView = view.findViewById(R.id.gv_keybord);
        populateKeys();
        this.addView(view);
    }

    public GridView getGridView() {
        return gridView;
    }

    /**
     * Returns the list the adapter reads, not a copy.
     */
    public ArrayList<Map<String, String>> getKeyItems() {
        return keyItems;
    }

    /**
     * Only forwards the clicked view to ClickTracker.trackClick.
     */
    @Override
    public void onClick(View v) {
        ClickTracker.trackClick(v);
    }
}
