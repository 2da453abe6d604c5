// Stand-in for Google Analytics for Firebase (measurement) internals, not served: an event (name, timestamp, parameters) of the measurement runtime; clone() copies it.
package com.google.android.gms.internal.measurement;

import java.util.HashMap;
import java.util.Map;

public final class b_2 implements Cloneable {
    public String a;
    public long b;
    public final Map<String, Object> c;

    public b_2(String name, long timestamp, Map<String, Object> params) {
        this.a = name;
        this.b = timestamp;
        this.c = params == null ? new HashMap<String, Object>() : new HashMap<>(params);
    }

    @Override
    public b_2 clone() {
        return new b_2(a, b, c);
    }
}
