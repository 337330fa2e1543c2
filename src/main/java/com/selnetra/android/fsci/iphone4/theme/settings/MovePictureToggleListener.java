package com.selnetra.android.fsci.iphone4.theme.settings;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.widget.CompoundButton;

import com.selnetra.android.fsci.iphone4.theme.ThemePreferences;

/**
 * OnCheckedChangeListener that is called by the toggle button for moving the
 * picture under the top bar and stores the new setting to the default
 * SharedPreferences.
 */
final class MovePictureToggleListener implements CompoundButton.OnCheckedChangeListener {

    final Iphone4TopBarSettingsActivity activity;

    MovePictureToggleListener(final Iphone4TopBarSettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(final CompoundButton button, final boolean isChecked) {
        // This writes to the default SharedPreferences of activity.context, not to
        // activity.preferences as TopBarTransparencyListener does. Whatever reads
        // ThemePreferences.MOVE_PICTURE_UNDER_BAR must use this store.
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(activity.context).edit();
        editor.putBoolean(ThemePreferences.MOVE_PICTURE_UNDER_BAR, isChecked);
        editor.commit();
    }

}
