package web;

import stream.StreamRequest;

/** A GET request for web.WebRequestRunner: the RO screens' name for stream.StreamRequest. */
public class WebRequest extends StreamRequest {
    public WebRequest(String url) {
        super(url);
    }
}
