package stream;

import com.google.gson.JsonIOException;
import com.google.gson.stream.JsonReader;

import java.io.IOException;

/**
 * Bridge to Gson's JsonReader for the type adapters: peek() gives the token as a number counted
 * from 1 (9 = NULL); I/O failures come out as JsonIOException.
 */
public final class ValueReader {
    public final JsonReader reader;

    public ValueReader(JsonReader reader) {
        this.reader = reader;
    }

    public int peek() {
        try {
            return reader.peek().ordinal() + 1;
        } catch (IOException e) {
            throw new JsonIOException(e);
        }
    }

    public void nextNull() {
        try {
            reader.nextNull();
        } catch (IOException e) {
            throw new JsonIOException(e);
        }
    }

    public String nextString() {
        try {
            return reader.nextString();
        } catch (IOException e) {
            throw new JsonIOException(e);
        }
    }

    /** The path of the value just read (previous = true) or of the next one. */
    public String getPath(boolean previous) {
        return previous ? reader.getPreviousPath() : reader.getPath();
    }
}
