/*
 * Left-button handler of the incoming-call view: it sends action 3, labels the right button with
 * provider string 4 and gives that button an AfterLeftClickListener.
 */
package com.selnetra.android.fsci.iphone4.theme;

import android.view.View;

final class IncomingLeftClickListener implements View.OnClickListener {
	final Iphone4Theme theme;

	IncomingLeftClickListener(Iphone4Theme theme) {
		this.theme = theme;
	}

	@Override
	public final void onClick(View v) {
		theme.actionHandler.performAction(3);
		theme.getRightButton().setText(theme.dataProvider.getString(4));
		theme.getRightButton().setOnClickListener(new AfterLeftClickListener(this));
	}
}
