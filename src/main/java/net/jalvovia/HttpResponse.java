/*
 * Wraps one okhttp3.Response and copies its request, code, message, success flag and body into
 * final fields once, in the constructor; each alias field holds the same value or object as its
 * partner. The getters return those copies, while header(), headers(), close() and toString() read
 * the raw response directly.
 */
package net.jalvovia;

import java.io.Closeable;

import androidx.appcompat.widget.BaseRequest;

/**
 * Bridge to okhttp3.Response. The members carry the names callers read them by (R8 turned some
 * getters into fields and renamed others: P/successful/isSuccessful, G/body/responseBody,
 * A/request, D/code). http.HttpResponse and app.http.HttpResponse are subclasses;
 * app.http.HttpResponse is an instance of both.
 */
public class HttpResponse implements Closeable {
    public final okhttp3.Response raw;
    public final BaseRequest request;
    public final BaseRequest A;
    public final int code;
    public final int D;
    public final String message;
    public final boolean successful;
    public final boolean isSuccessful;
    public final boolean P;
    public final ResponseContent body;
    public final ResponseContent responseBody;
    public final ResponseContent data;
    public final ResponseContent G;

    public HttpResponse(okhttp3.Response raw) {
        this.raw = raw;
        // The request is wrapped once here, so request, A and request() all return the same
        // BaseRequest object.
        this.request = new BaseRequest(raw.request());
        this.A = this.request;
        this.code = raw.code();
        this.D = this.code;
        this.message = raw.message();
        this.successful = raw.isSuccessful();
        this.isSuccessful = this.successful;
        this.P = this.successful;
        // OkHttp can hand back a response with no body; then body and all of its aliases and
        // getters are null, so callers must check before reading.
        okhttp3.ResponseBody b = raw.body();
        this.body = b == null ? null : new ResponseContent(b);
        this.responseBody = this.body;
        this.data = this.body;
        this.G = this.body;
    }

    public boolean isSuccessful() {
        return successful;
    }

    public boolean l() {
        return successful;
    }

    public ResponseContent body() {
        return body;
    }

    public ResponseContent getBody() {
        return body;
    }

    public ResponseContent a() {
        return body;
    }

    public int code() {
        return code;
    }

    public String message() {
        return message;
    }

    public BaseRequest request() {
        return request;
    }

    public String header(String name) {
        return raw.header(name);
    }

    public okhttp3.Headers headers() {
        return raw.headers();
    }

    /**
     * Closing the raw response releases the body and its connection, so one close covers every
     * body alias.
     */
    @Override
    public void close() {
        raw.close();
    }

    @Override
    public String toString() {
        return raw.toString();
    }
}
