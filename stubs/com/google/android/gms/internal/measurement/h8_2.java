// Stand-in for Google Analytics for Firebase (measurement) internals, not served: a flags object with a boolean flag (default false).
package com.google.android.gms.internal.measurement;

public final class h8_2 {
    public static final FlagValue a = new FlagValue(Boolean.FALSE);
}
