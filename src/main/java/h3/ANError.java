package h3;

/**
 * A failed request: the cause, or the server's error code and body (errorCode 0 when no answer
 * came). Named after Fast Android Networking's ANError, which it stands for (that library is not on
 * the class path).
 */
public class ANError extends Exception {
    public int errorCode;
    public String errorBody;

    public ANError(Throwable cause) {
        super(cause);
    }

    public ANError(String message) {
        super(message);
    }

    public ANError(int errorCode, String errorBody) {
        super("HTTP " + errorCode);
        this.errorCode = errorCode;
        this.errorBody = errorBody;
    }
}
