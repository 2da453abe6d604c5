/*
 * Wraps a Lottie JsonReader for value parsers through six forwarding calls; each turns a reader
 * IOException into a ColorParseException that keeps the original as its cause. No position is kept
 * here, so every read advances the shared reader.
 */
package json;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

/**
 * Bridge to Lottie's JsonReader with the members the value parsers call. peek() gives the token
 * as a number counted from 1 (1 = BEGIN_ARRAY ... 7 = NUMBER), as the parsers compare it.
 */
public final class ColorReader {
    public final JsonReader reader;

    public ColorReader(JsonReader reader) {
        this.reader = reader;
    }

    public int peek() throws ColorParseException {
        try {
            // Adding one means NUMBER, ordinal 6, comes back as 7, and no token ever maps to 0.
            return reader.peek().ordinal() + 1;
        } catch (IOException e) {
            // ColorParseException is itself an IOException, so callers may still catch it as one.
            throw new ColorParseException(e);
        }
    }

    public void beginArray() throws ColorParseException {
        try {
            reader.beginArray();
        } catch (IOException e) {
            throw new ColorParseException(e);
        }
    }

    public void endArray() throws ColorParseException {
        try {
            reader.endArray();
        } catch (IOException e) {
            throw new ColorParseException(e);
        }
    }

    public boolean hasNext() throws ColorParseException {
        try {
            return reader.hasNext();
        } catch (IOException e) {
            throw new ColorParseException(e);
        }
    }

    public void skipValue() throws ColorParseException {
        try {
            reader.skipValue();
        } catch (IOException e) {
            throw new ColorParseException(e);
        }
    }

    public double nextDouble() throws ColorParseException {
        try {
            return reader.nextDouble();
        } catch (IOException e) {
            throw new ColorParseException(e);
        }
    }
}
