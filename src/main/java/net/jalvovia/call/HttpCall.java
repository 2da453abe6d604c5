package net.jalvovia.call;

import java.io.IOException;

import net.jalvovia.CallApi;
import net.jalvovia.HttpCallback;
import app.http.HttpResponse;

/**
 * Bridge to okhttp3.Call: the one object behind every HttpCall name of the app. It runs the real
 * call and hands the real response, wrapped, to the app's callbacks.
 */
public class HttpCall implements CallApi, calls.HttpCall, connection.HttpCall, net.call.HttpCall, net.calls.HttpCall, net.connection.HttpCall, net.client.HttpCall, net.internal.HttpCall, net.jalvovia.connection.HttpCall, app.call.HttpCall, call.HttpCall, transport.HttpCall, network.HttpCall {
    public final okhttp3.Call call;

    public HttpCall(okhttp3.Call call) {
        this.call = call;
    }

    @Override
    public okhttp3.Call raw() {
        return call;
    }

    @Override
    public void enqueue(final HttpCallback callback) {
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(okhttp3.Call c, IOException e) {
                HttpCallback.fail(callback, e);
            }

            @Override
            public void onResponse(okhttp3.Call c, okhttp3.Response response) throws IOException {
                HttpCallback.deliver(callback, HttpCall.this, new HttpResponse(response));
            }
        });
    }

    @Override
    public void e(HttpCallback callback) {
        enqueue(callback);
    }

    /** okhttp3.Call.enqueue for callers that hand over OkHttp's own callback. */
    public void enqueue(okhttp3.Callback callback) {
        call.enqueue(callback);
    }

    @Override
    public HttpResponse execute() throws IOException {
        return new HttpResponse(call.execute());
    }

    @Override
    public void cancel() {
        call.cancel();
    }

    @Override
    public boolean isCanceled() {
        return call.isCanceled();
    }
}
