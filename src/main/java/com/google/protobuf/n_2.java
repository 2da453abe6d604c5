package com.google.protobuf;

/** CodedOutputStream over an array slice under its short name: {@link #u0()} is the space left. */
public class n_2 extends p_2 {
    public n_2(byte[] buffer, int offset, int length) {
        super(CodedOutputStream.newInstance(buffer, offset, length));
    }

    public int u0() {
        return out.spaceLeft();
    }
}
