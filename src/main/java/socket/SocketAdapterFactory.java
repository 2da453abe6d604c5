package socket;

/** Adapts one kind of SSL socket. */
public interface SocketAdapterFactory {
}
