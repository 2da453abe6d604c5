/*
 * Drives one test through the MO flow: a home-tab row opens Info_Activity_MO, its episodes button
 * opens Episeod_Activity_MO, and a tap on the first episode starts the next screen. Then the
 * settings tab of MainActivity opens History_Activity. The test checks that the history list holds
 * exactly one row, titled with the title extra of the first Info intent, and that tapping it
 * starts Info_Activity_MO again with the same detailUrl extra. Each activity is built from the
 * intent its predecessor recorded through shadowOf(...).getNextStartedActivity(), so the clicks
 * and builds must keep their order.
 */
package com.lanrivex.see.Server_MO.Activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.lanrivex.see.R;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import testsupport.StandIn;

/** D3: a title whose episode the user starts watching is listed in the history (FavoritesStore 6), and a tap opens its Info screen again by its site key. */
@RunWith(RobolectricTestRunner.class)
public class History_ActivityTest {
    @BeforeClass
    public static void servers() {
        StandIn.server();
    }

    @After
    public void settle() {
        StandIn.settle();
    }

    @Test
    public void historyOpensInfoBySite() {
        // the user opens a title from the MO home tab
        TimemoviesJobsTest.app();
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // The fragment is hosted in a bare AppCompatActivity, and commitNow attaches it at once,
        // so its recycler exists before the await below.
        app.scrape2.HomeFragment home = new app.scrape2.HomeFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, home).commitNow();
        // Two rows in the first category list is the same count that TimemoviesJobsTest.home waits
        // for.
        StandIn.await("the home rows", () -> StandIn.count(home.categoryRecycler1) == 2);
        // getChildAt only returns row views once the RecyclerView has been laid out, which
        // StandIn.layout is called for.
        StandIn.layout(home.categoryRecycler1);
        home.categoryRecycler1.getChildAt(0).performClick();
        Intent opened = shadowOf(host).getNextStartedActivity();
        assertEquals(Info_Activity_MO.class.getName(), opened.getComponent().getClassName());
        Info_Activity_MO info = Robolectric.buildActivity(Info_Activity_MO.class, opened).setup().get();
        StandIn.await("the details", () -> info.episodesButton.getVisibility() == View.VISIBLE);
        info.episodesButton.performClick();
        Episeod_Activity_MO eps = Robolectric.buildActivity(Episeod_Activity_MO.class, shadowOf(info).getNextStartedActivity()).setup().get();
        StandIn.await("the episodes", () -> StandIn.count(eps.episodesRecycler) == 2);
        StandIn.layout(eps.episodesRecycler);
        // and starts watching an episode
        eps.episodesRecycler.getChildAt(0).performClick();
        // peek leaves the started intent queued; only the fact that the next screen was started
        // matters here.
        StandIn.await("the server screen start", () -> shadowOf(eps).peekNextStartedActivity() != null);

        // then opens the history from the settings tab
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((BottomNavigationView) main.findViewById(R.id.bottom_navigtation)).setSelectedItemId(R.id.nav_settings);
        // Idling lets the bottom-navigation selection swap in the settings fragment before its
        // history_settings view is looked up.
        ShadowLooper.idleMainLooper();
        main.findViewById(R.id.history_settings).performClick();
        History_Activity activity = Robolectric.buildActivity(History_Activity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView_history);
        // Exactly one row, matching the single episode start above.
        assertEquals(1, StandIn.count(list));
        StandIn.layout(list);
        View row = list.getChildAt(0);
        // The history row shows the same title that the home row passed to the first Info screen.
        assertEquals(opened.getStringExtra("title"), ((TextView) row.findViewById(R.id.animeTitle3)).getText().toString());
        row.performClick();
        Intent again = shadowOf(activity).getNextStartedActivity();
        assertEquals(Info_Activity_MO.class.getName(), again.getComponent().getClassName());
        // The site key travels as the detailUrl extra, so an equal value means the same title is
        // reopened.
        assertEquals(opened.getStringExtra("detailUrl"), again.getStringExtra("detailUrl"));
        activity.findViewById(R.id.back_history).performClick();
        // The back_history button finishes the activity rather than starting another screen.
        assertEquals(true, activity.isFinishing());
    }
}
