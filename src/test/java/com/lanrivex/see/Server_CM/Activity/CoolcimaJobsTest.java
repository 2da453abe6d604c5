package com.lanrivex.see.Server_CM.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.LinkProperties;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.lanrivex.see.R;
import com.lanrivex.see.Server_MO.Activity.MainActivity;
import com.lanrivex.see.Server_MO.MyApplication;

import java.io.FileOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testsupport.StandIn;

/** CM (coolcima) jobs 1-5 against the stand-in pages in www/coolcima.example and www/uqload.com. */
@RunWith(RobolectricTestRunner.class)
public class CoolcimaJobsTest {
    static final String SERIES = "https://coolcima.example/series/dark/";

    @BeforeClass
    public static void servers() {
        StandIn.server();
    }

    /** Job 1: the CM tab shows rows from the site pages; its series tab opens List_Activity_CM. */
    @Test
    public void homeTabShowsRowsAndMoreOpensList() {
        awaitConfig();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.selectTab(5);
        StandIn.await("the tab", () -> home(main) != null);
        app.callback3.HomeFragment home = home(main);
        StandIn.await("the home rows", () -> count(home.firstSectionList) > 0 && count(home.secondSectionList) > 0);
        assertEquals(View.VISIBLE, home.firstSectionList.getVisibility());

        home.seriesTab.performClick();
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(List_Activity_CM.class.getName(), started.getComponent().getClassName());
        assertEquals(home.domain, started.getStringExtra("mainUrl"));
        assertEquals("/seriespath_cm?cat=series&page_number=", started.getStringExtra("detailUrl"));
    }

