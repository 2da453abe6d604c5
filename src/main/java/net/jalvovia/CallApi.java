package net.jalvovia;

import java.io.IOException;

/**
 * The members callers use on an okhttp3.Call, under every name the app gives it (calls.HttpCall,
 * connection.HttpCall, ...). Each such name is an interface extending this one; the one
 * object that stands for them all is {@link net.jalvovia.call.HttpCall}.
 */
public interface CallApi {
    /** okhttp3.Call.enqueue, reporting to an app callback. */
    void enqueue(HttpCallback callback);

    /** okhttp3.Call.enqueue under its short name. */
    void e(HttpCallback callback);

    /** okhttp3.Call.execute. */
    app.http.HttpResponse execute() throws IOException;

    void cancel();

    boolean isCanceled();

    okhttp3.Call raw();
}
