/*
 * Supplies the views for the incoming call, incoming message, missed calls and outgoing call
 * screens, and takes callbacks for size changes, an answered call and missed-call updates.
 */
package com.welvono.themekernel;

import android.view.View;

public interface CallScreenProvider {
	
	public abstract void onSurfaceChanged(int newWidth, int newHeight);

	public abstract void onCallAnswered();
	
	public abstract void onUpdateMissedCallsView();
	
	public abstract View getIncomingCallView();
	
	public abstract View getIncomingMessageView();
	
	public abstract View getMissedCallsView();
	
	public abstract View getOutgoingCallView();

	
}
