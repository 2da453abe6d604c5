/*
 * All FetchRequest instances share one OkHttpClient, so calls reuse its connection pool and
 * threads. getAsString builds the request on the caller's thread and then returns at once. The
 * outcome comes later on OkHttp's background threads, so callers must post UI work themselves.
 */
package app.fetch;

import app.callback.StreamResponseListener;
import java.io.IOException;
import java.util.Map;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Runs a FetchRequestBuilder's GET request on OkHttp and hands the body, as a string, to the
 * listener (or the failure, when the request fails or the answer is not a success).
 */
public final class FetchRequest {
    private static final OkHttpClient CLIENT = new OkHttpClient();

    public final FetchRequestBuilder builder;

    public FetchRequest(FetchRequestBuilder builder) {
        this.builder = builder;
    }

    public void getAsString(final StreamResponseListener listener) {
        Request request;
        // A malformed or null URL makes the builder throw a runtime exception, which is reported
        // to the listener before anything is sent.
        try {
            Request.Builder requestBuilder = new Request.Builder().url(this.builder.url);
            // header() replaces earlier values of the same name, which matches the builder's map
            // holding one value per name.
            for (Map.Entry<String, String> header : this.builder.headers.entrySet()) {
                requestBuilder.header(header.getKey(), header.getValue());
            }
            request = requestBuilder.build();
        } catch (RuntimeException e) {
            listener.onError(e);
            return;
        }
        CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                listener.onError(e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                ResponseBody body = response.body();
                // The body is read before the status check, so it is consumed in both cases. An
                // error answer's text is discarded: a 404, for example, reports IOException("HTTP
                // 404").
                String text = body == null ? "" : body.string();
                if (!response.isSuccessful()) {
                    listener.onError(new IOException("HTTP " + response.code()));
                    return;
                }
                listener.onResponse(text);
            }
        });
    }
}
