package com.lanrivex.see.Server_SV.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.StandIn.count;
import static testsupport.StandIn.mainWithConfig;
import static testsupport.StandIn.nextStarted;
import static testsupport.StandIn.row;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.util.Base64;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.lanrivex.see.R;
import com.lanrivex.see.Server_MO.Activity.MainActivity;

import app.search2.HomeFragment;

import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.StandInServer;
import testsupport.StandIn;

/**
 * Section C, SV eisk (tab 11): home rows and "more", search, a list page, info, episodes and the
 * servers screen, each launched from the intent the previous screen's tap started, against the
 * stand-in site (www/eisk.example) and host pages.
 */
@RunWith(RobolectricTestRunner.class)
public class EiskJobsTest {
    /**
     * Static and created once, so pages put in servers() serve every test, and a page a test
     * replaces stays replaced unless that test restores it.
     */
    static StandInServer server;

    @BeforeClass
    public static void servers() {
        server = StandIn.server();
        // The list page, its show (with two episodes) and a search page, each a few rows.
        server.put("/eisk.example/pathmovie_sv/page/1/", rows("https://eisk.example/show1/", "Show One"));
        server.put("/eisk.example/show1/", "<div class=\"sgeneros\"><a>دراما</a><a>تركي</a></div><span class=\"date\">2024</span>"
                + "<div class=\"wp-content\"><p>A show story</p></div>"
                + "<div class=\"seasons-wrapper\"><div class=\"seasons-selection\"><ul class=\"idTabs\">"
                + "<li><a href=\"#s1\"><b>1</b></a></li></ul></div></div><div class=\"episodes-container\"><div id=\"s1\">"
                + "<a class=\"ep-num\" data-clse=\"" + base64(server.base + "/eisk.example/episode/ep1/") + "\"><b>1</b></a>"
                + "<a class=\"ep-num\" data-clse=\"" + base64(server.base + "/eisk.example/episode/ep2/") + "\"><b>2</b></a></div></div>");
        // Splices two more items before the closing </ul> of a one-item page, giving three
        // results, the count searchShowsRows expects.
        server.put("/eisk.example/pathsearch_svshow/page/1/", rows("https://eisk.example/show1/", "Show One")
                .replace("</ul>", item("https://eisk.example/show2/", "Show Two") + item("https://eisk.example/show3/", "Show Three") + "</ul>"));
    }

    @After
    public void settle() {
        StandIn.settle();
    }

    /**
     * One list entry in the site's markup: the link is Base64 in data-clse, and data-image is
     * empty, so no poster URL is offered.
     */
    static String item(String link, String title) {
        return "<li class=\"type_item_box\"><a class=\"type_item\" data-clse=\"" + base64(link) + "\"><div class=\"item_wrapper\">"
                + "<img data-image=\"\" /><div class=\"item_title\">" + title + "</div></div></a></li>";
    }

    /**
     * Wraps a single item in the home-items container; both the list page and the search page
     * start from it.
     */
    static String rows(String link, String title) {
        return "<div class=\"home-items-sec\"><ul class=\"home-items-container\">" + item(link, title) + "</ul></div>";
    }

    /** The eisk tab of the main screen, its rows shown. */
    static HomeFragment homeTab() {
        MainActivity main = mainWithConfig();
        // The fragment's view can appear after selectTab returns, so the code waits on find, which
        // only returns a HomeFragment whose view exists.
        main.selectTab(11);
        StandIn.await("the eisk tab", () -> find(main) != null);
        HomeFragment tab = find(main);
        // All three home rows must hold items and the preview pager must have its adapter before
        // callers click allLabel or searchButton.
        StandIn.await("home rows", () -> count(tab.homeRowOne) > 0 && count(tab.homeRowTwo) > 0 && count(tab.homeRowThree) > 0
                && tab.previewPager.getAdapter() != null);
        return tab;
    }

    /** The list screen's intent, as the tab's "more" starts it. */
    static Intent listIntent() {
        homeTab().allLabel.performClick();
        return nextStarted();
    }

