// Stand-in for Google Analytics for Firebase (measurement) internals, not served: the script's view of the event being processed (wraps the app's event holder).
package com.google.android.gms.internal.measurement;

public final class k5_2 extends k_2 {
    public final Object A;

    public k5_2(Object eventHolder) {
        this.A = eventHolder;
    }
}
