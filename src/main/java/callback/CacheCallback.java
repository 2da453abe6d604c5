package callback;

/** Told about cache entries kept by a CacheHolder. */
public interface CacheCallback {
}
