/*
 * Builds a twelve-key numeric keypad on layout_amount_keyboard_v3 and binds it through
 * AmountKeyboardV3Adapter. That adapter always uses the v3 cell and ignores which screen hosts the
 * keyboard. The constructor fills the key list once, and the getters give callers the grid and
 * that live list.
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

public class AmountKeyboardViewV3 extends RelativeLayout implements View.OnClickListener {

    Context context;
    private ArrayList<Map<String, String>> keyItems;
    private GridView gridView;

    public AmountKeyboardViewV3(Context context) {
        this(context, null);
    }

    /**
     * Cells 0 to 8 hold digits from (3 - r) * 3 + c; for instance r = 3 and c = 1 gives 0 + 1 = 1,
     * the first key of the bottom digit row. Cells 9, 10 and 11 hold "00", "0" and the empty
     * delete entry, matching the positions the adapter treats specially.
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

        AmountKeyboardV3Adapter amountKeyboardAdapter = new AmountKeyboardV3Adapter(context, keyItems);
        gridView.setAdapter(amountKeyboardAdapter);


    }

    /**
     * populateKeys needs both keyItems and gridView already assigned, so those two lines must stay
     * ahead of it.
     */
    public AmountKeyboardViewV3(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        View view = View.inflate(context, R.layout.layout_amount_keyboard_v3, null);
        keyItems = new ArrayList<>();
        gridView = view.findViewById(R.id.gv_keybord);
        populateKeys();
        this.addView(view);
    }

    public GridView getGridView() {
        return gridView;
    }

    /**
     * Returns the adapter's own list, so edits reach the grid without copying.
     */
    public ArrayList<Map<String, String>> getKeyItems() {
        return keyItems;
    }

    /**
     * Passes the clicked view to ClickTracker.trackClick and does nothing else.
     */
    @Override
    public void onClick(View v) {
        ClickTracker.trackClick(v);
    }
}
