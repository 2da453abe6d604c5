package app.tasks;

import app.core.InfoListener;

/**
 * modules.SourceFetcher (the remove-site.json fetcher, a final class) under the name the coolcima
 * home tab uses: a wrapper whose execute(listener) is that fetcher's retryOnline(listener).
 */
public class RemoteTask {
    public final modules.SourceFetcher fetcher;

    public RemoteTask(int mode) {
        this.fetcher = new modules.SourceFetcher(mode);
    }

    public final void execute(InfoListener listener) {
        fetcher.retryOnline(listener);
    }
}
