package app.grpc;

import app.calls.RemoteCall;
import app.futures.WrapperHolder;
import app.inappmessaging.store.AnimeListAdapter;
import app.util.ColorStateHelper;

/**
 * Ties this future to one call: interrupting the task cancels that call with a fixed message and
 * no cause.
 */
public final class GrpcFuture extends WrapperHolder {
  public final RemoteCall call;

  public GrpcFuture(RemoteCall call) {
    this.call = call;
  }

  @Override
  public final void interruptTask() {
    call.cancel("GrpcFuture was cancelled", null);
  }

  @Override
  public final String pendingToString() {
    AnimeListAdapter aliveObjHolder = ColorStateHelper.describe(this);
    aliveObjHolder.add(call, "clientCall");
    return aliveObjHolder.toString();
  }
}
