package com.google.protobuf;

import java.nio.charset.Charset;

/** protobuf's Internal under its short name: a is UTF-8. */
public final class h0_2 {
    public static final Charset a = java.nio.charset.StandardCharsets.UTF_8;

    private h0_2() {
    }
}
