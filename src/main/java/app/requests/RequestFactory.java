package app.requests;

import app.fetch.FetchRequestBuilder;

/**
 * Starts a GET request description (the networking library's get(url) builder, merged by R8 with
 * its first header): the url and one header, to which the caller adds more headers and a priority.
 */
public final class RequestFactory {
    private RequestFactory() {
    }

    public static FetchRequestBuilder get(String url, String headerName, String headerValue) {
        FetchRequestBuilder builder = new FetchRequestBuilder(url);
        builder.addHeader(headerName, headerValue);
        return builder;
    }
}
