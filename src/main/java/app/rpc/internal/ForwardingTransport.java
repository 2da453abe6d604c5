package app.rpc.internal;

import app.config.ConfigClassAnchor;
import app.rpc.CallSettings;
import app.rpc.Metadata;
import app.rpc.MethodInfo;

/** Stand-in (library internal with no app caller): a transport that passes every stream request to another transport. */
public abstract class ForwardingTransport implements Transport {
    public abstract Transport delegate();

    @Override
    public RpcStream newStream(MethodInfo method, Metadata metadata, CallSettings settings, ConfigClassAnchor[] anchors) {
        return delegate().newStream(method, metadata, settings, anchors);
    }
}
