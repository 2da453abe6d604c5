package jf;

/** Stand-in (library internal with no app caller): Trailing details of a call status. */
public class h_2 {
}
