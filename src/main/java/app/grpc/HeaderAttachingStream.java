package app.grpc;

import app.callback.CallListener;
import app.calls.RemoteCall;
import app.rpc.Headers;
import app.rpc.KeyEventDispatcher;

public final class HeaderAttachingStream extends KeyEventDispatcher {
  public final ExtraHeadersProvider headers;
  public final RemoteCall next;

  public HeaderAttachingStream(
      ExtraHeadersProvider headers,
      RemoteCall next) {
    this.headers = headers;
    this.next = next;
  }

  @Override
  public final void start(CallListener listener, Headers headers) {
    // Extra headers must be merged before the next call starts, because starting sends them.
    headers.merge(this.headers.extraHeaders);
    next.start(listener, headers);
  }

  @Override
  public final RemoteCall delegate() {
    return next;
  }
}
