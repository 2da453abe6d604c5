package jf;

/** A call status. */
public class v1 {
}
