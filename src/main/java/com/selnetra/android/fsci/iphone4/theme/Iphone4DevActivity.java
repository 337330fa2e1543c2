/*
 * Developer activity that gives the generic base Iphone4ThemeActivity as the class of its test
 * activity.
 */
package com.selnetra.android.fsci.iphone4.theme;

import com.welvono.themekernel.generic.GenericThemeDevActivity;

public class Iphone4DevActivity extends GenericThemeDevActivity {

	@Override
	protected final Class getTestActivityClass()  {
		return Iphone4ThemeActivity.class;
	}	
}
