package ii;

/** A start-tag token of the HTML tokeniser. */
public class b_2 {
}
