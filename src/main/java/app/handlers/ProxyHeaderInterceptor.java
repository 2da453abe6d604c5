package app.handlers;

/** app.scraper.ProxyInterceptor (the proxied clients' User-Agent interceptor) under the name Server_Activity_SO uses. */
public class ProxyHeaderInterceptor extends app.scraper.ProxyInterceptor {
    public ProxyHeaderInterceptor(int kind) {
        super(kind);
    }
}
