package nh;

/** okhttp3.ResponseBody under this name: a thin subclass in the chain of body names (net.jalvovia.ResponseBody holds the members). */
public class k0_2 extends net.jalvovia.ResponseContent {
    public k0_2(okhttp3.ResponseBody raw) {
        super(raw);
    }
}
