package app.request;

/**
 * A text-request listener whose body arrives as onResult(body) rather than
 * i3.StringRequestListener's onResponse; onError(error) is the listener's own.
 */
public interface TextResponseListener extends i3.StringRequestListener {
    void onResult(String response);

    @Override
    default void onResponse(String response) {
        onResult(response);
    }
}
