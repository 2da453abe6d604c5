package stream;

import java.util.LinkedHashMap;
import java.util.Map;

/** A GET request for stream.StreamClient: the URL and the headers to send, in order. */
public class StreamRequest {
    public final String url;
    public final Map<String, String> headers = new LinkedHashMap<>();
    /** Sent as User-Agent when set. */
    public String userAgent;

    public StreamRequest(String url) {
        this.url = url;
    }

    /** Adds (or replaces) a header; a null name or value is not sent. */
    public StreamRequest addHeader(String name, String value) {
        if (name != null && value != null) {
            headers.put(name, value);
        }
        return this;
    }
}
