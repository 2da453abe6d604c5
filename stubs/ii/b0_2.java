package ii;

/** Stand-in (library internal with no app caller): The tokeniser's error list. */
public class b0_2 {
}
