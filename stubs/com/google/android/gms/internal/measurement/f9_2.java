// Stand-in for Google Analytics for Firebase (measurement) internals, not served: the "require" function of the measurement runtime, over a table of modules (a Map named a on the given object). The stand-in answers undefined.
package com.google.android.gms.internal.measurement;

import java.util.List;

public final class f9_2 extends h_2 {
    public final Object B;

    public f9_2(Object modules) {
        super("require");
        this.B = modules;
    }

    @Override
    public n_2 a(Object scope, List args) {
        return n_2.d;
    }
}
