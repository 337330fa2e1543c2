/*
 * Click handler for the always-show row of the option bar screen.
 */
package com.selnetra.android.fsci.iphone4.theme.settings;

import android.view.View;

import com.selnetra.android.fsci.iphone4.theme.ThemePreferences;

final class AlwaysShowClickListener implements View.OnClickListener {
	final Iphone4OptionBarSettingsActivity activity;
	
	AlwaysShowClickListener(Iphone4OptionBarSettingsActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View view) {
		// Saves ALWAYS first and then repaints, so the checked row matches the stored mode. ALWAYS
		// is also the default the getter returns.
		ThemePreferences.setShowOptionsBar(activity.preferences, "ALWAYS");
		activity.updateOptionBarSelection("ALWAYS");
	}
}
