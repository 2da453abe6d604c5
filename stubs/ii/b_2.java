package ii;

/** Stand-in (library internal with no app caller): A start-tag token of the HTML tokeniser. */
public class b_2 {
}
