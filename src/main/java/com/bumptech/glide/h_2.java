package com.bumptech.glide;

import java.util.HashMap;
import java.util.Map;

/** A named-module table (R8 placed it here): {@link #a} maps a module name to its value. */
public final class h_2 {
    public final int kind;
    public final Map a = new HashMap();

    public h_2(int kind) {
        this.kind = kind;
    }
}
