package com.google.android.gms.internal.measurement;

/** The host helper of {@link HostFetchCallback} under the name the SO Servers screen uses (not measurement code). */
public class SourceTask extends HostFetchCallback {
    public SourceTask(Object screen, int kind, Object callback) {
        super(screen, kind, callback);
    }

    public final void loadWithReferer(String url, String referer) {
        fetchWithReferer(url, referer);
    }

    public final void loadEmbedWithReferer(String url, String referer) {
        fetchWithReferer(url, referer);
    }
}
