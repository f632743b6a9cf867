/*
 * Builds a twelve-key decimal keypad on layout_amount_keyboard_v4 and binds it through
 * AmountKeyboardV3Adapter. The key at index 9 is "." in place of "00". The constructor fills the
 * list once, and the getters give callers the grid and that live list for key handling.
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

public class AmountKeyboardViewV4 extends RelativeLayout implements View.OnClickListener {

    Context context;
    private ArrayList<Map<String, String>> keyItems;
    private GridView gridView;

    public AmountKeyboardViewV4(Context context) {
        this(context, null);
    }

    /**
     * Produces the same digit order as the other keyboards; for example, r = 1 and c = 3 gives 6 +
     * 3 = 9. The three keys after the digits are ".", "0" and an empty entry that the adapter
     * draws as delete at index 11.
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
        keyMap.put("name", ".");
        keyItems.add(keyMap);


        Map<String, String> keyMap2 = new HashMap<>();
        keyMap2.put("name", 0 + "");
        keyItems.add(keyMap2);


        Map<String, String> keyMap3 = new HashMap<>();
        keyMap3.put("name", "");
        keyItems.add(keyMap3);

        AmountKeyboardV3Adapter amountKeyboardAdapter = new AmountKeyboardV3Adapter(context, keyItems);
        gridView.setAdapter(amountKeyboardAdapter);


    }

    /**
     * keyItems and gridView are set before populateKeys, since that method adds to the list and
     * assigns the grid's adapter.
     */
    public AmountKeyboardViewV4(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        View view = View.inflate(context, R.layout.layout_amount_keyboard_v4, null);
        keyItems = new ArrayList<>();
        gridView = view.findViewById(R.id.gv_keybord);
        populateKeys();
        this.addView(view);
    }

    public GridView getGridView() {
        return gridView;
    }

    /**
     * The returned list is the one the adapter reads, not a copy.
     */
    public ArrayList<Map<String, String>> getKeyItems() {
        return keyItems;
    }

    /**
     * Only records the click through ClickTracker.trackClick.
     */
    @Override
    public void onClick(View v) {
        ClickTracker.trackClick(v);
    }
}
