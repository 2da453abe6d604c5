// Stand-in for Google Analytics for Firebase (measurement) internals, not served: a boolean value of the measurement script runtime.
package com.google.android.gms.internal.measurement;

import java.util.Collections;
import java.util.Iterator;

public final class e_2 implements n_2 {
    private final boolean value;

    public e_2(Boolean value) {
        this.value = value == null ? false : value.booleanValue();
    }

    @Override
    public String zzi() {
        return Boolean.toString(value);
    }

    @Override
    public double zzh() {
        return value ? 1.0d : 0.0d;
    }

    @Override
    public boolean zzg() {
        return value;
    }

    @Override
    public Iterator zzl() {
        return Collections.emptyIterator();
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof e_2 && ((e_2) o).value == value;
    }

    @Override
    public int hashCode() {
        return Boolean.valueOf(value).hashCode();
    }
}