    /** The info screen's intent, as a tap on the list's first row starts it. */
    static Intent infoIntent() {
        // The list activity is built from the intent "more" started, so its extras are exactly the
        // ones homeTabShowsRowsAndMoreOpensList checks.
        List_Activity_SV list = Robolectric.buildActivity(List_Activity_SV.class, listIntent()).setup().get();
        StandIn.await("the list page", () -> count(list.recyclerView) > 0);
        row(list.recyclerView, 0).performClick();
        return nextStarted();
    }

    /** The episodes screen's intent, as the info screen's button starts it. */
    static Intent episodesIntent() {
        Info_Activity_SV info = Robolectric.buildActivity(Info_Activity_SV.class, infoIntent()).setup().get();
        StandIn.await("the details", () -> info.actionButton.getVisibility() == View.VISIBLE);
        info.actionButton.performClick();
        // Reads the info activity's own shadow for the started intent instead of nextStarted.
        return shadowOf(info).getNextStartedActivity();
    }

    /** The servers screen's intent, as a tap on an episode row starts it (the newest episode first). */
    static Intent serversIntent(int episode) {
        // episode is a row index, newest first: index 1 is ep1 and index 0 is ep2, as
        // episodesListAndTapOpensServers and the proxy test rely on.
        Episeod_Activity_SV eps = Robolectric.buildActivity(Episeod_Activity_SV.class, episodesIntent()).setup().get();
        StandIn.await("the episodes", () -> count(eps.recyclerView) > 0);
        row(eps.recyclerView, episode).performClick();
        return nextStarted();
    }

    @Test
    public void homeTabShowsRowsAndMoreOpensList() {
        Intent more = listIntent();
        assertEquals(List_Activity_SV.class.getName(), more.getComponent().getClassName());
        assertEquals("/pathmovie_sv", more.getStringExtra("detailUrl"));
        assertEquals(server.base + "/eisk.example", more.getStringExtra("mainUrl"));
        assertEquals(android.net.Uri.parse(server.base).getHost(), more.getStringExtra("ip"));
    }

    /** The search icon opens the search; a query shows the page's rows and ends the loading. */
    @Test
    public void searchShowsRows() {
        homeTab().searchButton.performClick();
        Intent intent = nextStarted();
        assertEquals(SearchActivity_SV.class.getName(), intent.getComponent().getClassName());
        SearchActivity_SV search = Robolectric.buildActivity(SearchActivity_SV.class, intent).setup().get();
        ((androidx.appcompat.widget.SearchView) ((androidx.appcompat.widget.Toolbar) search.findViewById(R.id.topAppBar))
                .getMenu().findItem(R.id.app_bar_search).getActionView()).setQuery("show", true);
        // setQuery with submit true fires the search; searchDone tells the test the page was
        // parsed.
        StandIn.await("the results", () -> search.searchDone);
        assertEquals(3, search.videoList.getAdapter().getItemCount());
        assertEquals(View.GONE, search.progressBar.getVisibility());
    }

    @Test
    public void listLoadsAPageAndRowOpensInfo() {
        Intent info = infoIntent();
        assertEquals(Info_Activity_SV.class.getName(), info.getComponent().getClassName());
        assertEquals("https://eisk.example/show1/", info.getStringExtra("detailUrl"));
        assertEquals("Show One", info.getStringExtra("title"));
    }

    @Test
    public void infoFillsDetailsAndOpensEpisodes() throws Exception {
        Info_Activity_SV info = Robolectric.buildActivity(Info_Activity_SV.class, infoIntent()).setup().get();
        StandIn.await("the details", () -> info.actionButton.getVisibility() == View.VISIBLE);
        assertEquals("Show One", info.movieName.getText().toString());
        assertEquals("A show story", info.story.getText().toString());
        // The two anchors in sgeneros are joined with " • " in page order.
        assertEquals("دراما • تركي", info.category.getText().toString());
        // The page is kept for the episodes screen.
        try (java.io.InputStream in = info.openFileInput("cached_response_sv.txt")) {
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("seasons-wrapper"));
        }

