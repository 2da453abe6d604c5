package kf;

/** Stand-in (library internal with no app caller): Pairs a stream's inner wrapper with its empty-quote warning handler. */
public class j_2 {
    public final app.rpc.internal.i5_2 inner;
    public final lf.k_2 warning;

    public j_2(app.rpc.internal.i5_2 inner, lf.k_2 warning) {
        this.inner = inner;
        this.warning = warning;
    }
}
