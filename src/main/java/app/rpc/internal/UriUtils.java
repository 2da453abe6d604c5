package app.rpc.internal;

/** Stand-in for gRPC's GrpcUtil.authorityToUri (gRPC is not served); only the members the merged gRPC cases of app.scrape.TaskRunnable name. No app call runs them. */
public final class UriUtils {
    private UriUtils() {
    }

    public static java.net.URI authorityToUri(String authority) {
        try {
            return new java.net.URI(null, authority, null, null, null);
        } catch (java.net.URISyntaxException e) {
            throw new IllegalArgumentException("Invalid authority: " + authority, e);
        }
    }
}
