/*
 * Backs a tabbed ViewPager with a caller-supplied fragment list and a title array, both indexed by
 * the same page position, with the page count taken from the list alone.
 */
package com.talnelia.fenbeitong.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

public class TabFragmentAdapter extends FragmentPagerAdapter {
	List<Fragment> fragments;
	String[] titles;
	Context context;

	public TabFragmentAdapter(Context context, FragmentManager fm, List<Fragment> fragments,String[] titles) {
		super(fm);
		this.fragments = fragments;
		this.titles = titles;
		this.context = context;
	}

	@Override
	public Fragment getItem(int position) {
		return fragments.get(position);
	}

	@Override
	public int getCount() {
		return fragments.size();
	}

	@Override
	public CharSequence getPageTitle(int position) {
		// A null title array gives null titles; otherwise the array needs at least as many entries
		// as the list, or a tab past its end throws.
		if (titles != null) {
			return titles[position];
		}
		return null;
	}
}
