/*
 * Declares no members, so it behaves exactly as a plain Activity.
 */
package com.welvono.themekernel.generic;

import android.app.Activity;

public class GenericHowToActivity extends Activity {
}
