package com.bumptech.glide;

import com.google.android.gms.internal.measurement.g3_2;
import com.google.android.gms.internal.measurement.n_2;

/**
 * R8 gathered here: null checks with a name (as Guava's checkNotNull), an empty Runnable, the
 * measurement script's statement evaluation, and, as an instance, a load-balancer provider whose
 * {@link #A} makes the balancer for a helper.
 */
public abstract class d_2 {
    /** A Runnable that does nothing. */
    public static final Runnable g = new Runnable() {
        @Override
        public void run() {
        }
    };

    /** checkNotNull(value, name). */
    public static <T> T k(T value, String name) {
        if (value == null) {
            throw new NullPointerException(name);
        }
        return value;
    }

    /**
     * The value of a measurement-script statement. Google Analytics' measurement runtime is not
     * served; its stand-in runs no script, so every statement is undefined.
     */
    public static n_2 P(g3_2 statement) {
        return n_2.d;
    }

    /** The load balancer this provider makes for helper. */
    public abstract Object A(Object helper);
}
