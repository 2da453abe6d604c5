package app.auth;

/**
 * The source half of the [title, source] pair that TaggedCallback tag 15 turns into a
 * SearchResult. No call builds tag 15; TaggedCallback only casts to it.
 */
public interface ItemSource {
}
