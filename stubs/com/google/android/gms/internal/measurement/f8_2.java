// Stand-in for Google Analytics for Firebase (measurement) internals, not served: the supplier of the h8_2 flags object.
package com.google.android.gms.internal.measurement;

public final class f8_2 {
    public static final FlagSupplier B = new FlagSupplier(new h8_2());
}
