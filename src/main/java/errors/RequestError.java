package errors;

/**
 * Why a stream.StreamClient request produced no page: the HTTP status (0 when the request never got
 * an answer) and the underlying exception or message.
 */
public class RequestError extends Exception {
    public final int statusCode;

    public RequestError(int statusCode, String message) {
        super(message);
        this.statusCode = statusCode;
    }

    public RequestError(Throwable cause) {
        super(cause);
        this.statusCode = 0;
    }
}
