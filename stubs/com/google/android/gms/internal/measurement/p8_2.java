// Stand-in for Google Analytics for Firebase (measurement) internals, not served: the supplier of the r8_2 flags object.
package com.google.android.gms.internal.measurement;

public final class p8_2 {
    public static final FlagSupplier B = new FlagSupplier(new r8_2());
}
