/*
 * Robolectric tests for the four theme settings screens: the main screen, animations, option bar
 * and top bar. Each test opens a screen, clicks its rows and toggles, and checks two things: the
 * value saved in the default shared preferences through the ThemePreferences keys and getters, and
 * the radio, colour or typeface state the screen shows. Some tests store a value before the screen
 * is created, so the screen must read it when it starts. The last test keeps its screens open
 * through activity controllers. It shows that choices reach the call screens' own preferences only
 * after the screens are torn down, and that a call screen opened afterwards uses them.
 */
package com.selnetra.android.fsci.iphone4.theme.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.widget.CompoundButton;
import android.widget.SeekBar;
import android.widget.TextView;

import com.selnetra.android.fsci.iphone4.theme.CallScreensTest;
import com.selnetra.android.fsci.iphone4.theme.R;
import com.selnetra.android.fsci.iphone4.theme.ThemePreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class SettingsScreensTest {
    /**
     * These are the preferences the screens write to, so reading them right after a click shows
     * what that click saved.
     */
    private final SharedPreferences defaults =
            PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());

    /**
     * Casting to CompoundButton lets one helper read both the toggles and the radio buttons.
     */
    private static boolean checked(Activity a, int id) {
        return ((CompoundButton) a.findViewById(id)).isChecked();
    }

    /** Only the chosen radio button is checked, and only its title is in selected_blue. */
    private static void selected(Activity a, int[] radios, int[] titles, int chosen) {
        int blue = a.getResources().getColor(R.color.selected_blue);
        int black = a.getResources().getColor(R.color.black);
        for (int i = 0; i < radios.length; i++) {
            // The radios and titles arrays are read by the same index. A chosen index outside the
            // array, such as -1, makes every row assert unchecked and black.
            assertEquals(i == chosen, checked(a, radios[i]));
            assertEquals(i == chosen ? blue : black, ((TextView) a.findViewById(titles[i])).getCurrentTextColor());
        }
    }

    @Test
    public void settingsScreenSavesItsTogglesAndOpensTheOthers() {
        // setupActivity runs the whole start-up sequence, so the views and their listeners exist
        // before the first click.
        Iphone4SettingsActivity a = Robolectric.setupActivity(Iphone4SettingsActivity.class);
        TextView title = (TextView) a.findViewById(R.id.settingsTitle);
        // Nothing is stored yet, so the checked state and the typeface come from the screen's own
        // defaults.
        assertTrue(checked(a, R.id.useIphoneFontToggle));
        android.graphics.Typeface font = title.getTypeface();
        assertNotEquals(new TextView(a).getTypeface(), font);

        a.findViewById(R.id.useIphoneFontToggle).performClick();
        // The fallback passed to getBoolean is the opposite of the expected value, so a key that
        // was never written fails the assertion.
        assertFalse(defaults.getBoolean(ThemePreferences.USE_IPHONE_FONT, true));
        assertNotEquals(font, title.getTypeface());
        a.findViewById(R.id.useIphoneFontToggle).performClick();
        assertTrue(defaults.getBoolean(ThemePreferences.USE_IPHONE_FONT, false));
        // A second click restores the first typeface, so the toggle swaps the font in place while
        // the screen stays open.
        assertEquals(font, title.getTypeface());

        assertFalse(checked(a, R.id.invertButtonToggle));
        a.findViewById(R.id.invertButtonToggle).performClick();
        assertTrue(defaults.getBoolean(ThemePreferences.INVERT_BUTTONS, false));

        int[] rows = {R.id.displaySettingsAnimationLinearLayout, R.id.displaySettingsOptionBarLinearLayout,
                R.id.displaySettingsTopBarLinearLayout};
        Class<?>[] opened = {Iphone4AnimationsSettingsActivity.class, Iphone4OptionBarSettingsActivity.class,
                Iphone4TopBarSettingsActivity.class};
        for (int i = 0; i < rows.length; i++) {
            a.findViewById(rows[i]).performClick();
            // getNextStartedActivity takes the intent off Robolectric's queue, so each pass sees
            // only the intent from its own click. The row and the class must share an index.
            assertEquals(opened[i].getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        }
        a.findViewById(R.id.rateMeLinearLayout).performClick();
        Intent rate = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("market://details?id=" + a.getPackageName(), rate.getDataString());
    }

    @Test
    public void animationsScreenSavesTheToggleAndTheChosenBackground() {
        // Earth is stored before the screen is created, so index 0 is the row the screen must show
        // as chosen.
        defaults.edit().putInt(ThemePreferences.ANIMATIONS_BG, R.drawable.earth).commit();
        Iphone4AnimationsSettingsActivity a = Robolectric.setupActivity(Iphone4AnimationsSettingsActivity.class);
        int[] radios = {R.id.animationsSettingsEarthBgRadioButton, R.id.animationsSettingsDropsBgRadioButton,
                R.id.animationsSettingsClownFishesBgRadioButton, R.id.animationsSettingsCarbonBgRadioButton};
        int[] titles = {R.id.animationsSettingsEarthBgTitleTextView, R.id.animationsSettingsDropsBgTitleTextView,
                R.id.animationsSettingsClownFishesBgTitleTextView, R.id.animationsSettingsCarbonBgTitleTextView};
        selected(a, radios, titles, 0);

        assertTrue(checked(a, R.id.useAnimationToggle));
        a.findViewById(R.id.useAnimationToggle).performClick();
        assertFalse(defaults.getBoolean(ThemePreferences.USE_ANIMATIONS, true));

        int[] rows = {R.id.animationsSettingsEarthBgLinearLayout, R.id.animationsSettingsDropsBgLinearLayout,
                R.id.animationsSettingsClownFishesBgLinearLayout, R.id.animationsSettingsCarbonBgLinearLayout};
        int[] backgrounds = {R.drawable.earth, R.drawable.drops, R.drawable.clown_fishes, R.drawable.carbon_apple};
        // From the last row back, so each click moves the choice.
        for (int i = rows.length - 1; i >= 0; i--) {
            a.findViewById(rows[i]).performClick();
            // The stored value is the drawable resource id of the row's background, not the row's
            // position.
            assertEquals(backgrounds[i], ThemePreferences.getAnimationsBg(defaults));
            selected(a, radios, titles, i);
        }
        a.findViewById(R.id.fromAnimationsBackToSettings).performClick();
        // The back row finishes this screen instead of starting the main one.
        assertTrue(a.isFinishing());
    }

    @Test
    public void unknownStoredBackgroundShowsAsDrops() {
        // 12345 matches none of the four backgrounds, so the screen has to fall back to one of
        // them.
        defaults.edit().putInt(ThemePreferences.ANIMATIONS_BG, 12345).commit();
        Iphone4AnimationsSettingsActivity a = Robolectric.setupActivity(Iphone4AnimationsSettingsActivity.class);
        // Only two rows are passed: drops at index 0 must be chosen and earth must not be.
        selected(a, new int[] {R.id.animationsSettingsDropsBgRadioButton, R.id.animationsSettingsEarthBgRadioButton},
                new int[] {R.id.animationsSettingsDropsBgTitleTextView, R.id.animationsSettingsEarthBgTitleTextView}, 0);
    }

    @Test
    public void optionBarScreenSavesTheChoice() {
        int[] radios = {R.id.alwaysShowOptionBarRadioButton, R.id.showOptionBarOnTouchRadioButton};
        int[] titles = {R.id.alwaysShowOptionBarTitleTextView, R.id.showOptionBarOnTouchTitleTextView};
        // Nothing is stored, so the first row, always show, starts selected.
        Iphone4OptionBarSettingsActivity a = Robolectric.setupActivity(Iphone4OptionBarSettingsActivity.class);
        selected(a, radios, titles, 0);
        a.findViewById(R.id.optionBarSettingsShowOnTouchLinearLayout).performClick();
        // The choice is stored as the string ON_TOUCH or ALWAYS.
        assertEquals("ON_TOUCH", ThemePreferences.getShowOptionsBar(defaults));
        selected(a, radios, titles, 1);
        a.findViewById(R.id.optionBarSettingsAlwaysShowLinearLayout).performClick();
        assertEquals("ALWAYS", ThemePreferences.getShowOptionsBar(defaults));
        selected(a, radios, titles, 0);
        a.findViewById(R.id.backToSettings).performClick();
        assertTrue(a.isFinishing());

        // Any value but ALWAYS shows as on touch.
        defaults.edit().putString(ThemePreferences.SHOW_OPTIONS_BAR, "NEVER").commit();
        // A new screen reads NEVER and selects the second row, index 1.
        selected(Robolectric.setupActivity(Iphone4OptionBarSettingsActivity.class), radios, titles, 1);
    }

    @Test
    public void topBarScreenSavesTheToggleAndTheTransparency() {
        defaults.edit().putInt(ThemePreferences.TOP_BAR_TRANSPARENCY, 40).commit();
        Iphone4TopBarSettingsActivity a = Robolectric.setupActivity(Iphone4TopBarSettingsActivity.class);
        SeekBar transparency = (SeekBar) a.findViewById(R.id.topBarTransparencySeekBar);
        // The bar runs from 0 to 100, and the stored 40 sets its starting position.
        assertEquals(100, transparency.getMax());
        assertEquals(40, transparency.getProgress());
        // The value is set in code here, not dragged, so the screen has to save even when the
        // change does not come from the user.
        transparency.setProgress(100);
        assertEquals(100, ThemePreferences.getTopBarTransparency(defaults));

        assertFalse(checked(a, R.id.movePictureUnderTopBarToggle));
        a.findViewById(R.id.movePictureUnderTopBarToggle).performClick();
        assertTrue(ThemePreferences.getMovePictureUnderBar(defaults));
        a.findViewById(R.id.fromTopBarBackToSettings).performClick();
        assertTrue(a.isFinishing());
    }

    @Test
    public void leavingASettingsScreenHandsItsChoicesToTheCallScreens() {
        // buildActivity with setup keeps a controller, which lets the test drive pause, stop and
        // destroy later.
        ActivityController<Iphone4SettingsActivity> settings = Robolectric.buildActivity(Iphone4SettingsActivity.class).setup();
        settings.get().findViewById(R.id.invertButtonToggle).performClick();
        ActivityController<Iphone4OptionBarSettingsActivity> optionBar =
                Robolectric.buildActivity(Iphone4OptionBarSettingsActivity.class).setup();
        optionBar.get().findViewById(R.id.optionBarSettingsShowOnTouchLinearLayout).performClick();
        // While both screens are still open, the invert choice has not reached the call screens'
        // preferences.
        assertFalse(CallScreensTest.themePreferences().contains(ThemePreferences.INVERT_BUTTONS));

        optionBar.pause().stop().destroy();
        settings.pause().stop().destroy();
        // Once both screens are destroyed, the option bar choice appears in the call screens'
        // preferences.
        assertEquals("ON_TOUCH", ThemePreferences.getShowOptionsBar(CallScreensTest.themePreferences()));
        Activity call = CallScreensTest.open("Test incoming call");
        // The label on the left button is how the test sees that the invert choice reached the
        // call screen.
        assertEquals("Ignore", ((TextView) call.findViewById(R.id.leftButton)).getText().toString());
        call.findViewById(R.id.rightButton).performClick();
        // With ON_TOUCH, the options bar stays hidden after the right button is clicked, until the
        // main layout is touched.
        assertFalse(CallScreensTest.shown(call, R.id.linearLayoutOptionsBar));
        call.findViewById(R.id.mainLayout).performClick();
        assertTrue(CallScreensTest.shown(call, R.id.linearLayoutOptionsBar));
    }
}
