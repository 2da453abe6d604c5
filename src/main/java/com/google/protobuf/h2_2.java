package com.google.protobuf;

/** WireFormat.FieldType under its short name (C is STRING). */
public final class h2_2 {
    public static final h2_2 C = new h2_2(WireFormat.FieldType.STRING);

    public final WireFormat.FieldType type;

    private h2_2(WireFormat.FieldType type) {
        this.type = type;
    }
}
