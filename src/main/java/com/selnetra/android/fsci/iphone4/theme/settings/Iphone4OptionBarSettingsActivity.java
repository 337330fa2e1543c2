/*
 * Settings screen for when the option bar shows, either always or on touch. onCreate restores the
 * stored mode through updateOptionBarSelection, then attaches the row listeners. Those listeners
 * save ALWAYS or ON_TOUCH through ThemePreferences and call back into updateOptionBarSelection to
 * repaint. Listeners in this package reach the store through the preferences field.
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

import com.selnetra.android.fsci.iphone4.theme.R;
import com.selnetra.android.fsci.iphone4.theme.ThemePreferences;
import com.welvono.themekernel.generic.GenericThemeSettingsActivity;

public class Iphone4OptionBarSettingsActivity extends
		GenericThemeSettingsActivity {

	private Context context;
	/**
	 * Package-private for the row listeners. It is assigned in onCreate, before any listener
	 * exists.
	 */
	SharedPreferences preferences;

	@Override
	public void onCreate(Bundle icicle) {
		super.onCreate(icicle);
		context = this;

		preferences = PreferenceManager.getDefaultSharedPreferences(context);

		setContentView(R.layout.settings_option_bar);

		final View titleLayout = findViewById(R.id.settingsTitleLayout);
		final Drawable d = titleLayout.getBackground();
		d.setDither(true);

		if (ThemePreferences.getUseIphoneFont(preferences)) {

			// The asset font is loaded whenever the font setting is on, and these four labels use
			// it in plain style, not bold.
			Typeface tf = Typeface.createFromAsset(context.getAssets(),
					"fonts/MYRIADAB.TTF");

			final TextView optionBarDisplaySettingsTitle = (TextView) findViewById(R.id.optionBarDisplaySettingsTitle);
			final TextView backToSettings = (TextView) findViewById(R.id.backToSettings);
			final TextView alwaysShowOptionBarTitleTextView = (TextView) findViewById(R.id.alwaysShowOptionBarTitleTextView);
			final TextView showOptionBarOnTouchTitleTextView = (TextView) findViewById(R.id.showOptionBarOnTouchTitleTextView);

			optionBarDisplaySettingsTitle.setTypeface(tf);
			backToSettings.setTypeface(tf);
			alwaysShowOptionBarTitleTextView.setTypeface(tf);
			showOptionBarOnTouchTitleTextView.setTypeface(tf);

		}

		// Runs before the listeners are attached, so the initial state comes from storage alone.
		updateOptionBarSelection(ThemePreferences
				.getShowOptionsBar(preferences));

		final LinearLayout optionBarSettingsAlwaysShowLinearLayout = (LinearLayout) findViewById(R.id.optionBarSettingsAlwaysShowLinearLayout);
		optionBarSettingsAlwaysShowLinearLayout.setOnClickListener(new AlwaysShowClickListener(this));

		final LinearLayout optionBarSettingsShowOnTouchLinearLayout = (LinearLayout) findViewById(R.id.optionBarSettingsShowOnTouchLinearLayout);
		optionBarSettingsShowOnTouchLinearLayout.setOnClickListener(new ShowOnTouchClickListener(this));

		final TextView backToSettings = (TextView) findViewById(R.id.backToSettings);
		// The back link closes this screen through OptionBarBackClickListener.
		backToSettings.setOnClickListener(new OptionBarBackClickListener(this));

	}

	/**
	 * Checks exactly one of the two radio buttons and colours its title blue. Only the exact
	 * string ALWAYS selects the first row. ON_TOUCH, null or any other text selects the on-touch
	 * row, so a lower-case always, for example, shows as on-touch.
	 */
	protected final void updateOptionBarSelection(String selection) {
		final int black = getResources().getColor(R.color.black);
		final int selectedBlue = getResources().getColor(R.color.selected_blue);

		final RadioButton alwaysShowOptionBarRadioButton = (RadioButton) findViewById(R.id.alwaysShowOptionBarRadioButton);
		final RadioButton showOptionBarOnTouchRadioButton = (RadioButton) findViewById(R.id.showOptionBarOnTouchRadioButton);	
		final TextView alwaysShowOptionBarTitleTextView = (TextView) findViewById(R.id.alwaysShowOptionBarTitleTextView);
		final TextView showOptionBarOnTouchTitleTextView = (TextView) findViewById(R.id.showOptionBarOnTouchTitleTextView);
		
		if ("ALWAYS".equals(selection)) {
			alwaysShowOptionBarRadioButton.setChecked(true);
			showOptionBarOnTouchRadioButton.setChecked(false);
			alwaysShowOptionBarTitleTextView.setTextColor(selectedBlue);
			showOptionBarOnTouchTitleTextView.setTextColor(black);
		} else {
			alwaysShowOptionBarRadioButton.setChecked(false);
			showOptionBarOnTouchRadioButton.setChecked(true);
			alwaysShowOptionBarTitleTextView.setTextColor(black);
			showOptionBarOnTouchTitleTextView.setTextColor(selectedBlue);
		}
	}

}
