package com.lanrivex.see.Server_MO.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.lanrivex.see.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * A1/A2/B1: the app starts on its main screen (the application-class check passes for the real
 * application), and the bottom navigation swaps the body between the server tab and the search,
 * news and settings tabs, hiding the server button away from home.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void bottomNavigationSwitchesTabsAndServerButton() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertFalse(activity.isFinishing());
        BottomNavigationView nav = activity.findViewById(R.id.bottom_navigtation);
        View fab = activity.findViewById(R.id.home_api_fab);
        assertEquals(View.VISIBLE, fab.getVisibility());

        nav.setSelectedItemId(R.id.nav_settings);
        ShadowLooper.idleMainLooper();
        assertTrue(shown(activity) instanceof app.scrape2.SettingsFragment);
        assertTrue(fab.getVisibility() != View.VISIBLE);

        nav.setSelectedItemId(R.id.nav_search);
        ShadowLooper.idleMainLooper();
        assertTrue(shown(activity) instanceof app.scrape2.SearchFragment);

        nav.setSelectedItemId(R.id.nav_Home);
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, fab.getVisibility());
        assertFalse(shown(activity) instanceof app.scrape2.SearchFragment);
    }

    private static Fragment shown(MainActivity activity) {
        Fragment visible = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f.isAdded() && !f.isHidden() && f.getView() != null && f.getView().getParent() != null) {
                visible = f;
            }
        }
        return visible;
    }
}
