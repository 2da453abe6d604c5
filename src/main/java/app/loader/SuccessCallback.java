package app.loader;

import app.result.RequestResult;

/**
 * Result of a web.WebRequestRunner page request (the RO name for listeners.StringRequestListener):
 * the page text, or the error that ended it.
 */
public interface SuccessCallback {
    /** The page was fetched; htmlContent is its body text. */
    void parseServerIds(String htmlContent);

    /** The request failed or returned no page. */
    void onResult(RequestResult result);
}
