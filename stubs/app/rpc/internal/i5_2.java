package app.rpc.internal;

/** Stand-in (library internal with no app caller): Wraps the warning handler of a stream. */
public class i5_2 {
    public final lf.k_2 warning;

    public i5_2(lf.k_2 warning) {
        this.warning = warning;
    }
}
