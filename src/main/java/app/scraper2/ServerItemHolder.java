package app.scraper2;

/**
 * Holds the HB server screen a server-page request works for; ServerRefreshTask reads owner to
 * report a failed load (Server_Activity_HB.onLoadFinished).
 */
public final class ServerItemHolder {
    public final Object owner;

    public ServerItemHolder(Object owner) {
        this.owner = owner;
    }
}
