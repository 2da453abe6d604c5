// Stand-in for Google Analytics for Firebase (measurement) internals, not served: a config cache that drops its values when the watched content changes: e is its lock, f the cached values, c the invalidation task, g the listeners.
package com.google.android.gms.internal.measurement;

import java.util.ArrayList;
import java.util.List;

public final class l3_2 {
    public final Object e = new Object();
    public volatile Object f;
    public final Runnable c;
    public final List g = new ArrayList();

    public l3_2(Runnable invalidate) {
        this.c = invalidate;
    }
}
