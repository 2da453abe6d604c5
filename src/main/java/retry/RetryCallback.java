package retry;

import java.io.IOException;

import org.json.JSONException;

import app.core.AppState;
import app.core.InfoListener;
import connection.HttpCall;
import modules.SourceFetcher;
import net.jalvovia.HttpClient2;
import net.jalvovia.HttpCallback;
import net.jalvovia.HttpResponse;

/**
 * Receives remove-site.json: parses it with SourceFetcher.parseSiteConfig and hands the AppState
 * to the listener's onInfo, as ApiRequest does for api.php. A failed request waits for the network
 * when offline (same count); online, a failure or an unsuccessful answer is requested again while
 * retries remain; then the listener gets onError. Text that
 * is not the expected JSON goes straight to onError.
 */
public final class RetryCallback implements HttpCallback {
    public final SourceFetcher fetcher;
    public final HttpClient2 client;
    public final InfoListener listener;
    public final int retriesLeft;

    public RetryCallback(SourceFetcher fetcher, HttpClient2 client, InfoListener listener, int retriesLeft) {
        this.fetcher = fetcher;
        this.client = client;
        this.listener = listener;
        this.retriesLeft = retriesLeft;
    }

    private void retryOrFail(String message) {
        if (retriesLeft > 0) {
            fetcher.requestWhenOnline(client, listener, retriesLeft - 1);
        } else {
            listener.onError(message);
        }
    }

    /** Offline, the request waits for the network with the same count; online, one retry is used. */
    @Override
    public void onFailure(IOException e) {
        if (!fetcher.isNetworkConnected()) {
            fetcher.registerNetworkCallback(client, listener, retriesLeft);
            return;
        }
        retryOrFail(e.getMessage());
    }

    @Override
    public void onResponse(HttpCall call, HttpResponse response) throws IOException {
        if (!response.successful) {
            retryOrFail("Unsuccessful response");
            return;
        }
        String body = response.body.string();
        AppState state;
        try {
            state = SourceFetcher.parseSiteConfig(fetcher, body);
        } catch (JSONException e) {
            listener.onError(e.getMessage());
            return;
        }
        listener.onInfo(state);
    }
}
