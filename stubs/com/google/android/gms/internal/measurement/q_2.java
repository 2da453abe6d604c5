// Stand-in for Google Analytics for Firebase (measurement) internals, not served: a string value of the measurement script runtime.
package com.google.android.gms.internal.measurement;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class q_2 implements n_2 {
    private final String value;

    public q_2(String value) {
        this.value = value == null ? "" : value;
    }

    @Override
    public String zzi() {
        return value;
    }

    @Override
    public double zzh() {
        if (value.isEmpty()) {
            return 0.0d;
        }
        try {
            return Double.parseDouble(value);
        } catch (NumberFormatException e) {
            return Double.NaN;
        }
    }

    @Override
    public boolean zzg() {
        return !value.isEmpty();
    }

    /** A for-in over a string runs over its character indexes. */
    @Override
    public Iterator zzl() {
        List<n_2> indexes = new ArrayList<>();
        for (int k = 0; k < value.length(); k++) {
            indexes.add(new q_2(Integer.toString(k)));
        }
        return indexes.iterator();
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof q_2 && ((q_2) o).value.equals(value);
    }

    @Override
    public int hashCode() {
        return value.hashCode();
    }

    @Override
    public String toString() {
        return value;
    }
}
