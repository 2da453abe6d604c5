package net.jalvovia;

import java.net.UnknownHostException;
import java.util.List;

/** Host-name lookup (okhttp3.Dns shape): every address for a host name. */
public interface NetworkPolicy {
    List resolveHost(String hostname) throws UnknownHostException;
}
