package jf;

/** A scheduled task that can be told to stop (B = cancelled). */
public class y1_2 {
    public volatile boolean B;
}
