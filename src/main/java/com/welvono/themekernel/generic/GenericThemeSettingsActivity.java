/*
 * Copies the preference screen's default SharedPreferences into the store named after the package
 * name plus "_fscipreferences", the same name GenericThemeBase opens, when the activity is
 * destroyed.
 */
package com.welvono.themekernel.generic;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceActivity;
import android.preference.PreferenceManager;
import android.util.Log;

import java.util.Map;

public abstract class GenericThemeSettingsActivity extends PreferenceActivity {

	private SharedPreferences.Editor editor;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	/**
	 * Copying only happens here, so values changed on the screen reach the theme store only once
	 * the activity is destroyed. Keys absent from the defaults are left untouched.
	 */
	@Override
    public void onDestroy() {
		super.onDestroy();
		String packageName = getPackageName();
		try{
			Log.d("THEME", "pckf = " + packageName + "_fscipreferences");
			Context packageContext = createPackageContext(packageName, CONTEXT_IGNORE_SECURITY+CONTEXT_INCLUDE_CODE);
			SharedPreferences sp = packageContext.getSharedPreferences(packageName+"_fscipreferences", CONTEXT_IGNORE_SECURITY+CONTEXT_INCLUDE_CODE);
			Log.d("THEME", sp.toString());
			editor = sp.edit();
			final SharedPreferences defaultPreferences = PreferenceManager.getDefaultSharedPreferences(this);
			
			// copy every default preference into the shared theme preferences
			for(Map.Entry<String, ?> e : defaultPreferences.getAll().entrySet()){
				String key = e.getKey();
				if(key == null) continue;
				Object v = e.getValue();
				if(v == null) continue;
				
				// Only Boolean, Float, Long, Integer and String values are copied. Other types,
				// such as string sets, are skipped, as are null keys and values.
				if(v.getClass().equals(Boolean.class)){
					editor.putBoolean(key, (Boolean) v);
				}
				if(v.getClass().equals(Float.class)){
					editor.putFloat(key, (Float) v);
				}
				if(v.getClass().equals(Long.class)){
					editor.putLong(key, (Long) v);
				}
				if(v.getClass().equals(Integer.class)){
					editor.putInt(key, (Integer)v);
				}
				if(v.getClass().equals(String.class)){
					editor.putString(key, (String)v);
					Log.d("THEME", key + " = " + v);
				}
			}
			// Any exception before this commit drops the whole batch silently, so the theme store
			// keeps its old values.
			editor.commit();
		} catch(Exception e) {
			// failures are ignored
		}
        
	}
}
