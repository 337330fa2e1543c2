/*
 * Click handler for the option bar screen's back link. It finishes that activity, closing the
 * screen.
 */
package com.selnetra.android.fsci.iphone4.theme.settings;

import android.view.View;

final class OptionBarBackClickListener implements View.OnClickListener {
	final Iphone4OptionBarSettingsActivity activity;
	
	OptionBarBackClickListener(Iphone4OptionBarSettingsActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View view) {
		activity.finish();
	}
}
