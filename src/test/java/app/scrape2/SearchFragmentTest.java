package app.scrape2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.lanrivex.see.R;
import com.lanrivex.see.Server_MO.Activity.MainActivity;

import java.util.List;
import java.util.Map;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import standin.StandInServer;
import testsupport.StandIn;

/** B4: the global search queries the sites, shows each site's results row (tap opens its Info screen), and keeps a clearable history. */
@RunWith(RobolectricTestRunner.class)
public class SearchFragmentTest {
    @BeforeClass
    public static void servers() {
        StandIn.server().put("/timemovies.example/searchpathabc",
                "{\"result\":{\"works\":[{\"_id\":\"w1\",\"title\":\"عمل\",\"poster\":\"${server}/timemovies.example/p.jpg\"}]}}");
    }

    @Test
    public void searchShowsRowsAndHistoryClears() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        StandIn.await("the config", () -> ((com.lanrivex.see.Server_MO.MyApplication) activity.getApplication()).interstitialListener != null);
        ((BottomNavigationView) activity.findViewById(R.id.bottom_navigtation)).setSelectedItemId(R.id.nav_search);
        ShadowLooper.idleMainLooper();
        SearchFragment search = null;
        for (androidx.fragment.app.Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof SearchFragment) {
                search = (SearchFragment) f;
            }
        }
        final SearchFragment fragment = search;
        fragment.searchQueryEditText.setText("abc");
        fragment.queryIcon.performClick();
        StandIn.await("the MO results row", () -> fragment.moResultList.getAdapter() != null
                && fragment.moResultList.getAdapter().getItemCount() == 1);
        StandInServer.Received sent = StandIn.server().requests("/timemovies.example/searchpathabc").get(0);
        assertEquals("ai-v", header(sent.headers, "ai-h"));
        assertEquals("xb-v", header(sent.headers, "xb-h"));
        assertTrue(StandIn.server().requests("/coolcima.example/find/?word=abc&type=series").size() > 0);

        // a result tap opens the MO info screen
        RecyclerView list = fragment.moResultList;
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 1000);
        list.getChildAt(0).performClick();
        Intent info = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.lanrivex.see.Server_MO.Activity.Info_Activity_MO", info.getComponent().getClassName());
        assertEquals("w1", info.getStringExtra("detailUrl"));

        // history: the query was saved; clear the query, then clear the history through its dialog
        Context prefsOwner = activity;
        assertTrue(prefsOwner.getSharedPreferences("shared preferences", Context.MODE_PRIVATE).getString("task list", "").contains("abc"));
        fragment.clearQueryIcon.performClick();
        assertEquals(View.VISIBLE, fragment.clearHistoryButton.getVisibility());
        fragment.clearHistoryButton.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertNull(prefsOwner.getSharedPreferences("shared preferences", Context.MODE_PRIVATE).getString("task list", null));
        assertTrue(fragment.searchHistory.isEmpty());
    }

    static String header(Map<String, List<String>> headers, String name) {
        for (Map.Entry<String, List<String>> e : headers.entrySet()) {
            if (e.getKey().equalsIgnoreCase(name)) {
                return e.getValue().get(0);
            }
        }
        return null;
    }
}
