package androidx.work;

/** Operation.State.SUCCESS under its short name: q is the value the operation succeeded with. */
public class v_2 extends app.state.ConstantsHolder {
    public final Object q;

    public v_2(Object value) {
        this.q = value;
    }
}
