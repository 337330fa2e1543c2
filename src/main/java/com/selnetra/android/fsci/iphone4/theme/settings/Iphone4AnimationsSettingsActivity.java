/*
 * Settings screen for animations, with a toggle for using animations and a four-way choice of
 * animation background. onCreate loads the default shared preferences and, when the font setting
 * is on, applies the bundled asset font. It then restores each widget from ThemePreferences and
 * only afterwards attaches listeners. The listener classes in this package hold a reference to
 * this activity and read its preferences field. The background rows also save a drawable ID and
 * call updateBgSelection to repaint the choice, and the back link finishes the activity.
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
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.selnetra.android.fsci.iphone4.theme.R;
import com.selnetra.android.fsci.iphone4.theme.ThemePreferences;
import com.welvono.themekernel.generic.GenericThemeSettingsActivity;

public class Iphone4AnimationsSettingsActivity extends
		GenericThemeSettingsActivity {

	private Context context;
	/**
	 * Package-private so the listener classes in this package can write to the same store through
	 * activity.preferences. It is assigned in onCreate and is null before then.
	 */
	SharedPreferences preferences;

	@Override
	public void onCreate(Bundle icicle) {
		super.onCreate(icicle);
		context = this;

		// The default store, the same one each settings activity shown here uses.
		preferences = PreferenceManager.getDefaultSharedPreferences(context);

		setContentView(R.layout.settings_animations);

		final View titleLayout = findViewById(R.id.animationsSettingsTitleLayout);
		final Drawable d = titleLayout.getBackground();
		// Dithering smooths gradient banding in the title background. getBackground() must not
		// return null here, so this view needs a background in the layout.
		d.setDither(true);

		Typeface tf = null;
		if (ThemePreferences.getUseIphoneFont(preferences)) {
			if (!"".equals("fonts/MYRIADAB.TTF")) {
				tf = Typeface.createFromAsset(context.getAssets(),
						"fonts/MYRIADAB.TTF");
			} else {
				try {
					tf = Typeface.defaultFromStyle(Typeface.NORMAL);
				} catch (Exception ee) {
				}
			}

			if (tf != null) {
				// Titles get the bold style, while the summary text below keeps the face's own
				// style.
				int style = Typeface.BOLD;

				final TextView animationsSettingsTitle = (TextView) findViewById(R.id.animationsSettingsTitle);
				final TextView fromAnimationsBackToSettings = (TextView) findViewById(R.id.fromAnimationsBackToSettings);
				final TextView animationsTitle = (TextView) findViewById(R.id.useAnimationTitleTextView);
				final TextView useAnimationSummary = (TextView) findViewById(R.id.useAnimationSummaryTextView);
				final TextView dropsBgTitle = (TextView) findViewById(R.id.animationsSettingsDropsBgTitleTextView);
				final TextView clownFishesBgTitle = (TextView) findViewById(R.id.animationsSettingsClownFishesBgTitleTextView);
				final TextView earthBgTitle = (TextView) findViewById(R.id.animationsSettingsEarthBgTitleTextView);
				final TextView carbonBgTitle = (TextView) findViewById(R.id.animationsSettingsCarbonBgTitleTextView);

				animationsSettingsTitle.setTypeface(tf, style);
				fromAnimationsBackToSettings.setTypeface(tf, style);
				animationsTitle.setTypeface(tf, style);
				useAnimationSummary.setTypeface(tf);
				dropsBgTitle.setTypeface(tf, style);
				clownFishesBgTitle.setTypeface(tf, style);
				earthBgTitle.setTypeface(tf, style);
				carbonBgTitle.setTypeface(tf, style);

			}
		}

		final ToggleButton useAnimationButton = (ToggleButton) findViewById(R.id.useAnimationToggle);
		// The saved state is set before the listener is attached, so restoring it does not fire a
		// write back to preferences.
		useAnimationButton.setChecked(ThemePreferences
				.getUseAnimation(preferences));
		useAnimationButton
				.setOnCheckedChangeListener(new UseAnimationCheckedListener(this));

		// Marks the saved background before the rows get listeners, so the screen opens with one
		// row already selected.
		updateBgSelection(ThemePreferences.getAnimationsBg(preferences));

		final LinearLayout dropsBgLinearLayout = (LinearLayout) findViewById(R.id.animationsSettingsDropsBgLinearLayout);
		dropsBgLinearLayout.setOnClickListener(new DropsClickListener(this));

		final LinearLayout clownFishesBgLinearLayout = (LinearLayout) findViewById(R.id.animationsSettingsClownFishesBgLinearLayout);
		clownFishesBgLinearLayout.setOnClickListener(new ClownFishesClickListener(this));

		final LinearLayout earthBgLinearLayout = (LinearLayout) findViewById(R.id.animationsSettingsEarthBgLinearLayout);
		earthBgLinearLayout.setOnClickListener(new EarthClickListener(this));
		
		final LinearLayout carbonBgLinearLayout = (LinearLayout) findViewById(R.id.animationsSettingsCarbonBgLinearLayout);
		carbonBgLinearLayout.setOnClickListener(new CarbonClickListener(this));
		
		final TextView fromAnimationsBackToSettings = (TextView) findViewById(R.id.fromAnimationsBackToSettings);
		fromAnimationsBackToSettings.setOnClickListener(new AnimationsBackClickListener(this));
		
	}

	/**
	 * Repaints the four background rows for a drawable ID: the matching row is checked with a blue
	 * title, and the other three are unchecked with black titles. Every case sets all eight views,
	 * so the result does not depend on what was shown before. For example, bg = R.drawable.earth
	 * checks only the earth button and colours only its title blue.
	 */
	protected final void updateBgSelection(int bg) {
		final int black = getResources().getColor(R.color.black);
		final int selectedBlue = getResources().getColor(R.color.selected_blue);

		final RadioButton dropsBgRadioButton = (RadioButton) findViewById(R.id.animationsSettingsDropsBgRadioButton);
		final TextView dropsBgTitle = (TextView) findViewById(R.id.animationsSettingsDropsBgTitleTextView);
		final RadioButton clownFishesBgRadioButton = (RadioButton) findViewById(R.id.animationsSettingsClownFishesBgRadioButton);
		final TextView clownFishesBgTitle = (TextView) findViewById(R.id.animationsSettingsClownFishesBgTitleTextView);
		final RadioButton earthBgRadioButton = (RadioButton) findViewById(R.id.animationsSettingsEarthBgRadioButton);
		final TextView earthBgTitle = (TextView) findViewById(R.id.animationsSettingsEarthBgTitleTextView);
		final RadioButton carbonBgRadioButton = (RadioButton) findViewById(R.id.animationsSettingsCarbonBgRadioButton);
		final TextView carbonBgTitle = (TextView) findViewById(R.id.animationsSettingsCarbonBgTitleTextView);
		
		// The cases are R.drawable constants. Any unmatched ID, drops included, falls to default
		// and selects the drops row.
		switch (bg) {
		case R.drawable.clown_fishes:
			dropsBgRadioButton.setChecked(false);
			clownFishesBgRadioButton.setChecked(true);
			earthBgRadioButton.setChecked(false);
			carbonBgRadioButton.setChecked(false);
			dropsBgTitle.setTextColor(black);
			clownFishesBgTitle.setTextColor(selectedBlue);
			earthBgTitle.setTextColor(black);
			carbonBgTitle.setTextColor(black);
			break;
		case R.drawable.earth:
			dropsBgRadioButton.setChecked(false);
			clownFishesBgRadioButton.setChecked(false);
			earthBgRadioButton.setChecked(true);
			carbonBgRadioButton.setChecked(false);
			dropsBgTitle.setTextColor(black);
			clownFishesBgTitle.setTextColor(black);
			earthBgTitle.setTextColor(selectedBlue);
			carbonBgTitle.setTextColor(black);
			break;
		case R.drawable.carbon_apple:
			dropsBgRadioButton.setChecked(false);
			clownFishesBgRadioButton.setChecked(false);
			earthBgRadioButton.setChecked(false);
			carbonBgRadioButton.setChecked(true);
			dropsBgTitle.setTextColor(black);
			clownFishesBgTitle.setTextColor(black);
			earthBgTitle.setTextColor(black);
			carbonBgTitle.setTextColor(selectedBlue);
			break;
		default:
			dropsBgRadioButton.setChecked(true);
			clownFishesBgRadioButton.setChecked(false);
			earthBgRadioButton.setChecked(false);
			carbonBgRadioButton.setChecked(false);
			dropsBgTitle.setTextColor(selectedBlue);
			clownFishesBgTitle.setTextColor(black);
			earthBgTitle.setTextColor(black);
			carbonBgTitle.setTextColor(black);
			break;
		}
		
	}

}
