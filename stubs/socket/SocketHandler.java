package socket;

/** Stand-in (library internal with no app caller): Told the buffer size chosen for a socket. */
public interface SocketHandler {
    void onBufferSize(int size);
}
