/*
 * Fake ThemeDataProvider for the test activity. It supplies a scaled background bitmap, fixed
 * strings by request type, and a missed-call count that starts at 10 and stays within 0 to 10.
 */
package com.welvono.themekernel.generic;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.welvono.themekernel.ThemeDataProvider;

public final class TestDataProvider implements ThemeDataProvider {
	
	private int missedCallCount = 10;
	private Context context;
	private Bitmap background;
	private boolean callAnswered;

	public TestDataProvider(Context context, Bitmap background) {
		this.context = context;
		this.background = background;
	}

	/**
	 * Scales the background to the current display size on every call, producing a new bitmap each
	 * time.
	 */
	public final Bitmap getBitmap() {
		WindowManager windowManager = (WindowManager)this.context.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
		DisplayMetrics dm = new DisplayMetrics();
		windowManager.getDefaultDisplay().getMetrics(dm);
		return Bitmap.createScaledBitmap(background, dm.widthPixels, dm.heightPixels, true);
	}

	public final String getString(int requestType) {
		String result = null;
		// Types 0 and 1 return the name and number until markCallAnswered is called, then null.
		// Types 2 to 7 are fixed labels and texts, and any other type returns null. Example: a
		// count of 10 gives "Caller's name (10)".
		switch (requestType) {
		case 0:
			if(!callAnswered) {
				result = "Caller's name" + " (" + missedCallCount + ")";
			}
			break;
		case 1:
			if(!callAnswered) {
				result = "0600000000";
			}
			break;
		case 2:
			result = "Lorem ipsum dolor sit amet, consectetur adipiscing elit. Sed non risus. Suspendisse lectus tortor, dignissim sit amet, adipiscing nec, ultricies sed, dolor. Cras elementum ultrices diam. Maecenas ligula massa, varius a, semper congue, euismod non, mi. Proin porttitor, orci nec nonummy molestie, enim est eleifend mi, non fermentum diam nisl sit amet erat.";
			break;
		case 3:
			result = "Answer";
			break;
		case 4:
			result = "End call";
			break;
		case 5:
			result = "Ignore";
			break;
		case 6:
			result = "Call back";
			break;
		case 7:
			result = "07-10-1980 @ 11:20";
			break;
		}
		return result;
	}

	public final boolean getBoolean() {
		boolean result = false;
		// True while at least one missed call remains.
		if(missedCallCount > 0) {
			result = true;
		}
		return result;
	}

	public final void decrementMissedCalls() {
		missedCallCount--;
		// Example: at 0 the count drops to -1 and is reset to 0; likewise, incrementing at 10
		// leaves it at 10.
		if(missedCallCount < 0) {
			missedCallCount = 0;
		}
	}
	
	public final void incrementMissedCalls() {
		missedCallCount++;
		if(missedCallCount > 10) {
			missedCallCount = 10;
		}
	}

	public void markCallAnswered() {
		callAnswered = true;
	}
}
