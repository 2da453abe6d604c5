package net.jalvovia;

import java.net.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

import androidx.appcompat.widget.BaseRequest;

import net.jalvovia.call.HttpCall;

/**
 * Bridge to okhttp3.OkHttpClient and its Builder (final classes, so they are wrapped). The app's
 * files hold the client and its builder by the same names (HttpClient is a builder in one file
 * and a client in the next), so one object is both: callers fill the public lists and flags the
 * way R8 left them (interceptors / c, followRedirects, ...) and set the proxy authenticator under
 * several names; newCall() builds the real OkHttpClient from those settings (again whenever they
 * changed) and returns the app's call bridge. All client and builder names (HttpClient2,
 * HttpClientConfig, OkHttpClient, CallFactory, http.HttpClient, app.http.*, HttpSession ...) are
 * subclasses in one chain; HttpSession is an instance of all of them.
 */
public class HttpClient {
    public final okhttp3.OkHttpClient.Builder builder;
    /** Application interceptors, in the app's interceptor shapes (see {@link Interceptors}). */
    public final List<Object> interceptors = new ArrayList<>();
    /** The same list under its R8 name. */
    public final List<Object> c = interceptors;
    public final List<Object> networkInterceptors = new ArrayList<>();
    public boolean followRedirects = true;
    public boolean followSslRedirects = true;
    public boolean retryOnFailure = true;
    public int callTimeoutMillis;
    public SSLSocketFactory sslSocketFactory;
    public X509TrustManager trustManager;
    public HostnameVerifier hostnameVerifier;

    /** Every client shares this one's connection pool and dispatcher. */
    private static final okhttp3.OkHttpClient SHARED = new okhttp3.OkHttpClient();

    private okhttp3.OkHttpClient built;
    private String builtWith;

    public HttpClient() {
        this.builder = SHARED.newBuilder();
    }

    /** A client (or builder) with the settings of another: new OkHttpClient(builder). */
    public HttpClient(HttpClient other) {
        this.builder = other.toOkHttp().build().newBuilder();
        this.interceptors.addAll(other.interceptors);
        this.networkInterceptors.addAll(other.networkInterceptors);
        this.followRedirects = other.followRedirects;
        this.followSslRedirects = other.followSslRedirects;
        this.retryOnFailure = other.retryOnFailure;
        this.callTimeoutMillis = other.callTimeoutMillis;
        this.sslSocketFactory = other.sslSocketFactory;
        this.trustManager = other.trustManager;
        this.hostnameVerifier = other.hostnameVerifier;
    }

    /** A builder that starts from an existing client's settings (OkHttpClient.newBuilder()). */
    public HttpClient(okhttp3.OkHttpClient client) {
        this.builder = client.newBuilder();
        this.interceptors.addAll(client.interceptors());
        this.networkInterceptors.addAll(client.networkInterceptors());
        this.followRedirects = client.followRedirects();
        this.followSslRedirects = client.followSslRedirects();
        this.retryOnFailure = client.retryOnConnectionFailure();
        this.callTimeoutMillis = client.callTimeoutMillis();
    }

    public HttpClient connectTimeout(long timeout, TimeUnit unit) {
        builder.connectTimeout(timeout, unit);
        changes++;
        return this;
    }

    public HttpClient readTimeout(long timeout, TimeUnit unit) {
        builder.readTimeout(timeout, unit);
        changes++;
        return this;
    }

    public HttpClient writeTimeout(long timeout, TimeUnit unit) {
        builder.writeTimeout(timeout, unit);
        changes++;
        return this;
    }

    public HttpClient setConnectTimeout(long timeout, TimeUnit unit) {
        return connectTimeout(timeout, unit);
    }

    public HttpClient setReadTimeout(long timeout, TimeUnit unit) {
        return readTimeout(timeout, unit);
    }

    public HttpClient proxy(Proxy proxy) {
        builder.proxy(proxy);
        changes++;
        return this;
    }

    /** Sets the proxy authenticator; accepts any of the app's authenticator shapes. */
    public HttpClient proxyAuthenticator(Object authenticator) {
        builder.proxyAuthenticator(Authenticators.adapt(authenticator));
        changes++;
        return this;
    }

