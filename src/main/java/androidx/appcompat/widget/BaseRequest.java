package androidx.appcompat.widget;

import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.RequestBody;

/**
 * The app's request object: it wraps an okhttp3.Request (R8 placed it in this package). It is built
 * from any of the app's request-builder names (all are okhttp3.Request.Builder subclasses) or wraps a
 * real request; the network layer reads the real request through {@link #okRequest()}. It is the base
 * of the app's request names, one chain of subclasses: BaseRequest - Request - RequestWrapper -
 * PreparedRequest - RequestCall - HttpRequest.
 * <p>
 * R8 also merged the MO quality fetch into this class (the six-argument constructor): a callback
 * for the HLS master playlist of a Server_Activity_MO link ({@link #screen}; {@link #playlistUrl},
 * its URL; {@link #title}, its title). It retries a failed request up to three times, then shows the
 * screen's retry layout; each variant of the playlist ("#EXT-X-STREAM-INF:...RESOLUTION=WxH" and the
 * URI on the next line) becomes a server row through app.scrape.TaskRunnable 3 on the screen's UI
 * thread. Such an instance wraps no request.
 */
public class BaseRequest implements net.jalvovia.HttpCallback {
    public final okhttp3.Request request;
    /** The request's URL, parsed. */
    public final net.jalvovia.ParsedUrl parsedUrl;
    /** The MO quality fetch: the Server_Activity_MO, the playlist URL and its title. */
    public Object screen;
    public String playlistUrl;
    public String title;
    private int[] attempts;
    private net.jalvovia.HttpClient client;
    private BaseRequest playlistRequest;

    public BaseRequest(com.lanrivex.see.Server_MO.Activity.Server_Activity_MO activity, int[] attempts,
               net.jalvovia.HttpClient client, BaseRequest request, String url, String title) {
        this.request = null;
        this.parsedUrl = null;
        this.screen = activity;
        this.attempts = attempts;
        this.client = client;
        this.playlistRequest = request;
        this.playlistUrl = url;
        this.title = title;
    }

    @Override
    public void onFailure(java.io.IOException e) {
        com.lanrivex.see.Server_MO.Activity.Server_Activity_MO activity =
                (com.lanrivex.see.Server_MO.Activity.Server_Activity_MO) screen;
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
                (com.lanrivex.see.Server_MO.Activity.Server_Activity_MO) screen;
        String playlist = response.body().text();
        HttpUrl base = HttpUrl.parse(playlistUrl);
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

    public BaseRequest(okhttp3.Request.Builder builder) {
        this(builder.build());
    }

    public BaseRequest(okhttp3.Request request) {
        this.request = request;
        this.parsedUrl = new net.jalvovia.ParsedUrl(request.url());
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
