/*
 * Drives the theme's call screens end to end under Robolectric. Each test opens the developer
 * activity, clicks one of its test buttons by label, and builds the theme activity from the intent
 * that click started. The screen's effects are read back from view text, visibility and background
 * resource ids. The actions sent to the host are read from log lines tagged THEME, written as
 * "action = N". Preferences committed before open are picked up by the screen it starts, and
 * click, open and themePreferences are also used by the other test classes.
 */
package com.selnetra.android.fsci.iphone4.theme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.provider.ContactsContract;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/** Each call screen opened from the developer screen's test buttons, with the default settings. */
@RunWith(RobolectricTestRunner.class)
public class CallScreensTest {

    /** Clicks the view that shows this text. */
    static void click(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        // findViewsWithText matches by case-insensitive containment, so "Test incoming call" also
        // finds "Test incoming call (no info)"; the next line keeps only exact matches and assumes
        // every found view is a TextView.
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        found.removeIf(v -> !text.equals(((TextView) v).getText().toString()));
        // Exactly one view must match; the label is the assertion message, so a missing or
        // duplicated button names itself in the failure.
        assertEquals(text, 1, found.size());
        // performClick returns false when the view has no click listener, which fails the test
        // here.
        assertTrue(text, found.get(0).performClick());
    }

    /** Opens the developer screen, clicks a test button and starts the screen it asks for. */
    public static Activity open(String button) {
        // setupActivity runs the full create, start and resume cycle; the click only records the
        // intent, which getNextStartedActivity takes from the shadow, and buildActivity then
        // starts the theme screen with it by hand.
        Iphone4DevActivity dev = Robolectric.setupActivity(Iphone4DevActivity.class);
        click(dev.getWindow().getDecorView(), button);
        Intent started = shadowOf(dev).getNextStartedActivity();
        return Robolectric.buildActivity(Iphone4ThemeActivity.class, started).setup().get();
    }

    /** The preferences the call screens read. */
    public static SharedPreferences themePreferences() {
        Context app = RuntimeEnvironment.getApplication();
        // Mode 0 is MODE_PRIVATE; the file name is the package name with a fixed suffix.
        return app.getSharedPreferences(app.getPackageName() + "_fscipreferences", 0);
    }

    static TextView text(Activity a, int id) {
        return (TextView) a.findViewById(id);
    }

    public static boolean shown(Activity a, int id) {
        return a.findViewById(id).getVisibility() == View.VISIBLE;
    }

    static boolean sent(int action) {
        // Compares whole messages, so sent(3) does not match "action = 30"; it finds the code
        // anywhere in the log so far, not only in the latest entry.
        return ShadowLog.getLogsForTag("THEME").stream().anyMatch(l -> l.msg.equals("action = " + action));
    }

    @Test
    public void incomingCallIsAnsweredThenEnded() {
        Activity a = open("Test incoming call");
        assertEquals("Caller's name (10)", text(a, R.id.name).getText().toString());
        assertEquals("0600000000", text(a, R.id.phone).getText().toString());
        assertEquals("Answer", text(a, R.id.leftButton).getText().toString());
        assertEquals("Ignore", text(a, R.id.rightButton).getText().toString());
        assertFalse(shown(a, R.id.messageScrollView));
        assertFalse(shown(a, R.id.linearLayoutOptionsBar));

        // Answering sends 3 and turns the screen into an in-call one: Answer hides, the option bar
        // appears and the right button becomes End call, which sends 4 and finishes the activity.
        a.findViewById(R.id.leftButton).performClick();
        assertTrue(sent(3));
        assertFalse(shown(a, R.id.leftButton));
        assertTrue(shown(a, R.id.linearLayoutOptionsBar));
        assertEquals("End call", text(a, R.id.rightButton).getText().toString());
        assertFalse(a.isFinishing());
        a.findViewById(R.id.rightButton).performClick();
        assertTrue(sent(4));
        assertTrue(a.isFinishing());
    }

    @Test
    public void ignoringAnIncomingCallCloses() {
        Activity a = open("Test incoming call");
        // Ignore on a ringing call sends 19 and finishes the activity.
        a.findViewById(R.id.rightButton).performClick();
        assertTrue(sent(19));
        assertTrue(a.isFinishing());
    }

