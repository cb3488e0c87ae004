/*
 * Serves a given list of fragments to a ViewPager through FragmentStatePagerAdapter.
 */
package com.brirarel.neican.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.List;

public class ViewPagerFragmentAdapter extends FragmentStatePagerAdapter {

	private List<Fragment> fragments;
	public ViewPagerFragmentAdapter(FragmentManager fm,List<Fragment> fragments) {
		super(fm);
		this.fragments = fragments;
	}
	
	@Override
	public Fragment getItem(int position) {
		return fragments.get(position);
	}

	@Override
	public int getCount() {
		// A null list counts as zero pages; getItem still needs a non-null list.
		return fragments!=null?fragments.size():0;
	}

}
