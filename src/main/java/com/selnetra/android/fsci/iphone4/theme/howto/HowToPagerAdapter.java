package com.selnetra.android.fsci.iphone4.theme.howto;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

/**
 * Pager adapter supplying one HowToFragment per setup step.
 */
public final class HowToPagerAdapter extends FragmentPagerAdapter {

	public HowToPagerAdapter(FragmentManager fm) {
		super(fm);
	}

	/**
	 * Builds a new page on every call and passes position through unchanged as the fragment's
	 * 0-based number.
	 */
	@Override
	public final Fragment getItem(int position) {
		return HowToFragment.newInstance(position);
	}

	/**
	 * The setup guide has four steps.
	 */
	@Override
	public final int getCount() {
		return 4;
	}
}
