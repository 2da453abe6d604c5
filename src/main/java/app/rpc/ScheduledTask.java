package app.rpc;

/** Stand-in for gRPC's SynchronizationContext.ManagedRunnable (gRPC is not served); only the members the merged gRPC cases of app.scrape.TaskRunnable name. No app call runs them. */
public interface ScheduledTask extends Runnable {
}
