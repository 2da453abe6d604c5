package net.jalvovia;

import androidx.appcompat.widget.BaseRequest;

/**
 * okhttp3.Authenticator as the app implements it (the Route parameter was dropped): given the
 * 401/407 response, the request to retry, or null to give up. {@link Authenticators} adapts it.
 */
public interface Authenticator {
    BaseRequest authenticate(HttpResponse response);
}
