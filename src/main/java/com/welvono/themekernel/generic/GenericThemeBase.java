package com.welvono.themekernel.generic;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.util.Log;

import com.welvono.themekernel.ActionHandler;
import com.welvono.themekernel.CallScreenProvider;
import com.welvono.themekernel.ThemeDataProvider;

/**
 * Base for themes. It reads the "<pkg>_fscipreferences" file through a context created for package
 * pkg.
 */
public abstract class GenericThemeBase implements CallScreenProvider {
	
	public ActionHandler actionHandler;
	public ThemeDataProvider dataProvider;
	/**
	 * Static fields: each new instance replaces the context and preferences for all instances. If
	 * pkg is not found, they keep their earlier values or stay null.
	 */
	private static Context sContext;
	private static SharedPreferences sSP;
	
	public GenericThemeBase(Context context, String pkg, Object dataTarget, Object actionTarget) {
		try {
			sContext = context.createPackageContext(pkg, Context.CONTEXT_IGNORE_SECURITY+Context.CONTEXT_INCLUDE_CODE);
			sSP = sContext.getSharedPreferences(pkg+"_fscipreferences", Context.CONTEXT_IGNORE_SECURITY+Context.CONTEXT_INCLUDE_CODE);
			Log.d("THEME", "(GENERICTHEME) pckf = " + pkg + "_fscipreferences");
		} catch (PackageManager.NameNotFoundException e1) {
			e1.printStackTrace();
		}
		// A target that already is a provider or handler is used as it is; any other target is
		// reached through reflection. actionHandler and dataProvider stay null when their target
		// is null or lacks the methods. If the data target fails, the action target is skipped
		// as well.
		try {
			if(dataTarget != null) {
				setDataProvider(dataTarget instanceof ThemeDataProvider ? (ThemeDataProvider) dataTarget : new ReflectiveDataProvider(dataTarget));
			}
			if(actionTarget != null) {
				setActionHandler(actionTarget instanceof ActionHandler ? (ActionHandler) actionTarget : new ReflectiveActionHandler(actionTarget));
			}
		} catch (Exception e) {
			// targets without the expected methods are ignored
		}
	}

	@Override
	public abstract void onCallAnswered();

	private void setActionHandler(ActionHandler actionHandler) {
		this.actionHandler = actionHandler;
	}

	private void setDataProvider(ThemeDataProvider dataProvider) {
		this.dataProvider = dataProvider;
	}

	public Context getContext() {
		return sContext;
	}
	
	public SharedPreferences getSP() {
		return sSP;
	}
}
