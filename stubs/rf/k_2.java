package rf;

/** Stand-in (library internal with no app caller): Holds the last connectivity state seen (d) and whether reporting has stopped (c). */
public class k_2 {
    public volatile Object d;
    public volatile boolean c;
}
