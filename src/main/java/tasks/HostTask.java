package tasks;

import fetchers.HostFetcher;

/**
 * The DoodStream reader of Server_Activity_RO (resolveLinkCase28): fetchers.HostFetcher loads the
 * page, with the given Referer, and hands its link to the callback.
 */
public final class HostTask {
    public final Object activity;
    public final Object callback;

    public HostTask(Object activity, Object callback) {
        this.activity = activity;
        this.callback = callback;
    }

    public void extractLinkCase28(String url, String referer) {
        HostFetcher.fetchPage(url, referer, callback);
    }
}
