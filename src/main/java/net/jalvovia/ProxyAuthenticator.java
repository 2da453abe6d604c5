package net.jalvovia;

import androidx.appcompat.widget.w_2;

/** okhttp3.Authenticator under this name: authenticateProxy(response) answers a 407. */
public interface ProxyAuthenticator {
    w_2 authenticateProxy(HttpResponse response);
}
