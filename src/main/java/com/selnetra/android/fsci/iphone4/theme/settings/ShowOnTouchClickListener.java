/*
 * Click handler for the on-touch row of the option bar screen.
 */
package com.selnetra.android.fsci.iphone4.theme.settings;

import android.view.View;

import com.selnetra.android.fsci.iphone4.theme.ThemePreferences;

final class ShowOnTouchClickListener implements View.OnClickListener {
	final Iphone4OptionBarSettingsActivity activity;
	
	ShowOnTouchClickListener(Iphone4OptionBarSettingsActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View view) {
		// ON_TOUCH is saved first and the rows are repainted after. updateOptionBarSelection
		// treats it, like any text other than ALWAYS, as the on-touch row.
		ThemePreferences.setShowOptionsBar(activity.preferences, "ON_TOUCH");
		activity.updateOptionBarSelection("ON_TOUCH");

	}
}
