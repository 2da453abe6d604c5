package androidx.work;

/** Operation.State.FAILURE under its short name: a failed operation and its cause (a). */
public class x_2 extends app.state.ConstantsHolder {
    public final Throwable a;

    public x_2(Throwable cause) {
        this.a = cause;
    }
}
