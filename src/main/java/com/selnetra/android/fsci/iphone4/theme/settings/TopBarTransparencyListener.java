package com.selnetra.android.fsci.iphone4.theme.settings;

import android.content.SharedPreferences;
import android.widget.SeekBar;

import com.selnetra.android.fsci.iphone4.theme.ThemePreferences;

/**
 * OnSeekBarChangeListener that is called by the seekbar for the top bar
 * transparency and stores the new settings to the SharedPreferences.
 */
final class TopBarTransparencyListener implements SeekBar.OnSeekBarChangeListener {

    final Iphone4TopBarSettingsActivity activity;

    TopBarTransparencyListener(final Iphone4TopBarSettingsActivity activity) {
        this.activity = activity;
    }

    /**
     * Runs at every step of a drag, not only on release. Each intermediate progress value is
     * committed synchronously on the UI thread.
     */
    @Override
    public final void onProgressChanged(final SeekBar seekBar, final int progress, final boolean fromUser) {
        SharedPreferences.Editor editor = activity.preferences.edit();
        editor.putInt(ThemePreferences.TOP_BAR_TRANSPARENCY, progress);
        editor.commit();
    }

    @Override
    public final void onStartTrackingTouch(final SeekBar seekBar) {
        // NOP
    }

    @Override
    public final void onStopTrackingTouch(final SeekBar seekBar) {
        // NOP
    }

}
