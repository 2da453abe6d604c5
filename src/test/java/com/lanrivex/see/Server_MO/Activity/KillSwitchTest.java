/*
 * Checks that a site flagged in remove-site.json is taken out of MainActivity: the dramaslayer row
 * is GONE while the coolcima row stays visible, and the tab shows text starting with the
 * maintenance message. Before the class, the served remove-site.json is replaced by the resource
 * copy with dramaslayer's empty value set to its own key. After the class the original is put back
 * so later test classes see the unmodified file.
 */
package com.lanrivex.see.Server_MO.Activity;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testsupport.StandIn;

/** A5: remove-site.json marks dramaslayer as under maintenance: its server-sheet row is hidden and its tab shows the maintenance text. */
@RunWith(RobolectricTestRunner.class)
public class KillSwitchTest {
    /**
     * Path on the StandIn server; the bundled copy is read from the resource "www" plus this path.
     */
    static final String REMOVE = "/ads.media-panel.example/app/remove-site.json";
    static String original;

    @BeforeClass
    public static void servers() throws Exception {
        original = MainScreenTest.resource("www" + REMOVE);
        // replace only changes the file if the resource has exactly this spacing; otherwise the
        // served file equals the original and the test would wait in vain.
        StandIn.server().put(REMOVE, original.replace("\"dramaslayer\": \"\"", "\"dramaslayer\": \"dramaslayer\""));
    }

    @After
    public void settle() {
        StandIn.settle();
    }

    @AfterClass
    public static void restore() {
        StandIn.server().put(REMOVE, original);
    }

    @Test
    public void disabledSiteIsHiddenAndItsTabShowsMaintenance() {
        Context app = RuntimeEnvironment.getApplication();
        // First set to 1 lets the saved LAST_FRAGMENT be restored, so the start opens tab 6, the
        // tab whose body the maintenance text is looked for in.
        app.getSharedPreferences("SHARED", Context.MODE_PRIVATE).edit().putInt("First", 1).commit();
        app.getSharedPreferences("SHARED_PREFS", Context.MODE_PRIVATE).edit().putInt("LAST_FRAGMENT", 6).commit();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        StandIn.await("the row hidden", () -> activity.dramasLayerItem.getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, activity.coolCimaItem.getVisibility());
        StandIn.await("the maintenance text", () -> {
            // The view can be absent until the tab's body is inflated, hence the null check inside
            // the condition.
            TextView t = activity.findViewById(com.lanrivex.see.R.id.text_not_internet);
            return t != null && t.getText().toString().startsWith("نقوم حاليا باجراء صيانة لهذا سيرفر");
        });
    }
}
