package com.selnetra.android.fsci.iphone4.theme;

import android.view.View;

/**
 * Outgoing-call right button; every click sends action 4.
 */
final class OutgoingHangupListener implements View.OnClickListener {

	private final Iphone4Theme theme;

	OutgoingHangupListener(Iphone4Theme _iphone4Theme) {
		this.theme = _iphone4Theme;
	}
	@Override
	public final void onClick(View v) {
		theme.actionHandler.performAction(4);
	}

}
