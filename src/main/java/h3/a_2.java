package h3;

/**
 * A failed request: the cause, or the server's error code and body (errorCode 0 when no answer
 * came).
 */
public class a_2 extends Exception {
    public int errorCode;
    public String errorBody;

    public a_2(Throwable cause) {
        super(cause);
    }

    public a_2(String message) {
        super(message);
    }

    public a_2(int errorCode, String errorBody) {
        super("HTTP " + errorCode);
        this.errorCode = errorCode;
        this.errorBody = errorBody;
    }
}
