package com.lanrivex.see.Server_MO.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.StandIn.layout;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import app.scrape2.HistoryFragment;
import app.scrape2.MyListBottomSheet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** D2: "watch now" in the my-list sheet puts the title in that list, and Tab_Layout's "سأشاهده" tab shows it (a tap opens its Info screen). */
@RunWith(RobolectricTestRunner.class)
public class Tab_LayoutTest {
    @Test
    public void myListSheetFillsItsTab() {
        Tab_Layout host = Robolectric.buildActivity(Tab_Layout.class).setup().get();
        // as the Info screens' list menu opens it: (image, title, detail link, site key)
        MyListBottomSheet sheet = MyListBottomSheet.newInstance("http://img/1.jpg", "مسلسل", "/series/1", "coolcima");
        sheet.show(host.getSupportFragmentManager(), "mylist");
        ShadowLooper.idleMainLooper();
        sheet.watchNowRow.performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(sheet.isAdded());

        Tab_Layout lists = Robolectric.buildActivity(Tab_Layout.class).setup().get();
        assertEquals("سأشاهده", lists.tabLayout.getTabAt(2).getText().toString());
        lists.tabLayout.getTabAt(2).select();
        ShadowLooper.idleMainLooper();
        HistoryFragment tab = (HistoryFragment) lists.pagerAdapter.fragments.get(2);
        RecyclerView list = tab.recyclerView;
        assertEquals(1, list.getAdapter().getItemCount());
        layout(list).getChildAt(0).performClick();
        Intent info = shadowOf(lists).getNextStartedActivity();
        assertEquals("com.lanrivex.see.Server_CM.Activity.Info_Activity_CM", info.getComponent().getClassName());
        assertEquals("/series/1", info.getStringExtra("detailUrl"));
    }
}
