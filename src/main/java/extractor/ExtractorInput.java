package extractor;

import java.io.IOException;

/**
 * The media reader the Matroska/EBML readers pull bytes from (ExoPlayer's ExtractorInput role):
 * reads and peeks at the current position, with the peek position kept apart.
 */
public interface ExtractorInput {
    boolean tryReadFully(byte[] target, int offset, int length, boolean allowEndOfInput) throws IOException;

    void readFully(byte[] target, int offset, int length) throws IOException;

    void skip(int length) throws IOException;

    void peekFully(int offset, int length, byte[] target) throws IOException;

    int peek(int offset, int length, byte[] target) throws IOException;

    void resetPeekPosition();

    long getPosition();

    long getPeekPosition();

    long getLength();
}