    @Test
    public void callWithNoInfoHidesTheTopBar() {
        Activity a = open("Test incoming call (no info)");
        // With no caller information the top bar is hidden, but the Answer button still shows.
        assertFalse(shown(a, R.id.linearLayoutTexts));
        assertEquals("Answer", text(a, R.id.leftButton).getText().toString());
    }

    @Test
    public void messageShowsItsTextAndATapSendsAction28() {
        Activity a = open("Test incoming SMS");
        assertTrue(text(a, R.id.message).getText().toString().startsWith("Lorem ipsum"));
        assertTrue(shown(a, R.id.messageScrollView));
        assertEquals(R.drawable.btns_bg,
                shadowOf(a.findViewById(R.id.messageScrollView).getBackground()).getCreatedFromResId());
        // A message screen hides both buttons and their row, and the message area keeps no bottom
        // padding.
        assertFalse(shown(a, R.id.leftButton));
        assertFalse(shown(a, R.id.rightButton));
        assertFalse(shown(a, R.id.linearLayoutButtons));
        assertEquals(0, a.findViewById(R.id.messageScrollView).getPaddingBottom());
        // A tap on the message sends 28 but leaves the screen open.
        a.findViewById(R.id.message).performClick();
        assertTrue(sent(28));
        assertFalse(a.isFinishing());
    }

    @Test
    public void outgoingCallEndsWithItsOnlyButton() {
        Activity a = open("Test ougoing call");
        assertFalse(shown(a, R.id.leftButton));
        assertEquals("End call", text(a, R.id.rightButton).getText().toString());
        assertTrue(shown(a, R.id.linearLayoutOptionsBar));
        a.findViewById(R.id.rightButton).performClick();
        assertTrue(sent(4));
        assertTrue(a.isFinishing());
    }

    @Test
    public void speakerSwapsItsIconAndActionEachTap() {
        Activity a = open("Test ougoing call");
        View speaker = a.findViewById(R.id.optionBarButtonSpeaker);
        // Each tap toggles: odd taps send 5 and show speaker_on, even taps send 6 and show
        // speaker_off.
        speaker.performClick();
        assertTrue(sent(5));
        assertEquals(R.drawable.speaker_on, shadowOf(speaker.getBackground()).getCreatedFromResId());
        speaker.performClick();
        assertTrue(sent(6));
        assertEquals(R.drawable.speaker_off, shadowOf(speaker.getBackground()).getCreatedFromResId());
        assertFalse(a.isFinishing());
    }

