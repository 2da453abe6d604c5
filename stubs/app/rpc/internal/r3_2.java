package app.rpc.internal;

/** Stand-in (library internal with no app caller): The state of a client stream: closed flag Q, message size B, wrapper A and its listener. */
public class r3_2 {
    public boolean Q;
    public int B;
    public Object A;
    public io.grpc.internal.ClientStreamListener listener;

    public void l(io.grpc.internal.ClientStreamListener listener) {
        this.listener = listener;
    }
}
