package jf;

/** Stand-in (library internal with no app caller): A scheduled task that can be told to stop (B = cancelled). */
public class y1_2 {
    public volatile boolean B;
}
