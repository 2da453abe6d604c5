package com.google.protobuf;

import java.io.IOException;

/**
 * A message Schema under its short name (protobuf keeps Schema package-private, so the writer in
 * app.media.sources.DelayedTask takes this one): {@link #writeTo} writes message through writer.
 */
public interface k1_2 {
    void writeTo(Object message, Object writer) throws IOException;
}
