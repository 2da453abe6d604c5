/*
 * Converts java.sql.Date values to and from text in the "MMM d, yyyy" pattern, with month names in
 * the default locale. A null token or a null value maps to null. Read and write share one
 * SimpleDateFormat, and each use holds this instance's lock because SimpleDateFormat keeps mutable
 * state and is not thread-safe.
 */
package adapters.sql;

import java.sql.Date;
import java.text.ParseException;
import java.text.SimpleDateFormat;

import serialization.SyntaxException;
import serialization.TypeProvider;
import stream.ValueReader;
import stream.ValueWriter;
import type.factories.EnumTypeFactory;

public final class SqlDateAdapter extends TypeProvider {

    public static final EnumTypeFactory FACTORY = new EnumTypeFactory(3);

    public final SimpleDateFormat format = new SimpleDateFormat("MMM d, yyyy");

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
                // The pattern holds only a day, so the result is that day's midnight in the
                // default time zone.
                java.util.Date utilDate = format.parse(s);
                return new Date(utilDate.getTime());
            }
        } catch (ParseException e) {
            // Text that will not parse becomes a SyntaxException naming the input and the reader
            // path, with the ParseException as its cause.
            throw new SyntaxException("Failed parsing '" + s + "' as SQL Date; at path " + in.getPath(true), e);
        }
    }

    @Override
    public final void write(ValueWriter out, Object o) {
        Date value = (Date) o;
        if (value == null) {
            out.nullValue();
            return;
        }
        String dateFormatAsString;
        synchronized (this) {
            dateFormatAsString = format.format(value);
        }
        out.value(dateFormatAsString);
    }
}
