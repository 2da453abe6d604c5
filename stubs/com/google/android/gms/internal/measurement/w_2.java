// Stand-in for Google Analytics for Firebase (measurement) internals, not served: an op kind of the measurement script runtime with its numeric code A.
package com.google.android.gms.internal.measurement;

public final class w_2 {
    public final int A;
    public final String name;

    public w_2(int code, String name) {
        this.A = code;
        this.name = name;
    }
}
