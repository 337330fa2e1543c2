/*
 * Adapts any object with a public action(int) method to ActionHandler by calling that method
 * through reflection.
 */
package com.welvono.themekernel.generic;

import com.welvono.themekernel.ActionHandler;

import java.lang.reflect.Method;

public final class ReflectiveActionHandler implements ActionHandler {
	
	private Object target;
	private Method performActionMethod;
	
	public ReflectiveActionHandler(Object target) throws NoSuchMethodException {
		this.target = target;
		// Looks the method up once, so a target without a public action(int) throws
		// NoSuchMethodException here rather than on each call.
		performActionMethod = this.target.getClass().getMethod("action", int.class);
	}

	public final void performAction(int action) {
		try {
			// A failure while invoking prints its stack trace, as ReflectiveDataProvider's do.
			performActionMethod.invoke(target, action);
		} catch (Exception e) {			
			e.printStackTrace();
		}
	}

}
