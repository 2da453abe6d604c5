package k2;

/**
 * Builds an in-app message action: B is the action URL, C the button; k() makes the action. The
 * kind given to the constructor is kept as given (16 builds actions).
 */
public class j_2 {
    public final int kind;
    public String B;
    public bb.d_2 C;

    public j_2(int kind, int unused) {
        this.kind = kind;
    }

    public bb.a_2 k() {
        return new bb.a_2(B, C);
    }
}
