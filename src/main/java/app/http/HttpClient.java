package app.http;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;

/**
 * okhttp3.OkHttpClient under this name (in the chain of client names under net.jalvovia.HttpClient), which callers
 * also use in the one-request shape of Fast Android Networking's ANRequest:
 * new HttpClient(request).execute(listener) sends the request with OkHttp and reports the body
 * text, or the failure, to the listener on the main thread.
 */
public class HttpClient extends net.jalvovia.CallFactory {
    public final net.jalvovia.HttpRequest request;

    public HttpClient() {
        this.request = null;
    }

    public HttpClient(net.jalvovia.HttpClient builder) {
        super(builder);
        this.request = null;
    }

    public HttpClient(okhttp3.OkHttpClient client) {
        super(client);
        this.request = null;
    }

    /** One request to be sent by {@link #execute}. */
    public HttpClient(net.jalvovia.HttpRequest request) {
        this.request = request;
    }

    /** Sends the request: s(body) on a 2xx answer, else n(error) with the code and body. */
    public void execute(final i3.StringRequestListener listener) {
        final Handler main = new Handler(Looper.getMainLooper());
        client().newCall(request.build()).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(okhttp3.Call call, final IOException e) {
                main.post(() -> listener.onError(new h3.ANError(e)));
            }

            @Override
            public void onResponse(okhttp3.Call call, okhttp3.Response response) {
                final int code = response.code();
                final boolean ok = response.isSuccessful();
                final String body;
                try {
                    body = response.body() == null ? "" : response.body().string();
                } catch (IOException e) {
                    main.post(() -> listener.onError(new h3.ANError(e)));
                    return;
                } finally {
                    response.close();
                }
                main.post(() -> {
                    if (ok) {
                        listener.onResponse(body);
                    } else {
                        listener.onError(new h3.ANError(code, body));
                    }
                });
            }
        });
    }
}
