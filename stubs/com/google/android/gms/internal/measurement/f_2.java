// Stand-in for Google Analytics for Firebase (measurement) internals, not served: a control value (break, continue, return with a value) of the measurement script runtime.
package com.google.android.gms.internal.measurement;

import java.util.Collections;
import java.util.Iterator;

public final class f_2 implements n_2 {
    /** "break", "continue" or "return". */
    public final String B;
    /** The value a return carries. */
    public final n_2 C;

    public f_2(String kind, n_2 value) {
        this.B = kind;
        this.C = value;
    }

    @Override
    public String zzi() {
        return B;
    }

    @Override
    public double zzh() {
        return Double.NaN;
    }

    @Override
    public boolean zzg() {
        return false;
    }

    @Override
    public Iterator zzl() {
        return Collections.emptyIterator();
    }
}
