package providers;

/** Stand-in (library internal with no app caller): a built-in JSON type adapter. */
public abstract class TypeProvider {
    /** This adapter, made safe for null values. */
    public TypeProvider wrapped() {
        return this;
    }
}
