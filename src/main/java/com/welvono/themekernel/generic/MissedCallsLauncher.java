/*
 * Starts the subclass's test activity with WINDOW_TYPE 3, which GenericThemeTestActivity shows as
 * the missed calls screen, on any click of the attached view.
 */
package com.welvono.themekernel.generic;

import android.content.Intent;
import android.view.View;

final class MissedCallsLauncher implements View.OnClickListener {
	
	final GenericThemeDevActivity activity;

	MissedCallsLauncher(final GenericThemeDevActivity activity) {
		this.activity = activity;
	}

	public final void onClick(final View view) {
		Intent intent = new Intent(activity, activity.getTestActivityClass());
        intent.putExtra("WINDOW_TYPE", 3);
        activity.startActivity(intent);		
	}

}
