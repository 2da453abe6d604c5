package app.rpc.internal;

import app.config.ConfigClassAnchor;
import app.rpc.CallSettings;
import app.rpc.Metadata;
import app.rpc.MethodInfo;

public final class ChannelWrapper extends ForwardingTransport {
    public final Transport channel;
    public final TransportOptions options;

    public ChannelWrapper(Transport channel, TransportOptions options) {
        this.channel = channel;
        this.options = options;
    }

    @Override
    public final RpcStream newStream(MethodInfo method, Metadata metadata, CallSettings settings, ConfigClassAnchor[] anchors) {
        RpcStream stream = delegate().newStream(method, metadata, settings, anchors);
        return new WrappedStream(this, stream);
    }

    @Override
    public final Transport delegate() {
        return this.channel;
    }
}
