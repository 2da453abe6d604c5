/*
 * Exposes one shared FlagSupplier whose get returns a Boolean read from a static holder; a null
 * value there throws NullPointerException when unboxed.
 */
package app.analytics;

import com.google.android.gms.internal.measurement.f8_2;
import com.google.android.gms.internal.measurement.h8_2;

import java.util.List;

public final class BooleanFlagA implements FlagSupplier {

    public static final BooleanFlagA INSTANCE = new BooleanFlagA();

    @Override
    public final Object get() {
        List flags = FlagRegistry.flags;
        f8_2.B.A.zza();
        return Boolean.valueOf(((Boolean) h8_2.a.b()).booleanValue());
    }
}
