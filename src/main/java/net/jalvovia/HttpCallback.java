/*
 * Lets one delivery point reach an app callback whatever method shape the callback overrides. A
 * caller reports a failed request through fail and a finished one through deliver. Each helper
 * invokes every declared shape in a fixed order, and because they are all empty defaults, only the
 * shapes a callback overrides do anything. Java chooses overloads by static type, so deliver's
 * casts on the call and the response are what select each onResponse variant.
 */
package net.jalvovia;

import java.io.IOException;

/**
 * okhttp3.Callback as the app's callbacks implement it: a failure method (IOException) and a
 * response method (call, response), whose names and parameter types differ from file to file
 * (the recovered files name the same members and the same Call/Response classes differently).
 * Every such shape is declared here with an empty default body; {@link #fail} and
 * {@link #deliver} offer the outcome in each shape, so the one a callback overrides runs.
 */
public interface HttpCallback {
    /**
     * These are six failure shapes with empty bodies. A callback overrides whichever name it uses,
     * and fail calls them all, so a callback that overrides two of them receives the same
     * exception twice.
     */
    default void onFailure(IOException e) {
    }

    default void onNetworkError(IOException e) {
    }

    default void onIoFailure(IOException e) {
    }

    default void onRequestFailed(IOException e) {
    }

    default void onIOError(IOException e) {
    }

    default void handleFailure(IOException e) {
    }

    /**
     * Calls the six failure shapes on the same exception in declaration order. Nothing here
     * catches, so an unchecked exception thrown by an override stops the calls after it and
     * reaches fail's caller.
     */
    static void fail(HttpCallback callback, IOException e) {
        callback.onFailure(e);
        callback.onNetworkError(e);
        callback.onIoFailure(e);
        callback.onRequestFailed(e);
        callback.onIOError(e);
        callback.handleFailure(e);
    }

    /**
     * Empty onResponse overloads follow, one for each pairing of a call interface with one of the
     * three response types (net.jalvovia, http and app.http). Thirteen call interfaces give 39
     * overloads. An override must match one parameter pair exactly, and only the deliver line with
     * the same static types reaches it.
     */
    default void onResponse(net.jalvovia.call.HttpCall call, net.jalvovia.HttpResponse response) throws IOException {
    }

    default void onResponse(net.jalvovia.call.HttpCall call, http.HttpResponse response) throws IOException {
    }

    default void onResponse(net.jalvovia.call.HttpCall call, app.http.HttpResponse response) throws IOException {
    }

    default void onResponse(calls.HttpCall call, net.jalvovia.HttpResponse response) throws IOException {
    }

    default void onResponse(calls.HttpCall call, http.HttpResponse response) throws IOException {
    }

    default void onResponse(calls.HttpCall call, app.http.HttpResponse response) throws IOException {
    }

    default void onResponse(connection.HttpCall call, net.jalvovia.HttpResponse response) throws IOException {
    }

    default void onResponse(connection.HttpCall call, http.HttpResponse response) throws IOException {
    }

    default void onResponse(connection.HttpCall call, app.http.HttpResponse response) throws IOException {
    }

    default void onResponse(net.call.HttpCall call, net.jalvovia.HttpResponse response) throws IOException {
    }

    default void onResponse(net.call.HttpCall call, http.HttpResponse response) throws IOException {
    }

    default void onResponse(net.call.HttpCall call, app.http.HttpResponse response) throws IOException {
    }

    default void onResponse(net.calls.HttpCall call, net.jalvovia.HttpResponse response) throws IOException {
    }

    default void onResponse(net.calls.HttpCall call, http.HttpResponse response) throws IOException {
    }

    default void onResponse(net.calls.HttpCall call, app.http.HttpResponse response) throws IOException {
    }

    default void onResponse(net.connection.HttpCall call, net.jalvovia.HttpResponse response) throws IOException {
    }

    default void onResponse(net.connection.HttpCall call, http.HttpResponse response) throws IOException {
    }

    default void onResponse(net.connection.HttpCall call, app.http.HttpResponse response) throws IOException {
    }

