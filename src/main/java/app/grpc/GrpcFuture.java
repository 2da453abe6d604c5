/*
 * A Guava future tied to one gRPC client call: cancelling the future with interruption cancels the
 * call, and while it is pending its description names that call.
 */
package app.grpc;

import io.grpc.ClientCall;
import com.google.common.base.MoreObjects;
import com.google.common.util.concurrent.AbstractFuture;

public final class GrpcFuture extends AbstractFuture {
  public final ClientCall call;

  public GrpcFuture(ClientCall call) {
    this.call = call;
  }

  @Override
  public final void interruptTask() {
    // Guava calls interruptTask only when cancel is passed mayInterruptIfRunning true, so
    // cancel(false) leaves the call running.
    call.cancel("GrpcFuture was cancelled", null);
  }

  @Override
  public final String pendingToString() {
    MoreObjects.ToStringHelper aliveObjHolder = MoreObjects.toStringHelper(this);
    aliveObjHolder.add("clientCall", call);
    return aliveObjHolder.toString();
  }
}
