package call;

/** okhttp3.Call under the name the PM server and HB list callbacks use (see net.jalvovia.CallApi). */
public interface HttpCall extends net.jalvovia.CallApi {
}
