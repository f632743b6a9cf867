/*
 * Builds a twelve-key numeric keypad on layout_amount_keyboard_v2. The constructor creates the key
 * list, fills it and binds it to the grid through AmountKeyboardAdapter, so that adapter's
 * host-specific cell layout and height still apply. The grid and the live key list are exposed for
 * callers to wire up input.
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

public class AmountKeyboardViewV2 extends RelativeLayout implements View.OnClickListener {

    Context context;
    private ArrayList<Map<String, String>> keyItems;
    private GridView gridView;

    public AmountKeyboardViewV2(Context context) {
        this(context, null);
    }

    /**
     * Index i of the list is grid cell i. The loop yields 7 to 9, 4 to 6 and 1 to 3 from (3 - r) *
     * 3 + c, so r = 2 and c = 3 gives 3 + 3 = 6. It then appends "00", "0" and the empty entry
     * that the adapter turns into delete at index 11.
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
     * The list and grid are created before populateKeys because it writes to both. The inflated
     * tree is added to this layout last.
     */
    public AmountKeyboardViewV2(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        View view = View.inflate(context, R.layout.layout_amount_keyboard_v2, null);
        keyItems = new ArrayList<>();
        gridView = view.findViewById(R.id.gv_keybord);
        populateKeys();
        this.addView(view);
    }

    public GridView getGridView() {
        return gridView;
    }

    /**
     * The same list instance the adapter holds, so changes here change the grid's data.
     */
    public ArrayList<Map<String, String>> getKeyItems() {
        return keyItems;
    }

    /**
     * Hands the view to ClickTracker and does nothing else.
     */
    @Override
    public void onClick(View v) {
        ClickTracker.trackClick(v);
    }
}
