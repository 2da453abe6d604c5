package com.google.android.gms.internal.measurement;

/** The host helper of {@link HostFetchCallback} under the name the SA Servers screen uses (not measurement code). */
public class MeasurementRequest extends HostFetchCallback {
    public MeasurementRequest(Object screen, int kind, Object callback) {
        super(screen, kind, callback);
    }

    public final void extract(String url, String referer) {
        fetchWithReferer(url, referer);
    }
}
