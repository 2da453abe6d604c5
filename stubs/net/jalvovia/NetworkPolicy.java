package net.jalvovia;

import java.net.UnknownHostException;
import java.util.List;

/** Stand-in (library internal with no app caller): Host-name lookup (okhttp3.Dns shape): every address for a host name. */
public interface NetworkPolicy {
    List resolveHost(String hostname) throws UnknownHostException;
}
