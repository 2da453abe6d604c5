package jf;

/** Stand-in (library internal with no app caller): a connectivity state report; a is the state (a jf.r_2 constant). */
public class s_2 {
    public final Object a;

    public s_2(Object a) {
        this.a = a;
    }
}
