package app.ui.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.net.LinkProperties;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanrivex.see.R;
import com.lanrivex.see.Server_CM.Activity.Server_Activity_CM;
import com.lanrivex.see.Server_MO.MyApplication;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import testsupport.StandIn;

/**
 * E2/E4/F1 on a server row (coolcima's servers screen): the choose button opens the watch/download
 * chooser; watch sends the stream to the configured external player, or asks to install it;
 * download hands it to 1DM, or asks to install 1DM.
 */
@RunWith(RobolectricTestRunner.class)
public class ServerChooserTest {
    static final String STREAM = "https://m1.uqload.example/dark1/v.mp4";

    @BeforeClass
    public static void servers() {
        StandIn.server();
    }

    @Test
    public void chooserWatchAndDownload() {
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        StandIn.await("the config", () -> app.interstitialListener != null);
        // the external player as api.php names it (package_name, action_video, name_video)
        app.interstitialListener.packageName = "com.example.player";
        app.interstitialListener.actionVideo = "com.example.player.PlayerActivity";
        app.interstitialListener.nameVideo = "Player";
        Intent intent = new Intent(app, Server_Activity_CM.class)
                .putExtra("detailUrl", StandIn.server().base + "/coolcima.example/episode/dark-1")
                .putExtra("name", "Dark").putExtra("eps", "الحلقة 1");
        Server_Activity_CM server = Robolectric.buildActivity(Server_Activity_CM.class, intent).setup().get();
        ConnectivityManager cm = server.getSystemService(ConnectivityManager.class);
        for (ConnectivityManager.NetworkCallback callback : shadowOf(cm).getNetworkCallbacks()) {
            callback.onLinkPropertiesChanged(cm.getActiveNetwork(), new LinkProperties());
        }
        StandIn.await("a server row", () -> server.videoList.getAdapter() != null && server.videoList.getAdapter().getItemCount() > 0);

        // E4, player not installed: the install prompt opens its store page
        Dialog chooser = choose(server);
        chooser.findViewById(R.id.btn_watch).performClick();
        assertFalse(chooser.isShowing());
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertEquals("للمشاهدة والتحميل قم بتثبيت مشغل Player من جوجل بلاي", text(prompt, R.id.text_txt_custom));
        prompt.findViewById(R.id.message_ok).performClick();
        assertEquals("market://details?id=com.example.player", shadowOf(server).getNextStartedActivity().getDataString());

        // E4, player installed: an explicit intent with the stream and its extras
        PackageInfo player = new PackageInfo();
        player.packageName = "com.example.player";
        shadowOf(server.getPackageManager()).installPackage(player);
        // taps within a second of the last launch are ignored; the emulated clock starts near 0
        ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS);
        choose(server).findViewById(R.id.btn_watch).performClick();
        Intent watch = shadowOf(server).getNextStartedActivity();
        assertEquals("com.example.player", watch.getComponent().getPackageName());
        assertEquals("com.example.player.PlayerActivity", watch.getComponent().getClassName());
        assertEquals(STREAM, watch.getDataString());
        assertTrue(watch.getBooleanExtra("secure_uri", false));
        assertTrue(watch.getStringExtra("userAgent").startsWith("Mozilla/5.0"));

        // F1: download goes to 1DM
        choose(server).findViewById(R.id.btn_download).performClick();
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

    static Dialog choose(Server_Activity_CM server) {
        RecyclerView list = server.videoList;
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btn_choseer_server).performClick();
        Dialog chooser = ShadowDialog.getLatestDialog();
        assertTrue(chooser.isShowing());
        return chooser;
    }

    static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }
}
