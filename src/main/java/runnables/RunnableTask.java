package runnables;

/** The request interceptor app.runnables.RequestInterceptor under the name these callers give it. */
public class RunnableTask extends app.runnables.RequestInterceptor {
    public RunnableTask(int kind) {
        super(kind);
    }
}
