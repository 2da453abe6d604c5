/*
 * Stateless singleton FlagValueSupplier whose get() reads a static Long and narrows it to int, so
 * the upper 32 bits are dropped for values outside int range.
 */
package app.analytics;

import com.google.android.gms.internal.measurement.a7_2;
import com.google.android.gms.internal.measurement.y6_2;

import java.util.List;

public final class IntFlagProvider implements FlagValueSupplier {
    public static final IntFlagProvider INSTANCE = new IntFlagProvider();

    @Override
    public final Object get() {
        List flags = FlagRegistry.flags;
        ((a7_2) y6_2.B.zza()).getClass();
        return (int) ((Long) a7_2.i.b()).longValue();
    }
}
