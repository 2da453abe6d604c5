package util.io;

/** Loaded with StreamReader; holds no state. */
public final class StreamReaderSupport {
}
