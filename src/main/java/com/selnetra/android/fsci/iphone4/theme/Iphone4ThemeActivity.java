/*
 * Test activity that plugs this theme into the generic test harness. createCallScreen builds an
 * Iphone4Theme from the context's own package name and the given data provider and action handler,
 * and createBackground supplies a bundled drawable as the background bitmap.
 */
package com.selnetra.android.fsci.iphone4.theme;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.welvono.themekernel.ActionHandler;
import com.welvono.themekernel.CallScreenProvider;
import com.welvono.themekernel.ThemeDataProvider;
import com.welvono.themekernel.generic.GenericThemeTestActivity;

public class Iphone4ThemeActivity extends GenericThemeTestActivity  {

	@Override
	protected final CallScreenProvider createCallScreen(Context context, ThemeDataProvider dataProvider, ActionHandler actionHandler) {
		return new Iphone4Theme(context, context.getPackageName(), dataProvider, actionHandler);
	}

	@Override
	protected final Bitmap createBackground() {
		Drawable d = getResources().getDrawable(R.drawable.mona);
		// The cast requires the resource to load as a BitmapDrawable; any other drawable type
		// would throw ClassCastException.
		return ((BitmapDrawable)d).getBitmap();
	}	
}
