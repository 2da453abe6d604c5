package listeners;

import errors.ErrorEvent;

/**
 * A text-request listener (i3.StringRequestListener) under the names app.extractor.MultiHostScraper uses:
 * onResponseText(body) is onResponse; onError(ErrorEvent) gets the failure's message.
 */
public interface ResultCallback extends i3.StringRequestListener {
    void onResponseText(String text);

    void onError(ErrorEvent error);

    @Override
    default void onResponse(String response) {
        onResponseText(response);
    }

    @Override
    default void onError(h3.ANError error) {
        onError(new ErrorEvent(error.getMessage()));
    }
}
