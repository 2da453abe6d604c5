/*
 * Checks SourceFetcher.parseSettings: site addresses and paths come from settings and ad unit ids
 * from ads, a site missing from settings reads as "", an ad missing from ads stays null, and text
 * with no settings leaves the fields null.
 */
package net.jalvovia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import app.core.PageData;

import org.json.JSONException;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A4: api.php gives each site's address and paths, and the ad unit ids, each only when present. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SettingsConfigTest {
    @Test
    public void readsSettingsAndAdIdsEachOnlyWhenPresent() throws JSONException {
        PageData config = SourceFetcher.parseSettings(new SourceFetcher(),
                "{\"settings\":{\"timemovies\":\"https://mo.example\",\"homepath\":\"/home\"},"
                        + "\"ads\":{\"rewarded_video_1_wecima\":{\"ad_id\":\"r1\"}}}");
        assertEquals("https://mo.example", config.timemovies);
        assertEquals("/home", config.homepath);
        // topcinema is absent from settings, so it reads as "" rather than null.
        assertEquals("", config.topcinema);
        // The id is taken from that ad's ad_id entry.
        assertEquals("r1", config.rewardedVideo1AdId);
        // No interstitial entry is given, so its id stays null.
        assertNull(config.interstitial1AdId);

        // Without a settings object, no site field is assigned.
        assertNull(SourceFetcher.parseSettings(new SourceFetcher(), "{}").timemovies);
    }
}
