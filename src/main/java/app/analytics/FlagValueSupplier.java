package app.analytics;

/** Supplies the current value of one analytics flag. */
public interface FlagValueSupplier {
    Object get();
}
