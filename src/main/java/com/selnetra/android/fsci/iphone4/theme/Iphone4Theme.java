/*
 * Builds the call-screen views for incoming calls, outgoing calls, incoming messages and missed
 * calls, all from one inflated layout. Each get...View sets windowType and then calls genericInit,
 * which inflates a fresh mainView and applies the preferences (button swap, font, top-bar
 * transparency, picture offset). genericInit also puts a FlipSurfaceView behind the layout and
 * wires the option bar, after which the caller sets texts and click listeners. The view getters
 * look up the current mainView, so genericInit must have run first, and left and right swap when
 * the invert preference is on. The listener classes read speakerOn, onCall and windowType from
 * this theme.
 */
package com.selnetra.android.fsci.iphone4.theme;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.welvono.themekernel.generic.GenericThemeBase;

public class Iphone4Theme extends GenericThemeBase {
	/**
	 * Toggled only by SpeakerToggleListener and starts false, so the first speaker click sends the
	 * "on" action.
	 */
	boolean speakerOn = false;
	private static final String TAG = "Iphone4Theme";
	
	/**
	 * Reset to false by genericInit and set true by onCallAnswered; MainLayoutTouchListener reads
	 * it to decide whether a tap shows the option bar.
	 */
	boolean onCall;
	
	public Iphone4Theme(Context _context, String _packageName, Object _dataProvider,
			Object _actionHandler) {
		super(_context, _packageName, _dataProvider, _actionHandler);
	}

	/**
	 * Contains the current Main view
	 */
	private FrameLayout mainView;

	/**
	 * Created by genericInit and used by onUpdateMissedCallsView and onSurfaceChanged, which
	 * therefore need genericInit to have run first.
	 */
	private FlipSurfaceView surfaceView;

	/**
	 * Returns the button playing the left role, which is the R.id.rightButton view when the invert
	 * preference is set. The preference is read again on each call.
	 */
	protected Button getLeftButton() {
		boolean invertButtons = ThemePreferences.getInvertButtons(getSP());
		if (!invertButtons) return (Button) mainView.findViewById(R.id.leftButton);
		else return (Button) mainView.findViewById(R.id.rightButton);
	}
	protected Button getRightButton() {
		boolean invertButtons = ThemePreferences.getInvertButtons(getSP());
		if (!invertButtons) return (Button) mainView.findViewById(R.id.rightButton);
		else return (Button) mainView.findViewById(R.id.leftButton);
	}
	protected TextView getNameTextView() {
		return (TextView) mainView.findViewById(R.id.name);
	}
	protected TextView getPhoneTextView() {
		return (TextView) mainView.findViewById(R.id.phone);
	}
	protected TextView getMessageTextView() {
		return (TextView) mainView.findViewById(R.id.message);
	}
	protected TextView getSingleLineTextView() {
		return (TextView) mainView.findViewById(R.id.singleLineMessage);
	}
	protected ScrollView getMessageScrollView() {
		return (ScrollView) mainView.findViewById(R.id.messageScrollView);
	}
	protected Button getOptionBarButtonSpeaker() {
		return (Button) mainView.findViewById(R.id.optionBarButtonSpeaker);
	}
	protected Button getOptionBarButtonContact() {
		return (Button) mainView.findViewById(R.id.optionBarButtonContact);
	}
	protected Button getOptionBarButtonClose() {
		return (Button) mainView.findViewById(R.id.optionBarButtonClose);
	}
	protected TextView getOptionBarTextViewSpeaker() {
		return (TextView) mainView.findViewById(R.id.optionBarTextViewSpeaker);
	}
	protected TextView getOptionBarTextViewContact() {
		return (TextView) mainView.findViewById(R.id.optionBarTextViewContact);
	}
	protected TextView getOptionBarTextViewClose() {
		return (TextView) mainView.findViewById(R.id.optionBarTextViewClose);
	}	

	private void hideTextsLayout() {
	    LinearLayout layout = (LinearLayout) mainView.findViewById(R.id.linearLayoutTexts);
	    if(layout != null) {
	        layout.setVisibility(View.GONE);
	    }
	}

