package app.extractor3;

/** app.scraper.ProxyInterceptor (the proxied clients' User-Agent interceptor) under the name the SV WebView task uses. */
public class NetworkPolicy extends app.scraper.ProxyInterceptor {
    public NetworkPolicy(int kind) {
        super(kind);
    }
}
