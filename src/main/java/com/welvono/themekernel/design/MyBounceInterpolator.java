/*
 * Bounce curve: the input is stretched by 1.1226 and split into four parabolas. They meet at about
 * 1 and dip to 0.7, 0.9 and 0.95.
 */
package com.welvono.themekernel.design;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.Interpolator;

public class MyBounceInterpolator implements Interpolator {
    public MyBounceInterpolator() {
    }

    public MyBounceInterpolator(Context context, AttributeSet attrs) { }

    public float getInterpolation(float value) {
        // Example: input 1 becomes 1.1226 and falls in the last branch, giving 0.0791 squared
        // times 8 plus 0.95, about 1.0.
        value = value * 1.1226f;
        if (value < 0.3535f) return value * value * 8;
        else if (value < 0.7408f) return (value - 0.54719f) * (value - 0.54719f) * 8 + 0.7f;
        else if (value < 0.9644f) return (value - 0.8526f) * (value - 0.8526f) * 8 + 0.9f;
        else return (value - 1.0435f) * (value - 1.0435f) * 8 + 0.95f;
    }
}
