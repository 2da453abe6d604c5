package modules;

/** Stand-in (library internal with no app caller): Marks a SourceFetcher that measures reader items. */
public final class ReaderKind {
}
