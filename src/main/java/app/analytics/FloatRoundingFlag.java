/*
 * Serves two roles on one stateless class, so both instances behave the same: parse scales a
 * number read from the reader by rawValue and rounds to the nearest whole value (2.5 times 3 gives
 * 7.5, rounded to 8), and get returns a Long from a static holder.
 */
package app.analytics;

import com.google.android.gms.internal.measurement.a7_2;
import com.google.android.gms.internal.measurement.y6_2;

import java.util.List;

import app.scrape4.ColorTransform;
import app.scrape4.ValueReader;
import json.ColorParseException;
import json.ColorReader;

public final class FloatRoundingFlag implements FlagSupplier, ColorTransform {

    public static final FloatRoundingFlag LONG_INSTANCE = new FloatRoundingFlag();
    public static final FloatRoundingFlag ROUNDING_INSTANCE = new FloatRoundingFlag();

    @Override
    public Object parse(ColorReader contentValuesValue, float rawValue) throws ColorParseException {
        return Math.round(ValueReader.readNumber(contentValuesValue) * rawValue);
    }

    @Override
    public Object get() {
        List flags = FlagRegistry.flags;
        y6_2.B.zza();
        return Long.valueOf(((Long) a7_2.m.b()).longValue());
    }
}
