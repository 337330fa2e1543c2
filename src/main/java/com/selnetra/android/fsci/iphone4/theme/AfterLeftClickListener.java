/*
 * IncomingLeftClickListener installs this handler on the right button, and each click reaches the
 * theme through that listener and sends action 4.
 */
package com.selnetra.android.fsci.iphone4.theme;

import android.view.View;

final class AfterLeftClickListener implements View.OnClickListener {
	private final IncomingLeftClickListener parent;

	AfterLeftClickListener(IncomingLeftClickListener incomingLeftClickListener) {
		parent = incomingLeftClickListener;
	}

	@Override
	public final void onClick(View v) {
		parent.theme.actionHandler.performAction(4);
	}
}
