package stream;

import java.io.IOException;
import java.util.Map;

import errors.RequestError;
import listeners.StringRequestListener;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Runs one StreamRequest (GET with its headers) off the main thread and hands the page text to the
 * listener's parseServerPage, or the failure to onEmpty. The listener gets the result on OkHttp's
 * thread and posts any UI work itself.
 */
public class StreamClient {
    private static final OkHttpClient CLIENT = new OkHttpClient();

    public final StreamRequest request;

    public StreamClient(StreamRequest request) {
        this.request = request;
    }

    public void execute(final StringRequestListener listener) {
        Request.Builder builder = new Request.Builder().url(request.url);
        if (request.userAgent != null) {
            builder.header("User-Agent", request.userAgent);
        }
        for (Map.Entry<String, String> header : request.headers.entrySet()) {
            builder.header(header.getKey(), header.getValue());
        }
        CLIENT.newCall(builder.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                listener.onEmpty(new RequestError(e));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try (ResponseBody body = response.body()) {
                    if (!response.isSuccessful() || body == null) {
                        listener.onEmpty(new RequestError(response.code(), response.message()));
                        return;
                    }
                    listener.parseServerPage(body.string());
                }
            }
        });
    }
}
