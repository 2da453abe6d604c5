package app.callback;

/** One video player found on a host page: its data-hash and the host's base address (scheme and host). */
public class HashedLink {
    public final String hash;
    public final String baseUrl;

    public HashedLink(String hash, String baseUrl) {
        this.hash = hash;
        this.baseUrl = baseUrl;
    }
}
