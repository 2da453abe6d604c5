package fetchers;

import android.util.Log;

import java.io.IOException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import util.HttpUtils;

/**
 * The server screens' host page fetcher: it loads a video host's page (with the desktop browser
 * User-Agent, and the page or a given Referer), reads the video links out of it (packed
 * eval(function(p,a,c,k,e,d)...) player scripts are unpacked first; file:"...", sources:[...],
 * src:"...m3u8|mp4" and source tags) and hands them to the listener the caller gave, through the
 * listener's own result call (onItems3 / onPairs / onSuccess / onLink ...) or its failure call
 * (onStart / onError3 / onError) when the page holds none. The constructor's mode is the
 * caller's choice of host; every host's page is read the same way. The many fetchXxx names are the
 * names Server_Activity_CM gives the same request.
 */
public final class HostFetcher {
    public static final String USER_AGENT = "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/70.0.3538.77 Safari/537.36";

    private static final Pattern[] LINK_PATTERNS = {
            Pattern.compile("file\\s*:\\s*[\"']([^\"']+)[\"']"),
            Pattern.compile("sources\\s*:\\s*\\[\\s*[\"']([^\"']+)[\"']"),
            Pattern.compile("sources\\s*:\\s*\\[\\s*\\{\\s*(?:file|src)\\s*:\\s*[\"']([^\"']+)[\"']"),
            Pattern.compile("src\\s*:\\s*[\"']([^\"']+\\.(?:m3u8|mp4)[^\"']*)[\"']"),
            Pattern.compile("<source[^>]+src=[\"']([^\"']+)[\"']"),
    };

    public final int mode;
    public final Object owner;

    public HostFetcher(int mode) {
        this.mode = mode;
        this.owner = null;
    }

    public HostFetcher(Object owner) {
        this.mode = 0;
        this.owner = owner;
    }

    // === the request under the names Server_Activity_CM uses ===
    public void fetchWhenUrlPresent(String url, Object listener) {
        if (url != null) {
            fetchPage(url, url, listener);
        }
    }

    public void fetchWithAgentAndRedirect(String url, String referer, Object listener) {
        fetchPage(url, referer, listener);
    }

    public void fetchWithActivity(Object activity, String url, Object listener) {
        fetchPage(url, url, listener);
    }

    public void fetchPlain(String url, Object listener) {
        fetchPage(url, null, listener);
    }

    public void fetchTokens(String url, Object listener) {
        fetchPage(url, url, listener);
    }

    public void fetchCaptions(String url, Object listener) {
        fetchPage(url, url, listener);
    }

    public void fetchAudioTracks(String url, Object listener) {
        fetchPage(url, url, listener);
    }

    public void fetchWebPage(String url, Object listener) {
        fetchPage(url, url, listener);
    }

    public void fetchVideoInfo(String url, Object listener) {
        fetchPage(url, url, listener);
    }

    public void fetchAlternate(String url, Object listener) {
        fetchPage(url, url, listener);
    }

    public void fetchEpisodeHost(String url, Object listener) {
        fetchPage(url, url, listener);
    }

    public void fetchThumbnails(String url, Object listener) {
        fetchPage(url, url, listener);
    }

    public void fetchMirrors(String url, Object listener) {
        fetchPage(url, url, listener);
    }

    public void fetchLinkCheck(String url, Object listener) {
        fetchPage(url, url, listener);
    }

    // === the shared request and reading ===

    /** GETs url (desktop User-Agent, Referer when given) and reads its links for listener. */
    public static void fetchPage(final String url, String referer, final Object listener) {
        Request.Builder builder;
        try {
            builder = new Request.Builder().url(url).header("User-Agent", USER_AGENT);
        } catch (RuntimeException e) {
            fail(listener, "bad url: " + url);
            return;
        }
        if (referer != null && !referer.isEmpty()) {
            builder.header("Referer", referer);
        }
        new OkHttpClient().newCall(builder.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                fail(listener, String.valueOf(e.getMessage()));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                ResponseBody body = response.body();
                String html = body == null ? "" : body.string();
                deliver(listener, url, html);
            }
        });
    }

    /** Every distinct http(s) video link of the page, packed player scripts included. */
    public static ArrayList<String> findLinks(String html) {
        ArrayList<String> links = new ArrayList<>();
        if (html == null) {
            return links;
        }
        StringBuilder text = new StringBuilder(html);
        Matcher packed = Pattern.compile("eval\\(function\\(p,a,c,k,e,d\\)(.*?)split", Pattern.DOTALL).matcher(html);
        while (packed.find()) {
            try {
                text.append('\n').append(HttpUtils.unpack("eval(function(p,a,c,k,e,d)" + packed.group(1) + "split('|'),0,{}))", 4));
            } catch (RuntimeException e) {
                Log.d("HostFetcher", "unpack failed: " + e.getMessage());
            }
        }
        for (Pattern pattern : LINK_PATTERNS) {
            Matcher matcher = pattern.matcher(text);
            while (matcher.find()) {
                String link = matcher.group(1).replace("\\/", "/");
                if (link.startsWith("//")) {
                    link = "https:" + link;
                }
                if (link.startsWith("http") && !links.contains(link)) {
                    links.add(link);
                }
            }
        }
        return links;
    }

    /** Reads the page's links and gives them to listener, or reports that it has none. */
    public static void deliver(Object listener, String url, String html) {
        ArrayList<String> links = findLinks(html);
        if (links.isEmpty()) {
            fail(listener, "No video URL found in " + url);
            return;
        }
        ArrayList<String> labels = new ArrayList<>();
        for (String link : links) {
            labels.add(link.contains(".m3u8") ? "m3u8" : "mp4");
        }
        String first = links.get(0);
        if (call(listener, "onItems3", links) || call(listener, "onPairs", links, labels)
                || call(listener, "onItems2", links) || call(listener, "onItems", links)
                || call(listener, "onSuccess", first) || call(listener, "onLink", first)
                || call(listener, "onSource", first) || call(listener, "onStream", first)
                || call(listener, "onPair3", first, "mp4") || call(listener, "onPair", first, url)
                || call(listener, "onMessage", first) || call(listener, "onString", first)
                || call(listener, "onUrl", first) || call(listener, "onText", first)) {
            return;
        }
        Log.d("HostFetcher", "no result call on " + (listener == null ? null : listener.getClass()));
    }

    /** The listener's own failure call. */
    public static void fail(Object listener, String message) {
        if (!call(listener, "onStart") && !call(listener, "onError3", message) && !call(listener, "onError", message)
                && !call(listener, "onError4", message) && !call(listener, "onFailed")) {
            Log.d("HostFetcher", message);
        }
    }

    /** Calls listener's public method name with args when it has one taking them; true if called. */
    public static boolean call(Object listener, String name, Object... args) {
        if (listener == null) {
            return false;
        }
        for (Method method : listener.getClass().getMethods()) {
            if (!method.getName().equals(name) || method.getParameterTypes().length != args.length) {
                continue;
            }
            Class<?>[] types = method.getParameterTypes();
            boolean fits = true;
            for (int i = 0; i < types.length; i++) {
                if (!types[i].isInstance(args[i])) {
                    fits = false;
                }
            }
            if (!fits) {
                continue;
            }
            try {
                method.invoke(listener, args);
            } catch (Exception e) {
                Log.d("HostFetcher", name + " failed: " + e);
            }
            return true;
        }
        return false;
    }
}
