package app.analytics;

/** Supplies the current value of one analytics flag. */
public interface FlagSupplier {
    Object get();
}
