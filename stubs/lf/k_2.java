package lf;

/** Stand-in (library internal with no app caller): A warning handler of a stream. */
public class k_2 {
}
