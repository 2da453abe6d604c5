// Stand-in for Google Analytics for Firebase (measurement) internals, not served: a flags object with a boolean flag (default false).
package com.google.android.gms.internal.measurement;

public final class r8_2 {
    public static final FlagValue c = new FlagValue(Boolean.FALSE);
}
