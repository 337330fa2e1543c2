package com.selnetra.android.fsci.iphone4.theme.settings;

import android.content.SharedPreferences;
import android.widget.CompoundButton;

import com.selnetra.android.fsci.iphone4.theme.ThemePreferences;

/**
 * OnCheckedChangeListener that is called by the toggle button for the font
 * selection. If the iPhone font is enabled it will be set immediately.
 */
final class FontToggleListener implements CompoundButton.OnCheckedChangeListener {

    final Iphone4SettingsActivity activity;

    FontToggleListener(final Iphone4SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(final CompoundButton button, final boolean isChecked) {
        // The choice is committed synchronously before the font is applied, so the stored flag is
        // written even if applying the font throws.
        SharedPreferences.Editor editor = activity.preferences.edit();
        editor.putBoolean(ThemePreferences.USE_IPHONE_FONT, isChecked);
        editor.commit();
        if (isChecked) {
            activity.applyFont("fonts/MYRIADAB.TTF");
        } else {
            // When unchecked, null is passed instead of a font path.
            activity.applyFont(null);
        }
    }

}
