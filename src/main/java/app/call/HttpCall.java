package app.call;

/** okhttp3.Call under this name (bridge): net.jalvovia.call.HttpCall implements it. */
public interface HttpCall extends net.jalvovia.CallApi {
}
