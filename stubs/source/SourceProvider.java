package source;

/** Stand-in (library internal with no app caller): Reads readiness and codec level off an item. */
public interface SourceProvider {
    boolean isReady(Object item);

    int getCodecLevel(Object item);
}
