package app.results;

import app.errors.HttpError;

/**
 * The string-request listener that app.media.sources.DelayedTask implements (the request library's
 * StringRequestListener, merged by R8): the response body as text, or the request's error.
 */
public interface ResultCallback {
    void onResponseBody(String body);

    void onRequestError(HttpError error);
}
