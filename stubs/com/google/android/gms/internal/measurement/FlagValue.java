// Stand-in for Google Analytics for Firebase (measurement) internals, not served: a phenotype flag; b() gives its default value, as no flags are fetched.
package com.google.android.gms.internal.measurement;

public final class FlagValue {
    private final Object defaultValue;

    public FlagValue(Object defaultValue) {
        this.defaultValue = defaultValue;
    }

    public Object b() {
        return defaultValue;
    }
}
