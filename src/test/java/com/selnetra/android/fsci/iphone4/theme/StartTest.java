/*
 * Builds each launcher activity the package declares and draws its window to a bitmap, failing
 * when the drawing holds a single colour. The two static helpers are shared with other tests:
 * screenshot draws a laid-out view, saves it as a PNG and returns the bitmap for pixel checks, and
 * giveAppIcon lets icon lookups succeed.
 */
package com.selnetra.android.fsci.iphone4.theme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * Starts the app as the launcher does: every MAIN/LAUNCHER activity of the manifest, each written
 * to target/screens/NAME.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {

    @Test
    public void startsEachLauncherActivity() throws Exception {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        giveAppIcon();
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(launcher, 0);
        // The manifest must declare exactly two launcher activities.
        assertEquals(2, found.size());
        for (ResolveInfo info : found) {
            // asSubclass throws ClassCastException when the named class is not an Activity.
            Class<? extends Activity> type = Class.forName(info.activityInfo.name).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(type,
                    new Intent(launcher).setClassName(info.activityInfo.packageName, info.activityInfo.name))
                    .setup().get();
            // Runs queued main-looper tasks so the screen settles before it is drawn.
            ShadowLooper.idleMainLooper();
            Bitmap screen = screenshot(activity.getWindow().getDecorView(), type.getSimpleName());
            // One colour over the whole sampled grid means the screen drew nothing.
            assertNotEquals(type.getSimpleName() + " shows nothing", 1, colours(screen));
        }
    }

    /** A device's package manager answers getApplicationIcon(package); Robolectric's, only what it is given. */
    static void giveAppIcon() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).setApplicationIcon(app.getPackageName(), app.getDrawable(R.drawable.icon));
    }

    /** Draws the view as its window would and writes it to target/screens/NAME.png. */
    static Bitmap screenshot(View view, String name) throws Exception {
        // The view must already be laid out; a width or height of 0 makes createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        // Relative to the working directory; mkdirs creates the folder on first use, and a later
        // call with the same name overwrites the file.
        File png = new File("target/screens/" + name + ".png");
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return bitmap;
    }

    private static int colours(Bitmap bitmap) {
        java.util.Set<Integer> seen = new java.util.HashSet<>();
        // Samples every fourth pixel in both directions, one in sixteen: a 480 by 800 screen gives
        // 120 × 200 = 24000 samples.
        for (int y = 0; y < bitmap.getHeight(); y += 4) {
            for (int x = 0; x < bitmap.getWidth(); x += 4) {
                seen.add(bitmap.getPixel(x, y));
            }
        }
        return seen.size();
    }
}
