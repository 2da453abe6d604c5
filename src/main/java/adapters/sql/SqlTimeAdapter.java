/*
 * Converts java.sql.Time values to and from 12-hour text in the "hh:mm:ss a" pattern, mapping a
 * null token or a null value to null. One SimpleDateFormat serves both directions and is used only
 * under this instance's lock, because the format object is not thread-safe.
 */
package adapters.sql;

import java.sql.Time;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import serialization.SyntaxException;
import serialization.TypeProvider;
import stream.ValueReader;
import stream.ValueWriter;
import type.factories.EnumTypeFactory;

public final class SqlTimeAdapter extends TypeProvider {
    public static final EnumTypeFactory FACTORY = new EnumTypeFactory(4);

    public final SimpleDateFormat format = new SimpleDateFormat("hh:mm:ss a");

    @Override
    public final Object read(ValueReader in) {
        // token 9 marks a null value
        if (in.peek() == 9) {
            in.nextNull();
            return null;
        }
        String s = in.nextString();
        try {
            synchronized (this) {
                Date date = format.parse(s);
                // The pattern has no date fields, so the time falls on the epoch day in the
                // default time zone. The "a" marker picks the half of the day, so "01:30:00 PM"
                // reads as 13:30.
                return new Time(date.getTime());
            }
        } catch (ParseException e) {
            throw new SyntaxException("Failed parsing '" + s + "' as SQL Time; at path " + in.getPath(true), e);
        }
    }

    @Override
    public final void write(ValueWriter out, Object o) {
        // The cast runs before the null check. Null passes the cast, but any object that is not a
        // Time throws ClassCastException.
        Time value = (Time) o;
        if (value == null) {
            out.nullValue();
            return;
        }
        String timeFormatAsString;
        synchronized (this) {
            timeFormatAsString = format.format(value);
        }
        out.value(timeFormatAsString);
    }
}
