/*
 * Implements FlagValueSupplier as a stateless singleton: get() reads a static Boolean, unboxes it,
 * and the Object return type boxes it again.
 */
package app.analytics;

import com.google.android.gms.internal.measurement.p8_2;
import com.google.android.gms.internal.measurement.r8_2;

import java.util.List;

public final class BooleanFlagProvider implements FlagValueSupplier {
    public static final BooleanFlagProvider INSTANCE = new BooleanFlagProvider();

    @Override
    public final Object get() {
        List flags = FlagRegistry.flags;
        ((r8_2) p8_2.B.zza()).getClass();
        return ((Boolean) r8_2.c.b()).booleanValue();
    }
}
