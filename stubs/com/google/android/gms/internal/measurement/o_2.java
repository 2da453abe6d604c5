// Stand-in for Google Analytics for Firebase (measurement) internals, not served: an instruction (op name and arguments) of the measurement script runtime.
package com.google.android.gms.internal.measurement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public final class o_2 implements n_2 {
    /** Op name. */
    public final String A;
    /** Arguments. */
    public final ArrayList B;

    public o_2(String name, List args) {
        this.A = name;
        this.B = args == null ? new ArrayList() : new ArrayList(args);
    }

    @Override
    public String zzi() {
        return A;
    }

    @Override
    public double zzh() {
        return Double.NaN;
    }

    @Override
    public boolean zzg() {
        return true;
    }

    @Override
    public Iterator zzl() {
        return Collections.emptyIterator();
    }
}
