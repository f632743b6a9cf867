/*
 * Builds a number keypad in code: twelve key entries, each a map holding one "name" text, shown by
 * an anonymous adapter in a three-column GridView that fills the frame's width. No click handling
 * happens here, so positions and names are read from outside through the getters.
 */
package com.brilaria.fastxtrend.view.leverageKeyBoard;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;


import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import app.binding.GridItemLeverageAmountKeyboardBinding;

/**
 * The leverage amount keypad: a 3-column grid of twelve keys, 7 8 9 / 4 5 6 / 1 2 3 / 00 0 delete.
 * Each key's text is its "name" in getKeyList(); the host handles clicks on getGridView().
 */
public class LeverageKeyboardView extends FrameLayout {
    private final ArrayList<Map<String, String>> keyList = new ArrayList<>();
    private final GridView gridView;

    public LeverageKeyboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Fills the rows from top to bottom: r = 2 gives 7, 8, 9, r = 1 gives 4, 5, 6, and r = 0
        // gives 1, 2, 3.
        for (int r = 2; r >= 0; r--) {
            for (int c = 1; c <= 3; c++) {
                addKey(String.valueOf(r * 3 + c));
            }
        }
        addKey("00");
        addKey("0");
        // The last key has empty text; the adapter shows the delete layout for whichever entry is
        // last.
        addKey("");
        gridView = new GridView(context);
        gridView.setNumColumns(3);
        gridView.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return keyList.size();
            }

            @Override
            public Object getItem(int position) {
                return keyList.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // A recycled cell is bound instead of inflating a new one.
                GridItemLeverageAmountKeyboardBinding b = convertView == null
                        ? GridItemLeverageAmountKeyboardBinding.inflate(android.view.LayoutInflater.from(getContext()), parent, false)
                        : GridItemLeverageAmountKeyboardBinding.bind(convertView);
                boolean delete = position == keyList.size() - 1;
                b.btnKeys.setText(keyList.get(position).get("name"));
                // Each cell shows only one of the key text or the delete area, so a recycled cell
                // switches cleanly between the two.
                b.btnKeys.setVisibility(delete ? View.GONE : View.VISIBLE);
                b.rlDelete.setVisibility(delete ? View.VISIBLE : View.GONE);
                return b.getRoot();
            }
        });
        addView(gridView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    private void addKey(String name) {
        Map<String, String> key = new HashMap<>();
        // "name" is the only entry the adapter reads back.
        key.put("name", name);
        keyList.add(key);
    }

    public GridView getGridView() {
        return gridView;
    }

    /** The keys' texts by grid position (the live list). */
    public ArrayList<Map<String, String>> getKeyList() {
        return keyList;
    }
}
