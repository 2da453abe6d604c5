// Stand-in for Google Analytics for Firebase (measurement) internals, not served: a flags object with long flags (defaults 0).
package com.google.android.gms.internal.measurement;

public final class a7_2 {
    public static final FlagValue i = new FlagValue(Long.valueOf(0L));
    public static final FlagValue m = new FlagValue(Long.valueOf(0L));
}
