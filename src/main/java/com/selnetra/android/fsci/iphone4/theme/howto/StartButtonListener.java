/*
 * Forwards a click on the guide's start button to the owning fragment's launchThemeMenu.
 */
package com.selnetra.android.fsci.iphone4.theme.howto;

import android.view.View;

final class StartButtonListener implements View.OnClickListener {
	final HowToFragment fragment;

	StartButtonListener(HowToFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onClick(View v) {
		fragment.launchThemeMenu();
	}
}
