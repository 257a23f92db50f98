/*
 * Supplies a ViewPager with one fragment page per entry of a private list, where getItem and
 * getCount both read that list by position, and reports every page as gone so that each data
 * change rebuilds all pages.
 */
package com.talnelia.fenbeitong.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class DeletableFragmentPagerAdapter extends FragmentStatePagerAdapter {
	private List<Fragment> fragments = new ArrayList<Fragment>(); // 每个Fragment对应一个Page

	@Override
	public Fragment getItem(int position) {
		return fragments.get(position);
	}

	@Override
	public int getCount() {
		return fragments.size();
	}

	@Override
	public int getItemPosition(Object object) {
		// Returning POSITION_NONE for every object makes the pager destroy and recreate all pages
		// on notifyDataSetChanged, so a removed fragment never stays on screen at an old position.
		return POSITION_NONE;
	}

	protected DeletableFragmentPagerAdapter(FragmentManager fm) {
		super(fm);
	}
}
