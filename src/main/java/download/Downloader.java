package download;

/**
 * The host page fetcher app.download.Downloader (kind 27 ok.ru, 29 uqload) under the name these
 * callers use; it forwards every request, including the other names some callers give it
 * (start, extractLinkCase24/26, resolveOkLink), to app.download.Downloader.fetch. Handed to a request
 * runner instead (SuccessCallback / i3.StringRequestListener), it reads the fetched page for its listener (fetchers.HostFetcher).
 */
public final class Downloader implements app.loader.SuccessCallback, i3.StringRequestListener {
    public final app.download.Downloader target;

    public Downloader(Object callback, int mode) {
        this.target = new app.download.Downloader(callback, mode);
    }

    public void requestEmbed(String url) {
        target.requestEmbed(url);
    }

    public void requestPage(String url) {
        target.requestPage(url);
    }

    public void fetch(String url) {
        target.fetch(url);
    }

    public void download(String url) {
        target.download(url);
    }

    public void load(String url) {
        target.load(url);
    }

    public void start(String url) {
        target.fetch(url);
    }

    public void extractLinkCase24(String url) {
        target.fetch(url);
    }

    public void extractLinkCase26(String url) {
        target.fetch(url);
    }

    public void resolveOkLink(String url) {
        target.fetch(url);
    }

    @Override
    public void parseServerIds(String html) {
        onResponse(html);
    }

    @Override
    public void onResult(app.result.RequestResult result) {
        if (target.listener instanceof app.loader.SuccessCallback) {
            ((app.loader.SuccessCallback) target.listener).onResult(result);
        } else {
            fetchers.HostFetcher.fail(target.listener, "request failed");
        }
    }

    @Override
    public void onResponse(String html) {
        // A scraper reads the page for the host it was built for; any other listener gets its links.
        if (target.listener instanceof i3.StringRequestListener) {
            ((i3.StringRequestListener) target.listener).onResponse(html);
        } else {
            fetchers.HostFetcher.deliver(target.listener, "", html);
        }
    }

    @Override
    public void onError(h3.ANError error) {
        if (target.listener instanceof i3.StringRequestListener) {
            ((i3.StringRequestListener) target.listener).onError(error);
        } else {
            fetchers.HostFetcher.fail(target.listener, String.valueOf(error));
        }
    }
}
