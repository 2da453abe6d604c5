package net.jalvovia;

import java.io.IOException;

import okhttp3.MediaType;
import okio.BufferedSource;

/**
 * Bridge to okhttp3.ResponseBody: wraps the real body and reads it through OkHttp. The other
 * body names of the app (http.ResponseBody, app.http.ResponseBody, HttpBody, ResponseContent ...) are
 * subclasses; ResponseContent is an instance of all of them.
 */
public class ResponseBody extends okhttp3.ResponseBody {
    public final okhttp3.ResponseBody raw;

    public ResponseBody(okhttp3.ResponseBody raw) {
        this.raw = raw;
    }

    @Override
    public MediaType contentType() {
        return raw.contentType();
    }

    @Override
    public long contentLength() {
        return raw.contentLength();
    }

    @Override
    public BufferedSource source() {
        return raw.source();
    }

    /** string() under the other names callers use. */
    public String text() throws IOException {
        return string();
    }

    public String readString() throws IOException {
        return string();
    }

    public String l() throws IOException {
        return string();
    }

    @Override
    public void close() {
        raw.close();
    }
}
