/*
 * Click handler on the message text of the incoming-message view; each tap sends action 28 to the
 * theme's action handler.
 */
package com.selnetra.android.fsci.iphone4.theme;

import android.view.View;

final class MessageClickListener implements View.OnClickListener {

	private final Iphone4Theme theme;

	MessageClickListener(Iphone4Theme _iphone4Theme) {
		this.theme = _iphone4Theme;
	}
	@Override
	public final void onClick(View v) {
		theme.actionHandler.performAction(28);
	}

}
