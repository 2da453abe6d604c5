package app.fetch;

import java.util.LinkedHashMap;

/** A GET request description: url, headers in order, and a priority (kept, not used for ordering). */
public final class FetchRequestBuilder {
    public final String url;
    public final LinkedHashMap<String, String> headers = new LinkedHashMap<>();
    public int priority;

    public FetchRequestBuilder(String url) {
        this.url = url;
    }

    public FetchRequestBuilder addHeader(String name, String value) {
        this.headers.put(name, value);
        return this;
    }
}
