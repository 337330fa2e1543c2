/*
 * Shows one of a theme's call screens with fake data, so it can be tried without a real call.
 * onCreate wires a TestActionDispatcher and a TestDataProvider to the subclass's call screen, then
 * picks the view from the WINDOW_TYPE extra. Later display changes are passed on to the call
 * screen as new sizes.
 */
package com.welvono.themekernel.generic;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;

import com.welvono.themekernel.ActionHandler;
import com.welvono.themekernel.CallScreenProvider;
import com.welvono.themekernel.ThemeDataProvider;

public abstract class GenericThemeTestActivity extends Activity implements View.OnKeyListener {

	private CallScreenProvider callScreen;

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		Bundle extras = getIntent().getExtras();


		final TestActionDispatcher actionDispatcher = new TestActionDispatcher(this);
		final TestDataProvider dataProvider = new TestDataProvider(this, createBackground());
		actionDispatcher.setTestData(dataProvider);

		callScreen = createCallScreen(this, dataProvider, actionDispatcher);
		// The dispatcher needs the data provider and the call screen, but the call screen is built
		// with the dispatcher, so the screen is handed back to it right after creation.
		actionDispatcher.setScreenProvider(callScreen);

		if(extras != null) {
			// 0 is incoming, 1 outgoing, 2 message, 3 missed calls, and 5 incoming with name and
			// number returned as null; any other value sets no content view. A bundle without the
			// key reads 0.
			switch(extras.getInt("WINDOW_TYPE")) {
			case 1:
				setContentView(callScreen.getOutgoingCallView());
				break;
			case 0:
				showIncomingCall();
				break;
			case 2:
				setContentView(callScreen.getIncomingMessageView());
				break;
			case 3:
				setContentView(callScreen.getMissedCallsView());
				break;
			case 5:
				dataProvider.markCallAnswered();
				showIncomingCall();
				break;
			}
		} else {
			showIncomingCall();
		}

	}

	
	private void showIncomingCall() {
		setContentView(callScreen.getIncomingCallView());
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		WindowManager windowManager = (WindowManager)getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
		DisplayMetrics dm = new DisplayMetrics();
		windowManager.getDefaultDisplay().getMetrics(dm);
		callScreen.onSurfaceChanged(dm.widthPixels, dm.heightPixels);
	}

	protected abstract Bitmap createBackground();

	protected abstract CallScreenProvider createCallScreen(Context context, ThemeDataProvider dataProvider,
			ActionHandler actionDispatcher);

	public boolean onKey(View v, int keyCode, KeyEvent event) {
		if (event.getAction() == 4) {
			return true;
		}
		return false;
	}
}
