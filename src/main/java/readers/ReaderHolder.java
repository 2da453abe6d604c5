package readers;

/** Holds the reader (a BufferedReader) that lines are read from. */
public class ReaderHolder {
    public final Object stream;

    public ReaderHolder(Object stream) {
        this.stream = stream;
    }
}
