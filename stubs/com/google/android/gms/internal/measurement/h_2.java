// Stand-in for Google Analytics for Firebase (measurement) internals, not served: a callable value of the measurement script runtime; a(scope, args) calls it.
package com.google.android.gms.internal.measurement;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public abstract class h_2 implements n_2 {
    /** The function's name. */
    public final String A;

    protected h_2(String name) {
        this.A = name;
    }

    /** Calls the function in scope with the given (unevaluated) arguments. */
    public abstract n_2 a(Object scope, List args);

    @Override
    public String zzi() {
        return "[object Function]";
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
