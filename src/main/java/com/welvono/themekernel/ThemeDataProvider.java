/*
 * Supplies a theme's bitmap, strings chosen by an integer request type, and a flag.
 */
package com.welvono.themekernel;

import android.graphics.Bitmap;

public interface ThemeDataProvider {

	public abstract Bitmap getBitmap();

	public abstract String getString(int requestType);

	public abstract boolean getBoolean();	
}
