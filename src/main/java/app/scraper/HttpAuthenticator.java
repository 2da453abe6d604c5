package app.scraper;

import androidx.appcompat.widget.w_2;

import net.jalvovia.HttpResponse;
import net.jalvovia.ProxyAuthenticator;

/**
 * The FS home tab's proxy authenticator under the name app.fragments' files give it: it answers
 * the proxy's challenge as SourceCallback of the same owner and kind does (kind 5: the FS home,
 * 6: the FS search sheet).
 */
public final class HttpAuthenticator implements ProxyAuthenticator {
    public final SourceCallback callback;

    public HttpAuthenticator(Object owner, int kind) {
        this.callback = new SourceCallback(owner, kind);
    }

    @Override
    public final w_2 authenticateProxy(HttpResponse response) {
        return callback.authenticateProxy(response);
    }
}
