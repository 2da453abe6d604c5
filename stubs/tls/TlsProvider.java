package tls;

import javax.net.ssl.SSLSocket;

import socket.SocketAdapterFactory;

/** Stand-in (library internal with no app caller): Tells whether a socket belongs to this TLS provider and makes an adapter for it. */
public interface TlsProvider {
    boolean isConscryptSocket(SSLSocket socket);

    SocketAdapterFactory createSocketAdapter(SSLSocket socket);
}
