package app.rpc.internal;

import app.config.ConfigClassAnchor;
import app.rpc.CallSettings;
import app.rpc.Metadata;
import app.rpc.MethodInfo;

/** Stand-in (library internal with no app caller): opens streams for remote calls. */
public interface Transport {
    RpcStream newStream(MethodInfo method, Metadata metadata, CallSettings settings, ConfigClassAnchor[] anchors);
}
