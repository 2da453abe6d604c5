/*
 * Provides a single shared FlagSupplier whose get returns a Boolean taken from a static holder;
 * the unboxing step throws NullPointerException on null.
 */
package app.analytics;

import com.google.android.gms.internal.measurement.i8_2;
import com.google.android.gms.internal.measurement.k8_2;

import java.util.List;

public final class BooleanFlagB implements FlagSupplier {

    public static final BooleanFlagB INSTANCE = new BooleanFlagB();

    @Override
    public final Object get() {
        List flags = FlagRegistry.flags;
        i8_2.B.zza();
        return Boolean.valueOf(((Boolean) k8_2.b.b()).booleanValue());
    }
}