    public HttpClient setProxyAuthenticator(Object authenticator) {
        return proxyAuthenticator(authenticator);
    }

    public HttpClient setProxyHandler(Object authenticator) {
        return proxyAuthenticator(authenticator);
    }

    public HttpClient setCallback(Object authenticator) {
        return proxyAuthenticator(authenticator);
    }

    public HttpClient setListener(Object authenticator) {
        return proxyAuthenticator(authenticator);
    }

    /** R8 name of proxyAuthenticator. */
    public HttpClient d(Object authenticator) {
        return proxyAuthenticator(authenticator);
    }

    /** Sets the server authenticator (401 answers). */
    public HttpClient authenticator(Object authenticator) {
        builder.authenticator(Authenticators.adapt(authenticator));
        changes++;
        return this;
    }

    public HttpClient setAuthenticator(Object authenticator) {
        return authenticator(authenticator);
    }

    public HttpClient addInterceptor(Object interceptor) {
        interceptors.add(interceptor);
        return this;
    }

    public HttpClient addNetworkInterceptor(Object interceptor) {
        networkInterceptors.add(interceptor);
        return this;
    }

    public HttpClient sslSocketFactory(SSLSocketFactory factory, X509TrustManager trustManager) {
        this.sslSocketFactory = factory;
        this.trustManager = trustManager;
        return this;
    }

    public HttpClient hostnameVerifier(HostnameVerifier verifier) {
        this.hostnameVerifier = verifier;
        return this;
    }

    public HttpClient errorCallback(HostnameVerifier verifier) {
        return hostnameVerifier(verifier);
    }

    public HttpClient followRedirects(boolean follow) {
        this.followRedirects = follow;
        return this;
    }

    public HttpClient retryOnConnectionFailure(boolean retry) {
        this.retryOnFailure = retry;
        return this;
    }

    /** The real OkHttp builder with everything set on this one. */
    public okhttp3.OkHttpClient.Builder toOkHttp() {
        okhttp3.OkHttpClient.Builder b = builder;
        b.interceptors().clear();
        for (Object o : interceptors) {
            b.addInterceptor(Interceptors.adapt(o));
        }
        b.networkInterceptors().clear();
        for (Object o : networkInterceptors) {
            b.addNetworkInterceptor(Interceptors.adapt(o));
        }
        b.followRedirects(followRedirects);
        b.followSslRedirects(followSslRedirects);
        b.retryOnConnectionFailure(retryOnFailure);
        b.callTimeout(callTimeoutMillis, TimeUnit.MILLISECONDS);
        if (sslSocketFactory != null) {
            if (trustManager != null) {
                b.sslSocketFactory(sslSocketFactory, trustManager);
            } else {
                b.sslSocketFactory(sslSocketFactory);
            }
        }
        if (hostnameVerifier != null) {
            b.hostnameVerifier(hostnameVerifier);
        }
        return b;
    }

    /** OkHttpClient.Builder.build(): a client with these settings. */
    public HttpSession build() {
        return new HttpSession(this);
    }

    /** The real client for the current settings, built again when they changed. */
    public synchronized okhttp3.OkHttpClient client() {
        String state = interceptors + "|" + networkInterceptors + "|" + followRedirects + followSslRedirects
                + retryOnFailure + callTimeoutMillis + sslSocketFactory + trustManager + hostnameVerifier
                + "|" + System.identityHashCode(builder) + "|" + changes;
        if (built == null || !state.equals(builtWith)) {
            built = toOkHttp().build();
            builtWith = state;
        }
        return built;
    }

    private int changes;

    public HttpCall newCall(BaseRequest request) {
        return new HttpCall(client().newCall(request.okRequest()));
    }

    /** A call for a request still held as its builder. */
    public HttpCall newCall(HttpRequest request) {
        return new HttpCall(client().newCall(request.build()));
    }

    /** R8 name of newCall. */
    public HttpCall a(BaseRequest request) {
        return newCall(request);
    }

    public HttpCall execute(BaseRequest request) {
        return newCall(request);
    }

    public HttpCall createCall(BaseRequest request) {
        return newCall(request);
    }

    /** OkHttpClient.newBuilder(): a builder starting from these settings. */
    public HttpSession newBuilder() {
        return new HttpSession(this);
    }
}
