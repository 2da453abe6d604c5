/*
 * Adds a Proxy-Authorization header to each outgoing request and returns the rebuilt request. The
 * header value comes from the proxy user and password held on a Server_Activity_SO. Those activity
 * fields are read on every intercept call, so credentials changed on the activity apply from the
 * next request on.
 */
package app.handlers;

import com.lanrivex.see.Server_SO.Activity.Server_Activity_SO;

import util.ColorStateHelper;

import http.HttpResponse;
import http.RequestBuilder;
import http.RequestInterceptor;

public final class ProxyAuthInterceptor implements RequestInterceptor {
    public final int mode;
    public final Server_Activity_SO activity;

    public ProxyAuthInterceptor(Server_Activity_SO activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }


    @Override
    public androidx.appcompat.widget.BaseRequest intercept(HttpResponse chain) {
        androidx.appcompat.widget.BaseRequest Kamped = chain.request;
        // Both mode branches build the same header, so mode has no effect on the returned request.
        switch (mode) {
            case 0: {
                // The incoming request is passed twice to copyWithHeader, and the RequestBuilder
                // it returns is wrapped in a new BaseRequest, which intercept returns.
                RequestBuilder db3alka = com.google.android.material.datepicker.LogRequestDialogUtils.copyWithHeader(Kamped, Kamped, "Proxy-Authorization",
                        ColorStateHelper.basicCredentials(activity.proxyUser, activity.proxyPassword));
                return new androidx.appcompat.widget.BaseRequest(db3alka);
            }
            default: {
                RequestBuilder db3alka = com.google.android.material.datepicker.LogRequestDialogUtils.copyWithHeader(Kamped, Kamped, "Proxy-Authorization",
                        ColorStateHelper.basicCredentials(activity.proxyUser, activity.proxyPassword));
                return new androidx.appcompat.widget.BaseRequest(db3alka);
            }
        }
    }
}
