package listeners;

import errors.RequestError;

/**
 * Result of a stream.StreamClient page request: the page text, or the error that ended it.
 */
public interface StringRequestListener {
    /** The page was fetched; response is its body text. */
    void parseServerPage(String response);

    /** The request failed or returned no page. */
    void onEmpty(RequestError error);
}
