package sources;

/** Stand-in (library internal with no app caller): Reads whether an item holds data and how much. */
public interface SourceProvider {
    boolean isReady(Object item);

    int size(Object item);
}
