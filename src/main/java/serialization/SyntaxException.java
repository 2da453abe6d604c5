package serialization;

/** JSON text that does not hold the expected value. */
public class SyntaxException extends RuntimeException {
    public SyntaxException(String message, Throwable cause) {
        super(message, cause);
    }
}
