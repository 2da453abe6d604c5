package sources;

/** Stand-in (library internal with no app caller): A stream item that can tell whether it holds data and its size. */
public interface SourceStream {
    boolean hasData();

    int dataSize();
}
