package auth;

import androidx.appcompat.widget.BaseRequest;

import com.lanrivex.see.Server_SM.Activity.SearchActivity_SM;

import net.auth.Credentials;
import net.jalvovia.Authenticator;
import net.jalvovia.HttpResponse;

/**
 * Proxy authenticator of the SM search screen: answers the proxy's challenge with the request
 * again, carrying a Proxy-Authorization header made from the screen's username and password.
 */
public final class HomeOwnerBase implements Authenticator {
    public final SearchActivity_SM activity;
    public final int kind;

    public HomeOwnerBase(SearchActivity_SM activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final BaseRequest authenticate(HttpResponse response) {
        BaseRequest request = response.request;
        return new BaseRequest(com.google.android.material.datepicker.LogRequestDialogUtils.copyWithHeader(request, request, "Proxy-Authorization",
                Credentials.basic(activity.username, activity.password)));
    }
}
