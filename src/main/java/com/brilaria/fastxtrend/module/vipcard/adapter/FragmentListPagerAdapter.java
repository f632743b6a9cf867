/*
 * Pager adapter over a mutable fragment list that lets pages be added, inserted, removed or
 * replaced after creation. Each fragment's hashCode is its item id. Two id-to-position maps decide
 * which pages the pager keeps. On each change, itemIndexSnapshot is rebuilt from the
 * already-changed list just before notifyDataSetChanged. itemIndexes still holds the previous
 * positions until it is rebuilt right after. Removing or replacing a fragment first removes it
 * from the FragmentManager synchronously.
 */
package com.brilaria.fastxtrend.module.vipcard.adapter;

import android.os.Parcelable;
import android.util.SparseArray;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;

import com.brilaria.fastxtrend.base.BaseFragment;

import java.util.List;

public class FragmentListPagerAdapter extends FragmentPagerAdapter {

    private FragmentManager fragmentManager;
    private List<BaseFragment> fragments;

    /**
     * Positions are stored as strings and compared with equals. Keys are the fragment hashCodes
     * narrowed back to int.
     */
    private SparseArray<String> itemIndexes; // Key: itemId, value: position
    private SparseArray<String> itemIndexSnapshot; // Key: itemId, value: position

    /**
     * Both maps are built from the starting list so the first change has a previous map to compare
     * against.
     */
    public FragmentListPagerAdapter(FragmentManager fm, List<BaseFragment> fragments){
        // 1: only the current fragment is resumed
        super(fm, 1);
        this.fragments = fragments;
        this.fragmentManager = fm;

        itemIndexes = new SparseArray<>();
        itemIndexSnapshot = new SparseArray<>();

        updateItemIndexes();
        updateItemIndexSnapshot();
    }

    /**
     * Order matters. The snapshot reads the new list, notifyDataSetChanged runs getItemPosition
     * while itemIndexes still holds the old positions, and only then is itemIndexes brought up to
     * date.
     */
    private void refreshItems() {
        updateItemIndexSnapshot();
        notifyDataSetChanged();
        updateItemIndexes();
    }

    /**
     * 移除子fragment
     */
    private void detachFragment(Fragment fragment) {
        // commitNow applies the removal at once, so the fragment is gone from the manager before
        // the refresh that follows.
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.remove(fragment);
        transaction.commitNow();

    }

    private void updateItemIndexes() {
        itemIndexes.clear();
        // getItemId reads the list, so this only gives new positions once the list has been
        // changed.
        for (int index = 0; index < fragments.size(); index++) {
            itemIndexes.put(((Long) getItemId(index)).intValue(), String.valueOf(index));
        }
    }

    private void updateItemIndexSnapshot() {
        itemIndexSnapshot.clear();
        for (int index = 0; index < fragments.size(); index++) {
            itemIndexSnapshot.put(((Long) getItemId(index)).intValue(), String.valueOf(index));
        }
    }


    public void addFragment(BaseFragment newFragment) {
        fragments.add(newFragment);
        refreshItems();
    }

    public void addFragments(List<BaseFragment> newFragments) {
        fragments.addAll(newFragments);
        refreshItems();
    }

    /**
     * 指定位置插入fragment
     */
    public void insertFragment(int index, BaseFragment newFragment) {
        fragments.add(index, newFragment);
        refreshItems();
    }

    /**
     * 移除指定位置的 fragment
     */
    public void removeFragmentAt(int index) {
        // The instance is fetched first so it can also be removed from the FragmentManager.
        BaseFragment fragment = fragments.get(index);
        fragments.remove(fragment);
        detachFragment(fragment);
        refreshItems();
    }

    /**
     * 移除指定的 fragment
     */
    public void removeFragment(BaseFragment fragment) {
        fragments.remove(fragment);
        detachFragment(fragment);
        refreshItems();
    }

    @Override
    public int getItemPosition(Object object) {
        // This matches the map keys because getItemId returns the fragment's hashCode widened to
        // long, which the maps narrow back to int.
        final int itemId = object.hashCode();
        // The snapshot holds positions in the current list, so a fragment that has left the list
        // finds null here.
        final String oldPosition = itemIndexSnapshot.get(itemId);

        // New items always return POSITION_NONE
        if (oldPosition == null) {
            return POSITION_NONE;
        }

        // An item still at its old position stays, a moved one returns POSITION_NONE;
        // items that are not found stay unchanged
        final int size = itemIndexes.size();
        // Example: [A,B] becomes [C,A,B] by inserting C at 0. For A, the snapshot gives "1" and
        // this map gives "0", so A returns POSITION_NONE. C is absent from this map and falls
        // through to POSITION_UNCHANGED.
        for (int i = 0; i < size; i++) {
            final int id = itemIndexes.keyAt(i);
            if (id == itemId) {
                if (oldPosition.equals(itemIndexes.get(id))) {
                    return POSITION_UNCHANGED;
                } else {
                    return POSITION_NONE;
                }
            }
        }

        // Reached by a fragment that is in the new list but was not in the previous map, such as
        // one just added.
        return POSITION_UNCHANGED;
    }

    /**
     * 重新设置指定位置的 fragment
     */
    public void setFragmentAt(int index, BaseFragment newFragment) {
        // The old fragment leaves the manager before its slot is overwritten.
        BaseFragment oldFragment = fragments.get(index);
        detachFragment(oldFragment);
        fragments.set(index, newFragment);
        refreshItems();
    }

    /**
     * 替换指定的 fragment
     */
    public void replaceFragment(BaseFragment oldFragment, BaseFragment newFragment) {
        int index = fragments.indexOf(oldFragment);
        // An unknown old fragment changes nothing.
        if (index == -1) {
            return;
        }
        detachFragment(oldFragment);
        fragments.set(index, newFragment);
        refreshItems();
    }

    public List<BaseFragment> getFragments() {
        return fragments;
    }

    @Override
    public Parcelable saveState() {
        // Returns null, so no adapter state goes into the pager's saved state.
        return null;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int i) {
        return fragments.get(i);
    }

    public long getItemId(int position) {
        // FragmentPagerAdapter builds each page fragment's tag from this id, so a page is found
        // again through its fragment's hashCode.
        return fragments.get(position).hashCode();
    }
}
