package source;

/** An item that can report whether it is ready and its codec level. */
public interface SourceItem {
    boolean isReady();

    int getCodecLevel();
}