        info.actionButton.performClick();
        Intent eps = shadowOf(info).getNextStartedActivity();
        assertEquals(Episeod_Activity_SV.class.getName(), eps.getComponent().getClassName());
        assertEquals("https://eisk.example/show1/", eps.getStringExtra("detailUrl"));
        assertEquals("Show One", eps.getStringExtra("title"));
    }

    @Test
    public void episodesListAndTapOpensServers() {
        Intent servers = serversIntent(1);
        assertEquals(Server_Activity_SV.class.getName(), servers.getComponent().getClassName());
        // This URL is the decoded data-clse of the first ep-num anchor.
        assertEquals(server.base + "/eisk.example/episode/ep1/", servers.getStringExtra("detailUrl"));
        assertEquals("Show One", servers.getStringExtra("name"));
    }

    @Test
    public void serversResolveAHost() {
        Server_Activity_SV srv = Robolectric.buildActivity(Server_Activity_SV.class, serversIntent(1)).setup().get();
        networkUp();
        StandIn.await("a resolved server row", () -> count(srv.videoList) > 0);
        assertTrue(!server.requests("/config.app.example/servers/server_web_sv.json").isEmpty());
        // The play request must carry the page token as news=tok1 in its body; the proxy test
        // shows the same kind of token set through myInput.value on a go page.
        assertTrue(server.requests("/eisk.example/play/").get(0).body.contains("news=tok1"));
        srv.videoList.measure(0, 0);
        // Without a layout pass the RecyclerView has no bound holders, and
        // findViewHolderForAdapterPosition would return null.
        srv.videoList.layout(0, 0, 1080, 1920);
        View row = srv.videoList.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("سيرفر : MX", ((TextView) row.findViewById(R.id.text_serv)).getText().toString());
        assertEquals("https://v.example/file.mp4", ((app.model.ServerItem) srv.links.get(0)).url);

        // The row's button offers watch or download; download hands the stream to the downloader.
        row.findViewById(R.id.btn_choseer_server).performClick();
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.btn_download).performClick();
        StandIn.await("the download", () -> shadowOf(srv).peekNextStartedActivity() != null);
        // Download starts an activity whose data URI is the resolved stream URL itself.
        assertEquals("https://v.example/file.mp4", shadowOf(srv).getNextStartedActivity().getDataString());
    }

    /**
     * The SV proxy: a mirror the server config marks with its wecima key is read through the site
     * proxy of the app config (ip_sv/port_sv, the stand-in here), not directly.
     */
    @Test
    public void proxyMirrorIsReadThroughTheSiteProxy() {
        String b = server.base;
        // These pages chain the ep2 route: the watch button, a meta-refresh page, a go page giving
        // myUrl and a token, a play page listing server post 78 number 1, that server's embed
        // iframe on proxy-only.example, and finally the download list with one 1080p link.
        server.put("/eisk.example/episode/ep2/", "<div class=\"single_buttons\"><a class=\"single-watch-btn\" href=\""
                + b + "/eisk.example/watch/ep2/\">w</a></div>");
        server.put("/eisk.example/watch/ep2/", "<meta http-equiv=\"refresh\" content=\"0;URL=" + b + "/eisk.example/go/ep2/\">");
        server.put("/eisk.example/go/ep2/", "<script>var myUrl = \"" + b + "/eisk.example/play2/\";\nmyInput.value = \"tok2\";</script>");
        server.put("/eisk.example/play2/", "<div class=\"player-container\"><div class=\"player-servers-container\"><ul class=\"player-servers\">"
                + "<li class=\"server_nth\" data-post=\"78\" data-nume=\"1\"></li></ul></div></div>");
        server.put("/eisk.example/embed/1/78/", "<div class=\"Video\"><iframe src=\"http://proxy-only.example/eisk.example/wecima1/\"></iframe></div>");
        server.put("/eisk.example/wecima1/", "<div class=\"Download--Wecima--Single\"><ul class=\"List--Download--Wecima--Single\">"
                + "<li><a class=\"hoverable activable\" href=\"https://v.example/w.mp4\"><resolution>1080p</resolution></a></li></ul></div>");
        // Index 0 is the newest row, ep2, whose pages were just put.
        Server_Activity_SV srv = Robolectric.buildActivity(Server_Activity_SV.class, serversIntent(0)).setup().get();
        networkUp();
        StandIn.await("the proxied row", () -> count(srv.videoList) > 0);
        // proxy-only.example has no address: the request reached the stand-in as a proxy request.
        assertTrue(!server.requests("http://proxy-only.example/eisk.example/wecima1/").isEmpty());
        // The category label is a fixed prefix followed by the resolution tag's text.
        assertEquals("جودة 1080p", ((app.model.ServerItem) srv.links.get(0)).cate);
    }

    /** Fault 048: with check_wecima "check", the mirror's HEAD probe keeps the links that answer, not the dead ones. */
    @Test
    public void checkedMirrorListsOnlyReachableLinks() {
        String b = server.base;
        String config = "/config.app.example/servers/server_web_sv.json";
        // The stored ep1 chain reaches this embed; it is swapped to point at the checked mirror.
        String embed = "/eisk.example/embed/1/77/";
        try {
            // The replace only takes effect if the stored config has exactly "check_wecima": "off"
            // with that spacing; otherwise the config is served unchanged.
            server.put(config, StandIn.stored(config).replace("\"check_wecima\": \"off\"", "\"check_wecima\": \"check\""));
            server.put(embed, "<div class=\"Video\"><iframe src=\"http://proxy-only.example/eisk.example/wecima-check/\"></iframe></div>");
            server.put("/eisk.example/wecima-check/", "<div class=\"Download--Wecima--Single\"><ul class=\"List--Download--Wecima--Single\">"
                    + "<li><a class=\"hoverable activable\" href=\"" + b + "/eisk.example/dead.mp4\"><resolution>480p</resolution></a></li>"
                    + "<li><a class=\"hoverable activable\" href=\"" + b + "/eisk.example/ok.mp4\"><resolution>1080p</resolution></a></li></ul></div>");
            // Serving ok.mp4 alone leaves dead.mp4 to answer 404, so the probe can tell the two
            // links apart.
            server.put("/eisk.example/ok.mp4", "x"); // dead.mp4 is not served: 404
            Server_Activity_SV srv = Robolectric.buildActivity(Server_Activity_SV.class, serversIntent(1)).setup().get();
            networkUp();
            StandIn.await("the checked row", () -> count(srv.videoList) > 0);
            // The probe uses HEAD, so no body is fetched for the dead link.
            assertEquals("HEAD", server.requests("/eisk.example/dead.mp4").get(0).method);
            // Of the 480p and 1080p links only the reachable one remains, so the size is 1 and the
            // row is the 1080p link.
            assertEquals(1, srv.links.size());
            assertEquals(b + "/eisk.example/ok.mp4", ((app.model.ServerItem) srv.links.get(0)).url);
            assertEquals("جودة 1080p", ((app.model.ServerItem) srv.links.get(0)).cate);
        } finally {
            // Restores both pages from their stored copies even when an assertion failed, since
            // the server is shared with later tests; the embed's stored copy is keyed with "index"
            // appended.
            server.put(config, StandIn.stored(config));
            server.put(embed, StandIn.stored(embed + "index"));
        }
    }

    /** The system reports the network's link properties (no private DNS) to the screen's callbacks. */
    static void networkUp() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // The screen must register its network callback first; a network-up report sent earlier
        // would reach no callback.
        StandIn.await("the network callback", () -> !shadowOf(cm).getNetworkCallbacks().isEmpty());
        StandIn.networkUp(RuntimeEnvironment.getApplication());
    }

    static String base64(String text) {
        // NO_WRAP keeps the encoded text on one line so it fits inside an HTML attribute.
        return Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    static HomeFragment find(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            // Returns the first HomeFragment that already has a view and null if none has one yet,
            // which is what the await in homeTab polls for.
            if (f instanceof HomeFragment && f.getView() != null) {
                return (HomeFragment) f;
            }
        }
        return null;
    }
}
