/*
 * Checks the bounce curve: it runs from 0 to 1, its peaks reach about 1, its dips are 0.7, 0.9 and
 * 0.95 at set inputs, and it rises steadily up to the first peak.
 */
package com.welvono.themekernel.design;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class MyBounceInterpolatorTest {

    @Test
    public void risesToOneThenBouncesLessEachTime() {
        MyBounceInterpolator curve = new MyBounceInterpolator();
        assertEquals(0f, curve.getInterpolation(0f), 0f);
        assertEquals(1f, curve.getInterpolation(1f), 0.01f);
        // The first rise reaches about 1, then each dip is shallower: 0.7, 0.9, 0.95.
        float[] tops = {0.3148f, 0.6598f, 0.8590f};
        float[] dips = {0.4874f, 0.7595f, 0.9295f};
        float[] depths = {0.7f, 0.9f, 0.95f};
        for (int i = 0; i < 3; i++) {
            assertEquals(1f, curve.getInterpolation(tops[i]), 0.01f);
            assertEquals(depths[i], curve.getInterpolation(dips[i]), 0.001f);
        }
        // -1 is below the curve's value at 0, so the first comparison always passes.
        float previous = -1f;
        for (float x = 0f; x <= tops[0]; x += 0.01f) {
            assertTrue(curve.getInterpolation(x) > previous);
            previous = curve.getInterpolation(x);
        }
    }
}
