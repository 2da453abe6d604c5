/*
 * Opens the settings tab and taps each of its five rows in turn. Each tap must start the activity
 * of the matching name in the Server_MO activity package.
 */
package app.scrape2;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.lanrivex.see.R;
import com.lanrivex.see.Server_MO.Activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** B6: each settings row opens its screen. */
@RunWith(RobolectricTestRunner.class)
public class SettingsFragmentTest {
    @Test
    public void rowsOpenTheirScreens() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((BottomNavigationView) activity.findViewById(R.id.bottom_navigtation)).setSelectedItemId(R.id.nav_settings);
        ShadowLooper.idleMainLooper();
        // The two arrays are paired by index, so row i must open screens[i]; their order and
        // length have to stay in step.
        int[] rows = {R.id.list_settings, R.id.fav_settings, R.id.history_settings, R.id.auth_settings, R.id.about_settings};
        String[] screens = {"Tab_Layout", "Favorite_Activity", "History_Activity", "Auth_Activity", "About_Activity"};
        for (int i = 0; i < rows.length; i++) {
            activity.findViewById(rows[i]).performClick();
            // getNextStartedActivity removes the intent it returns, so each pass of the loop sees
            // only the launch from its own click.
            assertEquals("com.lanrivex.see.Server_MO.Activity." + screens[i],
                    shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
