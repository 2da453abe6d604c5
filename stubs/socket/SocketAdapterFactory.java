package socket;

/** Stand-in (library internal with no app caller): Adapts one kind of SSL socket. */
public interface SocketAdapterFactory {
}
