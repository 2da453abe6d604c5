package app.episodes;

/** The SM episode row catalogdata.EpisodeItem under the name the SM screens and tasks give it. */
public class EpisodeItem extends catalogdata.EpisodeItem {
    public EpisodeItem(String title, String key, String url, String name, String detailUrl, String infoKey, String seriesTitle) {
        super(title, key, url, name, detailUrl, infoKey, seriesTitle);
    }
}
