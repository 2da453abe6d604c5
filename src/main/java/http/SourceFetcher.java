package http;

/** net.jalvovia.SourceFetcher under this name; a thin subclass. */
public class SourceFetcher extends net.jalvovia.SourceFetcher {
    public SourceFetcher(Object o) {
        super(o);
    }

    public SourceFetcher() {
        super();
    }
}
