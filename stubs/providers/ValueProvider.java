package providers;

/** Stand-in (library internal with no app caller): one of the built-in JSON type adapters; kind tells which. */
public final class ValueProvider extends TypeProvider {
    public final int kind;

    public ValueProvider(int kind) {
        this.kind = kind;
    }
}
