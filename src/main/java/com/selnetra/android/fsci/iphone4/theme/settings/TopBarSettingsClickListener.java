/*
 * Opens the top bar settings screen on any click of the attached view, building an explicit intent
 * from the base context and starting it from the owning settings activity.
 */
package com.selnetra.android.fsci.iphone4.theme.settings;

import android.content.Intent;
import android.view.View;

/**
 * OnClickListener which starts the activity for the top bar settings
 */
final class TopBarSettingsClickListener implements View.OnClickListener {

    final Iphone4SettingsActivity activity;

    TopBarSettingsClickListener(final Iphone4SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View view) {
        final Intent intent = new Intent(activity.getBaseContext(), Iphone4TopBarSettingsActivity.class);
        activity.startActivity(intent);
    }
}
