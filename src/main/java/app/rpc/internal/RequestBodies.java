package app.rpc.internal;

/** okhttp3.RequestBody.create(content, mediaType) under the name the request builders call. */
public final class RequestBodies {
    private RequestBodies() {
    }

    public static net.body.HttpBody create(String content, okhttp3.MediaType type) {
        return net.body.HttpBody.create(content, type);
    }

    public static net.body.HttpBody create(String content, net.jalvovia.ContentType type) {
        return net.body.HttpBody.create(content, type == null ? null : type.mediaType);
    }
}
