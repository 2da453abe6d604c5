package app.scraper;

/** The FS home tab's interceptor: ProxyInterceptor under the name app.fragments' files give it. */
public final class HttpInterceptor extends ProxyInterceptor {
    public HttpInterceptor(Object owner, int kind) {
        super(owner, kind);
    }
}
