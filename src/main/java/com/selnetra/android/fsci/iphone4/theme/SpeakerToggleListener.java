/*
 * Option-bar speaker button that flips the theme's speakerOn flag on each click. When the flag is
 * on, a click sends action 6 and shows the speaker_off background; when it is off, a click sends
 * action 5 and shows speaker_on.
 */
package com.selnetra.android.fsci.iphone4.theme;

import android.view.View;

final class SpeakerToggleListener implements View.OnClickListener {
	private final Iphone4Theme theme;
	private Iphone4Theme ownerTheme;

	public SpeakerToggleListener(Iphone4Theme theme, Iphone4Theme ownerTheme) {
	    this.theme = theme;
		this.ownerTheme = ownerTheme;	}

	@Override
	public final void onClick(View v) {
		// When ownerTheme is null the click is ignored and speakerOn keeps its value.
		if(ownerTheme != null) {
			// speakerOn starts false in Iphone4Theme, so the first click takes the action 5
			// branch.
			if (theme.speakerOn) {
				theme.actionHandler.performAction(6);
				ownerTheme.getOptionBarButtonSpeaker().setBackgroundResource(R.drawable.speaker_off);
				theme.speakerOn = false;
			}
			else
			{
				theme.actionHandler.performAction(5);
				ownerTheme.getOptionBarButtonSpeaker().setBackgroundResource(R.drawable.speaker_on);
				theme.speakerOn = true;
			}
		}
	}

}
