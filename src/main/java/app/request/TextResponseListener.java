package app.request;

/**
 * A text-request listener under its descriptive member names: onResult(body) and onError(error)
 * are i3.a_2's s and n.
 */
public interface TextResponseListener extends i3.a_2 {
    void onResult(String response);

    void onError(h3.a_2 error);

    @Override
    default void s(String response) {
        onResult(response);
    }

    @Override
    default void n(h3.a_2 error) {
        onError(error);
    }
}
