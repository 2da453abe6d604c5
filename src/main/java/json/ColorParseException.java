package json;

import java.io.IOException;

/** A malformed value met while reading animation JSON. */
public final class ColorParseException extends IOException {
    public ColorParseException(Throwable cause) {
        super(cause);
    }
}
