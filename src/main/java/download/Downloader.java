package download;

import org.json.JSONArray;
import org.json.JSONObject;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Element;

import java.io.IOException;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.callback.LinkCallback;
import app.callback.TextAndItemsCallback;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Host extractor merged by R8; mode picks the host.
 * 27 ok.ru: the embed page's data-options JSON holds flashvars.metadata, whose "videos" array lists
 * one {name, url} per quality; the callback (TextAndItemsCallback) gets them as {url, name} pairs.
 * 29 uqload: the page's player setup carries sources: ["…"]; the callback (LinkCallback) gets that
 * file link.
 * The callers name the one request method after their own use (requestEmbed, requestPage, fetch,
 * download, load, start, extractLinkCase24/26); each fetches the page and reports on OkHttp's
 * thread, and the callbacks post their UI work themselves. Mode 28 (the page parser handed to a
 * web.WebRequestRunner) is not written here.
 */
public final class Downloader {
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final String USER_AGENT = "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/121.0.0.0 Safari/537.36";
    private static final Pattern UQLOAD_SOURCE = Pattern.compile("sources\\s*:\\s*\\[\\s*\"([^\"]+)\"");

    public final Object callback;
    public final int mode;

    public Downloader(Object callback, int mode) {
        this.callback = callback;
        this.mode = mode;
    }

    public void requestEmbed(String url) {
        run(url);
    }

    public void requestPage(String url) {
        run(url);
    }

    public void fetch(String url) {
        run(url);
    }

    public void download(String url) {
        run(url);
    }

    public void load(String url) {
        run(url);
    }

    public void start(String url) {
        run(url);
    }

    public void extractLinkCase24(String url) {
        run(url);
    }

    public void extractLinkCase26(String url) {
        run(url);
    }

    private void run(final String url) {
        Request request = new Request.Builder().url(url).header("User-Agent", USER_AGENT).build();
        CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                fail(e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try (ResponseBody body = response.body()) {
                    if (!response.isSuccessful() || body == null) {
                        fail("HTTP " + response.code());
                        return;
                    }
                    String html = body.string();
                    if (mode == 27) {
                        readOkru(html);
                    } else {
                        readUqload(html);
                    }
                }
            }
        });
    }

    private void readOkru(String html) {
        try {
            Element player = Jsoup.parse(html).selectFirst("[data-options]");
            if (player == null) {
                fail("no player options");
                return;
            }
            JSONObject options = new JSONObject(player.attr("data-options"));
            JSONObject metadata = new JSONObject(options.getJSONObject("flashvars").getString("metadata"));
            JSONArray videos = metadata.getJSONArray("videos");
            ArrayList<String[]> links = new ArrayList<>();
            for (int i = 0; i < videos.length(); i++) {
                JSONObject video = videos.getJSONObject(i);
                links.add(new String[]{video.getString("url"), video.getString("name")});
            }
            ((TextAndItemsCallback) callback).onItems(links);
        } catch (Exception e) {
            fail(e.getMessage());
        }
    }

    private void readUqload(String html) {
        Matcher matcher = UQLOAD_SOURCE.matcher(html);
        if (matcher.find()) {
            ((LinkCallback) callback).onLink(matcher.group(1));
        } else {
            fail("no source");
        }
    }

    private void fail(String message) {
        if (mode == 27) {
            ((TextAndItemsCallback) callback).onError(message);
        } else {
            ((LinkCallback) callback).onError(message);
        }
    }
}
