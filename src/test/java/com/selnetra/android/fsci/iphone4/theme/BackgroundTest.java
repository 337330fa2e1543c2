/*
 * Checks the call screens' animated background by drawing frames with Robolectric's native
 * graphics and comparing single pixels with fixed reference colours. Each test writes theme
 * preferences through CallScreensTest.themePreferences, opens a screen through a developer test
 * button with CallScreensTest.open, and captures the main layout with StartTest.screenshot, which
 * also saves it as a PNG. The flip test moves time forward with advance, which both sleeps and
 * idles the main looper, because the animation reads two clocks. circleOffCentre finds where a
 * round picture's pixels fall, to check how the background is cropped.
 */
package com.selnetra.android.fsci.iphone4.theme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/** The animated background behind the call screens, drawn as the window draws it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BackgroundTest {
    /**
     * Exact ARGB values expected in the drawn pictures; the comparisons use equals, so a
     * recoloured or rescaled picture fails these tests.
     */
    private static final int DROPS = 0xFF3C8DD8;
    private static final int EARTH = 0xFF2F8F4E;
    private static final int MONA = 0xFFB08850;
    private static final int SPEAKER_ON = 0xFF2A8CFF;

    private static Bitmap frame(Activity a, String name) throws Exception {
        return StartTest.screenshot(a.findViewById(R.id.mainLayout), name);
    }

    /**
     * Sleeps first so wall-clock time has really passed, then runs the main-looper tasks due
     * within the same span. Calls add up: 300, 600, 900 and 100 give frames at about 0, 300, 900,
     * 1800 and 1900 ms.
     */
    private static void advance(long ms) throws InterruptedException {
        // The flip times its halves on the wall clock and animates on SystemClock.
        Thread.sleep(ms);
        ShadowLooper.idleMainLooper(ms, TimeUnit.MILLISECONDS);
    }

    @Test
    public void backgroundFlipsAwayThenTheWallpaperFlipsIn() throws Exception {
        // Robolectric's android.graphics.Camera draws no rotation, so the frames show which
        // picture each half of the flip turns, not its angle.
        Activity a = CallScreensTest.open("Test incoming call");
        Bitmap start = frame(a, "flip-0");
        int midY = start.getHeight() / 2;
        assertEquals(DROPS, start.getPixel(2, midY));
        // By 900 ms the sampled colour has changed to the wallpaper's, and it still holds at 1800
        // and 1900 ms, so the flip ends on the wallpaper and stays there.
        advance(300);
        assertEquals(DROPS, frame(a, "flip-1").getPixel(2, midY));
        advance(600);
        assertEquals(MONA, frame(a, "flip-2").getPixel(2, midY));
        advance(900);
        assertEquals(MONA, frame(a, "flip-3").getPixel(2, midY));
        advance(100);
        assertEquals(MONA, frame(a, "flip-4").getPixel(2, midY));
    }

    @Test
    public void chosenBackgroundIsTheOneThatFlips() throws Exception {
        // Stores a drawable resource id as the chosen background; commit writes synchronously, so
        // the screen opened next reads the new value.
        CallScreensTest.themePreferences().edit().putInt(ThemePreferences.ANIMATIONS_BG, R.drawable.earth).commit();
        Activity a = CallScreensTest.open("Test ougoing call");
        Bitmap start = frame(a, "flip-earth");
        assertEquals(EARTH, start.getPixel(2, start.getHeight() / 2));
    }

    @Test
    @Config(qualifiers = "+land")
    public void landscapeCropsTheBackgroundToTheWideScreen() throws Exception {
        Activity a = CallScreensTest.open("Test missed calls");
        Bitmap start = frame(a, "land");
        assertTrue(start.getWidth() > start.getHeight());
        assertEquals(DROPS, start.getPixel(2, start.getHeight() / 2));
        // The circle's centre must lie within 5 display pixels of the screen's centre, which
        // allows for the rounding described on circleOffCentre.
        assertEquals(0f, circleOffCentre(true), 5f);
    }

    @Test
    public void portraitCropsTheBackgroundAroundItsMiddle() throws Exception {
        assertEquals(0f, circleOffCentre(false), 5f);
    }

    /**
     * Draws the background alone with the round speaker_on picture chosen, and returns how far the
     * circle's middle lies from the display's: down the left column when the picture's height is
     * cropped, else across the top row. The crop's whole-pixel offset may move it by half a picture
     * pixel, under 4 display pixels.
     */
    private static float circleOffCentre(boolean down) throws Exception {
        CallScreensTest.themePreferences().edit().putInt(ThemePreferences.ANIMATIONS_BG, R.drawable.speaker_on).commit();
        Activity a = CallScreensTest.open("Test missed calls");
        Bitmap b = StartTest.screenshot(((ViewGroup) a.findViewById(R.id.mainLayout)).getChildAt(0), "circle");
        DisplayMetrics display = a.getResources().getDisplayMetrics();
        int first = -1, last = -1;
        // Scans one edge line of the drawn background: the left column (x = 0) when down is true,
        // otherwise the top row (y = 0), keeping the first and last pixel equal to SPEAKER_ON.
        for (int i = 0; i < (down ? b.getHeight() : b.getWidth()); i++) {
            if ((down ? b.getPixel(0, i) : b.getPixel(i, 0)) == SPEAKER_ON) {
                last = i;
                if (first < 0) first = i;
            }
        }
        // first stays -1 when no pixel matches, and 0 would mean the circle touches the edge, so
        // both cases fail here.
        assertTrue(first > 0);
        // Midpoint of the matched run minus half the display size: first 300, last 499 and
        // heightPixels 800 give 399.5 - 400 = -0.5.
        return (first + last) / 2f - (down ? display.heightPixels : display.widthPixels) / 2f;
    }

    @Test
    public void withoutAnimationTheWallpaperShowsAtOnce() throws Exception {
        // With animations off, the first frame already shows the wallpaper colour, without any
        // advance.
        CallScreensTest.themePreferences().edit().putBoolean(ThemePreferences.USE_ANIMATIONS, false).commit();
        Activity a = CallScreensTest.open("Test incoming call");
        Bitmap start = frame(a, "still");
        assertEquals(MONA, start.getPixel(2, start.getHeight() / 2));
    }

    @Test
    public void wallpaperCanStartBelowTheTopBar() throws Exception {
        CallScreensTest.themePreferences().edit().putBoolean(ThemePreferences.USE_ANIMATIONS, false)
                .putBoolean(ThemePreferences.MOVE_PICTURE_UNDER_BAR, true)
                .putInt(ThemePreferences.TOP_BAR_TRANSPARENCY, 100).commit();
        Activity a = CallScreensTest.open("Test incoming call");
        Bitmap start = frame(a, "under-bar");
        View bar = a.findViewById(R.id.linearLayoutTexts);
        assertTrue(bar.getHeight() > 0);
        // With the picture moved under the bar and a transparency of 100, a pixel just inside the
        // bar's bottom edge must be black and one just below it the wallpaper colour, so the
        // picture starts at the bar's height.
        assertEquals(Color.BLACK, start.getPixel(2, bar.getHeight() - 2));
        assertEquals(MONA, start.getPixel(2, bar.getHeight() + 1));
    }
}
