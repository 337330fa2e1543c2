/*
 * Static accessors for the theme's settings in a SharedPreferences store. Each key is paired with
 * a default that its getter returns while the key is absent. The settings screens call the getters
 * to set up their widgets. Their listeners write back through setShowOptionsBar and
 * setAnimationsBg, or through their own editor on the same keys. The store is passed in by the
 * caller, and the activities shown pass the default shared preferences.
 */
package com.selnetra.android.fsci.iphone4.theme;

import android.content.SharedPreferences;

public final class ThemePreferences {

	public static final String USE_ANIMATIONS = "use_animation";
	public static final boolean USE_ANIMATIONS_DEFAULT = true;

	public static boolean getUseAnimation(final SharedPreferences preferences) {
		return preferences.getBoolean(USE_ANIMATIONS, USE_ANIMATIONS_DEFAULT);
	}

	public static final String USE_IPHONE_FONT = "use_iphone_font";
	public static final boolean USE_IPHONE_FONT_DEFAULT = true;

	public static boolean getUseIphoneFont(final SharedPreferences preferences) {
		return preferences.getBoolean(USE_IPHONE_FONT, USE_IPHONE_FONT_DEFAULT);

	}

	public static final String SHOW_OPTIONS_BAR = "show_options_bar";
	/**
	 * Stored as a mode string. The listeners write either ALWAYS or ON_TOUCH, and the option bar
	 * screen shows any value other than ALWAYS as on-touch.
	 */
	public static final String SHOW_OPTIONS_BAR_DEFAULT = "ALWAYS";

	public static String getShowOptionsBar(final SharedPreferences preferences) {
		return preferences.getString(SHOW_OPTIONS_BAR,
				SHOW_OPTIONS_BAR_DEFAULT);
	}
	
	public static final String ANIMATIONS_BG = "animations_bg";
	/**
	 * Holds a drawable resource ID, not an index. updateBgSelection matches it against four
	 * R.drawable constants and treats any other value as drops.
	 */
	public static final int ANIMATIONS_BG_DEFAULT = R.drawable.drops;
	
	public static int getAnimationsBg(final SharedPreferences preferences) {
		return preferences.getInt(ANIMATIONS_BG,
				ANIMATIONS_BG_DEFAULT);
	}

	public static void setShowOptionsBar(final SharedPreferences preferences,
			String aValue) {
		final SharedPreferences.Editor editor = preferences.edit();
		editor.putString(SHOW_OPTIONS_BAR, aValue);
		// commit() writes synchronously before returning, so a getter called right afterwards sees
		// the new value.
		editor.commit();
	}
	
	public static void setAnimationsBg(final SharedPreferences preferences,
			int aValue) {
		final SharedPreferences.Editor editor = preferences.edit();
		editor.putInt(ANIMATIONS_BG, aValue);
		editor.commit();
	}
	
	public static final String INVERT_BUTTONS = "invert_buttons";
	public static final boolean INVERT_BUTTONS_DEFAULT = false;

	public static boolean getInvertButtons(final SharedPreferences preferences) {
		return preferences
				.getBoolean(INVERT_BUTTONS, INVERT_BUTTONS_DEFAULT);

	}

	public static final String MOVE_PICTURE_UNDER_BAR = "move_picture_under_bar";
	public static final boolean MOVE_PICTURE_UNDER_BAR_DEFAULT = false;

	public static boolean getMovePictureUnderBar(final SharedPreferences preferences) {
		return preferences.getBoolean(MOVE_PICTURE_UNDER_BAR,
				MOVE_PICTURE_UNDER_BAR_DEFAULT);
	}

	public static final String TOP_BAR_TRANSPARENCY = "top_bar_transparency";
	/**
	 * The top bar screen shows this value on a seek bar whose max is 100.
	 */
	public static final int TOP_BAR_TRANSPARENCY_DEFAULT = 0;

	public static int getTopBarTransparency(final SharedPreferences preferences) {
		return preferences.getInt(TOP_BAR_TRANSPARENCY,
				TOP_BAR_TRANSPARENCY_DEFAULT);
	}
}
