/*
 * Names the three gRPC stub styles: blocking, future-based and asynchronous.
 */
package app.grpc;

public enum StubType {
  BLOCKING,
  FUTURE,
  ASYNC
}
