package app.rpc.internal;

import io.grpc.Metadata;
import io.grpc.Status;
import io.grpc.internal.ClientStreamListener.RpcProgress;
import io.grpc.internal.StreamListener.MessageProducer;

/** Stand-in (library internal with no app caller): receives the events of a client stream. */
public interface StreamListener {
    void onMessages(MessageProducer source);

    void onReady();

    void onClosed(Status status, RpcProgress closeKind, Metadata metadata);

    void onHeaders(Metadata metadata);
}
