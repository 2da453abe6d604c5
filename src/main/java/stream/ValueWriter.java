package stream;

import com.google.gson.JsonIOException;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/** Bridge to Gson's JsonWriter for the type adapters; I/O failures come out as JsonIOException. */
public final class ValueWriter {
    public final JsonWriter writer;

    public ValueWriter(JsonWriter writer) {
        this.writer = writer;
    }

    public void nullValue() {
        try {
            writer.nullValue();
        } catch (IOException e) {
            throw new JsonIOException(e);
        }
    }

    public void value(String value) {
        try {
            writer.value(value);
        } catch (IOException e) {
            throw new JsonIOException(e);
        }
    }
}
