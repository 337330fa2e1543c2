/*
 * A click listener bound to the settings activity; each click builds a market: view intent from
 * that activity's own package name and starts it through the same activity.
 */
package com.selnetra.android.fsci.iphone4.theme.settings;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

final class RateMeClickListener implements View.OnClickListener {

    /**
     * Supplies both the package name for the link and the context that starts the intent.
     */
    final Iphone4SettingsActivity activity;

    RateMeClickListener(final Iphone4SettingsActivity activity) {
        this.activity = activity;
    }

    /**
     * Opens this theme's own store listing, where it can be rated.
     */
    @Override
    public final void onClick(final View view) {
        final Intent intent = new Intent(Intent.ACTION_VIEW,
                Uri.parse("market://details?id=" + activity.getPackageName()));
        activity.startActivity(intent);
    }

}
