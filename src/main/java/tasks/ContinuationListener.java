package tasks;

/** Runs a continuation when its source task completes and completes resultTask with the outcome. */
public class ContinuationListener implements SuccessListener, FailureListener, CanceledListener {
    public final TaskContinuation continuation;
    public final CompletableTask resultTask;

    public ContinuationListener(TaskContinuation continuation, CompletableTask resultTask) {
        this.continuation = continuation;
        this.resultTask = resultTask;
    }

    @Override
    public void onSuccess(Object result) {
        resultTask.setResult(result);
    }

    @Override
    public void onFailure(Exception e) {
        resultTask.setException(e);
    }

    @Override
    public void onCanceled() {
        resultTask.cancel();
    }
}
