/*
 * Right-button handler of the missed-calls view; each click sends action 14 to the theme's action
 * handler.
 */
package com.selnetra.android.fsci.iphone4.theme;

import android.view.View;

final class MissedCallsRightListener implements View.OnClickListener {
	private Iphone4Theme theme;

	MissedCallsRightListener(Iphone4Theme _iphone4Theme) {
		this.theme = _iphone4Theme;
	}

	@Override
	public final void onClick(View v) {
			theme.actionHandler.performAction(14);
	}

}
