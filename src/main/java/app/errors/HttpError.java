package app.errors;

/** A failed host request, carrying the message of the I/O error. */
public class HttpError extends Exception {
    public HttpError(String message) {
        super(message);
    }
}
