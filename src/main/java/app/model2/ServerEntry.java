/*
 * Immutable holder of three strings, name, url and region, each fixed by the constructor.
 */
package app.model2;

public final class ServerEntry {
    public final String name;
    public final String url;
    public final String region;

    public ServerEntry(String name, String url, String region) {
        this.name = name;
        this.url = url;
        this.region = region;
    }
}
