package responses;

import java.io.IOException;

import org.json.JSONException;

import app.core.DataListener;
import app.core.PageData;
import connection.HttpCall;
import net.jalvovia.HttpCallback;
import net.jalvovia.HttpClient2;
import net.jalvovia.HttpResponse;
import net.jalvovia.SourceFetcher;

/**
 * Receives the api.php config response: parses it with SourceFetcher.parseSettings and hands the
 * PageData to the listener. A failed request or an unsuccessful answer is tried again through
 * connectOrWait (which waits for the network when offline) while attempts remain; then the
 * listener gets onError. Text that is not a JSON object goes straight to onError.
 */
public final class AdsCallback implements HttpCallback {
    public final SourceFetcher fetcher;
    public final HttpClient2 client;
    public final DataListener listener;
    public final int attempt;

    public AdsCallback(SourceFetcher fetcher, HttpClient2 client, DataListener listener, int attempt) {
        this.fetcher = fetcher;
        this.client = client;
        this.listener = listener;
        this.attempt = attempt;
    }

    private void retryOrFail(String message) {
        if (attempt > 0) {
            fetcher.connectOrWait(client, listener, attempt - 1);
        } else {
            listener.onError(message);
        }
    }

    @Override
    public void onFailure(IOException e) {
        retryOrFail(e.getMessage());
    }

    @Override
    public void onResponse(HttpCall call, HttpResponse response) throws IOException {
        if (!response.successful) {
            retryOrFail("Unsuccessful response");
            return;
        }
        String body = response.body.string();
        PageData data;
        try {
            data = SourceFetcher.parseSettings(fetcher, body);
        } catch (JSONException e) {
            listener.onError(e.getMessage());
            return;
        }
        listener.onData(data);
    }
}
