package serialization;

import stream.ValueReader;
import stream.ValueWriter;

/** Reads and writes values of one type as JSON (Gson's TypeAdapter shape). */
public abstract class TypeProvider {
    public abstract Object read(ValueReader in);

    public abstract void write(ValueWriter out, Object value);
}
