/*
 * Checks SourceFetcher.parseSiteConfig: only the first object in data is read, a site absent from
 * it reads as "", an empty data array leaves the fields null, and text without data throws
 * JSONException.
 */
package modules;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import android.app.Application;

import app.core.AppState;

import org.json.JSONException;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A5: remove-site.json marks sites under maintenance; a site the file leaves out reads as "". */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SiteConfigTest {
    @Test
    public void readsFirstEntryPerSiteAndRejectsTextWithoutData() throws JSONException {
        AppState state = SourceFetcher.parseSiteConfig(new SourceFetcher(26),
                "{\"data\":[{\"timemovies\":\"timemovies\",\"fasel\":\"fasel2\"},{\"eisk\":\"eisk2\"}]}");
        // Both values come from data[0].
        assertEquals("timemovies", state.timeMovies);
        assertEquals("fasel2", state.fasel);
        // eisk appears only in the second entry, which is ignored, so it reads as "".
        assertEquals("", state.eisk);

        // With no first entry, nothing is assigned, so fasel stays null.
        assertNull(SourceFetcher.parseSiteConfig(new SourceFetcher(26), "{\"data\":[]}").fasel);
        // A missing data key is an error, not an empty config.
        assertThrows(JSONException.class, () -> SourceFetcher.parseSiteConfig(new SourceFetcher(26), "{}"));
    }
}
