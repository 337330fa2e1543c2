/*
 * Toggle listener for the use-animations switch on the animations screen. Each change is written
 * to the USE_ANIMATIONS key, which ThemePreferences.getUseAnimation reads.
 */
package com.selnetra.android.fsci.iphone4.theme.settings;

import android.content.SharedPreferences;
import android.widget.CompoundButton;

import com.selnetra.android.fsci.iphone4.theme.ThemePreferences;

final class UseAnimationCheckedListener implements
		CompoundButton.OnCheckedChangeListener {
	final Iphone4AnimationsSettingsActivity activity;

	UseAnimationCheckedListener(
			Iphone4AnimationsSettingsActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onCheckedChanged(CompoundButton buttonView,
			boolean isChecked) {
		final SharedPreferences.Editor editor = activity.preferences.edit();
		editor.putBoolean(ThemePreferences.USE_ANIMATIONS, isChecked);
		// commit() saves synchronously, so the new state is in storage when the callback returns.
		editor.commit();
	}
}
