/*
 * Saves two favourites in a FavoritesStore, opens the favourites screen, and checks the row order
 * and the Intent a tap starts. The store is filled before the activity is built, so the screen
 * reads both entries on setup.
 */
package com.lanrivex.see.Server_MO.Activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.StandIn.layout;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanrivex.see.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import storage.FavoritesStore;

/** D1: the favourites screen lists FavoritesStore 5 newest first and a tap opens the title's Info screen by its site key. */
@RunWith(RobolectricTestRunner.class)
public class Favorite_ActivityTest {
    @Test
    public void favouritesOpenInfoBySite() {
        // as the Info screens' heart saves them (title, poster, detail link, site key)
        FavoritesStore store = new FavoritesStore(RuntimeEnvironment.getApplication(), 5);
        // The entries are added older first; because the first row shown is the second entry, this
        // checks that the list is newest first.
        store.add("قديم", "http://img/1.jpg", "/old", "coolcima");
        store.add("جديد", "http://img/2.jpg", "/new", "movizhome");
        Favorite_Activity activity = Robolectric.buildActivity(Favorite_Activity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView_favorite);
        assertEquals(2, list.getAdapter().getItemCount());
        // Lays the list out so its child rows exist before getChildAt reads them.
        layout(list);
        View first = list.getChildAt(0);
        assertEquals("جديد", ((TextView) first.findViewById(R.id.animeTitle2)).getText().toString());
        first.performClick();
        Intent info = shadowOf(activity).getNextStartedActivity();
        // The second entry's site key picks the ZO info screen, and the title and detail link pass
        // through as extras.
        assertEquals("com.lanrivex.see.Server_ZO.Activity.Info_Activity_ZO", info.getComponent().getClassName());
        assertEquals("/new", info.getStringExtra("detailUrl"));
        assertEquals("جديد", info.getStringExtra("title"));
    }
}
