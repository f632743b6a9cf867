/*
 * Fragment pager that reads the same list as the base class, remembers the page the pager last
 * made primary, and takes each tab title from the fragment's getTitle.
 */
package com.brilaria.fastxtrend.module.vipcard.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.brilaria.fastxtrend.base.BaseFragment;

import java.util.List;

public class PrimaryFragmentListAdapter extends FragmentListPagerAdapter {

    /**
     * This is the same list object as the base class's, so changes made through the base add,
     * insert and remove methods show up here too.
     */
    private List<BaseFragment> fragments2;

    public PrimaryFragmentListAdapter(FragmentManager fm, List<BaseFragment> fragmentList) {
        super(fm, fragmentList);
        this.fragments2 = fragmentList;
    }

    /**
     * Null until the pager first calls setPrimaryItem, then the last fragment passed there.
     */
    BaseFragment primaryFragment = null;

    @Override
    public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The cast relies on every page being a BaseFragment, which the list's element type
        // guarantees.
        primaryFragment = ((BaseFragment) object);
        super.setPrimaryItem(container, position, object);
    }

    @Override
    public int getCount() {
        return fragments2.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments2.get(position);
    }

    /**
     * Tab 标题取自对应的 fragment
     */
    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return fragments2.get(position).getTitle();
    }
}
