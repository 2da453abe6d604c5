package source;

/** Stand-in (library internal with no app caller): An item that can report whether it is ready and its codec level. */
public interface SourceItem {
    boolean isReady();

    int getCodecLevel();
}
