/*
 * Click handler for the drops background row. It stores R.drawable.drops, which is also the
 * default background, then has the activity mark that row as selected.
 */
package com.selnetra.android.fsci.iphone4.theme.settings;

import android.view.View;

import com.selnetra.android.fsci.iphone4.theme.R;
import com.selnetra.android.fsci.iphone4.theme.ThemePreferences;

final class DropsClickListener implements View.OnClickListener {
	final Iphone4AnimationsSettingsActivity activity;

	DropsClickListener(Iphone4AnimationsSettingsActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		ThemePreferences.setAnimationsBg(activity.preferences,
				R.drawable.drops);
		activity.updateBgSelection(R.drawable.drops);
	}
}
