package androidx.work;

/** WorkManager's Operation.State.FAILURE (work is not served): a failed operation and its cause. */
public class OperationFailure extends app.state.ConstantsHolder {
    public final Throwable cause;

    public OperationFailure(Throwable cause) {
        this.cause = cause;
    }
}
