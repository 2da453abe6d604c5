/*
 * Starts the main screen with no active network. It checks that the home tab shows its no-internet
 * layout and message, and that retry keeps the layout shown while still offline. After the network
 * is restored, retry must hide the layout and show the loading animation.
 */
package app.scrape2;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;

import com.lanrivex.see.Server_MO.Activity.MainActivity;

import com.lanrivex.see.Server_MO.MyApplication;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;
import testsupport.StandIn;

/** G4: offline, the home tab shows the no-internet layout; once the network is back, retry hides it and loads again. */
@RunWith(RobolectricTestRunner.class)
public class OfflineRetryTest {
    @BeforeClass
    public static void servers() {
        StandIn.server();
    }

    @After
    public void settle() {
        StandIn.settle();
    }

    @Test
    public void offlineLayoutAndRetry() {
        Context app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("SHARED", Context.MODE_PRIVATE).edit().putInt("First", 1).commit();
        app.getSharedPreferences("SHARED_PREFS", Context.MODE_PRIVATE).edit().putInt("LAST_FRAGMENT", 0).commit();
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Keeps the live network info so it can be put back before the second retry.
        NetworkInfo online = cm.getActiveNetworkInfo();
        // A start with nothing fetched yet: what the boot fetched while online is dropped.
        MyApplication myApp = (MyApplication) app;
        // Waits until both boot fetches have set their listeners, so that neither can land after
        // they are cleared below and fill them in again.
        StandIn.await("the boot fetches", () -> myApp.interstitialListener != null && myApp.rewardedListener != null);
        // A null active network is the offline state that the home tab's check has to detect.
        shadowOf(cm).setActiveNetworkInfo(null);
        myApp.interstitialListener = null;
        myApp.rewardedListener = null;
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        HomeFragment home = null;
        // Finds the fragment by type among those attached. If none is a HomeFragment, home stays
        // null and the first assertion throws.
        for (androidx.fragment.app.Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeFragment) {
                home = (HomeFragment) f;
            }
        }
        assertEquals(View.VISIBLE, home.homeStatusLayout.getVisibility());
        assertEquals("لا يوجد اتصال بالإنترنت. يرجى التحقق من اتصالك.", home.notInternetText.getText().toString());

        home.retryButton.performClick();
        assertEquals(View.VISIBLE, home.homeStatusLayout.getVisibility());

        shadowOf(cm).setActiveNetworkInfo(online);
        // With the saved network restored, retry hides the status layout and shows the progress
        // animation while loading starts again.
        home.retryButton.performClick();
        assertEquals(View.GONE, home.homeStatusLayout.getVisibility());
        assertEquals(View.VISIBLE, home.progressAnimation.getVisibility());
    }
}
