package com.brilaria.fastxtrend.view.expandListView;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

/**
 * A list adapter for sections: each group is one header row followed by its child rows, all laid
 * out flat for a ListView (see PinnedHeaderListView, which keeps the current group's header on top).
 */
public abstract class BaseExpandableAdapter extends BaseAdapter {
    private static final int TYPE_GROUP = 0;
    private static final int TYPE_CHILD = 1;

    public abstract int getGroupCount();

    public abstract int getChildrenCount(int groupPosition);

    public abstract Object getChild(int groupPosition, int childPosition);

    public abstract long getChildId(int groupPosition, int childPosition);

    public abstract View getGroupView(int groupPosition, View convertView, ViewGroup parent);

    public abstract View getChildView(int groupPosition, int childPosition, View convertView, ViewGroup parent);

    @Override
    public int getCount() {
        int count = 0;
        for (int g = 0; g < getGroupCount(); g++) {
            count += 1 + getChildrenCount(g);
        }
        return count;
    }

    /** The group that flat position belongs to, or -1 past the end. */
    public int getGroupForPosition(int position) {
        int start = 0;
        for (int g = 0; g < getGroupCount(); g++) {
            int end = start + 1 + getChildrenCount(g);
            if (position < end) {
                return g;
            }
            start = end;
        }
        return -1;
    }

    public int getGroupHeaderPosition(int groupPosition) {
        int position = 0;
        for (int g = 0; g < groupPosition; g++) {
            position += 1 + getChildrenCount(g);
        }
        return position;
    }

    /** The child index inside its group, or -1 for the group's header row. */
    private int getChildForPosition(int position) {
        int group = getGroupForPosition(position);
        return position - getGroupHeaderPosition(group) - 1;
    }

    @Override
    public Object getItem(int position) {
        int group = getGroupForPosition(position);
        int child = getChildForPosition(position);
        return child < 0 ? null : getChild(group, child);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        return getChildForPosition(position) < 0 ? TYPE_GROUP : TYPE_CHILD;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int group = getGroupForPosition(position);
        int child = getChildForPosition(position);
        return child < 0 ? getGroupView(group, convertView, parent) : getChildView(group, child, convertView, parent);
    }
}
