package nh;

/** okhttp3.Callback under its R8 name (NET bridge): j(IOException) onFailure, u(call, response) onResponse. */
public interface l_2 extends net.jalvovia.l_2 {
}
