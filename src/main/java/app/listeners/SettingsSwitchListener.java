/*
 * Handles About_Activity's switches, chosen by mode. Mode 0 stores and applies the app-wide night
 * theme, then rebuilds the activity. Any other mode copies the new state into nightModeCheckBox
 * and saves it as the night_mode flag.
 */
package app.listeners;

import android.content.SharedPreferences;
import android.widget.CompoundButton;

import androidx.appcompat.app.AppCompatDelegate;

import com.lanrivex.see.Server_MO.Activity.About_Activity;

public final class SettingsSwitchListener implements CompoundButton.OnCheckedChangeListener {

    public final int mode;
    public final About_Activity activity;

    public SettingsSwitchListener(About_Activity about_Activity, int mode) {
        this.mode = mode;
        this.activity = about_Activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        int mode = this.mode;
        About_Activity about_Activity = this.activity;
        switch (mode) {
            case 0:
                // Both branches give an editor for settingsPrefs. The stored "smh" value is the
                // AppCompatDelegate mode constant, not a boolean.
                SharedPreferences.Editor editor = isChecked ? about_Activity.settingsPrefs.edit() : about_Activity.settingsPrefs.edit();
                int themeMode = isChecked ? AppCompatDelegate.MODE_NIGHT_YES : AppCompatDelegate.MODE_NIGHT_NO;
                editor.putInt("smh", themeMode).apply();
                AppCompatDelegate.setDefaultNightMode(themeMode);
                // The value is stored and the default night mode is set before recreate, and the
                // fade animations replace the default transition for the recreate.
                about_Activity.recreate();
                about_Activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                break;
            default:
                about_Activity.nightModeCheckBox.setChecked(isChecked);
                SharedPreferences.Editor nightEditor = about_Activity.nightPrefs.edit();
                nightEditor.putBoolean("night_mode", isChecked);
                nightEditor.commit();
                break;
        }
    }
}
