package app.model2;

import java.util.Objects;

/**
 * One HB episode row: its title and watch link, the series it belongs to (episode number, id,
 * title, image), the server label it was listed under and the page's data-watch value ("" when
 * absent). Two entries are equal when all fields are.
 */
public final class EpisodeEntry {
    public final String title;
    public final String url;
    public final String episodeNumber;
    public final String seriesId;
    public final String seriesTitle;
    public final String seriesImage;
    public final String label;
    public final String watchData;

    public EpisodeEntry(String title, String url, String episodeNumber, String seriesId, String seriesTitle,
            String seriesImage, String label, String watchData) {
        this.title = title;
        this.url = url;
        this.episodeNumber = episodeNumber;
        this.seriesId = seriesId;
        this.seriesTitle = seriesTitle;
        this.seriesImage = seriesImage;
        this.label = label;
        this.watchData = watchData;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof EpisodeEntry)) {
            return false;
        }
        EpisodeEntry o = (EpisodeEntry) other;
        return Objects.equals(title, o.title) && Objects.equals(url, o.url)
                && Objects.equals(episodeNumber, o.episodeNumber) && Objects.equals(seriesId, o.seriesId)
                && Objects.equals(seriesTitle, o.seriesTitle) && Objects.equals(seriesImage, o.seriesImage)
                && Objects.equals(label, o.label) && Objects.equals(watchData, o.watchData);
    }

    @Override
    public int hashCode() {
        return Objects.hash(title, url, episodeNumber, seriesId, seriesTitle, seriesImage, label, watchData);
    }
}
