package app.rpc.internal;

import app.rpc.ConnectivityState;
import app.rpc.LogLevel;
import app.rpc.picker.SubchannelPicker;

/** Stand-in for gRPC's ManagedChannelImpl (gRPC is not served); only the members the merged gRPC cases of app.scrape.TaskRunnable name. No app call runs them. */
public final class ChannelImpl {
    public interface DelayedTransport {
        void reprocess(SubchannelPicker picker);
    }

    public interface Logger {
        void log(LogLevel level, String message, Object... args);
    }

    public interface StateManager {
        void gotoState(ConnectivityState state);
    }

    public BalancerHelper balancerHelper;
    public SubchannelPicker picker;
    public DelayedTransport delayedTransport;
    public Logger channelLogger;
    public StateManager stateManager;
}
