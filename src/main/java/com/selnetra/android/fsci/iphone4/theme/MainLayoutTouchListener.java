/*
 * Tap handler on the main layout that reveals the option bar when the preference is "ON_TOUCH" and
 * the window is an outgoing call (type 1) or an answered call; otherwise taps do nothing.
 */
package com.selnetra.android.fsci.iphone4.theme;

import android.view.View;

final class MainLayoutTouchListener implements View.OnClickListener {
	private final Iphone4Theme theme;
	private Iphone4Theme ownerTheme;

	public MainLayoutTouchListener(Iphone4Theme theme, Iphone4Theme ownerTheme) {
	    this.theme = theme;
		this.ownerTheme = ownerTheme;
	}

	@Override
	public final void onClick(View v) {
		if(ownerTheme != null) {
			if ("ON_TOUCH".equals(ThemePreferences.getShowOptionsBar(theme.getSP()))
					&& (theme.windowType == 1 || ownerTheme.onCall))
				ownerTheme.showOptionBar();
		}
	}
}
