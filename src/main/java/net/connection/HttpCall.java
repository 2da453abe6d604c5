package net.connection;

/** okhttp3.Call under this package's name; the object behind it is net.jalvovia.call.HttpCall. */
public interface HttpCall extends net.jalvovia.CallApi {
}
