package net.jalvovia;

/** okhttp3.ResponseBody under this name: a thin subclass in the chain of body names (net.jalvovia.ResponseBody holds the members). */
public class k0_2 extends nh.k0_2 {
    public k0_2(okhttp3.ResponseBody raw) {
        super(raw);
    }
}
