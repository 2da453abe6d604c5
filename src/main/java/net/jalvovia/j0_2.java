package net.jalvovia;

/** okhttp3.Response under this name: a thin subclass in the chain of response names (net.jalvovia.HttpResponse holds the members). */
public class j0_2 extends nh.j0_2 {
    public j0_2(okhttp3.Response raw) {
        super(raw);
    }
}
