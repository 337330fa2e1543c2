/*
 * Starts the subclass's test activity with WINDOW_TYPE 1, which GenericThemeTestActivity shows as
 * the outgoing call screen, on any click of the attached view.
 */
package com.welvono.themekernel.generic;

import android.content.Intent;
import android.view.View;

final class OutgoingCallLauncher implements View.OnClickListener {
	
	final GenericThemeDevActivity activity;

	OutgoingCallLauncher(final GenericThemeDevActivity activity) {
		this.activity = activity;
	}

	public final void onClick(final View view) {
		Intent intent = new Intent(activity, activity.getTestActivityClass());
        intent.putExtra("WINDOW_TYPE", 1);
        activity.startActivity(intent);
	}

}