    default void onResponse(net.client.HttpCall call, net.jalvovia.HttpResponse response) throws IOException {
    }

    default void onResponse(net.client.HttpCall call, http.HttpResponse response) throws IOException {
    }

    default void onResponse(net.client.HttpCall call, app.http.HttpResponse response) throws IOException {
    }

    default void onResponse(net.internal.HttpCall call, net.jalvovia.HttpResponse response) throws IOException {
    }

    default void onResponse(net.internal.HttpCall call, http.HttpResponse response) throws IOException {
    }

    default void onResponse(net.internal.HttpCall call, app.http.HttpResponse response) throws IOException {
    }

    default void onResponse(net.jalvovia.connection.HttpCall call, net.jalvovia.HttpResponse response) throws IOException {
    }

    default void onResponse(net.jalvovia.connection.HttpCall call, http.HttpResponse response) throws IOException {
    }

    default void onResponse(net.jalvovia.connection.HttpCall call, app.http.HttpResponse response) throws IOException {
    }

    /**
     * The app.call, call, transport and network names repeat the same three-response pattern, and
     * deliver casts to them in this same order.
     */
    default void onResponse(app.call.HttpCall call, net.jalvovia.HttpResponse response) throws IOException {
    }

    default void onResponse(app.call.HttpCall call, http.HttpResponse response) throws IOException {
    }

    default void onResponse(app.call.HttpCall call, app.http.HttpResponse response) throws IOException {
    }

    default void onResponse(call.HttpCall call, net.jalvovia.HttpResponse response) throws IOException {
    }

    default void onResponse(call.HttpCall call, http.HttpResponse response) throws IOException {
    }

    default void onResponse(call.HttpCall call, app.http.HttpResponse response) throws IOException {
    }

    default void onResponse(transport.HttpCall call, net.jalvovia.HttpResponse response) throws IOException {
    }

    default void onResponse(transport.HttpCall call, http.HttpResponse response) throws IOException {
    }

    default void onResponse(transport.HttpCall call, app.http.HttpResponse response) throws IOException {
    }

    default void onResponse(network.HttpCall call, net.jalvovia.HttpResponse response) throws IOException {
    }

    default void onResponse(network.HttpCall call, http.HttpResponse response) throws IOException {
    }

    default void onResponse(network.HttpCall call, app.http.HttpResponse response) throws IOException {
    }

    /**
     * Six more response shapes use other method names, each with one fixed pairing of call type
     * and response type. deliver calls them after all 39 onResponse overloads.
     */
    default void onHtmlParsed(net.call.HttpCall call, net.jalvovia.HttpResponse response) throws IOException {
    }

    default void onHtmlResponse(network.HttpCall call, net.jalvovia.HttpResponse response) throws IOException {
    }

    default void onLinks(connection.HttpCall call, net.jalvovia.HttpResponse response) throws IOException {
    }

    default void parseResponse(net.call.HttpCall call, net.jalvovia.HttpResponse response) throws IOException {
    }

    default void scrapeWecimaLinks(net.call.HttpCall call, net.jalvovia.HttpResponse response) throws IOException {
    }

    default void handleResponse(net.call.HttpCall call, net.jalvovia.HttpResponse response) throws IOException {
    }

