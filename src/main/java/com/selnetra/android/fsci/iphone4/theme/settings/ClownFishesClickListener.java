/*
 * Click handler for the clown fishes background row. It stores R.drawable.clown_fishes as the
 * animation background, then has the activity check that row and highlight its title.
 */
package com.selnetra.android.fsci.iphone4.theme.settings;

import android.view.View;

import com.selnetra.android.fsci.iphone4.theme.R;
import com.selnetra.android.fsci.iphone4.theme.ThemePreferences;

final class ClownFishesClickListener implements View.OnClickListener {
	final Iphone4AnimationsSettingsActivity activity;

	ClownFishesClickListener(Iphone4AnimationsSettingsActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		ThemePreferences.setAnimationsBg(activity.preferences, R.drawable.clown_fishes);	
		activity.updateBgSelection(R.drawable.clown_fishes);
		}
}
