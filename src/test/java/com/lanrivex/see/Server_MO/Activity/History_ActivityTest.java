package com.lanrivex.see.Server_MO.Activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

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

/** D3: the history screen lists FavoritesStore 6 and a tap opens the entry's Info screen by its site key. */
@RunWith(RobolectricTestRunner.class)
public class History_ActivityTest {
    @Test
    public void historyOpensInfoBySite() {
        new FavoritesStore(RuntimeEnvironment.getApplication(), 6).add("حلقة", "http://img/1.jpg", "/show", "timemovies");
        History_Activity activity = Robolectric.buildActivity(History_Activity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView_history);
        assertEquals(1, list.getAdapter().getItemCount());
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        View row = list.getChildAt(0);
        assertEquals("حلقة", ((TextView) row.findViewById(R.id.animeTitle3)).getText().toString());
        row.performClick();
        Intent info = shadowOf(activity).getNextStartedActivity();
        assertEquals(Info_Activity_MO.class.getName(), info.getComponent().getClassName());
        assertEquals("/show", info.getStringExtra("detailUrl"));
        activity.findViewById(R.id.back_history).performClick();
        assertEquals(true, activity.isFinishing());
    }
}
