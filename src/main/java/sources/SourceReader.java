package sources;

/** An item that can tell whether it holds data and its size. */
public interface SourceReader {
    boolean hasData();

    int dataSize();
}
