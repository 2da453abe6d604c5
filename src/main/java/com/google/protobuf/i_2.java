package com.google.protobuf;

/** ByteString under its short name (wraps the real one). */
public final class i_2 {
    public final ByteString bytes;

    public i_2(ByteString bytes) {
        this.bytes = bytes;
    }
}
