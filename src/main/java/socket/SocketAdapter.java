package socket;

/** The socket adapter for Conscrypt sockets; it keeps no state. */
public final class SocketAdapter implements SocketAdapterFactory {
}
