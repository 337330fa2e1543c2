/*
 * One page of a four-step setup guide shown in a pager. The page index arrives through the
 * fragment's arguments, and onCreate copies it into position. onCreateView then uses it to pick
 * the step text, the picture and whether the start button shows. The start button on the last page
 * calls launchThemeMenu, which tries two intents in turn and shows a toast if neither can start.
 */
package com.selnetra.android.fsci.iphone4.theme.howto;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.selnetra.android.fsci.iphone4.theme.R;

public final class HowToFragment extends Fragment {

	/**
	 * Zero-based step index, 0 to 3 when the pager adapter creates the page. It drives every
	 * page-specific choice in onCreateView.
	 */
	int position;

	/**
	 * num is the 0-based page position, read back in onCreate().
	 */
	static HowToFragment newInstance(int num) {
		HowToFragment f = new HowToFragment();
		// Supply num input as an argument.
		Bundle args = new Bundle();
		// The key must match the one read back in onCreate.
		args.putInt("num", num);
		f.setArguments(args);
		return f;
	}

	/**
	 * When creating, retrieve this instance's number from its arguments.
	 */
	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Without arguments the page falls back to index 1, the second step.
		position = getArguments() != null ? getArguments().getInt("num") : 1;

	}

	/**
	 * Builds the page for one setup step: title, explanation text, picture and,
	 * on the last step, the start button.
	 */
	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		View v = inflater.inflate(R.layout.how_to_content, container, false);
		View setupTitleView = v.findViewById(R.id.setupTitle);
		// The title gets a one-based counter, so position 2 shows as the title string followed by
		// 3/4.
		String setupTitle = getResources().getString(R.string.setup_title);
		((TextView) setupTitleView).setText(setupTitle + (position + 1) + "/4");
		View titleView = v.findViewById(R.id.title);
		ImageView imageView = (ImageView) v.findViewById(R.id.howToImageView);
		int textId = R.string.setup_howto0;
		imageView.invalidate();
		// The first step has no picture, so the image is removed from the layout rather than just
		// hidden.
		if (position > 0) {
			imageView.setVisibility(View.VISIBLE);
		} else {
			imageView.setVisibility(View.GONE);

		}
		switch (position) {
		case 1:
			textId = R.string.setup_howto1;
			imageView.setImageResource(R.drawable.howto1);
			break;
		case 2:
			textId = R.string.setup_howto2;
			imageView.setImageResource(R.drawable.howto2);
			break;
		case 3:
			textId = R.string.setup_howto3;
			imageView.setImageResource(R.drawable.howto3);
			break;
		// Index 0, or any value outside 1 to 3, keeps the step-0 text set above.
		default:
			break;
		}
		((TextView) titleView).setText(getResources().getString(textId));

		Button startButton = (Button) v.findViewById(R.id.button_start);
		startButton.setOnClickListener(new StartButtonListener(this));

		// Only the last page keeps the start button. Other pages remove both the button and its
		// container, although the listener is attached on every page.
		if (position != 3) {
			startButton.setVisibility(View.GONE);
			LinearLayout layout = (LinearLayout) v.findViewById(R.id.startFSCIButtonLinearLayout);
			layout.setVisibility(View.GONE);
		}

		return v;
	}

	@Override
	public final void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

	public final void launchThemeMenu() {
		// Tries the custom theme-menu action first. startActivity throws when no activity handles
		// it, which moves on to a store page and, if that fails too, to a toast.
		try {
			Intent i = new Intent("com.welvono.fsci.thememenu");
			startActivity(i);
		}

		catch (Exception e) {

			try {
				Intent i = new Intent(Intent.ACTION_VIEW,
		                Uri.parse("market://details?id=com.androminigsm.fsci&referrer=utm_source%3Dtheme%26utm_medium%3Dapp%26utm_campaign%3Dtheme"));
				startActivity(i);
			}
			catch (Exception ee) {

				Toast.makeText(getActivity(),
						"Please download Full Screen Caller ID",
						Toast.LENGTH_LONG).show();
			}

		}
	}
}
