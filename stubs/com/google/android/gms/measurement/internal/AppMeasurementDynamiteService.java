package com.google.android.gms.measurement.internal;

import app.analytics.InterceptorRegistry;

/**
 * Stand-in for Google Analytics' AppMeasurementDynamiteService (the measurement SDK is not
 * served). Only what the app reads: A, the measurement runtime, with its event-interceptor
 * registry. No measurement runs.
 */
public class AppMeasurementDynamiteService {
    /** The measurement runtime. */
    public final Runtime A = new Runtime();

    /** The parts of the measurement runtime the app reads. */
    public static final class Runtime {
        public InterceptorRegistry interceptorRegistry;
    }
}
