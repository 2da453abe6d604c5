package net.jalvovia;

/** net.jalvovia.SourceFetcher (the host link fetcher) under this name; a thin subclass. */
public class HostResolver extends SourceFetcher {
    public HostResolver(Object o) {
        super(o);
    }
}
