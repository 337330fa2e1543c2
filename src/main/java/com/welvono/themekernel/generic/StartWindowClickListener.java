/*
 * Click handler that starts the test activity class supplied by the held activity, tagging the
 * intent with a WINDOW_TYPE extra of 5.
 */
package com.welvono.themekernel.generic;

import android.content.Intent;
import android.view.View;

final class StartWindowClickListener implements View.OnClickListener {
    StartWindowClickListener(GenericThemeDevActivity activity) {
        this.activity = activity;
    }

    final GenericThemeDevActivity activity;

	@Override
	public final void onClick(final View v) {
		// The held activity is both the launch context and the source of the target class.
		final Intent intent = new Intent(activity, this.activity.getTestActivityClass());

		intent.putExtra("WINDOW_TYPE", 5);

        activity.startActivity(intent);
	}
}
