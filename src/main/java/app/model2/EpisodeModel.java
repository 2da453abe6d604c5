package app.model2;

/** An episode row compared by DiffCallback kind 0: its page URL. */
public class EpisodeModel {
    public final String url;

    public EpisodeModel(String url) {
        this.url = url;
    }
}
