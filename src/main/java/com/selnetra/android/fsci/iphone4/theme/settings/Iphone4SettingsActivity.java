/*
 * Main settings screen of the theme. onCreate loads the default shared preferences and applies the
 * bundled asset font when the font setting is on. It attaches listeners to the animations, option
 * bar, top bar and rating rows and to toggles for the font and inverted buttons. Each toggle is
 * given its stored value before its listener is attached. applyFont sets one face on the screen's
 * labels, bold for titles and plain for summaries.
 */
package com.selnetra.android.fsci.iphone4.theme.settings;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.selnetra.android.fsci.iphone4.theme.R;
import com.selnetra.android.fsci.iphone4.theme.ThemePreferences;
import com.welvono.themekernel.generic.GenericThemeSettingsActivity;

public class Iphone4SettingsActivity extends GenericThemeSettingsActivity {

	private Context context;
	/**
	 * Package-private so listeners in this package can reach the store. It is assigned in
	 * onCreate.
	 */
	SharedPreferences preferences;

	@Override
	public void onCreate(Bundle icicle) {
		super.onCreate(icicle);
		context = this;

		preferences = PreferenceManager.getDefaultSharedPreferences(context);

		setContentView(R.layout.settings);

		final View titleLayout = findViewById(R.id.settingsTitleLayout);
		final Drawable d = titleLayout.getBackground();
		// getBackground() must not return null here. Dithering reduces banding in the title
		// background.
		d.setDither(true);

		if (ThemePreferences.getUseIphoneFont(preferences)) {
			// Runs after setContentView, because applyFont looks up the labels by ID.
			applyFont("fonts/MYRIADAB.TTF");
		}

		final LinearLayout animationLinearLayout = (LinearLayout) findViewById(R.id.displaySettingsAnimationLinearLayout);
		animationLinearLayout
				.setOnClickListener(new AnimationsSettingsClickListener(this));

		final LinearLayout optionBarLinearLayout = (LinearLayout) findViewById(R.id.displaySettingsOptionBarLinearLayout);
		optionBarLinearLayout
				.setOnClickListener(new OptionBarSettingsClickListener(this));

		final LinearLayout topBarLinearLayout = (LinearLayout) findViewById(R.id.displaySettingsTopBarLinearLayout);
		topBarLinearLayout
				.setOnClickListener(new TopBarSettingsClickListener(this));

		final ToggleButton useIphoneFont = (ToggleButton) findViewById(R.id.useIphoneFontToggle);
		// Stored value first, listener second, so restoring the toggle does not invoke
		// FontToggleListener.
		useIphoneFont
				.setChecked(ThemePreferences.getUseIphoneFont(preferences));
		useIphoneFont.setOnCheckedChangeListener(new FontToggleListener(this));

		final ToggleButton invertButtonsToggle = (ToggleButton) findViewById(R.id.invertButtonToggle);
		// Same order for the invert toggle, so InvertButtonsListener is not called while the
		// stored value is restored.
		invertButtonsToggle.setChecked(ThemePreferences
				.getInvertButtons(preferences));
		invertButtonsToggle
				.setOnCheckedChangeListener(new InvertButtonsListener(this));

		final LinearLayout rateMeLinearLayout = (LinearLayout) findViewById(R.id.rateMeLinearLayout);
		rateMeLinearLayout.setOnClickListener(new RateMeClickListener(this));

	}

	/**
	 * fontPath is an asset path. Null or empty falls back to the platform's normal default face. If
	 * no face results, the views keep their current typeface.
	 */
	final void applyFont(String fontPath) {
		Typeface tf = null;

		// Null and empty paths both take the platform's default normal face. Any exception there
		// is swallowed and leaves tf null, so the labels keep their typeface.
		if (fontPath == null || "".equals(fontPath)) {
			try {
				tf = Typeface.defaultFromStyle(Typeface.NORMAL);
			} catch (Exception ee) {
			}
		} else {
			// createFromAsset resolves the path inside the app's assets, so fontPath is relative,
			// as in fonts/MYRIADAB.TTF.
			tf = Typeface.createFromAsset(context.getAssets(), fontPath);
		}

		if (tf != null) {

			// Bold applies to the titles, while the three summary labels get the face in its own
			// style.
			int style = Typeface.BOLD;

			final TextView title = (TextView) findViewById(R.id.settingsTitle);
			final TextView optionBarTitle = (TextView) findViewById(R.id.optionBarTitleTextView);
			final TextView topBarTitle = (TextView) findViewById(R.id.topBarTitleTextView);
			final TextView useIphoneFontTitle = (TextView) findViewById(R.id.useIphoneFontTitleTextView);
			final TextView useIphoneFontSummary = (TextView) findViewById(R.id.useIphoneFontSummaryTextView);
			final TextView invertButtonsTitle = (TextView) findViewById(R.id.invertButtonsTitleTextView);
			final TextView invertButtonsSummary = (TextView) findViewById(R.id.invertButtonsSummaryTextView);
			final TextView rateMeTitle = (TextView) findViewById(R.id.rateMeTitleTextView);
			final TextView rateMeSummary = (TextView) findViewById(R.id.rateMeSummaryTextView);

			title.setTypeface(tf, style);
			optionBarTitle.setTypeface(tf, style);
			topBarTitle.setTypeface(tf, style);
			useIphoneFontTitle.setTypeface(tf, style);
			useIphoneFontSummary.setTypeface(tf);
			invertButtonsTitle.setTypeface(tf, style);
			invertButtonsSummary.setTypeface(tf);
			rateMeTitle.setTypeface(tf, style);
			rateMeSummary.setTypeface(tf);

		}

	}

}
