/*
 * Settings screen that applies the stored night-mode choice before building its views. It then
 * mirrors two stored preferences into check boxes and hands their changes, plus two text links, to
 * listener objects told apart by an integer code. The theme check box is derived from the same
 * "smh" value that chose the night mode, so both agree when the screen opens.
 */
package com.lanrivex.see.Server_MO.Activity;

import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.google.android.gms.internal.ads.WindowHelper;
import com.google.android.material.datepicker.LogRequestDialogUtils;
import com.lanrivex.see.R;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

import app.listeners.AboutClickListener;
import app.listeners.SettingsSwitchListener;

public class About_Activity extends AppCompatActivity {
  public static final int DEFAULT_FLAG = 0;
  public SharedPreferences settingsPrefs;
  public SharedPreferences nightPrefs;
  public CheckBox themeCheckBox;
  public CheckBox nightModeCheckBox;

  @Override
  public final void onCreate(Bundle savedInstanceState) {

    // Apply the saved theme before the views are created
    settingsPrefs = getSharedPreferences("f", MODE_PRIVATE);
    // "smh" defaults to 3 when unset. Only a stored 1 selects MODE_NIGHT_NO; the default and every
    // other value select MODE_NIGHT_YES.
    int mode = settingsPrefs.getInt("smh", 3);
    if (mode == 1) {
      AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
    } else {
      AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
    }

    // The default night mode is set before super.onCreate so it is already in place when AppCompat
    // sets up this activity.
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_about);

    // Edge-to-edge drawing and inset handling run only on API 35 and above; older versions keep
    // the default window.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
      WindowHelper.enableEdgeToEdge(getWindow());
      LogRequestDialogUtils.applyWindowInsets(DEFAULT_FLAG, findViewById(android.R.id.content));
    }

    themeCheckBox = findViewById(R.id.mode_theme);
    // Checked for every stored value except 1: unset (3) gives checked, and 1 gives unchecked.
    Boolean themeEnabled = (mode != 1);

    themeCheckBox.setChecked(themeEnabled);
    themeCheckBox.setOnCheckedChangeListener(new SettingsSwitchListener(this, DEFAULT_FLAG));

    nightModeCheckBox = findViewById(R.id.Tachira);

    nightPrefs = getSharedPreferences("night", MODE_PRIVATE);
      Boolean isNightEnabled = nightPrefs.getBoolean("night_mode", true);

    // A missing key counts as true. A stored false leaves the check box in its layout's initial
    // state, because it is never unchecked here.
    if (isNightEnabled) {
      nightModeCheckBox.setChecked(true);
    }

    // The same listener class is used with code 1 here and DEFAULT_FLAG (0) for the theme box, so
    // only the code separates the two.
    nightModeCheckBox.setOnCheckedChangeListener(new SettingsSwitchListener(this, 1));

    TextView shareApps = findViewById(R.id.share_apps);
    shareApps.setOnClickListener(new AboutClickListener(this,0));

    TextView privacyPolicy = findViewById(R.id.seq);
    privacyPolicy.setOnClickListener(new AboutClickListener(this, 1));

    }




    /**
     * Finishes the activity; a public method taking a View is the signature a layout onClick
     * attribute needs.
     */
    public void back_about(View view) {
    finish();
  }
}
