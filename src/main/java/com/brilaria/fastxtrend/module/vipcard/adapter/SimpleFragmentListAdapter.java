/*
 * Fragment pager that reads the same list as the base class and remembers the page the pager last
 * made primary.
 */
package com.brilaria.fastxtrend.module.vipcard.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.brilaria.fastxtrend.base.BaseFragment;

import java.util.List;

public class SimpleFragmentListAdapter extends FragmentListPagerAdapter {

    /**
     * This is the same list object as the base class's, so the base add, insert and remove methods
     * change what this adapter counts and returns.
     */
    List<BaseFragment> fragments3;

    public SimpleFragmentListAdapter(FragmentManager fm, List<BaseFragment> fragmentList) {
        super(fm, fragmentList);
        this.fragments3 = fragmentList;
    }

    /**
     * Null until the pager first calls setPrimaryItem.
     */
    BaseFragment primaryFragment = null;

    @Override
    public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        primaryFragment = (BaseFragment) object;
        super.setPrimaryItem(container, position, object);
    }

    @Override
    public int getCount() {
        return fragments3.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments3.get(position);
    }

}
