/*
 * Decodes variable-length unsigned integers of 1 to 8 bytes from an ExtractorInput. The position
 * of the highest set bit in the first byte gives the total length. readUnsignedVarint reads that
 * byte, works out the length, then reads the remaining bytes into scratch, and decodeVarint
 * combines them big-endian. readState remembers that the first byte is already read, so a later
 * call continues from the remaining bytes.
 */
package app.media.extractor;

import java.io.IOException;

import extractor.ExtractorInput;

public final class VarintReader {
    /**
     * Entry i is the marker bit for length i + 1; for example, a first byte with 0x40 as its
     * highest set bit marks a 2-byte value.
     */
    public static final long[] lengthMasks = new long[]{128L, 64L, 32L, 16L, 8L, 4L, 2L, 1L};
    public final byte[] scratch;
    // 0 while waiting for the first byte, 1 once the varint length is known
    public int readState;
    public int varintLength;

    public VarintReader() {
        this.scratch = new byte[8];
    }

    public static long decodeVarint(byte[] bytes, int length, boolean removeLengthMask) {
        int dataIndex;
        long value;
        value = bytes[0] & 255L;
        // For the bytes 0x41 0x02 with length 2, 0x41 & ~0x40 gives 0x01, and the loop then
        // produces 0x0102 = 258.
        if (removeLengthMask) value &= ~lengthMasks[length - 1];
        for (dataIndex = 1; dataIndex < length; dataIndex++) {
            value = value << 8 | bytes[dataIndex] & 255L;
        }

        return value;
    }

    public final long readUnsignedVarint(ExtractorInput input, boolean allowEndOfInput, boolean removeLengthMask,
            int maximumAllowedLength) throws IOException {
        byte[] scratch = this.scratch;
        if (this.readState == 0) {
            if (!input.tryReadFully(scratch, 0, 1, allowEndOfInput)) return -1L;
            int firstByte = scratch[0] & 255;

            int length = -1;
            for (int index = 0; index < 8; index++) {
                if ((lengthMasks[index] & firstByte) != 0L) {
                    length = index + 1;
                    break;
                }
            }

            this.varintLength = length;
            if (length == -1) throw new IllegalStateException("No valid varint length mask found");
            this.readState = 1;
        }

        int length = this.varintLength;
        if (length > maximumAllowedLength) {
            this.readState = 0;
            return -2L;
        }
        if (length != 1) {
            input.readFully(scratch, 1, length - 1);
        }

        this.readState = 0;
        return decodeVarint(scratch, this.varintLength, removeLengthMask);
    }
}
