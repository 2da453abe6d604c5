package com.lanrivex.see.Server_FO.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.lanrivex.see.R;
import com.lanrivex.see.Server_MO.Activity.MainActivity;
import com.lanrivex.see.Server_MO.MyApplication;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import testsupport.StandIn;

/** FO aflaam jobs (C): home tab, list, info, episodes and servers against the stand-in site. */
@RunWith(RobolectricTestRunner.class)
public class AflaamJobsTest {
    static String site;

    @BeforeClass
    public static void servers() {
        site = StandIn.server().base + "/aflaam.example";
    }

    @Test
    public void homeTabShowsRowsAndMoreOpensList() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        StandIn.await("the config", () -> ((MyApplication) main.getApplication()).interstitialListener != null);
        main.selectTab(15);
        StandIn.await("the tab", () -> tab(main) != null);
        app.click.HomeFragment home = tab(main);
        StandIn.await("the rows", () -> count(home.recyclerRow2) == 2 && count(home.recyclerRow3) == 2);
        assertEquals(View.VISIBLE, home.recyclerRow2.getVisibility());
        assertEquals(View.VISIBLE, home.recyclerRow3.getVisibility());

        home.seriesText.performClick();
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(List_Activity_FO.class.getName(), started.getComponent().getClassName());
        assertEquals(site, started.getStringExtra("mainUrl"));
        assertEquals("/pathseries_fo", started.getStringExtra("detailUrl"));
        assertEquals("div.item a", started.getStringExtra("data_fo"));
    }
    @Test
    public void listShowsPageAndRowOpensInfo() {
        Intent intent = new Intent().putExtra("detailUrl", "/pathseries_fo").putExtra("title", "المسلسلات").putExtra("mainUrl", site)
                .putExtra("data_fo", "div.item a").putExtra("dataImg_fo", "div.item a img").putExtra("dataTitle_fo", "div.item a h3")
                .putExtra("size_img", "/");
        List_Activity_FO list = Robolectric.buildActivity(List_Activity_FO.class, intent).setup().get();
        StandIn.await("the page", () -> count(list.recyclerView) == 2);
        Intent info = clickRow(list, list.recyclerView, 0);
        assertEquals(Info_Activity_FO.class.getName(), info.getComponent().getClassName());
        assertEquals("/series/one/", info.getStringExtra("detailUrl"));
        assertEquals("Show One", info.getStringExtra("title"));
    }
    @Test
    public void infoShowsDetailsAndOpensEpisodes() {
        Intent intent = new Intent().putExtra("title", "Show One").putExtra("image", site + "/one.jpg").putExtra("detailUrl", "/series/one/");
        Info_Activity_FO info = Robolectric.buildActivity(Info_Activity_FO.class, intent).setup().get();
        StandIn.await("the page", () -> info.actionButton.getVisibility() == View.VISIBLE);
        assertEquals("A story of one", info.story.getText().toString());
        assertEquals("دراما • اكشن", info.category.getText().toString());
        assertEquals("مسلسل", info.movieRate.getText().toString());
        info.actionButton.performClick();
        Intent eps = shadowOf(info).getNextStartedActivity();
        assertEquals(Episeod_Activity_FO.class.getName(), eps.getComponent().getClassName());
        assertEquals("/series/one/", eps.getStringExtra("detailUrl"));
        assertEquals(site, eps.getStringExtra("mainUrl"));
    }

    @Test
    public void episodesListFromPageAndTapOpensServers() {
        Intent intent = new Intent().putExtra("detailUrl", "/series/one/").putExtra("title", "Show One").putExtra("image", site + "/one.jpg")
                .putExtra("mainUrl", site).putExtra("cover", "").putExtra("size_eps", "");
        Episeod_Activity_FO eps = Robolectric.buildActivity(Episeod_Activity_FO.class, intent).setup().get();
        StandIn.await("the episodes", () -> count(eps.recyclerView) == 2);
        Intent server = clickRow(eps, eps.recyclerView, 0);
        assertEquals(Server_Activity_FO.class.getName(), server.getComponent().getClassName());
        assertEquals(site + "/episode/one-1/", server.getStringExtra("detailUrl"));
        assertEquals("الحلقة 1", server.getStringExtra("eps"));
        assertEquals("Show One", server.getStringExtra("name"));
    }
    @Test
    public void serversReadVideoSourcesOfEachIframe() {
        Intent intent = new Intent().putExtra("detailUrl", site + "/episode/one-1/").putExtra("name", "Show One").putExtra("eps", "الحلقة 1");
        Server_Activity_FO servers = Robolectric.buildActivity(Server_Activity_FO.class, intent).setup().get();
        networkReady(servers);
        StandIn.await("the servers", () -> count(servers.serverList) == 1);
        assertTrue(texts(layout(servers.serverList).getChildAt(0)).contains("سيرفر :  FO"));
    }

    static void networkReady(Activity a) {
        android.net.ConnectivityManager cm = a.getSystemService(android.net.ConnectivityManager.class);
        for (android.net.ConnectivityManager.NetworkCallback cb : shadowOf(cm).getNetworkCallbacks()) {
            cb.onLinkPropertiesChanged(org.robolectric.shadows.ShadowNetwork.newInstance(1), new android.net.LinkProperties());
        }
    }

    static RecyclerView layout(RecyclerView r) {
        r.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        r.layout(0, 0, 1080, 1920);
        return r;
    }

    static Intent clickRow(Activity a, RecyclerView r, int position) {
        View row = layout(r).findViewHolderForAdapterPosition(position).itemView;
        View card = row.findViewById(R.id.card_eps);
        (card != null ? card : row).performClick();
        StandIn.await("the next screen", () -> shadowOf(a).peekNextStartedActivity() != null);
        return shadowOf(a).getNextStartedActivity();
    }

    static String texts(View v) {
        StringBuilder b = new StringBuilder();
        if (v instanceof TextView) {
            b.append(((TextView) v).getText()).append('\n');
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                b.append(texts(((android.view.ViewGroup) v).getChildAt(i)));
            }
        }
        return b.toString();
    }

    static int count(RecyclerView r) {
        return r.getAdapter() == null ? 0 : r.getAdapter().getItemCount();
    }

    static app.click.HomeFragment tab(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof app.click.HomeFragment && f.getView() != null) {
                return (app.click.HomeFragment) f;
            }
        }
        return null;
    }
}
