/*
 * Contact button of the option bar: it opens the system contact picker on the contacts content
 * URI, then sends action 0 to the theme's action handler. initOptionBarButtons passes the same
 * theme as both arguments.
 */
package com.selnetra.android.fsci.iphone4.theme;

import android.content.Intent;
import android.provider.ContactsContract;
import android.view.View;

final class OptionBarContactListener implements View.OnClickListener {
	private Iphone4Theme ownerTheme;
	private final Iphone4Theme theme;

	public OptionBarContactListener(Iphone4Theme theme, Iphone4Theme ownerTheme) {
	    this.theme = theme;
		this.ownerTheme = ownerTheme;
	}

	@Override
	public final void onClick(View v) {
	    Intent showContactsIntent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
	    // With ownerTheme or its context null, neither the picker nor action 0 happens.
	    if(ownerTheme == null || ownerTheme.getContext() == null)
	        return;

	    // startActivity from a context that is not an Activity throws without
	    // FLAG_ACTIVITY_NEW_TASK.
	    showContactsIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
	    ownerTheme.getContext().startActivity(showContactsIntent);
        // The picker is already started at this point, so a null handler only skips action 0.
        if(theme.actionHandler != null) {
    		theme.actionHandler.performAction(0);
        }
	}
}
