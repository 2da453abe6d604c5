package app.grpc;

import app.rpc.CallInterceptor;
import app.rpc.Headers;

/**
 * Holds a fixed header set that HeaderAttachingStream merges into every call it starts.
 */
public final class ExtraHeadersProvider implements CallInterceptor {

    public final Headers extraHeaders;

    public ExtraHeadersProvider(Headers extraHeaders) {
        com.bumptech.glide.d_2.k(extraHeaders, "extraHeaders");
        this.extraHeaders = extraHeaders;
    }
}
