package socket;

/** Told the buffer size chosen for a socket. */
public interface SocketHandler {
    void onBufferSize(int size);
}
