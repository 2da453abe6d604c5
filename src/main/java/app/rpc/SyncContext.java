package app.rpc;

/** Stand-in for gRPC's SynchronizationContext (gRPC is not served); only the members the merged gRPC cases of app.scrape.TaskRunnable name. No app call runs them. */
public final class SyncContext {
    public void execute(Runnable task) {
        task.run();
    }
}
