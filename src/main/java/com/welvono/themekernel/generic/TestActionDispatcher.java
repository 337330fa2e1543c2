/*
 * Test ActionHandler that reacts to a few action codes. It closes the test activity, forwards an
 * answer to the call screen, or changes the fake missed-call count and refreshes that view.
 */
package com.welvono.themekernel.generic;

import android.util.Log;

import com.welvono.themekernel.ActionHandler;
import com.welvono.themekernel.CallScreenProvider;

public final class TestActionDispatcher implements ActionHandler {
	
	private GenericThemeTestActivity activity;
	private CallScreenProvider screenProvider;
	private TestDataProvider testData;

	public TestActionDispatcher(GenericThemeTestActivity activity) {
		this.activity = activity;
	}
	

	public final void setScreenProvider(CallScreenProvider screenProvider) {
		this.screenProvider = screenProvider;
	}

	public final void setTestData(TestDataProvider testData) {
		this.testData = testData;
	}

	/**
	 * Codes 0, 4, 19 and 20 finish; 3 answers; 13 and 14 step the count up or down; any other code
	 * is only logged. setScreenProvider and setTestData must be called first.
	 */
	public final void performAction(int action) {
		Log.i("THEME", "action = " + action);
		switch (action) {
		case 0:
		case 4:
		case 19:
		case 20:
			this.activity.finish();
			break;
		case 3:
			this.screenProvider.onCallAnswered();
			break;
		case 13:
			this.testData.incrementMissedCalls();
			this.screenProvider.onUpdateMissedCallsView();
			break;
		case 14:
			this.testData.decrementMissedCalls();
			this.screenProvider.onUpdateMissedCallsView();
			break;
		}		
	}
}
