package app.rpc;

/** Stand-in for gRPC's SynchronizationContext.ManagedRunnable, which the served grpc-api keeps package-private; only what the merged gRPC case 16 of app.scrape.TaskRunnable casts to. No app call runs it. */
public interface ScheduledTask extends Runnable {
}
