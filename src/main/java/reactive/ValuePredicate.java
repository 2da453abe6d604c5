package reactive;

/** Tests one value. */
public interface ValuePredicate {
    boolean test(Object value) throws Exception;
}
