package com.garbetix.fragment;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import java.util.List;

/**
 * Serves a fixed list of page fragments.
 */
public class HomePagerAdapter extends android.support.v4.app.FragmentPagerAdapter {
	
	private int minCount =0;
	private List<Fragment> fragments;

	public HomePagerAdapter(FragmentManager fm, List<Fragment> fragments, int minCount) {
		super(fm);
		this.fragments = fragments;
		this.minCount = minCount;
	}

	@Override
	public Fragment getItem(int position) {
		// With fewer than minCount fragments no page is returned, and getCount reports zero
		// pages.
		if (fragments != null && fragments.size() >= minCount) {
			Fragment fragment = fragments.get(position);
			return fragment;
		}		
		return null;
	}

	@Override
	public int getCount() {
		// A null list, or one with fewer than minCount fragments, means zero pages.
		return (fragments == null || fragments.size() < minCount) ? 0 : fragments.size();
	}
}
