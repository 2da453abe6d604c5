package util.io;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayDeque;
import java.util.Arrays;

import checks.Preconditions2;

/**
 * Helper methods for reading from an {@link InputStream}.
 */
public abstract class StreamReader {

    public static final int NONE = 0;

    static {
        new StreamReaderSupport();
    }

    /**
     * Joins the queued buffers into a single array of the given total length.
     */
    public static byte[] drainBuffers(ArrayDeque buffers, int totalLength) {
        if (buffers.isEmpty()) {
            return new byte[0];
        }

        // first buf will exist, everything else is uncertain
        byte[] firstBuf = (byte[]) buffers.remove();

        // The first buffer is returned as is, with no copy.
        if (firstBuf.length == totalLength) {
            // if the first buffer is the whole input, we don't need to merge anything
            return firstBuf;
        }

        // Arrays.copyOf pads with zeros up to totalLength, so the first buffer's bytes sit at
        // offset 0 and the loop below fills the rest.
        byte[] mergedBuf = Arrays.copyOf(firstBuf, totalLength);

        int toRead = totalLength - firstBuf.length;
        int offset = firstBuf.length;

        while (toRead > 0) {
            byte[] buf = (byte[]) buffers.remove();
            // The last buffer may be only partly filled, so the copy stops at what totalLength
            // still needs. With buffers of 128 and 512 and a total of 300, 172 bytes come from the
            // second.
            int copyLen = Math.min(toRead, buf.length);
            System.arraycopy(buf, 0, mergedBuf, offset, copyLen);
            toRead -= copyLen;
            offset += copyLen;
        }

        return mergedBuf;
    }

    /**
     * Returns a byte array that holds the contents of an {@link InputStream}.
     */
    public static byte[] readAll(InputStream in) throws IOException {
        // Throws NullPointerException for a null stream before anything is allocated.
        in.getClass();

        int MAX_ARRAY_SIZE = Integer.MAX_VALUE - 8;
        int MAX_INITIAL_BUFFER_SIZE = 8192;

        int expectedSize = 0;

        // initial size is either what is expected, or default if unknown

        ArrayDeque bufs = new ArrayDeque<>(20);
        int totalOutputSize = 0;

        int read;
        // expectedSize is 0, so highestOneBit gives 0 and the first buffer is 128 bytes.
        int nextBufSize = Math.min(MAX_INITIAL_BUFFER_SIZE, Math.max(128, Integer.highestOneBit(expectedSize) * 2));

        while (totalOutputSize < MAX_ARRAY_SIZE) {
            int remaining = MAX_ARRAY_SIZE - totalOutputSize;
            // Buffer sizes run 128, 512, 2048, 8192, then double each time. The last one is cut to
            // what is left below MAX_ARRAY_SIZE.
            byte[] buf = new byte[Math.min(nextBufSize, remaining)];
            bufs.add(buf);

            int bufSize = buf.length;

            int off = 0;
            while (off < bufSize) {
                read = in.read(buf, off, bufSize - off);
                if (read == -1) {
                    // totalOutputSize counts only bytes actually read, so the unused tail of the
                    // last buffer is dropped.
                    return drainBuffers(bufs, totalOutputSize);
                }
                off += read;
                totalOutputSize += read;
            }

            // grow by four while buffers are small, then by two
            nextBufSize = Preconditions2.saturatedCast((long) nextBufSize * (nextBufSize < 4096 ? 4 : 2));
        }

        // Exactly MAX_ARRAY_SIZE bytes fit. One more byte means the input cannot be held in one
        // array.
        if (in.read() != -1) {
            throw new OutOfMemoryError("input is too large to fit in a byte array");
        }

        return drainBuffers(bufs, MAX_ARRAY_SIZE);
    }
}
