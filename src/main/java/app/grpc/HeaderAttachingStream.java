/*
 * Wraps a client call so the provider's extra metadata is merged into the caller's headers just
 * before the call starts; ForwardingClientCall sends every other method to the call returned by
 * delegate.
 */
package app.grpc;

import io.grpc.ClientCall;
import io.grpc.ForwardingClientCall;
import io.grpc.Metadata;

public final class HeaderAttachingStream extends ForwardingClientCall {
  public final ExtraHeadersProvider headers;
  public final ClientCall next;

  public HeaderAttachingStream(
      ExtraHeadersProvider headers,
      ClientCall next) {
    this.headers = headers;
    this.next = next;
  }

  @Override
  public final void start(ClientCall.Listener listener, Metadata headers) {
    // The headers parameter hides the field, so this.headers is the provider. merge changes the
    // caller's Metadata in place, and it has to run before next.start sends the headers.
    headers.merge(this.headers.extraHeaders);
    next.start(listener, headers);
  }

  @Override
  public final ClientCall delegate() {
    return next;
  }
}
