/*
 * Left-button handler of the missed-calls view, whose label is provider string 6; each click sends
 * action 20.
 */
package com.selnetra.android.fsci.iphone4.theme;

import android.view.View;

final class MissedCallsLeftListener implements View.OnClickListener {

	private final Iphone4Theme theme;

	MissedCallsLeftListener(Iphone4Theme _iphone4Theme) {
		this.theme = _iphone4Theme;
	}
	@Override
	public final void onClick(View v) {
		theme.actionHandler.performAction(20);
	}
}
