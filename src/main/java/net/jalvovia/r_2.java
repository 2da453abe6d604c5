package net.jalvovia;

/** net.jalvovia.SourceFetcher under its R8 name: H(listener) is connectWhenReady. */
public class r_2 extends SourceFetcher {
    public r_2(Object o) {
        super(o);
    }

    public void H(app.core.DataListener listener) {
        connectWhenReady(listener);
    }
}
