package nh;

/** okhttp3.Authenticator under its R8 name: r(response) is authenticate(route, response). */
public interface b_2 {
    androidx.appcompat.widget.w_2 r(nh.j0_2 response);
}
