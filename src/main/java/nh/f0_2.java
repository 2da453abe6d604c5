package nh;

/** okhttp3.OkHttpClient under its R8 name: NET's client bridge (net.jalvovia.e0_2, the bottom of its client/builder chain). */
public class f0_2 extends net.jalvovia.e0_2 {
    public f0_2() {
    }

    public f0_2(net.jalvovia.HttpClient b) {
        super(b);
    }
}
