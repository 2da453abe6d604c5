package listeners;

import errors.ErrorEvent;

/**
 * A text-request listener (i3.a_2) under the names app.extractor.MultiHostScraper uses:
 * onResponseText(body) is s, onError(event) is n with the failure's message.
 */
public interface ResultCallback extends i3.a_2 {
    void onResponseText(String text);

    void onError(ErrorEvent error);

    @Override
    default void s(String response) {
        onResponseText(response);
    }

    @Override
    default void n(h3.a_2 error) {
        onError(new ErrorEvent(error.getMessage()));
    }
}
