/*
 * Close button of the option bar; it sends action 0 when the theme has an action handler and does
 * nothing when that handler is null.
 */
package com.selnetra.android.fsci.iphone4.theme;

import android.view.View;

final class OptionBarCloseListener implements View.OnClickListener {

	private final Iphone4Theme theme;

	public OptionBarCloseListener(Iphone4Theme _iphone4Theme) {
		this.theme = _iphone4Theme;
	}

	@Override
	public final void onClick(View v) {
		if(theme.actionHandler != null) {
			theme.actionHandler.performAction(0);
		}
	}

}
