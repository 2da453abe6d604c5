/*
 * Exercises the search tab against the test server. A query must reach each site's search path,
 * send the configured headers and fill the result rows, and a tapped result must open its info
 * screen. Queries go into a saved history whose rows can be deleted one at a time or cleared all
 * at once through a confirmation dialog. The BN and PO result rows must become visible once their
 * results arrive.
 */
package app.scrape2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.StandIn.mainWithConfig;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.lanrivex.see.R;
import com.lanrivex.see.Server_MO.Activity.MainActivity;

import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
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
        // Gives the MO site one work, w1, for the query abc, so the MO list should end with
        // exactly one row and tapping that row should carry w1.
        StandIn.server().put("/timemovies.example/searchpathabc",
                "{\"result\":{\"works\":[{\"_id\":\"w1\",\"title\":\"عمل\",\"poster\":\"${server}/timemovies.example/p.jpg\"}]}}");
    }

    @After
    public void settle() {
        StandIn.settle();
    }

    @Test
    public void searchShowsRowsAndHistoryClears() {
        MainActivity activity = mainWithConfig();
        final SearchFragment fragment = searchFragment(activity);
        fragment.searchQueryEditText.setText("abc");
        fragment.queryIcon.performClick();
        // The adapter may be missing or empty at first, so the test waits until it holds exactly
        // the one work registered above.
        StandIn.await("the MO results row", () -> fragment.moResultList.getAdapter() != null
                && fragment.moResultList.getAdapter().getItemCount() == 1);
        StandInServer.Received sent = StandIn.server().requests("/timemovies.example/searchpathabc").get(0);
        // The header helper ignores case, since the recorded map may hold the header names in any
        // case.
        assertEquals("ai-v", header(sent.headers, "ai-h"));
        assertEquals("xb-v", header(sent.headers, "xb-h"));
        // The coolcima search must also have been sent, with the word abc and type series in its
        // query.
        assertTrue(StandIn.server().requests("/coolcima.example/find/?word=abc&type=series").size() > 0);

        // a result tap opens the MO info screen
        RecyclerView list = fragment.moResultList;
        // Measuring and laying out the list creates its row views; without this, getChildAt(0)
        // would return null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 1000);
        list.getChildAt(0).performClick();
        Intent info = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.lanrivex.see.Server_MO.Activity.Info_Activity_MO", info.getComponent().getClassName());
        // The detailUrl extra carries the work's id, w1, not a full address.
        assertEquals("w1", info.getStringExtra("detailUrl"));

        // history: both queries are saved and listed after clearing the query; one row's delete drops only its query
        fragment.searchQueryEditText.setText("xyz");
        // Trace: after this search the history reads [xyz, abc], so row 0 shows xyz out of 2 rows.
        // Deleting row 0 then leaves [abc] as the single row.
        fragment.queryIcon.performClick();
        fragment.clearQueryIcon.performClick();
        RecyclerView history = fragment.topSearchesList;
        assertEquals(View.VISIBLE, history.getVisibility());
        assertEquals("xyz", historyRow(history, 0, 2));
        history.getChildAt(0).findViewById(R.id.item_image).performClick();
        assertEquals("abc", historyRow(history, 0, 1));
        Context prefsOwner = activity;
        // The history is stored as a JSON array string under the key task list, so after the
        // delete it holds only abc.
        assertEquals("[\"abc\"]", prefsOwner.getSharedPreferences("shared preferences", Context.MODE_PRIVATE).getString("task list", ""));
        assertEquals(View.VISIBLE, fragment.clearHistoryButton.getVisibility());
        fragment.clearHistoryButton.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs anything the confirmation posted before the stored list is read.
        ShadowLooper.idleMainLooper();
        // After clearing, the key is removed entirely rather than left as an empty array, so the
        // null default comes back.
        assertNull(prefsOwner.getSharedPreferences("shared preferences", Context.MODE_PRIVATE).getString("task list", null));
        assertTrue(fragment.searchHistory.isEmpty());
    }

    // fault 099: the arabictoons (BN) and appsanime (PO) rows stayed hidden even when their results arrived
    @Test
    public void searchShowsBnAndPoRows() {
        // new paths for this query only (the stand-in has no file for them, so nothing to put back)
        StandIn.server().put("/arabictoons.example/pathsearch_bntoon",
                "[{\"url\":\"/show/x\",\"name\":\"n\",\"img\":\"${server}/arabictoons.example/img.jpg\",\"type\":\"series\"}]");
        StandIn.server().put("/appsanime.example/pathsearch_potoon",
                "[{\"id\":\"1\",\"title\":\"t\",\"thumb\":\"${server}/appsanime.example/t.jpg\",\"type\":\"tv\"}]");
        SearchFragment fragment = searchFragment(mainWithConfig());
        fragment.searchQueryEditText.setText("toon");
        fragment.queryIcon.performClick();
        // StandIn.count gives each list's row count; both lists must reach one row before the
        // category visibility is checked.
        StandIn.await("the BN and PO results", () -> StandIn.count(fragment.bnResultList) == 1
                && StandIn.count(fragment.poResultList) == 1);
        assertEquals("the BN row", View.VISIBLE, fragment.bnCategory.getVisibility());
        assertEquals("the PO row", View.VISIBLE, fragment.poCategory.getVisibility());
    }

    /** Opens the search tab of activity and returns its fragment. */
    private static SearchFragment searchFragment(MainActivity activity) {
        ((BottomNavigationView) activity.findViewById(R.id.bottom_navigtation)).setSelectedItemId(R.id.nav_search);
        // Idling lets the tab switch commit its fragment before the manager is searched.
        ShadowLooper.idleMainLooper();
        for (androidx.fragment.app.Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof SearchFragment) {
                return (SearchFragment) f;
            }
        }
        // Returns null when no search fragment is attached; the caller then fails on first use.
        return null;
    }

    /** Lays the history list out, checks its row count and returns the query shown in one row. */
    static String historyRow(RecyclerView history, int row, int rows) {
        // Row views exist only after layout, so each call measures and lays out the list again to
        // reflect the latest history.
        history.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        history.layout(0, 0, 1000, 1000);
        assertEquals(rows, history.getChildCount());
        return ((TextView) history.getChildAt(row).findViewById(R.id.item_name)).getText().toString();
    }

    /**
     * Returns the first value of the header whose name matches, ignoring case, or null when the
     * request carried no such header.
     */
    static String header(Map<String, List<String>> headers, String name) {
        for (Map.Entry<String, List<String>> e : headers.entrySet()) {
            if (e.getKey().equalsIgnoreCase(name)) {
                return e.getValue().get(0);
            }
        }
        return null;
    }
}
