/*
 * Reads a float from a bare number, or from the first element of an array.
 */
package app.scrape4;

import json.ColorParseException;
import json.ColorReader;

/** Reads a number that may stand alone or as the first element of an array. */
public final class ValueReader {
    private ValueReader() {
    }

    public static float readNumber(ColorReader reader) throws ColorParseException {
        int token = reader.peek();
        switch (token) {
            case 7:
                return (float) reader.nextDouble();
            case 1:
                reader.beginArray();
                float value = (float) reader.nextDouble();
                // The remaining elements are skipped so that endArray finds the reader at the
                // array's close.
                while (reader.hasNext()) {
                    reader.skipValue();
                }
                reader.endArray();
                return value;
            default:
                throw new IllegalArgumentException("Unknown value for token of type " + token);
        }
    }
}
