package jf;

/** Stand-in (library internal with no app caller): A call status. */
public class v1 {
}
