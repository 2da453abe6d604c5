/*
 * Opens the news tab of the main screen against the test server and waits for its single row. It
 * then checks that the row shows the fixture title and that tapping the row's card starts a VIEW
 * intent for the trailer path on that server.
 */
package app.scrape2;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.lanrivex.see.R;
import com.lanrivex.see.Server_MO.Activity.MainActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import testsupport.StandIn;

/** B5: the news tab lists news.json and a card opens its trailer. */
@RunWith(RobolectricTestRunner.class)
public class NewsFragmentTest {
    /**
     * Runs once for the class, before any test builds an activity.
     */
    @BeforeClass
    public static void servers() {
        StandIn.server();
    }

    @After
    public void settle() {
        StandIn.settle();
    }

    @Test
    public void newsRowsOpenTrailer() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((BottomNavigationView) activity.findViewById(R.id.bottom_navigtation)).setSelectedItemId(R.id.nav_anime);
        ShadowLooper.idleMainLooper();
        RecyclerView list = activity.findViewById(R.id.recycleview_news);
        // The adapter may be unset or empty at first, so the test waits until it holds exactly one
        // row.
        StandIn.await("the news rows", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        // A RecyclerView creates no child views until it is measured and laid out, so without
        // these two calls getChildAt(0) would be null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 2000);
        View row = list.getChildAt(0);
        assertEquals("خبر", ((TextView) row.findViewById(R.id.News_Title)).getText().toString());
        row.findViewById(R.id.card).performClick();
        // The launch is read from the application's shadow rather than the activity's, because
        // that is where this click's start is recorded.
        Intent trailer = shadowOf(activity.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, trailer.getAction());
        assertEquals(StandIn.server().base + "/content.example/media/trailer", trailer.getDataString());
    }
}