    @Test
    public void contactOpensThePickerAndCloses() {
        Activity a = open("Test ougoing call");
        a.findViewById(R.id.optionBarButtonContact).performClick();
        // The picker is started on the application rather than the activity, so it is read from
        // the application's shadow.
        Intent picker = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, picker.getAction());
        assertEquals(ContactsContract.Contacts.CONTENT_URI, picker.getData());
        // Opening the picker also sends 0 and finishes the screen, like the close button.
        assertTrue(sent(0));
        assertTrue(a.isFinishing());
    }

    @Test
    public void closeCloses() {
        Activity a = open("Test ougoing call");
        a.findViewById(R.id.optionBarButtonClose).performClick();
        assertTrue(sent(0));
        assertTrue(a.isFinishing());
    }

    @Test
    public void onTouchShowsTheOptionBarOnlyAfterATap() {
        // ON_TOUCH keeps the option bar hidden until the main layout is tapped.
        themePreferences().edit().putString(ThemePreferences.SHOW_OPTIONS_BAR, "ON_TOUCH").commit();
        Activity a = open("Test ougoing call");
        assertFalse(shown(a, R.id.linearLayoutOptionsBar));
        a.findViewById(R.id.mainLayout).performClick();
        assertTrue(shown(a, R.id.linearLayoutOptionsBar));

        // An incoming call shows it on a tap only once answered.
        Activity incoming = open("Test incoming call");
        incoming.findViewById(R.id.mainLayout).performClick();
        assertFalse(shown(incoming, R.id.linearLayoutOptionsBar));
        // Answering alone does not show the bar in this mode; only the tap after it does.
        incoming.findViewById(R.id.leftButton).performClick();
        assertFalse(shown(incoming, R.id.linearLayoutOptionsBar));
        incoming.findViewById(R.id.mainLayout).performClick();
        assertTrue(shown(incoming, R.id.linearLayoutOptionsBar));
    }

    @Test
    public void missedCallsCountDownAndHideIgnoreAtZero() {
        Activity a = open("Test missed calls");
        assertEquals("Call back", text(a, R.id.leftButton).getText().toString());
        assertEquals("Ignore", text(a, R.id.rightButton).getText().toString());
        assertTrue(shown(a, R.id.singleLineMessage));
        assertEquals("07-10-1980 @ 11:20", text(a, R.id.singleLineMessage).getText().toString());
        View ignore = a.findViewById(R.id.rightButton);
        // The count starts at 10 in the name; the first Ignore sends 14 and makes it 9, eight more
        // reach 1 with Ignore still shown, and the tenth reaches 0 and hides it.
        ignore.performClick();
        assertTrue(sent(14));
        assertEquals("Caller's name (9)", text(a, R.id.name).getText().toString());
        for (int i = 0; i < 8; i++) ignore.performClick();
        assertEquals("Caller's name (1)", text(a, R.id.name).getText().toString());
        assertTrue(shown(a, R.id.rightButton));
        ignore.performClick();
        assertEquals("Caller's name (0)", text(a, R.id.name).getText().toString());
        assertFalse(shown(a, R.id.rightButton));
        // The count stays at 0.
        ignore.performClick();
        assertEquals("Caller's name (0)", text(a, R.id.name).getText().toString());
        assertFalse(a.isFinishing());
        // Call back sends 20 and finishes the activity.
        a.findViewById(R.id.leftButton).performClick();
        assertTrue(sent(20));
        assertTrue(a.isFinishing());
    }

    @Test
    public void unknownWindowTypeSetsNoContent() {
        // 4 is none of the types the developer buttons send (0, 5, 2, 1, 3), and the content view
        // stays empty; with no extras at all the screen still shows Answer on its left button.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Iphone4ThemeActivity.class)
                .putExtra("WINDOW_TYPE", 4);
        Activity a = Robolectric.buildActivity(Iphone4ThemeActivity.class, intent).setup().get();
        assertEquals(0, ((ViewGroup) a.findViewById(android.R.id.content)).getChildCount());
        Activity noExtras = Robolectric.buildActivity(Iphone4ThemeActivity.class).setup().get();
        assertEquals("Answer", text(noExtras, R.id.leftButton).getText().toString());
    }

    @Test
    public void settingsChangeTheScreens() {
        // INVERT_BUTTONS moves Answer to the right button, so that button answers below;
        // USE_IPHONE_FONT false keeps the default typeface.
        themePreferences().edit().putBoolean(ThemePreferences.INVERT_BUTTONS, true)
                .putInt(ThemePreferences.TOP_BAR_TRANSPARENCY, 25)
                .putBoolean(ThemePreferences.USE_IPHONE_FONT, false).commit();
        Activity a = open("Test incoming call");
        // The physical buttons swap labels and backgrounds.
        assertEquals("Ignore", text(a, R.id.leftButton).getText().toString());
        assertEquals("Answer", text(a, R.id.rightButton).getText().toString());
        assertEquals(R.drawable.btn_raccrocher,
                shadowOf(a.findViewById(R.id.leftButton).getBackground()).getCreatedFromResId());
        assertEquals(R.drawable.btn_decrocher,
                shadowOf(a.findViewById(R.id.rightButton).getBackground()).getCreatedFromResId());
        a.findViewById(R.id.rightButton).performClick();
        assertTrue(sent(3));
        assertFalse(shown(a, R.id.rightButton));
        assertEquals("End call", text(a, R.id.leftButton).getText().toString());
        // 25% transparent: alpha 191 of 255.
        assertEquals(191, a.findViewById(R.id.linearLayoutTexts).getBackground().getAlpha());
        // A fresh TextView on the same activity supplies the default typeface to compare against.
        assertEquals(new TextView(a).getTypeface(), text(a, R.id.name).getTypeface());

        themePreferences().edit().putBoolean(ThemePreferences.USE_IPHONE_FONT, true).commit();
        Activity withFont = open("Test incoming call");
        // With the font on, the name uses a different typeface, and the buttons share it.
        assertNotEquals(new TextView(a).getTypeface(), text(withFont, R.id.name).getTypeface());
        assertEquals(text(withFont, R.id.name).getTypeface(), text(withFont, R.id.leftButton).getTypeface());
    }
}
