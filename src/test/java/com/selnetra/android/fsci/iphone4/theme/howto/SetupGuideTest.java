/*
 * Walks the four-page setup guide by simulated swipes, checks each page's title, text, picture and
 * start controls, and then checks the start button's order of fallbacks. Swipes are driven with
 * ViewPager fake drags while the main looper is stepped by hand, and the shown page is found by
 * comparing each child's left edge with the pager's scroll. The start test registers activities
 * with Robolectric's package manager one at a time, so each click resolves one step further.
 */
package com.selnetra.android.fsci.iphone4.theme.howto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.selnetra.android.fsci.iphone4.theme.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SetupGuideTest {
    /**
     * Expected values per page index; page 0 has no picture, so its 0 entry is never checked.
     */
    private static final int[] TEXTS = {R.string.setup_howto0, R.string.setup_howto1, R.string.setup_howto2,
            R.string.setup_howto3};
    private static final int[] PICTURES = {0, R.drawable.howto1, R.drawable.howto2, R.drawable.howto3};

    /** The page that the pager shows now. */
    private static View page(ViewPager pager) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            View child = pager.getChildAt(i);
            // Pages sit side by side, and the one whose left edge equals the scroll offset fills
            // the pager.
            if (child.getLeft() == pager.getScrollX()) return child;
        }
        throw new AssertionError("no page shown");
    }

    private static void swipeLeft(ViewPager pager) {
        // Ten steps of a fifteenth of the width drag two thirds of it to the left: a 480-pixel
        // pager moves 10 × 32 = 320 pixels, which the pager takes as a move to the next page.
        pager.beginFakeDrag();
        for (int i = 0; i < 10; i++) {
            ShadowLooper.idleMainLooper(10, java.util.concurrent.TimeUnit.MILLISECONDS);
            pager.fakeDragBy(-pager.getWidth() / 15f);
        }
        pager.endFakeDrag();
        // The pager settles as it is drawn, frame by frame.
        for (int i = 0; i < 60; i++) {
            // Sixty 16 ms frames give about a second for the settling scroll to finish.
            ShadowLooper.idleMainLooper(16, java.util.concurrent.TimeUnit.MILLISECONDS);
            pager.computeScroll();
        }
    }

    private static HowToViewPager openGuide() {
        HowToViewPager guide = Robolectric.setupActivity(HowToViewPager.class);
        // Runs queued tasks so the pages are laid out before any checks.
        ShadowLooper.idleMainLooper();
        return guide;
    }

    private static View lastPage(HowToViewPager guide) {
        ViewPager pager = (ViewPager) guide.findViewById(R.id.pager);
        // Three swipes move from page 0 to page 3.
        for (int i = 0; i < 3; i++) swipeLeft(pager);
        return page(pager);
    }

    @Test
    public void fourPagesSwipeByInTurn() {
        HowToViewPager guide = openGuide();
        ViewPager pager = (ViewPager) guide.findViewById(R.id.pager);
        String title = guide.getString(R.string.setup_title);
        for (int i = 0; i < 4; i++) {
            if (i > 0) swipeLeft(pager);
            assertEquals(i, pager.getCurrentItem());
            View page = page(pager);
            // Titles count from 1, so the first page ends in "1/4".
            assertEquals(title + (i + 1) + "/4", ((TextView) page.findViewById(R.id.setupTitle)).getText().toString());
            assertEquals(guide.getString(TEXTS[i]), ((TextView) page.findViewById(R.id.title)).getText().toString());
            ImageView picture = (ImageView) page.findViewById(R.id.howToImageView);
            assertEquals(i == 0 ? View.GONE : View.VISIBLE, picture.getVisibility());
            if (i > 0) assertEquals(PICTURES[i], shadowOf(picture.getDrawable()).getCreatedFromResId());
            // Only the last page shows the start button and its layout.
            int start = i == 3 ? View.VISIBLE : View.GONE;
            assertEquals(start, page.findViewById(R.id.button_start).getVisibility());
            assertEquals(start, page.findViewById(R.id.startFSCIButtonLinearLayout).getVisibility());
        }
        // Another swipe on the last page leaves the pager there.
        swipeLeft(pager);
        assertEquals(3, pager.getCurrentItem());
    }

    @Test
    public void startOpensTheThemeMenuElseTheStoreElseAsksForTheDownload() {
        HowToViewPager guide = openGuide();
        // checkActivities(true) makes startActivity throw when no activity resolves an intent, so
        // the guide's fallbacks run as they would on a device.
        shadowOf(guide.getApplication()).checkActivities(true);
        ShadowPackageManager pm = shadowOf(guide.getPackageManager());
        View start = lastPage(guide).findViewById(R.id.button_start);

        // Nothing answers either intent.
        start.performClick();
        // When neither intent resolves, nothing starts and a toast asks for the download.
        assertNull(shadowOf(guide).getNextStartedActivity());
        assertEquals("Please download Full Screen Caller ID", ShadowToast.getTextOfLatestToast());

        // The store answers.
        ComponentName store = new ComponentName("store", "store.Details");
        pm.addActivityIfNotPresent(store);
        IntentFilter details = new IntentFilter(Intent.ACTION_VIEW);
        details.addCategory(Intent.CATEGORY_DEFAULT);
        details.addDataScheme("market");
        pm.addIntentFilterForActivity(store, details);
        // Once an activity handles market: view intents, the click opens the host app's listing.
        start.performClick();
        Intent listing = shadowOf(guide).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, listing.getAction());
        assertEquals("market://details?id=com.androminigsm.fsci&referrer=utm_source%3Dtheme%26utm_medium%3Dapp%26utm_campaign%3Dtheme",
                listing.getDataString());

        // The host app answers the theme menu.
        ComponentName host = new ComponentName("host", "host.ThemeMenu");
        pm.addActivityIfNotPresent(host);
        IntentFilter menu = new IntentFilter("com.welvono.fsci.thememenu");
        menu.addCategory(Intent.CATEGORY_DEFAULT);
        pm.addIntentFilterForActivity(host, menu);
        // With both registered, the theme menu action is started instead of the store listing.
        start.performClick();
        assertEquals("com.welvono.fsci.thememenu", shadowOf(guide).getNextStartedActivity().getAction());
    }
}
