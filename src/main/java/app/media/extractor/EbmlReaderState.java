/*
 * Bundles the mutable state of one reading pass: an 8-byte scratch buffer, a masterStack deque, a
 * VarintReader, a source, a parse state, a depth and a stream position.
 */
package app.media.extractor;

import java.util.ArrayDeque;

import platform.VersionRegistry;

public final class EbmlReaderState {
    public final ArrayDeque masterStack;
    public final byte[] scratch;
    public final VarintReader varintReader;
    public VersionRegistry source;
    public int state;
    public int depth;
    public long position;

    public EbmlReaderState() {
        this.scratch = new byte[8];
        this.masterStack = new ArrayDeque();
        this.varintReader = new VarintReader();
    }
}
