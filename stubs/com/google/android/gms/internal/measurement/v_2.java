// Stand-in for Google Analytics for Firebase (measurement) internals, not served: the binding of a for-in loop variable; p(value) gives the scope the loop body runs in.
package com.google.android.gms.internal.measurement;

public interface v_2 {
    Object p(n_2 value);
}
