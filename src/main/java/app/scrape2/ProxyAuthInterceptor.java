/*
 * Builds a follow-up request that carries proxy credentials: it copies the request a response
 * belongs to and adds a Proxy-Authorization header. Mode 0 takes the user and password from the
 * SearchFragment's faselProxyAux1 and faselProxyAux2. Any other mode uses wecimaExtra and
 * wecimaExtra2, read at call time.
 */
package app.scrape2;

import androidx.appcompat.widget.BaseRequest;

import net.jalvovia.Authenticator;
import net.jalvovia.HttpRequest;
import net.jalvovia.HttpResponse;

import okhttp3.Credentials;

public final class ProxyAuthInterceptor implements Authenticator {

    /**
     * Holds both credential pairs.
     */
    public final SearchFragment settings;
    public final int mode;

    public ProxyAuthInterceptor(SearchFragment settings, int mode) {
        this.mode = mode;
        this.settings = settings;
    }

    @Override
    public final BaseRequest authenticate(HttpResponse response) {
        BaseRequest originalRequest = response.request;

        switch (mode) {
            case 0: {
                // Credentials.basic yields the word Basic followed by the Base64 form of
                // user:password.
                HttpRequest authenticatedRequest = com.google.android.material.datepicker.LogRequestDialogUtils.copyWithHeader(
                        originalRequest,
                        originalRequest,
                        "Proxy-Authorization",
                        Credentials.basic(
                                settings.faselProxyAux1,
                                settings.faselProxyAux2
                        )
                );
                return new BaseRequest(authenticatedRequest);
            }

            // Every mode other than 0 uses the second pair.
            default: {
                HttpRequest authenticatedRequest = com.google.android.material.datepicker.LogRequestDialogUtils.copyWithHeader(
                        originalRequest,
                        originalRequest,
                        "Proxy-Authorization",
                        Credentials.basic(
                                settings.wecimaExtra,
                                settings.wecimaExtra2
                        )
                );
                return new BaseRequest(authenticatedRequest);
            }
        }
    }
}
