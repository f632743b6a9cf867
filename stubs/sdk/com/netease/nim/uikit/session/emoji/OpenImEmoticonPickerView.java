// Stand-in for the NetEase NIM UIKit's emoticon picker of the OpenIM chat: a grid of Unicode emoji
// and a delete key (the UIKit's emoticon images are not here). A tap hands the emoji text, or
// "/DEL", to the listener given to show().
package com.netease.nim.uikit.session.emoji;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.TextView;

public class OpenImEmoticonPickerView extends GridView {
    static final String DELETE_KEY = "/DEL";
    private static final String[] EMOJI = {
            "\uD83D\uDE00", "\uD83D\uDE02", "\uD83D\uDE0A", "\uD83D\uDE0D", "\uD83D\uDE0E", "\uD83D\uDE09",
            "\uD83D\uDE22", "\uD83D\uDE2D", "\uD83D\uDE21", "\uD83D\uDE31", "\uD83E\uDD14", "\uD83D\uDE4F",
            "\uD83D\uDC4D", "\uD83D\uDC4E", "\uD83D\uDC4F", "\uD83D\uDCAA", "\u2764\uFE0F", "\uD83C\uDF89",
            "\uD83D\uDCB0", "\uD83D\uDCC8", "\uD83D\uDCC9", "\u2705", "\u274C", DELETE_KEY};
    private IEmoticonSelectedListener listener;

    public OpenImEmoticonPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setNumColumns(6);
        setGravity(Gravity.CENTER);
        setOnItemClickListener((parent, view, position, id) -> {
            if (listener != null) listener.onEmojiSelected(EMOJI[position]);
        });
    }

    public void show(IEmoticonSelectedListener listener) {
        this.listener = listener;
        if (getAdapter() == null) {
            setAdapter(new ArrayAdapter<String>(getContext(), android.R.layout.simple_list_item_1, EMOJI) {
                @Override
                public android.view.View getView(int position, android.view.View convertView, android.view.ViewGroup parent) {
                    TextView view = (TextView) super.getView(position, convertView, parent);
                    view.setGravity(Gravity.CENTER);
                    view.setText(DELETE_KEY.equals(EMOJI[position]) ? "\u232B" : EMOJI[position]);
                    return view;
                }
            });
        }
    }
}
