package app.rpc;

/** Stand-in for gRPC's ChannelLogger.ChannelLogLevel (gRPC is not served); only the members the merged gRPC cases of app.scrape.TaskRunnable name. No app call runs them. */
public enum LogLevel {
    DEBUG, INFO, WARNING, ERROR
}
