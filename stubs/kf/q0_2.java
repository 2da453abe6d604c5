package kf;

/** Stand-in (library internal with no app caller): The transport-stream callbacks ResponseHandler2 answers (gRPC client-stream shape, unused by the app). */
public interface q0_2 {
    void T();

    void close();

    void c(int count);

    void I(app.rpc.internal.c4_2 call);

    void e(int value);

    void l(io.grpc.internal.ClientStreamListener listener);
}
