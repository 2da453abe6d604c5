package net.jalvovia;

import java.io.IOException;

/**
 * okhttp3.Callback under its R8 name: j(IOException) is onFailure, u(call, response) is
 * onResponse, with an empty default; {@link #deliver} offers the response to it.
 */
public interface l_2 {
    void j(IOException e);

    default void u(net.jalvovia.call.HttpCall call, app.http.HttpResponse response) throws IOException {
    }

    static void deliver(l_2 callback, net.jalvovia.call.HttpCall call, app.http.HttpResponse response) throws IOException {
        callback.u(call, response);
    }
}
