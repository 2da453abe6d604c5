package functions;

/** Accepts one value. */
public interface Consumer {
    void accept(Object value);
}
