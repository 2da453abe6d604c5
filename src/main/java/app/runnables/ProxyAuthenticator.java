/*
 * Authenticator that answers a proxy challenge by returning the response's request with a
 * Proxy-Authorization header built by Credentials.basic from the activity's proxyUser and
 * proxyPassword. Both switch branches are identical, so the task id has no effect. The credentials
 * are read from the activity on each call, so changes to those fields apply to the next challenge.
 */
package app.runnables;

import com.lanrivex.see.Server_SM.Activity.Episeod_Activity_SM;

import net.auth.Credentials;
import net.jalvovia.Authenticator;
import net.jalvovia.HttpResponse;
import net.jalvovia.RequestBuilder;

public final class ProxyAuthenticator implements Authenticator {

    public final Episeod_Activity_SM activity;
    public final int taskId;

    public ProxyAuthenticator(Episeod_Activity_SM activity, int taskId) {
        this.taskId = taskId;
        this.activity = activity;
    }

    @Override
    public final androidx.appcompat.widget.BaseRequest authenticate(HttpResponse response) {
        androidx.appcompat.widget.BaseRequest httpRequest = response.request;

        switch (taskId) {
            case 0: {
                RequestBuilder builder =
                        com.google.android.material.datepicker.LogRequestDialogUtils.copyWithHeader(
                                httpRequest,
                                httpRequest,
                                "Proxy-Authorization",
                                Credentials.basic(
                                        activity.proxyUser,
                                        activity.proxyPassword
                                )
                        );

                // A request is returned on every path, so each challenge is answered with the same
                // credentials again.
                return new androidx.appcompat.widget.BaseRequest(builder);
            }

            default: {
                RequestBuilder builder = com.google.android.material.datepicker.LogRequestDialogUtils.copyWithHeader(
                        httpRequest,
                        httpRequest,
                        "Proxy-Authorization",
                        Credentials.basic(
                                activity.proxyUser,
                                activity.proxyPassword
                        )
                );
                return new androidx.appcompat.widget.BaseRequest(builder);
            }
        }
    }
}
