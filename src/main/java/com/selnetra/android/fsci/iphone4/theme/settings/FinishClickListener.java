/*
 * Closes the owning top bar settings activity on any click of the attached view; no result is set
 * before finish() is called.
 */
package com.selnetra.android.fsci.iphone4.theme.settings;

import android.view.View;

/**
 * OnClickListener which finishes the activity
 */
final class FinishClickListener implements View.OnClickListener {

    final Iphone4TopBarSettingsActivity activity;

    FinishClickListener(final Iphone4TopBarSettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View view) {
        activity.finish();
    }

}
