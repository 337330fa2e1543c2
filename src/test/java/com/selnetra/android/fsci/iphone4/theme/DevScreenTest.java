/*
 * Checks the developer activity's controls: the icon row's download prompt, the settings button
 * and the five test buttons. Each test clicks a control by its label through CallScreensTest.click
 * and inspects the intent the click started, taken from the activity's shadow.
 */
package com.selnetra.android.fsci.iphone4.theme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.selnetra.android.fsci.iphone4.theme.settings.Iphone4SettingsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DevScreenTest {

    @Test
    public void showsTheIconAndItsPromptOpensTheHostAppsListing() {
        // Called before setupActivity, so the icon is available while the activity is being
        // created.
        StartTest.giveAppIcon();
        Iphone4DevActivity dev = Robolectric.setupActivity(Iphone4DevActivity.class);
        // Walks fixed child positions from the content view down to the row; a layout change that
        // moves these children breaks the indexes.
        ViewGroup column = (ViewGroup) ((ViewGroup) dev.findViewById(android.R.id.content)).getChildAt(0);
        ViewGroup row = (ViewGroup) ((ViewGroup) column.getChildAt(0)).getChildAt(0);
        assertTrue(row.getChildAt(0) instanceof ImageView);
        CallScreensTest.click(row, "This theme requires the Full Screen Caller ID application, please click here to download it");
        Intent store = shadowOf(dev).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertTrue(store.getDataString().startsWith("market://details?id=com.androminigsm.fsci&"));
    }

    @Test
    public void settingsButtonOpensThisAppsSettingsScreen() {
        Iphone4DevActivity dev = Robolectric.setupActivity(Iphone4DevActivity.class);
        CallScreensTest.click(dev.getWindow().getDecorView(), "Show theme settings");
        Intent intent = shadowOf(dev).getNextStartedActivity();
        assertEquals("com.welvono.fsci.themesettings", intent.getAction());
        assertEquals(dev.getPackageName(), intent.getPackage());
        // Resolving through the package manager shows which activity in the manifest answers the
        // action; it must be the settings activity.
        ResolveInfo answer = dev.getPackageManager().resolveActivity(intent, 0);
        assertEquals(Iphone4SettingsActivity.class.getName(), answer.activityInfo.name);
    }

    @Test
    public void testButtonsOpenTheCallScreenWithTheirWindowTypes() {
        Iphone4DevActivity dev = Robolectric.setupActivity(Iphone4DevActivity.class);
        String[] buttons = {"Test incoming call", "Test incoming call (no info)", "Test incoming SMS",
                "Test ougoing call", "Test missed calls"};
        // types[i] is the WINDOW_TYPE expected for buttons[i]; the default of -1 marks a missing
        // extra.
        int[] types = {0, 5, 2, 1, 3};
        View root = dev.getWindow().getDecorView();
        for (int i = 0; i < buttons.length; i++) {
            CallScreensTest.click(root, buttons[i]);
            Intent intent = shadowOf(dev).getNextStartedActivity();
            assertEquals(Iphone4ThemeActivity.class.getName(), intent.getComponent().getClassName());
            assertEquals(buttons[i], types[i], intent.getIntExtra("WINDOW_TYPE", -1));
        }
    }
}
