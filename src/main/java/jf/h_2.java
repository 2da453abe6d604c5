package jf;

/** Trailing details of a call status. */
public class h_2 {
}
