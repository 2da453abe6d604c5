package nh;

import app.callback.ItemsErrorListener;
import app.callback.SuccessFailListener;

/**
 * net.jalvovia.SourceFetcher under its R8 name, with the short fetch names its callers use:
 * r = fetchEmbedPage (Mixdrop), J = fetchContent, H = connectWhenReady (in net.jalvovia.r_2).
 */
public class r_2 extends net.jalvovia.r_2 {
    public r_2(Object o) {
        super(o);
    }

    public void r(String url, SuccessFailListener callback) {
        fetchEmbedPage(url, callback);
    }

    public void J(String url, ItemsErrorListener callback) {
        fetchContent(url, callback);
    }
}
