package modules;

/** Marks a SourceFetcher that measures reader items. */
public final class ReaderKind {
}
