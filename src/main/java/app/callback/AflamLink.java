package app.callback;

/** One {file:"…",label:"…"} pair of an Aflam player page: the video URL and its quality label. */
public class AflamLink {
    public final String url;
    public final String label;

    public AflamLink(String url, String label) {
        this.url = url;
        this.label = label;
    }
}
