package app.home3;

/** The request interceptor app.runnables.RequestInterceptor under the name these callers give it. */
public class LoggingInterceptor extends app.runnables.RequestInterceptor {
    public LoggingInterceptor(int kind) {
        super(kind);
    }
}
