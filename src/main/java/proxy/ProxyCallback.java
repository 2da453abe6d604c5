package proxy;

import net.jalvovia.HttpResponse;
import progress.ProgressInfo;

/**
 * A request's proxy side: authenticate gives the request again with its Proxy-Authorization
 * (okhttp3.Authenticator's role), onProgress hears how far a download is.
 */
public interface ProxyCallback {
    androidx.appcompat.widget.w_2 authenticate(HttpResponse response);

    void onProgress(ProgressInfo progress);
}
