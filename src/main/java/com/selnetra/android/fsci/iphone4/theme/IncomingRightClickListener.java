/*
 * Right-button handler of the incoming-call view; each click forwards action 19 to the theme's
 * action handler.
 */
package com.selnetra.android.fsci.iphone4.theme;

import android.view.View;

final class IncomingRightClickListener implements View.OnClickListener {

	private final Iphone4Theme theme;

	IncomingRightClickListener(Iphone4Theme _theme) {
		this.theme = _theme;
	}

	@Override
	public final void onClick(View v) {
		theme.actionHandler.performAction(19);
	}
}
