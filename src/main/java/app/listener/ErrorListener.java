package app.listener;

import app.error.RequestError;

/**
 * The Fast-Android-Networking text callback (i3.StringRequestListener) under the member names app.scraper.SourceCallback
 * gives it: onResponse(body) is onVideoUrlFound, onError(error) is onError(RequestError).
 */
public interface ErrorListener extends i3.StringRequestListener {
    void onVideoUrlFound(String html);

    void onError(RequestError error);

    @Override
    default void onResponse(String response) {
        onVideoUrlFound(response);
    }

    @Override
    default void onError(h3.ANError error) {
        onError(error instanceof RequestError ? (RequestError) error : new RequestError(error));
    }
}
