package streams;

/** Stand-in (library internal with no app caller): Marks a SourceFetcher that measures stream items. */
public final class StreamKind {
}
