package functions;

/** Supplies a value on demand (the initializer of app.core.types.LazyValue). */
public interface Producer {
    Object produce();
}
