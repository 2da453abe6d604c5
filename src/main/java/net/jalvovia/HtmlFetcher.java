package net.jalvovia;

/** net.jalvovia.SourceFetcher under this name (the config / page fetcher); a thin subclass. */
public class HtmlFetcher extends SourceFetcher {
    public HtmlFetcher(Object o) {
        super(o);
    }
}
