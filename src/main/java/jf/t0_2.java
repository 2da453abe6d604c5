package jf;

/** gRPC's LoadBalancer.SubchannelStateListener under its R8 name: a(state) is onSubchannelState, as app.callback.LinkResolver implements it. */
public interface t0_2 {
    void a(io.grpc.ConnectivityStateInfo state);
}
