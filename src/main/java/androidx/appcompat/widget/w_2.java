package androidx.appcompat.widget;

import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.RequestBody;

/**
 * okhttp3.Request under the short name R8 gave it (placed in this package). It is built from any
 * of the app's request-builder names (all are okhttp3.Request.Builder subclasses) or wraps a real
 * request; the network layer reads the real request through {@link #okRequest()}.
 * <p>
 * R8 also merged the MO quality fetch under this name (the six-argument constructor): a callback
 * for the HLS master playlist of a Server_Activity_MO (G) link (E, its URL; F, its title). It retries
 * a failed request up to three times, then shows G's retry layout; each variant of the playlist
 * ("#EXT-X-STREAM-INF:...RESOLUTION=WxH" and the URI on the next line) becomes a server row through
 * app.scrape.TaskRunnable 3 on G's UI thread. Such an instance wraps no request.
 */
public class w_2 implements net.jalvovia.HttpCallback {
    public final okhttp3.Request request;
    /** The request's URL (Request.url under its R8 name). */
    public final net.jalvovia.ParsedUrl B;
    /** The quality fetch: the Server_Activity_MO, the playlist URL and title. */
    public Object G;
    public String E;
    public String F;
    private int[] attempts;
    private net.jalvovia.HttpClient client;
    private w_2 playlistRequest;

    public w_2(com.lanrivex.see.Server_MO.Activity.Server_Activity_MO activity, int[] attempts,
               net.jalvovia.HttpClient client, w_2 request, String url, String title) {
        this.request = null;
        this.B = null;
        this.G = activity;
        this.attempts = attempts;
        this.client = client;
        this.playlistRequest = request;
        this.E = url;
        this.F = title;
    }

    @Override
    public void onFailure(java.io.IOException e) {
        com.lanrivex.see.Server_MO.Activity.Server_Activity_MO activity =
                (com.lanrivex.see.Server_MO.Activity.Server_Activity_MO) G;
        if (attempts[0] < 3) {
            attempts[0]++;
            client.newCall(playlistRequest).enqueue(this);
        } else {
            activity.runOnUiThread(() -> com.lanrivex.see.Server_MO.Activity.Server_Activity_MO.showRetry(activity));
        }
    }

    @Override
    public void onResponse(net.jalvovia.call.HttpCall call, net.jalvovia.HttpResponse response) throws java.io.IOException {
        com.lanrivex.see.Server_MO.Activity.Server_Activity_MO activity =
                (com.lanrivex.see.Server_MO.Activity.Server_Activity_MO) G;
        String playlist = response.body().text();
        HttpUrl base = HttpUrl.parse(E);
        String resolution = null;
        for (String line : playlist.split("\n")) {
            line = line.trim();
            if (line.startsWith("#EXT-X-STREAM-INF")) {
                java.util.regex.Matcher m = java.util.regex.Pattern.compile("RESOLUTION=(\\d+x\\d+)").matcher(line);
                resolution = m.find() ? m.group(1) : "";
            } else if (resolution != null && !line.isEmpty() && !line.startsWith("#")) {
                HttpUrl variant = base != null ? base.resolve(line) : null;
                String variantUrl = variant != null ? variant.toString() : line;
                activity.runOnUiThread(new app.scrape.TaskRunnable(3, this, resolution, variantUrl));
                resolution = null;
            }
        }
    }

    public w_2(okhttp3.Request.Builder builder) {
        this(builder.build());
    }

    public w_2(okhttp3.Request request) {
        this.request = request;
        this.B = new net.jalvovia.ParsedUrl(request.url());
    }

    public okhttp3.Request okRequest() {
        return request;
    }

    public HttpUrl url() {
        return request.url();
    }

    public String method() {
        return request.method();
    }

    public Headers headers() {
        return request.headers();
    }

    public String header(String name) {
        return request.header(name);
    }

    public RequestBody body() {
        return request.body();
    }

    public Object tag() {
        return request.tag();
    }

    public boolean isHttps() {
        return request.isHttps();
    }

    /** Request.newBuilder() as the app's builder. */
    public app.http.HttpRequest newBuilder() {
        return new app.http.HttpRequest(this);
    }

    @Override
    public String toString() {
        return request.toString();
    }
}
