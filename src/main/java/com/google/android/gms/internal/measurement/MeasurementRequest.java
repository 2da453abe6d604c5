package com.google.android.gms.internal.measurement;

/** The host helper of {@link n3_2} under the name the SA Servers screen uses (not measurement code). */
public class MeasurementRequest extends n3_2 {
    public MeasurementRequest(Object screen, int kind, Object callback) {
        super(screen, kind, callback);
    }

    public final void extract(String url, String referer) {
        g(url, referer);
    }
}
