// Stand-in for Google Analytics for Firebase (measurement) internals, not served: a family of ops of the measurement script runtime (b selects the family, a lists its op kinds) and its shared helpers. The stand-in runtime registers no op kinds and runs no loop bodies.
package com.google.android.gms.internal.measurement;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class s_2 {
    /** The op kinds of this family. */
    public final ArrayList<w_2> a = new ArrayList<>();
    /** The family. */
    public final int b;

    public s_2(int family) {
        this.b = family;
    }

    /** An op this family does not support. */
    public n_2 a(String name) {
        throw new IllegalArgumentException("Command not supported");
    }

    /** Defines a function from its (name, parameters, body) arguments. */
    public static m_2 b(Object scope, List args) {
        String name = args.isEmpty() ? "" : ((n_2) args.get(0)).zzi();
        return new m_2(name, new ArrayList<String>(), new ArrayList<n_2>());
    }

    /** Runs body once per value of values, each in the scope the binder gives. */
    public static n_2 c(v_2 binder, Iterator values, n_2 body) {
        while (values != null && values.hasNext()) {
            binder.p((n_2) values.next());
        }
        return n_2.d;
    }

    /** Loose equality (==). */
    public static boolean d(n_2 left, n_2 right) {
        if (left == null || right == null) {
            return left == right;
        }
        if (left.getClass() == right.getClass()) {
            if (left instanceof g_2 || left instanceof q_2 || left instanceof e_2) {
                if (left instanceof g_2 && (Double.isNaN(left.zzh()) || Double.isNaN(right.zzh()))) {
                    return false;
                }
                return left.equals(right);
            }
            return left == right;
        }
        if ((left == n_2.d || left == n_2.e) && (right == n_2.d || right == n_2.e)) {
            return true;
        }
        if (left == n_2.d || left == n_2.e || right == n_2.d || right == n_2.e) {
            return false;
        }
        return left.zzh() == right.zzh();
    }

    /** left < right. */
    public static boolean e(n_2 left, n_2 right) {
        if (left instanceof q_2 && right instanceof q_2) {
            return left.zzi().compareTo(right.zzi()) < 0;
        }
        double l = left.zzh();
        double r = right.zzh();
        return !Double.isNaN(l) && !Double.isNaN(r) && l < r;
    }

    /** left <= right. */
    public static boolean f(n_2 left, n_2 right) {
        if (left instanceof q_2 && right instanceof q_2) {
            return left.zzi().compareTo(right.zzi()) <= 0;
        }
        double l = left.zzh();
        double r = right.zzh();
        return !Double.isNaN(l) && !Double.isNaN(r) && l <= r;
    }
}
