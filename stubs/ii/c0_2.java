package ii;

/** Stand-in (library internal with no app caller): Tokeniser states; c is the data state. */
public class c0_2 {
    public static final c0_2 c = new c0_2();
}
