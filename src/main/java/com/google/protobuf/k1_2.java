package com.google.protobuf;

import java.io.IOException;

/** A message Schema under its short name: {@link #h} writes message through writer. */
public interface k1_2 {
    void h(Object message, Object writer) throws IOException;
}
