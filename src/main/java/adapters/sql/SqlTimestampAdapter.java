/*
 * Builds java.sql.Timestamp support on a delegate TypeProvider that handles java.util.Date. A read
 * wraps the delegate's Date in a Timestamp with the same millisecond time.
 */
package adapters.sql;

import java.sql.Timestamp;
import java.util.Date;

import serialization.TypeProvider;
import stream.ValueReader;
import stream.ValueWriter;
import type.factories.EnumTypeFactory;

public final class SqlTimestampAdapter extends TypeProvider {

    public static final EnumTypeFactory FACTORY = new EnumTypeFactory(5);

    public final TypeProvider delegate;

    public SqlTimestampAdapter(TypeProvider delegate) {
        this.delegate = delegate;
    }

    @Override
    public final Object read(ValueReader in) {
        Date date = (Date) delegate.read(in);
        // A null from the delegate stays null.
        return date != null ? new Timestamp(date.getTime()) : null;
    }

    @Override
    public final void write(ValueWriter out, Object o) {
        Timestamp value = (Timestamp) o;
        // A Timestamp is a java.util.Date, so the delegate writes it, and handles null, as it
        // would any Date.
        delegate.write(out, value);
    }
}
