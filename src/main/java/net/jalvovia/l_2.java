package net.jalvovia;

import java.io.IOException;

/**
 * okhttp3.Callback under its R8 name: j(IOException) is onFailure, u(call, response) is
 * onResponse. Callers name the response nh.j0_2 or net.jalvovia.j0_2, so both shapes are
 * declared with empty defaults and {@link #deliver} offers the response in each.
 */
public interface l_2 {
    void j(IOException e);

    default void u(rh.n_2 call, net.jalvovia.j0_2 response) throws IOException {
    }

    default void u(rh.n_2 call, nh.j0_2 response) throws IOException {
    }

    static void deliver(l_2 callback, net.jalvovia.call.HttpCall call, j0_2 response) throws IOException {
        callback.u((rh.n_2) call, (net.jalvovia.j0_2) response);
        callback.u((rh.n_2) call, (nh.j0_2) response);
    }
}
