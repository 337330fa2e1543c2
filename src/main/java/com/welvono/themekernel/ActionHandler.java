/*
 * Takes an integer action code; implementers decide what each code does.
 */
package com.welvono.themekernel;

public interface ActionHandler {

	public abstract void performAction(int action);

}
