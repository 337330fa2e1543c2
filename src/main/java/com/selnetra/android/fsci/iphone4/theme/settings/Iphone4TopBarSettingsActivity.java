/*
 * Settings screen for the top bar, with a toggle for moving the picture under the bar and a seek
 * bar for bar transparency. onCreate restores both from ThemePreferences before attaching
 * MovePictureToggleListener and TopBarTransparencyListener. The back link gets a
 * FinishClickListener built with this activity. When the font setting is on, the asset font is
 * applied in plain style to four labels.
 */
package com.selnetra.android.fsci.iphone4.theme.settings;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.selnetra.android.fsci.iphone4.theme.R;
import com.selnetra.android.fsci.iphone4.theme.ThemePreferences;
import com.welvono.themekernel.generic.GenericThemeSettingsActivity;

public class Iphone4TopBarSettingsActivity extends GenericThemeSettingsActivity {

	Context context;
	/**
	 * Package-private so the listeners built with this activity can reach the store.
	 */
	SharedPreferences preferences;

	@Override
	public void onCreate(Bundle icicle) {
		super.onCreate(icicle);
		context = this;

		preferences = PreferenceManager.getDefaultSharedPreferences(context);

		setContentView(R.layout.settings_top_bar);

		final View titleLayout = findViewById(R.id.settingsTopBarTitleLayout);
		final Drawable d = titleLayout.getBackground();
		d.setDither(true);

		if (ThemePreferences.getUseIphoneFont(preferences)) {

			Typeface tf = Typeface.createFromAsset(context.getAssets(),
					"fonts/MYRIADAB.TTF");

			final TextView topBarDisplaySettingsTitle = (TextView) findViewById(R.id.topBarDisplaySettingsTitle);
			final TextView backToSettings = (TextView) findViewById(R.id.fromTopBarBackToSettings);
			final TextView movePictureTitleTextView = (TextView) findViewById(R.id.movePictureTitleTextView);
			final TextView topBarTransparencyTitleTextView = (TextView) findViewById(R.id.topBarTransparencyTitleTextView);

			topBarDisplaySettingsTitle.setTypeface(tf);
			backToSettings.setTypeface(tf);
			movePictureTitleTextView.setTypeface(tf);
			topBarTransparencyTitleTextView.setTypeface(tf);

		}

		final TextView fromTopBarBackToSettings = (TextView) findViewById(R.id.fromTopBarBackToSettings);
		fromTopBarBackToSettings.setOnClickListener(new FinishClickListener(
				this));

		final ToggleButton movePictureUnderTopBarToggle = (ToggleButton) findViewById(R.id.movePictureUnderTopBarToggle);
		// Set before the listener is attached, so restoring the saved value writes nothing back.
		movePictureUnderTopBarToggle.setChecked(ThemePreferences
				.getMovePictureUnderBar(preferences));
		movePictureUnderTopBarToggle
				.setOnCheckedChangeListener(new MovePictureToggleListener(this));

		final SeekBar topBarTransparencySeekBar = (SeekBar) findViewById(R.id.topBarTransparencySeekBar);
		// setProgress clamps to the range 0 to max, so the max is set first. A stored 40 then
		// shows at 40 percent of the track, and anything over 100 shows as full.
		topBarTransparencySeekBar.setMax(100);
		topBarTransparencySeekBar.setProgress(ThemePreferences
				.getTopBarTransparency(preferences));
		topBarTransparencySeekBar
				.setOnSeekBarChangeListener(new TopBarTransparencyListener(this));

	}

}
