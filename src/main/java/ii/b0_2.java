package ii;

/** The tokeniser's error list. */
public class b0_2 {
}
