package app.analytics;

/** Stand-in (library internal with no app caller): Holds the event interceptor set on the analytics runtime (at most one at a time). */
public final class InterceptorRegistry extends RuntimeComponent {
    public com.google.android.gms.internal.measurement.HostFetchCallback eventInterceptor;

    public InterceptorRegistry(Object runtime) {
        super(runtime);
    }

    @Override
    public boolean onInitialize() {
        return false;
    }
}
