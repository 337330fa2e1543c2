/*
 * Click handler for the back link of the animations screen. It finishes the activity, closing that
 * screen.
 */
package com.selnetra.android.fsci.iphone4.theme.settings;

import android.view.View;

final class AnimationsBackClickListener implements View.OnClickListener {
	final Iphone4AnimationsSettingsActivity activity;

	AnimationsBackClickListener(
			Iphone4AnimationsSettingsActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		activity.finish();
	}
}
