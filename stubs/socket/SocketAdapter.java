package socket;

/** Stand-in (library internal with no app caller): The socket adapter for Conscrypt sockets; it keeps no state. */
public final class SocketAdapter implements SocketAdapterFactory {
}
