package app.rpc.internal;

/** Stand-in for gRPC's ManagedChannelImpl.LbHelperImpl, which the served grpc-core keeps package-private (its channel field too); only the members the merged gRPC cases of app.scrape.TaskRunnable name. No app call runs them. */
public final class BalancerHelper {
    public ChannelImpl channel;
}
