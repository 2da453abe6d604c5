package app.request;

import app.errors.HttpError;

/**
 * A text-request listener (i3.a_2) under the names app.extractor.ConstraintEvaluator uses:
 * onResult(body) is s, onError(error) is n with the failure's message.
 */
public interface ResultCallback extends i3.a_2 {
    void onResult(String html);

    void onError(HttpError error);

    @Override
    default void s(String response) {
        onResult(response);
    }

    @Override
    default void n(h3.a_2 error) {
        onError(new HttpError(error.getMessage()));
    }
}
