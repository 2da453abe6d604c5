// Stand-in for ExoPlayer 2's MediaItem.AdsConfiguration, built from its builder (app.extractor.MultiHostScraper(Uri)).
package media;

import app.extractor.MultiHostScraper;

public final class UriSource implements ConfigResult {
    public static final String KEY_URI = "0";
    public final MultiHostScraper builder;

    public UriSource(MultiHostScraper builder) {
        this.builder = builder;
    }
}
