package ji;

/** jsoup's NodeVisitor under its short name: c is head (entering a node), e is tail (leaving it). */
public interface s_2 {
    void c(hi.p_2 node, int depth);

    void e(hi.p_2 node, int depth);
}
