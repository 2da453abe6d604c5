package handlers;

import app.loader.SuccessCallback;
import app.result.RequestResult;
import fetchers.HostFetcher;

/**
 * The answer of a page fetched with a Referer (Server_Activity_RO.resolveServerCase1): the page is read
 * for the callback's links (fetchers.HostFetcher), a failed request goes to the callback's failure call.
 */
public final class RefererResponseCallback implements SuccessCallback {
    public final Object extractor;
    public final String url;
    public final Object callback;
    public final int kind;

    public RefererResponseCallback(Object extractor, String url, Object callback, int kind) {
        this.extractor = extractor;
        this.url = url;
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public void parseServerIds(String html) {
        HostFetcher.deliver(callback, url, html);
    }

    @Override
    public void onResult(RequestResult result) {
        HostFetcher.fail(callback, "request failed");
    }
}
