package functions;

/** A function of one value. */
public interface ResultCallback {
    Object apply(Object value) throws Exception;
}
