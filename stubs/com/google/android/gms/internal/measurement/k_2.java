// Stand-in for Google Analytics for Firebase (measurement) internals, not served: a plain object value of the measurement script runtime.
package com.google.android.gms.internal.measurement;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class k_2 implements n_2, j_2 {
    public final Map<String, n_2> a = new HashMap<>();

    public k_2() {
    }

    @Override
    public n_2 zzf(String name) {
        n_2 value = a.get(name);
        return value == null ? n_2.d : value;
    }

    @Override
    public void b(String name, n_2 value) {
        if (value == null) {
            a.remove(name);
        } else {
            a.put(name, value);
        }
    }

    @Override
    public String zzi() {
        return "[object Object]";
    }

    @Override
    public double zzh() {
        return Double.NaN;
    }

    @Override
    public boolean zzg() {
        return true;
    }

    /** A for-in over an object runs over its property names. */
    @Override
    public Iterator zzl() {
        java.util.List<n_2> names = new java.util.ArrayList<>();
        for (String name : a.keySet()) {
            names.add(new q_2(name));
        }
        return names.iterator();
    }
}
