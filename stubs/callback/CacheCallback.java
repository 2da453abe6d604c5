package callback;

/** Stand-in (library internal with no app caller): Told about cache entries kept by a CacheHolder. */
public interface CacheCallback {
}
