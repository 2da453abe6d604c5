package i3;

/**
 * Receives a request's answer as text: onResponse(body) on success, onError(error) when the
 * request fails or the server answers with an error. Named after Fast Android Networking's
 * StringRequestListener, which it stands for (that library is not on the class path).
 */
public interface StringRequestListener {
    void onResponse(String response);

    void onError(h3.ANError error);
}
