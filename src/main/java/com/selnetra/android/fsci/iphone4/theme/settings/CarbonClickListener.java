/*
 * Click handler for the carbon background row. It stores R.drawable.carbon_apple as the animation
 * background, then has the activity check that row and highlight its title.
 */
package com.selnetra.android.fsci.iphone4.theme.settings;

import android.view.View;

import com.selnetra.android.fsci.iphone4.theme.R;
import com.selnetra.android.fsci.iphone4.theme.ThemePreferences;

final class CarbonClickListener implements View.OnClickListener {
	final Iphone4AnimationsSettingsActivity activity;

	CarbonClickListener(Iphone4AnimationsSettingsActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		ThemePreferences.setAnimationsBg(activity.preferences, R.drawable.carbon_apple);	
		activity.updateBgSelection(R.drawable.carbon_apple);
		}
}
