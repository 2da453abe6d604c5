package rh;

/** okhttp3.Call under the short name the scrape callbacks use (see net.jalvovia.CallApi). */
public interface n_2 extends net.jalvovia.CallApi {
}
