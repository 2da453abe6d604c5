// Stand-in for Google Analytics for Firebase (measurement) internals, not served: a supplier of a flags object; zza() gives it, A is the supplier it wraps.
package com.google.android.gms.internal.measurement;

public final class FlagSupplier {
    public final FlagSupplier A;
    private final Object value;

    public FlagSupplier(Object value) {
        this.value = value;
        this.A = this;
    }

    public Object zza() {
        return value;
    }
}
