package app.http;

/** net.jalvovia.SourceFetcher (the config fetcher) under this name; a thin subclass. */
public class ServerConfigLoader extends net.jalvovia.SourceFetcher {
    public ServerConfigLoader(Object o) {
        super(o);
    }
}
