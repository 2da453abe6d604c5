package app.request;

import app.errors.HttpError;

/**
 * A text-request listener (i3.StringRequestListener) under the names app.extractor.ConstraintEvaluator uses:
 * onResult(body) is onResponse; onError(HttpError) gets the failure's message.
 */
public interface ResultCallback extends i3.StringRequestListener {
    void onResult(String html);

    void onError(HttpError error);

    @Override
    default void onResponse(String response) {
        onResult(response);
    }

    @Override
    default void onError(h3.ANError error) {
        onError(new HttpError(error.getMessage()));
    }
}
