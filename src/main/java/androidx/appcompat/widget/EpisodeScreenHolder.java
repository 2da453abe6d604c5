package androidx.appcompat.widget;

/**
 * The holder that the SM episode-info fetch callbacks carry (R8 placed it in this package): screen
 * is the episode screen they update.
 */
public class EpisodeScreenHolder {
    public final Object screen;

    public EpisodeScreenHolder(Object episodeScreen) {
        this.screen = episodeScreen;
    }
}
