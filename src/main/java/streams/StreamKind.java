package streams;

/** Marks a SourceFetcher that measures stream items. */
public final class StreamKind {
}
