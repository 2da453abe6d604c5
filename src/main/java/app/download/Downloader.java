package app.download;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import app.media.sources.DelayedTask;

/**
 * Fetches a video host's page and hands it to the host parser in DelayedTask, which reports to
 * listener. kind 27 is an ok.ru embed page (DelayedTask 7: the "data-options" video list, given
 * to a TextAndItemsCallback); kind 29 an Uqload-style page (DelayedTask 10: the "sources: [...]"
 * link, given to a MessageListener). The callers name the same request fetch, load, download,
 * requestEmbed or requestPage.
 */
public final class Downloader {
    private static final String USER_AGENT = "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/135.0.0.0 Safari/537.36";

    public final Object listener;
    public final int kind;

    public Downloader(Object listener, int kind) {
        this.listener = listener;
        this.kind = kind;
    }

    private int parserKind() {
        return kind == 27 ? 7 : 10;
    }

    public final void fetch(String url) {
        Request request = new Request.Builder().url(url).header("User-Agent", USER_AGENT).build();
        new OkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                new DelayedTask(Downloader.this, parserKind()).onRequestError(new app.errors.HttpError(e.getMessage()));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                ResponseBody body = response.body();
                String text = body == null ? "" : body.string();
                new DelayedTask(Downloader.this, parserKind()).onResponseBody(text);
            }
        });
    }

    public final void load(String url) {
        fetch(url);
    }

    public final void download(String url) {
        fetch(url);
    }

    public final void requestEmbed(String url) {
        fetch(url);
    }

    public final void requestPage(String url) {
        fetch(url);
    }
}
