/*
 * Walks from the main screen through the coolcima tab, list, info and episodes screens to a server
 * screen, then drives a server row's chooser. Watch shows an install prompt until the configured
 * player package is installed, and after that sends an explicit intent with the stream. Download
 * sends the stream to a download manager's handler, and once activity resolution is checked and
 * fails, it shows an install prompt instead.
 */
package app.ui.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.StandIn.awaitConfig;
import static testsupport.StandIn.count;
import static testsupport.StandIn.networkUp;
import static testsupport.StandIn.row;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;
import android.widget.TextView;

import com.lanrivex.see.R;
import com.lanrivex.see.Server_CM.Activity.Episeod_Activity_CM;
import com.lanrivex.see.Server_CM.Activity.Info_Activity_CM;
import com.lanrivex.see.Server_CM.Activity.List_Activity_CM;
import com.lanrivex.see.Server_CM.Activity.Server_Activity_CM;
import com.lanrivex.see.Server_MO.Activity.MainActivity;
import com.lanrivex.see.Server_MO.MyApplication;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import testsupport.StandIn;

/**
 * E2/E4/F1 on a server row (coolcima's servers screen, reached from the main screen): the choose button opens the watch/download
 * chooser; watch sends the stream to the configured external player, or asks to install it;
 * download hands it to 1DM, or asks to install 1DM.
 */
@RunWith(RobolectricTestRunner.class)
public class ServerChooserTest {
    /**
     * Both the watch intent and the download intent are expected to carry this stream as their
     * data.
     */
    static final String STREAM = "https://m1.uqload.example/dark1/v.mp4";

    @BeforeClass
    public static void servers() {
        StandIn.server();
    }

    @After
    public void settle() {
        StandIn.settle();
    }

    @Test
    public void chooserWatchAndDownload() {
        MyApplication app = awaitConfig();
        Intent servers = serversIntent();
        // the external player as api.php names it (package_name, action_video, name_video)
        app.interstitialListener.packageName = "com.example.player";
        app.interstitialListener.actionVideo = "com.example.player.PlayerActivity";
        app.interstitialListener.nameVideo = "Player";
        // The server screen is built from the intent the episodes screen started, so it receives
        // the same extras a real tap would pass.
        Server_Activity_CM server = Robolectric.buildActivity(Server_Activity_CM.class, servers).setup().get();
        networkUp(server);
        StandIn.await("a server row", () -> count(server.videoList) > 0);

        // E4, player not installed: the install prompt opens its store page
        Dialog chooser = choose(server);
        // With the package absent, watch closes the chooser and shows the install prompt instead
        // of launching anything.
        chooser.findViewById(R.id.btn_watch).performClick();
        assertFalse(chooser.isShowing());
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertEquals("للمشاهدة والتحميل قم بتثبيت مشغل Player من جوجل بلاي", text(prompt, R.id.text_txt_custom));
        prompt.findViewById(R.id.message_ok).performClick();
        // OK on the prompt opens the store page for the configured package name.
        assertEquals("market://details?id=com.example.player", shadowOf(server).getNextStartedActivity().getDataString());

        // E4, player installed: an explicit intent with the stream and its extras
        PackageInfo player = new PackageInfo();
        player.packageName = "com.example.player";
        shadowOf(server.getPackageManager()).installPackage(player);
        // taps within a second of the last launch are ignored; the emulated clock starts near 0
        ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS);
        // A new chooser is opened for each choice, since making a choice closes the previous one.
        choose(server).findViewById(R.id.btn_watch).performClick();
        Intent watch = shadowOf(server).getNextStartedActivity();
        assertEquals("com.example.player", watch.getComponent().getPackageName());
        assertEquals("com.example.player.PlayerActivity", watch.getComponent().getClassName());
        // The stream goes as the intent's data, while secure_uri and a browser-like userAgent go
        // as extras.
        assertEquals(STREAM, watch.getDataString());
        assertTrue(watch.getBooleanExtra("secure_uri", false));
        assertTrue(watch.getStringExtra("userAgent").startsWith("Mozilla/5.0"));

        // F1: download goes to 1DM
        choose(server).findViewById(R.id.btn_download).performClick();
        // Idles before reading the launch, so anything the click posted has run.
        ShadowLooper.idleMainLooper();
        Intent download = shadowOf(server).getNextStartedActivity();
        assertEquals("idm.internet.download.manager.UrlHandlerDownloader", download.getComponent().getClassName());
        assertEquals("video/*", download.getType());
        assertEquals(STREAM, download.getDataString());
        assertTrue(download.getBooleanExtra("secure_uri", false));

        // F1, 1DM not installed: the prompt to install it
        shadowOf(app).checkActivities(true);
        choose(server).findViewById(R.id.btn_download).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("للتحميل قم بتثبيت تطبيق 1DM من جوجل بلاي", text(ShadowDialog.getLatestDialog(), R.id.text_txt_custom));
    }

    /** The walk of CoolcimaJobsTest: the CM tab's series, the first show, its episodes, episode 1 (the second row). */
    static Intent serversIntent() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Tab index 5 is the CM tab this walk needs.
        main.selectTab(5);
        // Waits until the home fragment has a view and its series button has a click listener, so
        // the click below is not lost.
        StandIn.await("the tab", () -> home(main) != null && home(main).seriesTab.hasOnClickListeners());
        home(main).seriesTab.performClick();
        List_Activity_CM list = Robolectric.buildActivity(List_Activity_CM.class, shadowOf(main).getNextStartedActivity()).setup().get();
        StandIn.await("the list", () -> count(list.recyclerView) > 0);
        row(list.recyclerView, 0).performClick();
        Info_Activity_CM info = Robolectric.buildActivity(Info_Activity_CM.class, shadowOf(list).getNextStartedActivity()).setup().get();
        StandIn.await("the details", () -> info.storyCard.getVisibility() == View.VISIBLE);
        info.mirrorHost.performClick();
        Episeod_Activity_CM eps = Robolectric.buildActivity(Episeod_Activity_CM.class, shadowOf(info).getNextStartedActivity()).setup().get();
        // Two episode rows are expected, and row 1, the second, is the one whose servers screen
        // the test uses.
        StandIn.await("the episodes", () -> count(eps.recyclerView) == 2);
        row(eps.recyclerView, 1).findViewById(R.id.card_eps).performClick();
        return shadowOf(eps).getNextStartedActivity();
    }

    static Dialog choose(Server_Activity_CM server) {
        // Taps the first server row's choose button and asserts that the chooser dialog is
        // showing.
        row(server.videoList, 0).findViewById(R.id.btn_choseer_server).performClick();
        Dialog chooser = ShadowDialog.getLatestDialog();
        assertTrue(chooser.isShowing());
        return chooser;
    }

    static app.callback3.HomeFragment home(MainActivity main) {
        for (androidx.fragment.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            // The view check skips a HomeFragment that is attached but has no view yet, so callers
            // keep waiting until it has one.
            if (f instanceof app.callback3.HomeFragment && f.getView() != null) {
                return (app.callback3.HomeFragment) f;
            }
        }
        return null;
    }

    /**
     * Reads a TextView's text by id from a dialog; a missing id makes the lookup null and the call
     * throws.
     */
    static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }
}
