// Stand-in for Google Analytics for Firebase (measurement) internals, not served: the supplier of the a7_2 flags object.
package com.google.android.gms.internal.measurement;

public final class y6_2 {
    public static final FlagSupplier B = new FlagSupplier(new a7_2());
}