    /**
     * Offers one response to every shape. It calls the 39 onResponse overloads first, grouped by
     * call interface and, within each group, ordered by response type as net.jalvovia, http,
     * app.http; then it calls the six named shapes. The casts change only the static type, so the
     * same call and response objects reach each method. A callback that overrides several shapes
     * runs each of them. If one throws IOException, the later shapes are skipped and the exception
     * goes to deliver's caller.
     */
    static void deliver(HttpCallback callback, net.jalvovia.call.HttpCall call, app.http.HttpResponse response) throws IOException {
        // The call is already typed as net.jalvovia.call.HttpCall, so these first three lines cast
        // only the response. For example, an override of onResponse(net.jalvovia.call.HttpCall,
        // http.HttpResponse) is reached by the second line.
        callback.onResponse(call, (net.jalvovia.HttpResponse) response);
        callback.onResponse(call, (http.HttpResponse) response);
        callback.onResponse(call, response);
        // From here the call is cast to each other call interface in turn. If the call object does
        // not implement one of them, ClassCastException is thrown at that line and no later shape
        // runs; the same holds for a response that is not one of the cast types.
        callback.onResponse((calls.HttpCall) call, (net.jalvovia.HttpResponse) response);
        callback.onResponse((calls.HttpCall) call, (http.HttpResponse) response);
        callback.onResponse((calls.HttpCall) call, response);
        callback.onResponse((connection.HttpCall) call, (net.jalvovia.HttpResponse) response);
        callback.onResponse((connection.HttpCall) call, (http.HttpResponse) response);
        callback.onResponse((connection.HttpCall) call, response);
        callback.onResponse((net.call.HttpCall) call, (net.jalvovia.HttpResponse) response);
        callback.onResponse((net.call.HttpCall) call, (http.HttpResponse) response);
        callback.onResponse((net.call.HttpCall) call, response);
        callback.onResponse((net.calls.HttpCall) call, (net.jalvovia.HttpResponse) response);
        callback.onResponse((net.calls.HttpCall) call, (http.HttpResponse) response);
        callback.onResponse((net.calls.HttpCall) call, response);
        callback.onResponse((net.connection.HttpCall) call, (net.jalvovia.HttpResponse) response);
        callback.onResponse((net.connection.HttpCall) call, (http.HttpResponse) response);
        callback.onResponse((net.connection.HttpCall) call, response);
        callback.onResponse((net.client.HttpCall) call, (net.jalvovia.HttpResponse) response);
        callback.onResponse((net.client.HttpCall) call, (http.HttpResponse) response);
        callback.onResponse((net.client.HttpCall) call, response);
        callback.onResponse((net.internal.HttpCall) call, (net.jalvovia.HttpResponse) response);
        callback.onResponse((net.internal.HttpCall) call, (http.HttpResponse) response);
        callback.onResponse((net.internal.HttpCall) call, response);
        callback.onResponse((net.jalvovia.connection.HttpCall) call, (net.jalvovia.HttpResponse) response);
        callback.onResponse((net.jalvovia.connection.HttpCall) call, (http.HttpResponse) response);
        callback.onResponse((net.jalvovia.connection.HttpCall) call, response);
        callback.onResponse((app.call.HttpCall) call, (net.jalvovia.HttpResponse) response);
        callback.onResponse((app.call.HttpCall) call, (http.HttpResponse) response);
        callback.onResponse((app.call.HttpCall) call, response);
        callback.onResponse((call.HttpCall) call, (net.jalvovia.HttpResponse) response);
        callback.onResponse((call.HttpCall) call, (http.HttpResponse) response);
        callback.onResponse((call.HttpCall) call, response);
        callback.onResponse((transport.HttpCall) call, (net.jalvovia.HttpResponse) response);
        callback.onResponse((transport.HttpCall) call, (http.HttpResponse) response);
        callback.onResponse((transport.HttpCall) call, response);
        callback.onResponse((network.HttpCall) call, (net.jalvovia.HttpResponse) response);
        callback.onResponse((network.HttpCall) call, (http.HttpResponse) response);
        callback.onResponse((network.HttpCall) call, response);
        // The named shapes come after every onResponse overload. A callback that overrides both an
        // onResponse variant and one of these therefore sees the onResponse call first.
        callback.onHtmlParsed((net.call.HttpCall) call, (net.jalvovia.HttpResponse) response);
        callback.onHtmlResponse((network.HttpCall) call, (net.jalvovia.HttpResponse) response);
        callback.onLinks((connection.HttpCall) call, (net.jalvovia.HttpResponse) response);
        callback.parseResponse((net.call.HttpCall) call, (net.jalvovia.HttpResponse) response);
        callback.scrapeWecimaLinks((net.call.HttpCall) call, (net.jalvovia.HttpResponse) response);
        callback.handleResponse((net.call.HttpCall) call, (net.jalvovia.HttpResponse) response);
    }
}
