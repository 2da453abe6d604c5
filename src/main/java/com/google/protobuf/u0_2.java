package com.google.protobuf;

/** MapEntryLite's metadata under its short name: key type (a), value type (b) and default value (c). */
public final class u0_2 {
    public final h2_2 a;
    public final h2_2 b;
    public final Object c;

    public u0_2(h2_2 keyType, h2_2 valueType, Object defaultValue) {
        this.a = keyType;
        this.b = valueType;
        this.c = defaultValue;
    }
}
