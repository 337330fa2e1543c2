package com.welvono.themekernel.generic;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

/**
 * Developer screen with a download prompt, a settings button, and buttons that open the test
 * activity in each call mode.
 */
public abstract class GenericThemeDevActivity extends Activity implements View.OnKeyListener {
    /**
     * These listeners are created during field initialisation, before onCreate. They may only use
     * the activity once clicked.
     */
    private View.OnClickListener incomingCallClickListener = new IncomingCallLauncher(this);
    private View.OnClickListener outgoingCallClickListener = new OutgoingCallLauncher(this);
    private View.OnClickListener missedCallsClickListener = new MissedCallsLauncher(this);
    private View.OnClickListener incomingSmsClickListener = new IncomingMessageLauncher(this);
    private View.OnClickListener showSettingsClickListener = new ThemeSettingsClickListener(this);
    private View.OnClickListener noInfoCallClickListener = new StartWindowClickListener(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout rt = new LinearLayout(this);
        LinearLayout.LayoutParams rtp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        // A single vertical column inside a scroll view lets the button list scroll on small
        // screens.
        ScrollView svw = new ScrollView(this);
        svw.setLayoutParams(rtp);
        rt.setLayoutParams(rtp);
        rt.setOrientation(LinearLayout.VERTICAL);
        svw.addView(rt);
        setContentView(svw);
        TextView dlBtn = new TextView(this);
        dlBtn.setText("This theme requires the Full Screen Caller ID application, please click here to download it");
        dlBtn.setGravity(Gravity.CENTER_HORIZONTAL);
        View.OnClickListener l = new DownloadClickListener(this);
        dlBtn.setOnClickListener(l);
        LinearLayout dlL = new LinearLayout(this);
        dlL.setOrientation(LinearLayout.HORIZONTAL);
        dlL.setLayoutParams(rtp);
        PackageManager pm = getPackageManager();
        // If this package's own icon cannot be found, the row shows the text alone.
        try {
            Drawable d = pm.getApplicationIcon(getPackageName());
            ImageView i = new ImageView(this);
            i.setImageDrawable(d);
            dlL.addView(i);
        } catch (PackageManager.NameNotFoundException e1) {
        }
        dlL.addView(dlBtn);
        rt.addView(dlL);
        Button showSettings = new Button(this);
        showSettings.setText("Show theme settings");
        showSettings.setOnClickListener(showSettingsClickListener);
        rt.addView(showSettings);
        Button testAnswerCall = new Button(this);
        testAnswerCall.setText("Test incoming call");
        testAnswerCall.setOnClickListener(incomingCallClickListener);
        rt.addView(testAnswerCall);
        Button testAnswerCall2 = new Button(this);
        testAnswerCall2.setText("Test incoming call (no info)");
        testAnswerCall2.setOnClickListener(noInfoCallClickListener);
        rt.addView(testAnswerCall2);
        Button testAnswerMsg = new Button(this);
        testAnswerMsg.setText("Test incoming SMS");
        testAnswerMsg.setOnClickListener(incomingSmsClickListener);
        rt.addView(testAnswerMsg);
        Button testOutgoingCall = new Button(this);
        testOutgoingCall.setText("Test ougoing call");
        testOutgoingCall.setOnClickListener(outgoingCallClickListener);
        rt.addView(testOutgoingCall);
        Button testMissedCalls = new Button(this);
        testMissedCalls.setText("Test missed calls");
        testMissedCalls.setOnClickListener(missedCallsClickListener);
        rt.addView(testMissedCalls);

        // Key events that reach the decor view are passed to onKey below.
        ViewGroup decorView = (ViewGroup) getWindow().getDecorView();
        decorView.setOnKeyListener(this);
    }

	/**
	 * Subclasses name the activity that every test button starts, each with its own WINDOW_TYPE
	 * extra.
	 */
	protected abstract Class getTestActivityClass();

	@Override
	public boolean onKey(View v, int keyCode, KeyEvent event) {
		// An event whose action equals 4 is consumed; every other event passes on.
		if (event.getAction() == 4) {
			return true;
		}
		return false;
	}
}
