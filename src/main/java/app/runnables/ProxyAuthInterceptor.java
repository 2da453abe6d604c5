/*
 * Answers an authentication callback from the HTTP client with a new request carrying Basic proxy
 * credentials, read from a Server_Activity_SM at call time. DispatchTask step 6 registers it with
 * step 3 when building its proxied client.
 */
package app.runnables;

import com.lanrivex.see.Server_SM.Activity.Server_Activity_SM;

// Rebuilds the request with a Proxy-Authorization header from the activity's proxy credentials.
public final class ProxyAuthInterceptor implements net.jalvovia.Authenticator {
    public final int step;
    /**
     * proxyUser and proxyPassword are read on each call, so changes to them apply to later
     * challenges.
     */
    public final Server_Activity_SM server;

    public ProxyAuthInterceptor(Server_Activity_SM server, int step) {
        this.step = step;
        this.server = server;
    }

    @Override
    public final androidx.appcompat.widget.BaseRequest authenticate(net.jalvovia.HttpResponse response) {
        androidx.appcompat.widget.BaseRequest httpRequest = response.A;
        int i = this.step;
        Server_Activity_SM activity = this.server;
        // All five branches build the same request, so the step value does not change the result.
        switch (i) {
            case 0:
                // okhttp3.Credentials.basic yields 'Basic ' followed by the Base64 of
                // user:password, and the request is copied with that header added.
                return new androidx.appcompat.widget.BaseRequest(com.google.android.material.datepicker.LogRequestDialogUtils.copyWithHeader(httpRequest, httpRequest, "Proxy-Authorization", okhttp3.Credentials.basic(activity.proxyUser, activity.proxyPassword)));
            case 1:
                return new androidx.appcompat.widget.BaseRequest(com.google.android.material.datepicker.LogRequestDialogUtils.copyWithHeader(httpRequest, httpRequest, "Proxy-Authorization", okhttp3.Credentials.basic(activity.proxyUser, activity.proxyPassword)));
            case 2:
                return new androidx.appcompat.widget.BaseRequest(com.google.android.material.datepicker.LogRequestDialogUtils.copyWithHeader(httpRequest, httpRequest, "Proxy-Authorization", okhttp3.Credentials.basic(activity.proxyUser, activity.proxyPassword)));
            case 3:
                return new androidx.appcompat.widget.BaseRequest(com.google.android.material.datepicker.LogRequestDialogUtils.copyWithHeader(httpRequest, httpRequest, "Proxy-Authorization", okhttp3.Credentials.basic(activity.proxyUser, activity.proxyPassword)));
            default:
                return new androidx.appcompat.widget.BaseRequest(com.google.android.material.datepicker.LogRequestDialogUtils.copyWithHeader(httpRequest, httpRequest, "Proxy-Authorization", okhttp3.Credentials.basic(activity.proxyUser, activity.proxyPassword)));
        }
    }
}
