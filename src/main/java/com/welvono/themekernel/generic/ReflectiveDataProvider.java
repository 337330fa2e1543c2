/*
 * Adapts an object with matching public methods to ThemeDataProvider. Each call is forwarded
 * through reflection, and null or false is returned when the call fails.
 */
package com.welvono.themekernel.generic;

import android.graphics.Bitmap;

import com.welvono.themekernel.ThemeDataProvider;

import java.lang.reflect.Method;

public final class ReflectiveDataProvider  implements ThemeDataProvider {
	
	private Object target;
	private Method getBitmapMethod, getStringMethod, getBooleanMethod, getIntMethod;
	
	public ReflectiveDataProvider(Object target) throws NoSuchMethodException {
		this.target = target;
		Class<? extends Object> targetClass = this.target.getClass();
		// All four lookups must succeed, getInt(int) included, or the constructor throws
		// NoSuchMethodException.
		getBitmapMethod = targetClass.getMethod("getBitmap");
		getStringMethod = targetClass.getMethod("getString", int.class);
		getBooleanMethod = targetClass.getMethod("getBoolean", int.class);
		getIntMethod = targetClass.getMethod("getInt", int.class);
	}

	public final Bitmap getBitmap() {
		Bitmap result = null;
		try {
			result = (Bitmap) getBitmapMethod.invoke(target);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return result;
	}

	public final String getString(int requestType) {
		String result = null;
		try {
			result = (String) getStringMethod.invoke(target, requestType);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return result;
	}

	public final boolean getBoolean() {
		boolean result = false;
		try {
			// The target's getBoolean is always asked with argument 1. A null result fails
			// unboxing inside the try, so false is returned.
			result = (Boolean) getBooleanMethod.invoke(target, 1);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

}
