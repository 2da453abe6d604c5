package proxy;

import net.jalvovia.HttpResponse;
import progress.ProgressInfo;

/**
 * A proxied page load's callback (the FH server screen loads pages through the config proxy):
 * authenticate gives the request again with its Proxy-Authorization (okhttp3.Authenticator's
 * role), onProgress hears how far a download is, onPageLoaded gets the loaded page's player
 * address and onFetchFailed that the load failed.
 */
public interface ProxyCallback {
    androidx.appcompat.widget.BaseRequest authenticate(HttpResponse response);

    void onProgress(ProgressInfo progress);

    void onPageLoaded(String url);

    void onFetchFailed();
}
