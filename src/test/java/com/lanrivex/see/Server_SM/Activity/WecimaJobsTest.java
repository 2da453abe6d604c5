package com.lanrivex.see.Server_SM.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.lanrivex.see.Server_MO.Activity.MainActivity;
import com.lanrivex.see.Server_MO.MyApplication;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testsupport.StandIn;

/** SM (wecima) jobs, against the stand-in site pages in www/wecima.example through the stand-in proxy. */
@RunWith(RobolectricTestRunner.class)
public class WecimaJobsTest {
    @BeforeClass
    public static void servers() {
        StandIn.server();
    }

    static MyApplication awaitConfig() {
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        StandIn.await("the config", () -> app.interstitialListener != null);
        return app;
    }

    static int count(RecyclerView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }


    /** What the system does on registerNetworkCallback: tells each callback the network's link properties. */
    static void networkReady(android.app.Activity activity) {
        android.net.ConnectivityManager cm = activity.getSystemService(android.net.ConnectivityManager.class);
        for (android.net.ConnectivityManager.NetworkCallback cb : shadowOf(cm).getNetworkCallbacks()) {
            cb.onLinkPropertiesChanged(cm.getActiveNetwork(), new android.net.LinkProperties());
        }
    }

    static Intent proxyExtras(Intent intent) {
        String[] hostPort = StandIn.server().base.replace("http://", "").split(":");
        return intent.putExtra("ip", hostPort[0]).putExtra("port", hostPort[1])
                .putExtra("username", "user").putExtra("password", "pass");
    }

    static String site() {
        return StandIn.server().base + "/wecima.example";
    }


    /** Job 3: the info screen, with the extras a row tap sends, shows story and genres; its episodes button opens Episeod_Activity_SM. */
    @Test
    public void infoShowsDetailsAndOpensEpisodes() {
        awaitConfig();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Info_Activity_SM.class)
                .putExtra("title", "Show One").putExtra("image", "").putExtra("detailUrl", site() + "/series/show-one/");
        Info_Activity_SM info = Robolectric.buildActivity(Info_Activity_SM.class, intent).setup().get();
        StandIn.await("the details", () -> info.actionButton.getVisibility() == View.VISIBLE);
        assertEquals("A story of one show.", info.story.getText().toString());
        assertTrue(info.category.getText().toString().contains("دراما"));

        info.actionButton.performClick();
        Intent started = shadowOf(info).getNextStartedActivity();
        assertEquals(Episeod_Activity_SM.class.getName(), started.getComponent().getClassName());
        assertEquals(site() + "/series/show-one/", started.getStringExtra("detailUrl"));
        assertEquals("1", started.getStringExtra("finalSeason_count"));
    }



    static app.home3.HomeFragment home(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof app.home3.HomeFragment && f.getView() != null) {
                return (app.home3.HomeFragment) f;
            }
        }
        return null;
    }
}
