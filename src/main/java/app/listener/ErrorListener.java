package app.listener;

import app.error.RequestError;

/**
 * The Fast-Android-Networking text callback (i3.a_2) under the member names app.scraper.SourceCallback
 * gives it: s(body) is onVideoUrlFound, n(error) is onError.
 */
public interface ErrorListener extends i3.a_2 {
    void onVideoUrlFound(String html);

    void onError(RequestError error);

    @Override
    default void s(String response) {
        onVideoUrlFound(response);
    }

    @Override
    default void n(h3.a_2 error) {
        onError(error instanceof RequestError ? (RequestError) error : new RequestError(error));
    }
}
