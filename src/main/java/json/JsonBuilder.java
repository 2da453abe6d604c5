package json;

import com.google.gson.GsonBuilder;

/**
 * Bridge to Gson's GsonBuilder under the short name the callers use: the switches they set,
 * then build().
 */
public final class JsonBuilder {
    public boolean lenient;
    public boolean escapeHtml = true;
    public boolean serializeNulls;

    public JsonCodec build() {
        GsonBuilder builder = new GsonBuilder();
        if (lenient) {
            builder.setLenient();
        }
        if (!escapeHtml) {
            builder.disableHtmlEscaping();
        }
        if (serializeNulls) {
            builder.serializeNulls();
        }
        return new JsonCodec(builder.create());
    }
}
