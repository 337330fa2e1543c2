/*
 * Builds a scrollable launcher screen, entirely in code, for trying out a theme. It starts with a
 * row holding the app icon and a download prompt, followed by buttons for the theme settings and
 * for each test call screen. The call-screen buttons start the subclass's getTestActivityClass()
 * with a WINDOW_TYPE extra, which the launcher listeners set. Subclasses only supply that class.
 */
package com.welvono.themekernel.generic;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

public abstract class GenericThemeDevActivity extends Activity implements View.OnKeyListener {
    /**
     * Each listener is built during instance initialization and holds this activity.
     * getTestActivityClass() is only reached from their onClick, so the subclass is fully
     * constructed by then.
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
        LinearLayout rootLayout = new LinearLayout(this);
        // One MATCH_PARENT params object is shared by the scroll view, the vertical list and the
        // download row.
        LinearLayout.LayoutParams fillParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        ScrollView scrollView = new ScrollView(this);
        scrollView.setLayoutParams(fillParams);
        rootLayout.setLayoutParams(fillParams);
        rootLayout.setOrientation(LinearLayout.VERTICAL);
        // The vertical list sits inside a ScrollView so the download row and the six buttons can
        // scroll on small screens.
        scrollView.addView(rootLayout);
        setContentView(scrollView);
        TextView downloadText = new TextView(this);
        downloadText.setText("This theme requires the Full Screen Caller ID application, please click here to download it");
        downloadText.setGravity(Gravity.CENTER_HORIZONTAL);
        downloadText.setOnClickListener(new DownloadClickListener(this));
        LinearLayout downloadRow = new LinearLayout(this);
        downloadRow.setOrientation(LinearLayout.HORIZONTAL);
        downloadRow.setLayoutParams(fillParams);
        PackageManager packageManager = getPackageManager();
        // If the package icon cannot be found, the row keeps only the text. The icon is added
        // first, so it sits to the left of the text.
        try {
            Drawable icon = packageManager.getApplicationIcon(getPackageName());
            ImageView iconView = new ImageView(this);
            iconView.setImageDrawable(icon);
            downloadRow.addView(iconView);
        } catch (PackageManager.NameNotFoundException e1) {
        }
        downloadRow.addView(downloadText);
        rootLayout.addView(downloadRow);
        Button showSettings = new Button(this);
        showSettings.setText("Show theme settings");
        showSettings.setOnClickListener(showSettingsClickListener);
        rootLayout.addView(showSettings);
        Button testAnswerCall = new Button(this);
        testAnswerCall.setText("Test incoming call");
        testAnswerCall.setOnClickListener(incomingCallClickListener);
        rootLayout.addView(testAnswerCall);
        Button testNoInfoCall = new Button(this);
        testNoInfoCall.setText("Test incoming call (no info)");
        testNoInfoCall.setOnClickListener(noInfoCallClickListener);
        rootLayout.addView(testNoInfoCall);
        Button testAnswerMsg = new Button(this);
        testAnswerMsg.setText("Test incoming SMS");
        testAnswerMsg.setOnClickListener(incomingSmsClickListener);
        rootLayout.addView(testAnswerMsg);
        Button testOutgoingCall = new Button(this);
        testOutgoingCall.setText("Test ougoing call");
        testOutgoingCall.setOnClickListener(outgoingCallClickListener);
        rootLayout.addView(testOutgoingCall);
        Button testMissedCalls = new Button(this);
        testMissedCalls.setText("Test missed calls");
        testMissedCalls.setOnClickListener(missedCallsClickListener);
        rootLayout.addView(testMissedCalls);

        // Key events reaching the decor view go to onKey below.
        getWindow().getDecorView().setOnKeyListener(this);
    }

	/**
	 * The activity that each call-screen test button launches; the launchers hold the WINDOW_TYPE
	 * values.
	 */
	protected abstract Class getTestActivityClass();

	@Override
	public boolean onKey(View v, int keyCode, KeyEvent event) {
		// An event whose action equals 4 is consumed; any other is returned as unhandled, so
		// normal processing continues.
		if (event.getAction() == 4) {
			return true;
		}
		return false;
	}
}
