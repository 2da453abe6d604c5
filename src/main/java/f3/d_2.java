package f3;

/**
 * Fast Android Networking's ANRequest under its R8 name: c(listener) is
 * getAsString(StringRequestListener), run by app.http.HttpClient.execute.
 */
public class d_2 extends app.http.HttpClient {
    public d_2(net.jalvovia.HttpRequest request) {
        super(request);
    }

    public void c(i3.a_2 listener) {
        execute(listener);
    }
}
