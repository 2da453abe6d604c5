package runnables;

/** The request interceptor app.runnables.RequestInterceptor under the name these callers give it. */
public class ConfigInterceptor extends app.runnables.RequestInterceptor {
    public ConfigInterceptor(int kind) {
        super(kind);
    }
}
