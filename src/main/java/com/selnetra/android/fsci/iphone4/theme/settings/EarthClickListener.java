/*
 * Click handler for the earth background row. It stores R.drawable.earth as the animation
 * background, then has the activity check that row and highlight its title.
 */
package com.selnetra.android.fsci.iphone4.theme.settings;

import android.view.View;

import com.selnetra.android.fsci.iphone4.theme.R;
import com.selnetra.android.fsci.iphone4.theme.ThemePreferences;

final class EarthClickListener implements View.OnClickListener {
	final Iphone4AnimationsSettingsActivity activity;

	EarthClickListener(Iphone4AnimationsSettingsActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		ThemePreferences.setAnimationsBg(activity.preferences, R.drawable.earth);	
		activity.updateBgSelection(R.drawable.earth);
		}
}
