package headers;

import requests.RequestBuilder;

/** Builds a GET request for a URL with one header set (Server_Activity_SM: the page's Referer). */
public final class RequestHeaders {
    private RequestHeaders() {
    }

    public static RequestBuilder withHeader(String url, String name, String value) {
        RequestBuilder builder = new RequestBuilder(url);
        builder.header(name, value);
        return builder;
    }
}
