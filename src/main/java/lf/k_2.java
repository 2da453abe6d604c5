package lf;

/** A warning handler of a stream. */
public class k_2 {
}
