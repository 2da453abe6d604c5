// Stand-in for Google Analytics for Firebase (measurement) internals, not served: a value of the measurement script runtime (its zzap); only the members the app calls.
package com.google.android.gms.internal.measurement;

import java.util.Collections;
import java.util.Iterator;

public interface n_2 {
    /** undefined. */
    n_2 d = new r_2();
    /** null. */
    n_2 e = new ConstantValue("null", 0.0d, false);
    /** break. */
    n_2 f = new f_2("break", null);
    /** continue. */
    n_2 g = new f_2("continue", null);
    /** A bare return. */
    n_2 h = new ConstantValue("return", Double.NaN, false);
    /** true. */
    n_2 i = new e_2(Boolean.TRUE);
    /** false. */
    n_2 j = new e_2(Boolean.FALSE);

    /** The value as a string. */
    String zzi();

    /** The value as a number. */
    double zzh();

    /** The value as a boolean. */
    boolean zzg();

    /** The values a for-in loop runs over. */
    Iterator zzl();

    /** A constant of the runtime (undefined, null, bare return). */
    final class ConstantValue implements n_2 {
        private final String name;
        private final double number;
        private final boolean truth;

        ConstantValue(String name, double number, boolean truth) {
            this.name = name;
            this.number = number;
            this.truth = truth;
        }

        @Override
        public String zzi() {
            return name;
        }

        @Override
        public double zzh() {
            return number;
        }

        @Override
        public boolean zzg() {
            return truth;
        }

        @Override
        public Iterator zzl() {
            return Collections.emptyIterator();
        }

        @Override
        public String toString() {
            return name;
        }
    }
}
