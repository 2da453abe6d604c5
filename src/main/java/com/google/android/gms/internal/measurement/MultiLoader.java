package com.google.android.gms.internal.measurement;

/** The host helper of {@link HostFetchCallback} under the name the RO Servers screen uses (not measurement code). */
public class MultiLoader extends HostFetchCallback {
    public MultiLoader(Object screen, int kind, Object callback) {
        super(screen, kind, callback);
    }

    public final void extractLinkCase11(String url, String referer) {
        fetchWithReferer(url, referer);
    }

    public final void extractLinkCase12(String url, String referer) {
        fetchWithReferer(url, referer);
    }

    public final void extractServerCase16(String url, String referer) {
        fetchWithReferer(url, referer);
    }

    public final void extractServerCase1(String url, String referer) {
        fetchWithReferer(url, referer);
    }
}
