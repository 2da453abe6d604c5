// Stand-in for Google Analytics for Firebase (measurement) internals, not served: the "internal.platform" module of the measurement runtime.
package com.google.android.gms.internal.measurement;

public final class f1_2 {
    public static final n_2 A = new k_2();
}
