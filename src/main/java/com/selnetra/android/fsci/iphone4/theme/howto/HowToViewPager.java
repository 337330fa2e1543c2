/*
 * Activity hosting the setup guide: it inflates the pager layout and attaches a HowToPagerAdapter
 * built on the support fragment manager, which supplies the four step pages.
 */
package com.selnetra.android.fsci.iphone4.theme.howto;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;

import com.selnetra.android.fsci.iphone4.theme.R;

public class HowToViewPager extends FragmentActivity {

	HowToPagerAdapter adapter;
	ViewPager pager;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.how_to);
		adapter = new HowToPagerAdapter(getSupportFragmentManager());
		pager = (ViewPager) findViewById(R.id.pager);
		pager.setAdapter(adapter);
	}
}
