package sources;

/** Stand-in (library internal with no app caller): An item that can tell whether it holds data and its size. */
public interface SourceReader {
    boolean hasData();

    int dataSize();
}
