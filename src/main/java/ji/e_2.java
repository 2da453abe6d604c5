package ji;

/**
 * jsoup's Elements under its short name: d is the element at an index, g selects within the
 * matches. It names no element type (the callers cast it to Iterable<hi.k_2> and pass it as a
 * Serializable); html.HtmlElements implements it.
 */
public interface e_2 extends java.io.Serializable {
    int size();

    Object get(int index);

    /** Selects within the matched elements (jsoup Elements.select). */
    default e_2 g(String cssQuery) {
        return (e_2) ((html.ElementsApi) this).select(cssQuery);
    }

    default hi.k_2 d(int index) {
        return (hi.k_2) ((html.ElementsApi) this).at(index);
    }
}
