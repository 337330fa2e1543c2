/*
 * Exercises Iphone4Theme as the host app would, passing it plain objects whose public methods it
 * looks up by name. HostData and HostActions provide the full set of methods, OldHostData lacks
 * getInt, and BrokenHostData's getters throw, which covers partial and failing targets. The tests
 * then read the views the theme returns and the codes that HostActions records.
 */
package com.selnetra.android.fsci.iphone4.theme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The caller-ID host's side: plain objects of its own, reached through reflection. */
@RunWith(RobolectricTestRunner.class)
public class HostApiTest {
    private final Context app = RuntimeEnvironment.getApplication();

    public static class HostData {
        /**
         * Returned by every getBoolean call whatever the type; a test sets it to false before
         * asking the theme to refresh the missed-calls view.
         */
        public boolean missedCallsLeft = true;

        public Bitmap getBitmap() {
            // A new blank 320 by 470 bitmap on each call.
            return Bitmap.createBitmap(320, 470, Bitmap.Config.ARGB_8888);
        }

        public String getString(int type) {
            // Echoes the type, so each label shows which string type was asked for, for example
            // "host 0" in the name field.
            return "host " + type;
        }

        public boolean getBoolean(int type) {
            return missedCallsLeft;
        }

        public int getInt(int type) {
            return 0;
        }
    }

    public static class HostActions {
        public final List<Integer> actions = new ArrayList<>();

        public void action(int code) {
            actions.add(code);
        }
    }

    /** Lacks getInt(int). */
    public static class OldHostData {
        public Bitmap getBitmap() {
            return null;
        }

        public String getString(int type) {
            return "old";
        }

        public boolean getBoolean(int type) {
            return true;
        }
    }

    /** Its getters fail. */
    public static class BrokenHostData extends HostData {
        @Override
        public String getString(int type) {
            throw new IllegalStateException();
        }

        @Override
        public boolean getBoolean(int type) {
            throw new IllegalStateException();
        }
    }

    private static String text(View screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void hostShowsTheCallScreensAndReceivesTheirActions() {
        HostData data = new HostData();
        HostActions actions = new HostActions();
        Iphone4Theme theme = new Iphone4Theme(app, app.getPackageName(), data, actions);

        View incoming = theme.getIncomingCallView();
        // Name, phone and left button read string types 0, 1 and 3.
        assertEquals("host 0", text(incoming, R.id.name));
        assertEquals("host 1", text(incoming, R.id.phone));
        assertEquals("host 3", text(incoming, R.id.leftButton));
        assertFalse(theme.showFeatureBar());
        incoming.findViewById(R.id.leftButton).performClick();
        // The answer click only reports 3; the screen changes once the host calls onCallAnswered.
        assertEquals(List.of(3), actions.actions);
        theme.onCallAnswered();
        assertEquals(View.GONE, incoming.findViewById(R.id.leftButton).getVisibility());
        assertEquals("host 4", text(incoming, R.id.rightButton));

        View missed = theme.getMissedCallsView();
        // showFeatureBar follows the screen built last: false for incoming and outgoing calls,
        // true for missed calls and messages.
        assertTrue(theme.showFeatureBar());
        assertEquals("host 7", text(missed, R.id.singleLineMessage));
        data.missedCallsLeft = false;
        theme.onUpdateMissedCallsView();
        assertEquals(View.GONE, missed.findViewById(R.id.rightButton).getVisibility());
        // Called with width and height swapped from the bitmap's 320 by 470; it must not throw.
        theme.onSurfaceChanged(470, 320);

        theme.getOutgoingCallView();
        assertFalse(theme.showFeatureBar());
        theme.getIncomingMessageView().findViewById(R.id.message).performClick();
        assertTrue(theme.showFeatureBar());
        assertEquals(List.of(3, 28), actions.actions);
        assertNull(theme.getSettingsIntent(app));
    }

    @Test
    public void targetsWithoutTheMethodsAreLeftOut() {
        Iphone4Theme noActions = new Iphone4Theme(app, app.getPackageName(), new HostData(), new Object());
        // A valid data target is kept even when the action target lacks action(int).
        assertTrue(noActions.dataProvider != null);
        assertNull(noActions.actionHandler);

        // A data target that fails also leaves the action target out.
        Iphone4Theme oldHost = new Iphone4Theme(app, app.getPackageName(), new OldHostData(), new HostActions());
        assertNull(oldHost.dataProvider);
        assertNull(oldHost.actionHandler);

        // Null targets leave both fields null without throwing.
        Iphone4Theme none = new Iphone4Theme(app, app.getPackageName(), null, null);
        assertNull(none.dataProvider);
        assertNull(none.actionHandler);
    }

    @Test
    public void failingHostCallsGiveNullAndFalse() {
        Iphone4Theme theme = new Iphone4Theme(app, app.getPackageName(), new BrokenHostData(), new HostActions());
        // A throwing getter gives null for strings and false for booleans instead of passing the
        // exception on.
        assertNull(theme.dataProvider.getString(0));
        assertFalse(theme.dataProvider.getBoolean());
        // With no name and no number the top bar is hidden.
        View incoming = theme.getIncomingCallView();
        assertEquals(View.GONE, incoming.findViewById(R.id.linearLayoutTexts).getVisibility());
    }
}