	/**
	 * The bottom padding of the message scroll view is set to zero because the buttons layout that
	 * occupied that space is removed.
	 */
	private void hideButtonsLayout() {
	    LinearLayout layout = (LinearLayout) mainView.findViewById(R.id.linearLayoutButtons);
	    if(layout != null) {
	        layout.setVisibility(View.GONE);
	    }
	    ScrollView view = (ScrollView) mainView.findViewById(R.id.messageScrollView);
	    if(view != null) {
	        view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), 0);
	    }
	}
	
	final void showOptionBar() {
	    LinearLayout layout = (LinearLayout) mainView.findViewById(R.id.linearLayoutOptionsBar);
	    if(layout != null) {
	        layout.setVisibility(View.VISIBLE);
	    }
	}

	/**
	 * The same theme is passed as both constructor arguments of the speaker and contact listeners.
	 */
	private void initOptionBarButtons() {
		getOptionBarButtonSpeaker().setOnClickListener(new SpeakerToggleListener(this, this));
		getOptionBarButtonContact().setOnClickListener(new OptionBarContactListener(this, this));
		getOptionBarButtonClose().setOnClickListener(new OptionBarCloseListener(this));
	}
	
	/**
	 * getIncomingCallView uses 0; the value must be set before genericInit, which reads it.
	 */
	int windowType = 0; // 1 = outgoing, 2 = incoming_sms, 3 = missed calls

	protected void genericInit() {
		LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(
				Context.LAYOUT_INFLATER_SERVICE);
		// Each call inflates a new layout, so views and listeners set up for an earlier window are
		// not carried over.
		mainView = (FrameLayout) inflater.inflate(R.layout.main, null);
		onCall = false;

		// Handle changed Display Position (Settings)
		if (ThemePreferences.getInvertButtons(getSP())) {
			// Because the getters swap under this preference, the button views are checked first
			// under their swapped roles.
			int rtop, rright, rbottom, rleft;
			int ltop, lright, lbottom, lleft;

			rtop = getRightButton().getPaddingTop();
			rright = getRightButton().getPaddingRight();
			rbottom = getRightButton().getPaddingBottom();
			rleft = getRightButton().getPaddingLeft();

			ltop = getLeftButton().getPaddingTop();
			lright = getLeftButton().getPaddingRight();
			lbottom = getLeftButton().getPaddingBottom();
			lleft = getLeftButton().getPaddingLeft();

			// Setting a background resource can replace a view's padding with the drawable's own
			// padding, so the paddings read above are applied again afterwards.
			getRightButton().setBackgroundResource(R.drawable.btn_raccrocher);
			getLeftButton().setBackgroundResource(R.drawable.btn_decrocher);
			getRightButton().setPadding(rleft, rtop, rright, rbottom);
			getLeftButton().setPadding(lleft, ltop, lright, lbottom);
		}

		getNameTextView().setText(dataProvider.getString(0));
		getPhoneTextView().setText(dataProvider.getString(1));

		if (ThemePreferences.getUseIphoneFont(getSP())) {
			Typeface iPhoneTypeface = Typeface.createFromAsset(getContext().getAssets(),
					"fonts/MYRIADAB.TTF");
			getLeftButton().setTypeface(iPhoneTypeface);
			getRightButton().setTypeface(iPhoneTypeface);
			getNameTextView().setTypeface(iPhoneTypeface);
			getPhoneTextView().setTypeface(iPhoneTypeface);
			getMessageTextView().setTypeface(iPhoneTypeface);
			getOptionBarTextViewSpeaker().setTypeface(iPhoneTypeface);
			getOptionBarTextViewContact().setTypeface(iPhoneTypeface);
			getOptionBarTextViewClose().setTypeface(iPhoneTypeface);
		}
		// Height passed to FlipSurfaceView as the top bar height; it stays 0 unless the
		// move-under-bar preference is on.
		float yStart = 0f;
		if(ThemePreferences.getMovePictureUnderBar(getSP())) {
		    if(mainView != null) {
	            LinearLayout layout = (LinearLayout) mainView.findViewById(R.id.linearLayoutTexts);
	            if(layout != null) {
	                // No layout pass has run yet, so the bar is measured, with its texts and font set.
	                layout.measure(0, 0);
	                yStart = layout.getMeasuredHeight();
	            }
		    } else {
		        Log.e(TAG, "Unable to move picture under top bar...");
		    }
		}
			
		// Set surfaceView
		surfaceView = new FlipSurfaceView(getContext(), getSP(), dataProvider, yStart);
		// Index 0 places the surface first among the FrameLayout's children, so it is drawn
		// beneath the texts and buttons.
		mainView.addView(surfaceView, 0);

		LinearLayout layout = (LinearLayout)mainView.findViewById(R.id.linearLayoutTexts); 
	    if (layout != null) {
	        Drawable d = layout.getBackground();
	        // Transparency is a percentage turned into an alpha: 25 gives (75/100)*255 = 191.25,
	        // so 191; 0 gives opaque 255 and 100 gives 0.
	        if (d != null) d.setAlpha((int)( ((100f-ThemePreferences.getTopBarTransparency(getSP()) )/100f) * 255f));
	    }
		
		// Feature Bar
        if (windowType == 1 && "ALWAYS".equals(ThemePreferences.getShowOptionsBar(getSP())))
            showOptionBar();
        // Message-style windows (2 or 4) have no buttons, and the message area takes the buttons'
        // background instead.
        if (windowType == 2 || windowType == 4) {
            hideButtonsLayout();
            ScrollView scrollView = (ScrollView) mainView.findViewById(R.id.messageScrollView);
            scrollView.setBackgroundResource(R.drawable.btns_bg);
        }
        // The top text bar is removed only when both the name and the phone string are null.
        if (dataProvider.getString(0) == null && dataProvider.getString(1) == null)
            hideTextsLayout();
		initOptionBarButtons();
		
		// A tap anywhere on the main layout may reveal the option bar, depending on the preference
		// and call state.
		FrameLayout mainLayout = (FrameLayout)mainView.findViewById(R.id.mainLayout); 
		mainLayout.setOnClickListener(new MainLayoutTouchListener(this, this));

	}

	/*
	 * METHODS FROM GENERIC THEME BASE
	 */

	@Override
	public View getIncomingCallView() {
		Log.i("THEME", "getIncomingCallView");
		// The left button sends action 3 and then turns the right button into a hang-up button;
		// the right button sends action 19.
		windowType = 0;
		genericInit();

		getRightButton().setOnClickListener(new IncomingRightClickListener(this));
		getLeftButton().setOnClickListener(new IncomingLeftClickListener(this));
		
		getLeftButton().setText(dataProvider.getString(3));
		getRightButton().setText(dataProvider.getString(5));
		getMessageScrollView().setVisibility(View.GONE);

		return mainView;
	}

	@Override
	public View getOutgoingCallView() {
		// The left button is hidden, so the right button labelled with string 4 is the only one,
		// and it sends action 4.
		windowType = 1;
		genericInit();
		getLeftButton().setVisibility(View.GONE);
		getMessageScrollView().setVisibility(View.GONE);
		getRightButton().setText(dataProvider.getString(4));
		getRightButton().setOnClickListener(new OutgoingHangupListener(this));

		return mainView;
	}

	@Override
	public View getIncomingMessageView() {
		// Both buttons are hidden, and tapping the message text (provider string 2) sends action
		// 28.
		windowType = 2;
		genericInit();

		getMessageTextView().setText(dataProvider.getString(2));
		getLeftButton().setVisibility(View.GONE);
		getRightButton().setVisibility(View.GONE);

		getMessageTextView().setOnClickListener(new MessageClickListener(this));

		return mainView;
	}

	/**
	 * The answer button is hidden; with the "ALWAYS" setting the option bar appears now, and with
	 * "ON_TOUCH" a tap on the main layout shows it instead.
	 */
	@Override
	public void onCallAnswered() {
		getLeftButton().setVisibility(View.GONE);
		onCall = true;
		if ("ALWAYS".equals(ThemePreferences.getShowOptionsBar(getSP())))
			showOptionBar();
	}

	/**
	 * Refreshes name, phone and the one-line text from provider strings 0, 1 and 7. The right
	 * button is shown only when the provider's boolean is true, and the surface's wallpaper is
	 * fetched again.
	 */
	@Override
	public void onUpdateMissedCallsView() {
		getNameTextView().setText(dataProvider.getString(0));
		getPhoneTextView().setText(dataProvider.getString(1));
		getSingleLineTextView().setText(dataProvider.getString(7));

		if (dataProvider.getBoolean()) {
			getRightButton().setVisibility(View.VISIBLE);
		} else {
			getRightButton().setVisibility(View.GONE);
		}
		surfaceView.reloadImages();
	}

	@Override
	public void onSurfaceChanged(int width, int height) {
		Log.i("THEME", "onSurfaceChanged");
		surfaceView.reloadImages();
	}

	/**
	 * Ends by calling onUpdateMissedCallsView, so the first display already carries the provider's
	 * current data.
	 */
	@Override
	public View getMissedCallsView() {
		windowType = 3;
		genericInit();

		this.getMessageScrollView().setVisibility(View.GONE);
		getLeftButton().setText(dataProvider.getString(6));
		getRightButton().setText(dataProvider.getString(5));
		getSingleLineTextView().setVisibility(View.VISIBLE);

		getRightButton().setOnClickListener(new MissedCallsRightListener(this));
		getLeftButton().setOnClickListener(new MissedCallsLeftListener(this));

		onUpdateMissedCallsView();

		return mainView;
	}

	/**
	 * True for window types 2, 3 and 4, false for every other value including 0 and 1; both cases
	 * are logged at error level.
	 */
	public boolean showFeatureBar() {
		boolean featureBarVisible;
		if (windowType == 2 || windowType == 4 || windowType == 3) {
			featureBarVisible = true;
			Log.e(TAG, "Show Feature Bar");
		} else {
			featureBarVisible = false;
			Log.e(TAG, "Hide Feature Bar");
		}

		return featureBarVisible;
	}

	public Intent getSettingsIntent(Context context) {
		return null;

	}
}
