/*
 * Serves a fixed list of fragments as pager pages, with optional titles taken by position from a
 * parallel array.
 */
package com.talnelia.fenbeitong.ui.Index.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.List;

public class IndexFragAdapter extends FragmentStatePagerAdapter {
    String[] titles;
    List<Fragment> fragments;

    public IndexFragAdapter(FragmentManager fm, List<Fragment> fragments, String[] titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int i) {
        return fragments.get(i);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // A non-null titles array needs at least as many entries as there are fragments, or this
        // index throws.
        return titles != null ? titles[position] : null;
    }
}
