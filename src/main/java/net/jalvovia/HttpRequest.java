package net.jalvovia;

import androidx.appcompat.widget.BaseRequest;

import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.RequestBody;

/**
 * Bridge to okhttp3.Request.Builder, holding the members under every name callers use them by
 * (R8 short names a/e, setters, fields). RequestBuilder, HttpRequestBuilder, Request,
 * http.HttpRequest, http.RequestBuilder and app.http.* are subclasses; app.http.HttpRequest is an
 * instance of all of them.
 */
public class HttpRequest extends okhttp3.Request.Builder {
    /** Set by callers as a field; applied as the User-Agent header when the request is built. */
    public String userAgent;
    /** userAgent under its R8 name (the callers that send with f3.HttpClient set this one). */
    public String f;
    /** Set by callers as a field; a parsed URL that replaces the one given by url(String). */
    public ParsedUrl url;
    /** Set by callers; OkHttp has no request priority, so it only travels with the builder. */
    public int priority;

    public HttpRequest() {
    }

    public HttpRequest(String url) {
        url(url);
    }

    /** Request.newBuilder(): a builder holding the given request's url, method, body and headers. */
    public HttpRequest(BaseRequest request) {
        copyFrom(request);
    }

    /** Takes over the request's url, method, body, headers and tag. */
    protected final void copyFrom(BaseRequest request) {
        okhttp3.Request r = request.okRequest();
        url(r.url());
        method(r.method(), r.body());
        headers(r.headers());
        tag(r.tag());
    }

    @Override
    public HttpRequest url(String url) {
        super.url(url);
        return this;
    }

    @Override
    public HttpRequest url(HttpUrl url) {
        super.url(url);
        return this;
    }

    public HttpRequest url(ParsedUrl url) {
        super.url(url.url);
        return this;
    }

    public HttpRequest setUrl(String url) {
        return url(url);
    }

    /** Short name of url(String). */
    public HttpRequest e(String url) {
        return url(url);
    }

    @Override
    public HttpRequest header(String name, String value) {
        super.header(name, value);
        return this;
    }

    public HttpRequest setHeader(String name, String value) {
        return header(name, value);
    }

    @Override
    public HttpRequest addHeader(String name, String value) {
        super.addHeader(name, value);
        return this;
    }

    public HttpRequest addField(String name, String value) {
        return addHeader(name, value);
    }

    /** Short name of addHeader. */
    public HttpRequest a(String name, String value) {
        return addHeader(name, value);
    }

    @Override
    public HttpRequest removeHeader(String name) {
        super.removeHeader(name);
        return this;
    }

    @Override
    public HttpRequest headers(Headers headers) {
        super.headers(headers);
        return this;
    }

    @Override
    public HttpRequest method(String method, RequestBody body) {
        super.method(method, body);
        return this;
    }

    public HttpRequest setMethod(String method, RequestBody body) {
        return method(method, body);
    }

    @Override
    public HttpRequest get() {
        super.get();
        return this;
    }

    @Override
    public HttpRequest post(RequestBody body) {
        super.post(body);
        return this;
    }

    @Override
    public okhttp3.Request build() {
        if (url != null) {
            super.url(url.url);
        }
        if (userAgent != null) {
            super.header("User-Agent", userAgent);
        } else if (f != null) {
            super.header("User-Agent", f);
        }
        return super.build();
    }
}
