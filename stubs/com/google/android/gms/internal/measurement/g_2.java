// Stand-in for Google Analytics for Firebase (measurement) internals, not served: a number value of the measurement script runtime.
package com.google.android.gms.internal.measurement;

import java.util.Collections;
import java.util.Iterator;

public final class g_2 implements n_2 {
    private final Double value;

    public g_2(Double value) {
        this.value = value == null ? Double.valueOf(Double.NaN) : value;
    }

    @Override
    public String zzi() {
        double d = value.doubleValue();
        if (!Double.isInfinite(d) && !Double.isNaN(d) && d == Math.rint(d)) {
            return Long.toString((long) d);
        }
        return value.toString();
    }

    @Override
    public double zzh() {
        return value.doubleValue();
    }

    @Override
    public boolean zzg() {
        double d = value.doubleValue();
        return !Double.isNaN(d) && d != 0.0d;
    }

    @Override
    public Iterator zzl() {
        return Collections.emptyIterator();
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof g_2 && ((g_2) o).value.equals(value);
    }

    @Override
    public int hashCode() {
        return value.hashCode();
    }
}
