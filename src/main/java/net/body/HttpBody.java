package net.body;

import java.io.IOException;

import okhttp3.MediaType;
import okio.BufferedSink;

/**
 * okhttp3.RequestBody under this name (a request body, despite the name): wraps the real body
 * made by okhttp3.RequestBody.create.
 */
public class HttpBody extends okhttp3.RequestBody {
    public final okhttp3.RequestBody body;

    public HttpBody(okhttp3.RequestBody body) {
        this.body = body;
    }

    /** okhttp3.RequestBody.create(content, contentType). */
    public static HttpBody create(String content, MediaType contentType) {
        return new HttpBody(okhttp3.RequestBody.create(contentType, content));
    }

    @Override
    public MediaType contentType() {
        return body.contentType();
    }

    @Override
    public long contentLength() throws IOException {
        return body.contentLength();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        body.writeTo(sink);
    }
}
