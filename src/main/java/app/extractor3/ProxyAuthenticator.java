/*
 * Answers a proxy authentication challenge by returning a copy of the challenged request with a
 * Proxy-Authorization header added. The header value comes from ColorStateHelper.basicCredentials,
 * built from the activity's backupHost and backupPort as they stand when the challenge arrives.
 */
package app.extractor3;

import com.lanrivex.see.Server_SV.Activity.Server_Activity_SV;

import net.jalvovia.Authenticator;
import net.jalvovia.HttpResponse;
import net.jalvovia.RequestBuilder;

import app.util.ColorStateHelper;

public final class ProxyAuthenticator implements Authenticator {

    public final Server_Activity_SV activity;
    public final int mode;

    public ProxyAuthenticator(Server_Activity_SV activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public androidx.appcompat.widget.BaseRequest authenticate(HttpResponse response) {
        // The header is added to the request carried by the response. Both switch branches build
        // it identically, so the mode has no effect on the result.
        androidx.appcompat.widget.BaseRequest request = response.request;
        Server_Activity_SV ctx = activity;
        // Both modes retry the request with the same proxy credentials
        switch (mode) {
            case 0: {
                // copyWithHeader receives the same request twice and returns a builder, which is
                // wrapped into a new BaseRequest rather than changing the original.
                RequestBuilder builder = com.google.android.material.datepicker.LogRequestDialogUtils.copyWithHeader(request, request,
                        "Proxy-Authorization", ColorStateHelper.basicCredentials(ctx.backupHost, ctx.backupPort));
                return new androidx.appcompat.widget.BaseRequest(builder);
            }
            default: {
                RequestBuilder builder = com.google.android.material.datepicker.LogRequestDialogUtils.copyWithHeader(request, request,
                        "Proxy-Authorization", ColorStateHelper.basicCredentials(ctx.backupHost, ctx.backupPort));
                return new androidx.appcompat.widget.BaseRequest(builder);
            }
        }
    }
}