    /** Job 2: the list screen loads page 1 and a tap opens Info_Activity_CM with the card. */
    @Test
    public void listLoadsPageAndOpensInfo() {
        awaitConfig();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), List_Activity_CM.class)
                .putExtra("detailUrl", "/seriespath_cm?cat=series&page_number=")
                .putExtra("title", "المسلسلات")
                .putExtra("mainUrl", StandIn.server().base + "/coolcima.example");
        List_Activity_CM list = Robolectric.buildActivity(List_Activity_CM.class, intent).setup().get();
        StandIn.await("the page", () -> count(list.recyclerView) > 0);
        assertFalse(StandIn.server().requests("/coolcima.example/seriespath_cm?cat=series&page_number=1").isEmpty());

        row(list.recyclerView, 0).performClick();
        Intent info = shadowOf(list).getNextStartedActivity();
        assertEquals(Info_Activity_CM.class.getName(), info.getComponent().getClassName());
        assertEquals("Dark", info.getStringExtra("title"));
        assertEquals(SERIES, info.getStringExtra("detailUrl"));
    }

    /** Job 3: the Info screen fills story, genres and year; its button opens the episodes. */
    @Test
    public void infoFillsDetailsAndOpensEpisodes() {
        awaitConfig();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Info_Activity_CM.class)
                .putExtra("title", "Dark").putExtra("image", "img").putExtra("detailUrl", SERIES);
        Info_Activity_CM info = Robolectric.buildActivity(Info_Activity_CM.class, intent).setup().get();
        StandIn.await("the details", () -> info.storyCard.getVisibility() == View.VISIBLE);
        assertEquals("A missing boy in a small town.", info.retryButton.getText().toString());
        assertEquals("دراما • غموض", info.dnsLayout.getText().toString());
        assertEquals("2017", info.detailUrl.getText().toString());

        info.mirrorHost.performClick();
        Intent eps = shadowOf(info).getNextStartedActivity();
        assertEquals(Episeod_Activity_CM.class.getName(), eps.getComponent().getClassName());
        assertEquals(SERIES, eps.getStringExtra("detailUrl"));
        assertEquals(info.networkToken, eps.getStringExtra("mainUrl"));
    }

    /** Job 2 (search): a submitted query asks for series and movies and shows the results. */
    @Test
    public void searchShowsResults() {
        awaitConfig();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchActivity_CM.class)
                .putExtra("detailUrl", "/find/?word=").putExtra("mainUrl", StandIn.server().base + "/coolcima.example");
        SearchActivity_CM search = Robolectric.buildActivity(SearchActivity_CM.class, intent).setup().get();
        androidx.appcompat.widget.SearchView view = (androidx.appcompat.widget.SearchView)
                ((androidx.appcompat.widget.Toolbar) search.findViewById(R.id.topAppBar)).getMenu().findItem(R.id.app_bar_search).getActionView();
        view.setQuery("Dark", true);
        StandIn.await("the results", () -> count(search.recyclerView) > 0);
        assertFalse(StandIn.server().requests("/coolcima.example/find/?word=Dark&type=series").isEmpty());
        assertFalse(StandIn.server().requests("/coolcima.example/find/?word=Dark&type=movies").isEmpty());
    }

    /** Job 4: the episodes screen lists the saved page's episodes; a tap opens Server_Activity_CM. */
    @Test
    public void episodesListAndOpenServers() throws Exception {
        awaitConfig();
        // The Info screen saves the title's page before it starts this screen.
        try (InputStream in = getClass().getClassLoader().getResourceAsStream("www/coolcima.example/series/dark/index");
             FileOutputStream out = RuntimeEnvironment.getApplication().openFileOutput("cached_response_cm.txt", 0)) {
            out.write(new String(in.readAllBytes(), StandardCharsets.UTF_8)
                    .replace("${server}", StandIn.server().base).getBytes(StandardCharsets.UTF_8));
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Episeod_Activity_CM.class)
                .putExtra("detailUrl", SERIES).putExtra("title", "Dark").putExtra("image", "img")
                .putExtra("mainUrl", StandIn.server().base + "/coolcima.example");
        Episeod_Activity_CM eps = Robolectric.buildActivity(Episeod_Activity_CM.class, intent).setup().get();
        StandIn.await("the episodes", () -> count(eps.recyclerView) == 2);

        row(eps.recyclerView, 0).findViewById(R.id.card_eps).performClick();
        Intent server = shadowOf(eps).getNextStartedActivity();
        assertEquals(Server_Activity_CM.class.getName(), server.getComponent().getClassName());
        // Newest first: the screen reverses the page's order.
        assertEquals(StandIn.server().base + "/coolcima.example/episode/dark-2", server.getStringExtra("detailUrl"));
        assertEquals("الحلقة 2", server.getStringExtra("eps"));
        assertEquals("Dark", server.getStringExtra("name"));
    }

    /** Job 5: the servers screen reads server_web_cm.json and the watch page and resolves uqload. */
    @Test
    public void serversResolveUqloadRow() {
        awaitConfig();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Server_Activity_CM.class)
                .putExtra("detailUrl", StandIn.server().base + "/coolcima.example/episode/dark-1")
                .putExtra("name", "Dark").putExtra("eps", "الحلقة 1");
        Server_Activity_CM server = Robolectric.buildActivity(Server_Activity_CM.class, intent).setup().get();
        networkUp(server);
        StandIn.await("a server row", () -> count(server.videoList) > 0);
        assertFalse(StandIn.server().requests("/config.example/data/server_web_cm.json").isEmpty());
        assertFalse(StandIn.server().requests("/uqload.com/embed-dark1.html").isEmpty());
        TextView name = row(server.videoList, 0).findViewById(R.id.text_serv);
        assertTrue(name.getText().toString().startsWith("سيرفر : "));
        assertEquals("https://m1.uqload.example/dark1/v.mp4", ((data.records.MediaEntry) server.items.get(0)).title);
    }

    /** What the system does on registration: the screen's network callback hears the link. */
    static void networkUp(Activity activity) {
        ConnectivityManager cm = activity.getSystemService(ConnectivityManager.class);
        for (ConnectivityManager.NetworkCallback callback : shadowOf(cm).getNetworkCallbacks()) {
            callback.onLinkPropertiesChanged(cm.getActiveNetwork(), new LinkProperties());
        }
    }

    static void awaitConfig() {
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        StandIn.await("the config", () -> app.interstitialListener != null);
    }

    static int count(RecyclerView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static app.callback3.HomeFragment home(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof app.callback3.HomeFragment && f.getView() != null) {
                return (app.callback3.HomeFragment) f;
            }
        }
        return null;
    }
}
