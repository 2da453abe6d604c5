// Stand-in for Google Analytics for Firebase (measurement) internals, not served: the undefined value of the measurement script runtime.
package com.google.android.gms.internal.measurement;

import java.util.Collections;
import java.util.Iterator;

public final class r_2 implements n_2 {
    r_2() {
    }

    @Override
    public String zzi() {
        return "undefined";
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

    @Override
    public String toString() {
        return "undefined";
    }
}
