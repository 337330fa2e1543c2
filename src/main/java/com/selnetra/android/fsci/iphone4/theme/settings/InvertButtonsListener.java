package com.selnetra.android.fsci.iphone4.theme.settings;

import android.content.SharedPreferences;
import android.widget.CompoundButton;

import com.selnetra.android.fsci.iphone4.theme.ThemePreferences;

/**
 * OnCheckedChangeListener that is called by the toggle button for inverting
 * the buttons.
 */
final class InvertButtonsListener implements CompoundButton.OnCheckedChangeListener {

    final Iphone4SettingsActivity activity;

    InvertButtonsListener(final Iphone4SettingsActivity activity) {
        this.activity = activity;
    }

    /**
     * Only stores the flag under ThemePreferences.INVERT_BUTTONS. No view changes here, and
     * commit() writes before the method returns.
     */
    @Override
    public final void onCheckedChanged(final CompoundButton button, final boolean isChecked) {
        SharedPreferences.Editor editor = activity.preferences.edit();
        editor.putBoolean(ThemePreferences.INVERT_BUTTONS, isChecked);
        editor.commit();
    }

}
