// Stand-in for Google Analytics for Firebase (measurement) internals, not served: a script-defined function of the measurement runtime. The stand-in runtime runs no script body, so a call answers undefined.
package com.google.android.gms.internal.measurement;

import java.util.ArrayList;
import java.util.List;

public class m_2 extends h_2 {
    public final List<String> B;
    public final List<n_2> C;

    public m_2(String name, List<String> parameters, List<n_2> body) {
        super(name);
        this.B = parameters == null ? new ArrayList<String>() : parameters;
        this.C = body == null ? new ArrayList<n_2>() : body;
    }

    @Override
    public n_2 a(Object scope, List args) {
        return n_2.d;
    }
}
