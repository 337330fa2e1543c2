/*
 * Opens the animation settings screen on any click of the attached view. The settings activity
 * builds the explicit intent from its base context and starts it.
 */
package com.selnetra.android.fsci.iphone4.theme.settings;

import android.content.Intent;
import android.view.View;

/**
 * OnClickListener which starts the activity for the animation settings
 */
final class AnimationsSettingsClickListener implements View.OnClickListener {

    final Iphone4SettingsActivity activity;

    AnimationsSettingsClickListener(final Iphone4SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View view) {
        final Intent intent = new Intent(activity.getBaseContext(), Iphone4AnimationsSettingsActivity.class);
        activity.startActivity(intent);
    }

}
