package androidx.work;

/**
 * WorkManager's Operation.State.SUCCESS (work is not served): the value the operation succeeded
 * with.
 */
public class OperationSuccess extends app.state.ConstantsHolder {
    public final Object value;

    public OperationSuccess(Object value) {
        this.value = value;
    }
}
