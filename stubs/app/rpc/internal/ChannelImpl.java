package app.rpc.internal;

import io.grpc.ChannelLogger;
import io.grpc.ConnectivityState;
import io.grpc.LoadBalancer.SubchannelPicker;

/**
 * Stand-in for gRPC's ManagedChannelImpl, which the served grpc-core keeps package-private, with its
 * private fields and its package-private DelayedClientTransport and ConnectivityStateManager; only the
 * members the merged gRPC cases of app.scrape.TaskRunnable name. No app call runs them.
 */
public final class ChannelImpl {
    public interface DelayedTransport {
        void reprocess(SubchannelPicker picker);
    }

    public interface StateManager {
        void gotoState(ConnectivityState state);
    }

    public BalancerHelper balancerHelper;
    public SubchannelPicker picker;
    public DelayedTransport delayedTransport;
    public ChannelLogger channelLogger;
    public StateManager stateManager;
}
