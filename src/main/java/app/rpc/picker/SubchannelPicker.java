package app.rpc.picker;

/** Stand-in for gRPC's LoadBalancer.SubchannelPicker (gRPC is not served); only the members the merged gRPC cases of app.scrape.TaskRunnable name. No app call runs them. */
public class SubchannelPicker {
}
