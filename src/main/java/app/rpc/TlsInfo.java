package app.rpc;

/** Stand-in for gRPC's InternalChannelz.Tls (gRPC is not served); only the members the merged gRPC cases of app.scrape.TaskRunnable name. No app call runs them. */
public final class TlsInfo {
    public final javax.net.ssl.SSLSession session;

    public TlsInfo(javax.net.ssl.SSLSession session) {
        this.session = session;
    }
}
