package com.lanrivex.see.Server_MO.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;

import java.lang.reflect.Field;

import androidx.appcompat.app.AppCompatDelegate;

import com.lanrivex.see.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** D4: the theme checkbox stores the light theme and switches the night mode; share sends the app link through a chooser. */
@RunWith(RobolectricTestRunner.class)
public class About_ActivityTest {
    @After
    public void resetNightMode() {
        // the night mode is process-wide: leave it as the other tests expect
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_UNSPECIFIED);
    }

    @Test
    public void themeAndShare() throws Exception {
        // AppCompat keeps every activity's delegate in a static set; drop the ones earlier tests
        // left behind, or the night-mode change below recreates those dead screens too
        Field delegates = AppCompatDelegate.class.getDeclaredField("sActivityDelegates");
        delegates.setAccessible(true);
        ((java.util.Collection<?>) delegates.get(null)).clear();
        About_Activity activity = Robolectric.buildActivity(About_Activity.class).setup().get();
        activity.findViewById(R.id.share_apps).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());

        activity.nightModeCheckBox.performClick();
        assertFalse(activity.getSharedPreferences("night", Context.MODE_PRIVATE).getBoolean("night_mode", true));

        // unchecking the theme box stores the light theme and applies it (the screen then recreates itself)
        activity.themeCheckBox.performClick();
        assertEquals(1, activity.getSharedPreferences("f", Context.MODE_PRIVATE).getInt("smh", 3));
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode());
    }
}
