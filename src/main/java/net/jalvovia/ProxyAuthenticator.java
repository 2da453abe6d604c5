package net.jalvovia;

import androidx.appcompat.widget.BaseRequest;

/** okhttp3.Authenticator under this name: authenticateProxy(response) answers a 407. */
public interface ProxyAuthenticator {
    BaseRequest authenticateProxy(HttpResponse response);
}
