package app.scraper;

import androidx.appcompat.widget.BaseRequest;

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
    public final BaseRequest authenticateProxy(HttpResponse response) {
        return callback.authenticateProxy(response);
    }
}
