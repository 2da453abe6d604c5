package app.ui.handlers;

/** One variant of an HLS master playlist: its RESOLUTION value and its relative URI. */
public final class StreamVariant {
    public final String resolution;
    public final String link;

    public StreamVariant(String resolution, String link) {
        this.resolution = resolution;
        this.link = link;
    }
}
