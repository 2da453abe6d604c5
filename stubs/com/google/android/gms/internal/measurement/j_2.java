// Stand-in for Google Analytics for Firebase (measurement) internals, not served: an object with named properties in the measurement script runtime.
package com.google.android.gms.internal.measurement;

public interface j_2 {
    /** The property's value. */
    n_2 zzf(String name);

    /** Sets the property. */
    void b(String name, n_2 value);
}
