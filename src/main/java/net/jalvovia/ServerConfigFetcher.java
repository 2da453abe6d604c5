package net.jalvovia;

/** net.jalvovia.SourceFetcher under this name (the config / page fetcher); a thin subclass. */
public class ServerConfigFetcher extends SourceFetcher {
    public ServerConfigFetcher(Object o) {
        super(o);
    }
}
