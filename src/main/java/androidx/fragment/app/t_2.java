package androidx.fragment.app;

/**
 * An unchecked exception that wraps a checked one (R8 merged several such classes here; kind
 * tells which). jsoup's SerializationException uses kind 15.
 */
public class t_2 extends RuntimeException {
    public final int kind;

    public t_2(Throwable cause, int kind) {
        super(cause);
        this.kind = kind;
    }

    public t_2(String message, int kind) {
        super(message);
        this.kind = kind;
    }
}
