package com.google.protobuf;

import java.io.IOException;

/**
 * AbstractMessageLite under its short name: {@link #b()} serializes the message to bytes and
 * {@link #c} writes it to an output.
 */
public abstract class a_2 {
    /** toByteArray(). */
    public abstract byte[] b();

    /** writeTo(output). */
    public abstract void c(p_2 output) throws IOException;
}
