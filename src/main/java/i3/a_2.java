package i3;

/**
 * Receives a request's answer as text: s(body) on success, n(error) when the request fails or the
 * server answers with an error.
 */
public interface a_2 {
    void s(String response);

    void n(h3.a_2 error);
}
