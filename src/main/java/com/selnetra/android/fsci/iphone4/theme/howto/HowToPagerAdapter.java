package com.selnetra.android.fsci.iphone4.theme.howto;

import android.support.v4.app.Fragment;
import android.support.v4.app.i;
import android.support.v4.app.n;

/**
 * Pager adapter supplying one HowToFragment per setup step.
 */
public final class HowToPagerAdapter extends n {

	public HowToPagerAdapter(i fm) {
		super(fm);
	}

	/**
	 * Builds a new page on every call and passes position through unchanged as the fragment's
	 * 0-based number.
	 */
	@Override
	public final Fragment a(int position) {
		return HowToFragment.newInstance(position);
	}
}
