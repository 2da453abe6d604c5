package app.callback;

/** One video link found on a host page: its URL and its quality label. */
public class LinkEntry {
    public final String url;
    public final String label;

    public LinkEntry(String url, String label) {
        this.url = url;
        this.label = label;
    }
}
