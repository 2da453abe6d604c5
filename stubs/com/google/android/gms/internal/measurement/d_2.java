// Stand-in for Google Analytics for Firebase (measurement) internals, not served: an array value of the measurement script runtime.
package com.google.android.gms.internal.measurement;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class d_2 implements n_2 {
    private final List<n_2> values = new ArrayList<>();

    public d_2() {
    }

    public d_2(List values) {
        if (values != null) {
            for (Object v : values) {
                this.values.add((n_2) v);
            }
        }
    }

    /** Length. */
    public int f() {
        return values.size();
    }

    /** Element at index (undefined outside the array). */
    public n_2 g(int index) {
        if (index < 0 || index >= values.size()) {
            return n_2.d;
        }
        n_2 v = values.get(index);
        return v == null ? n_2.d : v;
    }

    /** Sets the element at index, growing the array as needed. */
    public void m(int index, n_2 value) {
        if (index < 0) {
            throw new IllegalArgumentException("Out of bounds index: " + index);
        }
        while (values.size() <= index) {
            values.add(null);
        }
        values.set(index, value);
    }

    /** The elements as a list. */
    public List<n_2> j() {
        List<n_2> out = new ArrayList<>();
        for (int k = 0; k < values.size(); k++) {
            out.add(g(k));
        }
        return out;
    }

    @Override
    public String zzi() {
        StringBuilder sb = new StringBuilder();
        for (int k = 0; k < values.size(); k++) {
            if (k > 0) {
                sb.append(',');
            }
            n_2 v = values.get(k);
            if (v != null && v != n_2.d && v != n_2.e) {
                sb.append(v.zzi());
            }
        }
        return sb.toString();
    }

    @Override
    public double zzh() {
        return values.size() == 1 ? g(0).zzh() : (values.isEmpty() ? 0.0d : Double.NaN);
    }

    @Override
    public boolean zzg() {
        return true;
    }

    /** A for-in over an array runs over its indexes. */
    @Override
    public Iterator zzl() {
        List<n_2> indexes = new ArrayList<>();
        for (int k = 0; k < values.size(); k++) {
            indexes.add(new g_2(Double.valueOf(k)));
        }
        return indexes.iterator();
    }
}
