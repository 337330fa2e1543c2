/*
 * Robolectric tests for TestActionDispatcher and TestDataProvider, both built on an
 * Iphone4ThemeActivity used as the generic test activity. The Calls recorder stands in as the
 * screen provider, so the test can read which callbacks each action code fires. The test data
 * object is shared with the dispatcher, which lets the test watch the caller name change.
 */
package com.welvono.themekernel.generic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.view.View;

import com.selnetra.android.fsci.iphone4.theme.Iphone4ThemeActivity;
import com.welvono.themekernel.CallScreenProvider;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The action codes and the test data that the developer screen's call screens run on. */
@RunWith(RobolectricTestRunner.class)
public class TestActionDispatcherTest {

    /** Records the calls that the dispatcher makes. */
    static final class Calls implements CallScreenProvider {
        /**
         * The callbacks are kept in the order the dispatcher made them.
         */
        final List<String> calls = new ArrayList<>();
        public void onSurfaceChanged(int w, int h) { calls.add("surface"); }
        public void onCallAnswered() { calls.add("answered"); }
        public void onUpdateMissedCallsView() { calls.add("missed"); }
        public View getIncomingCallView() { return null; }
        public View getIncomingMessageView() { return null; }
        public View getMissedCallsView() { return null; }
        public View getOutgoingCallView() { return null; }
    }

    @Test
    public void codesAnswerCountOrCloseAndOthersAreOnlyLogged() {
        GenericThemeTestActivity activity = Robolectric.setupActivity(Iphone4ThemeActivity.class);
        TestActionDispatcher dispatcher = new TestActionDispatcher(activity);
        TestDataProvider data = new TestDataProvider(activity, Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888));
        Calls screen = new Calls();
        dispatcher.setTestData(data);
        dispatcher.setScreenProvider(screen);

        // These codes must neither call the provider nor finish the activity.
        for (int code : new int[] {1, 2, 5, 6, 28}) dispatcher.performAction(code);
        assertTrue(screen.calls.isEmpty());
        assertFalse(activity.isFinishing());

        dispatcher.performAction(3);
        dispatcher.performAction(14);
        // After code 14, the first string shows the count 9, and code 14 also refreshed the
        // missed-calls view.
        assertEquals("Caller's name (9)", data.getString(0));
        dispatcher.performAction(13);
        dispatcher.performAction(13);
        // Two code 13 actions move the count only to 10, yet each one adds a missed-calls refresh.
        assertEquals("Caller's name (10)", data.getString(0));
        assertEquals(List.of("answered", "missed", "missed", "missed"), screen.calls);

        for (int code : new int[] {0, 4, 19, 20}) {
            // Each code gets a new activity, because an activity that is already finishing could
            // not show whether this code closed it.
            GenericThemeTestActivity closing = Robolectric.setupActivity(Iphone4ThemeActivity.class);
            // No test data or screen provider is set here, so closing needs neither.
            new TestActionDispatcher(closing).performAction(code);
            assertTrue("code " + code, closing.isFinishing());
        }
    }

    @Test
    public void testDataScalesTheWallpaperToTheDisplayAndKnowsOnlyItsTypes() {
        TestDataProvider data = new TestDataProvider(Robolectric.setupActivity(Iphone4ThemeActivity.class),
                Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888));
        // The 4 by 4 source bitmap is expected to come back as 320 by 470.
        assertEquals(320, data.getBitmap().getWidth());
        assertEquals(470, data.getBitmap().getHeight());
        // Indexes outside the known types, such as 8 and -1, return null and do not throw.
        assertNull(data.getString(8));
        assertNull(data.getString(-1));
    }
}
