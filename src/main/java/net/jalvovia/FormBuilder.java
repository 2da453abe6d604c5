/*
 * Collects form fields through OkHttp's builder and then turns the result into a FormContent.
 */
package net.jalvovia;

import java.util.ArrayList;
import java.util.List;

/** Bridge to okhttp3.FormBody.Builder: add(name, value) encodes the pair, build() makes the body. */
public class FormBuilder {
    public final okhttp3.FormBody.Builder builder = new okhttp3.FormBody.Builder();

    public FormBuilder add(String name, String value) {
        builder.add(name, value);
        return this;
    }

    public FormBuilder addEncoded(String name, String value) {
        builder.addEncoded(name, value);
        return this;
    }

    /**
     * Building through OkHttp first percent-encodes the pairs given to add. The encoded names and
     * values are then copied out by index, so FormContent rebuilds them with addEncoded and they
     * are not encoded a second time.
     */
    public FormContent build() {
        okhttp3.FormBody form = builder.build();
        List<String> names = new ArrayList<>();
        List<String> values = new ArrayList<>();
        for (int i = 0; i < form.size(); i++) {
            names.add(form.encodedName(i));
            values.add(form.encodedValue(i));
        }
        return new FormContent(names, values);
    }
}
