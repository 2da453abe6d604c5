package net.jalvovia;

import java.io.IOException;
import java.util.List;

import okhttp3.MediaType;
import okio.BufferedSink;

/**
 * Bridge to okhttp3.FormBody (whose constructor from encoded names and values is not public):
 * the body is the real FormBody built from the same already-encoded pairs. FormContent is a
 * subclass and is what FormBuilder.build() returns.
 */
public class FormBody extends okhttp3.RequestBody {
    public final okhttp3.FormBody body;

    /** names and values are already form-encoded and matched by index. */
    public FormBody(List<String> names, List<String> values) {
        okhttp3.FormBody.Builder b = new okhttp3.FormBody.Builder();
        for (int i = 0; i < names.size(); i++) {
            b.addEncoded(names.get(i), values.get(i));
        }
        this.body = b.build();
    }

    public int size() {
        return body.size();
    }

    public String name(int index) {
        return body.name(index);
    }

    public String value(int index) {
        return body.value(index);
    }

    @Override
    public MediaType contentType() {
        return body.contentType();
    }

    @Override
    public long contentLength() {
        return body.contentLength();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        body.writeTo(sink);
    }
}
