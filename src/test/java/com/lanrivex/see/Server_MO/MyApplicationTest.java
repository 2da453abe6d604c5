package com.lanrivex.see.Server_MO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testsupport.StandIn;

/**
 * A1: at start the application fetches api.php from the config server and keeps the settings and ad
 * unit on itself, and keeps the remove-site.json state (A5) that the tabs read.
 */
@RunWith(RobolectricTestRunner.class)
public class MyApplicationTest {
    @BeforeClass
    public static void servers() {
        StandIn.server();
    }

    @Test
    public void bootStoresConfig() {
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        assertSame(app, MyApplication.instance);
        StandIn.await("the config", () -> app.interstitialListener != null);
        assertEquals(StandIn.server().base + "/coolcima.example", app.interstitialListener.coolcima);
        assertEquals("5", app.interstitialListener.serverShet);
        assertEquals("stand-in-interstitial-1", app.adUnitId);
        StandIn.await("the site state", () -> app.rewardedListener != null);
        assertEquals("", app.rewardedListener.dramaSlayer);
    }
}
