package com.google.protobuf;

/** A message Parser under its short name (wraps the real parser). */
public class f1_2 {
    public final Parser<?> parser;

    public f1_2(Parser<?> parser) {
        this.parser = parser;
    }
}
