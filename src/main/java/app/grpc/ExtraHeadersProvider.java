/*
 * Holds a fixed set of gRPC metadata that HeaderAttachingStream merges into each outgoing call's
 * headers when the call starts.
 */
package app.grpc;

import app.rpc.CallInterceptor;
import io.grpc.Metadata;

public final class ExtraHeadersProvider implements CallInterceptor {

    public final Metadata extraHeaders;

    public ExtraHeadersProvider(Metadata extraHeaders) {
        com.google.common.base.Preconditions.checkNotNull(extraHeaders, "extraHeaders");
        this.extraHeaders = extraHeaders;
    }
}
