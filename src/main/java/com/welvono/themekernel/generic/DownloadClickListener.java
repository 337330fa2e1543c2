package com.welvono.themekernel.generic;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

final class DownloadClickListener implements View.OnClickListener {

	final GenericThemeDevActivity activity;

	DownloadClickListener(final GenericThemeDevActivity activity) {
		this.activity = activity;
	}

	/**
	 * Opens the caller-ID host app's store listing, the address the setup guide falls back to.
	 */
	public final void onClick(final View view) {
		Intent intent = new Intent(Intent.ACTION_VIEW,
				Uri.parse("market://details?id=com.androminigsm.fsci&referrer=utm_source%3Dtheme%26utm_medium%3Dapp%26utm_campaign%3Dtheme"));
		activity.startActivity(intent);
	}

}
