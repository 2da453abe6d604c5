package hi;

/** jsoup's Node under its short name: b/c read an attribute (see html.ElementApi). */
public interface p_2 extends html.ElementApi {
    /** The node's next sibling (o); here the next element sibling. */
    default p_2 o() {
        html.HtmlElement next = nextElementSibling();
        return next instanceof p_2 ? (p_2) next : null;
    }

    default String b(String key) {
        return attr(key);
    }

    default String c(String key) {
        return attr(key);
    }

    /** Whether the node has the attribute (jsoup Node.hasAttr). */
    default boolean l(String key) {
        return hasAttr(key);
    }
}
