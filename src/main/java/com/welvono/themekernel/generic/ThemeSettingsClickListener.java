/*
 * Click handler that opens the theme settings screen through an implicit action intent.
 */
package com.welvono.themekernel.generic;

import android.content.Intent;
import android.view.View;

final class ThemeSettingsClickListener implements View.OnClickListener {

    final GenericThemeDevActivity activity;

    ThemeSettingsClickListener(GenericThemeDevActivity activity) {
        this.activity = activity;
    }

	@Override
	public final void onClick(final View v) {
		final Intent intent = new Intent("com.welvono.fsci.themesettings");

		// Limiting the intent to this app's package keeps another app declaring the same action
		// from receiving it.
		intent.setPackage(this.activity.getPackageName());

		this.activity.startActivity(intent);
	}
}
