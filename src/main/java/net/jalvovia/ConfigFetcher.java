package net.jalvovia;

/** net.jalvovia.SourceFetcher under this name (the config / page fetcher); a thin subclass. */
public class ConfigFetcher extends SourceFetcher {
    public ConfigFetcher(Object o) {
        super(o);
    }
}
