package network;

/** okhttp3.Call under this package's name (NET bridge: the object is net.jalvovia.call.HttpCall). */
public interface HttpCall extends net.jalvovia.CallApi {
}
