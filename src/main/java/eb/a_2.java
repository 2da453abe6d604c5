package eb;

/**
 * A stored installation entry: a = installation id, b = registration state, c = auth token,
 * e = token lifetime and f = token creation time (both in seconds).
 */
public class a_2 {
    public String a;
    public c_2 b;
    public String c;
    public long e;
    public long f;
}
